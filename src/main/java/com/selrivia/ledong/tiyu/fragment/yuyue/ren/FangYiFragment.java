/*
 * Shows a daily health report with a morning and an afternoon temperature row and a two-choice
 * test result, and saves it through a CommonPresenter whose answers return to onSuccess by request
 * id. On creation it asks for user info (14) and today's stored report (130). The stored report
 * fills in and locks the rows already sent. The AM_PM value read once in onCreateView decides
 * whether the afternoon row shows, what IsBaoCun needs before enabling save, and which fields a
 * save (131) carries. A successful save asks for 130 again so the stored values redraw.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.ren;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.AddHealthy;
import com.selrivia.ledong.tiyu.bean.Healthy;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.Calendar;

/**
 * 防疫
 */
public class FangYiFragment extends Fragment implements View.OnClickListener, ICommonView {


    /**
     * Row 1 (tv_tiwen1/tv_shijian1) belongs to the morning and row 2 to the afternoon: rl_shangwu
     * edits row 1 with post 0 and rl_xiawu edits row 2 with post 1.
     */
    private TextView tv_tiwen1,tv_tiwen2, tv_shijian1,tv_shijian2, tv_riqi,tv_baocun, tv_hesuan;

    private RadioGroup rg_nan_nv;

    private TextView tv_xinxi1, tv_xinxi2,tv_xinxi3, tv_xinxi4;
    private RelativeLayout rl_xinxi3 ,rl_xinxi4,rl_shangwu,rl_xiawu;
    /**
     * Either "0" or "1" from the radio group, sent as the value after the date in request 131. It
     * becomes "" once report 130 returns a stored result.
     */
    private String hsjcbg;
    /**
     * Set true only when report 130 returns a stored morning value. In the afternoon this makes
     * save send just the afternoon fields.
     */
    private boolean isshangwu=false;
   /**
    * Calendar.AM_PM read once when the view is created: 0 before noon, 1 after. It is not updated
    * if the screen stays open past noon.
    */
   private int apm;
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fang_yi, container, false);

        rg_nan_nv = view.findViewById(R.id.rg_hesuan);
        // The save state depends only on the temperature texts, so IsBaoCun may run before hsjcbg
        // changes.
        rg_nan_nv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                IsBaoCun();
                switch (i) {
                    case R.id.rb_nan:
                        hsjcbg="0";
                        break;

                    case R.id.rb_nv:
                        hsjcbg="1";
                        break;
                }
            }
        });
        // The value sent if the user never touches the group.
        hsjcbg="0";

        tv_tiwen1 = view.findViewById(R.id.tv_tiwen1);
        tv_shijian1 = view.findViewById(R.id.tv_shijian1);
        tv_tiwen2 = view.findViewById(R.id.tv_tiwen2);
        tv_shijian2 = view.findViewById(R.id.tv_shijian2);
        tv_riqi = view.findViewById(R.id.tv_riqi);
        tv_baocun = view.findViewById(R.id.tv_baocun);
        tv_xinxi1=view.findViewById(R.id.tv_xinxi1);
        tv_xinxi2=view.findViewById(R.id.tv_xinxi2);
        tv_xinxi3=view.findViewById(R.id.tv_xinxi3);
        tv_xinxi4=view.findViewById(R.id.tv_xinxi4);
        rl_xinxi3=view.findViewById(R.id.rl_xinxi3);
        rl_xinxi4=view.findViewById(R.id.rl_xinxi4);
        tv_hesuan = (TextView) view.findViewById(R.id.tv_hesuan);
        tv_baocun.setOnClickListener(this);
        // This must come after setOnClickListener, which makes a view clickable again. Save stays
        // off until IsBaoCun sees the needed temperatures.
        tv_baocun.setClickable(false);
        rl_shangwu=view.findViewById(R.id.rl_shangwu);
        rl_shangwu.setOnClickListener(this);
        rl_xiawu=view.findViewById(R.id.rl_xiawu);
        rl_xiawu.setOnClickListener(this);

        tv_riqi.setText("健康报告日期: "+ Tools.getInstance().getDayRiQi());

        token = Tools.getInstance().getToken(getContext());
        mPresenter = new CommonPresenter();

        // The presenter is bound to a fresh TestModel before each request. The two answers touch
        // different views, so their arrival order does not matter.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(130, token, Tools.getInstance().getDayRiQi());

        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);


        long time = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        // AM_PM 0：上午 1：下午
        apm = mCalendar.get(Calendar.AM_PM);
        // Before noon only the morning row is shown and needed.
        if (apm==0){
            rl_xiawu.setVisibility(View.GONE);
        }
        return view;
    }

    /*
     * 体温弹窗
     */
    private void setTanchuang(String type,final int post, final TextView textView) {
        // The dialog opens prefilled with the row's text unless the row still shows the
        // placeholder. On send it writes the text and stamps the current time into the row chosen
        // by post. An empty send puts back the grey placeholder "请输入…", which is the exact marker
        // IsBaoCun tests for.
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog);
        inputTextMsgDialog.setHints("请输入…");
       if (!textView.getText().toString().equals("请输入…")) {
           inputTextMsgDialog.setTest(textView.getText().toString());
       }
        inputTextMsgDialog.show();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String content) {
                textView.setText(content);
                if (post==0){
                    // The time is stamped even when the sent text is empty.
                    tv_shijian1.setText(Tools.getInstance().getDayShiJian());
                }else {
                    tv_shijian2.setText(Tools.getInstance().getDayShiJian());
                }

                if (content.length() > 0) {
                    textView.setText(content);
                    textView.setTextColor(Color.parseColor("#5C7EFF"));
                } else {
                    textView.setText("请输入…");
                    textView.setTextColor(Color.parseColor("#979797"));
                }
                IsBaoCun();


            }


            @Override
            public void dismiss() {

            }
        });
        inputTextMsgDialog.setType(type);
    }
    /*
     * 是否可以保存
     */
    private void IsBaoCun(){

        // Before noon only row 1 must differ from the placeholder. After noon both rows must. For
        // example, at 3 pm with the morning filled and the afternoon still "请输入…", save stays grey
        // and unclickable. If report 130 filled row 1 with a stored value, only the afternoon
        // entry is still needed.
        if (apm==0){
            if (!tv_tiwen1.getText().toString().equals("请输入…")){
                tv_baocun.setClickable(true);
                tv_baocun.setBackgroundResource(R.drawable.btn_huang_8);
            }else {
                tv_baocun.setClickable(false);
                tv_baocun.setBackgroundResource(R.drawable.btn_hui_anniu);
            }
        }else {
            if (!tv_tiwen1.getText().toString().equals("请输入…")&&!tv_tiwen2.getText().toString().equals("请输入…")){
                tv_baocun.setClickable(true);
                tv_baocun.setBackgroundResource(R.drawable.btn_huang_8);
            }else {
                tv_baocun.setClickable(false);
                tv_baocun.setBackgroundResource(R.drawable.btn_hui_anniu);
            }
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shangwu:
                setTanchuang("number",0, tv_tiwen1);
                break;
            case R.id.rl_xiawu:
                setTanchuang("number",1, tv_tiwen2);
                break;


            case R.id.tv_baocun:

                // Request 131 sends the date, hsjcbg, the morning value, the afternoon value, the
                // morning time and the afternoon time. Before noon the afternoon fields are "".
                // The times are the current clock time, not the text shown in the time rows.
                if (apm==0){
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(131, token, Tools.getInstance().getDayRiQi(),hsjcbg,tv_tiwen1.getText().toString(),"",Tools.getInstance().getDayShiJian(),"");

                }else {
                    // A morning value is already stored, so the morning fields go out empty and
                    // only the afternoon is sent.
                    if (isshangwu){
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(131, token, Tools.getInstance().getDayRiQi(),hsjcbg,"",tv_tiwen2.getText().toString(),"",Tools.getInstance().getDayShiJian());
                    }else {
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(131, token, Tools.getInstance().getDayRiQi(),hsjcbg,tv_tiwen1.getText().toString(),tv_tiwen2.getText().toString(),Tools.getInstance().getDayShiJian(),Tools.getInstance().getDayShiJian());
                    }

                }

                break;
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);
                break;
            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));
                break;
        }

    }

    /**
     * Both are set in onCreateView and used by every request.
     */
    private String token;
    private CommonPresenter mPresenter;



    @Override
    public void onSuccess(int requestId, Object object) {
        switch (requestId) {
            case 14:
                Log.e("lllllllll", "user_info");
                Info info = (Info) object;
                if (info.getData()!=null) {
                    String card_number = info.getData().getCard_number();
                    // The number keeps its first and last two characters around 14 asterisks. For
                    // example, "110101199001011234" becomes "11**************34". A value shorter
                    // than 2 characters is shown unchanged.
                    String s = card_number.length() < 2 ? card_number : card_number.substring(0, 2) + "**************" + card_number.substring(card_number.length() - 2, card_number.length());
                    String tvTitle = info.getData().getReal_name();
                    // The name keeps its first character plus one asterisk for each remaining
                    // character, so a three-character name gives the first character followed by
                    // "**". An empty name gives "".
                    String ts = tvTitle.substring(0, Math.min(1, tvTitle.length()));
                    String tvTitle1 = "";
                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        tvTitle1 = tvTitle1 + "*";
                    }
                    tv_xinxi1.setText(ts+tvTitle1);
                    tv_xinxi2.setText(s);
                }

                break;

            case 130:
                Healthy healthy1 = (Healthy) object;
                // Each stored half fills its row in blue and makes that row unclickable. When both
                // halves are stored, save is hidden.
                if (healthy1.getData()!=null) {
                 Healthy.DataBean data =   healthy1.getData();
                    if (data.getAmc()!=null) {
                        isshangwu=true;
                        tv_tiwen1.setText(data.getAmc());
                        tv_tiwen1.setTextColor(Color.parseColor("#5C7EFF"));
                        tv_shijian1.setText(data.getAmc_time());
                        rl_shangwu.setClickable(false);
                    }
                    if (data.getPmc()!=null) {
                        tv_tiwen2.setText(data.getPmc());
                        tv_tiwen2.setTextColor(Color.parseColor("#5C7EFF"));
                        rl_xiawu.setClickable(false);
                        tv_shijian2.setText(data.getPmc_time());
                    }

                    if (data.getAmc()!=null&&data.getPmc()!=null) {
                        tv_baocun.setVisibility(View.GONE);
                    }

                    // A stored result replaces the radio group with a fixed label: "0" shows 阴性
                    // and any other value shows 阳性. hsjcbg is cleared to "".
                    if (data.getHsjcbg()!=null){
                        hsjcbg="";
                        tv_hesuan.setVisibility(View.VISIBLE);
                        if (data.getHsjcbg().equals("0")) {
                            tv_hesuan.setText("阴性");
                        } else {
                            tv_hesuan.setText("阳性");
                        }
                        rg_nan_nv.setVisibility(View.GONE);
                    }
                    rl_xinxi3.setVisibility(View.VISIBLE);
                    rl_xinxi4.setVisibility(View.VISIBLE);
                    // A status of "0" shows 审核中 and any other value shows 已通过.
                    if (data.getStatus().equals("0")){
                        tv_xinxi3.setText("审核中");
                    }else {
                        tv_xinxi3.setText("已通过");
                    }
                    tv_xinxi4.setText(data.getAdd_time());
                }

                break;
            case 131:
                AddHealthy healthy = (AddHealthy) object;
                // On success the save button is hidden and today's report is fetched again, so the
                // new values show and their rows lock. On failure the server message is shown.
                if (healthy.isResult()) {
                    tv_baocun.setVisibility(View.GONE);
                    MyToast.showToast("保存成功");
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(130, token, Tools.getInstance().getDayRiQi());
                } else {
                    MyToast.showToast(healthy.getMessage());
                }
                break;

        }

    }

    /**
     * Failed requests change nothing on screen.
     */
    @Override
    public void onFailed(int i, Throwable throwable) {
    }
}
