/*
 * Sets up each screen in a fixed order: layout, then the subclass's model, then a new presenter
 * bound to this activity and that model, then the subclass's setUp. Because of this order, setUp
 * can already request data through mPresenter.
 */
package com.selrivia.ledong.tiyu.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * 界面基类：加载布局，绑定Presenter和Model，再交给子类setUp
 */
public abstract class BaseMvpActivity extends BaseActivity implements ICommonView {
    public CommonPresenter mPresenter;
    private ICommonModel mModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mModel = setModel();
        mPresenter = new CommonPresenter();
        mPresenter.bind(this, mModel);
        setUp();
    }

    public abstract ICommonModel setModel();

    public abstract void setUp();

    public abstract int getLayoutId();

    /**
     * Empty by default; screens that use results override it, and requestCode tells them which
     * request answered.
     */
    @Override
    public void onSuccess(int requestCode, Object o) {
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {
        Log.e("BaseMvpActivity", "request " + requestCode + " failed", e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unBind();
    }
}
