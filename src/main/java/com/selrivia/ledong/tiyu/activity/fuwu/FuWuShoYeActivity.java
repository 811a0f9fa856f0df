/*
 * Builds a five-tab service screen: a ViewPager shows one fragment per service, and a WeTabLayout
 * supplies the tabs, with the back button finishing the activity. A title list and a fragment list
 * are built in matching order and passed together to the BaseFragment pager adapter. The same
 * title list is then given to the tab layout when it attaches to the pager, so tab labels and
 * pages line up by index.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.fragment.fuwu.CaiPanYuanFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.JiJiuYuanFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.JianShenFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.JiaoLianFragment;
import com.selrivia.ledong.tiyu.fragment.fuwu.ZhiDaoYuanFragment;
import com.selrivia.ledong.tiyu.frame.BaseFragment;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class FuWuShoYeActivity extends BaseMvpActivity {

    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_wu_sho_ye;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WeTabLayout tb_yhj = findViewById(R.id.tb_yhj);
        viewPager = findViewById(R.id.vp_yhj);

        // Titles and fragments pair by position, so adding, removing or reordering one list needs
        // the same change in the other.
        List<String> list = new ArrayList<>();
        List<Fragment> fragmentlist = new ArrayList<>();
        list.add("教练服务");
        list.add("指导员服务");
        list.add("裁判员服务");
        list.add("健身路径");
        list.add("急救员和讲师服务");

        fragmentlist.add(new JiaoLianFragment());
        fragmentlist.add(new ZhiDaoYuanFragment());
        fragmentlist.add(new CaiPanYuanFragment());
        fragmentlist.add(new JianShenFragment());
        fragmentlist.add(new JiJiuYuanFragment());

        // The adapter takes the support fragment manager so the pager can host the fragments in
        // this list.
        BaseFragment baseFragment = new BaseFragment(getSupportFragmentManager(),list,fragmentlist);
        viewPager.setAdapter(baseFragment);

        // Gravity is set before attaching, and the same title list is passed again so the tabs
        // show the labels the adapter was given.
        tb_yhj.setTabContainerGravity(Gravity.TOP);
        tb_yhj.attachToViewPager(viewPager, list);


    }
}
