/*
 * Shows stations on a Baidu map and in a paged list, filtered by a county, township and village
 * cascade and by an address search. Every filter change, search or load-more sends request 138
 * with the current county, rural, village, address and page. onSuccess fills the one list that
 * backs both the adapter and the map markers, and reads the page links to set ye and the load-more
 * state. Region data from request 112 fills quyu; a county choice fills jiandao and a township
 * choice fills cun, so the dialogs must be used in that order. Tapping a marker stores its
 * position and starts a location fix, and the location listener then opens driving directions to
 * the matching station.
 */
package com.selrivia.ledong.tiyu.fragment.fuwu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.WeiXiuActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhanDianXiangQingActivity;
import com.selrivia.ledong.tiyu.adapter.MapContainer;
import com.selrivia.ledong.tiyu.bean.Apparatuslist;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.ItemList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.baidu.clustering.Cluster;
import com.selrivia.ledong.tiyu.frame.baidu.clustering.ClusterItem;
import com.selrivia.ledong.tiyu.frame.baidu.clustering.ClusterManager;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class JianShenFragment extends Fragment implements View.OnClickListener, BaiduMap.OnMapLoadedCallback,ICommonView,PopUpWindow.onListenerfuwu,PopUpWindow.onListenerPickerView {

    private static final String LTAG = "JianShenFragment";
    /**
     * One presenter serves every request, and each call site binds it again to this fragment with
     * a fresh TestModel just before calling getData.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Set by the project dialog (type 6) to the text before the first '(', and emptied when that
     * choice is cleared.
     */
    private String project_name = "";//项目名称
    private EditText et_shojihao;
    /**
     * Login token, read in bindView before the first request and passed to every presenter call.
     */
    private String token;
    private TextView tv_xiangmutitle;
    /**
     * Page number for request 138. It is 1 at start and after any filter change, and 0 after a
     * search. Each successful load overwrites it with the label of the active page link, so
     * load-more asks for ye + 1.
     */
    private int ye = 1;//页码
    private SupportMapFragment map;
    private MapView mMapView;
    private MyLocationListenner mLocationListennerListener;
    /**
     * Unset levels are sent as empty strings. Choosing a county clears rural and village, and
     * choosing a township clears village.
     */
    private String county="";//县/区id
    private String rural="";//乡镇（街道）id
    private String address="";//搜索地址
    private String village="";//村庄id
    private BaiduMap mBaiduMap;
    private MapStatus mMapStatus;
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Position of the last tapped marker, read by MyLocationListenner to find the matching
     * station. It is null until a marker is tapped.
     */
    private LatLng position;
    private List<ItemList.GuidanceProjectBean> guidanceProject;
    private OptionsPickerView optionsPickerView;
    private TextView tv_quyu;
    private TextView tv_jiandao;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Icon used for every station marker added in onSuccess.
     */
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.drawable.marker);
    private RefreshLayout mRefreshLayout;
    private CommonAdapter commonAdapter;
    /**
     * All stations loaded so far across pages. The adapter displays this list and the location
     * listener searches it for the tapped marker, so it must stay in step with the markers on the
     * map.
     */
    private List<Apparatuslist.InstructorInfoBean.DataBean> list;
    /**
     * Region tree from request 112. quyu is built from it in the same order, so a position in quyu
     * is also a position in this list.
     */
    private List<RegionalList.RegionalInfoBean> regionalInfo;
    /**
     * Townships of the chosen county, in the same order as jiandao.
     */
    private List<RegionalList.RegionalInfoBean.ChildrenBean> children=new ArrayList<>();
    /**
     * Dialog options: quyu holds counties, jiandao the townships of the chosen county, cun the
     * villages of the chosen township, and ceShis the project entries. An empty list blocks its
     * dialog in onClick.
     */
    private List<CeShi> ceShis;
    private List<CeShi> quyu;
    private List<CeShi> cun;
    private List<CeShi> jiandao;
    private LocationClient mLocationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jianshen, container, false);
        bindView(view);
        return view;
    }

    /**
     * Creates the lists, wires the views and listeners, and sets up the map, location client and
     * adapter. It then reads the token and sends the first request, which is why getData comes
     * last.
     */
    private void bindView(View inflate) {
        list = new ArrayList<>();
        ceShis = new ArrayList<>();
        quyu = new ArrayList<>();
        cun= new ArrayList<>();
        jiandao= new ArrayList<>();
        tv_quyu = (TextView) inflate.findViewById(R.id.tv_quyu);
        tv_jiandao = (TextView) inflate.findViewById(R.id.tv_jiandao);
        tv_xiangmutitle = (TextView) inflate.findViewById(R.id.tv_xiangmutitle);
        mRefreshLayout = inflate.findViewById(R.id.refresh_layout);
        inflate.findViewById(R.id.ll_xinxi).setOnClickListener(this);
        inflate.findViewById(R.id.ll_baoxiu).setOnClickListener(this);
        inflate.findViewById(R.id.ll_xiangmu).setOnClickListener(this);
        inflate.findViewById(R.id.ll_jibie).setOnClickListener(this);
        inflate.findViewById(R.id.ll_redu).setOnClickListener(this);

        mMapView = (MapView) inflate.findViewById(R.id.bmapView);
        mLocationClient = new LocationClient(getActivity());
        mLocationListennerListener = new MyLocationListenner();
        // The listener is registered once here. startLocation only changes the options and
        // restarts the client.
        mLocationClient.registerLocationListener(mLocationListennerListener);

        MapContainer mapContainer =  inflate.findViewById(R.id.mapContainer);
        ScrollView scrollView = inflate.findViewById(R.id.scroll);
        mapContainer.setScrollView(scrollView);

        // The map starts centred on 40.51, 114.55. onMapLoaded later animates to a status built
        // with zoom 9 only.
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(40.51,114.55))
                .build();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        mClusterManager = new ClusterManager<>(getContext(), mBaiduMap);

        // The cluster manager receives map status changes so it can regroup its items as the view
        // moves.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        //编辑框
        et_shojihao = (EditText) inflate.findViewById(R.id.et_shojihao);
        et_shojihao.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same steps as the search button: take the
                // text as the address filter, reset the page, request 138 and hide the keyboard.
                // It returns true to consume the action; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    address=et_shojihao.getText().toString();
                    // A search asks for page 0, while filter changes ask for 1. Either way, the
                    // response's active page link then resets ye.
                    ye=0;
                    mPresenter.bind(JianShenFragment.this, new TestModel());
                    mPresenter.getData(138, token,county,rural,village,address,""+ye);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
        inflate.findViewById(R.id.tv_sosuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                address=et_shojihao.getText().toString();
                ye=0;
                mPresenter.bind(JianShenFragment.this, new TestModel());
                mPresenter.getData(138, token,county,rural,village,address,""+ye);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            }
        });
        // A marker tap only records the position and asks for a location fix; navigation happens
        // later in MyLocationListenner once a fix arrives. Returning false does not mark the tap
        // as consumed.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                position = marker.getPosition();
                startLocation();
                return false;
            }
        });
        //点聚合的点击事件
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                Toast.makeText(getActivity(),"有" + cluster.getSize() + "个点", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        //点聚合中单个Item的点击事件
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem myItem) {
                Toast.makeText(getActivity(),"点击单个Item", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        // Read here, after the listeners that use it are set and before the first request at the
        // end of this method.
        token = Tools.getInstance().getToken(getContext());

        RecyclerView recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        // Vertical scrolling is disabled in the layout manager, so the rows move with the
        // surrounding ScrollView instead of scrolling inside the RecyclerView.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each row shows the station address as both name and location, plus the maintaining unit.
        // It loads the photo with Glide and opens the station detail screen when tapped.
        commonAdapter = new CommonAdapter<Apparatuslist.InstructorInfoBean.DataBean>(getContext(), R.layout.adapter_poi,list) {
            @Override
            public void convert(ViewHolder holder, final Apparatuslist.InstructorInfoBean.DataBean item) {
                holder.setText(R.id.tv_title,"站点名称："+item.getAddress()+"站点");
                holder.setText(R.id.tv_xiangmu,"站点地点："+item.getAddress());
                holder.setText(R.id.tv_jibie,"维护单位："+item.getMaintain());
                ImageView iv= (ImageView) holder.itemView.findViewById(R.id.tv_url);
                Glide.with(getActivity()).load(item.getPhoto()).into(iv);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ZhanDianXiangQingActivity.class);
                        // r_id and id are passed as strings, and post is fixed at "0".
                        intent.putExtra("r_id",""+item.getR_id());
                        intent.putExtra("id",""+item.getId());
                        intent.putExtra("post","0");
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        setRefreshLayout();
        // First load: page 1 with every filter and the address left empty.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(138, token,county,rural,village,address,""+ye);
    }
    /**
     * Shown when opening Baidu Maps navigation throws. Confirming calls the SDK helper that
     * fetches the latest Baidu Maps app; cancelling only closes the dialog.
     */
    public void showDialog()
    {
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        ab.setTitle("提示");
        ab.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(getActivity());
            }
        });
        ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        ab.create().show();
    }
    /**
     * 开启定位
     */
    private void startLocation() {

        // The options are applied on every call. If the client is already running it is stopped
        // and started again, so each marker tap restarts the location request.
        LocationClientOption locationClientOption = getLocationClientOption();
        mLocationClient.setLocOption(locationClientOption);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * 获得定位参数
     */
    private LocationClientOption getLocationClientOption() {
        // Coordinates come back as bd09ll, the coordinate system Baidu maps use, so the fix can go
        // straight into route planning.
        LocationClientOption option = new LocationClientOption();
        //需要定位当前位置的时候设置为true
        // 设置打开GPS
        option.setOpenGps(true);
        //需要获取结构化地址数据的时候设置为true
        option.setIsNeedAddress(true);
        //如果需要使用到LocationPaoi.getLocationPoiList()获得当前位置的周边POI点。
        // 如果没有设置，使用getPoiList()来获取周边Poi点
        option.setIsNeedLocationPoiList(true);
        // 设置使用最新的版本逆地理位置
        option.setNeedNewVersionRgc(true);
        // 设置定位返回的坐标系类型
        option.setCoorType("bd09ll");
        return option;
    }

    /**
     * 设置刷新控件及监听
     */
    private void setRefreshLayout() {

        // 是否开启下拉刷新功能
        mRefreshLayout.setRefreshEnable(false);

        //设置自定义的底部
        mRefreshLayout.setFooterView(new FooterView(getContext()));

        // 注册加载监听器
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {


            @Override
            public void onLoadMore() {


                // Requests the page after ye. ye only advances in onSuccess, so a failed load
                // leaves it unchanged and the next pull retries the same page. Example: once page
                // 2 is shown, ye is 2 and this asks for "3".
                int page = ye;

                int nextPage = page + 1;
                Log.e("22222222222", "setRefreshLayout  " + nextPage);
                mPresenter.bind(JianShenFragment.this, new TestModel());
                mPresenter.getData(138, token,county,rural,village,address,""+nextPage);

            }
        });
    }


    @Override
    public void onResume() {

        super.onResume();
        // Baidu's MapView must receive the host's lifecycle calls; pause and destroy are forwarded
        // below as well.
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
        // Releases what bindView set up: first the location listener and client, then the map
        // view.
        mLocationClient.unRegisterLocationListener(mLocationListennerListener);
        mLocationClient.stop();
        mMapView.onDestroy();

    }

    /**
     * Turns a location fix into a driving route from the current position to the station under the
     * last tapped marker.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location == null) {
                return;
            }

            // Only GPS and network fixes are used. Any other result type shows a toast asking the
            // user to turn on location.
            if (location.getLocType() == BDLocation.TypeGpsLocation|| location.getLocType() == BDLocation.TypeNetWorkLocation) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(17.0f);
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(location.getStreet());
                poiInfo.setAddress(location.getAddrStr());
                poiInfo.setLocation(latLng);

                Log.e("百度位置","location.getLatitude()="+location.getLatitude());
                Log.e("百度位置","location.getLongitude()="+location.getLongitude());

                // 找到被点击标记对应的站点，从当前位置发起驾车导航
                for(int i=0;i<list.size();i++)
                {
                    // Stations are matched by parsing their stored coordinate strings and comparing
                    // them with the clicked marker's doubles. For example, a stored "114.55" and
                    // "114.550" both match a longitude of 114.55. Stations without coordinates
                    // have no marker and are skipped.
                    if(list.get(i).getLat()!=null && list.get(i).getLng()!=null && position.longitude == Double.parseDouble(list.get(i).getLng()) && position.latitude == Double.parseDouble(list.get(i).getLat()) )
                    {
                        // The start point is the device position, and the end is given only by the
                        // station's address name, not its coordinates. The method returns after
                        // the first matching station, so several stations at one point open a
                        // single route.
                        LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());
                        RouteParaOption option = new RouteParaOption()
                                .startPoint(p1)
                                .endName(list.get(i).getAddress());
                        try {

                            // Any exception here is treated as the Baidu Maps app being
                            // unavailable and leads to showDialog.
                            BaiduMapRoutePlan.openBaiduMapDrivingRoute(option, getActivity());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            showDialog();
                            return;
                        }
                    }
                }
            }else
                MyToast.showToast("请先开启定位");

        }
    }
    public void addMarkers(List<Apparatuslist.InstructorInfoBean.DataBean> list)
    {
        List<MyItem> items = new ArrayList<MyItem>();
        for (int i = 0; i < list.size(); i++) {
        }
        //添加到点聚合中
        mClusterManager.addItems(items);

    }
    /**
     * Dispatches on request code: 138 is a station page, 112 the region tree and 116 the project
     * list. The object is cast to the bean each code returns, so a code must always arrive with
     * its matching type.
     */
    @Override
    public void onSuccess(int requestCode, Object o) {
        switch (requestCode) {
            case 138:
                Apparatuslist apparatuslist= (Apparatuslist) o;
                if (apparatuslist.isResult()) {
                    List<Apparatuslist.InstructorInfoBean.DataBean> data = apparatuslist.getInstructorInfo().getData();
                    // An empty page clears the list, the rows and every map overlay, then ends
                    // loading with more pages still allowed.
                    if (data.size()==0)
                    {
                        MyToast.showToast("暂无数据");
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadMore(true,true);
                        mBaiduMap.clear();
                    }
                    if(data.size()>0)
                    {
                        // Page 1 replaces everything: cluster items, the list and the overlays are
                        // cleared first. Later pages append, so rows and markers build up across
                        // load-more calls. Example: page 1 with 10 stations and then page 2 with
                        // 10 leave 20 rows and up to 20 markers.
                        if(apparatuslist.getInstructorInfo().getCurrent_page()==1)
                        {
                            mClusterManager.clearItems ();
                            list.clear();
                            mBaiduMap.clear();
                        }
                        list.addAll(data);
                        for(int i=0;i<data.size();i++)
                        {

                            // Only stations with both coordinates get a marker. The strings are
                            // parsed as decimal degrees into a LatLng.
                            if(data.get(i).getLat()!=null && data.get(i).getLng()!=null)
                            {
                                double lat = Double.parseDouble(data.get(i).getLat());
                                double lng = Double.parseDouble(data.get(i).getLng());
                                LatLng point = new LatLng(lat,lng);
                                MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmapA);
                                mBaiduMap.addOverlay(ooA);
                            }

                        }
                        commonAdapter.notifyDataSetChanged();
                        // The active link's label is the current page number, and the entry right
                        // after it is checked for a URL to decide whether more pages exist.
                        // Example: links prev, 1, 2 (active), 3, next give ye = 2 and p = 2;
                        // links[3] has a URL, so loading stays open.
                        List<Apparatuslist.InstructorInfoBean.LinksBean> links = apparatuslist.getInstructorInfo().getLinks();
                        int p=0;
                        for(int i=0;i<links.size();i++)
                        {
                            if(links.get(i).isActive())
                            {
                                // If no link is active, ye keeps its old value and p stays 0, so
                                // links[1] is the one checked.
                                ye=Integer.parseInt(links.get(i).getLabel());
                                p=i;
                            }
                        }
                        // The second argument to finishLoadMore follows whether the next link has
                        // a URL; a null URL ends paging.
                        if(links.get(p+1).getUrl()!=null)//下一页
                        {
                            mRefreshLayout.finishLoadMore(true,true);
                        }else
                        {
                            mRefreshLayout.finishLoadMore(true,false);
                        }


                    }
                }


                break;
            case 112://区域

                RegionalList regionalList = (RegionalList) o;
                if (regionalList.isResult()) {
                    // quyu is rebuilt from scratch in the same order as regionalInfo. The county
                    // dialog (type 7) then opens with this fragment as its listener.
                    regionalInfo = regionalList.getRegionalInfo();
                    quyu.clear();
                    for(int i=0;i<regionalInfo.size();i++)
                    {
                        quyu.add(new CeShi(regionalInfo.get(i).getId(),regionalInfo.get(i).getName(),false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("选择区域", quyu, 7,getActivity());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;

            case 116://项目

                ItemList itemList = (ItemList) o;
                if (itemList.isResult()) {
                    guidanceProject = itemList.getGuidanceProject();
                    for(int i=0;i<guidanceProject.size();i++)
                    {
                        // Each project entry uses its total as the id and shows category(total).
                        // onListenerfuwus later keeps only the part before '('.
                        ceShis.add(new CeShi(guidanceProject.get(i).getTotal(),guidanceProject.get(i).getCategory()+"("+guidanceProject.get(i).getTotal()+")",false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("项目", ceShis, 6,getActivity());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable throwable) {
        // Any failure, whatever the request, ends the load-more spinner with more pages still
        // allowed, so the user can pull again.
        mRefreshLayout.finishLoadMore(true,true);
    }

    @Override
    public void onListenerfuwus(int type, int index, String s) {
        ye=1;
        switch (type) {
            case 6://项目
                if(index==-1)
                {
                    project_name="";
                    tv_xiangmutitle.setText("村/社区");
                }else
                {
                    // Keeps the text before the first '(', so "Yoga(12)" becomes "Yoga".
                    project_name = s.split("\\(")[0];
                    tv_xiangmutitle.setText(s);
                }
                break;
            case 7://区域
                // A new county makes the lower levels stale, so township and village labels, ids
                // and option lists are reset before the county is applied.
                tv_jiandao.setText("乡镇（街道）");
                tv_xiangmutitle.setText("村庄");
                village="";
                rural="";
                if(index==-1)
                {
                    tv_quyu.setText("县/区");
                    county="";
                    jiandao.clear();
                    cun.clear();
                }else
                {
                    jiandao.clear();
                    cun.clear();
                    int p=0;
                    // Finds the county whose id equals index; its position p matches regionalInfo
                    // because quyu was built from it in order. Example: with county ids 5, 9 and
                    // 12 and index 9, county becomes "9" and p = 1, so regionalInfo[1]'s townships
                    // fill jiandao. If nothing matches, p stays 0 and the first county's townships
                    // are used.
                    for(int i=0;i<quyu.size();i++)
                    {
                        if(quyu.get(i).getId()==index)
                        {
                            tv_quyu.setText(quyu.get(i).getName());
                            county=""+quyu.get(i).getId();
                            p=i;
                        }
                    }
                    children = regionalInfo.get(p).getChildren();
                    for(int i=0;i<children.size();i++)
                    {
                        jiandao.add(new CeShi(children.get(i).getId(),children.get(i).getName(),false));
                    }
                }
                break;
            case 8:
                // A new township resets the village. Its villages come from children at the same
                // position p, since jiandao mirrors children in order.
                tv_xiangmutitle.setText("村庄");
                village="";
                if(index==-1)
                {
                    rural="";
                    tv_jiandao.setText("乡镇（街道）");

                }else
                {
                    cun.clear();
                    int p=0;
                    for(int i=0;i<jiandao.size();i++)
                    {
                        if(jiandao.get(i).getId()==index)
                        {
                            tv_jiandao.setText(jiandao.get(i).getName());
                            rural=""+jiandao.get(i).getId();
                            p=i;
                        }
                    }

                    List<RegionalList.RegionalInfoBean.ChildrenBean.ChildrensBean> childrens = children.get(p).getChildrens();
                    for(int i=0;i<childrens.size();i++)
                    {
                        cun.add(new CeShi(childrens.get(i).getId(),childrens.get(i).getName(),false));
                    }
                }

                break;
            case 9:
                if(index==-1)
                {
                    tv_xiangmutitle.setText("村/社区");
                    village="";

                }else
                {
                    // Sets village to the id of the matching entry in cun and shows its name. If
                    // nothing matches, both stay unchanged.
                    for(int i=0;i<cun.size();i++)
                    {
                        if(cun.get(i).getId()==index)
                        {
                            tv_xiangmutitle.setText(cun.get(i).getName());
                            village=""+cun.get(i).getId();
                        }
                    }
                }
                break;


        }
        // Reloads page 1 with the current filters after any choice, including a clear.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(138, token,county,rural,village,address,""+ye);
    }

    @Override
    public void OnListenerPickerView(int options1, int options2) {
        tv_quyu.setText(regionalInfo.get(options1).getName());
        tv_jiandao.setText(regionalInfo.get(options1).getChildren().get(options2).getName());
    }

    /**
     * Cluster item for the cluster manager: a fixed position plus an int post, drawn with the
     * icon_gcoding drawable.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private int post;

        private MyItem(LatLng latLng,int post) {
            mPosition = latLng;
            this.post=post;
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

    @Override
    public void onMapLoaded() {

        mMapStatus = new MapStatus.Builder()
                .zoom(9)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ll_xinxi:
                Intent intent = new Intent(getActivity(), WeiXiuActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_baoxiu:
                Intent intent1 = new Intent(getActivity(), DakaActivity.class);
                // DakaActivity gets fixed extras for equipment repair reports: id and post hold
                // the same text, and region_id is "0".
                intent1.putExtra("id","器械报修");
                intent1.putExtra("post","器械报修");
                intent1.putExtra("region_id","0");
                startActivity(intent1);
                break;
            case R.id.ll_xiangmu:
                // Counties are fetched lazily. The first tap sends request 112 and onSuccess opens
                // the dialog when the data arrives; later taps reuse quyu.
                if(quyu.size()!=0)
                {
                    PopUpWindow.getInstance().dialogZongHeFuWu("选择区域", quyu, 7,getActivity());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }else
                {
                    MyToast.showToast("加载中");
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(112,token);
                }


                break;
            case R.id.ll_jibie:
                // Townships exist only after a county is chosen (type 7 fills jiandao), so an
                // empty list asks the user to pick a county first.
                if(jiandao.size()!=0)
                {
                    PopUpWindow.getInstance().dialogZongHeFuWu("选择乡镇（街道）", jiandao, 8,getActivity());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }else
                {
                    MyToast.showToast("请先选择区域");

                }
                break;
            case R.id.ll_redu:
                // Villages exist only after a township is chosen (type 8 fills cun), so an empty
                // list asks the user to pick a township first.
                if(cun.size()!=0)
                {
                    PopUpWindow.getInstance().dialogZongHeFuWu("选择村", cun, 9,getActivity());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }else
                {
                    MyToast.showToast("请先乡镇");

                }

                break;
        }
    }
}
