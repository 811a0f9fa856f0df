/*
 * Binds a phone number or an email address to the signed-in account in two steps: first request a
 * verification code, then submit it with the code. The intent extra "ind" picks the mode once, and
 * every request branch reads it through leixing. Two text watchers set the shojihao and mima
 * flags, and IsButton turns the submit button on only when both are set. Code requests use id 2
 * and submissions use 56 for phone or 55 for email, and onSuccess dispatches on those same ids.
 * After a code is sent, a 60-second timer rewrites the request label, and onDestroy cancels it.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.BindEmail;
import com.selrivia.ledong.tiyu.bean.BindPhone;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.UserGetCode;
import com.selrivia.ledong.tiyu.bean.Validator;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class BangDingActivity extends BaseMvpActivity implements View.OnClickListener {

    private LinearLayout rgYijie;
    private RelativeLayout rlFankui1;
    private EditText etText1;
    private RelativeLayout rlFankui6;
    private TextView tvHuoqu;
    private EditText etText2;
    private TextView tvTitle;
    private TextView icHuoquyanzhengma;
    //判断手机是否输入
    private boolean shojihao = false;
    /**
     * Set when the code field holds at least 5 characters, cleared below that.
     */
    private boolean mima = false;
    /**
     * True in phone mode, false in email mode. It is set once in setUp and read by the watcher and
     * by both click branches.
     */
    private boolean leixing = false;
    /**
     * Read once in setUp. It is sent only with the bind requests 55 and 56; the code request
     * passes an empty string instead.
     */
    private String token;
    /**
     * Stays null until the first successful code request, and each later success replaces it with
     * a new timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    public ICommonModel setModel() {
        // The presenter is also rebound with a fresh TestModel right before each request in
        // onClick.
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(BangDingActivity.this).init();
        token = Tools.getInstance().getToken(getApplicationContext());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rgYijie = (LinearLayout) findViewById(R.id.rg_yijie);
        rlFankui1 = (RelativeLayout) findViewById(R.id.rl_fankui1);
        etText1 = (EditText) findViewById(R.id.et_text1);
        rlFankui6 = (RelativeLayout) findViewById(R.id.rl_fankui6);
        tvHuoqu = (TextView) findViewById(R.id.tv_huoqu);
        tvHuoqu.setOnClickListener(this);
        etText2 = (EditText) findViewById(R.id.et_text2);
        icHuoquyanzhengma = (TextView) findViewById(R.id.ic_huoquyanzhengma);
        icHuoquyanzhengma.setOnClickListener(this);

        // The "ind" extra must be present, because equals is called on the returned value. Any
        // value other than the exact phone label selects email mode.
        if (getIntent().getStringExtra("ind").equals("手机号")) {
            leixing = true;
            tvTitle.setText("手机号绑定");
            etText1.setHint("请输入手机号");
        } else {
            leixing = false;
            tvTitle.setText("邮箱绑定");
            etText1.setHint("请输入邮箱账号");
        }

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The 11-character threshold applies in phone mode; in email mode any non-empty
                // text sets shojihao, and the address is validated on click.
                if (leixing ? charSequence.length() >= 11 : charSequence.length() > 0) {
                    shojihao = true;
                    IsButton();
                } else {
                    icHuoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    icHuoquyanzhengma.setEnabled(false);
                    icHuoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                    shojihao = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, a 4-character code keeps the button grey, and typing a fifth
                // character sets mima and calls IsButton.
                if (charSequence.length() >= 5) {
                    mima = true;
                    IsButton();
                } else {
                    icHuoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    icHuoquyanzhengma.setEnabled(false);
                    icHuoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                    mima = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Enables submit only when both flags are true; disabling is left to the watchers' else
     * branches. Example: an 11-digit phone and a 5-character code enable it, and deleting one code
     * character greys it again.
     */
    private void IsButton() {
        if (shojihao && mima) {
            icHuoquyanzhengma.setBackgroundResource(R.drawable.btn_huang_anniu);
            icHuoquyanzhengma.setEnabled(true);
            //字体颜色
            icHuoquyanzhengma.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_ding;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_huoqu:
                // The label doubles as a guard. During the countdown it reads like "59 s", so taps
                // do nothing until onFinish restores the original text.
                if (tvHuoqu.getText().toString().equals("获取验证码")) {
                    if (leixing) {
                        if (Validator.isMobile(etText1.getText().toString())) {
                            mPresenter.bind(BangDingActivity.this, new TestModel());
                            // The third argument picks the channel: "0" in phone mode, "1" in
                            // email mode. The address goes as the fourth argument.
                            mPresenter.getData(2, "", "0", etText1.getText().toString());
                        } else {
                            MyToast.showToast("请输入正确的手机号");
                        }
                    } else {
                        if (Validator.isEmail(etText1.getText().toString())) {
                            mPresenter.bind(BangDingActivity.this, new TestModel());
                            mPresenter.getData(2, "", "1", etText1.getText().toString());
                        } else {
                            MyToast.showToast("请输入正确的邮箱");
                        }
                    }
                }
                break;
            case R.id.ic_huoquyanzhengma:
                if (leixing) {
                    // The format is checked again here, because the watcher only tests length
                    // (phone) or non-emptiness (email).
                    if (Validator.isMobile(etText1.getText().toString())) {
                        mPresenter.bind(BangDingActivity.this, new TestModel());
                        // Request 56 sends the token, the phone number and the typed code; the
                        // email branch below uses 55 with the same argument order.
                        mPresenter.getData(56, token, etText1.getText().toString(), etText2.getText().toString());
                    } else {
                        MyToast.showToast("请输入正确的手机号");
                    }
                } else {
                    if (Validator.isEmail(etText1.getText().toString())) {
                        mPresenter.bind(BangDingActivity.this, new TestModel());
                        mPresenter.getData(55, token, etText1.getText().toString(), etText2.getText().toString());
                    } else {
                        MyToast.showToast("请输入正确的邮箱");
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object response) {
        // The base class handles the response first, and the switch then acts on this screen's
        // request ids.
        super.onSuccess(what, response);
        switch (what) {
            case 2:
                UserGetCode getcode = (UserGetCode) response;
                if (getcode.isResult()) {
                    //60秒的倒计时，每1秒回调一次
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvHuoqu.setText((millisUntilFinished / 1000) + " s");

                        }

                        @Override
                        public void onFinish() {
                            // Restoring the exact original label lets the tv_huoqu click branch
                            // send a code request again.
                            tvHuoqu.setText("获取验证码");
                        }
                    };
                    countDownTimer.start();
                    MyToast.showToast("发送成功");
                } else {
                    // On failure the label keeps its original text, so the user can request a code
                    // again at once.
                    MyToast.showToast(getcode.getMessage());
                }
                break;
            case 55:
                BindEmail bindemail = (BindEmail) response;
                if (bindemail.isResult()) {
                    MyToast.showToast("绑定成功");
                    // Closing the screen on success is the only exit besides the back button.
                    finish();
                } else {
                    MyToast.showToast(bindemail.getMessage());
                }
                break;
            case 56:
                BindPhone bindphone = (BindPhone) response;
                if (bindphone.isResult()) {
                    MyToast.showToast("绑定成功");
                    finish();
                } else {
                    MyToast.showToast(bindphone.getMessage());
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to the label after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


}
