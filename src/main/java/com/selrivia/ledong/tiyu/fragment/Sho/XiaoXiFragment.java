/*
 * Shows a message tab with three radio options and refreshes the message list on a timer. initView
 * inflates the layout, requests the list with code 33 through CommonPresenter, and schedules a
 * Runnable that repeats the request every 20 seconds until onDestroyView removes it. Each
 * successful reply in onSuccess builds a new BasereXiaoXiAdapter and stores it in a field.
 * Switching radio options changes which RecyclerView is visible and which adapter it shows.
 */
package com.selrivia.ledong.tiyu.fragment.Sho;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.shequ.GongBuXiaoXiActivity;
import com.selrivia.ledong.tiyu.adapter.BaserePingLunAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereXiaoXiAdapter;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyRadioGroup;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerNewsList;
import com.selrivia.ledong.tiyu.frame.BaseLazyLoadFragment;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class XiaoXiFragment extends BaseLazyLoadFragment implements ICommonView, View.OnClickListener {
    private View view;
    private RecyclerView rv_xiaoxi;
    private CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Rebuilt on every successful reply; the message option reattaches whichever instance is
     * current.
     */
    private BasereXiaoXiAdapter basereXiaoXiAdapter;
    private String token;

    @Override
    public void onLazyLoad() {
        Log.e("111111111", "XiaoXiFragment onLazyLoad");

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_xiao_xi, container, false);
        rv_xiaoxi = (RecyclerView) view.findViewById(R.id.rv_xiaoxi);
        RecyclerView rv_xiaoxi1 = (RecyclerView) view.findViewById(R.id.rv_xiaoxi1);
        LinearLayout ll_xiaoxo = (LinearLayout) view.findViewById(R.id.ll_xiaoxo);
        token = Tools.getInstance().getToken(getContext());
        // Five empty entries form the data for both BaserePingLunAdapter options, and the same
        // list object is shared between them.
        final List<String> list = new ArrayList();
        for (int i = 0; i < 5; i++) {
            list.add(i, "");
        }
        view.findViewById(R.id.tv_fabu).setOnClickListener(this);
        MyRadioGroup wode = (MyRadioGroup) view.findViewById(R.id.rg_xiaoxi);
        RadioButton rb_xiaoxi = (RadioButton) view.findViewById(R.id.rb_xiaoxi);
        RadioButton rb_wode = (RadioButton) view.findViewById(R.id.rb_wode);
        RadioButton rb_pinglun = (RadioButton) view.findViewById(R.id.rb_pinglun);

        wode.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // The "wode" option shows the second RecyclerView and hides the container of the
                // first; the other two options show the container and reuse rv_xiaoxi with a
                // different adapter.
                switch (checkedId) {
                    case R.id.rb_wode:
                        ll_xiaoxo.setVisibility(View.GONE);
                        rv_xiaoxi1.setVisibility(View.VISIBLE);
                        rv_xiaoxi1.setAdapter(new BaserePingLunAdapter(list, getContext(), R.layout.wode_item));
                        // rv_xiaoxi1 gets its layout manager only here, each time this option is
                        // chosen.
                        setRecycle(rv_xiaoxi1);
                        break;
                    case R.id.rb_pinglun:
                        ll_xiaoxo.setVisibility(View.VISIBLE);
                        rv_xiaoxi1.setVisibility(View.GONE);
                        // No layout manager is set here; rv_xiaoxi gets one in onSuccess.
                        rv_xiaoxi.setAdapter(new BaserePingLunAdapter(list, getContext(), R.layout.pinglun_item));
                        break;
                    case R.id.rb_xiaoxi:
                        // Starts a fresh request, but the adapter set just below is the one from
                        // the last reply; the new reply replaces it when it arrives, because the
                        // comment option is not selected.
                        ChaXun();
                        ll_xiaoxo.setVisibility(View.VISIBLE);
                        rv_xiaoxi1.setVisibility(View.GONE);

                        rv_xiaoxi.setAdapter(basereXiaoXiAdapter);
                        break;
                }
            }
        });
        // The first request runs immediately; the timer's first run comes 20000 ms later.
        ChaXun();
        handler.postDelayed(runnable, 20000); //20s后执行
        return view;
    }

    /**
     * The Handler is created with the fragment, so the runnable runs on the thread that
     * constructed it.
     */
    Handler handler = new Handler();
    // Re-queries the message list every 20 seconds
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposting before querying keeps the 20-second cycle (2000 × 10 ms) going even if
                // ChaXun throws, because the next run is already queued when the exception is
                // caught.
                handler.postDelayed(this, 2000 * 10);
                ChaXun();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Stops the timer before the view is torn down; without this the runnable would keep
        // re-posting itself and querying.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void initEvent() {
        Log.e("111111111", "XiaoXiFragment initEvent");
    }

    private void setRecycle(RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
    }

    private void ChaXun() {
        mPresenter.bind(this, new TestModel());
        // Code 33 with the token selects the message list; the reply is handled in onSuccess.
        mPresenter.getData(33, token);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 33) {
            Log.e("+++++++++", "qingqiu");
            WorkerNewsList workerNewsList = (WorkerNewsList) response;

            if (workerNewsList.isResult()) {
                // Each successful reply builds a new adapter, replaces the list unless the comment
                // tab is selected, and updates the field that the message tab reuses.
                basereXiaoXiAdapter = new BasereXiaoXiAdapter(getContext(), R.layout.xiaoxi_item, workerNewsList.getNewsInfo().getData());
                if (!((RadioButton) view.findViewById(R.id.rb_pinglun)).isChecked()) {
                    rv_xiaoxi.setAdapter(basereXiaoXiAdapter);
                }
                // rv_xiaoxi gets a LinearLayoutManager only here, and a new one replaces it on
                // every successful reply.
                setRecycle(rv_xiaoxi);
            }
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {

    }

    @Override
    public void onClick(View view) {
        // Only the publish button uses this listener; it opens GongBuXiaoXiActivity.
        switch (view.getId()) {
            case R.id.tv_fabu:
                Intentbean.getInstance().TiaoActivity(getContext(), GongBuXiaoXiActivity.class);
                break;
        }
    }

}
