/*
 * Runs a sign-up screen that takes a phone number or email, a verification code and a password
 * entered twice, then sends them through a presenter. setUp wires the views and four text
 * watchers. The watchers keep one length flag per field, and IsButton turns the submit button on
 * only when all four flags hold. A click on the code label sends request type 2 and a click on
 * submit sends request type 3; onSuccess and onFailed switch on those same numbers. A successful
 * code request starts a 60-second countdown that blocks repeat requests, and a successful sign-up
 * passes the returned token and the submitted account to Intentbean.
 */
package com.selrivia.ledong.tiyu.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.selrivia.ledong.tiyu.bean.UserSignup;
import com.selrivia.ledong.tiyu.bean.Validator;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

/**
 * Clicks from the agreement box, both eye toggles, the code label and the submit button all arrive
 * at the single onClick switch below.
 */
public class ZhuCeActivity extends BaseMvpActivity implements View.OnClickListener {

    private CheckBox cb_tongyi;//同意协议
    private TextView tv_huoqu;//获取验证码
    private EditText ed_mima1;//密码
    private EditText ed_mima2;//密码
    private CheckBox cb_yanjing1;//眼睛
    private CheckBox cb_yanjing2;//眼睛
    private EditText et_shoji;//手机号
    private EditText ed_yanzhengma;//验证码
    private TextView ic_denglu;//注册
    private TextView tv_title;//协议说明
    /**
     * Copied from the agreement box only in onClick. It is read when submit is clicked, not by
     * IsButton, so the button can be enabled while this is still false.
     */
    private boolean xuanzhong = false;//是否同意协议
    /**
     * Length flags set by the four text watchers: at least 11 characters for phone or email, 5 for
     * the code and 8 for each password box.
     */
    private boolean iset_shoji;
    private boolean ised_yanzhengma;
    private boolean ised_mima1;
    private boolean ised_mima2;
    private String code;
    /**
     * Kept so onDestroy can cancel a running countdown; it is replaced each time a code request
     * succeeds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Captured when submit is clicked and reused in onSuccess, so the next screen gets the account
     * that was sent, not whatever the field holds when the reply arrives.
     */
    private String zhuce_zhanghao;

    @Override
    public ICommonModel setModel() {
        // Model handed to the base class; the click handlers also bind the presenter to fresh
        // TestModel instances before each request.
        return new TestModel();
    }

