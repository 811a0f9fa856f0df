/*
 * Shows a paged list of repair records fetched with request code 139 and extends it page by page
 * through the footer's load-more. setUp builds the adapter over the shared list, wires the back
 * button and the refresh layout, then asks for page 1. onSuccess gets each page, replaces the rows
 * on page 1 or appends them otherwise, and stores the active page number in ye. Load-more always
 * requests ye + 1, so ye moves forward only when a response arrives, and the links array decides
 * whether the footer may keep loading.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.AddBaoxiuList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaoXiuActivity extends BaseMvpActivity {
    private RefreshLayout mRefreshLayout;
    private String token;
    /**
     * Last page number confirmed by a response; it starts at 1 and is overwritten in onSuccess
     * with the label of the active page link.
     */
    private int ye = 1;
    /**
     * Backing rows for commonAdapter, which was built over this same list, so it is changed in
     * place and followed by notifyDataSetChanged rather than reassigned.
     */
    private  List<AddBaoxiuList.InstructorInfoBean.DataBean> list;
    private CommonAdapter commonAdapter;
    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {

        ImmersionBar.with(this).init();

        RecyclerView baoxiu = findViewById(R.id.rv_baoxiu);
        baoxiu.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
         // Binds one repair record to a qixie_item row: up to three pictures, status text, time,
         // address and description.
         commonAdapter = new CommonAdapter<AddBaoxiuList.InstructorInfoBean.DataBean>(this, R.layout.qixie_item, list) {
            @Override
            public void convert(ViewHolder holder, AddBaoxiuList.InstructorInfoBean.DataBean dataBean) {
                View convertView = holder.getConvertView();
                ImageView iv_1 = convertView.findViewById(R.id.iv_1);
                ImageView iv_2 = convertView.findViewById(R.id.iv_2);
                ImageView iv_3 = convertView.findViewById(R.id.iv_3);
                TextView weixiu = convertView.findViewById(R.id.tv_weixiu);
                TextView shijian = convertView.findViewById(R.id.tv_shijian);
                TextView dizhi = convertView.findViewById(R.id.tv_dizhi);
                TextView miaosu = convertView.findViewById(R.id.tv_miaoshu);
                String repair_pic = dataBean.getRepair_pic();
                // Rows are recycled, so all three images are cleared first; otherwise a record
                // with fewer pictures would keep images from the record the row showed before.
                iv_1.setImageDrawable(null);
                iv_2.setImageDrawable(null);
                iv_3.setImageDrawable(null);
                // repair_pic holds image addresses separated by commas; for example "a,b" splits
                // into two parts, filling iv_1 and iv_2 and leaving iv_3 empty.
                String[] split = repair_pic.split(",");
                if (split.length == 1) {
                    Glide.with(BaoXiuActivity.this).load(split[0]).into(iv_1);
                }
                if (split.length == 2) {
                    Glide.with(BaoXiuActivity.this).load(split[0]).into(iv_1);
                    Glide.with(BaoXiuActivity.this).load(split[1]).into(iv_2);
                }
                if (split.length == 3) {
                    Glide.with(BaoXiuActivity.this).load(split[0]).into(iv_1);
                    Glide.with(BaoXiuActivity.this).load(split[1]).into(iv_2);
                    Glide.with(BaoXiuActivity.this).load(split[2]).into(iv_3);
                }
                miaosu.setText(dataBean.getRepair_describe());
                // Repair_state values 1, 2 and 3 map to the three status texts for waiting,
                // assigned and repaired.
                if (dataBean.getRepair_state() == 1) {
                    weixiu.setText("待维修");
                } else if (dataBean.getRepair_state() == 2) {
                    weixiu.setText("已派人");
                } else if (dataBean.getRepair_state() == 3) {
                    weixiu.setText("已维修");
                }

                shijian.setText(dataBean.getAdd_time());
                // Concatenating with "" turns whatever getRepair_address returns into its string
                // form before it is set.
                dizhi.setText(""+dataBean.getRepair_address());


            }
        };
        baoxiu.setAdapter(commonAdapter);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

       // Reset so the first request below and the first load-more start from page 1.
       ye = 1;
        //获取refreshLayout对象
        mRefreshLayout = findViewById(R.id.refresh_layout);
        //设置刷新控件
        setRefreshLayout();
        token = Tools.getInstance().getToken(getApplicationContext());
        // The request code 139 passed here is the one onSuccess matches to pick this response; the
        // arguments after the token are the fixed "3", an empty string and the page number as
        // text.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(139, token,"3","", ye + "");

    }

    //刷新控件配置
    private void setRefreshLayout() {
        //是否支持下拉刷新,false是不能刷新,true是可以刷新
        mRefreshLayout.setRefreshEnable(false);
        //设置底部的布局
        mRefreshLayout.setFooterView(new FooterView(this));
        //设置刷新监听事件
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last confirmed one without changing ye; if no
                // success response follows, ye stays the same and the next load-more asks for the
                // same page again.
                int ye1 = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + ye1);
                // The presenter is bound again with a fresh TestModel before every request, the
                // same way setUp does it.
                mPresenter.bind(BaoXiuActivity.this, new TestModel());
                mPresenter.getData(139, token,"3","", ye1 + "");
            }
        });
        //创建头部布局并设置上次刷新时间
        HeaderView headerView = new HeaderView(this);
        // The stored time is read under the key "BaoXiuActivity" with a default of 0L, so a time
        // is set on the header only after some earlier value has been saved.
        Long updateTime = (Long) SharedPreferencesHelper.get(this, "BaoXiuActivity", 0L);
        if (updateTime > 0) {
            headerView.setRefreshTime(new Date(updateTime));
        }
    }

    @Override
    public void onSuccess(int mRequestCode, Object mBean) {
        super.onSuccess(mRequestCode, mBean);
        //调取接口，然后return到这里，相当于回调
        if (mRequestCode == 139) {
            AddBaoxiuList mResponse = (AddBaoxiuList) mBean;
            if (mResponse.isResult()) {
                // Rows of the page this response carries; its page number comes from
                // getCurrent_page, not from ye.
                List<AddBaoxiuList.InstructorInfoBean.DataBean> data = mResponse.getInstructorInfo().getData();
                // An empty page 1 clears whatever is shown; an empty later page keeps the rows
                // already loaded. Either way the load-more ends with no more pages.
                if(data.size() == 0){
                    MyToast.showToast("暂无数据");
                    if(mResponse.getInstructorInfo().getCurrent_page() == 1){
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                    }
                    mRefreshLayout.finishLoadMore(true,false);
                }

                if (data.size() > 0) {
                    // Page 1 means a fresh load, so earlier rows are dropped before the new ones
                    // are appended; later pages only append.
                    if(mResponse.getInstructorInfo().getCurrent_page() == 1){
                        list.clear();
                    }
                        list.addAll(data);
                        commonAdapter.notifyDataSetChanged();

                        // The link marked active carries the current page number as its label; for
                        // example, if the entry at position 2 is active with label "2", ye becomes
                        // 2 and index 2.
                        List<AddBaoxiuList.InstructorInfoBean.LinksBean> links = mResponse.getInstructorInfo().getLinks();
                        int index = 0;
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye = Integer.parseInt(links.get(i).getLabel());
                                index = i;
                            }
                        }
                        //是否加载完成，成功了就要写true  是否成功
                        if (links.get(index + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }
                    }
                }
            }
        }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bao_xiu;
    }
}
