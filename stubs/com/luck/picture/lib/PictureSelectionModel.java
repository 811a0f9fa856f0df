// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x, not served for android.support by any registry here): the chained options; forResult opens the device's own picker.
package com.luck.picture.lib;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 只有类型、数量、已选列表、压缩和拍照这几项起作用；主题、裁剪、预览、列数等是原库自带界面的设置，系统选择器没有对应项。
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    final int mimeType;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean isCamera = true;
    boolean compress;
    int minimumCompressSize = 100;
    List<LocalMedia> selectionMedia;
    // 拍照时相机写入的位置，没有拍照时为 null
    Uri cameraUri;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is ignored; PictureSelector 2.x will not let the user confirm fewer items than
     * this, but here any count can come back.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /**
     * The suffix is ignored, and a camera shot is always stored as JPEG in forResult;
     * PictureSelector 2.x uses this suffix for its own camera files.
     */
    public PictureSelectionModel imageFormat(String suffixType) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        this.compress = isCompress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    /**
     * Both durations are ignored, so videos of any length can be picked; PictureSelector 2.x
     * filters by videoMaxSecond and limits recording by recordVideoSecond.
     */
    public PictureSelectionModel videoMaxSecond(int videoSecond) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    /**
     * 打开系统的文件选择器（可拍照时带上相机），结果回到 activity/fragment 的 onActivityResult
     */
    public void forResult(int requestCode) {
        String[] types;
        switch (mimeType) {
            case 1:
                types = new String[]{"image/*"};
                break;
            case 2:
                types = new String[]{"video/*"};
                break;
            case 3:
                types = new String[]{"audio/*"};
                break;
            default:
                types = new String[]{"image/*", "video/*"};
                break;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(types.length == 1 ? types[0] : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // PictureSelector 2.x stops at maxSelectNum inside its own screen; the system picker has
        // no standard limit, so obtainMultipleResult trims the list afterwards.
        boolean multiple = selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1;
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        pick.putExtra("maxSelectNum", maxSelectNum);

        Intent intent = pick;
        // 相机需要 CAMERA 权限（清单里声明了），未授权时只给相册
        if (isCamera && mimeType != 2 && mimeType != 3
                && ContextCompat.checkSelfPermission(selector.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = selector.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (cameraUri != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
        }
        PictureSelector.lastRequest = this;
        selector.startActivityForResult(intent, requestCode);
    }
}
