/*
 * Lists entries from request 174 in the shared tiyu_item row layout. Each row shows a project name
 * and the text "申请时间：" followed by the creation time. setUp sends the request and attaches an
 * adapter over an empty list, and onSuccess appends the returned entries and refreshes it. A row's
 * tv_shenbao, relabelled "查看详情", opens ToPiaoActivity for that entry, and a failed request shows
 * the shared error toast.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.ShowList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class GongShiActivity extends BaseMvpActivity {
    private CommonAdapter commonAdapter;
    /**
     * Backing list of the adapter, appended to only by case 174.
     */
    private List<ShowList.DataBean> list;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        RecyclerView rvFuwu = findViewById(R.id.rv_tiyu);
        rvFuwu.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        String token = Tools.getInstance().getToken(GongShiActivity.this);

        mPresenter.bind(this,new TestModel());
        // Sent once from setUp, with only the token as its argument.
        mPresenter.getData(174,token);

        commonAdapter = new CommonAdapter<ShowList.DataBean>(this,R.layout.tiyu_item,list) {
            @Override
            public void convert(ViewHolder holder, ShowList.DataBean bannerInfoBean) {
                View conView = holder.getConvertView();
                TextView tvShenbao = conView.findViewById(R.id.tv_shenbao);
                TextView tvTitle = conView.findViewById(R.id.tv_title);
                TextView tvTime = conView.findViewById(R.id.tv_shijian);
                tvTitle.setText(bannerInfoBean.getProject_name());
                tvTime.setText("申请时间："+bannerInfoBean.getCreate_time());
                // The same tv_shenbao view that FuWuActivity uses to open XieYiActivity gets a new
                // label here.
                tvShenbao.setText("查看详情");
                // Rebound on every bind, so a recycled row opens the entry it now shows.
                tvShenbao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GongShiActivity.this, ToPiaoActivity.class);
                        intent.putExtra("user_event_id",""+ bannerInfoBean.getId());
                        // leixing "1" is sent for rows opened from this list, while FuWuActivity's
                        // banner sends "0"; step_num is "1" in both.
                        intent.putExtra("leixing","1");
                        intent.putExtra("title",bannerInfoBean.getProject_name());
                        intent.putExtra("step_num","1");
                        startActivity(intent);
                    }
                });
            }
        };
        rvFuwu.setAdapter(commonAdapter);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GongShiActivity.this.finish();
            }
        });
    }

    @Override
    public void onFailed(int SerialNum, Throwable e) {
        super.onFailed(SerialNum, e);
        // Shown for any failed request, after the base class has handled the failure.
        MyToast.shoCuoWuToast();
    }

    @Override
    public void onSuccess(int SerialNum, Object result) {
        super.onSuccess(SerialNum, result);
        switch (SerialNum) {
            case 174:
                ShowList getEventType = (ShowList) result;
                if (getEventType.isResult()) {
                    List<ShowList.DataBean> bannerInfoList = getEventType.getData();
                    // Appends without clearing; 174 is requested once per setUp, so the entries
                    // are not duplicated.
                    list.addAll(bannerInfoList);
                    commonAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gong_shi;
    }
}
