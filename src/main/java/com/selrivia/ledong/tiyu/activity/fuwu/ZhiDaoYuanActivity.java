/*
 * Shows an instructor's profile page: their details, certificates and two paged lists of check-in
 * records, one for training and one for service. setUp wires the views and adapters, then requests
 * action 104 with the token and the optional "id" extra. onSuccess handles 104 by filling the
 * profile and certificate list, and then requests the service list (105) and the training list
 * (159). Those two replies fill their lists and page counters. The radio group chooses which list
 * is visible, and that choice (type) decides what the load-more footer fetches and which list's
 * state it shows. A year picker filters the training list, and a result from WanShanActivity
 * reloads the whole page.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.ClockList;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.IntservDetails;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.TrainPunchList;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhiDaoYuanActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerfuwu {


    private RefreshLayout mRefreshLayout;

    private LinearLayout llFanhui, ll_peixun, ll_wanshan, ll_xinxi, ll_shibai, ll_time;
    private TextView tv_zhengshu, tv_time;
    private ImageView ivToxiang;
    private TextView tvName;
    private ImageView ivSex, iv_kong;
    private TextView ivAge;
    private TextView tvXiangmu;
    private TextView tvDengji;
    private TextView tvXiangmu1;
    private TextView tvShijian, tv_wanshan, tv_canjia;
    private TextView tvDengji1;
    private TextView tvRedu;
    private TextView tvShijian2;
    private TextView tvDidian;
    private TextView tvDakajilu;
    private RelativeLayout rlDaka;
    private TextView tvDaka;
    private TextView tvXindaka;
    private TextView tv_dec;
    private RecyclerView rvFuwu;
    private String token;


    private TextView tvshenfen;
    private TextView tv_shoji;
    private TextView tvIsExamine;
    /**
     * Backing lists for the certificate, service and training adapters. The code always changes
     * them in place and then calls notifyDataSetChanged on the matching adapter, and never assigns
     * a new list.
     */
    private List<ClockList.InstructorClockBean.DataBean> fuwulist = new ArrayList<>();
    private List<TrainPunchList.ClockBean.DataBean> peixunlist = new ArrayList<>();
    private List<IntservDetails.CertificateBean> zhengshulist = new ArrayList<>();

    @Override
    public ICommonModel setModel() {
        // Supplies TestModel as the model, which is the same model type bound before every request
        // in this class.
        return new TestModel();
    }

    /**
     * commonAdapter shows service records (fuwulist), commonAdapter1 shows training records
     * (peixunlist) and commonAdapterzhengshu shows certificates (zhengshulist).
     */
    private CommonAdapter commonAdapter, commonAdapter1, commonAdapterzhengshu;
    /**
     * Holds is_instructor_ok from the last 104 reply. The tv_wanshan click reads it to decide
     * whether the details editor may open.
     */
    private int start;
    /**
     * The instructor id passed in the launching intent. When it is null or empty, the page treats
     * the profile as the viewer's own: it shows the edit controls and the certificate edit icons.
     */
    private String id;
    /**
     * Instructor id from the 104 reply, as a string. It is forwarded to WanShanActivity when
     * adding a certificate or completing details.
     */
    private String instructor_id;
    /**
     * County, township and village from the 104 reply. They are shown together in tvDidian and
     * passed unchanged to the details editor.
     */
    private String xian = "", xiang = "", cun = "";

    @Override
    public void setUp() {
        // Sets up the immersive status bar for this screen before any views are bound.
        ImmersionBar.with(this).init();
        RecyclerView rv_fuwu = findViewById(R.id.rv_fuwu);
        RecyclerView rv_peixun = findViewById(R.id.rv_peixun);
        // May be null when the activity is opened without an "id" extra. Null and "" are handled
        // the same way everywhere in this class.
        id = getIntent().getStringExtra("id");
        token = Tools.getInstance().getToken(getApplicationContext());
        Log.e("++++++++++++11", "" + id + "ppp");
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_time = findViewById(R.id.tv_time);
        ll_time = findViewById(R.id.ll_time);
        tv_zhengshu = findViewById(R.id.tv_zhengshu);
        ll_time.setOnClickListener(this);
        tv_zhengshu.setOnClickListener(this);
        iv_kong = findViewById(R.id.iv_kong);
        tv_wanshan = findViewById(R.id.tv_wanshan);
        ll_wanshan = findViewById(R.id.ll_wanshan);
        tv_canjia = findViewById(R.id.tv_canjia);
        ll_peixun = findViewById(R.id.ll_peixun);
        tv_wanshan.setOnClickListener(this);
        tv_canjia.setOnClickListener(this);
        llFanhui = findViewById(R.id.ll_fanhui);
        ivToxiang = findViewById(R.id.iv_toxiang);
        tvName = findViewById(R.id.tv_name);
        ivSex = findViewById(R.id.iv_sex);
        ivAge = findViewById(R.id.iv_age);
        tvXiangmu = findViewById(R.id.tv_xiangmu);
        tvDengji = findViewById(R.id.tv_dengji);
        tvXiangmu1 = findViewById(R.id.tv_xiangmu1);
        tvShijian = findViewById(R.id.tv_shijian);
        tvDengji1 = findViewById(R.id.tv_dengji1);
        tvRedu = findViewById(R.id.tv_redu);
        tvShijian2 = findViewById(R.id.tv_shijian2);
        tvDidian = findViewById(R.id.tv_didian);
        tvDakajilu = findViewById(R.id.tv_dakajilu);
        rlDaka = findViewById(R.id.rl_daka);
        tvDaka = findViewById(R.id.tv_daka);
        tvXindaka = findViewById(R.id.tv_xindaka);
        tvshenfen = findViewById(R.id.tvshenfen);
        tv_shoji = findViewById(R.id.tv_shoji);
        tvIsExamine = findViewById(R.id.tv_is_examine);
        rvFuwu = findViewById(R.id.rv_fuwu);
        ll_xinxi = findViewById(R.id.ll_xinxi);

        RecyclerView rv_zhengshu = findViewById(R.id.rv_zhengshu);
        // Stops the certificate list from scrolling vertically on its own. The fuwu and peixun
        // lists below use the same override.
        rv_zhengshu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        commonAdapterzhengshu = new CommonAdapter<IntservDetails.CertificateBean>(this, R.layout.zhidaoyuanzhengshu_item, zhengshulist) {

            @Override
            public void convert(ViewHolder holder, IntservDetails.CertificateBean o) {
                View conView = holder.getConvertView();
                TextView tvshenfen = conView.findViewById(R.id.tvshenfen);
                TextView tv_shoji = conView.findViewById(R.id.tv_shoji);
                TextView tv_shenhe = conView.findViewById(R.id.tv_shenhe);
                ImageView iv_xiugai = conView.findViewById(R.id.iv_xiugai);
                TextView tv_xiangmu1 = conView.findViewById(R.id.tv_xiangmu1);
                TextView tv_shijian = conView.findViewById(R.id.tv_shijian);
                TextView tv_dengji1 = conView.findViewById(R.id.tv_dengji1);
                TextView tv_dec = conView.findViewById(R.id.tv_dec);
                TextView tv_jiaoling = conView.findViewById(R.id.tv_jiaoling);
                TextView tv_leixing = conView.findViewById(R.id.tv_leixing);

                tv_xiangmu1.setText(o.getCategory_name());
                tvshenfen.setText(o.getCertificate_name());
                tv_shoji.setText(o.getCertificate_num());
                tv_shijian.setText(o.getRegistration_time());
                tv_leixing.setText(o.getLevel_name());
                tv_dengji1.setText(o.getDepartment());
                // iv_xiugai is made visible only when no id was passed, that is, on the viewer's
                // own profile. An approved certificate hides it again below.
                if (ZhiDaoYuanActivity.this.id == null || ZhiDaoYuanActivity.this.id.length() == 0) {
                    iv_xiugai.setVisibility(View.VISIBLE);
                }
                // Status "1" means approved and removes the edit icon. Status "2" or "3" is a
                // failure if either getOne() or getTwo() equals "3", and pending otherwise. For
                // example, status "2" with one "1" and two "3" shows the failure text in red.
                if (o.getStatus().equals("1")) {
                    tv_shenhe.setText("审核成功");
                    iv_xiugai.setVisibility(View.GONE);
                    tv_shenhe.setTextColor(Color.parseColor("#59E1A1"));
                } else if (o.getStatus().equals("3") || o.getStatus().equals("2")) {
                    if ((o.getOne() != null && o.getOne().equals("3")) || (o.getTwo() != null && o.getTwo().equals("3"))) {
                        tv_shenhe.setText("审核失败");
                        tv_shenhe.setTextColor(Color.parseColor("#E10000"));

                    } else {
                        tv_shenhe.setText("待审核");
                        tv_shenhe.setTextColor(Color.parseColor("#0F7DFF"));
                    }
                }

                ImageView iv_certificate_photo = conView.findViewById(R.id.iv_certificate_photo);

                Log.e("0000000000", o.getCategory_name() + o.getLevel_name() + "ll");
                Glide.with(ZhiDaoYuanActivity.this).load(o.getCertificate_photo()).into(iv_certificate_photo);
                // Opens WanShanActivity to edit this certificate with request code 10. When it
                // returns result code 20, onActivityResult reloads the whole profile.
                iv_xiugai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZhiDaoYuanActivity.this, WanShanActivity.class);
                        intent.putExtra("leixing", "指导员修改证书");
                        intent.putExtra("instructor_id", "" + o.getInstructor_id());
                        intent.putExtra("id", "" + o.getId());
                        startActivityForResult(intent, 10);
                    }
                });
            }
        };
        rv_zhengshu.setAdapter(commonAdapterzhengshu);


        findViewById(R.id.tv_xindaka).setOnClickListener(this);
        // The fuwu and peixun lists both get a layout manager that cannot scroll. More of their
        // rows arrive only through the refresh layout's load-more footer.
        rv_fuwu.setHasFixedSize(true);
        rv_fuwu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_peixun.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ll_shibai = findViewById(R.id.ll_shibai);
        tv_dec = findViewById(R.id.tv_dec);
        mPresenter.bind(this, new TestModel());
        // Initial profile request. Its success handler chains the requests for the two record
        // lists, so those lists stay empty until this request succeeds.
        mPresenter.getData(104, token, id);
        commonAdapter = new CommonAdapter<ClockList.InstructorClockBean.DataBean>(this, R.layout.zhidao_item, fuwulist) {

            @Override
            public void convert(ViewHolder holder, ClockList.InstructorClockBean.DataBean o) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                View conView = holder.getConvertView();
                ImageView tv_url = conView.findViewById(R.id.tv_url);
                TextView tv_title = conView.findViewById(R.id.tv_title);
                TextView tv_context = conView.findViewById(R.id.tv_context);
                TextView tv_time = conView.findViewById(R.id.tv_time);
                tv_title.setText(o.getAddress());
                tv_time.setText(o.getClock_time());
                if (o.getStatus().equals("1")) {
                    tv_context.setText("审核成功");
                    tv_context.setTextColor(Color.parseColor("#59E1A1"));
                } else if (o.getStatus().equals("3") || o.getStatus().equals("2")) {
                    if ((o.getOne() != null && o.getOne().equals("3")) || (o.getTwo() != null && o.getTwo().equals("3"))) {
                        tv_context.setText("审核失败");
                        tv_context.setTextColor(Color.parseColor("#E10000"));

                    } else {
                        tv_context.setText("待审核");
                        tv_context.setTextColor(Color.parseColor("#0F7DFF"));
                    }
                }

                // The picture field is a comma-separated list, and only the first entry is shown.
                // For example, "a.jpg,b.jpg" loads "a.jpg", and an empty string loads nothing.
                String pic = o.getPicture();

                if (pic.length() > 0) {
                    String[] picarr = pic.split(",");
                    Glide.with(mContext).load(picarr[0]).into(tv_url);
                }
            }
        };
        rv_fuwu.setAdapter(commonAdapter);


        // The training rows reuse the zhidao_item layout, but show the train position, the
        // creation time and the pic field instead.
        commonAdapter1 = new CommonAdapter<TrainPunchList.ClockBean.DataBean>(this, R.layout.zhidao_item, peixunlist) {

            @Override
            public void convert(ViewHolder holder, TrainPunchList.ClockBean.DataBean o) {
                View conView = holder.getConvertView();
                ImageView tv_url = conView.findViewById(R.id.tv_url);
                TextView tv_title = conView.findViewById(R.id.tv_title);
                TextView tv_context = conView.findViewById(R.id.tv_context);
                TextView tv_time = conView.findViewById(R.id.tv_time);
                tv_title.setText(o.getTrain_position());
                tv_time.setText(o.getCreate_time());
                String pic = o.getPic();
                if (o.getStatus().equals("1")) {
                    tv_context.setText("审核成功");
                    tv_context.setTextColor(Color.parseColor("#59E1A1"));
                } else if (o.getStatus().equals("3") || o.getStatus().equals("2")) {
                    if ((o.getOne() != null && o.getOne().equals("3")) || (o.getTwo() != null && o.getTwo().equals("3"))) {
                        tv_context.setText("审核失败");
                        tv_context.setTextColor(Color.parseColor("#E10000"));

                    } else {
                        tv_context.setText("待审核");
                        tv_context.setTextColor(Color.parseColor("#0F7DFF"));
                    }
                }
                if (pic.length() > 0) {
                    String[] picarr = pic.split(",");

                    Glide.with(mContext).load(picarr[0]).into(tv_url);

                }
            }
        };
        rv_peixun.setAdapter(commonAdapter1);
        View vi_butt1 = findViewById(R.id.vi_butt1);
        View vi_butt2 = findViewById(R.id.vi_butt2);
        MyRadioGroup rg_mima = findViewById(R.id.rg_mima);
        RadioButton rb_shoji = findViewById(R.id.rb_shoji);
        RadioButton rb_youxiang = findViewById(R.id.rb_youxiang);
        rg_mima.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup radioGroup, int checkedId) {
                if (checkedId == rb_shoji.getId()) {
                    ll_time.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.VISIBLE);
                    vi_butt2.setVisibility(View.INVISIBLE);
                    rv_peixun.setVisibility(View.VISIBLE);
                    rv_fuwu.setVisibility(View.GONE);
                    type = 0;
                    mRefreshLayout.finishLoadMore(true, peixunMore);
                    if (peixun == 0) {
                        iv_kong.setVisibility(View.VISIBLE);
                    } else {
                        iv_kong.setVisibility(View.GONE);

                    }

                    tvDaka.setText("已打卡" + peixun + "次");
                } else {
                    ll_time.setVisibility(View.GONE);
                    vi_butt2.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.INVISIBLE);
                    rv_peixun.setVisibility(View.GONE);
                    rv_fuwu.setVisibility(View.VISIBLE);
                    type = 1;
                    mRefreshLayout.finishLoadMore(true, zhicaiMore);
                    if (zhicai == 0) {
                        iv_kong.setVisibility(View.VISIBLE);

                    } else {
                        iv_kong.setVisibility(View.GONE);

                    }
                    tvDaka.setText("已打卡" + zhicai + "次");
                }
            }
        });
        // Assigned after the tab listener is registered. The listener reads the field only when a
        // tab is tapped, which happens after setUp has finished.
        mRefreshLayout = findViewById(R.id.refresh_layout);
        setRefreshLayout();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is used by every WanShanActivity launch here, and result code 20
        // triggers a reload. The two controls are hidden first, and the 104 reply shows them again
        // when the profile is the viewer's own or is_oneself is not 0.
        if (requestCode == 10 && resultCode == 20) {
            ll_peixun.setVisibility(View.GONE);
            tv_zhengshu.setVisibility(View.GONE);
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(104, token, id);
        }
    }

    /**
     * Disables pull-to-refresh and enables only load-more. The footer asks for the page after the
     * last one loaded for the selected tab.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false); //是否允许下拉刷新
        mRefreshLayout.setFooterView(new FooterView(this)); //设置上拉加载布局
        //上拉加载回调
        mRefreshLayout.setOnLoadMoreListener(() -> {
            // instrctorid is null until a 104 reply succeeds. Before that, the footer request ends
            // at once with the same arguments used when more pages remain, and no request is made.
            if (instrctorid != null) {
                switch (type) {
                    case 0:
                        // Requests page ye1 + 1 of the training list for the selected year. ye1
                        // only advances when a reply with rows arrives, so a failed or empty reply
                        // asks for the same page next time.
                        int i1 = ye1 + 1;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(159, token, "" + instrctorid, "0", "" + i1, train_time);
                        Log.e("22222222222", "setRefreshLayout  " + i1);
                        break;
                    case 1:
                        // Requests page ye2 + 1 of the service list. For example, after page 2 has
                        // loaded, the footer asks for "3".
                        int i = ye2 + 1;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(105, token, "" + instrctorid, "" + i);
                        Log.e("22222222222", "setRefreshLayout  " + i);
                        break;
                }
            } else {
                mRefreshLayout.finishLoadMore(true, true);
            }
        });

    }

    /**
     * type is the selected tab (0 training, 1 service). ye1 and ye2 are the last page numbers
     * loaded for the training and service lists, read from the active pagination link.
     */
    private int type = 0, ye1 = 1, ye2 = 1;
    /**
     * Whether the training list and the service list have a next page; the one footer shows the
     * selected tab's.
     */
    private boolean peixunMore = true, zhicaiMore = true;
    /**
     * instrctorid is set from a successful 104 reply and gates load-more. train_time is the year
     * sent with every training-list request, and it starts at "2022".
     */
    private String instrctorid = null, train_time = "2022";
    /**
     * Total record counts from the last training and service replies. They drive the empty-state
     * image and the count label when the tabs switch.
     */
    private int peixun = 0, zhicai = 0;

    @Override
    public void onSuccess(int action, Object o) {
        super.onSuccess(action, o);
        switch (action) {
            case 104:
                IntservDetails intservDetails = (IntservDetails) o;
                if (intservDetails.isResult()) {
                    IntservDetails.InstructorBean instructor = intservDetails.getInstructor();
                    MyGlide.getInstance().setYuanJiao(getApplicationContext(), instructor.getImage(), 4, ivToxiang);
                    tvName.setText(instructor.getName());
                    instructor_id = "" + instructor.getId();
                    List<IntservDetails.CertificateBean> data = intservDetails.getCertificate();
                    // Replaces the certificates on every profile reply. A null list leaves the
                    // certificate list empty rather than keeping old rows.
                    zhengshulist.clear();
                    if (data != null) {
                        zhengshulist.addAll(data);
                    }
                    commonAdapterzhengshu.notifyDataSetChanged();
                    // Sex 1 picks ic_nan; any other value picks ic_nv.
                    if (instructor.getSex() == 1) {
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_nan).into(ivSex);
                    } else {
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_nv).into(ivSex);
                    }
                    start = instructor.getIs_instructor_ok();
                    // When an id was passed, the contact block ll_xinxi is hidden. Otherwise the
                    // completion and add-certificate controls are shown, along with the number and
                    // phone.
                    if (id != null && id.length() > 0) {
                        ll_xinxi.setVisibility(View.GONE);
                    } else {
                        tv_wanshan.setVisibility(View.VISIBLE);
                        ll_wanshan.setVisibility(View.VISIBLE);
                        ll_peixun.setVisibility(View.VISIBLE);
                        tv_zhengshu.setVisibility(View.VISIBLE);

                        tvshenfen.setText(instructor.getNumber());
                        tv_shoji.setText(instructor.getTel());
                    }
                    // Profile status is an int. 1 shows the approved label. 2 or 3 shows failure
                    // when getOne() or getTwo() equals "3", and then reveals ll_shibai with
                    // getDec() as the reason. Otherwise 2 or 3 shows the pending label.
                    if (instructor.getStatus() == 1) {
                        tvIsExamine.setText("已审核");
                        tvIsExamine.setVisibility(View.VISIBLE);
                    } else if (instructor.getStatus() == 3 || instructor.getStatus() == 2) {
                        if ((instructor.getOne() != null && instructor.getOne().equals("3")) || (instructor.getTwo() != null && instructor.getTwo().equals("3"))) {
                            tvIsExamine.setText("不通过");
                            tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);
                            ll_shibai.setVisibility(View.VISIBLE);
                            tv_dec.setText("未通过原因：" + instructor.getDec());

                        } else {
                            tvIsExamine.setText("待审核");
                            tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);

                        }
                        tvIsExamine.setVisibility(View.VISIBLE);
                    }
                    ivAge.setText(instructor.getBirth() + "岁");
                    tvXiangmu.setText(instructor.getCategory());
                    tvXiangmu1.setText(instructor.getCategory());
                    tvDengji.setText(instructor.getGui_level());
                    tvDengji1.setText(instructor.getGui_level());
                    tvShijian.setText(instructor.getCert_time());
                    tvShijian2.setText(instructor.getGuidance_time());
                    // The check-in count label set here is replaced by the training total as soon
                    // as a 159 reply arrives.
                    tvDaka.setText("已打卡" + instructor.getClocks_num() + "次/年");
                    // tvRedu shows the check-in count times 100. For example, a count of 7
                    // displays "700".
                    tvRedu.setText("" + (instructor.getClocks_num() * 100));
                    xian = instructor.getXian();
                    xiang = instructor.getXiang();
                    cun = instructor.getCun();
                    tvDidian.setText(instructor.getXian() + instructor.getXiang() + instructor.getCun());
                    // is_oneself 0 hides the new check-in, join-training and add-certificate
                    // buttons. Any other value shows them.
                    if (instructor.getIs_oneself() == 0) {
                        tvXindaka.setVisibility(View.GONE);
                        tv_canjia.setVisibility(View.GONE);
                        tv_zhengshu.setVisibility(View.GONE);
                    } else {
                        tvXindaka.setVisibility(View.VISIBLE);
                        tv_canjia.setVisibility(View.VISIBLE);
                        tv_zhengshu.setVisibility(View.VISIBLE);
                    }
                    // Setting instrctorid enables load-more. Both lists are then requested at
                    // their current page counters (1 on first load), and the training list also
                    // gets the selected year.
                    instrctorid = "" + instructor.getId();
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(105, token, "" + instructor.getId(), "" + ye2);
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(159, token, "" + instructor.getId(), "0", "" + ye1, train_time);
                }
                break;
            case 105:
                ClockList clockList = (ClockList) o;
                if (clockList.isResult()) {
                    // An empty service page only clears the has-more flag. The list, the total
                    // zhicai and ye2 keep their previous values.
                    List<ClockList.InstructorClockBean.DataBean> data = clockList.getInstructorClock().getData();
                    if (data.size() > 0) {
                        // Page 1 replaces the list; later pages are appended. zhicai is only
                        // updated here, so an empty reply keeps the previous total.
                        if (clockList.getInstructorClock().getCurrent_page() == 1) {
                            fuwulist.clear();
                        }
                        zhicai = clockList.getInstructorClock().getTotal();
                        fuwulist.addAll(data);
                        commonAdapter.notifyDataSetChanged();
                        List<ClockList.InstructorClockBean.LinksBean> links = clockList.getInstructorClock().getLinks();
                        // ye2 becomes the numeric label of the active link. That label must parse
                        // as an int, or Integer.parseInt throws NumberFormatException.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye2 = Integer.parseInt(links.get(i).getLabel());
                            }
                        }

                        // More pages exist when the last link has a non-null URL. For example,
                        // links ending in a "next" entry whose URL is null mean this was the last
                        // page. The line also expects at least one link.
                        zhicaiMore = links.get(links.size() - 1).getUrl() != null;
                    } else {
                        zhicaiMore = false;
                    }
                    // The footer is updated only when the service tab is selected. Otherwise the
                    // flag waits for the tab listener to apply it.
                    if (type == 1) {
                        mRefreshLayout.finishLoadMore(true, zhicaiMore);
                    }
                }
                break;
            case 159:
                TrainPunchList trainPunchList = (TrainPunchList) o;
                if (trainPunchList.isResult()) {
                    List<TrainPunchList.ClockBean.DataBean> clock = trainPunchList.getClock().getData();
                    // Unlike the service reply, the total, empty image and count label are updated
                    // here even when the page has no rows. This is how a year with no records
                    // shows the empty image.
                    peixun = trainPunchList.getClock().getTotal();
                    if (peixun == 0) {
                        iv_kong.setVisibility(View.VISIBLE);
                    } else {
                        iv_kong.setVisibility(View.GONE);
                    }
                    tvDaka.setText("已打卡" + trainPunchList.getClock().getTotal() + "次");

                    // Page 1 clears the list and redraws it before the row-count check, so
                    // switching to a year with no records empties the list instead of keeping the
                    // previous year's rows.
                    if (trainPunchList.getClock().getCurrent_page() == 1) {
                        peixunlist.clear();
                        commonAdapter1.notifyDataSetChanged();
                    }

                    if (clock.size() > 0) {
                        if (trainPunchList.getClock().getCurrent_page() == 1) {
                            peixunlist.clear();
                        }
                        peixunlist.addAll(clock);
                        commonAdapter1.notifyDataSetChanged();
                        List<TrainPunchList.ClockBean.LinksBean> links = trainPunchList.getClock().getLinks();
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                // ye1 takes the active link's label, so the next footer request
                                // asks for the page after it. The label must parse as an int.
                                ye1 = Integer.parseInt(links.get(i).getLabel());
                            }
                        }
                        // The has-more flag is false when the last link's URL is null, and it is
                        // also false for an empty page.
                        peixunMore = links.get(links.size() - 1).getUrl() != null;
                    } else {
                        peixunMore = false;
                    }
                    // The footer is touched only on the training tab, mirroring the service
                    // reply's handling for type 1.
                    if (type == 0) {
                        mRefreshLayout.finishLoadMore(true, peixunMore);
                    }

                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhengshu:
                // Adds a certificate, sending the instructor id as "referee_id". It uses request
                // code 10, so a result of 20 reloads the page.
                Intent intent = new Intent(ZhiDaoYuanActivity.this, WanShanActivity.class);
                intent.putExtra("leixing", "指导员添加证书");
                intent.putExtra("referee_id", instructor_id);
                startActivityForResult(intent, 10);

                break;
            case R.id.tv_xindaka:
                Intentbean.getInstance().TiaoDaKaActivity(this);
                break;
            case R.id.tv_wanshan:
                // A start of 0 is promoted to 1, so both 0 and 1 open the details editor with the
                // stored address parts. Any other value, for example 2, shows the toast instead
                // and opens nothing.
                if (start == 0) {
                    start = 1;
                }
                if (start == 1) {
                    Intent intent2 = new Intent(ZhiDaoYuanActivity.this, WanShanActivity.class);
                    intent2.putExtra("leixing", "指导员信息完善");
                    intent2.putExtra("instructor_id", instructor_id);
                    intent2.putExtra("xian", xian);
                    intent2.putExtra("xiang", xiang);
                    intent2.putExtra("cun", cun);
                    startActivityForResult(intent2, 10);
                    return;
                } else {
                    MyToast.showToast("请前往体育服务进行线上指导员申报，通过审核后才可编辑");
                }


                break;
            case R.id.tv_canjia:
                Intentbean.getInstance().TiaoPeiXunDaKaActivity(this, "0");
                break;
            case R.id.ll_time:
                // Builds the year choices from "2022" down to "2000", 23 entries, all created
                // unselected.
                List<CeShi> listCeShi = new ArrayList<>();
                listCeShi.add(new CeShi(1, "2022", false));
                listCeShi.add(new CeShi(1, "2021", false));
                listCeShi.add(new CeShi(1, "2020", false));
                listCeShi.add(new CeShi(1, "2019", false));
                listCeShi.add(new CeShi(1, "2018", false));
                listCeShi.add(new CeShi(1, "2017", false));
                listCeShi.add(new CeShi(1, "2016", false));
                listCeShi.add(new CeShi(1, "2015", false));
                listCeShi.add(new CeShi(1, "2014", false));
                listCeShi.add(new CeShi(1, "2013", false));
                listCeShi.add(new CeShi(1, "2012", false));
                listCeShi.add(new CeShi(1, "2011", false));
                listCeShi.add(new CeShi(1, "2010", false));
                listCeShi.add(new CeShi(1, "2009", false));
                listCeShi.add(new CeShi(1, "2008", false));
                listCeShi.add(new CeShi(1, "2007", false));
                listCeShi.add(new CeShi(1, "2006", false));
                listCeShi.add(new CeShi(1, "2005", false));
                listCeShi.add(new CeShi(1, "2004", false));
                listCeShi.add(new CeShi(1, "2003", false));
                listCeShi.add(new CeShi(1, "2002", false));
                listCeShi.add(new CeShi(1, "2001", false));
                listCeShi.add(new CeShi(1, "2000", false));
                PopUpWindow.getInstance().dialogZongHeFuWu("选择时间", listCeShi, 1, this);
                // Registers this activity so the picker's choice reaches onListenerfuwus.
                PopUpWindow.getInstance().setListenerfuwu(this);
                break;
        }
    }

    @Override
    public void onListenerfuwus(int adapterPosition, int runyear, String time) {
        if (runyear == -1) {
            tv_time.setText("2022");
            train_time = "2022";

        } else {
            tv_time.setText(time);
            train_time = time;
        }
        // Resets training paging to page 1 and reloads the list. The page-1 reply then clears the
        // old rows and updates the total for the new year.
        ye1 = 1;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(159, token, "" + instrctorid, "0", "" + ye1, train_time);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout used for this screen; every view looked up in setUp belongs to it.
        return R.layout.activity_zhi_dao_yuan;
    }
}
