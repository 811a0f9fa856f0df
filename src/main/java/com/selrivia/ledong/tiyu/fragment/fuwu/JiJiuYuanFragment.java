/*
 * Shows a paged, filterable list of AidList entries and opens the detail, station, ranking and
 * identity screens from it. Every network call goes through mPresenter: the fragment binds itself
 * with a new TestModel, calls getData with a request code, and the reply comes back to onSuccess
 * or onFailed under the same code. Code 194 loads one list page using the shared filter fields
 * jibian, xiangmu and name plus the page counter ye. Codes 195 and 103 fetch option lists that
 * feed PopUpWindow dialogs, and 14 fetches Info. A dialog choice returns through onListenerfuwus,
 * which rewrites a filter, resets ye to 1 and reloads, so the reply replaces the rows instead of
 * adding to them.
 */
package com.selrivia.ledong.tiyu.fragment.fuwu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJIuZhanDianActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuPaiHangActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiJiuYuanActivity;
import com.selrivia.ledong.tiyu.bean.AidLevelOption;
import com.selrivia.ledong.tiyu.bean.AidList;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ScreenList;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//急救员
public class JiJiuYuanFragment extends Fragment implements View.OnClickListener, ICommonView, PopUpWindow.onListenerfuwu {
    /**
     * Backing data for commonAdapter. onSuccess adds pages to it in place and onFailed clears it,
     * each followed by notifyDataSetChanged.
     */
    private List<AidList.DataBean.ListBean> list = new ArrayList<>();
    private RecyclerView rv_fuwu;
    private EditText et_shojihao;
    private ImageView iv_kong;
    /**
     * One presenter serves every request code, so each call site binds it again before calling
     * getData.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Sent as the first filter of request 194. onListenerfuwus type 1 fills it with the chosen
     * qualification text, or empties it when ps is -1.
     */
    private String jibian = "";   //搜索
    /**
     * Second filter of request 194. onListenerfuwus type 2 sets it to "desc", "asc" or empty.
     */
    private String xiangmu = "";   //搜索
    private String redu = ""; //搜索
    /**
     * Copied from et_shojihao only when a search is submitted, so text that is typed but not
     * submitted does not affect paging or filter reloads.
     */
    private String name = "";   //搜索条件
    private CommonAdapter commonAdapter;
    private String token;   // token
    /**
     * Passed to each dialog and read back by case 103 to choose which option list to fill. It
     * holds the value set by the last filter tap.
     */
    private int post;  // 弹出类型
    private List<CeShi> jibianList; //排序选项
    private List<CeShi> xiangmuList; //资质选项
    private List<CeShi> reduList; //热度选项
    private RefreshLayout mRefreshLayout;
    private TextView tv_xiangmu; //资质
    private TextView tv_sosuo; //搜索
    private TextView tv_jibie; //急救排序
    private TextView tv_redu; //热度
    /**
     * Page number sent with request 194. A new search or filter resets it to 1, and it advances
     * only after a page arrives while ye is below max_page, so it names the next page to load.
     */
    private int ye = 1;//默认页数

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ji_jiu_fu_wu, container, false);

        rv_fuwu = rootView.findViewById(R.id.rv_fuwu);
        LinearLayout ll_xiangmu = rootView.findViewById(R.id.ll_xiangmu);
        LinearLayout ll_jibie = rootView.findViewById(R.id.ll_jibie);
        iv_kong = rootView.findViewById(R.id.iv_kong);
        tv_xiangmu = rootView.findViewById(R.id.tv_xiangmu);
        tv_sosuo = rootView.findViewById(R.id.tv_sosuo);
        tv_jibie = rootView.findViewById(R.id.tv_jibie);
        tv_redu = rootView.findViewById(R.id.tv_redu);
        // Starts the first request at page one even when the fragment instance outlives an earlier
        // view that had reached a higher page.
        ye = 1;
        LinearLayout ll_redu = rootView.findViewById(R.id.ll_redu);
        LinearLayout ll_xinxi = rootView.findViewById(R.id.ll_xinxi);
        ll_xiangmu.setOnClickListener(this);
        ll_xinxi.setOnClickListener(this);
        tv_jibie.setOnClickListener(this);
        ll_redu.setOnClickListener(this);
        rootView.findViewById(R.id.ll_zhandian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JiJIuZhanDianActivity.class);
                startActivity(intent);
            }
        });
        // Read once per view creation and reused for every request made from this view.
        token = Tools.getInstance().getToken(getContext());
        rv_fuwu.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_fuwu.setLayoutManager(linearLayoutManager);
        jibianList = new ArrayList<>();
        xiangmuList = new ArrayList<>();
        reduList = new ArrayList<>();
        commonAdapter = new CommonAdapter<AidList.DataBean.ListBean>(getActivity(), R.layout.jijiu_item, list) {
            @Override
            public void convert(ViewHolder holder, final AidList.DataBean.ListBean bean) {
                View convertView = holder.getConvertView();
                ImageView tv_url = convertView.findViewById(R.id.tv_url);
                RelativeLayout rl_dengji = convertView.findViewById(R.id.rl_dengji);
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                TextView tv_dengji = convertView.findViewById(R.id.tv_dengji);
                ImageView iv_sex = convertView.findViewById(R.id.iv_sex);
                TextView tv_daka = convertView.findViewById(R.id.tv_daka);
                // The clock count is shown as received, so 5 gives 打卡5次.
                tv_daka.setText("打卡" + bean.getClock_num() + "次");

                Glide.with(getActivity()).load(bean.getHead_img()).into(tv_url);


                tv_name.setText("真实姓名：" + bean.getName());
                tv_dengji.setText("资质：" + bean.getAid_level());

                // A sex value of 1 shows ic_nan. Any other value, including 0, shows ic_nv.
                if (bean.getSex() == 1) {
                    Glide.with(getActivity()).load(R.mipmap.ic_nan).into(iv_sex);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.ic_nv).into(iv_sex);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), JiJiuYuanActivity.class);
                        // The row's id is sent as a string. The Info path in onSuccess opens the
                        // same activity with an empty id.
                        intent.putExtra("id", "" + bean.getId());
                        startActivity(intent);

                    }
                });
            }
        };
        rv_fuwu.setAdapter(commonAdapter);
        rootView.findViewById(R.id.ll_paihang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intentbean.getInstance().TiaoActivity(getActivity(), JiJiuPaiHangActivity.class);
            }
        });
        et_shojihao = rootView.findViewById(R.id.et_shojihao);
        et_shojihao.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 点击搜索时，隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = et_shojihao.getText().toString();
                    // Resetting ye before the request lets the page-1 reply replace the old rows.
                    ye = 1;
                    mPresenter.bind(JiJiuYuanFragment.this, new TestModel());
                    mPresenter.getData(194, token, jibian, xiangmu, name, "" + ye);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        //搜索
        tv_sosuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the keyboard search steps, so both entry points update name and ye the
                // same way.
                name = et_shojihao.getText().toString();
                ye = 1;
                mPresenter.bind(JiJiuYuanFragment.this, new TestModel());
                mPresenter.getData(194, token, jibian, xiangmu, name, "" + ye);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            }
        });
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        setRefreshLayout();
        // The first load uses empty filters and page 1.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(194, token, jibian, xiangmu, name, "" + ye);

        return rootView;
    }

    private void setRefreshLayout() {
        // Pull-to-refresh is off, so further pages are fetched only through the footer's load-more
        // path.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("22222222222", "setRefreshLayout  " + (ye + 1));

                mPresenter.bind(JiJiuYuanFragment.this, new TestModel());
                // Requests page ye, not ye + 1, because onSuccess has already moved ye past the
                // last loaded page. For example, after page 1 arrives with max_page 3, ye is 2 and
                // this call loads page 2.
                mPresenter.getData(194, token, jibian, xiangmu, name, "" + ye);

            }
        });
        HeaderView headerView = new HeaderView(getContext());
        // The key depends on post. A stored value of 0L, which is also the default when the key is
        // absent, leaves the header without a refresh time.
        long time = (long) SharedPreferencesHelper.get(getContext(), "FaXieFragment" + post, 0L);
        if (time > 0)
            headerView.setRefreshTime(new Date(time));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jibie:
                //急救排序
                post = 2;
                // The sort options are built locally on the first tap and reused on later taps.
                if (jibianList.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("急救排序", jibianList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    // These ids come back as ps in onListenerfuwus: 1 maps to "desc", any other id
                    // to "asc".
                    jibianList.add(new CeShi(1, "由高到低", false));
                    jibianList.add(new CeShi(2, "由低到高", false));
                    PopUpWindow.getInstance().dialogZongHeFuWu("急救排序", jibianList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
            case R.id.ll_xiangmu:
                //资质
                post = 1;
                if (xiangmuList.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("急救员和讲师级别", xiangmuList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    // The qualification options come from request 195, and onSuccess opens the
                    // dialog once they arrive.
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(195, token);
                }
                break;
            case R.id.ll_redu:
                //热度排序
                post = 2;
                if (reduList.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("指导员热度", reduList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    // The heat options come from request 103. onSuccess reads post, set to 2
                    // above, to choose which list to fill and show.
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(103, token);
                }
                break;
            case R.id.ll_xinxi:
                // The reply to request 14 decides in onSuccess whether the identity screen or the
                // aid person screen opens.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;

        }
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 14:
                Info info = (Info) data;
                // Null data sends the user to ShiMingActivity. Otherwise JiJiuYuanActivity opens
                // with an empty id, unlike a row tap, which passes the row's id.
                if (info.getData() == null) {
                    startActivity(new Intent(getContext(), ShiMingActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), JiJiuYuanActivity.class);
                    intent.putExtra("id", "");
                    startActivity(intent);
                }
                break;
            case 194:
                //急救员列表
                AidList aidList = (AidList) data;
                if (aidList.isResult()) {
                    List<AidList.DataBean.ListBean> JiList = aidList.getData().getList();

                    // An empty or missing page clears every row already shown and replaces the
                    // list with iv_kong, even when it answers a load-more request.
                    if (JiList == null || JiList.size() == 0) {
                        MyToast.showToast("暂无数据");
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                        iv_kong.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                        mRefreshLayout.finishLoadMore(true, true);
                    }
                    // This condition is the exact opposite of the one above, so exactly one branch
                    // runs for a successful reply.
                    if (JiList != null && JiList.size() > 0) {
                        iv_kong.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        AidList.DataBean.TotalBean total = aidList.getData().getTotal();


                        // Page one replaces the rows and any later page is added to them.
                        // current_page is compared as a string, so the server value must be
                        // exactly "1".
                        if (total.getCurrent_page().equals("1")) {
                            list.clear();
                        }
                        list.addAll(JiList);
                        commonAdapter.notifyDataSetChanged();
                        // With ye 1 and max_page 3, ye becomes 2 and the footer is told there is
                        // more to load. Once ye reaches 3, the second argument to finishLoadMore
                        // is false.
                        if (ye < total.getMax_page()) {
                            ye++;
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }

                    }
                } else {
                    // A reply whose result is false only shows the server message and leaves the
                    // current rows in place.
                    MyToast.showToast(aidList.getMessage());
                }
                break;
            case 195:
                //资质选项
                AidLevelOption aidLevelOption = (AidLevelOption) data;
                if (aidLevelOption.isResult()) {
                    List<AidLevelOption.DataBean> levelBeans = aidLevelOption.getData();
                    // Rebuilt on each reply, so a repeated request does not duplicate the
                    // options.
                    xiangmuList.clear();
                    for (int i = 0; i < levelBeans.size(); i++) {
                        // Only the text reaches the filter later, because onListenerfuwus type 1
                        // stores text into jibian and uses ps just to detect -1.
                        xiangmuList.add(new CeShi(levelBeans.get(i).getId(), levelBeans.get(i).getLevel_name(), false));
                    }
                    // post still holds the value set by the tap that sent request 195, which is 1
                    // for ll_xiangmu, unless another filter was tapped before the reply arrived.
                    PopUpWindow.getInstance().dialogZongHeFuWu("资质", xiangmuList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
            case 103:
                //筛选条件
                ScreenList screenList = (ScreenList) data;
                if (screenList.isResult()) {
                    // post chooses the list to fill. The ll_redu tap sets it to 2 before sending
                    // 103, which leads to case 2. These cases add to the option lists without
                    // clearing them first.
                    switch (post) {
                        case 0:
                            //指导员级别
                            List<ScreenList.GuidanceScreenInfoBean.GuiLevelBean> GuiLevelList = screenList.getGuidanceScreenInfo().getGuiLevel();
                            for (int i = 0; i < GuiLevelList.size(); i++) {
                                jibianList.add(new CeShi(GuiLevelList.get(i).getTotal(), GuiLevelList.get(i).getGui_level(), false));
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("指导员级别", jibianList, post, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 1:
                            //指导员项目
                            List<ScreenList.GuidanceScreenInfoBean.GuidanceProjectBean> guidanceProject = screenList.getGuidanceScreenInfo().getGuidanceProject();
                            for (int i = 0; i < guidanceProject.size(); i++) {
                                xiangmuList.add(new CeShi(guidanceProject.get(i).getId(), guidanceProject.get(i).getCategory(), false));
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("指导员项目", xiangmuList, post, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 2:
                            //指导员热度
                            List<ScreenList.GuidanceScreenInfoBean.ClocksNumBean> clocksNum = screenList.getGuidanceScreenInfo().getClocksNum();
                            for (int i = 0; i < clocksNum.size(); i++) {
                                // Each heat option keeps its heat id as the option id and its heat
                                // name as the label.
                                reduList.add(new CeShi(clocksNum.get(i).getHeat_id(), clocksNum.get(i).getHeat_name(), false));
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("指导员热度", reduList, post, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                    }
                }
                break;

        }
    }


    @Override
    public void onFailed(int requestCode, Throwable error) {
        // Only a failing list request empties the list and shows the empty image.
        if (requestCode != 194) {
            return;
        }
        // Ends the footer's loading state before the layout is hidden.
        mRefreshLayout.finishLoadMore(true, true);
        list.clear();
        commonAdapter.notifyDataSetChanged();
        iv_kong.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }


    @Override
    public void onListenerfuwus(int type, int ps, String text) {
        Log.e("onListenerfuwus", type + " " + ps + " " + text);

        // Any choice restarts paging, so the reload fetches page 1 and replaces the existing rows.
        ye = 1;
        switch (type) {
            case 1:
                //资质
                if (ps == -1) {
                    jibian = "";
                    tv_xiangmu.setText("资质");
                } else {
                    jibian = "" + text;
                    tv_xiangmu.setText(text);
                }
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(194, token, jibian, xiangmu, name, "" + ye);
                break;
            case 2:
                //急救排序
                if (ps == -1) {
                    xiangmu = "";
                    tv_jibie.setText("急救排序");
                } else {
                    if (ps == 1) {
                        xiangmu = "desc";
                    } else {
                        xiangmu = "asc";
                    }
                    tv_jibie.setText(text);
                }
                // The reload keeps jibian and name as they are, so the sort combines with the
                // qualification filter and the search text.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(194, token, jibian, xiangmu, name, "" + ye);
                break;

        }
    }
}
