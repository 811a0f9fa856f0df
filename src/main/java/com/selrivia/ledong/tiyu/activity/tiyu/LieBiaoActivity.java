/*
 * Lists the user's declarations for one event type, taken from the "event_type_id" extra, and lets
 * the user open an entry or start a new declaration. The list is fetched with code 168 only from
 * onResume, so it loads on first display and reloads each time the page returns. onSuccess refills
 * the shared list in place and hides the ll_shenbao block once there is at least one row. It also
 * hides the declare button when the server reports is_add as 2. Row taps route as on the history
 * page, except that title and event_type_id come from this page's own extras.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.GetUserEventListByType;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页
 */
public class LieBiaoActivity extends BaseMvpActivity {

    private String token;
    /**
     * Read from the intent in setUp and reused by onResume and by every intent this page starts.
     * setUp runs before onResume, so the value is set before the first fetch.
     */
    private String event_type_id;
    private RecyclerView rv_baoxiu;
    private LinearLayout ll_shenbao;
    private TextView tv_shenbao;
    private List<GetUserEventListByType.DataBean.ListBean> list;
    private CommonAdapter commonAdapter;
    private String is_add;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        rv_baoxiu = (RecyclerView) findViewById(R.id.rv_tiyu);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_shenbao = (TextView) findViewById(R.id.tv_shenbao);
        ll_shenbao = (LinearLayout) findViewById(R.id.ll_shenbao);

        // Vertical scrolling is switched off on the layout manager, so the RecyclerView itself
        // never scrolls vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_baoxiu.setLayoutManager(manager);
        list = new ArrayList<>();

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        token = Tools.getInstance().getToken(this);

        event_type_id = getIntent().getStringExtra("event_type_id");
        // Declared final so the anonymous adapter and listeners can capture it. It becomes the
        // "title" extra for both SaiHoActivity and ShangChuanActivity.
        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);


        commonAdapter = new CommonAdapter<GetUserEventListByType.DataBean.ListBean>(this, R.layout.tiyu_item, list) {
            @Override
            public void convert(ViewHolder holder, final GetUserEventListByType.DataBean.ListBean bean) {

                View byType = holder.getConvertView();
                TextView tvShenbao = byType.findViewById(R.id.tv_shenbao);
                TextView tvShijian = byType.findViewById(R.id.tv_shijian);
                TextView tvTitle = byType.findViewById(R.id.tv_title);
                // Each row shows only the project name; the page heading comes from the intent's
                // "title".
                tvTitle.setText(bean.getProject_name());


                // Uses the same status mapping as the history list: 1 to 4 each set a label and
                // background, and any other value leaves both untouched.
                if (bean.getCurrent_status() == 1) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_lv_4);
                    tvShenbao.setText("审核成功");
                } else if (bean.getCurrent_status() == 2) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_lan_4);
                    tvShenbao.setText("审核中");
                } else if (bean.getCurrent_status() == 3) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_hong_4);
                    tvShenbao.setText("审核失败");
                } else if (bean.getCurrent_status() == 4) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_lan_4);
                    tvShenbao.setText("待提交");
                }
                tvShijian.setText("申请时间：" + bean.getCreate_time());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routing checks the label "待提交" written for status 4, not the status
                        // number itself.
                        if (tvShenbao.getText().toString().equals("待提交")) {
                            Intent intent = new Intent(LieBiaoActivity.this, SaiHoActivity.class);
                            intent.putExtra("title", title);
                            // Passes this page's event_type_id, not the row's own, so every row
                            // opened here is tied to the type the page was started with.
                            intent.putExtra("event_type_id", event_type_id);
                            intent.putExtra("end_status", bean.getEnd_status() + "");
                            intent.putExtra("user_event_id", bean.getId() + "");
                            intent.putExtra("proposal", bean.getProposal());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(LieBiaoActivity.this, ShenHeActivity.class);
                            intent.putExtra("title", bean.getProject_name());
                            intent.putExtra("status", bean.getCurrent_status() + "");
                            intent.putExtra("proposal", bean.getProposal());
                            intent.putExtra("id", bean.getId() + "");
                            intent.putExtra("event_type_id", event_type_id);
                            startActivity(intent);
                        }
                    }
                });
            }


        };
        rv_baoxiu.setAdapter(commonAdapter);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The declare button opens ShangChuanActivity for the same type and title. Any new entry
        // appears when onResume refetches on return.
        findViewById(R.id.tv_shenbao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LieBiaoActivity.this, ShangChuanActivity.class);
                intent.putExtra("event_type_id", event_type_id);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.bind(this, new TestModel());
        // This is the page's only fetch point. It runs after setUp, so token and event_type_id are
        // already set.
        mPresenter.getData(168, token, event_type_id);
    }

    @Override
    public void onSuccess(int what, Object object) {
        super.onSuccess(what, object);
        if (what == 168) {//获取事件列表
            GetUserEventListByType byType = (GetUserEventListByType) object;
            if (byType.isResult()) {
                // Clearing first makes each refetch replace the rows rather than append to them. A
                // response whose result is false leaves the previous rows and visibility as they
                // were.
                list.clear();
                List<GetUserEventListByType.DataBean.ListBean> list = byType.getData().getList();
                this.list.addAll(list);
                commonAdapter.notifyDataSetChanged();

                // Visibility is only switched one way here. With zero rows nothing changes, so the
                // layout's own visibility settings stay in effect.
                if (this.list.size() != 0) {
                    ll_shenbao.setVisibility(View.GONE);
                    rv_baoxiu.setVisibility(View.VISIBLE);
                }
                // Count may be absent, hence the null check. An is_add of 2 hides the declare
                // button, and nothing on this page shows it again afterwards.
                if (byType.getData().getCount() != null && byType.getData().getCount().getIs_add() == 2) {
                    tv_shenbao.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lie_biao;
    }
}
