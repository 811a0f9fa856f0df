/*
 * Shows a paged, filterable list of referees: each query sends request 115 through the shared
 * CommonPresenter with the search name, project, level, evaluation and ranking filters plus a page
 * number, and onSuccess fills the list behind the adapter. Filter options come from request 114;
 * the tap that asked for them is queued in postQueue, so each reply opens the matching popup or
 * picker. Those popups' callbacks set a filter field and query again from page 1. Request 14
 * decides which screen the management tap opens. Every request first rebinds the presenter to this
 * fragment with a new TestModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.CaiPanPaiHangActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DaKaJiLuActivity;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.ProvinceBean;
import com.selrivia.ledong.tiyu.bean.RefereeInfo;
import com.selrivia.ledong.tiyu.bean.RefereeScreen;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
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
 * 裁判
 */
public class CaiPanYuanFragment extends Fragment implements View.OnClickListener, PopUpWindow.onListenerfuwu, ICommonView, PopUpWindow.onListenerPickerView {
    private EditText et_shojihao;
    private CommonAdapter commonAdapter;
    /**
     * Rows shown by commonAdapter; replies to request 115 clear it on page 1 and append later
     * pages, so this same instance must stay the adapter's data.
     */
    private List<RefereeInfo.RefereeInfoBean.DataBean> list;
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Cached options for the annual-evaluation popup; while empty, tapping that filter fetches
     * them with request 114 before the popup can open.
     */
    private List<CeShi> ceShispingjia;
    private List<CeShi> ceShipaihang;
    private RefreshLayout mRefreshLayout;
    /**
     * Filter last tapped: 0 for project/level, 9 for evaluation, 10 for ranking; used when a 114
     * reply finds postQueue empty.
     */
    private int post;
    /**
     * One entry per pending request 114, in send order, so each reply can tell which filter asked
     * for it.
     */
    private List<Integer> postQueue = new ArrayList<>();
    private String token;
    private OptionsPickerView optionsPickerView;
    /**
     * Parallel picker data: entry i of options1Items is a project and entry i of options2Items
     * holds that project's level names.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Project list behind the picker; OnListenerPickerView maps picked indexes back to ids through
     * it, so it is set before the picker is first shown.
     */
    private List<RefereeScreen.RefereeScreenBean.RulingCategoryBean> RulingCategory;
    /**
     * Query parameters sent with every request 115; an empty string is the value sent when a
     * filter is cleared.
     */
    private String name = "", reffer_id;
    private String category_id = "";
    private String level_id = "";
    private String score = "";
    private String ranking = "";
    private TextView tv_xiangmu, tv_dengji, tv_pingjia, tv_paihang;
    /**
     * Page number of the list; a reply to request 115 overwrites it with the label of the active
     * page link.
     */
    private int ye = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_cai_pan_yuan, container, false);
        RecyclerView rv_fuwu = inflate.findViewById(R.id.rv_fuwu);
        LinearLayout ll_xiangmu = inflate.findViewById(R.id.ll_xiangmu);
        LinearLayout ll_dengji = inflate.findViewById(R.id.ll_dengji);
        LinearLayout ll_pingjia = inflate.findViewById(R.id.ll_pingjia);
        LinearLayout ll_paihang = inflate.findViewById(R.id.ll_paihang);
        LinearLayout ll_zhicai = inflate.findViewById(R.id.ll_zhicai);
        LinearLayout ll_xinxi = inflate.findViewById(R.id.ll_xinxi);
        LinearLayout ll_daka = inflate.findViewById(R.id.ll_daka);
        tv_xiangmu = inflate.findViewById(R.id.tv_xiangmu);
        tv_dengji = inflate.findViewById(R.id.tv_dengji);
        tv_pingjia = inflate.findViewById(R.id.tv_pingjia);
        tv_paihang = inflate.findViewById(R.id.tv_paihang);
        et_shojihao = inflate.findViewById(R.id.et_shojihao);
        et_shojihao.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search key repeats the search button's steps: take the text as
                // name, reset the page, query, then hide the keyboard.
                if (i == EditorInfo.IME_ACTION_SEARCH) {//键盘上的搜索键
                    name = et_shojihao.getText().toString();
                    // The search goes out with page "0"; the reply's active link then sets ye to
                    // the page actually returned.
                    ye=0;
                    mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                    mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "",ye+"");
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
                    // Returning true marks the search action as handled; other actions return
                    // false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        inflate.findViewById(R.id.tv_sosuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = et_shojihao.getText().toString();
                ye=0;
                mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "",ye+"");
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            }
        });
        // The first load at the end of this method asks for page 1.
        ye=1;
        mRefreshLayout = inflate.findViewById(R.id.refresh_layout);
        ll_xiangmu.setOnClickListener(this);
        ll_daka.setOnClickListener(this);
        ll_xinxi.setOnClickListener(this);
        ll_dengji.setOnClickListener(this);
        ll_pingjia.setOnClickListener(this);
        ll_paihang.setOnClickListener(this);
        ll_zhicai.setOnClickListener(this);
        rv_fuwu.setHasFixedSize(true);
        rv_fuwu.setLayoutManager(new LinearLayoutManager(getActivity()));
        list = new ArrayList<>();
        // The token is read once here and reused for every request this fragment sends.
        token = Tools.getInstance().getToken(getContext());

        ceShispingjia = new ArrayList<>();
        ceShipaihang = new ArrayList<>();

        commonAdapter = new CommonAdapter<RefereeInfo.RefereeInfoBean.DataBean>(getActivity(), R.layout.fuwu_item, list) {


            @Override
            public void convert(ViewHolder holder, RefereeInfo.RefereeInfoBean.DataBean dataBean) {
                View view = holder.getConvertView();
                ImageView tv_url = view.findViewById(R.id.tv_url);//头像
                TextView tv_name = view.findViewById(R.id.tv_name);//名字
                TextView tv_xiangmu = view.findViewById(R.id.tv_xiangmu);//项目
                TextView tv_dengji = view.findViewById(R.id.tv_dengji);//等级
                ImageView iv_sex = view.findViewById(R.id.iv_sex);//性别
                TextView tv_daka = view.findViewById(R.id.tv_daka);//打卡次数
                RelativeLayout rl_dengji = view.findViewById(R.id.rl_dengji);//等级总布局
                // The level block is hidden in each row.
                rl_dengji.setVisibility(View.GONE);
                Glide.with(getActivity()).load(dataBean.getPhoto()).into(tv_url);
                tv_name.setText("真实姓名：" + dataBean.getName());
                tv_xiangmu.setText("执裁项目：" + dataBean.getCategory());
                tv_dengji.setText("执裁等级：" + dataBean.getLevel_name());
                tv_daka.setText("打卡" + dataBean.getClock_num() + "次");
                // Sex code 1 shows ic_nan; any other value shows ic_nv.
                if (dataBean.getSex() == 1) {
                    Glide.with(getActivity()).load(R.mipmap.ic_nan).into(iv_sex);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.ic_nv).into(iv_sex);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CaiPanActivity.class);
                        // The row's id is passed as a string extra keyed "id" to CaiPanActivity.
                        intent.putExtra("id", dataBean.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };

        rv_fuwu.setAdapter(commonAdapter);
        this.setRefreshLayout();
        mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
        // Initial load with empty filters and page 1.
        mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "",ye+"");
        return inflate;
    }


    private void setRefreshLayout() {
        // Pull-down refresh is off, so only load-more at the footer fetches further data.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(getContext()));

        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page after ye without changing ye: with ye 2 it requests
                // page "3", and ye becomes 3 only when that reply's active link says so. A failed
                // load leaves ye as it was, so the next pull asks for the same page.
                int i = ye + 1;
                Log.e("22222222222", "setRefreshLayout  "+i );
                mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "", i+"");
            }

        });

        HeaderView headerView = new HeaderView(getContext());

        //记录刷新时间的key
        String key = "FaXieFragment" + post;
        //获取保存的刷新时间，这里用的是SharedPreferencesHelper，不是RefreshLayout里的
        Long defaultTime = (long) 0;
        // The saved time is looked up under "FaXieFragment" plus post, defaulting to 0; only a
        // positive value is set on the header.
        Long time = (Long) SharedPreferencesHelper.get(getContext(), key, defaultTime);
        //设置刷新时间
        if (time > 0) headerView.setRefreshTime(new Date(time));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The reply to request 14 decides which screen opens; see onSuccess.
            case R.id.ll_xinxi://裁判员管理
                mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                mPresenter.getData(14, token);
                break;
            case R.id.ll_zhicai://我的执裁（打卡记录）
                Intentbean.getInstance().TiaoActivity(getActivity(), DaKaJiLuActivity.class);
                break;
            case R.id.ll_xiangmu://执裁项目
            // Project and level share one two-column picker.
            case R.id.ll_dengji://执裁等级
                post = 0;
                // Once a 114 reply has built the picker, later taps reuse it without a new
                // request.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                    PopUpWindow.getInstance().setListenerPickerView(this);
                } else {
                    // The tap is queued before sending, so the 114 reply knows to build the
                    // picker.
                    postQueue.add(post);
                    mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                    mPresenter.getData(114, token);
                }

                break;

            case R.id.ll_pingjia://年度评价
                post = 9;
                // Cached options open the popup at once; otherwise they are fetched and the popup
                // opens in onSuccess.
                if (ceShispingjia.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("年度评价", ceShispingjia, 9, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                } else {
                    postQueue.add(post);
                    mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                    mPresenter.getData(114, token);
                }

                break;

            case R.id.ll_paihang:// 执裁排行
                post = 10;
                if (ceShipaihang.size() > 0) {
                    PopUpWindow.getInstance().dialogZongHeFuWu("执裁排行", ceShipaihang, 10, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);

                } else {
                    postQueue.add(post);
                    mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
                    mPresenter.getData(114, token);
                }

                break;
            case R.id.ll_daka://打卡排行

                Intent intent = new Intent(getActivity(), CaiPanPaiHangActivity.class);
                // An empty reffer_type is passed to the ranking screen.
                intent.putExtra("reffer_type", "");
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onListenerfuwus(int post, int recyclerPosi, String title) {
        // Any choice restarts the list at page 1.
        ye=1;
        Log.e("aaaaaaaaaaa", post + " "+ recyclerPosi);
        switch (post) {
            case 9://年度评价
                // Position -1 clears this filter and restores its label; otherwise the filter
                // value is the chosen position as text, e.g. position 2 sends "2", not the
                // option's id.
                if (recyclerPosi == -1) {
                    score = "";
                    tv_pingjia.setText("年度评价");
                } else {
                    score = recyclerPosi + "";
                    tv_pingjia.setText(title);
                }
                break;
            case 10:// 执裁排行
                if (recyclerPosi == -1) {
                    ranking = "";
                    tv_paihang.setText("执裁排行");
                } else {
                    ranking = recyclerPosi + "";
                    tv_paihang.setText(title);
                }
                break;
        }
        mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
        // The query keeps all current filters, so a choice here preserves the search name and
        // project/level.
        mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "",ye+"");
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            // Request 14: a null data field opens ShiMingActivity, otherwise CaiPanActivity.
            case 14:
                Info info = (Info) response;
                if (info.getData() == null) {
                    startActivity(new Intent(getContext(), ShiMingActivity.class));
                } else {
                    Intentbean.getInstance().TiaoActivity(getActivity(), CaiPanActivity.class);
                }
                break;
            case 114:
                RefereeScreen refereeScreen = (RefereeScreen) response;
                // Example: tapping evaluation then ranking before either reply queues [9, 10]; the
                // first reply opens the evaluation popup and the second the ranking one. With an
                // empty queue the last tapped post is used.
                int replyPost = postQueue.isEmpty() ? post : postQueue.remove(0);
                // A reply whose result flag is false still uses up its queue entry but opens
                // nothing.
                if (refereeScreen.isResult()) {
                    // Each reply serves the filter taps in the order their requests were sent.
                    switch (replyPost) {
                        case 9://年度评价
                            List<RefereeScreen.RefereeScreenBean.ScoreBean> score = refereeScreen.getRefereeScreen().getScore();
                            // The lists are rebuilt on each reply, so a repeated request does not
                            // duplicate the options.
                            ceShispingjia.clear();
                            for (int i = 0; i < score.size(); i++) {
                                ceShispingjia.add(new CeShi(score.get(i).getId(), score.get(i).getName(), false));
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("年度评价", ceShispingjia, 9, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 10:// 执裁排行
                            List<RefereeScreen.RefereeScreenBean.RankingBean> ranking = refereeScreen.getRefereeScreen().getRanking();
                            ceShipaihang.clear();
                            for (int i = 0; i < ranking.size(); i++) {
                                ceShipaihang.add(new CeShi(ranking.get(i).getId(), ranking.get(i).getName(), false));
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("执裁排行", ceShipaihang, 10, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 0://执裁项目.执裁等级
                            RulingCategory = refereeScreen.getRefereeScreen().getRulingCategory();
                            // Each project adds one picker entry and, at the same index, the list
                            // of its level names, keeping both option lists aligned.
                            for (int i = 0; i < RulingCategory.size(); i++) {
                                options1Items.add(new ProvinceBean(RulingCategory.get(i).getId(), RulingCategory.get(i).getCategory(), "", ""));
                                List<RefereeScreen.RefereeScreenBean.RulingCategoryBean.CategoryLevelBean> categoryLevel = RulingCategory.get(i).getCategoryLevel();
                                ArrayList<String> list = new ArrayList<>();
                                for (int j = 0; j < categoryLevel.size(); j++) {
                                    list.add(categoryLevel.get(j).getLevel());
                                }
                                options2Items.add(list);
                            }
                            // Keeping the picker lets later project/level taps skip request 114.
                            optionsPickerView = PopUpWindow.getInstance().initOptionPicker(options1Items, options2Items, "选择执裁项目", getContext());
                            PopUpWindow.getInstance().setListenerPickerView(this);
                            optionsPickerView.show();
                            break;
                    }
                }
                break;
            case 115:
                RefereeInfo refereeInfo = (RefereeInfo) response;
                if (refereeInfo.isResult()) {
                    int onLinks = 0;
                    List<RefereeInfo.RefereeInfoBean.DataBean> data = refereeInfo.getRefereeInfo().getData();
                    // A reply with no rows clears the list and shows the no-data toast, whatever
                    // page was asked for.
                    if (data.size() == 0) {
                        MyToast.showToast("暂无数据");
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadMore(true, true);
                     }
                    if (data.size() > 0) {
                        // Page 1 replaces the rows; later pages append, so load-more grows the
                        // list.
                        if (refereeInfo.getRefereeInfo().getCurrent_page() == 1) list.clear();
                        list.addAll(data);
                        commonAdapter.notifyDataSetChanged();
                        List<RefereeInfo.RefereeInfoBean.LinksBean> links = refereeInfo.getRefereeInfo().getLinks();
                        // The active link's label becomes ye; e.g. links [prev, 1, 2, next] with 2
                        // active give onLinks 2 and ye 2.
                        for (int i = 0; i < links.size(); i++) {
                            if (links.get(i).isActive()) {
                                onLinks = i;
                                ye=Integer.parseInt(links.get(i).getLabel());
                            }
                        }
                        // The link after the active one decides the footer: a non-null URL passes
                        // true as finishLoadMore's second argument, a null URL passes false.
                        if (links.get(onLinks + 1).getUrl() != null) {
                            mRefreshLayout.finishLoadMore(true, true);
                        } else {
                            mRefreshLayout.finishLoadMore(true, false);
                        }


                    }


                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable ex) {
        // Only a failed 114 drops its queue entry, keeping later replies matched to their taps;
        // any failure ends the footer's loading state.
        if (requestCode == 114 && !postQueue.isEmpty()) postQueue.remove(0);
        mRefreshLayout.finishLoadMore(true, true);
    }


    /**
     * option1 picks the project and option2 the level within it. An out-of-range project index
     * changes nothing; an out-of-range level clears level_id and restores the level label while
     * still applying the project. Example: option1 1 and option2 0 set category_id to the second
     * project's id and level_id to its first level's id, then reload page 1.
     */
    @Override
    public void OnListenerPickerView(int option1, int option2) {
        option1 += 0;
        if (option1 == 0) option1 = 0;


        option2 += 0;
        if (option2 == 0) option2 = 0;
        Log.e("aaaaaaaaaaa", category_id + " "+ level_id);
        if ( option1 < RulingCategory.size()){
            category_id = RulingCategory.get(option1).getId() + "";
            if (option2 < RulingCategory.get(option1).getCategoryLevel().size()) {
                level_id = RulingCategory.get(option1).getCategoryLevel().get(option2).getId() + "";
                tv_dengji.setText(RulingCategory.get(option1).getCategoryLevel().get(option2).getLevel());
            } else {
                level_id = "";
                tv_dengji.setText("执裁等级");
            }
            ye=1;
            tv_xiangmu.setText(RulingCategory.get(option1).getCategory());
            mPresenter.bind(CaiPanYuanFragment.this, new TestModel());
            mPresenter.getData(115, token, name, category_id, level_id, score, ranking, "",ye+"");
        }

    }
}
