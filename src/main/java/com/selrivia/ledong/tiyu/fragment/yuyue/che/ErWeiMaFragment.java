/*
 * Shows the signed-in user's masked name and ID number, the vehicle's QR code with a list of
 * vehicle details, and the vehicle's appointment status. Each load goes through mPresenter as a
 * numbered request with the token: 14 for personal info, 137 for the vehicle QR and details, 19
 * for appointment status. onSuccess dispatches on that number and updates the views. Views start
 * with 14 and 137, the status button sends 19, and pull-to-refresh resends 14 and 19. Two flags
 * make the refresh spinner stop only once both refreshed requests have answered.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.che;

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
import com.selrivia.ledong.tiyu.bean.CarStatus;
import com.selrivia.ledong.tiyu.bean.GetCinfo;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.Lie;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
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

/**
 * 车辆二维码
 */

public class ErWeiMaFragment extends Fragment implements View.OnClickListener, ICommonView, PopUpWindow.onListener {

    private float movement = 150f;
    private BlurLayout blurLayout;
    private View view;
    /**
     * Before each getData call the code binds this fragment and a new TestModel; onSuccess and
     * onFailed receive the same request number that was passed to getData.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * 真实姓名（脱敏显示）
     */
    private TextView tvRealName;
    /**
     * 身份证号（脱敏显示）
     */
    private TextView tvCardNumber;
    private LinearLayout ll_hei;
    private LinearLayout ll_erwerima;
    private TextView tv_yuyue;
    private TextView tv_huoqu;
    private TimePickerView timePickerView;
    private TextView tv_xuanzeshijian;
    /**
     * Both times start empty, so after only an entry time is picked the label reads that time
     * followed by "-".
     */
    private String entry_time1 = "";
    private String out_time1 = "";
    private TextView tvCardTime;
    private TextView tvCardCph;
    private TextView tvCardJeguan;
    private TextView tvQuyu;
    private TextView tvYuyue;
    private ImageView iv_erweima;
    /**
     * Read once in onCreateView and reused for every later request, including the status button
     * and refreshes.
     */
    private String token;
    /**
     * Stays false until the first status-0 response, so that response shows no "预约中" toast; each
     * later status-0 response without a status-1 seen shows it.
     */
    private boolean isdiyi = false;
    /**
     * yuyue is set by status 0 and zaiciyuyue by status 1, and status 0 also clears zaiciyuyue.
     * Once both values have been seen across responses, every later status-1 response takes
     * the "both" branch.
     */
    private boolean yuyue;
    private boolean zaiciyuyue;
    private RecyclerView rv_lianbiao;
    /**
     * The same list object is handed to the adapter when it is built; the request 137 handler
     * refills it in place and then notifies the adapter.
     */
    private List<Lie> list = new ArrayList<>();
    private CommonAdapter<Lie> commonAdapter;
    private RefreshLayout refresh_layout;
    /**
     * Both flags start true. A refresh sets both false, and the handlers for 14 and 19 each set
     * their own flag back to true, so the spinner ends only after both have replied. Request 137
     * never touches them.
     */
    private boolean isuser_info = true;
    private boolean isuser_car_appointment_status = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = (inflater.inflate(R.layout.fragment_er_wei_ma2, container, false));
        /**
         * 赋值
         */
        tvRealName = view.findViewById(R.id.tv_real_name);
        tvCardNumber = view.findViewById(R.id.tv_card_number);
        tvCardTime = view.findViewById(R.id.tv_card_time);
        tvCardCph = view.findViewById(R.id.tv_card_cph);
        tvCardJeguan = view.findViewById(R.id.tv_card_jeguan);
        tvQuyu = view.findViewById(R.id.tv_quyu);
        //点击事件
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        blurLayout = (BlurLayout) view.findViewById(R.id.blurLayout);
        rv_lianbiao = view.findViewById(R.id.rv_lianbiao);
        // Returning false from canScrollVertically means the RecyclerView never scrolls vertically
        // by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rv_lianbiao.setLayoutManager(layoutManager);
        commonAdapter = new CommonAdapter<Lie>(getActivity(), R.layout.lie_item , list) {
            // Each row shows the title followed by a colon, then the content; a null content is
            // shown as the text "null" because of the string concatenation.
            @Override
            public void convert(ViewHolder holder, Lie lie) {
                View cardView = holder.getConvertView();
                TextView title = (TextView) cardView.findViewById(R.id.tv_title);
                TextView context = (TextView) cardView.findViewById(R.id.tv_context);
                title.setText(lie.getTitle() + ":");
                context.setText(lie.getContext() + "");
            }
        };
        rv_lianbiao.setAdapter(commonAdapter);
        iv_erweima = view.findViewById(R.id.iv_erweima);
        ll_hei = view.findViewById(R.id.ll_hei);
        ll_erwerima = view.findViewById(R.id.ll_erwerima);
        tv_yuyue = view.findViewById(R.id.tv_yuyue);
        tv_huoqu = view.findViewById(R.id.tv_huoqu);
        tv_huoqu.setOnClickListener(this);
        tv_yuyue.setOnClickListener(this);
        tv_xuanzeshijian = view.findViewById(R.id.tv_xuanzeshijian);
        // Starts disabled, so the time-picker case in onClick can only run once this label is
        // enabled.
        tv_xuanzeshijian.setEnabled(false);
        tv_xuanzeshijian.setOnClickListener(this);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);
        token = Tools.getInstance().getToken(getContext());
        refresh_layout = view.findViewById(R.id.refresh_layout);
        //刷新
        setRefreshLayout(refresh_layout, getContext(), "cheErWeiMaFragment");
        // The first load asks only for 14 and 137; appointment status 19 is requested only by the
        // status button or a refresh.
        mPresenter.bind(this, new TestModel());
        //获取个人基本信息
        mPresenter.getData(14, token);
        mPresenter.bind(this, new TestModel());
        //获取个人车辆二维码
        mPresenter.getData(137, token);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment, so the blur is restarted and locked each time it
        // becomes visible again.
        blurLayout.startBlur();
        //调用锁定blurview
        blurLayout.lockView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_biangeng:
                //身份信息变更
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);
                break;
            // Reveals the QR area locally without sending any request.
            case R.id.tv_yuyue:
                tv_yuyue.setVisibility(View.GONE);
                //隐藏公共区域图
                blurLayout.setVisibility(View.GONE);
                //显示公共区域图下的二维码
                ll_hei.setVisibility(View.GONE);
                ll_erwerima.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_wenti:
                //常见问题
                intent = new Intent(getContext(), WenTiActivity.class);
                startActivity(intent);
                break;
            //获取车辆预约状态
            case R.id.tv_huoqu:
                // Requests the appointment status; the reply is handled by case 19 in onSuccess.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(19, token);
                break;
            case R.id.tv_xuanzeshijian:
                    // A new picker is built on each click, and the shared PopUpWindow gets this
                    // fragment as its listener, so chosen dates arrive in OnListener.
                    timePickerView = PopUpWindow.getInstance().initTimePicker(getContext(), "进入时间","离开时间");
                    PopUpWindow.getInstance().setTime(timePickerView);
                    PopUpWindow.getInstance().setListener(this);
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object o) {
        //what为请求编号，o为请求成功返回的数据
        switch (what) {
            case 14:
                Info info = (Info) o;
                if (info.getData() != null) {
                    String card_number = info.getData().getCard_number();
                    // Masks the ID number as its first two and last two characters around 14
                    // asterisks. An 18-character number stays 18 characters long (2 + 14 + 2).
                    // Numbers shorter than two characters are shown as they are.
                    String s = card_number.length() < 2 ? card_number : card_number.substring(0, 2) + "**************" + card_number.substring(card_number.length() - 2, card_number.length());
                    // Keeps only the first character of the name and adds one asterisk for each
                    // remaining character, so a three-character name shows as the first character
                    // plus "**". An empty name shows as empty.
                    String xing = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));
                    String mi = "";
                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        mi += "*";
                    }
                    tvRealName.setText(xing + mi);
                    tvCardNumber.setText(s);
                }
                // Set even when the reply has no data, so a refresh is never left waiting on an
                // empty info reply.
                isuser_info = true;
                setFinishRefresh();
                break;
            case 19:
                Log.e("++++++++", "5555");
                // Example: a first status-0 reply sets yuyue and shows no toast. A second status-0
                // reply shows "预约中". A later status-1 reply then takes the both-flags branch and
                // shows the QR. A status other than 0 or 1 leaves both flags unchanged.
                CarStatus carStatus = (CarStatus) o;
                CarStatus.DataBean data = carStatus.getData();
                if (carStatus.isResult()) {
                    if (data != null) {
                        if (data.getStatus() == 0) {
                            yuyue = true;
                            zaiciyuyue = false;
                        } else {
                            if (data.getStatus() == 1) {
                                zaiciyuyue = true;
                            }
                        }
                        //判断是否预约成功的二维码已获得情况
                        if (yuyue && zaiciyuyue) {
                            ll_hei.setVisibility(View.GONE);
                            blurLayout.setVisibility(View.GONE);
                            ll_erwerima.setVisibility(View.VISIBLE);
                            if (data.getUrl() != null) {
                                Glide.with(this).load(data.getUrl()).into(iv_erweima);
                            }
                            tv_yuyue.setText("再 次 预 约");
                            MyToast.showToast("预约成功");
                        } else {
                            if (yuyue) {
                                if (isdiyi) {
                                    MyToast.showToast("预约中");
                                    tv_yuyue.setText("预 约 中");
                                }
                                isdiyi = true;
                            }
                            // Reached when status 1 arrives before any status 0; the result on
                            // screen matches the both-flags branch.
                            if (zaiciyuyue) {
                                //隐藏公共区域图
                                blurLayout.setVisibility(View.GONE);
                                //显示公共区域图下的二维码
                                ll_hei.setVisibility(View.GONE);
                                ll_erwerima.setVisibility(View.VISIBLE);
                                if (data.getUrl() != null) {
                                    Glide.with(this).load(data.getUrl()).into(iv_erweima);
                                }
                                MyToast.showToast("预约成功");
                                tv_yuyue.setText("再 次 预 约");
                            }
                        }
                        // Fills the appointment fields for any non-null data, whatever its status.
                        YuyuechengGong(data);
                    } else {
                        MyToast.showToast("未查询到订单信息");
                    }
                } else {
                    Log.e("++++++++", carStatus.getMessage() + "999");
                    MyToast.showToast(carStatus.getMessage());
                }
                // Set even when the result is false, so an error reply still lets the refresh
                // finish.
                isuser_car_appointment_status = true;
                setFinishRefresh();
                break;
            case 137:
                GetCinfo getCinfo = (GetCinfo) o;
                // A false result shows nothing and no toast. This request never affects the
                // refresh flags.
                if (getCinfo.isResult()) {
                    GetCinfo.DataBean data1 = getCinfo.getData();
                    if (data1 != null) {
                        //显示公共区域图下的二维码
                        blurLayout.setVisibility(View.GONE);
                        ll_hei.setVisibility(View.GONE);
                        ll_erwerima.setVisibility(View.VISIBLE);
                        if (data1.getCode_url() != null) {
                            Glide.with(this).load(data1.getCode_url()).into(iv_erweima);
                        }
                        tv_yuyue.setVisibility(View.GONE);
                        // Clears the list, then appends the rows in the order they are displayed.
                        list.clear();
                        list.add(new Lie("品牌", data1.getPinpai()));
                        list.add(new Lie("车型", data1.getChexing()));
                        list.add(new Lie("车牌号", data1.getCar_no()));
                        list.add(new Lie("行驶本编号", data1.getXingshi_no()));
                        list.add(new Lie("颜色", data1.getColor()));
                        list.add(new Lie("归属单位", data1.getGuishudanwie()));
                        list.add(new Lie("性质用途", data1.getXingzhiyongtu()));
                        list.add(new Lie("驾驶人姓名", data1.getDrive_name()));
                        list.add(new Lie("驾驶人身份证号", data1.getDrive_cardid()));
                        // Only the string "0" shows as not reviewed; any other status value shows
                        // as reviewed.
                        if(data1.getStatus().equals("0")){
                            list.add(new Lie("防疫检测", "未审核"));
                        }else{
                            list.add(new Lie("防疫检测", "已审核"));
                        }
                        list.add(new Lie("添加时间", data1.getAdd_time()));
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        MyToast.showToast("暂无车辆信息");
                    }
                }

                break;
            default:
                // Thrown for any request number not handled above.
                throw new IllegalStateException("Unexpected value: " + what);
        }

    }

    @Override
    public void onFailed(int what, Throwable t) {
        // Ends the refresh right away for whichever request failed, without resetting the two
        // completion flags.
        MyToast.shoCuoWuToast();
        refresh_layout.finishRefresh(true);
        Log.e("++++++++", "666");
    }

    @Override
    public void OnListener(Date date, int id) {
        // id 1 is the entry time and id 2 the exit time.
        if (id == 1) {
            // Each date is formatted by Tools before it is stored, so the label always shows the
            // latest pick for each slot.
            entry_time1 = Tools.getInstance().getTimeZhong(date);
        } else if (id == 2) {
            out_time1 = Tools.getInstance().getTimeZhong(date);
        }
        // Rebuilt from both stored values on every pick, so changing one time keeps the other.
        tv_xuanzeshijian.setText(entry_time1 + "-" + out_time1);
    }

    /**
     * 预约成功显示车辆信息
     *
     * @param data
     */
    private void YuyuechengGong(CarStatus.DataBean data) {
        // Entry and exit times are joined with no separator between them.
        tvCardTime.setText(data.getEntry_time() + data.getOut_time());
        tvCardCph.setText(data.getCar_number());
        tvCardJeguan.setText(data.getDriver_name());
        tvQuyu.setText(data.getRegion_id());
    }

    //下拉刷新时重新请求数据
    private void setOnRefreshListener() {
        // The flags are cleared before the requests go out, so setFinishRefresh waits for both
        // replies. The vehicle details from 137 are not reloaded on refresh.
        isuser_info = false;
        isuser_car_appointment_status = false;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);
        mPresenter.getData(19, token);
    }

    //刷新完成
    private void setFinishRefresh() {
        // Example: after a refresh, a reply to 14 alone leaves the second flag false, so the
        // spinner keeps running until 19 answers.
        if (isuser_info && isuser_car_appointment_status) {
            refresh_layout.finishRefresh(true);
        }
    }

    //刷新
    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String sharedKey) {
        HeaderView refreshHeaderView = new HeaderView(context);
        // The default of 0 means no time has been stored yet; only a positive value is shown in
        // the header.
        long refreshTime = (long) SharedPreferencesHelper.get(context, sharedKey, 0L);
        if (refreshTime > 0)
            refreshHeaderView.setRefreshTime(new Date(refreshTime));

        mRefreshLayout.setHeaderView(refreshHeaderView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh time is saved and the requests are sent one second after the pull,
                // and the time is saved before the requests go out.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesHelper.put(context, sharedKey, new Date().getTime());
                        ErWeiMaFragment.this.setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }

}
