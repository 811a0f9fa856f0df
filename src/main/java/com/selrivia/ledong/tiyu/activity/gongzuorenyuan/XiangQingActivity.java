/*
 * Shows one item's detail page and sends a booking request for it. setUp puts the title together
 * with the "quyu" extra, then sends request 25 with id, whose response fills the description and
 * the cover image. The radio group sets post to "1", "2" or "3" for its three buttons. Tapping
 * tv_yuyue sends request 26 with token, id and post. The back icon closes the screen. onSuccess
 * tells the two responses apart by code.
 */
package com.selrivia.ledong.tiyu.activity.gongzuorenyuan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerDiningSave;
import com.selrivia.ledong.tiyu.bean.WorkerDiningView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class XiangQingActivity extends BaseMvpActivity implements View.OnClickListener {
    private ImageView ivBeijing;
    private TextView tvTitle;
    private ImageView ivFanhui;
    private LinearLayout llHe2;
    private TextView tvJianshao;
    private RelativeLayout rlFankui1;
    private RadioButton rbFankui1;
    private TextView tvYuyue;
    private MyRadioGroup rg_can;
    private String token;
    /**
     * post starts as "", so a booking sent before any button is checked carries an empty string.
     */
    private String post="";
    private String id = "";
    /**
     * quyu is shown in the title and also passed on to YuDingActivity after a successful booking.
     */
    private String quyu ="";

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        quyu = intent.getStringExtra("quyu");
        id = intent.getStringExtra("id");

        ivBeijing = findViewById(R.id.iv_beijing);
        tvTitle = findViewById(R.id.tv_title);
        ivFanhui = findViewById(R.id.iv_fanhui);
        llHe2 = findViewById(R.id.ll_he2);
        tvJianshao = findViewById(R.id.tv_jianshao);
        rlFankui1 = findViewById(R.id.rl_fankui1);
        tvYuyue = findViewById(R.id.tv_yuyue);
        rg_can = findViewById(R.id.rg_can);
        tvYuyue.setOnClickListener(this);
        ivFanhui.setOnClickListener(this);
        // If "title" or "quyu" is missing, string concatenation writes "null" into the title.
        tvTitle.setText(title + "(" + quyu + ")");
        findViewById(R.id.rb_zao);
        token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(this, new TestModel());
        // The detail request is sent before the radio listener is attached. It does not depend on
        // post.
        mPresenter.getData(25, token, id);

        // Only the three known ids change post. Any other id leaves the last value in place.
        rg_can.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zao:
                        post = "1";
                        break;
                    case R.id.rb_zhong:
                        post = "2";
                        break;
                    case R.id.rb_wan:
                        post = "3";
                        break;
                }
            }
        });
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiang_qing3;
    }

    @Override
    public void onClick(View v) {
        // This one handler serves both registered views, which are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.tv_yuyue:
                // The model is bound again before the request, as setUp does, and the current post
                // value is sent.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(26, token, id, post );
                break;
        }
    }

    @Override
    public void onSuccess(int i, Object status) {
        switch (i) {
            case 26:
                WorkerDiningSave save = (WorkerDiningSave) status;
                // The returned message is shown. YuDingActivity opens with the same quyu only
                // when the result flag is true.
                String message = save.getMessage();
                MyToast.showToast(message);
                if (save.isResult()) {
                    Intent intent = new Intent(this, YuDingActivity.class);
                    intent.putExtra("quyu", quyu );
                    startActivity(intent);
                }
                break;
            // If the result flag is false, the text and image keep their layout defaults.
            case 25:
                WorkerDiningView diningView = (WorkerDiningView) status;
                if (diningView.isResult()) {
                    WorkerDiningView.DinindViewBean dinindView = diningView.getDinindView();
                    tvJianshao.setText(dinindView.getContent());
                    Glide.with(this).load(dinindView.getCover_map()).into(ivBeijing);
                }
                break;

        }
    }
}
