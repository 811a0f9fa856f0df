/*
 * Receives each request's result or error, tagged with the requestCode the screen used.
 */
package com.selrivia.ledong.tiyu.frame;

/**
 * 界面回调：请求成功或失败后由NetManager在主线程调用，requestCode区分是哪个请求
 */
public interface ICommonView {

    void onSuccess(int requestCode, Object o);

    void onFailed(int requestCode, Throwable e);
}
