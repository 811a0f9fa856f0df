// Stand-in for Baidu's map SDK (com.baidu.mapapi.utils.route.BaiduMapRoutePlan): hands the route's end to any map app by an ACTION_VIEW geo: intent.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {

    // With no app for geo: URIs, startActivity's ActivityNotFoundException reaches the caller.
    public static boolean openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(option.endName));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }
}
