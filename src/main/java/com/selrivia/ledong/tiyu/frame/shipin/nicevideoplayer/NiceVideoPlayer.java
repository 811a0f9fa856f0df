/*
 * Wraps a VideoView and keeps its own play state, which setState pushes to the overlay on every
 * change. start registers the player with the shared manager, which releases any other player,
 * then sets the address and plays. restart, pause and release drive the same VideoView. Completion
 * or an error from the media player moves the state to completed or error, and the overlay goes
 * back to the cover.
 */
package com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * 列表里的视频播放器：系统VideoView播放setUp给的地址，控制器（封面、播放按钮）盖在上面。
 * 开始播放时登记为当前播放器，同一时间只有一个在播。
 */
public class NiceVideoPlayer extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * These are the states the overlay switches on. It only tells PLAYING and PAUSED apart; every
     * other state shows the cover.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_ERROR = 4;

    private VideoView mVideoView;
    private TxVideoPlayerController mController;
    private String mUrl;
    private int mCurrentState = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
    }

    //只记下地址，点播放时才开始加载
    public void setUp(String url) {
        mUrl = url;
    }

    public void setController(TxVideoPlayerController controller) {
        // Removes the previous overlay, so a reused row never ends up with two stacked overlays.
        removeView(mController);
        mController = controller;
        mController.setNiceVideoPlayer(this);
        addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Brings the new overlay in line with the current state straight away; for example, a
        // player that is already playing hides the new overlay's cover.
        mController.onPlayStateChanged(mCurrentState);
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // The address is set again on every start, so starting from completed or error loads the
        // video again from the beginning.
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
        setState(STATE_PLAYING);
    }

    //暂停后继续播放
    public void restart() {
        // Resumes the VideoView at its paused position without reloading the address.
        mVideoView.start();
        setState(STATE_PLAYING);
    }

    public void pause() {
        mVideoView.pause();
        setState(STATE_PAUSED);
    }

    public void release() {
        mVideoView.stopPlayback();
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        return true;
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
