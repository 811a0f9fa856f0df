/*
 * The fluent setters only store options. build() then clears any earlier views and state, stacks a
 * weighted fragment container, a 1 px divider and the tab row, and selects tab 0. Tab taps go
 * through onTabClick, which lets the listener handle re-taps and vetoes before selectTab restyles
 * every tab and swaps fragments in one transaction. The centre button has no tab index and never
 * changes the selection; it only calls its own listener.
 */
package com.selrivia.ledong.tiyu.model.easyNavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-screen bottom navigation: a fragment container above a row of tabs (icon and text), with
 * an optional centre button between the two halves of the tabs. build() makes the views and shows
 * the first tab's fragment; a tab tap shows its fragment (each is added once, then shown/hidden)
 * unless OnTabClickListener.onTabSelectEvent returns true.
 */
public class EasyNavigationBar extends LinearLayout {

    /**
     * The number of tabs comes from this array; icons and fragments are matched to tabs by index
     * and may be shorter.
     */
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * 0 means no centre image; if there is no centre text either, no centre button is built.
     */
    private int centerImageRes;
    private String centerTextStr;
    private int centerIconSize = 36;
    private int iconSize = 22;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    /**
     * Label size in sp, used for both the tab and the centre labels.
     */
    private int textSize = 12;
    /**
     * Stored in dp and applied as the centre button's bottom padding in buildCenter.
     */
    private int centerLayoutBottomMargin;
    private boolean centerAlignBottom = true;
    // Kept as given; a plain bar has no use for them.
    private int mode;
    private int centerLayoutRule;
    private boolean canScroll;
    // Played on a fragment's view when its tab is shown.
    private Animation anim;

    private OnTabClickListener onTabClickListener;
    private OnCenterTabSelectListener onCenterTabSelectListener;

    private FrameLayout contentLayout;
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    // Fragments already handed to the FragmentManager (their add may still be pending).
    private final List<Fragment> addedFragments = new ArrayList<>();
    /**
     * -1 until build selects tab 0, so no tap counts as a re-tap before then.
     */
    private int currentTab = -1;

    public EasyNavigationBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar centerImageRes(int centerImageRes) {
        this.centerImageRes = centerImageRes;
        return this;
    }

    public EasyNavigationBar centerTextStr(String centerTextStr) {
        this.centerTextStr = centerTextStr;
        return this;
    }

