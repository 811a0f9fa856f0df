package com.selrivia.ledong.tiyu.fragment.saishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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

//列表显示为赛事（与活动页相同，请求88的类型为"1"）
public class SaiShiFragment extends Fragment implements ICommonView {
    /**
     * CanSaiActivity 在第一页搜索时调用的名称
     */
    public static final String INTERFACE_UPDATE_SOSUO = "赛事搜索";
    private View view;
    private RecyclerView rv_saishi;
    private CommonAdapter<SaiShiLianBiao.MatchInfoBean.DataBean> commonAdapter;
    private List<SaiShiLianBiao.MatchInfoBean.DataBean> list;
    private int ye = 1;
    private boolean jiazai = true;//开始的时候可以加载
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    private String so = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_sai_shi, container, false);
        token = Tools.getInstance().getToken(getContext());

        list = new ArrayList<>();
        mPresenter.bind(this, new TestModel());
        // 88：token、页码、搜索文字、类型"1"（赛事）
        mPresenter.getData(88, token, ye + "", so, "1");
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

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), JianShaoActivity.class);
                        // 赛事传"开始"：详情页按报名时间判断能否报名
                        intent.putExtra("competi_id", bean1.getCompeti_id() + "");
                        intent.putExtra("zhuang", "开始");
                        startActivity(intent);
                    }
                });
            }
        };

        rv_saishi.setAdapter(commonAdapter);
        rv_saishi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否滚动到底部
                if (!rv_saishi.canScrollVertically(1)) {
                    //加载下一页的数据
                    setOnRefreshListener();
                }
            }
        });
        return view;
    }

    private FunctionWithParamNoResult<String> updateContentFunction =
            new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_SOSUO) {

                @Override
                public void function(String param) {
                    ye = 1;
                    list.clear();
                    so = param;
                    mPresenter.bind(SaiShiFragment.this, new TestModel());
                    mPresenter.getData(88, token, ye + "", so, "1");
                }
            };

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

    private void setOnRefreshListener() {
        if (jiazai) {
            jiazai = false;
            MyToast.showToast("加载中");
            int next = ye + 1;
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(88, token, next + "", so, "1");
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        if (code == 88) {
            SaiShiLianBiao saiShiLianBiao = (SaiShiLianBiao) result;
            if (saiShiLianBiao.isResult()) {
                List<SaiShiLianBiao.MatchInfoBean.DataBean> data = saiShiLianBiao.getMatchInfo().getData();
                list.addAll(data);
                commonAdapter.notifyDataSetChanged();
                List<SaiShiLianBiao.MatchInfoBean.LinksBean> links = saiShiLianBiao.getMatchInfo().getLinks();
                // 分页链接里激活的那一项的下标就是当前页
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i).isActive()) {
                        ye = i;
                    }
                }
                // 当前页后面的链接地址为空说明是最后一页
                jiazai = links.get(ye + 1).getUrl() != null;
            }
        }
    }

    @Override
    public void onFailed(int code, Throwable throwable) {
        jiazai = true;
    }
}
