/*
 * Shows one hotel room's details: the room id and stay dates come from the launching Intent, the
 * presenter requests the room with request type 124, and onSuccess fills the text views and the
 * picture banner when a successful result arrives. Two collapsible sections open and close by
 * tapping their header rows, each remembering its state in a boolean flag. The book button passes
 * the same room id and dates on to TiJiaoActivity, the back row finishes the activity, and the
 * share row opens a dialog.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.HotelRoomView;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FangJianXiangQingActivity extends BaseMvpActivity implements View.OnClickListener {

    private Banner brLunbo;
    private TextView tvRoomName;
    private TextView tvBedTypeName;
    private TextView tvBedHouseArea;
    private TextView tvPeopleNumber;
    private TextView tvFloor;
    private TextView tvIsWindow;
    private TextView tvIsNoSmoking;
    private TextView tvIsBreakfast;
    private TextView tvCostPolicy;
    private LinearLayout llZhankai;
    private TextView tvEasyPolicy;
    private TextView tvMediaScience;
    private TextView tvBathroom;
    private TextView tvFoodBeverage;
    private RelativeLayout rlZhankai;
    private TextView tvGengduo1;
    private ImageView ivGengduo1;
    private TextView tvFastAffirm;
    private TextView tvBookExplain;
    private TextView tvCancelPolicy;
    private LinearLayout llZhankai1;
    private TextView tvUseBed;
    private TextView tvUseRule;
    private TextView tvRoomType;
    private RelativeLayout rlZhankai1;
    private TextView tvGengduo2;
    private ImageView ivGengduo2;
    private TextView tvOriginalPriceSource;
    private TextView tvActucalPrice;
    private TextView tvFavorablePrice;
    private TextView tvOriginalPrice;
    private TextView tvYuyue;
    private LinearLayout llFanhui;
    private LinearLayout llFenxiang;

    /**
     * Expansion flags for the two collapsible sections; both start false, so the first tap on a
     * header expands its section.
     */
    private boolean iszhankai1 = false;
    private boolean iszhankai2 = false;

    /**
     * Returns a fresh TestModel; setUp also binds the presenter with its own new TestModel
     * instance.
     */
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * initView must run before getData, because it copies room_id out of the Intent; called the
     * other way round, the request would go out with the default empty room_id.
     */
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        // 任务栏透明
        initView();
        String token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(this, new TestModel());
        // 124 is the request type that onSuccess checks for, so the reply to this call is the only
        // one that fills the screen.
        mPresenter.getData(124, token, room_id);
    }

    /**
     * Starts empty, but if the Intent lacks a "room_id" extra, getStringExtra returns null and
     * replaces it; startTime and endTime stay null in that case.
     */
    private String room_id = "";
    private String startTime;
    private String endTime;

    /**
     * Reads the Intent extras first, then binds every view used by onSuccess and registers this
     * activity as the click listener for the header and button rows.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            room_id = getIntent().getStringExtra("room_id");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
        }
        brLunbo = (Banner) findViewById(R.id.br_lunbo);
        tvRoomName = (TextView) findViewById(R.id.tv_room_name);
        tvBedTypeName = (TextView) findViewById(R.id.tv_bed_type_name);
        tvBedHouseArea = (TextView) findViewById(R.id.tv_house_area);
        tvPeopleNumber = (TextView) findViewById(R.id.tv_people_number);
        tvFloor = (TextView) findViewById(R.id.tv_floor);
        tvIsWindow = (TextView) findViewById(R.id.tv_is_window);
        tvIsNoSmoking = (TextView) findViewById(R.id.tv_is_no_smoking);
        tvIsBreakfast = (TextView) findViewById(R.id.tv_is_breakfast);
        tvCostPolicy = (TextView) findViewById(R.id.tv_cost_policy);
        llZhankai = (LinearLayout) findViewById(R.id.ll_zhankai);
        tvEasyPolicy = (TextView) findViewById(R.id.tv_easy_policy);
        tvMediaScience = (TextView) findViewById(R.id.tv_media_science);
        tvBathroom = (TextView) findViewById(R.id.tv_bathroom);
        tvFoodBeverage = (TextView) findViewById(R.id.tv_food_beverage);
        rlZhankai = (RelativeLayout) findViewById(R.id.rl_zhankai);
        tvGengduo1 = (TextView) findViewById(R.id.tv_gengduo1);
        ivGengduo1 = (ImageView) findViewById(R.id.iv_gengduo1);
        tvFastAffirm = (TextView) findViewById(R.id.tv_fast_affirm);
        tvBookExplain = (TextView) findViewById(R.id.tv_book_explain);
        tvCancelPolicy = (TextView) findViewById(R.id.tv_cancel_policy);
        llZhankai1 = (LinearLayout) findViewById(R.id.ll_zhankai1);
        tvUseBed = (TextView) findViewById(R.id.tv_use_bed);
        tvUseRule = (TextView) findViewById(R.id.tv_use_rule);
        tvRoomType = (TextView) findViewById(R.id.tv_room_type);
        rlZhankai1 = (RelativeLayout) findViewById(R.id.rl_zhankai1);
        tvGengduo2 = (TextView) findViewById(R.id.tv_gengduo2);
        ivGengduo2 = (ImageView) findViewById(R.id.iv_gengduo2);
        tvOriginalPriceSource = (TextView) findViewById(R.id.tv_original_price_source);
        tvActucalPrice = (TextView) findViewById(R.id.tv_actucal_price);
        tvFavorablePrice = (TextView) findViewById(R.id.tv_favorable_price);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        tvYuyue = (TextView) findViewById(R.id.tv_yuyue);
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        llFenxiang = (LinearLayout) findViewById(R.id.ll_fenxiang);
        // ll_zhankai, ll_zhankai1 and the underscore-named gengduo fields below point to the same
        // views as their camel-case twins; onClick only uses the underscore-named ones.
        ll_zhankai = (LinearLayout) findViewById(R.id.ll_zhankai);
        // Only these five views get this listener, so the switch in onClick has a case for each
        // and no other.
        findViewById(R.id.rl_zhankai).setOnClickListener(this);
        ll_zhankai1 = (LinearLayout) findViewById(R.id.ll_zhankai1);
        findViewById(R.id.rl_zhankai1).setOnClickListener(this);
        findViewById(R.id.tv_yuyue).setOnClickListener(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        findViewById(R.id.ll_fenxiang).setOnClickListener(this);

        tv_gengduo1 = (TextView) findViewById(R.id.tv_gengduo1);
        iv_gengduo1 = (ImageView) findViewById(R.id.iv_gengduo1);
        tv_gengduo2 = (TextView) findViewById(R.id.tv_gengduo2);
        iv_gengduo2 = (ImageView) findViewById(R.id.iv_gengduo2);
    }

    /**
     * The base class handles the reply first; other request types and results where isResult() is
     * false leave the views as the layout defines them.
     */
    @Override
    public void onSuccess(int requestType, Object data) {
        super.onSuccess(requestType, data);
        if (requestType == 124) {
            HotelRoomView hotelRoomView = (HotelRoomView) data;
            if (hotelRoomView.isResult()) {
                HotelRoomView.HotelRoomBean hotelRoomBean = hotelRoomView.getHotelRoom();
                tvRoomName.setText(hotelRoomBean.getRoom_name());
                tvBedTypeName.setText(hotelRoomBean.getBed_type_name());
                // Area and head count get their unit suffix appended; for example, a house area of
                // 25 is shown as "25㎡" and 2 people as "2人".
                tvBedHouseArea.setText(hotelRoomBean.getHouse_area() + "㎡");
                tvPeopleNumber.setText(hotelRoomBean.getPeople_number() + "人");
                tvFloor.setText(hotelRoomBean.getFloor());
                // Each of the three yes/no fields counts as yes only when it equals exactly 1; 0
                // or any other value shows the negative label.
                if (hotelRoomBean.getIs_window() == 1) {
                    tvIsWindow.setText("有窗");
                } else {
                    tvIsWindow.setText("无窗");
                }
                if (hotelRoomBean.getIs_breakfast() == 1) {
                    tvIsBreakfast.setText("有早餐");
                } else {
                    tvIsBreakfast.setText("无早餐");
                }
                if (hotelRoomBean.getIs_no_smoking() == 1) {
                    tvIsNoSmoking.setText("禁烟");
                } else {
                    tvIsNoSmoking.setText("不禁烟");
                }
                tvCostPolicy.setText(hotelRoomBean.getCost_policy());
                tvEasyPolicy.setText(hotelRoomBean.getEasy_policy());
                tvMediaScience.setText(hotelRoomBean.getMedia_science());
                tvBathroom.setText(hotelRoomBean.getBathroom());
                tvFoodBeverage.setText(hotelRoomBean.getFood_beverage());
                tvFastAffirm.setText(hotelRoomBean.getFast_affirm());
                tvBookExplain.setText(hotelRoomBean.getBook_explain());
                tvCancelPolicy.setText(hotelRoomBean.getCancel_policy());
                tvUseBed.setText(hotelRoomBean.getUse_bed());
                tvUseRule.setText(hotelRoomBean.getUse_rule());
                tvRoomType.setText(hotelRoomBean.getRoom_type());
                tvOriginalPriceSource.setText(hotelRoomBean.getOriginal_price_source());
                tvActucalPrice.setText(hotelRoomBean.getActucal_price());
                tvFavorablePrice.setText(hotelRoomBean.getFavorable_price());
                tvOriginalPrice.setText(hotelRoomBean.getOriginal_price());
                // Collects each picture entry's room_pic string in list order, so three pictures
                // give a three-item list handed to the banner; no pictures give an empty list.
                List<String> str = new ArrayList<>();
                for (int i = 0; i < hotelRoomBean.getRoomPicInfo().size(); i++) {
                    String s = hotelRoomBean.getRoomPicInfo().get(i).getRoom_pic();
                    str.add(s);
                }
                ShowBanner.getInstance().Show2(brLunbo, str);
            }

        }
    }

    /**
     * Declared after their first use in initView, which Java allows for fields; these are the
     * references that onClick changes.
     */
    private TextView tv_gengduo1, tv_gengduo2;
    private ImageView iv_gengduo1, iv_gengduo2;
    private LinearLayout ll_zhankai, ll_zhankai1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.ll_fenxiang:
                // Opens the share dialog built from the dialogui_fenxiang layout, with this
                // activity as its context.
                PopUpWindow.getInstance().dialogUIfuxishunxu(FangJianXiangQingActivity.this, R.layout.dialogui_fenxiang);
                break;
            // Toggle: with iszhankai1 false, a tap sets the label to "收起", swaps in the up arrow,
            // sets the flag and shows the section; the next tap restores the original label and
            // down arrow and hides it again.
            case R.id.rl_zhankai:
                if (iszhankai1) {
                    tv_gengduo1.setText("更多房型设施");
                    iv_gengduo1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_xiangxia_lan));
                    iszhankai1 = false;
                    // GONE, not INVISIBLE, so the collapsed section takes no space and the rows
                    // below move up.
                    ll_zhankai.setVisibility(View.GONE);
                } else {
                    tv_gengduo1.setText("收起");
                    iv_gengduo1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_xiangshang_lan));
                    iszhankai1 = true;
                    ll_zhankai.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle as above for the second section, driven by iszhankai2; collapsing puts
            // back the header text that lists the hidden topics.
            case R.id.rl_zhankai1:
                if (iszhankai2) {
                    tv_gengduo2.setText("儿童政策、使用规则、房型说明");
                    iv_gengduo2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_xiangxia_lan));
                    iszhankai2 = false;
                    ll_zhankai1.setVisibility(View.GONE);
                } else {
                    tv_gengduo2.setText("收起");
                    iv_gengduo2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_xiangshang_lan));
                    iszhankai2 = true;
                    ll_zhankai1.setVisibility(View.VISIBLE);
                }
                break;

            // Forwards the three values exactly as this screen received them, including null if an
            // extra was missing, so the submit screen gets the same room and dates.
            case R.id.tv_yuyue:
                Intent intent = new Intent(FangJianXiangQingActivity.this, TiJiaoActivity.class);
                intent.putExtra("room_id", room_id);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
                break;

        }
    }

    /**
     * Supplies the layout whose view ids initView looks up; every id used there must exist in
     * activity_fang_jian_xiang_qing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_fang_jian_xiang_qing;
    }

}
