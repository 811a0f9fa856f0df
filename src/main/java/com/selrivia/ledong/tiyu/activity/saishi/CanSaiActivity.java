/*
 * Builds a screen with a banner, a two-page ViewPager (SaiShiFragment, then HuoDongFragment) kept
 * in step with a two-button RadioGroup, and a search box. setUp wires the views and sends request
 * 97 to the presenter. onSuccess turns that response into image URLs and starts the banner. A
 * search from the button or the keyboard goes through the shared FunctionManager under a name
 * picked by the current page, and all registered functions are removed once the activity finishes.
 */
package com.selrivia.ledong.tiyu.activity.saishi;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.FragmentPagerAdapter;
import com.selrivia.ledong.tiyu.bean.BannerPic;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.fragment.saishi.HuoDongFragment;
import com.selrivia.ledong.tiyu.fragment.saishi.SaiShiFragment;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CanSaiActivity extends BaseMvpActivity implements TextView.OnEditorActionListener {
    private ViewPager vpYhj;
    /**
     * setUp fixes the page order: index 0 is SaiShiFragment and index 1 is HuoDongFragment. This
     * order must match the order of the RadioGroup children.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private Banner bn_banner;
    private RadioGroup rg_navi;
    private RadioButton rb_1;
    private RadioButton rb_2;
    private EditText et_shojihao;
    private TextView tv_sosuo;


    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        bn_banner = (Banner) findViewById(R.id.id_stickynavlayout_topview);
        // Read once here and passed with request 97 below; it is not kept in a field.
        String token = Tools.getInstance().getToken(getApplicationContext());
        vpYhj = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        fragmentList.add(new SaiShiFragment());
        fragmentList.add(new HuoDongFragment());
        rg_navi = (RadioGroup) findViewById(R.id.rg_navi);
        rb_1 = (RadioButton) findViewById(R.id.rb_1);
        rb_2 = (RadioButton) findViewById(R.id.rb_2);
        et_shojihao = (EditText) findViewById(R.id.et_shojihao);
        tv_sosuo = (TextView) findViewById(R.id.tv_sosuo);
        tv_sosuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sosuo(et_shojihao.getText().toString());
            }
        });
        // The search text view and the keyboard's search action both end in sosuo, so the two
        // paths dispatch the same way.
        et_shojihao.setOnEditorActionListener(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpYhj.setAdapter(fragmentPagerAdapter);

        // Swiping checks the radio button at the same index. rg_navi's listener then calls
        // setCurrentItem with the page already shown, which leaves the pager where it is, so the
        // two listeners do not keep calling each other.
        vpYhj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = (RadioButton) rg_navi.getChildAt(position);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rg_navi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked button gets weight 1 and the other gets weight 2, both MATCH_PARENT
                // in each dimension. Any other id skips the resize but still goes through the
                // index lookup below.
                switch (checkedId) {
                    case R.id.rb_1:
                        rb_1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        rb_2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2));
                        break;
                    case R.id.rb_2:
                        rb_2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        rb_1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2));
                        break;

                    default:
                        break;
                }
                // Maps the checked id to its child index and shows that page; for example,
                // checking rb_2, child 1, moves to page 1. If no child has the id, the page stays
                // put.
                int childCount = radioGroup.getChildCount();
                int i;
                for (i = 0; i < childCount; i++) {
                    int id = radioGroup.getChildAt(i).getId();
                    if (id == checkedId) {
                        vpYhj.setCurrentItem(i);
                        return;
                    }
                }
            }
        });

        // The presenter is bound before getData, and the reply comes back through onSuccess with
        // the same code 97.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(97, token);
    }

    private void setBanner(List<String> listBanner) {
        bn_banner.setImages(listBanner);
        // Each banner item is cast to String and loaded by Glide with the application context, so
        // the list passed in must hold URL strings.
        bn_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //用Glide加载轮播的图片
                String url = (String) path;
                Glide.with(getApplicationContext()).load(url).into(imageView);
            }
        });
        bn_banner.setBannerStyle(1);
        // Slides auto-play with 4000 ms between them. The images and loader are set before start()
        // so both are in place when it runs.
        bn_banner.isAutoPlay(true);
        bn_banner.setDelayTime(4000);
        bn_banner.start();
        bn_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a real finish clears the functions; a pause while the activity stays alive keeps
        // them registered.
        if (isFinishing()) {
            FunctionManager.getInstance().removeAllFunctions();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        // Other request codes get only the base-class handling above, and a false result leaves
        // the banner unstarted.
        if (requestCode == 97) {
            BannerPic bannerPic = (BannerPic) object;
            if (bannerPic.isResult()) {
                List<String> listBanner = new ArrayList<>();
                for (int i = 0; i < bannerPic.getBannerInfo().size(); i++) {
                    listBanner.add(bannerPic.getBannerInfo().get(i).getBanner_pic());
                }
                setBanner(listBanner);
            }

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_can_sai;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed by returning true; any other action
        // returns false so the EditText keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            sosuo(textView.getText().toString());
            return true;
        }
        return false;
    }

    private void sosuo(String s) {
        // Page 0 dispatches under the first name and any other page under the second, each with
        // the raw text s, which may be empty.
        int currentItem = vpYhj.getCurrentItem();
        Log.e("888888888", currentItem + "aa");
        if (currentItem == 0) {
            FunctionManager.getInstance().invokeFunction("赛事搜索", s);
        } else {
            FunctionManager.getInstance().invokeFunction("活动搜索", s);
        }
        // After dispatching, the soft keyboard is hidden using the search box's window token,
        // whether the search came from the keyboard or the button.
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);   // 关闭软键盘

    }
}
