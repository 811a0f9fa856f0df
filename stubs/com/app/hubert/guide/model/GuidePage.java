// Stand-in for com.app.hubert.guide.model.GuidePage (NewbieGuide, not served by any registry here): one page of the guide.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highlightViews = new ArrayList<>();
    public final List<HighlightOptions> highlightOptions = new ArrayList<>();
    public int layoutResId;
    public int[] clickToDismissIds;
    public boolean everywhereCancelable = true;
    public Animation enterAnimation;
    public Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightViews.add(view);
        highlightOptions.add(options);
        return this;
    }

    /**
     * 引导页的布局；点击 id 列表里的 View 进入下一页（最后一页则关闭）
     */
    public GuidePage setLayoutRes(int resId, int... id) {
        layoutResId = resId;
        clickToDismissIds = id;
        return this;
    }

    /**
     * 点击空白处是否进入下一页
     */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }
}
