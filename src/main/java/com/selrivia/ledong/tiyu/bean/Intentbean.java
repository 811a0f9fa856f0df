/*
 * Launches screens through a lazily created singleton. Two methods start an activity directly, and
 * one of them first saves a token and a phone string to SharedPreferencesHelper. The other five
 * share one gate: they request ACCESS_FINE_LOCATION through RxPermissions, and in onNext they show
 * a toast if it was refused, start the target with fixed or caller-given extras if the GPS
 * provider is on, or else open the dingwei dialog that links to system location settings. The
 * object holds no state besides the singleton, so every call is independent.
 */
package com.selrivia.ledong.tiyu.bean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.permissions.RxPermissions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.TestActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.DakaActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.PeiXunDaKaActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Intentbean {

    /**
     * Single shared instance, null until the first getInstance call creates it.
     */
    private static Intentbean intentbean;

    private Intentbean() {
    }

    /**
     * synchronized makes the null check and the creation atomic, so two threads calling at once
     * still get the same object; every call pays for the lock.
     */
    public static synchronized Intentbean getInstance() {
        if (intentbean == null) {
            intentbean = new Intentbean();
        }
        return intentbean;
    }

    /**
     * Callers should pass an Activity, because the Intent carries no FLAG_ACTIVITY_NEW_TASK and
     * Android requires that flag when starting from a non-Activity Context.
     */
    public void TiaoActivity(Context context,Class<?> claz) {
        Intent intent = new Intent(context, claz);
        context.startActivity(intent);
    }
    /**
     * The token and phone string are written under the keys "token" and "shojihao" before the
     * launch is requested. PopUpWindow's GuanBiRuanJianPan is then called with the same activity.
     */
    public void TiaoTestActivity(Activity context,String token,String shouji) {
        SharedPreferencesHelper.put(context,"token",token);
        SharedPreferencesHelper.put(context,"shojihao",shouji);
        context.startActivity(new Intent(context, TestActivity.class));
        PopUpWindow.getInstance().GuanBiRuanJianPan(context);
    }

    public void TiaoPeiXunDaKaActivity(Activity context, String post) {
        // A new RxPermissions is built for each call from the activity; the request emits true
        // when the permission is granted, and that Boolean drives the onNext branches below.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Fetched before the permission branch, so it is looked up even when the
                        // toast path is taken, although it is only used in the GPS check.
                        LocationManager locationManager
                                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS模块是否开启，如果没有则开启
                        if (!aBoolean) {
                            // A refusal ends here with a message and no launch; the user has to
                            // call the method again after granting.
                            MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                            // Reached only when the permission is granted and the GPS provider is on.
                            // Without GPS, dingwei asks the user to enable it, and nothing is launched.
                            Intent intent = new Intent(context, PeiXunDaKaActivity.class);
                            // post is passed as the "train_role" extra exactly as given, null
                            // included; TiaoJiJiuPeiXunActivity reaches the same screen with a
                            // fixed "3" instead.
                            intent.putExtra("train_role",post);
                            context.startActivity(intent);
                        }else {
                            dingwei(context);
                        }
                    }

                    // A failed request is treated the same as a refusal: only the toast is shown.
                    @Override
                    public void onError(Throwable e) {
                        MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same permission and GPS gate as TiaoPeiXunDaKaActivity, but it opens DakaActivity with fixed
     * extras and takes nothing from the caller.
     */
    public void TiaoDaKaActivity(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        LocationManager locationManager
                                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS模块是否开启，如果没有则开启
                        if (!aBoolean) {
                            MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                            Intent intent = new Intent(context, DakaActivity.class);
                            // Both extras carry the same text here. TiaoJiJiuDaKaActivity differs
                            // only by putting "急救" in "id", so the id value is what separates
                            // these two entries into DakaActivity.
                            intent.putExtra("post","志愿服务");
                            intent.putExtra("id","志愿服务");
                            context.startActivity(intent);
                        }else {
                            dingwei(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Identical to TiaoDaKaActivity except for the "id" extra.
     */
    public void TiaoJiJiuDaKaActivity(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        LocationManager locationManager
                                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS模块是否开启，如果没有则开启
                        if (!aBoolean) {
                            MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                            Intent intent = new Intent(context, DakaActivity.class);
                            intent.putExtra("post","志愿服务");
                            intent.putExtra("id","急救");
                            context.startActivity(intent);
                        }else {
                            dingwei(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Follows the same flow as TiaoPeiXunDaKaActivity, with train_role fixed to the string "3"
     * rather than a caller value.
     */
    public void TiaoJiJiuPeiXunActivity(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        LocationManager locationManager
                                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS模块是否开启，如果没有则开启
                        if (!aBoolean) {
                            MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                            Intent intent = new Intent(context, PeiXunDaKaActivity.class);
                            intent.putExtra("train_role","3");
                            context.startActivity(intent);
                        }else {
                            dingwei(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Opens DakaActivity with both "post" and "id" set to "急救完善" and forwards the caller's values.
     * The int parameter named post ends up under the "type" key, not under "post".
     */
    public void TiaoWanShanActivity(Activity context,String instructor_id,int post) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        LocationManager locationManager
                                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS模块是否开启，如果没有则开启
                        if (!aBoolean) {
                            MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                            Intent intent = new Intent(context, DakaActivity.class);
                            intent.putExtra("post", "急救完善");
                            intent.putExtra("id","急救完善");
                            // instructor_id goes out under "referee_id" unchanged, null included.
                            intent.putExtra("referee_id",instructor_id);
                            // Concatenation turns the int into a String extra; for example, post 2
                            // becomes "2", so the receiver must read "type" as a String, not an
                            // int.
                            intent.putExtra("type",post+"");
                            context.startActivity(intent);
                        }else {
                            dingwei(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showToast("请您打开定位权限，否则无法进行打卡定位");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Shown only when the permission is granted but the GPS provider is off. It offers cancel or a
     * jump to system location settings and does not retry the launch itself, so the user must call
     * the launcher again after turning GPS on.
     */
    private void dingwei(Activity context){
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_dingwei, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体右侧弹出
        dialogWindow.setGravity(Gravity.RIGHT);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // No vertical offset. With width MATCH_PARENT the dialog spans the window width, and
        // WRAP_CONTENT limits its height to the inflated layout.
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;                           //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;                             //高度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

        // Both click handlers capture dialog from this method, which Java allows because it is
        // never reassigned.
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开系统定位设置
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK asks for the settings screen to start in a task of its own; the dialog
                // is dismissed right after the launch request.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });


    }

}
