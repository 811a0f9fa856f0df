/*
 * Hosts three fragments, ErWeiMaFragment, FangYiFragment and YiMiaoFragment, as tabs in a pager.
 * It also registers a callback in the shared FunctionManager under this activity's name. Titles
 * and fragments are added in matching order, so each title lines up with the fragment at the same
 * index. A caller that invokes that name with an Integer moves the pager to one of the three pages
 * and, for two of the values, forwards a timestamped string to another named function. The
 * registry is cleared in onPause once the activity is finishing.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.fragment.yuyue.ren.ErWeiMaFragment;
import com.selrivia.ledong.tiyu.fragment.yuyue.ren.FangYiFragment;
import com.selrivia.ledong.tiyu.fragment.yuyue.ren.YiMiaoFragment;
import com.selrivia.ledong.tiyu.frame.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RenActivity extends AppCompatActivity {

    /**
     * Registration key for showToast, a different string from CheActivity's key.
     */
    public static final String FUNC_SHOW_TOAST = "RenActivity";
    private ViewPager vp_yuyue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren);

        ImmersionBar.with(this).init();

        TabLayout tb_yuyue = findViewById(R.id.tb_yuyue);
        vp_yuyue = findViewById(R.id.vp_yuyue);
        //添加页签
        final List<String> listTitle = new ArrayList<>();
        //添加界面
        final List<Fragment> listFragment = new ArrayList<>();

        // Order matters: title i labels fragment i, which is also the pager index i that showToast
        // selects.
        listTitle.add("二维码");
        listTitle.add("防疫检验");
        listTitle.add("疫苗接种");
        listFragment.add(new ErWeiMaFragment());
        listFragment.add(new FangYiFragment());
        listFragment.add(new YiMiaoFragment());

        BaseFragment merchantAdapter=new BaseFragment(getSupportFragmentManager(),listTitle,listFragment);

        vp_yuyue.setAdapter(merchantAdapter);
        tb_yuyue.setupWithViewPager(vp_yuyue);
        // With three pages, a limit of 3 keeps every page in memory, so switching tabs does not
        // recreate the fragments.
        vp_yuyue.setOffscreenPageLimit(3);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Registered after vp_yuyue is set, since the callback moves that pager.
        FunctionManager.getInstance().addFunction(showToast);

    }



//==============================获取到的Fragment数据===================================================

    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer integer) {
            // Maps value to page: -1 opens index 0, 0 opens index 1 and 1 opens index 2. Any other
            // value is ignored, and a null Integer throws when the switch unboxes it.
            switch (integer){
                case -1:
                    vp_yuyue.setCurrentItem(0);
                    break;
                case 0:
                    vp_yuyue.setCurrentItem(1);

                    // After switching, sends a message holding the current time to the function
                    // named HuiYuanFragment_update_content.
                    FunctionManager.getInstance().invokeFunction("HuiYuanFragment_update_content","MainActivity call fragment1: "+new Date().toLocaleString());

                    break;
                case 1:
                    vp_yuyue.setCurrentItem(2);

                    FunctionManager.getInstance().invokeFunction("FuWuFragment_update_content","MainActivity call fragment1: "+new Date().toLocaleString());
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        //当销毁Activity，将函数容器清空
        if (isFinishing()) {
            // Runs only when finishing, so the callback survives ordinary pauses while the
            // activity can still be shown again.
            FunctionManager.getInstance().removeAllFunctions();
        }
    }
}
