/*
 * Shows a single notice passed in as the serializable "data" extra: its title, its round avatar,
 * and a one-item list drawn with the tongzhi_item layout. During setUp it also sends request 34
 * with the token and the notice id, and onSuccess only logs the returned message.
 */
package com.selrivia.ledong.tiyu.activity.shequ;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereXiaoXiItemAdapter;
import com.selrivia.ledong.tiyu.bean.AlreadyRead;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerNewsList;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class TongZhiActivity extends BaseMvpActivity implements View.OnClickListener {
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        // The extra is required: data is dereferenced below for its title, head and id.
        WorkerNewsList.NewsInfoBean.DataBean data = (WorkerNewsList.NewsInfoBean.DataBean) getIntent().getSerializableExtra("data");
        ImmersionBar.with(this).init();
        // Wrapping the one notice in a list lets the list adapter render it in the tongzhi_item
        // layout.
        List<WorkerNewsList.NewsInfoBean.DataBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(data);
        RecyclerView rvTongzhi = findViewById(R.id.rv_tongzhi);
        rvTongzhi.setAdapter(new BasereXiaoXiItemAdapter(dataBeanList,TongZhiActivity.this,   R.layout.tongzhi_item));
        rvTongzhi.setLayoutManager(new LinearLayoutManager(this));
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivToxiang = findViewById(R.id.iv_toxiang);

        tvTitle.setText(data.getTitle());
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        Tools.getInstance().YuanTu(this,ivToxiang,data.getHead());
        mPresenter.bind(this,new TestModel());
        String token = Tools.getInstance().getToken(getApplicationContext());
        // Concatenating with "" sends the numeric id as text.
        mPresenter.getData(34, token,""+data.getId());
    }

    @Override
    public void onSuccess(int SerialNum, Object result) {
        super.onSuccess(SerialNum, result);
        // Other serial numbers are ignored; the response to 34 is only written to the error log
        // under the tag "++++++".
        if (SerialNum==34){
            Log.e("++++++",((AlreadyRead) result).getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        switch (view.getId()){
            case R.id.ll_fanhui:
                finish();
                break;
            default: break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tong_zhi;
    }
}
