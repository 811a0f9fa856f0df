/*
 * Shows the masked real name and card number of the user behind the stored token, and lets that
 * user register one driver by name and an 18-character card number. onCreateView wires the views,
 * listeners and a pull-to-refresh header, then sends request 14 for user info and request 43 for
 * any driver already on file. Every reply comes back through onSuccess or onFailed keyed by
 * request code, and request 17 is the add-driver submit. Two validity flags shared by the text
 * watchers and setHuang decide when the finish button is enabled. A callback registered with
 * FunctionManager in onAttach and removed in onDestroy runs a guide on the driver section when
 * invoked by name.
 */
package com.selrivia.ledong.tiyu.fragment.yuyue.che;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.wode.WenTiActivity;
import com.selrivia.ledong.tiyu.bean.CarInfo;
import com.selrivia.ledong.tiyu.bean.DriverAdd;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.bean.struct.FunctionWithParamNoResult;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.Input;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.Date;

/**
 * Acts as its own click listener for four views and as the presenter's view, so every network
 * reply for this screen lands in onSuccess or onFailed.
 */
public class JiaShiFragment extends Fragment implements View.OnClickListener, ICommonView {
    private View view;
    private TextView tv_wancheng, tv_jiashiren, tv_jiashihao, tv_name, tv_number;
    private EditText ed_jiashiren1, ed_zhengjianhao1;//添加驾驶证
    private LinearLayout ll_jiashi, ll_jiashiren, ll_jiashihao;
    private RelativeLayout rl_tianjia;//添加驾驶人
    /**
     * isjiashuren holds once the name has two or more characters, and iszhengjianhao holds only
     * when the card number is exactly 18 characters.
     */
    private boolean isjiashuren = false, iszhengjianhao = false;
    private String token;
    private View v_butt1, v_butt2;
    private RefreshLayout refresh_layout;
    /**
     * Key under which updateContentFunction is registered with FunctionManager; it is public so
     * other code can invoke the callback by this name.
     */
    public static final String INTERFACE_UPDATE_CONTENT = "JiaShiFragment_update_content";
    private CommonPresenter mPresenter = new CommonPresenter();