    @Override
    public void setUp() {
        ActivityManager.addActivity(this);
        // Every request path in onClick calls bind on this presenter again before getData, so
        // binding happens per request rather than once here.
        mPresenter = new CommonPresenter();
        ImmersionBar.with(this).init();
        //返回键
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_tongyi = findViewById(R.id.cb_tongyi);
        cb_tongyi.setOnClickListener(this);

        tv_huoqu = findViewById(R.id.tv_huoqu);
        tv_huoqu.setOnClickListener(this);

        ed_mima1 = findViewById(R.id.ed_mima1);
        ed_mima2 = findViewById(R.id.ed_mima2);

        cb_yanjing1 = findViewById(R.id.cb_yanjing1);
        cb_yanjing1.setOnClickListener(this);
        cb_yanjing2 = findViewById(R.id.cb_yanjing2);
        cb_yanjing2.setOnClickListener(this);

        et_shoji = findViewById(R.id.et_shoji);//手机号
        ed_yanzhengma = findViewById(R.id.ed_yanzhengma);//验证码
        ic_denglu = findViewById(R.id.ic_denglu);
        ic_denglu.setOnClickListener(this);
        // Dropping below the length greys the button and makes it unclickable at once. Reaching
        // the length only sets the flag and asks IsButton. For example, an 11-digit number with a
        // 4-character code keeps the button grey.
        et_shoji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 11) {
                    iset_shoji = true;
                    IsButton();
                } else {
                    ic_denglu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_denglu.setClickable(false);
                    ic_denglu.setTextColor(Color.parseColor("#ff807f7e"));
                    iset_shoji = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern for the code box, with a minimum of 5 characters.
                if (s.length() >= 5) {
                    ised_yanzhengma = true;
                    IsButton();
                } else {
                    ic_denglu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_denglu.setTextColor(Color.parseColor("#ff807f7e"));
                    ic_denglu.setClickable(false);
                    ised_yanzhengma = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_mima1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each password box is checked for length alone; whether the two match is checked
                // only when submit is clicked.
                if (s.length() >= 8) {
                    ised_mima1 = true;
                    IsButton();
                } else {
                    ic_denglu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_denglu.setTextColor(Color.parseColor("#ff807f7e"));
                    ic_denglu.setClickable(false);
                    ised_mima1 = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_mima2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 8) {
                    ised_mima2 = true;
                    IsButton();
                } else {
                    ic_denglu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_denglu.setTextColor(Color.parseColor("#ff807f7e"));
                    ic_denglu.setClickable(false);
                    ised_mima2 = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tv_title = findViewById(R.id.tv_title);
        // Has to run after tv_title is looked up, because it puts spans and a movement method on
        // that view.
        showRequestFailInviteRecord();
    }

    /**
     * 判断按钮能否点击
     */
    private void IsButton() {
        // Only ever enables the button. Disabling is done in each watcher's else branch, so
        // nothing here has to reset it.
        if (ised_mima1 && ised_mima2 && iset_shoji && ised_yanzhengma) {
            ic_denglu.setClickable(true);
            ic_denglu.setBackgroundResource(R.drawable.btn_huang_anniu);
            ic_denglu.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    /**
     * 设置协议文字的颜色和点击跳转
     */
    private void showRequestFailInviteRecord() {
        // Both spans open the same screen and differ only in the leixing extra they pass.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转用户协议界面
                Intent intent = new Intent(ZhuCeActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "用户协议");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转隐私协议界面
                Intent intent = new Intent(ZhuCeActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "隐私协议");
                startActivity(intent);
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意乐动全体育的《用户服务协议》与《隐私政策》");
        // Span ranges are end-exclusive character indices. 13 to 21 covers the first bracketed
        // title, indices 13 through 20 with the brackets, and 22 to 28 covers the second, indices
        // 22 through 27. Changing the sentence shifts these, so they must be counted again.
        builder.setSpan(clickableSpan1, 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//用户协议
        builder.setSpan(clickableSpan2, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //隐私政策
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#56A7FF")), 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#56A7FF")), 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the colored text is still drawn, but taps never reach the
        // ClickableSpans.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_title.setText(builder);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_tongyi://是否同意协议
                // Read after the click, so the flag follows the box's new checked state.
                xuanzhong = cb_tongyi.isChecked();
                break;
            case R.id.cb_yanjing1://输入框密码
                // Checked shows plain text through HideReturnsTransformationMethod; unchecked puts
                // the masking back.
                if (cb_yanjing1.isChecked()) {
                    //选择状态 显示明文--设置为可见的密码
                    ed_mima1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 隐藏密码
                    ed_mima1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.cb_yanjing2://输入框密码
                if (cb_yanjing2.isChecked()) {
                    //选择状态 显示明文--设置为可见的密码
                    ed_mima2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态 隐藏密码
                    ed_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.ic_denglu://注册
                // The checks run in order: the passwords must be equal, then the agreement must be
                // ticked, and only then is request 3 sent.
                if (ed_mima1.getText().toString().equals(ed_mima2.getText().toString())) {
                    if (xuanzhong) {
                        zhuce_zhanghao = et_shoji.getText().toString();
                        // Input with no "@" is sent as account type "0" and anything else as "1".
                        // After the type come the code and the first password.
                        if (et_shoji.getText().toString().indexOf("@") == -1) {
                            mPresenter.bind(ZhuCeActivity.this, new TestModel());
                            mPresenter.getData(3, zhuce_zhanghao, "0", ed_yanzhengma.getText().toString(),ed_mima1.getText().toString());
                        }else{
                            mPresenter.bind(ZhuCeActivity.this, new TestModel());
                            mPresenter.getData(3, zhuce_zhanghao, "1", ed_yanzhengma.getText().toString(),ed_mima1.getText().toString());
                        }
                    } else {
                        MyToast.showToast("请勾选并同意服务条款");
                    }
                } else {
                    MyToast.showToast("两次密码输入不一致");
                }
                break;
            case R.id.tv_huoqu://获取验证码
                // A length over 5 is the first gate; Validator then decides whether the text is a
                // mobile number or an email.
                if (et_shoji.getText().toString().length() > 5) {
                    // While the countdown runs, the label shows seconds, so this comparison fails
                    // and the click is silently ignored until onFinish puts the label text back.
                    if (tv_huoqu.getText().toString().equals("获取验证码")) {
                        if (Validator.isMobile(et_shoji.getText().toString()) == true || Validator.isEmail(et_shoji.getText().toString()) == true) {
                            if (et_shoji.getText().toString().indexOf("@") == -1) {
                                mPresenter.bind(ZhuCeActivity.this, new TestModel());
                                // Request type 2 takes an empty string, the same "@"-based type
                                // flag as sign-up, and the raw input.
                                mPresenter.getData(2, "", "0", et_shoji.getText().toString());
                            }else{
                                mPresenter.bind(ZhuCeActivity.this, new TestModel());
                                mPresenter.getData(2, "", "1", et_shoji.getText().toString());
                            }
                        } else {
                            MyToast.showToast("请输入正确的手机号邮箱");
                        }
                    }
                } else {
                    MyToast.showToast("请输入 手机号/邮箱");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 2:
                // The cast relies on request type 2 always delivering a UserGetCode.
                UserGetCode userGetCode = (UserGetCode) result;
                if (userGetCode.isResult() == true) {
                    /**
                     * 倒计时 60秒
                     */
                    countDownTimer = new CountDownTimer(60000, 1000) {

                        @Override
                        public void onTick(long miss) {//倒计时
                            tv_huoqu.setText((miss / 1000) + " 秒");
                        }

                        @Override
                        public void onFinish() {//倒计时完成
                            tv_huoqu.setText("获取验证码");
                        }
                    }.start();
                    MyToast.showToast("发送成功");
                } else {
                    MyToast.showToast(userGetCode.getMessage());
                }
                break;
            case 3:
                // The cast relies on request type 3 delivering a UserSignup. getData is only
                // dereferenced after isResult is true.
                UserSignup userSignup = (UserSignup) result;
                Log.e("88888888", "signup result: " + userSignup.isResult());
                if (userSignup.isResult() == true) {
                    MyToast.showToast("注册成功");
                    //注册成功调用跳转test界面的接口
                    Intentbean.getInstance().TiaoTestActivity(ZhuCeActivity.this,userSignup.getData().getAccess_token(),zhuce_zhanghao);
                } else {
                    MyToast.showToast(userSignup.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestType, Throwable throwable) {
        // The base class's onFailed runs before the toast for the request type.
        super.onFailed(requestType, throwable);
        switch (requestType) {
            case 2:
                MyToast.showToast("发送失败");
                break;
            case 3:
                MyToast.showToast("注册失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to tv_huoqu after the screen is gone.
        // Clearing the field lets a repeated call skip this block.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhu_ce;
    }

}
