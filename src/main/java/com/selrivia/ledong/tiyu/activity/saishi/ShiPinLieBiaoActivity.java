/*
 * Shows a paged list of videos for the competition id passed in the intent. Each page is requested
 * through CommonPresenter with code 183 and page number ye. onSuccess appends the returned items
 * to mVideoList, which VideoAdapter reads, then advances ye and tells the RefreshLayout whether
 * more pages remain. The load-more footer requests the next page, and a recycler listener releases
 * the shared video player when the row holding it is recycled.
 */
package com.selrivia.ledong.tiyu.activity.saishi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Live;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.frame.shipin.adapter.VideoAdapter;
import com.selrivia.ledong.tiyu.frame.shipin.adapter.holder.VideoViewHolder;
import com.selrivia.ledong.tiyu.frame.shipin.base.CompatHomeKeyActivity;
import com.selrivia.ledong.tiyu.frame.shipin.bean.Video;
import com.selrivia.ledong.tiyu.frame.shipin.nicevideoplayer.NiceVideoPlayerManager;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */

public class ShiPinLieBiaoActivity extends CompatHomeKeyActivity implements ICommonView {
    private RecyclerView mRecyclerView;
    private VideoAdapter adapter;
    /**
     * This list instance is handed to VideoAdapter, so new rows appear only after onSuccess
     * appends to it and calls notifyDataSetChanged.
     */
    private List<Video> mVideoList = new ArrayList<>();
    private CommonPresenter mPresenter = new CommonPresenter();
    private String token;
    private String competi_id;
    /**
     * Next page number to request, starting at 1; onSuccess raises it by one after each page that
     * is still below max_page.
     */
    private int ye = 1;
    private RefreshLayout mRefreshLayout;
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_pin_lie_biao);
        init();
    }

    private void init() {
        ImmersionBar.with(this).init();
        token = Tools.getInstance().getToken(this);
        competi_id = getIntent().getStringExtra("competi_id");
        mPresenter.bind(this, new TestModel());
        // Asks for the first page; the reply comes back through onSuccess or onFailed under code
        // 183.
        mPresenter.getData(183, token, ye + "", competi_id);
        mRecyclerView = (RecyclerView) findViewById(R.id.recylerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        adapter = new VideoAdapter(this, mVideoList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                //列表项被回收时，若其播放器正在使用则释放
                if (((VideoViewHolder) holder).mVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    // Only the player that NiceVideoPlayerManager reports as current is released,
                    // so recycling other rows leaves playback untouched.
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        mRefreshLayout = findViewById(R.id.refresh_layout);
        setRefreshLayout();
    }


    /**
     * 上拉加载
     */
    private void setRefreshLayout() {
        // Pull-down refresh is off, so new pages arrive only through load-more.
        mRefreshLayout.setRefreshEnable(false); //关闭下拉刷新
        mRefreshLayout.setFooterView(new FooterView(this)); //设置自定义上拉加载尾部
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载数据
                Log.e("22222222222", "setRefreshLayout  " + (ye + 1));
                mPresenter.bind(ShiPinLieBiaoActivity.this, new TestModel());
                // Uses ye as onSuccess already advanced it: after page 1 loads ye is 2, so this
                // asks for page 2.
                mPresenter.getData(183, token, ye + "", competi_id);
            }
        });
    }

    private void setOnRefreshListener() {
        // Resets paging to page 1 and requests it again with the same token and competition id.
        ye = 1;
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(183, token, ye + "", competi_id);
    }

    @Override
    public void onSuccess(int what, Object obj) {
        switch (what) {
            case 183:
                Live or = (Live) obj;
                // A false result keeps ye unchanged and ends load-more as failed, so the next
                // load-more asks for the same page.
                if (or.isResult()) {
                    for (int i = 0; i < or.getData().getList().size(); i++) {
                        Live.DataBean.ListBean orr = or.getData().getList().get(i);
                        mVideoList.add(new Video(orr.getId(), orr.getName(), orr.getGood_num(), orr.getCover(), orr.getVideo(),
                                orr.getStatus(), orr.getIs_good()));
                    }
                    adapter.notifyDataSetChanged();
                    Live.DataBean.TotalBean dd = or.getData().getTotal();
                    // Example: with max_page 3, page 1 sets ye to 2 and keeps load-more open. Page
                    // 3 leaves ye at 3 and finishes with true, false, which marks that there is no
                    // more data.
                    if (ye < dd.getMax_page()) {
                        ye++;
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, false);
                        //提示加载结束
                    }
                } else {
                    mRefreshLayout.finishLoadMore(false, true);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Throwable e) {
        MyToast.shoCuoWuToast();
        // Ends the load-more spinner as failed without touching ye, so the next pull asks for the
        // same page again.
        mRefreshLayout.finishLoadMore(false, true);
    }
}
