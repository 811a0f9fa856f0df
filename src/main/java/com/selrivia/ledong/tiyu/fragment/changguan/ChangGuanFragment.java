/*
 * Shows a paged list of venues that a pull-to-load footer extends and that filter and search
 * messages restart from page 1. Each request goes through CommonPresenter with request code 41 and
 * comes back to onSuccess or onFailed. onSuccess appends the page to list and reads the pagination
 * links to set ye and decide whether more pages exist. The two functions added to FunctionManager
 * in onAttach replace the query fields and set shuaxin, so the next successful response clears
 * list first. Pull-to-refresh does not query here; it records the time and invokes the function
 * named ZhuYeActivity.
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

public class ChangGuanFragment extends Fragment implements ICommonView {
    /**
     * Names under which the two update functions are registered in FunctionManager; other code
     * reaches them by these names.
     */
    public static final String INTERFACE_UPDATE_VENUE = "场馆筛选";
    public static final String INTERFACE_UPDATE_SOSUO = "场馆搜索";
    private CommonPresenter mPresenter = new CommonPresenter();

    private RadioButton rb_quanbu;
    private RadioButton rb_chang1;
    private RadioButton rb_chang2;
    private RadioButton rb_chang3;
    private RecyclerView rv_chang;

    private BasereVenueListAdapter basereVenueListAdapter;
    /**
     * The same list object is passed to the adapter in onCreateView, and onSuccess changes it in
     * place before calling notifyDataSetChanged.
     */
    private List<VenueList.DataBeanX.DataBean> list;
    private RefreshLayout refresh_layout;
    /**
     * Search text sent with every request, including filter and load-more requests; only a search
     * message changes it.
     */
    private String susuostring="";

    private View view;
    /**
     * Index of the last active pagination link from the latest non-empty page; starts at 1 and is
     * set back to 1 by filter and search.
     */
    private int ye=1;
    private String cost="";
    private String number="";
    private String coupon="";
    private String sport_id="";
    /**
     * True from a filter or search message until the next successful response, which then clears
     * list before adding the new page.
     */
    private boolean shuaxin=false;
    private String token;
    private ImageView  iv_kong;

    private LinearLayout ll_kong;
    private TextView tv_tishi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The token is read once when the view is created and reused by every later request.
        token= Tools.getInstance().getToken(getContext());
        view= inflater.inflate(R.layout.fragment_chang_guan, container, false);
        list=new ArrayList<>();
        iv_kong=view.findViewById(R.id.iv_kong);

        ll_kong=view.findViewById(R.id.ll_kong);
        tv_tishi=view.findViewById(R.id.tv_tishi);

        rv_chang=view.findViewById(R.id.rv_chang);
        basereVenueListAdapter=new BasereVenueListAdapter(list,getContext());

        // Vertical scrolling is turned off inside the RecyclerView itself.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_chang.setLayoutManager(linearLayoutManager);
        rv_chang.setAdapter(basereVenueListAdapter);

        refresh_layout=view.findViewById(R.id.refresh_layout);
        // The last-refresh time is stored under the key YunDongFragment, the same key
        // YunDongFragment passes, so both fragments show and update one shared time.
        setRefreshLayout(refresh_layout,getContext(),"YunDongFragment");
        // The presenter is bound to this view and a model before getData; the first request sends
        // four empty filters, the current search text and page 1.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(41, token, "","","","",susuostring,ye+"");

        return view;
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Responses for any other request code are ignored.
        if (requestCode == 41){
            VenueList venueList= (VenueList) object;
            // When isResult is false, list, ye and shuaxin stay as they are and only the
            // pull-to-refresh is finished.
            if (venueList.isResult()){
                // For example, with 10 items held and a filter just chosen, a 4-item response
                // clears the 10 and leaves 4; without the flag the 4 would be appended.
                if (shuaxin){
                    shuaxin=false;
                    list.clear();
                }
                if (venueList.getData().getData().size()>0){
                    List< VenueList.DataBeanX.DataBean> l=venueList.getData().getData();
                    for (int i = 0; i <l.size() ; i++) {
                        list.add(l.get(i));
                    }
                    basereVenueListAdapter.notifyDataSetChanged();
                    List<VenueList.DataBeanX.LinksBean> linksBeans= venueList.getData().getLinks();
                    // ye becomes the index of the last link marked active; with the active link at
                    // index 2, ye is 2 and the link at index 3 is checked below.
                    for (int i = 0; i <linksBeans.size() ; i++) {
                        if (linksBeans.get(i).isActive()){
                            ye=i;
                        }
                    }


                    // A non-null url on the link after the active one keeps load-more enabled; a
                    // null url finishes it with no more pages.
                    if (linksBeans.get(ye+1).getUrl()!=null){
                        refresh_layout.finishLoadMore(true,true);
                    }else {
                        refresh_layout.finishLoadMore(true,false);
                    }

                    rv_chang.setVisibility(View.VISIBLE);
                    ll_kong.setVisibility(View.GONE);

                }else{
                    // An empty page ends load-more; the empty view replaces the list only when
                    // no earlier pages are held in list.
                    refresh_layout.finishLoadMore(true,false);
                    if (list.isEmpty()){
                        ll_kong.setVisibility(View.VISIBLE);
                        rv_chang.setVisibility(View.GONE);
                        Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
                        tv_tishi.setText("暂无数据");
                    }
                }
            }
            // The flag is set to true right before setFinishRefresh, so every handled response
            // ends the refresh indicator.
            isuser_venue_list=true;
            setFinishRefresh();
        }
    }


    @Override
    public void onFailed(int requestCode, Throwable a) {
        MyToast.shoCuoWuToast();
        // The flag is kept, so after a failed filter or search the next response still replaces the current items.
        refresh_layout.finishRefresh(true);
        // Load-more is reported as failed but kept available; ye is unchanged, so the next
        // load-more asks for the same page again.
        refresh_layout.finishLoadMore(false,true);
    }

    @Override
    public void onAttach(Context context) {
        // Functions are added on attach and removed on destroy, so messages sent by name reach
        // this fragment only in between.
        super.onAttach(context);
        //增加方法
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
     * Filter message: stores the four filter values, keeps the current search text and restarts
     * from page 1.
     */
    private FunctionWithParamNoResult<YunDong> updateContentFunction = new FunctionWithParamNoResult<YunDong>(INTERFACE_UPDATE_VENUE) {
        @Override
        public void function(YunDong dong) {
            shuaxin=true;
            ye=1;
            cost=dong.getCost();
            number=dong.getNumber();
            coupon=dong.getCoupon();
            sport_id=dong.getSport_id();

            mPresenter.bind(ChangGuanFragment.this, new TestModel());
            mPresenter.getData(41, token, cost,number,coupon,sport_id,susuostring,ye+"");
        }
    };

    /**
     * Search message: clears all four filter values and restarts from page 1 with the new text.
     */
    private FunctionWithParamNoResult<String> updateContentFunction1 = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_SOSUO) {
        @Override
        public void function(String dong) {
            ye=1;
            shuaxin=true;
            cost="";
            number="";
            coupon="";
            sport_id="";
            susuostring=dong;
            mPresenter.bind(ChangGuanFragment.this, new TestModel());
            mPresenter.getData(41, token, "","","","",dong,ye+"");
        }
    };

    /**
     * Pull-to-refresh hands off to the function registered as ZhuYeActivity with argument 1
     * instead of querying the venue list here.
     */
    private void setOnRefreshListener() {
        FunctionManager.getInstance().invokeFunction("ZhuYeActivity",1);
    }

    private boolean isuser_venue_list=true;
    private void setFinishRefresh(){
        if (isuser_venue_list){
            refresh_layout.finishRefresh(true);
        }
    }

    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        HeaderView headerView = new HeaderView(context);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setFooterView(new FooterView(getContext()));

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
                int page=shuaxin ? 1 : ye+1;
                Log.e("22222222222","setRefreshLayout  "+page);
                mPresenter.bind(ChangGuanFragment.this, new TestModel());
                mPresenter.getData(41, token, cost,number,coupon,sport_id,susuostring,page+"");
            }
        });
    }
}
