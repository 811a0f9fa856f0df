/*
 * Books a visit: the user picks a unit and area in JieGuanActivity, picks entry and exit times in
 * a popup picker, types into ed_gzry, and submits request 11. On creation and on each
 * pull-to-refresh it asks for user info (14) and appointment status (12 with "3"). A status entry
 * of 0 turns the book button into a disabled pending state. Two flags make the refresh indicator
 * stop only after both answers have arrived. Between onAttach and onDestroy a named function is
 * registered with FunctionManager so it can be called to show the guide over this screen.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.ren;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.JieGuanActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.UserAppointment;
import com.selrivia.ledong.tiyu.bean.UserCompany;
import com.selrivia.ledong.tiyu.bean.UserStatus;
import com.selrivia.ledong.tiyu.bean.pickview.view.TimePickerView;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.Input;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.Date;
import java.util.List;

/**
 * 服务
 */
public class FuWuFragment extends Fragment implements View.OnClickListener, ICommonView, PopUpWindow.onListener {
    private EditText ed_gzry;
    private TextView tv_quyu,tv_quyu1, tv_xuanzeshijian,tv_xuanzeshijian1, tv_yuyue,tv_jieguan, tv_real_name,tv_real_name1,tv_card_number,tv_card_number1;
    /**
     * out_time and entry_time are the full values sent with request 11: the day from format1
     * followed by the picked time. The "1" variants hold the shorter display text.
     */
    private String out_time = "";
    private String entry_time1 = "";
    private String entry_time = "";
    private String out_time1 = "";
    private LinearLayout ll_xinxi;

    private TimePickerView timePickerView;
    private String format1;
    /**
     * Stays "" until JieGuanActivity returns a pick, then holds that item's id as text.
     */
    private String company_id = "";

    private View view;

    private RefreshLayout refresh_layout;

    private View view_yindao;

    /**
     * The name under which updateContentFunction is held in FunctionManager.
     */
    public static final String INTERFACE_UPDATE_CONTENT = "FuWuFragment_update_content";

