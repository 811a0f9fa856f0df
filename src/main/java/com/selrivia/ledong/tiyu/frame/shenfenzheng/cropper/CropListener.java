/*
 * Callback that receives the finished Bitmap once a crop completes.
 */
package com.selrivia.ledong.tiyu.frame.shenfenzheng.cropper;

import android.graphics.Bitmap;

public interface CropListener {
    void onFinish(Bitmap bitmap);
}
