// Stand-in for com.youth.banner.loader.ImageLoader (banner 1.4.x, not served by any registry here): makes each page's ImageView and loads the path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
