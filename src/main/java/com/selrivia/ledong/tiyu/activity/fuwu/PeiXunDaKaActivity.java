/*
 * Runs a training check-in screen: the user types a description, gets a Baidu location fix (or
 * picks a nearby place), optionally attaches up to nine images and picks a training item and date,
 * then submits. The form values live in the shared listwans list, which callbacks fill by index.
 * On submit, each image is uploaded in turn as request 100, and after the last one the collected
 * URLs go with listwans in request 158. Location fixes arrive through MyLocationListenner, which
 * also triggers a reverse geocode whose results fill the list of places the user can pick from.
 * Server replies for every request come back through onSuccess, keyed by request code.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.FullyGridLayoutManager;
import com.selrivia.ledong.tiyu.bean.GridImageAdapter;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.NinePicturesAdapter;
import com.selrivia.ledong.tiyu.bean.PeiXunXiangMu;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.RefereeScreen;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.ScreenList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.TrainPunchAdd;
import com.selrivia.ledong.tiyu.bean.WanShan;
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
 * Acts as its own listener for clicks, image-grid changes, reverse geocoding, the place picker,
 * the item picker and presenter replies, so most state is shared through the fields below.
 */
public class PeiXunDaKaActivity extends AppCompatActivity implements View.OnClickListener , GridImageAdapter.onListener, OnGetGeoCoderResultListener, PopUpWindow.onListenerWeiZhi, ICommonView, PopUpWindow.onListenerfuwu {
    private RecyclerView recyclerView;
    private NinePicturesAdapter ninePicturesAdapter;
    private int themeId;
    /**
     * The current picker selection; onActivityResult replaces the whole list, and the preview
     * click handler reads this field each time, so it sees the newest selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    private String id, repair_num;
    private TextView tv_gongbu;
    // 获取地址相关的工具
    private GeoCoder mSearch = null;
    //百度定位
    private LocationClient mLocationClient;
    private MyLocationListenner mLocationListennerListener;
    /**
     * mPoiInfos holds the current fix as its first entry followed by any reverse-geocoded places;
     * mPoiInfoselete holds the single place currently chosen.
     */
    private List<PoiInfo> mPoiInfos, mPoiInfoselete;
    private EditText ed_shiyou;
    private String post, token;
    private CommonPresenter mPresenter = new CommonPresenter();
    private Intent intent;
    private RelativeLayout main;
    private TextView tv_time;
    private TextView tv_xianjgmu;
    /**
     * Last accepted fix in bd09ll, the coordinate type set in getLocationClientOption.
     */
    private LatLng mSignInLatng;
    private String region_id = "";
    /**
     * Form entries addressed by fixed index: 0 train_role, 1 train_dec, 2 train_position, 3
     * latitude, 4 logitude, 5 pic, 6 position, 7 xiangmu, 8 train_time.
     */
    private List<WanShan> listwans = new ArrayList<>();
    private NoScrollGridView gridview;
    private TextView tv_dingwei;
    /**
     * imglist, image and imaind drive the sequential upload: imglist holds the local paths, imaind
     * the one being sent, and image collects the returned URLs.
     */
    private List<String> imglist = new ArrayList<>();
    private StringBuffer image = new StringBuffer();
    private int imaind = 0;
    private String train_role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pei_xun_da_ka);
        ImmersionBar.with(this).init();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        TextView tv_riqi = findViewById(R.id.tv_riqi);
        TextView tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.v_view);
        tv_xianjgmu = findViewById(R.id.tv_xianjgmu);
        tv_time = findViewById(R.id.tv_time);
        main = findViewById(R.id.main);
        RelativeLayout rl_xianjgmu = findViewById(R.id.rl_xianjgmu);
        View v_view= findViewById(R.id.v_view1);

        rl_xianjgmu.setOnClickListener(this);
        findViewById(R.id.rl_time).setOnClickListener(this);
        tv_riqi.setText(formatter.format(date));
        // The location listener and the geocoder listener are wired before startLocation so the
        // first fix and its reverse geocode are not missed.
        mLocationClient = new LocationClient(this);
        mLocationListennerListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(mLocationListennerListener);
        // 获取地址相关的工具
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        intent = getIntent();

        // train_role must be present in the launching intent, because a switch on a null String
        // throws a NullPointerException.
        train_role = intent.getStringExtra("train_role");
        startLocation();

        // The insertion order sets the indices used everywhere else, so any new entry must go at
        // the end or the index-based setters will write to the wrong fields.
        listwans.add(new WanShan("id", "train_role", "", train_role, ""));
        listwans.add(new WanShan("打卡描述",  "train_dec", "", "", ""));
        listwans.add(new WanShan("打卡位置", "train_position", "", "", ""));
        listwans.add(new WanShan("纬度",  "latitude", "", "", ""));
        listwans.add(new WanShan("经度",  "logitude", "", "", ""));
        listwans.add(new WanShan("照片",  "pic", "", "", ""));
        listwans.add(new WanShan("城市",  "position", "", "", ""));
        // Indices 7 and 8 line up with xiangmu and train_time only when train_role is one of "0"
        // to "3", because only those cases add the xiangmu entry before train_time.
        switch (train_role) {
            case "0":
                tv_title.setText("指导员参加培训");
                listwans.add(new WanShan("项目",  "xiangmu", "", "", ""));
                break;
            case "1":
                tv_title.setText("裁判员参加培训");
                listwans.add(new WanShan("项目",  "xiangmu", "", "", ""));
                break;
            case "2":
                listwans.add(new WanShan("项目",  "xiangmu", "", "", ""));
                tv_title.setText("教练员参加培训");
                break;
            case "3":
                // Role "3" hides the item row, so onClick has no item request for this role.
                v_view.setVisibility(View.GONE);
                rl_xianjgmu.setVisibility(View.GONE);
                listwans.add(new WanShan("项目",  "xiangmu", "", "", ""));
                tv_title.setText("急救员和讲师参加培训");
                break;
        }

        listwans.add(new WanShan("时间",  "train_time", "", "", ""));

        mPoiInfos = new ArrayList<>();
        mPoiInfoselete = new ArrayList<>();

        themeId = R.style.picture_default_style;
        token = Tools.getInstance().getToken(getApplicationContext());
        recyclerView = findViewById(R.id.recycler);
        TextChange textChange = new TextChange();
        ed_shiyou = findViewById(R.id.ed_shiyou);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_weizhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one entry means a reverse geocode has added nearby places after the
                // fix, so there is something to choose; otherwise the only option is to ask for a
                // fresh fix.
                if (mPoiInfos.size() > 1) {
                    PopUpWindow.getInstance().ShowDIalogWeiZhi(mPoiInfos, PeiXunDaKaActivity.this);
                    PopUpWindow.getInstance().setListenerWeiZhi(PeiXunDaKaActivity.this);
                } else {
                    startLocation();
                }
            }
        });
        ed_shiyou.addTextChangedListener(textChange);
        tv_gongbu = findViewById(R.id.tv_gongbu);
        tv_dingwei = findViewById(R.id.tv_dingwei);
        tv_gongbu.setOnClickListener(this);
        // Starts disabled, but panduan, called right after, enables it unconditionally.
        tv_gongbu.setEnabled(false);
        panduan();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        // Matches maxSelectNum(9) in the gallery request, so the grid and the picker agree on the
        // limit.
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard keeps an empty grid from indexing into selectList; pictureToVideo maps
                // the media type to 1, 2 or 3, and any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(PeiXunDaKaActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(PeiXunDaKaActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(PeiXunDaKaActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        //权限
        RxPermissions permissions = new RxPermissions(this);
        // When the storage permission is granted, the picture library's cache directory is
        // cleared; when it is refused, only a toast is shown and the screen keeps working.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(PeiXunDaKaActivity.this);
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

    /**
     * The option is applied on every call; restarting a running client makes it take effect and
     * asks for a fresh fix instead of waiting for the next scheduled one.
     */
    private void startLocation() {
        mLocationClient.setLocOption(getLocationClientOption());

        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            // 再次请求定位
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//开启gps
        option.setIsNeedAddress(true); //设置是否返回地址信息
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setNeedNewVersionRgc(true);
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // 1000 * 60 = 60000 ms, so while the client runs a new fix arrives about once a minute,
        // and each one overwrites the address fields until the user picks a place, which stops the
        // client.
        int span = 1000 * 60;
        option.setScanSpan(span);//定位请求的间隔
        return option;
    }

    /**
     * Mirrors the description box into index 1 after every edit, so the value sent at submit is
     * always the current text.
     */
    private class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            listwans.get(1).setNeirong(ed_shiyou.getText().toString());
            panduan();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    // 反Geo搜索 逆地址解析后
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // A failed reverse geocode is dropped silently; mPoiInfos then keeps only the fix itself,
        // and tapping the location row asks for a new fix.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址获取失败
            return;
        }
        // New places are appended after the fix entry that onReceiveLocation put at position 0,
        // rather than replacing it.
        if (null != result.getPoiList() && result.getPoiList().size() > 0) {
            List<PoiInfo> poiInfos = result.getPoiList();

            mPoiInfos.addAll(poiInfos);
        } else {
            MyToast.showToast("无搜索结果");
        }
    }

    /**
     * Handles each fix from the location client; the address fields are updated only for GPS or
     * network fixes, and any other type just shows a toast.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location == null) {
                return;
            }
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Stored before the reverse geocode is requested, so the latest coordinates are in
                // place before the geocoder reply arrives.
                mSignInLatng = latLng;
                new MapStatus.Builder().target(latLng).zoom(17);
                //单独的经纬度逆编码为位置
                mPoiInfos.clear();
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(location.getStreet());
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(latLng);
                mPoiInfos.add(poiInfo);
                reverseGeoCodeRequest(latLng);
                // The fix itself becomes the chosen place until the user picks another from the
                // dialog.
                mPoiInfoselete.clear();
                mPoiInfoselete.add(poiInfo);
                tv_dingwei.setText(location.getStreet());
                Log.e("百度位置", "location.getLatitude()=" + location.getLatitude());
                Log.e("百度位置", "location.getLongitude()=" + location.getLongitude());
                // Index 2 gets the full address, 6 the province and 3 and 4 the coordinates,
                // turned from bd09ll into GCJ-02 as for a picked place.
                listwans.get(2).setNeirong(location.getAddrStr());
                listwans.get(6).setNeirong(location.getProvince());
                bd09_To_Gcj02(location.getLatitude(), location.getLongitude());

            } else {
                MyToast.showToast("定位失败请开启定位和开启定位授权");
            }
        }
    }

    /**
     * Called when the user picks a place; stopping the location client first keeps the
     * once-a-minute fixes from overwriting the chosen address.
     */
    @Override
    public void onListenerWeiZhi(PoiInfo poiInfo) {
        Log.e("-------", poiInfo.toString());
        mLocationClient.stop();
        tv_dingwei.setText(poiInfo.getName());
        mPoiInfoselete.clear();
        mPoiInfoselete.add(poiInfo);
        //获取详细地址信息
        Log.e("百度位置", "location.getAddress()=" + poiInfo.getName());
        Log.e("百度位置", "location.getLocation()=" + poiInfo.getLocation().longitude);
        Log.e("百度位置", "location.getLocation()=" + poiInfo.getLocation().latitude);
        // Only the address and coordinates change here; index 6 keeps the province from the last
        // fix.
        listwans.get(2).setNeirong(poiInfo.getAddress());
        bd09_To_Gcj02(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
        panduan();
    }

    /**
     * x_pi is pi scaled by 3000/180, the factor used for the small sine and cosine terms in the
     * conversion below.
     */
    private double pi = 3.1415926535897932384626;
    private double x_pi = pi * 3000.0 / 180.0;

    // 百度坐标系 (BD-09) 转 国测局坐标系 (GCJ-02)
    private void bd09_To_Gcj02(double bd_lat, double bd_lon) {

        // Removes the fixed BD-09 offsets, then converts to polar form, corrects radius and angle
        // by small latitude- and longitude-dependent terms, and converts back.
        double x = bd_lon - 0.0065;

        double y = bd_lat - 0.006;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);

        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double gg_lng = z * Math.cos(theta);

        double gg_lat = z * Math.sin(theta);
        // The values are stored as text made by string concatenation, so they keep the full double
        // precision, for example "39.90..." rather than a rounded figure.
        listwans.get(3).setNeirong( gg_lat + "");
        listwans.get(4).setNeirong(  gg_lng + "");

    }

    @Override
    public void onListenerfuwus(int type, int position, String str) {
        // A position of -1 from the picker clears the chosen item from both the label and index 7;
        // any other position stores the picked text.
        if (position == -1) {
            tv_xianjgmu.setText("");
            listwans.get(7).setNeirong("");
        } else {
            tv_xianjgmu.setText(str);
            listwans.get(7).setNeirong(str);
        }
    }


    //根据经纬度计算两点间距离（米）
    public Double getDistance(Location lat_a, Location lat_b) {

        // Uses the spherical law of cosines with a radius in kilometres, so s is the central angle
        // times 6378.137 and is in kilometres.
        double EARTH_RADIUS = 6378.137;
        double radLat1 = lat_a.getLatitude() * (Math.PI / 180);
        double radLat2 = lat_b.getLatitude() * (Math.PI / 180);

        double radLng1 = lat_a.getLongitude() * (Math.PI / 180);

        double radLng2 = lat_b.getLongitude() * (Math.PI / 180);

        double s = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1));

        s = s * EARTH_RADIUS;

        // Below 1 km the distance is returned in metres without rounding, for example 0.5 km gives
        // 500.0; from 1 km up it is rounded to two decimals, so 1.23456 km gives "1234.56" and
        // then 1234.56.
        if (s < 1.0) {

            double daw = s * 1000;

            return daw;

        } else {

            String strs = String.format("%.2f", s * 1000);

            Double daw2 = Double.valueOf(strs);

            return daw2;

        }

    }

    /**
     * 反 Geo 搜索
     */

    private void reverseGeoCodeRequest(LatLng mLatLng) {

        // Without a fix there is nothing to search, so the call is skipped and no reply will come
        // to onGetReverseGeoCodeResult.
        if (mLatLng == null) {
            return;
        }

        ReverseGeoCodeOption mReverseGeoCodeOption = new ReverseGeoCodeOption();

        // Asks for up to 100 places within 500 of the point in one page; the reply arrives
        // asynchronously in onGetReverseGeoCodeResult.
        ReverseGeoCodeOption reverseGeoCodeOption = mReverseGeoCodeOption.
                location(mLatLng)//坐标
                .newVersion(1)//最新版本
                .radius(500)//查询半径
                .pageSize(100)//每页数量
                .pageNum(0);//页数
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Reads the first item, so this assumes the result holds at least one item, which
            // minSelectNum(1) asks the picker for.
            Log.e("图片-----》", selectList.get(0).toString());

            for (LocalMedia media : selectList) {
                //压缩图
                if (media.isCompressed()) {
                    Log.e("图片-----》", media.getCompressPath());
                }
            }
            // The adapter needs the new list object because selectList was reassigned, not changed
            // in place.
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
            panduan();
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            Log.e("5555555555555", "6");
            // The current selection is passed in so earlier picks stay checked, and compression is
            // on, so items may come back with a compressed path that the submit step prefers.
            PictureSelector.create(PeiXunDaKaActivity.this)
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
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    // 创建文件夹
    private String getPath() {

        String path = Environment.getExternalStorageDirectory()
                + "/Luban/image/";

        File file = new File(path);

        if (file.mkdirs()) {

        }

        return path;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gongbu:
                MyToast.showToast("正在上传...");
                // Reads from the adapter rather than selectList, so removals made in the grid are
                // respected.
                List<LocalMedia> media = mAdapter.getListLocalMedia();
                imglist.clear();
                for (LocalMedia m : media) {
                    // The compressed file is sent when one exists; otherwise the original path is
                    // used.
                    if (m.isCompressed()) {
                        imglist.add(m.getCompressPath());
                    } else {
                        imglist.add(m.getPath());
                    }
                }
                // With images, submission waits for the upload chain in onSuccess case 100 and the
                // return stops a second submit here; the URL buffer and index are reset so a
                // repeated tap starts from the first image.
                if (imglist.size() > 0) {
                    imaind = 0;
                    image.delete(0, image.length());
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(100, token, "1", new File(imglist.get(imaind)));
                    return;
                } else {
                    // With no images, pic is set empty and the form is sent straight away as
                    // request 158.
                    listwans.get(5).setNeirong( "");
                }
                for (int i=0;i<listwans.size();i++){
                    Log.e(">>>>>>>",listwans.get(i).getSign_name_chinese() +"  "+listwans.get(i).getNeirong());
                }
                // The presenter is bound again before each request, as every call site in this
                // class does.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(158, token, listwans);
                break;
            case R.id.rl_time:
                final String[] str = new String[10];
                ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(this);
                // Opens the date picker starting at the given date; the chosen value is written
                // only when the picker reports a click.
                mChangeBirthDialog.setDate("2022", "1", "1");

                mChangeBirthDialog.showAtLocation(main, Gravity.BOTTOM, 0, 0);
                mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        String year1 = year.substring(0, year.length() - 1);//去掉 年
                        String month1 = month.substring(0, day.length() - 1);//去掉 月
                        // The picker's year, month and day strings are joined with hyphens as
                        // delivered; str[0] is what appears on screen and is stored at index 8.
                        str[0] = year + "-" + month + "-" + day;
                        str[1] = year1 + "-" + month1 + "-" + day;
                        tv_time.setText(str[0]);
                        listwans.get(8).setNeirong( str[0]);
                    }
                });
                break;
            case R.id.rl_xianjgmu:
                // Each role uses its own request code for the item list: "0" gives 103, "1" gives
                // 114 and "2" gives 142 with an extra argument. Role "3" and any other value send
                // nothing.
                switch (train_role) {
                    case "0":
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(103, token);
                        break;
                    case "1":
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(114, token);
                        break;

                    case "2":
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(142, token, "1");

                        break;
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Each case casts object to the type its request code returns, so a code must always be
        // paired with its matching model type.
        switch (requestCode) {
            case 103:  //指导员参训培训
                // Unlike 114 and 142, this case does not check isResult before reading the list.
                ScreenList zhiDaoYuan = (ScreenList) object;
                List<CeShi> ceShisfuwu = new ArrayList<>();
                List<ScreenList.GuidanceScreenInfoBean.GuidanceProjectBean> list = zhiDaoYuan.getGuidanceScreenInfo().getGuidanceProject();
                for (int i = 0; i < list.size(); i++) {
                    Log.e("02020202", list.get(i).getId() + "|" + list.get(i).getCategory());
                    ceShisfuwu.add(new CeShi(list.get(i).getId(), list.get(i).getCategory(), false));
                }
                PopUpWindow.getInstance().dialogZongHeFuWu("志愿服务项目", ceShisfuwu, 0, PeiXunDaKaActivity.this);
                PopUpWindow.getInstance().setListenerfuwu(PeiXunDaKaActivity.this);
                break;
            case 100:   //上传图片
                // One reply per uploaded image; a failed reply shows the server message and ends
                // the chain, so request 158 is not sent.
                Photo tupian = (Photo) object;

                if (tupian.isResult()) {
                    // With three images, imaind goes 0, 1, 2; the first two append "url," and send
                    // the next file, and the last appends its URL without a comma, giving
                    // "u0,u1,u2" for index 5.
                    if (imaind == imglist.size() - 1) {
                        image.append(tupian.getFileUrl());
                        listwans.get(5).setNeirong(image.toString());
                        for (int i=0;i<listwans.size();i++){
                            Log.e(">>>>>>>",listwans.get(i).getSign_name_chinese() +"  "+listwans.get(i).getNeirong());
                        }
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(158, token, listwans);
                    } else {
                        image.append(tupian.getFileUrl() + ",");
                        imaind++;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(100, token, "1", new File(imglist.get(imaind)));
                    }

                } else {
                    MyToast.showToast(tupian.getMessage());
                }
                break;
            case 158:  //培训打卡
                TrainPunchAdd trainPunchAdd = (TrainPunchAdd) object;
                // The screen closes only on success; otherwise the server message is shown and the
                // user can submit again.
                if (trainPunchAdd.isResult()) {
                    finish();
                    MyToast.showToast("打卡成功");
                } else {
                    MyToast.showToast(trainPunchAdd.getMessage());
                }
                break;
            case 114://裁判员参加培训
                RefereeScreen refereeScreen = (RefereeScreen) object;
                if (refereeScreen.isResult()) {
                    List<RefereeScreen.RefereeScreenBean.RulingCategoryBean> ruling = refereeScreen.getRefereeScreen().getRulingCategory();
                    // Each category's id and name becomes a picker entry; the picker reports back
                    // through onListenerfuwus.
                    ceShisfuwu = new ArrayList<>();
                    ceShisfuwu.clear();
                    for (int i = 0; i < ruling.size(); i++) {
                        ceShisfuwu.add(new CeShi(ruling.get(i).getId(), ruling.get(i).getCategory(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("志愿服务项目", ceShisfuwu, 0, PeiXunDaKaActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(PeiXunDaKaActivity.this);

                }
                break;
            case 142://教练员参加培训
                RulingList rullingList = (RulingList) object;
                if (rullingList.isResult()) {
                    List<RulingList.DataBean> listguanli = rullingList.getData();
                    ceShisfuwu = new ArrayList<>();
                    ceShisfuwu.clear();
                    for (int i = 0; i < listguanli.size(); i++) {
                        ceShisfuwu.add(new CeShi(listguanli.get(i).getId(), listguanli.get(i).getCategory(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("教练项目", ceShisfuwu, 0, PeiXunDaKaActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(PeiXunDaKaActivity.this);
                }
                break;
            // These codes share a reply type, a list of plain strings, so each entry's list
            // position is used as its id.
            case 163:
            case 160:
            case 164:
                PeiXunXiangMu peiXunXiangMu = (PeiXunXiangMu) object;
                if (peiXunXiangMu.isResult()) {
                    List<String> list1 = peiXunXiangMu.getList();
                    List<CeShi> Ceshi = new ArrayList<>();
                    for (int i = 0; i < list1.size(); i++) {
                        Ceshi.add(new CeShi(i, list1.get(i), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("志愿服务项目", Ceshi, 0, PeiXunDaKaActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(PeiXunDaKaActivity.this);
                }
                break;

        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {
        // Every failed request shows the same toast; in the upload chain this leaves the remaining
        // images unsent and the form unsubmitted.
        MyToast.showToast("网络错误，请重试");
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the geocoder before the base class tears the
        // activity down, so no callback reaches a destroyed screen.
        mLocationClient.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void OnListener() {
        panduan();
    }

    /**
     * Enables the submit button and applies its active look every time, whatever the form holds;
     * the text watcher, the place picker, the grid listener and the image picker result all call
     * it.
     */
    private void panduan() {
        tv_gongbu.setEnabled(true);
        tv_gongbu.setBackgroundResource(R.drawable.btn_lan_4);
        tv_gongbu.setTextColor(Color.parseColor("#2B2A25"));
    }
}
