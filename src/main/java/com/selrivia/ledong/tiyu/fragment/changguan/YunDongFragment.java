/*
 * Shows a paged product list for request code 39 that pull-to-load extends and that filter and
 * search messages restart from page 1. Requests go through CommonPresenter; onSuccess clears list
 * when shuaxin is set, lets set append the page and toggle the empty view, then reads the
 * pagination links to update ye and load-more. The two FunctionManager functions added in onAttach
 * and removed in onDestroy change the query fields that every later load-more sends again.
 * Pull-to-refresh records the time under the key YunDongFragment and invokes the function named
 * ZhuYeActivity with argument 0.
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

public class YunDongFragment extends Fragment implements ICommonView {
    /**
     * Names under which the two update functions are registered in FunctionManager; other code
     * reaches them by these names.
     */
    public static final String INTERFACE_UPDATE_SOSUO = "运动搜索";
    public static final String INTERFACE_UPDATE_MOVEMENT = "运动筛选";
    private CommonPresenter mPresenter = new CommonPresenter();
    private BasereProductAdapter basereProductAdapter;
    private List<ProductList.DataBeanX.DataBean> list;
    private RecyclerView rv_yundong;
    private RefreshLayout refresh_layout;
    private String token;
    /**
     * Sent in the fourth query slot after the token; a search stores its text here and a filter
     * stores its sport id here, so each replaces the other.
     */
    private String sosuostring="";
    /**
     * Index of the last active pagination link from the latest successful response; starts at 1
     * and is set back to 1 by filter and search.
     */
    private int ye = 1;
    private String cost = "";
    private String number = "";
    private String coupon = "";
    private ImageView iv_kong;
    private LinearLayout ll_kong;
    /**
     * True from a filter or search message until the next successful response, which then clears
     * list before set adds the new page.
     */
    private boolean shuaxin=false;
    private TextView tv_tishi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yun_dong, container, false);
        list = new ArrayList<>();
        token = Tools.getInstance().getToken(getContext());

        rv_yundong = view.findViewById(R.id.rv_yundong);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        rv_yundong.setHasFixedSize(true);
        basereProductAdapter = new BasereProductAdapter(list, getContext());
        // Vertical scrolling is turned off inside the RecyclerView itself.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_yundong.setLayoutManager(linearLayoutManager);
        rv_yundong.setAdapter(basereProductAdapter);
        iv_kong=view.findViewById(R.id.iv_kong);
        ll_kong=view.findViewById(R.id.ll_kong);
        tv_tishi=view.findViewById(R.id.tv_tishi);

        refresh_layout = view.findViewById(R.id.refresh_layout);


        setRefreshLayout(refresh_layout, getContext(), "YunDongFragment");
        // ye is already 1 from its initializer; the first request sends three empty filters, the
        // current sosuostring, page 1 and the constant "1".
        ye = 1;
        // The presenter is bound to this view and a model before each getData call.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(39, token, "","","",sosuostring,ye+"","1");

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //增加方法
        FunctionManager.getInstance().addFunction(updateContentFunction);
        FunctionManager.getInstance().addFunction((updateContentFunction1));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().removeFunction(updateContentFunction);
        FunctionManager.getInstance().removeFunction(updateContentFunction1);
    }
    private FunctionWithParamNoResult<YunDong> updateContentFunction = new FunctionWithParamNoResult<YunDong>(INTERFACE_UPDATE_MOVEMENT) {
        @Override
        public void function(YunDong dong) {
            Log.e("11111111111运动","接受"+dong.getCost()+dong.getNumber()+dong.getCoupon()+dong.getSport_id());

            ye = 1;
            shuaxin=true;
            cost = dong.getCost();
            number = dong.getNumber();
            coupon = dong.getCoupon();
            // The sport id goes into sosuostring, the same slot a search text uses, and replaces
            // any earlier search.
            sosuostring = dong.getSport_id();
            mPresenter.bind(YunDongFragment.this, new TestModel());
            mPresenter.getData(39, token, cost,number,coupon,sosuostring, ye + "","1");
        }
    };
    /**
     * Search message: clears cost, number and coupon and restarts from page 1 with the new text.
     */
    private FunctionWithParamNoResult<String> updateContentFunction1 = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_SOSUO) {
        @Override
        public void function(String dong) {

            ye = 1;
            shuaxin=true;
            sosuostring = dong;
            cost = "";
            number = "";
            coupon = "";
            mPresenter.bind(YunDongFragment.this, new TestModel());
            mPresenter.getData(39, token, cost,number,coupon,dong, ye + "","1");
        }
    };

    /**
     * Appends one page to list. An empty page shows the empty view and hides the list only when
     * no earlier pages are held in list.
     */
    private void set(ProductList productList){
        if (productList.getData().getData().size() > 0) {
            List<ProductList.DataBeanX.DataBean> l = productList.getData().getData();
            for (int i = 0; i < l.size(); i++) {
                list.add(l.get(i));
            }
            basereProductAdapter.notifyDataSetChanged();

            rv_yundong.setVisibility(View.VISIBLE);
            ll_kong.setVisibility(View.GONE);
        }else if (list.isEmpty()){
            ll_kong.setVisibility(View.VISIBLE);
            rv_yundong.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
            tv_tishi.setText("暂无数据");
        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Responses for any other request code are ignored.
        if (requestCode == 39) {
            Log.e("11111111111运动","成功");

            ProductList productList = (ProductList) object;
            // When isResult is false, list, ye and shuaxin stay as they are and only the
            // pull-to-refresh is finished.
            if (productList.isResult()) {
                // For example, with 10 items held and a search just sent, a 4-item response clears
                // the 10 and leaves 4; without the flag the 4 would be appended.
                if (shuaxin){
                    shuaxin=false;
                    list.clear();
                }
                set(productList);
                // Links are read after set for empty and non-empty pages alike, so ye follows the
                // active link in both cases.
                List<ProductList.DataBeanX.LinksBean> linksBeans = productList.getData().getLinks();
                for (int i = 0; i < linksBeans.size(); i++) {
                    // ye becomes the index of the last link marked active; with the active link at
                    // index 2, ye is 2 and the link at index 3 is checked below.
                    if (linksBeans.get(i).isActive()) {
                        ye = i;
                    }
                }
                // A non-null url on the link after the active one keeps load-more enabled; a null
                // url finishes it with no more pages.
                if (linksBeans.get(ye+1).getUrl() != null) {
                    refresh_layout.finishLoadMore(true, true);
                } else {
                    refresh_layout.finishLoadMore(true, false);
                }
            }
            // The flag is set to true right before setFinishRefresh, so every code-39 response
            // ends the refresh indicator.
            isuser_product_list = true;
            setFinishRefresh();
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable a) {
        MyToast.shoCuoWuToast();
        // The flag is kept, so the next successful response still replaces the current items.
        refresh_layout.finishRefresh(true);
        // Load-more is reported as failed but kept available; ye is unchanged, so the next
        // load-more asks for the same page again.
        refresh_layout.finishLoadMore(false, true);
    }

    /**
     * Clears isuser_product_list and hands the refresh to ZhuYeActivity with argument 0; onSuccess
     * sets the flag back to true before setFinishRefresh reads it.
     */
    private void setOnRefreshListener(){
        Log.e("++++++","shuaxcin");
        isuser_product_list=false;
        FunctionManager.getInstance().invokeFunction("ZhuYeActivity",0);
    }

    private boolean isuser_product_list = true;

    private void setFinishRefresh() {
        if (isuser_product_list) {
            refresh_layout.finishRefresh(true);
        }
    }

    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        HeaderView headerView = new HeaderView(context);
        // The stored time defaults to 0, so the header shows a time only after a refresh has been
        // recorded under key.
        Long lastRefreshTime = (Long) SharedPreferencesHelper.get(context, key, 0L);
        if (lastRefreshTime > 0) {
            headerView.setRefreshTime(new Date(lastRefreshTime));
        }
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the current time is saved under key and the refresh is
                // handed off; within this class the indicator stops only through finishRefresh in
                // onSuccess or onFailed.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesHelper.put(context, key, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one with the current filter and search
                // values, or page 1 while a restart is still pending. ye itself changes only when
                // the response arrives.
                int page = shuaxin ? 1 : ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + page);
                mPresenter.bind(YunDongFragment.this, new TestModel());
                mPresenter.getData(39, token, cost,number,coupon,sosuostring, page+ "","1");

            }
        });
    }
}
