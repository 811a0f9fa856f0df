/*
 * Shows the record list for the logged-in user. setUp sends request 27 with the stored token.
 * onSuccess turns the returned record's data list into a BasereCanYingLiShiAdapter and attaches it
 * with a vertical LinearLayoutManager.
 */
package com.selrivia.ledong.tiyu.activity.gongzuorenyuan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereCanYingLiShiAdapter;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerEatRecord;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

public class JiuCanJiLuActivity extends BaseMvpActivity {
    private RecyclerView rv_jcjl;

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        // The token is kept in a field so the request below can send it.
        token = Tools.getInstance().getToken(getApplicationContext());
        rv_jcjl = findViewById(R.id.rv_jcjl);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(27, token);
    }

    private String token;

    @Override
    public void onSuccess(int i, Object status) {
        // Only code 27 is handled, and other codes are ignored.
        if (i == 27) {
            WorkerEatRecord record = (WorkerEatRecord) status;
            WorkerEatRecord.EatRecordInfoBean eatRecordInfo =
                    record.getEatRecordInfo();
            List<WorkerEatRecord.EatRecordInfoBean.DataBean> data =
                    eatRecordInfo.getData();
            // Each response builds a new adapter and layout manager and attaches them, replacing
            // the existing ones rather than updating them.
            BasereCanYingLiShiAdapter adapter = new BasereCanYingLiShiAdapter(data,this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv_jcjl.setLayoutManager(manager);
            rv_jcjl.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiu_can_ji_lu;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }
}
