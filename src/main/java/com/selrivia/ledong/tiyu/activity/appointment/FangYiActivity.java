/*
 * Shows a blurred layer over an overlay and lets the user reveal what lies beneath it or navigate
 * away. onCreate looks up the blur layout, the overlay and the QR layout, and sends each clickable
 * view to the single onClick. onStart starts the blur and locks the view, and onStop pauses it, so
 * the blur runs only while the activity is visible. onClick dispatches on the view id to finish,
 * open another screen, or hide the blur.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.model.blurkit.BlurLayout;

public class FangYiActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView tv_huoqu;
    private TextView tv_xuanzeshijian;
    private float movement = 150f;
    private BlurLayout blurLayout;
    private LinearLayout ll_hei;
    private LinearLayout ll_erwerima;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yi);
        ImmersionBar.with(this).init();

        blurLayout = findViewById(R.id.blurLayout);
        ll_hei = (LinearLayout)findViewById(R.id.ll_hei);
        ll_erwerima = (LinearLayout)findViewById(R.id.ll_erwerima);

        tv_huoqu = (TextView) findViewById(R.id.tv_huoqu);
        tv_huoqu.setOnClickListener(this);

        tv_xuanzeshijian = findViewById(R.id.tv_xuanzeshijian);
        tv_xuanzeshijian.setOnClickListener(this);



        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        findViewById(R.id.tv_wenti).setOnClickListener(this);
        findViewById(R.id.tv_biangeng).setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();

        // startBlur runs before lockView, and the pair runs again each time the activity becomes
        // visible, restarting the blur that onStop paused.
        blurLayout.startBlur();
        blurLayout.lockView();
    }

    @Override
    public void onStop() {
        super.onStop();
        blurLayout.pauseBlur();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ll_fanhui:
                this.finish();
                break;
            case R.id.tv_wenti:
                startActivity(new Intent(FangYiActivity.this, WenTiActivity.class));
                break;
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(this,ShiMingActivity.class);
                break;
            case R.id.tv_yuyue:
                // Pauses the blur before hiding its layout, then hides the overlay and shows the
                // QR layout in its place.
                blurLayout.pauseBlur();
                blurLayout.setVisibility(View.GONE);
                ll_hei.setVisibility(View.GONE);
                ll_erwerima.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_huoqu:
                // Unlike the tv_yuyue case, this keeps the overlay visible and only recolours its
                // background after removing the blur.
                blurLayout.pauseBlur();
                blurLayout.setVisibility(View.GONE);
                ll_hei.setBackgroundColor(getResources().getColor(R.color.colorbai));
                break;

        }
    }
}
