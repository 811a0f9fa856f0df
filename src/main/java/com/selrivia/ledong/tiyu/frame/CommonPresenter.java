/*
 * Forwards a screen's data request, with its code and arguments, to the bound model, and passes
 * the bound view along to receive the result.
 */
package com.selrivia.ledong.tiyu.frame;

/**
 * 把界面的请求交给绑定的Model；界面或Model已不在时什么也不做
 */
public class CommonPresenter extends BasePresenter<ICommonView, ICommonModel> {

    public void getData(int requestCode, Object... args) {
        ICommonView view = getView();
        ICommonModel model = getModel();
        if (view != null && model != null) {
            model.getData(requestCode, view, args);
        }
    }
}
