/*
 * Lists the courses linked to a "reffer_id" together with their punch state, one page at a time.
 * setUp wires an adapter over the shared list and a load-more footer, then requests page 1 as type
 * 153. onSuccess merges each returned page and sets the current page from the reply's active link.
 * A punch button opens JiaoLianDaKaActivity for result code 10, and a result code of 20 reloads
 * from page 1. Tapping a row opens KeChengActivity for that course.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SelectPunch;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.CornerTransform;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class KeChengDaKactivity extends BaseMvpActivity {

    private String reffer_id;
    private RefreshLayout mRefreshLayout;
    /**
     * Holds the last page number confirmed by the server. It starts at 1, is set only from the
     * active link in a reply, and is reset to 1 after a punch result. Load-more always asks for
     * this value plus one.
     */
    private int ye=1;
    /**
     * The adapter holds this same list instance, so rows are changed in place and then announced
     * with notifyDataSetChanged instead of being replaced.
     */
    private List<SelectPunch.CurriculumBean.DataBean> list;
    private CommonAdapter commonAdapter;
    private String token;
    /**
     * The empty-state image, shown whenever a successful reply carries no rows and hidden again
     * when one does.
     */
    private ImageView iv_kong;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_kong=(ImageView)findViewById(R.id.iv_kong);
        reffer_id = getIntent().getStringExtra("reffer_id");
        token = Tools.getInstance().getToken(this);
        RecyclerView rv_daka = (RecyclerView) findViewById(R.id.rv_daka);
        rv_daka.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        commonAdapter = new CommonAdapter<SelectPunch.CurriculumBean.DataBean>(KeChengDaKactivity.this, R.layout.kecheng_item, list) {
            @Override
            public void convert(ViewHolder holder, SelectPunch.CurriculumBean.DataBean bean) {
                ImageView iv_tu = (ImageView) holder.itemView.findViewById(R.id.iv_tu);
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                TextView tv_didian = (TextView) holder.itemView.findViewById(R.id.tv_didian);
                TextView tv_daka = (TextView) holder.itemView.findViewById(R.id.tv_daka);
                TextView tv_yidaka = (TextView) holder.itemView.findViewById(R.id.tv_yidaka);
                // Both labels are hidden first because row views are recycled. Without this, a row
                // reused from another course would keep the old label. This also means a course
                // with punch_u "0" and punch_n "1", which matches no branch below, shows neither
                // label.
                tv_daka.setVisibility(View.GONE);
                tv_yidaka.setVisibility(View.GONE);

                CornerTransform transformation = new CornerTransform(mContext, CornerTransform.dip2px(mContext,6f));
                transformation.setExceptCorner(false, true,false, true);
                String curriculum_pic = bean.getCurriculum_pic();
                // Only the first URL of the comma-separated list is loaded. An empty string clears
                // the image.
                if (curriculum_pic.length()>0){
                    String[] split = curriculum_pic.split(",");
                    Glide.with(mContext).load(split[0]).transform(transformation).into(iv_tu);
                }else {
                    iv_tu.setImageDrawable(null);
                }

                tv_title.setText(bean.getCurriculum_name());
                tv_time.setText("课程时间：" + bean.getCreate_time());
                tv_didian.setText("课程地点：" + bean.getCurriculum_address());


                // punch_u and punch_n together pick the row's state: "0"/"0" shows the first punch
                // label, "1"/"0" shows the second one, and "1"/"1" shows the done marker instead
                // of a button.
                if (bean.getPunch_u().equals("0") && bean.getPunch_n().equals("0")) {
                    tv_daka.setText("上课打卡");
                    tv_daka.setVisibility(View.VISIBLE);
                } else if (bean.getPunch_u().equals("1") && bean.getPunch_n().equals("0")){
                    tv_daka.setText("下课打卡");
                    tv_daka.setVisibility(View.VISIBLE);
                } else if (bean.getPunch_u().equals("1") && bean.getPunch_n().equals("1")){
                    tv_yidaka.setVisibility(View.VISIBLE);
                }


                // The listener is set again on every bind so that it always refers to the current
                // bean. The text the button shows at click time decides the punch extra: the first
                // label sends "1", the second sends "2", and any other text sends no punch extra.
                holder.itemView.findViewById(R.id.tv_daka).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(KeChengDaKactivity.this, JiaoLianDaKaActivity.class);
                        intent.putExtra("curriculum_id", "" + bean.getId());
                        if (tv_daka.getText().toString().equals("上课打卡")){
                            intent.putExtra("punch","1");
                        }else if (tv_daka.getText().toString().equals("下课打卡")){
                            intent.putExtra("punch","2");
                        }
                        // Request code 10 is the value onActivityResult checks before reloading
                        // the list.
                        startActivityForResult(intent,10);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(KeChengDaKactivity.this, KeChengActivity.class);
                        intent.putExtra("curriculum_id", "" + bean.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        rv_daka.setAdapter(commonAdapter);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        setRefreshLayout();
        mPresenter.bind(this,new TestModel());
        // The first request always sends page "1", because ye still holds its initial value here.
        mPresenter.getData(153,token,reffer_id,""+ye);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 10 with result code 20 reloads the list, so any other result
        // leaves it as it is. The list is cleared and redrawn first so that old punch states
        // disappear before page 1 comes back.
        if (10 == requestCode && 20 == resultCode){
            ye=1;
            list.clear();
            commonAdapter.notifyDataSetChanged();
            mPresenter.bind(this,new TestModel());
            mPresenter.getData(153,token,reffer_id,""+ye);
        }
    }


    private void setRefreshLayout() {
        // Pull-to-refresh is turned off, so the only way to fetch more rows is the load-more
        // footer.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye itself is not advanced here, only in onSuccess from the server's active link.
                // A request that never succeeds therefore leaves ye as it was, and the next scroll
                // asks for the same page again. For example, with ye=2 this sends "3", and a reply
                // whose active label is "3" then sets ye to 3.
                int page = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + page);
                mPresenter.bind(KeChengDaKactivity.this, new TestModel());
                mPresenter.getData(153, token, reffer_id, "" + page);
            }
        });
    }

    @Override
    public void onSuccess(int type, Object result) {
        super.onSuccess(type, result);
        if (type == 153) {
            SelectPunch selectPunch = (SelectPunch) result;
            if (selectPunch.isResult()) {
                List<SelectPunch.CurriculumBean.DataBean> dataBeans = selectPunch.getCurriculum().getData();
                // An empty reply clears every row shown so far and stops further loading,
                // whichever page was asked for.
                if (dataBeans.size()==0){
                    MyToast.showToast("暂无数据");
                    iv_kong.setVisibility(View.VISIBLE);
                    list.clear();
                    commonAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore(true, false);
                }else {
                    iv_kong.setVisibility(View.GONE);
                }
                if (dataBeans.size()>0){
                    // A reply for page 1 replaces the list, and any later page is appended to it.
                    if (selectPunch.getCurriculum().getCurrent_page()==1){
                        list.clear();
                    }
                    list.addAll(dataBeans);
                    commonAdapter.notifyDataSetChanged();
                    List<SelectPunch.CurriculumBean.LinksBean> links = selectPunch.getCurriculum().getLinks();
                    int index=0;
                    // If several links are marked active, the last one wins, and its label is
                    // parsed as the page number. For links [prev, "1", "2"(active), "3", next],
                    // index becomes 2 and ye becomes 2.
                    for (int i=0;i<links.size();i++){
                        if (links.get(i).isActive()){
                            ye=Integer.parseInt(links.get(i).getLabel());
                            index=i;
                        }
                    }
                    // The link right after the active one tells whether another page exists: a
                    // non-null URL keeps load-more on by passing true as the second argument, and
                    // a null URL passes false to stop it.
                    if (links.get(index+1).getUrl()!=null){
                        mRefreshLayout.finishLoadMore(true, true);
                    }else {
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                }

            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_cheng_da_kactivity;
    }
}
