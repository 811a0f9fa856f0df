/*
 * Drives a home screen: initView inflates the layout, sends every tile's click to onClick, sets up
 * a fading header and a two-column recommendation grid, and fires four presenter requests whose
 * answers come back through onSuccess, keyed by request code. Tiles that need a prior check store
 * a choice in post and send request 14; onSuccess and NoShiMing then read post to decide which
 * screen to open, so post must be set before that request goes out. A successful answer to request
 * 83 opens an update dialog that chains a storage permission, an install permission, a download
 * and an install. The download callbacks live in the downloadCallBack field, which initCallBack
 * fills while the dialog is built and downloadApk reads later.
 */
package com.selrivia.ledong.tiyu.fragment.Sho;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.SimpleCaptureActivity;
import com.selrivia.ledong.tiyu.activity.appointment.CheActivity;
import com.selrivia.ledong.tiyu.activity.appointment.FangYiActivity;
import com.selrivia.ledong.tiyu.activity.appointment.RenActivity;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.FuWuShoYeActivity;
import com.selrivia.ledong.tiyu.activity.fuwu.XuanZeActivity;
import com.selrivia.ledong.tiyu.activity.gongzuorenyuan.GongZuoActivity;
import com.selrivia.ledong.tiyu.activity.jingqupiaowu.JinQuZhuYeActivity;
import com.selrivia.ledong.tiyu.activity.login.ShoJiHaoActivity;
import com.selrivia.ledong.tiyu.activity.movement.ZhuYeActivity;
import com.selrivia.ledong.tiyu.activity.saishi.CanSaiActivity;
import com.selrivia.ledong.tiyu.activity.tiyu.FuWuActivity;
import com.selrivia.ledong.tiyu.activity.zhuwan.YuDingActivity;
import com.selrivia.ledong.tiyu.adapter.TuiJieAdapter;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.AddHealthy;
import com.selrivia.ledong.tiyu.bean.AdvList;
import com.selrivia.ledong.tiyu.bean.BaseInfo;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.IsShowIcon;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.PackageView;
import com.selrivia.ledong.tiyu.bean.SharedPreferencesHelper;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WorkerWorkUsers;
import com.selrivia.ledong.tiyu.frame.BarPercentView;
import com.selrivia.ledong.tiyu.frame.BaseLazyLoadFragment;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.Config;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.gengxin.InstallUtils;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.selrivia.ledong.tiyu.model.blurkit.BlurLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every tile and as the view the presenter reports to, so both
 * user input and network answers arrive in this one object.
 */
public class ShoYeFragment extends BaseLazyLoadFragment implements View.OnClickListener, ICommonView {

    private View view;
    private String token;
    private CommonPresenter mPresenter;
    private RecyclerView recylerview;
    /**
     * Created once in initView and only ever appended to by the answers to request 84; each answer
     * whose first item is not of type "2" adds its items again, so duplicates are kept.
     */
    private List<AdvList.DataBean> dataBeanList;
    private TuiJieAdapter adapter;
    /**
     * Filled asynchronously with one bitmap height per image Glide finishes loading, in completion
     * order rather than list order.
     */
    private List<Integer> heightList;
    private BlurLayout blurLayout;
    private View mFLayout;
    private Banner banner;
    /**
     * Holds the tile choice, from 1 to 5, that waits on request 14. It stays 0 until a checked
     * tile is tapped and keeps its last value afterwards, so a later answer is routed by whichever
     * tile was tapped most recently.
     */
    private int post;
    private TextView tv_weitu3, tv_weitu4, tv_weitu6;
    private ImageView iv_weitu3, iv_weitu4, iv_weitu6,iv_guanggao;
    private LinearLayout ll_hei;
    private float movement = 150.0F;
    private String address = "";

