/*
 * Shared helper singleton for an Android sports app: it formats and compares dates, stores login
 * and guide flags in SharedPreferences through SharedPreferencesHelper, shows the user-agreement
 * dialog, opens the picture selector after a storage-permission check, and runs NewbieGuide
 * overlays. It also acts as the view for a CommonPresenter. HeXiao records the calling Activity
 * and a url, then requests tag 128, and onSuccess or onFailed uses and clears that Activity.
 * Because one instance is shared, the Activity, url, refresh listener, dialog and fuwu fields hold
 * one value each for the whole app, and the last writer wins. Guide methods mark themselves as
 * done with preference flags and call FunctionManager functions named "CheActivity" or
 * "RenActivity" as the guides open and close.
 */
package com.selrivia.ledong.tiyu.bean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.refresh.HeaderView;
import com.donkingliang.refresh.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.WebViewActivity;
import com.selrivia.ledong.tiyu.activity.appointment.HeXiaoActivity;
import com.selrivia.ledong.tiyu.activity.login.ShoJiHaoActivity;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.bean.struct.FunctionManager;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公共类
 */
public class Tools implements ICommonView {
    /**
     * Presenter used only by HeXiao, which binds this object as its view before each request so
     * that replies come back to onSuccess and onFailed.
     */
    public CommonPresenter mPresenter = new CommonPresenter();
    /**
     * Lazily created single instance, and the only one, since the constructor is private.
     */
    private static Tools tools;
    /**
     * Last dialog shown by ISToken; its click handlers dismiss through this field rather than
     * through a local variable.
     */
    private Dialog dialogtoken;

