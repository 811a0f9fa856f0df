/*
 * Binds one video row: the constructor finds the player in the row, setController puts an overlay
 * on it, and bindData loads the cover into that overlay and passes the address to the player.
 * setController must run before bindData, because bindData reads the controller.
 */
package com.selrivia.ledong.tiyu.frame.shipin.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.frame.shipin.bean.Video;
import com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer.NiceVideoPlayer;
import com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer.TxVideoPlayerController;

/**
 * 视频列表的一行：播放器和它的控制器
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    public NiceVideoPlayer mVideoPlayer;
    private TxVideoPlayerController mController;

    public VideoViewHolder(View itemView) {
        super(itemView);
        mVideoPlayer = (NiceVideoPlayer) itemView.findViewById(R.id.nice_video_player);
    }

    public void setController(TxVideoPlayerController controller) {
        mController = controller;
        mVideoPlayer.setController(mController);
    }

    //封面和视频地址
    public void bindData(Video video) {
        // Glide loads the cover into the overlay's own image, which stays visible until playback
        // starts.
        Glide.with(itemView.getContext())
                .load(video.getImageUrl())
                .into(mController.imageView());
        mVideoPlayer.setUp(video.getVideoUrl());
    }
}
