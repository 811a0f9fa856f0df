/*
 * Shows the signed-in user's masked identity and registered vehicle, and lets them book a vehicle
 * visit. onCreateView binds the presenter and requests the user's identity (id 14) and vehicle (id
 * 43); onSuccess and onFailed route each reply by that id. Photographing a vehicle document
 * uploads it (15) and opens RenZhengActivity. Picking a company in JieGuanActivity sets
 * company_id, and the time picker fills entry_time and out_time. Tapping tv_yuyue sends all of
 * these (18). Pull-to-refresh repeats 14 and 43 and stops its spinner once both flags are set
 * again.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.che;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.JieGuanActivity;
import com.selrivia.ledong.tiyu.activity.appointment.RenZhengActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.CarAppointment;
import com.selrivia.ledong.tiyu.bean.CarInfo;
import com.selrivia.ledong.tiyu.bean.CarcardInfo;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.UserCompany;
import com.selrivia.ledong.tiyu.bean.pickview.view.TimePickerView;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XinXiFragment extends Fragment implements View.OnClickListener, ICommonView, PopUpWindow.onListener {
    public static final String INTERFACE_UPDATE_CONTENT = "ErWeiMaFragment_update_content";
    private View view;
    private ImageView iv_xingshizheng;
    private File file = new File("");
    private TextView tv_xuanzeshijian, tv_xuanzeshijian1, tv_yuyue;
    private TextView tv_name, tv_number;
    private String company_id = "";
    /**
     * Passed to the photo picker on each tap and replaced by the picker's result, so the picker
     * receives the previous selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    /**
     * The "1" variants hold the label text from getTimeZhong; the others hold today's date prefix
     * plus getTime and are the values sent with request 18.
     */
    private String entry_time1 = "", entry_time = "", out_time1 = "", out_time = "";
    private TextView tv_jsr, tv_jsh;
    private String path;
    private LinearLayout ll_zhanshi, ll_xinxi;
    private RelativeLayout rl_jsr, rl_jsh, rl_quyu;
    private TextView tv_jieguan, tv_cph;
    private TextView tv_quyu;
    private EditText ed_shiyou;
    private boolean isfile;
    private String format1;
    private RefreshLayout refresh_layout;
    /**
     * isuser_info and isuser_car_info start true, are cleared at the start of a pull refresh, and
     * are set again by the replies to 14 and 43. isxinxi records whether the last vehicle reply
     * had a result.
     */
    private boolean isxinxi = false, isuser_info = true, isuser_car_info = true;
    private CarcardInfo carcardInfo;
    private TimePickerView timePickerView;
    private View view_yindao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_xin_xi, container, false);
        // Tapping ll_gongzuo shows a dialog built from the dialogui_che layout.
        view.findViewById(R.id.ll_gongzuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUpWindow.getInstance().dialogUIfuxishunxu(getContext(), R.layout.dialogui_che);
            }
        });
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // The key "XinXiFragment" is where the last refresh time is stored and read back for the
        // header.
        setRefreshLayout(refresh_layout, getContext(), "XinXiFragment");
        // The token is read before any request, because every presenter call below passes it.
        token = Tools.getInstance().getToken(getContext());

        // Views must be looked up before the requests start and before tv_jieguan gets its
        // listener, since both the replies and that line use these fields.
        initView(view);
        // Each request is preceded by a bind to a new TestModel, which is the pattern used
        // throughout this class.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(43, token);
        tv_jieguan.setOnClickListener(this);

        timePickerView = PopUpWindow.getInstance().initTimePicker(getContext(), "进入时间", "离开时间");
        // The date prefix is first set when the view is created and is set again to the current
        // day whenever a time is picked.
        format1 = Tools.getInstance().getTodayDatedate();
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView(View view) {
        iv_xingshizheng = (ImageView) view.findViewById(R.id.iv_xingshizheng);
        view_yindao = view.findViewById(R.id.view_yindao);
        iv_xingshizheng.setOnClickListener(this);
        tv_xuanzeshijian = (TextView) view.findViewById(R.id.tv_xuanzeshijian);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_xuanzeshijian1 = (TextView) view.findViewById(R.id.tv_xuanzeshijian1);
        rl_jsr = (RelativeLayout) view.findViewById(R.id.rl_jsr);
        rl_jsh = (RelativeLayout) view.findViewById(R.id.rl_jsh);
        ed_shiyou = (EditText) view.findViewById(R.id.ed_shiyou);
        tv_xuanzeshijian1.setOnClickListener(this);
        tv_yuyue = (TextView) view.findViewById(R.id.tv_yuyue);
        tv_yuyue.setOnClickListener(this);
        ll_zhanshi = (LinearLayout) view.findViewById(R.id.ll_zhanshi);
        rl_quyu = (RelativeLayout) view.findViewById(R.id.rl_quyu);
        tv_quyu = (TextView) view.findViewById(R.id.tv_quyu);
        ll_xinxi = (LinearLayout) view.findViewById(R.id.ll_xinxi);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_jieguan = (TextView) view.findViewById(R.id.tv_jieguan1);
        tv_cph = (TextView) view.findViewById(R.id.tv_cph);
        tv_jsr = (TextView) view.findViewById(R.id.tv_jsr);
        tv_jsh = (TextView) view.findViewById(R.id.tv_jsh);
        tv_xuanzeshijian.setOnClickListener(this);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));
                break;
            case R.id.iv_xingshizheng:
                Tools.getInstance().PaiZhaoFragment(this, selectList, getActivity());
                break;
            case R.id.tv_xuanzeshijian1:
                // Shows the picker and registers this fragment, so the chosen time comes back
                // through OnListener with a flag.
                PopUpWindow.getInstance().setTime(timePickerView);
                PopUpWindow.getInstance().setListener(this);
                break;
            case R.id.tv_jieguan1:
                // Request code 0 is matched in onActivityResult only when the result code is also
                // 0, which equals Activity.RESULT_CANCELED.
                startActivityForResult(new Intent(getContext(), JieGuanActivity.class), 0);
                break;
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);
                break;
            case R.id.tv_yuyue:
                mPresenter.bind(this, new TestModel());
                // Fields not chosen yet are sent as empty strings, since company_id and the times
                // start as "".
                mPresenter.getData(18, token, company_id, entry_time, out_time, ed_shiyou.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the switch; the branches below test their own request and
        // result codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);

                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.colorPrimary)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // An empty selection leaves the image, path and file unchanged and starts no
                    // upload.
                    if (selectList.size() > 0) {
                        Glide.with(this).load(selectList.get(0).getCompressPath()).apply(options).into(iv_xingshizheng);
                        path = selectList.get(0).getCompressPath();
                        Log.e("++++++++++", selectList.get(0).getCompressPath());
                        // The compressed image path is both shown and uploaded as request 15; path
                        // is kept so the reply can pass it on to RenZhengActivity.
                        file = new File(selectList.get(0).getCompressPath());
                        isfile = true;
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(15, token, file);
                    }

                    break;
            }
        }
        // Fills the vehicle panel from carcardInfo, the reply saved by request 15, not from the
        // returned intent. The intent only has to be non-null.
        if (data != null && requestCode == 2 && resultCode == 2) {
            ll_zhanshi.setVisibility(View.GONE);
            ll_xinxi.setVisibility(View.VISIBLE);
            tv_cph.setText(carcardInfo.getData().getPlateNumber());
            // A row is shown only when its value is non-empty and is hidden otherwise.
            if (carcardInfo.getData().getOwner().length() > 0) {
                rl_jsr.setVisibility(View.VISIBLE);
                tv_jsr.setText(carcardInfo.getData().getOwner());
            } else {
                rl_jsr.setVisibility(View.GONE);
            }
            if (carcardInfo.getData().getVin().length() > 0) {
                rl_jsh.setVisibility(View.VISIBLE);
                tv_jsh.setText(carcardInfo.getData().getVin());
            } else {
                rl_jsh.setVisibility(View.GONE);
            }
            Tools.getInstance().YinDaoXinXi(getActivity(), ll_xinxi, tv_yuyue, view_yindao);

        }
        if (data != null && requestCode == 0 && resultCode == 0) {
            // Reads the chosen company from the "ChildBean" extra. Its numeric id is turned into
            // the string company_id, so an id of 7 becomes "7".
            UserCompany.DataBean.ChildBean childBean = (UserCompany.DataBean.ChildBean) data.getSerializableExtra("ChildBean");
            Log.e("++++++++", childBean.getName());
            tv_jieguan.setText(childBean.getName());
            company_id = "" + childBean.getId();
            // The area text comes from the "quyu" extra, and its row is made visible only after a
            // company has been chosen.
            String quyu = data.getStringExtra("quyu");
            rl_quyu.setVisibility(View.VISIBLE);
            tv_quyu.setText(quyu);

        }
    }

    @Override
    public void onSuccess(int requestId, Object body) {
        switch (requestId) {
            case 14:
                Info info = (Info) body;
                // With no data the labels keep their old text, but the flag below is still set so
                // the refresh can finish.
                if (info.getData() != null) {
                    String id = info.getData().getCard_number();
                    // The masked number keeps the first two and last two characters around
                    // fourteen asterisks, so an 18-character value becomes its first 2 characters,
                    // 14 asterisks and its last 2. Values shorter than two characters are shown
                    // as they are.
                    String name = id.length() < 2 ? id : id.substring(0, 2) + "**************" + id.substring(id.length() - 2, id.length());
                    // The masked name keeps only the first character and adds one asterisk for
                    // each remaining one, so a 3-character name shows as its first character plus
                    // "**". An empty name shows as empty.
                    String realname = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));
                    String xin = "";
                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        xin = xin + "*";
                    }
                    realname = realname + xin;
                    tv_name.setText(realname);
                    tv_number.setText(name);
                }
                isuser_info = true;
                setFinishRefresh();
                break;
            case 15:
                // Kept in a field because the RenZhengActivity result handled in onActivityResult
                // reads it later.
                carcardInfo = (CarcardInfo) body;
                if (carcardInfo.isResult()) {
                    Intent intent = new Intent(getContext(), RenZhengActivity.class);
                    intent.putExtra("carcardinfo", carcardInfo.getData());
                    intent.putExtra("path", path);
                    // Request code 2 matches the branch in onActivityResult that also needs result
                    // code 2.
                    startActivityForResult(intent, 2);
                } else {
                    MyToast.showToast(carcardInfo.getMessage());
                }

                break;
            case 18:
                CarAppointment carAppointment = (CarAppointment) body;
                if (carAppointment.isResult()) {
                    MyToast.showToast("预约成功");
                } else {
                    MyToast.showToast(carAppointment.getMessage());
                }

                break;
            case 43:
                // A true result swaps the placeholder for the vehicle panel and fills the driver
                // rows. A false result leaves both panels as they are and calls YinDaoXinXiXingShi
                // on the placeholder.
                CarInfo carInfo = (CarInfo) body;
                if (carInfo.isResult()) {
                    isxinxi = true;
                    ll_zhanshi.setVisibility(View.GONE);
                    ll_xinxi.setVisibility(View.VISIBLE);
                    tv_cph.setText(carInfo.getData().getPlateNumber());
                    if (carInfo.getData().getDriver_name().length() > 0) {
                        rl_jsr.setVisibility(View.VISIBLE);
                        tv_jsr.setText(carInfo.getData().getDriver_name());
                    } else {
                        rl_jsr.setVisibility(View.GONE);
                    }
                    if (carInfo.getData().getDriver_card_number().length() > 0) {
                        rl_jsh.setVisibility(View.VISIBLE);
                        tv_jsh.setText(carInfo.getData().getDriver_card_number());
                    } else {
                        rl_jsh.setVisibility(View.GONE);
                    }
                    Tools.getInstance().YinDaoXinXi(getActivity(), ll_xinxi, tv_yuyue, view_yindao);
                } else {
                    isxinxi = false;
                    Tools.getInstance().YinDaoXinXiXingShi(getActivity(), ll_zhanshi);

                }
                // Set in both cases, so the refresh waits only for the reply to arrive, not for a
                // result.
                isuser_car_info = true;
                setFinishRefresh();
                break;
        }
    }

    @Override
    public void onFailed(int requestId, Throwable throwable) {
        // A failed upload only shows a toast. Every other failure shows the error toast and stops
        // the refresh spinner directly, without checking the flags.
        switch (requestId) {
            case 15:
                MyToast.showToast("上传失败，请重新上传");
                break;
            default:
                MyToast.shoCuoWuToast();
                refresh_layout.finishRefresh(true);
                break;
        }
    }

    @Override
    public void OnListener(Date date, int flag) {
        Log.e("+++++++", Tools.getInstance().getTimeZhong(date) + "   " + flag);
        // The prefix is recomputed from today's date, not taken from the picked date.
        format1 = Tools.getInstance().getTodayDatedate();
        switch (flag) {
            case 1:
                entry_time1 = Tools.getInstance().getTimeZhong(date);
                entry_time = format1 + Tools.getInstance().getTime(date);
                break;
            case 2:
                out_time1 = Tools.getInstance().getTimeZhong(date);
                out_time = format1 + Tools.getInstance().getTime(date);
                break;
        }
        tv_xuanzeshijian1.setText(entry_time1 + "-" + out_time1);
    }

    //下拉刷新 用户信息，用------刷新加载不同的信息
    private void setOnRefreshListener() {
        // Both flags are cleared before the requests, so setFinishRefresh keeps the spinner
        // running until both replies have arrived.
        isuser_info = false;
        isuser_car_info = false;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);
        mPresenter.getData(43, token);
    }

    private void setFinishRefresh() {
        // Both replies must have arrived; the first one to return leaves the spinner running.
        if (isuser_info && isuser_car_info) {
            refresh_layout.finishRefresh(true);
        }
    }

    private void setRefreshLayout(final com.donkingliang.refresh.RefreshLayout mRefreshLayout, Context context, final String key) {
        HeaderView headerView = new HeaderView(context);
        // The stored value defaults to 0, which means no refresh has been recorded, so the header
        // then shows no time.
        Long time = (Long) SharedPreferencesHelper.get(context, key, (long) 0);

        if (time > 0) {
            headerView.setRefreshTime(new Date(time));
        }

        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the current time is saved under key and then both requests
                // start, so the saved time is when the reload began. The spinner stops through
                // setFinishRefresh or onFailed.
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
