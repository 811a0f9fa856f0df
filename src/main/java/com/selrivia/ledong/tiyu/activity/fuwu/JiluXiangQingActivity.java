/*
 * Shows the detail screen for one record handed over by the launching intent. After the layout is
 * inflated and its views are bound, the serialized "jilu" extra supplies the address and category
 * text and the "tv_biaoti" string extra supplies the heading. The back row closes the screen, and
 * the banner is set up through ShowBanner with a freshly created list.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.SiteList;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class JiluXiangQingActivity extends AppCompatActivity {

    private LinearLayout llFanhui;
    private Banner baZhandian;
    private TextView tvTitle;
    private TextView tvRiqi;
    private View vJiaotong;
    private View vJingdian;
    private RadioGroup rgGroup;
    private RadioButton rbXinxi1;
    private RadioButton rbXinxi2;
    private TextView tvJianshao;
    private RelativeLayout llShiyong;
    private TextView tvBiaoti;
    private TextView tv_biaoti;
    private RecyclerView rvYhj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jilu_xiang_qing);
        // Runs after setContentView so the immersive bar settings are applied to the window of the
        // inflated layout.
        ImmersionBar.with(this).init();
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        baZhandian = (Banner) findViewById(R.id.ba_zhandian);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRiqi = (TextView) findViewById(R.id.tv_riqi);
        vJiaotong = (View) findViewById(R.id.v_jiaotong);
        vJingdian = (View) findViewById(R.id.v_jingdian);
        rgGroup = (RadioGroup) findViewById(R.id.rg_group);
        rbXinxi1 = (RadioButton) findViewById(R.id.rb_xinxi1);
        rbXinxi2 = (RadioButton) findViewById(R.id.rb_xinxi2);
        tvJianshao = (TextView) findViewById(R.id.tv_jianshao);
        llShiyong = (RelativeLayout) findViewById(R.id.ll_shiyong);
        tvBiaoti = (TextView) findViewById(R.id.tv_biaoti);
        // tvBiaoti and tv_biaoti are looked up with the same id, so both fields refer to one
        // TextView, and writing through either changes the same heading.
        tv_biaoti = (TextView) findViewById(R.id.tv_biaoti);
        rvYhj = (RecyclerView) findViewById(R.id.rv_yhj);
        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // The sender must have put a SiteList DataBean under the key "jilu"; any other
        // serializable type makes this cast throw, and the getters below are called on the result
        // without a check.
        SiteList.DataBeanX.SiteInfoBean.DataBean jilu = (SiteList.DataBeanX.SiteInfoBean.DataBean) intent.getSerializableExtra("jilu");
        String biaoti = intent.getStringExtra("tv_biaoti");
        tv_biaoti.setText(biaoti);
        tvTitle.setText(jilu.getAddress());
        tvJianshao.setText(jilu.getCategory());
        ArrayList<String> arrayList=new ArrayList<>();
        // The list is created empty right here and passed straight to ShowBanner, so whatever the
        // banner shows comes from ShowZhanDian and not from the record.
        ShowBanner.getInstance().ShowZhanDian(baZhandian,arrayList);
    }
}
