/*
 * Shows the orders for one status, with the title and status taken from the intent extras "ind"
 * and "status". Request 52 carries the token and status and is sent from setUp and again from
 * onResume, so the list reloads when the screen returns to the foreground. Each response either
 * builds a new adapter over the order data or switches to the empty-state view. The adapter can
 * call OnListener back, and a value of 0 switches the screen to that same empty state.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereDingDanlbAdapter;
import com.selrivia.ledong.tiyu.bean.OrderInfo;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

public class DingDamActivity extends BaseMvpActivity implements BasereDingDanlbAdapter.onListener {
    private RecyclerView rv_dingdan;
    private ImageView iv_kong;
    private LinearLayout ll_kong;
    private TextView tv_tishi;
    private String token;
    /**
     * Sent as the filter in request 52, and also passed to the adapter.
     */
    private String status;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(DingDamActivity.this).init();
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("ind");
        status = extras.getString("status");
        token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(this, new TestModel());
        // This request goes out before the views are looked up; its result is handled in
        // onSuccess.
        mPresenter.getData(52, token, status);
        rv_dingdan = (RecyclerView) findViewById(R.id.rv_dingdan);
        iv_kong = (ImageView) findViewById(R.id.iv_kong);
        ll_kong = (LinearLayout) findViewById(R.id.ll_kong);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ding_dam;
    }

    @Override
    public void onSuccess(int what, Object response) {
        super.onSuccess(what, response);
        switch (what) {
            case 52:
                OrderInfo orderinfo = (OrderInfo) response;
                List<OrderInfo.OrderInfoBean.DataBean> data = orderinfo.getOrderInfo().getData();

                // A non-empty list shows the RecyclerView and hides the empty-state layout; an
                // empty list does the reverse and shows the empty image and hint.
                if (data.size() > 0) {
                    // Every response builds a new adapter and layout manager, which replaces
                    // whatever the previous load showed.
                    BasereDingDanlbAdapter basereDingDanlbAdapter = new BasereDingDanlbAdapter(data, DingDamActivity.this, status);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    rv_dingdan.setLayoutManager(manager);
                    rv_dingdan.setAdapter(basereDingDanlbAdapter);
                    // Registering this activity lets the adapter report back through OnListener.
                    basereDingDanlbAdapter.setListener(DingDamActivity.this);
                    rv_dingdan.setVisibility(View.VISIBLE);
                    ll_kong.setVisibility(View.GONE);
                } else {
                    ll_kong.setVisibility(View.VISIBLE);
                    rv_dingdan.setVisibility(View.GONE);

                    Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
                    tv_tishi.setText("暂无数据");
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Throwable throwable) {
        super.onFailed(what, throwable);
        // Only the image changes on failure; the visibility of the list and of the empty-state
        // layout stays as it was.
        Glide.with(this).load(R.mipmap.ic_wuwang).into(iv_kong);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.bind(this, new TestModel());
        // Sends request 52 again each time the activity resumes, so the list reflects orders that
        // changed elsewhere.
        mPresenter.getData(52, token, status);
    }

    @Override
    public void OnListener(int pos) {
        // When the adapter reports 0, the screen shows the same empty state as an empty response.
        if (pos == 0) {
            ll_kong.setVisibility(View.VISIBLE);
            rv_dingdan.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.ic_kongshuju).into(iv_kong);
            tv_tishi.setText("暂无数据");
        }

    }
}
