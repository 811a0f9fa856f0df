/*
 * Help topic list. onCreate routes five topic rows and the back row to one onClick switch. Each
 * topic case passes a fixed question title and answer text to Tiao, which starts WenTiXqActivity
 * with both strings as extras. The back row finishes the screen.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;

public class WenTiActivity extends AppCompatActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_ti);
        ImmersionBar.with(this).init();
        findViewById(R.id.rl_fankui1).setOnClickListener(this);
        findViewById(R.id.rl_fankui2).setOnClickListener(this);
        findViewById(R.id.rl_fankui3).setOnClickListener(this);
        findViewById(R.id.rl_fankui4).setOnClickListener(this);
        findViewById(R.id.rl_fankui5).setOnClickListener(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The texts are hard-coded per row. Lines within an answer are joined with \n so each step
        // shows on its own line.
        switch (v.getId()) {
            case R.id.rl_fankui1:
                Tiao("如何进行密码修改", "打开APP登录页面->账号密码登录->忘记密码通过手机号或邮箱进行密码重置操作\n" +
                        "1.输入手机号\n" +
                        "2.点击获取验证码\n" +
                        "3.输入验证码\n" +
                        "4.输入密码");
                break;
            case R.id.rl_fankui2:
                Tiao("如何购买运动产品", "打开APP首页->运动场馆\n" +
                        "1.点击产品列表进入产品详情页，点击立即下单，填写购票人信息，点击支付完成产品购买\n" +
                        "2.点击场馆列表页进入场馆详情，点击场馆内产品进入产品详情，点击立即下单，填写购票人信息，点击支付完成产品购买");
                break;
            case R.id.rl_fankui3:
                Tiao("如何进行个人预约", "打开APP首页->人员预约\n人员预约有三种方式\n" +
                        "1.通过在商家下订单进行预约（只有与示例运动合作的商家才能获取到订单信息）\n" +
                        "2.通过会员卡信息预约（只有与示例运动合作的商家才能选择预约）\n" +
                        "3.商家服务人员预约（只有与示例运动合作的商家的工作人员才能选择预约）");
                break;
            case R.id.rl_fankui4:
                Tiao("如何进行车辆预约", "车辆预约首先要进行实名认证，实名认证完成后上传车辆行驶证照片，填写驾驶人员信息，选择接管单位与进出时间，填写进出事由，点击预约按钮进行预约");
                break;
            case R.id.rl_fankui5:
                Tiao("查看预约信息", "在人员预约或车辆预约界面可查看预约信息，您提交的预约信息会经过相关部门的审核，审核通过后，预约界面会显示预约完成及预约二维码");
                break;
            // The back row shares this switch with the topic rows and simply closes the screen.
            case R.id.ll_fanhui:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Packs both strings into a Bundle under the keys "title" and "context". The answer travels
     * under "context", not under the parameter's name, and the receiving screen must read these
     * exact keys.
     */
    private void Tiao(String title, String name) {
        Intent intent = new Intent(this, WenTiXqActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("context", name);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
