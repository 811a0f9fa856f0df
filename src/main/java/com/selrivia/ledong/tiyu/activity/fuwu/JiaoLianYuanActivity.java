/*
 * Shows a coach's service page with a profile header, a certificate list and two paged lists of
 * clock-in records: training records and direct records, switched by a radio group. setUp finds
 * the views, builds the three adapters and sends presenter requests 113 (profile, certificates and
 * direct records), 157 (self check) and 159 (training records). onSuccess routes each response by
 * its request code into the shared lists, the page counters ye1/ye2, the totals peixun/zhicai and
 * the visibility of controls. Load-more, the year picker and returning from the edit screen send
 * 113 or 159 again, chosen by the field type. An empty id marks the viewer's own profile, which
 * turns on the editing controls. BirthdayToAge and its helpers turn the birth date inside an
 * 18-digit ID number into an age, using static fields.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.RefereeDetails;
import com.selrivia.ledong.tiyu.bean.RefereeDetails1;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.TrainPunchList;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.CornerTransform;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyGlide;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 教练员服务
 */

public class JiaoLianYuanActivity extends BaseMvpActivity implements View.OnClickListener ,PopUpWindow.onListenerfuwu{

    private  LinearLayout main;

    //    个人基本信息相关
    private ImageView ivToxiang;//头像
    /**
     * Made visible when the total count of the tab in view is 0, and hidden otherwise.
     */
    private ImageView iv_kong;//空数据
    private TextView tvIsExamine;//审核
    private TextView tvName;//名字
    private ImageView ivSex;//性别
    private TextView  ivAge;//年令
    private TextView tvXiangmu;//项目
    private TextView tvDengji ;//等级
    private TextView tvZhuangkuang;//等级状况
    private RefreshLayout mRefreshLayout;
    private RecyclerView rvFuwu;
    /**
     * Rows for julucommonAdapter in rv_fuwu. It is filled in place with clear/addAll and never
     * reassigned, because the adapter keeps this same list instance.
     */
    private List<RefereeDetails.RefereeViewBean.RefereeClockBean.DataBean> jilulist;//打卡记录List
    private CommonAdapter julucommonAdapter;
    private CommonAdapter commonAdapter;
    private CommonAdapter commonAdapter1;//培训日志打卡
    /**
     * Certificate rows for commonAdapter. Each successful 113 response replaces their contents in
     * place.
     */
    private List<RefereeDetails.RefereeViewBean.CertificateBean> list;
    private TextView tvDakajilu ;//打卡记录
    private RelativeLayout rlDaka;
    private TextView tvDaka ;//已打卡
    private TextView tvXindaka;//新打卡
    private TextView tv_tianjia;//添加证书
    /**
     * Filled with the profile id from a successful 113 response. It stays null until then, and the
     * add-certificate click checks for that.
     */
    private String referee_id;
    /**
     * Set from the tapped certificate just before the edit screen is opened.
     */
    private String referee_cert_id;
    private TextView tv_wanshan; //完善信息
    private TextView tv_canjia;//参加打卡
    private TextView tv_time;
    private View v_view;
    private RefereeDetails refereeDetails;
    private String token;
    private LinearLayout ll_shibai;//审核失败的 布局
    private LinearLayout ll_xinxi2;//不为自己时 不显示 参加培训备案
    private TextView tv_dec;//审核失败原因
    /**
     * Rows for commonAdapter1. Like the other lists, it is only mutated in place so the adapter
     * keeps seeing it.
     */
    private List<TrainPunchList.ClockBean.DataBean> peixunlist=new ArrayList<>();// 培训日志打卡
    /**
     * Both page numbers come from the server's active pagination link. Load-more asks for the page
     * after the stored one.
     */
    private int ye1=1;//培训日志当前页数
    private int ye2=1;//直属当前页数
    /**
     * Extra from the intent, set to "" when absent. Empty means the viewer's own profile.
     */
    private String id;
    /**
     * Chooses which request load-more and the year picker send again.
     */
    private int type=0;//0培训  1直属
    /**
     * peixun is the total from 159 and zhicai the total from 113. The tab switch uses them to
     * restore the count label and the empty image.
     */
    private int peixun=0;//培训数量
    private int zhicai=0;//直属数量
    private LinearLayout ll_time;
    /**
     * Training year sent with request 159. The picker falls back to "2022" when it reports kind
     * -1.
     */
    private String train_time="2022";
    /**
     * Year filter sent with request 113. It stays empty until the user picks a year while the
     * direct tab is shown.
     */
    private String year="";
    /**
     * Scratch state for BirthdayToAge. Because these fields are static, every instance and every
     * call shares them.
     */
    private static int age;
    private static int year1;
    private static int month;
    private static int day;
    private static String birthday;

