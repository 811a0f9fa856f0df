/*
 * Resets an account password either by phone number or by email address. A radio group shows one
 * input panel at a time and records the mode in type. setUp wires the views and the text watchers.
 * Each watcher sets a boolean for its field, and the two IsButton helpers turn a submit button on
 * only when all three flags of that mode are true. onClick checks the account format, then sends
 * request 2 to get a verification code or request 6 to change the password; onSuccess handles the
 * matching reply by starting a 60-second countdown on the code label or by moving on with the
 * returned token.
 */
package com.selrivia.ledong.tiyu.activity.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.ChangePassword;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.UserGetCode;
import com.selrivia.ledong.tiyu.bean.Validator;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

/**
 * One onClick switch serves the eye toggles, both code labels and both submit buttons; only the
 * back button has its own listener.
 */
public class ChongZhiMiMaActivity extends BaseMvpActivity implements View.OnClickListener{
    private TextView ic_huoquyanzhengma,tv_huoqu,tv_huoqu_youxiang,tv_xiayibu;
    private CheckBox cb_yanjing,cb_yanjing_youxiang;
    /**
     * Readiness flags, three for the phone panel and three for the email panel. The text watchers
     * write them and IsButton / IsButtonYouXiang read them. Switching tabs never resets them, so
     * each panel keeps its own state.
     */
    private boolean shojihao = false,yanzhengma = false,mima = false,shojihao_youxiang = false,yanzhengma_youxiang = false,mima_youxiang = false;
    private EditText ed_shojihao,ed_yanzhengma,ed_yanzhengma_youxiang,ed_mima,ed_mima_youxiang,ed_youxiang;
    /**
     * "0" means phone mode and "1" means email mode. It is sent with every request and read again
     * in onSuccess to pick which account goes to the next screen. It starts in phone mode.
     */
    private String type = "0";
    /**
     * Copy of type taken when a code is requested. onSuccess reads this copy rather than type, so
     * if the user switches tabs before the reply arrives, the countdown still runs on the label of
     * the panel that asked.
     */
    private String type_huoqu = "0";
    /**
     * Countdowns for the phone and email code labels, kept as fields so onDestroy can cancel them.
     * Each stays null until the first successful code request in its mode.
     */
    private CountDownTimer timer_huoqu,timer_huoqu_youxiang;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * Registers the screen with ActivityManager and sets up the status bar and back button. It
     * then finds every view and attaches the click listener and text watchers. All readiness flags
     * start false, so no input is treated as complete until a watcher sees it.
     */
    @Override
    public void setUp() {
        ActivityManager.addActivity(this);
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this).init();
        final LinearLayout ll_shoji,ll_youxiang;
        ll_shoji = findViewById(R.id.ll_shoji);
        ll_youxiang = findViewById(R.id.ll_youxiang);
        final View vi_butt1,vi_butt2;
        vi_butt1 = findViewById(R.id.vi_butt1);
        vi_butt2 = findViewById(R.id.vi_butt2);
        tv_huoqu = findViewById(R.id.tv_huoqu);
        tv_huoqu.setOnClickListener(this);
        tv_huoqu_youxiang = findViewById(R.id.tv_huoqu_youxiang);
        tv_huoqu_youxiang.setOnClickListener(this);
        RadioGroup rg;
        final RadioButton rb_shoji,rb_youxiang;
        rg = findViewById(R.id.rg_mima);
        rb_shoji = findViewById(R.id.rb_shoji);
        rb_youxiang = findViewById(R.id.rb_youxiang);
        // Switching tabs shows one panel and moves the underline, with INVISIBLE keeping its
        // space. It also sets type, which the request payloads and onSuccess both read. For
        // example, checking rb_youxiang hides ll_shoji and sets type to "1".
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_shoji.getId()){
                    ll_shoji.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.VISIBLE);
                    vi_butt2.setVisibility(View.INVISIBLE);
                    ll_youxiang.setVisibility(View.GONE);
                    type = "0";
                }else {
                    ll_shoji.setVisibility(View.GONE);
                    vi_butt2.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.INVISIBLE);
                    ll_youxiang.setVisibility(View.VISIBLE);
                    type = "1";
                }
            }
        });
        ed_shojihao = findViewById(R.id.ed_shojihao);
        ed_yanzhengma = findViewById(R.id.ed_yanzhengma);
        ed_yanzhengma_youxiang = findViewById(R.id.ed_yanzhengma_youxiang);
        ed_mima = findViewById(R.id.ed_mima);
        ed_mima_youxiang = findViewById(R.id.ed_mima_youxiang);
        ic_huoquyanzhengma = findViewById(R.id.ic_huoquyanzhengma);
        ic_huoquyanzhengma.setOnClickListener(this);
        cb_yanjing = findViewById(R.id.cb_yanjing);
        cb_yanjing.setOnClickListener(this);
        cb_yanjing_youxiang = findViewById(R.id.cb_yanjing_youxiang);
        cb_yanjing_youxiang.setOnClickListener(this);
        ed_youxiang = findViewById(R.id.ed_youxiang);
        tv_xiayibu = findViewById(R.id.tv_xiayibu);
        tv_xiayibu.setOnClickListener(this);
        // Each phone-panel watcher sets its flag when the field reaches its minimum length, then
        // asks IsButton to check again. Below the minimum it clears the flag and at once disables
        // and greys out the phone submit button.
        ed_shojihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Eleven or more characters counts as a full number here. The real format check is
                // Validator.isMobile, run on click.
                if (s.length() >= 11){
                    shojihao = true;
                    IsButton();
                }else{
                    ic_huoquyanzhengma.setEnabled(false);
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                    shojihao = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // ed_youxiang has two watchers. This one treats 11 characters as complete and calls
        // IsButton; the one added further down treats 5 as complete and calls IsButtonYouXiang.
        // Both write shojihao_youxiang on every edit, so for a 7-character address this one sets
        // it false and the other sets it true.
        ed_youxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 11){
                    shojihao_youxiang = true;
                    IsButton();
                }else{
                    tv_xiayibu.setEnabled(false);
                    tv_xiayibu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_xiayibu.setTextColor(Color.parseColor("#ff807f7e"));
                    shojihao_youxiang = false;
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
                // A code of 5 or more characters counts as entered; for example, "1234" keeps
                // yanzhengma false and the button grey.
                if (s.length() >= 5){
                    yanzhengma = true;
                    IsButton();
                }else{
                    ic_huoquyanzhengma.setEnabled(false);
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                    yanzhengma = false;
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
                if (s.length() >= 8){
                    mima = true;
                    IsButton();
                }else{
                    ic_huoquyanzhengma.setEnabled(false);
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                    mima = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_youxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 5){
                    shojihao_youxiang = true;
                    IsButtonYouXiang();
                }else {
                    shojihao_youxiang = false;
                    tv_xiayibu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_xiayibu.setTextColor(Color.parseColor("#ff807f7e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The email-panel watchers follow the phone ones: 5 characters for the code and 8 for the
        // password. Falling short disables and greys out tv_xiayibu.
        ed_yanzhengma_youxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 5){
                    yanzhengma_youxiang = true;
                    IsButtonYouXiang();
                }else {
                    yanzhengma_youxiang = false;
                    tv_xiayibu.setEnabled(false);
                    tv_xiayibu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_xiayibu.setTextColor(Color.parseColor("#ff807f7e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_mima_youxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 8){
                    mima_youxiang = true;
                    IsButtonYouXiang();
                }else {
                    mima_youxiang = false;
                    tv_xiayibu.setEnabled(false);
                    tv_xiayibu.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_xiayibu.setTextColor(Color.parseColor("#ff807f7e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * This method only ever turns the phone button on; the watchers turn it off as soon as any
     * field drops below its minimum. For example, a number of 11, a code of 6 and a password of 7
     * characters leaves mima false, so nothing changes.
     */
    private void IsButton(){
        if (shojihao && mima && yanzhengma){
            ic_huoquyanzhengma.setEnabled(true);
            ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_huang_anniu);
            ic_huoquyanzhengma.setTextColor(Color.parseColor("#2B2A25"));
        }
    }
    private void IsButtonYouXiang(){
        if (shojihao_youxiang && mima_youxiang && yanzhengma_youxiang){
            tv_xiayibu.setEnabled(true);
            tv_xiayibu.setBackgroundResource(R.drawable.btn_huang_anniu);
            tv_xiayibu.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    /**
     * Clicks are routed by view id. The eye checkboxes swap the transformation method so the
     * password is shown or masked. Every network action first rebinds mPresenter to this screen
     * with a new TestModel.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.cb_yanjing:
                if (cb_yanjing.isChecked()){
                    ed_mima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    ed_mima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.cb_yanjing_youxiang:
                if (cb_yanjing_youxiang.isChecked()){
                    ed_mima_youxiang.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    ed_mima_youxiang.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.ic_huoquyanzhengma:
                // The watchers only gate the button; the number must still pass
                // Validator.isMobile, or a toast is shown and nothing is sent. Request 6 carries
                // the account, type, code and new password, in that order.
                if (Validator.isMobile(ed_shojihao.getText().toString())){
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(6,ed_shojihao.getText().toString(),type,ed_yanzhengma.getText().toString(),ed_mima.getText().toString());
                }else {
                    MyToast.showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_huoqu:
                if (Validator.isMobile(ed_shojihao.getText().toString())){
                    // The label holds the idle text only when no countdown is running, so taps
                    // during the 60 seconds send nothing, and onFinish puts the idle text back.
                    // The check compares against this exact literal, so the layout's starting text
                    // must match it or the first tap never sends.
                    if (tv_huoqu.getText().toString().equals("获取验证码")){
                        mPresenter.bind(this, new TestModel());
                        type_huoqu = type;
                        mPresenter.getData(2,"",type,ed_shojihao.getText().toString());
                    }
                }else {
                    MyToast.showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_huoqu_youxiang:
                if (Validator.isEmail(ed_youxiang.getText().toString())){
                    if (tv_huoqu_youxiang.getText().toString().equals("获取验证码")){
                        mPresenter.bind(this, new TestModel());
                        type_huoqu = type;
                        mPresenter.getData(2,"",type,ed_youxiang.getText().toString());
                    }
                }else {
                    MyToast.showToast("请输入正确的邮箱");
                }
                break;
            case R.id.tv_xiayibu:
                // Email submit checks only the address format with Validator.isEmail; the watchers
                // have already gated the code and password lengths.
                if (Validator.isEmail(ed_youxiang.getText().toString())){
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(6,ed_youxiang.getText().toString(),type,ed_yanzhengma_youxiang.getText().toString(),ed_mima_youxiang.getText().toString());
                }else {
                    MyToast.showToast("请输入正确的邮箱");
                }
                break;
        }
    }

    /**
     * Replies are handled by request code: 6 carries a ChangePassword result and 2 a UserGetCode
     * result. When isResult is false, the server's message is shown instead.
     */
    @Override
    public void onSuccess(int requestName, Object data) {
        switch (requestName){
            case 6:
                ChangePassword changePassword = (ChangePassword) data;
                if (changePassword.isResult()){
                    // The current type picks which account is passed on with the reply's access
                    // token: the phone field for "0", otherwise the email field.
                    Intentbean.getInstance().TiaoTestActivity(this,changePassword.getData().getAccess_token(),type.equals("0") ? ed_shojihao.getText().toString() : ed_youxiang.getText().toString());
                    MyToast.showToast("修改成功");
                }else {
                    MyToast.showToast(changePassword.getMessage());
                }
                break;
            case 2:
                UserGetCode userGetCode = (UserGetCode) data;
                if (userGetCode.isResult()){
                    // The mode saved when the code was requested picks which label counts down.
                    if (type_huoqu.equals("0")){
                        // The timer runs for 60 s and ticks each second. The label shows whole
                        // seconds left by integer division; for example, 45500 ms left shows 45.
                        timer_huoqu = new CountDownTimer(60000,1000){
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_huoqu.setText(millisUntilFinished/1000+" 秒");
                            }
                            @Override
                            public void onFinish() {
                                tv_huoqu.setText("获取验证码");
                            }
                        }.start();
                    }else {
                        timer_huoqu_youxiang = new CountDownTimer(60000,1000){
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tv_huoqu_youxiang.setText(millisUntilFinished/1000+" 秒");
                            }
                            @Override
                            public void onFinish() {
                                tv_huoqu_youxiang.setText("获取验证码");
                            }
                        }.start();
                    }
                    MyToast.showToast("发送成功");
                }else {
                    MyToast.showToast(userGetCode.getMessage());
                }
                break;
        }
    }
    /**
     * The base class handles the failure first. Both request codes of this screen then get the
     * shared error toast, and other codes get nothing more.
     */
    @Override
    public void onFailed(int requestCode, Throwable t) {
        super.onFailed(requestCode, t);
        switch (requestCode){
            case 2:
            case 6:
                MyToast.shoCuoWuToast();
                break;
        }
    }

    /**
     * Cancels any running countdown before the base teardown, so no further ticks write to this
     * screen's labels.
     */
    @Override
    protected void onDestroy() {
        if (timer_huoqu != null){
            timer_huoqu.cancel();
        }
        if (timer_huoqu_youxiang != null){
            timer_huoqu_youxiang.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chong_zhi_mi_ma;
    }
}
