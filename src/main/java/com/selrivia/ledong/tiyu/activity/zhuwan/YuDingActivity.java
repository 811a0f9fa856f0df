/*
 * Shows a hotel booking screen with three featured offers, a list of recommended hotels, date and
 * filter controls, and the street name of the current Baidu location fix. setUp wires the views,
 * starts location and reverse geocoding, then requests data types 125 and 126, whose responses
 * come back through onSuccess. Each location fix stores the point, resets the POI lists to that
 * single point and asks the geocoder for nearby POIs, which onGetReverseGeoCodeResult appends.
 * startTime, endTime and hotel_type_id are shared state: the date picker callback and the 126
 * response update them, and the search icon passes them on to LianBiaoActivity.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.GridImageAdapter;
import com.selrivia.ledong.tiyu.bean.HomePage;
import com.selrivia.ledong.tiyu.bean.HotelType;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.TimePickerView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//预定页面
public class YuDingActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListener, GridImageAdapter.onListener, OnGetGeoCoderResultListener {

    private TextView tv_fangxingshaixuan;
    private TextView tv_jiageshaixuan;
    /**
     * Empty until a 126 response holds more than three hotel types; until then the search icon
     * passes an empty string.
     */
    private String hotel_type_id = "";
    private String token;
    private CommonAdapter commonAdapter;
    /**
     * This same list instance is handed to the adapter, so rows are shown by adding to it and
     * calling notifyDataSetChanged; assigning a new list here would disconnect it from the
     * adapter.
     */
    private List<HomePage.HomePageBean.GuessYouLikeBean> list;
    private TextView tv_time1, tv_time2;
    private List<HotelType.HotelTypeInfoBean> hotelTypeInfo;

    private String startTime, endTime;
    private View mFLayout;
    //地理信息逆编码
    private GeoCoder mSearch = null;
    /**
     * 存储周边兴趣点列表数据
     */
    private List<PoiInfo> mPoiInfos;
    /**
     * Holds only the current fix's own point; it is cleared and refilled on every fix and never
     * receives geocoder POIs.
     */
    private List<PoiInfo> mPoiInfoselete;
    private TextView tv_weizhi;
    /**
     * Last successfully located point in bd09ll coordinates, overwritten on each accepted fix.
     */
    private LatLng mSignInLatng;

    /**
     * 百度定位客户端
     */
    private LocationClient mLocationClient;

    /**
     * 定位监听器
     */
    private MyLocationListenner mLocationListennerListener;
    private RecyclerView rv_yuding;
    private TextView tvText2;
    private ImageView tvTu1;
    private TextView tvTitle1;
    private TextView tvText1;
    private ImageView tvTu2;
    private TextView tvTitle2;
    private ImageView tvTu3;
    private TextView tvTitle3;
    private TextView tvText3;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        // The listener is registered before startLocation so the first fix is not missed, and the
        // geocoder is created first because each fix calls reverseGeoCodeRequest on mSearch.
        ImmersionBar.with(this).init();
        token = Tools.getInstance().getToken(getApplicationContext());
        mLocationClient = new LocationClient(this);
        mLocationListennerListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(mLocationListennerListener);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        startLocation();
        mPoiInfos = new ArrayList<>();
        mPoiInfoselete = new ArrayList<>();

        tvText2 = (TextView) findViewById(R.id.tv_text2);
        tvTu1 = (ImageView) findViewById(R.id.tv_tu1);
        tvTitle1 = (TextView) findViewById(R.id.tv_title1);
        tvText1 = (TextView) findViewById(R.id.tv_text1);
        tvTu2 = (ImageView) findViewById(R.id.tv_tu2);
        tvTitle2 = (TextView) findViewById(R.id.tv_title2);
        tvTu3 = (ImageView) findViewById(R.id.tv_tu3);
        tvTitle3 = (TextView) findViewById(R.id.tv_title3);
        tvText3 = (TextView) findViewById(R.id.tv_text3);
        tv_time1 = findViewById(R.id.tv_time1);//时间
        tv_time2 = findViewById(R.id.tv_time2);//时间
        tv_weizhi = findViewById(R.id.tv_weizhi);//位置
        tv_jiageshaixuan = findViewById(R.id.tv_jiageshaixuan);//价格筛选
        tv_fangxingshaixuan = findViewById(R.id.tv_fangxingshaixuan);//房型筛选

        tv_jiageshaixuan.setOnClickListener(this);
        tv_fangxingshaixuan.setOnClickListener(this);
        findViewById(R.id.ll_shijian).setOnClickListener(this);
        findViewById(R.id.rl_sosuo).setOnClickListener(this);
        // Defaults the stay to getDayTime() and beforeAfterDate(1); the picker callback overwrites
        // these later.
        startTime = Tools.getInstance().getDayTime();
        endTime = Tools.getInstance().beforeAfterDate(1);
        tv_time1.setText(startTime);
        tv_time2.setText(endTime);
        list = new ArrayList<>();
        commonAdapter = new CommonAdapter<HomePage.HomePageBean.GuessYouLikeBean>(this, R.layout.yuding_item, list) {
            // Binds one recommended hotel into a row, building one small label TextView per above
            // and below label.
            @Override
            public void convert(ViewHolder holder, HomePage.HomePageBean.GuessYouLikeBean bean) {

                ImageView iv_cover_picture = holder.itemView.findViewById(R.id.iv_cover_picture);//图片
                TextView tv_hotel_name = holder.itemView.findViewById(R.id.tv_hotel_name);//酒店名称
                LinearLayout ll_label_above = holder.itemView.findViewById(R.id.ll_label_above);//上标签
                LinearLayout ll_label_below = holder.itemView.findViewById(R.id.ll_label_below);//下标签
                TextView tv_adress = holder.itemView.findViewById(R.id.tv_adress);//地址
                TextView tv_cost_price = holder.itemView.findViewById(R.id.tv_cost_price);//价格

                //上标签
                ll_label_above.removeAllViews();
                if (bean.getHotel_label_above().size()>0) {
                    for (int i = 0; i < bean.getHotel_label_above().size(); i++) {
                        TextView textView = new TextView(YuDingActivity.this);
                        textView.setText(bean.getHotel_label_above().get(i).getLabel_name());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.setMargins(0, 0, 10, 0);
                        textView.setLayoutParams(layoutParams);
                        textView.setTextSize(8);
                        textView.setTextColor(Color.parseColor("#5C7EFF"));
                        textView.setBackgroundResource(R.drawable.btn_lankuang_3);
                        textView.setPadding(14, 1, 14, 1);
                        ll_label_above.addView(textView);
                    }
                }

                //下标签
                ll_label_below.removeAllViews();
                if (bean.getHotel_label_below().size() > 0) {
                    for (int i = 0; i < bean.getHotel_label_below().size(); i++) {
                        TextView textView = new TextView(YuDingActivity.this);
                        textView.setText(bean.getHotel_label_below().get(i).getLabel_name());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.setMargins(0, 0, 10, 0);
                        textView.setLayoutParams(layoutParams);
                        textView.setTextSize(8);
                        textView.setTextColor(Color.parseColor("#E74C1F"));
                        textView.setBackgroundResource(R.drawable.btn_hongkuang_3);
                        textView.setPadding(14, 1, 14, 1);
                        ll_label_below.addView(textView);
                    }
                }

                //酒店名称
                tv_hotel_name.setText(bean.getAdress()+"-"+bean.getHotel_name());
                //酒店地址
                tv_adress.setText(bean.getAdress());
                //酒店价格
                tv_cost_price.setText(bean.getCost_price());
                //酒店图片
                MyGlide.getInstance().setYuanJiaoString(getApplicationContext(), bean.getCover_picture(), 8, iv_cover_picture);

            }
        };

        mFLayout = findViewById(R.id.fl_layout);

        //标题栏背景随滚动渐变
        AppBarLayout mAppbarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Fades the title bar background in as the app bar collapses, mapping the scrolled
            // distance onto alpha 0 to 255.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Float alpha = Float.valueOf(Math.abs(verticalOffset));
                Float offsectScroolY = Float.valueOf(appBarLayout.getTotalScrollRange());

                final int height = appBarLayout.getTotalScrollRange();
                final int dy = Math.abs(verticalOffset);
                if (dy <= height) {
                    // For a scroll range of 300 and an offset of -150, dy is 150, scale is 0.5 and
                    // alpha1 is (int)127.5 = 127, giving a half-transparent bar; at full collapse
                    // dy equals height and alpha1 is 255.
                    float scale = (float) dy / height;
                    final int alpha1 = (int) (scale * 255);

                    mFLayout.setBackgroundColor(Color.argb(alpha1, 43, 42, 37));
                }

            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_yuding);
        // This list never scrolls vertically on its own, so vertical drags are not consumed by it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(commonAdapter);
        //搜索
        findViewById(R.id.iv_sosuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Carries the current hotel type id and the chosen check-in and check-out strings
                // to the results list.
                Intent intent = new Intent(YuDingActivity.this, LianBiaoActivity.class);
                intent.putExtra("hotel_type_id", hotel_type_id);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
            }
        });
        //返回
        findViewById(R.id.iv_fan).setOnClickListener(this);


        // Both requests report back through onSuccess, where the type codes 125 and 126 choose how
        // the data is handled.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(125, token);

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(126, token);

    }

    private void setAnNiu(RelativeLayout rl_anniu1, RelativeLayout rl_anniu2, RelativeLayout rl_anniu3, RelativeLayout rl_anniu4) {
        rl_anniu1.setVisibility(View.VISIBLE);
        rl_anniu2.setVisibility(View.INVISIBLE);
        rl_anniu3.setVisibility(View.INVISIBLE);
        rl_anniu4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(int type, Object data) {
        super.onSuccess(type, data);
        switch (type) {
            case 125:
                HomePage homePage = (HomePage) data;
                if (homePage.isResult()) {
                    // Case 125 reads indices 0, 1 and 2 of this list without a size check, so a
                    // response with fewer than three offers throws IndexOutOfBoundsException.
                    List<HomePage.HomePageBean.SelectedOffersBean> selectedOffers = homePage.getHomePage().getSelectedOffers();

                    // Each tile shows only the first label of its offer; an offer with no labels
                    // hides that tile's title instead.
                    if (selectedOffers.get(0).getHotel_label().size() > 0) {
                        tvTitle1.setText(selectedOffers.get(0).getHotel_label().get(0).getLabel_name());
                    } else {
                        tvTitle1.setVisibility(View.GONE);
                    }
                    MyGlide.getInstance().setYuanJiaoString(YuDingActivity.this, selectedOffers.get(0).getCover_picture(), 8, tvTu1);
                    tvText1.setText(selectedOffers.get(0).getHotel_name());

                    if (selectedOffers.get(1).getHotel_label().size() > 0) {
                        tvTitle2.setText(selectedOffers.get(1).getHotel_label().get(0).getLabel_name());
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                    }
                    MyGlide.getInstance().setYuanJiaoString(YuDingActivity.this, selectedOffers.get(1).getCover_picture(), 8, tvTu2);
                    tvText2.setText(selectedOffers.get(1).getHotel_name());

                    if (selectedOffers.get(2).getHotel_label().size() > 0) {
                        tvTitle3.setText(selectedOffers.get(2).getHotel_label().get(0).getLabel_name());
                    } else {
                        tvTitle3.setVisibility(View.GONE);
                    }
                    MyGlide.getInstance().setYuanJiaoString(YuDingActivity.this, selectedOffers.get(2).getCover_picture(), 8, tvTu3);
                    tvText3.setText(selectedOffers.get(2).getHotel_name());

                    List<HomePage.HomePageBean.GuessYouLikeBean> guessYouLike = homePage.getHomePage().getGuessYouLike();
                    // Rows are appended, not replaced, so a second 125 response would add the same
                    // hotels again after the first set.
                    list.addAll(guessYouLike);
                    commonAdapter.notifyDataSetChanged();
                }
                break;
            case 126:
                HotelType zhuyeType = (HotelType) data;
                if (zhuyeType.isResult()) {
                    hotelTypeInfo = zhuyeType.getHotelTypeInfo();
                    // Only a list with more than three entries sets the id, taking the first
                    // entry; with three or fewer the id stays as it was.
                    if (hotelTypeInfo.size() > 3) {
                        hotel_type_id = hotelTypeInfo.get(0).getHotel_type_id() + "";
                    }
                }
                break;

        }
    }

    /**
     * Applies the options before starting; a client that is already running is stopped and started
     * again, so either way it ends up running with these options.
     */
    private void startLocation() {
        /**
         * 设置定位参数
         */
        mLocationClient.setLocOption(getLocationClientOption());
        /**
         * 定位是否开启
         */
        boolean isStarted = mLocationClient.isStarted();
        /**
         * 如果开始了开启定位，
         * 如果关闭了重新开启
         */
        if (isStarted) {
            mLocationClient.stop();
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * [定位参数设置]
     *
     * @return
     */
    private LocationClientOption getLocationClientOption() {
        // GPS, address text and the POI list are requested so each BDLocation carries the street
        // and address string read in onReceiveLocation.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //如果设置为true，则返回地址信息
        option.setIsNeedAddress(true);
        //如果设置为true，则用LocationClient.getAddrList()获取位置描述信息。
        option.setIsNeedLocationPoiList(true);
        /**
         * getPoiList
         */
        option.setNeedNewVersionRgc(true);
        //可选，设置坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms如果设置为0，则代表单次定位，即仅定位一次，默认为0如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(30000);
        return option;
    }

    /**
     * 定位实现类
     *
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * Fixes of any other type are ignored, leaving the previous point, lists and street text
         * as they were.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            //61  GPS定位结果，GPS定位成功； 161  网络定位结果，网络定位成功；
            if (location.getLocType() == 61 || location.getLocType() == 161) {
                //获取纬度信息
                double latitude = location.getLatitude();
                //获取经度信息
                double longitude = location.getLongitude();


                /**
                 * 配置地图中心点
                 */
                final LatLng latLng = new LatLng(latitude, longitude);
                mSignInLatng = latLng;
                new MapStatus.Builder().target(latLng).zoom(17);


                //每配置一次当前中心点清空一次
                mPoiInfos.clear();
                PoiInfo poiInfo = new PoiInfo();
                //街道 信息
                poiInfo.setName(location.getStreet());
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(latLng);
                mPoiInfos.add(poiInfo);
                // The request is answered asynchronously in onGetReverseGeoCodeResult, because
                // setUp made this activity the geocoder's listener.
                reverseGeoCodeRequest(latLng);
                mPoiInfoselete.clear();
                mPoiInfoselete.add(poiInfo);
                // Shows the street name from the fix itself, not from the geocoder's POIs.
                tv_weizhi.setText(location.getStreet());
                Log.e("百度位置", "location.getAddrStr()=" + location.getAddrStr());
                Log.e("百度位置", "location.getStreet()=" + location.getStreet());
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (reverseGeoCodeResult.getPoiList().size() > 0) {

                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                mPoiInfos.addAll(poiList);
            } else {
                MyToast.showToast("无搜索结果");
            }
        }
    }


    /**
     * [计算两点之间的直线距离]
     *
     * @param p1
     * @param p2
     * @return 米
     */
    public Double getDistance(Location p1, Location p2) {

        double x = p1.getLatitude();
        double y = p1.getLongitude();

        double m = p2.getLatitude();
        double n = p2.getLongitude();

        final double EARTH_RADIUS = 6378.137;
        double radLat1 = x * (Math.PI / 180.0);
        double radLat2 = m * (Math.PI / 180.0);
        double radLng1 = y * (Math.PI / 180.0);
        double radLng2 = n * (Math.PI / 180.0);
        // s is the central angle in radians; multiplying by the radius in km gives the arc length
        // in km.
        double s = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1));
        s = s * EARTH_RADIUS;
        double km = s;
        // Example: two points 0.01 degrees of latitude apart on one meridian give an angle of
        // about 0.000174533 rad, about 1.11319 km, so m1 is about 1113.19.
        double m1 = s * 1000;
        //不足1公里直接返回米数
        if (km < 1) {
            return m1;
        }
        //保留两位小数
        String format = String.format("%.2f", m1);
        return Double.valueOf(format);
    }

    /**
     * 获取兴趣点
     *
     * @param point
     */
    private void reverseGeoCodeRequest(LatLng point) {
        if (point == null) {
            return;
        }

        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(point)// 设置反地理编码位置坐标
                .newVersion(1)//是否返回新数据
                .radius(500)//半径
                .pageSize(100)
                .pageNum(0);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yu_ding;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the client stops and the geocoder is destroyed, so no
        // location or geocode callback reaches the activity after it is torn down.
        mLocationClient.unRegisterLocationListener(mLocationListennerListener);
        mLocationClient.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_fan:
                finish();
                break;
            case R.id.rl_sosuo:
                // The magnifier icon in the toolbar opens LianBiaoActivity with the filters, while
                // this search bar opens SoSuoActivity with no extras.
                startActivity(new Intent(this, SoSuoActivity.class));
                break;
            case R.id.ll_shijian:
                // The picker is built only on the first tap, and every tap shows it through
                // setTime. The listener is set again on every tap so that the picked
                // dates arrive in OnListener(Date, int).
                if (timePickerView == null) {
                    timePickerView = PopUpWindow.getInstance().initTimePicker(this, "入住时间", "离店时间");
                    PopUpWindow.getInstance().setTime(timePickerView);
                } else {
                    PopUpWindow.getInstance().setTime(timePickerView);
                }
                PopUpWindow.getInstance().setListener(this);
                break;
            case R.id.tv_jiageshaixuan:
                // The price and room type dialogs receive this activity, which implements
                // PopUpWindow.onListener.
                PopUpWindow.getInstance().dialogJiaGe(this);

                break;
            case R.id.tv_fangxingshaixuan:
                PopUpWindow.getInstance().dialogFangXing(this);

                break;
        }
    }

    /**
     * Created lazily on the first date tap and then reused for every later tap.
     */
    private TimePickerView timePickerView;

    @Override
    public void OnListener() {

    }

    @Override
    public void OnListener(Date date, int i) {
        switch (i) {
            case 1:
                // The date is formatted through Tools.getTime and stored, so the next search
                // carries the new check-in string.
                startTime = Tools.getInstance().getTime(date);
                tv_time1.setText(startTime);
                break;
            case 2:
                endTime = Tools.getInstance().getTime(date);
                tv_time2.setText(endTime);
                break;
            case -1:
                MyToast.showToast("所选日期不能早于今日");
                break;
        }

    }
}
