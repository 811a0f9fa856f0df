/*
 * Shows a paged hotel list for the hosting LianBiaoActivity and lets the user narrow it with four
 * filter bars. getList sends each request under ApiConfig.user_hotel_list, carrying the current
 * filter fields, the host's hotel_type_id and a page number. The answer comes back in onSuccess or
 * onFailed. A page-1 answer replaces the list and later pages are appended, while ye keeps the
 * page the last answer marked active so the footer's load-more can ask for the next one. Choosing
 * filters in the pop-up calls OnListenerJiuDian1, which stores them and restarts at page 1.
 */
package com.selrivia.ledong.tiyu.fragment.zhuwan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.zhuwan.LianBiaoActivity;
import com.selrivia.ledong.tiyu.adapter.BasereLianBiaoAdapter;
import com.selrivia.ledong.tiyu.bean.HotelList;
import com.selrivia.ledong.tiyu.bean.JiuDianSaiXuan;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.ApiConfig;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//酒店列表
public class ZhuanQuFragment extends Fragment implements ICommonView, View.OnClickListener, PopUpWindow.onListenerJiuDian {

    private View view;
    private RelativeLayout llJiage;
    private RelativeLayout llLeixing;
    private RelativeLayout llPingpai;
    private RelativeLayout llFangxing;
    private LinearLayout llPaixu;
    private LinearLayout llSosuo;
    private ImageView ivFanhui;
    private ImageView ivSosuo;
    private TextView tvTitle1;
    private ImageView ivTitle1;
    private TextView tvTitle2;
    private ImageView ivTitle2;
    private TextView tvTitle3;
    private ImageView ivTitle3;
    private TextView tvTitle4;
    private ImageView ivTitle4;
    private RefreshLayout refresh_layout;
    /**
     * Page number taken from the active pagination link of the last successful response; load-more
     * requests ye + 1.
     */
    private int ye = 1;
    private CommonPresenter mPresenter = new CommonPresenter();
    private int post;
    private List<HotelList.HotelInfoBean.DataBean> list;
    private BasereLianBiaoAdapter baserecyundongAdapter;
    private String token;
    /**
     * min and max are sent as strings with every request; OnListenerJiuDian1 overwrites them with
     * the first two values the pop-up returns.
     */
    private int min = 0;
    private int max = 2000;
    /**
     * Empty strings until a filter is chosen; afterwards they hold the ids of the pop-up's three
     * selections as strings.
     */
    private String hotel_form_id = "", brand_id = "", room_type_id = "";

    public static ZhuanQuFragment newInstance(int post) {

        Bundle args = new Bundle();
        args.putInt("post", post);
        ZhuanQuFragment pageFragment = new ZhuanQuFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment came from newInstance: get returns an Object that is unboxed, so a
        // missing "post" key throws a NullPointerException.
        post = (int) getArguments().get("post");
        view = inflater.inflate(R.layout.fragment_zhuan_qu, container, false);
        list = new ArrayList<>();
        RecyclerView rvChang = view.findViewById(R.id.rv_chang);
        // The adapter keeps the same list instance that onSuccess clears and fills, so
        // notifyDataSetChanged shows new data without a new adapter. Its start and end times come
        // from the host activity's intent extras.
        baserecyundongAdapter = new BasereLianBiaoAdapter(list, getActivity(), getActivity().getIntent().getStringExtra("startTime"), getActivity().getIntent().getStringExtra("endTime"));
        rvChang.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChang.setAdapter(baserecyundongAdapter);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // The string is the key under which a saved last-refresh time is looked up.
        setRefreshLayout(refresh_layout, getActivity(), "LianBiaoActivity");
        token = Tools.getInstance().getToken(getActivity());

        llJiage = view.findViewById(R.id.ll_jiage);
        llLeixing = view.findViewById(R.id.ll_leixing);
        llPingpai = view.findViewById(R.id.ll_pingpai);
        llFangxing = view.findViewById(R.id.ll_fangxing);
        llJiage.setOnClickListener(this);
        llLeixing.setOnClickListener(this);
        llPingpai.setOnClickListener(this);
        llFangxing.setOnClickListener(this);
        llSosuo = view.findViewById(R.id.ll_sosuo);
        ivFanhui = view.findViewById(R.id.iv_fanhui);
        ivSosuo = view.findViewById(R.id.iv_sosuo);
        tvTitle1 = view.findViewById(R.id.tv_title1);
        ivTitle1 = view.findViewById(R.id.iv_title1);
        tvTitle2 = view.findViewById(R.id.tv_title2);
        ivTitle2 = view.findViewById(R.id.iv_title2);
        tvTitle3 = view.findViewById(R.id.tv_title3);
        ivTitle3 = view.findViewById(R.id.iv_title3);
        tvTitle4 = view.findViewById(R.id.tv_title4);
        ivTitle4 = view.findViewById(R.id.iv_title4);
        // Loads the first page as soon as the view exists.
        getList(1);
        return view;
    }

