/*
 * Shows a product list fetched through CommonPresenter with request code 391, one page at a time,
 * and appends later pages when the user loads more. Search keywords and filter choices arrive as
 * named callbacks that are registered with FunctionManager in onAttach and removed in onDestroy.
 * Each callback resets the page to 1, sets shuaxin and requests again, so the next successful
 * reply replaces the rows instead of adding to them. onSuccess reads the reply's links to find the
 * current page and whether another one exists, and the load-more listener uses that.
 * Pull-to-refresh does not request this list: after one second it saves the refresh time and
 * invokes the function named ZhuYeActivity.
 */
package com.selrivia.ledong.tiyu.fragment.changguan;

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

public class YunDongFragment1 extends Fragment implements ICommonView {
    /**
     * It is bound again with a new TestModel before every getData call, so each request reports
     * back to this fragment.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    private List<ProductList.DataBeanX.DataBean> list;
    private BasereProductAdapter basereProductAdapter;
    private RecyclerView rv_yundong;
    private RefreshLayout refresh_layout;
    private ImageView iv_kong;
    private LinearLayout ll_kong;
    private TextView tv_tishi;
    /**
     * Other code invokes the search callback by this name.
     */
    public static final String INTERFACE_UPDATE_SOSUO = "运动搜索1";
    private String sosuostring = "";
    /**
     * Page position. It starts at 1 and is later set to the index of the active link in a reply.
     */
    private int ye = 1;
    private String cost = "", number = "", coupon = "";
    /**
     * A search or filter sets this when it restarts the list; onSuccess clears the rows once and
     * then resets it.
     */
    private boolean shuaxin = false;

