/*
 * Hosts a two-page pager for products and scenic areas, with one search box and one filter button
 * shared by both pages. The activity never holds references to the page fragments' logic. It
 * passes everything through FunctionManager by string key: search text goes to "运动搜索" or "景区搜索",
 * and filter choices go to "运动筛选" or "景区筛选". It also registers its own function so other code can
 * ask it to search the current box text for a given page index. The registry is cleared when the
 * activity finishes.
 */
package com.selrivia.ledong.tiyu.activity.jingqupiaowu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.selrivia.ledong.tiyu.fragment.jinqu.ChanPinFragment;
import com.selrivia.ledong.tiyu.fragment.jinqu.JinQuFragment;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class JinQuZhuYeActivity extends BaseMvpActivity implements PopUpWindow.dialogUIShaiXuans,PopUpWindow.dialogUIShaiXuanschang, TextView.OnEditorActionListener {
    /**
     * Titles are matched to pages by position, so this order must follow fragmentList: index 0 is
     * ChanPinFragment and index 1 is JinQuFragment.
     */
    private String[] titles = new String[]{"全部产品", "全部景区"};
    private ViewPager viewPager;
    private List<Fragment> list;
    private String token;


    private EditText et_shojihao;

    /**
     * This key is what callers pass to FunctionManager to reach showToast. That function runs a
     * search, not a toast.
     */
    public static final String FUNC_SHOW_TOAST = "JinQuZhuYeActivity";

    //按页下标用输入框内容触发对应页的搜索
    private FunctionWithParamNoResult<Integer> showToast = new FunctionWithParamNoResult<Integer>(FUNC_SHOW_TOAST) {
        @Override
        public void function(Integer integer) {
            // Page index 0 targets the product search and 1 the scenic search. Any other index
            // does nothing, and a null Integer would throw NullPointerException when unboxed in
            // the switch.
            switch (integer) {
                case 0:
                    FunctionManager.getInstance().invokeFunction( "运动搜索",et_shojihao.getText().toString());
                    break;
                case 1:
                    FunctionManager.getInstance().invokeFunction( "景区搜索",et_shojihao.getText().toString());
                    break;
            }
        }
    };


    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    private List<Fragment> fragmentList = new ArrayList<>();
    private WeTabLayout tabLayout;


    @Override
    public void setUp() {


        ImmersionBar.with(this).init();

        token = Tools.getInstance().getToken(getApplicationContext());


        tabLayout = (WeTabLayout) findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_pingdao);


        et_shojihao = findViewById(R.id.et_shojihao);
        et_shojihao.setOnEditorActionListener(this);


        fragmentList.add(new ChanPinFragment());
        fragmentList.add(new JinQuFragment());

        FragmentPagerAdapter fa = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fa);

        tabLayout.setTabContainerGravity(3);
        // Attaching after the adapter is set lets the tabs read the page count and follow page
        // swipes.
        tabLayout.attachToViewPager(viewPager, titles);



        findViewById(R.id.iv_pingdao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currentItem = viewPager.getCurrentItem();
                Log.e("888888888", currentItem + "aa");

                // Page 0 cannot show its filter until the sport options arrive, so it sends
                // request 50 and the popup opens in onSuccess. Any other page opens the venue
                // filter popup at once and registers this activity to receive its choices.
                switch (currentItem) {
                    case 0:
                        mPresenter.bind(JinQuZhuYeActivity.this, new TestModel());
                        mPresenter.getData(50, token, "");
                        break;
                    default:
                        PopUpWindow.getInstance().dialogUIShaiXuanCHangGuan(JinQuZhuYeActivity.this,1);
                        PopUpWindow.getInstance().setdialogUIShaiXuanschang(JinQuZhuYeActivity.this);
                        break;
                }
            }
        });

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registration comes last in setUp, so showToast can be invoked only after et_shojihao is
        // bound. Calling it before then would hit a null field.
        FunctionManager.getInstance().addFunction(showToast);
    }

    @Override
    public void onSuccess(int id, Object result) {
        super.onSuccess(id, result);

        switch (id) {
            case 50:
                SporInfo sporInfo = (SporInfo) result;
                // A false result shows nothing, neither a popup nor a toast, so the filter button
                // seems to do nothing.
                if (sporInfo.isResult()) {
                    PopUpWindow.getInstance().dialogUIShaiXuan(this, sporInfo.getSportInfo());
                    PopUpWindow.getInstance().setdialogUIShaiXuans(this);
                }

                break;
            case 51:
                VenueAll all = (VenueAll) result;
                all.isResult();

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause also runs when another screen covers this one. Clearing only when finishing
        // keeps the page handlers reachable after returning, but removeAllFunctions empties the
        // whole shared registry, not just this activity's entry.
        if (this.isFinishing()) {
            FunctionManager.getInstance().removeAllFunctions();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhu_ye;
    }

    @Override
    public void OnListener(String sport_type_name, String sport_range, String sport_people_size, String sport_time, String sport_weather) {

        Log.e("11111111111运动",sport_type_name+","+sport_range+","+sport_people_size+","+sport_time);
        YunDong yunDong = new YunDong(sport_type_name, sport_range, sport_people_size,sport_time);
        FunctionManager.getInstance().invokeFunction("运动筛选",yunDong);

    }

    @Override
    public void OnListenerchang(String provinceId, String scope, String viewTiming, String contacts) {

        Log.e("11111111111场馆",provinceId+","+scope+","+viewTiming+","+contacts);
        YunDong yunDong = new YunDong(provinceId, scope, viewTiming,contacts);
        FunctionManager.getInstance().invokeFunction("景区筛选",yunDong);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning true consumes it, so the
        // keyboard does not act on it again, while false leaves other actions to the default
        // handling. Page 0 searches products, any other page searches scenic areas, and then the
        // keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            int currentItem = viewPager.getCurrentItem();
            Log.e("888888888", currentItem + "aa");
            if (currentItem==0){
                FunctionManager.getInstance().invokeFunction( "运动搜索",v.getText().toString());
            }else {
                FunctionManager.getInstance().invokeFunction( "景区搜索",v.getText().toString());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
