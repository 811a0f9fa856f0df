/*
 * Shows one venue's details for a chosen day: three date radio buttons, a product list, an HTML
 * introduction and a banner. setUp first sends request 42 for a calendar; its reply labels the
 * three buttons, requests venue info (code 40) for the first day, and builds a month/day picker.
 * Each later button change or picker choice sends request 40 again with the venue id and that
 * button's date text. Request codes 40 and 42 route replies in onSuccess, and the day1 to day3
 * fields carry dates between the calendar reply, the picker callback and the radio listener.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereChangGuanXqAdapter;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.VenueCalendar;
import com.selrivia.ledong.tiyu.bean.VenueInfo;
import com.selrivia.ledong.tiyu.bean.WebViewMod;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ChangGuanXiangQIngActivity extends BaseMvpActivity implements PopUpWindow.onListenerPickerView {
    private RecyclerView rv_chang;
    private WebViewMod we_view;
    private RadioGroup rg_riqi;
    /**
     * id and name come from the launching intent, and todayDatedate is put in front of every day
     * value sent with request 40.
     */
    private String id, name, token, todayDatedate;
    private RadioButton rb_day1, rb_day2, rb_day3;
    /**
     * Date text behind each radio button. It stays empty until reply 42 or a picker choice fills
     * it.
     */
    private String day1 = "", day2 = "", day3 = "";
    private OptionsPickerView optionsPickerView;
    /**
     * Months from reply 42. OnListenerPickerView indexes into this list directly with the picker
     * positions.
     */
    private List<VenueCalendar.DataBean.AllBean> allBeans;
    /**
     * Parallel lists: entry i holds month i's label and the labels of that month's days, which
     * feed the two linked picker columns.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private Banner iv_chuanguan;
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        token = Tools.getInstance().getToken(getApplicationContext());
        todayDatedate = Tools.getTodayDatedate();
        rg_riqi = findViewById(R.id.rg_riqi);
        // The check happens before the listener below is attached, so it sends no request; the
        // first venue request comes from reply 42.
        rg_riqi.check(R.id.rb_day1);
        rb_day1 = findViewById(R.id.rb_day1);
        rb_day2 = findViewById(R.id.rb_day2);
        rb_day3 = findViewById(R.id.rb_day3);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(name);
        iv_chuanguan = findViewById(R.id.iv_chuanguan);
        rv_chang = findViewById(R.id.rv_chang);
        we_view = findViewById(R.id.we_view);
        we_view.setVerticalScrollBarEnabled(false);
        we_view.setHorizontalScrollBarEnabled(false);
        we_view.getSettings().setJavaScriptEnabled(true);
        we_view.setWebViewClient(new WebViewClient());
        // Request 42 needs only the token. Its reply fills the day buttons and the picker.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(42, token);
        // Each selection rebinds the presenter and requests code 40 with the chosen button's date
        // text. Before reply 42 arrives, that text is still empty.
        rg_riqi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day1:
                        mPresenter.bind(ChangGuanXiangQIngActivity.this, new TestModel());
                        mPresenter.getData(40, token, id, todayDatedate + day1);
                        break;
                    case R.id.rb_day2:
                        mPresenter.bind(ChangGuanXiangQIngActivity.this, new TestModel());
                        mPresenter.getData(40, token, id, todayDatedate + day2);
                        break;
                    case R.id.rb_day3:
                        mPresenter.bind(ChangGuanXiangQIngActivity.this, new TestModel());
                        mPresenter.getData(40, token, id, todayDatedate + day3);
                        break;
                }
            }
        });

        findViewById(R.id.tv_dengduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker exists only after a successful reply 42, so taps before then do
                // nothing. The listener is registered on each show so the picked positions reach
                // OnListenerPickerView.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                    PopUpWindow.getInstance().setListenerPickerView(ChangGuanXiangQIngActivity.this);
                }
            }
        });
        findViewById(R.id.iv_fan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccess(int what, Object object) {
        super.onSuccess(what, object);
        switch (what) {
            case 40:
                Log.e("user_venue_info", "user_venue_info");
                // The cast assumes the model delivers a VenueInfo for code 40.
                VenueInfo volleyBean = (VenueInfo) object;
                if (volleyBean.isResult()) {
                    BasereChangGuanXqAdapter changGuanXqAdapter = new BasereChangGuanXqAdapter(volleyBean.getData().getProduct_list(), ChangGuanXiangQIngActivity.this);
                    // Vertical scrolling is switched off in the layout manager, so the product
                    // list does not scroll on its own.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rv_chang.setLayoutManager(layoutManager);
                    rv_chang.setAdapter(changGuanXqAdapter);
                    //设置图片自适应
                    we_view.getSettings().setJavaScriptEnabled(true);
                    // Adds an inline style after every "<img" so images shrink to the WebView
                    // width and keep their aspect ratio. replaceAll takes a regex, but this
                    // pattern has no special characters.
                    String replace = volleyBean.getData().getIntroduce().replaceAll("<img", "<img style=\"max-width: 100% !important;height: auto !important;margin: 0 auto;border-radius: 8rpx;overflow: hidden;\" ");
                    we_view.loadDataWithBaseURL(null, replace, "text/html", "utf-8", null);

                    we_view.setHorizontalScrollBarEnabled(false);//禁止水平滚动条显示
                    we_view.setVerticalScrollBarEnabled(false);//禁止垂直滚动条显示
                    // Returning true after loadUrl keeps tapped links inside this WebView instead
                    // of handing them to another app.
                    we_view.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);//在当前的webview中跳转到新的url
                            return true;//表示当前的webview可以处理打开新网页的请求，不用借助系统浏览器
                        }
                    });
                    String banner_img = volleyBean.getData().getBanner_img();
                    // banner_img is split on commas, one image per entry, so "a,b" gives two
                    // banner pages; an empty string gives a single empty entry.
                    String[] split = banner_img.split(",");
                    List<String >strings=new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        strings.add(split[i]);
                    }
                    ShowBanner.getInstance().Show1(iv_chuanguan,strings);
                }
                break;
            case 42:
                VenueCalendar volleyBean1 = (VenueCalendar) object;
                if (volleyBean1.isResult()) {
                    // The buttons are labelled and a venue request is sent only when at least
                    // three quick dates come back. With fewer, the month picker is still built
                    // below.
                    if (volleyBean1.getData().getThree().size() >= 3) {
                        List<VenueCalendar.DataBean.ThreeBean> three = volleyBean1.getData().getThree();
                        day1 = three.get(0).getDate();
                        day2 = three.get(1).getDate();
                        day3 = three.get(2).getDate();
                        rb_day1.setText(day1 + '\n' + three.get(0).getWeek());
                        rb_day2.setText(day2 + '\n' + three.get(1).getWeek());
                        rb_day3.setText(day3 + '\n' + three.get(2).getWeek());
                        //获取默认数据
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(40, token, id, todayDatedate + day1);
                    }
                    allBeans = volleyBean1.getData().getAll();
                    // For each month, adds a picker entry of its index and month text, plus a list
                    // of its days, each shown as date, two spaces, then week.
                    for (int i = 0; i < allBeans.size(); i++) {
                        options1Items.add(new ProvinceBean(i, allBeans.get(i).getMonth(), "", ""));
                        List<VenueCalendar.DataBean.AllBean.ChildBean> child = allBeans.get(i).getChild();
                        ArrayList<String> strings = new ArrayList<>();
                        for (int j = 0; j < child.size(); j++) {
                            VenueCalendar.DataBean.AllBean.ChildBean childBean = child.get(j);
                            strings.add(childBean.getDate() + "  " + childBean.getWeek());
                        }
                        options2Items.add(strings);
                    }
                    // The picker is built only after both lists are complete; tv_dengduo shows
                    // this instance.
                    optionsPickerView = PopUpWindow.getInstance().initOptionPicker(options1Items, options2Items, "选择进入时间", this);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Throwable e) {
        super.onFailed(what, e);
        // Any failure, for either request code, shows the same error toast and leaves the current
        // content as it is.
        MyToast.shoCuoWuToast();
    }

    @Override
    public void OnListenerPickerView(int zu, int ji) {
        //请求第一天数据
        Log.e("1111111111", zu + "  " + ji);
        // allBeans is set here because the picker that calls back is built from it in reply 42.
        VenueCalendar.DataBean.AllBean allBean = allBeans.get(zu);
        Log.e("1111111111", allBeans.size() + "  " + allBeans.get(zu).getChild().size());

        // day1No becomes 1 only when the chosen day exists. Left at 0, it blocks the day2 and day3
        // branches, so all three buttons end up disabled.
        int day1No = 0;
        if (allBean.getChild().size() > ji) {
            VenueCalendar.DataBean.AllBean.ChildBean child = allBean.getChild().get(ji);
            rb_day1.setEnabled(true);
            // day1 is set before rg_riqi.check, so if the check moves the selection from another
            // button and fires the listener, the listener already reads the new date.
            day1 = allBean.getMonth() + "-" + child.getDate();
            rg_riqi.check(R.id.rb_day1);
            rb_day1.setText(day1 + '\n' + child.getWeek());

            //获取数据
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(40, token, id, todayDatedate + day1);
            day1No = 1;
        } else {
            rb_day1.setText("");
            rb_day1.setEnabled(false);
        }
        // day2No: index of the third day's entry in its month; day2Month: index of that month
        int day2No = 0;
        int day2Month = zu;
        // When the month has another day, day2 is entry ji+1 and day2No = ji+2 points at the
        // candidate third day in the same month.
        if (allBean.getChild().size() > ji + 1 && day1No != 0) {
            Log.e("1111111111", "2A");
            VenueCalendar.DataBean.AllBean.ChildBean child = allBean.getChild().get(ji + 1);
            day2No = ji + 2;
            rb_day2.setEnabled(true);
            day2 = allBean.getMonth() + "-" + child.getDate();
            rb_day2.setText(day2 + '\n' + child.getWeek());
        } else {
            Log.e("1111111111", "2B");
            // Otherwise day2 is entry 0 of the next month, and day2No = 1 makes that month's entry
            // 1 the third-day candidate.
            if (allBeans.size() > zu + 1 && day1No != 0) {
                day2Month = zu + 1;
                // The allBeans.size() > 1 condition already holds, because the enclosing check
                // requires a month after zu.
                if (allBeans.get(zu + 1).getChild().size() > 0 && allBeans.size() > 1) {
                    VenueCalendar.DataBean.AllBean allBean1 = allBeans.get(zu + 1);
                    VenueCalendar.DataBean.AllBean.ChildBean child1 = allBean1.getChild().get(0);
                    day2No = 1;
                    rb_day2.setEnabled(true);
                    day2 = allBean1.getMonth() + "-" + child1.getDate();
                    rb_day2.setText(day2 + '\n' + child1.getWeek());
                } else {
                    rb_day2.setText("");
                    rb_day2.setEnabled(false);
                }
            } else {
                rb_day2.setText("");
                rb_day2.setEnabled(false);
            }
        }
        // Example with months of 30 and 31 days and zu=0: ji=27 gives day2No=29 < 30, so day3 is
        // month 0 entry 29. ji=28 gives day2No=30, which fails here and falls to the else branch.
        if (allBeans.get(day2Month).getChild().size() > day2No && day2No != 0) {
            Log.e("1111111111", "3A");
            VenueCalendar.DataBean.AllBean allBean1 = allBeans.get(day2Month);
            VenueCalendar.DataBean.AllBean.ChildBean child1 = allBean1.getChild().get(day2No);

            rb_day3.setEnabled(true);
            day3 = allBean1.getMonth() + "-" + child1.getDate();
            rb_day3.setText(day3 + '\n' + child1.getWeek());
        } else {
            Log.e("1111111111", "3B");
            Log.e("1111111111", day2No + " post");
            // day2No != 0 means day2 was found, and a month after zu must exist. Otherwise day3 is
            // disabled.
            if (allBeans.size() > zu + 1 && allBeans.size() > day2Month && day2No != 0) {
                if (allBeans.get(zu + 1).getChild().size() > 0) {
                    VenueCalendar.DataBean.AllBean allBean1 = allBeans.get(day2Month);
                    Log.e("1111111111", allBean1.getChild().size() + "  " + day2No + "bijiao");
                    // The candidate index is past the end of month day2Month, so the third day is
                    // entry 0 of the month after it, if that month exists and has days.
                    if (allBean1.getChild().size() <= day2No) {
                        Log.e("1111111111", "C" + day2Month);
                        // Example: if day2 was the only day of month zu+1 (day2No=1, size 1), the
                        // third day is entry 0 of month zu+2.
                        if (allBeans.size() > day2Month + 1 && allBeans.get(day2Month + 1).getChild().size() > 0) {
                            Log.e("1111111111", "E" + (day2Month + 1));
                            VenueCalendar.DataBean.AllBean allBean2 = allBeans.get(day2Month + 1);
                            // allBeans.get(1) is in range here because size > day2Month+1, which
                            // is at least 1.
                            Log.e("1111111111", allBeans.get(1).getMonth() + "+" + allBeans.get(day2Month + 1).getMonth());
                            VenueCalendar.DataBean.AllBean.ChildBean child1 = allBean2.getChild().get(0);
                            rb_day3.setEnabled(true);
                            day3 = allBean2.getMonth() + "-" + child1.getDate();
                            rb_day3.setText(day3 + '\n' + child1.getWeek());
                        } else {
                            rb_day3.setText("");
                            rb_day3.setEnabled(false);
                        }

                    } else {
                        Log.e("1111111111", "D");
                        VenueCalendar.DataBean.AllBean.ChildBean child1 = allBean1.getChild().get(day2No);
                        rb_day3.setEnabled(true);
                        day3 = allBean1.getMonth() + "-" + child1.getDate();
                        rb_day3.setText(day3 + '\n' + child1.getWeek());
                    }
                } else {
                    rb_day3.setText("");
                    rb_day3.setEnabled(false);
                }
            } else {
                rb_day3.setText("");
                rb_day3.setEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_guan_xiang_qing2;
    }
}
