/*
 * Starts a WeChat Pay request from prepay parameters returned by the server, through a lazily
 * created singleton.
 */
package com.selrivia.ledong.tiyu.frame;

import android.content.Context;

import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.WxPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务器返回的预支付参数调起微信。
 * 调用前界面已把 order_id、chang 存进本地，支付结果由微信回调处理；调不起微信时订单保持待支付。
 */
public class Pay {

    private static Pay pay;

    private Pay() {
    }

    public static synchronized Pay getInstance() {
        if (pay == null) {
            pay = new Pay();
        }
        return pay;
    }

    public void Wxpay(WxPay.DataBean data, Context context) {
        // The app is registered with WeChat under the server's app id before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.getAppid());
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = String.valueOf(data.getTimestamp());
        req.sign = data.getSign();
        // If sendReq returns false, WeChat could not be reached, so the user is told the order
        // stays unpaid.
        if (!api.sendReq(req)) {
            MyToast.showToast("无法打开微信支付，订单未支付");
        }
    }
}
