/*
 * Binds a list of Video items into RecyclerView rows and sends like requests for them. Each row
 * gets its own TxVideoPlayerController, and its title, status label, count and icon are filled
 * from its Video at bind time. A tap on a row's completed view queues that row and asks
 * CommonPresenter for request 184. The presenter answers through the ICommonView callbacks:
 * onSuccess updates the oldest queued row and onFailed discards it. The TextView and ImageView
 * fields are shared references that every bind, click and reply re-points at its own row before
 * writing.
 */
package com.selrivia.ledong.tiyu.frame.shipin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.shipin.adapter.holder.VideoViewHolder;
import com.selrivia.ledong.tiyu.frame.shipin.bean.Video;
import com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer.TxVideoPlayerController;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> implements ICommonView {

    /**
     * One presenter serves the whole adapter and is bound to it again before each like request.
     */
    private CommonPresenter mPresenter = new CommonPresenter();
    private List<Video> mVideoList;

    private Context mContext;

    private TextView tv_title;
    private TextView tv_bo;
    private ImageView iv_dianzan;
    private TextView tv_shu;
    /**
     * Position of the row whose like reply is being handled.
     */
    private int post;
    /**
     * Rows with a like request in flight, in the order sent; each 184 reply takes the oldest.
     */
    private final List<VideoViewHolder> likeQueue = new ArrayList<>();
    /**
     * Holds positions parallel to likeQueue; the same index in both lists belongs to one request,
     * so the two must always be added to and removed from together.
     */
    private final List<Integer> postQueue = new ArrayList<>();
    private LinearLayout completed;

    private onListener listener;

    /**
     * Static, so the 500 ms window is shared by every VideoAdapter instance.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    public VideoAdapter(Context context, List<Video> videoList) {
        mContext = context;
        mVideoList = videoList;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(itemView);
        // These lookups are replaced in onBindViewHolder before the fields are written.
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_bo = itemView.findViewById(R.id.tv_bo);
        iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
        tv_shu = itemView.findViewById(R.id.tv_shu);
        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);

        completed = itemView.findViewById(R.id.completed);


        viewHolder.setController(controller);


        return viewHolder;
    }

    public void setListener(onListener listener){
        this.listener=listener;

    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Video videoBean = mVideoList.get(position);

        // 绑定到当前 holder 自己的视图，避免复用时写到其他条目上
        tv_title = holder.itemView.findViewById(R.id.tv_title);
        tv_bo = holder.itemView.findViewById(R.id.tv_bo);
        iv_dianzan = holder.itemView.findViewById(R.id.iv_dianzan);
        tv_shu = holder.itemView.findViewById(R.id.tv_shu);
        completed = holder.itemView.findViewById(R.id.completed);

        String title = mVideoList.get(position).getTitle();


        // A 50-character title shows its first 35 characters plus "...", 38 in all.
        if (title.length() > 35) {
            String s = title.substring(0, 35);
            tv_title.setText(s + "...");
        } else {
            tv_title.setText(title);
        }
        int status = mVideoList.get(position).getStatus();
        // Status 2 gets one label; every other value, including unknown ones, gets the other.
        if (status == 2) {
            tv_bo.setText("录播");
        } else {
            tv_bo.setText("直播");
        }
        // Shows the length field, the same value that onSuccess increments.
        tv_shu.setText(videoBean.getLength() + "");
        int is_good = mVideoList.get(position).getIs_good();
        // is_good 2 selects dianzan_false1; any other value, including the 1 that onSuccess sets,
        // selects ic_dianzan_true1.
        if (is_good == 2) {
            iv_dianzan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dianzan_false1));
        } else {
            iv_dianzan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_dianzan_true1));
        }

        completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防止重复点击
                long currentTime = System.currentTimeMillis();
                // Clicks at 0, 300 and 600 ms: the first and third pass, because the rejected one
                // at 300 does not move lastClickTime.
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    // 超过点击间隔后再将lastClickTime重置为当前点击时间
                    lastClickTime = currentTime;
                    // Point the shared fields at this row; each reply re-points them at the row
                    // it belongs to, taken from the queues.
                    tv_shu = holder.itemView.findViewById(R.id.tv_shu);
                    iv_dianzan = holder.itemView.findViewById(R.id.iv_dianzan);

                    post = position;
                    // The row is queued before the request goes out, so its reply finds the entry
                    // waiting.
                    likeQueue.add(holder);
                    postQueue.add(position);

                    String token = Tools.getInstance().getToken(mContext);
                    mPresenter.bind(VideoAdapter.this, new TestModel());
                    // Sends the token and the item's id as a string; the reply arrives in
                    // onSuccess or onFailed.
                    mPresenter.getData(184, token, "" + mVideoList.get(position).getId());

                }
            }
        });
        holder.bindData(videoBean);

    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }



    @Override
    public void onSuccess(int requestCode, Object resultInfo) {
        // Only code 184 is handled; replies with other codes change nothing.
        switch (requestCode) {
            case 184:
                // Adds one to the stored count, marks the item liked (1), then refreshes the views
                // of the row this reply belongs to.
                post = postQueue.remove(0);
                VideoViewHolder liked = likeQueue.remove(0);
                tv_shu = liked.itemView.findViewById(R.id.tv_shu);
                iv_dianzan = liked.itemView.findViewById(R.id.iv_dianzan);
                // A stored length of 41 becomes 42 and is shown as "42".
                long len = mVideoList.get(post).getLength();
                mVideoList.get(post).setLength(len + 1);
                mVideoList.get(post).setIs_good(1);
                tv_shu.setText(mVideoList.get(post).getLength() + "");
                iv_dianzan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_dianzan_true1));
                break;
        }

    }

    @Override
    public void onFailed(int code, Throwable throwable) {
        // With nothing queued, a failure is ignored; otherwise dropping the head of both lists
        // keeps them aligned for the next reply.
        if (code == 184 && !postQueue.isEmpty()) {
            postQueue.remove(0);
            likeQueue.remove(0);
        }
    }

    /**
     * Callback taking a row position and a boxed Long id.
     */
    public interface onListener {
        void OnListener(int position,Long id);
    }
}