    private Tools() {
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances; every later call
     * returns the same object and its shared fields.
     */
    public synchronized static Tools getInstance() {
        if (tools == null) {
            tools = new Tools();
        }
        return tools;
    }

    //比较两个日期相差多少天
    public int betweenDays(Date smdate, Date bdate) {
        // Both dates are moved to local midnight before subtracting, so only calendar days count.
        // For example, 10 Mar 23:59 to 11 Mar 00:01 gives 1, not 0. The result is negative when
        // bdate falls before smdate.
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(bdate);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        // 1000 * 3600 * 24 = 86,400,000 ms per day still fits in an int, and the long difference
        // is divided by it, so three whole days (259,200,000 ms) give 3.
        long between_days = (cal1.getTime().getTime() - cal.getTime().getTime()) / (1000 * 3600 * 24);

        return (int) between_days;

    }

    //将字符串转换为日期
    public static Date ConverToDate(String strDate) {
        // The "MM-dd" pattern has no year, so SimpleDateFormat fills in 1970 and midnight. "03-05"
        // becomes 5 March 1970, which is the same base that getTodayDate produces, so the two can
        // be passed to betweenDays. Text that cannot be parsed returns null, so callers must check
        // for it.
        DateFormat df = new SimpleDateFormat("MM-dd");
        try {
            return df.parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    //将日期转换为字符串
    public String getTimeZhong(Date strDate) {
        // Month and day with Chinese unit characters, for example "03月05日"; the year and the time
        // are dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(strDate);
    }

    //将日期转换为字符串
    public String getTime(Date strDate) {
        // Inverse of ConverToDate: a Date becomes "MM-dd" text with zero-padded month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(strDate);
    }

    //获取当前日期
    public String getDayTime() {
        // Today as "MM-dd" in the device's default time zone; getDayRiQi gives the same day with
        // the year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date((System.currentTimeMillis())));
    }

    //获取当前时间
    public String getDaySFMTime() {
        // Full local timestamp with seconds, using 24-hour HH, for example "2024-03-05 14:07:09"
        // in shape.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date((System.currentTimeMillis())));
    }

    public String beforeAfterDate(int days) {
        // The offset is built from long literals so that large day counts do not overflow int:
        // days=1 adds 86,400,000 ms and days=-2 goes back two days. The sum is turned into a
        // string and then parsed again by getStrTime.
        return getStrTime(String.valueOf(System.currentTimeMillis() + days * 24L * 60L * 60L * 1000L), "MM-dd");
    }

    //获取当前日期
    public String getDayRiQi() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date((System.currentTimeMillis())));
    }

    //获取当前时间
    public String getDayShiJian() {
        // Same as getDaySFMTime without the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date((System.currentTimeMillis())));
    }

    public static String getStrTime(String cc_time, String format) {
        // cc_time must be a decimal millisecond epoch value, because Long.valueOf throws
        // NumberFormatException for other text and that exception is not caught here. The pattern
        // is supplied by the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // cc_time 为毫秒时间戳
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time));
    }

    //核销
    private String resultUrl;
    /**
     * Activity saved by HeXiao (and also by the agree click in ISToken) for onSuccess to launch
     * the next screen from and to finish. It is set back to null after a tag-128 reply or failure,
     * so the singleton does not keep the Activity after that.
     */
    private Activity context;

    @Override
    public void onSuccess(int type, Object bean) {
        // This only handles replies tagged 128, the tag that HeXiao sends. If the result is true
        // and the order type is 3 or 4, the stored url opens in HeXiaoActivity; any other type
        // opens it in WebViewActivity. If the result is false, the server message is passed as
        // "post" instead. Every path finishes the calling activity, and only the first reply is
        // handled.
        if (type == 128 && context != null) {
            // The presenter delivers an OrderType for tag 128; any other bean type here would
            // throw ClassCastException.
            OrderType orderType = ((OrderType) bean);
            if (orderType.isResult()) {
                if (orderType.getOrder().getType() == 3 || orderType.getOrder().getType() == 4) {
                    Intent intent1 = new Intent(context, HeXiaoActivity.class);
                    intent1.putExtra("url", resultUrl);
                    context.startActivity(intent1);
                    context.finish();
                } else {
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    intent2.putExtra("url", resultUrl);
                    context.startActivity(intent2);
                    context.finish();
                }
            } else {
                Intent intent3 = new Intent(context, WebViewActivity.class);
                intent3.putExtra("post", orderType.getMessage());
                context.startActivity(intent3);
                context.finish();
            }
            // Clearing the Activity makes a later tag-128 reply with no new HeXiao call pass the
            // context check and do nothing.
            context = null;
        }
    }

    @Override
    public void onFailed(int type, Throwable errorMsg) {
        // On failure no screen is opened; the stored Activity is only dropped, so the caller stays
        // on its current page.
        if (type == 128) {
            context = null;
        }
    }

    /**
     * One listener for the whole app, shared by every RefreshLayout set up through
     * setRefreshLayout.
     */
    private OnRefreshListener onRefreshListener;

    /**
     * Must be called before a pull-to-refresh finishes, because the delayed runnable calls this
     * listener without a null check.
     */
    public void setOnRefreshListener1(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Callback that a screen provides to reload its data after the refresh delay.
     */
    public interface OnRefreshListener {
        void setOnRefreshListener();
    }

    /**
     * 把秒转化为自己想要的时间
     *
     * @param second
     * @return
     */
    public String change(int second) {
        // Turns a second count into "剩余M分钟S秒自动关闭". Minutes and seconds come from the remainder
        // after whole hours when the input is above 3600, and from the whole value otherwise. For
        // example, 125 gives d=2 and s=5, and 3600 itself takes the else branch and gives d=60,
        // s=0.
        int h = 0;
        int d = 0;
        int s = 0;
        // Remainder after whole hours, used only when second > 3600; for 3725 it is 125, which
        // then splits into 2 minutes and 5 seconds.
        int temp = second % 3600;
        if (second > 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        // Only minutes and seconds go into the text, and zero values still print as "0".
        return "剩余" + d + "分钟" + s + "秒自动关闭";
    }

    /**
     * 下拉刷新
     *
     * @param mRefreshLayout
     */
    public void setRefreshLayout(final RefreshLayout mRefreshLayout, final Context context, final String key) {
        // A new HeaderView is created each time, and it shows the last successful refresh time
        // saved under key.
        HeaderView headerView = new HeaderView(context);

        // The stored value is a Long in milliseconds, and 0L is the default when the key was never
        // written, so a header that has never refreshed shows no time.
        Long time = (Long) SharedPreferencesHelper.get(context, key, 0l);
        if (time > 0) {
            headerView.setRefreshTime(new Date(time));
        }
        // Saved preference data moves in one direction: on each refresh, after a 1000 ms delay on
        // the layout's handler, the current time is written under the same key and then the shared
        // onRefreshListener is called. The next setRefreshLayout call for this key therefore shows
        // that time.
        mRefreshLayout.setHeaderView(headerView);

        // 设置监听器
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            // The pull gesture only starts the delay; closing the refresh header is left to the
            // callback's own code.
            @Override
            public void onRefresh() {
                // 执行刷新逻辑
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 保存刷新成功的时间戳
                        SharedPreferencesHelper.put(context, key, new Date().getTime());
                        // 通知刷新回调
                        onRefreshListener.setOnRefreshListener();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 我的订单核销
     *
     * @param jsonData
     */
    public void HeXiao(String jsonData, String url, Activity context) {
        // Saves the Activity and url before the request starts, because onSuccess reads both
        // fields when the tag-128 reply arrives.
        this.context = context;
        this.resultUrl = url;
        // The presenter is bound again on each call with a new TestModel, and then asked for data
        // under tag 128, with jsonData and url as the request arguments.
        mPresenter.bind(Tools.this, new TestModel());
        mPresenter.getData(128, jsonData, url);
    }

    //用户协议
    public void ISToken(final Activity context) {
        // Shows the agreement dialog in the ActionSheetDialogStyleTop1 style, centred vertically
        // and as wide as the screen. The user can only leave it through the agree or decline
        // controls, because it cannot be cancelled.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyleTop1);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_test, null);
        dialog.setContentView(view);
        // 设置点击外部不可取消dialog
        dialog.setCancelable(false);
        // Window attributes are changed after setContentView; width MATCH_PARENT and y=0 override
        // the style's size and offset.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // lp.y表示相对于原始位置的偏移.
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
        // Stored so that the anonymous click handlers can dismiss it later.
        dialogtoken = dialog;

        View tongyi = view.findViewById(R.id.iv_tongyi);
        tongyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Whether a "token" preference exists decides where the app goes next; the
                // agreement flag "xieyi" is written before that, in both cases.
                boolean token = SharedPreferencesHelper.contains(context, "token");
                SharedPreferencesHelper.put(context, "xieyi", "同意");
                // No saved token: the user is sent to ShoJiHaoActivity and the current Activity is
                // finished.
                if (!token) {
                    Intentbean.getInstance().TiaoActivity(context, ShoJiHaoActivity.class);
                    context.finish();
                } else {
                    // With a token, the token is read and this Activity is stored in the shared
                    // context field, and the user stays on the current screen.
                    getToken(context);
                    Tools.this.context = context;
                }
                dialogtoken.dismiss();
            }
        });
        View tongyi1 = view.findViewById(R.id.tv_tongyi1);
        tongyi1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Declining closes the dialog and finishes the Activity, and "xieyi" is not
                // written, so the agreement was never recorded.
                dialogtoken.dismiss();
                context.finish();
            }
        });


        // Tapping the first bracketed title opens YongHuXIeYiActivity with leixing "用户协议".
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "用户协议");
                context.startActivity(intent);
            }
        };


        // Tapping the second title opens the same screen with leixing "隐私协议".
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "隐私协议");
                context.startActivity(intent);
            }
        };


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("在您使用乐动全体育前，请您认真阅读并了解《乐动全体育用户服务协议》和《乐动全体育隐私政策》，点击同意即表示您已阅读并同意全部条款。");
        // The offsets are character indexes into the sentence above: 20 to 33 covers the first 《…》
        // title (indexes 20 to 32) and 34 to 45 covers the second (34 to 44). Any change to the
        // wording needs these four numbers recounted.
        spannableStringBuilder.setSpan(clickableSpan, 20, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan1, 34, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both titles get the same dark grey colour over the same ranges as their click spans.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff434444")), 20,
                33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff434444")), 34,
                45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView xieyi = view.findViewById(R.id.tv_title);
        // LinkMovementMethod is needed for the TextView to send touches to the ClickableSpans;
        // without it the titles would show but not respond to taps.
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        xieyi.setText(spannableStringBuilder);

    }

    //圆形头像
    public void YuanTu(Context context, ImageView imageView, String url) {
        // Glide loads the url into imageView with a CircleCrop transform, so avatars are shown cut
        // to a circle.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 获取今年
     *
     * @return
     */
    public static String getTodayDatedate() {
        SimpleDateFormat simple;
        Date date;
        // The pattern keeps only the year and a trailing hyphen.
        simple = new SimpleDateFormat("yyyy-");
        date = new Date(System.currentTimeMillis());
        try {
            // Format-then-parse cuts the date down to 1 January of this year; the final format
            // then returns only the year followed by "-".
            date = simple.parse(simple.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simple.format(date);
    }

    /**
     * 获取今天的日期
     *
     * @return
     */
    public static Date getTodayDate() {
        // The "MM-dd" round trip gives today's month and day in 1970 at midnight, the same base as
        // ConverToDate, so betweenDays can compare the two.
        SimpleDateFormat simple;
        Date date;
        simple = new SimpleDateFormat("MM-dd");
        date = new Date(System.currentTimeMillis());
        try {
            // If parsing fails, the stack trace is printed and the original timestamp with its
            // real year is returned.
            date = simple.parse(simple.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取token
     *
     * @param context
     * @return
     */
    public String getToken(Context context) {
        // Returns the stored login token, or "" when none is saved; ISToken checks that the key
        // exists rather than checking the value.
        String token = (String) SharedPreferencesHelper.get(context, "token", "");
        return token;
    }

    /**
     * 获取fuwu
     */
    private String fuwu;

    /**
     * fuwu is kept only in memory on the singleton, not in preferences, so any screen can read
     * what another set during the same process.
     */
    public String getFuWu() {
        return fuwu;
    }

    public void setFuWu(String fuwu) {
        this.fuwu = fuwu;
    }

    /**
     * 读取和保存degree
     */
    public String getDegree(Context context) {
        // degree is saved in preferences under "degree" by putDegree, and "" is returned when it
        // was never stored.
        String degree = (String) SharedPreferencesHelper.get(context, "degree", "");
        return degree;

    }

    public void putDegree(Context context, String degree) {
        SharedPreferencesHelper.put(context, "degree", degree);
    }

    /**
     * 删除token
     *
     * @param context
     */
    public void removeToken(Context context) {
        // Removes the "token" key altogether, so the next ISToken agree click takes the no-token
        // branch to ShoJiHaoActivity.
        SharedPreferencesHelper.remove(context, "token");
    }

    /**
     * 获取订单ID
     *
     * @param context
     * @return
     */
    public String getorderId(Context context) {
        // Reads the "order_id" preference, with "" when it is absent.
        String order_id = (String) SharedPreferencesHelper.get(context, "order_id", "");
        return order_id;
    }

    /**
     * 获取场次
     *
     * @param context
     * @return
     */
    public String getchang(Context context) {
        // Reads the "chang" preference, with "" when it is absent.
        String chang = (String) SharedPreferencesHelper.get(context, "chang", "");
        return chang;
    }

    /**
     * 照相页面
     */
    public void PaiZhaoFragment(final Fragment fragment, final List<LocalMedia> selectList, final Activity activity) {
        // Storage permission is requested through RxPermissions first; the selector opens only
        // when the user grants it, and a toast is shown otherwise.
        RxPermissions rxPermissions = new RxPermissions(activity); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Started from the Fragment, so the result with request code 188
                            // arrives in that Fragment's onActivityResult. All media types are
                            // allowed, one item only, with compression and no cropping.
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .theme(R.style.picture_default_style)//主题样式设置 R.style.picture.white.style
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .previewVideo(true)// 是否可预览视频 true or false
                                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义   int
                                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到下一张)true or false
                                    .minimumCompressSize(500)// 小于多少kb的图片不压缩
                                    .videoMaxSecond(1)// 显示多少秒以内的视频or音频也可适用 int
                                    .recordVideoSecond(0)// 录制视频秒数 int
                                    .forResult(188);
                        } else {
                            MyToast.showToast("需要打开相应权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 照相页面头像
     */
    public void PaiZhaoActivityTouXiang(final Activity activity, final List<LocalMedia> selectList) {
        // Avatar picker: the same permission gate as the other picker methods, but images only and
        // cropped.
        RxPermissions rxPermissions = new RxPermissions(activity); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Crop is enabled with a circular dimmed layer and no frame or grid,
                            // and rotating and scaling are allowed; the result comes back to the
                            // Activity under request code 188.
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .theme(R.style.picture_default_style)//主题样式设置 R.style.picture.white.style
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .previewVideo(true)// 是否可预览视频 true or false
                                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                    .enableCrop(true)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                    .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到下一张)true or false
                                    .minimumCompressSize(500)// 小于多少kb的图片不压缩
                                    .rotateEnabled(true) // 裁剪是否可旋转图片
                                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                    .videoMaxSecond(1)// 显示多少秒以内的视频or音频也可适用 int
                                    .recordVideoSecond(0)// 录制视频秒数 int
                                    .forResult(188);
                        } else {
                            MyToast.showToast("需要打开相应权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Animation showAnimation() {
        // Fade-in from fully transparent to opaque over 600 ms; fillAfter keeps the end alpha once
        // it finishes. A new object is returned on each call.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    public Animation deleteAnimation() {
        // Opposite fade, from opaque to transparent over 600 ms, used as the guides' exit
        // animation.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    private HighlightOptions getHighlightOptions(int layout, int tvDirection, int tvDirection1) {
        // Builds the highlight options for one guide target: the layout and the two ints are
        // passed on to RelativeGuide, and every caller in this class passes Gravity.BOTTOM and 0.
        // The click listener does nothing, so tapping the highlight has no effect.
        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(layout, tvDirection, tvDirection1) {
                    @Override
                    protected void onLayoutInflated(View view) {
                        super.onLayoutInflated(view);
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build();
        return highlightOptions;
    }

    //驾驶页面
    public void YinDaoJIaShi(final Activity context, View view) {
        // The "YinDaoJIaShi" flag is written before the guide is shown and without any check, so
        // this guide appears on every call. The flag exists to stop YinDaoXinXi and
        // YinDaoXinXiXingShi from calling "CheActivity" with 1.
        SharedPreferencesHelper.put(context, "YinDaoJIaShi", "11");
        HighlightOptions highlightOptions = getHighlightOptions(R.layout.view_yindao_jiashi, Gravity.BOTTOM, 0);
        GuidePage guidePage1 = GuidePage.newInstance()//创建一个实例
                .addHighLightWithOptions(view, highlightOptions)
                .setLayoutRes(R.layout.view_yindao_wozhidao, R.id.iv_zhidao)//设置自定义的提示layout
                .setEverywhereCancelable(false)
                .setEnterAnimation(getInstance().showAnimation())//进入动画
                .setExitAnimation(getInstance().deleteAnimation());//退出动画
        // alwaysShow(true) makes NewbieGuide ignore its own once-only record for the shared label
        // "guide1", so whether a guide repeats depends only on the preference flags in this class.
        NewbieGuide.with(context)//传入activity
                .setLabel("guide1")
                .addGuidePage(guidePage1)//添加页面，可以添加多个
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // When the overlay closes, the function registered as "CheActivity"
                        // receives -1.
                        FunctionManager.getInstance().invokeFunction("CheActivity", -1);
                    }
                })
                .show();
    }

    //车牌号机车型
    public void YinDaoXinXi(final Activity context, View view, View view1, View view2) {
        // Runs once per install: the "YinDaoXinXi" flag is written as soon as the guide starts, so
        // later calls do nothing even if the guide was not finished.
        if (!SharedPreferencesHelper.contains(context, "YinDaoXinXi")) {
            // "CheActivity" gets 0 before the overlay is shown.
            FunctionManager.getInstance().invokeFunction("CheActivity", 0);
            SharedPreferencesHelper.put(context, "YinDaoXinXi", "11");
            HighlightOptions highlightOptions = getHighlightOptions(R.layout.view_yindao_xinxi1, Gravity.BOTTOM, 0);
            HighlightOptions highlightOptions1 = getHighlightOptions(R.layout.view_yindao_xinxi2, Gravity.BOTTOM, 0);
            // The overlay covers view with the first tip layout and both view1 and view2 with the
            // second tip, and it closes only through R.id.iv_zhidao in the shared "wozhidao"
            // layout, since tapping elsewhere is turned off.
            GuidePage guidePage1 = GuidePage.newInstance()//创建一个实例
                    .addHighLightWithOptions(view, highlightOptions)
                    .addHighLightWithOptions(view1, highlightOptions1)
                    .addHighLightWithOptions(view2, highlightOptions1)
                    .setLayoutRes(R.layout.view_yindao_wozhidao, R.id.iv_zhidao)//设置自定义的提示layout
                    .setEverywhereCancelable(false)
                    .setEnterAnimation(getInstance().showAnimation())//进入动画
                    .setExitAnimation(getInstance().deleteAnimation());//退出动画
            NewbieGuide.with(context)//传入activity
                    .setLabel("guide1")
                    .addGuidePage(guidePage1)//添加页面，可以添加多个
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            // 1 goes to "CheActivity" only while YinDaoJIaShi has never run; once
                            // that guide has written its flag, closing this one sends nothing.
                            if (!SharedPreferencesHelper.contains(context, "YinDaoJIaShi")) {
                                FunctionManager.getInstance().invokeFunction("CheActivity", 1);
                            }
                        }
                    })
                    .show();
        }
    }

    //车型
    public void YinDaoXinXiXingShi(final Activity context, View view) {
        // Same once-only pattern as YinDaoXinXi, with its own "YinDaoXinXiXingShi" flag and one
        // highlighted view.
        if (!SharedPreferencesHelper.contains(context, "YinDaoXinXiXingShi")) {
            SharedPreferencesHelper.put(context, "YinDaoXinXiXingShi", "11");
            // Here the flag is written before the 0 call, the reverse of YinDaoXinXi; nothing in
            // this method depends on that order.
            FunctionManager.getInstance().invokeFunction("CheActivity", 0);
            HighlightOptions highlightOptions = getHighlightOptions(R.layout.view_yindao_xinxijiashi, Gravity.BOTTOM, 0);
            GuidePage guidePage1 = GuidePage.newInstance()//创建一个实例
                    .addHighLightWithOptions(view, highlightOptions)
                    .setLayoutRes(R.layout.view_yindao_wozhidao, R.id.iv_zhidao)//设置自定义的提示layout
                    .setEverywhereCancelable(false)
                    .setEnterAnimation(getInstance().showAnimation())//进入动画
                    .setExitAnimation(getInstance().deleteAnimation());//退出动画
            NewbieGuide.with(context)//传入activity
                    .setLabel("guide1")
                    .addGuidePage(guidePage1)//添加页面，可以添加多个
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            if (!SharedPreferencesHelper.contains(context, "YinDaoJIaShi")) {
                                FunctionManager.getInstance().invokeFunction("CheActivity", 1);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 照相页面
     */
    public void PaiZhaoActivity(final Activity activity, final List<LocalMedia> selectList) {
        // Same flow as PaiZhaoFragment, but started from the Activity and limited to images, with
        // no crop; the result returns to the Activity under request code 188.
        RxPermissions rxPermissions = new RxPermissions(activity); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .theme(R.style.picture_default_style)//主题样式设置 R.style.picture.white.style
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .previewVideo(true)// 是否可预览视频 true or false
                                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义   int
                                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到下一张)true or false
                                    .minimumCompressSize(500)// 小于多少kb的图片不压缩
                                    .videoMaxSecond(1)// 显示多少秒以内的视频or音频也可适用 int
                                    .recordVideoSecond(0)// 录制视频秒数 int
                                    .forResult(188);
                        } else {
                            MyToast.showToast("需要打开相应权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //人
    public void YinDaoRen(final Activity context, View view, String key) {
        // Shown once, controlled by the "YinDaoRen" flag; when closed it sends 0 to the function
        // registered as "RenActivity".
        if (!SharedPreferencesHelper.contains(context, "YinDaoRen")) {
            SharedPreferencesHelper.put(context, "YinDaoRen", "11");
            HighlightOptions highlightOptions = getHighlightOptions(R.layout.view_yindao_renerweima, Gravity.BOTTOM, 0);
            GuidePage guidePage1 = GuidePage.newInstance()//创建一个实例
                    .addHighLightWithOptions(view, highlightOptions)
                    .setLayoutRes(R.layout.view_yindao_wozhidao, R.id.iv_zhidao)//设置自定义的提示layout
                    .setEverywhereCancelable(false)
                    .setEnterAnimation(getInstance().showAnimation())//进入动画
                    .setExitAnimation(getInstance().deleteAnimation());//退出动画
            NewbieGuide.with(context)//传入activity
                    .setLabel("guide1")
                    .addGuidePage(guidePage1)//添加页面，可以添加多个
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            // Runs only after the user taps the dismiss view, because tapping
                            // elsewhere is disabled for this page.
                            FunctionManager.getInstance().invokeFunction("RenActivity", 0);
                        }
                    })
                    .show();
        }
    }

    //人会员
    public void YinDaoRenHuiYuan(final Activity context, View view, View view1, View view2) {
        // No preference flag here, so every call shows the guide, and each call first sends 0 to
        // "CheActivity".
        FunctionManager.getInstance().invokeFunction("CheActivity", 0);
        HighlightOptions highlightOptions = getHighlightOptions(R.layout.view_yindao_huiyuan1, Gravity.BOTTOM, 0);
        HighlightOptions highlightOptions1 = getHighlightOptions(R.layout.view_yindao_huiyuan2, Gravity.BOTTOM, 0);
        GuidePage guidePage1 = GuidePage.newInstance()//创建一个实例
                .addHighLightWithOptions(view, highlightOptions)
                .addHighLightWithOptions(view1, highlightOptions1)
                .addHighLightWithOptions(view2, highlightOptions1)
                .setLayoutRes(R.layout.view_yindao_wozhidao, R.id.iv_zhidao)//设置自定义的提示layout
                .setEverywhereCancelable(false)
                .setEnterAnimation(getInstance().showAnimation())//进入动画
                .setExitAnimation(getInstance().deleteAnimation());//退出动画
        NewbieGuide.with(context)//传入activity
                .setLabel("guide1")
                .addGuidePage(guidePage1)//添加页面，可以添加多个
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Closing this guide sends 1 to "RenActivity", while YinDaoRen sends 0 and
                        // YinDaoFuWu sends -1.
                        FunctionManager.getInstance().invokeFunction("RenActivity", 1);
                    }
                })
                .show();
    }

    //服务
    public void YinDaoFuWu(final Activity context, View view, View view1, View view2) {
        // Service guide: no flag and no call before showing, so it appears on every call and
        // highlights three views with two tip layouts.
        HighlightOptions highlightOptions = getHighlightOptions(R.layout.view_yindao_fuwu1, Gravity.BOTTOM, 0);
        HighlightOptions highlightOptions1 = getHighlightOptions(R.layout.view_yindao_fuwu2, Gravity.BOTTOM, 0);
        GuidePage guidePage1 = GuidePage.newInstance()//创建一个实例
                .addHighLightWithOptions(view, highlightOptions)
                .addHighLightWithOptions(view1, highlightOptions1)
                .addHighLightWithOptions(view2, highlightOptions1)
                .setLayoutRes(R.layout.view_yindao_wozhidao, R.id.iv_zhidao)//设置自定义的提示layout
                .setEverywhereCancelable(false)
                .setEnterAnimation(getInstance().showAnimation())//进入动画
                .setExitAnimation(getInstance().deleteAnimation());//退出动画
        NewbieGuide.with(context)//传入activity
                .setLabel("guide1")
                .addGuidePage(guidePage1)//添加页面，可以添加多个
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Logs each time the overlay appears, at error level, under a fixed tag.
                        Log.e("555555555", "onShowed");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("555555555", "onRemoved");
                        // After logging the close, -1 goes to "RenActivity".
                        FunctionManager.getInstance().invokeFunction("RenActivity", -1);
                    }
                })
                .show();
    }
}
