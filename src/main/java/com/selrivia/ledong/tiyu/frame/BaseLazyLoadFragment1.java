/*
 * A lazy-loading fragment base whose onLazyLoad runs again each time the page comes back into
 * view.
 */
package com.selrivia.ledong.tiyu.frame;

/**
 * 懒加载Fragment：每次对用户可见时都调用onLazyLoad（切回该页会重新加载）
 */
public abstract class BaseLazyLoadFragment1 extends BaseLazyLoadFragment {

    @Override
    boolean reloadWhenShown() {
        return true;
    }
}
