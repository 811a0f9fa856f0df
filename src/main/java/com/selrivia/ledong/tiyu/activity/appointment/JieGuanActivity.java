/*
 * Requests a list of companies with code 13 and shows it in a RecyclerView through JieGuanAdapter.
 * setUp wires the back button and sends the request. onSuccess hands the response's data to
 * initData, which turns each entry into a DataBean. initData then calls setData, which attaches
 * the adapter and a listener that scrolls the list when the adapter asks.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.JieGuanAdapter;
import com.selrivia.ledong.tiyu.bean.DataBean;
import com.selrivia.ledong.tiyu.bean.UserCompany;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class JieGuanActivity extends BaseMvpActivity {

    private RecyclerView rv_jieguan;
    private List<String> list;

    private List<DataBean> dataBeanList;
    private  DataBean dataBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_jie_guan;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {

        ImmersionBar.with(this).init();

        rv_jieguan = (RecyclerView) findViewById(R.id.rv_jieguan);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JieGuanActivity.this.finish();
            }
        });


        mPresenter.bind(this, new TestModel());

        // Only the request code is passed; the result comes back through onSuccess with the same
        // code, 13.
        mPresenter.getData(13);

    }

    private void initData(List<UserCompany.DataBean> dataBeans) {
        // A fresh list on each call, so a repeated response replaces the earlier rows instead of
        // adding to them.
        dataBeanList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBean= new DataBean();
            // The numeric id is turned into a string by concatenation, so id 7 becomes "7"; every
            // row gets type 0 and carries the entry's child list.
            dataBean.setID(""+dataBeans.get(i).getId());
            dataBean.setType(0);
            dataBean.setParentLeftTxt(dataBeans.get(i).getName());
            dataBean.setTextbooks(dataBeans.get(i).getChild());
            dataBean.setChildBean(dataBean);
            dataBeanList.add(dataBean);
        }
        setData();
    }

    private void setData() {
        // A new layout manager and a new adapter are set each time data arrives.
        rv_jieguan.setLayoutManager(new LinearLayoutManager(this));

        JieGuanAdapter adapter = new JieGuanAdapter(this, dataBeanList);
        rv_jieguan.setAdapter(adapter);
        adapter.setOnScrollListener(new JieGuanAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int root_position) {
                // The adapter passes a root position, and the list jumps straight to it without
                // smooth scrolling.
                rv_jieguan.scrollToPosition(root_position);
            }
        });
    }

    @Override
    public void onSuccess(int CODE, Object o_bean) {

        if (CODE==13){
            UserCompany userCompany = (UserCompany) o_bean;

            initData(userCompany.getData());
        }

    }
}
