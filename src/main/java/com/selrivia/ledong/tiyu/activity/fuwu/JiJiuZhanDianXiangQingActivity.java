/*
 * Shows a detail screen filled from three intent extras: two texts go into labels and the image
 * string is loaded into an ImageView through MyGlide with 8 as its rounded-corner argument. A back
 * row closes the screen.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.frame.MyGlide;

public class JiJiuZhanDianXiangQingActivity extends AppCompatActivity {

    private TextView tvZhandian;
    private TextView tvXingming;
    private ImageView ivXqtu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_jiu_zhan_dian_xiang_qing);
        ImmersionBar.with(this).init();

        // getStringExtra returns null for an absent extra, and TextView.setText(null) shows empty
        // text, so the screen still opens without any extras.
        String zhandian = getIntent().getStringExtra("zhandian");
        String name = getIntent().getStringExtra("name");
        String image = getIntent().getStringExtra("image");

        ivXqtu = (ImageView) findViewById(R.id.iv_xqtu);
        tvZhandian = (TextView) findViewById(R.id.tv_zhandian);
        tvXingming = (TextView) findViewById(R.id.tv_xingming);
        tvZhandian.setText(zhandian);
        tvXingming.setText(name);
        MyGlide.getInstance().setYuanJiaoString(this, image, 8, ivXqtu);

        // The back row only finishes the activity. No result is set for the caller.
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