    /**
     * Ignores its argument and runs the guide display over the info block, the book button and the
     * guide view.
     */
    private FunctionWithParamNoResult<String> updateContentFunction = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_CONTENT) {
        @Override
        public void function(String content) {
            Tools.getInstance().YinDaoFuWu(getActivity(),ll_xinxi,tv_yuyue,view_yindao);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fu_wu, container, false);
        tv_yuyue = view.findViewById(R.id.tv_yuyue);
        tv_yuyue.setOnClickListener(this);
        // The initial text and background are saved so status 12 can restore them when no pending
        // entry remains.
        yuyueText = tv_yuyue.getText();
        yuyueBackground = tv_yuyue.getBackground();



        tv_real_name1=view.findViewById(R.id.tv_real_name1);
         view_yindao=view.findViewById(R.id.view_yindao);
        tv_real_name=view.findViewById(R.id.tv_real_name);


        tv_jieguan=view.findViewById(R.id.tv_jieguan);
        tv_card_number=view.findViewById(R.id.tv_card_number);
        tv_card_number1=view.findViewById(R.id.tv_card_number1);

        // Built once and reused for every time pick. Results arrive in OnListener.
        timePickerView = PopUpWindow.getInstance().initTimePicker(getContext(), "进入时间", "离开时间");



        view.findViewById(R.id.ll_jieguan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), JieGuanActivity.class);
                // onActivityResult uses the result only for request code 0.
                startActivityForResult(intent,0);
            }
        });
        ed_gzry = view.findViewById(R.id.ed_gzry);

        tv_quyu1=view.findViewById(R.id.tv_quyu1);
        ll_xinxi=view.findViewById(R.id.ll_xinxi);

        tv_quyu = view.findViewById(R.id.tv_quyu);
        tv_xuanzeshijian = view.findViewById(R.id.tv_xuanzeshijian);
        tv_xuanzeshijian1 = view.findViewById(R.id.tv_xuanzeshijian1);
        tv_xuanzeshijian.setOnClickListener(this);

        view.findViewById(R.id.tv_wenti).setOnClickListener(this);
        mPresenter = new CommonPresenter();
        token = Tools.getInstance().getToken(getContext());
        // First set when the view is created and set again to the current day on each pick, so
        // every picked time is joined to the day it was picked.
        format1 = Tools.getInstance().getTodayDatedate();
        refresh_layout = view.findViewById(R.id.refresh_layout);
        setRefreshLayout(refresh_layout, getContext(), "FuWuFragment");
        // Each request is preceded by a bind to a fresh TestModel. Answers are told apart by id in
        // onSuccess.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(12, token, "3");
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        /**
         * <p>
         *     设置输入框的过滤规则
         *</p>
         */
        ed_gzry.setFilters(new InputFilter[]{Input.getInputFilter(getActivity())});

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FunctionManager.getInstance().addFunction(updateContentFunction);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().removeFunction(updateContentFunction);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);
                break;
            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));
                break;
            case R.id.tv_xuanzeshijian:
                //选择进入和离开时间
                PopUpWindow.getInstance().setTime(timePickerView);
                PopUpWindow.getInstance().setListener(FuWuFragment.this);
                break;

            case R.id.tv_yuyue:
                // Taps are ignored while the button shows the pending label. Both times must have
                // been picked, and the text must be at least 2 characters long. For example, with
                // only the entry time picked, out_time is still "" and the toast appears.
                if (!tv_yuyue.getText().toString().equals("预 约 中")) {

                    if (out_time.length() > 1 && entry_time.length() > 1) {
                        if (ed_gzry.getText().toString().length() > 1) {


                            mPresenter.bind(FuWuFragment.this, new TestModel());
                            mPresenter.getData(11, token, entry_time, out_time, company_id, ed_gzry.getText().toString());

                        } else {
                            MyToast.showToast("请上传完整信息");

                        }
                    } else {
                        MyToast.showToast("请上传完整信息");
                    }
                }

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press without a result gives a null Intent, which is ignored here.
        if (data == null) {
            return;
        }
        // The pick is accepted only when the result code is 0. The item's name goes to tv_jieguan,
        // its id to company_id, and the "quyu" extra to both area labels.
        if (requestCode == 0 && resultCode == 0) {

            UserCompany.DataBean.ChildBean serializableExtra = (UserCompany.DataBean.ChildBean) data.getSerializableExtra("ChildBean");
            Log.e("++++++++", serializableExtra.getName());
            tv_jieguan.setText(serializableExtra.getName());
            company_id = serializableExtra.getId() + "";
            String quyu = data.getStringExtra("quyu");
            tv_quyu.setText(quyu);
            tv_quyu1.setText(quyu);
        }
    }

    private String token;
    private CommonPresenter mPresenter;
    private boolean yuyue;
    private CharSequence yuyueText;
    private Drawable yuyueBackground;
    @Override
    public void onSuccess(int requestId, Object object) {
        switch (requestId) {

            case 11:
                UserAppointment userAppointment = (UserAppointment) object;
                // Success locks the button in the same pending look that status 12 uses.
                if (userAppointment.isResult()) {
                    MyToast.showToast("预约成功");
                    tv_yuyue.setText("预 约 中");
                    tv_yuyue.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_yuyue.setEnabled(false);
                } else {
                    MyToast.showToast(userAppointment.getMessage());
                }
                break;
            case 12:
                UserStatus userStatus = (UserStatus) object;

                List<UserStatus.DataBean> data = userStatus.getData();
                // Reset before the scan. The first entry with status 0 switches the button to
                // pending. If no entry has status 0, the button is restored to its initial state.
                yuyue = false;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getStatus() == 0) {
                        yuyue = true;
                        tv_yuyue.setText("预 约 中");
                        tv_yuyue.setEnabled(false);
                        tv_yuyue.setBackgroundResource(R.drawable.btn_hui_anniu);
                        break;
                    }
                }
                if (!yuyue) {
                    tv_yuyue.setText(yuyueText);
                    tv_yuyue.setBackgroundDrawable(yuyueBackground);
                    tv_yuyue.setEnabled(true);
                }


                // Marks the status answer as arrived. The refresh ends only if the info answer has
                // also arrived.
                isuser_appointment_status = true;
               setFinishRefresh();
                break;
            case 14:
                Info info = (Info) object;
                if (info.getData() != null) {
                    String card_number = info.getData().getCard_number();

                    // The same masking as the report screen: the first and last two characters
                    // around 14 asterisks. For example, "110101199001011234" becomes
                    // "11**************34".
                    String s = card_number.length() < 2 ? card_number : card_number.substring(0, 2) + "**************" + card_number.substring(card_number.length() - 2, card_number.length());
                    String tvTitle = info.getData().getReal_name();
                    String ts = tvTitle.substring(0, Math.min(1, tvTitle.length()));

                    String tvTitle1 = "";
                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        tvTitle1 = tvTitle1 + "*";
                    }

                    tv_real_name.setText(ts + tvTitle1);
                    tv_real_name1.setText(ts + tvTitle1);
                    tv_card_number.setText(s);
                    tv_card_number1.setText(s);
                    // The book button is made visible only when user info data exists.
                    tv_yuyue.setVisibility(View.VISIBLE);
                }
                // Set even when the data is null, so a refresh can still finish.
                isuser_info=true;

                setFinishRefresh();

                break;

        }
    }

    @Override
    public void onFailed(int i, Throwable throwable) {
        // Any failed request, whichever id it had, ends the refresh, so the indicator does not
        // keep spinning.
        MyToast.shoCuoWuToast();
        refresh_layout.finishRefresh(true);
    }

    @Override
    public void OnListener(Date time, int arithmetic) {
        Log.e("+++++++", Tools.getInstance().getTimeZhong(time) + "   " + arithmetic);
        // Reset to today on each pick, so each time is joined to the day it was picked.
        format1 = Tools.getInstance().getTodayDatedate();
        // -1 rejects a date before today, 1 sets entry, 2 sets exit, and any other value is
        // ignored. Both labels always show both halves, so after picking only the entry time they
        // read the entry text, a dash, and nothing after it.
        switch (arithmetic) {

            case -1:
                MyToast.showToast("所选日期不能早于今日");

                break;
            case 1:
                //进入时间选择
                entry_time1 = Tools.getInstance().getTimeZhong(time);
                entry_time =format1+Tools.getInstance().getTime(time);
                tv_xuanzeshijian.setText(entry_time1 + "-" + out_time1);
                tv_xuanzeshijian1.setText(entry_time1 + "-" + out_time1);
                break;
            case 2:
                //时间离开时间
                out_time1 = Tools.getInstance().getTimeZhong(time);
                out_time = format1+Tools.getInstance().getTime(time);
                tv_xuanzeshijian.setText(entry_time1 + "-" + out_time1);
                tv_xuanzeshijian1.setText(entry_time1 + "-" + out_time1);
                break;
            default:
                break;
        }
    }



    //下拉刷新
    private void setOnRefreshListener() {
        // Both flags are cleared before the two requests, so setFinishRefresh waits for both
        // answers. Here a single bind serves both requests.
        isuser_info=false;
        isuser_appointment_status=false;


            mPresenter.bind(this, new TestModel());
            mPresenter.getData(12, token, "3");
        mPresenter.getData(14, token);

    }
    /*
     * 全部接收到才结束刷新
     */
    private boolean isuser_info=true;
    private boolean isuser_appointment_status=true;
    private void setFinishRefresh(){

        if (isuser_info&&isuser_appointment_status){
            refresh_layout.finishRefresh(true);
        }


    }



    /**
     * 下啦刷新
     *
     * @param mRefreshLayout
     */
    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        HeaderView headerView = new HeaderView(context);
        // Stored under key. The default 0 means no refresh has happened yet, so the header shows
        // no time.
        Long lastRefreshTime = (Long) SharedPreferencesHelper.get(context, key, 0L);
        if (lastRefreshTime > 0)
            headerView.setRefreshTime(new Date(lastRefreshTime));
        mRefreshLayout.setHeaderView(headerView);//设置头部视图
        //下拉监听
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay it records the current time as the last refresh and then
                // sends the requests again. The time is written before the answers arrive.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesHelper.put(context, key, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }


}
