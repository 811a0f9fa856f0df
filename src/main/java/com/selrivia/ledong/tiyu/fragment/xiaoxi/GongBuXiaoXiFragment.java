/*
 * Shows a messaging screen in one of two layouts, chosen by the post argument. For 0 it loads a
 * list of workers and sends the typed text to the workers ticked in the adapter. For 1 it loads
 * the user's group and sends the typed text to that group once its checkbox is ticked. Every
 * request goes through the one CommonPresenter, rebound to a new TestModel before each getData
 * call, with a mark (35 to 38) that onSuccess switches on to handle the reply. group_id, filled by
 * the group reply, is copied into postid by the checkbox and read when sending.
 */
package com.selrivia.ledong.tiyu.fragment.xiaoxi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereGongBuXiaoXiAdapter;
import com.selrivia.ledong.tiyu.bean.GroupWorker;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SendPersonalInfo;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerUserInfo;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.List;

public class GongBuXiaoXiFragment extends Fragment implements ICommonView, View.OnClickListener {
    private View view;
    private RecyclerView rv_xiaoxi;
    private TextView tv_yuyue, tv_yuyue_qunzu, tv_work_name, tv_group_name;
    private BasereGongBuXiaoXiAdapter basereDingDanAdapter;
    private CommonPresenter mPresenter;
    private String token;
    private EditText ed_shiyou, ed_shiyou_qunzu;
    private RelativeLayout rl_qunzu;
    /**
     * Id of the loaded group as text, empty until a successful mark-36 reply sets it.
     */
    private String group_id = "";
    /**
     * Target group for a send. It holds group_id while the checkbox is ticked and is empty
     * otherwise, and an empty value stops the send with a toast.
     */
    private String postid = "";
    private CheckBox rb_xuan;