    /**
     * The String argument is ignored; each call only runs the driver guide against ll_jiashi.
     */
    private FunctionWithParamNoResult<String> updateContentFunction = new FunctionWithParamNoResult<String>(INTERFACE_UPDATE_CONTENT) {
        @Override
        public void function(String info) {
            Tools.getInstance().YinDaoJIaShi(getActivity(), ll_jiashi);
        }
    };
    /**
     * Cleared when a pull-to-refresh starts and set again when request 14 answers, so the spinner
     * stops only after user info arrives.
     */
    private boolean isuser_info = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_jia_shi, container, false);

        rl_tianjia = (RelativeLayout) view.findViewById(R.id.rl_tianjia);
        ll_jiashiren = (LinearLayout) view.findViewById(R.id.ll_jiashiren);
        ll_jiashihao = (LinearLayout) view.findViewById(R.id.ll_jiashihao);
        ll_jiashi = (LinearLayout) view.findViewById(R.id.ll_jiashi);
        tv_jiashiren = (TextView) view.findViewById(R.id.tv_jiashiren);
        tv_jiashihao = (TextView) view.findViewById(R.id.tv_jiashihao);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        v_butt1 = view.findViewById(R.id.v_butt1);
        v_butt2 = view.findViewById(R.id.v_butt2);
        tv_wancheng = (TextView) view.findViewById(R.id.tv_wancheng);
        tv_wancheng.setOnClickListener(this);
        ed_jiashiren1 = (EditText) view.findViewById(R.id.ed_jiashiren1);
        // Only the name field gets the Input filter; the card-number field is limited only by the
        // 18-character check in its watcher.
        ed_jiashiren1.setFilters(new InputFilter[]{Input.getInputFilter(getActivity())});
        ed_zhengjianhao1 = (EditText) view.findViewById(R.id.ed_zhengjianhao1);
        view.findViewById(R.id.tv_wenti).setOnClickListener(this);
        view.findViewById(R.id.tv_biangeng).setOnClickListener(this);
        // The token is read once here and reused for every request this fragment sends, including
        // later refreshes.
        token = Tools.getInstance().getToken(getContext());

        rl_tianjia.setOnClickListener(this);

        ed_jiashiren1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher greys and disables the button whenever its own field fails,
                // whatever the other field holds. On a pass it calls setHuang, which enables the
                // button only if both flags are set; a one-character name, for example, keeps it
                // disabled.
                if (s.length() > 1) {
                    isjiashuren = true;
                    setHuang();
                } else {
                    isjiashuren = false;
                    tv_wancheng.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_wancheng.setEnabled(false);
                    tv_wancheng.setTextColor(Color.parseColor("#ff807f7e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_zhengjianhao1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 18 characters passes, so 17 or 19 characters both clear the flag and
                // disable the button.
                if (s.length() == 18) {
                    iszhengjianhao = true;
                    setHuang();
                } else {
                    iszhengjianhao = false;
                    tv_wancheng.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_wancheng.setEnabled(false);
                    tv_wancheng.setTextColor(Color.parseColor("#ff807f7e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        // Uses "JiaShiFragment" as the SharedPreferences key that stores the time of the last
        // refresh.
        setRefreshLayout(refresh_layout, getContext(), "JiaShiFragment");

        // The presenter is bound again with a fresh TestModel before each request, the same
        // pattern used in onClick and in the refresh handler.
        mPresenter.bind(this, new TestModel());//获取用户信息
        mPresenter.getData(14, token);

        mPresenter.bind(this, new TestModel());//添加驾驶人,get最新内容
        mPresenter.getData(43, token);

        return view;
    }

    /**
     * Only turns the button on; turning it off is left to the watchers, so this does nothing
     * unless both flags are true.
     */
    private void setHuang() {
        if (iszhengjianhao && isjiashuren) {
            tv_wancheng.setBackgroundResource(R.drawable.btn_huang_anniu);
            tv_wancheng.setEnabled(true);
            tv_wancheng.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with removal in onDestroy, so the callback can be invoked
        // for the whole time the fragment stays attached.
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
            // Reveals the driver rows and their dividers and hides the add row; nothing in this
            // code shows the add row again.
            case R.id.rl_tianjia:
                tv_jiashiren.setText("驾驶人1：");
                tv_jiashihao.setText("驾驶号1：");
                rl_tianjia.setVisibility(View.GONE);
                ll_jiashiren.setVisibility(View.VISIBLE);
                ll_jiashihao.setVisibility(View.VISIBLE);

                v_butt1.setVisibility(View.VISIBLE);
                v_butt2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_biangeng:
                Intentbean.getInstance().TiaoActivity(getActivity(), ShiMingActivity.class);//跳转到个人信息
                break;

            case R.id.tv_wancheng://添加驾驶人
                mPresenter.bind(this, new TestModel());
                // Sends the raw text of both fields. The button is enabled only after both length
                // checks pass, although the request itself does not check them again.
                mPresenter.getData(17, token, ed_jiashiren1.getText().toString(), ed_zhengjianhao1.getText().toString());
                break;

            case R.id.tv_wenti:
                startActivity(new Intent(getContext(), WenTiActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 14:
                // The cast relies on request 14 always answering with an Info object.
                Info info = (Info) result;
                if (info.getData() != null) {
                    String string = info.getData().getCard_number();
                    // Masks the card number to its first two and last two characters with 14 stars
                    // between, so an 18-character number keeps its length. A number shorter than
                    // two characters is shown as it is.
                    String num = string.length() < 2 ? string : string.substring(0, 2)
                            + "**************"
                            + string.substring(string.length() - 2, string.length());//隐藏
                    // The name keeps its first character, and each later character becomes a star,
                    // e.g. a three-character name shows as its first character plus "**". An empty
                    // name shows as empty.
                    String shouname = info.getData().getReal_name().substring(0, Math.min(1, info.getData().getReal_name().length()));

                    // Builds one star for each character after the first, e.g. two stars for a
                    // three-character name.
                    String s = "";
                    for (int i = 1; i < info.getData().getReal_name().length(); i++) {
                        s = s + "*";
                    }
                    tv_name.setText(shouname + s);
                    tv_number.setText(num);
                }
                // Completes a pull-to-refresh when user info returns, whether or not data was
                // present.
                isuser_info = true;
                setFinishRefresh();
                break;
            case 43://get最新内容
                CarInfo info1 = (CarInfo) result;
                Log.e("99999999",""+info1.isResult());
                // A driver counts as already on file only when the result is true and the card
                // number is non-empty. In that case both fields are filled and locked against
                // focus and clicks, and the submit button is hidden; otherwise the fields stay
                // editable.
                if (info1.isResult() && info1.getData().getDriver_card_number().length()>0) {
                    ed_jiashiren1.setFocusable(false);
                    ed_jiashiren1.setFocusableInTouchMode(false);
                    ed_jiashiren1.setClickable(false);
                    ed_jiashiren1.setText(info1.getData().getDriver_name());
                    ed_zhengjianhao1.setFocusable(false);
                    ed_zhengjianhao1.setFocusableInTouchMode(false);
                    ed_zhengjianhao1.setClickable(false);
                    ed_zhengjianhao1.setText(info1.getData().getDriver_card_number());

                    tv_wancheng.setVisibility(View.GONE);
                    tv_wancheng.setBackgroundResource(R.drawable.btn_hui_anniu);
                    tv_wancheng.setTextColor(Color.parseColor("#ff807f7e"));

                }
                break;
            case 17:
                DriverAdd info2 = (DriverAdd) result;
                // Clearing both fields fires the text watchers with length zero, which resets both
                // flags and greys and disables the button again.
                if (info2.isResult()) {//添加成功
                    ed_jiashiren1.setText("");
                    ed_zhengjianhao1.setText("");
                    MyToast.showToast("添加成功");
                } else {
                    MyToast.showToast(info2.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable ex) {
        // Any failed request shows the error toast and stops the refresh spinner without checking
        // isuser_info.
        MyToast.shoCuoWuToast();
        refresh_layout.finishRefresh(true);
    }


    //下拉刷新
    private void setOnRefreshListener() {
        // Clearing the flag makes setFinishRefresh wait for the reply to request 14 before ending
        // the refresh.
        isuser_info = false;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(12, token, "3");
        mPresenter.getData(14, token);
    }

    private void setFinishRefresh() {
        if (isuser_info) {
            refresh_layout.finishRefresh(true);
        }
    }

    private void setRefreshLayout(RefreshLayout mRefreshLayout, Context context, String key) {
        HeaderView headerView = new HeaderView(context);
        // Reads the stored last-refresh time with 0L as the default; only a positive value is
        // shown, so the first refresh on a device shows no time.
        long time = (long) SharedPreferencesHelper.get(context, key, 0L);
        if (time > 0) {
            headerView.setRefreshTime(new Date(time));
        }
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms before saving the current time as the new last-refresh time and
                // sending the refresh requests.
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
