/*
 * City picker: twelve city rows share the activity's onClick, while the back area closes the
 * screen through its own listener. Rows rl_zjks and rl_zjk1 close the screen. The other ten rows
 * show the toast 该城市建设中 and leave the screen open. Each field is used only in onCreate to look up
 * its row and attach a listener, so a new city needs a field, a lookup, a listener and a case in
 * onClick.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;

/**
 * 城市选择
 */
public class XuanZeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Back area; its click is handled by the anonymous listener set last in onCreate, not by
     * onClick.
     */
    private LinearLayout llFanhui;
    private RelativeLayout rlHds;
    private RelativeLayout rlSjz;
    private RelativeLayout rlZjk1;
    private RelativeLayout rlZjks;
    private RelativeLayout rlBds;
    private RelativeLayout rlTss;
    private RelativeLayout rlCds;
    private RelativeLayout rlXts;
    private RelativeLayout rlHss;
    private RelativeLayout rlQhd;
    private RelativeLayout rlLfs;
    private RelativeLayout rlCzs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuan_ze);
        ImmersionBar.with(this).init();

        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        rlZjk1 = (RelativeLayout) findViewById(R.id.rl_zjk1);
        rlSjz = (RelativeLayout) findViewById(R.id.rl_sjz);
        rlHds = (RelativeLayout) findViewById(R.id.rl_hds);
        rlXts = (RelativeLayout) findViewById(R.id.rl_xts);
        rlBds = (RelativeLayout) findViewById(R.id.rl_bds);
        rlZjks = (RelativeLayout) findViewById(R.id.rl_zjks);
        rlCds = (RelativeLayout) findViewById(R.id.rl_cds);
        rlTss = (RelativeLayout) findViewById(R.id.rl_tss);
        rlQhd = (RelativeLayout) findViewById(R.id.rl_qhd);
        rlCzs = (RelativeLayout) findViewById(R.id.rl_czs);
        rlHss = (RelativeLayout) findViewById(R.id.rl_hss);
        rlLfs = (RelativeLayout) findViewById(R.id.rl_lfs);
        // This listener is replaced below, because a view keeps only one click listener.
        llFanhui.setOnClickListener(this);
        rlZjk1.setOnClickListener(this);
        rlSjz.setOnClickListener(this);
        rlHds.setOnClickListener(this);
        rlXts.setOnClickListener(this);
        rlBds.setOnClickListener(this);
        rlZjks.setOnClickListener(this);
        rlCds.setOnClickListener(this);
        rlTss.setOnClickListener(this);
        rlQhd.setOnClickListener(this);
        rlCzs.setOnClickListener(this);
        rlHss.setOnClickListener(this);
        rlLfs.setOnClickListener(this);
       // The later listener wins, so ll_fanhui clicks never reach the switch in onClick, which has
       // no case for it anyway.
       llFanhui.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked row's id; an id with no case does nothing.
        switch (v.getId()) {
            // rl_zjks and rl_zjk1 are the only rows that close the picker, and both behave the
            // same.
            case R.id.rl_zjks:
                finish();
                break;
            case R.id.rl_zjk1:
                finish();
                break;

            // This case and the nine after it show the same toast and keep the picker open, so the
            // user can choose another city.
            case R.id.rl_bds:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_cds:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_czs:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_hds:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_hss:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_lfs:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_qhd:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_sjz:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_tss:
                MyToast.showToast("该城市建设中");
                break;
            case R.id.rl_xts:
                MyToast.showToast("该城市建设中");
                break;

        }
    }

}
