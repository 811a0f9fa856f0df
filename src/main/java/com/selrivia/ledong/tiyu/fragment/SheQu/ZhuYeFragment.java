/*
 * Builds one of two community screens, chosen by the post argument. With 0 it inflates a tabbed
 * view and sends request 50; when that succeeds, FaXie creates one tab title and one FaXieFragment
 * page per sport entry, keyed by the entry's id. With 1 it shows a paged two-column grid loaded by
 * request 76, following the FaXieFragment pattern. That pattern is mRefreshLayout with load-more
 * for a non-empty list, mRefreshLayout1 for an empty one, and a pull-down that waits a second,
 * saves the time and reloads page 1. Only the branch for 1 creates the refresh layouts, list and
 * adapter, so the handling of request 76 relies on post having been 1.
 */
package com.selrivia.ledong.tiyu.fragment.SheQu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.DemoAdapter;
import com.selrivia.ledong.tiyu.bean.FindList;
import com.selrivia.ledong.tiyu.bean.HcomListBean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.SheQuTuShi;
import com.selrivia.ledong.tiyu.bean.SporInfo;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZhuYeFragment extends Fragment implements ICommonView {
    private View view;
    private ViewPager viewPager;
    private WeTabLayout tabLayout;
    private List<SheQuTuShi> imgIds = new ArrayList<>();
    private DemoAdapter adapter;
    private RecyclerView recyclerView;
    private CommonPresenter mPresenter = new CommonPresenter();
    private List<HcomListBean.DataBean> dataBeanList;
    private String token;
    /**
     * Current page of the post 1 list, set from the active pagination link and reset to 1 on
     * refresh.
     */
    private int ye = 1;
    private RecyclerView rv_guanzhu;
    /**
     * Both refresh layouts stay null when post is 0, which is why onFailed checks them.
     */
    private RefreshLayout mRefreshLayout;
    private RefreshLayout mRefreshLayout1;

    public static ZhuYeFragment newInstance(int post) {
        Bundle args = new Bundle();
        args.putInt("post", post);
        ZhuYeFragment fragment = new ZhuYeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments from newInstance; any value other than 0 or 1 inflates nothing, and the
        // method returns the view field unset.
        int post = (int) getArguments().get("post");
        token = Tools.getInstance().getToken(getContext());
        switch (post) {
            //发现
            case 0:
                Log.e("111111111", "ZhuYeFragment 0");
                view = inflater.inflate(R.layout.fragment_fa_xie, container, false);
                mPresenter.bind(this, new TestModel());
                // Request 50 takes the token and an empty string; its result builds the tabs in
                // FaXie.
                mPresenter.getData(50, token, "");
                break;
            //收藏
            case 1:
                Log.e("111111111", "ZhuYeFragment 1");
                view = inflater.inflate(R.layout.fragment_shocang, container, false);
                mRefreshLayout = view.findViewById(R.id.refresh_layout);
                mRefreshLayout1 = view.findViewById(R.id.refresh_layout1);
                token = Tools.getInstance().getToken(getContext());
                setRefreshLayout();
                setRefreshLayout1();

                mPresenter.bind(this, new TestModel());
                ye = 1;
                mPresenter.getData(76, token, "" + ye);


                recyclerView = view.findViewById(R.id.recylerview);
                recyclerView.setHasFixedSize(true);
                dataBeanList = new ArrayList<>();

                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter = new DemoAdapter(getContext(), dataBeanList));

                view.findViewById(R.id.tv_faxie).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("pppppp", "1");
                        FunctionManager.getInstance().invokeFunction("SheQuFragment", 1);
                    }
                });

                break;
        }

        return view;
    }

    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye is not advanced here; it only changes when onSuccess reads a response, so a
                // failed load-more is retried with the same page.
                int mPage = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + mPage);
                mPresenter.bind(ZhuYeFragment.this, new TestModel());
                mPresenter.getData(76, token, "" + mPage);
            }
        });
        HeaderView headerView = new HeaderView(getContext());
        // The refresh time uses one fixed key, so every ZhuYeFragment shares it, unlike
        // FaXieFragment's per-post keys.
        long dayfresh = (long) SharedPreferencesHelper.get(getContext(), "ZhuYeFragment", 0l);
        if (dayfresh > 0) {
            headerView.setRefreshTime(new Date(dayfresh));
        }
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads one second after the pull; the time is saved before the request is sent,
                // so a failed reload still updates it.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesHelper.put(getContext(), "ZhuYeFragment", new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Same pull-down behavior for the empty-state layout, sharing the same key, so both headers
     * show one time.
     */
    private void setRefreshLayout1() {
        mRefreshLayout1.setRefreshEnable(true);
        HeaderView headerView = new HeaderView(getContext());
        long dayfresh = (long) SharedPreferencesHelper.get(getContext(), "ZhuYeFragment", 0l);
        if (dayfresh > 0) {
            headerView.setRefreshTime(new Date(dayfresh));
        }
        mRefreshLayout1.setHeaderView(headerView);
        mRefreshLayout1.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesHelper.put(getContext(), "ZhuYeFragment", new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }


    /**
     * 刷新数据
     */
    private void setOnRefreshListener() {
        // Request 76 takes only the token and the page number, with no post value.
        mPresenter.bind(this, new TestModel());
        ye = 1;
        mPresenter.getData(76, token, "" + ye);
    }

    /**
     * 发现数据
     *
     * @param view
     * @param list
     */
    private void FaXie(View view, final List<SporInfo.SportInfoBean> list) {
        // Tab titles are the entries' names in list order, so tab i and page i describe the same
        // entry.
        final List<String> stringlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            stringlist.add(list.get(i).getName());
        }
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.vp_pingdao);
        // Pages come from the activity's fragment manager. Each page is a FaXieFragment built from
        // its entry's id, and getCount follows the title list, which holds one name per entry.
        viewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FaXieFragment.newInstance(list.get(position).getId());
            }

            @Override
            public int getCount() {
                return stringlist.size();
            }
        });
        tabLayout.setTabContainerGravity(Gravity.LEFT);
        tabLayout.attachToViewPager(viewPager, stringlist);

        view.findViewById(R.id.iv_pingdao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is given the same entry list, pager and tab layout that were used to
                // build the tabs.
                PopUpWindow.getInstance().dialogUIChangGuan(getActivity(), R.layout.activity_yun_dong_ping_dao, list, viewPager, tabLayout);
            }
        });
    }

    /**
     * 获取数据
     * @param requestCode
     * @param result
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 50:
                SporInfo sporInfo = (SporInfo) result;
                // A result of false builds no tabs, and nothing else on this screen changes.
                if (sporInfo.isResult()) {
                    List<SporInfo.SportInfoBean> sportInfo = sporInfo.getSportInfo();
                    FaXie(view, sportInfo);
                }

                break;
            case 76:
                FindList findList = (FindList) result;
                if (findList.isResult()) {
                    List<HcomListBean.DataBean> data = findList.getHcomList().getData();
                    if (data.size() > 0) {
                        // Page 1 replaces the list; later pages are appended, so 20 items plus a
                        // page 2 of 20 give 40.
                        if (findList.getHcomList().getCurrent_page() == 1) {
                            dataBeanList.clear();
                        }
                        dataBeanList.addAll(data);
                        adapter.notifyDataSetChanged();
                        List<HcomListBean.LinksBean> links = findList.getHcomList().getLinks();
                        // The last active link sets ye to its index. Example: an active link at
                        // index 1 gives ye 1, link 2 is checked next, and load-more asks for page
                        // 2.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye = i;
                            }
                        }

                        // A next link with a URL keeps load-more on; a null URL marks the last
                        // page and turns it off.
                        if (links.get(ye + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }

                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mRefreshLayout1.setVisibility(View.GONE);
                    } else {
                        // An empty page keeps the current items and swaps to mRefreshLayout1;
                        // unlike the non-empty branch, it does not call finishLoadMore.
                        mRefreshLayout1.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    // Both spinners stop because the refresh may have started from either layout.
                    mRefreshLayout1.finishRefresh(true);
                    mRefreshLayout.finishRefresh(true);
                } else {
                    // A false result ends loading as unsuccessful but leaves load-more on for
                    // another try.
                    mRefreshLayout.finishLoadMore(false, true);
                    mRefreshLayout1.finishRefresh(false);
                    mRefreshLayout.finishRefresh(false);
                }
                break;
        }
    }

    /**
     * 获取失败
     * @param requestCode
     * @param error
     */
    @Override
    public void onFailed(int requestCode, Throwable error) {
        Log.e("ZhuYeFragment", "request " + requestCode + " failed", error);
        MyToast.shoCuoWuToast();
        // The toast is shown for every failure, but only request 76 uses the refresh layouts. They
        // exist only when post was 1, so the null checks keep a failed request 50 away from them.
        if (requestCode == 76 && mRefreshLayout != null && mRefreshLayout1 != null) {
            mRefreshLayout.finishLoadMore(false, true);
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout1.finishRefresh(false);
        }
    }
}
