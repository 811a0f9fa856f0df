/*
 * Runs a subclass's loading only when its view exists and the page is actually on screen. The
 * resume, pager-hint and hide/show callbacks all funnel into checkLoad, which requires four
 * conditions at once. Subclasses build the view in initView, wire listeners in initEvent once the
 * view exists, and fetch data in onLazyLoad.
 */
package com.selrivia.ledong.tiyu.frame;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment：视图建好并第一次对用户可见时调用onLazyLoad（只调一次）
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags means a view that is rebuilt later, such as when the pager destroys
        // and recreates the page, loads again.
        isViewCreated = false;
        isLoaded = false;
    }

    private void checkLoad() {
        // The pager hint can arrive before the view exists, so loading waits until onResume or a
        // later hint finds all four conditions true.
        boolean visible = isViewCreated && isResumed() && getUserVisibleHint() && !isHidden();
        if (visible && !isLoaded) {
            isLoaded = true;
            onLazyLoad();
        } else if (!visible && reloadWhenShown()) {
            isLoaded = false;
        }
    }

    /**
     * 返回true时每次重新可见都会再调onLazyLoad
     */
    boolean reloadWhenShown() {
        return false;
    }

    public abstract void onLazyLoad();

    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initEvent();
}
