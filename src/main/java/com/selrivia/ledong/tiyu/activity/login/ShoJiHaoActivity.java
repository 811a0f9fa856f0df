/*
 * First step of phone sign-in. The user types a number, and the code button turns on only at
 * exactly 11 characters. Tapping the button sends request 2 with the mode "0" and the number. The
 * number is kept in qingQiuShoJiHao when the request is sent, and onSuccess opens
 * YanZhengMaActivity with it; a separate link opens ZhangHaoActivity.
 */
package com.selrivia.ledong.tiyu.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.UserGetCode;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class ShoJiHaoActivity extends BaseMvpActivity implements View.OnClickListener {
    private EditText et_shojihao;
    /**
     * Number captured when the code is requested; it stays null until the first tap.
     */
    private String qingQiuShoJiHao;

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
        ImmersionBar.with(this).init();
        findViewById(R.id.tv_zhanghao).setOnClickListener(this);
        et_shojihao = findViewById(R.id.et_shojihao);
        final TextView ic_huoquyanzhengma = findViewById(R.id.ic_huoquyanzhengma);
        et_shojihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exactly 11 characters enables the button, not 11 or more, so a 12-character
                // entry greys it out again.
                if (s.length() == 11){
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_huang_anniu);
                    ic_huoquyanzhengma.setEnabled(true);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#2B2A25"));
                }else{
                    ic_huoquyanzhengma.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ic_huoquyanzhengma.setEnabled(false);
                    ic_huoquyanzhengma.setTextColor(Color.parseColor("#ff807f7e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This is the same view the watcher above enables and disables.
        findViewById(R.id.ic_huoquyanzhengma).setOnClickListener(this);
    }
        /**
         * The code button sends without a format check; the watcher's length gate is the only
         * check before it. The mode "0" is fixed here, while the password-reset screen takes it
         * from its tabs.
         */
        @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ic_huoquyanzhengma:
                // 获取验证码
                mPresenter.bind(this, new TestModel());
                qingQiuShoJiHao = et_shojihao.getText().toString();
                mPresenter.getData(2,"","0",qingQiuShoJiHao);
                break;
            case R.id.tv_zhanghao:
                Intentbean.getInstance().TiaoActivity(this,ZhangHaoActivity.class);
                break;
        }
    }
    /**
     * Only request 2 is handled. When isResult is false, the server message is shown and the
     * screen stays as it is.
     */
    @Override
    public void onSuccess(int requestName, Object data) {
        switch (requestName){
            case 2:
                UserGetCode getCode = (UserGetCode) data;
                if (getCode.isResult()){
                    // The number sent with the request is used here. It is passed to
                    // the next screen under the key "shojihao".
                    Intent intent = new Intent(this,YanZhengMaActivity.class);
                    Bundle bundle = new Bundle();
                    Log.e("++++++++",qingQiuShoJiHao);
                    bundle.putString("shojihao",qingQiuShoJiHao);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    MyToast.showToast("发送成功");
                }else {
                    MyToast.showToast(getCode.getMessage());
                }
                break;

        }
    }

    /**
     * After the base handling, a failed code request shows the shared error toast.
     */
    @Override
    public void onFailed(int requestCode, Throwable t) {
        super.onFailed(requestCode, t);
        switch (requestCode){
            case 2:
                MyToast.shoCuoWuToast();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sho_ji_hao;
    }
}
