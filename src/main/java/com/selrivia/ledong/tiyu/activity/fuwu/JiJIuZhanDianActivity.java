/*
 * Shows a paged list of aid sites, filtered by a name from the search box, and opens a detail
 * screen for a tapped site. Three places send the same request: the first load in setUp, the
 * keyboard search action and the load-more footer. Each sends the current page ye and filter name.
 * onSuccess appends the page to list, moves ye forward only when more pages remain, and tells the
 * refresh layout whether loading may go on. list is shared with the adapter, so each change to it
 * is followed by notifyDataSetChanged.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.AidSiteList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 急救站点列表：202（/api/aid/siteList）按页加载，可按名称搜索；点一行进入站点详情
 */
public class JiJIuZhanDianActivity extends BaseMvpActivity {

    private String token;
    /**
     * Next page to request, starting at 1. It is raised only after a page arrives and more remain,
     * so a failed load asks for the same page again.
     */
    private int ye = 1; //页数
    /**
     * Filter sent with every request. It starts empty and changes only on a search.
     */
    private String name = "";
    /**
     * Backing list handed to commonAdapter. Pages are appended to it and a search clears it.
     */
    private List<AidSiteList.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<AidSiteList.DataBean.ListBean> commonAdapter;
    private RefreshLayout mRefreshLayout;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once here and reused by every request this screen sends.
        token = Tools.getInstance().getToken(getApplicationContext());

        RecyclerView rv_zhandian = (RecyclerView) findViewById(R.id.rv_zhandian);
        rv_zhandian.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<AidSiteList.DataBean.ListBean>(this, R.layout.item_ji_jiu_zhan_dian, list) {
            @Override
            public void convert(ViewHolder holder, final AidSiteList.DataBean.ListBean bean) {
                holder.setText(R.id.tv_zhandian, bean.getSite_name());
                holder.setText(R.id.tv_name, "急救员：" + bean.getName());
                ImageView iv_url = holder.itemView.findViewById(R.id.iv_url);
                MyGlide.getInstance().setYuanJiaoString(JiJIuZhanDianActivity.this, bean.getImage(), 8, iv_url);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the site name, the aid worker name and the image go as extras. No
                        // id is passed.
                        Intent intent = new Intent(JiJIuZhanDianActivity.this, JiJiuZhanDianXiangQingActivity.class);
                        intent.putExtra("zhandian", bean.getSite_name());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("image", bean.getImage());
                        startActivity(intent);
                    }
                });
            }
        };
        rv_zhandian.setAdapter(commonAdapter);

        //搜索：从第一页重新加载
        EditText et_sosuo = (EditText) findViewById(R.id.et_sosuo);
        et_sosuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search restarts paging. The filter is taken as typed, without
                    // trimming. ye goes back to 1, and the old rows are cleared at once, before
                    // the first page of results arrives.
                    name = v.getText().toString();
                    ye = 1;
                    list.clear();
                    commonAdapter.notifyDataSetChanged();
                    mPresenter.bind(JiJIuZhanDianActivity.this, new TestModel());
                    mPresenter.getData(202, token, ye + "", name);
                    return true;
                }
                return false;
            }
        });

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        // Pull-down refresh is off. The list grows only through load-more at the bottom, which
        // requests the current ye.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.bind(JiJIuZhanDianActivity.this, new TestModel());
                mPresenter.getData(202, token, ye + "", name);
            }
        });

        mPresenter.bind(this, new TestModel());
        // First load, page 1 with an empty filter. Here and at the other two call sites, bind is
        // called before getData.
        mPresenter.getData(202, token, ye + "", name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ji_jiu_zhan_dian;
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        super.onSuccess(requestCode, o);
        if (requestCode == 202) {
            AidSiteList siteList = (AidSiteList) o;
            if (siteList.isResult()) {
                list.addAll(siteList.getData().getList());
                commonAdapter.notifyDataSetChanged();
                //还有下一页时ye加一，下次上拉加载它
                boolean hasMore = ye < siteList.getData().getTotal().getMax_page();
                if (hasMore) {
                    ye++;
                }
                mRefreshLayout.finishLoadMore(true, hasMore);
            } else {
                // A false result appends nothing and keeps ye. true is passed as the second
                // argument, as when pages remain, so a later pull requests the same page again.
                mRefreshLayout.finishLoadMore(false, true);
            }
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {
        super.onFailed(requestCode, e);
        // Ends the footer's loading state the same way as a false result does, then shows the
        // generic error toast.
        mRefreshLayout.finishLoadMore(false, true);
        MyToast.shoCuoWuToast();
    }
}
