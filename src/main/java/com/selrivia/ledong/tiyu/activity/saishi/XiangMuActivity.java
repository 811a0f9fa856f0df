/*
 * Runs the sign-up screen for one competition project: it loads the project's details, collects
 * the applicant's own form fields and optional team members, and submits them as one order. Server
 * calls go through mPresenter.getData with a numeric code, and each reply lands in onSuccess or
 * onFailed under the same code (90 details, 91 submit, 100 photo upload, 188 delete member, 189
 * member details, 190 member list). The applicant's fields live in list, whose first four entries
 * are name, sex, ID number and phone and whose later entries come from the project; the rv_xiangmu
 * adapter edits them through the OnListener callbacks. Saved team members are held in listBeans,
 * and the people to submit are rebuilt from the selected ones into listmes, with renlist mirroring
 * the members shown in rv_tianjia. A Baidu location client and reverse geocoder fill a location
 * field on demand, and a picture picker result is uploaded to fill a file field.
 */
package com.selrivia.ledong.tiyu.activity.saishi;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.adapter.BasereSaiShiLIanAdapter;
import com.selrivia.ledong.tiyu.adapter.DuiYuanAdapter;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.Del;
import com.selrivia.ledong.tiyu.bean.Detailsv;
import com.selrivia.ledong.tiyu.bean.DuiYuan;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.Listmes;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.OrderSignUp;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProjectDetails;
import com.selrivia.ledong.tiyu.bean.Relation;
import com.selrivia.ledong.tiyu.bean.TeamMemberList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callback sets: clicks on the form rows and submit button, the sex picker's
 * answer, the adapter callbacks that ask for a photo, a location or text input for a given index
 * of list, and the Baidu geocoder listener whose reverse result adds nearby points of interest.
 */
public class XiangMuActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerXuanZeXingBie, BasereSaiShiLIanAdapter.onListener, OnGetGeoCoderResultListener {
    /**
     * The ed* views are TextViews, not edit fields: tapping them opens an input dialog through
     * setTanchuang, and the submit handler reads their text back.
     */
    private TextView tvBaoming, tvXiangmu, tvBaomingfeiyong, tvTuipiao, tvBaomingqingkuang, tvXuqiu, tvName, edName, edShenfenzhenghao, edXingbie, edShojihao, tvTitle, tvTijiaobaoming,
            tvGeren, tvQingshaonian, tvQita, tv_xianzhi;
    private LinearLayout llFanhui, llBiaoqie, llShang;
    private ImageView ivBaoming, ivTianjia;
    private RelativeLayout rlZhangtai, rlXiangmu, rlXingbie, rl_tianjia;
    /**
     * com_project_id and password come from the launching intent; the id is sent with the details
     * request (90) and both go out with the submission (91).
     */
    private String token, com_project_id, password;
    /**
     * Sex code sent for the applicant: "2" when "男" is picked, "1" for any other choice; it stays
     * empty until the picker answers, and submission is refused while it is empty.
     */
    private String xingbie = "";
    /**
     * Passed to the picture picker as the current selection and replaced by whatever the picker
     * returns under request code 188; only the first item's compressed path is uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * list holds the applicant's form fields and is the same object the rv_xiangmu adapter shows,
     * so setNeirong on an entry followed by a notify updates the row. nulllist is the blank
     * template for a new team member: the four fixed fields plus each project field whose input
     * type is "file".
     */
    private List<Relation> list, nulllist = new ArrayList<>();
    /**
     * listmes is what gets submitted, one Listmes per person; renlist holds only the selected team
     * members and backs rv_tianjia. Members' Listmes ids are their positions in listBeans, so both
     * lists are rebuilt whenever listBeans changes.
     */
    private List<Listmes> listmes = new ArrayList<>(), renlist = new ArrayList<>();
    private RecyclerView rv_xiangmu, rv_tianjia;
    private BasereSaiShiLIanAdapter basereSaiShiLIanAdapter;
    private CommonAdapter commonAdapter;
    /**
     * filepost and weizhipost are indexes into list remembered while a photo upload or a location
     * fix is pending, so the reply is written to the right field. listsize is set to
     * each_max_team_num once the details arrive.
     */
    private int filepost, weizhipost, id, listsize, each_min_team_num, each_max_team_num;
    private LocationClient mLocationClient;
    private MyLocationListenner mLocationListennerListener;
    /**
     * Latest position from a successful fix; mPoiInfos holds that fix followed by the reverse
     * geocoder's nearby points, while mPoiInfoselete holds just the fix.
     */
    private LatLng mSignInLatng;
    private CheckBox cb_tongyi;
    private GeoCoder mSearch = null;
    private List<PoiInfo> mPoiInfos = new ArrayList<>();
    private List<PoiInfo> mPoiInfoselete = new ArrayList<>();
    private DuiYuanAdapter duiYuanAdapter;
    /**
     * dialog is the team member picker built in showDir; dialog1 is the delete confirmation, which
     * is dismissed only when the delete request succeeds.
     */
    private AlertDialog dialog;
    private AlertDialog dialog1;
    /**
     * Saved team members from request 190, each with a selection flag (isIstrue) set through
     * duiYuanAdapter; the selected entries become the members in listmes.
     */
    private List<DuiYuan> listBeans = new ArrayList<>();
    private boolean isdiyi = true;
    /**
     * zis is a position in listBeans: the member being edited or deleted, read back when the edit
     * form returns resultCode 40 or when the delete succeeds.
     */
    private int zis, each_team_num;
    private View v_view1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiang_mu;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * Wires the screen in order: views and click handlers, the details request (90), both
     * RecyclerViews with their adapters, the keyboard padding listener, the agreement link, and
     * finally the location client and geocoder. Location is configured here but started only when
     * a location field is tapped.
     */
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        ActivityManager.addZhiFUActivity(this);
        Intent intent = getIntent();
        llFanhui = findViewById(R.id.ll_fanhui);
        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cb_tongyi = findViewById(R.id.cb_tongyi);
        com_project_id = intent.getStringExtra("com_project_id");
        password = intent.getStringExtra("password");
        rlXingbie = findViewById(R.id.rl_xingbie);
        rlXingbie.setOnClickListener(this);
        rlZhangtai = findViewById(R.id.rl_zhangtai);
        llFanhui = findViewById(R.id.ll_fanhui);
        rlXiangmu = findViewById(R.id.rl_xiangmu);
        tvTitle = findViewById(R.id.tv_title);
        llBiaoqie = findViewById(R.id.ll_biaoqie);
        tvGeren = findViewById(R.id.tv_geren);
        tvQingshaonian = findViewById(R.id.tv_qingshaonian);
        tvQita = findViewById(R.id.tv_qita);
        llShang = findViewById(R.id.ll_shang);
        tvBaoming = findViewById(R.id.tv_baoming);
        tvXiangmu = findViewById(R.id.tv_xiangmu);
        tvBaomingfeiyong = findViewById(R.id.tv_baomingfeiyong);
        tvTuipiao = findViewById(R.id.tv_tuipiao);
        tvBaomingqingkuang = findViewById(R.id.tv_baomingqingkuang);
        tvXuqiu = findViewById(R.id.tv_xuqiu);
        ivBaoming = findViewById(R.id.iv_baoming);
        tvName = findViewById(R.id.tv_name);
        edName = findViewById(R.id.ed_name);
        tv_xianzhi = findViewById(R.id.tv_xianzhi);
        edName.setOnClickListener(this);
        findViewById(R.id.tv_lu).setOnClickListener(this);
        edShenfenzhenghao = findViewById(R.id.ed_shenfenzhenghao);
        edShenfenzhenghao.setOnClickListener(this);
        rlXingbie = findViewById(R.id.rl_xingbie);
        edXingbie = findViewById(R.id.ed_xingbie);
        edShojihao = findViewById(R.id.ed_shojihao);
        edShojihao.setOnClickListener(this);
        tvTijiaobaoming = findViewById(R.id.tv_tijiaobaoming);
        rv_xiangmu = findViewById(R.id.rv_xiangmu);
        rv_tianjia = findViewById(R.id.rv_tianjia);
        rl_tianjia = findViewById(R.id.rl_tianjia);
        v_view1 = findViewById(R.id.v_view1);
        tvTijiaobaoming.setOnClickListener(this);
        rl_tianjia.setOnClickListener(this);
        token = Tools.getInstance().getToken(this);
        mPresenter.bind(this, new TestModel());
        // The reply to request 90 appends to list, nulllist and listmes in onSuccess, so list,
        // created just below, has to exist before that reply is handled.
        mPresenter.getData(90, token, com_project_id);

