// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat open SDK; payment is a billing service, so no real SDK here).
// There is no WeChat app here: registering and sending are refused (false), so no payment is ever made or reported.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
