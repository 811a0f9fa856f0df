// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat open SDK; payment is a billing service, so no real SDK here): base of requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
