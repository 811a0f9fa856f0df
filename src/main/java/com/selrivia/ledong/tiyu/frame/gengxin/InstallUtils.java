/*
 * Downloads an update APK and hands it to the system installer. A builder chain (with, then
 * setApkUrl, then setCallBack) configures one download, and startDownload runs it. The request
 * runs on an OkHttp background thread that streams the body into update.apk, and every callback
 * after onStart is posted through one shared main-looper handler. installAPK,
 * checkInstallPermission and openInstallPermissionSetting are static and independent of the
 * download. The settings flow re-checks the permission when the calling activity resumes.
 */
package com.selrivia.ledong.tiyu.frame.gengxin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用更新：下载APK（OkHttp，后台线程，回调都在主线程），交给系统安装器安装，以及安装未知来源应用的权限检查。
 * APK 存在应用自己的外部文件目录 Download 下（没有外部存储时用缓存目录），7.0 以上通过 FileProvider 交给安装器。
 */
public class InstallUtils {

    private static final String MIME_APK = "application/vnd.android.package-archive";
    /**
     * One handler for all instances. Progress, completion and failure are posted from the download
     * thread in order, so onLoading calls always arrive before onComplete.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;
    private String apkUrl;
    private DownloadCallBack downloadCallBack;

    private InstallUtils(Context context) {
        // Only the application context is kept, so an instance outliving a screen holds no
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.downloadCallBack = callBack;
        return this;
    }

    /**
     * The callback is copied at call time, so a later setCallBack does not affect a running
     * download. onStart runs synchronously on the caller's thread. Each call writes to the same
     * update.apk, replacing any earlier file.
     */
    public void startDownload() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File apkFile = new File(dir, "update.apk");
        final DownloadCallBack callBack = downloadCallBack;
        if (callBack != null) {
            callBack.onStart();
        }
        // apkUrl must be set first. A malformed URL makes the builder throw here, on the caller's
        // thread, instead of reaching onFail.
        Request request = new Request.Builder().url(apkUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack == null) {
                            return;
                        }
                        // A cancelled call reports through cancle rather than onFail. Both are
                        // skipped when no callback was set.
                        if (call.isCanceled()) {
                            callBack.cancle();
                        } else {
                            callBack.onFail(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply, for example 404, becomes an IOException. It then follows
                    // the same failure path as a network error, with the code in the message.
                    if (!response.isSuccessful()) {
                        throw new IOException("下载失败：HTTP " + response.code());
                    }
                    // save blocks this background thread until the whole body is on disk.
                    // onComplete is posted only after it returns.
                    save(response.body(), apkFile, callBack);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onComplete(apkFile.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException e) {
                    // Write errors from save also end here, and onFailure posts them to the main
                    // thread.
                    onFailure(call, e);
                } finally {
                    // Closes the response on success and failure alike.
                    response.close();
                }
            }
        });
    }

    //写入文件，进度每变化1%报一次
    private static void save(ResponseBody body, File file, final DownloadCallBack callBack) throws IOException {
        // contentLength is -1 when the server sends no length. In that case no onLoading is ever
        // posted.
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long current = 0;
            long lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                // Example: with total 2,000,000 and current 40,960, percent is 2. A post happens
                // only when this integer changes, so there are at most 101 progress posts.
                long percent = total > 0 ? current * 100 / total : -1;
                if (callBack != null && total > 0 && percent != lastPercent) {
                    lastPercent = percent;
                    final long loaded = current;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, loaded);
                        }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * 打开系统安装界面
     */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        // Any exception goes to onFail, including FileProvider rejecting a path outside its
        // configured roots and no installer being found. onSuccess only means the installer screen
        // was started.
        try {
            File apkFile = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must equal the provider declared for this package with the
                // ".fileprovider" suffix, or getUriForFile throws.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
                // Lets the installer read the content URI it receives.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, MIME_APK);
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onFail(e);
        }
    }

    /**
     * 8.0 起安装APK需要用户允许本应用“安装未知应用”，之前的系统不用
     */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        // Answers synchronously. Below 8.0 it always answers onGranted.
        if (hasInstallPermission(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /**
     * 打开本应用的“安装未知应用”设置页，用户返回本界面时再检查一次并回调
     */
    public static void openInstallPermissionSetting(final Activity activity, final InstallPermissionCallBack callBack) {
        // Below 8.0 there is no such page, so it grants at once without opening settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Set when this activity pauses, so a resume only counts after the user has actually
            // left for settings.
            private boolean left;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    left = true;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && left) {
                    // Unregisters before checking, so the callback fires once per call.
                    application.unregisterActivityLifecycleCallbacks(this);
                    checkInstallPermission(activity, callBack);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // If the activity is destroyed before returning, the listener is removed and the
                // callback is never called.
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private static boolean hasInstallPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * onStart runs on the caller's thread and the rest on the main thread. Exactly one of
     * onComplete, onFail or cancle ends a download that got a response or failure.
     */
    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }
}
