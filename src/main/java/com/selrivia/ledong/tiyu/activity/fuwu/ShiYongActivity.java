/*
 * Shows usage instructions for one apparatus passed in the launching Intent under "bean". The
 * title joins the apparatus name with a fixed suffix, a one-image banner shows its picture, and a
 * text view shows its instructions. The back area closes the screen.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ApparatusLists;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用方法说明
 */
public class ShiYongActivity extends AppCompatActivity {

    private LinearLayout llFanhui;
    private TextView title;
    private Banner baZhandian;
    private TextView tvTitle;
    private TextView tvSming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_yong);
        ImmersionBar.with(this).init();

        // Precondition: the launching Intent carries an ApparatusLists.InstructorInfoBean under
        // "bean", because bean is dereferenced below without a null check.
        ApparatusLists.InstructorInfoBean bean = (ApparatusLists.InstructorInfoBean) getIntent().getSerializableExtra("bean");

        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        title = (TextView) findViewById(R.id.title);
        baZhandian = (Banner) findViewById(R.id.ba_zhandian);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSming = (TextView) findViewById(R.id.tv_sming);
        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(bean.getName() + "使用方法及说明");
        // ShowBanner takes a list, so the single picture is wrapped in a one-element list and the
        // banner shows that one image.
        List<String> images = new ArrayList<>();
        images.add(bean.getPicture());
        ShowBanner.getInstance().ShowZhanDian(baZhandian, images);
        tvSming.setText(bean.getInstructions());
    }
}