    // 酒店列表（96）：列表页的类型，当前的筛选和页码
    private void getList(int page) {
        // Rebinds the presenter on every call, each time with a new TestModel.
        mPresenter.bind(this, new TestModel());
        // The cast requires the host activity to be LianBiaoActivity. The empty string fills one
        // argument slot; min, max and page are turned into strings.
        mPresenter.getData(ApiConfig.user_hotel_list, token, brand_id, room_type_id, hotel_form_id, ((LianBiaoActivity) getActivity()).hotel_type_id, "", min + "", max + "", page + "");
    }

    private void setRefreshLayout(RefreshLayout refresh_layout, final Context context, String activity) {
        HeaderView headerView = new HeaderView(context);
        //设置是否允许下拉刷新
        refresh_layout.setRefreshEnable(false);
        //设置上拉加载
        refresh_layout.setFooterView(new FooterView(context));
        // A stored time of 0, the default when nothing is saved, leaves the header without a
        // refresh time.
        Long time = (Long) SharedPreferencesHelper.get(context, activity, 0L);
        if (time > 0) {
            headerView.setRefreshTime(new Date(time));
        }
        refresh_layout.setHeaderView(headerView);
        //设置上拉加载更多监听
        refresh_layout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the one last reported active; with ye at 2 the request
                // is for page 3.
                int page = ye;
                getList(page + 1);
            }
        });
    }


    @Override
    public void onSuccess(int mothodId, Object object) {
        switch (mothodId) {
            case ApiConfig.user_hotel_list:
                HotelList mddList = (HotelList) object;
                if (mddList.isResult()) {
                    List<HotelList.HotelInfoBean.DataBean> data = mddList.getHotelInfo().getData();
                    // Only a page-1 answer clears the list, so first loads and filter changes
                    // replace the results while later pages append.
                    if (mddList.getHotelInfo().getCurrent_page() == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    baserecyundongAdapter.notifyDataSetChanged();
                    int indexb = 0;
                    List<HotelList.HotelInfoBean.LinksBean> linksBeans = mddList.getHotelInfo().getLinks();
                    // If several entries are active the last one wins; if none is, ye is unchanged
                    // and indexb stays 0.
                    for (int i = 0; i < linksBeans.size(); i++) {
                        HotelList.HotelInfoBean.LinksBean linksBean = linksBeans.get(i);
                        if (linksBean.isActive()) {
                            ye = Integer.parseInt(linksBean.getLabel());
                            indexb = i;
                        }
                    }
                    // Expects the active entry to have a numeric label and to be followed by
                    // another entry. With links [prev, 1, 2, next] and 2 active, indexb is 2 and
                    // entry 3's URL decides the second flag: non-null passes true, null passes
                    // false.
                    if (linksBeans.get(indexb + 1).getUrl() != null) {
                        refresh_layout.finishLoadMore(true, true);
                    } else {
                        refresh_layout.finishLoadMore(true, false);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailed(int mothodId, Throwable e) {
        switch (mothodId) {
            case ApiConfig.user_hotel_list:
                // The first flag is false here, unlike in onSuccess, and ye is left as it was, so
                // the next load-more asks for the same page again.
                refresh_layout.finishLoadMore(false, true);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // a tells the pop-up which filter bar was tapped: 1 to 4 for the four bars given this
        // listener in onCreateView.
        int a = 0;
        switch (view.getId()) {
            case R.id.ll_jiage:
                a = 1;
                break;
            case R.id.ll_leixing:
                a = 2;
                break;
            case R.id.ll_pingpai:
                a = 3;
                break;
            case R.id.ll_fangxing:
                a = 4;
                break;
        }
        // min and max are 0 and 2000 until a filter is submitted.
        PopUpWindow.getInstance().dialogUIzhuwanshaixuan(getActivity(),a,post,min,max);
        // Registering this fragment routes the pop-up's submitted choice to OnListenerJiuDian1.
        PopUpWindow.getInstance().setListenerJiuDian(this);
    }

    @Override
    public void OnListenerJiuDian1(int type,int p1, JiuDianSaiXuan jiuDianSaiXuan, JiuDianSaiXuan jiuDianSaiXuan2, JiuDianSaiXuan jiuDianSaiXuan3) {
        // type and p1 are stored as the min and max bounds. All three JiuDianSaiXuan arguments
        // must be non-null, since their ids are read directly.
        min = type;
        max = p1;
        hotel_form_id = jiuDianSaiXuan.getId() + "";
        brand_id = jiuDianSaiXuan2.getId() + "";
        room_type_id = jiuDianSaiXuan3.getId() + "";
        // Restarts at page 1 so that onSuccess replaces the old list with the filtered results.
        getList(1);

    }


}
