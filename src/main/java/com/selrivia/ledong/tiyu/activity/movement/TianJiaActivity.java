/*
 * Shows a form with a name, an 18-character identity-card number and an 11-digit mobile number,
 * and saves it either as a new person record or as an edit of an existing one. setUp reads any
 * existing record from the launching Intent, fills in the fields and attaches text watchers. The
 * watchers keep three readiness flags in step with the field lengths, and IsButton paints the save
 * button blue once all three flags hold. Clicking save checks the phone and card numbers, then
 * sends request 192 (update, with the id) or 48 (add) through the presenter. onSuccess matches
 * those same codes to show the outcome and closes the screen on success.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PuserAdd;
import com.selrivia.ledong.tiyu.bean.PuserUpd;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.Validator;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.Input;
import com.selrivia.ledong.tiyu.model.TestModel;

public class TianJiaActivity extends BaseMvpActivity implements View.OnClickListener{

    private EditText ed_name;
    private EditText ed_zhengjianhao;
    private EditText rd_shojihao;
    private TextView tv_baocun;
    /**
     * Record id taken from the Intent; non-null means the screen edits an existing record, null
     * means it adds a new one.
     */
    private String id;
    private String name;
    private String card_number;
    private String phone;
    private String token;
    /**
     * One readiness flag per field, set by the text watchers from field length alone; save only
     * goes ahead when all three are true.
     */
    private boolean ised_name = false;
    private boolean ised_zhengjianhao = false;
    private boolean isrd_shojihao = false;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        name=intent.getStringExtra("name");
        card_number=intent.getStringExtra("card_number");
        phone=intent.getStringExtra("phone");
        // Extras bundle read below for the keys name, ed_zhengjianhao and rd_shojihao, which are
        // separate from the id, name, card_number and phone extras read above.
        Bundle bundle = this.getIntent().getExtras();

        token = Tools.getInstance().getToken(getApplicationContext());

        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_baocun = findViewById(R.id.tv_baocun);

        ed_name = findViewById(R.id.ed_name);
        ed_name.setFilters(new InputFilter[]{Input.getInputFilter(this)});//禁止输入特殊字符
        ed_zhengjianhao = findViewById(R.id.ed_zhengjianhao);
        // Replaces the anonymous back listener set above with this activity's onClick, which also
        // calls finish.
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        rd_shojihao = findViewById(R.id.rd_shojihao);

        tv_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any flag is false the click does nothing and shows no toast. The phone is
                // checked before the card, so when both are wrong only the phone message appears.
                if(ised_name && ised_zhengjianhao && isrd_shojihao){
                    if (Validator.isMobile(rd_shojihao.getText().toString())){
                        if (Validator.isIDCard(ed_zhengjianhao.getText().toString())){
                            // The update path also sends the id, under request code 192; the add
                            // path below leaves it out and uses 48. These codes must match the
                            // cases in onSuccess.
                            if (id!=null){
                                mPresenter.bind(TianJiaActivity.this,new TestModel());
                                mPresenter.getData(192,token,id,ed_name.getText().toString(),ed_zhengjianhao.getText().toString(),rd_shojihao.getText().toString());
                            }else{
                                mPresenter.bind(TianJiaActivity.this,new TestModel());
                                mPresenter.getData(48,token,ed_name.getText().toString(),ed_zhengjianhao.getText().toString(),rd_shojihao.getText().toString());
                            }
                        }
                        else  MyToast.showToast("请输入正确的身份证号");
                    }
                    else MyToast.showToast("请输入正确的手机号");
                }
            }
        });


        // The fields are filled before the watchers are attached, so filling them does not fire
        // the watchers; the flags are therefore set by hand and IsButton is called to show the
        // blue button at once.
        if (id!=null){
            ed_name.setText(name);
            ed_zhengjianhao.setText(card_number);
            rd_shojihao.setText(phone);

            ised_name=true;
            ised_zhengjianhao = true;
            isrd_shojihao = true;
            IsButton();
        }

        if (bundle!=null){
            String name1 = bundle.getString("name");
            String ed_zhengjianhao1 = bundle.getString("ed_zhengjianhao");
            String rd_shojihao1 = bundle.getString("rd_shojihao");

            if (name1!=null){
                ed_name.setText(name1);
            }
            if (ed_zhengjianhao1!=null){
                ed_zhengjianhao.setText(ed_zhengjianhao1);
            }
            if (rd_shojihao1!=null){
                rd_shojihao.setText(rd_shojihao1);
            }
        }

        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The name counts as ready at two or more characters: "Li" (length 2) sets the
                // flag, while a single character clears it.
                if(charSequence.length()>1) {
                    ised_name = true;
                    IsButton();//判断按钮颜色

                }else{
                    // Turns the button grey here because IsButton only ever sets the blue
                    // background and never changes it back.
                    tv_baocun.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ised_name = false;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_zhengjianhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked here, and exactly 18 characters sets the flag; the
                // content is checked by Validator.isIDCard on save.
                if(charSequence.length()==18) {
                    ised_zhengjianhao = true;
                    IsButton();//判断按钮颜色

                }else{
                    tv_baocun.setBackgroundResource(R.drawable.btn_hui_anniu);
                    ised_zhengjianhao = false;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rd_shojihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 11 characters marks the phone ready; 10 or 12 clears the flag, and the
                // number itself is checked by Validator.isMobile on save.
                if(charSequence.length()==11) {
                    isrd_shojihao = true;
                    IsButton();//判断按钮颜色

                }else{
                    tv_baocun.setBackgroundResource(R.drawable.btn_hui_anniu);
                    isrd_shojihao = false;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 48:
               // The result is cast to the bean type for its request code; on failure the returned
               // message is shown and the screen stays open for another try.
               PuserAdd p=(PuserAdd)result;
               if (p.isResult()){
                   MyToast.showToast("添加成功");
                   finish();
               }else MyToast.showToast(p.getMessage());
                break;
            case 192:
                PuserUpd p1=(PuserUpd)result;
                if (p1.isResult()){
                    MyToast.showToast("修改成功");
                    finish();
                }else MyToast.showToast(p1.getMessage());
                break;
        }
    }


    /**
     * 判断按钮
     */
    private void IsButton() {
        // Sets blue only when all three flags hold; otherwise it leaves the current background,
        // which the watchers have already made grey.
        if(ised_name && ised_zhengjianhao && isrd_shojihao ){
            tv_baocun.setBackgroundResource(R.drawable.btn_lan_4);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tian_jia;
    }


    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks on any other view fall through and do nothing.
        switch(v.getId()){
            case R.id.ll_fanhui:
                finish();
                break;


        }
    }
}
