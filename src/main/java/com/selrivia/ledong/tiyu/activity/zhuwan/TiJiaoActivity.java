/*
 * Shows the check-in and check-out dates from the launching intent, and books one room when the
 * submit button is tapped. The room id and token are captured in setUp and sent with request 127.
 * onSuccess reads the Submit result: it closes the screen on success and shows the server's
 * message otherwise.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Submit;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

/**
 * 订房提交：显示房间详情传来的入住、离店日期，提交时用 127（live/hotel-room-submit）预订 room_id 这间房
 */
public class TiJiaoActivity extends BaseMvpActivity {

    private String token;
    /**
     * Room id from the "room_id" extra. It is the only room data sent with the booking.
     */
    private String room_id;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        room_id = intent.getStringExtra("room_id");
        // The two dates are only displayed. They are not part of the 127 request.
        String startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");
        token = Tools.getInstance().getToken(getApplicationContext());

        ((TextView) findViewById(R.id.tv_ruzhu)).setText(startTime);
        ((TextView) findViewById(R.id.tv_lidian)).setText(endTime);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_tijiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bind(TiJiaoActivity.this, new TestModel());
                // Each tap binds the presenter and sends request 127 with just the token and the
                // room id.
                mPresenter.getData(127, token, room_id);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_jiao;
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        super.onSuccess(requestCode, o);
        if (requestCode == 127) {
            Submit submit = (Submit) o;
            if (submit.isResult()) {
                MyToast.showToast("预订成功");
                // The screen closes only after a successful booking. On a false result the user
                // stays on it and can submit again.
                finish();
            } else {
                MyToast.showToast(submit.getMessage());
            }
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {
        super.onFailed(requestCode, e);
        // A request failure shows the generic error toast and leaves the screen open.
        MyToast.shoCuoWuToast();
    }
}
