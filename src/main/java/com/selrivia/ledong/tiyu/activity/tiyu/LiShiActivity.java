/*
 * Shows the current user's event declarations as a list and opens a follow-up screen when a row is
 * tapped. setUp wires the RecyclerView and its adapter over the shared list field, and sends
 * request 168 with type "0". onSuccess refills that same list in place and then notifies the
 * adapter, so the adapter is never recreated. The request is sent again on every onResume, so the
 * list refreshes whenever the page comes back into view. Rows labelled "待提交" (status 4) open
 * SaiHoActivity, and all other rows open ShenHeActivity.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.GetUserEventListByType;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户事件申报历史列表页面
 */
public class LiShiActivity extends BaseMvpActivity {

    /**
     * Backing list handed to the adapter by reference. onSuccess changes it with clear and addAll
     * rather than replacing it, so the adapter keeps reading the same object.
     */
    private List<GetUserEventListByType.DataBean.ListBean> list;
    private CommonAdapter commonAdapter;
    private String token;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        RecyclerView rvTiyu = (RecyclerView) findViewById(R.id.rv_tiyu);
        rvTiyu.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();

        // The token must be read before the first getData call, and onResume reuses it.
        token = Tools.getInstance().getToken(this);
        mPresenter.bind(this, new TestModel());
        // Type argument "0" is passed here and in onResume, and the result arrives in onSuccess
        // under what == 168.
        mPresenter.getData(168, token, "0");

        commonAdapter = new CommonAdapter<GetUserEventListByType.DataBean.ListBean>(this, R.layout.tiyulishi_item, list) {
            @Override
            public void convert(ViewHolder holder, GetUserEventListByType.DataBean.ListBean bean) {

                View byType = holder.getConvertView();
                TextView tvShenbao = byType.findViewById(R.id.tv_shenbao);
                TextView tvShijian = byType.findViewById(R.id.tv_shijian);
                TextView tvTitle = byType.findViewById(R.id.tv_title);
                TextView tv_type_name = byType.findViewById(R.id.tv_type_name);
                // The project name goes into tv_type_name and the type name into tv_title. The tap
                // handler below sends the type name as "title" to SaiHoActivity but the project
                // name as "title" to ShenHeActivity.
                tv_type_name.setText(bean.getProject_name());
                tvTitle.setText(bean.getType_name());


                // Status codes map to a label and background: 1 green "审核成功", 2 blue "审核中", 3 red
                // "审核失败", 4 blue "待提交". Any other value sets neither here.
                if (bean.getCurrent_status() == 1) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_lv_4);
                    tvShenbao.setText("审核成功");
                } else if (bean.getCurrent_status() == 2) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_lan_4);
                    tvShenbao.setText("审核中");
                } else if (bean.getCurrent_status() == 3) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_hong_4);
                    tvShenbao.setText("审核失败");
                }else if (bean.getCurrent_status() == 4) {
                    tvShenbao.setBackgroundResource(R.drawable.btn_lan_4);
                    tvShenbao.setText("待提交");
                }
                tvShijian.setText("申请时间：" + bean.getCreate_time());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routing checks the label set above rather than the status number, so it
                        // only matches while status 4 writes exactly "待提交". Changing that text
                        // changes where rows lead.
                        if (tvShenbao.getText().toString().equals("待提交")) {
                            Intent intent = new Intent(LiShiActivity.this, SaiHoActivity.class);
                            intent.putExtra("title", bean.getType_name());
                            // Numeric fields are turned into Strings with + "" because the
                            // receiving screens read these extras as strings.
                            intent.putExtra("event_type_id", bean.getEvent_type_id() + "");
                            intent.putExtra("end_status", bean.getEnd_status() + "");
                            intent.putExtra("user_event_id", bean.getId() + "");
                            intent.putExtra("proposal", bean.getProposal());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(LiShiActivity.this, ShenHeActivity.class);
                            intent.putExtra("title", bean.getProject_name());
                            intent.putExtra("status", bean.getCurrent_status() + "");
                            intent.putExtra("proposal", bean.getProposal());
                            intent.putExtra("id", bean.getId() + "");
                            intent.putExtra("event_type_id", bean.getEvent_type_id() + "");
                            startActivity(intent);
                        }
                    }
                });
            }


        };
        rvTiyu.setAdapter(commonAdapter);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A fresh model is bound before each request, as in setUp, and code 168 again drives
        // onSuccess.
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(168, token, "0");
    }

    @Override
    public void onSuccess(int what, Object object) {
        super.onSuccess(what, object);
        if (what == 168) {//获取事件列表
            GetUserEventListByType byType = (GetUserEventListByType) object;
            if (byType.isResult()) {
                List<GetUserEventListByType.DataBean.ListBean> list = byType.getData().getList();
                // Clearing before addAll makes each response replace the rows instead of
                // appending, so repeated onResume fetches do not duplicate entries. A response
                // whose result is false leaves the old rows on screen.
                this.list.clear();
                this.list.addAll(list);
                commonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(int what, Throwable throwable) {
        super.onFailed(what, throwable);
        // Any failed request, whatever its code, shows the same generic error toast.
        MyToast.shoCuoWuToast();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_li_shi;
    }
}
