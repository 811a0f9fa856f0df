/*
 * Shows one list of posts, selected by the int passed to newInstance as post, in a two-column
 * staggered grid, loading it page by page with presenter request 62. Each response arrives in
 * onSuccess. There it replaces or extends the shared list, sets the page counter ye from the
 * active pagination link, and picks which of two refresh layouts is shown: mRefreshLayout, with
 * load-more, when items came back, or mRefreshLayout1 when none did. Pulling down on either layout
 * waits one second, saves the refresh time under a key that includes post, and reloads page 1.
 */
package com.selrivia.ledong.tiyu.fragment.SheQu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.DemoAdapter;
import com.selrivia.ledong.tiyu.bean.FindList;
import com.selrivia.ledong.tiyu.bean.HcomListBean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FaXieFragment extends Fragment implements ICommonView {
    private View view;
    private DemoAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * One presenter serves every request; it is re-bound to this fragment with a fresh TestModel
     * before each getData call.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Backing list handed to DemoAdapter; onSuccess changes it in place and then notifies the
     * adapter, so the adapter keeps seeing the same list object.
     */
    private List<HcomListBean.DataBean> dataBeanList;
    private String token;
    /**
     * Current page, taken from the index of the active pagination link after each successful load;
     * load-more asks for ye + 1 and a refresh resets it to 1.
     */
    private int ye = 1;

    private TextView tv_tishi;
    private ImageView iv_kong;
    private LinearLayout ll_kong;

    /**
     * Sent as the last getData argument and appended to the shared-preferences key for the refresh
     * time, so each post value keeps its own timestamp.
     */
    private int post;
    /**
     * Wraps the grid and has the load-more footer; shown while the last successful load returned
     * items.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * Pull-to-refresh only, with no footer; shown instead of mRefreshLayout when a successful load
     * returns no items.
     */
    private RefreshLayout mRefreshLayout1;


    public static FaXieFragment newInstance(int post) {
        Bundle args = new Bundle();
        args.putInt("post", post);
        FaXieFragment fragment = new FaXieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; without them getArguments() returns null.
        post = (int) getArguments().get("post");
        view = inflater.inflate(R.layout.fragment_fa_xie2, container, false);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout1 = view.findViewById(R.id.refresh_layout1);

        // Read once here and reused by the first load, every load-more and every refresh.
        token = Tools.getInstance().getToken(getContext());
        setRefreshLayout();
        setRefreshLayout1();

        iv_kong = view.findViewById(R.id.iv_kong);
        ll_kong = view.findViewById(R.id.ll_kong);
        tv_tishi = view.findViewById(R.id.tv_tishi);

        // The empty placeholder is filled once with a fixed image and text; later loads do not
        // change it.
        ll_kong.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
        tv_tishi.setText("暂无数据");

        recyclerView = view.findViewById(R.id.recylerview);
        recyclerView.setHasFixedSize(true);
        dataBeanList = new ArrayList<>();

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter = new DemoAdapter(getContext(), dataBeanList));


        mPresenter.bind(this, new TestModel());
        ye = 1;
        mPresenter.getData(62, token, "" + ye, "" + post);
        return view;
    }

    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye is not advanced here; it only changes when onSuccess reads a response, so
                // after a failed load-more the next attempt asks for the same page.
                int mPage = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + mPage);
                mPresenter.bind(FaXieFragment.this, new TestModel());
                mPresenter.getData(62, token, "" + mPage, "" + post);
            }
        });
        HeaderView headerView = new HeaderView(getContext());
        // Epoch milliseconds saved by the last pull-down for this post value; 0 means none was
        // saved, so the header keeps its default time.
        long dayfresh = (long) SharedPreferencesHelper.get(getContext(), "FaXieFragment" + post, 0l);
        if (dayfresh > 0) {
            headerView.setRefreshTime(new Date(dayfresh));
        }
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts one second after the pull, and the time is saved before the
                // request is sent, so it records the attempt even if the request then fails.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesHelper.put(getContext(), "FaXieFragment" + post, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Same pull-down behavior as setRefreshLayout, but for the empty-state layout; it uses the
     * same preference key, so both headers show one time.
     */
    private void setRefreshLayout1() {
        mRefreshLayout1.setRefreshEnable(true);
        HeaderView headerView = new HeaderView(getContext());
        long dayfresh = (long) SharedPreferencesHelper.get(getContext(), "FaXieFragment" + post, 0l);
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
                        SharedPreferencesHelper.put(getContext(), "FaXieFragment" + post, new Date().getTime());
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
        // Both pull-down handlers end here. Page 1 is requested, and onSuccess clears the list
        // when the response reports current_page 1.
        mPresenter.bind(this, new TestModel());
        ye = 1;
        mPresenter.getData(62, token, "" + ye, "" + post);
    }

    /**
     * 获取数据
     *
     * @param requestCode
     * @param result
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 62:
                FindList findList = (FindList) result;
                if (findList.isResult()) {
                    List<HcomListBean.DataBean> data = findList.getHcomList().getData();
                    if (data.size() > 0) {
                        // Page 1 replaces the list; any later page is appended, so 20 shown items
                        // plus a page 2 of 20 give 40.
                        if (findList.getHcomList().getCurrent_page() == 1) {
                            dataBeanList.clear();
                        }
                        dataBeanList.addAll(data);
                        adapter.notifyDataSetChanged();
                        List<HcomListBean.LinksBean> links = findList.getHcomList().getLinks();
                        // If several links are active, the last one wins. Example: an active link
                        // at index 2 makes ye 2, so the next load-more asks for page 3.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye = i;
                            }
                        }

                        // The second finishLoadMore argument follows whether the link after the
                        // active one has a URL; a null URL marks the last page and turns load-more
                        // off.
                        if (links.get(ye + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }

                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mRefreshLayout1.setVisibility(View.GONE);
                    } else {
                        // An empty page leaves dataBeanList untouched, ends load-more with no
                        // further pages, and swaps to mRefreshLayout1.
                        mRefreshLayout.finishLoadMore(true, false);
                        mRefreshLayout1.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    // Both spinners are stopped because the refresh may have started from either
                    // layout.
                    mRefreshLayout1.finishRefresh(true);
                    mRefreshLayout.finishRefresh(true);
                } else {
                    // A response whose result is false ends loading as unsuccessful but leaves
                    // load-more on for another try.
                    mRefreshLayout.finishLoadMore(false, true);
                    mRefreshLayout1.finishRefresh(false);
                    mRefreshLayout.finishRefresh(false);
                }
                break;
        }
    }

    /**
     * 获取失败
     *
     * @param requestCode
     * @param error
     */
    @Override
    public void onFailed(int requestCode, Throwable error) {
        // On a failed request, shows an error toast and stops every spinner, reporting success;
        // load-more stays on so the user can retry.
        MyToast.shoCuoWuToast();
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout1.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true, true);
    }
}
