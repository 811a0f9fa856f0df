/*
 * Pages through rows fetched with request code 139 and lets the user pick one row to open
 * DakaActivity. setUp builds the RecyclerView over a shared list, wires the submit button and the
 * load-more footer, and then requests page 1. onSuccess, reached through BaseMvpActivity, merges
 * each page into that list and moves ye. Load-more asks for ye + 1, and ye changes only when a
 * response marks its page link active. The page counter therefore follows what the server returned
 * rather than what was requested.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereWeiXiuAdapter;
import com.selrivia.ledong.tiyu.bean.AddBaoxiuList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 器械维修
 */
public class WeiXiuActivity extends BaseMvpActivity {

    /**
     * The adapter holds the selected row position, and the code treats -1 from getSeleteids as no
     * selection.
     */
    private BasereWeiXiuAdapter basereShaiXuanAdapter;
    /**
     * This list object is shared with the adapter; onSuccess clears and fills it in place and then
     * notifies the adapter, so it must not be replaced by a new list.
     */
    private List<AddBaoxiuList.InstructorInfoBean.DataBean> list;
    private RefreshLayout mRefreshLayout;//刷新布局
    /**
     * Last page confirmed by the server; it starts at 1 and is reset in setUp before the first
     * request.
     */
    private int ye = 1;
    /**
     * Read once in setUp and reused by every load-more request.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wei_xiu;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();

        RecyclerView rvHuodong = (RecyclerView) findViewById(R.id.rv_baoxiu);
        rvHuodong.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        basereShaiXuanAdapter = new BasereWeiXiuAdapter(list, this);

        basereShaiXuanAdapter.setOnItemListener(new BasereWeiXiuAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {

                // A row tap only records the selection; leaving the screen happens through
                // tv_shenqing.
                basereShaiXuanAdapter.setDefSelect(position);

            }
        });
        rvHuodong.setAdapter(basereShaiXuanAdapter);
        ye = 1;
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        findViewById(R.id.tv_shenqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no row chosen a toast asks for a choice. Otherwise the selected row's id
                // goes out as the string region_id, with id and post both set to the same fixed
                // label.
                if (basereShaiXuanAdapter.getSeleteids() != -1) {
                    Intent intent = new Intent(WeiXiuActivity.this, DakaActivity.class);
                    intent.putExtra("id", "器械维修");
                    intent.putExtra("post", "器械维修");
                    intent.putExtra("region_id", "" + list.get(basereShaiXuanAdapter.getSeleteids()).getId());
                    startActivity(intent);
                }else {
                    MyToast.showToast("请选择");
                }
            }
        });
        setRefreshLayout();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 获取Token后请求列表
        token = Tools.getInstance().getToken(getApplicationContext());
        // The presenter is bound with a fresh TestModel before each getData call, here and in
        // onLoadMore.
        mPresenter.bind(WeiXiuActivity.this, new TestModel());
        // 139 is the code onSuccess checks to recognise this response; the page number is sent as
        // a string.
        mPresenter.getData(139, token, "1", "", "" + ye);

    }

    /**
     * 刷新控件
     */
    private void setRefreshLayout() {

        // Pull-to-refresh is off, so only load-more at the bottom fetches further pages.
        mRefreshLayout.setRefreshEnable(false);
        // 添加底部视图
        mRefreshLayout.setFooterView(new FooterView(this));
        // 设置监听器
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye is not changed here. Repeated triggers before a response ask for the same
                // page. Example: with ye = 2 the request is for "3", and ye becomes 3 only when
                // the response marks link "3" active.
                int year = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + year);
                mPresenter.bind(WeiXiuActivity.this, new TestModel());
                mPresenter.getData(139, token, "1", "", "" + year);
            }
        });
        HeaderView headerView = new HeaderView(this);
        // Last refresh time stored under "WeiXiuActivity", defaulting to 0L; only a positive value
        // is set on the header.
        Long longtime = (Long) SharedPreferencesHelper.get(this, "WeiXiuActivity", 0L);
        if (longtime > 0) {
            Date date = new Date(longtime);
            headerView.setRefreshTime(date);
        }

    }


    @Override
    public void onSuccess(int CODE, Object response) {
        super.onSuccess(CODE, response);
        // Only the code 139 response is handled here; others get just the superclass handling.
        if (CODE == 139) {
            AddBaoxiuList list1 = (AddBaoxiuList) response;

            // When isResult is false, the list and the footer are left untouched.
            if (list1.isResult()) {
                List<AddBaoxiuList.InstructorInfoBean.DataBean> data = list1.getInstructorInfo().getData();
                // With no rows on page 1 the list is cleared, so the screen shows an empty list rather
                // than the rows it had before. An empty later page keeps the rows already loaded.
                if (data.size() == 0) {
                    MyToast.showToast("暂无数据");
                    // 第一页没有数据时清空列表
                    if (list1.getInstructorInfo().getCurrent_page() == 1) {
                        list.clear();
                        basereShaiXuanAdapter.notifyDataSetChanged();
                    }
                    // The second argument is false here and true only when a next page link has a
                    // url, so it reports whether more pages remain.
                    mRefreshLayout.finishLoadMore(true, false);
                }

                if (data.size() > 0) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (list1.getInstructorInfo().getCurrent_page() == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    basereShaiXuanAdapter.notifyDataSetChanged();
                    // 当前页
                    List<AddBaoxiuList.InstructorInfoBean.LinksBean> links = list1.getInstructorInfo().getLinks();
                    // index stays 0 if no link is active. The loop keeps the last active link,
                    // whose label must parse as an int.
                    int index = 0;
                    for (int i = 0; i < links.size(); i++) {
                        if (links.get(i).isActive()) {
                            index = i;
                            ye = Integer.parseInt(links.get(i).getLabel());
                        }
                    }
                    //判断是否有下一页
                    if (links.get(index + 1).getUrl() != null) {
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                }
            }
        }

    }
}
