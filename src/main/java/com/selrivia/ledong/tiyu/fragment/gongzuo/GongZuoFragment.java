/*
 * Shows a masked name and card number, a list in rv_zhusulianbiao and a team list in rv_zhusu,
 * switching between a lodging panel and a team panel. onCreateView binds the presenter and sends
 * requests 20, 14 and 21. onSuccess handles each by its number: 14 masks and shows the name and
 * card number, 20 fills rv_zhusulianbiao, and 21 fills rv_zhusu and decides whether tv_cha shows.
 * Tapping tv_cha swaps to the team panel, notifies the function registered as "GongZuoActivity"
 * and requests 21 again. updateContentFunction, reached through FunctionManager by
 * INTERFACE_UPDATE_CONTENT, swaps back, while tv_biangeng and tv_wenti open other activities.
 */
package com.selrivia.ledong.tiyu.fragment.gongzuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.adapter.BasereCanYingAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereZuYuanSoSuoAdapter;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyRadioButton;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerStay;
import com.selrivia.ledong.tiyu.bean.WorkerTeamMember;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

/**
 * 描述: 我的宿舍
 */

public class GongZuoFragment extends Fragment implements View.OnClickListener, ICommonView {
    /**
     * One presenter serves every request. It is rebound to this fragment before each getData, and
     * the request number is what onSuccess switches on.
     */
    private CommonPresenter mPresenter=new CommonPresenter();
    private View view;
    private String token;
    private LinearLayout ll_cha;
    private LinearLayout ll_zhusu;
    private RecyclerView rv_zhusu;
    private TextView tv_cha;
    private TextView tv_real_name;
    private TextView tv_card_number;
    private RadioGroup rgCanying;
    private RecyclerView rvCanying;
    private MyRadioButton rb1;
    private MyRadioButton rb2;
    private MyRadioButton rb3;
    private MyRadioButton rb4;
    private MyRadioButton rb5;
    private RecyclerView rv_zhusulianbiao;
    private RecyclerView rv_canying;
    /**
     * 查看用户宿舍
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_zhu_su,container,false);
        token= Tools.getInstance().getToken(getContext());
        tv_cha = view.findViewById(R.id.tv_cha);
        tv_real_name = view.findViewById(R.id.tv_real_name);
        tv_card_number = view.findViewById(R.id.tv_card_number);
        tv_cha.setOnClickListener(this);
        ll_cha = view.findViewById(R.id.ll_cha);
        ll_zhusu = view.findViewById(R.id.ll_zhusu);
        rv_zhusu = view.findViewById(R.id.rv_zhusu);
        // tv_cha starts hidden and stays hidden until a successful 21 result or
        // updateContentFunction shows it.
        tv_cha.setVisibility(View.GONE);
        mPresenter.bind(this,new TestModel());
        // The 20 result fills rv_zhusulianbiao in the lodging panel.
        mPresenter.getData(20,token);
        // tv_biangeng and tv_cha share this fragment as their click listener and are told apart by
        // id in onClick.
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        rv_zhusulianbiao = view.findViewById(R.id.rv_zhusulianbiao);
        view.findViewById(R.id.tv_wenti).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),WenTiActivity.class);
                startActivity(intent);
            }
        });
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(14, token);
        mPresenter.bind(this,new TestModel());
        // The three requests are handled independently in onSuccess, each touching its own views.
        mPresenter.getData(21,token);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cha:
                // Swaps to the team panel; updateContentFunction reverses each of these four
                // visibility changes.
                tv_cha.setVisibility(View.GONE);
                ll_cha.setVisibility(View.VISIBLE);
                ll_zhusu.setVisibility(View.GONE);
                rv_zhusu.setVisibility(View.VISIBLE);
                //点击同时更新底部选项
                FunctionManager.getInstance().invokeFunction("GongZuoActivity",0);
                // The team list is fetched again on every tap, and the 21 result keeps tv_cha
                // hidden because ll_cha is now visible.
                mPresenter.bind(this,new TestModel());
                mPresenter.getData(21,token);

                break;
            case R.id.tv_biangeng:
                // Opens ShiMingActivity through the Intentbean helper; this fragment's views are
                // not changed.
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);

                break;

        }
    }
    /**
     * Key under which updateContentFunction is registered with FunctionManager; callers reach it
     * by this name.
     */
    public static final String INTERFACE_UPDATE_CONTENT = "GongZuoFragment_update_content";
    private int post ;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Added here and removed in onDestroy, so the registration spans from attach to destroy.
        FunctionManager.getInstance().addFunction(updateContentFunction);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().removeFunction(updateContentFunction);
    }
    private FunctionWithParamNoResult<String> updateContentFunction = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_CONTENT) {
        @Override
        public void function(String s) {
            // Returns to the dormitory view: hides the team list and its search bar and shows
            // ll_zhusu and tv_cha again.
            if (post ==0){
                rv_zhusu.setVisibility(View.GONE);
                ll_cha.setVisibility(View.GONE);
                ll_zhusu.setVisibility(View.VISIBLE);
                tv_cha.setVisibility(View.VISIBLE);
            }

        }
    };
    @Override
    public void onSuccess(int inter, Object object) {
        switch (inter){
            case 14:
                // The result is cast to Info. The card number and the real name are both masked,
                // and only the masked forms reach the views.
                Info info=(Info)object;
                // When data is null, neither text view changes.
                if (info.getData()!=null){
                    String card_number = info.getData().getCard_number();
                    // Keeps the first two and last two characters with a fixed fourteen asterisks
                    // between, whatever the length, e.g. "123456789012345678" ->
                    // "12**************78". Fewer than two characters are shown as they are.
                    String mozhong = card_number.length() < 2 ? card_number : card_number.substring(0, 2) + "**************" + card_number.substring(card_number.length() - 2, card_number.length());
                    // Keeps the first character and adds one asterisk per remaining character, so
                    // a three-character name shows as its first character plus "**". An empty name
                    // shows as empty.
                    String s = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));
                    String s1="";
                    for (int i=1;i<info.getData().getReal_name().length();i++){
                        s1+="*";
                    }
                    tv_real_name.setText(s+s1);
                    tv_card_number.setText(mozhong);
                }

                break;
            case 20:
                WorkerStay workerStay=(WorkerStay)object;
                // An unsuccessful result shows its message as a toast and leaves the list as it
                // was.
                if (workerStay.isResult()){
                    List<WorkerStay.HotelInfoBean.DataBean> data = workerStay.getHotelInfo().getData();
                    Log.e("========", data.size() + "pp");
                    // A new adapter and layout manager replace any earlier ones, so each response
                    // shows only its own data.
                    BasereCanYingAdapter adapter =new BasereCanYingAdapter(data,getContext());
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    rv_zhusulianbiao.setLayoutManager(manager);
                    rv_zhusulianbiao.setAdapter(adapter);
                }else {
                    MyToast.showToast(workerStay.getMessage());
                }
                break;
            case 21:
                WorkerTeamMember workerTeamMember=(WorkerTeamMember)object;
                if (workerTeamMember.isResult()){
                    // Each 21 response, including the one after a tap on tv_cha, rebuilds rv_zhusu
                    // from scratch.
                    List<WorkerTeamMember.UserTeamInfoBean.DataBean> data = workerTeamMember.getUserTeamInfo().getData();
                    Log.e("========", data.size() + "pp");
                    BasereZuYuanSoSuoAdapter adapter =new BasereZuYuanSoSuoAdapter(data,getContext());
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    rv_zhusu.setLayoutManager(manager);
                    rv_zhusu.setAdapter(adapter);
                    // The entry to the team view shows while the lodging view is up.
                    tv_cha.setVisibility(ll_cha.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }else {
                    // Without a team result, the entry to the team view is hidden whichever panel
                    // is up.
                    tv_cha.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    public void onFailed(int inter, Throwable throwable) {
        // Every failed request shows the same toast, whatever its number, and no view is changed.
        MyToast.shoCuoWuToast();
    }

}
