/*
 * Ticket-holder list screen: every onResume requests the holders (47), and the reply refills the
 * list backing the RecyclerView adapter. Adding (tv_xinzeng or rl_qupiao) and editing both open
 * TianJiaActivity with a plain startActivity; any change shows up through the reload on return.
 * Deleting asks for confirmation in a dialog that sends request 193. A successful reply reloads
 * the list, closes the dialog and shows a toast.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BaserePuserLIstAdapter;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PuserDel;
import com.selrivia.ledong.tiyu.bean.PuserList;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 取票人列表
 */
public class QuPiaoRenLianBiaoActivity extends BaseMvpActivity implements View.OnClickListener {
    private RecyclerView rv_qupiaoren;
    private String token;
    private BaserePuserLIstAdapter baserePuserLIstAdapter;
    /**
     * The same List instance is handed to the adapter, so replies clear and refill it in place and
     * then notify the adapter. Assigning a new list would leave the adapter on the old one.
     */
    private List<PuserList.DataBean> list = new ArrayList<>();
    /**
     * Kept as a field so the 193 reply in onSuccess can dismiss the dialog that started the
     * delete.
     */
    private AlertDialog dialog1;
    private int posts;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qu_piao_ren_lian_biao;
    }


    @Override
    public void setUp() {
        ImmersionBar.with(this).init();//    获取token
        token = Tools.getInstance().getToken(getApplicationContext());

        rv_qupiaoren = findViewById(R.id.rv_qupiaoren);
//    绑定添加布局
        findViewById(R.id.tv_xinzeng).setOnClickListener(this);
        //    绑定创建一个添加取票人布局
        findViewById(R.id.rl_qupiao).setOnClickListener(this);
//    返回
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//    设置适配器

        baserePuserLIstAdapter = new BaserePuserLIstAdapter(list, QuPiaoRenLianBiaoActivity.this);
        rv_qupiaoren.setAdapter(baserePuserLIstAdapter);
        // Vertical scrolling is turned off for this RecyclerView's layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        baserePuserLIstAdapter.setListener(new BaserePuserLIstAdapter.onListener() {
            //    跳转到编辑取票人
            @Override
            public void OnBianji(int id, int position) {
                Intent intent = new Intent(QuPiaoRenLianBiaoActivity.this, TianJiaActivity.class);
                // The extras are read from list at the given position, and the callback's id
                // argument is not used here.
                intent.putExtra("id", list.get(position).getId() + "");
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("card_number", list.get(position).getCard_number());
                intent.putExtra("phone", list.get(position).getPhone());
                // Not started for result; edits appear because onResume reloads the list on
                // return.
                startActivity(intent);

            }

            //    删除列表中的用户
            @Override
            public void OnDel(int id, int position) {
                posts = position;
                showDel(id);
            }

            @Override
            public void OnListener(int id, int position) {
            }
        });
        rv_qupiaoren.setLayoutManager(linearLayoutManager);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // This call covers both the first load and every return from TianJiaActivity.
        mPresenter.bind(this, new TestModel());
        //    获取取票人列表网络接口
        mPresenter.getData(47, token);

    }


    @Override
    public void onSuccess(int num, Object response) {
        super.onSuccess(num, response);
        switch (num) {
            case 47:
                PuserList puserList = (PuserList) response;
                if (puserList.isResult()) {
                    // Clearing first means removed holders drop out rather than piling up with
                    // each reload. A failed reply leaves the old rows in place.
                    list.clear();
                    List<PuserList.DataBean> puserListData = puserList.getData();
                    list.addAll(puserListData);
                    baserePuserLIstAdapter.notifyDataSetChanged();
                }
                break;
            case 193:
                PuserDel puserDel = (PuserDel) response;
                if (puserDel.isResult()) {
                    mPresenter.bind(this, new TestModel());
                    //    获取取票人列表网络接口
                    mPresenter.getData(47, token);
                    // The dialog closes only after the server confirms the delete; on failure it
                    // stays open with no message.
                    dialog1.dismiss();
                    MyToast.showToast("删除成功");

                }
                break;
        }
    }

    private void showDel(int id) {
        boolean[] aBoolean = {false};
        View delView = LayoutInflater.from(this).inflate(R.layout.alertdialog_delete, null);
        TextView tv_title = delView.findViewById(R.id.tv_title);
        TextView tv_text = delView.findViewById(R.id.tv_text);
        TextView calltome_no = delView.findViewById(R.id.tv_cancel);
        TextView calltome_yes = delView.findViewById(R.id.tv_share);
        AlertDialog.Builder delDig = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        delDig.setView(delView);
        delDig.setInverseBackgroundForced(true);
        dialog1 = delDig.create();

        calltome_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        // Each tap on confirm sends another 193 request, because the dialog stays open until the
        // reply arrives.
        calltome_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.showToast("请稍后...");
                mPresenter.bind(QuPiaoRenLianBiaoActivity.this, new TestModel());
                //    删除取票人网络接口
                mPresenter.getData(193, token, id + "");

            }
        });
        dialog1.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xinzeng:
            // Both the add text and the add row open an empty TianJiaActivity, with no id extra,
            // unlike editing.
            case R.id.rl_qupiao:
                Intent intent = new Intent(this, TianJiaActivity.class);
                startActivity(intent);

                break;
        }


    }
}
