/*
 * Gathers a course form and submits it: twelve WanShan entries, addressed by their position, hold
 * each field's value, and the dialogs, date picker, location callbacks, project popup and image
 * grid write into them. Each accepted location fix rebuilds mPoiInfos with the fix itself, then
 * reverse geocoding appends nearby places; once the user picks one, poiPicked stops later fixes
 * from overwriting it. Submitting uploads the chosen images one at a time with request 100,
 * joining the returned URLs into entry 4, then sends the whole list with request 152. Every
 * presenter response returns through onSuccess or onFailed, keyed by request code, and isUploading
 * blocks repeat taps until a failure clears it.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ClockIn;
import com.selrivia.ledong.tiyu.bean.CurriculumAdd;
import com.selrivia.ledong.tiyu.bean.FullyGridLayoutManager;
import com.selrivia.ledong.tiyu.bean.GridImageAdapter;
import com.selrivia.ledong.tiyu.bean.Guarantee;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.NinePicturesAdapter;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WanShan;
import com.selrivia.ledong.tiyu.bean.XueZeWanShan;
import com.selrivia.ledong.tiyu.bean.view.ChangeDatePopwindow;
import com.selrivia.ledong.tiyu.bean.view.NoScrollGridView;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 上传界面
 */
public class ShangChuanActivity extends CheckPermissionsActivity implements View.OnClickListener,
        GridImageAdapter.onListener, OnGetGeoCoderResultListener, PopUpWindow.onListenerWeiZhi, ICommonView, PopUpWindow.onListenerXuanZeXingBieWanShan {

    /**
     * Image grid of three columns, filled by mAdapter from the picker's result.
     */
    private RecyclerView recyclerView;

    /**
     * Holds the picked media. Submission reads the media back through getListLocalMedia rather
     * than from selectList, so whatever the grid currently holds is what gets uploaded.
     */
    private GridImageAdapter mAdapter;
    private NoScrollGridView gridview;
    private TextView tv_dengji;
    private TextView tv_xiangmu;
    private TextView tv_kecheng;
    private TextView tv_shijian;
    private TextView ed_xiangxi;
    private TextView ed_shiyou;
    private TextView tv_gongbu;
    private TextView tv_dingwei;
    private LinearLayout main;
    // 初始化 LocationClient 类
    private LocationClient mLocationClient = null;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private MyLocationListenner mLocationListennerListener = null;
    /**
     * Overwritten on every accepted fix with that fix's latitude and longitude.
     */
    private LatLng mSignInLatng;//经纬度
    /**
     * Place choices for the popup: index 0 is built from the fix's street and address, and the
     * following entries come from the asynchronous reverse geocode. Each accepted fix clears it.
     */
    private List<PoiInfo> mPoiInfos;//POI信息
    /**
     * Holds at most one place, because every write clears it before adding.
     */
    private List<PoiInfo> mPoiInfoselete;//当前选择的POI信息
    private GeoCoder mSearch = null;//反地理编码模块
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    private String region_id = "";
    private String id;

    /**
     * The positions are fixed by the insertion order in onCreate, and the code reaches entries by
     * hard-coded indices from 1 to 11. Inserting or reordering entries would send values to the
     * wrong fields.
     */
    private List<WanShan> listwans = new ArrayList<>();
    /**
     * File paths for the current submission, with the compressed path preferred when the media was
     * compressed.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Collects the uploaded URLs: each URL except the last gets a trailing comma, so three images
     * yield "u1,u2,u3".
     */
    private StringBuffer image = new StringBuffer();
    /**
     * Index in imglist of the image whose upload is in flight.
     */
    private int imaind = 0;
    private String repair_num;
    private NinePicturesAdapter ninePicturesAdapter;
    private String post;
    private boolean isimage;
    private boolean poiPicked;//用户已选择地点
    /**
     * Set on the submit tap and cleared only by failed upload or save responses or by onFailed. A
     * successful save finishes the activity instead of clearing it.
     */
    private boolean isUploading;//正在上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_chuan);
        ImmersionBar.with(this).init();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        TextView tv_riqi = (TextView) findViewById(R.id.tv_riqi);
        String reffer_id = getIntent().getStringExtra("reffer_id");
        tv_riqi.setText(format.format(date));
        // The order of these entries defines the indices used everywhere else. Location fills 3, 8
        // and 9, image upload fills 4, the project popup fills 10 and 11, and the intent extra
        // fills 6.
        listwans.add(new WanShan("课程名称", "curriculum_name", "", "", ""));//0
        listwans.add(new WanShan("课程时间", "curriculum_time", "", "", ""));//1
        listwans.add(new WanShan("认证等级", "curriculum_grade", "", "", ""));//2
        listwans.add(new WanShan("上课地点", "curriculum_address", "", "", ""));//3
        listwans.add(new WanShan("照片", "curriculum_pic", "", "", ""));//4
        listwans.add(new WanShan("课程介绍", "curriculum_dec", "", "", ""));//5
        listwans.add(new WanShan("教练id", "reffer_id", "", "", ""));//6
        listwans.add(new WanShan("详细地址", "address", "", "", ""));//7
        listwans.add(new WanShan("经度", "longitude", "", "", ""));//8
        listwans.add(new WanShan("维度", "dimension", "", "", ""));//9
        listwans.add(new WanShan("项目id", "type_id", "", "", ""));//10
        listwans.add(new WanShan("项目名称", "type", "", "", ""));//11
        // getStringExtra returns null when the extra is absent, so entry 6 can carry null.
        listwans.get(6).setNeirong(reffer_id);

        main = (LinearLayout) findViewById(R.id.main);
        tv_kecheng = (TextView) findViewById(R.id.tv_kecheng);//课程名称
        findViewById(R.id.rl_kecheng).setOnClickListener(this);

        tv_dengji = (TextView) findViewById(R.id.tv_dengji);//课程等级
        findViewById(R.id.re_dengji).setOnClickListener(this);
        tv_shijian = (TextView) findViewById(R.id.tv_shijian);//课程时间
        findViewById(R.id.re_shijian).setOnClickListener(this);
        ed_xiangxi = (TextView) findViewById(R.id.ed_xiangxi);//详细地址
        ed_shiyou = (TextView) findViewById(R.id.ed_shiyou);//课程介绍
        ed_xiangxi.setOnClickListener(this);
        ed_shiyou.setOnClickListener(this);


        // The client and its listener are set up before startLocation, so the first fix reaches
        // onReceiveLocation.
        mLocationClient = new LocationClient(this);


        mLocationListennerListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(mLocationListennerListener);

        // Reverse-geocode results go to this activity's onGetReverseGeoCodeResult, which appends
        // them to mPoiInfos.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        startLocation();

        mPoiInfos = new ArrayList<>();
        mPoiInfoselete = new ArrayList<>();
        // Assigned before the adapter and picker are set up, because both preview and gallery read
        // themeId.
        themeId = R.style.picture_default_style;
        token = Tools.getInstance().getToken(getApplicationContext());

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        tv_xiangmu = (TextView) findViewById(R.id.tv_xiangmu);//所在项目


        new TextChange();

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }//返回
        });
        findViewById(R.id.rl_weizhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//定位
                // More than one entry means the reverse geocode has added places beyond the fix
                // itself. Otherwise the list is not ready yet, and location is restarted.
                if (mPoiInfos.size() > 1) {
                    PopUpWindow.getInstance().ShowDIalogWeiZhi(mPoiInfos, ShangChuanActivity.this);
                    PopUpWindow.getInstance().setListenerWeiZhi(ShangChuanActivity.this);
                } else {
                    MyToast.showToast("正在初始化定位");
                    startLocation();
                }
            }
        });
        findViewById(R.id.rl_xiangmu).setOnClickListener(this);
        tv_gongbu = (TextView) findViewById(R.id.tv_gongbu);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        tv_gongbu.setOnClickListener(this);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is an instance field initializer, so it already exists when
        // onCreate runs.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);

        // The limit of 9 here matches maxSelectNum in the gallery call.
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped media's type, mapped through pictureToVideo, chooses between the
                // image, video and audio previews. Other values do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ShangChuanActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ShangChuanActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ShangChuanActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        //申请文件读写权限
        RxPermissions permissions = new RxPermissions(this);
        // When permission is granted, the picker's cache directory is cleared. When it is denied,
        // only a toast is shown.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(ShangChuanActivity.this);
                        } else {
                            MyToast.showToast(getString(R.string.picture_jurisdiction));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Listener removal, client stop and geocoder destroy happen before super.onDestroy, so no
        // location or geocode callback reaches the finished activity.
        mLocationClient.unRegisterLocationListener(mLocationListennerListener);
        mLocationClient.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    private int themeId;

    /**
     * post must be the index of ben in listwans, as every caller passes. The dialog opens with the
     * current value. On send, the value is stored back, shown in dark text when non-empty, or
     * replaced by the gray hint when empty. A "number" input type switches the view to decimal
     * number input.
     */
    private void setTanchuang(int post, final WanShan ben, final TextView textView) {
        InputTextMsgDialog dialog = new InputTextMsgDialog(ShangChuanActivity.this, R.style.dialog);
        dialog.setHints("请输入" + ben.getSign_name_chinese());
        dialog.setTest(ben.getNeirong());
        dialog.show();

        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                listwans.get(post).setNeirong(msg);
                textView.setText(msg);
                if (msg.length() > 0) {
                    textView.setText(msg);
                    textView.setTextColor(Color.parseColor("#434444"));
                } else {
                    textView.setText("请输入" + ben.getSign_name_chinese());
                    textView.setTextColor(Color.parseColor("#727273"));
                }

            }

            @Override
            public void dismiss() {

            }
        });
        if (ben.getInput_type().equals("number")) {
            textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        dialog.setType(ben.getInput_type());
    }


    // 开始定位
    private void startLocation() {
        // Options are applied on every call. A running client is stopped and restarted so that a
        // fresh request is made with these options.
        mLocationClient.setLocOption(getLocationClientOption());
        // 判断是否启动定位
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    // 进行定位参数配置
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setIsNeedAddress(true);//读取当前地址信息
        option.setIsNeedLocationPoiList(true);//读取周边信息
        option.setNeedNewVersionRgc(true);//新版本地址信息描述
        option.setCoorType("bd09ll"); // 设置坐标类型
        // The interval is in milliseconds, so a fix is requested every 60 seconds while the client
        // runs.
        option.setScanSpan(60000); // 设置发起定位请求的时间间隔

        return option;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    //反地理编码回调
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Only error-free results are used, and their places are appended after the fix entry
        // already in mPoiInfos. An empty place list only shows a toast.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (reverseGeoCodeResult.getPoiList().size() > 0) {
                List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                mPoiInfos.addAll(poiInfos);
            } else {
                MyToast.showToast("无搜索结果");
            }
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * Only the two accepted location types are processed. Each one clears and rebuilds
         * mPoiInfos, then requests a reverse geocode whose places are appended later.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {//百度回调用户地址

            if (location == null) {
                return;
            }

            //获取定位类型，只处理定位成功的结果
            int errorCode = location.getLocType();
            if (errorCode == 61 || errorCode == 161) {
                LatLng location_select = new LatLng(location.getLatitude(), location.getLongitude());
                mSignInLatng = location_select;//最近的一次打卡点更新为本次的打卡点

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(location_select).zoom(17.0f);
                mPoiInfos.clear();
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(location.getStreet());//拿到地址
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(location_select);
                mPoiInfos.add(poiInfo);
                // Called before the poiPicked check, so the popup's choices keep refreshing even
                // after the user has picked a place.
                reverseGeoCodeRequest(location_select);
                // Every fix writes the address and coordinates into entries 3, 8 and 9 until a
                // place is picked in onListenerWeiZhi. After that the picked place is kept.
                if (!poiPicked) {
                    mPoiInfoselete.clear();
                    mPoiInfoselete.add(poiInfo);
                    listwans.get(3).setNeirong(location.getAddrStr());
                    tv_dingwei.setText(location.getAddrStr());
                    listwans.get(8).setNeirong(location.getLongitude() + "");
                    listwans.get(9).setNeirong(location.getLatitude() + "");
                }
                Log.e("百度位置", "location.getAddrStr()=" + location.getAddrStr());
                Log.e("百度位置", "location.getStreet()=" + location.getStreet());
            }

        }
    }

    /**
     * Expects poiInfo.getLocation() to be non-null, because longitude and latitude are read from
     * it.
     */
    @Override
    public void onListenerWeiZhi(PoiInfo poiInfo) {
        Log.e("-------", poiInfo.toString());
        // The POI name is stored, and its longitude and latitude go to entries 8 and 9.
        poiPicked = true;
        listwans.get(3).setNeirong(poiInfo.getName());
        listwans.get(8).setNeirong(poiInfo.getLocation().longitude + "");
        listwans.get(9).setNeirong(poiInfo.getLocation().latitude + "");
        tv_dingwei.setText(poiInfo.getName());
        mPoiInfoselete.clear();
        mPoiInfoselete.add(poiInfo);
        panduan();
    }

    /**
     * The project popup's choice: its id goes to entry 10, and its level text goes to entry 11 and
     * the label.
     */
    @Override
    public void OnListenerXuanZeXingBieWanShan(XueZeWanShan go) {
        tv_xiangmu.setText(go.getLevel());
        listwans.get(10).setNeirong(go.getId() + "");
        listwans.get(11).setNeirong(go.getLevel());
    }

    //计算两个经纬度之间的距离
    public Double getDistance(Location result, Location cr) {
        double EARTH_RADIUS = 6378.137;
        double radLat1 = result.getLatitude() * (Math.PI / 180.0);
        double radLat2 = cr.getLatitude() * (Math.PI / 180.0);
        double radLng1 = result.getLongitude() * (Math.PI / 180.0);
        double radLng2 = cr.getLongitude() * (Math.PI / 180.0);
        double s = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1)) * EARTH_RADIUS;

        if (s < 1) {
            s = s * 1000;
        } else {
            s = Double.valueOf(String.format("%.2f", s * 1000));
        }
        return s;
    }

    /**
     * A null point returns without a request. Otherwise the first page, of up to 100 places within
     * 500 meters, is requested, and the result arrives in onGetReverseGeoCodeResult.
     */
    private void reverseGeoCodeRequest(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        ReverseGeoCodeOption requestOption = new ReverseGeoCodeOption()
                .location(latLng).newVersion(1)
                .radius(500)
                .pageSize(100).pageNum(0);
        mSearch.reverseGeoCode(requestOption);
    }


    /**
     * Replaced wholesale by each picker result. It is also passed to the gallery as preselected
     * media, so earlier choices stay checked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Request code 188 must match the case in onActivityResult, and the limit of 9 mirrors the
     * adapter's setSelectMax.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Log.e("5555555555555", "6");
            PictureSelector.create(ShangChuanActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(".png")
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(true)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .withAspectRatio(3, 2)
                    .previewEggs(true)
                    .minimumCompressSize(500)
                    .recordVideoSecond(10)
                    .forResult(188);
        }
    };

    /**
     * Handles only RESULT_OK for request 188. The new selection replaces the adapter's list, and
     * the grid is redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("图片----》", selectList.get(0).toString());
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            Log.e("图片----》", media.getCompressPath());
                        }
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    panduan();
                    break;

            }
        }
    }

    /**
     * 获取文件路径
     *
     * @return 路径
     */
    private String getPath() {
        // Builds a path under external storage and creates the directories. The path is returned
        // whether or not mkdirs succeeded.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择课程时间
            case R.id.re_shijian:
                // The picker's year and month strings end in one extra character, which substring
                // strips for dates[1]. Entry 1 and the label get the unstripped dates[0].
                final String[] dates = new String[10];
                final ChangeDatePopwindow mChangeDatePopwindow = new ChangeDatePopwindow(this);
                //设置默认时间
                mChangeDatePopwindow.setDate("2022", "1", "1");
                mChangeDatePopwindow.showAtLocation(main, Gravity.BOTTOM, 0, 0);
                mChangeDatePopwindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        String dateStr = year.substring(0, year.length() - 1);
                        String monStr = month.substring(0, month.length() - 1);
                        dates[0] = year + "-" + month + "-" + day;
                        dates[1] = dateStr + "-" + monStr + "-" + day;
                        tv_shijian.setText(dates[0]);
                        listwans.get(1).setNeirong(dates[0]);
                    }
                });
                break;
            case R.id.ed_xiangxi://编辑详细地址
                // Each index passed matches the listwans entry passed with it, as setTanchuang
                // requires.
                setTanchuang(7, listwans.get(7), ed_xiangxi);
                break;
            case R.id.ed_shiyou://编辑课程介绍
                setTanchuang(5, listwans.get(5), ed_shiyou);
                break;
            case R.id.re_dengji://编辑认证等级
                setTanchuang(2, listwans.get(2), tv_dengji);
                break;
            case R.id.rl_kecheng://编辑课程名称
                setTanchuang(0, listwans.get(0), tv_kecheng);
                break;
            case R.id.rl_xiangmu://获取项目列表
                // The presenter is rebound before every request. The list returned by request 142
                // is shown in onSuccess.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(142, token, "1");
                break;
            case R.id.tv_gongbu://提交课程
                // Repeat taps are ignored while a submission is running.
                if (isUploading) {
                    break;
                }
                isUploading = true;
                MyToast.showToast("正在上传...");
                // Compressed paths are preferred, so the smaller file is uploaded when the picker
                // produced one.
                List<LocalMedia> listImg = mAdapter.getListLocalMedia();
                imglist.clear();
                for (LocalMedia media : listImg) {
                    if (media.isCompressed()) {
                        imglist.add(media.getCompressPath());
                    } else {
                        imglist.add(media.getPath());
                    }
                }
                if (imglist.size() > 0) {
                    // The index and the URL buffer are reset, so a retry after a failure starts
                    // again from the first image and drops URLs from the earlier attempt.
                    imaind = 0;
                    image.delete(0, image.length());
                    mPresenter.bind(ShangChuanActivity.this, new TestModel());
                    mPresenter.getData(100, token, "1", new File(imglist.get(imaind)));
                } else {
                    // With no images, entry 4 is cleared and the form is saved directly, without
                    // request 100.
                    listwans.get(4).setNeirong("");//没照片
                    for (int i = 0; i < listwans.size(); i++) {
                        Log.e(">>>>>>>", listwans.get(i).getSign_name_chinese() + "  " + listwans.get(i).getNeirong());
                    }
                    mPresenter.bind(ShangChuanActivity.this, new TestModel());
                    mPresenter.getData(152, token, listwans);
                }
                break;
        }
    }

    /**
     * Dispatches on the request code that each getData call used.
     */
    @Override
    public void onSuccess(int code, Object data) {
        switch (code) {
            case 142://获取项目列表
                RulingList go = (RulingList) data;
                if (go.isResult()) {
                    List<XueZeWanShan> shans = new ArrayList<>();
                    List<RulingList.DataBean> list = go.getData();
                    for (int i = 0; i < list.size(); i++) {
                        XueZeWanShan shan = new XueZeWanShan(list.get(i).getId(), list.get(i).getCategory());
                        shans.add(shan);
                    }
                    PopUpWindow.getInstance().showXuanZeJIbieWanshan(shans, this);
                    PopUpWindow.getInstance().setListenerXuanZeXingBieWanShan(this);
                }
                break;
            case 100://获取图片路径地址
                Photo photo = (Photo) data;
                if (photo.isResult()) {
                    // With two images, the first response sees imaind 0, appends "u1," and uploads
                    // index 1. The second response sees imaind 1, the last index, appends "u2",
                    // stores "u1,u2" in entry 4 and sends request 152.
                    if (imaind == imglist.size() - 1) {
                        image.append(photo.getFileUrl());
                        listwans.get(4).setNeirong(image.toString());
                        for (int i = 0; i < listwans.size(); i++) {
                            Log.e(">>>>>>>", listwans.get(i).getSign_name_chinese() + "  " + listwans.get(i).getNeirong());
                        }
                        mPresenter.bind(ShangChuanActivity.this, new TestModel());
                        mPresenter.getData(152, token, listwans);
                    } else {
                        String imgurl = photo.getFileUrl();
                        image.append(imgurl + ",");
                        imaind++;
                        mPresenter.bind(ShangChuanActivity.this, new TestModel());
                        mPresenter.getData(100, token, "1", new File(imglist.get(imaind)));
                    }
                } else {
                    // Clearing the flag lets the next tap restart the whole chain from the first
                    // image.
                    isUploading = false;
                    MyToast.showToast(photo.getMessage());
                }
                break;
            case 152://新增课程
                CurriculumAdd guarantee = (CurriculumAdd) data;
                if (guarantee.isResult()) {
                    MyToast.showToast("保存成功");
                    // On success the activity finishes, so isUploading is left set.
                    finish();
                } else {
                    isUploading = false;
                    MyToast.showToast(guarantee.getMessage());
                }
                break;
            // Cases 121 and 109 have no statements of their own and fall through into the shared
            // block, where the inner switch dispatches again on code.
            case 121://保修

            case 109:// 获取打卡结果

            case 122://维修
            case 119:// 获取打卡结果
                Guarantee guarantee1;
                switch (code) {
                    case 121:
                        guarantee1 = (Guarantee) data;
                        if (guarantee1.isResult()) {
                            MyToast.showToast("保修提交成功！");
                            finish();
                        } else {
                            MyToast.showToast(guarantee1.getMessage());
                        }
                        break;

                    case 122:
                        guarantee1 = (Guarantee) data;
                        if (guarantee1.isResult()) {
                            MyToast.showToast("维修提交成功！");
                            finish();
                        } else {
                            MyToast.showToast(guarantee1.getMessage());
                        }
                        break;
                    case 109:
                        ClockIn in = (ClockIn) data;
                        if (in.isResult()) {
                            MyToast.showToast("打卡成功！");
                            finish();
                        } else {
                            MyToast.showToast(in.getMessage());
                        }
                        break;
                    case 119:
                        ClockIn in1 = (ClockIn) data;
                        if (in1.isResult()) {
                            MyToast.showToast("打卡成功！");
                            finish();
                        } else {
                            MyToast.showToast(in1.getMessage());
                        }
                        break;
                }
                break;
        }
    }


    /**
     * Grid-change callback from GridImageAdapter, routed to panduan just as place picks and image
     * results are.
     */
    @Override
    public void OnListener() {
        panduan();
    }

    private void panduan() {
    }

    /**
     * Only upload and save failures clear isUploading and show the retry toast. Other codes fail
     * without feedback.
     */
    @Override
    public void onFailed(int code, Throwable error) {
        if (code == 100 || code == 152) {
            isUploading = false;
            MyToast.showToast("上传失败，请检查网络后重试");
        }
    }

    /**
     * Watches text changes and calls panduan after each one.
     */
    private class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            panduan();

        }
    }

}
