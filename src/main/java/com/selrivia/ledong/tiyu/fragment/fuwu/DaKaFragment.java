/*
 * A paged list of match entries for one of two tabs, chosen by the "post" argument: tab 0 asks
 * request type 117 for status "1", and tab 1 asks for status "2". initView builds the adapter and
 * sends the first request, and onLazyLoad sends it again from page 1. The footer's load-more
 * requests the next page. Each result comes back through onSuccess, which fills the shared list
 * and sets the page counter (ye1 or ye2) from the response's active pagination link. The presenter
 * is re-bound to a fresh TestModel before every getData call.
 */
package com.selrivia.ledong.tiyu.fragment.fuwu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.fuwu.DaKaLianBiaoActivity;
import com.selrivia.ledong.tiyu.bean.ClockRank;
import com.selrivia.ledong.tiyu.bean.MatchInfo;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseLazyLoadFragment1;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class DaKaFragment extends BaseLazyLoadFragment1 implements ICommonView {
    private View view;
    private CommonAdapter commonAdapter;
    private CommonAdapter commonAdapter1;
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Backs commonAdapter. It is cleared only when a response reports current_page 1; otherwise
     * new rows are appended.
     */
    private List<MatchInfo.MatchInfoBean.DataBean> list;
    private List<ClockRank.ClockRankBean> list1;
    private String token;
    private int post;
    private RefreshLayout mRefreshLayout;
    /**
     * Last page confirmed by the server for tab 0 (ye1) and tab 1 (ye2). Load-more always asks for
     * this value plus one.
     */
    private int ye1 = 1;
    private int ye2 = 1;

    /**
     * The tab index is stored under "post" and read back in initView. Only 0 and 1 build a list.
     */
    public static DaKaFragment newInstance(int res) {
        Bundle args = new Bundle();
        args.putInt("post", res);
        DaKaFragment fragment = new DaKaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Resets the tab's counter and requests page 1. A page-1 response clears the list, so this
        // replaces the rows instead of duplicating them. Any other post value sends nothing.
        switch (post) {
            case 0:
                ye1 = 1;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(117, token, "1", "", "", ye1 + "");
                break;
            case 1:
                {
                    ye2 = 1;
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(117, token, "2", "", "", ye2 + "");
                }
                break;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Unboxing fails if "post" is missing, so the fragment must be created through
        // newInstance.
        post = (Integer) getArguments().get("post");
        token = Tools.getInstance().getToken(getContext());
        // Only tabs 0 and 1 inflate a layout. For any other value, initView returns null and
        // mRefreshLayout is never assigned.
        if (post == 0 || post == 1) {
            view = inflater.inflate(R.layout.fragment_zhi_cai, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.rv_yhj);
            list = new ArrayList<>();
            commonAdapter = new CommonAdapter<MatchInfo.MatchInfoBean.DataBean>(getContext(), R.layout.zhicai_item, list) {

                @Override
                public void convert(ViewHolder viewHolder, final MatchInfo.MatchInfoBean.DataBean dataBean) {
                    View view1 = viewHolder.getConvertView();
                    TextView tvTitle = view1.findViewById(R.id.tv_title);
                    TextView tvNumber = view1.findViewById(R.id.tv_number);
                    TextView tvTime = view1.findViewById(R.id.tv_time);
                    TextView tvAddress = view1.findViewById(R.id.tv_address);
                    TextView tvDec = view1.findViewById(R.id.tv_dec);
                    TextView tvDaka = view1.findViewById(R.id.tv_daka);
                    TextView tvWancheng = view1.findViewById(R.id.tv_wancheng);
                    TextView tvCreateTime = view1.findViewById(R.id.tv_create_time);
                    LinearLayout lltime = view1.findViewById(R.id.ll_time);


                    tvTitle.setText(dataBean.getTitle());
                    tvNumber.setText(dataBean.getNumber());
                    tvTime.setText(dataBean.getMatch_time() + "-" + dataBean.getEnd_time());
                    tvAddress.setText(dataBean.getAddress());
                    tvDec.setText(dataBean.getDec());
                    // Tab 0 hides the completion label, the check-in label and the time row. Tab 1
                    // hides only the check-in label, fills the creation time and shows the
                    // completion label.
                    if (post == 0) {
                        tvWancheng.setVisibility(View.GONE);
                        tvDaka.setVisibility(View.GONE);
                        lltime.setVisibility(View.GONE);
                    } else {
                        tvDaka.setVisibility(View.GONE);
                        tvCreateTime.setText(dataBean.getCreate_time());
                        tvWancheng.setVisibility(View.VISIBLE);
                    }
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only tab 0 rows react to taps. They pass the match id and title,
                            // both converted to strings, to DaKaLianBiaoActivity.
                            if (post == 0) {
                                Intent intent = new Intent(getActivity(), DaKaLianBiaoActivity.class);
                                intent.putExtra("match_id", dataBean.getId() + "");
                                intent.putExtra("title", dataBean.getTitle() + "");
                                startActivity(intent);
                            }
                        }
                    });

                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.getItemAnimator().setChangeDuration(300);
            recyclerView.getItemAnimator().setMoveDuration(300);
            // On first creation ye1 and ye2 are still 1, so this requests the first page.
            switch (post) {
                case 0:
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(117, token, "1", "", "", ye1 + "");
                    break;
                case 1:
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(117, token, "2", "", "", ye2 + "");
                    break;

            }
            mRefreshLayout = view.findViewById(R.id.refresh_layout);
            setRefreshLayout();

        }
        return view;
    }


    /**
     * Shows a full-width, wrap-height dialog built from dialog_dingwei. Cancel closes it, and
     * tv_share opens the system location-source settings before closing it.
     */
    private void dingwei() {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dingwei, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.y = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        dialog.show();
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK lets the settings screen start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();

            }
        });

    }

    @Override
    public void initEvent() {

    }

    private void setRefreshLayout() {
        // Pull-to-refresh is turned off, so the only way to get new rows is the footer's
        // load-more.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(getContext()));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // the current page is updated from the response in onSuccess
                switch (post) {
                    case 0: {
                        // The page is computed locally and ye1 is left alone. If the request
                        // fails, the next scroll asks for the same page again.
                        int page = ye1 + 1;
                        mPresenter.bind(DaKaFragment.this, new TestModel());
                        mPresenter.getData(117, token, "1", "", "", page + "");
                        Log.e("22222222222", "setRefreshLayout  " + page);
                        break;
                    }
                    case 1: {
                        int page = ye2 + 1;
                        mPresenter.bind(DaKaFragment.this, new TestModel());
                        mPresenter.getData(117, token, "2", "", "", page + "");
                        Log.e("22222222222", "setRefreshLayout  " + page);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onSuccess(int type, Object obj) {
        // Only type 117 is handled. A result flag of false still finishes loading with more pages
        // allowed, so the footer can retry.
        if (type == 117) {
            MatchInfo matchInfo = (MatchInfo) obj;
            if (matchInfo.isResult()) {
                List<MatchInfo.MatchInfoBean.DataBean> list1 = matchInfo.getMatchInfo().getData();
                if (list1.size() > 0) {
                    // The server's current_page, not the requested page, decides whether the rows
                    // are replaced. For example, if page 1 is reloaded while three pages are
                    // shown, the list drops back to one page of rows.
                    if (matchInfo.getMatchInfo().getCurrent_page() == 1) {
                        list.clear();
                    }
                    list.addAll(list1);
                    commonAdapter.notifyDataSetChanged();
                    //判断获取链接
                    List<MatchInfo.MatchInfoBean.LinksBean> bean = matchInfo.getMatchInfo().getLinks();
                    // k ends at the last active link and stays 0 if none is active. If k stays 0,
                    // the link at index 1 decides whether there are more pages.
                    int k = 0;
                    for (int i = 0; i < bean.size(); i++) {
                        if (bean.get(i).isActive()) {
                            switch (post) {
                                case 0:
                                    // The label must be numeric, since Integer.parseInt throws
                                    // NumberFormatException otherwise. For example, an active
                                    // label "3" sets ye1 to 3, so the next load-more requests page
                                    // 4.
                                    ye1 = Integer.parseInt(bean.get(i).getLabel());
                                    break;
                                case 1:
                                    ye2 = Integer.parseInt(bean.get(i).getLabel());
                                    break;
                            }
                            k = i;
                        }

                    }
                    // The link after the active one decides the footer state. A non-null URL keeps
                    // load-more enabled; a null URL (no next page) tells the footer there are no
                    // more pages. For example, with links [prev, 1, 2, next] and page 2 active at
                    // index 2, index 3 is "next", and its URL decides.
                    if (bean.get(k + 1).getUrl() != null) {
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                } else {
                    // An empty page ends loading with no more pages, and the current rows are left
                    // in place.
                    mRefreshLayout.finishLoadMore(true, false);
                }
            } else {
                mRefreshLayout.finishLoadMore(true, true);
            }
        }

    }

    @Override
    public void onFailed(int type, Throwable e) {
        // Failures end the footer's loading state with more pages still allowed, so the user can
        // scroll again to retry. Tab 2 is skipped.
        if (post != 2) {
            mRefreshLayout.finishLoadMore(true, true);
        }
    }
}
