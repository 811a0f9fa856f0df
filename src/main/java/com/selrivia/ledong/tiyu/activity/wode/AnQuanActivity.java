/*
 * Account security screen that cancels the user's account after confirmation. A row click builds a
 * confirm dialog, and its confirm button sends request 94 with the stored token. Handling 94 in
 * onSuccess removes the token, opens ShoJiHaoActivity and finishes the activities tracked by
 * ActivityManager.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.login.ShoJiHaoActivity;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class AnQuanActivity extends BaseMvpActivity {


    /**
     * Kept as a field so the dialog's own button listeners can dismiss it. Each showDir call
     * replaces it with a new dialog.
     */
    private AlertDialog dialog;


    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_fankui6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDir();
            }
        });
    }

    @Override
    public void onSuccess(int i, Object o) {
        super.onSuccess(i, o);
        // Acts on the id alone; the response object o is not inspected.
        if (i==94){
            MyToast.showToast("注销成功");
            // The token is removed before navigating, so the phone-login screen starts without the
            // old token.
            Tools.getInstance().removeToken(this);
            Intentbean.getInstance().TiaoActivity(this, ShoJiHaoActivity.class);
            // Finishes the activities tracked by ActivityManager, then this screen.
            ActivityManager.finishTestAll();
            finish();
        }
    }


    /**
     * 确认弹窗，确认后提交请求
     * */
    private void showDir(){
        final boolean[] isfa = {false};
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_reset, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
        // Builds the dialog from the inflated alertdialog_reset view with the translucent no-title
        // style.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Translucent_NoTitle);
        builder.setView(view);
        builder.setInverseBackgroundForced(true);
        dialog = builder.create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time rather than when the dialog is built.
                String token = Tools.getInstance().getToken(AnQuanActivity.this);
                mPresenter.bind(AnQuanActivity.this,new TestModel());
                int i=94;
                mPresenter.getData(i,token);
                // The dialog is closed right after the request is issued; the outcome arrives
                // through onSuccess or onFailed.
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_an_quan;
    }
}
