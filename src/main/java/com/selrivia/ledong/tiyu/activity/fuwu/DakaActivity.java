/*
 * Drives a check-in or report form. It locates the device with the Baidu location SDK and fills a
 * list of nearby places by reverse geocoding. The user picks a place, adds up to nine images and a
 * description, and publish then sends one request whose code depends on the "post" extra. Location
 * fixes refill mPoiInfos and mPoiInfoselete, and picking a place stops the location client so the
 * choice stays. The publish button starts disabled and panduan enables it. Every call goes through
 * mPresenter, and onSuccess handles each result under the same code that was passed to getData.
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereWanShanAdapter;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.ClockIn;
import com.selrivia.ledong.tiyu.bean.FullyGridLayoutManager;
import com.selrivia.ledong.tiyu.bean.GridImageAdapter;
import com.selrivia.ledong.tiyu.bean.Guarantee;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.NinePicturesAdapter;
import com.selrivia.ledong.tiyu.bean.PeiXunXiangMu;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ScreenList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.VoluntaryClock;
import com.selrivia.ledong.tiyu.bean.WanShan;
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

//打卡
public class DakaActivity extends CheckPermissionsActivity implements View.OnClickListener, GridImageAdapter.onListener, OnGetGeoCoderResultListener, PopUpWindow.onListenerWeiZhi, ICommonView, PopUpWindow.onListenerfuwu, BasereWanShanAdapter.onListener {
    private RecyclerView recyclerView;

    private int themeId;
    /**
     * Images chosen in the gallery. onActivityResult replaces it, and it is passed back to the
     * picker so earlier picks show as selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String token, id, post;
    private GeoCoder mSearch = null;
    private LocationClient mLocationClient;
    private LatLng mSignInLatng;
    private MyLocationListenner mLocationListennerListener;
    /**
     * mPoiInfos holds the candidate places: the current street first, then the reverse-geocode
     * results. mPoiInfoselete holds at most one place, the one sent on publish, because both
     * methods that write it clear it before adding.
     */
    private List<PoiInfo> mPoiInfos, mPoiInfoselete;
    private CommonPresenter mPresenter = new CommonPresenter();
    private TextView tv_gongbu, tv_dingwei, tv_xianjgmu;
    private EditText ed_shiyou;
    /**
     * Both start empty. region_id is read from the intent only for the two equipment modes, and
     * xiangmu is set from the project dialog.
     */
    private String region_id = "", xiangmu = "";
    /**
     * Index into list of the image currently being uploaded in the chained upload.
     */
    private int imaind = 0;
    /**
     * Collects the uploaded file URLs, joined by commas, for the final request 201.
     */
    private StringBuffer image = new StringBuffer();

    /**
     * Local file paths of the images to send, rebuilt on each publish tap.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Field entries whose text setTanchuang overwrites at the position the adapter reports.
     */
    private List<WanShan> listxinxi = new ArrayList<>();
    private NinePicturesAdapter ninePicturesAdapter;
    private String repair_num;
    private GridImageAdapter mAdapter;

    //自动完善
    private RecyclerView rv_wanshan;
    /**
     * name_english is set by OnListener just before the camera flow opens, and category is set by
     * OnListenercategory.
     */
    private String name_english, category = "";
    private int type = 4;
    private BasereWanShanAdapter basereSaiShiLIanAdapter;
    private NoScrollGridView gridview;
    private LinearLayout main;

    //加号item的点击，进入相册选择图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Log.e("5555555555555", "6");
            // Opens the gallery for images only, from one to nine items, with the camera allowed
            // and compression on. The result arrives in onActivityResult under
            // PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(DakaActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daka);
        ImmersionBar.with(this).init();

        // The id extra must be present, because every mode check calls equals on it.
        id = getIntent().getStringExtra("id");
        if (!id.equals("器械维修") || !id.equals("器械报修")) {
            repair_num = getIntent().getStringExtra("repair_num");
        }
        // Only the two equipment modes take region_id from the intent. The other modes keep the
        // empty default.
        if (id.equals("器械报修") || id.equals("器械维修")){
            region_id = getIntent().getStringExtra("region_id");
        }
        RelativeLayout rl_xianjgmu = findViewById(R.id.rl_xianjgmu);
        RelativeLayout rl_shangke = findViewById(R.id.rl_shangke);
        tv_xianjgmu = findViewById(R.id.tv_xianjgmu);
        View v_view = findViewById(R.id.v_view);

        // Only the volunteer mode shows the project row, and only the class mode shows the course
        // row. Other ids leave both rows as the layout sets them.
        if (id.equals("志愿服务")) {
            rl_xianjgmu.setVisibility(View.VISIBLE);
            v_view.setVisibility(View.VISIBLE);
        }
        if (id.equals("上课打卡")) {
            rl_shangke.setVisibility(View.VISIBLE);
            v_view.setVisibility(View.VISIBLE);
        }

        rl_xianjgmu.setOnClickListener(this);
        rl_shangke.setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_title);
        // Shows the current date in the pattern year.month.day, using the device's default locale
        // and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        TextView tv_riqi = findViewById(R.id.tv_riqi);
        tv_riqi.setText(sdf.format(date));
        // post is both the page title and the key of the publish switch in onClick, so it must be
        // present as well.
        post = getIntent().getStringExtra("post");
        tv_title.setText(post);

        Log.e("打卡页面", post);
        // The listener and the geocoder are wired up before startLocation, so the first fix and
        // its reverse-geocode result both have a handler.
        mLocationClient = new LocationClient(this);
        mLocationListennerListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(mLocationListennerListener);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        startLocation();
        // The aid-completion mode hands off to WanShanActivity. A type of "1" or "2" picks a
        // specific label, and any other value picks the combined one. The referee_id and type
        // extras are passed along.
        if (id.equals("急救完善")) {
            String referee_id = getIntent().getStringExtra("referee_id");
            String type = getIntent().getStringExtra("type");
            Intent intent = new Intent(DakaActivity.this, WanShanActivity.class);
            if (type.equals("1")) {
                intent.putExtra("leixing", "急救员信息完善");
            } else if (type.equals("2")) {
                intent.putExtra("leixing", "讲师信息完善");
            } else {
                intent.putExtra("leixing", "急救员和讲师信息完善");
            }
            intent.putExtra("referee_id", referee_id);
            intent.putExtra("type", type);
            startActivityForResult(intent, 10);
            // finish only schedules the close, so the rest of onCreate still runs after it.
            finish();
        }
        mPoiInfos = new ArrayList<>();
        mPoiInfoselete = new ArrayList<>();
        themeId = R.style.picture_default_style;
        token = Tools.getInstance().getToken(getApplicationContext());
        recyclerView = findViewById(R.id.recycler);
        TextChange text = new TextChange();
        ed_shiyou = findViewById(R.id.ed_shiyou);

        // This check uses post, not id, so the hint follows the title extra.
        if (post.equals("器械报修")) {
            ed_shiyou.setHint("添加器械描述：");
        }

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_weizhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one entry means the reverse geocode has added at least one place after
                // the street entry. With only the street, or with none, the location is restarted
                // instead.
                if (mPoiInfos.size() > 1) {
                    PopUpWindow.getInstance().ShowDIalogWeiZhi(mPoiInfos, DakaActivity.this);
                    PopUpWindow.getInstance().setListenerWeiZhi(DakaActivity.this);
                } else {
                    MyToast.showToast("正在初始化定位");
                    startLocation();
                }
            }
        });
        ed_shiyou.addTextChangedListener(text);
        tv_gongbu = findViewById(R.id.tv_gongbu);
        tv_dingwei = findViewById(R.id.tv_dingwei);
        tv_gongbu.setOnClickListener(this);
        //发布不可点击
        tv_gongbu.setEnabled(false);

        // Three-column grid. The adapter shares selectList and caps it at nine, which matches
        // maxSelectNum in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores clicks while no image is present. position indexes selectList directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);

                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(DakaActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(DakaActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(DakaActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Asks for permission to write storage. When it is granted the picker's cache folder is
        // cleared; otherwise a toast explains that the permission is missing.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // 存储权限已授予，清理缓存
                    PictureFileUtils.deleteCacheDirFile(DakaActivity.this);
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
     * Reapplies the options on every call. A running client is stopped and started again, so a
     * manual retry from the place row triggers a fresh fix.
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


    // 设置百度地图定位参数
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息，默认为不需要，如果需要可以打开
        option.setNeedNewVersionRgc(true);//可选，设置是否需要最新版本的地址信息。默认不需要，即参数为false
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Each fix every 60 s clears and refills mPoiInfos and resets the selected place, until
        // the user picks a place, which stops the client.
        option.setScanSpan(60 * 1000);// 设置发起定位请求的间隔时间为60000ms
        return option;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result is ignored, which leaves the street entry from the last fix as
        // the only candidate.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 没找到
            return;
        }
        if (result.getPoiList().size() > 0) {
            List<PoiInfo> mPoiInfoList = result.getPoiList();
            // Appends rather than replaces, because the location listener clears the list and adds
            // the street entry just before it requests this search.
            mPoiInfos.addAll(mPoiInfoList);
        } else {
            MyToast.showToast("无附近搜索结果");
        }
    }

    //点击选择地址
    @Override
    public void onListenerWeiZhi(PoiInfo name) {
        // The picked place becomes the only entry of mPoiInfoselete, which publish reads at index
        // 0. The label shows its name.
        Log.e("-------", name.toString());
        mLocationClient.stop();
        tv_dingwei.setText(name.getName());
        mPoiInfoselete.clear();
        LatLng location = name.getLocation();
        mPoiInfoselete.add(name);
        panduan();
    }

    //选择志愿服务项目
    @Override
    public void onListenerfuwus(int post, int dos, String neirong) {
        // A dos of -1 restores the placeholder label but still stores neirong as the project.
        if (dos == -1) {
            tv_xianjgmu.setText("志愿服务项目");
            xiangmu = neirong;
        } else {
            tv_xianjgmu.setText(neirong);
            xiangmu = neirong;
        }
    }

    @Override
    public void OnListener(String data) {
        // Stores the field key, then opens the camera flow with the current selection.
        name_english = data;
        Tools.getInstance().PaiZhaoActivity(DakaActivity.this, selectList);
    }

    //自動完善信息
    @Override
    public void OnListenercategory(String data) {
        category = data;
    }

    @Override
    public void OnListeners(int data, WanShan id, TextView v) {
        // Forwards the tapped field's position, its entry and its label to the input dialog.
        setTanchuang(data, id, v);
    }

    //弹窗
    private void setTanchuang(int post, WanShan ben, TextView textView) {
        // Opens an input dialog prefilled with the field's current value. On send, the text is
        // stored into listxinxi at post and shown in textView.
        final InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
        inputTextMsgDialog.setHints("请输入" + ben.getSign_name_chinese());
        inputTextMsgDialog.setTest(ben.getNeirong());
        inputTextMsgDialog.show();

        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String content) {
                listxinxi.get(post).setNeirong(content);
                textView.setText(content);
                // Non-empty text is shown in the dark colour. Empty text brings the hint back in
                // grey.
                if (content.length() > 0) {
                    textView.setText(content);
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
        // The phone field switches the dialog to numeric input; this happens after show, before
        // the user types.
        if (ben.getSign_name_chinese().equals("电话")) {
            inputTextMsgDialog.setType("number");
        }

    }

    /**
     * Great-circle distance by the spherical law of cosines with a radius of 6378.137 km, returned
     * in metres. Under 1 km the raw value is returned; from 1 km up it is rounded to two decimals
     * through String.format. Example: two equator points 0.01° of longitude apart give 0.0001745
     * rad × 6378.137 ≈ 1.1132 km, which comes back as 1113.19.
     */
    public Double getDistance(Location node1, Location node2) {
        double lat1 = (Math.PI / 180) * node1.getLatitude();
        double lat2 = (Math.PI / 180) * node2.getLatitude();
        double lon1 = (Math.PI / 180) * node1.getLongitude();
        double lon2 = (Math.PI / 180) * node2.getLongitude();
        double R = 6378.137; // 地球半径，单位千米
        double diffLon = lon2 - lon1;
        double distance = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(diffLon)) * R; // 弧度转化为实际距离
        if (distance < 1) {
            return (distance * 1000);
        } else {
            return Double.valueOf(String.format("%.2f", (distance * 1000)));
        }
    }

    // 反地理编码请求
    private void reverseGeoCodeRequest(LatLng noww) {
        // No request is made without a point.
        if (noww == null) {
            return;
        }
        // Searches within 500 m of the point and asks for up to 100 results on the first page
        // (pageNum 0).
        ReverseGeoCodeOption op = new ReverseGeoCodeOption().location(noww).newVersion(1)
                .radius(500).pageSize(100).pageNum(0);
        mSearch.reverseGeoCode(op);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancels and other request codes fall through.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        if (!id.equals("急救员和讲师信息完善")) {
                            // 图片选择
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
                        }
                        break;
                }
                break;
        }
    }

    //存放路径
    private String getPath() {
        // Builds a folder path under external storage. mkdirs returns false when the folder
        // already exists, and the path is returned in both cases.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击事件上课打卡
            case R.id.rl_shangke:
                //课程信息
                mPresenter.bind(DakaActivity.this, new TestModel());
                mPresenter.getData(160, token);
                break;
            //选择志愿服务项目
            case R.id.rl_xianjgmu:
                mPresenter.bind(DakaActivity.this, new TestModel());
                mPresenter.getData(103, token);
                break;
            //点击事件
            case R.id.tv_gongbu:
                // Publishing needs a place. Until the first fix or a pick, mPoiInfoselete is empty
                // and only a toast is shown.
                if (mPoiInfoselete.isEmpty()) {
                    MyToast.showToast("正在初始化定位");
                    break;
                }
                MyToast.showToast("正在上传...");
                List<LocalMedia> listLocalMedia = mAdapter.getListLocalMedia();

                list.clear();
                // Sends the compressed file when the picker produced one, and the original path
                // otherwise.
                for (LocalMedia media : listLocalMedia) {
                    if (media.isCompressed()) {
                        list.add(media.getCompressPath());
                    } else {
                        list.add(media.getPath());
                    }
                }

                // The branch follows the post extra, not id. A post value outside these four cases
                // sends nothing.
                switch (post) {
                    case "执裁打卡":
                        mPresenter.bind(DakaActivity.this, new TestModel());
                        mPresenter.getData(119, token, id, ed_shiyou.getText().toString(), mPoiInfoselete.get(0).getName(), mPoiInfoselete.get(0).getAddress(), mPoiInfoselete.get(0).location.latitude + "", mPoiInfoselete.get(0).location.longitude + "", list);
                        break;
                    case "志愿服务":
                        // The first-aid volunteer case uploads the images one at a time through
                        // code 100, and onSuccess sends the check-in as 201 once the last one is
                        // up. With no images, no request is sent.
                        if (id.equals("急救")) {
                            if (list.size() > 0) {
                                imaind = 0;
                                image.delete(0, image.length());
                                mPresenter.bind(this, new TestModel());
                                mPresenter.getData(100, token, "1", new File(list.get(imaind)));
                            }
                        } else {
                            // 坐标转换
                            double x = mPoiInfoselete.get(0).location.longitude - 0.0065;
                            double y = mPoiInfoselete.get(0).location.latitude - 0.006;
                            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
                            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
                            double gg_lng = z * Math.cos(theta);
                            double gg_lat = z * Math.sin(theta);
                            mPresenter.bind(this, new TestModel());
                            mPresenter.getData(109, token, ed_shiyou.getText().toString(), mPoiInfoselete.get(0).getName(), mPoiInfoselete.get(0).getAddress(), gg_lat + "", gg_lng + "", list, xiangmu);
                        }
                        break;
                    case "器械维修":
                        mPresenter.bind(DakaActivity.this, new TestModel());
                        // Argument shapes differ by request: 119 and 109 send latitude and
                        // longitude as separate strings, while 122 and 121 send one
                        // "longitude,latitude" string.
                        mPresenter.getData(122, token, region_id, ed_shiyou.getText().toString(), list, "" + mPoiInfoselete.get(0).getName(), mPoiInfoselete.get(0).location.longitude + "," + mPoiInfoselete.get(0).location.latitude);
                        break;
                    case "器械报修":
                        mPresenter.bind(DakaActivity.this, new TestModel());
                        mPresenter.getData(121, token, "0", ed_shiyou.getText().toString(), "" + mPoiInfoselete.get(0).getName(), list, region_id, mPoiInfoselete.get(0).location.longitude + "," + mPoiInfoselete.get(0).location.latitude);

                        break;
                }
                break;
        }
    }


    @Override
    public void onSuccess(int l, Object b) {
        switch (l) {
            // Chained upload: each success appends the returned URL. Below the last index a comma
            // follows and the next file is sent; at the last index the joined string goes out with
            // request 201. With three images, the uploads run for indexes 0, 1 and 2, and image
            // ends as "u0,u1,u2". A failed upload shows its message and ends the chain.
            case 100://图片
                Photo b1 = (Photo) b;
                if (b1.isResult()) {

                    if (imaind == list.size() - 1) {
                        image.append(b1.getFileUrl());
                        Log.e("1213131", image.toString());
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(201, token, image.toString(), ed_shiyou.getText().toString(), mPoiInfoselete.get(0).getAddress(), mPoiInfoselete.get(0).location.longitude + "", mPoiInfoselete.get(0).location.latitude + "");
                    } else {
                        image.append(b1.getFileUrl() + ",");
                        imaind++;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(100, token, "1", new File(list.get(imaind)));
                    }
                } else {
                    MyToast.showToast(b1.getMessage());
                }

                break;
            //志愿服务打卡
            case 109:
                ClockIn clockIn = (ClockIn) b;
                if (clockIn.isResult()) {
                    MyToast.showToast("打卡成功！");
                    finish();
                } else {
                    MyToast.showToast(clockIn.getMessage());
                }
                break;
            case 201://打卡
                VoluntaryClock clock = (VoluntaryClock) b;
                if (clock.isResult()) {
                    MyToast.showToast("打卡成功！");
                    finish();
                } else {
                    MyToast.showToast(clock.getMessage());
                }
                break;
            case 103://项目列表
                // Builds one unchecked entry per project, keeping its server id, then opens the
                // selection dialog. The choice comes back in onListenerfuwus.
                ScreenList list = (ScreenList) b;
                if (list.isResult()) {

                    List<ScreenList.GuidanceScreenInfoBean.GuidanceProjectBean> guidance_project = list.getGuidanceScreenInfo().getGuidanceProject();
                    List<CeShi> ceShiList = new ArrayList<>();
                    for (int i = 0; i < guidance_project.size(); i++) {
                        ceShiList.add(new CeShi(guidance_project.get(i).getId(), guidance_project.get(i).getCategory(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("志愿服务项目", ceShiList, 0, this);
                    PopUpWindow.getInstance().setListenerfuwu(this);

                }
                break;
            case 160://培训项目
                // Course names carry no id, so each one's list index serves as its id.
                PeiXunXiangMu peiXunXiangMuList = (PeiXunXiangMu) b;
                if (peiXunXiangMuList.isResult()) {
                    List<String> guidance_project1 = peiXunXiangMuList.getList();


                    List<CeShi> ceShiList = new ArrayList<>();
                    for (int i = 0; i < guidance_project1.size(); i++) {
                        ceShiList.add(new CeShi(i, guidance_project1.get(i), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("志愿服务项目", ceShiList, 0, this);
                    PopUpWindow.getInstance().setListenerfuwu(this);

                }
                break;
            case 121:
                Guarantee b1121 = (Guarantee) b;
                if (b1121.isResult()) {
                    MyToast.showToast("保修提交成功！");
                    finish();
                } else {
                    MyToast.showToast(b1121.getMessage());
                }

                break;
            //执裁打卡
            case 119:
                ClockIn b1119 = (ClockIn) b;
                if (b1119.isResult()) {
                    MyToast.showToast("打卡成功！");
                    finish();
                } else {
                    MyToast.showToast(b1119.getMessage());
                }

                break;
            case 122:
                Guarantee b1122 = (Guarantee) b;
                if (b1122.isResult()) {
                    MyToast.showToast("维修提交成功！");
                    finish();
                } else {
                    MyToast.showToast(b1122.getMessage());
                }

                break;
        }
    }

    /**
     * A failure on any request code only shows a toast. An upload chain in progress is not
     * resumed.
     */
    @Override
    public void onFailed(int i, Throwable b) {
        MyToast.showToast("网络异常，请重试");
    }

    @Override
    protected void onDestroy() {
        // Unregisters and stops the location client and frees the geocoder before the activity is
        // torn down, so later fixes are not delivered here.
        mLocationClient.unRegisterLocationListener(mLocationListennerListener);
        mLocationClient.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void OnListener() {
        panduan();
    }

    // 启用发布按钮
    private void panduan() {
        // Only ever enables the button. Nothing in this class disables it again after onCreate, so
        // once enabled it stays clickable.
        tv_gongbu.setEnabled(true);
        tv_gongbu.setBackgroundResource(R.drawable.btn_lan_8);
        tv_gongbu.setTextColor(Color.parseColor("#2B2A25"));
    }

    // 输入内容变化后启用发布按钮
    private class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables publish after every edit, even one that empties the field.
            panduan();
        }
    }

    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // 仅处理GPS定位和网络定位结果
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // Stores the fix and resets the candidates with the current street as the first
                // entry. It then requests nearby places, which onGetReverseGeoCodeResult appends.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mSignInLatng = latLng;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(17);
                mPoiInfos.clear();
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(location.getStreet());
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(latLng);
                mPoiInfos.add(poiInfo);
                reverseGeoCodeRequest(latLng);
                // A new fix also resets the selected place. Picking a place stops the client, so
                // a pick is not overwritten by the 60-second scan.
                mPoiInfoselete.clear();
                mPoiInfoselete.add(poiInfo);
                tv_dingwei.setText(location.getStreet());
                Log.e("百度位置", "location.getAddrStr()=" + location.getAddrStr());
                Log.e("百度位置", "location.getStreet()=" + location.getStreet());
            }
        }
    }

    /**
     * π scaled by 3000/180; only the coordinate conversion in onClick reads it.
     */
    private double pi= 3.14159265358979324 * 3000.0 / 180.0;

}
