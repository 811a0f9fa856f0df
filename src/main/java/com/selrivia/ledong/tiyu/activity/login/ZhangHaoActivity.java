/*
 * Logs the user in with an account, either a mobile number or an email, and a password. Two text
 * watchers keep the flags shojihao and mima up to date, and IsButton enables the login button only
 * when both hold; dropping either field below its length disables the button at once. A tap on the
 * button checks the agreement flag and then the account format, and sends request id 4 through the
 * presenter; onSuccess and onFailed branch on that id. Other links open registration, password
 * reset and the agreement screens.
 */
package com.selrivia.ledong.tiyu.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.selrivia.ledong.tiyu.bean.UserLoginAccount;
import com.selrivia.ledong.tiyu.bean.Validator;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class ZhangHaoActivity extends BaseMvpActivity implements View.OnClickListener {
    private EditText et_shoji;
    private EditText ed_mima;
    private TextView ic_denglu;
    private boolean shojihao = false;
    /**
     * True while the password field holds at least 8 characters.
     */
    private boolean mima = false;
    private CheckBox cb_yanjing;
    private CheckBox cb_tongyi;
    /**
     * Mirrors the agreement checkbox after each tap on it; login is refused while it is false.
     */
    private boolean xuanzhong = false;
    private TextView tv_title;
    /**
     * Account captured at the moment the login request is sent.
     */
    private String denglu_zhanghao;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ActivityManager.addActivity(this);
        findViewById(R.id.tv_wangjimima).setOnClickListener(this);
        ic_denglu = (TextView) findViewById(R.id.ic_denglu);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_zhuce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens registration on top of this screen without closing it.
                Intent intent = new Intent(ZhangHaoActivity.this, ZhuCeActivity.class);
                startActivity(intent);

            }
        });
        findViewById(R.id.ic_denglu).setOnClickListener(this);

        ImmersionBar.with(this)
                .init();
        et_shoji = findViewById(R.id.et_shoji);
        ed_mima = findViewById(R.id.ed_mima);
        et_shoji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching 11 characters only enables the button if the password flag is already
                // set. IsButton never disables, so the else branch does that itself.
                if (s.length() >= 11) {
                    shojihao = true;
                    IsButton();
                } else {
                    ic_denglu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_denglu.setEnabled(false);
                    ic_denglu.setTextColor(Color.parseColor("#ff807f7e"));
                    shojihao = false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_mima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with an 11-character account already entered, typing the eighth
                // password character makes the button yellow and enabled, and deleting one
                // character greys it again.
                if (s.length() >= 8) {
                    mima = true;
                    IsButton();
                } else {
                    ic_denglu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_denglu.setEnabled(false);
                    ic_denglu.setTextColor(Color.parseColor("#ff807f7e"));
                    mima = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cb_tongyi = (CheckBox) findViewById(R.id.cb_tongyi);
        cb_tongyi.setOnClickListener(this);
        cb_yanjing = findViewById(R.id.cb_yanjing);
        cb_yanjing.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);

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
                Intent intent = new Intent(ZhangHaoActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing","用户协议");
                startActivity(intent);
            }
        };

        ClickableSpan yinsi = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ZhangHaoActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing","隐私协议");
                startActivity(intent);
            }
        };


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("我已阅读并同意乐动全体育的《用户服务协议》与《隐私政策》");
        // In the string above, offsets 13 to 21 cover 《用户服务协议》 and 22 to 28 cover 《隐私政策》, end
        // exclusive; rewording the text means recounting them.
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
        return R.layout.activity_zhanghao;
    }

    /**
     * Enables and highlights the button only when both length flags are true, and changes nothing
     * otherwise, which leaves disabling to the watchers.
     */
    private void IsButton() {
        if (shojihao && mima) {
            ic_denglu.setBackgroundResource(R.drawable.btn_huang_anniu);
            ic_denglu.setEnabled(true);
            ic_denglu.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wangjimima:
                //忘记密码
                startActivity(new Intent(this, ChongZhiMiMaActivity.class));
                break;
            case R.id.cb_yanjing:
                // Checked shows the password as plain text and unchecked masks it, following the
                // checkbox state after the tap.
                if (cb_yanjing.isChecked()) {
                    //显示
                    ed_mima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //隐藏
                    ed_mima.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;
            case R.id.cb_tongyi:
                xuanzhong = cb_tongyi.isChecked();
                break;
            case R.id.ic_denglu:
                // The agreement is checked before the format, so an unticked box shows the
                // agreement toast even when the account is badly formed.
                if (xuanzhong) {
                    //已勾选同意服务条款
                    if (Validator.isMobile(et_shoji.getText().toString())||Validator.isEmail(et_shoji.getText().toString()))
                    {
                        // Reached only when the account passes Validator.isMobile or
                        // Validator.isEmail, since the length watchers do not check format.
                        // Request id 4 sends the account and password and routes the reply to case
                        // 4 below.
                        mPresenter.bind(this, new TestModel());
                        denglu_zhanghao = et_shoji.getText().toString();
                        mPresenter.getData(4, denglu_zhanghao,  ed_mima.getText().toString());
                    }else {
                        MyToast.showToast("请输入正确的手机号/邮箱");
                    }

                } else {
                    MyToast.showToast("请勾选并同意服务条款");
                }
                break;
            // Opens the agreement screen directly, with leixing choosing which agreement, in the
            // same way the spans in showRequestFailInviteRecord do.
            case R.id.tv_yinsi:
                Intent intent = new Intent(this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing","隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_yonghu:
                Intent intent1 = new Intent(this, YongHuXIeYiActivity.class);
                intent1.putExtra("leixing","用户协议");
                startActivity(intent1);
                break;
        }

    }

    @Override
    public void onSuccess(int id, Object o) {
        switch (id) {
            case 4:
                //登录
                UserLoginAccount userLoginAccount = (UserLoginAccount) o;
                // When isResult is false, the server's message is shown and the screen stays open.
                if (userLoginAccount.isResult()) {
                    //成功
                    MyToast.showToast("登录成功");
                    // The account sent at tap time is passed on, so later edits to the field do not
                    // change it.
                    Intentbean.getInstance().TiaoTestActivity(this, userLoginAccount.getData().getAccess_token(),  denglu_zhanghao);

                } else {
                    MyToast.showToast(userLoginAccount.getMessage());

                }
                break;
        }
    }

    @Override
    public void onFailed(int id, Throwable throwable) {
        // The base handling runs first; a failed login request then shows the generic error toast.
        super.onFailed(id, throwable);
        switch (id) {
            case 4:
                //登录
                MyToast.shoCuoWuToast();
                break;
        }
    }
}
