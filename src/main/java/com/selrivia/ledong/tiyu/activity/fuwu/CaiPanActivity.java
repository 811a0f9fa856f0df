/*
 * Shows a referee's profile with their certificates and two paged lists, one of training check-ins
 * and one of match services, and links to the screens that edit this data. setUp builds the views
 * and adapters and requests the profile (request 165). When the profile arrives, its response
 * handler stores referee_id and then requests the first training page (159) and the first service
 * page (166); both handlers append rows and update paging state in onSuccess. The type field
 * records which tab is shown, and the shared load-more footer always reflects that tab's page
 * counter and has-more flag. Returning from the edit screen with result 20 resets paging and
 * reloads everything.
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
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MatchInfo1;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.RefereeDetails2;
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

/**
 * 裁判员详情
 */
public class CaiPanActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerfuwu {

    private TextView tvBirth, tvCategory, tvName, tvCertificateName, tvWorkName, tvWorkAddress, tvHealth, tvWorkIntroduction, tvLevelName, tvWorkTime, tvIsExamine, tv_shenfen, tv_shoji, tvDaka, tv_tianjia, tv_wanshan, tv_dec, tv_canjia, tv_time;
    private RecyclerView rv_caipan;
    private LinearLayout llFanhui, ll_gongzuo, ll_shibai, ll_shenfen, ll_time;
    private ImageView ivToxiang, ivSex, iv_kong;
    private CommonAdapter commonAdapter, commonAdapter1, commonAdapter2;
    private RefereeDetails2 refereeDetails;
    private List<RefereeDetails2.RefereeViewBean.CertificateBean> list;
    private List<TrainPunchList.ClockBean.DataBean> peixunlist = new ArrayList<>();
    private List<MatchInfo1.MatchInfoBean.DataBean> zhicailist = new ArrayList<>();
    /**
     * id comes from the launching intent and is "" when no id was passed, which marks the
     * signed-in user's own profile. referee_id is the profile's id as a string and stays null
     * until the 165 response succeeds.
     */
    private String id, token, referee_id, referee_cert_id;
    private RefreshLayout mRefreshLayout;
    /**
     * Last training page loaded, read from the active paging link of the latest 159 response;
     * load-more asks for ye1 + 1.
     */
    private int ye1 = 1;
    /**
     * Last service page loaded, taken from the 166 response the same way; load-more asks for ye2 +
     * 1.
     */
    private int ye2 = 1;
    /**
     * Whether the training list and the service list have a next page; the one footer shows the
     * selected tab's.
     */
    private boolean peixunMore = true, zhicaiMore = true;
    private RelativeLayout rl_zhengshu1;
    /**
     * 0 selects the service tab and 1 selects the training tab; load-more requests, the check-in
     * counter and the footer state all follow this value.
     */
    private int type = 0;//是 培训打卡还是服务
    /**
     * Holds is_referee_ok from the profile and decides in onClick whether the completion screen
     * may be opened.
     */
    private int start;
    /**
     * Total training check-ins reported by the server, which is not the number of rows loaded so
     * far; shown in the counter text.
     */
    private int peixun = 0;
    /**
     * Total service entries reported by the server, used in the same way as peixun.
     */
    private int zhicai = 0;

