/*
 * Shows one hotel's introduction page and keeps a vertical scroll position in step with four
 * section tabs in `rg_chang`, in both directions. `setUp` binds the views, selects the first tab,
 * fills two fixed lists and requests the hotel with code 110, the token and the intent's
 * `hotel_id`. `onSuccess` then writes the returned fields into the text views.
 * `onWindowFocusChanged` turns the measured heights of `ll_he1`..`ll_he5` into the band limits
 * `height1`..`height4`. The scroll listener and `onCheckedChanged` both read those limits, and
 * `IsSlide` keeps them from driving each other in a loop.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereDingDanAdapter;
import com.selrivia.ledong.tiyu.bean.HotelView;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介Activity
 */
public class JianShaoActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{
    /**
     * 详细地址
     */
    private TextView tvDetailAdress;
    /**
     * 酒店前台服务
     */
    private TextView tvFrontOffice;
    /**
     * 无线WIFI类型
     */
    private TextView tvWifiDesc;
    /**
     * 停车场
     */
    private TextView tvParkingLot;
    /**
     * 价格
     */
    private TextView tvBreakfastPrice;
    /**
     * 早饭形式
     */
    private TextView tvBreakfastForm;
    /**
     * 宠物规定
     */
    private TextView tvPets;
    /**
     * 入住离店时间
     */
    private TextView tvCheckDepartureTime;
    /**
     * 儿童加床政策
     */
    private TextView tvChildrenExtranBed;
    /**
     * 设施服务内容
     */
    private TextView tvCosyContent;
    /**
     * 设施服务类型
     */
    private TextView tvCosyTypeName;
    /**
     * 电话
     */
    private TextView tvDianhua;
    /**
     * 内容（开业、装修时间、房间数床位）
     */
    private TextView tvContext;
    /**
     * 店名、地址
     */
    private TextView tvHotelName;
    /**
     * 点击长，查所有的控件。
     */
    private RadioButton rb_quanbu;
    /**
     * 点击第一个简介
     */
    private RadioButton rb_chang1;
    /**
     * 点击第二个简介
     */
    private RadioButton rb_chang2;
    /**
     * 点击第三个简介
     */
    private RadioButton rb_chang3;
    /**
     * 滑动监听
     */
    private boolean IsSlide = false;
    /**
     * 卖点：
     */
    private RecyclerView rv_maidian;
    /**
     * 点击景点信息
     */
    private RadioButton rb_xinxi1;
    /**
     * 点击交通信息
     */
    private RadioButton rb_xinxi2;
    /**
     * Marker under the info tabs: checking `rb_xinxi1` hides `v_jingdian` and shows `v_jiaotong`,
     * and checking `rb_xinxi2` does the reverse.
     */
    private View v_jingdian;
    private View v_jiaotong;
    /**
     * 随处可⻅
     */
    private RecyclerView rv_jian_shao;
    /**
     * Alternates with `rv_jian_shao`: after either info tab is checked, exactly one of the two is
     * visible.
     */
    private LinearLayout ll_jian_shao;

    /**
     * Gives the base class its model; `setUp` also binds a separately created `TestModel` to the
     * presenter before requesting data.
     */
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * `View.setOnScrollChangeListener`, used on `sv_view` below, exists only from API 23, hence
     * the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();

        // Passed unchanged to `getData`; `getStringExtra` returns null when the caller did not put
        // the extra.
        String hotel_id = getIntent().getStringExtra("hotel_id");
        RadioGroup rg_chang = findViewById(R.id.rg_chang);
        RadioGroup rg_button = findViewById(R.id.rg_button);
        rb_quanbu = findViewById(R.id.rb_quanbu);
        rb_chang1 = findViewById(R.id.rb_chang1);
        rb_chang2 = findViewById(R.id.rb_chang2);
        rb_chang3 = findViewById(R.id.rb_chang3);
        rb_xinxi1 = findViewById(R.id.rb_xinxi1);
        rb_xinxi2 = findViewById(R.id.rb_xinxi2);

        tvHotelName = findViewById(R.id.tv_hotel_name);
        tvContext = findViewById(R.id.tv_context);
        tvDianhua = findViewById(R.id.tv_dianhua);
        tvCosyTypeName = findViewById(R.id.tv_cosy_type_name);
        tvCosyContent = findViewById(R.id.tv_cosy_content);
        tvCheckDepartureTime = findViewById(R.id.tv_check_departure_time);
        tvChildrenExtranBed = findViewById(R.id.tv_children_extran_bed);
        tvPets = findViewById(R.id.tv_pets);
        tvBreakfastForm = findViewById(R.id.tv_breakfast_form);
        tvBreakfastPrice = findViewById(R.id.tv_breakfast_price);
        tvParkingLot = findViewById(R.id.tv_parking_lot);
        tvWifiDesc = findViewById(R.id.tv_wifi_desc);
        tvFrontOffice = findViewById(R.id.tv_front_office);
        tvDetailAdress = findViewById(R.id.tv_detail_adress);
        rv_maidian = findViewById(R.id.rv_maidian);


