/*
 * Shows an activity list loaded page by page with request 88, appending each page when the user
 * scrolls to the bottom. The jiazai flag gates requests: it is cleared before each request and set
 * again only when the answer's links show another page, or when a request fails, so a burst of
 * scroll events sends one request. A search callback, registered with FunctionManager from
 * onAttach until onDestroy, empties the list and restarts at page 1 with the new text. leiXing,
 * zhuang and souSuo are package-private and can be overridden; they supply the request type, the
 * status passed to the detail screen and the callback name.
 */
package com.selrivia.ledong.tiyu.fragment.saishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.saishi.JianShaoActivity;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SaiShiLianBiao;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.CornerTransform;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

//列表显示为活动
public class HuoDongFragment extends Fragment implements ICommonView {
    /**
     * Name that souSuo() returns by default; a search reaches this list only when it is invoked
     * under exactly this text.
     */
    public static final String INTERFACE_UPDATE_SOSUO = "活动搜索";
    private View view;
    private RecyclerView rv_saishi;
    private CommonAdapter<SaiShiLianBiao.MatchInfoBean.DataBean> commonAdapter;
    private List<SaiShiLianBiao.MatchInfoBean.DataBean> list;
    /**
     * Page of the last loaded answer, as read from its links; the next page request asks for ye +
     * 1.
     */
    private int ye=1;
    private boolean jiazai=true;//开始的时候可以加载
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    private RefreshLayout mRefreshLayout;
    private String so="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_sai_shi, container, false);
        token = Tools.getInstance().getToken(getContext());

        list = new ArrayList<>();
        mPresenter.bind(this, new TestModel());
        // Request 88 takes token, page, search text and the type ("2" here), in that order.
        jiazai=false;
        mPresenter.getData(88, token, ye+"",so,leiXing());
        rv_saishi = view.findViewById(R.id.rv_saishi);

        rv_saishi.setHasFixedSize(true);
        rv_saishi.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter<SaiShiLianBiao.MatchInfoBean.DataBean>(getActivity(), R.layout.saishi_item, list) {
            @Override
            public void convert(ViewHolder holder, final SaiShiLianBiao.MatchInfoBean.DataBean bean1) {

                View itemView = holder.getConvertView();
                ImageView img_url = itemView.findViewById(R.id.tv_url);

                TextView address = itemView.findViewById(R.id.tv_weizhi);//地点
                TextView time = itemView.findViewById(R.id.tv_shijian);//时间
                TextView title = itemView.findViewById(R.id.tv_biaoti);//标题
                CornerTransform transformation = new CornerTransform(getContext(), CornerTransform.dip2px(getContext(), 6));
                transformation.setExceptCorner(false, true, false, true);

                Glide.with(getContext())
                        .load(bean1.getPic_url())
                        .transform(transformation)
                        .into(img_url);

                address.setText(bean1.getAddress());
                time.setText(bean1.getStart_time() + "-" + bean1.getEnd_time());

                title.setText(bean1.getCompeti_title());


                // Rows are bound again each time a holder is reused, so the click listener is
                // replaced with one that refers to the current item's bean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), JianShaoActivity.class);
                        // The id is sent as a string, and every item passes the same status ("结束" here).
                        intent.putExtra("competi_id", bean1.getCompeti_id() + "");
                        intent.putExtra("zhuang", zhuang());
                        startActivity(intent);
                    }
                });
            }
        };

        rv_saishi.setAdapter(commonAdapter);
        // Every scroll event that leaves the list unable to scroll further down tries to load the
        // next page. setOnRefreshListener ignores the call while jiazai is false, so repeated
        // events at the bottom send a single request.
        rv_saishi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //判断是否滚动到底部
                if (!rv_saishi.canScrollVertically(1)) {
                    //加载下一页的数据
                    setOnRefreshListener();
                }
                rv_saishi.canScrollVertically(-1);
            }
        });
        return view;
    }
    /**
     * The callback name is read from souSuo() while this field is initialized during construction.
     * An override therefore runs before any subclass fields are set, and must return a value that
     * needs no instance state.
     */
    private FunctionWithParamNoResult<String> updateContentFunction =
            new FunctionWithParamNoResult<String>(souSuo()) {

                @Override
                public void function(String param) {
                    ye=1;
                    // The list is cleared at once, unlike the venue list, so it stays empty until
                    // the search result arrives. jiazai is cleared until then.
                    jiazai=false;
                    list.clear();
                    // The new text is kept in so and sent with every later page request until the
                    // next search replaces it.
                    so=param;
                    mPresenter.bind(HuoDongFragment.this, new TestModel());
                    mPresenter.getData(88, token, ye + "", so, leiXing());
                }
            };

    //请求88的类型、行传给详情页的状态、搜索回调的名称；赛事页（SaiShiFragment）换成自己的
    String leiXing() {
        return "2";
    }

    String zhuang() {
        return "结束";
    }

    String souSuo() {
        return INTERFACE_UPDATE_SOSUO;
    }

    /**
     * The callback is added here and removed in onDestroy, so a search reaches this fragment only
     * between those two points.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        //使用function
        FunctionManager.getInstance().addFunction(updateContentFunction);
    }

    @Override
    public void onDestroy() {
        FunctionManager.getInstance().removeFunction(updateContentFunction);

        super.onDestroy();
    }


    /**
     * Asks for page ye + 1 without changing ye, which moves only when onSuccess reads the links.
     * jiazai stays false until then, so the toast and the request happen once per page.
     */
    private void setOnRefreshListener() {

        if (jiazai){
            jiazai=false;
            MyToast.showToast("加载中");
            int next = ye + 1;
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(88, token, next+"",so,leiXing());
        }

    }

    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(this.getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setOnRefreshListener();
            }
        });
    }

    @Override
    public void onSuccess(int code, Object result) {
        // Items are only appended here; it is the search callback that empties the list
        // beforehand.
        if (code == 88) {
            Log.e("=======", "cc");
            SaiShiLianBiao saiShiLianBiao = (SaiShiLianBiao) result;
            // If the result flag is false, nothing is added and jiazai keeps the false value set
            // before the request, so scrolling fetches no further page.
            if (saiShiLianBiao.isResult()) {
                List<SaiShiLianBiao.MatchInfoBean.DataBean> data = saiShiLianBiao.getMatchInfo().getData();
                list.addAll(data);
                commonAdapter.notifyDataSetChanged();
                List<SaiShiLianBiao.MatchInfoBean.LinksBean> links = saiShiLianBiao.getMatchInfo().getLinks();
                // ye becomes the index of the last active link. For example, if index 3 is active,
                // ye = 3, and the next request asks for page 4 only if links.get(4) has a URL.
                for (int i=0;i<links.size();i++){
                    boolean b = links.get(i).isActive();
                    if (b){
                        ye=i;
                    }
                }
                // A null URL in the following link means there are no more pages, so jiazai stays
                // false and bottom scrolls stop sending requests.
                if (links.get(ye+1).getUrl()!=null){
                    jiazai=true;
                }else {
                    jiazai=false;
                }

            }
        }

    }

    @Override
    public void onFailed(int code, Throwable throwable) {
        // A failure reopens loading without touching ye, so the next scroll to the bottom retries
        // the same page; this also holds after a failed first load or a failed search.
        jiazai = true;
    }
}
