/*
 * Logs the user in with a phone number passed in the launching Intent and an SMS code they type
 * in. setUp wires the views, masks the number into the hint, starts the resend countdown without a
 * request, and builds the agreement text. onClick sends either a code request (id 2) or a login
 * request (id 5) through the presenter, and onSuccess and onFailed branch on those same ids. The
 * countdown label also acts as state: huoqu only does anything while it reads 获取验证码, and a login
 * request is only sent once the agreement box is ticked.
 */
package com.selrivia.ledong.tiyu.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.UserGetCode;
import com.selrivia.ledong.tiyu.bean.UserLoginAccount;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

/**
 * 验证码界面
 */

public class YanZhengMaActivity extends BaseMvpActivity implements View.OnClickListener {
    private TextView tv_yanzhengma;
    private TextView tv_tishi;
    private EditText et_yanzhengma;
    private CheckBox cb_tongyi;
    /**
     * Phone number read from the "shojihao" extra in setUp; it is reused for the masked hint, for
     * code requests and for the login request.
     */
    private String shojihao;
    /**
     * Mirrors the agreement checkbox; only its click handler updates it, and it is checked before
     * a login request is sent.
     */
    private boolean xuanzhong = false;
    private TextView tv_title;
    /**
     * The current countdown; it is replaced each time a new one starts, and onDestroy cancels it
     * so it stops writing to the label after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ActivityManager.addActivity(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .init();
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);

        tv_yanzhengma = findViewById(R.id.tv_yanzhengma);

        tv_tishi = findViewById(R.id.tv_tishi);
        TextView ic_huoquyanzhengma = (TextView) findViewById(R.id.ic_huoquyanzhengma);
        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty code enables the login button; clearing the field greys the button
                // out and disables it again, so an empty code cannot be submitted.
                if (s.length() < 1) {
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_huoquyanzhengma.setEnabled(false);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                } else {
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_huang_anniu);
                    ic_huoquyanzhengma.setEnabled(true);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#2B2A25"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ic_huoquyanzhengma.setOnClickListener(this);
        tv_yanzhengma.setOnClickListener(this);
        // Expects getExtras to carry the number. The mask below needs at least 11 characters,
        // because substring(7, 11) throws on anything shorter; for 13800001111 the hint shows
        // 138****1111.
        shojihao = getIntent().getExtras().getString("shojihao");
        tv_tishi.setText("短信验证码已发送至+86 " + shojihao.substring(0, 3) + "****" + shojihao.substring(7, 11));
        cb_tongyi = (CheckBox) findViewById(R.id.cb_tongyi);
        cb_tongyi.setOnClickListener(this);

        // Passing false starts the 60 second countdown locally and sends nothing; while it runs,
        // taps on the label are ignored.
        huoqu(false);

        tv_title = findViewById(R.id.tv_title1);

        showRequestFailInviteRecord();

    }

    /**
     * Builds the agreement sentence with two blue, tappable sections, each opening
     * YongHuXIeYiActivity with a leixing extra that names the agreement.
     */
    private void showRequestFailInviteRecord() {
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(YanZhengMaActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing","用户协议");
                startActivity(intent);
            }
        };

        ClickableSpan yinsi = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(YanZhengMaActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing","隐私协议");
                startActivity(intent);
            }
        };


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("我已阅读并同意乐动全体育的《用户服务协议》与《隐私政策》");
        // Offsets count characters of the string above, end exclusive: 13 to 21 covers 《用户服务协议》
        // including its brackets, and 22 to 28 covers 《隐私政策》, so any rewording needs the offsets
        // recounted.
        ssb.setSpan(span, 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(yinsi, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#56A7FF")), 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#56A7FF")), 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置后ClickableSpan才能响应点击
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_title.setText(ssb);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yan_zheng_ma;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_tongyi:
                // Reads the state after the tap has toggled it, so the flag matches what the user
                // sees.
                xuanzhong = cb_tongyi.isChecked();
                break;
            case R.id.tv_yanzhengma:
                //点击获取
                huoqu(true);
                break;
            case R.id.ic_huoquyanzhengma:
                //点击登录
                if (xuanzhong) {
                    //已勾选同意服务条款
                    mPresenter.bind(this, new TestModel());
                    // Request id 5 routes the reply to case 5 in onSuccess and onFailed; the code
                    // is sent as typed, with no format check.
                    mPresenter.getData(5, shojihao, et_yanzhengma.getText().toString());
                } else {
                    MyToast.showToast("请勾选并同意服务条款");
                }
                break;
        }
    }

    /**
     * Acts only while the label reads 获取验证码, that is, while no countdown is running. With dianji
     * true it asks the server for a code (id 2) and leaves the countdown to onSuccess, so a failed
     * send does not lock the label. With false it starts the countdown without any request.
     */
    private void huoqu(boolean dianji) {
        //点击获取验证码
        if (tv_yanzhengma.getText().toString().equals("获取验证码")) {
            if (dianji) {
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(2, "", "0", shojihao);
            } else {
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left, truncated: with 45500 ms remaining the label
                        // reads 45 秒. onFinish restores 获取验证码, which lets huoqu act again.
                        tv_yanzhengma.setText(millisUntilFinished / 1000 + " 秒");
                    }

                    @Override
                    public void onFinish() {
                        tv_yanzhengma.setText("获取验证码");
                    }
                };
                timer.start();
            }

        }
    }

    @Override
    public void onSuccess(int id, Object o) {
        switch (id) {
            case 2:
                //获取验证码
                UserGetCode userGetCode = (UserGetCode) o;
                // Only a successful send starts the countdown; on a rejected send the server's
                // message is shown and the label stays clickable.
                if (userGetCode.isResult()) {
                    //发送成功
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_yanzhengma.setText(millisUntilFinished / 1000 + " 秒");
                        }

                        @Override
                        public void onFinish() {
                            tv_yanzhengma.setText("获取验证码");
                        }
                    };
                    timer.start();
                    MyToast.showToast("发送成功");
                } else {
                    MyToast.showToast(userGetCode.getMessage());
                }
                break;
            case 5:
                //登录
                UserLoginAccount userLoginAccount = (UserLoginAccount) o;
                if (userLoginAccount.isResult()) {
                    //成功
                    MyToast.showToast("登录成功");
                    // Passes the access token and the phone number from the Intent to Intentbean's
                    // TiaoTestActivity.
                    Intentbean.getInstance().TiaoTestActivity(this, userLoginAccount.getData().getAccess_token(), shojihao);

                } else {
                    MyToast.showToast(userLoginAccount.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailed(int id, Throwable throwable) {
        // The base handler runs first; ids 2 and 5 then get the same generic error toast, and
        // other ids get nothing more here.
        super.onFailed(id, throwable);
        switch (id) {
            case 2:
            case 5:
                MyToast.shoCuoWuToast();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against the case where no countdown was ever created.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
