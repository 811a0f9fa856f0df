/*
 * Coupon list screen. A ViewPager gets one YouHuiFragment per entry in titles, each built from its
 * page index. WeTabLayout is then attached with the same titles, so tab i matches page i. The back
 * row finishes the activity.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.fragment.youhui.YouHuiFragment;

public class YouHuiActivity extends AppCompatActivity {

    /**
     * The three labels fix the page count through getCount, and their order is the index each
     * fragment receives. For example, the third label is page 2.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui);
        ImmersionBar.with(this).init();
        WeTabLayout tb_yhj = (WeTabLayout) findViewById(R.id.tb_yhj);
        ViewPager vp_yhj = (ViewPager) findViewById(R.id.vp_yhj);
        vp_yhj.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return YouHuiFragment.newInstance(i);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });

        tb_yhj.setTabContainerGravity(Gravity.LEFT);
        // The adapter is set before the tabs are attached, so the pager already has its pages when
        // the tab layout links to it.
        tb_yhj.attachToViewPager(vp_yhj, titles);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
