/*
 * Shows the user's vaccination record and lets them register one when none exists. onCreateView
 * loads the masked identity data (request 14) and the existing record (request 132, sent with an
 * empty parameter), and onSuccess fills the screen according to the request id. The radio group
 * keeps status in step with the checked button, and the save click sends that value as request
 * 133. When a record comes back, ll_1 shows its status, review state and time and the save button
 * is hidden. When there is no record, ll_2 is shown for input.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.ren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.AddHealthy;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.Vaccination;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

public class YiMiaoFragment extends Fragment implements View.OnClickListener, ICommonView {


    private TextView tvRiqi;
    /**
     * 健康报告日期
     */
    private TextView tvRiqi1;
    /**
     * 接种状态选择
     */
    private MyRadioGroup rgSex;
    /**
     * 未接种
     */
    private RadioButton rb1;
    /**
     * 接种一针
     */
    private RadioButton rb2;
    /**
     * 接种二针
     */
    private RadioButton rb3;
    /**
     * 接种三针
     */
    private RadioButton rb4;
    /**
     * 信息
     */
    private LinearLayout llXx2;
    /**
     * 姓名：
     */
    private TextView tvXinxi1;
    private TextView tvXinxi2;
    private RelativeLayout rlXinxi3;
    /**
     * 审核状态
     */
    private TextView tvXinxi3;
    private RelativeLayout rlXinxi4;
    /**
     * 登记时间：
     */
    private TextView tvXinxi4;
    /**
     * 变更用户信息
     */
    private TextView tvBiangeng;
    /**
     * 问题原因
     */
    private TextView tvWenti;
    /**
     * 保存
     */
    private TextView tvBaocun;
    /**
     * 接种状态
     */
    private TextView tv_hesuan;
    /**
     * 已登记接种信息
     */
    private LinearLayout ll_1;
    /**
     * 未登记接种信息
     */
    private LinearLayout ll_2;
    /**
     * 所选接种状态，默认勾选的未接种为"0"
     */
    private String status = "0";
    /**
     * token
     */
    private String token;
    /**
     * Created in onCreateView and bound to a new TestModel before each request.
     */
    private CommonPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_yi_miao, container, false);
        tvRiqi = view.findViewById(R.id.tv_riqi);
        tvRiqi1 = view.findViewById(R.id.tv_riqi1);
        rgSex = view.findViewById(R.id.rg_sex);
        rb1 = view.findViewById(R.id.rb_1);
        rb2 = view.findViewById(R.id.rb_2);
        rb3 = view.findViewById(R.id.rb_3);
        rb4 = view.findViewById(R.id.rb_4);
        llXx2 = view.findViewById(R.id.ll_xx2);
        tvXinxi1 = view.findViewById(R.id.tv_xinxi1);
        tvXinxi2 = view.findViewById(R.id.tv_xinxi2);
        rlXinxi3 = view.findViewById(R.id.rl_xinxi3);
        tvXinxi3 = view.findViewById(R.id.tv_xinxi3);
        rlXinxi4 =  view.findViewById(R.id.rl_xinxi4);
        tvXinxi4 =  view.findViewById(R.id.tv_xinxi4);
        tvBiangeng = view.findViewById(R.id.tv_biangeng);
        tvWenti =  view.findViewById(R.id.tv_wenti);
        tvBaocun =  view.findViewById(R.id.tv_baocun);
        tv_hesuan =  view.findViewById(R.id.tv_hesuan);
        ll_1 =  view.findViewById(R.id.ll_1);
        ll_2 =  view.findViewById(R.id.ll_2);


        // The token is read once and used for requests 14, 132 and 133.
        token = Tools.getInstance().getToken(getContext());

        mPresenter = new CommonPresenter();
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(14, token);

        view.findViewById(R.id.tv_baocun).setOnClickListener(this);
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);
        tvRiqi.setText(Tools.getInstance().getDayRiQi());
        tvRiqi1.setText("健康报告日期: "+Tools.getInstance().getDayRiQi());
        // Checking rb1 matches the default status "0".
        rb1.setChecked(true);
        //radiobutton的状态改变监听事件
        rgSex.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // rb_1 to rb_4 map to "0" to "3", the same codes that case 132 displays. For
                // example, rb_3 gives "2", which is shown as "已接种二针".
                switch (checkedId){
                    case R.id.rb_1:
                        status = "0";
                        break;
                    case R.id.rb_2:
                        status = "1";
                        break;
                    case R.id.rb_3:
                        status = "2";

                        break;
                    case R.id.rb_4:
                        status = "3";
                        break;

                }
            }
        });
        mPresenter.bind(this, new TestModel());
        // Request 132 fetches the existing record. Its response decides whether ll_1 or ll_2 is
        // shown.
        mPresenter.getData(132, token,"");

        return  view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));

                break;
            case R.id.tv_biangeng:
                Intentbean .getInstance().TiaoActivity(getActivity(),ShiMingActivity.class);

                break;
            case R.id.tv_baocun:
                mPresenter.bind(this, new TestModel());
                // Sends the currently selected status, which is still "0" if no other button has
                // been chosen.
                mPresenter.getData(133, token, status);
                break;

        }
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        switch (requestId){
            case 14:
                Log.e("lllllllll", "user_info");
                Info info = (Info) response;
                // When data is null, the name and card fields keep their layout text.
                if (info.getData()!=null){
                    String card_number = info.getData().getCard_number();
                    // Same masking as the appointment screen: first two and last two characters
                    // around 14 asterisks, with one asterisk for each name character after the
                    // first. A card_number shorter than 2 characters is shown as it is, and an
                    // empty name shows as empty.
                    String password = card_number.length() < 2 ? card_number : card_number.substring(0, 2) +"**************"+card_number.substring(card_number.length()-2,card_number.length());
                    String substring = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));
                    String s="";

                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        s+="*";
                    }

                    tvXinxi1.setText(substring+s );
                    tvXinxi2.setText(password);
                }
                break;
            case 132:
                Vaccination vaccination = (Vaccination) response;
                // When the result is false, the screen is left exactly as it was.
                if (vaccination.isResult()){
                    if (vaccination .getData()!=null){
                        ll_1.setVisibility(View.VISIBLE);
                        ll_2.setVisibility(View.GONE);

                        // A status outside 0 to 3 leaves tv_hesuan with its previous text.
                        switch (vaccination.getData().getStatus()){
                            case 0:
                                tv_hesuan.setText("未接种");
                                break;
                            case 1:
                                tv_hesuan.setText("已接种一针");
                                break;
                            case 2:
                                tv_hesuan.setText("已接种二针");
                                break;
                            case 3:
                                tv_hesuan.setText("已接种三针");
                                break;
                        }

                        tvBaocun.setVisibility(View.GONE);
                        rlXinxi3.setVisibility(View.VISIBLE);
                        rlXinxi4.setVisibility(View.VISIBLE);
                        // Only "0" counts as under review, and any other value is shown as passed.
                        // getShstatus must not return null here.
                        if (vaccination.getData().getShstatus().equals("0")){
                            tvXinxi3.setText("审核中");
                        }else {
                            tvXinxi3.setText("已通过");
                        }
                        tvXinxi4.setText(vaccination.getData().getAdd_time());
                    }else {
                        ll_1.setVisibility(View.GONE);
                        ll_2.setVisibility(View.VISIBLE);
                    }


                }
                break;
            case 133:
                AddHealthy addHealthy = (AddHealthy) response;
                // A successful save only hides the save button. ll_1 does not appear until request
                // 132 runs again, and a failed save shows nothing.
                if (addHealthy.isResult()){
                    MyToast.showToast("保存成功");
                    tvBaocun.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestId, Throwable error) {

    }
}
