/*
 * Central networking code. It hands out Retrofit service proxies per base URL, which convert JSON
 * with Gson and return RxJava 2 observables. It also runs a given observable on the IO scheduler
 * and delivers the result to a screen on the main thread, tagged by requestCode.
 */
package com.selrivia.ledong.tiyu.frame;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + Gson + RxJava2，后台线程请求，主线程回调界面
 */
public class NetManager {
    private static NetManager netManager;
    private final Map<String, INetService> services = new HashMap<>();

    private NetManager() {
    }

    public static synchronized NetManager getNetManager() {
        if (netManager == null) {
            netManager = new NetManager();
        }
        return netManager;
    }

    /**
     * Services are built once per base URL and then reused; the method is synchronized so
     * concurrent first calls don't build two. Retrofit requires the base URL to end with a slash,
     * as Config's default does.
     */
    public synchronized INetService getNetService(String baseUrl) {
        INetService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(INetService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    public <T> void method(Observable<T> observable, final int requestCode, final ICommonView view) {
        // The request runs on the IO scheduler and the callbacks switch to the main thread, so
        // views can be touched directly in onSuccess and onFailed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        // Called once per emitted item; a Retrofit call observable emits its
                        // single response.
                        view.onSuccess(requestCode, t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFailed(requestCode, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
