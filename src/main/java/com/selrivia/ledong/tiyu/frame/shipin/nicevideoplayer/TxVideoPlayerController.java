/*
 * Overlay drawn over the video: a cover image that fills the view and a centred play icon. One
 * click handler covers the whole overlay and chooses pause, resume or a fresh start from the
 * player's state. The player updates the visibility of both images through onPlayStateChanged.
 */
package com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 播放器上的控制层：没播时显示封面和播放按钮，点按钮开始；播放中点画面暂停，再点继续
 */
public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener {

    private ImageView mImage;
    private ImageView mCenterStart;
    private NiceVideoPlayer mNiceVideoPlayer;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        // Converts 56 dp to pixels; for example, 168 px at density 3, with any fraction dropped by
        // the cast.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(mCenterStart, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    //封面图，由列表加载
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void onClick(View v) {
        // Needs setNiceVideoPlayer to have run first; the player's setController does this before
        // it adds the overlay.
        if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else if (mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        } else {
            // Idle, completed and error all start from scratch, which reloads the address.
            mNiceVideoPlayer.start();
        }
    }

    void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                // The cover stays hidden here, so the paused frame remains visible under the play
                // icon.
                mCenterStart.setVisibility(VISIBLE);
                break;
            default:
                //未播放、播完或出错：回到封面
                mImage.setVisibility(VISIBLE);
                mCenterStart.setVisibility(VISIBLE);
                break;
        }
    }
}