    /**
     * Stores post in the arguments bundle, where onCreateView reads it back to pick the layout: 0
     * gives the worker-list view and 1 the group view.
     */
    public static GongBuXiaoXiFragment newInstance(int post) {
        Bundle args = new Bundle();
        args.putInt("post", post);
        GongBuXiaoXiFragment fragment = new GongBuXiaoXiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The presenter is created once per fragment instance and reused for every request, while
     * binding happens before each request.
     */
    public GongBuXiaoXiFragment() {
        mPresenter = new CommonPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int post = (int) getArguments().get("post");
        token = Tools.getInstance().getToken(getContext());
        // Only the views of the chosen layout are looked up, so the other layout's fields stay
        // null and each onSuccess case touches only the views its own request's layout filled.
        switch (post) {
            case 0:
                view = inflater.inflate(R.layout.fragment_gong_bu_xiao_xi, container, false);
                tv_yuyue = view.findViewById(R.id.tv_yuyue);
                tv_yuyue.setOnClickListener(this);
                rv_xiaoxi = view.findViewById(R.id.rv_xiaoxi);
                ed_shiyou = view.findViewById(R.id.ed_shiyou);
                // Binding must come before getData. Mark 35 asks for the worker list that
                // onSuccess puts into rv_xiaoxi.
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(35, token);
                break;
            case 1:
                view = inflater.inflate(R.layout.fragment_gong_bu_qunzu, container, false);
                tv_work_name = view.findViewById(R.id.tv_work_name);
                tv_group_name = view.findViewById(R.id.tv_group_name);
                ed_shiyou_qunzu = view.findViewById(R.id.ed_shiyou_qunzu);
                rl_qunzu = view.findViewById(R.id.rl_qunzu);
                tv_yuyue_qunzu = view.findViewById(R.id.tv_yuyue_qunzu);
                tv_yuyue_qunzu.setOnClickListener(this);
                mPresenter.bind(this, new TestModel());
                // Mark 36 asks for the user's group, and its reply fills group_id and shows
                // rl_qunzu.
                mPresenter.getData(36, token);
                rb_xuan = view.findViewById(R.id.rb_xuan);

                // Ticking copies the current group_id into postid, so a tick made before the
                // mark-36 reply arrives copies the initial empty string. Unticking clears postid,
                // which makes the send button show the empty-group toast.
                rb_xuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            postid = group_id;
                        } else {
                            postid = "";
                        }
                    }
                });


                break;
        }

        return view;
    }

    /**
     * Marks 35 and 36 deliver the loaded list or group, and 37 and 38 the outcome of a send. Each
     * case casts object to the type its request returns.
     */
    @Override
    public void onSuccess(int mark, Object object) {
        switch (mark) {
            case 35:
                WorkerUserInfo userInfo = (WorkerUserInfo) object;
                if (userInfo.isResult()) {
                    basereDingDanAdapter = new BasereGongBuXiaoXiAdapter(userInfo.getWorkerUserInfo(), getContext(), R.layout.gongbuxiaoxi_item);
                    // Vertical scrolling is turned off for this layout manager, so the list does
                    // not scroll its items on its own.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rv_xiaoxi.setLayoutManager(layoutManager);
                    rv_xiaoxi.setAdapter(basereDingDanAdapter);
                } else {
                    // With no worker list to pick from, the send button is disabled.
                    tv_yuyue.setEnabled(false);
                }
                break;
            case 36:
                GroupWorker groupWorker = (GroupWorker) object;
                if (groupWorker.isResult()) {
                    tv_yuyue_qunzu.setEnabled(true);
                    // The group id is kept as a string so its length can be checked and it can be
                    // sent as postid.
                    group_id = groupWorker.getGroupName().getGroup_id()+"";
                    rl_qunzu.setVisibility(View.VISIBLE);
                    tv_work_name.setText(groupWorker.getGroupName().getGroup_name());
                } else {
                    tv_yuyue_qunzu.setEnabled(false);
                    MyToast.showToast(groupWorker.getMessage());
                }
                break;
            case 37:
                SendPersonalInfo res3 = (SendPersonalInfo) object;
                // Only a successful send clears the typed text, while the server's message is
                // toasted either way.
                if (res3.isResult()) {
                    ed_shiyou.setText("");
                }
                MyToast.showToast(res3.getMessage());
                break;
            case 38:
                SendPersonalInfo res4 = (SendPersonalInfo) object;
                if (res4.isResult()) {
                    ed_shiyou_qunzu.setText("");
                }
                MyToast.showToast(res4.getMessage());
                break;
        }
    }

    @Override
    public void onFailed(int mark, Throwable e) {
        Log.e("+++++++++", "失败" + 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yuyue:
                // Until the mark-35 reply has built the adapter there is nothing to pick from, so
                // the click does nothing.
                if (basereDingDanAdapter == null) {
                    break;
                }
                List<WorkerUserInfo.WorkerUserInfoBean> lists = basereDingDanAdapter.getList();
                String userid = "", substring = "";
                StringBuffer buffer = new StringBuffer();
                // Each ticked worker adds its id plus a comma, so ticked ids 5 and 12 build
                // "5,12,".
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).isIsset()) {
                        buffer.append(lists.get(i).getWork_user_id() + ",");
                        userid = buffer.toString();
                    }
                }
                Log.e("+++++++++", userid + "失败" + 1);
                // Drops the trailing comma, turning "5,12," into "5,12". With nothing ticked
                // userid stays empty and an empty id list is sent.
                if (userid.length() > 1) {
                    substring = userid.substring(0, userid.length() - 1);
                }
                Log.e("+++++++++", substring + "失败substring");
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(37, token, substring, ed_shiyou.getText().toString());
                break;
            case R.id.tv_yuyue_qunzu:
                // Checks for non-empty text first, then for a ticked group, and toasts which of
                // the two is missing.
                if (ed_shiyou_qunzu.getText().toString().length() > 0) {
                    if (postid.length()>0) {
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(38, token, postid, ed_shiyou_qunzu.getText().toString());
                    }else {
                        MyToast.showToast("发送消息指定的群组不能为空");
                    }
                } else {
                    MyToast.showToast("发送内容不能为空");
                }
                break;
        }
    }

}
