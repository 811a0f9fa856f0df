/*
 * Shows a competition entry's details: base fields in one list, step-one attachments in another, a
 * vote button when leixing is "1", and an email box used to mail files. setUp requests details
 * (169); onSuccess rebuilds both lists, may chain a region lookup (112) to name the county, and a
 * successful vote (175) reloads 169 to refresh the count. Attachments are mailed per file (178) or
 * by a field's file address (181) via the adapter callback, each only after the typed address
 * passes Validator.isEmail. Field edits go through a dialog that writes back into xinxilist by
 * index.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereTiYuXinXiAdapter;
import com.selrivia.ledong.tiyu.bean.GetDetailsById;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.RelationBaXiang;
import com.selrivia.ledong.tiyu.bean.SendEmailByEventFileId;
import com.selrivia.ledong.tiyu.bean.SendEmailByUrl;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.UserVote;
import com.selrivia.ledong.tiyu.bean.Validator;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToPiaoActivity extends BaseMvpActivity implements BasereTiYuXinXiAdapter.onListener {
    private LinearLayout llFanhui;
    private LinearLayout llXinxi;
    private LinearLayout llXinxi2;
    private EditText ed_sosuo;
    private BasereTiYuXinXiAdapter basereSaiShiLIanAdapter;
    /**
     * Backs the rv_xiangmu adapter; cleared and refilled on each 169 response, and indexed by
     * position in OnListener and setTanchuang.
     */
    private List<RelationBaXiang> xinxilist = new ArrayList<>();//基本信息
    private String user_event_id;
    private String step_num;
    private String leixing;
    /**
     * Backs commonAdapter; holds the step-one files from the latest 169 response.
     */
    private List<GetDetailsById.DataBean.Step1FileBean> list;
    private CommonAdapter commonAdapter;
    /**
     * County id taken from the base field named county_id; it is not reset between responses, so
     * an earlier id survives a reload that lacks that field.
     */
    private String value;
    private RelativeLayout rlZt;
    private RelativeLayout rl_topiao;
    private String token;
    private TextView tv_topiao;
    private LinearLayout ll_xiazai;
    private LinearLayout ll_shuru;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        rlZt = (RelativeLayout) findViewById(R.id.rl_zt);
        rl_topiao = (RelativeLayout) findViewById(R.id.rl_topiao);
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        llXinxi2 = (LinearLayout) findViewById(R.id.ll_xinxi2);
        llXinxi = (LinearLayout) findViewById(R.id.ll_xinxi);
        ll_xiazai = (LinearLayout) findViewById(R.id.ll_xiazai);
        ll_shuru = (LinearLayout) findViewById(R.id.ll_shuru);
        ed_sosuo = (EditText) findViewById(R.id.ed_sosuo);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_topiao = (TextView) findViewById(R.id.tv_topiao);
        user_event_id = getIntent().getStringExtra("user_event_id");//赛事Id
        leixing = getIntent().getStringExtra("leixing");//状态
        String title = getIntent().getStringExtra("title");//头部标题
        step_num = getIntent().getStringExtra("step_num");//步骤编号

        tvTitle.setText(title);
        // leixing must be non-null; only "1" enables voting, and it also hides the download and
        // input areas in onSuccess.
        if (leixing.equals("1")) {//显示投票
            rl_topiao.setVisibility(View.VISIBLE);
        }
        token = Tools.getInstance().getToken(ToPiaoActivity.this);
        mPresenter.bind(ToPiaoActivity.this, new TestModel());
        mPresenter.getData(169, token, user_event_id, step_num);
        rl_topiao.setOnClickListener(new View.OnClickListener() {//投票
            @Override
            public void onClick(View v) {
                // Clicks closer than MIN_CLICK_DELAY_TIME to the last accepted one are refused:
                // accepted at 5000 ms, a click at 5600 gives 600 < 1000 and a toast, one at 6000
                // is accepted and sends request 175.
                long clickTime = System.currentTimeMillis();
                // 两次按钮点击间隔不小于最小响应时间的时候
                if ((clickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    // 设置最后一次点击事件发生的时间
                    lastClickTime = clickTime;
                    mPresenter.bind(ToPiaoActivity.this, new TestModel());
                    mPresenter.getData(175, token,user_event_id);//投票
                } else {
                    MyToast.showToast("请勿重复点击");
                }

            }
        });
        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rvLie = (RecyclerView) findViewById(R.id.rv_lie);
        // Disabling vertical scrolling stops this list from scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLie.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        commonAdapter = new CommonAdapter<GetDetailsById.DataBean.Step1FileBean>(this, R.layout.cailiao_item, list) {
            @Override
            public void convert(ViewHolder holder, final GetDetailsById.DataBean.Step1FileBean bean) {
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(bean.getName());
                View tv_shenbao = holder.itemView.findViewById(R.id.tv_shenbao);
                tv_shenbao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Validator.isEmail(ed_sosuo.getText().toString())) {
                            MyToast.showToast("下载中");
                            mPresenter.bind(ToPiaoActivity.this, new TestModel());
                            mPresenter.getData(178, token, "" + bean.getEvent_type_file_id(), ed_sosuo.getText().toString());//发送邮箱（单个）

                        } else {
                            MyToast.showToast("请输入正确的邮箱");
                        }

                    }
                });

            }
        };
        rvLie.setAdapter(commonAdapter);

        RecyclerView rvXiangmu = (RecyclerView) findViewById(R.id.rv_xiangmu);
        // 设置RecyclerView 是否固定高度
        rvXiangmu.setHasFixedSize(true);
        // 线性布局，禁止竖向滚动
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 为RecycleView 设置布局
        rvXiangmu.setLayoutManager(layoutManager2);
        // 设置 Adapter
        basereSaiShiLIanAdapter = new BasereTiYuXinXiAdapter(
                xinxilist, this,
                R.layout.tiyujiben_item, 1, 0, null);
        rvXiangmu.setAdapter(basereSaiShiLIanAdapter);
        // Routes the adapter's file-mail and edit callbacks to OnListener and OnListeners here.
        basereSaiShiLIanAdapter.setListener(this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // Searches the regional list for the id equal to value; the last match wins, and with no
        // match s stays empty and blanks the county field. value is non-null here because 112 is
        // only requested once value is set.
        if (requestCode == 112) {//获取地区列表
            RegionalList tips = (RegionalList) data;
            if (tips.isResult()) {
                List<RegionalList.RegionalInfoBean> regionalInfo = tips.getRegionalInfo();
                String s = "";
                for (int j = 0; j < regionalInfo.size(); j++) {
                    if (value.equals("" + regionalInfo.get(j).getId())) {
                        s = regionalInfo.get(j).getName();
                    }
                }
                for (int j = 0; j < xinxilist.size(); j++) {
                    if (xinxilist.get(j).getSign_name_english().equals("county_id")) {//县
                        xinxilist.get(j).setTestneirong(s);
                    }
                }
                basereSaiShiLIanAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 169) {//参赛项目详情
            GetDetailsById tips = (GetDetailsById) data;
            if (tips.isResult()) {
                // Clearing both lists first keeps the reload after a vote from duplicating rows.
                xinxilist.clear();
                list.clear();
                // Becomes true if any base field has type "file"; used below to decide whether the
                // email input stays visible.
                boolean b = false;
                List<GetDetailsById.DataBean.BaseUserEventBean> base_user_event = tips.getData().getBase_user_event();
                for (int j = 0; j < base_user_event.size(); j++) {
                    if (base_user_event.get(j).getType().equals("file")) {//判断有没有附件
                        b = true;
                    }
                    if (base_user_event.get(j).getField().equals("county_id")) {//判断有没有地区
                        value = base_user_event.get(j).getValue();
                    }
                    xinxilist.add(new RelationBaXiang(base_user_event.get(j).getName(), base_user_event.get(j).getField(),
                            base_user_event.get(j).getType(), base_user_event.get(j).getValue(), "", 0, null));
                }

                // Pre-fills display names for county, rural and village fields from user_event;
                // the county text is replaced once a 112 reply resolves value.
                for (int j = 0; j < xinxilist.size(); j++) {
                    Log.e("1212121212", xinxilist.get(j).getSign_name_english());
                    Log.e("1212121212", tips.getData().getUser_event().getContact_name()+"22");
                    if (xinxilist.get(j).getSign_name_english().equals("county_id")) {//县
                        xinxilist.get(j).setTestneirong(tips.getData().getUser_event().getContact_name());
                    } else if (xinxilist.get(j).getSign_name_english().equals("rural_id")) {//乡
                        xinxilist.get(j).setTestneirong(tips.getData().getUser_event().getRural_name());
                    } else if (xinxilist.get(j).getSign_name_english().equals("village_id")) {//村
                        xinxilist.get(j).setTestneirong(tips.getData().getUser_event().getVillage_name());
                    }
                }
                // The region lookup runs only when some response has supplied a county id.
                if (value != null) {
                    mPresenter.bind(ToPiaoActivity.this, new TestModel());
                    mPresenter.getData(112, token);//获取地区列表
                }

                basereSaiShiLIanAdapter.notifyDataSetChanged();
                List<GetDetailsById.DataBean.Step1FileBean> file = tips.getData().getStep1_file();
                list.addAll(file);
                commonAdapter.notifyDataSetChanged();

                // Attachments are hidden when there are none or in vote mode; otherwise visibility
                // is left as it was, e.g. leixing "0" with two files changes nothing.
                if (list.size() == 0) {//判断是否隐藏下载附件
                    ll_xiazai.setVisibility(View.GONE);
                } else if (leixing.equals("1")) {
                    ll_xiazai.setVisibility(View.GONE);
                }

                // The email input is hidden with no step-one files and no file-type field, or in
                // vote mode; otherwise shown, e.g. zero files but one file field keeps it visible.
                if (list.size() == 0 && b == false) {//判断是否隐藏输入区域
                    ll_shuru.setVisibility(View.GONE);
                } else if (leixing.equals("1")) {
                    ll_shuru.setVisibility(View.GONE);
                } else {
                    ll_shuru.setVisibility(View.VISIBLE);
                }

                // The vote count is appended right after the label, e.g. 12 gives "投 票12".
                tv_topiao.setText("投 票" + tips.getData().getUser_event().getVote_num());

            }
        } else if (requestCode == 175) {//投票
            UserVote tips = (UserVote) data;
            if (tips.isResult()) {
                MyToast.showToast("投票成功");
                mPresenter.bind(ToPiaoActivity.this, new TestModel());
                // Reloading details after a vote refreshes the count and rebuilds both lists.
                mPresenter.getData(169, token, user_event_id, step_num);//参赛项目详情
            }
        } else if (requestCode == 178) {//发送邮箱（单个）
            SendEmailByEventFileId tips = (SendEmailByEventFileId) data;
            if (tips.isResult()) {
                MyToast.showToast("成功");
            }

        } else if (requestCode == 181) {//发送邮箱（文件地址）
            SendEmailByUrl tips = (SendEmailByUrl) data;
            if (tips.isResult()) {
                MyToast.showToast("成功");
            }
        }

    }

    @Override
    public void OnListener(int position, int type) {//发送邮箱文件地址
        if (Validator.isEmail(ed_sosuo.getText().toString())) {
            MyToast.showToast("下载中");
            mPresenter.bind(ToPiaoActivity.this, new TestModel());
            mPresenter.getData(181, token, xinxilist.get(type).getNeirong(),
                    xinxilist.get(type).getSign_name_chinese(), ed_sosuo.getText().toString());//发送邮箱（文件地址）

        } else {
            MyToast.showToast("请输入正确的邮箱");
        }
    }

    @Override
    public void OnListeners(int type, RelationBaXiang relationBaXiang, TextView textView) {//输入内容
        setTanchuang(type, relationBaXiang, textView);
    }

    //输入内容
    private void setTanchuang(final int post, final RelationBaXiang relationBaXiang, final TextView textView) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(ToPiaoActivity.this, R.style.dialog);
        inputTextMsgDialog.setHints("请输入" + relationBaXiang.getSign_name_chinese());
        inputTextMsgDialog.setTest(relationBaXiang.getNeirong());
        inputTextMsgDialog.show();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                xinxilist.get(post).setNeirong(msg);
                textView.setText(msg);
                if (msg.length() > 0) {
                    textView.setText(msg);
                    textView.setTextColor(Color.parseColor("#434444"));
                } else {
                    textView.setText("请输入" + relationBaXiang.getSign_name_chinese());
                    textView.setTextColor(Color.parseColor("#727273"));
                }
            }

            @Override
            public void dismiss() {

            }
        });
        // Number fields get numeric decimal input on the row's text view, and the dialog receives
        // the same input type through setType.
        if (relationBaXiang.getInput_type().equals("number")) {
            textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        inputTextMsgDialog.setType(relationBaXiang.getInput_type());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_piao;
    }

    /**
     * Static, so the debounce time is shared by every instance of this activity within the
     * process.
     */
    private static long lastClickTime;  //最后一次点击事件
    private static final int MIN_CLICK_DELAY_TIME = 1000; //最小点击延时，1秒
}