    //搜索返回内容
    private FunctionWithParamNoResult<String> updateContentFunction1 = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_SOSUO) {

        @Override
        public void function(String value) {
            ye = 1;
            shuaxin = true;
            sosuostring = value;//返回的字符串
            // A keyword search drops any filter values chosen earlier, so only the keyword goes
            // into the request.
            cost = "";
            number = "";
            coupon = "";
            mPresenter.bind(YunDongFragment1.this, new TestModel());
            // After the token come the three filter values, the keyword, the page as a string and
            // a fixed "2".
            mPresenter.getData(391, token, cost, number, coupon, value, ye + "", "2");
        }
    };

    public static final String INTERFACE_UPDATE_MOVEMENT = "运动筛选1";
    private FunctionWithParamNoResult<YunDong> updateContentFunction = new FunctionWithParamNoResult<YunDong>(INTERFACE_UPDATE_MOVEMENT) {

        @Override
        public void function(YunDong value) {
            Log.e("11111111111运动1", "接受" + value.getCost() + value.getNumber() + value.getCoupon() + value.getSport_id());
            ye = 1;
            shuaxin = true;
            //选择返回的内容
            cost = value.getCost();
            number = value.getNumber();
            coupon = value.getCoupon();
            // The sport id goes in the same request slot as a search keyword, so it replaces any
            // earlier keyword, and later load-more requests keep it.
            sosuostring = value.getSport_id();
            mPresenter.bind(YunDongFragment1.this, new TestModel());
            mPresenter.getData(391, token, cost, number, coupon, sosuostring, ye + "", "2");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yun_dong, container, false);
        list = new ArrayList<>();
        token = Tools.getInstance().getToken(getContext());
        rv_yundong = view.findViewById(R.id.rv_yundong);
        rv_yundong.setHasFixedSize(true);
        basereProductAdapter = new BasereProductAdapter(list, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            // Returning false stops the RecyclerView from scrolling vertically by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_yundong.setLayoutManager(layoutManager);
        rv_yundong.setAdapter(basereProductAdapter);

        iv_kong = view.findViewById(R.id.iv_kong);
        ll_kong = view.findViewById(R.id.ll_kong);
        tv_tishi = view.findViewById(R.id.tv_tishi);

        refresh_layout = view.findViewById(R.id.refresh_layout);
        setRefreshLayout(refresh_layout, getContext(), "YunDongFragment1");
        ye = 1;
        mPresenter.bind(this, new TestModel());
        // Loads the first page with no filters. sosuostring still holds any keyword from a search
        // callback that ran earlier, because the callbacks are registered in onAttach.
        mPresenter.getData(391, token, "", "", "", sosuostring, ye + "", "2");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These stay registered from attach until onDestroy, so they can still run between
        // onDestroyView and onDestroy.
        FunctionManager.getInstance().addFunction(updateContentFunction);
        FunctionManager.getInstance().addFunction(updateContentFunction1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().removeFunction(updateContentFunction);
        FunctionManager.getInstance().removeFunction(updateContentFunction1);
    }

    //成功显示
    private void set(ProductList product) {
        // An empty page shows the empty-state view and hides the list, but only when no earlier
        // rows are held; an empty load-more page leaves them shown.
        if (product.getData().getData().size() > 0) {
            //运动项目
            List<ProductList.DataBeanX.DataBean> data = product.getData().getData();
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i));
            }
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

    @Override
    public void onSuccess(int url, Object object) {
        if (url == 391) {
            Log.e("11111111111运动1", "成功");
            ProductList product = (ProductList) object;
            // When result is false, the rows, ye and the load-more footer stay as they were.
            if (product.isResult()) {
                if (shuaxin) {
                    shuaxin = false;
                    list.clear();
                }
                set(product);

                // ye becomes the index of the last active link and stays unchanged if no link is
                // active. For example, if the active link is at index 2, ye is 2, links.get(3)
                // decides whether more pages exist, and the next load-more asks for page 3.
                List<ProductList.DataBeanX.LinksBean> links = product.getData().getLinks();
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i).isActive()) {
                        ye = i;
                    }
                }
                // If the next link has no URL, the current page is the last one, so the footer is
                // told that no more pages remain.
                if (links.get(ye + 1).getUrl() != null) {
                    refresh_layout.finishLoadMore(true, true);
                } else {
                    refresh_layout.finishLoadMore(true, false);
                }
            }
            // This is set back to true before closing, so any 391 reply closes the refresh header,
            // even one whose result is false.
            isuser_product_list = true;
            setFinishRefresh();
        }
    }

    @Override
    public void onFailed(int url, Throwable t) {
        MyToast.shoCuoWuToast();
        // The flag is kept, so the next successful response still replaces the current items.
        refresh_layout.finishRefresh(true);
        // Load-more is closed as failed but still marked as having more, so the user can try
        // again.
        refresh_layout.finishLoadMore(false, true);
    }

    private void setOnRefreshListener() {
        Log.e("++++++", "shuaxcin");
        // It is cleared here, but onSuccess sets it back to true before calling setFinishRefresh.
        isuser_product_list = false;
        FunctionManager.getInstance().invokeFunction("ZhuYeActivity", 0);
    }

    private boolean isuser_product_list = true;

    private void setFinishRefresh() {
        if (isuser_product_list) {
            refresh_layout.finishRefresh(true);
        }
    }

    //下拉刷新和上拉加载
    private void setRefreshLayout(RefreshLayout refreshLayout, Context context, String constant) {
        final RefreshLayout mRefreshLayout = refreshLayout;
        final String s = constant;
        refreshLayout.setRefreshEnable(true);//是否开启下拉刷新功能
        refreshLayout.setFooterView(new FooterView(getContext()));//设置尾部
        HeaderView headerView = new HeaderView(context);//设置头部
        // The last refresh time is stored under the key passed in as constant. A value of 0 means
        // nothing is saved, so the header shows no time.
        Long time = (Long) SharedPreferencesHelper.get(context, constant, 0L);
        if (time > 0) {
            headerView.setRefreshTime(new Date(time));
        }
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay on the layout, the time is saved and the ZhuYeActivity
                // function is invoked with 0.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //保存刷新时间
                        SharedPreferencesHelper.put(context, s, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye moves forward only when onSuccess reads the active link, so repeated
                // load-more before a reply asks for the same page; page 1 while a restart is still
                // pending.
                int os = shuaxin ? 1 : ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + os);
                mPresenter.bind(YunDongFragment1.this, new TestModel());
                mPresenter.getData(391, token, cost, number, coupon, sosuostring, os + "", "2");
            }
        });
    }
}
