/*
 * Shows the detail page of one site, built from the "r_id", "id" and "post" extras it was started
 * with. setUp wires the views and then sends two presenter requests: code 140 with id for the
 * site's details and code 141 with r_id for its equipment list. onSuccess branches on the code.
 * Code 140 fills the banner and text fields, and code 141 refills the list that the RecyclerView
 * adapter shares. A radio group switches between the introduction panel and the list panel. The
 * repair button opens DakaActivity for the same r_id.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.ApparatusLists;
import com.selrivia.ledong.tiyu.bean.Apparatusdetail;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhanDianXiangQingActivity extends BaseMvpActivity {
    private Banner ba_zhandian;
    private TextView tv_title;
    private TextView tv_riqi;
    private CommonAdapter commonAdapter;
    /**
     * This list is owned by commonAdapter once setUp builds it. onSuccess for code 141 changes it
     * in place, so replacing the reference would cut the adapter off from new data.
     */
    private List<ApparatusLists.InstructorInfoBean> list;
    private LinearLayout ll_jianshao;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private TextView tvDanwei;
    private TextView tvQicai;
    private TextView tvMianji;
    private TextView tvJianshu;
    private TextView tvShijian;

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        // r_id is used twice: the repair click captures it, and request 141 sends it.
        final String r_id = intent.getStringExtra("r_id");
        final String id = intent.getStringExtra("id");

        // post is used without a null check at the radio setup below, so callers are expected to
        // always pass it.
        final String post = intent.getStringExtra("post");
        ba_zhandian = findViewById(R.id.ba_zhandian);
        tv_title = findViewById(R.id.tv_title);
        tv_riqi = findViewById(R.id.tv_riqi);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv1 = findViewById(R.id.iv_1);
        iv2 = findViewById(R.id.iv_2);
        iv3 = findViewById(R.id.iv_3);
        tvDanwei = findViewById(R.id.tv_danwei);
        tvQicai = findViewById(R.id.tv_qicai);
        tvMianji = findViewById(R.id.tv_mianji);
        tvJianshu = findViewById(R.id.tv_jianshu);
        tvShijian = findViewById(R.id.tv_shijian);
        // tvBaosun is declared further down the class. It still has to be looked up here, before
        // its listener is attached.
        tvBaosun = findViewById(R.id.tv_baosun);
        ll_jianshao = findViewById(R.id.ll_jianshao);

        // The repair screen receives the same fixed label as both "id" and "post", plus the region
        // as "region_id".
        tvBaosun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ZhanDianXiangQingActivity.this, DakaActivity.class);
                intent1.putExtra("id", "器械报修");
                intent1.putExtra("post","器械报修");
                intent1.putExtra("region_id", r_id);
                startActivity(intent1);
            }
        });

        final RelativeLayout ll_shiyong = findViewById(R.id.ll_shiyong);
        final View v_jiaotong = findViewById(R.id.v_jiaotong);
        final View v_jingdian = findViewById(R.id.v_jingdian);
        final MyRadioGroup group = findViewById(R.id.rg_group);
        final RadioButton rb_xinxi1 = findViewById(R.id.rb_xinxi1);
        final RadioButton rb_xinxi2 = findViewById(R.id.rb_xinxi2);
        // The first button shows ll_jianshao and hides ll_shiyong, and the second does the
        // reverse. The selected button gets text size 13 and the other 12, and the two indicator
        // views swap between VISIBLE and INVISIBLE.
        group.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xinxi1:
                        rb_xinxi1.setTextSize(13);
                        rb_xinxi2.setTextSize(12);
                        ll_shiyong.setVisibility(View.GONE);
                        ll_jianshao.setVisibility(View.VISIBLE);
                        v_jingdian.setVisibility(View.INVISIBLE);
                        v_jiaotong.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_xinxi2:
                        rb_xinxi1.setTextSize(12);
                        rb_xinxi2.setTextSize(13);
                        ll_shiyong.setVisibility(View.VISIBLE);
                        ll_jianshao.setVisibility(View.GONE);
                        v_jingdian.setVisibility(View.VISIBLE);
                        v_jiaotong.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
        // The listener is attached before this call, so a reported change to rb_xinxi2 also
        // switches the panels. Any value other than "1" keeps the group's state from the layout.
        if (post.equals("1")){
            rb_xinxi2.setChecked(true);
        }

        RecyclerView rv_yhj = findViewById(R.id.rv_yhj);
        list = new ArrayList<>();
        // Each row shows the item's picture, its name and a status text chosen from the code. "1",
        // "2" and "3" map to three fixed texts. Any other code leaves tv_time unchanged.
        commonAdapter = new CommonAdapter<ApparatusLists.InstructorInfoBean>(this, R.layout.zhandianxq_item, list) {
            @Override
            public void convert(ViewHolder holder, final ApparatusLists.InstructorInfoBean bean) {
                View view = holder.getConvertView();
                ImageView tv_url = view.findViewById(R.id.tv_url);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_time = view.findViewById(R.id.tv_time);
                View tv_shiyong = view.findViewById(R.id.tv_shiyong);
                tv_shiyong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(ZhanDianXiangQingActivity.this,ShiYongActivity.class);
                        // The whole bean goes through the Intent, so ShiYongActivity works on this
                        // row's item.
                        intent1.putExtra("bean",bean);
                        startActivity(intent1);
                    }
                });
                // Concatenating with "" turns a null picture into the string "null" before it
                // reaches Glide.
                Glide.with(ZhanDianXiangQingActivity.this).load(bean.getPicture() + "").into(tv_url);
                tv_title.setText(bean.getName());
                if (bean.getZhuangkuang().equals("1")){
                    tv_time.setText("器材状况：完好");
                }else if (bean.getZhuangkuang().equals("2")){
                    tv_time.setText("器材状况：有轻微破损,");
                }else if (bean.getZhuangkuang().equals("3")){
                    tv_time.setText("器材状况：已损坏,");
                }
            }
        };
        rv_yhj.setAdapter(commonAdapter);
        // Vertical scrolling is switched off for this list, so it does not handle vertical scroll
        // gestures itself.
        rv_yhj.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        String token = Tools.getInstance().getToken(getApplicationContext());
        // The model is bound again before each request. The codes 140 and 141 are what onSuccess
        // uses to tell the two responses apart.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(140, token, id);
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(141,token,r_id);
    }

    private TextView tvBaosun;

    @Override
    public void onSuccess(int i, Object status) {
        // The base handling runs first, then the code-specific branches below.
        super.onSuccess(i, status);
        if (i == 140) {
            Apparatusdetail apparatusdetail = (Apparatusdetail) status;
            if (apparatusdetail.isResult()) {
                Apparatusdetail.InstructorInfoBean info = apparatusdetail.getInstructorInfo();
                // This local list shadows the adapter's field. It holds the single photo the
                // banner shows.
                List<String> list = new ArrayList<>();
                list.add(info.getPhoto());
                ShowBanner.getInstance().ShowZhanDian(ba_zhandian, list);
                tv_title.setText(info.getAddress());
                tv_riqi.setText(info.getOpen_time());
                tvDanwei.setText(info.getMaintain());
                tvQicai.setText(info.getName());
                tvMianji.setText(info.getArea());
                // Appending "" hands setText text. If getNum or getCompleted_time returns an int,
                // setText(int) would treat it as a string resource id instead.
                tvJianshu.setText(info.getNum()+"");
             tvShijian.setText(info.getCompleted_time()+"");
            }
        }else if (i == 141){
            ApparatusLists apparatusdetail = (ApparatusLists) status;
            if (apparatusdetail.isResult()) {
                List<ApparatusLists.InstructorInfoBean> instructorInfoBeans = apparatusdetail.getInstructorInfo();
                // Clearing and refilling the same instance, then notifying, keeps the adapter's
                // reference valid. When the result flag is false, the previous rows stay.
                list.clear();
                list.addAll(instructorInfoBeans);
                commonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhan_dian_xiang_qing;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }
}
