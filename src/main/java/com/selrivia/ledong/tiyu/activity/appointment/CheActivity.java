/*
 * Hosts a tab bar and a pager that here hold a single QR-code fragment, plus a callback registered
 * in the shared FunctionManager under this activity's name. onCreate builds the title and fragment
 * lists and hands both to BaseFragment as the pager adapter. It then ties the TabLayout to the
 * pager and registers the callback. Whoever invokes that name with an Integer switches the page
 * and, for some values, forwards a timestamped string to another named function. The registry is
 * cleared in onPause, but only once the activity is finishing.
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
import com.selrivia.ledong.tiyu.fragment.yuyue.che.ErWeiMaFragment;
import com.selrivia.ledong.tiyu.frame.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheActivity extends AppCompatActivity{

    /**
     * Key under which showToast is registered; an invoker must use this exact string to reach the
     * callback.
     */
    public static final String FUNC_SHOW_TOAST = "CheActivity";
    private ViewPager vp_yuyue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che);
        ImmersionBar.with(this).init();

        TabLayout tb_yuyue = findViewById(R.id.tb_yuyue);
        vp_yuyue = findViewById(R.id.vp_yuyue);
        //添加页签
        final List<String> listTitle = new ArrayList<>();
        //添加界面
        final List<Fragment> listFragment = new ArrayList<>();

        listTitle.add("二维码");
        listFragment.add(new ErWeiMaFragment());

        BaseFragment merchantAdapter=new BaseFragment(getSupportFragmentManager(),listTitle,listFragment);

        vp_yuyue.setAdapter(merchantAdapter);
        tb_yuyue.setupWithViewPager(vp_yuyue);
        // Keeps up to three pages on each side of the current one alive, so the pager does not
        // tear down its fragment when it moves.
        vp_yuyue.setOffscreenPageLimit(3);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Registered after vp_yuyue is assigned, because the callback reads that field when
        // invoked.
        FunctionManager.getInstance().addFunction(showToast);

    }


//==============================获取到的Fragment数据===================================================

    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer integer) {
            // Maps the value to a pager index: -1 to 0, 0 to 1 and 1 to 2; any other value does
            // nothing. A null Integer would throw NullPointerException when the switch unboxes it.
            switch (integer){
                case -1:
                    vp_yuyue.setCurrentItem(0);
                    break;
                case 0:
                    vp_yuyue.setCurrentItem(1);

                    // Besides moving the pager, passes a message holding the current time to the
                    // function registered as ErWeiMaFragment_update_content.
                    FunctionManager.getInstance().invokeFunction("ErWeiMaFragment_update_content","MainActivity call fragment1: "+new Date().toLocaleString());

                    break;
                case 1:
                    vp_yuyue.setCurrentItem(2);

                    FunctionManager.getInstance().invokeFunction("JiaShiFragment_update_content","MainActivity call fragment1: "+new Date().toLocaleString());
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        //当销毁Activity，将函数容器清空
        if (isFinishing()) {
            // Runs only when finishing, so ordinary pauses such as going to the background keep
            // the callback registered.
            FunctionManager.getInstance().removeAllFunctions();
        }
    }
}