        //默认选中全部。
        rb_quanbu.setChecked(true);
        // Each of the four tab states sets the background of all four buttons, so a new state
        // fully overwrites the last one. This set must match the `rb_quanbu` branch in
        // `onCheckedChanged` and the first band of the scroll listener.
        rb_quanbu.setBackgroundResource(R.drawable.btn_chang_bai);
        rb_chang1.setBackgroundResource(R.drawable.btn_chang_hui);
        rb_chang2.setBackgroundColor(getResources().getColor(R.color.rabhui));
        rb_chang3.setBackgroundResource(R.drawable.btn_chang_hui1);
        //选中监听
        rg_button.setOnCheckedChangeListener(this);
        // Both groups share `onCheckedChanged`, which tells them apart only by checked id, so ids
        // in the two groups must differ.
        rg_chang.setOnCheckedChangeListener(this);
        //滑动的布局
        sv_view = findViewById(R.id.sv_view);
        //获取不同的View的高度，实现不同位置滑动到顶部。
        ll_he1 = findViewById(R.id.ll_he1);
        // These sections are read only for their measured heights in `onWindowFocusChanged`; their
        // order fixes the band limits.
        ll_he2 = findViewById(R.id.ll_he2);
        ll_he3 = findViewById(R.id.ll_he3);
        ll_he4 = findViewById(R.id.ll_he4);
        ll_he5 = findViewById(R.id.ll_he5);

        v_jingdian = findViewById(R.id.v_jingdian);
        v_jiaotong = findViewById(R.id.v_jiaotong);


        // The two literals are joined into one string, so the selling-point list has exactly one
        // row.
        List<String> dataList = new ArrayList<>();
        dataList.add("本店紧邻东三环和西大望路等财脉,北侧即是美丽的通惠河,本店是您繁忙工作一天,在繁华都市闹中取静的理想选择!" +
                "交通:酒店紧邻地铁1号线大望路站,路口有多班公交,四通八达!" +
                "同时,我店为客人提供停车场。");

        CommonAdapter<String> dataAdapter = new CommonAdapter<String>(this, R.layout.maidian_item, dataList) {
            @Override
            public void convert(ViewHolder holder, String text) {
                // Looks up `tv_sell_point` inside the inflated `maidian_item` row and shows the
                // whole string there.
                TextView tvText = holder.itemView.findViewById(R.id.tv_sell_point);
                tvText.setText(text);
            }
        };
        rv_maidian.setAdapter(dataAdapter);


