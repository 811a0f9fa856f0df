/*
 * Shows a paged product list that can be filtered, searched, pulled to refresh and extended by
 * loading more. Each request is getData(80, …) with the token, four filter values, the search text
 * and a page number. onSuccess appends the returned page to list, which the adapter shows, after
 * first clearing it when shuaxin marks a restarted query. Filter and search arrive as functions
 * registered with FunctionManager from onAttach to onDestroy; each resets to page 1 and sets
 * shuaxin. The response's links set ye and decide whether more can be loaded, load-more requests
 * ye + 1 with the current query, and a pull to refresh notifies the function registered as
 * "JinQuZhuYeActivity" instead of requesting directly.
 */
package com.selrivia.ledong.tiyu.fragment.jinqu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selrivia.ledong.tiyu.adapter.BasereProductAdapter;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.ProductList;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.YunDong;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述: 产品
 */

public class ChanPinFragment extends Fragment implements ICommonView {
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    /**
     * The adapter is built over this list. onSuccess clears it on a restarted query, and set
     * appends each page and notifies the adapter.
     */
    private List<ProductList.DataBeanX.DataBean> list;
    private BasereProductAdapter basereProductAdapter;
    private RecyclerView rv_yundong;
    private RefreshLayout refresh_layout;
    private ImageView iv_kong;
    private LinearLayout ll_kong;
    private TextView tv_tishi;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yun_dong, container, false);
        // A new list and adapter are made on each view creation, while the query fields and the
        // page survive as fragment fields.
        list = new ArrayList<>();
        token = Tools.getInstance().getToken(getContext());
        rv_yundong = view.findViewById(R.id.rv_yundong);
        rv_yundong.setHasFixedSize(true);
        basereProductAdapter = new BasereProductAdapter(list, getContext());
        LinearLayoutManager layout = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerview滑动
                return false;
            }
        };

        rv_yundong.setLayoutManager(layout);

        rv_yundong.setAdapter(basereProductAdapter);
        iv_kong = view.findViewById(R.id.iv_kong);
        ll_kong = view.findViewById(R.id.ll_kong);
        tv_tishi = view.findViewById(R.id.tv_tishi);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // The key "ChanPinFragment" names the SharedPreferences entry that holds the last refresh
        // time.
        setRefreshLayout(refresh_layout, getContext(), "ChanPinFragment");
        // The first load asks for page 1 with empty filters but keeps any search text already
        // stored in sosuostring.
        ye = 1;
        mPresenter.bind(this, new TestModel());
        // Argument order for request 80: token, cost, number, coupon, sport_id, search text, then
        // the page as a string.
        mPresenter.getData(80, token, "", "", "", "", sosuostring, ye + "");

        return view;
    }

    public static final String INTERFACE_UPDATE_MOVEMENT = "运动筛选";
    public static final String INTERFACE_UPDATE_SOSUO = "运动搜索";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FunctionManager.getInstance().addFunction(updateContentFunction);
        FunctionManager.getInstance().addFunction(updateContentFunction1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().removeFunction(updateContentFunction);
        FunctionManager.getInstance().removeFunction(updateContentFunction1);
    }

    /**
     * Current search text; a filter keeps it, and a new search replaces it.
     */
    private String sosuostring = "";

    private FunctionWithParamNoResult<YunDong> updateContentFunction = new FunctionWithParamNoResult<YunDong>(INTERFACE_UPDATE_MOVEMENT) {
        //这个是筛选
        @Override
        public void function(YunDong yunDong) {
            Log.e("11111111111运动", "接受" + yunDong.getCost() + yunDong.getNumber() + yunDong.getCoupon() + yunDong.getSport_id());
            // Restarts at page 1. shuaxin makes the next successful response clear the old query's
            // items before appending.
            ye = 1;
            shuaxin = true;
            cost = yunDong.getCost();
            number = yunDong.getNumber();
            coupon = yunDong.getCoupon();
            sport_id = yunDong.getSport_id();
            mPresenter.bind(ChanPinFragment.this, new TestModel());

            mPresenter.getData(80, token, cost, number, coupon, sport_id, sosuostring, ye + "");
        }
    };
    private FunctionWithParamNoResult<String> updateContentFunction1 = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_SOSUO) {
        //这个是搜索
        @Override
        public void function(String updateContentFunction) {
            ye = 1;
            shuaxin = true;
            sosuostring = updateContentFunction;
            // A new search clears all four filter values, so the request is search-only.
            cost = "";
            number = "";
            coupon = "";
            sport_id = "";
            mPresenter.bind(ChanPinFragment.this, new TestModel());
            mPresenter.getData(80, token, cost, number, coupon, sport_id, updateContentFunction, ye + "");
        }
    };

    private void set(ProductList productList) {
        // Items are appended, not replaced. An empty page hides the list and shows the
        // placeholder only when no items are held.
        if (productList.getData().getData().size() > 0) {
            List<ProductList.DataBeanX.DataBean> data = productList.getData().getData();
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i));
            }
            // The adapter is notified only when the page has items. An empty page after a clear
            // leaves the adapter unnotified, with the placeholder shown and the list hidden.
            basereProductAdapter.notifyDataSetChanged();
            rv_yundong.setVisibility(View.VISIBLE);
            ll_kong.setVisibility(View.GONE);
        } else if (list.isEmpty()) {
            ll_kong.setVisibility(View.VISIBLE);
            rv_yundong.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
            tv_tishi.setText("暂无数据");
        }

    }

    /**
     * After each successful response, ye is the index of the active entry in links, and load-more
     * asks for ye + 1.
     */
    private int ye = 1;
    private String cost = "";
    private String number = "";
    private String coupon = "";
    private String sport_id = "";

    @Override
    public void onSuccess(int inter, Object object) {
        switch (inter) {
            case 80:
                Log.e("11111111111运动", "成功");
                ProductList productList = (ProductList) object;
                if (productList.isResult()) {
                    // The list is cleared only once, before the first page of a restarted query,
                    // so later pages append.
                    if (shuaxin) {
                        shuaxin = false;
                        list.clear();
                    }
                    set(productList);
                    List<ProductList.DataBeanX.LinksBean> links = productList.getData().getLinks();
                    // ye becomes the index of the last active link: with five links where index 2
                    // is active, ye is 2. If none is active, ye keeps its earlier value.
                    for (int i = 0; i < links.size(); i++) {
                        if (links.get(i).isActive()) {
                            ye = i;
                        }
                    }
                    // More pages exist when the link after the active one has a URL. In that
                    // example, index 3 is checked, and if its URL is non-null, load-more stays
                    // enabled.
                    if (links.get(ye + 1).getUrl()!=null) {
                        refresh_layout.finishLoadMore(true, true);
                    } else {
                        refresh_layout.finishLoadMore(true, false);
                    }

                } else {
                    // An unsuccessful result keeps the list and shuaxin as they are and reports
                    // the load as failed.
                    refresh_layout.finishLoadMore(false, true);
                }
                // Set true before setFinishRefresh, so any successful response closes a
                // pull-to-refresh that setOnRefreshListener left open.
                isuser_product_list = true;
                setFinishRefresh();
                break;
        }
    }

    @Override
    public void onFailed(int inter, Throwable throwable) {
        MyToast.shoCuoWuToast();
        // The flag is left as it is, so the next successful page after a failed filter or search
        // still clears the previous query's items.
        refresh_layout.finishRefresh(true);
        refresh_layout.finishLoadMore(false, true);
    }

    /**
     * True from a filter or search until the next successful response consumes it.
     */
    private boolean shuaxin = false;

    /**
     * Runs after the 1000 ms delay of a pull. It marks the refresh as pending and notifies the
     * function registered as "JinQuZhuYeActivity" with 0; no request is sent here.
     */
    private void setOnRefreshListener() {
        Log.e("++++++", "shuaxcin");
        isuser_product_list = false;
        FunctionManager.getInstance().invokeFunction("JinQuZhuYeActivity", 0);
    }

    /**
     * False only from a pull until the next successful response; setFinishRefresh checks it.
     */
    private boolean isuser_product_list = true;

    private void setFinishRefresh() {
        if (isuser_product_list) {
            refresh_layout.finishRefresh(true);
        }
    }

    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String s) {
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(context);
        // The stored refresh time, 0 when none is saved, is shown in the header only when it is
        // positive.
        Long t = (Long) SharedPreferencesHelper.get(context, s, 0L);
        if (t > 0) {
            headerView.setRefreshTime(new Date(t));
        }
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The time is saved when the delayed runnable runs, not when the pull begins, and
                // is read back the next time setRefreshLayout runs.
                mRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        SharedPreferencesHelper.put(context, s, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });


        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the active one, using the current filters and search
                // text, or page 1 while a restart is still pending. ye only changes when a response
                // arrives, so repeated triggers before then request the same page.
                int j = shuaxin ? 1 : ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + j);

                mPresenter.bind(ChanPinFragment.this, new TestModel());

                // Uses the stored filters and sosuostring, so each extra page continues the latest
                // query.
                mPresenter.getData(80, token, cost, number, coupon, sport_id, sosuostring, j + "");
            }
        });

    }
}
