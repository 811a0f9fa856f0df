/*
 * Abstract video view that inflates a subclass layout, adds a VideoView to its surface container
 * and routes taps on the surface or the start button to onClick. setUp only records the url. The
 * first tap calls startVideo, which stops whichever player the static currentPlayer holds, makes
 * this one current and starts playback. Later taps pause or resume it, and completion, errors and
 * release bring the start button back.
 */
package com.selrivia.ledong.tiyu.bean.shiping;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.selrivia.ledong.tiyu.R;

/**
 * 视频播放器基类：系统VideoView播放setUp给的地址，封面和播放按钮盖在画面上，点画面暂停/继续。
 * 全局只有一个播放器在用，开始新的会先释放旧的。
 */
public abstract class ZQVideoPlayer extends FrameLayout implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    //画面显示方式：0 保持比例适应控件，其他 拉伸铺满
    private static int videoImageDisplayType = 0;
    //当前正在使用的播放器
    private static ZQVideoPlayer currentPlayer;

    protected VideoView videoView;
    protected ImageView thumbImageView;
    protected ImageView startButton;
    protected String url;

    public ZQVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public ZQVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from init inside the constructor, before subclass field initializers run, so it must
     * not rely on subclass fields. A subclass field with an initializer would also overwrite
     * anything init assigned to it.
     */
    protected abstract int getLayoutId();

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        ViewGroup surfaceContainer = (ViewGroup) findViewById(R.id.zq_surface_container);
        thumbImageView = (ImageView) findViewById(R.id.zq_thumb);
        startButton = (ImageView) findViewById(R.id.zq_start);
        videoView = new VideoView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Read at every measure, so setVideoImageDisplayType affects each player on its
                // next layout. Type 0 keeps VideoView's own sizing, which follows the video's
                // aspect ratio. Any other type uses getDefaultSize, which returns the size the
                // container offers and so stretches the picture to fill it.
                if (videoImageDisplayType == 0) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
                }
            }
        };
        surfaceContainer.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        surfaceContainer.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    /**
     * @param url     视频地址
     * @param screen  显示模式（调用处只有1：普通），这里只有这一种
     * @param objects 其他参数（标题等），这里不用
     */
    public void setUp(String url, int screen, Object... objects) {
        // A new url for the current player stops the old video at once. The same url, or a player
        // that is not current, only stores the url; nothing loads until startVideo.
        if (currentPlayer == this && !TextUtils.equals(url, this.url)) {
            release();
        }
        this.url = url;
    }

    public void startVideo() {
        // Starting B while A is current stops A and shows A's cover before B starts.
        if (currentPlayer != null && currentPlayer != this) {
            currentPlayer.release();
        }
        currentPlayer = this;
        // url is not checked here; onClick guards against null, but a direct call must come after
        // setUp.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        thumbImageView.setVisibility(GONE);
        startButton.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (url == null) {
            return;
        }
        if (currentPlayer != this) {
            startVideo();
        } else if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setVisibility(VISIBLE);
        } else {
            videoView.start();
            startButton.setVisibility(GONE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        startButton.setVisibility(VISIBLE);
    }

    /**
     * Returning true marks the error as handled, so VideoView shows no error dialog of its own.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        startButton.setVisibility(VISIBLE);
        return true;
    }

    //停止播放，回到封面
    protected void release() {
        videoView.stopPlayback();
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        // Releasing a player that is not current leaves the tracked current player alone.
        if (currentPlayer == this) {
            currentPlayer = null;
        }
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.release();
        }
    }

    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
    }
}