        //利用滑动控件实现 View 的滚动，然后获取当前所滑动到的 View 到顶部的距离，就可以判断哪一个 View 在顶部。
        //滑动监听
        sv_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Calling `setChecked` on a grouped button notifies the group listener within the
                // same call. With `IsSlide` true, `onCheckedChanged` returns at once instead of
                // calling `smoothScrollTo`, which would otherwise snap the view back to a band
                // start while the user scrolls.
                IsSlide = true;
                // Bands are [0,`height1`), [`height1`,`height2`), [`height2`,`height3`) and
                // [`height3`,`height4`). With section heights 200, 300, 400, 500 and 600, the
                // limits are 500, 900, 1400 and 2000, so a `scrollY` of 950 selects `rb_chang2`.
                // At or past `height4`, and before the heights are computed (all 0), no branch
                // matches and the tabs stay as they are.
                if (scrollY < height1) {
                    rb_quanbu.setChecked(true);
                    rb_quanbu.setBackgroundResource(R.drawable.btn_chang_bai);
                    rb_chang1.setBackgroundResource(R.drawable.btn_chang_hui);
                    rb_chang2.setBackgroundColor(getResources().getColor(R.color.rabhui));
                    rb_chang3.setBackgroundResource(R.drawable.btn_chang_hui1);
                } else if (scrollY >= height1 && scrollY < height2) {
                    rb_chang1.setChecked(true);
                    rb_quanbu.setBackgroundResource(R.drawable.btn_chang_hui2);
                    rb_chang1.setBackgroundResource(R.drawable.btn_chang_bai);
                    rb_chang2.setBackgroundResource(R.drawable.btn_chang_hui3);
                    rb_chang3.setBackgroundColor(getResources().getColor(R.color.rabhui));
                } else if (scrollY >= height2 && scrollY < height3) {
                    rb_chang2.setChecked(true);
                    rb_quanbu.setBackgroundResource(R.drawable.btn_chang_hui6);
                    rb_chang1.setBackgroundResource(R.drawable.btn_chang_hui4);
                    rb_chang2.setBackgroundResource(R.drawable.btn_chang_bai);
                    rb_chang3.setBackgroundResource(R.drawable.btn_chang_hui5);
                } else if (scrollY >= height3 && scrollY < height4) {
                    rb_chang3.setChecked(true);
                    rb_quanbu.setBackgroundResource(R.drawable.btn_chang_hui6);
                    rb_chang1.setBackgroundColor(getResources().getColor(R.color.rabhui));
                    rb_chang2.setBackgroundResource(R.drawable.btn_chang_hui7);
                    rb_chang3.setBackgroundResource(R.drawable.btn_chang_bai);
                }
                // Cleared so that later taps on the tabs scroll again.
                IsSlide = false;
            }
        });


        //随处可⻅的景点或者美食
        List<String> list = new ArrayList<>();
        // Three empty strings give `BasereDingDanAdapter` exactly three rows; the strings carry no
        // content.
        for (int i = 0; i < 3; i++) {
            list.add("");
        }
        rv_jian_shao = findViewById(R.id.rv_jian_shao);
        ll_jian_shao = findViewById(R.id.ll_jian_shao);
        BasereDingDanAdapter myAdapter = new BasereDingDanAdapter(list, JianShaoActivity.this, R.layout.jianshao_item);
        // Vertical scrolling is disabled, so `rv_jian_shao` never scrolls by itself and its three
        // rows behave as a fixed block.
        LinearLayoutManager layoutManager = new LinearLayoutManager(JianShaoActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_jian_shao.setLayoutManager(layoutManager);
        rv_jian_shao.setAdapter(myAdapter);

        // The tap is handled in `onClick`, which finishes the activity.
        findViewById(R.id.ll_fanhui).setOnClickListener(this);

        // The token is read at each `setUp`; the reply arrives in `onSuccess` with `what` 110.
        String token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(this, new TestModel());
        // Request code 110 must match the case in `onSuccess`, or the reply is ignored.
        mPresenter.getData(110, token, hotel_id);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measured heights are only valid after layout, which is why the limits are computed here
        // and not in `setUp`. They are recomputed on every focus change, gain or loss.
        super.onWindowFocusChanged(hasFocus);
        //获取高度
        height1 = ll_he1.getMeasuredHeight() + ll_he2.getMeasuredHeight();
        // The limits are cumulative: `height1` already includes the first two sections. `height4`
        // serves only as the upper end of the last band.
        height2 = ll_he1.getMeasuredHeight() + ll_he2.getMeasuredHeight()
                + ll_he3.getMeasuredHeight();
        height3 = ll_he1.getMeasuredHeight() + ll_he2.getMeasuredHeight()
                + ll_he3.getMeasuredHeight() + ll_he4.getMeasuredHeight();
        height4 = ll_he1.getMeasuredHeight() + ll_he2.getMeasuredHeight()
                + ll_he3.getMeasuredHeight() + ll_he4.getMeasuredHeight() + ll_he5.getMeasuredHeight();

    }

    /**
     * 滑动的控件
     */
    private ScrollView sv_view;
    /**
     * 高度1.1+1.2
     */
    private int height1;
    /**
     * 高度1+1.2+1.3
     */
    private int height2;
    /**
     * 高度1+1.2+1.3+1.4
     */
    private int height3;
    /**
     * 高度1+1.2+1.3+1.4+1.5
     */
    private int height4;
    /**
     * View 的 1.1
     */
    private LinearLayout ll_he1;
    /**
     * View 的 1.2
     */
    private LinearLayout ll_he2;
    /**
     * View 的 1.3
     */
    private LinearLayout ll_he3;
    /**
     * View 的 1.4
     */
    private LinearLayout ll_he4;
    /**
     * View 的 1.5
     */
    private LinearLayout ll_he5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jian_shao;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // True only while the scroll listener is changing the selection itself.
        if (IsSlide) {
            return;
        }
        switch (checkedId) {
            case R.id.rb_quanbu:
                // A tap scrolls to the start of that tab's band. The resulting `onScrollChange`
                // re-checks the same button under `IsSlide`, so the state stays consistent.
                sv_view.smoothScrollTo(0, 0);
                rb_quanbu.setBackgroundResource(R.drawable.btn_chang_bai);
                rb_chang1.setBackgroundResource(R.drawable.btn_chang_hui);
                rb_chang2.setBackgroundColor(getResources().getColor(R.color.rabhui));
                rb_chang3.setBackgroundResource(R.drawable.btn_chang_hui1);
                break;
            case R.id.rb_chang1:
                sv_view.smoothScrollTo(0, height1);
                rb_quanbu.setBackgroundResource(R.drawable.btn_chang_hui2);
                rb_chang1.setBackgroundResource(R.drawable.btn_chang_bai);
                rb_chang2.setBackgroundResource(R.drawable.btn_chang_hui3);
                rb_chang3.setBackgroundColor(getResources().getColor(R.color.rabhui));
                break;
            case R.id.rb_chang2:
                sv_view.smoothScrollTo(0, height2);
                rb_quanbu.setBackgroundResource(R.drawable.btn_chang_hui6);
                rb_chang1.setBackgroundResource(R.drawable.btn_chang_hui4);
                rb_chang2.setBackgroundResource(R.drawable.btn_chang_bai);
                rb_chang3.setBackgroundResource(R.drawable.btn_chang_hui5);
                break;
            case R.id.rb_chang3:
                sv_view.smoothScrollTo(0, height3);
                rb_quanbu.setBackgroundResource(R.drawable.btn_chang_hui6);
                rb_chang1.setBackgroundColor(getResources().getColor(R.color.rabhui));
                rb_chang2.setBackgroundResource(R.drawable.btn_chang_hui7);
                rb_chang3.setBackgroundResource(R.drawable.btn_chang_bai);
                break;
            // The two info tabs swap which container is shown. They also resize their own labels,
            // using `setTextSize` in sp units: 13 for the checked tab and 12 for the other.
            case R.id.rb_xinxi1:
                rv_jian_shao.setVisibility(View.GONE);
                ll_jian_shao.setVisibility(View.VISIBLE);
                rb_xinxi1.setTextSize(13);
                rb_xinxi2.setTextSize(12);
                v_jingdian.setVisibility(View.INVISIBLE);
                v_jiaotong.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_xinxi2:
                rv_jian_shao.setVisibility(View.VISIBLE);
                ll_jian_shao.setVisibility(View.GONE);
                rb_xinxi1.setTextSize(12);
                rb_xinxi2.setTextSize(13);
                v_jiaotong.setVisibility(View.INVISIBLE);
                v_jingdian.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object result) {
        // Only code 110 is handled; if `isResult()` is false, every view keeps its previous text.
        super.onSuccess(what, result);
        switch (what) {
            case 110:
                HotelView homeListView = (HotelView) result;
                if (homeListView.isResult()) {

                    // Each field goes into its own view. `tvContext` joins three fields: opening
                    // "2015", fit-up "2019" and 120 rooms give "2015开业 | 2019年 | 120间客房".
                    HotelView.HotelViewBean hotelView = homeListView.getHotelView();
                    //店名、地址
                    tvHotelName.setText(hotelView.getHotel_name()+"·"+hotelView.getAdress());
                    //内容（开业、装修时间、房间数床位）
                    tvContext.setText(hotelView.getOpening_time() + "开业 | " + hotelView.getFit_up_time() + "年 | " + hotelView.getRoom_number() + "间客房");
                    //设施服务类型
                    tvCosyTypeName.setText(hotelView.getCosy_type_name());
                    //设施服务内容
                    tvCosyContent.setText(hotelView.getCosy_content());
                    //入住离店时间
                    tvCheckDepartureTime.setText(hotelView.getCheck_departure_time());
                    //儿童加床政策
                    tvChildrenExtranBed.setText(hotelView.getChildren_extran_bed());
                    //宠物规定
                    tvPets.setText(hotelView.getPets());
                    //早饭形式
                    tvBreakfastForm.setText("形式:  "+hotelView.getBreakfast_form());
                    //早饭价格
                    tvBreakfastPrice.setText("价格:  ¥" + hotelView.getBreakfast_price());
                    //停车场
                    tvParkingLot.setText(hotelView.getParking_lot());
                    //无线WIFI类型
                    tvWifiDesc.setText(hotelView.getWifi_desc());
                    //酒店前台服务
                    tvFrontOffice.setText(hotelView.getFront_office());
                    //详细地址
                    tvDetailAdress.setText(hotelView.getDetail_adress());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back area `ll_fanhui` is the only click this listener handles.
        switch (v.getId()){
            case R.id.ll_fanhui:
                finish();
                break;
        }
    }
}
