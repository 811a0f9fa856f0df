/*
 * Shows one page of the user's coupons, chosen by the post argument: 0 requests unused coupons
 * (mark 30), 1 used ones (mark 31) and 2 expired ones (mark 32). All three pages inflate the same
 * layout, which holds a RecyclerView and an empty-state panel. Unused coupons go to a MsgAdapter,
 * while used and expired ones share a MsgUsedCouponsAdapter and differ only by the status text
 * passed along with the list. When a successful reply holds no coupons, the list is hidden and the
 * empty panel is shown in its place.
 */
package com.selrivia.ledong.tiyu.fragment.youhui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.MsgAdapter;
import com.selrivia.ledong.tiyu.adapter.MsgUsedCouponsAdapter;
import com.selrivia.ledong.tiyu.bean.NoUsedCoupons;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.UsedCoupons;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

public class YouHuiFragment extends Fragment implements ICommonView {
    private View view;
    private ImageView iv_kong;
    private TextView tv_tishi;
    private LinearLayout ll_kong;
    private RecyclerView rv_yhj;
    private CommonPresenter mPresenter;
    private String token;
    private MsgAdapter msgAdapter;
    private MsgUsedCouponsAdapter msgUsedCouponsAdapter;

    /**
     * Keeps the page number in the arguments bundle so onCreateView can choose the request, also
     * after Android recreates the fragment.
     */
    public static YouHuiFragment newInstance(int post) {
        Bundle args = new Bundle();
        args.putInt("post", post);
        YouHuiFragment fragment = new YouHuiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public YouHuiFragment() {
        mPresenter = new CommonPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int post = (int) getArguments().get("post");
        token = Tools.getInstance().getToken(getContext());
        // Each page binds the presenter and requests its own list, and the mark sent here is the
        // case onSuccess handles for the reply.
        switch (post) {
            case 0:
                view = inflater.inflate(R.layout.fragment_you_hui, container, false);
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(30, token);
                break;
            case 1:
                view = inflater.inflate(R.layout.fragment_you_hui, container, false);
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(31, token);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragment_you_hui, container, false);
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(32, token);
                break;
        }
        // These lookups come after the switch because every page inflates the same layout and so
        // has the same views.
        iv_kong = view.findViewById(R.id.iv_kong);
        ll_kong = view.findViewById(R.id.ll_kong);
        tv_tishi = view.findViewById(R.id.tv_tishi);
        rv_yhj = view.findViewById(R.id.rv_yhj);
        // The adapter type must match the onSuccess case: mark 30 fills msgAdapter, while marks 31
        // and 32 fill msgUsedCouponsAdapter, which is null on page 0.
        switch (post){
            case 0:
                msgAdapter = new MsgAdapter(getContext());
                rv_yhj.setAdapter(msgAdapter);
                break;
            case 1:
            case 2:
                msgUsedCouponsAdapter = new MsgUsedCouponsAdapter(getContext());
                rv_yhj.setAdapter(msgUsedCouponsAdapter);
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_yhj.setLayoutManager(manager);
        // Change and move animations of list items last 300 ms.
        rv_yhj.getItemAnimator().setChangeDuration(300);
        rv_yhj.getItemAnimator().setMoveDuration(300);
        return view;
    }

    @Override
    public void onSuccess(int mark, Object object) {
        // Empty-state image shared by all three cases.
        int resId = R.mipmap.ic_kongshuju;
        switch (mark) {
            case 30:
                NoUsedCoupons res = (NoUsedCoupons) object;
                // A reply whose result is false changes nothing on screen. Only a successful reply
                // with zero coupons switches to the empty state.
                if (res.isResult()) {
                    if (res.getCouponInfo().getData().size() > 0) {
                        msgAdapter.setLists(res.getCouponInfo().getData());
                    } else {
                        // Empty state: hide the list, show the panel, load the empty image into it
                        // with Glide and set the no-data text.
                        ll_kong.setVisibility(View.VISIBLE);
                        rv_yhj.setVisibility(View.GONE);
                        Glide.with(this).load(resId).into(iv_kong);
                        tv_tishi.setText("暂无数据");
                    }
                }
                break;
            case 31:
                UsedCoupons res2 = (UsedCoupons) object;
                if (res2.isResult()) {
                    if (res2.getCouponInfo().getData().size() > 0) {
                        // Passes the status text 已使用 (used) along with the list, while the expired
                        // page passes 已过期 instead.
                        msgUsedCouponsAdapter.setLists(res2.getCouponInfo().getData(),"已使用");
                    } else {
                        ll_kong.setVisibility(View.VISIBLE);
                        rv_yhj.setVisibility(View.GONE);
                        Glide.with(this).load(resId).into(iv_kong);
                        tv_tishi.setText("暂无数据");
                    }
                }
                break;
            case 32:
                UsedCoupons res3 = (UsedCoupons) object;
                if (res3.isResult()) {
                    if (res3.getCouponInfo().getData().size() > 0) {
                        msgUsedCouponsAdapter.setLists(res3.getCouponInfo().getData(),"已过期");
                    } else {
                        ll_kong.setVisibility(View.VISIBLE);
                        rv_yhj.setVisibility(View.GONE);
                        Glide.with(this).load(resId).into(iv_kong);
                        tv_tishi.setText("暂无数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onFailed(int mark, Throwable e) {

    }

}