    /**
     * Year filter sent with every training request; onListenerfuwus replaces it with the picked
     * year or with "" when the picker reports -1.
     */
    private String train_time = "2022";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cai_pan;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        // Sets up the immersive status bar before the layout's views are looked up.
        ImmersionBar.with(this).init();

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        token = Tools.getInstance().getToken(this.getApplicationContext());
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);

        ll_time.setOnClickListener(this);
        iv_kong = (ImageView) findViewById(R.id.iv_kong);
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        ll_gongzuo = (LinearLayout) findViewById(R.id.ll_gongzuo);
        ll_shibai = (LinearLayout) findViewById(R.id.ll_shibai);
        ivToxiang = (ImageView) findViewById(R.id.iv_toxiang);
        tvIsExamine = (TextView) findViewById(R.id.tv_is_examine);
        tv_dec = (TextView) findViewById(R.id.tv_dec);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivSex = (ImageView) findViewById(R.id.iv_sex);
        tvBirth = (TextView) findViewById(R.id.tv_birth);
        tvLevelName = (TextView) findViewById(R.id.tv_level_name);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvCertificateName = (TextView) findViewById(R.id.tv_certificate_name);
        tvWorkName = (TextView) findViewById(R.id.tv_work_name);
        tvWorkTime = (TextView) findViewById(R.id.tv_work_time);
        tvWorkAddress = (TextView) findViewById(R.id.tv_work_address);
        tvWorkIntroduction = (TextView) findViewById(R.id.tv_work_introduction);
        rv_caipan = (RecyclerView) findViewById(R.id.rv_caipan);
        ll_shenfen = (LinearLayout) findViewById(R.id.ll_shenfen);
        tv_canjia = (TextView) findViewById(R.id.tv_canjia);

        tv_shenfen = (TextView) findViewById(R.id.tv_shenfen);
        tv_shoji = (TextView) findViewById(R.id.tv_shoji);
        rl_zhengshu1 = (RelativeLayout) findViewById(R.id.rl_zhengshu1);
        tv_wanshan = (TextView) findViewById(R.id.tv_wanshan);
        tv_tianjia = (TextView) findViewById(R.id.tv_tianjia);
        tv_wanshan.setOnClickListener(this);
        tv_tianjia.setOnClickListener(this);
        tv_canjia.setOnClickListener(this);
        tvDaka = (TextView) findViewById(R.id.tv_daka);


        // A missing extra means the user's own profile. In that case the completion entry is shown
        // and id becomes "", so later length checks need no null test. Otherwise the identity
        // block is hidden.
        id = getIntent().getStringExtra("id");

        if (id == null) {
            tv_wanshan.setVisibility(View.VISIBLE);
            id = "";
        } else {
            ll_shenfen.setVisibility(View.GONE);
            ll_shenfen.setVisibility(View.GONE);
        }
        mPresenter.bind(this, new TestModel());
        // Loads the profile first. The training and service requests need referee_id, so they are
        // sent only from the 165 success branch.
        mPresenter.getData(165, token, id, "", "", "");

        // Returns false so the certificate list never scrolls vertically on its own.
        LinearLayoutManager llm4 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_caipan.setLayoutManager(llm4);


        list = new ArrayList<>();
        // Certificate rows are bound from list, which the 165 handler refills and then notifies.
        commonAdapter = new CommonAdapter<RefereeDetails2.RefereeViewBean.CertificateBean>(this, R.layout.zhengshu_item, list) {


            @Override
            public void convert(ViewHolder holder, RefereeDetails2.RefereeViewBean.CertificateBean bean) {


                View view1 = holder.getConvertView();
                TextView tv_1 = (TextView) view1.findViewById(R.id.tv_1);
                TextView tv_2 = (TextView) view1.findViewById(R.id.tv_2);
                TextView tv_3 = (TextView) view1.findViewById(R.id.tv_3);
                TextView tv_4 = (TextView) view1.findViewById(R.id.tv_4);
                TextView tv_5 = (TextView) view1.findViewById(R.id.tv_5);
                TextView tv_shenhe = (TextView) view1.findViewById(R.id.tv_shenhe);
                TextView tv_dec = view1.findViewById(R.id.tv_dec);
                ImageView iv_xiugai = (ImageView) view1.findViewById(R.id.iv_xiugai);
                ImageView ivCertificatePhoto = (ImageView) view1.findViewById(R.id.iv_certificate_photo);
                // Logs the category and level of every bound certificate under a fixed tag.
                Log.e("0000000000", bean.getCategory_name() + bean.getLevel_name() + "ll");
                Glide.with(CaiPanActivity.this).load(bean.getCertificate_photo()).into(ivCertificatePhoto);
                tv_1.setText(bean.getCertificate_num());
                tv_2.setText(bean.getApproval_unit());
                tv_3.setText(bean.getCategory_name());
                tv_4.setText(bean.getLevel_name());
                tv_5.setText(bean.getRegistration_unit());
                TextView tv_wanshan = (TextView) view1.findViewById(R.id.tv_wanshan);
                // Remembers the row's certificate id in referee_cert_id and opens the edit screen
                // in edit mode. It uses startActivity, so no result comes back to
                // onActivityResult.
                iv_xiugai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        referee_cert_id = "" + bean.getId();
                        Intent intent = new Intent(CaiPanActivity.this, WanShanActivity.class);
                        intent.putExtra("leixing", "证书修改");
                        intent.putExtra("referee_id", referee_id);
                        intent.putExtra("referee_cert_id", referee_cert_id);
                        startActivity(intent);

                    }
                });

                // The edit icon is shown only on the own profile, where id was set to "".
                if (id.length() == 0) {
                    iv_xiugai.setVisibility(View.VISIBLE);
                }
                // Status "1" shows success. Status "2" or "3" shows failure if either the one or
                // the two field equals "3", and pending otherwise. For example, status "2" with
                // one = "1" and two = "3" shows failure. Any other status sets no text.
                if (bean.getStatus().equals("1")) {
                    tv_shenhe.setText("审核成功");
                    tv_shenhe.setTextColor(Color.parseColor("#59E1A1"));
                } else {
                    if (bean.getStatus().equals("3") || bean.getStatus().equals("2")) {
                        if ((bean.getOne() != null && bean.getOne().equals("3")) || (bean.getTwo() != null && bean.getTwo().equals("3"))) {
                            tv_shenhe.setText("审核失败");
                            tv_shenhe.setTextColor(Color.parseColor("#E10000"));
                        } else {
                            tv_shenhe.setText("待审核");
                            tv_shenhe.setTextColor(Color.parseColor("#0F7DFF"));
                        }
                    }
                }
            }
        };
        rv_caipan.setAdapter(commonAdapter);


        RecyclerView rv_fuwu_id = (RecyclerView) findViewById(R.id.rv_fuwu);
        RecyclerView rv_peixun_id = (RecyclerView) findViewById(R.id.rv_peixun);
        // Both list managers return false from canScrollVertically, as the certificate list does.
        rv_fuwu_id.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        LinearLayoutManager llm2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_peixun_id.setLayoutManager(llm2);

        // Training rows come from peixunlist, which the 159 handler clears on page 1 and appends
        // to on later pages.
        commonAdapter1 = new CommonAdapter<TrainPunchList.ClockBean.DataBean>(this, R.layout.zhidao_item, peixunlist) {


            @Override
            public void convert(ViewHolder holder, TrainPunchList.ClockBean.DataBean betten) {
                View view1 = holder.getConvertView();
                ImageView iv_url = (ImageView) view1.findViewById(R.id.tv_url);
                TextView tv_title = view1.findViewById(R.id.tv_title);
                TextView tv_dec = view1.findViewById(R.id.tv_context);
                TextView tv_time = view1.findViewById(R.id.tv_time);
                tv_title.setText(betten.getTrain_position());
                tv_time.setText(betten.getCreate_time());
                String pic = betten.getPic();
                // pic holds comma-separated URLs; only the first one is loaded. An empty string
                // clears the reused image view.
                if (pic.length() > 0) {
                    String[] split = pic.split(",");
                    Glide.with(mContext).load(split[0]).into(iv_url);
                } else {
                    iv_url.setImageDrawable(null);
                }

                // Uses the same status rule as the certificate rows: "1" means success, "2" or "3"
                // with a "3" in one or two means failure, and otherwise pending.
                if (betten.getStatus().equals("1")) {
                    tv_dec.setText("审核成功");
                    tv_dec.setTextColor(Color.parseColor("#59E1A1"));
                } else {
                    if (betten.getStatus().equals("3") || betten.getStatus().equals("2")) {
                        if ((betten.getOne() != null && betten.getOne().equals("3")) || (betten.getTwo() != null && betten.getTwo().equals("3"))) {
                            tv_dec.setText("审核失败");
                            tv_dec.setTextColor(Color.parseColor("#E10000"));
                        } else {
                            tv_dec.setText("待审核");
                            tv_dec.setTextColor(Color.parseColor("#0F7DFF"));
                        }
                    }
                }
            }
        };
        rv_peixun_id.setAdapter(commonAdapter1);


        // Service rows come from zhicailist, filled by the 166 handler in the same way.
        commonAdapter2 = new CommonAdapter<MatchInfo1.MatchInfoBean.DataBean>(this, R.layout.caipan_zhicai_item, zhicailist) {


            @Override
            public void convert(ViewHolder holder, MatchInfo1.MatchInfoBean.DataBean betten) {
                View view1 = holder.getConvertView();
                ImageView iv_url = (ImageView) view1.findViewById(R.id.tv_url);
                TextView tv_title = view1.findViewById(R.id.tv_title);
                TextView tv_didian = view1.findViewById(R.id.tv_didian);
                TextView tv_dec = view1.findViewById(R.id.tv_context);
                TextView tv_time = view1.findViewById(R.id.tv_time);
                // live_photos is handled like the training pic: only the first comma-separated URL
                // is loaded, and an empty string clears the image.
                if (betten.getLive_photos().length() > 0) {
                    String[] split = betten.getLive_photos().split(",");
                    Glide.with(mContext).load(split[0]).into(iv_url);
                } else {
                    iv_url.setImageDrawable(null);
                }

                tv_title.setText(betten.getDec());
                tv_time.setText(betten.getCreate_time());
                tv_didian.setText(betten.getAddress());
                // Uses the same three-way status rule as the other two adapters.
                if (betten.getStatus().equals("1")) {
                    tv_dec.setText("审核成功");
                    tv_dec.setTextColor(Color.parseColor("#59E1A1"));
                } else {
                    if (betten.getStatus().equals("3") || betten.getStatus().equals("2")) {
                        if ((betten.getOne() != null && betten.getOne().equals("3")) || (betten.getTwo() != null && betten.getTwo().equals("3"))) {
                            tv_dec.setText("审核失败");
                            tv_dec.setTextColor(Color.parseColor("#E10000"));
                        } else {
                            tv_dec.setText("待审核");
                            tv_dec.setTextColor(Color.parseColor("#0F7DFF"));
                        }
                    }
                }
            }
        };
        rv_fuwu_id.setAdapter(commonAdapter2);


        View vi_butt1 = findViewById(R.id.vi_butt1);
        View vi_butt2 = findViewById(R.id.vi_butt2);


        MyRadioGroup rg_master = (MyRadioGroup) findViewById(R.id.rg_mima);
        RadioButton rb_shoji = (RadioButton) findViewById(R.id.rb_shoji);
        RadioButton rb_youxiang = (RadioButton) findViewById(R.id.rb_youxiang);
        // The year picker belongs only to the training tab, so it starts hidden while the service
        // tab is shown.
        ll_time.setVisibility(View.GONE);
        // mRefreshLayout is assigned after this listener is registered. The listener reads the
        // field only when the checked button changes.
        rg_master.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {

                // Switching tabs sends no request. The tab's stored total is shown, the empty
                // image appears when that total is 0, and the footer gets the tab's own has-more
                // flag, so the two lists' paging states do not mix.
                if (checkedId == rb_shoji.getId()) {//赛事服务
                    ll_time.setVisibility(View.GONE);
                    vi_butt1.setVisibility(View.VISIBLE);
                    vi_butt2.setVisibility(View.INVISIBLE);
                    rv_peixun_id.setVisibility(View.GONE);
                    rv_fuwu_id.setVisibility(View.VISIBLE);
                    tvDaka.setText("已打卡" + zhicai + "次");
                    if (zhicai == 0) {
                        iv_kong.setVisibility(View.VISIBLE);
                    } else {
                        iv_kong.setVisibility(View.GONE);
                    }


                    type = 0;
                    // finishLoadMore(true, zhicaiMore) resets the footer to the service list's
                    // state. With zhicaiMore false, the footer reports no more data.
                    mRefreshLayout.finishLoadMore(true, zhicaiMore);
                } else {//培训打卡

                    ll_time.setVisibility(View.VISIBLE);
                    vi_butt2.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.INVISIBLE);
                    rv_peixun_id.setVisibility(View.VISIBLE);
                    rv_fuwu_id.setVisibility(View.GONE);
                    tvDaka.setText("已打卡" + peixun + "次");
                    if (peixun == 0) {
                        iv_kong.setVisibility(View.VISIBLE);
                    } else {
                        iv_kong.setVisibility(View.GONE);
                    }

                    type = 1;
                    // Applies the training list's has-more flag to the shared footer.
                    mRefreshLayout.finishLoadMore(true, peixunMore);
                }
            }
        });

        // Looks up the refresh layout and sets up load-more only after the views and the tab
        // listener exist.
        mRefreshLayout = findViewById(R.id.refresh_layout);
        setRefreshLayout();


    }

    /**
     * Sets up the refresh layout for load-more only: the next page of whichever list type selects
     * is requested.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false); //只开启加载更多功能
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Before the profile has loaded there is no referee_id to page with. The spinner
                // is closed with more data still reported, so the user can pull again later.
                if (referee_id != null) {
                    switch (type) {
                        case 0:
                            //赛事服务

                            int yee2 = ye2 + 1;
                            mPresenter.bind(CaiPanActivity.this, new TestModel());
                            // The service request carries "2", referee_id and the page number in
                            // that argument order.
                            mPresenter.getData(166, token, "2", "" + referee_id, "", "" + yee2);
                            Log.e("22222222222", "setRefreshLayout  " + yee2);

                            break;
                        case 1:

                            // The next training page uses the current year filter, so paging stays
                            // within the selected year.
                            int yee1 = ye1 + 1;
                            //培训打卡
                            mPresenter.bind(CaiPanActivity.this, new TestModel());
                            // The training request carries referee_id, "1", the page number and
                            // train_time.
                            mPresenter.getData(159, token, "" + referee_id, "1", "" + yee1, train_time);
                            Log.e("22222222222", "setRefreshLayout  " + yee1);

                            break;
                    }
                } else {
                    mRefreshLayout.finishLoadMore(true, true);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, which comes before the profile response.
        KaoJi();

    }

    /**
     * Relabels the status as a graded referee when the status reads approved but the profile has
     * no certificates. It acts only on the current state of list and of the status text.
     */
    private void KaoJi() {
        if (list.size() == 0 && tvIsExamine.getText().equals("已审核")) {
            tvIsExamine.setText("考级裁判员");

        }
    }


    @Override
    public void onSuccess(int requestType, Object object) {
        super.onSuccess(requestType, object);
        switch (requestType) {
            case 159://培训打卡
                TrainPunchList trainPunchList = (TrainPunchList) object;
                // A response with result false changes nothing here, so the list and the footer
                // keep their previous state.
                if (trainPunchList.isResult()) {
                    List<TrainPunchList.ClockBean.DataBean> data = trainPunchList.getClock().getData();
                    // Page 1 means a fresh load, after a reload or a new year filter, so earlier
                    // rows are dropped. Any later page is appended below them.
                    if (trainPunchList.getClock().getCurrent_page() == 1) {
                        peixunlist.clear();
                        commonAdapter1.notifyDataSetChanged();
                    }
                    // The total is stored even when the training tab is hidden, so switching tabs
                    // can show it without a new request.
                    peixun = trainPunchList.getClock().getTotal();
                    if (type == 1) {
                        tvDaka.setText("已打卡" + peixun + "次");
                        if (peixun == 0) {
                            iv_kong.setVisibility(View.VISIBLE);
                        } else {
                            iv_kong.setVisibility(View.GONE);
                        }
                    }
                    if (data.size() > 0) {
                        peixunlist.addAll(data);
                        commonAdapter1.notifyDataSetChanged();
                        List<TrainPunchList.ClockBean.LinksBean> links = trainPunchList.getClock().getLinks();
                        // The page counter becomes the label of the active link. For example, with
                        // links [previous, 1, 2, 3, next] and "2" active, ye1 becomes 2 and the
                        // next load-more asks for page 3.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye1 = Integer.parseInt(links.get(i).getLabel());
                            }
                        }
                        // There is a next page when the last link has a URL. A null URL on that
                        // link turns the footer into its no-more state.
                        peixunMore = links.get(links.size() - 1).getUrl() != null;
                    } else {
                        // An empty page also ends training paging.
                        peixunMore = false;
                    }
                    // The footer belongs to whichever tab is shown, so it is updated only while
                    // the training tab is active.
                    if (type == 1) {
                        mRefreshLayout.finishLoadMore(true, peixunMore);
                    }
                }


                break;
            case 165://先查询裁判员信息 获取id再请求培训打卡和服务列表
                refereeDetails = (RefereeDetails2) object;
                if (refereeDetails.isResult()) {
                    // The add, complete and training entries appear only on the own profile, where
                    // id is "".
                    if (id == null || id.length() == 0) {
                        tv_wanshan.setVisibility(View.VISIBLE);
                        tv_tianjia.setVisibility(View.VISIBLE);
                        tv_canjia.setVisibility(View.VISIBLE);
                    }


                    RefereeDetails2.RefereeViewBean.RefereeFirstBean refereeFirst = refereeDetails.getRefereeView().getRefereeFirst();
                    // Stored for the completion click. 0 is treated the same as 1 there, and any
                    // other value shows a toast instead.
                    start = refereeFirst.getIs_referee_ok();

                    MyGlide.getInstance().setYuanJiaoString(this.getApplicationContext(), refereeFirst.getPhoto(), 4, ivToxiang);
                    // Profile status 1 means approved. Status 2 or 3 shows not-passed when one or
                    // two equals "3", together with the reason in tv_dec, and pending otherwise.
                    // With any other status the label keeps its current text.
                    if (refereeFirst.getStatus() == 1) {
                        tvIsExamine.setText("已审核");
                    } else {
                        if (refereeFirst.getStatus() == 3 || refereeFirst.getStatus() == 2) {
                            if ((refereeFirst.getOne() != null && refereeFirst.getOne().equals("3")) || (refereeFirst.getTwo() != null && refereeFirst.getTwo().equals("3"))) {
                                tvIsExamine.setText("不通过");
                                tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);
                                ll_shibai.setVisibility(View.VISIBLE);
                                tv_dec.setText("未通过原因：" + refereeFirst.getDec());
                            } else {
                                tvIsExamine.setText("待审核");
                                tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);


                            }
                        }
                    }
                    // String concatenation turns the numeric id into text. A server id of 0
                    // becomes "0", which the add and training clicks reject.
                    referee_id = "" + refereeFirst.getId();
                    tvIsExamine.setVisibility(View.VISIBLE);
                    tvName.setText(refereeFirst.getName());
                    // Sex 1 loads the male icon. Any other value loads the female icon.
                    if (refereeFirst.getSex() == 1) {
                        Glide.with(this.getApplicationContext()).load(R.mipmap.ic_nan).into(ivSex);  //男
                    } else {
                        Glide.with(this.getApplicationContext()).load(R.mipmap.ic_nv).into(ivSex);//女
                    }
                    tvBirth.setText(refereeFirst.getBirth() + "岁");
                    tvLevelName.setText(refereeFirst.getLevel_name());
                    tvCategory.setText(refereeFirst.getCategory());

                    // The certificate list is replaced, not appended to, so a reload after editing
                    // shows no duplicate rows. The certificate block is hidden when the list is
                    // empty.
                    list.clear();
                    list.addAll(refereeDetails.getRefereeView().getCertificate());

                    if (list.size() == 0) {
                        rl_zhengshu1.setVisibility(View.GONE);
                    } else {
                        rl_zhengshu1.setVisibility(View.VISIBLE);

                    }


                    tv_shenfen.setText(refereeFirst.getNumber());
                    tv_shoji.setText(refereeFirst.getTel());

                    // The work block is shown only when a work record exists. Its time text joins
                    // the start and end dates with no separator between them.
                    if (refereeDetails.getRefereeView().getRefereeWork() != null) {
                        RefereeDetails2.RefereeViewBean.RefereeWorkBean refereeWork = refereeDetails.getRefereeView().getRefereeWork();
                        ll_gongzuo.setVisibility(View.VISIBLE);
                        tvWorkTime.setText(refereeWork.getWork_date() + refereeWork.getWork_end_date());
                        tvWorkAddress.setText(refereeWork.getWork_address());
                        tvWorkIntroduction.setText(refereeWork.getWork_introduction());
                    }
                    commonAdapter.notifyDataSetChanged();

                    // Both lists are requested only now, because each request needs referee_id.
                    // They use the current ye1, ye2 and train_time, which onActivityResult resets
                    // to page 1 before a reload.
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(159, token, "" + referee_id, "1", "" + ye1, train_time);


                    mPresenter.bind(this, new TestModel());

                    mPresenter.getData(166, token, "2", "" + referee_id, "", "" + ye2);


                }
                break;
            case 166://赛事服务列表


                MatchInfo1 matchInfo1 = (MatchInfo1) object;
                if (matchInfo1.isResult()) {
                    List<MatchInfo1.MatchInfoBean.DataBean> data = matchInfo1.getMatchInfo().getData();
                    // Page 1 clears the service list. Later pages append to it.
                    if (matchInfo1.getMatchInfo().getCurrent_page() == 1) {
                        zhicailist.clear();
                        commonAdapter2.notifyDataSetChanged();
                    }
                    zhicai = matchInfo1.getMatchInfo().getTotal();
                    // The counter text and the empty image are updated here only when the page has
                    // rows, and this branch does not check type. The total is stored in every
                    // case.
                    if (data.size() > 0) {
                        zhicailist.addAll(data);
                        tvDaka.setText("已打卡" + matchInfo1.getMatchInfo().getTotal() + "次");
                        if (zhicai == 0) {
                            iv_kong.setVisibility(View.VISIBLE);
                        } else {
                            iv_kong.setVisibility(View.GONE);
                        }
                        commonAdapter2.notifyDataSetChanged();
                        List<MatchInfo1.MatchInfoBean.LinksBean> links = matchInfo1.getMatchInfo().getLinks();
                        // As with training, the active link's label becomes the service page
                        // counter, and a null URL on the last link ends paging.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                ye2 = Integer.parseInt(links.get(i).getLabel());
                            }
                        }
                        zhicaiMore = links.get(links.size() - 1).getUrl() != null;
                    } else {
                        zhicaiMore = false;
                    }
                    // The footer takes the service flag only while the service tab is shown.
                    if (type == 0) {
                        mRefreshLayout.finishLoadMore(true, zhicaiMore);
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the startActivityForResult calls to WanShanActivity, and 20 is
        // the result code expected back from it. On that result, the own-profile entries are
        // hidden and the record is loaded again (165) with the same id.
        if (requestCode == 10 && resultCode == 20) {
            tv_wanshan.setVisibility(View.GONE);
            tv_tianjia.setVisibility(View.GONE);
            tv_canjia.setVisibility(View.GONE);
            // Resetting both counters makes the reload after 165 request page 1 of each list, and
            // the page-1 branches then clear the old rows.
            ye1 = 1;
            ye2 = 1;
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(165, token, id, "", "", "");
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Builds the year choices from 2022 down to 2000, 23 entries, and opens the picker.
            // The picked entry is delivered to onListenerfuwus.
            case R.id.ll_time:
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
                PopUpWindow.getInstance().dialogZongHeFuWu("选择时间", list, 1, CaiPanActivity.this);
                // Registers this activity on the shared PopUpWindow instance so the selection
                // comes back here.
                PopUpWindow.getInstance().setListenerfuwu(CaiPanActivity.this);
                break;
            case R.id.tv_daka:
                Intentbean.getInstance().TiaoDaKaActivity(CaiPanActivity.this);

                break;
            case R.id.tv_tianjia: //添加
                // Adding a certificate needs a loaded, non-zero referee_id. Null, meaning the
                // profile has not loaded, and "0" both show the same prompt.
                if (referee_id != null) {
                    if (!referee_id.equals("0")) {
                        Intent intent = new Intent(CaiPanActivity.this, WanShanActivity.class);
                        intent.putExtra("leixing", "证书添加");
                        intent.putExtra("referee_id", referee_id);
                        // Request code 10 ties the result to onActivityResult, where result 20
                        // reloads the profile.
                        startActivityForResult(intent, 10);

                    } else {
                        MyToast.showToast("请先完善信息");
                    }

                } else {
                    MyToast.showToast("请先完善信息");
                }


                break;
            case R.id.tv_wanshan://完善
                // is_referee_ok 0 is promoted to 1, so only values other than 0 and 1 get the
                // toast. For example, start = 2 leads to the message about declaring as a referee
                // first.
                if (start == 0) {
                    start = 1;
                }
                if (start == 1) {
                    Intent intent = new Intent(CaiPanActivity.this, WanShanActivity.class);
                    intent.putExtra("leixing", "裁判员信息完善");
                    intent.putExtra("referee_id", referee_id);
                    startActivityForResult(intent, 10);
                } else {
                    MyToast.showToast("请前往体育服务进行线裁判员申报，通过审核后才可编辑");
                }


                break;
            case R.id.tv_canjia://培训打卡
                // Training check-in uses the same referee_id guard as adding a certificate. It
                // starts without a request code, so no reload follows when it closes.
                if (referee_id != null) {
                    if (!referee_id.equals("0")) {
                        Intent intent = new Intent(CaiPanActivity.this, PeiXunDaKaActivity.class);
                        intent.putExtra("train_role", "1");
                        startActivity(intent);
                    } else {
                        MyToast.showToast("请先完善信息");
                    }
                } else {
                    MyToast.showToast("请先完善信息");
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onListenerfuwus(int position, int top, String room_name) {
        // top == -1 clears the year filter. Otherwise the picked text becomes the filter. In both
        // cases paging restarts at page 1, so the page-1 branch of the 159 handler replaces the
        // current rows.
        if (top == -1) {
            train_time = "";

        } else {
            train_time = room_name;
        }
        ye1 = 1;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(159, token, "" + referee_id, "1", "" + ye1, train_time);
        // Shows the picked text even when the filter was cleared.
        tv_time.setText(room_name);
    }
}
