/*
 * Shows a paged heat ranking of instructors under a header card filled from the first entry of
 * instructorListFirst. setUp binds the views, sends request 106 for page 1 and sends request 104.
 * onSuccess fills the header and appends the ranking rows from 106, and reads paging from its
 * links so load-more can ask for the next page. tv_daka hands off to Intentbean.TiaoDaKaActivity.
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
import com.selrivia.ledong.tiyu.adapter.BasereReDuAdapter;
import com.selrivia.ledong.tiyu.bean.HeatRank;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.IntservDetails;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class ReDuActivity extends BaseMvpActivity implements View.OnClickListener {

    private RefreshLayout mRefreshLayout;
    /**
     * Holds the page the server last marked as active. Load-more requests ye + 1, and ye only
     * advances when the 106 response comes back.
     */
    private int ye = 1;
    private String token;
    private BasereReDuAdapter commonAdapter;
    /**
     * Backing list shared with BasereReDuAdapter. Page 1 replaces it and later pages are appended.
     */
    private List<HeatRank.InstructorInfoBean.DataBean> list;
    private TextView tv_daka;
    private ImageView tv_url;
    private TextView tv_title;
    /**
     * Container for the header card. It is hidden when the ranking response has no first entry.
     */
    private LinearLayout ll_benren;
    private TextView tv_shuzhi;
    private TextView tv_name;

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
        token = Tools.getInstance().getToken(getApplicationContext());
        RecyclerView rv_fuwu = (RecyclerView) findViewById(R.id.rv_fuwu);
        tv_url = (ImageView) findViewById(R.id.tv_url);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_benren = (LinearLayout) findViewById(R.id.ll_benren);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_shuzhi = (TextView) findViewById(R.id.tv_shuzhi);
        tv_daka = (TextView) findViewById(R.id.tv_daka);
        tv_daka.setOnClickListener(this);
        // The list neither scrolls on its own nor resizes itself, leaving scrolling to the
        // surrounding layout and loading to the load-more footer.
        rv_fuwu.setHasFixedSize(true);
        rv_fuwu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list = new ArrayList<>();
        commonAdapter = new BasereReDuAdapter(list, this);
        rv_fuwu.setAdapter(commonAdapter);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        setRefreshLayout();
        mPresenter.bind(this, new TestModel());
        // Requests page 1 of the ranking list.
        mPresenter.getData(106, token, ye + "");

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(104, token, "");
    }


    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 104:
                IntservDetails intservDetails = (IntservDetails) response;
                if (intservDetails.isResult()) {
                    intservDetails.getInstructor().getIs_oneself();
                }
                break;
            case 106:
                HeatRank heatRank = (HeatRank) response;
                if (heatRank.isResult()) {
                    // The header always uses the first entry only. An empty instructorListFirst
                    // hides the whole header container.
                    List<HeatRank.InstructorListFirstBean> instructorListFirst = heatRank.getInstructorListFirst();
                    if (instructorListFirst.size() > 0) {
                        HeatRank.InstructorListFirstBean bean = instructorListFirst.get(0);
                        MyGlide.getInstance().setZhidingYuanJiao(getApplicationContext(), false, true, false, true, 4, bean.getImage(), tv_url);
                        // Builds the rank text, for example heat_rank 3 becomes "第3名".
                        tv_title.setText("第" + bean.getHeat_rank() + "名");
                        tv_name.setText("姓名：" + bean.getName());
                        tv_shuzhi.setText(bean.getClocks_num() + "");
                    } else {
                        ll_benren.setVisibility(View.GONE);
                    }

                    List<HeatRank.InstructorInfoBean.DataBean> data = heatRank.getInstructorInfo().getData();
                    if (data.size() > 0) {
                        // Rows are replaced only when the server reports current page 1, so a
                        // load-more response appends below the earlier rows.
                        if (heatRank.getInstructorInfo().getCurrent_page() == 1) {
                            list.clear();
                        }
                        list.addAll(data);
                        commonAdapter.notifyDataSetChanged();

                        // the active link holds the current page; the link after it points to the next page, if any
                        List<HeatRank.InstructorInfoBean.LinksBean> links = heatRank.getInstructorInfo().getLinks();
                        // Example: with labels «, 1, 2, 3, » and "2" active, ye becomes 2 and ii
                        // becomes 2. Link 3 has a URL, so finishLoadMore gets true as its second
                        // argument.
                        int ii = 0;
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye = Integer.parseInt(links.get(i).getLabel());
                                ii = i;
                            }
                        }
                        if (links.get(ii + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }
                    } else {
                        // An empty page keeps the rows already shown and passes false as the
                        // second argument of finishLoadMore.
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                }
                break;
        }
    }

    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Asks for the page after ye. Pull-to-refresh is disabled just above, so this
                // footer is the only way to load more.
                int i = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + i);
                mPresenter.bind(ReDuActivity.this, new TestModel());
                mPresenter.getData(106, token, i + "");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_du;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_daka:
                // The tv_daka tap is handed to Intentbean, which starts the next screen from this
                // activity.
                Intentbean.getInstance().TiaoDaKaActivity(this);
                break;
        }
    }
}
