// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat open SDK; payment is a billing service, so no real SDK here): the calls the app makes.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * 交给微信；微信打不开（没装）时返回false
     */
    boolean sendReq(BaseReq req);
}
