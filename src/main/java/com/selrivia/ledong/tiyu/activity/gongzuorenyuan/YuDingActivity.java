/*
 * Shows a worker's booking details and QR code. setUp wires the views and click handlers, reads
 * the saved token, and sends two presenter requests with ids 22 and 29. onSuccess uses that id to
 * pick the result type: 22 fills the worker's name and ID number, and 29 loads the QR image along
 * with the meal type and location. The remaining buttons close the screen, open the change screen
 * or open the record list.
 */
package com.selrivia.ledong.tiyu.activity.gongzuorenyuan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.ObtainORCode;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerWorkUsers;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class YuDingActivity extends BaseMvpActivity implements View.OnClickListener {

    private String token;

    private TextView tv_name, tv_zjh, tv_time, tv_quyu;

    private String quyu;

    private ImageView iv_ma;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();

        tv_name = findViewById(R.id.tv_name);
        tv_zjh = findViewById(R.id.tv_zjh);
        tv_time = findViewById(R.id.tv_time);
        tv_quyu = findViewById(R.id.tv_quyu);
        iv_ma = findViewById(R.id.iv_ma);

        // The same token is sent with both requests below, so an empty or expired token affects
        // both the worker data and the QR code.
        token = Tools.getInstance().getToken(getApplicationContext());

        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        findViewById(R.id.tv_jiucan).setOnClickListener(this);

        quyu = getIntent().getStringExtra("quyu");

        findViewById(R.id.tv_wenti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YuDingActivity.this, WenTiActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_biangeng).setOnClickListener(this);

        // The presenter is bound again before each request. The numeric id given to getData comes
        // back as the id in onSuccess, so 22 and 29 here must match the cases there.
        mPresenter.bind(YuDingActivity.this, new TestModel());
        mPresenter.getData(22, token);


        mPresenter.bind(YuDingActivity.this, new TestModel());
        mPresenter.getData(29, token);
    }

    @Override
    public void onSuccess(int id, Object result) {
        // Each case casts result to the bean type of its request, so sending another type under
        // the same id would throw ClassCastException. When result is false, the server message is
        // shown as a toast and the views keep their layout text.
        switch (id) {
            case 22:
                WorkerWorkUsers workerWorkUsers = (WorkerWorkUsers) result;
                if (workerWorkUsers.isResult()) {
                    tv_name.setText(workerWorkUsers.getWorkUserFirst().getWork_name());
                    tv_zjh.setText(workerWorkUsers.getWorkUserFirst().getWork_ID());
                }else {
                    MyToast.showToast(workerWorkUsers.getMessage());
                }
                break;
            case 29:
                ObtainORCode orCode = (ObtainORCode) result;
                if (orCode.isResult()) {
                    // Glide fetches the QR image URL asynchronously and binds the request to this
                    // activity, so a load that finishes after the screen closes does not touch
                    // iv_ma.
                    Glide.with(YuDingActivity.this).load(orCode.getObtainORCode().getQr_code_url()).into(iv_ma);
                    tv_time.setText(orCode.getObtainORCode().getEat_type());
                    tv_quyu.setText(orCode.getObtainORCode().getSpecific_location());
                }else {
                    MyToast.showToast(orCode.getMessage());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // tv_wenti has its own listener, so this switch handles only back, change and record-list
        // clicks. Any other view id does nothing.
        switch (v.getId()) {
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.tv_biangeng:

                Intentbean.getInstance().TiaoActivity(YuDingActivity.this, ShiMingActivity.class);
                break;
            case R.id.tv_jiucan:
                startActivity(new Intent(this, JiuCanJiLuActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yu_ding2;
    }
}
