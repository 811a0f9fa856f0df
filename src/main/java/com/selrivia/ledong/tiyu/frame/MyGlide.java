/*
 * Singleton helper that loads images from a URL into ImageViews with Glide, rounding either all
 * corners or only chosen ones; radii are given in dp and converted to pixels.
 */
package com.selrivia.ledong.tiyu.frame;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载圆角图片
 */
public class MyGlide {
    private static final MyGlide instance = new MyGlide();

    public static MyGlide getInstance() {
        return instance;
    }

    //四个角都是圆角，radius单位dp
    public void setYuanJiao(Context context, String url, int radius, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners((int) CornerTransform.dip2px(context, radius))))
                .into(imageView);
    }

    public void setYuanJiaoString(Context context, String url, int radius, ImageView imageView) {
        // Behaves exactly like setYuanJiao.
        setYuanJiao(context, url, radius, imageView);
    }

    //传true的角保持直角
    public void setZhidingYuanJiao(Context context, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom, int radius, String url, ImageView imageView) {
        // CornerTransform center-crops by itself, so no separate CenterCrop is chained here.
        CornerTransform transform = new CornerTransform(context, CornerTransform.dip2px(context, radius));
        transform.setExceptCorner(leftTop, rightTop, leftBottom, rightBottom);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(transform))
                .into(imageView);
    }
}
