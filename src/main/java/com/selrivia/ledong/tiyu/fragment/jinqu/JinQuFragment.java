/*
 * Shows a venue list inside the scenic-area screen, loaded page by page through request 81 of
 * CommonPresenter, with answers arriving in onSuccess or onFailed. Two callbacks are registered
 * with FunctionManager from onAttach until onDestroy, so other screens can apply a filter or a
 * search text. Each callback resets the page to 1 and raises shuaxin, so the next successful
 * answer replaces the items instead of appending to them. Load-more asks for the page after ye,
 * and ye and the footer's has-more state are then recomputed from the pagination links in the
 * answer. Pull-to-refresh makes no request of its own; it saves the time and invokes the callback
 * named "JinQuZhuYeActivity".
 */
package com.selrivia.ledong.tiyu.fragment.jinqu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereVenueListAdapter;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.VenueList;
import com.selrivia.ledong.tiyu.bean.YunDong;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//景区里面 的 场馆选择
public class JinQuFragment extends Fragment implements ICommonView {
    /**
     * The search and filter callbacks are registered under these strings, so any code invoking
     * them through FunctionManager must pass exactly the same text.
     */
    public static final String INTERFACE_UPDATE_SOSUO = "景区搜索";
    public static final String INTERFACE_UPDATE_VENUE = "景区筛选";
    private RecyclerView rv_chang;
    private ImageView iv_kong;
    private LinearLayout ll_kong;
    private TextView tv_tishi;
    private RadioButton rb_quanbu;
    private RadioButton rb_chang1;
    private RadioButton rb_chang2;
    private RadioButton rb_chang3;
    private RefreshLayout refresh_layout;


