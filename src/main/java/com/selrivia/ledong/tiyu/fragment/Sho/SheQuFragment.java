/*
 * Builds a two-page tab screen once lazy loading fires. onLazyLoad takes the layout that initView
 * inflated, fills a ViewPager with ZhuYeFragment pages and binds the tab strip to it using the
 * same title array. It registers a callback with the FunctionManager singleton under the key
 * FUNC_SHOW_TOAST, both in onLazyLoad and again on every onResume. When that callback is invoked,
 * it sends the pager back to its first page.
 */
package com.selrivia.ledong.tiyu.fragment.Sho;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.fragment.SheQu.ZhuYeFragment;
import com.selrivia.ledong.tiyu.frame.BaseLazyLoadFragment;

public class SheQuFragment extends BaseLazyLoadFragment {
    public static final String FUNC_SHOW_TOAST = "SheQuFragment";
    /**
     * Page count and tab labels both come from this array, so adding an entry adds a page.
     */
    private String[] titles = new String[]{"发现", "收藏"};
    private View view;
    private ViewPager viewPager;

    @Override
    public void onLazyLoad() {
        Log.e("111111111", "SheQuFragment onLazyLoad");
        // Reads from the view stored by initView, so initView must have run before this.
        WeTabLayout mTabLayout = (WeTabLayout) view.findViewById(R.id.tb_yhj);
        viewPager = (ViewPager) view.findViewById(R.id.vp_yhj);
        viewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index goes straight to ZhuYeFragment.newInstance; with two titles it
                // receives only 0 or 1.
                return ZhuYeFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }


        });
        mTabLayout.setTabContainerGravity(Gravity.LEFT);
        mTabLayout.attachToViewPager(this.viewPager, titles);
        FunctionManager.getInstance().addFunction(showToast);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_she_qu, container, false);

        return view;
    }

    @Override
    public void initEvent() {
        Log.e("111111111", "SheQuFragment initEvent");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FunctionManager.getInstance().addFunction(showToast);
    }

    // Switches back to the first page when invoked through FunctionManager
    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer s) {
            Log.e("pppppp", "2");
            // The Integer argument is not used; this relies on the pager assigned in onLazyLoad.
            viewPager.setCurrentItem(0);
        }
    };
}
