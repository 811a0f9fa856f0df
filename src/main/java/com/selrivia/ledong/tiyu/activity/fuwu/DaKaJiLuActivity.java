/*
 * Hosts a two-tab screen whose tabs, named by titles, are backed by a ViewPager of DaKaFragment
 * pages. The pager gets its adapter before attachToViewPager links it to the tab layout, and the
 * back row closes the activity.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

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
import com.selrivia.ledong.tiyu.fragment.fuwu.DaKaFragment;

public class DaKaJiLuActivity extends AppCompatActivity {

    /**
     * The length of this array sets the page count, so each title added also adds a pager page.
     */
    private String[] titles = {"待打卡", "已打卡"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_ka_ji_lu);

        ImmersionBar.with(this).init();

        WeTabLayout tabLayout = findViewById(R.id.tb_yhj);
        ViewPager vp_yhj = findViewById(R.id.vp_yhj);

        vp_yhj.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // FragmentPagerAdapter calls this only when the manager holds no fragment for the
                // position yet; i is 0 for the first tab and 1 for the second.
                return DaKaFragment.newInstance(i);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        // Lines the tab headers up from the left edge instead of spreading them across the width.
        tabLayout.setTabContainerGravity(Gravity.LEFT);
        tabLayout.attachToViewPager(vp_yhj, titles);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
