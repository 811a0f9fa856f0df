/*
 * Shows sites and clock-in points as markers on a Baidu map, with a scrollable site list in a
 * bottom sheet, and lets the user filter sites by project and pick a region. setUp wires the views
 * and sends the first site-list request (code 107). onSuccess routes each response by its request
 * code: 107 refills the shared site and clock-in lists, redraws the markers and refreshes the
 * adapter; 112 builds the two-level region picker; 116 builds the project dialog. Region and
 * project choices come back through the PopUpWindow listener callbacks, and a project choice sends
 * request 107 again with that project as the filter.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.ItemList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.SiteList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.baidu.clustering.Cluster;
import com.selrivia.ledong.tiyu.frame.baidu.clustering.ClusterItem;
import com.selrivia.ledong.tiyu.frame.baidu.clustering.ClusterManager;
import com.selrivia.ledong.tiyu.frame.sanji.GaoDeBottomSheetBehavior;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhanDianActivity extends BaseMvpActivity implements View.OnClickListener,
        BaiduMap.OnMapLoadedCallback,
        PopUpWindow.onListenerPickerView,
        PopUpWindow.onListenerfuwu {
    private BaiduMap mBaiduMap;
    /**
     * Marker icon for site points drawn by addMarkers; it is created once and reused for every
     * marker.
     */
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory
            .fromResource(R.drawable.ic_huang);
    /**
     * Marker icon for clock-in points drawn by addMarkers1.
     */
    private BitmapDescriptor bitmapB = BitmapDescriptorFactory
            .fromResource(R.drawable.ic_hong);

    /**
     * bindView creates this and registers it as the map's status-change and marker-click listener.
     */
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Project options for the project dialog. They are filled from a 116 response and reused on
     * later ll_redu clicks while the list is non-empty.
     */
    private List<CeShi> ceShis;


    private TextureMapView mMapView;
    private MapStatus mMapStatus;
    private TextView tv_xiangmutitle, tv_quyu, tv_jiandao;
    /**
     * Stays null until a 112 response succeeds. onClick checks for null to decide whether to fetch
     * regions or just show the picker again.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Parallel picker columns: entry i of options2Items holds the child names of province i in
     * options1Items, so a picker index pair maps straight back into regionalInfo.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * bindView reads token. An empty project_name means request 107 carries no project filter.
     */
    private String token, project_name = "";
    private List<RegionalList.RegionalInfoBean> regionalInfo;
    private List<ItemList.GuidanceProjectBean> guidanceProject;


    private RefreshLayout mRefreshLayout;
    /**
     * Sites from the latest 107 response. Both the adapter and the marker-click lookup use this
     * list, so it is cleared and refilled in place rather than replaced.
     */
    private List<SiteList.DataBeanX.SiteInfoBean.DataBean> list;
    private List<SiteList.DataBeanX.ClockInBean> clockInBeanList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Reset to 1 whenever onListenerfuwus handles a project choice.
     */
    private int ye = 1; //页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhan_dian;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.rl_zhuangtai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.ll_xiangmu).setOnClickListener(this);

        ceShis = new ArrayList<>();
        // bindView must run before the request below, because it creates mBaiduMap and reads
        // token.
        bindView();

        list = new ArrayList<>();
        mPresenter.bind(this, new TestModel());
        // First site list, with no region or project filter. The result arrives in onSuccess under
        // code 107.
        mPresenter.getData(107, token, "", "");

        mRefreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        AppCompatTextView layout_bottom_sheet = findViewById(R.id.layout_bottom_sheet);// 底部 弹窗

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instance that the 107 handler refills, so calling
        // notifyDataSetChanged there is enough to redraw the rows.
        commonAdapter = new CommonAdapter<SiteList.DataBeanX.SiteInfoBean.DataBean>(this, R.layout.adapter_poi, list) {
            @Override
            public void convert(ViewHolder holder, SiteList.DataBeanX.SiteInfoBean.DataBean s) {
                holder.setText(R.id.tv_title, "占点名称：" + s.getCounty_name() + "");
                holder.setText(R.id.tv_xiangmu, "指导项目：" + s.getCategory() + "");
                holder.setText(R.id.tv_jibie, "指导老师：" + s.getName() + "");

                ImageView tv_url = holder.itemView.findViewById(R.id.tv_url);
                // Every row shows the same placeholder image.
                Glide.with(getApplicationContext()).load(R.mipmap.ic_zhanweitu).into(tv_url);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);


        //设置点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // index stays true when no site matches, which tells the code to search the
                // clock-in points next.
                boolean index = true;
                LatLng postion = marker.getPosition();
                for (int i = 0; i < list.size(); i++) {
                    // Site coordinates arrive as strings and are parsed before comparing, so
                    // "40.5" and "40.50" both match 40.5.
                    if (Double.parseDouble(list.get(i).getLat()) == postion.latitude && Double.parseDouble(list.get(i).getLng()) == postion.longitude) {

                        MyToast.showToast(list.get(i).getCounty_name());
                        index = false;
                        break;
                    }
                }
                if (index) {
                    for (int i = 0; i < clockInBeanList.size(); i++) {
                        // Clock-in coordinates are already doubles, so they are compared directly.
                        // A point matches only when both values are exactly equal to the marker's.
                        if (clockInBeanList.get(i).getLat() == (postion.latitude) && clockInBeanList.get(i).getLng() == (postion.longitude)) {
                            MyToast.showToast(clockInBeanList.get(i).getClock_specific_address());
                            break;
                        }
                    }
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        GaoDeBottomSheetBehavior gaoDeBottomSheetBehavior = GaoDeBottomSheetBehavior.from((ViewGroup) findViewById(R.id.bottom_sheet));
        gaoDeBottomSheetBehavior.setBottomSheetCallback(new GaoDeBottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("WrongConstant")
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case 1:  //用户正在向上或者向下拖动
                        Log.e("=========", "====用户正在向上或者向下拖动");
                        break;
                    case 2:  //视图从脱离手指自由滑动到最终停下的这一小段时间
                        Log.e("=========", "====视图从脱离手指自由滑动到最终停下的这一小段时间");
                        break;
                    case 3:  //处于完全展开的状态
                        Log.e("=========", "====处于完全展开的状态");
                        break;
                    case 4:  //默认的折叠状态
                        // Only the collapsed state changes the UI, by showing layout_bottom_sheet
                        // again. Every other state only logs.
                        layout_bottom_sheet.setVisibility(View.VISIBLE);
                        Log.e("=========", "====默认的折叠状态");
                        break;
                    case 5:     //下滑动完全隐藏
                        Log.e("=========", "====下滑动完全隐藏");
                        break;
                    case 6:     //中间位置
                        Log.e("=========", "====中间位置");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e("=========", "====slideOffset=" + slideOffset);
            }
        });
    }

    //加载更多
    private void setRefreshLayout() {
        // Pull-to-refresh is turned off; only the load-more footer stays active.
        mRefreshLayout.setRefreshEnable(false);
        //设置上拉加载的样式
        FooterView footerView = new FooterView(this);
        mRefreshLayout.setFooterView(footerView);
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("22222222222", "setRefreshLayout  " + (ye + 1));
                mPresenter.bind(ZhanDianActivity.this, new TestModel());
                // Load-more sends code 107 again with the current project filter. onSuccess
                // handles the result like any other 107 response and replaces the list contents.
                mPresenter.getData(107, token, "", project_name);
            }
        });

    }

    private void bindView() {

        tv_xiangmutitle = findViewById(R.id.tv_xiangmutitle);
        tv_quyu = findViewById(R.id.tv_quyu);
        tv_jiandao = findViewById(R.id.tv_jiandao);
        findViewById(R.id.ll_redu).setOnClickListener(this);
        mMapView = findViewById(R.id.bmapView);
        // Initial camera target, applied by the animate call below. onMapLoaded later applies a
        // zoom level.
        mMapStatus = new MapStatus.Builder().target(new LatLng(40.51d, 114.55d)).build();

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this); //设置地图加载完成回调
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        //创建百度地图集群管理类
        mClusterManager = new ClusterManager<ZhanDianActivity.MyItem>(this, mBaiduMap);
        // The cluster manager receives both map status changes and marker clicks.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        //添加集群点击事件
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Shows how many points the clicked cluster holds, for example "有3个点" for three.
                Toast.makeText(getApplicationContext(), "有" + cluster.getSize() + "个点", Toast.LENGTH_SHORT).show();

                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        //添加单个item点击事件
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                Toast.makeText(getApplicationContext(), "点击单个Item", Toast.LENGTH_SHORT).show();
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        // Read here so that setUp's first request, sent after bindView, already has it.
        token = Tools.getInstance().getToken(getApplicationContext());
    }


    @Override
    public void onSuccess(final int what, Object o) {
        super.onSuccess(what, o);
        switch (what) {
            case 107: //占点列表

                SiteList siteList = (SiteList) o;
                if (siteList.isResult()) {
                    // Both lists are cleared before refilling, so each successful 107 response
                    // replaces the previous data instead of adding to it.
                    list.clear();
                    clockInBeanList.clear();
                    List<SiteList.DataBeanX.SiteInfoBean.DataBean> data = siteList.getData().getSite_info().getData();
                    list.addAll(data);

                    List<SiteList.DataBeanX.ClockInBean> clock_in = siteList.getData().getClock_in();
                    clockInBeanList.addAll(clock_in);


                    // Clears every overlay first, so markers from the previous response do not
                    // pile up. Sites are then drawn with bitmapA and clock-in points with bitmapB.
                    mBaiduMap.clear();
                    addMarkers(list);
                    addMarkers1(clockInBeanList);

                    commonAdapter.notifyDataSetChanged();
                }
                break;

            case 112://省市区获取数据
                RegionalList regionalList = (RegionalList) o;
                if (regionalList.isResult()) {
                    regionalInfo = regionalList.getRegionalInfo();
                    // onClick requests 112 only while optionsPickerView is null, and this branch
                    // sets it on success.
                    for (int i = 0; i < regionalInfo.size(); i++) {
                        // Province labels get two leading spaces for the picker. regionalInfo
                        // keeps the raw names that OnListenerPickerView shows.
                        options1Items.add(new ProvinceBean(regionalInfo.get(i).getId(), "  " + regionalInfo.get(i).getName(), "", ""));
                        List<RegionalList.RegionalInfoBean.ChildrenBean> children = regionalInfo.get(i).getChildren();
                        // This local list shadows the site-list field and only collects one
                        // province's child names.
                        ArrayList<String> list = new ArrayList<>();
                        for (int j = 0; j < children.size(); j++) {
                            list.add(children.get(j).getName());
                        }
                        options2Items.add(list);
                    }
                    optionsPickerView = PopUpWindow.getInstance().initOptionPicker(options1Items, options2Items, "选择区域", this);
                    PopUpWindow.getInstance().setListenerPickerView(this);
                    optionsPickerView.show();
                }
                break;

            case 116:      //项目指导
                ItemList itemList = (ItemList) o;
                if (itemList.isResult()) {
                    guidanceProject = itemList.getGuidanceProject();
                    for (int i = 0; i < guidanceProject.size(); i++) {
                        // Each project becomes an unselected CeShi built from its total and its
                        // category.
                        ceShis.add(new CeShi(guidanceProject.get(i).getTotal(), guidanceProject.get(i).getCategory(), false));
                    }
                    // Type 4 is the value onListenerfuwus checks to recognise a project choice.
                    PopUpWindow.getInstance().dialogZongHeFuWu("项目", ceShis, 4, this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
        }

    }

    @Override
    public void onFailed(int what, Throwable e) {
        super.onFailed(what, e);
        // Any failed request closes the load-more footer, whatever its code.
        mRefreshLayout.finishLoadMore(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view's resume, pause and destroy calls follow the activity's own lifecycle
        // methods.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    public void addMarkers(List<SiteList.DataBeanX.SiteInfoBean.DataBean> locatioins) {
        // Parses each site's string coordinates with Double.parseDouble, which throws on a null or
        // non-numeric value. It then adds one bitmapA overlay per site directly to the map. MyItem
        // stores the site's index i.
        mClusterManager.clearItems();
        //添加覆盖物
        List<MyItem> items = new ArrayList<MyItem>();
        for (int i = 0; i < locatioins.size(); i++) {
            //坐标
            double lat = Double.parseDouble(locatioins.get(i).getLat()); //纬度
            double loi = Double.parseDouble(locatioins.get(i).getLng()); //经度
            Log.e("mmmmmmmmmmm", lat + "    " + loi);
            LatLng latLng = new LatLng(lat, loi);
            items.add(new MyItem(latLng, i));
            OverlayOptions optionA = new MarkerOptions()
                    .position(latLng).icon(bitmapA);
            mBaiduMap.addOverlay(optionA);
        }

    }

    /**
     * Cluster item holding a position and the index of its source entry. getBitmapDescriptor
     * builds a new descriptor from the resource on each call.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private int post;

        private MyItem(LatLng latLng, int postion) {
            mPosition = latLng;
            post = postion;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding);
        }
    }


    /**
     * Same flow as addMarkers, but clock-in coordinates are already doubles and need no parsing.
     * Markers use bitmapB.
     */
    public void addMarkers1(List<SiteList.DataBeanX.ClockInBean> locatioins) {
        mClusterManager.clearItems();
        //添加覆盖物
        List<MyItem> items = new ArrayList<MyItem>();
        for (int i = 0; i < locatioins.size(); i++) {
            //坐标
            LatLng latLng = new LatLng(locatioins.get(i).getLat(), locatioins.get(i).getLng());
            items.add(new MyItem(latLng, i));
            OverlayOptions optionA = new MarkerOptions()
                    .position(latLng).icon(bitmapB);
            mBaiduMap.addOverlay(optionA);
        }

    }


    @Override
    public void onListenerfuwus(int sso, int poi, String name) {
        // The page counter goes back to 1 because the filter is about to change.
        ye = 1;
        // Only dialog type 4, the project dialog, changes the filter. For any other type
        // project_name keeps its value, and the list is still requested again.
        if (sso == 4) {
            // A poi of -1 clears the filter and restores the default title.
            if (poi == -1) {
                project_name = "";
                tv_xiangmutitle.setText("项目");
            } else {
                // Keeps the text before the first "(": "Basketball(3)" gives "Basketball", and a
                // name without "(" is kept whole.
                project_name = name.split("\\(")[0];
                tv_xiangmutitle.setText(name);
            }
        }
        Log.e("++++++++++++11", project_name);
        mPresenter.bind(this, new TestModel());
        // Reloads the site list with the new filter. onSuccess replaces the list and the markers.
        mPresenter.getData(107, token, "", project_name);
    }

    /**
     * 地图加载完成回调
     */
    @Override
    public void onMapLoaded() {
        //设置地图显示级别
        mMapStatus = new MapStatus.Builder().zoom(9f).build();
        //该方法执行之前必须保证地图已经加载完成
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }


    @Override
    public void OnListenerPickerView(int options1, int options2) {
        // options1 and options2 index regionalInfo and its children directly. This works because
        // the picker columns were built from regionalInfo in the same order.
        tv_quyu.setText(regionalInfo.get(options1).getName());
        tv_jiandao.setText(regionalInfo.get(options1).getChildren().get(options2).getName());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_redu:
                // Requests projects (116) only while none are cached; otherwise it shows the
                // dialog again from ceShis.
                if (ceShis.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("项目", ceShis, 4, this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(116, token);
                }
                break;
            case R.id.ll_jibie:
            case R.id.ll_xiangmu:
                // Requests regions (112) only until the picker exists. The listener is set again
                // before the picker is reused.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                    PopUpWindow.getInstance().setListenerPickerView(this);
                } else {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(112, token);
                }
                break;

        }

    }

}
