// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x; the served one is AndroidX): device picker, result to LocalMedia, and simple in-app preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    // 最近一次 forResult 的设置和应用 Context，obtainMultipleResult 按它处理结果
    static PictureSelectionModel lastRequest;
    private static Context appContext;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    Activity getActivity() {
        return mActivity;
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The theme id is ignored; PictureSelector 2.x styles its own picker screens with it.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * 选择结果：之前已选的（多选时）加上这次选的，按 maxSelectNum 截断；要求压缩时图片另存一份压缩图
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The options come from the static lastRequest that forResult set in this process, whereas
        // PictureSelector 2.x reads the whole result from the Intent.
        PictureSelectionModel request = lastRequest;
        List<LocalMedia> result = new ArrayList<>();
        if (request.selectionMode == PictureConfig.MULTIPLE && request.maxSelectNum > 1 && request.selectionMedia != null) {
            result.addAll(request.selectionMedia);
        }
        List<LocalMedia> picked = new ArrayList<>();
        // PictureSelector 2.x stores LocalMedia objects under this key, not path strings.
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        ClipData clip = data == null ? null : data.getClipData();
        if (paths != null) {
            for (String path : paths) {
                picked.add(new LocalMedia(path, typeOfName(path)));
            }
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(fromUri(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            picked.add(fromUri(data.getData()));
        } else if (request.cameraUri != null) {
            picked.add(fromUri(request.cameraUri));
        } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            // 相机没有 EXTRA_OUTPUT 时只回一张缩略图
            File file = newCacheFile(".jpg");
            writeJpeg((Bitmap) data.getParcelableExtra("data"), file, 100);
            picked.add(new LocalMedia(file.getPath(), "image/jpeg"));
        }
        // 从相册选了就删掉为拍照预留的空条目
        if (request.cameraUri != null && (paths != null || clip != null || (data != null && data.getData() != null))) {
            appContext.getContentResolver().delete(request.cameraUri, null, null);
        }
        result.addAll(picked);
        if (request.selectionMode == PictureConfig.SINGLE || request.maxSelectNum <= 1) {
            result = picked;
        }
        while (result.size() > request.maxSelectNum) {
            result.remove(result.size() - 1);
        }
        if (request.compress) {
            for (LocalMedia media : picked) {
                if (result.contains(media) && media.getPictureType().startsWith("image") && !media.getPictureType().equals("image/gif")) {
                    compress(media, request.minimumCompressSize);
                }
            }
        }
        return result;
    }

    // file:// 直接用路径，content:// 拷贝到缓存目录得到真实文件
    private static LocalMedia fromUri(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new LocalMedia(uri.getPath(), typeOfName(uri.getPath()));
        }
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = newCacheFile("." + (ext == null ? "jpg" : ext));
        try {
            InputStream in = resolver.openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new LocalMedia(file.getPath(), type);
    }

    private static String typeOfName(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "image/jpeg" : type;
    }

    private static int fileCount;

    private static File newCacheFile(String suffix) {
        fileCount++;
        return new File(PictureFileUtils.getCacheDir(appContext), System.currentTimeMillis() + "_" + fileCount + suffix);
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) {
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 不超过 minimumCompressSize KB 的图片原样作为压缩结果；更大的缩到长边不超过 1280 并按 JPEG 60 质量另存
     */
    private static void compress(LocalMedia media, int minimumCompressSize) {
        File source = new File(media.getPath());
        // Only the size threshold follows PictureSelector 2.x, which compresses with Luban and
        // picks its own scale and quality.
        if (source.length() <= minimumCompressSize * 1024L) {
            media.setCompressPath(media.getPath());
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getPath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(media.getPath(), options);
            File file = newCacheFile(".jpg");
            writeJpeg(bitmap, file, 60);
            bitmap.recycle();
            media.setCompressPath(file.getPath());
        }
        media.setCompressed(true);
    }

    /**
     * 全屏左右滑动预览已选图片，点一下关闭
     */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        // PictureSelector 2.x opens its own preview screen here; this Dialog shows every item as
        // an image, so video and audio items get no player.
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(mActivity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                LocalMedia media = medias.get(i);
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageURI(Uri.fromFile(new File(media.isCompressed() ? media.getCompressPath() : media.getPath())));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * 全屏播放视频，返回键关闭
     */
    public void externalPictureVideo(String path) {
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView videoView = new VideoView(mActivity);
        videoView.setMediaController(new MediaController(mActivity));
        videoView.setVideoPath(path);
        dialog.setContentView(videoView);
        dialog.show();
        videoView.start();
    }

    /**
     * 播放音频，关闭对话框时停止
     */
    public void externalPictureAudio(String path) {
        // Playback starts at once, and the only control is dismissing the dialog; PictureSelector
        // 2.x shows an audio dialog with play, pause and stop buttons.
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        player.start();
        Dialog dialog = new Dialog(mActivity);
        TextView name = new TextView(mActivity);
        int padding = (int) (20 * mActivity.getResources().getDisplayMetrics().density);
        name.setPadding(padding, padding, padding, padding);
        name.setText(new File(path).getName());
        dialog.setContentView(name);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                player.release();
            }
        });
        dialog.show();
    }
}
