/*
 * Shows a paged list of AidList entries ordered "desc", fetched through the presenter under
 * request code 194. setUp wires the views, binds the presenter to a TestModel and requests the
 * page held in ye. onSuccess merges each reply into the list shared with the adapter and tells the
 * refresh layout whether more pages remain. The load-more listener asks for the page after ye, and
 * ye advances only when a reply for a later page is merged.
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
import com.selrivia.ledong.tiyu.adapter.BasereJiJIuAdapter;
import com.selrivia.ledong.tiyu.bean.AidList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class JiJiuPaiHangActivity extends BaseMvpActivity {

    private RefreshLayout mRefreshLayout;
    /**
     * Handed to the adapter at construction and never reassigned; it is cleared and refilled in
     * place, then the adapter is notified.
     */
    private List<AidList.DataBean.ListBean> list;
    private BasereJiJIuAdapter commonAdapter;
    private LinearLayout ll_benren;
    private TextView tv_name;
    private TextView tv_shuzhi;
    private TextView tv_daka;
    private String token;
    /**
     * Last page merged, starting at 1; onLoadMore requests ye + 1, so a reply with no rows leaves
     * ye unchanged and the next pull asks for the same page again.
     */
    private int ye = 1;
    /**
     * Set once the first load-more starts; after that an empty reply keeps the rows already shown
     * instead of clearing them.
     */
    private boolean loadingMore;
    private ImageView tv_url;
    private TextView tv_title;

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        rv_fuwu.setHasFixedSize(true);
        rv_fuwu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });

        list = new ArrayList<>();
        commonAdapter = new BasereJiJIuAdapter(list, this);
        rv_fuwu.setAdapter(commonAdapter);

        //刷新
        mRefreshLayout = findViewById(R.id.refresh_layout);
        setRefreshLayout();
        mPresenter.bind(JiJiuPaiHangActivity.this, new TestModel());
        // First request for page ye, which is 1 here, sent as a string; load-more uses the same
        // arguments apart from the page.
        mPresenter.getData(194, token, "", "desc", "", ye + "");
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            case 194:
                AidList aidList = (AidList) data;
                if (aidList.isResult()) {

                    List<AidList.DataBean.ListBean> list1 = aidList.getData().getList();
                    // An empty or null page shows a toast, empties the shown list on the first load
                    // and ends loading with no further data.
                    if (list1 == null || list1.size() == 0) {
                        MyToast.showToast("暂无数据");
                        if (!loadingMore) {
                            list.clear();
                            commonAdapter.notifyDataSetChanged();
                        }
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                    if (list1 != null && list1.size() > 0) {
                        AidList.DataBean.TotalBean total = aidList.getData().getTotal();
                        // A reply for page "1" replaces the list, and a later page is appended and
                        // advances ye, e.g. ye 1 with a reply for page 2 gives ye 2. The check is
                        // a string comparison, so current_page must be exactly "1".
                        if (total.getCurrent_page().equals("1")) {
                            list.clear();
                        } else {
                            ye++;
                        }
                        list.addAll(list1);
                        commonAdapter.notifyDataSetChanged();

                        // With ye 2 and max_page 2 the layout gets false and load-more closes;
                        // with max_page 5 it gets true. A first page leaves ye at 1, so max_page 1
                        // closes it at once.
                        if (ye >= total.getMax_page()) {
                            mRefreshLayout.finishLoadMore(true, false);

                        } else {
                            mRefreshLayout.finishLoadMore(true, true);
                        }

                    }


                } else {
                    // A false result flag shows the server message and leaves the list, ye and the
                    // refresh layout as they were.
                    MyToast.showToast(aidList.getMessage());
                }
                break;

            default:
                break;
        }

    }

    private void setRefreshLayout() {
        //禁用下拉刷新功能
        mRefreshLayout.setRefreshEnable(false);
        //设置底部刷新出现的视图
        mRefreshLayout.setFooterView(new FooterView(this));
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A copy is incremented so that ye itself moves only when onSuccess merges the
                // reply.
                int ind = ye;
                ind++;
                loadingMore = true;

                Log.e("22222222222", "setRefreshLayout  " + ind);

                // Each load-more binds the presenter again to a new TestModel before requesting,
                // as setUp does.
                mPresenter.bind(JiJiuPaiHangActivity.this, new TestModel());
                mPresenter.getData(194, token, "", "desc", "", ind + "");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ji_jiu_pai_hang;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }
}
