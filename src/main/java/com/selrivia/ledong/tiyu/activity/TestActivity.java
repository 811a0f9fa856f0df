/*
 * Main screen hosting four tab fragments in a bottom navigation bar with a center publish button.
 * setUp registers the activity with ActivityManager, starts the agreement flow when no "xieyi"
 * preference exists, fires request 1, then builds the bar. The center button opens GongBuActivity
 * unless Config.xiangmu is 1. Back must be pressed twice within two seconds to exit the process.
 */
package com.selrivia.ledong.tiyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.TeamerRankInfo;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.fragment.Sho.SheQuFragment;
import com.selrivia.ledong.tiyu.fragment.Sho.ShoYeFragment;
import com.selrivia.ledong.tiyu.fragment.Sho.WoDeFragment;
import com.selrivia.ledong.tiyu.fragment.Sho.XiaoXiFragment;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.Config;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.selrivia.ledong.tiyu.model.easyNavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseMvpActivity {
    private EasyNavigationBar navigationBar;
    /**
     * The titles, both icon arrays and the fragments list are matched by index: position 0 pairs
     * the first title, both first icons and ShoYeFragment.
     */
    private String[] tabText = {"首页", "社区", "消息", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.ic_shoye, R.mipmap.ic_shequ,
            R.mipmap.ic_xiaoxi, R.mipmap.ic_wode};

    //选中时icon
    private int[] selectIcon = {R.mipmap.ic_shoye_lan, R.mipmap.ic_shequ_lan,
            R.mipmap.ic_xiaoxi_lan, R.mipmap.ic_wode_lan};


    private List<Fragment> fragments = new ArrayList<>();
    private Handler mHandler = new Handler();
    private boolean flag = true;
    static String s;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void setUp() {
        ActivityManager.addTestActivity(TestActivity.this);


        /*协议*/
        if (!SharedPreferencesHelper.contains(TestActivity.this, "xieyi")) {
            Tools.getInstance().ISToken(TestActivity.this);//启动协议
        }

        // The reply to request 1 is only logged in onSuccess, as the size of content.data.
        mPresenter.getData(1, "pts_avg", "102");
        navigationBar = findViewById(R.id.navigationBar);
        fragments.add(new ShoYeFragment());
        fragments.add(new SheQuFragment());
        fragments.add(new XiaoXiFragment());
        fragments.add(new WoDeFragment());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .centerImageRes(R.mipmap.ic_gongbu_lan)
                .centerTextStr("发布")
                .centerIconSize(50)
                .normalTextColor(Color.parseColor("#BFC0C0"))
                .selectTextColor(Color.parseColor("#BFC0C0"))
                .iconSize(25)
                .anim(null) // 切换fragment动画,不需要可以不设置
                .mode(1)
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(0) //将按钮向上移动多少
                .centerAlignBottom(true)
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                }).setOnCenterTabClickListener(new EasyNavigationBar.OnCenterTabSelectListener() {
                    @Override
                    public boolean onCenterTabSelectEvent(View view) {
                        // Posting to the handler defers the launch until after the tab click
                        // callback has returned.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // When Config.xiangmu is 1 the center button does nothing.
                                if (Config.xiangmu != 1) {

                                    Intent intent = new Intent(TestActivity.this, GongBuActivity.class);
                                    startActivity(intent);

                                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                                }
                            }
                        });
                        return false;
                    }
                })
                .canScroll(true)
                .mode(1)
                .build();


    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // exitTime starts at 0, so the first press always shows the hint; presses at t and
            // t+1500 ms exit, while presses at t and t+2500 ms only show the hint again and reset
            // the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {

                finish();
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // for it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onSuccess(int requestId, Object o) {
        // Other request ids are ignored, and unlike GongBuActivity this override does not call
        // super.
        if (requestId == 1) {
            TeamerRankInfo g = (TeamerRankInfo) o;
            Log.e("晕眩", g.content.data.size() + "");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
