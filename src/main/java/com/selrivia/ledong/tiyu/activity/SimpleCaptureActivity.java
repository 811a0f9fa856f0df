/*
 * Takes a code typed into a text field, which stands where a camera scan would be, refuses it when
 * blank, and passes it to one of two flows chosen by Config.xiangmu. The activity keeps no state
 * besides the field and sends no request itself.
 */
package com.selrivia.ledong.tiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.Config;

/**
 * 扫码核销。这里没有相机：预览区只是占位，扫到的内容（订单号）在输入框里填写后点确定。
 * 内容交给 Tools.HeXiao 查询订单类型（128），由它打开核销界面并关闭本界面；
 * 精简版（Config.xiangmu == 1）扫的是工作人员二维码，直接交给 WebViewActivity 审核（134）。
 */
public class SimpleCaptureActivity extends AppCompatActivity {

    private EditText et_saoma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_capture);
        ImmersionBar.with(this).init();
        et_saoma = (EditText) findViewById(R.id.et_saoma);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty: "  " becomes "" and
                // stops at the toast below.
                String result = et_saoma.getText().toString().trim();
                if (result.isEmpty()) {
                    MyToast.showToast("请输入二维码内容");
                    return;
                }
                onScanned(result);
            }
        });
    }

    //扫描结果
    private void onScanned(String result) {
        if (Config.xiangmu == 1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The scanned text goes out under the key "order_number" even in this branch, so
            // WebViewActivity must read that same key.
            intent.putExtra("order_number", result);
            startActivity(intent);
            finish();
        } else {
            // The token is read at the moment of the scan and passed to HeXiao together with the
            // code and this activity.
            String token = Tools.getInstance().getToken(this);
            Tools.getInstance().HeXiao(token, result, this);
        }
    }
}
