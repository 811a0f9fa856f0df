/*
 * Runs a person's appointment screen. It shows a blurred overlay until a QR pass is loaded, then
 * shows the pass image and a details list. Requests go through a CommonPresenter bound to this
 * view, and every result comes back to onSuccess keyed by task id. The flow is: task 8 fetches
 * orders, a pick in the order dialog sets order_id, the time picker fills the entry and exit
 * times, and tv_yuyue sends task 9. Pull-to-refresh waits a second and then requests tasks 14 and
 * 12. onSuccess ends the refresh only after both of those have answered; onFailed ends it at once.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.ren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.GetPinfo;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.Lie;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.OrderAppointment;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.UserOrder;
import com.selrivia.ledong.tiyu.bean.UserStatus;
import com.selrivia.ledong.tiyu.bean.pickview.view.TimePickerView;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.selrivia.ledong.tiyu.model.blurkit.BlurLayout;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ErWeiMaFragment extends Fragment implements View.OnClickListener, ICommonView, PopUpWindow.onListener, PopUpWindow.onListenerDingDan {


    private View view;
    private TextView tv_yuyue;
    private TextView tv_xuanzeshijian;
    private TextView tv_huoqu;
    private CommonPresenter mPresenter;
    private TextView tv_card_number;
    private String token;
    private RefreshLayout refresh_layout;
    private TextView tv_card_number1;
    private TextView tv_real_name;
    private TextView tv_real_name1;
    private TextView tv_card_quyu1;
    private TextView tv_order_no;
    private TextView tv_order_name;
    private LinearLayout ll_hei;
    private LinearLayout ll_erwerima;
    private BlurLayout blurLayout;
    private ImageView iv_erweima;
    private RecyclerView rv_lianbiao;
    private CommonAdapter<Lie> commonAdapter;
    private TimePickerView timePickerView;
    private float movement = 150;
    /**
     * Request form of the exit time, built in OnListener as today's date text followed by the
     * picked time; sent with task 9.
     */
    private String out_time = "";
    private String order_id = "";
    private String entry_time;
    /**
     * Display form of the exit time, shown in tv_xuanzeshijian; entry_time1 is its entry
     * counterpart. They stay empty until the matching side is picked, which blocks booking.
     */
    private String out_time1 = "";
    private String entry_time1 = "";
    /**
     * Today's date text from Tools, set on creation and read again on every time pick.
     */
    private String format1 = "";
    /**
     * Backing rows of commonAdapter, which holds this same list. Change it in place and then call
     * notifyDataSetChanged; replacing the reference would detach the adapter.
     */
    private List<Lie> list = new ArrayList<>();

    /**
     * Set by task 12 when any appointment has status 0; zaiciyuyue is set when any has status 1.
     */
    private boolean yuyue;
    private boolean zaiciyuyue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_er_wei_ma, container, false);
        blurLayout = view.findViewById(R.id.blurLayout);
        ll_hei = view.findViewById(R.id.ll_hei);
        ll_erwerima = view.findViewById(R.id.ll_erwerima);
        tv_yuyue = view.findViewById(R.id.tv_yuyue);
        tv_huoqu = view.findViewById(R.id.tv_huoqu);
        iv_erweima = view.findViewById(R.id.iv_erweima);
        tv_huoqu.setOnClickListener(this);
        tv_yuyue.setOnClickListener(this);
        rv_lianbiao = view.findViewById(R.id.rv_lianbiao);

        // Returning false for vertical scrolling keeps the list itself from ever scrolling
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_lianbiao.setLayoutManager(layoutManager);
        // Each row shows the title with a trailing colon. Adding "" to the context turns a null
        // into the text "null" instead of failing.
        commonAdapter = new CommonAdapter<Lie>(getActivity(), R.layout.lie_item, list) {
            @Override
            public void convert(ViewHolder holder, Lie lie) {
                View convertView = holder.getConvertView();
                TextView tv_title1 = convertView.findViewById(R.id.tv_title);
                TextView tv_context1 = convertView.findViewById(R.id.tv_context);
                tv_title1.setText(lie.getTitle() + ":");
                tv_context1.setText(lie.getContext() + "");
            }
        };
        rv_lianbiao.setAdapter(commonAdapter);
        tv_xuanzeshijian = view.findViewById(R.id.tv_xuanzeshijian);
        tv_card_number = view.findViewById(R.id.tv_card_number);
        refresh_layout = view.findViewById(R.id.refresh_layout);

        // The key names the SharedPreferences entry that stores this screen's last refresh time.
        setRefreshLayout(refresh_layout, getContext(), "renErWeiMaFragment");
        tv_card_number1 = view.findViewById(R.id.tv_card_number1);
        tv_real_name = view.findViewById(R.id.tv_real_name);
        tv_real_name1 = view.findViewById(R.id.tv_real_name1);
        tv_card_quyu1 = view.findViewById(R.id.tv_card_quyu1);
        tv_order_no = view.findViewById(R.id.tv_order_no);
        tv_order_name = view.findViewById(R.id.tv_order_name);
        tv_xuanzeshijian.setOnClickListener(this);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);
        // The token is read once here and reused by every request this fragment sends.
        token = Tools.getInstance().getToken(getContext());
        mPresenter = new CommonPresenter();
        format1 = Tools.getTodayDatedate();
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        // The picker is built once with its two labels and reused for every pick.
        timePickerView = PopUpWindow.getInstance().initTimePicker(getContext(), "进入时间", "离开时间");
        // bind must come before getData, since results are delivered to the bound view. The two
        // requests answer independently, in no set order.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);
        mPresenter.getData(136, token);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The blur starts when the fragment becomes visible and pauses in onStop.
        blurLayout.startBlur();
        blurLayout.lockView();
    }

    @Override
    public void onStop() {
        super.onStop();
        blurLayout.pauseBlur();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));
                break;
            case R.id.tv_xuanzeshijian:
                // Shows the shared picker and registers this fragment, so each pick arrives in
                // OnListener.
                PopUpWindow.getInstance().setTime(timePickerView);
                PopUpWindow.getInstance().setListener(this);
                break;
            case R.id.tv_yuyue:
                Log.e("11111111", tv_yuyue.getText().toString());
                // The label matches this text only when task 12 set it. The tap then returns the
                // screen to the overlay state with the guide on tv_huoqu and sends no request.
                // tv_yuyue stays hidden until an order is chosen in OnListenerDingDan.
                if (tv_yuyue.getText().toString().equals("再 次 预 约")) {
                    tv_yuyue.setVisibility(View.GONE);
                    tv_yuyue.setText("一 键 预 约");
                    ll_hei.setVisibility(View.VISIBLE);
                    blurLayout.setVisibility(View.VISIBLE);
                    ll_erwerima.setVisibility(View.GONE);

                    Tools.getInstance().YinDaoRen(getActivity(), tv_huoqu, "自动获取订单信息预约");
                    return;
                }
                // This is true while the label still shows the placeholder, or while either the
                // entry or the exit time is still unpicked. OnListener replaces the text on the first pick.
                if (tv_xuanzeshijian.getText().toString().equals("选择进出时间") || entry_time1.isEmpty() || out_time1.isEmpty()) {
                    MyToast.showToast("请选择进出时间");
                    return;
                }
                // Task 9 carries the order id and both request times. order_id is still empty if
                // no order was picked from the dialog.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(9, token, order_id, entry_time, out_time);

                break;
            case R.id.tv_huoqu:
                // Task 8 asks for the orders; onSuccess opens the order dialog when any come back.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(8, token);
                break;
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);
                break;

        }
    }

    @Override
    public void onSuccess(int taskId, Object obj) {
        // obj is cast to the bean type of each task id, so a new task needs a matching case. Ids
        // without a case are ignored.
        switch (taskId) {
            case 136:
                GetPinfo getPinfo = (GetPinfo) obj;
                // When result is false or data is null, the overlay stays and nothing is shown.
                if (getPinfo.isResult()) {
                    GetPinfo.DataBean data = getPinfo.getData();
                    if (data!=null){
                        blurLayout.setVisibility(View.GONE);
                        ll_hei.setVisibility(View.GONE);
                        ll_erwerima.setVisibility(View.VISIBLE);
                        tv_yuyue.setVisibility(View.GONE);
                        Glide.with(this).load(data.getQr_code_url()).into(iv_erweima);
                        // Old rows are cleared, then the rows are appended. Task 136 is requested
                        // only from onCreateView.
                        list.clear();
                        list.add(new Lie("姓名", data.getWork_name()));
                        list.add(new Lie("联系电话", data.getMobile()));
                        list.add(new Lie("身份证号", data.getWork_ID()));
                        list.add(new Lie("工作单位", data.getWork_unit()));
                        // Adding "" shows a null field as the text "null".
                        list.add(new Lie("进入时间", data.getInto_time() + ""));
                        list.add(new Lie("计划离开时间", data.getExit_time() + ""));
                        list.add(new Lie("区域", data.getQuyu() + ""));
                        list.add(new Lie("所属保障组", data.getItem()));
                        list.add(new Lie("部门职务", data.getPosition() + ""));
                        list.add(new Lie("岗位", data.getPost() + ""));
                        list.add(new Lie("备注", data.getText() + ""));
                        commonAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case 8:
                UserOrder userOrder = (UserOrder) obj;
                if (userOrder.isResult()) {
                    // When orders exist, the dialog opens and this fragment receives the chosen
                    // one through OnListenerDingDan. If the list is empty, the button is greyed
                    // and hidden, so booking cannot go on.
                    if (userOrder.getData().getData().size() > 0) {
                        PopUpWindow.getInstance().dialogDingDan(userOrder, getContext());
                        PopUpWindow.getInstance().setListenerDingDan(this);
                        ll_hei.setBackgroundColor(getResources().getColor(R.color.colorbai));
                    } else {
                        MyToast.showToast("未查询到接管单位订单信息");
                        tv_yuyue.setBackgroundResource(R.drawable.btn_hui_anniu);
                        tv_yuyue.setVisibility(View.GONE);
                    }
                } else {
                    MyToast.showToast(userOrder.getMessage());
                }
                break;
            case 9:
                OrderAppointment orderAppointment = (OrderAppointment) obj;
                // Only a toast reports the outcome; the screen is not reloaded after a successful
                // booking.
                if (orderAppointment.isResult()) {
                    MyToast.showToast("预约成功");
                } else {
                    MyToast.showToast(orderAppointment.getMessage());
                }
                break;
            // isuser_info is set even when data is null, so a refresh can still finish.
            case 14:
                Log.e("lllllllll", "user_info");
                Info info = (Info) obj;
                String card_number1 = "";
                String real_name1 = "";
                if (info.getData() != null) {
                    String card_number = info.getData().getCard_number();
                    // Masks the card number, keeping the first two and last two characters with
                    // always fourteen stars between them. An 18-character number stays 18 long; a
                    // 10-character one grows to 18. A number shorter than two characters is shown
                    // as it is.
                    card_number1 = card_number.length() < 2 ? card_number : card_number.substring(0, 2) + "**************" + card_number.substring(card_number.length() - 2, card_number.length());
                    // Masks the name, keeping the first character and turning each remaining one
                    // into a star. A three-character name becomes its first character plus "**".
                    // An empty name shows as empty.
                    String real_name = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));
                    for (int j = 1; j < info.getData().getReal_name().length(); j++) {
                        real_name1 = real_name1 + "*";
                    }
                    real_name1 = real_name + real_name1;
                    tv_real_name.setText(real_name1);
                    tv_real_name1.setText(real_name1);
                    tv_card_number.setText(card_number1);
                    tv_card_number1.setText(card_number1);
                }

                // Marks task 14 as answered; setFinishRefresh ends the refresh only once task 12
                // has answered too.
                isuser_info = true;
                setFinishRefresh();
                break;
            case 12:
                Log.e("lllllllll", "user_appointment_status");
                // Both flags are reset before each scan, so they reflect only this response.
                // Statuses other than 0 and 1 change neither flag.
                yuyue = false;
                zaiciyuyue = false;
                List<UserStatus.DataBean> data = ((UserStatus) obj).getData();
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).getStatus() == 0) {
                        yuyue = true;
                    } else if (data.get(j).getStatus() == 1) {
                        zaiciyuyue = true;
                    }
                }
                // Only the first entry with a non-null url sets the QR image; later urls are
                // skipped.
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).getUrl() != null) {
                        Glide.with(this).load(data.get(j).getUrl()).into(iv_erweima);
                        break;
                    }
                }
                // Worked cases for statuses. [0,1] shows the pass with "再 次 预 约". [0] shows "预 约
                // 中", keeps the overlay and points the guide at tv_huoqu. [1] shows the pass with
                // "再 次 预 约". [] only shows the guide.
                if (yuyue && zaiciyuyue) {
                    ll_hei.setVisibility(View.GONE);
                    blurLayout.setVisibility(View.GONE);
                    ll_erwerima.setVisibility(View.VISIBLE);
                    tv_yuyue.setText("再 次 预 约");
                    tv_yuyue.setVisibility(View.VISIBLE);
                } else {
                    if (yuyue) {
                        tv_yuyue.setText("预 约 中");
                    }
                    if (zaiciyuyue) {
                        blurLayout.setVisibility(View.GONE);
                        ll_hei.setVisibility(View.GONE);
                        ll_erwerima.setVisibility(View.VISIBLE);
                        tv_yuyue.setText("再 次 预 约");
                        tv_yuyue.setVisibility(View.VISIBLE);
                    } else {
                        Tools.getInstance().YinDaoRen(getActivity(), tv_huoqu, "自动获取订单信息预约");
                    }
                }

                isuser_appointment_status = true;
                setFinishRefresh();
                break;
        }
    }

    @Override
    public void onFailed(int taskId, Throwable ex) {
        // Any failed task ends the refresh at once, even if the other request has not answered.
        // The answered flags are left as they are.
        MyToast.shoCuoWuToast();
        refresh_layout.finishRefresh(true);
    }

    @Override
    public void OnListener(Date date, int id) {
        Log.e("+++++++", Tools.getInstance().getTimeZhong(date) + "   " + id);
        // id 1 is the entry time and id 2 the exit time. The request values put the day from
        // format1 in front of the time. format1 is read again on each pick, so that day is the
        // current one.
        format1 = Tools.getTodayDatedate();
        if (id == 1) {
            entry_time1 = Tools.getInstance().getTimeZhong(date);
            entry_time = format1 + Tools.getInstance().getTime(date);
        } else if (id == 2) {
            out_time1 = Tools.getInstance().getTimeZhong(date);
            out_time = format1 + Tools.getInstance().getTime(date);
        }
        // After only one side is picked, the label is that time plus a bare dash. It no longer
        // equals the placeholder, which is why onClick also checks that both display times are
        // filled.
        tv_xuanzeshijian.setText(entry_time1 + "-" + out_time1);
    }

    @Override
    public void OnListenerDingDan(UserOrder.DataBeanX.DataBean data) {
        blurLayout.setVisibility(View.GONE);
        tv_yuyue.setVisibility(View.VISIBLE);
        tv_yuyue.setText("一 键 预 约");
        order_id = data.getId() + "";
        tv_card_quyu1.setText(data.getRegion());
        tv_order_name.setText(data.getOrder_name());
        tv_order_no.setText(data.getOrder_no());
    }

    /**
     * Both flags are cleared before the two requests, so setFinishRefresh waits for task 14 and
     * task 12 to answer. Task 12 is sent with the extra argument "1".
     */
    private void setOnRefreshListener() {
        isuser_info = false;
        isuser_appointment_status = false;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);
        mPresenter.getData(12, token, "1");
    }

    /**
     * Both flags start true, so a success before any refresh does not keep a refresh open.
     */
    private boolean isuser_info = true;
    private boolean isuser_appointment_status = true;

    private void setFinishRefresh() {
        if (isuser_info && isuser_appointment_status) {
            refresh_layout.finishRefresh(true);
        }
    }

    /**
     * 设置刷新头
     */
    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        HeaderView headerView = new HeaderView(context);
        //通过SharedPreferences判断上次刷新时间
        long time = (Long) SharedPreferencesHelper.get(context, key, 0L);
        if (time > 0) {
            headerView.setRefreshTime(new Date(time));
        }
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Saving the refresh time and sending the requests both wait 1000 ms after the
                // pull.
                mRefreshLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //保存上次刷新时间
                        SharedPreferencesHelper.put(context, key, new Date().getTime());
                        setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }
}
