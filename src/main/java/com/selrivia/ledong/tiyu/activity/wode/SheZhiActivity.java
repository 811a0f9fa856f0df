/*
 * Settings screen. setUp routes most rows to the shared onClick switch, which opens a sub-screen,
 * signs out or finishes; one row instead opens the confirmation dialog built in showDir. Signing
 * out removes the stored token, starts ShoJiHaoActivity and then calls
 * ActivityManager.finishTestAll(). The dialog's confirm button rebinds the presenter and sends
 * request 94 with the token. onSuccess answers request 94 with the same sign-out steps and closes
 * the dialog held in the shared dialog field, while onFailed shows a failure toast.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.content.Intent;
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

public class SheZhiActivity extends BaseMvpActivity  implements View.OnClickListener{
    /**
     * Set by each showDir call, replacing any earlier dialog, and dismissed by onSuccess after
     * request 94 succeeds.
     */
    private AlertDialog dialog;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_she_zhi;
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        // Registers this screen with ActivityManager, whose finishTestAll is called by both
        // sign-out paths below.
        ActivityManager.addTestActivity(this);
        findViewById(R.id.rl_zhanghaoanquan).setOnClickListener(this);
        findViewById(R.id.rl_yingsi).setOnClickListener(this);
        findViewById(R.id.rl_tongzhi).setOnClickListener(this);
        findViewById(R.id.rl_yuye).setOnClickListener(this);
        findViewById(R.id.rl_guli).setOnClickListener(this);
        findViewById(R.id.rl_guanyu).setOnClickListener(this);
        findViewById(R.id.ll_fanhui).setOnClickListener(this);
        findViewById(R.id.rl_tuichu).setOnClickListener(this);
        findViewById(R.id.rl_yingsixieyi).setOnClickListener(this);
        findViewById(R.id.rl_yonghuxieyi).setOnClickListener(this);
        // This row is not handled in the onClick switch; its own listener opens the confirmation
        // dialog instead of starting a screen.
        findViewById(R.id.rl_fankui6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDir();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_zhanghaoanquan:
                Intentbean.getInstance().TiaoActivity(this, AnQuanActivity.class);
                break;
            case R.id.rl_yingsi:
                Intentbean.getInstance().TiaoActivity(this, YingSiActivity.class);
                break;
            case R.id.rl_tongzhi:
                Intentbean.getInstance().TiaoActivity(this, TongZhiSheZhiActivity.class);
                break;
            // The token is removed first, then the login screen is started before finishTestAll is
            // called, so a new screen is already launching at that point.
            case R.id.rl_tuichu:
                Tools.getInstance().removeToken(this);
                Intentbean.getInstance().TiaoActivity(this, ShoJiHaoActivity.class);
                ActivityManager.finishTestAll();
                break;
            case R.id.rl_yuye:
                Intentbean.getInstance().TiaoActivity(this, YuYeActivity.class);
                break;
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.rl_guanyu:
                Intentbean.getInstance().TiaoActivity(this, GuanYuActivity.class);
                break;
            // Both agreement rows open YongHuXIeYiActivity with a "leixing" extra whose exact text
            // picks the document to load, so these strings must match those compared in that
            // activity's setUp.
            case R.id.rl_yingsixieyi:
                Intent intent = new Intent(this,YongHuXIeYiActivity.class);
                intent.putExtra("leixing","隐私协议");
                startActivity(intent);
                break;
            case R.id.rl_yonghuxieyi:
                Intent intent1 = new Intent(this,YongHuXIeYiActivity.class);
                intent1.putExtra("leixing","用户协议");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Only request 94 is handled here; it repeats the sign-out branch of onClick and also
        // dismisses the dialog opened by showDir.
        if (requestCode==94){
            MyToast.showToast("注销成功");
            Tools.getInstance().removeToken(this);
            Intentbean.getInstance().TiaoActivity(this, ShoJiHaoActivity.class);
            ActivityManager.finishTestAll();
            dialog.dismiss();
        }

    }

    @Override
    public void onFailed(int requestCode, Throwable throwable) {
        super.onFailed(requestCode, throwable);
        // This toast appears for every failed request, whatever its code.
        MyToast.showToast("注销失败");
    }
    /**
     * 吊起默认对话框
     */
    private void showDir() {
        final boolean[] isAgree = {false};
        final View view1 = LayoutInflater.from(this).inflate(R.layout.alertdialog_reset, null);
        final TextView tv_title = view1.findViewById(R.id.tv_title);
        final TextView tv_text = view1.findViewById(R.id.tv_text);
        final TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        final TextView tv_share = view1.findViewById(R.id.tv_share);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        builder.setView(view1);
        builder.setInverseBackgroundForced(true);
        dialog = builder.create();
        // Cancel only dismisses the dialog and sends no request, so the session stays as it was.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.showToast("请稍后...");
                String ysUserId = Tools.getInstance().getToken(SheZhiActivity.this);
                // The stored token is the request argument, and the presenter is bound to a fresh
                // TestModel right before each request.
                mPresenter.bind(SheZhiActivity.this,
                        new TestModel());
                mPresenter.getData(94, ysUserId);
            }
        });
        // The dialog is shown at once. Its result arrives later through onSuccess or onFailed.
        dialog.show();
    }
}