    // In dp.
    public EasyNavigationBar centerIconSize(int centerIconSize) {
        this.centerIconSize = centerIconSize;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    // In dp.
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar anim(Animation anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar centerLayoutRule(int centerLayoutRule) {
        this.centerLayoutRule = centerLayoutRule;
        return this;
    }

    // In dp: lifts the centre button above the bottom of the bar.
    public EasyNavigationBar centerLayoutBottomMargin(int centerLayoutBottomMargin) {
        this.centerLayoutBottomMargin = centerLayoutBottomMargin;
        return this;
    }

    // true: the centre button sits on the bottom of the bar; false: it is centred in it.
    public EasyNavigationBar centerAlignBottom(boolean centerAlignBottom) {
        this.centerAlignBottom = centerAlignBottom;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener onCenterTabSelectListener) {
        this.onCenterTabSelectListener = onCenterTabSelectListener;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public void build() {
        // Everything is cleared first, so build can run again after the options change without
        // doubling the tabs.
        removeAllViews();
        tabViews.clear();
        tabIcons.clear();
        tabTexts.clear();
        addedFragments.clear();
        currentTab = -1;

        contentLayout = new FrameLayout(getContext());
        // A generated id is needed because fragment transactions add fragments into a container by
        // its id.
        contentLayout.setId(View.generateViewId());
        // Height 0 with weight 1 lets the container take all the height the divider and the tab
        // row leave over.
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#E6E6E6"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        // With bottom gravity, every tab and the centre button rest on the row's lower edge, so a
        // centre icon taller than the tab icons grows upward instead of moving the others.
        tabRow.setGravity(centerAlignBottom ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        int pad = dp(5);
        tabRow.setPadding(0, pad, 0, pad);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        boolean hasCenter = centerImageRes != 0 || !TextUtils.isEmpty(centerTextStr);
        // The centre button goes before tab index (n+1)/2. Four tabs give 2, two on each side.
        // Five give 3, three on the left and two on the right. One tab gives 1 and no tabs give 0;
        // both are at or past the end and are handled after the loop.
        int centerIndex = (titleItems.length + 1) / 2;
        for (int i = 0; i < titleItems.length; i++) {
            if (hasCenter && i == centerIndex) {
                // Every slot, the centre button included, gets width 0 and weight 1, so all slots
                // share the row's width equally.
                tabRow.addView(buildCenter(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            tabRow.addView(buildTab(i), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Handles a centre index at or past the tab count, as with one tab or none, by adding the
        // centre button last.
        if (hasCenter && centerIndex >= titleItems.length) {
            tabRow.addView(buildCenter(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        if (titleItems.length > 0) {
            // selectTab is called directly here, so the listener's onTabSelectEvent is not asked
            // about the first tab.
            selectTab(0);
        }
    }

    private View buildTab(final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A missing icon entry leaves the image empty rather than failing.
        if (index < normalIconItems.length) {
            icon.setImageResource(normalIconItems[index]);
        }
        tab.addView(icon, new LinearLayout.LayoutParams(dp(iconSize), dp(iconSize)));
        TextView text = new TextView(getContext());
        text.setText(titleItems[index]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setTextColor(normalTextColor);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(2);
        tab.addView(text, textParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(v, index);
            }
        });
        // The three lists stay aligned with titleItems by index because tabs are built in order;
        // selectTab depends on that.
        tabViews.add(tab);
        tabIcons.add(icon);
        tabTexts.add(text);
        return tab;
    }

    private View buildCenter() {
        LinearLayout center = new LinearLayout(getContext());
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        if (centerImageRes != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageResource(centerImageRes);
            center.addView(icon, new LinearLayout.LayoutParams(dp(centerIconSize), dp(centerIconSize)));
        }
        if (!TextUtils.isEmpty(centerTextStr)) {
            TextView text = new TextView(getContext());
            text.setText(centerTextStr);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            text.setTextColor(normalTextColor);
            text.setGravity(Gravity.CENTER);
            center.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Uses padding rather than a margin, so the lifted area stays inside the button's own
        // clickable bounds.
        center.setPadding(0, 0, 0, dp(centerLayoutBottomMargin));
        center.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's boolean result is not read here.
                if (onCenterTabSelectListener != null) {
                    onCenterTabSelectListener.onCenterTabSelectEvent(v);
                }
            }
        });
        return center;
    }

    private void onTabClick(View view, int index) {
        // A re-tap never reselects the tab or commits a transaction, and the listener's return
        // value is not read.
        if (index == currentTab) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, index);
            }
            return;
        }
        // Returning true vetoes the change, so the highlight and the fragment stay on the current
        // tab.
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, index)) {
            return;
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        currentTab = index;
        for (int i = 0; i < tabIcons.size(); i++) {
            boolean selected = i == index;
            // The selected tab gets selectIconItems and the others get normalIconItems; an index
            // past the end of the array keeps whatever icon the view already had.
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            tabViews.get(i).setSelected(selected);
        }
        // With no manager, or with fewer fragments than tabs, only the tab styling changes and the
        // content stays as it was.
        if (fragmentManager == null || index >= fragmentList.size()) {
            return;
        }
        Fragment shown = fragmentList.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            // Hides only the fragments this bar added earlier and leaves every other fragment
            // untouched.
            if (fragment != shown && addedFragments.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        if (!addedFragments.contains(shown)) {
            // Each fragment is added once, tagged with its tab index, for example
            // "EasyNavigationBar2". Later visits only show it, so its view and state survive tab
            // switches.
            transaction.add(contentLayout.getId(), shown, "EasyNavigationBar" + index);
            addedFragments.add(shown);
        }
        transaction.show(shown);
        // Allows the commit even after the activity has saved its state, where commit() would
        // throw. The change is applied later, not immediately.
        transaction.commitAllowingStateLoss();
        // A fragment's first add is still pending at this point, so its view is usually null and
        // the animation only runs on later visits.
        if (anim != null && shown.getView() != null) {
            shown.getView().startAnimation(anim);
        }
    }

    private int dp(int value) {
        // The float result is truncated; for example, 22 dp at density 2.75 gives 60.5, which
        // becomes 60 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * position is the tab index and does not count the centre button.
     */
    public interface OnTabClickListener {
        // Return true to keep the current tab.
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnCenterTabSelectListener {
        boolean onCenterTabSelectEvent(View view);
    }
}
