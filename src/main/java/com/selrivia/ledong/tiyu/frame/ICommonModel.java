/*
 * Data-layer contract: starts the request named by requestCode and reports the result to view.
 */
package com.selrivia.ledong.tiyu.frame;

/**
 * 数据层：按requestCode发起对应的网络请求，结果交给view
 */
public interface ICommonModel {

    void getData(int requestCode, ICommonView view, Object[] args);
}
