/*
 * Holds the bound view and model through weak references, so the presenter does not keep them
 * alive. bind replaces both, and the getters return null before bind, after unBind, or once a
 * referent has been collected.
 */
package com.selrivia.ledong.tiyu.frame;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends ICommonView, M extends ICommonModel> {
    private WeakReference<V> mView;
    private WeakReference<M> mModel;

    public void bind(V view, M model) {
        mModel = new WeakReference<>(model);
        mView = new WeakReference<>(view);
    }

    public void unBind() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }

        if (mModel != null) {
            mModel.clear();
            mModel = null;
        }
    }

    public V getView() {
        return mView != null ? mView.get() : null;
    }

    public M getModel() {
        return mModel != null ? mModel.get() : null;
    }
}
