/*
 * Shows one competition, named by the competi_id extra, together with its projects. setUp wires
 * the views and a non-scrolling RecyclerView over listbean, then sends request 89. onSuccess fills
 * the header, banner, phone row and video row, stores is_password, and appends the projects; each
 * row is then bound with a state from 0 to 4 that decides what a tap does. Tapping an open project
 * either opens XiangMuActivity directly or, for a password-protected match, shows a dialog whose
 * confirm sends request 185. The id and password from that dialog wait in fields until onSuccess
 * 185 uses them.
 */
package com.selrivia.ledong.tiyu.activity.saishi;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Introduce;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PasswordCheck;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JianShaoActivity extends BaseMvpActivity {

    private TextView tvChangguan, tvShijian, tvDianhua;
    private TextView tvJianshao, tvZhuban, tvChenban, tvShijian1, tvDidian;
    private LinearLayout ll_dianhua;
    private Banner bn_banner;
    /**
     * Backing list shared with commonAdapter. onSuccess appends to this same instance and calls
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private List<Introduce.MatchInfoBean.ComProjectBean> listbean;
    private CommonAdapter<Introduce.MatchInfoBean.ComProjectBean> commonAdapter;
    /**
     * Holds the latest password dialog so onSuccess 185 can dismiss it; each showDir call
     * overwrites it.
     */
    private AlertDialog dialog;
    private String token;
    /**
     * Set from the 89 response before the projects are added, so every row bound afterwards sees
     * the final value. A value of 1 shows the lock icon and routes open projects through the
     * password dialog.
     */
    private int is_password;
    /**
     * This field and com_project_ids are filled by the dialog's confirm click and read back in
     * onSuccess 185, so they hold whatever was last submitted.
     */
    private String password;
    private String com_project_ids;
    /**
     * Each row compares this with a fixed string. Only an exact match runs the time checks;
     * anything else shows the ic_jieshu icon and leaves state 0.
     */
    private String zhuang;
    private LinearLayout ll_shipin;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        final String competi_id = intent.getStringExtra("competi_id");
        zhuang = intent.getStringExtra("zhuang");
        bn_banner = (Banner) findViewById(R.id.id_stickynavlayout_topview);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvChangguan = (TextView) findViewById(R.id.tv_changguan);
        tvShijian = (TextView) findViewById(R.id.tv_shijian);
        tvDianhua = (TextView) findViewById(R.id.tv_dianhua);
        tvJianshao = (TextView) findViewById(R.id.tv_jianshao);
        tvZhuban = (TextView) findViewById(R.id.tv_zhuban);
        tvChenban = (TextView) findViewById(R.id.tv_chenban);
        tvShijian1 = (TextView) findViewById(R.id.tv_shijian1);
        tvDidian = (TextView) findViewById(R.id.tv_didian);
        ll_dianhua = (LinearLayout) findViewById(R.id.ll_dianhua);
        listbean = new ArrayList<>();
        ll_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_shipin = (LinearLayout) findViewById(R.id.ll_shipin);
        ll_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JianShaoActivity.this, ShiPinLieBiaoActivity.class);
                // Forwards the same competition id; the + "" turns a missing extra into the text
                // "null" rather than null.
                intent.putExtra("competi_id", competi_id + "");
                startActivity(intent);
            }
        });
        RecyclerView rvSaishi = (RecyclerView) findViewById(R.id.rv_saishi);
        rvSaishi.setHasFixedSize(true);
        // The layout manager refuses vertical scrolling, so the list itself never scrolls.
        rvSaishi.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerview 滑动
                return false;
            }
        });
        commonAdapter = new CommonAdapter<Introduce.MatchInfoBean.ComProjectBean>(this, R.layout.saishi_jianshao_item, listbean) {
            @Override
            public void convert(ViewHolder holder, final Introduce.MatchInfoBean.ComProjectBean comMatchBean) {
                //绑定到控件上
                final View itemView = holder.getConvertView();
                final TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                final TextView tvHexiao = (TextView) itemView.findViewById(R.id.tv_hexiao);
                final ImageView ivbaoming = (ImageView) itemView.findViewById(R.id.iv_baoming);
                final ImageView ivSuo = (ImageView) itemView.findViewById(R.id.iv_suo);
                final TextView tvBaoming = (TextView) itemView.findViewById(R.id.tv_baoming);
                final TextView tvXiangmu = (TextView) itemView.findViewById(R.id.tv_xiangmu);
                final TextView tvBaomingfeiyong = (TextView) itemView.findViewById(R.id.tv_baomingfeiyong);
                final TextView tvTuipiao = (TextView) itemView.findViewById(R.id.tv_tuipiao);
                final TextView tvGeren = (TextView) itemView.findViewById(R.id.tv_geren);
                final TextView tvQingshaonian = (TextView) itemView.findViewById(R.id.tv_qingshaonian);
                final TextView tvQita = (TextView) itemView.findViewById(R.id.tv_qita);
                final TextView tvBaomingqingkuang = (TextView) itemView.findViewById(R.id.tv_baomingqingkuang);

                if (is_password == 1) {
                    ivSuo.setVisibility(View.VISIBLE);
                }


                tvTitle.setText(comMatchBean.getTitle());
                tvBaoming.setText(comMatchBean.getEnroll_start_time() + "～" + comMatchBean.getEnroll_end_time());//报名时间
                tvXiangmu.setText(comMatchBean.getProject_start_time() + "～" + comMatchBean.getProject_end_time());//赛事时间

                // With coupons present, the fee text also shows the coupon cost: cost 100 and
                // coupon 20 give ¥100(最高可享补贴¥20), otherwise just ¥100.
                if (comMatchBean.getCoupons() != null) {
                    tvBaomingfeiyong.setText("¥" + comMatchBean.getEnroll_cost() + "(最高可享补贴¥" + comMatchBean.getCoupons().getCost() + ")");//报名费用
                } else {
                    tvBaomingfeiyong.setText("¥" + comMatchBean.getEnroll_cost());//报名费用
                }
                tvBaomingqingkuang.setText(comMatchBean.getAlready_enroll_num() + "/" + comMatchBean.getMost_enroll_num());//报名情况
                // Shows the written-off count over the sum of written-off and not written-off; for
                // example, 3 and 7 give "3/10".
                tvHexiao.setText(comMatchBean.getWrite_off_num() + "/" + (comMatchBean.getWrite_off_num() + comMatchBean.getNo_write_off_num()));//核销情况
                tvTuipiao.setText("¥" + comMatchBean.getFalsify());
                //判断赛事活动开始还是结束
                int tage = 0;
                if (zhuang.equals("开始")) {
                    //判断赛事报名时间  开始还是报满
                    //0、报名已结束。1、报名中。2、报名未开始。3、报名已满。4、项目结束。
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    String now;
                    Date currentTime;
                    try {
                        //获取现在时间
                        now = Tools.getInstance().getDaySFMTime();
                        // The current-time string and all three time fields must match yyyy-MM-dd
                        // HH:mm:ss. Any that doesn't throws ParseException, which is caught below
                        // and gives state 0.
                        currentTime = df.parse(now);//将字符串转为时间日期
                        Log.e("pppppppppp", currentTime.getTime() + "");
                        Date enrollStartDate = df.parse(comMatchBean.getEnroll_start_time());//将字符串转为时间日期
                        Log.e("pppppppppp", enrollStartDate.getTime() + "");

                        Date enrollEndDate = df.parse(comMatchBean.getEnroll_end_time());//将字符串转为时间日期
                        Date projectEndDate = df.parse(comMatchBean.getProject_end_time());//将字符串转为时间日期
                        Log.e("pppppppppp", enrollEndDate.getTime() + "");
                        // Strict comparisons on epoch milliseconds. After both enrollment times:
                        // state 4 if also after the project end, otherwise 0 with the
                        // ic_baomingjieshu icon. Between start and end: 3 when already_enroll_num
                        // reaches or exceeds most_enroll_num (50/50 or 51/50), otherwise 1
                        // (49/50). Before both: 2. A time equal to a boundary, or one that fits no
                        // branch, leaves 0 and the icon unchanged.
                        if (currentTime.getTime() > enrollStartDate.getTime() && currentTime.getTime() > enrollEndDate.getTime()) {
                            //结束
                            if (currentTime.getTime() > projectEndDate.getTime()) {
                                //项目结束
                                tage = 4;
                                ivbaoming.setImageDrawable(getResources().getDrawable(R.mipmap.ic_xiangmujieshu));
                            } else {
                                ivbaoming.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baomingjieshu));
                            }
                        } else if (currentTime.getTime() > enrollStartDate.getTime() && currentTime.getTime() < enrollEndDate.getTime()) {
                            //如果当前时间大于开始时间，小于结束时间
                            //报名中

                            if (comMatchBean.getAlready_enroll_num() == comMatchBean.getMost_enroll_num() || comMatchBean.getMost_enroll_num() < comMatchBean.getAlready_enroll_num()) {
                                //报名报满
                                tage = 3;
                                ivbaoming.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baoman));
                            } else {
                                tage = 1;
                                ivbaoming.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baoming));
                            }

                        } else if (currentTime.getTime() < enrollStartDate.getTime() && currentTime.getTime() < enrollEndDate.getTime()) {
                            //报名未开始
                            tage = 2;
                            ivbaoming.setImageDrawable(getResources().getDrawable(R.mipmap.ic_weikaishi));
                        }
                    } catch (ParseException e) {
                        Log.e("pppppppppp", "yic");
                        // A parse failure is treated like a stopped project: state 0, icon
                        // untouched.
                        tage = 0;
                        e.printStackTrace();
                    }
                } else {
                    ivbaoming.setImageDrawable(getResources().getDrawable(R.mipmap.ic_jieshu));
                }
                // Copies the state into a final local so the click listener can capture it. The
                // state is fixed when the row is bound, not rechecked on tap.
                final int i = tage;


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 1 is the only one that leads onward. States 0, 2, 3 and 4 each
                        // show a toast, and any other value does nothing.
                        switch (i) {
                            case 0:
                                //报名已停止
                                MyToast.showToast("该项目已停止报名");
                                break;
                            case 1:
                                // With a password, the project id goes to the dialog; without one,
                                // XiangMuActivity gets an empty password extra.
                                if (is_password == 1) {
                                    showDir(comMatchBean.getCom_project_id() + "");
                                } else {
                                    //跳转赛事详情页面  项目
                                    Intent intent = new Intent(JianShaoActivity.this, XiangMuActivity.class);
                                    intent.putExtra("com_project_id", comMatchBean.getCom_project_id() + "");
                                    intent.putExtra("password", "");//传递给报名时有密码时需要传递给接口这个参数
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                MyToast.showToast("该项目暂未开启报名");
                                break;
                            case 3:
                                MyToast.showToast("该项目人数已报满");
                                break;
                            case 4:
                                MyToast.showToast("该项目已结束");
                                break;
                        }
                    }
                });

                // Each tag stays visible only when its flag is exactly 1; any other value hides
                // it.
                if (comMatchBean.getIs_personal() != 1) {
                    tvGeren.setVisibility(View.GONE);
                }
                if (comMatchBean.getIs_teenagers() != 1) {
                    tvQingshaonian.setVisibility(View.GONE);
                }
                if (comMatchBean.getIs_other() != 1) {
                    tvQita.setVisibility(View.GONE);
                }
            }


        };

        rvSaishi.setAdapter(commonAdapter);


        // Kept in a field because showDir's confirm click sends it with request 185.
        token = Tools.getInstance().getToken(this);
        mPresenter.bind(this, new TestModel());
        // The reply arrives in onSuccess with code 89 and is what fills the project list.
        mPresenter.getData(89, token, competi_id);
    }

    private void showDir(final String com_project_id) {
        final boolean shoucang[] = {false};
        View view = LayoutInflater.from(JianShaoActivity.this).inflate(R.layout.alertdialog_mima, null);
        TextView tvShare = view.findViewById(R.id.tv_share);
        final EditText et_shojihao = view.findViewById(R.id.et_shojihao);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        builder.setView(view);
        builder.setInverseBackgroundForced(true);
        dialog = builder.create();
        // Stores the project id and typed password before the request so onSuccess 185 can open
        // XiangMuActivity with them. The dialog stays open until a check succeeds.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check  判断密码是否正确
                com_project_ids = com_project_id;
                password = et_shojihao.getText().toString();
                mPresenter.bind(JianShaoActivity.this, new TestModel());
                // Sends token, project id and password as request 185; an empty password is sent
                // as is.
                mPresenter.getData(185, token, com_project_id, password);

            }
        });
        dialog.show();
    }


    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        switch (requestCode) {
            case 89://赛事简绍
                Introduce introduce = (Introduce) object;
                // A false result leaves the screen as first laid out, with an empty project list.
                if (introduce.isResult()) {
                    Introduce.MatchInfoBean matchInfo = introduce.getMatchInfo();
                    tvChangguan.setText(matchInfo.getVenue_name());
                    tvShijian.setText(matchInfo.getStart_time() + "～" + matchInfo.getEnd_time());
                    is_password = matchInfo.getIs_password();
                    // A null or empty official_tel hides the whole phone row instead of showing
                    // blank text.
                    if (matchInfo.getOfficial_tel() != null) {
                        if (matchInfo.getOfficial_tel().length() != 0) {
                            tvDianhua.setText(matchInfo.getOfficial_tel());
                        } else {
                            ll_dianhua.setVisibility(View.GONE);
                        }
                    } else {
                        ll_dianhua.setVisibility(View.GONE);
                    }
                    // The video row is only made visible when is_live is exactly 1.
                    if (introduce.getMatchInfo().getIs_live() == 1) {
                        //有直播
                        ll_shipin.setVisibility(View.VISIBLE);
                    }
                    tvJianshao.setText(matchInfo.getIntroduces_title());
                    tvZhuban.setText(matchInfo.getOrganizer());
                    tvChenban.setText(matchInfo.getUndertaker());
                    tvShijian1.setText(matchInfo.getCompetition_time());
                    tvDidian.setText(matchInfo.getCompetition_place());
                    //banner
                    //1.拿到要展示图片的集合
                    List<String> listBanner = new ArrayList<>();
                    // Takes one pic_url per picUrlInfo entry, in response order, for ShowBanner.
                    for (int i = 0; i < matchInfo.getPicUrlInfo().size(); i++) {
                        listBanner.add(matchInfo.getPicUrlInfo().get(i).getPic_url());
                    }
                    //2.这里是展示图片，这是一个工具类
                    ShowBanner.getInstance().ShowSaiShiJianShao(bn_banner, listBanner);
                    //赛事项目
                    listbean.addAll(introduce.getMatchInfo().getComProject());
                    // Projects are appended to listbean and the adapter refreshed. Because
                    // is_password was set above, the rows bound now read its final value.
                    commonAdapter.notifyDataSetChanged();
                }
                break;
            case 185:
                PasswordCheck passwordCheck = (PasswordCheck) object;
                // On success the dialog closes and the stored id and password go to
                // XiangMuActivity. On failure the server message is shown as a toast and the
                // dialog stays open for another try.
                if (passwordCheck.isResult()) {
                    dialog.dismiss();
                    //跳转赛事详情页面  项目
                    Intent intent = new Intent(JianShaoActivity.this, XiangMuActivity.class);
                    intent.putExtra("com_project_id", com_project_ids);
                    intent.putExtra("password", password);//传递给报名时有密码时需要传递给接口这个参数
                    startActivity(intent);
                } else {
                    MyToast.showToast(passwordCheck.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {
        super.onFailed(requestCode, e);
        // Every failed request, whatever its code, shows the same generic error toast after the
        // base-class handling.
        MyToast.shoCuoWuToast();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jian_shao2;
    }


}
