/*
 * Links the shared player to this screen's lifecycle. onUserLeaveHint runs before onStop, so the
 * flag is already set when onStop chooses between pausing and releasing. onRestart clears the
 * flag, so the next stop without the hint releases the player again.
 */
package com.selrivia.ledong.tiyu.frame.shipin.base;

import android.support.v7.app.AppCompatActivity;

import com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 视频界面的基类：按Home键离开时只暂停当前视频，回来后接着播；其他方式离开则释放播放器
 */
public class CompatHomeKeyActivity extends AppCompatActivity {

    private boolean pressedHome;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        //用户自己离开（Home键）
        pressedHome = true;
    }

    @Override
    protected void onStop() {
        if (pressedHome) {
            // Only a playing player is paused; an idle or already paused one is left as it is.
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pressedHome = false;
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }
}
