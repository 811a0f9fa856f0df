/*
 * Shows a paged, filterable list of instructors and handles every server reply in onSuccess, keyed
 * by request code. Request 101 fetches a page of instructors using the level, project, heat and
 * name filters held in fields. Request 103 fetches the option lists for the three filter popups,
 * and request 14 decides which activity the info tab opens. The popup reports a choice back
 * through onListenerfuwus, which updates one filter and asks again for page 1. The field ye holds
 * the page the last list reply marked active, and load-more asks for the page after it. Before
 * each request the fragment rebinds itself and a new TestModel to the presenter.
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
import com.selrivia.ledong.tiyu.activity.fuwu.ReDuActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhanDianActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.ZhiDaoYuanActivity;
import com.selrivia.ledong.tiyu.bean.CeShi;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.IntservInfo;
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

public class ZhiDaoYuanFragment extends Fragment implements View.OnClickListener, ICommonView, PopUpWindow.onListenerfuwu {

    /**
     * Rows shown by the adapter. The adapter is built on this same list, so the list is changed in
     * place and then notifyDataSetChanged is called, rather than being replaced.
     */
    private List<IntservInfo.InstructorInfoBean.DataBean> list = new ArrayList<>();
    private CommonPresenter mPresenter = new CommonPresenter();
    private CommonAdapter commonAdapter;
    private String token;
    private TextView tv_sosuo;
    /**
     * Filter values sent with every request 101. Each stays empty until a popup choice is made,
     * and goes back to empty when the choice at position -1 is picked.
     */
    private String jibian = "";
    private String xiangmu = "";
    private String redu = "";
    /**
     * Cached popup options for the level, project and heat filters. They are filled from request
     * 103 and reused while not empty.
     */
    private List<CeShi> jibianList;
    private List<CeShi> xiangmuList;
    private List<CeShi> reduList;
    private TextView tv_jibie;
    private TextView tv_xiangmu;
    private TextView tv_redu;
    /**
     * Search text sent as the name filter. It is read from the edit box only when a search starts,
     * not as the user types.
     */
    private String name = "";
    private EditText et_shojihao;
    private RefreshLayout mRefreshLayout;
    /**
     * Page number. It is set to 1 for the first load and after a filter change, and to 0 by a
     * search; otherwise it is overwritten with the active page label from each list reply.
     */
    private int ye = 1;
    /**
     * Tells onSuccess(103) which option group to fill: 0 level, 1 project, 2 heat. It is queued in
     * postQueue as request 103 is sent, because the response carries no such marker.
     */
    private int post;
    /**
     * FIFO of group codes for request 103 calls still waiting for a reply. onSuccess takes from
     * the head and onFailed drops the head, so replies are matched to taps in the order the
     * requests were sent.
     */
    private List<Integer> postQueue = new ArrayList<>();
    private RecyclerView rv_fuwu;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_zong_he_fu_wu, container, false);
        rv_fuwu = view.findViewById(R.id.rv_fuwu);
        LinearLayout ll_xiangmu = view.findViewById(R.id.ll_xiangmu);
        LinearLayout ll_jibie = view.findViewById(R.id.ll_jibie);
        tv_xiangmu = view.findViewById(R.id.tv_xiangmu);
        tv_sosuo = view.findViewById(R.id.tv_sosuo);
        tv_jibie = view.findViewById(R.id.tv_jibie);
        tv_redu = view.findViewById(R.id.tv_redu);
        ye = 1;
        LinearLayout ll_redu = view.findViewById(R.id.ll_redu);
        LinearLayout ll_xinxi = view.findViewById(R.id.ll_xinxi);
        ll_xiangmu.setOnClickListener(this);
        ll_xinxi.setOnClickListener(this);
        ll_jibie.setOnClickListener(this);
        ll_redu.setOnClickListener(this);

        view.findViewById(R.id.ll_zhandian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intentbean.getInstance().TiaoActivity(getActivity(), ZhanDianActivity.class);
            }
        });
        // Token read once per view creation and passed to every request, so a changed token is
        // picked up only when the view is rebuilt.
        token = Tools.getInstance().getToken(getContext());
        rv_fuwu.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_fuwu.setLayoutManager(linearLayoutManager);
        jibianList = new ArrayList<>();
        xiangmuList = new ArrayList<>();
        reduList = new ArrayList<>();
        // Binds each instructor to a fuwu_item row. Because the list field itself is passed in,
        // the rows follow its later changes.
        commonAdapter = new CommonAdapter<IntservInfo.InstructorInfoBean.DataBean>(getActivity(), R.layout.fuwu_item, list) {
            @Override
            public void convert(ViewHolder holder, final IntservInfo.InstructorInfoBean.DataBean bean) {
                View view = holder.getConvertView();
                ImageView imageView = view.findViewById(R.id.tv_url);
                RelativeLayout rl_dengji = view.findViewById(R.id.rl_dengji);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_xiangmu = view.findViewById(R.id.tv_xiangmu);
                TextView tv_dengji = view.findViewById(R.id.tv_dengji);
                ImageView iv_sex = view.findViewById(R.id.iv_sex);
                TextView tv_daka = view.findViewById(R.id.tv_daka);
                TextView tv_renzheng = view.findViewById(R.id.tv_renzheng);
                tv_daka.setText("打卡" + bean.getClocks_num() + "次");
                Glide.with(getActivity()).load(bean.getImage()).into(imageView);
                tv_name.setText("真实姓名：" + bean.getName());
                tv_xiangmu.setText("执教项目：" + bean.getCategory());
                tv_dengji.setText("指导等级：" + bean.getGui_level());
                // Each bind gives tv_dengji new wrap-content params with a 50 px right margin,
                // replacing the params from the layout, and hides rl_dengji.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 50, 0);
                tv_dengji.setLayoutParams(layoutParams);
                rl_dengji.setVisibility(View.GONE);
                // A sex of 1 shows the ic_nan icon; every other value, 0 included, shows ic_nv.
                if (bean.getSex() == 1) {
                    Glide.with(getActivity()).load(R.mipmap.ic_nan).into(iv_sex);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.ic_nv).into(iv_sex);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ZhiDaoYuanActivity.class);
                        // The id is sent as a String extra, built by string concatenation from the
                        // bean's id.
                        intent.putExtra("id", "" + bean.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        rv_fuwu.setAdapter(commonAdapter);
        view.findViewById(R.id.ll_paihang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intentbean.getInstance().TiaoActivity(getActivity(), ReDuActivity.class);
            }
        });
        et_shojihao = view.findViewById(R.id.et_shojihao);
        et_shojihao.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = et_shojihao.getText().toString();
                    // The request sends page "0". Whether the list is replaced or appended to
                    // depends on the current_page the reply reports, as handled under request 101.
                    ye = 0;
                    mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                    mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+ye);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Same search as the keyboard action, started from the search text view.
        tv_sosuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = et_shojihao.getText().toString();
                ye = 0;
                mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+ye);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_shojihao.getWindowToken(), 0);
            }
        });

        mRefreshLayout = view.findViewById(R.id.refresh_layout);

        setRefreshLayout();
        mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
        // First load: page 1 with all filters and the name empty.
        mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+ye);
        return view;

    }

    private void setRefreshLayout() {
        // Pull-down refresh is turned off, so only load-more at the footer sends list requests
        // from this layout.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page asked for is one past ye, but ye itself is not changed here; it moves
                // only when a reply marks a new active page in onSuccess. For example, with ye at
                // 2 this asks for page "3", and ye becomes 3 once that reply arrives.
                int i = ye + 1; //加载更多
                Log.e("22222222222", "setRefreshLayout  " + i);
                mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+i);
            }
        });
        // 设置header刷新的时间
        HeaderView headerView = new HeaderView(getContext());
        Long aLong = (Long) SharedPreferencesHelper.get(getContext(), "FaXieFragment" + post, 0L);
        if (aLong > 0) {
            headerView.setRefreshTime(new Date(aLong));
        }
    }

    /**
     * Handles taps on the info tab and the three filter tabs; the station and ranking tabs have
     * their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xinxi:
                mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                // Request 14; its reply decides in onSuccess which activity opens.
                mPresenter.getData(14, token);
                break;
            case R.id.ll_jibie:
                // The group code is set before the cache check, so it is also the fallback
                // onSuccess uses when postQueue is empty.
                post = 0;
                // Options come from request 103 only while the cached list is empty. A filled list
                // is kept, so each group is fetched once per view unless a request fails.
                if (jibianList.size()>0){
                    PopUpWindow.getInstance().dialogZongHeFuWu("指导员级别", jibianList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }else{
                    postQueue.add(post);
                    mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                    mPresenter.getData(103, token);
                }
                break;
            case R.id.ll_xiangmu:
                post = 1;
                if (xiangmuList.size()>0){
                    PopUpWindow.getInstance().dialogZongHeFuWu("指导员项目", xiangmuList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }else{
                    postQueue.add(post);
                    mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                    mPresenter.getData(103, token);
                }
                break;
            case R.id.ll_redu:
                post = 2;
                if (reduList.size()>0){
                    PopUpWindow.getInstance().dialogZongHeFuWu("指导员热度", reduList, post, getContext());
                    PopUpWindow.getInstance().setListenerfuwu(this);
                }else{
                    postQueue.add(post);
                    mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                    mPresenter.getData(103, token);
                }
                break;
        }
    }


    /**
     * Dispatches on the request code given to getData, and casts message to the bean type of that
     * request.
     */
    @Override
    public void onSuccess(int what, Object message) {
        switch (what) {
            case 103:
                // One response carries all three option groups, but only the group of the tap that
                // sent it is copied. The other groups are fetched again when their tab is first
                // opened.
                ScreenList screenList = (ScreenList) message;
                // Takes the group code queued for the oldest request 103 still waiting. With an
                // empty queue it falls back to the code of the last tapped tab.
                int replyPost = postQueue.isEmpty() ? post : postQueue.remove(0);
                // When isResult is false, nothing is cached and no popup opens, so the next tap on
                // that tab sends 103 again.
                if (screenList.isResult()) {
                    switch (replyPost) {
                        case 0:
                            List<ScreenList.GuidanceScreenInfoBean.GuiLevelBean> gui_level = screenList.getGuidanceScreenInfo().getGuiLevel();
                            // The cache is cleared before filling, so a repeated reply does not
                            // duplicate options.
                            jibianList.clear();
                            for (int i = 0; i < gui_level.size(); i++) {
                                // Each option is stored unselected. The first CeShi value is the
                                // total for levels, the id for projects and the heat_id for heat.
                                CeShi ceShi = new CeShi(gui_level.get(i).getTotal(), gui_level.get(i).getGui_level(), false);
                                jibianList.add(ceShi);
                            }
                            // The popup is given replyPost, not post, so its choice comes back to
                            // onListenerfuwus under the group this reply was for.
                            PopUpWindow.getInstance().dialogZongHeFuWu("指导员级别", jibianList, replyPost, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 1:
                            List<ScreenList.GuidanceScreenInfoBean.GuidanceProjectBean> guidance_project = screenList.getGuidanceScreenInfo().getGuidanceProject();
                            xiangmuList.clear();
                            for (int i = 0; i < guidance_project.size(); i++) {
                                CeShi ceShi = new CeShi(guidance_project.get(i).getId(), guidance_project.get(i).getCategory(), false);
                                xiangmuList.add(ceShi);
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("指导员项目", xiangmuList, replyPost, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                        case 2:
                            List<ScreenList.GuidanceScreenInfoBean.ClocksNumBean> clocks_num = screenList.getGuidanceScreenInfo().getClocksNum();
                            reduList.clear();
                            for (int i = 0; i < clocks_num.size(); i++) {
                                CeShi ceShi = new CeShi(clocks_num.get(i).getHeat_id(), clocks_num.get(i).getHeat_name(), false);
                                reduList.add(ceShi);
                            }
                            PopUpWindow.getInstance().dialogZongHeFuWu("指导员热度", reduList, replyPost, getContext());
                            PopUpWindow.getInstance().setListenerfuwu(this);
                            break;
                    }

                }
                break;
            case 101:
                IntservInfo intservInfo = (IntservInfo) message;
                if (intservInfo.isResult()) {
                    List<IntservInfo.InstructorInfoBean.DataBean> data = intservInfo.getInstructorInfo().getData();
                    // An empty page clears every row, including rows kept from earlier pages, and
                    // passes true for both arguments of finishLoadMore.
                    if (data.size() == 0) {
                        MyToast.showToast("暂无数据");
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadMore(true, true);
                    }
                    if (data.size() > 0) {
                        int currentpage = 0;
                        int current_page = intservInfo.getInstructorInfo().getCurrent_page();
                        // Only a reply reporting page 1 replaces the rows; any other page is
                        // appended. For example, after page 1 with 10 rows, a page 2 reply with 10
                        // rows leaves 20.
                        if (current_page == 1) {
                            list.clear();
                        }
                        list.addAll(data);
                        commonAdapter.notifyDataSetChanged();
                        List<IntservInfo.InstructorInfoBean.LinksBean> links = intservInfo.getInstructorInfo().getLinks();
                        // Scans the pagination links for the active one. Its label becomes ye and
                        // its index is kept, so the link right after it decides whether a further
                        // page exists.
                        for (int i = 0; i < links.size(); i++) {

                            if (links.get(i).isActive()) {
                                ye = Integer.parseInt(links.get(i).getLabel());
                                currentpage = i;
                            }
                        }
                        // If the link after the active one has a url, finishLoadMore gets true as
                        // its second argument; otherwise it gets false. For example, with links at
                        // indexes 0 to 4 and the active label "3" at index 3, ye becomes 3 and the
                        // url at index 4 is checked.
                        if(links.get(currentpage+1).getUrl()!=null){
                            mRefreshLayout.finishLoadMore(true, true);}else{
                            mRefreshLayout.finishLoadMore(true, false);
                        }
                    }
                } else {
                    // A failed result shows the server message and leaves the rows and ye
                    // unchanged.
                    MyToast.showToast(intservInfo.getMessage());
                }
                break;
            case 14:
                Info infos = (Info) message;
                // A reply with no data opens ShiMingActivity. Otherwise ZhiDaoYuanActivity opens
                // with an empty id extra, unlike row taps, which pass the row's id.
                if (infos.getData() == null) {
                    Intent intent = new Intent(getContext(), ShiMingActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ZhiDaoYuanActivity.class);
                    intent.putExtra("id", "");
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void onFailed(int what, Throwable error) {
        // Drops the oldest queued group code for a failed 103, so the next reply is not matched to
        // the failed tap's group. The load-more footer is finished for every failed request code,
        // not just 101.
        if (what == 103 && !postQueue.isEmpty()) postQueue.remove(0);
        mRefreshLayout.finishLoadMore(true, true);
    }


    /**
     * Receives a popup choice: type is the group code (0 level, 1 project, 2 heat, as set by the
     * tab handlers), and position and pop describe the chosen option.
     */
    @Override
    public void onListenerfuwus(int type, int position, String pop) {
        // Any filter change restarts from page 1, so a reply reporting current_page 1 replaces the
        // rows.
        ye = 1;
        switch (type) {
            case 0:
                // Position -1 clears the filter and restores the tab's default title.
                if (position == -1) {
                    jibian = "";
                    tv_jibie.setText("指导员级别");
                } else {

                    jibian = pop;
                    tv_jibie.setText(jibian);
                }
                mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+ye);
                break;
            case 1:
                if (position == -1) {
                    xiangmu = "";
                    tv_xiangmu.setText("指导员项目");
                } else {
                    xiangmu = pop;
                    tv_xiangmu.setText(xiangmu);
                }
                mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+ye);
                break;
            case 2:
                if (position == -1) {
                    redu = "";
                    tv_redu.setText("指导员热度");
                } else {
                    // Unlike level and project, the heat filter sends the chosen position as its
                    // value, and pop is only shown as the tab title. For example, choosing
                    // position 2 sends redu "2".
                    redu = position+"";
                    tv_redu.setText(pop);
                }
                mPresenter.bind(ZhiDaoYuanFragment.this, new TestModel());
                mPresenter.getData(101, token,jibian,xiangmu,redu,name,""+ye);
                break;
        }
    }
}
