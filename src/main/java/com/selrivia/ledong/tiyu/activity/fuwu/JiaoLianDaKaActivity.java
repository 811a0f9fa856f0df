/*
 * Records a coach clock-in by gathering a place, a description text and up to nine pictures, then
 * submitting them as one form. A Baidu LocationClient reports a fix every minute and a GeoCoder
 * appends nearby places; together they fill mPoiInfos, the candidate places, and mPoiInfoselete,
 * the chosen place. listwans is a list of WanShan fields addressed by fixed index that collects
 * every value to send. panduan enables the submit button only once all three inputs are present.
 * Submitting uploads pictures one at a time as request 100, chaining through onSuccess, then sends
 * the form as request 155; request 161 loads class locations for a picker.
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
import com.selrivia.ledong.tiyu.bean.MatchClock1;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.NinePicturesAdapter;
import com.selrivia.ledong.tiyu.bean.PeiXunXiangMu;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.Tools;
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

/**
 * 功能：教练打卡
 */
public class JiaoLianDaKaActivity extends CheckPermissionsActivity implements View.OnClickListener,
        GridImageAdapter.onListener, OnGetGeoCoderResultListener,
        PopUpWindow.onListenerWeiZhi, ICommonView, PopUpWindow.onListenerfuwu {
    /**
     * Media picked in the gallery, shared with mAdapter. onActivityResult replaces it wholesale,
     * and its size is what panduan checks for the picture requirement.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private RecyclerView recyclerView;
    private GridImageAdapter mAdapter;
    private TextView tv_gongbu, tv_dingwei;
    /**
     * Picture-selector style, set in onCreate and used by both the gallery and the image preview.
     */
    private int themeId;
    private GeoCoder mSearch = null; // 搜索模块

    private EditText ed_shiyou;

    /**
     * One presenter serves every request. Each call re-binds it to this view with a fresh
     * TestModel before getData, and onSuccess and onFailed switch on the same numbers (100, 155,
     * 161) passed as the first argument.
     */
    private CommonPresenter mPresenter = new CommonPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_lian_da_ka);
        ImmersionBar.with(this).init();

        //获取当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The date is formatted with dots between year, month and day. It is display only and
        // never goes into listwans.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        ((TextView) findViewById(R.id.tv_riqi)).setText(str);

        // The listener is registered before startLocation runs below, so it receives the first
        // fix.
        mLocationClient = new LocationClient(this);
        mLocationListennerListener = new MyLocationListenner();
        //注册监听函数
        mLocationClient.registerLocationListener(mLocationListennerListener);
        // Reverse-geocode results for this geocoder arrive in onGetReverseGeoCodeResult on this
        // activity.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        findViewById(R.id.rl_xianjgmu).setOnClickListener(this);

        startLocation();

        tv_xianjgmu = (TextView) findViewById(R.id.tv_xianjgmu);

        intent = getIntent();

        // Coach id from the launching intent; it is passed into the first form field and is null
        // if the extra is absent.
        String reffer_id = intent.getStringExtra("reffer_id");

        // Form fields in a fixed order that later code writes by index: 2 place name, 3 address, 4
        // latitude, 5 longitude, 6 description, 7 photo URLs, 9 class location. Inserting or
        // reordering entries shifts all of those writes. Index 8 is created with "1".
        listwans.add(new WanShan("教练员ID", "match_id", "", reffer_id, ""));
        listwans.add(new WanShan("上课下课状态", "", "", "", ""));
        listwans.add(new WanShan("位置", "adress", "", "", ""));
        listwans.add(new WanShan("具体位置", "position", "", "", ""));
        listwans.add(new WanShan("纬度", "latitude", "", "", ""));
        listwans.add(new WanShan("经度", "logitude", "", "", ""));
        listwans.add(new WanShan("打卡描述", "clock_describe", "", "", ""));

        listwans.add(new WanShan("照片", "photo_list", "", "", ""));
        listwans.add(new WanShan("教练员", "reffer_type", "", "1", ""));
        listwans.add(new WanShan("项目", "match_id", "", "", ""));

        // Both lists must exist before the first location fix or reverse-geocode result arrives,
        // since those callbacks clear and add to them.
        mPoiInfos = new ArrayList<>();
        mPoiInfoselete = new ArrayList<>();
        themeId = R.style.picture_default_style;

        // Token sent with every request made from this screen.
        token = Tools.getInstance().getToken(getApplicationContext());
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        TextChange change = new TextChange();
        ed_shiyou = (EditText) findViewById(R.id.ed_shiyou);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.rl_weizhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // More than one entry means the reverse geocode has added nearby places after the
                // street entry from the last fix. With only that entry, or none, the location is
                // requested again instead of showing the list.
                if (mPoiInfos.size() > 1) {
                    PopUpWindow.getInstance().ShowDIalogWeiZhi(mPoiInfos, JiaoLianDaKaActivity.this);//显示地点列表
                    PopUpWindow.getInstance().setListenerWeiZhi(JiaoLianDaKaActivity.this);
                } else {
                    MyToast.showToast("正在初始化定位");
                    startLocation();
                }
            }
        });

        ed_shiyou.addTextChangedListener(change);
        tv_gongbu = (TextView) findViewById(R.id.tv_gongbu);
        tv_dingwei = (TextView) findViewById(R.id.tv_dingwei);
        tv_gongbu.setOnClickListener(this);
        // Submit starts disabled, and panduan is the only place that enables it.
        tv_gongbu.setEnabled(false);
        // Three-column grid of the picked images. The adapter's limit of 9 matches maxSelectNum in
        // the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        // Routes the adapter's onListener callback to OnListener below, which re-runs panduan.
        mAdapter.setListener(this);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // pictureToVideo maps the media type string to 1 image, 2 video or 3 audio, as
                    // the cases below preview. Any other value does nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(JiaoLianDaKaActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(JiaoLianDaKaActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(JiaoLianDaKaActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Requests storage write permission at start. When it is granted, the picture selector's
        // cache directory is cleared; when it is denied, a toast shows the permission message.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(JiaoLianDaKaActivity.this);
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
     * 位置定位
     */

    private LocationClient mLocationClient;
    private MyLocationListenner mLocationListennerListener;
    private List<PoiInfo> mPoiInfos;
    private LatLng mSignInLatng; // 我的坐标
    private List<PoiInfo> mPoiInfoselete;
    private String token;
    private Intent intent;
    private String id;
    private TextView tv_xianjgmu;
    private String region_id = "";

    /**
     * Options are reapplied on every call. A client that is already running is stopped and started
     * again so a fresh request goes out, which is how the place row retries.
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
     * Coordinates are requested in bd09ll, so the latitude and longitude written into listwans are
     * in that system. Address and POI list are requested too, and setScanSpan(60000 ms) asks for a
     * new fix each minute while the client runs.
     */
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        // 设置是否使用gps
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setNeedNewVersionRgc(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000 * 60);

        return option;
    }

    /**
     * The location client is unregistered and stopped first because every fix calls reverseGeoCode
     * on mSearch, which is destroyed right after.
     */
    @Override
    protected void onDestroy() {
        mLocationClient.unRegisterLocationListener(mLocationListennerListener);
        mLocationClient.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    /**
     * Only error-free results are used. Their POIs are appended after the current-location entry
     * that the last fix put first in mPoiInfos, so the list grows past one entry and the place
     * picker can open.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        //获取反向地址编码结果
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {

            if (result.getPoiList().size() > 0) {
                List<PoiInfo> poiInfos = result.getPoiList();
                mPoiInfos.addAll(poiInfos);
            } else {
                MyToast.showToast("无搜索结果");
            }

        }
    }

    @Override
    public void onListenerWeiZhi(PoiInfo poi) {
        Log.e("-------", poi.toString());
        mLocationClient.stop();
        tv_dingwei.setText(poi.getName());
        mPoiInfoselete.clear();
        mPoiInfoselete.add(poi);
        // The picked place replaces the located one, at the indexes the location listener writes.
        listwans.get(2).setNeirong(poi.getName());
        listwans.get(3).setNeirong(poi.getAddress());
        listwans.get(4).setNeirong(poi.getLocation().latitude + "");
        listwans.get(5).setNeirong(poi.getLocation().longitude + "");
        panduan();
    }


    /**
     * A position1 of -1 clears the choice: the label shows the prompt again and field 9 is
     * emptied. Otherwise the chosen text is both shown and stored. position is not used.
     */
    @Override
    public void onListenerfuwus(int position, int position1, String cankao) {
        if (position1 == -1) {
            tv_xianjgmu.setText("请选择上课地点");
            listwans.get(9).setNeirong("");

        } else {
            tv_xianjgmu.setText(cankao);
            listwans.get(9).setNeirong(cankao);
        }
    }

    /**
     * 计算两点间的距离（米）
     * location：第一个点
     * object：第二个点
     */
    public Double getDistance(Location location, Location object) {
        // Spherical law of cosines with a radius of 6378.137 km, so s is in kilometres. For
        // example, a central angle of 0.0005 rad gives s = 3.1890685 km, which returns 3189.07 m
        // after the two-decimal format. Below 1 km the metres are returned unrounded, so 0.5 km
        // gives 500.0.
        double es = 6378.137;
        double latitude1 = location.getLatitude();
        double angl1 = latitude1 * (Math.PI / 180.0);
        double latitude2 = object.getLatitude();
        double angl2 = latitude2 * (Math.PI / 180.0);
        double longitude1 = location.getLongitude();
        double longitude2 = object.getLongitude();
        double a = Math.sin(angl1) * Math.sin(angl2);
        double b = Math.cos(angl1) * Math.cos(angl2) * Math.cos(longitude2 * (Math.PI / 180.0) - longitude1 * (Math.PI / 180.0));
        double s = (Math.acos(a + b) * es);
        if (s < 1)
            return s * 1000;

        return Double.valueOf(String.format("%.2f", s * 1000));
    }

    /*** 发起反向地理编码请求查询地址位置 **/

    private void reverseGeoCodeRequest(LatLng ll) {
        // A null point sends no request.
        if (ll == null) {
            return;
        }
        // Asks for the first page (pageNum 0) of up to 100 places within radius 500 of the fix, in
        // the newer result format.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().
                location(ll).newVersion(1).radius(500).pageSize(100).pageNum(0);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the picker's request code is handled. Cancelling the picker leaves
        // the previous selection as it was.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("图片-----》", selectList.get(0).toString());
                    for (LocalMedia localMedia : selectList) {
                        if (localMedia.isCompressed()) {
                            Log.e("图片-----》", localMedia.getCompressPath());
                        }
                    }
                    // The adapter is pointed at the new list because selectList was reassigned
                    // rather than modified. panduan then re-checks the picture requirement.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    panduan();
                }
                break;
        }
    }

    /**
     * 压缩时的存储路径
     *
     * @return 路径
     */
    private String getPath() {
        // Directory under external storage. The mkdirs result is not checked, so the path is
        // returned whether or not it could be created.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gongbu://上传数据
                // uploading blocks a second submit while a chain is running. It is cleared only by
                // a failed response or a network failure; a successful clock-in finishes the
                // activity instead.
                if (uploading) {
                    break;
                }
                uploading = true;
                MyToast.showToast("正在上传...");
                // Each picture is uploaded from its compressed file when one exists, otherwise
                // from its original path.
                List<LocalMedia> localMedia = mAdapter.getListLocalMedia();
                imglist.clear();

                for (LocalMedia media : localMedia) {
                    if (media.isCompressed()) {
                        imglist.add(media.getCompressPath());
                    } else {
                        imglist.add(media.getPath());
                    }
                }

                // With pictures, the first one (imaind 0) is uploaded as request 100 and onSuccess
                // chains the rest. The URL buffer is emptied first because an earlier failed chain
                // may have left partial URLs in it. Without pictures the form is sent at once with
                // an empty photo field.
                if (imglist.size() > 0) {
                    imaind = 0;
                    image.delete(0, image.length());
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(100, token, "1", new File(imglist.get(imaind)));
                } else {
                    listwans.get(7).setNeirong("");

                    for (int i = 0; i < listwans.size(); i++) {
                        Log.e(">>>>>>>", listwans.get(i).getSign_name_chinese() + "  " + listwans.get(i).getNeirong());
                    }
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(155, token, listwans);
                }


                break;
            // Loads the list of class locations; the picker itself is shown from onSuccess case
            // 161.
            case R.id.rl_xianjgmu:
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(161, token);

                break;
        }
    }

    /**
     * Opens the gallery for one to nine images with compression on; images under 500 KB are left
     * uncompressed. The current selection is passed in so it starts pre-checked, and the result
     * returns through onActivityResult with CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Log.e("5555555555555", "6");

            //多图选择
            PictureSelector.create(JiaoLianDaKaActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .withAspectRatio(3, 2)
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .minimumCompressSize(500)// 小于500kb的图片不压缩
                    .recordVideoSecond(10)//视频秒数录制 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    @Override
    public void onSuccess(int code, Object data) {
        switch (code) {
            case 100:
                // Each upload appends its URL, and the last one (imaind == size - 1) closes the
                // comma-separated list and submits the form. With three pictures, the buffer is
                // "u0,u1," after uploads 0 and 1; upload 2 appends "u2", so field 7 gets
                // "u0,u1,u2".
                Photo photo = (Photo) data;
                if (photo.isResult()) {

                    if (imaind == imglist.size() - 1) {
                        image.append(photo.getFileUrl());
                        listwans.get(7).setNeirong(image.toString());

                        for (int i = 0; i < listwans.size(); i++) {
                            Log.e(">>>>>>>", listwans.get(i).getSign_name_chinese() + "  " + listwans.get(i).getNeirong());
                        }
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(155, token, listwans);
                    } else {
                        // Not the last picture: keep the separator and upload the next file in
                        // order, so only one upload is in flight at a time.
                        image.append(photo.getFileUrl() + ",");
                        imaind++;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(100, token, "1", new File(imglist.get(imaind)));
                    }

                } else {
                    uploading = false;
                    MyToast.showToast(photo.getMessage());
                }
                break;
            case 155:
                MatchClock1 clock = (MatchClock1) data;
                // Result code 20, returned with the launching intent, tells the caller the
                // clock-in succeeded before the screen closes.
                if (clock.isResult()) {
                    setResult(20, intent);
                    finish();
                    MyToast.showToast("打卡成功");
                } else {
                    uploading = false;
                    MyToast.showToast(clock.getMessage());
                }
                break;
            case 161:
                // Each returned name becomes a CeShi with its index as id and nothing preselected.
                // A failed result shows nothing, and the choice comes back through
                // onListenerfuwus.
                PeiXunXiangMu peixun = (PeiXunXiangMu) data;
                if (peixun.isResult()) {
                    List<String> list = peixun.getList();
                    List<CeShi> ceshis = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ceshis.add(new CeShi(i, list.get(i), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("上课地点", ceshis, 0, this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }

                break;
        }

    }

    @Override
    public void onFailed(int code, Throwable e) {
        // Only the upload and submit requests set the uploading flag, so only their failures
        // release it. A failure while loading locations just shows the toast.
        if (code == 100 || code == 155) {
            uploading = false;
        }
        MyToast.showToast("网络请求失败");
    }

    @Override
    public void OnListener() {
        panduan();
    }

    /**
     * Submit is enabled only when the description is non-empty, a place is selected and at least
     * one picture is chosen; otherwise it is greyed out and disabled. It runs after every change
     * to any of these three inputs.
     */
    private void panduan() {
        Log.e("6666666selectList", selectList.size() + " ");
        Log.e("6666666mPoiInfoselete", mPoiInfoselete.size() + " ");
        if (ed_shiyou.getText().toString().length() > 0 && mPoiInfoselete.size() > 0 && selectList.size() > 0) {
            tv_gongbu.setEnabled(true);
            tv_gongbu.setBackgroundResource(R.drawable.btn_huang_anniu);
            tv_gongbu.setTextColor(Color.parseColor("#2B2A25"));
        } else {
            tv_gongbu.setBackgroundResource(R.drawable.btn_hui_anniu);
            tv_gongbu.setEnabled(false);
            tv_gongbu.setTextColor(Color.parseColor("#ff807f7e"));
        }

    }

    private List<WanShan> listwans = new ArrayList<>();
    /**
     * File paths in upload order, rebuilt on each submit.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Accumulates the uploaded URLs, joined by commas.
     */
    private StringBuffer image = new StringBuffer();
    /**
     * Index in imglist of the upload currently in flight.
     */
    private int imaind = 0;
    private boolean uploading = false;
    private String repair_num, post;
    private NinePicturesAdapter ninePicturesAdapter;
    private NoScrollGridView gridview;


    /**
     * Only afterTextChanged acts: each edit copies the box into field 6, so the submitted text is
     * whatever the box holds at submit time, and then re-checks submit.
     */
    private class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            listwans.get(6).setNeirong(ed_shiyou.getText().toString());
            panduan();
        }
    }

    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null) {
                return;
            }
            // Only GPS and network fixes are used. Any other location type leaves the current
            // place and fields untouched.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                mSignInLatng = ll;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                // Each fix rebuilds the place list and resets the selection to the current street.
                // Picking a place from the list stops the client, so the pick is not overwritten
                // by the next fix (see setScanSpan).
                mPoiInfos.clear();
                // The current street and full address become the first entry in the place list and
                // also the selected place, overwriting fields 2 to 5. Nearby places from the
                // reverse geocode are appended later.
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(location.getStreet());
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(ll);
                mPoiInfos.add(poiInfo);
                reverseGeoCodeRequest(ll);
                mPoiInfoselete.clear();
                mPoiInfoselete.add(poiInfo);
                tv_dingwei.setText(location.getStreet());
                Log.e("百度位置", "location.getAddrStr()=" + location.getAddrStr());
                Log.e("百度位置", "location.getStreet()=" + location.getStreet());
                listwans.get(3).setNeirong(location.getAddrStr());
                listwans.get(2).setNeirong(location.getStreet());
                listwans.get(5).setNeirong(location.getLongitude() + "");
                listwans.get(4).setNeirong(location.getLatitude() + "");
                panduan();

            }
        }
    }
}