    private CommonPresenter mPresenter = new CommonPresenter();
    private View view;
    /**
     * The adapter receives this list when it is created; onSuccess clears and appends to the same
     * list before it notifies the adapter.
     */
    private List<VenueList.DataBeanX.DataBean> list;
    private String token;
    private BasereVenueListAdapter basereVenueListAdapter;
    /**
     * Search text sent with every request 81; the filter callback keeps it, and only the search
     * callback replaces it.
     */
    private String susuostring = "";
    /**
     * Current page as read from the last answer's links; requests ask for ye + 1 when loading
     * more, or for 1 after a reset.
     */
    private int ye = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The token is read once, when the view is created, and is reused for every later request.
        token = Tools.getInstance().getToken(getContext());
        view = inflater.inflate(R.layout.fragment_chang_guan, container, false);
        list = new ArrayList<>();
        iv_kong = view.findViewById(R.id.iv_kong);
        ll_kong = view.findViewById(R.id.ll_kong);
        tv_tishi = view.findViewById(R.id.tv_tishi);
        rv_chang = view.findViewById(R.id.rv_chang);
        basereVenueListAdapter = new BasereVenueListAdapter(list, this.getContext());
        // The list refuses vertical scrolling, so further pages come only from the refresh
        // layout's load-more and not from scrolling this RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_chang.setLayoutManager(layoutManager);
        rv_chang.setAdapter(basereVenueListAdapter);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // The key names the preference that stores the last refresh time shown in the header.
        setRefreshLayout(refresh_layout, this.getContext(), "JinQuFragment");
        mPresenter.bind(this, new TestModel());
        // The first request sends empty filters, the current (empty) search text and page "1".
        mPresenter.getData(81, token, "", "", "", "", susuostring, "" + ye);
        return view;
    }

    /**
     * Filter values from the last filter callback; load-more sends them again, and a search resets
     * them to empty, so a search and a filter are never combined.
     */
    private String cost = "";
    private String number = "";
    private String coupon = "";
    private String sport_id = "";

    /**
     * Filter callback: it replaces the four filter values, keeps the search text and restarts at
     * page 1.
     */
    private FunctionWithParamNoResult<YunDong> updateContentFunction =
            new FunctionWithParamNoResult<YunDong>(INTERFACE_UPDATE_VENUE) {

                @Override
                public void function(YunDong param) {
                    ye = 1;
                    shuaxin = true;
                    cost = param.getCost();
                    number = param.getNumber();
                    coupon = param.getCoupon();
                    sport_id = param.getSport_id();
                    mPresenter.bind(JinQuFragment.this, new TestModel());
                    mPresenter.getData(81, token, cost, number, coupon, sport_id, susuostring, "" + ye);
                }
            };

    /**
     * Search callback: unlike the filter callback, it clears all four filters, keeps only the new
     * text and restarts at page 1.
     */
    private FunctionWithParamNoResult<String> updateContentFunction1 =
            new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_SOSUO) {

                @Override
                public void function(String param) {
                    ye = 1;
                    shuaxin = true;
                    cost = "";
                    number = "";
                    coupon = "";
                    sport_id = "";
                    susuostring = param;
                    mPresenter.bind(JinQuFragment.this, new TestModel());
                    mPresenter.getData(81, token, cost, number, coupon, sport_id, susuostring, "" + ye);
                }
            };

    @Override
    public void onAttach(Context context) {
        // The callbacks are added on attach and removed in onDestroy, so they can only fire
        // between those two points.
        super.onAttach(context);
        //使用function
        FunctionManager.getInstance().addFunction(updateContentFunction);
        FunctionManager.getInstance().addFunction(updateContentFunction1);
    }

    @Override
    public void onDestroy() {
        FunctionManager.getInstance().removeFunction(updateContentFunction);
        FunctionManager.getInstance().removeFunction(updateContentFunction1);
        super.onDestroy();
    }

    @Override
    public void onSuccess(int code, Object result) {
        // Only request 81 is handled here. A false result flag leaves the list and the footer
        // unchanged, but the refresh header is still finished below.
        if (code == 81) {
            VenueList venueList = (VenueList) result;
            if (venueList.isResult()) {
                // A pending reset clears the old items only when a successful answer arrives, so
                // the previous list stays on screen while a filter or search is loading.
                if (shuaxin){
                    shuaxin=false;
                    list.clear();
                }
                if (venueList.getData().getData().size() > 0) {
                    List<VenueList.DataBeanX.DataBean> data = venueList.getData().getData();
                    for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i));

                    }
                    basereVenueListAdapter.notifyDataSetChanged();
                    List<VenueList.DataBeanX.LinksBean> links = venueList.getData().getLinks();
                    // ye becomes the index of the last link marked active, which is used as the
                    // page number. For example, if the link at index 2 is active, ye = 2 and the
                    // link at index 3 decides whether another page exists. If no link is active,
                    // ye keeps its old value.
                    for (int i = 0; i < links.size(); i++) {
                        boolean active = links.get(i).isActive();
                        if (active) {
                            ye = i;
                        }
                    }
                    // A non-null URL in the link after the active one means more pages exist, so
                    // the second argument keeps load-more available; a null URL ends it.
                    if (links.get(ye + 1).getUrl() != null) {
                        refresh_layout.finishLoadMore(true, true);
                    } else {
                        refresh_layout.finishLoadMore(true, false);
                    }
                    rv_chang.setVisibility(View.VISIBLE);
                    ll_kong.setVisibility(View.GONE);
                } else {
                    // An empty page also ends load-more. The empty view appears only when no items
                    // remain, which is the case on the first load or right after a reset.
                    refresh_layout.finishLoadMore(true, false);
                    if (list.isEmpty()) {
                        ll_kong.setVisibility(View.VISIBLE);
                        rv_chang.setVisibility(View.GONE);
                        Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
                        tv_tishi.setText("暂无数据");
                    }
                }
            }

            // This flag is only ever set to true, so every answer to request 81 ends a running
            // pull-to-refresh through setFinishRefresh.
            isuser_venue_list = true;
            setFinishRefresh();


        }
    }

    private boolean shuaxin=false;

    @Override
    public void onFailed(int code, Throwable throwable) {
        // Any failure shows an error toast and ends both refresh and load-more. ye and the filters
        // stay as they were, so the next load-more asks for the same page again.
        MyToast.shoCuoWuToast();
        // The flag is kept, so after a failed filter or search the next response still replaces the current items.
        refresh_layout.finishRefresh(true);
        refresh_layout.finishLoadMore(false, true);
    }

    private boolean isuser_venue_list = true;


    private void setFinishRefresh() {
        if (isuser_venue_list) {
            refresh_layout.finishRefresh(true);
        }
    }

    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        final HeaderView view = new HeaderView(context);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setFooterView(new FooterView(this.getContext()));
        // 显示上次刷新时间
        Long time = (Long) SharedPreferencesHelper.get(context, key, 0L);
        // A stored time of 0 means no refresh has been saved yet, so the header then shows no
        // last-refresh time.
        if (time > 0) {
            view.setRefreshTime(new Date(time));
        }
        mRefreshLayout.setHeaderView(view);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the time is saved and the named callback is invoked. This
                // fragment ends the refresh only in onSuccess for request 81 or in onFailed.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 保存上次刷新时间。
                        SharedPreferencesHelper.put(context, key, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye is not advanced here; it changes only when the response's links are read.
                // Page 1 is asked for while a restart is still pending.
                int ye_a = shuaxin ? 1 : ye + 1;

                Log.e("22222222222", "setRefreshLayout  " + ye_a);
                mPresenter.bind(JinQuFragment.this, new TestModel());
                // Load-more sends the current filters and search text, so later pages match the
                // list already shown.
                mPresenter.getData(81, token, cost, number,
                        coupon, sport_id, susuostring, "" + ye_a);
            }
        });
    }

    private void setOnRefreshListener() {
        // Pull-to-refresh hands off to the callback registered under this name and passes 1; this
        // fragment makes no request here.
        FunctionManager.getInstance().invokeFunction("JinQuZhuYeActivity", 1);
    }


}
