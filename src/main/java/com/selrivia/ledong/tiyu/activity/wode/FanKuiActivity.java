/*
 * Feedback form in which the user picks a category from a dialog and types a reason. istext
 * becomes true once a category is chosen, and ised_shiyou is true while the reason holds at least
 * 10 characters. IsButton turns the submit button yellow only when both flags are true. The submit
 * listener is attached inside dialogUIfankui, so submit does nothing until the dialog has been
 * opened once. A valid submit only shows a toast and closes the screen; no request is made here.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.MyToast;

public class FanKuiActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rl_yijie;
    private TextView tv_tijiao;
    private TextView tv_zi;
    private TextView tv_yij;
    /**
     * These stay null until the dialog is first opened, and each opening points them at the
     * buttons of the newly inflated dialog.
     */
    private RadioButton rb_fankui1;
    private RadioButton rb_fankui2;
    private RadioButton rb_fankui3;
    private RadioButton rb_fankui4;
    private RadioButton rb_fankui5;
    private RadioButton rb_fankui6;

    //是否已选择意见类型
    private boolean istext = false;
    /**
     * True while the reason text is at least 10 characters long.
     */
    private boolean ised_shiyou = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kui);
        ImmersionBar.with(FanKuiActivity.this).init();
        // The back row goes to this activity's onClick, which also handles the dialog rows.
        findViewById(R.id.ll_fanhui).setOnClickListener(this);

        rl_yijie = (RelativeLayout) findViewById(R.id.rl_yijie);
        tv_yij = (TextView) findViewById(R.id.tv_yij);
        tv_zi = (TextView) findViewById(R.id.tv_zi);

        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);

        //选择意见
        rl_yijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUIfankui(FanKuiActivity.this, R.layout.fankui_pindow);
            }
        });
        //意见反馈输入监听
        EditText ed_shiyou = (EditText) findViewById(R.id.ed_shiyou);
        ed_shiyou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length against 300; 12 characters reads "12/300".
                // Nothing here limits input to 300.
                tv_zi.setText(ed_shiyou.getText().length() + "/" + "300");
                // Nine characters grey the submit button, and the tenth sets the flag and calls
                // IsButton.
                if (ed_shiyou.getText().length() >= 10) {
                    ised_shiyou = true;
                    IsButton();
                } else {
                    // Only the reason flag is cleared here; istext keeps its value once a category
                    // has been picked.
                    tv_tijiao.setBackgroundResource(R.drawable.btn_hui_anniu_shen);
                    ised_shiyou = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void dialogUIfankui(Context mContext, int layout) {

        // A fresh view is inflated on every tap, so the dialog does not keep the previously
        // checked option.
        View dialog_view = LayoutInflater.from(mContext).inflate(layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle);
        // 得到加载view
        builder.setView(dialog_view);
        builder.setInverseBackgroundForced(true);
        // 创建一个Dialog
        final AlertDialog dialog = builder.create();

        // 显示对话框
        dialog.show();
        MyRadioGroup myRadioGroup = (MyRadioGroup) dialog_view.findViewById(R.id.rg_yijie);
        // Each row sends its click to onClick, which checks the matching radio button, so the
        // whole row works as the option.
        dialog_view.findViewById(R.id.rl_fankui1).setOnClickListener(this);
        dialog_view.findViewById(R.id.rl_fankui2).setOnClickListener(this);
        dialog_view.findViewById(R.id.rl_fankui3).setOnClickListener(this);
        dialog_view.findViewById(R.id.rl_fankui4).setOnClickListener(this);
        dialog_view.findViewById(R.id.rl_fankui5).setOnClickListener(this);
        dialog_view.findViewById(R.id.rl_fankui6).setOnClickListener(this);

        rb_fankui1 = (RadioButton) dialog_view.findViewById(R.id.rb_fankui1);
        rb_fankui2 = (RadioButton) dialog_view.findViewById(R.id.rb_fankui2);
        rb_fankui3 = (RadioButton) dialog_view.findViewById(R.id.rb_fankui3);
        rb_fankui4 = (RadioButton) dialog_view.findViewById(R.id.rb_fankui4);
        rb_fankui5 = (RadioButton) dialog_view.findViewById(R.id.rb_fankui5);
        rb_fankui6 = (RadioButton) dialog_view.findViewById(R.id.rb_fankui6);


        // The submit listener is set again each time the dialog opens; the new one replaces the
        // old.
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a category and a reason of at least 10 characters are needed; otherwise the
                // tap is ignored.
                if (ised_shiyou && istext) {
                    MyToast.showToast("提交成功");
                    FanKuiActivity.this.finish();
                }
            }
        });
        myRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fankui1:
                        tv_yij.setText("产品建议,不方便使用");
                        break;
                    case R.id.rb_fankui2:
                        tv_yij.setText("功能异常,功能故障或不可用");
                        break;
                    case R.id.rb_fankui3:
                        tv_yij.setText("功能扩展,期望增加功能");
                        break;
                    case R.id.rb_fankui4:
                        tv_yij.setText("页面设计不美观");
                        break;
                    case R.id.rb_fankui5:
                        tv_yij.setText("出行使用遇难题");
                        break;
                    case R.id.rb_fankui6:
                        tv_yij.setText("其他意见");
                        break;

                }
                // The flag is set for any checked id. Then the button state is refreshed, the
                // dialog closes and the category row is highlighted.
                istext = true;
                IsButton();
                dialog.dismiss();
                rl_yijie.setBackgroundResource(R.drawable.btn_fankui_huang);
            }
        });


    }

    //判断提交按钮是否切换成黄色
    private void IsButton() {
        // Only sets the yellow background; the grey background is restored by the text watcher
        // when the reason gets too short.
        if (ised_shiyou && istext)
            tv_tijiao.setBackgroundResource(R.drawable.btn_huang_anniu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.rl_fankui1:
                // rb_fankui1 to rb_fankui6 hold the buttons of the most recently opened dialog,
                // and these row ids come only from that dialog.
                rb_fankui1.setChecked(true);
                break;
            case R.id.rl_fankui2:
                rb_fankui2.setChecked(true);
                break;
            case R.id.rl_fankui3:
                rb_fankui3.setChecked(true);
                break;
            case R.id.rl_fankui4:
                rb_fankui4.setChecked(true);
                break;
            case R.id.rl_fankui5:
                rb_fankui5.setChecked(true);
                break;
            case R.id.rl_fankui6:
                rb_fankui6.setChecked(true);
                break;

        }
    }
}
