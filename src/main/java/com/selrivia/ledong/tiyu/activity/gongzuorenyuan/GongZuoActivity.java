/*
 * Hosts a single-tab pager around GongZuoFragment and coordinates the back action with that
 * fragment through FunctionManager. onCreate registers a callback under FUNC_SHOW_TOAST. When that
 * callback receives 0, it sets IsFinsh. While IsFinsh is set, the back arrow and the back key
 * clear it and invoke "GongZuoFragment_update_content" with a timestamp message, instead of
 * closing the screen. Otherwise they finish the activity, and onPause then clears every registered
 * function.
 */
package com.selrivia.ledong.tiyu.activity.gongzuorenyuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.fragment.gongzuo.GongZuoFragment;
import com.selrivia.ledong.tiyu.frame.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GongZuoActivity extends AppCompatActivity {
    private String[] titles = {"住宿"};

    public static final String FUNC_SHOW_TOAST = "GongZuoActivity";
    /**
     * True means the next back action is sent to the fragment rather than closing the activity. It
     * is reset on that back action.
     */
    private boolean IsFinsh = false;
    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer param) {
            // Only 0 sets the flag. Any other value leaves it as it was.
            if (param == 0) {
                IsFinsh = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_zuo);
        ImmersionBar.with(this).init();
        WeTabLayout tb_yhj = findViewById(R.id.tb_gzry);
        ViewPager vp_yhj = findViewById(R.id.vp_gzry);
        // The pager's label list and titles each hold the same single label.
        List<String> strings = new ArrayList<>();
        List<Fragment> list = new ArrayList<>();
        strings.add("住宿");
        list.add(new GongZuoFragment());
        vp_yhj.setAdapter(new BaseFragment(getSupportFragmentManager(),strings,list));
        tb_yhj.setTabContainerGravity(Gravity.LEFT);
        tb_yhj.attachToViewPager(vp_yhj, titles);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsFinsh) {
                    IsFinsh = false;
                    FunctionManager.getInstance().invokeFunction("GongZuoFragment_update_content", "MainActivity call fragment1: " + new Date().toLocaleString());
                } else {
                    finish();
                }
            }
        });
        FunctionManager.getInstance().addFunction(showToast);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registrations are dropped only when the activity is really closing, not when another
        // screen merely covers it. removeAllFunctions clears every registered function, not just
        // showToast.
        if(isFinishing()){
            FunctionManager.getInstance().removeAllFunctions();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled. It returns true in both branches, so
        // the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (IsFinsh) {
                IsFinsh = false;
                FunctionManager.getInstance().invokeFunction("GongZuoFragment_update_content", "MainActivity call fragment1: " + new Date().toLocaleString());
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
