/*
 * Extends the base player with a progress bar, a time text and an author strip. A Runnable posted
 * on this view redraws progress every 500 ms and reposts itself only while the video plays. For
 * that reason startVideo, onClick and onPrepared each post it again, and release removes it.
 * setXinXi fills the author strip and wires the follow button, which sends request 77 or 78
 * through CommonPresenter; onSuccess flips the button when the reply reports success.
 */
package com.selrivia.ledong.tiyu.bean.shiping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.shequ.GeRenActivity;
import com.selrivia.ledong.tiyu.bean.GiveAgress;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.Locale;

/**
 * 视频帖子的播放器：进度条和时间，下方显示作者头像、标题、内容和关注按钮。
 * 关注/取消关注（77/78）由播放器自己请求，点头像进入作者主页。
 */
public class ZQVideoPlayerStandard extends ZQVideoPlayer implements ICommonView, SeekBar.OnSeekBarChangeListener {

    private SeekBar progressBar;
    private TextView tvTime;
    private ImageView ivToxiang;
    private TextView tvTitle;
    private TextView tvContext;
    private TextView tvGuanzhu;

    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    private int appUserId;

    //播放时每半秒刷新一次进度
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // getDuration is not positive before the media is prepared, so this guard avoids
            // dividing by zero. Example: position 30000 of 120000 ms gives progress 25 and the
            // text 00:30/02:00.
            int duration = videoView.getDuration();
            if (duration > 0) {
                int position = videoView.getCurrentPosition();
                progressBar.setProgress(position * 100 / duration);
                tvTime.setText(time(position) + "/" + time(duration));
            }
            // Not reposting when paused or finished ends the loop by itself; only release and
            // resetProgressAndTime cancel it otherwise.
            if (videoView.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public ZQVideoPlayerStandard(Context context) {
        super(context);
    }

    public ZQVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zq_video_layout_standard;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        progressBar = (SeekBar) findViewById(R.id.zq_progress);
        tvTime = (TextView) findViewById(R.id.zq_time);
        ivToxiang = (ImageView) findViewById(R.id.zq_toxiang);
        tvTitle = (TextView) findViewById(R.id.zq_title);
        tvContext = (TextView) findViewById(R.id.zq_context);
        tvGuanzhu = (TextView) findViewById(R.id.zq_guanzhu);
        progressBar.setOnSeekBarChangeListener(this);
    }

    public void resetProgressAndTime() {
        // Cancels the queued tick first, otherwise its next run could overwrite the zeroed bar and
        // time.
        removeCallbacks(progressTask);
        progressBar.setProgress(0);
        tvTime.setText("00:00/00:00");
    }

    /**
     * 作者和帖子信息
     *
     * @param isFollow 0 未关注，1 已关注，其他（自己的帖子）不显示关注按钮
     */
    public void setXinXi(final Context context, String pic, String title, String content, int isFollow, String token, final int appUserId) {
        this.token = token;
        this.appUserId = appUserId;
        Tools.getInstance().YuanTu(context, ivToxiang, pic);
        tvTitle.setText(title);
        tvContext.setText(content);
        if (isFollow == 0) {
            tvGuanzhu.setVisibility(VISIBLE);
            showGuanzhu(false);
        } else if (isFollow == 1) {
            tvGuanzhu.setVisibility(VISIBLE);
            showGuanzhu(true);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the strip does not shift.
            tvGuanzhu.setVisibility(INVISIBLE);
        }
        tvGuanzhu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bind(ZQVideoPlayerStandard.this, new TestModel());
                // The follow state lives only in the button text set by showGuanzhu: 关注 sends 77
                // and any other text sends 78, so the strings here and there must match.
                if (tvGuanzhu.getText().toString().equals("关注")) {
                    mPresenter.getData(77, ZQVideoPlayerStandard.this.token, appUserId + "");
                } else {
                    mPresenter.getData(78, ZQVideoPlayerStandard.this.token, appUserId + "");
                }
            }
        });
        ivToxiang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GeRenActivity.class);
                intent.putExtra("userid", appUserId + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Before the media is prepared, VideoView.isPlaying is false, so this first tick ends the
        // loop; onPrepared posts it again once playback can begin.
        post(progressTask);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Posted after each tap: on resume it restarts the loop, and on pause it runs once to show
        // the paused position.
        post(progressTask);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        post(progressTask);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        super.onCompletion(mp);
        // The last tick may stop short of the end, so the bar is set to full here.
        progressBar.setProgress(100);
    }

    @Override
    protected void release() {
        // Removed before super.release stops playback, so no tick runs against the stopped
        // VideoView.
        removeCallbacks(progressTask);
        super.release();
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Both 77 and 78 are expected to return GiveAgress. An unsuccessful result changes nothing
        // and shows no message.
        GiveAgress agress = (GiveAgress) o;
        if (!agress.isResult()) {
            return;
        }
        if (requestCode == 77) {
            MyToast.showToast("已关注");
            showGuanzhu(true);
        } else if (requestCode == 78) {
            MyToast.showToast("已取消关注");
            showGuanzhu(false);
        }
    }

    //关注按钮的文字和样式，与图文详情一致
    private void showGuanzhu(boolean followed) {
        if (followed) {
            tvGuanzhu.setText("取消关注");
            tvGuanzhu.setBackgroundResource(R.drawable.btn_hui_anniu_5);
            tvGuanzhu.setTextColor(Color.parseColor("#ff807f7e"));
        } else {
            tvGuanzhu.setText("关注");
            tvGuanzhu.setBackgroundResource(R.drawable.btn_huang_anniu_5);
            tvGuanzhu.setTextColor(Color.parseColor("#2B2A25"));
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable e) {
        MyToast.shoCuoWuToast();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //拖动进度条跳到对应位置
        if (fromUser && videoView.getDuration() > 0) {
            // fromUser excludes the calls made by progressTask's setProgress, which would
            // otherwise seek on every tick. Example: progress 25 of a 120000 ms video seeks to
            // 30000 ms.
            videoView.seekTo(videoView.getDuration() * progress / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private static String time(int ms) {
        // Whole seconds, with minutes not wrapped into hours: 125400 ms gives 02:05 and 3725000 ms
        // gives 62:05. The fixed locale keeps the digits the same on every device.
        int s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
