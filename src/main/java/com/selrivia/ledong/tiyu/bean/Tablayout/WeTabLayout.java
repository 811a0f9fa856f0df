/*
 * Horizontal scroll view holding one row of text tabs built from a title list and tied to a pager.
 * Taps go to setCurrentTab, which turns the pager and restyles the tabs. The pager's scroll
 * callback feeds currentTab and pageOffset, which onDraw uses to slide a short rounded underline
 * from the current tab toward the next. attachToViewPager creates the tabs, so the strip stays
 * empty until it runs, and each call rebuilds them.
 */
package com.selrivia.ledong.tiyu.bean.Tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Scrollable strip of text tabs bound to a ViewPager: a tap on a tab turns the pager, a page
 * change highlights its tab and moves the underline below it.
 */
public class WeTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#2D2D28");
    private static final int NORMAL_COLOR = Color.parseColor("#8C8C8C");
    private static final int INDICATOR_COLOR = Color.parseColor("#5C7EFF");

    private final LinearLayout tabContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final float density;
    private ViewPager viewPager;
    /**
     * Index of the tab the underline starts from; it is set both by paging and by selection.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way toward the next tab, taken from the pager's scroll callback.
     */
    private float pageOffset;

    public WeTabLayout(Context context) {
        this(context, null);
    }

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to at least the strip's width, so a few short tabs can still be
        // placed by the container's gravity.
        setFillViewport(true);
        // View groups skip onDraw by default; without this call the underline would never be
        // drawn.
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        // A wrap-content width lets the row grow wider than the strip, which is what makes it
        // scroll.
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    // Places the tabs inside the strip (for example Gravity.LEFT); they are always centred vertically.
    public void setTabContainerGravity(int gravity) {
        tabContainer.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void attachToViewPager(ViewPager viewPager, String[] titles) {
        attachToViewPager(viewPager, Arrays.asList(titles));
    }

    public void attachToViewPager(ViewPager pager, List<String> titles) {
        this.viewPager = pager;
        tabContainer.removeAllViews();
        // Side padding of 12 dp in pixels; at density 2.0 that is 24 px on each side.
        int padding = (int) (12 * density);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page during a drag, so together with pageOffset it places
                // the underline between position and position + 1.
                currentTab = position;
                pageOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Restyling waits for a page to be selected; until then a drag only moves the
                // underline.
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Reset so the underline starts exactly under the selected tab rather than part of the way
        // toward the next.
        pageOffset = 0;
        updateTabs(pager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
        // Runs even with no pager attached, so the tabs restyle either way; with a pager, its
        // selection callback can run updateTabs a second time.
        updateTabs(index);
    }

    private void updateTabs(int selected) {
        currentTab = selected;
        // Only the selected tab gets dark, bold, 16 sp text; every other tab returns to grey,
        // plain, 14 sp.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 16 : 14);
            tab.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        final View tab = tabContainer.getChildAt(selected);
        if (tab != null) {
            // Posted so the scroll uses tab widths measured after the restyle has been laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: a tab at left 600 and width 100 in a strip 400 wide scrolls
                    // to 600 - 150 = 450; smoothScrollTo clamps at both ends.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabContainer.getChildAt(currentTab + 1);
        // On the last tab, next is null, so the underline never slides past it.
        if (next != null && pageOffset > 0) {
            // Linear blend: a left of 0 and a next left of 200 at offset 0.25 give 50; the right
            // edge moves the same way.
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        float center = tabContainer.getLeft() + (left + right) / 2;
        float halfWidth = 10 * density;
        float height = 3 * density;
        // A bar 20 dp wide and 3 dp high, centred under the tab and raised 2 dp off the bottom; at
        // density 2 it is 40 by 6 px.
        indicatorRect.set(center - halfWidth, getHeight() - height - 2 * density, center + halfWidth,
                getHeight() - 2 * density);
        canvas.drawRoundRect(indicatorRect, height / 2, height / 2, indicatorPaint);
    }
}
