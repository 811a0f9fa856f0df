/*
 * Shows one editable form whose rows depend on the "leixing" intent extra: a personal-profile
 * form, a certificate form, or the default form that uses instructor_id. setUp builds the rows as
 * a list of WanShan items, hands them to BasereWanShanAdapter and, when an existing record is
 * being edited, starts a presenter request. onSuccess receives each response by its numeric
 * request code and writes the values into rows at fixed positions, so the row order built in setUp
 * and the indexes used in onSuccess must stay in step. Some responses start the next request (148
 * then 150 then 143, and 149 then 142, then 143 for "修改证书"). Photo rows go through the picker and
 * upload code 100. The save button sends the whole list under a code chosen by leixing, and a
 * Baidu location client keeps address, lat and lng current for the first-aid save.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereWanShanAdapter;
import com.selrivia.ledong.tiyu.bean.Aiddetails;
import com.selrivia.ledong.tiyu.bean.GetInstructor;
import com.selrivia.ledong.tiyu.bean.GetReferee;
import com.selrivia.ledong.tiyu.bean.GetRefereecert;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.InstructorAdd;
import com.selrivia.ledong.tiyu.bean.InstructorCertificateAdd;
import com.selrivia.ledong.tiyu.bean.InstructorCertificateInfo;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.RefereeAdd;
import com.selrivia.ledong.tiyu.bean.RefereecertAdd;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.Save;
import com.selrivia.ledong.tiyu.bean.TechnicalList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WanShan;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WanShanActivity extends BaseMvpActivity implements BasereWanShanAdapter.onListener, View.OnClickListener, OnGetGeoCoderResultListener {

    /**
     * Key of the photo row waiting for an upload; OnListener sets it, and case 100 uses it to find
     * the row that receives the returned file URL.
     */
    private String name_english;
    /**
     * Root layout of the page, passed to the adapter.
     */
    private LinearLayout main;
    private RelativeLayout rl_zhangtai;
    /**
     * Id of the level whose id matched the level row's content in a 143 response.
     */
    private String gui_level;
    /**
     * Category text, set by the adapter through OnListenercategory or by a match in responses 142
     * and 150; sent with the default save (147).
     */
    private String category = "";
    /**
     * For "指导员修改证书" it holds the "id" extra instead. It is also sent with saves 144, 145, 203 and
     * 204.
     */
    private String referee_id;// 为空或"0"时新建，否则为修改
    /**
     * Record id for the default form; null and "0" are turned into "" before request 14 is sent,
     * and the value is sent with save 147.
     */
    private String instructor_id;
    /**
     * Longitude and latitude of the last accepted fix, kept as decimal strings; they stay "" until
     * the first GPS or network fix arrives and are sent with save 197.
     */
    private String lng = "";
    private String lat = "";

    /**
     * 1 for the referee and coach profile forms, 4 for the three first-aid or lecturer forms, 2
     * for the default form; the certificate forms leave it at the int default 0. The adapter
     * receives it.
     */
    private int type;

    /**
     * Model that the base MVP activity uses.
     */
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * Form rows in display order; onSuccess reads and writes them by position, so inserting or
     * moving a row in setUp shifts every index used there.
     */
    private List<WanShan> list;
    private String token;
    private BasereWanShanAdapter basereSaiShiLIanAdapter;
    private RecyclerView rv_wanshan;
    /**
     * Id of the certificate being edited; for "指导员修改证书" it is filled from the "instructor_id"
     * extra. It stays "" when a certificate is added.
     */
    private String referee_cert_id = "";
    /**
     * Id of the category matched in response 142 or 150, used as the argument of the follow-up
     * request 143.
     */
    private String cate_id = "";
    /**
     * Starting intent, kept so each successful save can return it through setResult(20, intent).
     */
    private Intent intent;
    /**
     * Chooses the form layout, the requests and the save code; also shown as the page title.
     */
    private String leixing;
    /**
     * Guards against submitting twice: set false when a save request goes out, set back to true on
     * a failed save response or on onFailed; a successful save closes the page instead.
     */
    private boolean user_referee_add = true;
    /**
     * Filled from getAge() in response 14 for the coach form.
     */
    private String birth = "";
    private RadioGroup rg_sex;
    /**
     * Street address from the last accepted location fix; sent with save 197.
     */
    private String address = "";

    /**
     * Starts location, reads the intent, builds the rows for the chosen form, sends any loading
     * request, and attaches the adapter.
     */
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        // The client has to exist before startLocation, which sets its options and starts it.
        mLocationClient = new LocationClient(this);
        //声明LocationClient类监听函数
        mLocationListennerListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(mLocationListennerListener);
        // Passing this as the result listener sends reverse-geocode replies to
        // onGetReverseGeoCodeResult.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        //开始定位
        startLocation();
        // Asks for external-storage write permission through RxPermissions; no state in this class
        // depends on the answer.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                        } else {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        intent = getIntent();
        main = findViewById(R.id.main);
        TextView tv_baocun = findViewById(R.id.tv_baocun);

        // The extra must be present: it is compared with equals right away and used as the title.
        leixing = intent.getStringExtra("leixing");

        String yan = intent.getStringExtra("yan");
        findViewById(R.id.tv_baocun).setOnClickListener(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        token = Tools.getInstance().getToken(getApplicationContext());
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(leixing);
        list = new ArrayList<>();
        referee_id = intent.getStringExtra("referee_id");
        // Referee form: a real id loads the saved record (146); a null id or "0" becomes "", and
        // request 14 prefills name and ID number from the account, so a later save with "" creates
        // a record. Example: referee_id "12" sends 146 with "12"; "0" sends 14.
        if (leixing.equals("裁判员信息完善")) {
            type = 1;
            if (referee_id != null) {
                if (!referee_id.equals("0")) {
                    // Every request in this class is preceded by bind with a fresh TestModel.
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(146, token, referee_id);
                } else {
                    referee_id = "";
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(14, token);
                }
            } else {
                referee_id = "";
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
            }
            // Eleven rows. Response 14 writes positions 0 (name) and 6 (ID number), and response
            // 146 fills positions 0 to 10 in this order.
            list.add(new WanShan("姓名", "name", "notext", "", ""));
            list.add(new WanShan("上传个人头像", "photo", "file", "", ""));
            list.add(new WanShan("性别", "sex", "rad", "1", ""));
            list.add(new WanShan("民族", "nation", "text", "", ""));
            list.add(new WanShan("文化程度", "degree", "text", "", ""));
            list.add(new WanShan("健康状况", "health", "text", "", ""));
            list.add(new WanShan("身份证号", "number", "notext", "", ""));
            list.add(new WanShan("电话", "tel", "text", "", ""));
            list.add(new WanShan("邮箱", "email", "text", "", ""));
            list.add(new WanShan("居住地址", "address", "text", "", ""));
            list.add(new WanShan("生日", "birth", "time", "", ""));
        } else if (leixing.equals("教练员信息完善")) {
            type = 1;
            if (referee_id != null) {
                if (!referee_id.equals("0")) {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(146, token, referee_id);
                } else {
                    referee_id = "";
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(14, token);
                }
            } else {
                referee_id = "";
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
            }
            list.add(new WanShan("姓名", "name", "notext", "", ""));
            list.add(new WanShan("点击上传个人头像", "photo", "file", "", ""));
            list.add(new WanShan("性别", "sex", "rad", "1", ""));
            list.add(new WanShan("民族", "nation", "text", "", ""));
            // The "degree" key is shown here as a select row; response 146 fills both its content
            // and its group name.
            list.add(new WanShan("所属单位", "degree", "select", "", ""));
            list.add(new WanShan("电话", "tel", "text", "", ""));
            list.add(new WanShan("身份证号", "number", "notext", "", ""));
            list.add(new WanShan("健康状况", "health", "text", "", ""));
            list.add(new WanShan("常用指导项目地点", "address", "text", "", ""));
        } else if (leixing.equals("证书添加") || leixing.equals("证书修改")) {
            list.add(new WanShan("执裁技术等级", "level_id", "select", "", ""));
            list.add(new WanShan("执裁技术类型", "category_id", "select", "", ""));
            list.add(new WanShan("证书名称", "certificate_name", "text", "", ""));
            list.add(new WanShan("点击上传证书照片", "certificate_photo", "file", "", ""));
            list.add(new WanShan("证书编号", "certificate_num", "text", "", ""));
            list.add(new WanShan("注册时间", "registration_time", "time", "", ""));
            list.add(new WanShan("注册单位", "registration_unit", "text", "", ""));
            list.add(new WanShan("审批时间", "approval_time", "time", "", ""));
            list.add(new WanShan("审批单位", "approval_unit", "text", "", ""));
            // In edit mode both ids come from the intent and are sent again with save 145.
            if (leixing.equals("证书修改")) {
                referee_cert_id = intent.getStringExtra("referee_cert_id");
                referee_id = intent.getStringExtra("referee_id");
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(149, token, referee_cert_id, "");
            }
        } else if (leixing.equals("指导员添加证书") || leixing.equals("指导员修改证书")) {
            list.add(new WanShan("证书名称", "certificate_name", "text", "", ""));
            list.add(new WanShan("证书编号", "certificate_num", "text", "", ""));
            list.add(new WanShan("指导项目", "category_id", "select", "", ""));
            list.add(new WanShan("指导等级", "level_id", "select", "", ""));
            list.add(new WanShan("认证日期", "registration_time", "time", "", ""));
            list.add(new WanShan("部门名称", "department", "select", "", ""));
            list.add(new WanShan("证书图片", "certificate_photo", "file", "", ""));
            if (leixing.equals("指导员修改证书")) {
                referee_cert_id = intent.getStringExtra("instructor_id");
                referee_id = intent.getStringExtra("id");
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(205, token, referee_cert_id, referee_id);
            }
        } else if (leixing.equals("急救员信息完善") || leixing.equals("讲师信息完善") || leixing.equals("急救员和讲师信息完善")) {

            type = 4;
            if (referee_id != null) {
                if (!referee_id.equals("0")) {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(14, token);
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(196, token, referee_id);
                } else {
                    referee_id = "";
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(14, token);
                }
            } else {
                referee_id = "";
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
            }
            // Sixteen rows. Every row except village_id must be non-empty before save 197 is sent
            // (see pan).
            list.add(new WanShan("姓名", "name", "notext", "", ""));
            list.add(new WanShan("点击上传个人头像", "head_img", "file", "", ""));
            list.add(new WanShan("性别", "sex", "rad", "1", ""));
            list.add(new WanShan("民族", "nation_id", "text", "", ""));
            list.add(new WanShan("健康状况", "health", "text", "", ""));
            list.add(new WanShan("生日", "birthday", "time", "", ""));
            list.add(new WanShan("身份证号", "id_number", "notext", "", ""));
            list.add(new WanShan("手机号", "phone", "text", "", ""));
            list.add(new WanShan("资质", "aid_level", "select", "", ""));
            list.add(new WanShan("认证部门", "department_name", "text", "", ""));
            // The county, township and village rows keep an id as content and a name as group name
            // once response 196 fills them.
            list.add(new WanShan("区/县", "county_id", "select", "", ""));
            list.add(new WanShan("乡镇", "rural_id", "select", "", ""));
            list.add(new WanShan("村", "village_id", "select", "", ""));
            list.add(new WanShan("认证时间", "attestation_time", "time", "", ""));
            list.add(new WanShan("急救员类型", "aid_type", "select", "", ""));
            list.add(new WanShan("证书图片", "certificate_img", "file", "", ""));


        } else if (leixing.equals("添加证书") || leixing.equals("修改证书")) {
            list.add(new WanShan("证书名称", "certificate_name", "text", "", ""));
            list.add(new WanShan("点击上传证书照片", "certificate_photo", "file", "", ""));
            list.add(new WanShan("证书编号", "certificate_num", "text", "", ""));
            list.add(new WanShan("教龄", "cu_age", "text", "", ""));
            list.add(new WanShan("证书技术等级", "level_id", "text", "", ""));
            list.add(new WanShan("证书技术类型", "category_id", "select", "", ""));
            list.add(new WanShan("注册时间", "registration_time", "time", "", ""));
            list.add(new WanShan("注册单位", "registration_unit", "text", "", ""));
            list.add(new WanShan("审批时间", "approval_time", "time", "", ""));
            list.add(new WanShan("审批单位", "approval_unit", "text", "", ""));
            list.add(new WanShan("认证类型", "attestation_type", "select", "", ""));
            if (leixing.equals("修改证书")) {
                referee_cert_id = intent.getStringExtra("referee_cert_id");
                referee_id = intent.getStringExtra("referee_id");
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(149, token, referee_cert_id, "1");
            }
        } else {
            type = 2;

            instructor_id = intent.getStringExtra("instructor_id");
            String xian = intent.getStringExtra("xian");
            String xiang = intent.getStringExtra("xiang");
            String cun = intent.getStringExtra("cun");
            // Missing county, township and village extras become "" so the rows get a string
            // instead of null.
            if (xian == null) xian = "";
            if (xiang == null) xiang = "";
            if (cun == null) cun = "";
            // A real id loads the record (148), which leads to 150 and then 143; null or "0"
            // becomes "", and request 14 fills name and ID number.
            if (instructor_id != null) {
                if (!instructor_id.equals("0")) {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(148, token, instructor_id);
                } else {
                    instructor_id = "";
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(14, token);
                }
            } else {
                instructor_id = "";
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
            }
            list.add(new WanShan("姓名", "name", "notext", "", ""));
            list.add(new WanShan("点击上传个人头像", "image", "file", "", ""));
            list.add(new WanShan("性别", "sex", "rad", "1", ""));
            list.add(new WanShan("民族", "nation", "text", "", ""));
            list.add(new WanShan("健康状况", "health", "text", "", ""));
            list.add(new WanShan("出生日期", "birth", "time", "", ""));
            list.add(new WanShan("身份证号", "number", "notext", "", ""));
            list.add(new WanShan("电话", "tel", "text", "", ""));
            // The region names from the intent go into the last constructor argument of the three
            // select rows.
            list.add(new WanShan("县/区", "county_id", "select", "", xian));
            list.add(new WanShan("乡/街道", "rural_id", "select", "", xiang));
            list.add(new WanShan("村/社区", "village_id", "select", "", cun));
        }

        rv_wanshan = findViewById(R.id.rv_wanshan);
        // Vertical scrolling is turned off on the layout manager, so the list does not scroll on
        // its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_wanshan.setLayoutManager(linearLayoutManager);
        // The activity is passed in and set as listener, so the adapter's row taps come back to
        // OnListener (photo), OnListenercategory (category choice) and OnListeners (text input).
        basereSaiShiLIanAdapter = new BasereWanShanAdapter(list,
                this, R.layout.xinjiaxiangmu_item, 1, main, type, leixing);
        rv_wanshan.setAdapter(basereSaiShiLIanAdapter);
        basereSaiShiLIanAdapter.setListener(this);
    }

    /**
     * Receives fixes from mLocationClient; unregistered in onDestroy.
     */
    private MyLocationListenner mLocationListennerListener;
    /**
     * 定位相关
     */
    private LocationClient mLocationClient;
    /**
     * Reverse geocoder, created in setUp and destroyed in onDestroy.
     */
    private GeoCoder mSearch = null;

    /***
     * 开始定位
     *
     */
    private void startLocation() {
        mLocationClient.setLocOption(getLocationClientOption());
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * @return 定位参数相关
     */
    private LocationClientOption getLocationClientOption() {
        // With a scan span of 5000 ms the client keeps sending fixes every 5 seconds until
        // onDestroy stops it, so address, lat and lng keep changing while the page is open.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 是否打开GPS

        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息

        option.setIsNeedLocationPoiList(true);
        option.setNeedNewVersionRgc(true);
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        return option;
    }


    /**
     * Coordinates of the last accepted GPS or network fix.
     */
    private LatLng mSignInLatng;// 定位的当前经纬度
    /**
     * Stores the latest usable fix in the activity's fields and asks for a reverse geocode of it.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Only GPS and network fixes are used; any other location type leaves address, lat and
            // lng as they were.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mSignInLatng = latLng;

                MapStatus.Builder builder = new MapStatus.Builder().target(latLng).zoom(17.0f);
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(location.getStreet());
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(latLng);
                // Each accepted fix, roughly every 5 seconds, sends one reverse-geocode request.
                reverseGeoCodeRequest(latLng);
                Log.e("百度位置", "location.getLatitude()=" + location.getLatitude());
                Log.e("百度位置", "location.getLongitude()=" + location.getLongitude());
                // These three values are what save 197 sends; a later fix overwrites them.
                address = location.getAddrStr();
                lat = "" + location.getLatitude();
                lng = "" + location.getLongitude();
            }
        }
    }

    /**
     * Only reverse geocoding is requested through mSearch, so this callback has nothing to handle.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    /**
     * Returns early on a null result or any error code before the POI list is read.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (result.getPoiList().size() > 0) {
            List<PoiInfo> poi = result.getPoiList();
        }
    }

    /**
     * 构造逆地址编码请求参数
     */
    private void reverseGeoCodeRequest(LatLng location) {
        if (location == null) {
            return;
        }
        // 构造反地理编码请求参数
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(location)
                .newVersion(1)// 返回新版本数据
                .radius(500) // POI召回半径500米
                .pageSize(100)// POI召回个数
                .pageNum(0);// 第一页
        // 发起反地理编码请求(经纬度->地址信息)
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }


    /**
     * Passed to the picker when a photo row is tapped, then replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Called by the adapter for a photo row: the row key is saved before the picker opens, because
     * the upload reply (case 100) uses it to choose the row. If a second photo row is tapped
     * before the reply arrives, the newer key is the one used.
     */
    @Override
    public void OnListener(String name_english) {
        this.name_english = name_english;
        Tools.getInstance().PaiZhaoActivity(this, selectList);
    }

    /**
     * Stores the category the adapter reports; save 147 sends it.
     */
    @Override
    public void OnListenercategory(String sign_name_english) {
        category = sign_name_english;
    }

    /**
     * Handles each response by the request code that started it and casts the payload to that
     * code's bean type, so a code and its bean class must stay matched. Requests 14, 146, 148, 149
     * and 196 send one, so any form that loads through them ends up on one of the cases below.
     */
    @Override
    public void onSuccess(int what, Object o) {
        super.onSuccess(what, o);
        switch (what) {
            // All forms that send 14 (referee, coach, first-aid or lecturer, default) have the
            // name at row 0 and the ID number at row 6, so both branches write the same two
            // positions.
            case 14:
                Info info = (Info) o;
                if (info.isResult()) {
                    if (info.getData() != null) {
                        if (leixing.equals("裁判员信息完善")) {
                            list.get(0).setNeirong(info.getData().getReal_name());
                            list.get(6).setNeirong(info.getData().getCard_number());
                        } else if (leixing.equals("教练员信息完善")) {
                            birth = info.getData().getAge();
                            list.get(0).setNeirong(info.getData().getReal_name());
                            list.get(6).setNeirong(info.getData().getCard_number());
                        }
                        if (leixing.equals("急救员信息完善") || leixing.equals("讲师信息完善") || leixing.equals("急救员和讲师信息完善")) {
                            list.get(0).setNeirong(info.getData().getReal_name());
                            list.get(6).setNeirong(info.getData().getCard_number());
                        } else {
                            list.get(0).setNeirong(info.getData().getReal_name());
                            list.get(6).setNeirong(info.getData().getCard_number());
                        }
                        basereSaiShiLIanAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Sets the returned URL on the first row whose key equals name_english and refreshes
            // only that row; if no row matches, nothing changes.
            case 100:
                Photo photo = (Photo) o;
                if (photo.isResult()) {
                    MyToast.showToast("上传成功");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSign_name_english().equals(name_english)) {
                            list.get(i).setNeirong(photo.getFileUrl());
                            basereSaiShiLIanAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } else {
                    MyToast.showToast(photo.getMessage());
                }
                break;
            // Looks for the category whose id, as a string, equals the id already stored in the
            // category row (row 1 for "证书修改", row 5 for "修改证书"). On a match it keeps the id as
            // content, shows the category text as group name and records category and cate_id.
            // Example: row 5 holds "3" from response 149, so the item with id 3 matches.
            case 142:
                RulingList rulingList = (RulingList) o;
                if (rulingList.isResult()) {
                    List<RulingList.DataBean> data = rulingList.getData();
                    if (leixing.equals("证书修改")) {
                        for (int y = 0; y < data.size(); y++) {
                            Log.e("---------11", list.get(1).getNeirong() + " " + data.get(y).getId());
                            if (list.get(1).getNeirong().equals(data.get(y).getId() + "")) {
                                list.get(1).setNeirong(data.get(y).getId() + "");
                                list.get(1).setGroup_name(data.get(y).getCategory());
                                Log.e("---------11", data.get(y).getCategory());
                                category = data.get(y).getCategory();
                                cate_id = data.get(y).getId() + "";
                                basereSaiShiLIanAdapter.notifyItemChanged(1);
                                break;
                            }
                        }
                    } else if (leixing.equals("修改证书")) {
                        for (int y = 0; y < data.size(); y++) {
                            Log.e("---------11", list.get(5).getNeirong() + " " + data.get(y).getId());
                            if (list.get(5).getNeirong().equals(data.get(y).getId() + "")) {
                                list.get(5).setNeirong(data.get(y).getId() + "");
                                list.get(5).setGroup_name(data.get(y).getCategory());
                                Log.e("---------11", data.get(y).getCategory());
                                category = data.get(y).getCategory();
                                cate_id = data.get(y).getId() + "";
                                basereSaiShiLIanAdapter.notifyItemChanged(5);
                                // For "修改证书" the matched category then loads its levels so that
                                // row 4 can be resolved.
                                mPresenter.bind(this, new TestModel());
                                mPresenter.getData(143, token, cate_id + "");
                                break;
                            }
                        }
                    }
                }
                break;
            // Resolves a stored level id to its display name in the same way: row 8 for "指导员信息完善",
            // row 0 for "证书修改", row 4 for "修改证书". gui_level gets the matched id.
            case 143:
                TechnicalList technicalList = (TechnicalList) o;
                if (technicalList.isResult()) {
                    List<TechnicalList.DataBean> data = technicalList.getData();
                    if (leixing.equals("指导员信息完善")) {
                        for (int y = 0; y < data.size(); y++) {

                            Log.e("---------11", list.get(8).getNeirong() + " " + data.get(y).getId());
                            if (list.get(8).getNeirong().equals(data.get(y).getId() + "")) {
                                list.get(8).setNeirong(data.get(y).getId() + "");
                                list.get(8).setGroup_name(data.get(y).getLevel());
                                gui_level = data.get(y).getId() + "";
                                basereSaiShiLIanAdapter.notifyItemChanged(8);
                                break;
                            }
                        }
                    } else if (leixing.equals("证书修改")) {
                        for (int y = 0; y < data.size(); y++) {
                            Log.e("---------11", list.get(0).getNeirong() + " " + data.get(y).getId());
                            if (list.get(0).getNeirong().equals(data.get(y).getId() + "")) {
                                list.get(0).setNeirong(data.get(y).getId() + "");
                                list.get(0).setGroup_name(data.get(y).getLevel());
                                gui_level = data.get(y).getId() + "";
                                basereSaiShiLIanAdapter.notifyItemChanged(0);
                                break;
                            }
                        }
                    } else if (leixing.equals("修改证书")) {
                        for (int y = 0; y < data.size(); y++) {
                            Log.e("---------11", list.get(4).getNeirong() + " " + data.get(y).getId());
                            if (list.get(4).getNeirong().equals(data.get(y).getId() + "")) {
                                list.get(4).setNeirong(data.get(y).getId() + "");
                                list.get(4).setGroup_name(data.get(y).getLevel());
                                gui_level = data.get(y).getId() + "";
                                basereSaiShiLIanAdapter.notifyItemChanged(4);
                                break;
                            }
                        }
                    }
                }
                break;
            // Successful save returns result code 20 with the starting intent and closes the page;
            // a failure shows the server message and allows saving again.
            case 144:
                RefereeAdd RefereeAdd = (RefereeAdd) o;
                if (RefereeAdd.isResult()) {
                    MyToast.showToast("保存成功");
                    setResult(20, intent);
                    finish();
                } else {
                    user_referee_add = true;
                    MyToast.showToast(RefereeAdd.getMessage());
                }
                break;
            case 145:
                RefereecertAdd refereecertAdd = (RefereecertAdd) o;
                if (refereecertAdd.isResult()) {
                    MyToast.showToast("保存成功");
                    setResult(20, intent);
                    finish();
                } else {
                    user_referee_add = true;
                    MyToast.showToast(refereecertAdd.getMessage());
                }
                break;
            // Fills an existing referee or coach record. The coach form uses its own positions;
            // for the select row 4 the degree is both content and group name. Other forms reach
            // the else branch, which writes eleven rows (positions 0 to 10).
            case 146:
                GetReferee getReferee = (GetReferee) o;
                if (getReferee.isResult()) {
                    GetReferee.DataBean data = getReferee.getData();
                    if (leixing.equals("教练员信息完善")) {
                        list.get(0).setNeirong(data.getName());
                        list.get(1).setNeirong(data.getPhoto());
                        list.get(2).setNeirong(data.getSex() + "");
                        list.get(3).setNeirong(data.getNation());
                        list.get(4).setNeirong(data.getDegree());
                        list.get(4).setGroup_name(data.getDegree());
                        list.get(5).setNeirong(data.getTel());
                        list.get(6).setNeirong(data.getNumber());
                        list.get(7).setNeirong(data.getHealth());
                        list.get(8).setNeirong(data.getAddress());
                    } else {
                        list.get(0).setNeirong(data.getName());
                        list.get(1).setNeirong(data.getPhoto());
                        list.get(2).setNeirong(data.getSex() + "");
                        list.get(3).setNeirong(data.getNation());
                        list.get(4).setNeirong(data.getDegree());
                        list.get(5).setNeirong(data.getHealth());
                        list.get(6).setNeirong(data.getNumber());
                        list.get(7).setNeirong(data.getTel());
                        list.get(8).setNeirong(data.getEmail());
                        list.get(9).setNeirong(data.getAddress());
                        list.get(10).setNeirong(data.getBirth());
                    }
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                }
                break;
            // Result of the default save; handled like 144.
            case 147:
                InstructorAdd instructorAddBean = (InstructorAdd) o;
                if (instructorAddBean.isResult()) {
                    MyToast.showToast("保存成功");
                    setResult(20, intent);
                    finish();
                } else {
                    user_referee_add = true;
                    MyToast.showToast(instructorAddBean.getMessage());
                }
                break;
            // Fills the default form's eleven rows; rows 8 to 10 receive numeric region ids as
            // strings. Request 150 then resolves row 9 against the returned list.
            case 148:
                GetInstructor getInstructor = (GetInstructor) o;
                if (getInstructor.isResult()) {
                    GetInstructor.DataBean data = getInstructor.getData();
                    list.get(0).setNeirong(data.getName());
                    list.get(1).setNeirong(data.getImage());
                    list.get(2).setNeirong(data.getSex() + "");
                    list.get(3).setNeirong(data.getNation());
                    list.get(4).setNeirong(data.getHealth());
                    list.get(5).setNeirong(data.getBirth());
                    list.get(6).setNeirong(data.getNumber());
                    list.get(7).setNeirong(data.getTel());
                    list.get(8).setNeirong(data.getCounty_id() + "");
                    list.get(9).setNeirong(data.getRural_id() + "");
                    list.get(10).setNeirong(data.getVillage_id() + "");
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(150, token);
                }
                break;
            // Fills a certificate being edited. "证书修改" uses the nine-row layout, and other callers
            // use the eleven-row layout, where attestation type 1 becomes "1"/"国职" and any other
            // value becomes "2"/"其他". Request 142 follows to resolve the category row.
            case 149:
                GetRefereecert getRefereecert = (GetRefereecert) o;
                if (getRefereecert.isResult()) {
                    GetRefereecert.DataBean data = getRefereecert.getData();
                    if (leixing.equals("证书修改")) {
                        list.get(0).setNeirong(data.getLevel_id() + "");
                        list.get(1).setNeirong(data.getCategory_id() + "");
                        list.get(2).setNeirong(data.getCertificate_name());
                        list.get(3).setNeirong(data.getCertificate_photo());
                        list.get(4).setNeirong(data.getCertificate_num());
                        list.get(5).setNeirong(data.getRegistration_time());
                        list.get(6).setNeirong(data.getRegistration_unit());
                        list.get(7).setNeirong(data.getApproval_time());
                        list.get(8).setNeirong(data.getApproval_unit());
                    } else {
                        list.get(0).setNeirong(data.getCertificate_name());
                        list.get(1).setNeirong(data.getCertificate_photo());
                        list.get(2).setNeirong(data.getCertificate_num());
                        list.get(3).setNeirong(data.getCu_age() + "");
                        list.get(4).setNeirong(data.getLevel_id() + "");
                        list.get(5).setNeirong(data.getCategory_id() + "");
                        list.get(6).setNeirong(data.getRegistration_time());
                        list.get(7).setNeirong(data.getRegistration_unit());
                        list.get(8).setNeirong(data.getApproval_time());
                        list.get(9).setNeirong(data.getApproval_unit());
                        if (data.getAttestation_type() == 1) {
                            list.get(10).setNeirong("1");
                            list.get(10).setGroup_name("国职");
                        } else {
                            list.get(10).setNeirong("2");
                            list.get(10).setGroup_name("其他");
                        }
                    }
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(142, token, "");
                }
                break;
            // For "指导员信息完善" this compares row 9's content with each returned id. On a match it
            // keeps the id, shows the category, records category and cate_id, and requests levels
            // (143) for that category.
            case 150:
                RulingList rulingListf = (RulingList) o;
                if (rulingListf.isResult()) {
                    List<RulingList.DataBean> data = rulingListf.getData();
                    if (leixing.equals("指导员信息完善")) {
                        for (int y = 0; y < data.size(); y++) {
                            Log.e("---------11", list.get(9).getNeirong() + " " + data.get(y).getId());
                            if (list.get(9).getNeirong().equals(data.get(y).getId() + "")) {
                                list.get(9).setNeirong(data.get(y).getId() + "");
                                list.get(9).setGroup_name(data.get(y).getCategory());
                                Log.e("---------11", data.get(y).getCategory());
                                category = data.get(y).getCategory();
                                cate_id = data.get(y).getId() + "";
                                basereSaiShiLIanAdapter.notifyItemChanged(9);
                                mPresenter.bind(this, new TestModel());
                                mPresenter.getData(143, token, cate_id + "");
                                break;
                            }
                        }
                    }
                }
                break;
            // Fills a first-aid or lecturer record from row 1 onward but skips rows 0 and 6, which
            // response 14 fills. Select rows get the id as content and the name as group name, and
            // values built with + "" never become null.
            case 196:
                Aiddetails aiddetails = (Aiddetails) o;
                if (aiddetails.isResult()) {
                    Aiddetails.DataBean data = aiddetails.getData();
                    list.get(1).setNeirong(data.getHead_img());
                    list.get(2).setNeirong(data.getSex() + "");
                    list.get(3).setNeirong(data.getNation_id());
                    list.get(4).setNeirong(data.getHealth());
                    list.get(5).setNeirong(data.getBirthday());
                    list.get(7).setNeirong(data.getPhone());
                    list.get(8).setNeirong(data.getAid_level());
                    list.get(8).setGroup_name(data.getAid_level());

                    list.get(9).setGroup_name(data.getDepartment_name());
                    list.get(9).setNeirong(data.getDepartment_name() + "");

                    list.get(10).setNeirong(data.getCounty_id() + "");
                    list.get(10).setGroup_name(data.getCounty_name() + "");

                    list.get(11).setNeirong(data.getRural_id() + "");
                    list.get(11).setGroup_name(data.getRural_name() + "");

                    list.get(12).setNeirong(data.getVillage_id() + "");
                    list.get(12).setGroup_name(data.getVillage_name() + "");

                    list.get(13).setNeirong(data.getAttestation_time() + "");
                    list.get(14).setGroup_name(data.getAid_type_name() + "");
                    list.get(14).setNeirong(data.getAid_type() + "");

                    list.get(15).setNeirong(data.getCertificate_img() + "");
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                }
                break;
            // Result of the first-aid or lecturer save; handled like 144.
            case 197:
                Save save = (Save) o;
                if (save.isResult()) {
                    MyToast.showToast("保存成功");
                    setResult(20, intent);
                    finish();
                } else {
                    user_referee_add = true;
                    MyToast.showToast(save.getMessage());
                }
                break;
            // Adding (203) and editing (204) an instructor certificate share one handler, handled
            // like 144.
            case 203:
            case 204:
                InstructorCertificateAdd instructorCertificateAdd = (InstructorCertificateAdd) o;
                if (instructorCertificateAdd.isResult()) {
                    MyToast.showToast("保存成功");
                    setResult(20, intent);
                    finish();
                } else {
                    user_referee_add = true;
                    MyToast.showToast(instructorCertificateAdd.getMessage());
                }
                break;
            // Fills the seven instructor-certificate rows only when leixing is "指导员修改证书"; the
            // category, level and department select rows get both content and group name.
            case 205:
                InstructorCertificateInfo infro = (InstructorCertificateInfo) o;
                if (infro.isResult()) {
                    InstructorCertificateInfo.DataBean data = infro.getData();
                    if (leixing.equals("指导员修改证书")) {
                        list.get(0).setNeirong(data.getCertificate_name());
                        list.get(1).setNeirong(data.getCertificate_num());
                        list.get(2).setNeirong(data.getCategory_id() + "");
                        list.get(2).setGroup_name(data.getCategory_name());
                        list.get(3).setNeirong(data.getLevel_id() + "");
                        list.get(3).setGroup_name(data.getLevel_name() + "");
                        list.get(4).setNeirong(data.getRegistration_time());
                        list.get(5).setNeirong(data.getDepartment());
                        list.get(5).setGroup_name(data.getDepartment());
                        list.get(6).setNeirong(data.getCertificate_photo());
                    }
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Returns true only when every char is at least 0x4E00 and below 0x9FA5. Example: "张三" gives
     * true, and "Tom" gives false at 'T'; an empty string gives true because the loop does not
     * run.
     */
    public boolean checkname(String name) {
        char[] ch = name.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            if (!(c >= 0x4E00 && c < 0X9FA5)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens a text-input dialog for a row, prefilled with its current content. Sent text is
     * written to list at position post and to tv_tishi; an empty text shows the hint again in
     * grey.
     */
    private void setTanchuang(int post, WanShan ben, TextView tv_tishi) {
        InputTextMsgDialog dialog = new InputTextMsgDialog(this, R.style.dialog);//dialog 需要用到当前页面对象
        dialog.setHints("请输入" + ben.getSign_name_chinese());
        dialog.setTest(ben.getNeirong());
        dialog.show();
        // Certificate name and certificate number are limited to 30 characters in the dialog.
        if (ben.getSign_name_english().equals("certificate_name") || ben.getSign_name_english().equals("certificate_num")) {
            dialog.setMaxNumber(30);
        }
        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The value goes into the list first, so it survives the adapter rebinding the row
                // and is what the save sends.
                list.get(post).setNeirong(msg);
                tv_tishi.setText(msg);
                if (msg.length() > 0) {
                    tv_tishi.setText(msg);
                    tv_tishi.setTextColor(Color.parseColor("#434444"));
                } else {
                    tv_tishi.setText("请输入" + ben.getSign_name_chinese());
                    tv_tishi.setTextColor(Color.parseColor("#727273"));
                }
            }

            @Override
            public void dismiss() {

            }
        });
        // Only the row labelled "电话" switches the dialog to number input; rows labelled
        // differently, such as "手机号", keep the default input.
        if (ben.getSign_name_chinese().equals("电话")) {
            dialog.setType("number");
        }
    }

    /**
     * Adapter callback for a text row; it opens the input dialog for that row.
     */
    @Override
    public void OnListeners(int position, WanShan ben, TextView tv_tishi) {
        setTanchuang(position, ben, tv_tishi);
    }

    /**
     * Reacts only to a successful picker result: the first selected item's compressed file is
     * uploaded with code 100, and case 100 stores the returned URL in the row saved in
     * name_english. An empty selection uploads nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.colorPrimary)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            if (selectList.size() > 0) {
                File file = new File(selectList.get(0).getCompressPath());
                MyToast.showToast("正在上传...");
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(100, token, "1", file);
            }
        }
    }

    /**
     * The back view closes the page with no result set; the save view submits the form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.tv_baocun:
                // Logs label, content and key of every row before sending.
                for (int i = 0; i < list.size(); i++) {
                    Log.e("---------A", list.get(i).getSign_name_chinese() + "  " + list.get(i).getNeirong() + "   " + list.get(i).getSign_name_english());
                }
                // The toast shows on every tap, even when the user_referee_add guard then stops
                // the request.
                MyToast.showToast("正在保存");
                // Chooses the save request by leixing: 144 for the referee and coach profiles
                // (flag "" or "1"), 145 for the two certificate pairs (flag "" or "1"), 203 or 204
                // for instructor certificates, 197 for the first-aid and lecturer forms, and 147
                // for all others. Each branch needs user_referee_add to be true, so while a save
                // is pending a tap sends nothing.
                if (leixing.equals("裁判员信息完善") && user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(144, token, list, referee_id, "");
                } else if (leixing.equals("教练员信息完善") && user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(144, token, list, referee_id, "1");
                } else if ((leixing.equals("证书添加") || leixing.equals("证书修改")) && user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(145, token, list, referee_id, referee_cert_id, "");
                } else if ((leixing.equals("添加证书") || leixing.equals("修改证书")) && user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(145, token, list, referee_id, referee_cert_id, "1");
                } else if (leixing.equals("指导员添加证书") && user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(203, token, list, referee_id);
                } else if (leixing.equals("指导员修改证书") && user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(204, token, list, referee_id, referee_cert_id);
                } else if ((leixing.equals("急救员信息完善") || leixing.equals("讲师信息完善") || leixing.equals("急救员和讲师信息完善")) && user_referee_add) {
                    // Only the first-aid and lecturer forms check required rows before sending;
                    // the flag stays true when the check fails, so the user can fix the row and
                    // tap again.
                    if (pan()) {
                        user_referee_add = false;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(197, token, list, address, lng, lat);
                    }
                } else  if (user_referee_add) {
                    user_referee_add = false;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(147, token, list, instructor_id, category);

                }
                break;
        }
    }

    // 检查必填项，village_id 可以为空
    private boolean pan() {
        boolean user_referee_add = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNeirong().length() == 0 && !list.get(i).getSign_name_english().equals("village_id")) {
                user_referee_add = false;
                MyToast.showToast(list.get(i).getSign_name_chinese() + "不能为空");
                break;
            }
        }
        return user_referee_add;
    }

    /**
     * Shows the generic error toast and lets the user save again after any failed request.
     */
    @Override
    public void onFailed(int what, Throwable error) {
        super.onFailed(what, error);
        MyToast.shoCuoWuToast();
        user_referee_add = true;
    }

    /**
     * Stops location updates and releases the geocoder before the base class is destroyed, so no
     * later fix or reply reaches this activity.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListennerListener);
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Layout inflated for this page.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_wan_shan;
    }
}