        list = new ArrayList<>();
        rv_xiangmu.setHasFixedSize(true);
        rv_tianjia.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rv_xiangmu.setLayoutManager(linearLayoutManager);
        rv_tianjia.setLayoutManager(linearLayoutManager1);
        // Rows are edited through this activity's callbacks, and the replies refresh adapter
        // position equal to the field's index in list minus 4; for example a field at index 6
        // refreshes position 2.
        basereSaiShiLIanAdapter = new BasereSaiShiLIanAdapter(list, this, R.layout.xiangmu_item, 0);
        basereSaiShiLIanAdapter.setListener(XiangMuActivity.this);
        rv_xiangmu.setAdapter(basereSaiShiLIanAdapter);

        final View decorView = this.getWindow().getDecorView();
        final View contentView = this.findViewById(android.R.id.content);
        // Keeps the content above the soft keyboard by padding its bottom; the measurement is done
        // in getGlobalLayoutListener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        // Rows for the selected team members: each shows relation 0 as the name and relation 3 as
        // the phone, so every renlist entry needs at least four relations; the entries built in
        // this activity have five.
        commonAdapter = new CommonAdapter<Listmes>(this, R.layout.xuanren_item, renlist) {
            @Override
            public void convert(ViewHolder holder, final Listmes bean) {
                View view = holder.getConvertView();
                RelativeLayout relativeLayout = view.findViewById(R.id.rl_shuru);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_shojihao = view.findViewById(R.id.tv_shojihao);
                TextView tv_bianji = view.findViewById(R.id.tv_bianji);
                TextView tv_shanchu = view.findViewById(R.id.tv_shanchu);
                List<Relation> listBeans = bean.getRelations();
                tv_shojihao.setText("手机号码：" + listBeans.get(3).getNeirong());
                tv_name.setText(listBeans.get(0).getNeirong());

                tv_bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit form receives this member's five relations in the "list" extra,
                        // and a resultCode 40 reply is written back into listBeans at zis.
                        Intent intent = new Intent(XiangMuActivity.this, XinZengActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) bean.getRelations());
                        // Setting id and zis here lets later code know which member the edit form
                        // was opened for. Request code 10 routes its result to onActivityResult.
                        id = bean.getId();
                        zis = bean.getId();
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 10);
                        Log.e("---------", id + "  " + bean.getRelations().get(0).getNeirong());
                    }
                });


                tv_shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // renlist matches the tail of listmes in the same order; any applicant
                        // entry at the front of listmes is skipped by the size offset.
                        for (int i = 0; i < renlist.size(); i++) {
                            if (bean.getId() == renlist.get(i).getId()) {
                                listmes.remove(i + listmes.size() - renlist.size());
                                renlist.remove(i);
                                commonAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
            }
        };
        rv_tianjia.setAdapter(commonAdapter);


        // Tapping the link opens the agreement page, which is selected by the "leixing" extra.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XiangMuActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "赛事协议");
                startActivity(intent);
            }
        };
        TextView tx = findViewById(R.id.tv_xieyi);
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The appended text is 19 characters long; offsets 13 to 19 cover the bracketed title
        // 《赛事协议》, so that range alone gets both the click span and the blue colour.
        style.append("我已阅读并同意乐动全体育的《赛事协议》");
        //设置部分文字点击事件
        style.setSpan(clickableSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#56A7FF")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#56A7FF"));
        //设置文字的单击事件
        tx.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文字
        tx.setText(style);

        // 定位初始化
        mLocationClient = new LocationClient(this);

        // 设置定位监听
        mLocationListennerListener = new MyLocationListenner();
        // Fixes from the client arrive in MyLocationListenner.onReceiveLocation.
        mLocationClient.registerLocationListener(mLocationListennerListener);

        // Reverse geocoding replies come back to this activity through onGetReverseGeoCodeResult.
        mSearch = GeoCoder.newInstance();
        //设置反地理编码位置坐标监听器
        mSearch.setOnGetGeoCodeResultListener(this);

        // 通过LocationClientOption设置LocationClient相关参数
        mLocationClient.setLocOption(getLocationClientOption());
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Stopping a running client before starting it again makes each tap on a location field
        // begin a new locating round rather than waiting for the next periodic one.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * 配置定位SDK参数
     */
    private LocationClientOption getLocationClientOption() {
        // Coordinates are requested in bd09ll, Baidu's latitude/longitude system, with street
        // address and nearby points included; setScanSpan(60000) asks for a repeat fix every 60
        // seconds while the client runs, and each fix rewrites the field at weizhipost.
        LocationClientOption option = new LocationClientOption();
        //使用gps
        option.setOpenGps(true);
        //需要地址信息
        option.setIsNeedAddress(true);
        //需要附近POI信息
        option.setIsNeedLocationPoiList(true);
        //需要新版本rgc数据返回
        option.setNeedNewVersionRgc(true);
        //百度坐标系类型
        option.setCoorType("bd09ll");
        //定位请求的时间间隔，单位ms
        option.setScanSpan(60000);

        return option;
    }


    @Override
    protected void onDestroy() {
        // Detaches the listener before stopping the client so no late fix reaches the destroyed
        // activity, then releases the geocoder.
        mLocationClient.unRegisterLocationListener(mLocationListennerListener);
        mLocationClient.stop();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }


    /**
     * Receives fixes from mLocationClient. Only GPS (61) and network (161) results are used; any
     * other type shows a toast asking the user to enable location and grant access.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null) {
                return;
            }
            int locType = location.getLocType();
            //locType == 61：GPS定位结果；locType == 161：网络定位结果
            if (locType == 61 || locType == 161) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mSignInLatng = latLng;
                MapStatus.Builder builder = new MapStatus.Builder().target(latLng).zoom(17);

                // mPoiInfos is reset to this fix first; the reverse geocoding request then appends
                // nearby points when its reply arrives.
                mPoiInfos.clear();
                PoiInfo poiInfo = new PoiInfo();

                // street name
                poiInfo.setName(location.getStreet());
                // address information
                poiInfo.setAddress(location.getAddrStr());
                //latitude and longitude
                poiInfo.setLocation(latLng);
                mPoiInfos.add(poiInfo);
                reverseGeoCodeRequest(latLng);
                mPoiInfoselete.clear();
                mPoiInfoselete.add(poiInfo);
                // The full address string is written into the field chosen in OnListenerweizhi;
                // the adapter position is weizhipost minus 4, so index 5 refreshes position 1.
                list.get(weizhipost).setNeirong(location.getAddrStr());
                basereSaiShiLIanAdapter.notifyItemChanged(weizhipost - 4);
                Log.e("百度位置", "location.getAddrStr()=" + location.getAddrStr());
                Log.e("百度位置", "location.getStreet()=" + location.getStreet());
            } else {
                MyToast.showToast("定位失败请开启定位和开启定位授权");
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Ignores null or failed results; otherwise appends the nearby points after the current
        // fix already in mPoiInfos, or toasts when none came back.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        //获取反向地理编码结果
        if (result.getPoiList().size() > 0) {
            List<PoiInfo> poiList = result.getPoiList();
            mPoiInfos.addAll(poiList);
        } else {
            MyToast.showToast("无附近搜索结果");
        }
    }

    /**
     * 相隔距离
     * 两点的距离 返回：米
     *
     * @param loc1
     * @param loc2
     * @return //米
     */
    public Double getDistance(Location loc1, Location loc2) {
        Double lat1 = (Math.PI / 180) * loc1.getLatitude();
        Double lat2 = (Math.PI / 180) * loc2.getLatitude();

        Double lon1 = (Math.PI / 180) * loc1.getLongitude();
        Double lon2 = (Math.PI / 180) * loc2.getLongitude();

        // 地球半径
        Double R = 6378.137;

        //两点间距离 km，如果想要米的话，结果*1000就可以了
        Double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * R;

        if (d < 1) {
            return d * 1000;
        } else {
            return Double.valueOf(String.format("%.2f", d * 1000));  //降低至两位数
        }


    }

    /**
     * Asks for points within 500 m of latLng, first page of up to 100 results; a null position
     * sends no request.
     */
    private void reverseGeoCodeRequest(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .radius(500)
                .pageSize(100)
                .pageNum(0);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                selectList = PictureSelector.obtainMultipleResult(data);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.colorPrimary)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                if (selectList.size() > 0) {
                    // Uploads only the first picked item's compressed file; the URL comes back
                    // under request 100 and is stored at filepost.
                    File fl = new File(selectList.get(0).getCompressPath());
                    MyToast.showToast("正在上传...");
                    mPresenter.bind(XiangMuActivity.this, new TestModel());
                    mPresenter.getData(100, token, "1", fl);
                }
            }
        }
        // Reloading goes through request 190, whose handler merges new members into listBeans.
        if (requestCode == 10 && resultCode == 30) {
            mPresenter.bind(XiangMuActivity.this, new TestModel());
            mPresenter.getData(190, token, "1");
        }

        // The returned relations are read by position: 0 name, 1 sex code (parsed with
        // Integer.parseInt, so a non-numeric value throws), 2 ID number, 3 phone, 4 image. They
        // overwrite listBeans at zis, then listmes and renlist are rebuilt from the selected
        // members, which leaves no applicant entry in listmes until the submit handler inserts it
        // again when listsize is above 1.
        if (requestCode == 10 && resultCode == 40) {
            Bundle bundle = data.getExtras();
            List<Relation> nulllist = (List<Relation>) bundle.getSerializable("list");
            String team_member_id = bundle.getString("team_member_id");
            Log.e("--------", zis + "");
            listBeans.get(zis).setName(nulllist.get(0).getNeirong());
            listBeans.get(zis).setSex(Integer.parseInt(nulllist.get(1).getNeirong()));
            listBeans.get(zis).setId_number(nulllist.get(2).getNeirong());
            listBeans.get(zis).setPhone(nulllist.get(3).getNeirong());
            listBeans.get(zis).setImage(nulllist.get(4).getNeirong());
            listmes.clear();
            renlist.clear();
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isIstrue()) {
                    DuiYuan listBean = listBeans.get(i);
                    List<Relation> list = new ArrayList<>();
                    Log.e("++++++++++", listBean.getName());
                    list.add(new Relation("姓名", "rel_name", "text", listBean.getName(), null));
                    list.add(new Relation("", "sex", "", listBean.getSex() + "", null));
                    list.add(new Relation("身份证号", "card_number", "text", listBean.getId_number(), null));
                    list.add(new Relation("手机号", "phone", "number", listBean.getPhone(), null));
                    list.add(new Relation("照片", "photo_upload", "file", listBean.getImage(), null));
                    // Each Listmes id is the member's position i in listBeans, which is how the
                    // row edit and delete handlers find it again.
                    Listmes listmess = new Listmes(i, list);
                    listmes.add(listmess);
                }
            }
            for (int i = 0; i < listmes.size(); i++) {
                Log.e("++++++++++1", listmes.get(i).getRelations().get(0).getNeirong());
            }
            renlist.addAll(listmes);
            commonAdapter.notifyDataSetChanged();
            duiYuanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the member picker each time it opens: a fresh DuiYuanAdapter over listBeans, a
     * request 190 to refresh the list, and handlers for confirm, add new, edit and delete. Confirm
     * rebuilds listmes and renlist from the selected members only.
     */
    private void showDir() {
        boolean isSetPayPwd = false;
        final View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_duiyuan, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        builder.setView(view);
        builder.setInverseBackgroundForced(true);
        dialog = builder.create();
        RecyclerView recyclerView = view.findViewById(R.id.rv_duiyuan);
        duiYuanAdapter = new DuiYuanAdapter(this, listBeans, listsize);
        duiYuanAdapter.setShowCheckBox(true);
        recyclerView.setAdapter(duiYuanAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1 /*列数*/, GridLayoutManager.VERTICAL, false));
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(190, token, "1");
        TextView qq = view.findViewById(R.id.tv_queding);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilding from scratch leaves no applicant entry in listmes; the submit handler
                // puts it back at index 0.
                renlist.clear();
                listmes.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isIstrue()) {
                        DuiYuan listBean = listBeans.get(i);
                        List<Relation> list = new ArrayList<>();
                        Log.e("++++++++++", listBean.getName());
                        list.add(new Relation("姓名", "rel_name", "text", listBean.getName(), null));
                        list.add(new Relation("", "sex", "", listBean.getSex() + "", null));
                        list.add(new Relation("身份证号", "card_number", "text", listBean.getId_number(), null));
                        list.add(new Relation("手机号", "phone", "number", listBean.getPhone(), null));
                        list.add(new Relation("照片", "photo_upload", "file", listBean.getImage(), null));
                        Listmes listmess = new Listmes(i, list);
                        listmes.add(listmess);
                    }
                }
                for (int i = 0; i < listmes.size(); i++) {
                    Log.e("++++++++++1", listmes.get(i).getRelations().get(0).getNeirong());
                }
                renlist.addAll(listmes);
                commonAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        TextView xz = view.findViewById(R.id.tv_xinzeng);
        xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < listmes.size(); i++) {
                    list.add(listmes.get(i).getId());
                }
                for (int i = 0; i < list.size(); i++) {
                    int min = i;//用来表示最小值的下标
                    for (int j = i + 1; j < list.size(); j++) {
                        if (list.get(j) < list.get(min)) {//每次比较两个元素大小，并确定最小值下标
                            min = j;
                        }
                    }
                }
                // Blanks the template: each entry is replaced by a new Relation with the same
                // labels, type and group but empty content, so values written into these objects
                // by a member details reply (189) do not prefill the new member form.
                for (int i = 0; i < nulllist.size(); i++) {
                    nulllist.set(i, new Relation(nulllist.get(i).getSign_name_chinese(), nulllist.get(i).getSign_name_english(), nulllist.get(i).getInput_type(), "", nulllist.get(i).getGroup_name()));
                }
                Intent intent = new Intent(XiangMuActivity.this, XinZengActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) nulllist);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            }
        });
        duiYuanAdapter.setOnItemClickListener(new DuiYuanAdapter.onItemClickListener() {
            @Override
            public void onClick(View v, int pos) {

            }

            @Override
            public void onDel(int id, int aaa) {
                zis = aaa;
                showDel(id);
            }

            @Override
            public void onBianJi(int id, int aaa) {
                zis = aaa;
                mPresenter.bind(XiangMuActivity.this, new TestModel());
                mPresenter.getData(189, token, id + "");
            }
        });
        dialog.show();
    }

    /**
     * Confirmation dialog for deleting one saved member; confirming sends request 188 with the
     * member id and leaves dialog1 open until onSuccess closes it.
     */
    private void showDel(int id) {
        boolean isSetPayPwd = false;
        final View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_delete, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvShare = view.findViewById(R.id.tv_share);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        builder.setView(view);
        builder.setInverseBackgroundForced(true);
        dialog1 = builder.create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyToast.showToast("请稍后...");
                mPresenter.bind(XiangMuActivity.this, new TestModel());
                mPresenter.getData(188, token, id + "");
            }
        });
        dialog1.show();
    }

    /**
     * On every layout pass compares the screen height with the bottom of the visible window frame;
     * a nonzero difference is taken as the keyboard height and applied as bottom padding. Example:
     * a 2340 px screen with visible bottom 1500 gives 840 px of padding; when the difference
     * returns to 0 the padding is cleared. Padding is only reset when it differs from the current
     * value.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //比较Activity根布局与当前布局的大小
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int heightDifference = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
                if (heightDifference != 0) {
                    // 如果两个布局的大小不一样，说明键盘弹出了
                    if (contentView.getPaddingBottom() != heightDifference) {
                        // 设置 contentView 的底部跟 Activity 的 DecorView 的底部一样高
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    // 高度一样，说明键盘隐藏了
                    if (contentView.getPaddingBottom() != 0) {
                        // 恢复 contentView 的底部边距
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    @Override
    public void OnListenerXuanZeXingBie(String xuanzeXingbie) {
        // The chosen label is shown in edXingbie, while the code that gets submitted goes to
        // xingbie.
        if (xuanzeXingbie.equals("男")) {
            xingbie = "2";
        } else {
            xingbie = "1";
        }
        edXingbie.setText(xuanzeXingbie);
    }

    /**
     * Photo field request: remembers the field index and opens the picker with the current
     * selection; the chain continues with picker result 188, upload 100, then the URL stored at
     * filepost.
     */
    @Override
    public void OnListener(int post) {
        filepost = post;
        Tools.getInstance().PaiZhaoActivity(this, selectList);
    }

    /**
     * Remembers the location field index, asks for fine location permission, then starts locating
     * only if the GPS provider is on; otherwise it shows the dingwei dialog pointing to system
     * location settings. A refusal or error only shows a toast.
     */
    @Override
    public void OnListenerweizhi(int post) {
        weizhipost = post;
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                    return;
                }
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startLocation();
                } else {
                    dingwei(XiangMuActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Full-width dialog offering to open the system location settings; FLAG_ACTIVITY_NEW_TASK is
     * added to the settings intent, and both buttons dismiss the dialog.
     */
    private void dingwei(final Activity context) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dingwei, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.RIGHT);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(callGPSSettingIntent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void OnListeners(final int post, final Relation ben, final TextView view) {
        setTanchuang(post, ben, view);
    }

    /**
     * Opens a text input dialog for list entry post, hinting "请输入" plus its label and prefilled
     * with its current value. Sent text is stored in list and shown in view; empty text restores
     * the hint in grey. For the name field the hint is "请输入姓名", exactly the placeholder the submit
     * check rejects.
     */
    private void setTanchuang(final int post, final Relation ben, final TextView view) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
        inputTextMsgDialog.setHints("请输入" + ben.getSign_name_chinese());
        inputTextMsgDialog.setTest(ben.getNeirong());
        inputTextMsgDialog.show();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                list.get(post).setNeirong(msg);
                view.setText(msg);
                if (msg.length() > 0) {
                    view.setText(msg);
                    view.setTextColor(Color.parseColor("#434444"));
                } else {
                    view.setText("请输入" + ben.getSign_name_chinese());
                    view.setTextColor(Color.parseColor("#727273"));
                }

            }

            @Override
            public void dismiss() {

            }
        });
        // The field's input type, such as "text" or "number", is handed to the dialog after it is
        // shown.
        inputTextMsgDialog.setType(ben.getInput_type());
    }

    @Override
    public void onClick(View v) {
        // The fixed fields map to list indexes 0 name, 2 ID number and 3 phone; sex (index 1) goes
        // through the popup and xingbie instead.
        switch (v.getId()) {
            case R.id.ed_name:  //名字
                setTanchuang(0, list.get(0), edName);
                break;
            case R.id.ed_shenfenzhenghao:  //身份证号
                setTanchuang(2, list.get(2), edShenfenzhenghao);
                break;
            case R.id.rl_tianjia:
                showDir();
                break;
            case R.id.tv_lu:
                Intent intent = new Intent(XiangMuActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "中高风险地区名录");
                startActivity(intent);
                break;
            case R.id.rl_xingbie:  //性别
                PopUpWindow.getInstance().showXuanZeXingBie(this);
                PopUpWindow.getInstance().setListenerXuanZeXingBie(this);
                break;
            case R.id.ed_shojihao:  //手机号
                setTanchuang(3, list.get(3), edShojihao);
                break;
            case R.id.tv_tijiaobaoming:  //提交报名
                // Checks run in order and stop at the first failure with a toast: headcount cap,
                // name, sex, ID length, team size, phone length, then every project field from
                // index 4.
                Log.e("ppppppppp", listsize + " " + listmes.size());
                // listmes is capped at listsize; for example listsize 5 with 7 entries reports an
                // excess of 2.
                if (listmes.size() <= listsize) {
                    if (edName.getText().toString().length() > 1 && !edName.getText().toString().equals("请输入姓名")) {
                        if (xingbie.length() > 0) {
                            // The ID number is checked by length only: exactly 18 characters. The
                            // phone number below must be exactly 11 characters, and the name must
                            // be longer than one character and not the "请输入姓名" placeholder.
                            if (edShenfenzhenghao.getText().toString().length() == 18) {

                                // size counts the applicant plus selected members, and the
                                // condition accepts each_min_team_num ≤ size ≤ each_max_team_num.
                                // Example: min 3, max 5 and two members give size 3, accepted;
                                // five members give 6, refused with "需3到5人".
                                int size = renlist.size() + 1;
                                Log.e("===11==", listmes.size() + "listmes");
                                Log.e("===11==", each_min_team_num + "each_min_team_num");
                                Log.e("===11==", each_max_team_num + "each_max_team_num");
                                if ((each_min_team_num < size && size < each_max_team_num) || each_min_team_num == size || each_max_team_num == size) {
                                    if (edShojihao.getText().toString().length() == 11) {
                                        boolean ispd = true;
                                        // Project fields must be non-empty; the first empty one
                                        // names its label in the toast.
                                        for (int i = 4; i < list.size(); i++) {
                                            if (list.get(i).getNeirong().length() <= 0) {
                                                MyToast.showToast("请输入正确的" + list.get(i).getSign_name_chinese());
                                                ispd = false;
                                                break;
                                            }
                                        }
                                        if (ispd) {
                                            MyToast.showToast("正在提交，请稍后...");
                                            // Disabled to block double submission; it is
                                            // re-enabled in both branches of the 91 reply and in
                                            // onFailed for 91.
                                            tvTijiaobaoming.setClickable(false);
                                            // The view texts are copied into list last,
                                            // overwriting what the dialogs stored, with xingbie as
                                            // the sex code.
                                            list.get(0).setNeirong(edName.getText().toString());
                                            list.get(1).setNeirong(xingbie);
                                            list.get(2).setNeirong(edShenfenzhenghao.getText().toString());
                                            list.get(3).setNeirong(edShojihao.getText().toString());
                                            // With a team allowed, listmes must hold the applicant
                                            // at index 0 ahead of the members. If it holds only
                                            // members (its size equals renlist's) the applicant is
                                            // inserted; otherwise index 0 is replaced. Example:
                                            // two members and listmes size 2 give size 3 after the
                                            // insert; a resubmit then sees 3 versus 2 and
                                            // replaces.
                                            if (listsize > 1) {
                                                if (listmes.size() == renlist.size()) {
                                                    isdiyi = false;
                                                    listmes.add(0, new Listmes(0, list));
                                                } else {
                                                    listmes.set(0, new Listmes(0, list));
                                                }
                                                Log.e("===11==", listmes.size() + "");
                                                for (int i = 0; i < listmes.size(); i++) {
                                                    Log.e("===11==1", listmes.get(i).getRelations().size() + "");
                                                    for (int j = 0; j < listmes.get(i).getRelations().size(); j++) {
                                                        Log.e("===11==", listmes.get(i).getRelations().get(j).getSign_name_chinese() + " " + listmes.get(i).getRelations().get(j).getSign_name_english() + " " + listmes.get(i).getRelations().get(j).getNeirong());
                                                    }
                                                }
                                            }
                                            // When listsize is 1 or less, listmes still holds the
                                            // entry built around list when the details arrived, so
                                            // the values just copied into list go out with it.
                                            mPresenter.bind(XiangMuActivity.this, new TestModel());
                                            mPresenter.getData(91, token, com_project_id, listmes, password);
                                        }
                                    } else {
                                        MyToast.showToast("请输入正确的手机号");
                                    }
                                } else {
                                    Log.e("===11==", (each_min_team_num < size) + "" + (size < each_max_team_num) + "");
                                    if (each_min_team_num == each_max_team_num) {
                                        MyToast.showToast("本项目团队单次需" + each_min_team_num + "人方可报名");
                                    } else {
                                        MyToast.showToast("本项目团队单次需" + each_min_team_num + "到" + each_max_team_num + "人方可报名");
                                    }
                                }
                            } else {
                                MyToast.showToast("请输入正确的身份证");
                            }
                        } else {
                            MyToast.showToast("请选择性别");
                        }
                    } else {
                        MyToast.showToast("请输入正确姓名");
                    }
                } else {
                    MyToast.showToast("本项目团队单次最多" + listsize + "人，已超出" + (listmes.size() - listsize) + "人");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        super.onSuccess(requestCode, o);
        switch (requestCode) {
            case 90:  //项目详情
                // Fills the header texts; the fee line adds the coupon amount only when coupons
                // exist, and the team size reads "N人" when min equals max, else "min-max".
                ProjectDetails baomingxiangqing = (ProjectDetails) o;
                if (baomingxiangqing.isResult()) {
                    ProjectDetails.ProjectDetailsBean bean = baomingxiangqing.getProjectDetails();
                    tvTitle.setText(bean.getTitle());
                    tvBaoming.setText(bean.getEnroll_start_time() + "～" + bean.getEnroll_end_time());
                    tvXiangmu.setText(bean.getProject_start_time() + "～" + bean.getProject_end_time());
                    if (bean.getCoupons() != null) {
                        tvBaomingfeiyong.setText("¥" + bean.getEnroll_cost() + "(最高可享补贴¥" + bean.getCoupons().getCost() + ")");
                    } else {
                        tvBaomingfeiyong.setText("¥" + bean.getEnroll_cost());
                    }
                    each_min_team_num = bean.getEach_min_team_num();
                    each_max_team_num = bean.getEach_max_team_num();
                    if (each_min_team_num == each_max_team_num) {
                        tv_xianzhi.setText(each_min_team_num + "人");
                    } else {
                        tv_xianzhi.setText(each_min_team_num + "-" + each_max_team_num);
                    }
                    tvBaomingqingkuang.setText(bean.getAlready_enroll_num() + "");
                    tvTuipiao.setText("¥" + bean.getFalsify());
                    tvXuqiu.setText(bean.getProject_demand());

                    // Each tag is hidden unless its flag is exactly 1.
                    if (bean.getIs_personal() != 1) {
                        tvGeren.setVisibility(View.GONE);
                    }
                    if (bean.getIs_teenagers() != 1) {
                        tvQingshaonian.setVisibility(View.GONE);
                    }
                    if (bean.getIs_other() != 1) {
                        tvQita.setVisibility(View.GONE);
                    }
                    if (bean.getIs_sign_up() != 1) {
                        ivBaoming.setVisibility(View.GONE);
                    }
                    // list gets the four fixed fields first, and nulllist copies those same four
                    // objects before the project fields are appended; then each project field of
                    // type "file" is added to nulllist too. Example: a project with one text field
                    // and one file field gives list 6 entries and nulllist 5.
                    if (bean.getSign_relation() != null) {
                        list.add(new Relation("姓名", "rel_name", "text", "", null));
                        list.add(new Relation("", "sex", "", "text", null));
                        list.add(new Relation("身份证号", "card_number", "text", "", null));
                        list.add(new Relation("手机号", "phone", "number", "", null));
                        nulllist.addAll(list);
                        List<ProjectDetails.ProjectDetailsBean.SignRelationBean> listbean = bean.getSign_relation();
                        for (int i = 0; i < listbean.size(); i++) {
                            list.add(new Relation(listbean.get(i).getSign_name_chinese(), listbean.get(i).getSign_name_english(), listbean.get(i).getInput_type(), "", listbean.get(i).getGroup_name()));
                        }
                        for (int i = 4; i < list.size(); i++) {
                            if (list.get(i).getInput_type().equals("file")) {
                                nulllist.add(list.get(i));
                            }
                        }
                        basereSaiShiLIanAdapter.notifyDataSetChanged();
                        // The applicant's Listmes wraps list itself, so later edits to list
                        // entries are what gets submitted.
                        Listmes listmess = new Listmes(0, list);
                        listmes.add(listmess);
                    }
                    // The team maximum doubles as listsize; above 1 the add-member row and its
                    // divider are shown.
                    listsize = each_max_team_num;
                    if (listsize > 1) {
                        rl_tianjia.setVisibility(View.VISIBLE);
                        v_view1.setVisibility(View.VISIBLE);
                    } else {
                        rl_tianjia.setVisibility(View.GONE);
                        v_view1.setVisibility(View.GONE);
                    }
                }
                break;
            case 100:  //上传图片
                Photo photo = (Photo) o;
                if (photo.isResult()) {
                    MyToast.showToast("上传成功");
                    // The uploaded file URL becomes the content of the field that asked for the
                    // photo; the adapter position is filepost minus 4.
                    list.get(filepost).setNeirong(photo.getFileUrl());
                    basereSaiShiLIanAdapter.notifyItemChanged(filepost - 4);
                } else {
                    MyToast.showToast(photo.getMessage());
                }
                break;
            case 91:  //提交报名
                OrderSignUp baoming = (OrderSignUp) o;
                // On success the order screen opens with the new order id under request 10; either
                // way the submit button becomes clickable again.
                if (baoming.isResult()) {
                    tvTijiaobaoming.setClickable(true);
                    Intent intent = new Intent(this, BaoMingActivity.class);
                    intent.putExtra("order_id", baoming.getOrderFrist().getId() + "");
                    startActivityForResult(intent, 10);
                } else {
                    tvTijiaobaoming.setClickable(true);
                    MyToast.showToast(baoming.getMessage());
                }
                break;
            case 190:  //队员列表
                TeamMemberList TEAM = (TeamMemberList) o;
                if (TEAM.isResult()) {
                    List<TeamMemberList.DataBean> listbean = TEAM.getData();
                    // If listBeans already has entries and the counts differ, only the server's
                    // first entry is inserted at position 0; if listBeans is empty every entry is
                    // added; equal counts leave it unchanged. Example: 3 held and 4 returned
                    // inserts server entry 0 ahead of the 3. duiYuanAdapter is created in showDir.
                    if (listBeans.size() != listbean.size() && listBeans.size() != 0) {
                        TeamMemberList.DataBean team = listbean.get(0);
                        listBeans.add(0, new DuiYuan(team.getId(), team.getName(), team.getSex(), team.getId_number(), team.getImage(), team.getPhone(), team.getSex_name(), false));
                    } else {
                        if (listBeans.size() != listbean.size()) {
                            for (int i = 0; i < listbean.size(); i++) {
                                TeamMemberList.DataBean team = listbean.get(i);
                                listBeans.add(new DuiYuan(team.getId(), team.getName(), team.getSex(), team.getId_number(), team.getImage(), team.getPhone(), team.getSex_name(), false));
                            }
                        }
                    }
                    duiYuanAdapter.notifyDataSetChanged();
                }
                break;
            case 189:  //队员详情
                // The member's name, sex, ID number and phone are written into the first four
                // nulllist objects themselves, and a new photo relation is added; these five go to
                // the edit form with the member's server id as "team_member_id". Until the add-new
                // handler in showDir replaces them, those objects are also the first four entries
                // of list.
                Detailsv detai = (Detailsv) o;
                if (detai.isResult()) {
                    List<Relation> relationList = new ArrayList<>();
                    Detailsv.DataBean dataBean = detai.getData();
                    Relation relation = nulllist.get(0);
                    relation.setNeirong(dataBean.getName());
                    Relation relation1 = nulllist.get(1);
                    relation1.setNeirong(dataBean.getSex() + "");
                    Relation relation2 = nulllist.get(2);
                    relation2.setNeirong(dataBean.getId_number());
                    Relation relation3 = nulllist.get(3);
                    relation3.setNeirong(dataBean.getPhone());
                    relationList.add(relation);
                    relationList.add(relation1);
                    relationList.add(relation2);
                    relationList.add(relation3);
                    Relation relation4 = new Relation("照片", "photo_upload", "file", dataBean.getImage(), null);
                    relationList.add(relation4);

                    Intent intent = new Intent(XiangMuActivity.this, XinZengActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) relationList);
                    bundle.putSerializable("team_member_id", detai.getData().getId() + "");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10);
                }
                break;
            case 188:   //删除队员
                Del del = (Del) o;
                // Removes listBeans at zis and rebuilds listmes and renlist from the selected
                // members, so the remaining members get ids equal to their new positions; the
                // applicant entry is again left for the submit handler to add.
                if (del.isResult()) {
                    MyToast.showToast("删除成功");
                    dialog1.dismiss();
                    listmes.clear();
                    renlist.clear();
                    listBeans.remove(zis);
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).isIstrue()) {
                            DuiYuan listBean = listBeans.get(i);
                            List<Relation> list = new ArrayList<>();
                            Log.e("++++++++++", listBean.getName());
                            list.add(new Relation("姓名", "rel_name", "text", listBean.getName(), null));
                            list.add(new Relation("", "sex", "", listBean.getSex() + "", null));
                            list.add(new Relation("身份证号", "card_number", "text", listBean.getId_number(), null));
                            list.add(new Relation("手机号", "phone", "number", listBean.getPhone(), null));
                            list.add(new Relation("照片", "photo_upload", "file", listBean.getImage(), null));
                            Listmes listmess = new Listmes(i, list);
                            listmes.add(listmess);
                        }
                    }
                    for (int i = 0; i < listmes.size(); i++) {
                        Log.e("++++++++++1", listmes.get(i).getRelations().get(0).getNeirong());
                    }
                    renlist.addAll(listmes);
                    commonAdapter.notifyDataSetChanged();
                    duiYuanAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFailed(int requestCode, Throwable ex) {
        super.onFailed(requestCode, ex);
        switch (requestCode) {
            case 100:  //上传图片
                MyToast.showToast("上传失败");
                break;
            case 91:  //提交报名
                tvTijiaobaoming.setClickable(true);
                MyToast.shoCuoWuToast();
                break;
            default:
                break;
        }
    }
}
