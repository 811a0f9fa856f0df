/*
 * Shows a filterable, paged list of coach entries and sends taps on its header buttons to other
 * screens. Every server call goes through mPresenter.getData with a numeric request id. The
 * onSuccess branch for that id reads the reply, updates the filters or the list, and may start
 * another request or an activity. The filter strings name, category_id, level_id, score and
 * ranking are shared by the search box, the choosers and the picker. They are resent with each
 * list request along with the page number ye. The chooser dialogs call back into onListenerfuwus
 * or OnListenerPickerView, which rewrite one filter and reload page 1.
 */
package com.selrivia.ledong.tiyu.fragment.fuwu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanPaiHangActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianDaKaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.JiaoLianYuanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.KeChengXinXiActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ShangChuanActivity;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RefereeDetails;
import com.selrivia.ledong.tiyu.bean.RefereeDetails1;
import com.selrivia.ledong.tiyu.bean.RefereeInfo;
import com.selrivia.ledong.tiyu.bean.RefereeScreen;
import com.selrivia.ledong.tiyu.bean.RulingList;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.TechnicalList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pickview.view.OptionsPickerView;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance handles clicks on every header row, selections from the single-choice chooser
 * dialogs and the two-level picker, and the presenter's onSuccess and onFailed callbacks.
 */
