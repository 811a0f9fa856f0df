/*
 * Shows a paged list of courses beside a Baidu map that gets one marker per course with
 * coordinates, filtered by region or sub-district, project type and a typed course name. setUp
 * wires the views and sends request 156 for page 1. onSuccess handles three responses: 156 fills
 * the list and markers and sets the paging state, while 112 and 142 build the region and project
 * options and open PopUpWindow pickers. Each pick comes back through onListenerfuwus, and each
 * edit of the name field goes through TextChange. Both reset the page to 1 and resend 156 with the
 * shared filter fields address, type and curriculum_name.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.MapContainer;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.CurriculumSelect;
import com.selrivia.ledong.tiyu.bean.ItemList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.CornerTransform;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as PopUpWindow's onListenerfuwu so that picker choices come back to
 * onListenerfuwus, where the popup code (4, 5 or 6) tells which picker answered.
 */
public class KeChengXinXiActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerfuwu {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private EditText et_shojihao;
    /**
     * Holds the page the server last marked as active, starting at 1. Load-more asks for ye + 1
     * without changing it, so ye only moves forward once a 156 response arrives; filter changes
     * set it back to 1.
     */
    private int ye = 1;
    private String token;
    private CommonAdapter commonAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * Project options for popup code 4, built from request 142. ll_redu reuses them while the list
     * is non-empty and only fetches again when it is empty.
     */
    private List<CeShi> ceShis = new ArrayList();
    /**
     * Region options for popup code 5, rebuilt from each 112 response. Each option's id is its
     * index in regionalInfo.
     */
    private List<CeShi> quyu = new ArrayList<>();
    /**
     * Sub-district options for popup code 6. They are rebuilt from the children of the chosen
     * region each time a region is picked.
     */
    private List<CeShi> jiandao = new ArrayList<>();
    private TextView tv_quyu;
    private String project_name = "";
    private List<RegionalList.RegionalInfoBean> regionalInfo;
    private OptionsPickerView optionsPickerView;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private TextView tv_jiandao;
    private List<ItemList.GuidanceProjectBean> guidanceProject;
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.drawable.marker);
    private Marker mMarkerF;
    private Marker mMarkerG;
    /**
     * address, type and curriculum_name are the filter values sent with every request 156. A
     * picker answer of -1 sets its value back to an empty string.
     */
    private String address = "";
    private String type = "";
    private String curriculum_name = "";
    private TextView tv_xiangmutitle;
    /**
     * Index of the chosen region in regionalInfo, or -1 when no region is chosen. While it is -1,
     * ll_jibie shows a toast instead of the sub-district picker.
     */
    private int post = -1;
    /**
     * Backing list shared with commonAdapter. A page-1 or empty response clears it, and later
     * pages are appended.
     */
    private List<CurriculumSelect.CurriculumBean.DataBean> list;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        token = Tools.getInstance().getToken(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_xiangmu).setOnClickListener(this);
        findViewById(R.id.ll_jibie).setOnClickListener(this);
        findViewById(R.id.ll_redu).setOnClickListener(this);
        tv_xiangmutitle = (TextView) findViewById(R.id.tv_xiangmutitle);
        et_shojihao = (EditText) findViewById(R.id.et_shojihao);
        TextChange textChange = new TextChange();
        et_shojihao.addTextChangedListener(textChange);
        tv_quyu = (TextView) findViewById(R.id.tv_quyu);
        tv_jiandao = (TextView) findViewById(R.id.tv_jiandao);
        RecyclerView rv_fuwu = (RecyclerView) findViewById(R.id.rv_kecheng);
        list = new ArrayList<>();
        commonAdapter = new CommonAdapter<CurriculumSelect.CurriculumBean.DataBean>(this, R.layout.adapter_poikecheng_item, list) {
            @Override
            public void convert(ViewHolder holder, CurriculumSelect.CurriculumBean.DataBean bean) {
                View view = holder.getConvertView();
                ImageView tv_url = (ImageView) view.findViewById(R.id.tv_url);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_xiangmu = (TextView) view.findViewById(R.id.tv_xiangmu);
                TextView tv_jibie = (TextView) view.findViewById(R.id.tv_jibie);
                int dp = 6;
                final CornerTransform transformation = new CornerTransform(mContext, CornerTransform.dip2px(mContext, dp));
                transformation.setExceptCorner(false, true, false, true);
                String curriculum_pic = bean.getCurriculum_pic();
                // An empty picture string skips the image load, and split(",") on a string without
                // commas yields the whole string as split[0].
                if (curriculum_pic.length() > 0) {
                    // the first of the comma-separated pictures is the cover
                    String[] split = curriculum_pic.split(",");
                    Glide.with(mContext).load(split[0])
                            .transform(transformation).into(tv_url);
                }
                tv_title.setText(bean.getCurriculum_name());
                tv_xiangmu.setText("教学项目：" + bean.getType());
                tv_jibie.setText("课程时间：" + bean.getCurriculum_time());
            }
        };

        rv_fuwu.setAdapter(commonAdapter);
        // Vertical scrolling is turned off so the list does not scroll on its own inside the outer
        // ScrollView, which scrolls the rows instead.
        rv_fuwu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mMapView = (MapView) findViewById(R.id.bmapView);
        final MapContainer mapContainer = (MapContainer) findViewById(R.id.mapContainer);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
        //设置地图嵌套滑动
        mapContainer.setScrollView(scrollView);
        mPresenter.bind(this, new TestModel());
        // First load: page 1 with address, type and curriculum_name all still empty.
        mPresenter.getData(156, token, address, type, curriculum_name, ye + "");
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        setRefreshLayout();

        //获取地图控件引用
        mBaiduMap = mMapView.getMap();

        // The zoom is applied from the map-loaded callback, after the map reports it has finished
        // loading.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initOverlay();
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                if (mMarkerF == null) {
                }
            }
        });
    }

    public void initOverlay() {
        // Sets the zoom to level 12 without moving the map centre.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12.0f);
        mBaiduMap.setMapStatus(msu);
    }

    private void setRefreshLayout() {
        // Pull-to-refresh is off, so the only way to get more data is the load-more footer.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Asks for the page after the last confirmed one. ye itself is only updated when
                // the response arrives, so two triggers before a reply both request the same page.
                int i = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + i);
                mPresenter.bind(KeChengXinXiActivity.this, new TestModel());
                mPresenter.getData(156, token, address, type, curriculum_name, i + "");
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 156:
                CurriculumSelect select = (CurriculumSelect) response;
                // A response whose result flag is false only ends the load-more with a failure, so
                // the list and map keep what they had.
                if (select.isResult()) {
                    List<CurriculumSelect.CurriculumBean.DataBean> data = select.getCurriculum().getData();

                    // An empty page clears the list and all markers, whatever page was asked for.
                    // For example, a new filter with no matches empties both views.
                    if (data.size() == 0) {
                        MyToast.showToast("暂无数据");
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadMore(true, true);
                        mBaiduMap.clear();
                    }

                    if (data.size() > 0) {
                        // Page 1 replaces the rows and markers, while any later page keeps them
                        // and appends.
                        if (select.getCurriculum().getCurrent_page() == 1) {
                            list.clear();
                            mBaiduMap.clear();
                        }
                        for (int i = 0; i < data.size(); i++) {
                            // Dimension is parsed as the latitude and Longitude as the longitude.
                            // A course missing either value is still listed but gets no marker.
                            if (data.get(i).getLongitude() != null) {
                                if (data.get(i).getDimension() != null) {

                                    double latitude = Double.parseDouble(data.get(i).getDimension());
                                    double longitude = Double.parseDouble(data.get(i).getLongitude());
                                    LatLng lng = new LatLng(latitude, longitude);
                                    mBaiduMap.addOverlay(new MarkerOptions().position(lng).icon(bitmapA));
                                }
                            }
                        }
                        list.addAll(data);
                        commonAdapter.notifyDataSetChanged();

                        // the active link holds the current page; the link after it points to the next page, if any
                        List<CurriculumSelect.CurriculumBean.LinksBean> links = select.getCurriculum().getLinks();
                        // Example: with link labels «, 1, 2, » and "1" active, ye becomes 1 and ii
                        // becomes 1. Link 2 has a URL, so finishLoadMore gets true as its second
                        // argument. With "2" active, the » link at ii + 1 has a null URL, so it
                        // gets false.
                        int ii = 0;
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye = Integer.parseInt(links.get(i).getLabel());
                                ii = i;
                            }
                        }
                        if (links.get(ii + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }
                    }
                } else {
                    mRefreshLayout.finishLoadMore(false, true);
                }
                break;
            case 112://区域下拉
                RegionalList regionalList = (RegionalList) response;
                // The list is cleared before a result check, so repeated 112 responses never stack
                // duplicates, and a failed one leaves the region list empty.
                quyu.clear();
                if (regionalList.isResult()) {
                    regionalInfo = regionalList.getRegionalInfo();
                    for (int i = 0; i < regionalInfo.size(); i++) {
                        // Stores the index i as the option id, because the post returned for popup
                        // 5 is later used as an index into regionalInfo.
                        quyu.add(new CeShi(i, regionalInfo.get(i).getName(), false));
                    }
                    // Opens the region picker as soon as the options arrive, so the first tap on
                    // ll_xiangmu opens it after the fetch finishes.
                    PopUpWindow.getInstance().dialogZongHeFuWu("区域选择", quyu, 5, KeChengXinXiActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
            case 142://项目下拉
                RulingList rulingList = (RulingList) response;
                if (rulingList.isResult()) {
                    List<RulingList.DataBean> data = rulingList.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Project options keep the server id, and onListenerfuwus turns the
                        // returned post into the type filter.
                        ceShis.add(new CeShi(data.get(i).getId(), data.get(i).getCategory(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("项目", ceShis, 4, KeChengXinXiActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_xiangmu opens the region picker. It uses the cached quyu when it has entries, and
            // otherwise requests 112, whose response opens the picker.
            case R.id.ll_xiangmu:
                if (quyu.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("区域选择", quyu, 5, KeChengXinXiActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(112, token);
                }
                break;
            case R.id.ll_jibie:
                // The sub-district picker relies on jiandao, which onListenerfuwus only fills
                // after a region has been chosen.
                if (post != -1) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("选择乡镇（街道）", jiandao, 6, KeChengXinXiActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    MyToast.showToast("请先选择区域");
                }

                break;
            case R.id.ll_redu:

                // ll_redu opens the project picker and requests 142 with "1" the first time, when
                // ceShis is still empty.
                if (ceShis.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("项目", ceShis, 4, KeChengXinXiActivity.this);
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(142, token, "1");
                }

                break;
        }
    }

    @Override
    public void onListenerfuwus(int item, int post, String name) {
        MyToast.showToast(name);
        ye = 1;
        switch (item) {
            // A sub-district pick replaces the region name in address with the sub-district name.
            // A clear empties address completely instead of restoring the region name.
            case 6:
                if (post == -1) {
                    address = "";
                    tv_jiandao.setText("乡镇（街道）");
                } else {
                    address = name;
                    tv_jiandao.setText(address);
                }
                Log.e("++++++++++++11", name);
                break;
            // Picking or clearing a region always resets the sub-district label. A pick sets
            // address to the region name, and a clear (post -1) blocks the sub-district picker
            // again.
            case 5:
                if (post == -1) {
                    this.post = post;
                    tv_jiandao.setText("乡镇（街道）");
                    tv_quyu.setText("区域选择");
                    address = "";

                } else {
                    this.post = post;
                    tv_jiandao.setText("乡镇（街道）");
                    tv_quyu.setText(name);
                    address = name;
                    Log.e("++++++++++++11", name);
                    // The bounds check guards the regionalInfo lookup. If it fails, jiandao keeps
                    // the previous region's sub-districts.
                    if (regionalInfo.size() > this.post) {
                        jiandao.clear();
                        List<RegionalList.RegionalInfoBean.ChildrenBean> children = regionalInfo.get(this.post).getChildren();
                        for (int i = 0; i < children.size(); i++) {
                            jiandao.add(new CeShi(i, children.get(i).getName(), false));
                        }

                    }
                }

                break;
            // The project filter is the returned post as text, for example post 7 becomes type
            // "7". A clear sends an empty type.
            case 4:
                if (post == -1) {
                    tv_xiangmutitle.setText("项目");
                    Log.e("++++++++++++11", name);
                    type = "";
                } else {
                    tv_xiangmutitle.setText(name);
                    Log.e("++++++++++++11", name);
                    type = post + "";
                }

                break;
        }

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(156, token, address, type, curriculum_name, ye + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_cheng_xin_xi;
    }


    /**
     * Watches the course-name field. Only afterTextChanged acts, so each finished edit causes
     * exactly one request.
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

            // Every edit sends the full current text as the course name and restarts at page 1.
            // The keyboard stays open, so the name can be typed on.
            curriculum_name = et_shojihao.getText().toString();
            // A new name restarts paging, so the 156 response takes the page-1 branch and replaces
            // the rows and markers.
            ye = 1;
            mPresenter.bind(KeChengXinXiActivity.this, new TestModel());
            mPresenter.getData(156, token, address, type, curriculum_name, ye + "");
        }
    }

}
