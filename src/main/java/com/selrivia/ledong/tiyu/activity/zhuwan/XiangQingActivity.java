/*
 * Shows the detail page for one hotel, whose id and stay dates come from the starting Intent.
 * setUp binds the views, puts the dates into a header line, builds a non-scrolling room list and
 * then sends two presenter requests with the stored token and hotel id. onSuccess handles the
 * replies by request code. Code 123 appends HotelRoom rows to the list shared with
 * BasereFangjianAdapter. Code 110 fills the title, the opening and renovation line, type and
 * address, and builds label chips, star icons and the cover banner. Clicks on the back, share and
 * introduction views are handled in onClick.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereFangjianAdapter;
import com.selrivia.ledong.tiyu.bean.HotelRoom;
import com.selrivia.ledong.tiyu.bean.HotelView;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class XiangQingActivity extends BaseMvpActivity implements View.OnClickListener {
    private Banner brLunbo;
    private TextView tvTitle;
    private TextView tvContext;
    private TextView tvCosyTypeName;
    private TextView tvDetailAdress;
    private BasereFangjianAdapter baserecyundongAdapter;
    /**
     * The same list instance is shared with baserecyundongAdapter, so appending here and then
     * calling notifyDataSetChanged updates the rows.
     */
    private List<HotelRoom.HotelRoomListBean> list;
    private TextView tvLeixing;
    /**
     * These empty defaults are replaced by Intent extras in setUp. getStringExtra returns null for
     * an extra that is absent.
     */
    private String hotel_id = "";
    private String startTime = "";
    private String endTime = "";
    private LinearLayout ll_label_below;
    private LinearLayout ll_leixing;
    private TextView tv_riqi;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiang_qing2;
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        brLunbo = findViewById(R.id.br_lunbo);
        tvTitle = findViewById(R.id.tv_title);
        tvContext = findViewById(R.id.tv_context);
        tvCosyTypeName = findViewById(R.id.tv_cosy_type_name);
        tvLeixing = findViewById(R.id.tv_leixing);
        tv_riqi = findViewById(R.id.tv_riqi);
        tvDetailAdress = findViewById(R.id.tv_detail_adress);
        ll_label_below = findViewById(R.id.ll_label_below);
        ll_leixing = findViewById(R.id.ll_leixing);
        Intent intent = getIntent();
        if (intent != null) {
            hotel_id = intent.getStringExtra("hotel_id");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
        }
        // With startTime A and endTime B this reads "A入住——B退房".
        tv_riqi.setText(startTime+"入住——"+endTime+"退房");

        list = new ArrayList<>();
        RecyclerView rvXiangqing = findViewById(R.id.rv_xiangqing);
        baserecyundongAdapter = new BasereFangjianAdapter(list, this,startTime,endTime);
        // Disabling vertical scrolling in the layout manager stops the RecyclerView from scrolling
        // its own contents vertically.
        rvXiangqing.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        rvXiangqing.setAdapter(baserecyundongAdapter);
        initclick();
        String ptoken = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(XiangQingActivity.this, new TestModel());
        // Both requests carry the same token and hotel id; onSuccess tells the replies apart only
        // by request code, 123 for rooms and 110 for hotel details.
        mPresenter.getData(123, ptoken, hotel_id);
        mPresenter.bind(XiangQingActivity.this, new TestModel());
        mPresenter.getData(110, ptoken, hotel_id);

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 123:
                HotelRoom hotelRoom = (HotelRoom) result;
                if (hotelRoom.isResult()) {
                    List<HotelRoom.HotelRoomListBean> hotelRoomList = hotelRoom.getHotelRoomList();
                    // Rooms are appended and never cleared, so rows build up if code 123 succeeds
                    // more than once.
                    list.addAll(hotelRoomList);
                    baserecyundongAdapter.notifyDataSetChanged();
                }
                break;
            case 110:
                HotelView hotelViewResponse = (HotelView) result;
                if (hotelViewResponse.isResult()) {
                    HotelView.HotelViewBean hotelView = hotelViewResponse.getHotelView();
                    tvTitle.setText(hotelView.getHotel_name());
                    // Opening time 2015 and fit-up time 2019 produce "2015年开业｜2019年装修".
                    tvContext.setText(hotelView.getOpening_time() + "年开业｜" + hotelView.getFit_up_time() + "年装修");
                    tvCosyTypeName.setText(hotelView.getCosy_type_name());
                    tvDetailAdress.setText(hotelView.getDetail_adress());
                    // Each label becomes its own TextView: 10 sp text, a 40 px right margin, 30/10
                    // px horizontal/vertical padding, appended to ll_label_below.
                    if (hotelView.getHotel_label().size() > 0) {
                        for (int i = 0; i < hotelView.getHotel_label().size(); i++) {
                            TextView view = new TextView(this);
                            view.setText(hotelView.getHotel_label().get(i).getLabel_name());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;

                            layoutParams.setMargins(0, 0, 40, 0);
                            view.setLayoutParams(layoutParams);//设置简单布局属性尺寸
                            view.setTextSize(10);
                            view.setTextColor(Color.parseColor("#7F7E7D"));
                            view.setBackgroundResource(R.drawable.btn_huang_qie);
                            view.setPadding(30, 10, 30, 10);
                            ll_label_below.addView(view);
                        }
                    }
                    // The star count arrives as text and is parsed to an int, then one star icon
                    // is added per unit. For example "3" adds three icons, while 0 or a negative
                    // value adds none.
                    int star_number = Integer.parseInt(hotelView.getStars_number());

                    if (star_number > 0) {
                        for (int j = 0; j < star_number; j++) {
                            ImageView imageView = new ImageView(this);
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            linearParams.gravity = Gravity.CENTER;
                            linearParams.setMargins(0, 0, 40, 0);
                            imageView.setLayoutParams(linearParams);//设置简单布局属性尺寸
                            imageView.setImageResource(R.mipmap.ic_xing);
                            ll_leixing.addView(imageView);
                        }
                    }

                    // Cover URLs are collected in response order and handed to ShowBanner, which
                    // fills the carousel.
                    List<String> pictureList = new ArrayList<>();
                    for (HotelView.HotelViewBean.CoverPictureBean cover_picture : hotelView.getCover_picture()) {
                        pictureList.add(cover_picture.getHotel_cover_url());
                    }
                    ShowBanner.getInstance().Show1(brLunbo, pictureList);
                }
                break;
            default:
                break;
        }


    }


    private void initclick() {
        // This activity is the listener for all three views, and onClick tells them apart by view
        // id.
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        findViewById(R.id.ll_fenxiang).setOnClickListener(this);
        findViewById(R.id.rl_jianshao).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.ll_fenxiang:
                // Share opens a dialog built from the dialogui_fenxiang layout.
                PopUpWindow.getInstance().dialogUIfuxishunxu(XiangQingActivity.this, R.layout.dialogui_fenxiang);
                break;
            case R.id.rl_jianshao:
                // Only hotel_id is passed on to JianShaoActivity; the stay dates are not
                // forwarded.
                Intent intent = new Intent(XiangQingActivity.this, JianShaoActivity.class);
                intent.putExtra("hotel_id", hotel_id);
                startActivity(intent);
                break;
            default:
                break;

        }

    }
}
