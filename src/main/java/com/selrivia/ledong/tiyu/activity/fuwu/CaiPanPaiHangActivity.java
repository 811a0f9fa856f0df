/*
 * Shows a ranking list fetched with request code 118, plus a card with the current user's own
 * rank, and loads further pages through the footer. reffer_type comes from the launching intent
 * and goes to the adapter and to every request; a value of "1" also changes the heading. onSuccess
 * fills or hides the personal card, then clears or appends rows by page number and sets ye from
 * the active page link; load-more always asks for ye + 1.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereCaiPanPaiHangAdapter;
import com.selrivia.ledong.tiyu.bean.ClockRank;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaiPanPaiHangActivity extends BaseMvpActivity {
    private BasereCaiPanPaiHangAdapter commonAdapter;
    private List<ClockRank.ClockRankBean.DataBean> list;
    private RefreshLayout mRefreshLayout;
    /**
     * Last page confirmed by onSuccess; load-more requests the page after it without changing it.
     */
    private int ye = 1;
    private String token;
    private ImageView tv_url;
    private TextView tv_title;
    private LinearLayout ll_benren;
    private TextView tv_name;
    private TextView tv_shuzhi;
    private TextView tv_daka;
    /**
     * Read from the intent extra "reffer_type"; setUp calls equals on it with no null check, so
     * the launching intent must carry it.
     */
    private String reffer_type;
    private CommonAdapter commonAdapter1;
    private TextView tv_paihang;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {

        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        token = Tools.getInstance().getToken(getApplicationContext());

        RecyclerView rv_fuwu = findViewById(R.id.rv_fuwu);
        tv_url = findViewById(R.id.tv_url);
        tv_title = findViewById(R.id.tv_title);
        ll_benren = findViewById(R.id.ll_benren);
        tv_name = findViewById(R.id.tv_name);
        tv_shuzhi = findViewById(R.id.tv_shuzhi);
        tv_daka = findViewById(R.id.tv_daka);
        tv_paihang = findViewById(R.id.tv_paihang);
        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip a
        // full relayout when rows are added.
        rv_fuwu.setHasFixedSize(true);
        rv_fuwu.setLayoutManager(new LinearLayoutManager(this) {//禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list = new ArrayList<>();
        reffer_type = getIntent().getStringExtra("reffer_type");
        // The adapter shares list and also gets reffer_type, so both the rows and the request
        // filter follow the same value.
        commonAdapter = new BasereCaiPanPaiHangAdapter(list, this, reffer_type);
        rv_fuwu.setAdapter(commonAdapter);

        //获取refreshLayout对象
        mRefreshLayout = findViewById(R.id.refresh_layout);
        //设置刷新控件
        setRefreshLayout();

        if(reffer_type.equals("1")){
            tv_paihang.setText("教练排行");
        }
        mPresenter.bind(this, new TestModel());
        // Request code 118 is what onSuccess matches; the page is sent as text before reffer_type.
        mPresenter.getData(118, token, ye + "", reffer_type);
    }

    //刷新控件配置
    private void setRefreshLayout() {
        //是否支持下拉刷新,false是不能刷新,true是可以刷新
        mRefreshLayout.setRefreshEnable(false);
        //设置底部的布局
        mRefreshLayout.setFooterView(new FooterView(this));
        //设置刷新监听事件
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Builds the next page number as ye + 1 without storing it; ye only advances when
                // the response's active link is read.
                int ye1 = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + ye1);
                mPresenter.bind(CaiPanPaiHangActivity.this, new TestModel());
                mPresenter.getData(118, token, ye1 + "", reffer_type);
            }
        });
    }

    @Override
    public void onSuccess(int mRequestCode, Object mBean) {


        //调取接口，然后return到这里，相当于回调

        if (mRequestCode == 118) {
            ClockRank mResponse = (ClockRank) mBean;
            if (mResponse.isResult()) {

                // Only the first entry fills the personal card; an empty list hides ll_benren, and
                // nothing in this class shows it again later.
                List<ClockRank.ClockRankMyselfBean> clockRankMyself = mResponse.getClockRankMyself();
                if (clockRankMyself.size() > 0) {
                    ClockRank.ClockRankMyselfBean clockRankMyselfBean = clockRankMyself.get(0);
                    MyGlide.getInstance().setZhidingYuanJiao(getApplicationContext(), false, true, false, true, 4, clockRankMyselfBean.getPhoto(), tv_url);
                    // The rank is framed by the heading text, e.g. ranking_num 5 shows as "第5名".
                    tv_title.setText("第"+clockRankMyselfBean.getRanking_num()+"名");
                    tv_name.setText("姓名："+clockRankMyselfBean.getName());
                    tv_shuzhi.setText(""+clockRankMyselfBean.getClock_num());

                } else {
                    ll_benren.setVisibility(View.GONE);
                }


                List<ClockRank.ClockRankBean.DataBean> data = mResponse.getClockRank().getData();
                if (data.size() > 0) {
                    // Page 1 replaces the shown rows; any later page is appended below them.
                    if (mResponse.getClockRank().getCurrent_page() == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    commonAdapter.notifyDataSetChanged();

                    // As in the repair list, the active link's label becomes ye and its position
                    // becomes index; the next link's url then decides whether more pages remain.
                    List<ClockRank.ClockRankBean.LinksBean> links = mResponse.getClockRank().getLinks();
                    int index = 0;
                    for (int i = 0; i < links.size(); i++) {
                        if (links.get(i).isActive()) {
                            ye = Integer.parseInt(links.get(i).getLabel());
                            index = i;
                        }
                    }
                    //是否加载完成，成功了就要写true  是否成功
                    if (links.get(index + 1).getUrl() != null) {
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                } else {
                    // An empty page ends load-more while keeping the rows already shown.
                    mRefreshLayout.finishLoadMore(true, false);
                }
            } else {
                // A false result marks the load as failed but keeps load-more on, so the user can
                // ask for the same page again.
                mRefreshLayout.finishLoadMore(false, true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cai_pan_pai_hang;
    }
}
