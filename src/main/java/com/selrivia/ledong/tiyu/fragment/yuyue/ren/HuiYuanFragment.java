/*
 * Lets a signed-in user make a booking: it loads the masked identity details and the current
 * booking status, collects a photo, an entry and exit time and a chosen company, then submits them
 * in one request. onCreateView wires the views and sends request 12 (booking status, with "2") and
 * request 14 (user info), and onSuccess updates the screen according to the request id of each
 * response. onActivityResult stores the picked photo and the company returned by JieGuanActivity,
 * and OnListener stores the picked times. The submit click reads all of these fields.
 * Pull-to-refresh repeats requests 12 and 14 and closes its indicator only after both responses
 * have set their flags back to true.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.ren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.selrivia.ledong.tiyu.model.TestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HuiYuanFragment extends Fragment implements View.OnClickListener, ICommonView ,PopUpWindow.onListener{
    private LinearLayout ll_erwerima,ll_zhanshi;
    private TextView tv_yuyue,tv_xuanzeshijian,tv_real_name,tv_card_number,tv_jieguan,tv_card_time;
    private View view_yindao;
    private View view;

    /**
     * The presenter is bound to a new TestModel before each batch of requests. Results come back
     * through onSuccess or onFailed, tagged with the id passed to getData.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * The fields without a suffix hold the request form, which is today's date followed by the
     * time. The fields ending in 1 hold the display form. Submitting requires both request forms
     * to be longer than one character.
     */
    private String out_time="" ;//离开时间
    private String entry_time1="" ;//到达时间
    private String entry_time="" ;//到达时间
    private String out_time1="" ;//离开时间

    /**
     * This is a placeholder until a photo is picked. isfile records whether a real photo has been
     * stored here.
     */
    private File file = new File("");
    /**
     * Stays empty until JieGuanActivity returns a company, and is sent as it stands.
     */
    private String company_id="";
    /**
     * 圖片
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private boolean isfile;
    private String format1 ="";

    private ImageView iv_paizhao;
    private TimePickerView timePickerView;
    private String token ;
    /**
     * Set from the request 12 response: yuyue when any entry has status 0, and zaiciyuyue when any
     * entry has status 1.
     */
    private boolean yuyue,zaiciyuyue;
    /**
     * Captured from the layout in onCreateView, so that request 12 can restore the button after it
     * has been switched to the pending state.
     */
    private CharSequence yuyueText;
    private Drawable yuyueBackground;
    /**
     * 刷新控件
     */
    private RefreshLayout refresh_layout;
    /**
     * Both start true. A refresh sets them to false, and each response sets its own flag back to
     * true, so the indicator closes only once both responses have arrived.
     */
    private boolean isuser_info=true,isuser_appointment_status=true;


    //接口更新
    public static final String INTERFACE_UPDATE_CONTENT = "HuiYuanFragment_update_content";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hui_yuan, container, false);
        ll_erwerima = view.findViewById(R.id.ll_erwerima);
        ll_zhanshi = view.findViewById(R.id.ll_zhanshi);
        tv_yuyue = view.findViewById(R.id.tv_yuyue);
        yuyueText = tv_yuyue.getText();
        yuyueBackground = tv_yuyue.getBackground();
        view_yindao = view.findViewById(R.id.view_yindao);
        tv_yuyue.setOnClickListener(this);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);
        iv_paizhao = view.findViewById(R.id.iv_paizhao);
        iv_paizhao.setOnClickListener(this);

        tv_xuanzeshijian=view.findViewById(R.id.tv_xuanzeshijian);
        tv_xuanzeshijian.setOnClickListener(this);
        // The token is read once, when the view is created, and every request in this fragment
        // uses it.
        token = Tools.getInstance().getToken(getContext());
        // The picker is built once with its two labels and reused on every tap of
        // tv_xuanzeshijian.
        timePickerView= PopUpWindow.getInstance().initTimePicker(getContext(), "进入时间", "离开时间");
         tv_jieguan = view.findViewById(R.id.tv_jieguan);
         tv_jieguan.setOnClickListener(this);
         tv_real_name=view.findViewById(R.id.tv_real_name);
         tv_card_number = view.findViewById(R.id.tv_card_number);
         tv_card_time=view.findViewById(R.id.tv_card_time);
          format1 = Tools.getInstance().getTodayDatedate();
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);

        refresh_layout = view.findViewById(R.id.refresh_layout);
        // Under the key "HuiYuanFragment", the last refresh time is kept in SharedPreferences and
        // shown in the header.
        setRefreshLayout(refresh_layout, getContext(), "HuiYuanFragment");

        mPresenter.bind(this, new TestModel());
        // Request 12 loads the booking status and request 14 loads the identity data. They are
        // handled in onSuccess in whichever order they return.
        mPresenter.getData(12, token,"2");
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_paizhao:
                // The picker is started from this fragment, so its result arrives in this
                // fragment's onActivityResult under PictureConfig.CHOOSE_REQUEST.
                Tools.getInstance().PaiZhaoFragment(HuiYuanFragment.this,selectList,getActivity());

                break;
            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));
                break;
            case R.id.tv_yuyue:
                // Taps are ignored while the button shows the pending text that onSuccess sets for
                // requests 10 and 12.
                if (! tv_yuyue.getText().toString().equals("预 约 中")){
                    if (isfile) {
                        // The check for a length greater than 1 separates a picked time from the
                        // initial empty string. Both times must be picked before submitting.
                        if (out_time.length()>1 && entry_time.length()>1){
                            mPresenter.bind(this, new TestModel());
                            // Request 10 sends the photo file, both request-form times and
                            // company_id. Its response is handled in case 10 of onSuccess.
                            mPresenter.getData(10, token,file,entry_time,out_time,company_id);

                        }else {
                            MyToast.showToast("请上传完整信息");

                        }

                    }else {
                        MyToast.showToast("请上传完整信息");

                    }
                }
                break;
            case R.id.tv_xuanzeshijian:
                PopUpWindow.getInstance().setTime(timePickerView);
                // Registering this fragment as the listener is what routes the picked dates to
                // OnListener.
                PopUpWindow.getInstance().setListener(HuiYuanFragment.this);

                break;
            case R.id.tv_jieguan:
                Intent intent = new Intent(getContext(),JieGuanActivity.class);
                // Request code 0 matches the branch in onActivityResult that reads the "ChildBean"
                // extra.
                startActivityForResult(intent,0);
                break;
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(getActivity(),ShiMingActivity.class);

                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("图片----》","zol");
        // The photo is accepted only with RESULT_OK. The company branch below checks only that
        // data is non-null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    RequestOptions options1 = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.colorPrimary)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Only the first selected item is used. An empty selection keeps the previous
                    // file and the previous isfile value.
                    if (selectList.size() > 0) {
                        Glide.with(HuiYuanFragment.this)
                                .load(selectList.get(0).getPath())
                                .apply(options1)
                                .into(iv_paizhao);

                         file = new File(selectList.get(0).getPath());

                        isfile=true;
                    }
                    break;
            }
        }
        if (data!=null){
            switch (requestCode){
                case 0:
                    switch (resultCode){
                        // The company branch needs result code 0, which has the same value as
                        // Activity.RESULT_CANCELED, so it never runs inside the RESULT_OK branch
                        // above.
                        case 0:
                            UserCompany.DataBean.ChildBean nodeInfo = (UserCompany.DataBean.ChildBean) data.getSerializableExtra("ChildBean");
                            Log.e("++++++++",nodeInfo.getName());
                            tv_jieguan.setText(nodeInfo.getName());
                            // The id is turned into a String so it can be sent with request 10.
                            company_id = nodeInfo.getId()+"";
                            String quyu = data.getStringExtra("quyu");

                            break;
                    }
                    break;
            }

        }
    }

    @Override
    public void onSuccess(int requestId, Object response) {


        switch (requestId) {

            case 10:
                  UserAppointment userAppointment = (UserAppointment) response;
                // On success, the button is locked in its pending state: grey background and
                // disabled. On failure, the server's message is shown and the button stays usable.
                if (userAppointment.isResult()){
                    MyToast.showToast("预约成功");

                    tv_yuyue.setText("预 约 中");
                    tv_yuyue.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_yuyue.setEnabled(false);
                }else {
                    MyToast.showToast(userAppointment.getMessage());

                }

                break;
            case 12:
                yuyue = false;
                zaiciyuyue = false;
                UserStatus userStatus = (UserStatus) response;
                List<UserStatus.DataBean> data = userStatus.getData();
                // Every entry is checked and statuses other than 0 and 1 are ignored. For example,
                // statuses [1, 0] set both flags.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getStatus()==0){
                        yuyue=true;
                    } else if (data.get(i).getStatus()==1){
                        zaiciyuyue=true;
                    }
                }
                // Without a pending booking the button is restored to its initial state, and
                // without a re-book entry the re-book layout is hidden again.
                if (!yuyue) {
                    tv_yuyue.setText(yuyueText);
                    tv_yuyue.setBackgroundDrawable(yuyueBackground);
                    tv_yuyue.setEnabled(true);
                }
                if (!zaiciyuyue) {
                    ll_zhanshi.setVisibility(View.VISIBLE);
                    ll_erwerima.setVisibility(View.GONE);
                }
                // The four cases work out as follows. Both flags: ll_erwerima is shown with the
                // re-book text, and the button keeps the enabled state and background it already
                // had. Only yuyue: the button is pending, grey and disabled. Only zaiciyuyue:
                // ll_erwerima is shown with the re-book text on a button restored to enabled.
                // Neither: the restored button is shown with ll_zhanshi.
                if (yuyue && zaiciyuyue){
                    ll_zhanshi.setVisibility(View.GONE);
                    ll_erwerima.setVisibility(View.VISIBLE);
                    tv_yuyue.setText("再 次 预 约");
                }else {
                    if (yuyue){
                        tv_yuyue.setText("预 约 中");
                        tv_yuyue.setBackgroundResource(R.drawable.btn_hui_anniu);
                        tv_yuyue.setEnabled(false);
                    }
                    if (zaiciyuyue){
                        ll_zhanshi.setVisibility(View.GONE);
                        ll_erwerima.setVisibility(View.VISIBLE);
                        tv_yuyue.setText("再 次 预 约");
                    }

                }
                isuser_appointment_status=true;
                setFinishRefresh();
                break;
            case 14:
                Info info = (Info) response;
                // When data is null, nothing is filled in and the button keeps its current
                // visibility, but the flag below is still set so the refresh can finish.
                if (info.getData()!=null){
                    String card_number = info.getData().getCard_number();
                    // Keeps the first two and last two characters with a fixed 14 asterisks
                    // between them, e.g. "110101199001011234" becomes "11**************34".
                    // card_number must be non-null; one shorter than 2 characters is shown as it
                    // is.
                    String password = card_number.length() < 2 ? card_number : card_number.substring(0, 2) +"**************"+card_number.substring(card_number.length()-2,card_number.length());
                    // The name keeps its first character, with one asterisk for each remaining
                    // character, e.g. "张三丰" becomes "张**". An empty name shows as empty.
                    String substring = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));
                    String s="";

                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        s+="*";
                    }

                    tv_real_name.setText(substring+s );
                    tv_card_number.setText(password);
                    // The booking button is made visible only after the identity data has arrived.
                    tv_yuyue.setVisibility(View.VISIBLE);
                }
                isuser_info=true;
                setFinishRefresh();
                break;
        }
    }

    @Override
    public void onFailed(int requestId, Throwable error) {
        MyToast.shoCuoWuToast();
        // Any failure closes the refresh indicator straight away, without waiting for the other
        // request.
        refresh_layout.finishRefresh(true);

    }

    /**
     * s is 1 for the entry time and 2 for the exit time. Each keeps a display form (…1) and a
     * request form prefixed with today's date from format1, which is read again on each pick.
     */
    @Override
    public void OnListener(Date date,int s) {
        Log.e("+++++++", Tools.getInstance().getTimeZhong(date)+"   "+s);
        // Today's date is read again on each pick, so a pick made after midnight uses the new
        // date.
        format1 = Tools.getInstance().getTodayDatedate();
         switch (s){
             case 1:
                 entry_time1 =Tools.getInstance().getTimeZhong(date)  ;//到达时间
                 entry_time = format1 +Tools.getInstance().getTime(date);
                 break;
             case 2:

                 out_time1 =Tools.getInstance().getTimeZhong(date);//离开时间
                 out_time = format1 + Tools.getInstance().getTime(date);

                 break;
         }

        // Both labels show "entry-exit" in display form. A side that has not been picked yet is
        // empty, so after only the entry pick the label ends with "-".
        tv_xuanzeshijian.setText(entry_time1+"-"+out_time1);
        tv_card_time.setText(entry_time1+"-"+out_time1);
    }

    /**
     * Both flags are cleared before the requests are sent, so setFinishRefresh waits for both
     * responses.
     */
    private void setOnRefreshListener() {
        isuser_info = false;
        isuser_appointment_status = false;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(12, token,"2");
        mPresenter.getData(14, token);



    }

    private void setFinishRefresh(){
        if (isuser_info && isuser_appointment_status){
            refresh_layout.finishRefresh(true);

        }
    }

    private void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        HeaderView view = new HeaderView(context);
        // The default value 0 means no refresh has been stored yet, so the header's refresh time
        // is left unset.
        Long time = (Long) SharedPreferencesHelper.get(context, key, (long) 0);
        if (time > 0) {
            view.setRefreshTime(new Date(time));
        }
        mRefreshLayout.setHeaderView(view);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, the current time is saved as the last refresh time and
                // requests 12 and 14 are sent again.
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
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The function is registered on attach and removed in onDestroy. While registered, it can
        // run whenever FunctionManager invokes INTERFACE_UPDATE_CONTENT.
        FunctionManager.getInstance().addFunction(updateContentFunction);
    }

    private FunctionWithParamNoResult<String> updateContentFunction = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_CONTENT) {
        @Override
        public void function(String paramsJsonParams){
            // Passes ll_zhanshi, tv_yuyue and view_yindao, which are assigned only in
            // onCreateView, so the call depends on the view having been created.
            Tools.getInstance().YinDaoRenHuiYuan(getActivity(),ll_zhanshi,tv_yuyue,view_yindao);

        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the function here ends the registration made in onAttach.
        FunctionManager.getInstance().removeFunction(updateContentFunction);
    }



}
