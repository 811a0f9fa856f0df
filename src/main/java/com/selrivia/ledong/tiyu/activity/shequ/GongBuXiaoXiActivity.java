/*
 * Hosts a two-tab pager whose pages are GongBuXiaoXiFragment instances created by position, with
 * the tab strip bound to the pager and a back button that closes the screen.
 */
package com.selrivia.ledong.tiyu.activity.shequ;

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
import com.selrivia.ledong.tiyu.fragment.xiaoxi.GongBuXiaoXiFragment;

public class GongBuXiaoXiActivity extends AppCompatActivity {

    /**
     * Tab labels "个人" and "群组". The array length sets the page count, so adding a title adds a
     * page.
     */
    private String[] titles = {"个人", "群组"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_bu_xiao_xi);
        ImmersionBar.with(this).init();
        WeTabLayout tabLayout = findViewById(R.id.tb_yhj);
        ViewPager vp= findViewById(R.id.vp_yhj);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position is 0 for the first tab and 1 for the second, and the fragment is built
                // from that index.
                return GongBuXiaoXiFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        tabLayout.setTabContainerGravity(Gravity.LEFT);
        tabLayout.attachToViewPager(vp,titles);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GongBuXiaoXiActivity.this.finish();
            }
        });

    }
}