    @Override
    public void onLazyLoad() {
        Log.e("111111111", "ShoYeFragment onLazyLoad");
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching to the container; the caller gets the root view back at the
        // end of this method.
        view = inflater.inflate(R.layout.fragment_sho_ye, container, false);
        // Several tiles come in pairs, such as ll_bangzhu and ll_bangzhu1, that share one case in
        // onClick, so both entries behave identically.
        view.findViewById(R.id.ll_renyuyue).setOnClickListener(this);
        view.findViewById(R.id.ll_cheyuyue).setOnClickListener(this);
        view.findViewById(R.id.ll_yundongchangguan).setOnClickListener(this);
        view.findViewById(R.id.ll_yundongchangguan1).setOnClickListener(this);
        view.findViewById(R.id.rl_remen).setOnClickListener(this);
        view.findViewById(R.id.ll_fangyi).setOnClickListener(this);
        view.findViewById(R.id.ll_zhuwan).setOnClickListener(this);
        view.findViewById(R.id.rl_xuanze).setOnClickListener(this);
        view.findViewById(R.id.ll_bangzhu).setOnClickListener(this);
        view.findViewById(R.id.ll_bangzhu1).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuorenyuan).setOnClickListener(this);
        view.findViewById(R.id.ll_jingqu).setOnClickListener(this);
        iv_guanggao = view.findViewById(R.id.iv_guanggao);
        // Loads a fixed banner image with corners rounded to 20 pixels; a tap on it is handled
        // together with the venue tiles in onClick.
        Glide.with(getContext()).load("https://cdn.example/adv/20220610191859.png").apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iv_guanggao);
        iv_guanggao.setOnClickListener(this);
        view.findViewById(R.id.ll_saishi).setOnClickListener(this);
        view.findViewById(R.id.ll_saishi1).setOnClickListener(this);
        view.findViewById(R.id.ll_zonghe).setOnClickListener(this);
        view.findViewById(R.id.ll_zonghe1).setOnClickListener(this);
        view.findViewById(R.id.iv_saoma).setOnClickListener(this);
        mFLayout = view.findViewById(R.id.fl_layout);
        AppBarLayout appBar = view.findViewById(R.id.appbar);
        // Fades the header in as the app bar collapses: the offset i is 0 when fully expanded and
        // grows negative while collapsing.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //计算透明度
                float alpha = Math.abs(i);
                float mTotalScrollRange = appBarLayout.getTotalScrollRange();
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                //滚动距离未超过可滚动范围时，按比例更改背景颜色的透明度
                int off = Math.abs(i);
                // Alpha is off divided by the scroll range, times 255. For a range of 300 and i of
                // -150, off is 150, giving 0.5 × 255 = 127.5, which truncates to 127. The float
                // cast keeps the division from rounding down to 0. When both values are 0, 0 / 0f
                // is NaN, which casts to an int of 0, so the header stays transparent.
                if (off <= totalScrollRange) {
                    mFLayout.setBackgroundColor(Color.argb((int) (off / (float)(totalScrollRange) * 255), 0x2b, 0x2a, 0x25));
                }
            }
        });

        // The banner is filled later, in onSuccess, when an answer to request 84 has a first item
        // of type "2".
        banner = (Banner) view.findViewById(R.id.br_lunbo);
        recylerview = view.findViewById(R.id.recylerview);
        recylerview.setHasFixedSize(true);
        recylerview.setNestedScrollingEnabled(false);
        dataBeanList = new ArrayList<>();
        heightList = new ArrayList<>();
        // Two vertical columns in a staggered grid, so items of different heights pack tightly
        // instead of lining up in rows.
        StaggeredGridLayoutManager g = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recylerview.setLayoutManager(g);
        // The adapter is handed the same list instance that onSuccess appends to before it calls
        // notifyDataSetChanged.
        recylerview.setAdapter(adapter = new TuiJieAdapter(getActivity(), dataBeanList));
        LinearLayout yin1 = view.findViewById(R.id.ll_yincang1);
        ImageView yin2 = view.findViewById(R.id.ll_yincang2);
        ImageView yin3 = view.findViewById(R.id.iv_shangtu);
        LinearLayout yin4 = view.findViewById(R.id.ll_yincang3);
        LinearLayout yin5 = view.findViewById(R.id.ll_yincang4);
        String shojihao = (String) SharedPreferencesHelper.get(getContext(), "shojihao", "");
        // Only the fourth block stays visible; the other three hidden sections are switched off
        // every time the view is built.
        yin1.setVisibility(View.GONE);
        yin3.setVisibility(View.GONE);
        yin4.setVisibility(View.GONE);
        yin5.setVisibility(View.VISIBLE);

        Log.e("====token=====", "   222222");
        // Read once per view creation and reused by every later request from this fragment,
        // including the ones sent from clicks.
        token = Tools.getInstance().getToken(getContext());
        mPresenter = new CommonPresenter();
        // Each request is preceded by binding a fresh TestModel, the pattern used for every
        // getData call in this class.
        mPresenter.bind(this, new TestModel());
        // Four requests leave at once, and their answers return in any order. Both request-84
        // calls land in the same case of onSuccess, which tells them apart by the type of the
        // first item returned rather than by the "2" or "3" argument sent.
        mPresenter.getData(83, token, Config.banben);
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(84, "2");
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(84, "3");
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(57, token);
        ActivityManager.finishAll();
        ImmersionBar.with(this).init();
        return view;
    }

    @Override
    public void initEvent() {
        Log.e("111111111", "ShoYeFragment initEvent");
    }

    @Override
    public void onClick(View v) {
        // Tiles either open a screen at once or set post and send request 14, in which case the
        // screen opens only after onSuccess handles the answer.
        switch (v.getId()) {

            case R.id.ll_renyuyue:
                post = 1;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;

            case R.id.ll_cheyuyue:
                post = 2;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;

            case R.id.ll_fangyi:
                post = 4;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;

            case R.id.ll_yundongchangguan:
            case R.id.ll_yundongchangguan1:
            case R.id.iv_guanggao:
            case R.id.rl_remen:
                // When Config.xiangmu is 1, these four targets do nothing on tap.
                if (Config.xiangmu != 1) {
                    Intent intent2 = new Intent(getContext(), ZhuYeActivity.class);
                    startActivity(intent2);
                }
                break;

            case R.id.ll_zhuwan:
                Intent intent = new Intent(getContext(), YuDingActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_xuanze:
                Intent intent1 = new Intent(getContext(), XuanZeActivity.class);
                startActivity(intent1);
                break;

            case R.id.ll_bangzhu:
            case R.id.ll_bangzhu1:
                startActivity(new Intent(getContext(), FuWuActivity.class));
                break;

            case R.id.ll_gongzuorenyuan:
                post = 3;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;

            case R.id.ll_jingqu:
                startActivity(new Intent(getContext(), JinQuZhuYeActivity.class));
                break;

            case R.id.ll_saishi:
            case R.id.ll_saishi1:
                Intentbean.getInstance().TiaoActivity(getActivity(), CanSaiActivity.class);
                break;
            case R.id.ll_zonghe:
            case R.id.ll_zonghe1:
                post = 5;
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(14, token);
                break;
            case R.id.iv_saoma:
                // Starts the scanner with request code 1.
                startActivityForResult(new Intent(getActivity(), SimpleCaptureActivity.class), 1);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object modle) {
        // Each case casts the model to the type that request returns; a model of any other type
        // would throw ClassCastException.
        switch (requestCode) {
            case 14:
                Info info = (Info) modle;
                // Null data sends the user to ShiMingActivity whatever tile was tapped. Otherwise,
                // tile 5 needs one more request, 111, and every other tile goes straight to
                // NoShiMing. For example, tapping ll_zonghe sets post to 5, request 14 returns
                // data, request 111 returns true, and NoShiMing opens FuWuShoYeActivity.
                if (info.getData() == null) {
                    startActivity(new Intent(getContext(), ShiMingActivity.class));
                } else {

                    if (post == 5) {
                        mPresenter.bind(this, new TestModel());
                        mPresenter.getData(111, token);
                    } else {
                        NoShiMing();
                    }
                }
                break;

            case 22:
                WorkerWorkUsers workerWorkUsers = (WorkerWorkUsers) modle;
                // Reached only through NoShiMing when post is 3; a false result shows the server's
                // message instead of opening the screen.
                if (workerWorkUsers.isResult()) {
                    Intent intent = new Intent(getContext(), GongZuoActivity.class);
                    startActivity(intent);
                } else {
                    MyToast.showToast(workerWorkUsers.getMessage());
                }
                break;

            case 57:
                BaseInfo baseInfo = (BaseInfo) modle;
                // Only error code 401 is acted on: it opens the login screen and finishes the
                // hosting activity; every other code is ignored.
                if (baseInfo.getError_code() == 401) {
                    MyToast.showToast("登录已过时，请重新登录");
                    Intentbean.getInstance().TiaoActivity(getActivity(), ShoJiHaoActivity.class);
                    getActivity().finish();
                }
                break;

            case 83:
                PackageView packageView = (PackageView) modle;
                // The update dialog appears only when the result is true and Config.xiangmu is not
                // 1.
                if (packageView.isResult()) {
                    PackageView.PackageFirstBean packageFirst = packageView.getPackageFirst();

                    if (Config.xiangmu != 1) {
                        GengXin(packageFirst);
                    }
                }
                break;

            case 84:
                AdvList advList = (AdvList) modle;
                // The size check keeps the get(0) that follows from throwing on an empty list.
                if (advList.isResult() && advList.getData().size() > 0) {
                    if (advList.getData().get(0).getType().equals("2")) {

                        ShowBanner.getInstance().ShowGuangGaoWei(banner, advList.getData(), getContext());
                    } else {
                        List<AdvList.DataBean> data = advList.getData();

                        // Items are appended before their heights are known; the Glide callbacks
                        // run after this method returns, so the log line below usually shows fewer
                        // heights than items.
                        dataBeanList.addAll(data);
                        for (int i = 0; i < data.size(); i++) {
                            // When the fragment is detached, getContext returns null and the image
                            // loads are skipped, but the items have already been added.
                            if (getContext() != null)
                                Glide.with(getContext())
                                        .asBitmap()
                                        .load(data.get(i).getUrl())
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                                int height = resource.getHeight();
                                                heightList.add(height);
                                            }
                                        });
                        }
                        Log.e("ooooooooo", dataBeanList.size() + "｜" + heightList.size());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 111:
                IsShowIcon isShowIcon = (IsShowIcon) modle;
                // Here post is still 5 from the tap, so a true result makes NoShiMing open
                // FuWuShoYeActivity.
                if (isShowIcon.isResult()) {
                    NoShiMing();
                } else {
                    MyToast.showToast(isShowIcon.getMessage());
                }
                break;
            case 135:
                AddHealthy addHealthy = (AddHealthy) modle;
                // A true result shows the TiShi dialog over the current activity; a false result
                // is silent.
                if (addHealthy.isResult()) TiShi(getActivity());
                break;
        }
    }

    private void NoShiMing() {
        // Maps post to its destination: 1, 2 and 4 open a screen directly, 5 opens
        // FuWuShoYeActivity, and 3 sends request 22 so that case 22 decides. Any other value,
        // including the initial 0, does nothing.
        switch (post) {
            case 1:
                Intent intent1 = new Intent(getContext(), RenActivity.class);
                startActivity(intent1);
                break;

            case 2:
                Intent intent2 = new Intent(getContext(), CheActivity.class);
                startActivity(intent2);
                break;

            case 3:
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(22, token);
                break;

            case 4:
                startActivity(new Intent(getContext(), FangYiActivity.class));
                break;

            case 5:
                Intentbean.getInstance().TiaoActivity(getActivity(), FuWuShoYeActivity.class);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable ex) {
        // Every failed request, whatever its code, ends in the same log line and generic error
        // toast; nothing is retried and post is left as it was.
        Log.e("============", requestCode + "");
        MyToast.shoCuoWuToast();
    }

    /**
     * 显示版本更新对话框
     *
     * @param packageFirstBean
     */
    private void GengXin(PackageView.PackageFirstBean packageFirstBean) {

        // Builds the dialog from its inflated view so the listeners below can reach its child
        // views directly.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Translucent_NoTitle);
        builder.setView(inflate);
        builder.setInverseBackgroundForced(true);
        AlertDialog dialog = builder.create();
        // With cancelable false, neither the back key nor an outside touch closes the dialog; only
        // the close icon does.
        dialog.setCancelable(false);
        dialog.show();


        RelativeLayout relativeLayout = inflate.findViewById(R.id.fragment_update_progressRl);
        Button button = inflate.findViewById(R.id.fragment_update_confirmBtn);
        TextView version = inflate.findViewById(R.id.fragment_update_versionTv);
        TextView content = inflate.findViewById(R.id.fragment_update_contentTv);
        TextView dax = inflate.findViewById(R.id.tv_daxiao);
        //版本号
        version.setText("v" + packageFirstBean.getVersion_name());
        //APK文件大小
        dax.setText("大小：" + packageFirstBean.getApk_size() + "M");
        //升级说明
        content.setText(packageFirstBean.getModify_content());
        //滚动
        content.setMovementMethod(ScrollingMovementMethod.getInstance());


        // When Config.type is 1, the close icon is hidden and the dialog can only be left through
        // the update button.
        ImageView imageView = inflate.findViewById(R.id.fragment_update_closeIv);
        if (Config.type == 1) {
            imageView.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //更新
        inflate.findViewById(R.id.fragment_update_confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the close icon keeps the dialog open while permissions and the
                // download run; onDenied and the download's onFail turn it back on.
                imageView.setEnabled(false);
                //android 11 存储权限
                XXPermissions.with(getActivity())
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only when every requested permission is granted does the button
                                // give way to the progress area and the install-permission check
                                // begin.
                                if (all) {
                                    relativeLayout.setVisibility(View.VISIBLE);
                                    button.setVisibility(View.GONE);
                                    checkInstallPermission(getActivity(), packageFirstBean.getDownload_url());
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Without storage nothing downloads, so the dialog can be closed again.
                                imageView.setEnabled(true);
                            }
                        });
            }
        });

        //回调
        initCallBack((BarPercentView) inflate.findViewById(R.id.fragment_update_barPercentView), (TextView) inflate.findViewById(R.id.fragment_update_progressTv), dialog);
    }

    //检查安装权限
    private void checkInstallPermission(Activity context, String downloadApk) {
        // Both the immediate grant and a grant made later in the settings screen lead to
        // downloadApk with the same URL. Declining in settings shows only a toast, and the "取消"
        // button just closes the prompt.
        InstallUtils.checkInstallPermission(context, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                downloadApk(downloadApk);
            }

            @Override
            public void onDenied() {
                new AlertDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InstallUtils.openInstallPermissionSetting(context, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        downloadApk(downloadApk);
                                    }

                                    @Override
                                    public void onDenied() {
                                        Toast.makeText(context, "未授权将无法正常更新", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }).create().show();

            }
        });
    }

    private void downloadApk(String downloadApk) {
        // Uses whatever downloadCallBack holds at that moment; GengXin sets it through
        // initCallBack before any button can be pressed.
        InstallUtils.with(getActivity())
                //必须-下载地址
                .setApkUrl(downloadApk)
                //非必须-下载回调
                .setCallBack(downloadCallBack)
                //开始下载
                .startDownload();
    }

    /**
     * Replaced on every initCallBack call, so only the most recently built dialog receives
     * download progress.
     */
    private InstallUtils.DownloadCallBack downloadCallBack;

    public void initCallBack(BarPercentView barPercentView, TextView tv_progress, AlertDialog dialog) {
        // The callbacks close over the bar, the progress text and the dialog passed in, and update
        // them from the library's events.
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                tv_progress.setText("0%");
                barPercentView.setPercentage(0);
            }

            @Override
            public void onComplete(String path) {

                Log.i("下载", "InstallUtils---onComplete:" + path);
                File apkFile = new File(path);
                long fileSize = getFileSizes(apkFile);
                // The threshold is 1024 × 1024 = 1,048,576 bytes. A smaller file only produces a
                // log line, and the install goes ahead either way.
                if (fileSize <= 1024 * 1024) {
                    Log.e("下载", "文件异常，请稍后重试:" + fileSize);
                }
                tv_progress.setText("100%");
                barPercentView.setPercentage(100);
                //下载完成，安装
                installApk(path);
                // The hosting activity is finished right after the install is started.
                getActivity().finish();
            }

            @Override
            public void onLoading(long total, long current) {
                Log.i("下载", "InstallUtils----onLoading:-----total:" + total + ",current:" + current);
                // Multiplying before dividing keeps the integer precision: with a total of
                // 2,000,000 and a current of 500,000, the result is 50,000,000 / 2,000,000 = 25.
                int progress = (int) (current * 100 / total);
                //更新进度条
                barPercentView.setPercentage(progress);
                tv_progress.setText(progress + "%");
            }

            @Override
            public void onFail(Exception e) {
                Log.i("下载", "InstallUtils---onFail:" + e.getMessage());
                // Puts the dialog back in its first state, with the button shown, the progress
                // area hidden and the close icon enabled, so the user can retry or leave.
                dialog.findViewById(R.id.fragment_update_progressRl).setVisibility(View.GONE);
                dialog.findViewById(R.id.fragment_update_confirmBtn).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.fragment_update_closeIv).setEnabled(true);
                Toast.makeText(dialog.getContext(), "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void cancle() {
                //取消下载
                Log.i("下载", "InstallUtils---cancle");


            }
        };
    }

    private void installApk(String path) {
        // The activity is captured before the call so that the failure toast does not depend on
        // the fragment still being attached.
        Activity activity = getActivity();
        InstallUtils.installAPK(activity, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getContext(), "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(activity.getApplicationContext(), "安装失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取指定文件大小
     */
    public long getFileSizes(File f) {
        // Returns the count from available(), which is capped at Integer.MAX_VALUE. A missing
        // file, or any exception while opening or reading it, leaves the result at 0.
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                long available = fis.available();
                fis.close();
                size = available;
            }
        } catch (Exception e) {

        }
        return size;
    }

    private void dingwei(Activity context) {

        // A dialog pinned to the right edge, full width and as tall as its content, with a cancel
        // button and a button that opens the system location settings.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_dingwei, null);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        //取消
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //打开定位设置
        inflate.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK lets the settings screen start from whatever context was passed in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    private void TiShi(Activity context) {

        // Uses the same window setup as dingwei, but shows dialog_tishi, whose single button only
        // closes it.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tishi, null);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        //知道了
        inflate.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