    private static String ageStr;
    @Override
    public ICommonModel setModel() {
        // Gives the base activity a TestModel as its data model.
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();;//初始化沉浸式
        tv_wanshan=findViewById(R.id.tv_wanshan);
        tv_canjia=findViewById(R.id.tv_canjia);
        tv_time = (TextView) findViewById(R.id.tv_time);
        main = (LinearLayout) findViewById(R.id.main);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        tv_wanshan.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        token= Tools.getInstance().getToken(getApplicationContext());//保存的token
        ll_xinxi2=findViewById(R.id.ll_xinxi2);
         id=getIntent().getStringExtra("id");//传入的id
        // A missing extra becomes "" so later checks and string concatenation work on a real
        // string. A present id hides the block that belongs only to the viewer's own profile.
        if(id==null){
            id="";
        }else{
            ll_xinxi2.setVisibility(View.GONE);
        }
        //头像
        ivToxiang = findViewById(R.id.iv_toxiang);
        iv_kong = findViewById(R.id.iv_kong);
        v_view=findViewById(R.id.v_view);
        //审核
        tvIsExamine = findViewById(R.id.tv_is_examine);
        tvName = findViewById(R.id.tv_name);
        ivSex = findViewById(R.id.iv_sex);
        ivAge = findViewById(R.id.iv_age);
        tvXiangmu = findViewById(R.id.tv_xiangmu);
        tvDengji = findViewById(R.id.tv_dengji);
        tvZhuangkuang = findViewById(R.id.tv_zhuangkuang);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        tvDakajilu = (TextView) findViewById(R.id.tv_dakajilu);
        rlDaka = (RelativeLayout) findViewById(R.id.rl_daka);
        tvDaka = (TextView) findViewById(R.id.tv_daka);
        tvXindaka = (TextView) findViewById(R.id.tv_xindaka);
        tv_tianjia=findViewById(R.id.tv_tianjia);
        rvFuwu = (RecyclerView) findViewById(R.id.rv_fuwu);
        findViewById(R.id.tv_tianjia).setOnClickListener(this);
        findViewById(R.id.tv_canjia).setOnClickListener(this);
         ll_shibai=findViewById(R.id.ll_shibai);
         tv_dec=findViewById(R.id.tv_dec);
        // Each request rebinds the presenter to a new TestModel first. The arguments are the
        // request code, the token, the id, a role value, the page and a year filter. Results come
        // back to onSuccess under the same code.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(113, token, id,"1", ye2+"",year);

            // The self check is sent without an id.
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(157, token, "","1", "");

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(159, token, id+"","2", ye1+"",train_time);
        RecyclerView    rv_zhengshu = (RecyclerView)findViewById(R.id.rv_zhengshu);
      // This local and the field rvFuwu point at the same view.
      RecyclerView    rv_fuwu = (RecyclerView)findViewById(R.id.rv_fuwu);
      RecyclerView    rv_peixun = (RecyclerView)findViewById(R.id.rv_peixun);
        View vi_butt1 = findViewById(R.id.vi_butt1);
        View vi_butt2 = findViewById(R.id.vi_butt2);
        final MyRadioGroup radioGroup = findViewById(R.id.rg_mima);
        final RadioButton rb_shoji =  findViewById(R.id.rb_shoji);
        final RadioButton rb_youxiang = findViewById(R.id.rb_youxiang);
        // rb_shoji selects the training tab (type 0) and shows the year row. Any other checked id
        // selects the direct tab (type 1). Each branch restores the count label and the empty
        // image from the totals stored for that tab.
        radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                if (checkedId == rb_shoji.getId()) {  //培训打卡
                    ll_time.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.VISIBLE);
                    vi_butt2.setVisibility(View.INVISIBLE);
                    rv_peixun.setVisibility(View.VISIBLE);
                    rv_fuwu.setVisibility(View.GONE);
                    tvDaka.setText("已打卡"+peixun+"次");
                    if(peixun==0){
                        iv_kong.setVisibility(View.VISIBLE);
                    }else{
                        iv_kong.setVisibility(View.GONE);
                    }

                    type=0;
                } else {
                    ll_time.setVisibility(View.GONE);
                    vi_butt2.setVisibility(View.VISIBLE);
                    vi_butt1.setVisibility(View.INVISIBLE);
                    rv_peixun.setVisibility(View.GONE);
                    rv_fuwu.setVisibility(View.VISIBLE);
                    tvDaka.setText("已打卡"+zhicai+"次");
                    if(zhicai==0){
                        iv_kong.setVisibility(View.VISIBLE);
                    }else{
                        iv_kong.setVisibility(View.GONE);
                    }
                    type=1;
                }
            }
        });



        setRefreshLayout();
        // This layout manager reports that it cannot scroll vertically, so the list does not
        // scroll by itself. The other two lists use the same kind of manager.
        rv_zhengshu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //  打卡记录
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //培训打卡
        rv_peixun.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Binds one training clock-in row: project, position, creation time, review status and the
        // first picture.
        commonAdapter1 = new CommonAdapter<TrainPunchList.ClockBean.DataBean>(this, R.layout.zhidao_item, peixunlist) {
            @Override
            public void convert(ViewHolder holder, final TrainPunchList.ClockBean.DataBean bean) {
                View convertView = holder.getConvertView();
                ImageView tv_url=convertView.findViewById(R.id.tv_url);
                TextView tv_title=convertView.findViewById(R.id.tv_title);
                TextView tv_context=convertView.findViewById(R.id.tv_context);
                TextView tv_time=convertView.findViewById(R.id.tv_time);
                TextView tv_time1=convertView.findViewById(R.id.tv_time1);
                tv_title.setText(bean.getXiangmu());
                tv_time.setText(bean.getTrain_position());
                tv_time1.setText(bean.getCreate_time());
                // Review status mapping: "1" means approved. "2" or "3" means rejected when one or
                // two equals "3", and pending otherwise. Any other status leaves the text as the
                // layout or a recycled row already had it.
                if (bean.getStatus().equals("1")) {
                    tv_context.setText("审核成功");
                    tv_context.setTextColor(Color.parseColor("#59E1A1"));
                }else   if (bean.getStatus().equals("3") || bean.getStatus().equals("2")) {
                    // && binds tighter than ||, so this reads (one is non-null and equals "3") or
                    // (two is non-null and equals "3").
                    if (bean.getOne()!=null&&bean.getOne().equals("3") ||bean.getTwo()!=null&& bean.getTwo().equals("3")){
                        tv_context.setText("审核失败");
                        tv_context.setTextColor(Color.parseColor("#E10000"));

                    }else{
                        tv_context.setText("待审核");
                        tv_context.setTextColor(Color.parseColor("#0F7DFF"));
                    }


                }

                // Only the first URL of a comma-separated list is loaded, so "a.jpg,b.jpg" loads
                // a.jpg. An empty string skips the load.
                String img=bean.getPic();
                if(img.length()>0){
                    String[] splits=img.split(",");
                    Glide.with(mContext).load(splits[0]).into(tv_url);

                    }

            }
        };
        rv_peixun.setAdapter(commonAdapter1);
        
        rv_fuwu.setLayoutManager(layoutManager2);
        list=new ArrayList<>();
        jilulist=new ArrayList<>();
        // Binds one certificate row: category, name, number, approval time, level, years of
        // service, type, status, photo and the edit icon.
        commonAdapter = new CommonAdapter<RefereeDetails.RefereeViewBean.CertificateBean>(this, R.layout.jiaolianzhengshu_item, list) {
            @Override
            public void convert(ViewHolder holder, final RefereeDetails.RefereeViewBean.CertificateBean bean) {

                View convertView = holder.getConvertView();
                TextView tvshenfen=convertView.findViewById(R.id.tvshenfen);
                TextView  tv_shoji=convertView.findViewById(R.id.tv_shoji);
                TextView tv_shenhe=convertView.findViewById(R.id.tv_shenhe);
                ImageView iv_xiugai=convertView.findViewById(R.id.iv_xiugai);
                TextView tv_xiangmu1=convertView.findViewById(R.id.tv_xiangmu1);
                TextView tv_shijian=convertView.findViewById(R.id.tv_shijian);
                TextView tv_dengji1=convertView.findViewById(R.id.tv_dengji1);
                TextView   tv_dec=convertView.findViewById(R.id.tv_dec);
                TextView   tv_jiaoling=convertView.findViewById(R.id.tv_jiaoling);
                TextView   tv_leixing=convertView. findViewById(R.id.tv_leixing);
                tv_xiangmu1.setText(bean.getCategory_name());
                tvshenfen.setText(bean.getCertificate_name());
                tv_shoji.setText(bean.getCertificate_num());
                tv_shijian.setText(bean.getApproval_time());
                tv_dengji1.setText(bean.getLevel_name());
                tv_jiaoling.setText(bean.getCu_age()+"年");
                // Attestation type 1 shows as 国职. Every other value shows as 其他.
                if(bean.getAttestation_type()==1){
                    tv_leixing.setText("国职");
                }else{
                    tv_leixing.setText("其他");
                }

                if (bean.getStatus().equals("1")) {
                    tv_shenhe.setText("审核成功");
                    tv_shenhe.setTextColor(Color.parseColor("#59E1A1"));
                }else   if (bean.getStatus().equals("3") || bean.getStatus().equals("2")) {
                    // Same rejection rule as the training rows, with the same operator precedence.
                    if (bean.getOne()!=null&&bean.getOne().equals("3") ||bean.getTwo()!=null&& bean.getTwo().equals("3")){
                        tv_shenhe.setText("审核失败");
                        tv_shenhe.setTextColor(Color.parseColor("#E10000"));

                    }else{
                        tv_shenhe.setText("待审核");
                        tv_shenhe.setTextColor(Color.parseColor("#0F7DFF"));
                    }


                }

                ImageView iv_certificate_photo = convertView.findViewById(R.id.iv_certificate_photo);
                Log.e("0000000000",bean.getCategory_name()+bean.getLevel_name()+"ll");

                Glide.with(JiaoLianYuanActivity.this).load(bean.getCertificate_photo()).into(iv_certificate_photo);
                // Remembers which certificate is being edited and opens the edit screen with
                // request code 10. onActivityResult reloads when that screen answers with 20.
                iv_xiugai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    //  跳转修改证书页面
                    Intent intent = new Intent(JiaoLianYuanActivity.this, WanShanActivity.class);
                    referee_cert_id=bean.getId()+"";
                        intent.putExtra("leixing","修改证书");
                        intent.putExtra("referee_id",referee_id);
                        intent.putExtra("referee_cert_id",referee_cert_id);
                        intent.putExtra("yan","yan");
                    startActivityForResult(intent,10);
                    }
                });
                // The edit icon is only ever turned visible here, for the viewer's own profile.
                // Otherwise its visibility comes from the layout or from a recycled row.
                if(id==null||id.length()==0){
                    iv_xiugai.setVisibility(View.VISIBLE);
                }
            }
        };

        rv_zhengshu.setAdapter(commonAdapter);

         // Binds one direct clock-in row: match id and address, the date, the review status and
         // the first live photo with rounded corners.
         julucommonAdapter = new CommonAdapter<RefereeDetails.RefereeViewBean.RefereeClockBean.DataBean>(this,     R.layout.zhi_daka_item, jilulist) {

                    // This level is required because the row uses
                    // android.icu.text.SimpleDateFormat.
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void convert(ViewHolder holder, final RefereeDetails.RefereeViewBean.RefereeClockBean.DataBean bean) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                        View convertView = holder.getConvertView();
                        ImageView tv_url=convertView.findViewById(R.id.tv_url);
                        TextView tv_context=convertView.findViewById(R.id.tv_context);
                        TextView tv_title=convertView.findViewById(R.id.tv_title);
                        TextView tv_time=convertView.findViewById(R.id.tv_time);
                        TextView tv_name=convertView.findViewById(R.id.tv_name);
                          // Match id and address go on two lines of a single text view.
                          tv_title.setText(bean.getMatch_id()+"\n"+bean.getAdress());
                        // create_time is in seconds, so it is multiplied by 1000L to get
                        // milliseconds. The long literal keeps the product from overflowing int:
                        // 2,000,000,000 seconds would not fit in int once multiplied.
                        Date date = new Date(bean.getCreate_time() * 1000L);
                        SimpleDateFormat sdf =   new SimpleDateFormat("yyyy-MM-dd");
                        tv_time.setText(sdf.format(date));
                        if (bean.getStatus().equals("1")) {
                            tv_context.setText("审核成功");
                            tv_context.setTextColor(Color.parseColor("#59E1A1"));
                        }else   if (bean.getStatus().equals("3") || bean.getStatus().equals("2")) {
                            if (bean.getOne()!=null&&bean.getOne().equals("3") ||bean.getTwo()!=null&& bean.getTwo().equals("3")){
                                tv_context.setText("审核失败");
                                tv_context.setTextColor(Color.parseColor("#E10000"));

                            }else{
                                tv_context.setText("待审核");
                                tv_context.setTextColor(Color.parseColor("#0F7DFF"));
                            }


                        }

                        // Rounds the photo's corners with a radius of 4dp, converted to pixels.
                        CornerTransform cornerTransform = new CornerTransform(mContext, CornerTransform.dip2px(mContext, 4));
                        cornerTransform.setExceptCorner(false, true, false, true);
                        // A null or empty live_photos skips the image. Otherwise only the first
                        // comma-separated URL is loaded.
                        String img=bean.getLive_photos();
                        if(img!=null){
                            if(img.length()>0){
                                String[] splits=img.split(",");
                                Glide.with(mContext).load(splits[0]).transform(cornerTransform).into(tv_url);
                            }
                        }
                    }
                };
         rv_fuwu.setAdapter(julucommonAdapter);

    }
    
    /**
     * Parses a yyyyMMdd string into the static year1/month/day fields, then counts completed years
     * against the current date. The raw year difference is cut by one when this year's birthday
     * has not come yet. Example: current month 3 and birth month 10 give ageMonth -7, so one year
     * is taken off. In the same month, birth day 20 against today 5 gives ageDay -15, so one year
     * is taken off too. A year difference of 0 or less returns "0".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    /**
     * 根据生日计算年龄
     *
     * @param birthday：如19951010
     *            birthday
     * @return 年龄
     */
    public static String BirthdayToAge(String birthday) {
        JiaoLianYuanActivity.birthday = birthday;
        stringToInt(JiaoLianYuanActivity.birthday, "yyyyMMdd");

        // 获取当前系统时间
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        int ageYear = yearNow - year1;
        int ageMonth = monthNow - month;
        int ageDay = dayNow - day;
        age = ageYear;

        // Covers a birth year equal to or later than the current year. No month or day adjustment
        // is applied in that case.
        if (age <= 0) {
            age = 0;
            ageStr = String.valueOf(age);
            return ageStr;

        } else {
            // 以出生时间和当前时间为输入，返回年龄
            if (ageMonth < 0) {
                // 当前月份小于出生月份
                age = ageYear - 1;
            } else if (ageMonth == 0) {
                // 月份相等，但日期未到
                if (ageDay < 0) {
                    age = ageYear - 1;

                }
            }

            ageStr = String.valueOf(age);
            return ageStr;

        }
    }
    /**
     * Parses the date and copies its year, its month (made 1-based) and its day into the static
     * fields. When parsing yields null, the fields keep their values from the previous call:
     * either the exception is swallowed here or the null check returns early.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private static void stringToInt(String declareDate, String type) {
        try {

            Calendar calendar = Calendar.getInstance();
            Date date = stringToDate(declareDate, type);
            calendar.setTime(date);
            if (date == null)
                return;
            {
                year1 = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Parses with the given pattern and returns null when the text does not match it. The pattern
     * must fit the input: "yyyyMMdd" expects eight digits.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Date stringToDate(String dateString, String pattern) {
        Date date = null;
        try {
            // 注意format的格式要与日期String的格式相匹配
            //yyyyMMdd
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            date = sdf.parse(dateString);

        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Turns off pull-to-refresh and keeps load-more, which fetches the next page of whichever tab
     * type names.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false);//隐藏下拉头
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(id==null){
                    id="";
                }
                // The page counters only advance when a response arrives. Another load-more before
                // that asks for the same page again.
                switch (type){
                    case 0:
                        int yes1 = ye1 + 1;
                        mPresenter.bind(JiaoLianYuanActivity.this, new TestModel());
                        // referee_id is filled only by a successful 113 response; until then the
                        // id of the first training page request is sent.
                        mPresenter.getData(159, token, (referee_id != null ? referee_id : id)+"","2", yes1+"",train_time);
                        Log.e("22222222222", "setRefreshLayout  "+yes1);
                        break;
                    case 1:
                        // Direct records go through request 113 with the id and the year filter.
                        int yes = ye2 + 1;
                        Log.e("22222222222", "setRefreshLayout  "+yes);
                        mPresenter.bind(JiaoLianYuanActivity.this, new TestModel());
                        mPresenter.getData(113, token, id+"","1", yes+"",year);
                        break;
                }


            }
        });
    }

    /**
     * Request code 10 is used by every launch of WanShanActivity. Result 20 brings a reload of
     * page 1 of request 113, which refreshes the profile, certificates and direct records, but not
     * the training records.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10&&resultCode==20){//修改信息或证书后刷新
            ye2=1;
            if(id==null){
                id="";
            }
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(113, token, id+"","1", ""+ye2,year);
            
        }
    }

    @Override
    public void onSuccess(int request, Object s) {
        super.onSuccess(request, s);
        switch (request) {
            case 113://教练详情
                refereeDetails=(RefereeDetails)s;
                if(refereeDetails.isResult()){
                    // The block for the viewer's own profile is shown only when no id was passed
                    // in.
                    if(id==null||id.length()==0){
                        ll_xinxi2.setVisibility(View.VISIBLE);
                    }
                    RefereeDetails.RefereeViewBean.RefereeFirstBean refereeFirst=refereeDetails.getRefereeView().getRefereeFirst();//个人信息
                    MyGlide.getInstance().setYuanJiaoString(getApplicationContext(),refereeFirst.getPhoto(),4,ivToxiang);//头像
                    // The profile status is an int here, while row statuses are strings. The same
                    // rule applies: 1 approved, 2 or 3 rejected when one or two is "3", otherwise
                    // pending. A rejection also shows its reason.
                    if(refereeFirst.getStatus()==1){
                        tvIsExamine.setText("已审核");
                    }else if(refereeFirst.getStatus()==3||refereeFirst.getStatus()==2){
                        //不通过
                        if (refereeFirst.getOne()!=null&&refereeFirst.getOne().equals("3") ||refereeFirst.getTwo()!=null&&refereeFirst.getTwo().equals("3")){
                            tvIsExamine.setText("不通过");
                            tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);
                            ll_shibai.setVisibility(View.VISIBLE);
                            tv_dec.setText("未通过原因："+refereeFirst.getDec());
                        }else{
                            tvIsExamine.setText("待审核");
                            tvIsExamine.setBackgroundResource(R.drawable.btn_huang_4);
                        }

                    }
                    // A profile response switches the header into the registered-coach state. This
                    // undoes what the 157 branch sets when no record exists.
                    tv_tianjia.setVisibility(View.VISIBLE);
                    tv_canjia.setVisibility(View.VISIBLE);
                    tv_wanshan.setText("完善信息");
                    referee_id=refereeFirst.getId()+"";//教练id
                    tvIsExamine.setVisibility(View.VISIBLE);
                    v_view.setVisibility(View.VISIBLE);
                    tvName.setText(refereeFirst.getName());//名字
                    if(refereeFirst.getSex()==1) {//性别
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_nan).into(ivSex);
                    }else {
                        Glide.with(getApplicationContext()).load(R.mipmap.ic_nv).into(ivSex);
                    }
                    tvDengji.setText(refereeFirst.getLevel_name());//等级
                    tvXiangmu.setText(refereeFirst.getCategory());//项目
                    tvZhuangkuang.setText(refereeFirst.getAttestation_type());//职称

                    list.clear();
                    list.addAll(refereeDetails.getRefereeView().getCertificate());
                    // The direct-record total is stored here but only written to the count label
                    // when the tabs are switched.
                    zhicai =refereeDetails.getRefereeView().getRefereeClock().getTotal();
                    commonAdapter.notifyDataSetChanged();
                    String age_year="";
                    // In an 18-digit national ID number, characters 7 to 14 (substring 6 to 14)
                    // are the birth date as yyyyMMdd. Below API level N only "岁" is shown. A
                    // number of any other length leaves the age text unchanged.
                    if(refereeFirst.getNumber().length()==18){
                        String idCard = refereeFirst.getNumber();
                        String birth = idCard.substring( 6, 14);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            age_year=  BirthdayToAge(birth);
                        } else {
                            age_year="";
                        }
                        ivAge.setText(age_year+"岁");//年龄
                    }
                    List<RefereeDetails.RefereeViewBean.RefereeClockBean.DataBean> data=refereeDetails.getRefereeView().getRefereeClock().getData();
                    // An empty page clears the list only when it is page 1, then ends the
                    // load-more footer.
                    if(data.size()==0){
                        if(refereeDetails.getRefereeView().getRefereeClock().getCurrent_page()==1){
                            jilulist.clear();
                            julucommonAdapter.notifyDataSetChanged();
                        }
                        mRefreshLayout.finishLoadMore(true,true);//没有数据时直接结束加载
                    }
                    if(data.size()>0){
                        // Page 1 replaces the rows and later pages append to them.
                        if(refereeDetails.getRefereeView().getRefereeClock().getCurrent_page()==1){
                            jilulist.clear();
                        }
                        jilulist.addAll(data);
                        julucommonAdapter.notifyDataSetChanged();
                        // Walks the pagination links. The label of the last active link is parsed
                        // into ye2, and its index k is kept. Example: links [prev, "1", "2", next]
                        // with "2" active give ye2=2 and k=2, so link 3 is checked. Both branches
                        // end the footer with the same arguments.
                        List<RefereeDetails.RefereeViewBean.RefereeClockBean.LinksBean>bean=refereeDetails.getRefereeView().getRefereeClock().getLinks();
                        int k=0;
                        for(int i=0;i<bean.size();i++){
                           if( bean.get(i).isActive()){
                             String  ss=bean.get(i).getLabel();
                             ye2=Integer.parseInt(ss);
                             k=i;
                            }
                        }
                        if(bean.get(k+1).getUrl()!=null){
                            mRefreshLayout.finishLoadMore(true,true);
                        }else{
                            mRefreshLayout.finishLoadMore(true,true);
                        }
                    }


                }

                break;
            case 159://教练培训定位 全部
                // Training records: the total goes into peixun and straight into the count label
                // and empty image, whichever tab is shown.
                TrainPunchList trainPunchList=(TrainPunchList)s;
                if(trainPunchList.isResult()){
                    List<TrainPunchList.ClockBean.DataBean> data=trainPunchList.getClock().getData();
                    peixun=trainPunchList.getClock().getTotal();
                    tvDaka.setText("已打卡"+trainPunchList.getClock().getTotal()+"次");
                    if(peixun==0){
                        iv_kong.setVisibility(View.VISIBLE);
                    }else{
                        iv_kong.setVisibility(View.GONE);
                    }

                   // Page 1 clears the rows before anything is appended, so an empty first page
                   // leaves the list empty.
                   if(trainPunchList.getClock().getCurrent_page()==1){
                       peixunlist.clear();
                       commonAdapter1.notifyDataSetChanged();
                   }

                    if(data.size()>0){
                        peixunlist.addAll(data);
                        commonAdapter1.notifyDataSetChanged();
                        List<TrainPunchList.ClockBean.LinksBean>bean=trainPunchList.getClock().getLinks();
                        // ye1 takes the numeric label of the active link. Integer.parseInt throws
                        // on a label that is not a number.
                        for(int i=0;i<bean.size();i++){
                            if( bean.get(i).isActive()){
                                String  ss=bean.get(i).getLabel();
                                ye1=Integer.parseInt(ss);
                            }
                        }
                        // This looks at the link at fixed index 1, not at the one after the active
                        // link as the 113 branch does.
                        if(bean.get(1).getUrl()!=null){
                            mRefreshLayout.finishLoadMore(true,true);
                        }else{
                            mRefreshLayout.finishLoadMore(true,true);
                        }
                    }else{
                        mRefreshLayout.finishLoadMore(true,true);
                    }

                }
                break;
            case 157://是否是自己
                RefereeDetails1  refereeDetails1 =(RefereeDetails1)s;
                if(refereeDetails1.isResult()){
                    // A profile id of 0 means the viewer has no coach record. The id extra is read
                    // again, the add and join buttons are hidden and the button is relabelled for
                    // registration.
                    if(refereeDetails1 .getRefereeView().getRefereeFirst().getId()==0){
                        id=getIntent().getStringExtra("id");//传入的id
                        if(id==null||id.length()==0){
                            ll_xinxi2.setVisibility(View.VISIBLE);
                        }else{
                            ll_xinxi2.setVisibility(View.GONE);
                        }
                        tv_tianjia.setVisibility(View.GONE);
                        tv_canjia.setVisibility(View.GONE);
                        v_view.setVisibility(View.GONE);
                        tv_wanshan.setText("注册教练员");
                        mRefreshLayout.finishLoadMore(true,true);

                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiao_lian_yuan;
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.ll_time:
             // Offers the years 2022 down to 2000, 23 entries, none of them preselected. The
             // choice comes back through onListenerfuwus.
             final List<CeShi> list1 = new ArrayList<>();
             list1.add(new CeShi(1,"2022", false));
             list1.add(new CeShi(1,"2021", false));
             list1.add(new CeShi(1,"2020", false));
             list1.add(new CeShi(1,"2019", false));
             list1.add(new CeShi(1,"2018", false));
             list1.add(new CeShi(1,"2017", false));
             list1.add(new CeShi(1,"2016", false));
             list1.add(new CeShi(1,"2015", false));
             list1.add(new CeShi(1,"2014", false));
             list1.add(new CeShi(1,"2013", false));
             list1.add(new CeShi(1,"2012", false));
             list1.add(new CeShi(1,"2011", false));
             list1.add(new CeShi(1,"2010", false));
             list1.add(new CeShi(1,"2009", false));
             list1.add(new CeShi(1,"2008", false));
             list1.add(new CeShi(1,"2007", false));
             list1.add(new CeShi(1,"2006", false));
             list1.add(new CeShi(1,"2005", false));
             list1.add(new CeShi(1,"2004", false));
             list1.add(new CeShi(1,"2003", false));
             list1.add(new CeShi(1,"2002", false));
             list1.add(new CeShi(1,"2001", false));
             list1.add(new CeShi(1,"2000", false));
             PopUpWindow.getInstance().dialogZongHeFuWu("选择时间", list1, 1,this);
             // The listener is registered after the dialog is built. Both calls go through the
             // same PopUpWindow instance.
             PopUpWindow.getInstance().setListenerfuwu(this);


        break;
         case R.id.tv_canjia:
             // Opens the training clock-in screen with train_role "2", the same role value request
             // 159 sends.
             Intent intent = new Intent(JiaoLianYuanActivity.this, PeiXunDaKaActivity.class);
             intent.putExtra("train_role", "2");
             startActivity(intent);
             break;
        case R.id.tv_tianjia:

            // Adding a certificate needs a referee_id from a successful 113 response that is not
            // "0". Otherwise the user is asked to complete the profile first.
            if(referee_id!=null){
                if(!referee_id.equals("0")){
                    //    跳转添加证书页面
                    Intent intent1 = new Intent(JiaoLianYuanActivity.this, WanShanActivity.class);
                    intent1.putExtra("leixing","添加证书");
                    intent1.putExtra("referee_id",referee_id);
                    intent1.putExtra("yan","yan");
                    startActivityForResult(intent1,10);
                }else{
                    MyToast.showToast("请先完善信息");
                }
            }else{
                MyToast.showToast("请先完善信息");
            }

         break;
     case R.id.tv_wanshan:
         //    跳转完善教练员信息页面
         Intent intent1 = new Intent(JiaoLianYuanActivity.this, WanShanActivity.class);
         intent1.putExtra("leixing","教练员信息完善");
         intent1.putExtra("referee_id",referee_id);
         intent1.putExtra("yan","yan");
         startActivityForResult(intent1,10);
         break;
     }
    }

    @Override
    public void onListenerfuwus(int kind1, int kind, String str) {
        switch (type){
            case 0:
                    ye1=1;
                    if(kind==-1){
                        train_time="2022";
                        tv_time.setText("2022");
                    }else{
                        train_time=str;
                        tv_time.setText(str);
                    }
                    mPresenter.bind(JiaoLianYuanActivity.this, new TestModel());
                    // The training reload sends referee_id here, where load-more falls back to id.
                    mPresenter.getData(159, token,referee_id+"","2", ye1+"",train_time);
                break;
            case 1:
                ye2=1;
                if(kind==-1){
                    year="2022";
                    tv_time.setText("2022");
                }else{
                    year=str;
                    tv_time.setText(str);
                }
                mPresenter.bind(JiaoLianYuanActivity.this, new TestModel());
                // The direct reload sends the id with the new year filter, like setUp.
                mPresenter.getData(113, token, id+"", "1", ye2 + "",year);
                break;
        }

    }
}
