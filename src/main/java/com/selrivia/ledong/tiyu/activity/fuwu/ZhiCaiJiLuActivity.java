/*
 * Shows a two-page pager with a tab bar. Each page is ZhiCaiiFragment.newInstance(position), so
 * page 0 and page 1 differ only by the index passed, and each tab label comes from titles.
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
import com.selrivia.ledong.tiyu.fragment.fuwu.ZhiCaiiFragment;

public class ZhiCaiJiLuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_cai_ji_lu);
        ImmersionBar.with(this).init();
        WeTabLayout tb_yhj = findViewById(R.id.tb_yhj);
        ViewPager vp_yhj = findViewById(R.id.vp_yhj);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ZhiCaiiFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the same titles array the tab bar uses, so the pages
                // and labels stay in step. titles is an instance field, so it is already set when
                // onCreate runs, even though it is declared below.
                return titles.length;
            }
        };
        vp_yhj.setAdapter(fragmentPagerAdapter);
        tb_yhj.setTabContainerGravity(Gravity.LEFT);
        tb_yhj.attachToViewPager(vp_yhj, titles);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String[] titles = {"即将执裁", "历史记录"};

}
