// Stand-in for com.app.hubert.guide.core.Controller (NewbieGuide, not served by any registry here): shows the pages as an overlay on the activity's content view.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 半透明遮罩盖在 android.R.id.content 上，高亮的 View 处挖空；点击进入下一页，最后一页后移除。
 */
public class Controller {
    private static final int BACKGROUND_COLOR = 0xb2000000;
    private final Builder builder;
    private final FrameLayout parent;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        this.parent = builder.activity.findViewById(android.R.id.content);
    }

    void show() {
        final SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        final int showed = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && showed > 0) {
            return;
        }
        // 等高亮的 View 布局完成后再显示
        parent.post(new Runnable() {
            @Override
            public void run() {
                showPage(0);
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
                sp.edit().putInt(builder.label, showed + 1).apply();
            }
        });
    }

    private void showPage(int position) {
        index = position;
        current = new GuideLayout(parent.getContext(), builder.guidePages.get(position));
        parent.addView(current, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (current.page.enterAnimation != null) {
            current.startAnimation(current.page.enterAnimation);
        }
    }

    private void next() {
        if (index < builder.guidePages.size() - 1) {
            parent.removeView(current);
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /**
     * 移除引导层（有退出动画时在动画结束后移除）
     */
    public void remove() {
        final GuideLayout layout = current;
        current = null;
        long delay = 0;
        if (layout.page.exitAnimation != null) {
            layout.startAnimation(layout.page.exitAnimation);
            delay = layout.page.exitAnimation.getDuration();
        }
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(layout);
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onRemoved(Controller.this);
                }
            }
        }, delay);
    }

    private class GuideLayout extends FrameLayout {
        final GuidePage page;
        private final List<Rect> rects = new ArrayList<>();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            int[] origin = new int[2];
            parent.getLocationInWindow(origin);
            for (int i = 0; i < page.highlightViews.size(); i++) {
                View view = page.highlightViews.get(i);
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int left = location[0] - origin[0];
                int top = location[1] - origin[1];
                Rect rect = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
                rects.add(rect);
                HighlightOptions options = page.highlightOptions.get(i);
                if (options != null && options.relativeGuide != null) {
                    // 遮罩还没布局，它和 parent 一样大
                    options.relativeGuide.addTo(this, parent.getWidth(), parent.getHeight(), rect);
                }
            }
            if (page.layoutResId != 0) {
                View content = LayoutInflater.from(context).inflate(page.layoutResId, this, false);
                addView(content);
                if (page.clickToDismissIds != null) {
                    for (int id : page.clickToDismissIds) {
                        content.findViewById(id).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                next();
                            }
                        });
                    }
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(BACKGROUND_COLOR);
            // Every highlight is cut out as a plain rectangle matching the view's bounds. The
            // NewbieGuide library instead draws each highlight with the shape, padding and round
            // corners set for it.
            for (Rect rect : rects) {
                canvas.drawRect(rect, clearPaint);
            }
            canvas.restoreToCount(layer);
        }

        // 遮罩吃掉所有触摸：点在高亮区域回调它的点击，点在别处按 everywhereCancelable 进入下一页
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (int i = 0; i < rects.size(); i++) {
                    HighlightOptions options = page.highlightOptions.get(i);
                    if (rects.get(i).contains((int) event.getX(), (int) event.getY())
                            && options != null && options.onClickListener != null) {
                        options.onClickListener.onClick(page.highlightViews.get(i));
                        return true;
                    }
                }
                if (page.everywhereCancelable) {
                    next();
                }
            }
            return true;
        }
    }
}
