/*
 * Shows the review result of a competition entry whose details arrive as Intent extras, then
 * fetches that entry's details with request 169 to offer post-match material buttons. setUp styles
 * the status text and icon from the status extra, binds the presenter and fires the request;
 * onSuccess may relabel tv1 and caches end_status and proposal1. Both buttons dispatch on their
 * current label text, so whichever of setUp or onSuccess set a label last decides what a click
 * opens.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.GetDetailsById;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class ShenHeActivity extends BaseMvpActivity {
    private String title;
    private String status;
    private String proposal;
    private String id;
    private RelativeLayout rlZhangtai;
    private TextView tvShenhe;
    private ImageView iv_shenhe;
    private TextView tvYuanyin;
    private LinearLayout llFanhui;
    private TextView tvTitle;
    private TextView tv1;
    private TextView tv2;
    /**
     * Filled only from a successful request 169 response, as text, and forwarded to SaiHoActivity
     * by both post-match branches of the tv1 handler.
     */
    private String end_status;
    private String proposal1;
    /**
     * Passed on unchanged to ShangChuanActivity and SaiHoActivity.
     */
    private String event_type_id;
    @Override
    public ICommonModel setModel() {
        return  new TestModel();
    }
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        rlZhangtai = (RelativeLayout) findViewById(R.id.rl_zhangtai);
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvShenhe = (TextView) findViewById(R.id.tv_shenhe);
        tvYuanyin = (TextView) findViewById(R.id.tv_yuanyin);
        iv_shenhe = (ImageView) findViewById(R.id.iv_shenhe);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShenHeActivity.this.finish();
            }
        });
        // All extras are read as strings; status must be present because it is dereferenced with
        // equals right below.
        title = getIntent().getStringExtra("title");//竞赛名称
        status = getIntent().getStringExtra("status");//审核状态
        proposal = getIntent().getStringExtra("proposal");//审核意见
        id = getIntent().getStringExtra("id");//参赛项目Id
        event_type_id = getIntent().getStringExtra("event_type_id");//赛事类型Id

        tvTitle.setText(title);
        // Status codes: "1" approved, "2" under review, "3" rejected; any other value leaves the
        // layout's default text, icon and button labels.
        if (status.equals("1")) {//审核成功
            tvShenhe.setText("恭喜你，申请成功，请尽快完成线下合同补充");
            tvShenhe.setTextColor(Color.parseColor("#0F7DFF"));
            iv_shenhe.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shenhechenggong));
        } else if (status.equals("2")) {//审核中
            tvShenhe.setText("提交成功，审核中，请耐心等待…");
            tvShenhe.setTextColor(Color.parseColor("#0028DC"));
            iv_shenhe.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shenhezhong));
        } else if (status.equals("3")) {//审核失败
            tvShenhe.setText("审核失败，不要灰心，调整之后重新审核。");
            tvShenhe.setTextColor(Color.parseColor("#E10000"));
            // Only the rejected branch reveals the reason view, appending the server's proposal
            // after a fixed heading, and relabels both buttons so the click handlers below route
            // to re-submit or close.
            tvYuanyin.setVisibility(View.VISIBLE);
            tvYuanyin.setText("经后台人工审核，暂不符合审核通过条件具体如下：\n" + proposal);
            iv_shenhe.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shenheshibai));
            tv1.setText("申请更新");//申请更新
            tv2.setText("不了,我在想想");//不了、我再想想
        }

        String token = Tools.getInstance().getToken(ShenHeActivity.this);
        mPresenter.bind(ShenHeActivity.this, new TestModel());
        // The entry id is sent with step "0"; the reply arrives later in onSuccess or onFailed, so
        // nothing after this line can rely on end_status or proposal1.
        mPresenter.getData(169,token,id,"0");//参赛项目详情

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "查看详情" opens ToPiaoActivity with leixing "0", which there keeps the vote button
                // hidden since it only appears for "1".
                if (tv2.getText().toString().equals("查看详情")){
                    Intent intent = new Intent(ShenHeActivity.this, ToPiaoActivity.class);
                            intent.putExtra("user_event_id", id);
                            intent.putExtra("leixing", "0");
                            intent.putExtra("title", title);
                            intent.putExtra("step_num", "0");
                            startActivity(intent);
                } else if (tv2.getText().toString().equals("不了,我在想想")) {//不了、我再想想
                    finish();
                }
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label can come from the rejected branch in setUp or be overwritten later by
                // onSuccess, so the same button can mean update, submit or modify.
                if (tv1.getText().toString().equals("返  回")) {
                    finish();
                } else if (tv1.getText().toString().equals("申请更新")) {//申请更新
                    Intent intent = new Intent(ShenHeActivity.this, ShangChuanActivity.class);
                    intent.putExtra("event_type_id", event_type_id);
                    intent.putExtra("user_event_id", id);
                    intent.putExtra("title", title);
                    intent.putExtra("leixing", "更新");
                    startActivity(intent);
                } else if (tv1.getText().toString().equals("赛后材料提交")) {//赛后材料提交
                    // Submit and modify differ only in that submit also sends leixing "11"; "" +
                    // id turns a null id into the text "null".
                    Intent intent = new Intent(ShenHeActivity.this, SaiHoActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("event_type_id", event_type_id);
                    intent.putExtra("end_status", end_status);
                    intent.putExtra("proposal", proposal1);
                    intent.putExtra("user_event_id", "" + id);
                    intent.putExtra("leixing", "11");
                    startActivity(intent);
                } else if (tv1.getText().toString().equals("赛后材料修改")) {//赛后材料修改
                    Intent intent = new Intent(ShenHeActivity.this, SaiHoActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("event_type_id", event_type_id);
                    intent.putExtra("user_event_id", id);
                    intent.putExtra("end_status", end_status);
                    intent.putExtra("proposal", proposal1);
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void onFailed(int requestCode, Throwable t) {
        super.onFailed(requestCode, t);
        // Every failed request shows the same generic error toast, whatever its requestCode.
        MyToast.shoCuoWuToast();
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        if (requestCode == 169) {//参赛项目详情
            GetDetailsById tips = (GetDetailsById) data;
            if (tips.isResult()) {
                // Only approved or rejected entries get post-match labels: step2_button_status 1
                // gives submit, 2 gives modify, anything else keeps the current label. For a
                // rejected entry with status 1 this replaces "申请更新", hiding the update option.
                if(status.equals("3") || status.equals("1")){
                    if (tips.getData().getUser_event().getStep2_button_status()==1){
                        tv1.setText("赛后材料提交");
                    }else if(tips.getData().getUser_event().getStep2_button_status()==2){
                        tv1.setText("赛后材料修改");
                    }
                }
                // Appending "" stores the values as text, e.g. an end status of 2 becomes "2",
                // ready to pass as string extras.
                end_status = tips.getData().getUser_event().getEnd_status()+"";
                proposal1 = tips.getData().getUser_event().getProposal()+"";
            }

        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_shen_he;
    }
}
