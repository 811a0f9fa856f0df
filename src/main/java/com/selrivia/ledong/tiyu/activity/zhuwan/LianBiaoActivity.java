/*
 * Shows three `ZhuanQuFragment` pages, built with indices 0 to 2, in a `ViewPager` kept in step
 * with the radio buttons `rb_1`..`rb_3`. Changing the page checks the matching button, and
 * checking a button changes the page. `setUp` also copies `hotel_type_id`, `startTime` and
 * `endTime` from the intent into fields. `onResume` registers `showToast` with `FunctionManager`
 * under `FUNC_SHOW_TOAST`, so a caller using that name can switch the page. `onDestroy` removes a
 * popup through `PopUpWindow`.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.FragmentPagerAdapter;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.fragment.zhuwan.ZhuanQuFragment;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class LianBiaoActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Public and set in `setUp`; it stays "" only when there is no intent, and becomes null when
     * the intent lacks the extra.
     */
    public String hotel_type_id = "";
    /**
     * 开始时间
     */
    private String startTime = "";
    /**
     * 结束时间
     */
    private String endTime = "";
    private Banner bn_banner;
    private ViewPager vpYhj;
    /**
     * 滑动导航
     */
    private RadioGroup rg_navi;
    private RadioButton rb_1;
    private RadioButton rb_2;
    private RadioButton rb_3;
    private TextView tv_sosuo;
    private List<Fragment> fragmentList = new ArrayList<>();


    public static final String FUNC_SHOW_TOAST = "LianBiaoActivity";
    /**
     * Despite its name, this moves the pager to the page index given as `param`; a null `param`
     * cannot be unboxed.
     */
    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer param) {
            vpYhj.setCurrentItem(param);
        }
    };

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        // `Window.setStatusBarColor` exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        vpYhj = findViewById(R.id.id_stickynavlayout_viewpager);

        fragmentList.add(ZhuanQuFragment.newInstance(0));
        fragmentList.add(ZhuanQuFragment.newInstance(1));
        fragmentList.add(ZhuanQuFragment.newInstance(2));

        rg_navi = findViewById(R.id.rg_navi);
        rb_1 = findViewById(R.id.rb_1);
        rb_2 = findViewById(R.id.rb_2);
        rb_3 = findViewById(R.id.rb_3);


        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpYhj.setAdapter(adapter);

        vpYhj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Assumes the child order of `rg_navi` matches page order. Checking the button fires
            // the group listener, which sets the same page again, so the exchange stops there.
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) rg_navi.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //滑动导航
        rg_navi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        vpYhj.setCurrentItem(0);
                        break;
                    case R.id.rb_2:
                        vpYhj.setCurrentItem(1);
                        break;
                    case R.id.rb_3:
                        vpYhj.setCurrentItem(2);
                        break;
                }
            }
        });


        Intent intent = getIntent();
        // Each extra is copied only when an intent exists; otherwise the fields keep "".
        if (intent != null) {
            hotel_type_id = intent.getStringExtra("hotel_type_id");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lian_biao;
    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSuccess(int what, Object result) {
        super.onSuccess(what, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the popup created for this screen when the activity is destroyed.
        PopUpWindow.getInstance().dialogUIzhuwanshaixuanDelete();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, not only at creation.
        FunctionManager.getInstance().addFunction(showToast);
    }

}