public class JiaoLianFragment extends Fragment implements View.OnClickListener, PopUpWindow.onListenerfuwu,
        ICommonView, PopUpWindow.onListenerPickerView {
    /**
     * Read once in onCreateView and passed as the first argument of every request.
     */
    private String token;
    private RefreshLayout mRefreshLayout;
    private TextView tv_xiangmu, tv_dengji, tv_pingjia, tv_paihang;
    private OptionsPickerView optionsPickerView;
    //项目列表
    private List<RefereeScreen.RefereeScreenBean.RulingCategoryBean> rulingCategory;
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Parallel picker columns: index i here and in options2Items both describe rulingCategory
     * entry i.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Filter values resent with every list request (115). An empty string means no filter, which
     * the choosers set when the entry with id -1 is picked.
     */
    private String name = "";
    private String category_id = "";
    private String level_id = "";
    private String score = "";
    private String ranking = "";
    /**
     * Page number sent as the last argument of request 115. Each non-empty reply resets it from
     * the active link's label.
     */
    private int ye = 1;
    /**
     * The adapter is built over this instance, so later code clears and adds to it in place and
     * never reassigns it.
     */
    private List<RefereeInfo.RefereeInfoBean.DataBean> list;
    private ImageView iv_kong;
    private TextView tv_ke;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiao_lian, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_fuwu);
        LinearLayout ll_xiangmu = view.findViewById(R.id.ll_xiangmu);
        LinearLayout ll_dengji = view.findViewById(R.id.ll_dengji);
        LinearLayout ll_pingjia = view.findViewById(R.id.ll_pingjia);
        LinearLayout ll_paihang = view.findViewById(R.id.ll_paihang);
        LinearLayout ll_zhicai = view.findViewById(R.id.ll_zhicai);
        LinearLayout ll_xinxi = view.findViewById(R.id.ll_xinxi);
        LinearLayout ll_daka = view.findViewById(R.id.ll_daka);
        iv_kong = view.findViewById(R.id.iv_kong);

        tv_xiangmu = view.findViewById(R.id.tv_xiangmu);
        tv_dengji = view.findViewById(R.id.tv_dengji);
        tv_pingjia = view.findViewById(R.id.tv_pingjia);
        tv_paihang = view.findViewById(R.id.tv_paihang);
        tv_ke = view.findViewById(R.id.tv_ke);

        et_shojihao = view.findViewById(R.id.et_shojihao);
        // Runs the search only for the keyboard's search action and returns true to consume it.
        // Any other action returns false and is left to the default handling.
        et_shojihao.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    name = et_shojihao.getText().toString();
                    // The search sends page "0". The reply's active link then sets ye to the page
                    // the server actually returned.
                    ye = 0;
                    mPresenter.bind(JiaoLianFragment.this, new TestModel());
                    mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "1", ye + "");
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Does the same as the keyboard search action, for a tap on the search label.
        view.findViewById(R.id.tv_sosuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = et_shojihao.getText().toString();
                ye = 0;
                mPresenter.bind(JiaoLianFragment.this, new TestModel());
                mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "1", ye + "");
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            }
        });
        // Resets ye for the initial list request at the end of this method. The search handlers
        // above change ye only when they fire later.
        ye = 1;

        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        ll_xiangmu.setOnClickListener(this);
        ll_daka.setOnClickListener(this);
        ll_xinxi.setOnClickListener(this);
        ll_dengji.setOnClickListener(this);
        ll_pingjia.setOnClickListener(this);
        ll_paihang.setOnClickListener(this);
        ll_zhicai.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These lists must exist before the adapter is built and before any header tap checks
        // their sizes.
        list = new ArrayList<>();
        token = Tools.getInstance().getToken(getContext());
        ceShispingjia = new ArrayList<>();
        ceShipaihang = new ArrayList<>();
        // Binds each coach entry to a fuwu_item row and opens JiaoLianYuanActivity with that
        // entry's id as a string extra.
        commonAdapter = new CommonAdapter<RefereeInfo.RefereeInfoBean.DataBean>(getActivity(), R.layout.fuwu_item, list) {
            @Override
            public void convert(ViewHolder viewHolder, RefereeInfo.RefereeInfoBean.DataBean item) {
                View view = viewHolder.getConvertView();
                ImageView iv_url = view.findViewById(R.id.tv_url);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_xiangmu = view.findViewById(R.id.tv_xiangmu);
                TextView tv_dengji = view.findViewById(R.id.tv_dengji);
                ImageView iv_sex = view.findViewById(R.id.iv_sex);
                TextView tv_daka = view.findViewById(R.id.tv_daka);
                TextView tv_daka1 = view.findViewById(R.id.tv_renzheng);

                Glide.with(getActivity()).load(item.getPhoto()).into(iv_url);
                tv_name.setText("真实姓名：" + item.getName());
                tv_xiangmu.setText("教学项目：" + item.getCategory());
                tv_dengji.setText("教学等级：" + item.getLevel_id());
                tv_daka1.setText("认证类型：" + item.getAttestation_type());
                tv_daka.setText("打卡" + item.getClock_num() + "次");
                // Only a sex value of 1 gets ic_nan. Every other value, including 0, gets ic_nv.
                if (item.getSex() == 1) {
                    Glide.with(getActivity()).load(R.mipmap.ic_nan).into(iv_sex);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.ic_nv).into(iv_sex);
                }

                // A new listener is set on every bind, so a recycled row always opens the entry it
                // currently shows.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), JiaoLianYuanActivity.class);
                        intent.putExtra("id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);

        setRefreshLayout();
        // Every request in this class first binds this fragment with a fresh TestModel. Keep that
        // pairing when adding a request.
        mPresenter.bind(this, new TestModel());
        // Request 157 only adjusts the tv_ke label and iswanshan (see its reply branch). Request
        // 115 loads page 1 with all filters empty.
        mPresenter.getData(157, token, "", "1", "");

        mPresenter.bind(this, new TestModel());
        mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "1", ye + "");
        return view;
    }

    /**
     * Turns off pull-to-refresh so the layout only loads more pages when the user reaches the
     * bottom.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after ye without storing it. For example, after page 2 arrives
                // ye is 2, this sends "3", and ye becomes 3 only when that reply's active link is
                // read.
                int i = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + i);
                mPresenter.bind(JiaoLianFragment.this, new TestModel());
                mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "1", i + "");
            }
        });
        HeaderView mHeader = new HeaderView(getContext());
        // Reads the long stored under "FaXieFragment" plus post, defaulting to 0. With post still
        // 0 the key is "FaXieFragment0". The time is applied only when it is positive.
        long time = (long) SharedPreferencesHelper.get(getContext(), "FaXieFragment" + post, (long) 0);
        if (time > 0) {
            mHeader.setRefreshTime(new Date(time));
        }
    }

    /**
     * Chooser entries filled from a 114 reply. Once they are non-empty, taps on the ranking or
     * rating rows open the dialog directly without a request.
     */
    private List<CeShi> ceShipaihang;
    private List<CeShi> ceShispingjia;
    private CommonAdapter commonAdapter;
    private EditText et_shojihao;

    /**
     * Header row taps. Project, rating and ranking show a cached chooser or fetch its entries
     * first. Level builds a fixed list. The info and check-in rows check the account through
     * request 14.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xiangmu:
                // ceShis is filled by reply 142, so only the first tap, or a tap after a failed
                // fetch, sends the request.
                if (ceShis.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("教练项目", ceShis, 4, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(142, token, "1");
                }
                break;
            case R.id.ll_dengji:
                // Rebuilt on every tap. The -1 entry clears level_id in onListenerfuwus, while 1
                // and 2 are sent as the level filter.
                List<CeShi> ke = new ArrayList<>();
                ke.add(new CeShi(-1, "不限", false));
                ke.add(new CeShi(1, "国职", false));
                ke.add(new CeShi(2, "其他", false));
                PopUpWindow.getInstance().dialogZongHeFuWu("教练级别", ke, 5, getContext());
                PopUpWindow.getInstance().setListenerfuwu(this);
                break;
            case R.id.ll_pingjia:
                // post keeps the last tapped chooser. It is also pushed onto postQueue before the
                // request, so the 114 reply can be matched to the tap that asked for it.
                post = 9;
                if (ceShispingjia.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("年度评价", ceShispingjia, 9, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    postQueue.add(post);
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(114, token);
                }
                break;
            case R.id.ll_paihang:
                post = 10;
                if (ceShipaihang.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("执裁排行", ceShipaihang, 10, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    postQueue.add(post);
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(114, token);
                }
                break;
            case R.id.ll_xinxi:
                // ste tells the 14 reply which row was tapped: 1 here, 3 for the check-in row.
                ste = 1;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;
            case R.id.ll_zhicai:
                Intent intent = new Intent(getActivity(), CaiPanPaiHangActivity.class);
                // Opens the ranking screen with reffer_type "1".
                intent.putExtra("reffer_type", "1");
                startActivity(intent);
                break;
            case R.id.ll_daka:
                ste = 3;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;
        }
    }

    /**
     * Set to 1 or 3 by the header taps and to 3 by onResume. The 14 and 113 replies branch on it.
     */
    private int ste;
    private int post;
    /**
     * First-in, first-out list of chooser ids (9 or 10), one per 114 request still waiting for its
     * reply.
     */
    private List<Integer> postQueue = new ArrayList<>();
    /**
     * Project chooser entries, rebuilt by reply 142 with a leading "不限" entry of id -1.
     */
    private List<CeShi> ceShis = new ArrayList<>();
    private List<CeShi> jibie = new ArrayList<>();

    @Override
    public void onListenerfuwus(int i, int i1, String s) {
        // Any chooser change restarts the list from page 1, and the page-1 reply clears the old
        // rows.
        ye = 1;
        Log.e("aaaaaaaaaaa", i + " " + i1);
        switch (i) {
            case 10:
                if (i1 == -1) {
                    ranking = "";
                    tv_paihang.setText("打卡排序");
                } else {
                    ranking = i1 + "";
                    tv_paihang.setText(s);
                }
                break;
            case 9:
                if (i1 == -1) {
                    score = "";
                    tv_pingjia.setText("年度评价");
                } else {
                    score = i1 + "";
                    tv_pingjia.setText(s);
                }
                break;
            case 5:
                if (i1 == -1) {
                    level_id = "";
                    tv_dengji.setText("认证类型");
                } else {
                    level_id = i1 + "";
                    tv_dengji.setText(s);
                }
                break;
            // Clearing the project also clears level_id and jibie, because levels belong to a
            // project. Picking a project keeps the current level_id.
            case 4:
                if (i1 == -1) {
                    category_id = "";
                    level_id = "";
                    tv_dengji.setText("认证类型");
                    tv_xiangmu.setText("教学项目");
                    jibie.clear();
                } else {
                    category_id = i1 + "";
                    tv_xiangmu.setText(s);
                }
                // Fetches the level list for the new category_id, which is an empty string when
                // "不限" was picked.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(143, token, category_id + "");
                break;
        }

        // Runs after every case, so the list reloads even when an unknown chooser id leaves all
        // filters unchanged.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "1", ye + "");
    }

    @Override
    public void onSuccess(int id, Object o) {
        switch (id) {
            case 114:
                RefereeScreen refereeScreen = (RefereeScreen) o;
                // remove(0) with an int argument removes by index and returns the oldest queued
                // id. With an empty queue the current post is used instead.
                int replyPost = postQueue.isEmpty() ? post : postQueue.remove(0);
                if (refereeScreen.isResult()) {
                    // Each reply serves the chooser taps in the order their requests were sent,
                    // since rating and ranking both send the same request.
                    switch (replyPost) {
                        case 10:
                            List<RefereeScreen.RefereeScreenBean.RankingBean> ranking = refereeScreen.getRefereeScreen().getRanking();
                            for (int i = 0; i < ranking.size(); i++) {
                                ceShipaihang.add(new CeShi(ranking.get(i).getId(), ranking.get(i).getName(), false));

                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("打卡次数", ceShipaihang, 10, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 9:
                            List<RefereeScreen.RefereeScreenBean.ScoreBean> score = refereeScreen.getRefereeScreen().getScore();
                            for (int i = 0; i < score.size(); i++) {
                                ceShispingjia.add(new CeShi(score.get(i).getId(), score.get(i).getName(), false));

                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("年度评价", ceShispingjia, 9, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        // post stays 0 until a rating or ranking tap, so an unqueued 114 reply
                        // builds the two-level project and level picker instead.
                        case 0:
                            rulingCategory = refereeScreen.getRefereeScreen().getRulingCategory();
                            for (int i = 0; i < rulingCategory.size(); i++) {
                                // Adds a second-column list for every category, even an empty one,
                                // so both columns stay index-aligned with rulingCategory.
                                options1Items.add(new ProvinceBean(rulingCategory.get(i).getId(), rulingCategory.get(i).getCategory(), "", ""));
                                List<RefereeScreen.RefereeScreenBean.RulingCategoryBean.CategoryLevelBean> categoryLevel = rulingCategory.get(i).getCategoryLevel();
                                ArrayList<String> options2Items_01 = new ArrayList<>();
                                for (int j = 0; j < categoryLevel.size(); j++) {
                                    options2Items_01.add(categoryLevel.get(j).getLevel());
                                }
                                options2Items.add(options2Items_01);
                            }
                            optionsPickerView = PopUpWindow.getInstance().initOptionPicker(options1Items, options2Items, "选择执裁项目", getContext());
                            PopUpWindow.getInstance().setListenerPickerView(this);
                            optionsPickerView.show();
                            break;
                    }
                }
                break;
            case 115:
                RefereeInfo refereeInfo = (RefereeInfo) o;
                if (refereeInfo.isResult()) {
                    List<RefereeInfo.RefereeInfoBean.DataBean> additions = refereeInfo.getRefereeInfo().getData();
                    // An empty later page only ends loading. An empty first page shows the empty
                    // image, shows a toast and clears the rows left by earlier filters.
                    if (additions.size() == 0) {
                        if (refereeInfo.getRefereeInfo().getCurrent_page() != 1) {
                            iv_kong.setVisibility(View.GONE);
                            mRefreshLayout.finishLoadMore(true, false);
                        } else {
                            iv_kong.setVisibility(View.VISIBLE);
                            MyToast.showToast("暂无数据");
                            list.clear();
                            commonAdapter.notifyDataSetChanged();
                            mRefreshLayout.finishLoadMore(true, true);
                        }
                    }
                    if (additions.size() > 0) {
                        // Page 1 replaces the rows and later pages append, so a filter change
                        // never mixes results.
                        if (refereeInfo.getRefereeInfo().getCurrent_page() == 1) {
                            list.clear();
                        }
                        iv_kong.setVisibility(View.GONE);
                        list.addAll(additions);
                        commonAdapter.notifyDataSetChanged();

                        // Finds the active page link. For example, if index 2 is active with label
                        // "2", ye becomes 2 and the link at index 3 is checked for a next URL.
                        List<RefereeInfo.RefereeInfoBean.LinksBean> links = refereeInfo.getRefereeInfo().getLinks();
                        int post = 0;
                        for (int j = 0; j < links.size(); j++) {
                            if (links.get(j).isActive()) {
                                // The active link's label must be a plain integer, or parseInt
                                // throws.
                                ye = Integer.parseInt(links.get(j).getLabel());
                                post = j;
                            }
                        }
                        // The second argument of finishLoadMore is true when the link after the
                        // active one has a URL and false when it has none.
                        if (links.get(post + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }
                    }
                }
                break;

            case 14:
                Info info = (Info) o;
                // An Info reply with no data opens ShiMingActivity instead of the requested
                // screen.
                if (info.getData() == null) {
                    Intent iten = new Intent(getContext(), ShiMingActivity.class);
                    startActivity(iten);
                } else {
                    // ste picks the target. Case 3 opens the coach screen without an id extra, and
                    // case 1 uses the tv_ke label described below.
                    switch (ste) {
                        case 3:
                            startActivity(new Intent(getActivity(), JiaoLianYuanActivity.class));
                            break;
                        case 2:
                            if (reffer_id != null) {
                                Intent intent = new Intent(getActivity(), ShangChuanActivity.class);
                                intent.putExtra("reffer_id", reffer_id);
                                startActivity(intent);
                            } else {
                                if (!iswanshan) {
                                    MyToast.showToast("请先完善信息");
                                }
                                mPresenter.bind(this, new TestModel());
                                mPresenter.getData(113, token, "", "1", "", "");
                            }
                            break;
                        case 1:
                            Log.e("12121212", tv_ke.getText().toString());
                            // The label text of tv_ke doubles as state: reply 113 sets it to
                            // "上课打卡" and 157 to "课程信息", and this branch reads it to choose
                            // between fetching details and opening the course screen.
                            if (tv_ke.getText().toString().equals("上课打卡")) {
                                if (!iswanshan) {
                                    MyToast.showToast("请先完善信息");
                                }
                                mPresenter.bind(this, new TestModel());
                                mPresenter.getData(113, token, "", "1", "", "");
                            } else {
                                Intent intent = new Intent(getActivity(), KeChengXinXiActivity.class);
                                intent.putExtra("post", "2");
                                startActivity(intent);
                            }
                            break;
                    }
                }
                break;
            case 113:
                Log.e("12121212", "user_referee_details");
                RefereeDetails refereeDetails = (RefereeDetails) o;
                if (refereeDetails.isResult()) {
                    // The id is turned into a string, so an id of 0 gives "0", and tv_ke then
                    // keeps its current text.
                    reffer_id = refereeDetails.getRefereeView().getRefereeFirst().getId() + "";
                    if (reffer_id != null && !reffer_id.equals("0")) {
                        tv_ke.setText("上课打卡");
                    }
                    // A successful 113 reply always sets iswanshan back to true. Only a 157 reply
                    // with id 0 clears it.
                    iswanshan = true;
                    // When ste is 3, as after onResume, no case matches, so this reply only
                    // refreshes reffer_id, tv_ke and iswanshan.
                    switch (ste) {
                        case 1:
                            if (tv_ke.getText().toString().equals("课程信息")) {
                                Intent intent = new Intent(getActivity(), KeChengXinXiActivity.class);
                                intent.putExtra("post", "2");
                                startActivity(intent);
                            } else if (tv_ke.getText().toString().equals("上课打卡")) {
                                Intent intent1 = new Intent(getActivity(), JiaoLianDaKaActivity.class);
                                intent1.putExtra("reffer_id", reffer_id);
                                startActivity(intent1);
                            }
                            break;
                        case 2:
                            Intent intent = new Intent(getActivity(), ShangChuanActivity.class);
                            intent.putExtra("reffer_id", reffer_id);
                            startActivity(intent);
                            break;
                    }
                }
                break;
            case 142:
                RulingList rulingList = (RulingList) o;
                if (rulingList.isResult()) {
                    List<RulingList.DataBean> data = rulingList.getData();
                    ceShis.clear();
                    ceShis.add(new CeShi(-1, "不限", false));
                    for (int i = 0; i < data.size(); i++) {
                        ceShis.add(new CeShi(data.get(i).getId(), data.get(i).getCategory(), false));
                    }
                    PopUpWindow.getInstance().dialogZongHeFuWu("教练项目", ceShis, 4, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }
                break;
            case 143:
                // Rebuilds jibie as "不限" followed by each returned level, in reply order.
                TechnicalList list = (TechnicalList) o;
                if (list.isResult()) {
                    jibie.clear();
                    List<TechnicalList.DataBean> data = new ArrayList<>();
                    data = list.getData();
                    jibie.add(new CeShi(-1, "不限", false));
                    for (int i = 0; i < data.size(); i++) {
                        jibie.add(new CeShi(data.get(i).getId(), data.get(i).getLevel(), false));
                    }

                }
                break;
            case 157:
                RefereeDetails1 refereeDetails1 = (RefereeDetails1) o;
                if (refereeDetails1.isResult()) {
                    // An id of 0 (no coach record) sets the label to 课程信息, so a tap opens the
                    // course screen, and clears iswanshan.
                    if (refereeDetails1.getRefereeView().getRefereeFirst().getId() == 0) {
                        tv_ke.setText("课程信息");
                        iswanshan = false;
                    }
                }
                break;
        }
    }

    private String reffer_id;

    private boolean iswanshan = true;

    @Override
    public void onResume() {
        super.onResume();
        ste = 3;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(113, token, "", "1", "", "");
    }

    @Override
    public void onFailed(int id, Throwable error) {
        // Drops the oldest queued chooser id when a 114 request fails, so the next reply still
        // matches its own tap.
        if (id == 114 && !postQueue.isEmpty()) postQueue.remove(0);
        mRefreshLayout.finishLoadMore(true, true);
    }

    @Override
    public void OnListenerPickerView(int options, int optionss) {
        if (options + 0 == 0) {
            options = 0;
        }
        if (optionss + 0 == 0) {
            optionss = 0;
        }

        Log.e("aaaaaaaaaaa", category_id + " " + level_id);
        // An out-of-range category index changes nothing. For a valid category with 3 levels, an
        // optionss of 2 takes the third level's id, while 3 or more clears level_id and resets the
        // label.
        if (options < rulingCategory.size()) {
            category_id = "" + rulingCategory.get(options).getId();
            if (optionss < rulingCategory.get(options).getCategoryLevel().size()) {
                level_id = "" + rulingCategory.get(options).getCategoryLevel().get(optionss).getId();
                tv_dengji.setText(rulingCategory.get(options).getCategoryLevel().get(optionss).getLevel());
            } else {
                level_id = "";
                tv_dengji.setText("执裁等级");
            }
            // The picker path also restarts from page 1 with the new category and level.
            ye = 1;
            tv_xiangmu.setText(rulingCategory.get(options).getCategory());
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "1", ye + "");

        }
    }
}
