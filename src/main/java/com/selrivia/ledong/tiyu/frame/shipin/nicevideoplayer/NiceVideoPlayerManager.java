/*
 * Process-wide singleton that holds at most one active player. Registering a different player
 * releases the old one first. The screen lifecycle calls suspend, resume or release on whichever
 * player is current.
 */
package com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer;

/**
 * 记住当前正在用的播放器：开始新的播放时释放旧的，界面离开时暂停、回来继续或直接释放
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        // Registering the same player again does nothing, so a row that starts again does not stop
        // itself. If row A is playing and the user taps row B, A is stopped and shows its cover
        // before B is stored.
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    //暂停当前播放
    public void suspendNiceVideoPlayer() {
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    //继续暂停了的播放
    public void resumeNiceVideoPlayer() {
        if (mVideoPlayer != null && mVideoPlayer.isPaused()) {
            mVideoPlayer.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            // Cleared so that a later suspend or resume finds no player to act on.
            mVideoPlayer = null;
        }
    }
}
