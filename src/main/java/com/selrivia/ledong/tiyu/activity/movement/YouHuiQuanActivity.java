/*
 * Lists the coupons for the id passed in the intent. setUp builds the list and sends request 60,
 * and onSuccess hands the returned coupons to the adapter and switches between the list and an
 * empty-state layout. A failed request shows a general error toast.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.MsgYouHuiAdapter;
import com.selrivia.ledong.tiyu.bean.CouponList;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class YouHuiQuanActivity extends BaseMvpActivity {
    private RecyclerView rv_yhj;
    private MsgYouHuiAdapter msgAdapter;
    private LinearLayout ll_shenbao;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        rv_yhj = (RecyclerView)findViewById(R.id.rv_yhj);
        ll_shenbao = (LinearLayout)findViewById(R.id.ll_shenbao);
        String token = Tools.getInstance().getToken(getApplicationContext());
        msgAdapter = new MsgYouHuiAdapter(this);
        rv_yhj.setAdapter(msgAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_yhj.setLayoutManager(linearLayoutManager);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPresenter.bind(this,new TestModel());
        // Request 60 is sent with the user token and the id extra, and its reply arrives in
        // onSuccess.
        mPresenter.getData(60,token,id);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
        if (requestId==60){
            CouponList couponList=(CouponList)result;
            boolean result1 = couponList.isResult();
            if (result1){
                // The adapter gets the list even when it is empty. Only the visibility below
                // depends on its size: with zero coupons ll_shenbao is shown and the list hidden,
                // otherwise the reverse.
                msgAdapter.setLists(couponList.getData());
                if (couponList.getData().size()>0){
                    ll_shenbao.setVisibility(View.GONE);
                    rv_yhj.setVisibility(View.VISIBLE);
                }else {
                    ll_shenbao.setVisibility(View.VISIBLE);
                    rv_yhj.setVisibility(View.GONE);
                }

            }
        }
    }
    @Override
    public void onFailed(int requestId, Throwable throwable) {
        super.onFailed(requestId, throwable);
         // Shown for every request id, after super.onFailed.
         MyToast.shoCuoWuToast();
    }
}
