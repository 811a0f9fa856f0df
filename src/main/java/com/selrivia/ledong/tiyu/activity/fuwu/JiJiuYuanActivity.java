/*
 * Shows one profile fetched by the "id" intent extra, with two paged lists of clock records below
 * it. setUp and onResume each bind the presenter and send request 196. A successful 196 response
 * fills the header views, stores the returned id, resets paging and asks for page 1 of both
 * request 199 and request 200. Results for 199 and 200 append rows to peixunlist or fuwulist and
 * refresh the matching adapter. Load-more asks for the next page of whichever list the radio group
 * selected through type, and the year picker reloads only list 199 with train_time as its filter.
 * Every getData call is preceded by a fresh presenter bind with a new TestModel.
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
import com.selrivia.ledong.tiyu.bean.Aiddetails;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.PunchList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.VoluntaryClockList;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.frame.ShadowLayout;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class JiJiuYuanActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerfuwu {
    private ImageView ivSex, ivToxiang, iv_zhengshu, iv_kong;
    private TextView tvName, ivAge, tv_jijiyuan, tvXiangmu, tvDengji, tvXiangmu1, tvShijian, tvDengji1, tvRedu,
            tvShijian2, tvDidian, tvDakajilu, tvDaka, tvXindaka, tvshenfen, tv_shoji, tv_wanshan, tv_canjia,
            tvIsExamine, tv_dec, tv_time;
    private RelativeLayout rlDaka;
    private LinearLayout llFanhui, ll_xinxi, ll_shibai, ll_peixun, ll_time;
    private RecyclerView rvFuwu;
    private String token;
    private String id;
    /**
     * Rows of request 200 shown by commonAdapter; a page-1 response clears it before appending,
     * and so does each successful 196 response.
     */
    private List<VoluntaryClockList.DataBean.ListBean> fuwulist = new ArrayList<>();
    /**
     * Rows of request 199 shown by commonAdapter1; cleared on page 1, on each 196 success and on a
     * 199 failure.
     */
    private List<PunchList.DataBean.ListBean> peixunlist = new ArrayList<>();
    private CommonAdapter commonAdapter, commonAdapter1;
    private ShadowLayout sl_1;
    private RefreshLayout mRefreshLayout;
    private String xian = "", xiang = "", cun = "";
    /**
     * Selected tab: 0 while rb_shoji is checked (list 199), 1 for the other button (list 200);
     * onLoadMore switches on it to pick the request.
     */
    private int type = 0;
    /**
     * Last page number loaded for list 199 (ye1) and list 200 (ye2), taken from the response's
     * current_page; load-more asks for this value plus one.
     */
    private int ye1 = 1, ye2 = 1;
    /**
     * Stays null until a 196 response succeeds; while null, load-more only closes the footer and
     * sends nothing.
     */
    private String instrctorid = null;
    /**
     * Counts taken from total.getLimit() of the 199 and 200 responses; tvDaka and the empty image
     * are recomputed from them whenever the tab changes.
     */
    private int peixun = 0;
    private int zhicai = 0;
    /**
     * Year filter sent with every 199 request; it is reset to "2022" by each 196 success and when
     * the picker returns position -1.
     */
    private String train_time = "2022";
    /**
     * Set to the same value as instrctorid by a 196 success; it is passed to TiaoWanShanActivity
     * and guards the reload in onListenerfuwus.
     */
    private String instructor_id;
    /**
     * Holds data.getAid_type() after the first detail load and is passed to TiaoWanShanActivity;
     * until then it is 3.
     */
    private int type1 = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ji_jiu_yuan;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * Views must be looked up here before any response arrives, because onSuccess and onFailed
     * write straight into these fields.
     */
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        RecyclerView rv_fuwu = findViewById(R.id.rv_fuwu);
        RecyclerView rv_peixun = findViewById(R.id.rv_peixun);
        sl_1 = findViewById(R.id.sl_1);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        //token
        token = Tools.getInstance().getToken(getApplicationContext());
        Log.e("++++++++++++11", id + "ppp");
        //返回
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_time = findViewById(R.id.tv_time);
        ll_time = findViewById(R.id.ll_time);
        ll_time.setOnClickListener(this);
        iv_zhengshu = findViewById(R.id.iv_zhengshu);
        iv_kong = findViewById(R.id.iv_kong);
        tv_wanshan = findViewById(R.id.tv_wanshan);
        tv_canjia = findViewById(R.id.tv_canjia);
        ll_peixun = findViewById(R.id.ll_peixun);
        tv_wanshan.setOnClickListener(this);
        tv_canjia.setOnClickListener(this);
        llFanhui = findViewById(R.id.ll_fanhui);
        ivToxiang = findViewById(R.id.iv_toxiang);
        tvName = findViewById(R.id.tv_name);
        ivSex = findViewById(R.id.iv_sex);
        ivAge = findViewById(R.id.iv_age);
        tv_jijiyuan = findViewById(R.id.tv_jijiyuan);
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

        findViewById(R.id.tv_xindaka).setOnClickListener(this);
        rv_fuwu.setHasFixedSize(true);
        // Both lists report that they cannot scroll vertically, so the list itself never scrolls;
        // further pages come only through the load-more callback set in setRefreshLayout.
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
        // The first detail request goes out here, before the adapters exist; onResume repeats the
        // same request with the same id.
        mPresenter.bind(this, new TestModel());
        // 196: aid details
        mPresenter.getData(196, token, id + "");
        // Binds a request-200 row: the address as title, the create date as time, a status text
        // chosen from end_status and the one/two fields, and the first photo.
        commonAdapter = new CommonAdapter<VoluntaryClockList.DataBean.ListBean>(JiJiuYuanActivity.this, R.layout.zhidao_item, fuwulist) {

            @Override
            public void convert(ViewHolder holder, VoluntaryClockList.DataBean.ListBean s) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                View convertView = holder.getConvertView();
                ImageView tv_url = convertView.findViewById(R.id.tv_url);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                TextView tv_context = convertView.findViewById(R.id.tv_context);
                TextView tv_time = convertView.findViewById(R.id.tv_time);

                tv_title.setText(s.getAddress());
                tv_time.setText(s.getCreate_date());
                // end_status 1 gives the green success text. For 2 or 3, either one or two equal
                // to 3 gives the failure text, else the pending text; for example end_status 2,
                // one 1, two 3 shows failure. Any other value leaves tv_context as it was.
                if (s.getEnd_status() == 1) {
                    tv_context.setText("审核成功");
                    tv_context.setTextColor(Color.parseColor("#59E1A1"));
                } else if (s.getEnd_status() == 3 || s.getEnd_status() == 2) {
                    if (s.getOne() == 3 || s.getTwo() == 3) {
                        tv_context.setText("审核失败");
                        tv_context.setTextColor(Color.parseColor("#E10000"));
                    } else {
                        tv_context.setText("待审核");
                        tv_context.setTextColor(Color.parseColor("#0F7DFF"));
                    }

                }

                // Photos come as one comma-separated string, and only the first URL is loaded. For
                // example, "a.jpg,b.jpg" shows a.jpg. An empty string clears the reused image
                // view.
                String live_photos = s.getLive_photos();
                if (live_photos.length() > 0) {
                    String[] urls = live_photos.split(",");
                    com.bumptech.glide.Glide.with(mContext).load(urls[0]).into(tv_url);
                } else {
                    tv_url.setImageDrawable(null);
                }


            }
        };
        rv_fuwu.setAdapter(commonAdapter);
        // Binds a request-199 row into the same item layout, taking title, time and picture from
        // the training position, create_time and pic fields.
        commonAdapter1 = new CommonAdapter<PunchList.DataBean.ListBean>(JiJiuYuanActivity.this, R.layout.zhidao_item, peixunlist) {

            @Override
            public void convert(ViewHolder holder, PunchList.DataBean.ListBean s) {
                View convertView = holder.getConvertView();
                ImageView tv_url = convertView.findViewById(R.id.tv_url);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                TextView tv_context = convertView.findViewById(R.id.tv_context);
                TextView tv_time = convertView.findViewById(R.id.tv_time);
                tv_title.setText(s.getTrain_position());
                tv_time.setText(s.getCreate_time());
                String pic = s.getPic();
                // Status, one and two are strings here, so they are compared with equals; one and
                // two are null-checked first, status is not. For example status "3", one null, two
                // "3" shows the failure text.
                if (s.getStatus().equals("1")) {
                    tv_context.setText("审核成功");
                    tv_context.setTextColor(Color.parseColor("#59E1A1"));
                } else if (s.getStatus().equals("3") || s.getStatus().equals("2")) {
                    if ((s.getOne() != null && s.getOne().equals("3")) || (s.getTwo() != null && s.getTwo().equals("3"))) {
                        tv_context.setText("审核失败");
                        tv_context.setTextColor(Color.parseColor("#E10000"));
                    } else {
                        tv_context.setText("待审核");
                        tv_context.setTextColor(Color.parseColor("#0F7DFF"));
                    }

                }

                // Same first-URL rule as the other adapter: "x.jpg,y.jpg" loads x.jpg, and an
                // empty pic clears the image.
                if (pic.length() > 0) {
                    String[] urls = pic.split(",");
                    com.bumptech.glide.Glide.with(mContext).load(urls[0]).into(tv_url);
                } else {
                    tv_url.setImageDrawable(null);
                }


            }
        };
        rv_peixun.setAdapter(commonAdapter1);
        View vi_butt1 = findViewById(R.id.vi_butt1);
        View vi_butt2 = findViewById(R.id.vi_butt2);

        MyRadioGroup radioGroup = findViewById(R.id.rg_mima);
        RadioButton radioButton = findViewById(R.id.rb_shoji);
        RadioButton radioButton2 = findViewById(R.id.rb_youxiang);
        // Switching tabs swaps which list, underline view and year row are visible, sets type, and
        // redraws the counter and empty image from the stored count; for example a stored zhicai
        // of 0 shows iv_kong on the second tab.
        radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                if (checkedId == radioButton.getId()) {
                    ll_time.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.VISIBLE);
                    vi_butt2.setVisibility(View.INVISIBLE);
                    rv_peixun.setVisibility(View.VISIBLE);
                    rv_fuwu.setVisibility(View.GONE);
                    type = 0;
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
                    if (zhicai == 0) {
                        iv_kong.setVisibility(View.VISIBLE);
                    } else {
                        iv_kong.setVisibility(View.GONE);
                    }
                    tvDaka.setText("已打卡" + zhicai + "次");

                }
            }
        });

        // Must be assigned before setRefreshLayout runs, since that method configures this field
        // directly.
        mRefreshLayout = findViewById(R.id.refresh_layout);
        setRefreshLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Hides ll_peixun on each return, then reloads the profile; ll_peixun reappears only through
     * the 196 branch with an empty id. The reload also restarts both lists at page 1 via the 196
     * success.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ll_peixun.setVisibility(View.GONE);
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(196, token, id);
    }

    /**
     * Pull-to-refresh is disabled, so this layout only offers load-more at the bottom.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(JiJiuYuanActivity.this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counters are not advanced here; they follow the current_page of the
                // response. For example with type 0 and ye1 at 2, page 3 of list 199 is requested
                // for the current train_time, while type 1 asks list 200 for ye2 + 1 with no year.
                if (instrctorid != null) {
                    switch (type) {
                        case 0:
                            int yei = ye1 + 1;
                            mPresenter.bind(JiJiuYuanActivity.this, new TestModel());
                            // 199: punch list
                            mPresenter.getData(199, token, instrctorid + "", yei + "", train_time);
                            Log.e("22222222222", "setRefreshLayout  " + yei);
                            break;
                        case 1:
                            int ye = ye2 + 1;
                            mPresenter.bind(JiJiuYuanActivity.this, new TestModel());
                            // 200: voluntary clock list
                            mPresenter.getData(200, token, instrctorid + "", ye + "");
                            Log.e("22222222222", "setRefreshLayout  " + ye);
                            break;
                    }

                } else {
                    mRefreshLayout.finishLoadMore(true, true);
                }
            }
        });

    }


    /**
     * 联网失败
     *
     * @param requestCode 标识码
     * @param e           异常
     */
    @Override
    public void onFailed(int requestCode, Throwable e) {
        // A 196 failure only shows tv_wanshan, and a 200 failure changes no state. A 199 failure
        // zeroes the count, empties the list and shows the empty image whichever tab is showing.
        // The footer is closed for every code.
        super.onFailed(requestCode, e);
        if (requestCode == 196) {

            tv_wanshan.setVisibility(View.VISIBLE);

        } else if (requestCode == 199) {
            peixun = 0;
            tvDaka.setText("已打卡" + peixun + "次");
            peixunlist.clear();
            commonAdapter1.notifyDataSetChanged();
            iv_kong.setVisibility(View.VISIBLE);
        }

        mRefreshLayout.finishLoadMore(true, true);

    }

    /**
     * 联网成功
     *
     * @param requestCode 标识符
     * @param result      返回的数据
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        // Each branch casts result to the bean for its request code, so a result of another type
        // for that code would throw ClassCastException.
        super.onSuccess(requestCode, result);
        if (requestCode == 196) {
            Aiddetails aiddetails = (Aiddetails) result;
            if (aiddetails.isResult()) {
                Aiddetails.DataBean data = aiddetails.getData();
                MyGlide.getInstance().setYuanJiao(getApplicationContext(),
                        data.getHead_img(), 4, ivToxiang);
                tvName.setText(data.getName());
                instructor_id = data.getId() + "";
                // Sex 1 loads ic_nan; any other value, including 0, loads ic_nv.
                if (data.getSex() == 1) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.ic_nan)
                            .into(ivSex);
                } else {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.ic_nv)
                            .into(ivSex);
                }
                // A null name shows only tv_wanshan and hides sl_1. Otherwise sl_1 and the status
                // tag show; a non-empty id extra hides ll_xinxi, while an empty one fills the id
                // number and phone and shows tv_wanshan and ll_peixun. id must be non-null here,
                // or length() throws.
                if (data.getName() == null) {
                    tv_wanshan.setVisibility(View.VISIBLE);
                    sl_1.setVisibility(View.GONE);
                } else {
                    tvIsExamine.setVisibility(View.VISIBLE);
                    sl_1.setVisibility(View.VISIBLE);
                    if (id.length() > 0) {
                        ll_xinxi.setVisibility(View.GONE);
                    } else {
                        tv_wanshan.setVisibility(View.VISIBLE);
                        ll_peixun.setVisibility(View.VISIBLE);
                        tvshenfen.setText(data.getId_number());
                        tv_shoji.setText(data.getPhone() + "");

                    }
                }

                // Aid type 1 selects the first label; every other value selects the second one.
                type1 = data.getAid_type();
                if (data.getAid_type() == 1) {
                    tv_jijiyuan.setText("急救员热度：");
                } else {
                    tv_jijiyuan.setText("讲师热度：");
                }


                // The certificate image is shown only for a non-null, non-empty path; this code
                // never hides it again.
                if (data.getCertificate_img() != null && data.getCertificate_img().length() > 0) {
                    iv_zhengshu.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(data.getCertificate_img()).into(iv_zhengshu);
                }
                // Status 1, 2 and 3 each set their own tag text; 2 and 3 also switch the
                // background, and 3 additionally shows ll_shibai with the proposal as the reason.
                // Other values leave the tag unchanged.
                if (data.getEnd_status() == 1) {
                    tvIsExamine.setText("已审核");
                } else if (data.getEnd_status() == 2) {
                    tvIsExamine.setText("待审核");
                    tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);
                } else if (data.getEnd_status() == 3) {
                    tvIsExamine.setText("不通过");
                    tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);
                    ll_shibai.setVisibility(View.VISIBLE);
                    tv_dec.setText("未通过原因：" + data.getProposal());
                }
                ivAge.setText(data.getAge() + "岁");
                tvDengji.setText(data.getAid_level());
                tvDengji1.setText(data.getAid_level());

                // The score shown is clock_num times 100; for example 7 becomes "700".
                tvRedu.setText(data.getClock_num() * 100 + "");
                // County, rural and village names are joined with no separator between them.
                tvDidian.setText(data.getCounty_name() + data.getRural_name() + data.getVillage_name());
                // Paging state is reset, the year filter returns to "2022" and both lists are
                // cleared before page 1 of each is requested. As a result, a reload from onResume
                // never appends to rows from the previous visit.
                instrctorid = data.getId() + "";
                ye1 = 1;
                ye2 = 1;
                train_time = "2022";
                peixunlist.clear();
                fuwulist.clear();
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(199, token, data.getId() + "", ye1 + "", train_time);
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(200, token, data.getId() + "", ye2 + "");
            }
        } else if (requestCode == 200) {
            // A failed result or an empty page only closes the footer, leaving fuwulist and zhicai
            // unchanged; unlike list 199, the count is updated only when rows arrive.
            VoluntaryClockList voluntaryClockList = (VoluntaryClockList) result;
            if (voluntaryClockList.isResult()) {//成功

                List<VoluntaryClockList.DataBean.ListBean> list = voluntaryClockList.getData().getList();
                if (list.size() > 0) {
                    VoluntaryClockList.DataBean.TotalBean total = voluntaryClockList.getData().getTotal();
                    // A page "1" response replaces the rows instead of appending, so a repeated
                    // first page does not duplicate them.
                    if (total.getCurrent_page().equals("1")) {
                        fuwulist.clear();
                    }
                    // tvDaka and iv_kong are not touched here; they pick up zhicai the next time
                    // the second tab is selected.
                    zhicai = total.getLimit();
                    fuwulist.addAll(list);
                    commonAdapter.notifyDataSetChanged();
                    // current_page is a string parsed as an int; "2" sets ye2 to 2, so the next
                    // load-more asks for page 3, and a non-numeric value throws
                    // NumberFormatException.
                    ye2 = Integer.parseInt(total.getCurrent_page());
                    if (ye2 > total.getMax_page()) {
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, true);
                    }
                } else {
                    mRefreshLayout.finishLoadMore(true, true);
                }
            } else {
                mRefreshLayout.finishLoadMore(true, true);
            }
        } else if (requestCode == 199) {
            PunchList punchList = (PunchList) result;
            if (punchList.isResult()) {
                Log.e("mmmmmmmmmm", "ApiConfig.punchList");
                List<PunchList.DataBean.ListBean> list = punchList.getData().getList();
                PunchList.DataBean.TotalBean total = punchList.getData().getTotal();
                // The count, its text and the empty image are updated before the size check, so
                // they also follow a result with no rows. The text and image are set here only
                // while the punch tab is showing.
                peixun = total.getLimit();
                if (type == 0) {
                    tvDaka.setText("已打卡" + peixun + "次");
                    if (peixun == 0) {
                        iv_kong.setVisibility(View.VISIBLE);
                    } else {
                        iv_kong.setVisibility(View.GONE);
                    }
                }
                if (list.size() > 0) {
                    // As with list 200, a page "1" response replaces the rows; this also happens
                    // after a year change, since that resets ye1 and requests page 1.
                    if (total.getCurrent_page().equals("1")) {
                        peixunlist.clear();
                    }
                    peixunlist.addAll(list);
                    Log.e("mmmmmmmmmm", "data" + list.size() + "");
                    Log.e("mmmmmmmmmm", "peixunlist" + peixunlist.size() + "");
                    commonAdapter1.notifyDataSetChanged();
                    // ye1 follows the page the server reports; for example "4" makes the next
                    // load-more ask for page 5.
                    ye1 = Integer.parseInt(total.getCurrent_page());
                    if (ye1 > total.getMax_page()) {
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, true);
                    }

                } else {
                    mRefreshLayout.finishLoadMore(true, true);
                }
            } else {
                mRefreshLayout.finishLoadMore(true, true);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                // The picker offers 23 entries, "2022" down to "2000", all built with 1 and false;
                // the chosen entry comes back through onListenerfuwus, which is set as the
                // listener both in the dialog call and by setListenerfuwu.
                List<CeShi> list = new ArrayList<>();
                list.add(new CeShi(1, "2022", false));
                list.add(new CeShi(1, "2021", false));
                list.add(new CeShi(1, "2020", false));
                list.add(new CeShi(1, "2019", false));
                list.add(new CeShi(1, "2018", false));
                list.add(new CeShi(1, "2017", false));
                list.add(new CeShi(1, "2016", false));
                list.add(new CeShi(1, "2015", false));
                list.add(new CeShi(1, "2014", false));
                list.add(new CeShi(1, "2013", false));
                list.add(new CeShi(1, "2012", false));
                list.add(new CeShi(1, "2011", false));
                list.add(new CeShi(1, "2010", false));
                list.add(new CeShi(1, "2009", false));
                list.add(new CeShi(1, "2008", false));
                list.add(new CeShi(1, "2007", false));
                list.add(new CeShi(1, "2006", false));
                list.add(new CeShi(1, "2005", false));
                list.add(new CeShi(1, "2004", false));
                list.add(new CeShi(1, "2003", false));
                list.add(new CeShi(1, "2002", false));
                list.add(new CeShi(1, "2001", false));
                list.add(new CeShi(1, "2000", false));

                PopUpWindow.getInstance().dialogZongHeFuWu("选择时间", list, 1, this);
                PopUpWindow.getInstance().setListenerfuwu(this);

                break;
            case R.id.tv_canjia:
                Intentbean.getInstance().TiaoJiJiuPeiXunActivity(JiJiuYuanActivity.this);
                break;
            // Before the first detail response, instructor_id is null and type1 is 3, and these
            // values are passed as they are.
            case R.id.tv_wanshan:
                Intentbean.getInstance().TiaoWanShanActivity(JiJiuYuanActivity.this, instructor_id, type1);
                break;
            case R.id.tv_xindaka:
                Intentbean.getInstance().TiaoJiJiuDaKaActivity(JiJiuYuanActivity.this);
                break;
        }
    }

    @Override
    public void onListenerfuwus(int fuwuid, int position, String time) {
        if (position == -1) {
            tv_time.setText("2022");
            train_time = "2022";
        } else {
            tv_time.setText(time);
            train_time = time;
        }
        ye1 = 1;
        mPresenter.bind(JiJiuYuanActivity.this, new TestModel());
        if (instructor_id != null) {
            mPresenter.getData(199, token, instructor_id + "", ye1 + "", train_time);
        }

    }
}
