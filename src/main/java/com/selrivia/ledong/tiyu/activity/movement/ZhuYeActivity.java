/*
 * Shows a three-page pager of sport and venue listings under a tab strip, and forwards search text
 * and filter choices to whichever page is showing. The current page index picks the action: pages
 * 0 and 1 get their filter options from the presenter (request 50), which reach onSuccess and open
 * a sport filter popup, while page 2 opens a venue filter popup directly. The popup callbacks and
 * the search key build YunDong values or strings and pass them by name through FunctionManager.
 * setUp registers showToast with FunctionManager, and onPause clears every registered function
 * once the activity is finishing.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.FragmentPagerAdapter;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SporInfo;
import com.selrivia.ledong.tiyu.bean.Tablayout.WeTabLayout;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.VenueAll;
import com.selrivia.ledong.tiyu.bean.YunDong;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.fragment.changguan.ChangGuanFragment;
import com.selrivia.ledong.tiyu.fragment.changguan.YunDongFragment;
import com.selrivia.ledong.tiyu.fragment.changguan.YunDongFragment1;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class ZhuYeActivity extends BaseMvpActivity implements PopUpWindow.dialogUIShaiXuans, PopUpWindow.dialogUIShaiXuanschang, TextView.OnEditorActionListener {

    /**
     * Name under which showToast is registered with FunctionManager, so other code can call it
     * with an Integer argument.
     */
    public static final String FUNC_SHOW_TOAST = "ZhuYeActivity";
    /**
     * Tab titles, matched by index to the pages in fragmentList, so both must keep the same order.
     */
    private String[] titles = new String[]{"优惠产品", "商业产品", "全部场馆"};
    private ViewPager viewPager;
    private WeTabLayout tabLayout;
    private String token;
    /**
     * Pages in display order; the index checks on getCurrentItem throughout this class depend on
     * this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private EditText et_shojihao;
    private List<Fragment> list;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        token = Tools.getInstance().getToken(getApplicationContext());
        tabLayout = (WeTabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_pingdao);
        et_shojihao = (EditText) findViewById(R.id.et_shojihao);
        // Lets onEditorAction receive the keyboard search action from this field.
        et_shojihao.setOnEditorActionListener(this);
        fragmentList.add(new YunDongFragment());
        fragmentList.add(new YunDongFragment1());
        fragmentList.add(new ChangGuanFragment());
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setTabContainerGravity(Gravity.LEFT);
        tabLayout.attachToViewPager(viewPager,titles);
        findViewById(R.id.iv_pingdao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current page picks the filter: a presenter request for pages 0 and 1, or the
                // venue popup for any later page.
                int aa = viewPager.getCurrentItem();
                Log.e("888888888", aa + "aa");
                if (aa == 0) {
                    mPresenter.bind(ZhuYeActivity.this, new TestModel());
                    // Request code 50 is the one onSuccess handles; the third argument is "1" on
                    // page 0 and "2" on page 1.
                    mPresenter.getData(50, token, "1");
                } else if (aa == 1) {
                    mPresenter.bind(ZhuYeActivity.this, new TestModel());
                    mPresenter.getData(50, token, "2");
                } else {
                    // No request is made here; the venue popup is shown at once, and its choices
                    // come back through OnListenerchang.
                    PopUpWindow.getInstance().dialogUIShaiXuanCHangGuan(ZhuYeActivity.this, 0);
                    PopUpWindow.getInstance().setdialogUIShaiXuanschang(ZhuYeActivity.this);
                }
            }
        });
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Registered here and removed in onPause by removeAllFunctions.
        FunctionManager.getInstance().addFunction(showToast);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhu_ye;
    }

    @Override
    public void onSuccess(int what, Object o) {
        super.onSuccess(what, o);
        // The popup opens only when the reply reports success; a failed result shows nothing.
        if (what == 50) {
            SporInfo sporInfo = (SporInfo) o;
            if (sporInfo.isResult()) {
                List<SporInfo.SportInfoBean> sportInfo = sporInfo.getSportInfo();
                // The popup is created before its listener is set, and its choices come back
                // through OnListener.
                PopUpWindow.getInstance().dialogUIShaiXuan(ZhuYeActivity.this, sportInfo);
                PopUpWindow.getInstance().setdialogUIShaiXuans(ZhuYeActivity.this);
            }
        } else if (what == 51) {
            VenueAll venueAll = (VenueAll) o;
            venueAll.isResult();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing is true only when the activity is leaving for good, so a temporary pause
        // keeps the registrations; removeAllFunctions clears every entry, not only showToast.
        if (isFinishing()) {
            FunctionManager.getInstance().removeAllFunctions();
        }
    }

    /**
     * With param 0, the field text goes to "运动搜索" on page 0 and to "运动搜索1" on any other page. With
     * param 1, it always goes to "场馆搜索". Any other value does nothing.
     */
    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer param) {
            switch (param) {
                case 0:
                    int aa= viewPager.getCurrentItem();
                    Log.e("888888888", aa + "aa");
                    if(aa==0){
                        FunctionManager.getInstance().invokeFunction("运动搜索", et_shojihao.getText().toString());
                    }else{
                        FunctionManager.getInstance().invokeFunction("运动搜索1", et_shojihao.getText().toString());
                    }
                    break;
                case 1:
                    FunctionManager.getInstance().invokeFunction("场馆搜索", et_shojihao.getText().toString());
                    break;
            }
        }

    };

    @Override
    public void OnListener(String youhui, String quanbu, String juli, String xiangmu, String xiangmuname) {
        Log.e("11111111111运动", youhui + "," + quanbu + "," + juli + "," + xiangmu);
        // The page index chooses the function name and which project argument goes into YunDong.
        int aa = viewPager.getCurrentItem();

        if(aa==0){
            YunDong yunDong = new YunDong(youhui,quanbu,juli,xiangmuname);
            FunctionManager.getInstance().invokeFunction("运动筛选", yunDong);
        }else if(aa==1){
            YunDong yunDong = new YunDong(youhui,quanbu,juli,xiangmuname);
            FunctionManager.getInstance().invokeFunction("运动筛选1", yunDong);
        }else{
            // Past page 1, YunDong gets xiangmu instead of xiangmuname, and the value goes to the
            // same "运动筛选1" name as page 1.
            YunDong yunDong = new YunDong(youhui,quanbu,juli,xiangmu);
            FunctionManager.getInstance().invokeFunction("运动筛选1", yunDong);
        }
    }

    @Override
    public void OnListenerchang(String juli, String youhui, String quanbu, String item) {
        Log.e("11111111111场馆", juli + "," + youhui + "," + quanbu + "," + item);
        // The arguments go into YunDong's constructor in the order juli, youhui, quanbu, item,
        // which differs from the order used in OnListener.
        YunDong yunDong = new YunDong(juli,youhui,quanbu,item);
        FunctionManager.getInstance().invokeFunction("场馆筛选", yunDong);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            int aa= viewPager.getCurrentItem();
            Log.e("888888888", aa + "aa");
            if(aa==0){
                FunctionManager.getInstance().invokeFunction("运动搜索", v.getText().toString());
            }else if(aa==1){
                FunctionManager.getInstance().invokeFunction("运动搜索1", v.getText().toString());
            }else{
                FunctionManager.getInstance().invokeFunction("场馆搜索", v.getText().toString());
            }
            // Hides the keyboard after the text is sent, and returning true marks the action as
            // consumed.
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
