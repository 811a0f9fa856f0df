/*
 * Singleton helper that fills a carousel view with images loaded through Glide. Each public method
 * hands its list to one private routine, which sets the images, a loader and an indicator style.
 * That routine also turns on autoplay with a fixed delay, then starts the carousel. The methods
 * differ only in indicator style and loader, and the advert method first maps its beans to their
 * URLs.
 */
package com.selrivia.ledong.tiyu.bean;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图工具类：用Glide把图片地址列表显示到Banner上
 */
public class ShowBanner {
    /**
     * Created eagerly; the class keeps no per-carousel state, so the single instance can serve any
     * number of carousels.
     */
    private static final ShowBanner instance = new ShowBanner();

    public static ShowBanner getInstance() {
        return instance;
    }

    //Glide加载，铺满
    private static final ImageLoader GLIDE_LOADER = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Crop-to-fill is set on the view here; the rounded loader below sets no scale type
            // and crops inside Glide instead.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * start is called last, after the images, loader and style are in place.
     */
    private void show(Banner banner, List<?> images, ImageLoader loader, int style) {
        banner.setImages(images);
        banner.setImageLoader(loader);
        banner.setBannerStyle(style);
        banner.isAutoPlay(true);
        // Each image stays 3000 ms, that is 3 seconds, before autoplay moves on.
        banner.setDelayTime(3000);
        banner.start();
    }

    //场馆、产品、酒店图片
    public void Show1(Banner banner, List<String> images) {
        show(banner, images, GLIDE_LOADER, BannerConfig.CIRCLE_INDICATOR);
    }

    //房间图片，显示页码
    public void Show2(Banner banner, List<String> images) {
        show(banner, images, GLIDE_LOADER, BannerConfig.NUM_INDICATOR);
    }

    //站点图片
    public void ShowZhanDian(Banner banner, List<String> images) {
        show(banner, images, GLIDE_LOADER, BannerConfig.CIRCLE_INDICATOR);
    }

    //赛事介绍图片
    public void ShowSaiShiJianShao(Banner banner, List<String> images) {
        show(banner, images, GLIDE_LOADER, BannerConfig.CIRCLE_INDICATOR);
    }

    //圆角图片
    public void ShowYuan(Banner banner, List<String> images, final Context context) {
        // Corner radius of 8 dp converted to pixels; at density 3.0 this gives 24 px.
        final int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        show(banner, images, new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                // cropped image.
                Glide.with(context).load(path)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                        .into(imageView);
            }
        }, BannerConfig.CIRCLE_INDICATOR);
    }

    //广告位
    public void ShowGuangGaoWei(Banner banner, List<AdvList.DataBean> data, Context context) {
        // Only each bean's URL is kept, in list order, so carousel position i shows data item i.
        List<String> urls = new ArrayList<>();
        for (AdvList.DataBean bean : data) {
            urls.add(bean.getUrl());
        }
        show(banner, urls, GLIDE_LOADER, BannerConfig.CIRCLE_INDICATOR);
    }
}
