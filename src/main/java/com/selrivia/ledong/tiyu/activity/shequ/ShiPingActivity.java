/*
 * Plays one community video, fetched by the id passed in the launching intent, and shows its
 * comments in a bottom sheet with two levels of replies. Every server call goes through the
 * presenter as getData with an integer request code, after binding a fresh TestModel, and every
 * answer comes back through onSuccess or onFailed, where a switch on the same code updates views
 * and state. Comments are kept in three shapes: dataBeans holds the raw response groups, datas the
 * top-level FirstLevelBean models with their replies, and data the flat row list the adapter
 * shows, which dataSort rebuilds from datas. Replies, likes and reply paging store their target in
 * fields before the request, and onSuccess reads those fields when the answer arrives.
 */
package com.selrivia.ledong.tiyu.activity.shequ;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.donkingliang.refresh.FooterView;
import com.donkingliang.refresh.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Comment;
import com.selrivia.ledong.tiyu.bean.CommentDialogMutiAdapter;
import com.selrivia.ledong.tiyu.bean.CommentInfo;
import com.selrivia.ledong.tiyu.bean.CommentInfoXia;
import com.selrivia.ledong.tiyu.bean.GiveAgress;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.LinksBean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.SoftKeyBoardListener;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.VideoView;
import com.selrivia.ledong.tiyu.bean.pinglun.CommentMoreBean;
import com.selrivia.ledong.tiyu.bean.pinglun.FirstLevelBean;
import com.selrivia.ledong.tiyu.bean.pinglun.SecondLevelBean;
import com.selrivia.ledong.tiyu.bean.shiping.ZQVideoPlayer;
import com.selrivia.ledong.tiyu.bean.shiping.ZQVideoPlayerStandard;
import com.selrivia.ledong.tiyu.bean.util.RecyclerViewUtil;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

//视频播放
public class ShiPingActivity extends BaseMvpActivity implements View.OnClickListener
, BaseQuickAdapter.RequestLoadMoreListener {
    private ViewPager mViewpager;
    private TextView tvDianzan;
    private TextView tvShocang;
    /**
     * Same view as tvDianzan, since both are looked up by R.id.tv_dianzan; tv_shocang and
     * tvShocang likewise share one view.
     */
    private TextView tv_dianzan;
    private TextView tv_shocang;
    private CheckBox cb_dianzan;
    private CheckBox cb_shocang;
    private TextView tv_pinglun;

    /**
     * Read from Tools near the end of setUp; the listeners attached before that read this field
     * only when they fire, so they see the stored value.
     */
    private String token;
    /**
     * Video id from the intent extra, sent with the detail, comment list, send, like, collect and
     * paging requests.
     */
    private String h_com_id;
    private TextView tvTitle;
    private TextView tvContext;
    private String pic;
    private TextView tv_name;
    private ImageView iv_toxiang;
    /**
     * Guards the two checkbox listeners; only the 63 handler raises it, and it must be lowered
     * again after both setChecked calls or every later user toggle would be ignored.
     */
    private boolean isSettingChecks;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shi_ping_bo_fang;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * Reads the extras, binds the views, wires the like and collect checkboxes and the comment
     * entry points, builds the comment sheet, and finally requests the video details with code 63.
     */
    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent i = getIntent();
        h_com_id = i.getStringExtra("h_com_id");
        pic = i.getStringExtra("pic");

        screenWidth = ScreenUtil.getScreenWidth(this);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        tvDianzan = (TextView) findViewById(R.id.tv_dianzan);
        tvShocang = (TextView) findViewById(R.id.tv_shocang);
        tv_dianzan = (TextView) findViewById(R.id.tv_dianzan);
        tv_shocang = (TextView) findViewById(R.id.tv_shocang);
        tv_pinglun = (TextView) findViewById(R.id.tv_pinglun);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContext = (TextView) findViewById(R.id.tv_context);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_toxiang = (ImageView) findViewById(R.id.iv_toxiang);
        cb_dianzan = (CheckBox) findViewById(R.id.cb_dianzan);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_shocang = (CheckBox) findViewById(R.id.cb_shocang);
        // Each user toggle sends 69 when checked and 70 when unchecked; the box already shows the
        // new state before the answer, and the 69 and 70 handlers set it to that same state.
        cb_dianzan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isSettingChecks) {
                    return;
                }
                if (b) {
                    mPresenter.bind(ShiPingActivity.this, new TestModel());
                    mPresenter.getData(69, token, h_com_id);
                } else {
                    mPresenter.bind(ShiPingActivity.this, new TestModel());
                    mPresenter.getData(70, token, h_com_id);
                }
            }
        });
        // Same pattern for collecting: 71 when checked, 72 when unchecked, skipped while
        // isSettingChecks is raised.
        cb_shocang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isSettingChecks) {
                    return;
                }
                if (b) {

                    mPresenter.bind(ShiPingActivity.this, new TestModel());
                    mPresenter.getData(71, token, h_com_id);
                } else {

                    mPresenter.bind(ShiPingActivity.this, new TestModel());
                    mPresenter.getData(72, token, h_com_id);
                }
            }
        });
        token = Tools.getInstance().getToken(getApplicationContext());
        // Both the input field and the comment counter open the sheet and reload page one of the
        // comments with code 65; bottomSheetDialog exists by then because showSheetDialog runs
        // later in this same method, before any click can arrive.
        findViewById(R.id.et_shojihao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.show();
                mPresenter.bind(ShiPingActivity.this, new TestModel());
                mPresenter.getData(65, token, h_com_id);
            }
        });
        findViewById(R.id.ll_pinglun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.show();
                mPresenter.bind(ShiPingActivity.this, new TestModel());
                mPresenter.getData(65, token, h_com_id);

            }
        });

        mRecyclerViewUtil = new RecyclerViewUtil();
        // Builds the comment sheet before the first request, so the 65 handler and onFailed can
        // use its views and mRefreshLayout.
        showSheetDialog();
        // The player is looked up before request 63 is sent, because the 63 answer calls initView,
        // which uses it.
        zqvideo = (ZQVideoPlayerStandard) findViewById(R.id.zqvideo);
        mPresenter.bind(this,new TestModel());
        mPresenter.getData(63,token,h_com_id);
    }
    /**
     * Called from the 63 handler: resets progress, loads the resolved URL and starts playback at
     * once, then hands the cover image from the intent and the author data to the player.
     */
    private void initView(String url,String title,String context,int isFollow, int appUserId) {

        zqvideo.resetProgressAndTime();
        zqvideo.setUp(url, 1, "");
        zqvideo.startVideo();

        zqvideo.setXinXi(this,pic,title,context,isFollow,token,appUserId);

    }

    /**
     * Releases all players when the activity pauses and sets the static display type back to 0.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ZQVideoPlayer.releaseAllVideos();
        ZQVideoPlayer.setVideoImageDisplayType(0);
    }

    ZQVideoPlayerStandard zqvideo;

    /**
     * Flat rows bound to the adapter: each top-level comment, then its replies, then an optional
     * "more" row, or one type-4 row when there are no comments. dataSort is the only method that
     * adds to or clears it, and the adapter is given this same list.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    private SoftKeyBoardListener mKeyBoardListener;

    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Taken from the sheet layout at the end of showSheetDialog; its footer drives paging of
     * top-level comments.
     */
    private RefreshLayout mRefreshLayout;
    private RecyclerView rv_dialog_lists;
    private RecyclerViewUtil mRecyclerViewUtil;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Header count in the sheet, set from tv_pinglun's text on 65 and from dianzannum after a sent
     * comment.
     */
    private TextView tv_pinglun1;

    /**
     * 设置刷新控件
     */
    private void setRefreshLayout() {
        // Pull-down refresh is off, so only the footer's load-more is used.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setFooterView(new FooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                    // ye is 1 after each 65 reload and, after each 74 answer, the index of its
                    // active link; the request asks for ye + 1, e.g. ye 1 asks for 2.
                    int    y = ye + 1;
                    Log.e("22222222222", "setRefreshLayout  " + y);
                    mPresenter.bind(ShiPingActivity.this, new TestModel());
                    // Arguments after the code: the page number as text, the token, and the video
                    // id.
                    mPresenter.getData(74, "" + y, token, "" + h_com_id);
                }
        });

    }

    /**
     * 显示评论列表BottomSheetDialog
     */
    private void showSheetDialog() {
        // The sheet is built only once; later calls return at once, so the views and adapter bound
        // here stay the ones the rest of the activity uses.
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        tv_pinglun1 = (TextView) view.findViewById(R.id.tv_pinglun1);
        RelativeLayout rlComment = (RelativeLayout) view.findViewById(R.id.rl_comment);

        ivClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // The bottom bar opens the input with position -1, which onTextSend treats as a new
        // top-level comment.
        rlComment.setOnClickListener(v -> initInputTextMsgDialog(null, false, null, -1));

        bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        closeDefaultAnimator(rv_dialog_lists);   // 避免刷新时的闪动
        // The adapter's own load-more is attached, but onLoadMoreRequested only ends it; pages are
        // fetched by the RefreshLayout footer.
        bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The behavior belongs to the dialog's container, the parent of the inflated view, which
        // exists only after setContentView above.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        // The peek height is the full display height, so the sheet opens as tall as the screen
        // allows.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding by drag is turned back into collapsed; closing by drag happens in the
                // settling branch when the last slide offset is at or below -0.28, e.g. a drag
                // that left slideOffset at -0.35 dismisses, one at -0.2 does not.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) { // 默认只设置 STATE_EXPANDED 和 STATE_COLLAPSED
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) { // 0.28 表示滑动关闭的临界值
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Stored in a field because onStateChanged gets no offset; the 65 handler resets
                // it to 0.
                ShiPingActivity.this.slideOffset = slideOffset;
            }
        });
        // Looked up after the sheet is wired; setRefreshLayout needs it non-null.
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        setRefreshLayout();
    }

    private float slideOffset = 0;
    private String content = "下次再去，还有更好玩的。";
    /**
     * Raw top-level groups from the last 65 answer, with later 74 pages appended; each group keeps
     * its own reply links, which request 73 reads and replaces. It is assigned only on a 65
     * success, so it is null before the first list arrives.
     */
    private List<CommentInfo.ComInfoBean.DataBeanX> dataBeans;

    /**
     * The index in dataBeans of the comment group at this index of datas (a new top-level comment
     * is added at the top of datas only).
     */
    private int dataBeansIndex(long position) {
        // Returns the first group whose com_id, turned into text, equals the id of datas at
        // position; -1 when none matches.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (datas.get((int) position).getId().equals(dataBeans.get(i).getCom_id() + "")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any failed request, not only paging, ends the footer's load-more state and shows the error
     * toast; mRefreshLayout is set in setUp before request 63, so this also holds for the first
     * request.
     */
    @Override
    public void onFailed(int requestCode, Throwable error) {
        super.onFailed(requestCode, error);
        mRefreshLayout.finishLoadMore(true, true);
        MyToast.shoCuoWuToast();
    }

    /**
     * Top-level comment models in display order; after dataSort, the position values stored in
     * first-level, reply and "more" beans are indexes into this list.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    private int totalCount = 0;
    /**
     * Current input dialog; each opening builds a new one, see dismissInputDialog.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * Dispatches on the code passed to getData; the cases read the fields set when that request
     * was sent, such as positions, pos, post, bean and beans.
     */
    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            case 63:
                // Request 63, video details: starts the player, fills the like, collect and
                // comment counts, then copies the liked and collected states into the checkboxes.
                VideoView videoView = (VideoView) data;
                if (videoView.isResult()) {
                    String 后端视频解析地址 = videoView.getViewInfo().getVideo().getVideo();
                    initView(后端视频解析地址,videoView.getViewInfo().getTitle(),videoView.getViewInfo().getContent(),videoView.getViewInfo().getIs_follow(),videoView.getViewInfo().getApp_user_id());

                    tv_dianzan.setText(""+videoView.getViewInfo().getAgree_number());
                    tv_shocang.setText(""+videoView.getViewInfo().getCollection_number());
                    // The comment number, not the like number, goes into dianzannum, the counter
                    // that each sent comment later raises.
                    dianzannum = videoView.getViewInfo().getComment_number();
                    tv_pinglun.setText(""+dianzannum);
                    // The listeners set in setUp are muted while the checked state is set here,
                    // so no request 69 to 72 is sent.
                    isSettingChecks = true;
                    if (videoView.getViewInfo().getIs_collection() == 0) {//未收藏
                        cb_shocang.setChecked(false);
                    } else {
                        cb_shocang.setChecked(true);
                    }

                    if (videoView.getViewInfo().getIs_com_agress() == 0) {//未点赞
                        cb_dianzan.setChecked(false);
                    } else {
                        cb_dianzan.setChecked(true);
                    }
                    isSettingChecks = false;

                }

                break;
            case 65:
                // Request 65, first page of comments: replaces datas, rebuilds all rows, registers
                // the row listener with the new list and resets paging to ye = 1.
                CommentInfo commentInfo = (CommentInfo) data;
                if (commentInfo.isResult()) {
                    totalCount = commentInfo.getComInfo().getTotal();
                    dataBeans = commentInfo.getComInfo().getData();
                    Log.e("22222222", "user_commentInfo");
                    datas.clear();
                    // The header uses the video's comment count from tv_pinglun, not the total
                    // from the list response.
                    tv_pinglun1.setText("共"+tv_pinglun.getText().toString()+"条评论");
                    // initData appends to the just-cleared datas; the dataSort(0, 0) after it
                    // rebuilds data from the start.
                    initData(dataBeans);

                    dataSort(0, 0);
                    // Runs on every 65 success, so the row click listener is replaced and a new
                    // SoftKeyBoardListener is created each time.
                    initListener(dataBeans);
                    Log.e("22222222", dataBeans.size() + "数量");

                    bottomSheetAdapter.notifyDataSetChanged();
                    slideOffset = 0;
                    ye = 1;
                }
                break;
            case 66://发送评论

                Comment comment = (Comment) data;

                if (comment.isResult()) {

                    Comment.UserInfoBean userInfoBean = comment.getUserInfo();
                    // positions is the row index stored in onTextSend: 0 or more means the comment
                    // answered an existing row and becomes a reply under datas at pos, -1 means a
                    // new top-level comment.
                    if (positions >= 0) {

                        SecondLevelBean secondLevelBean = new SecondLevelBean();
                        // For a reply to a reply, this name is overwritten a few lines below by
                        // ReName, which addComment set only for that case.
                        secondLevelBean.setReplyUserName(datas.get(pos).getUserName());
                        secondLevelBean.setIsReply(isReplys ? 1 : 0);
                        secondLevelBean.setContent(userInfoBean.getContent());
                        secondLevelBean.setHeadImg(userInfoBean.getApp_user_head());
                        secondLevelBean.setCreateTime(userInfoBean.getCreated_at());
                        secondLevelBean.setIsLike(0);
                        secondLevelBean.setUserName(userInfoBean.getApp_user_name());
                        secondLevelBean.setUserId("" + userInfoBean.getUser_id());
                        secondLevelBean.setReplyUserId(isReplys ? ReNameid : datas.get(pos).getUserId());
                        secondLevelBean.setReplyUserName(isReplys ? ReName : datas.get(pos).getUserName());
                        secondLevelBean.setId("" + userInfoBean.getCom_id());
                        // positionCount was set in addComment: the answered row's positionCount plus
                        // one.
                        secondLevelBean.setPosition(positionCount);
                        // The reply goes to the end of the group's list whichever reply was
                        // answered; dataSort then sets its child position and counters.
                        datas.get(pos).getSecondLevelBeans().add(secondLevelBean);//二级评论
                        dataSort(0, 0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        // Runs 100 ms after the notify above. If positionCount is at or past the
                        // last row index the list jumps to the last row with Integer.MIN_VALUE as
                        // offset, otherwise row positionCount is placed at the list's own height;
                        // e.g. with 12 rows and positionCount 15, row 11 is used.
                        rv_dialog_lists.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rv_dialog_lists.getLayoutManager();
                                layoutManager.scrollToPositionWithOffset(positionCount >= ShiPingActivity.this.data.size() - 1 ? ShiPingActivity.this.data.size() - 1 : positionCount, positionCount >= ShiPingActivity.this.data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                            }
                        }, 100);

                    } else {
                        // Top-level case: the server's echo is placed first in datas and the list
                        // scrolls to the top.
                        FirstLevelBean firstLevelBean = new FirstLevelBean();
                        firstLevelBean.setUserName(userInfoBean.getApp_user_name());
                        firstLevelBean.setId("" + userInfoBean.getCom_id());
                        firstLevelBean.setUserId("" + userInfoBean.getUser_id());
                        firstLevelBean.setHeadImg(userInfoBean.getApp_user_head());
                        firstLevelBean.setCreateTime(userInfoBean.getCreated_at());
                        firstLevelBean.setContent(userInfoBean.getContent());
                        firstLevelBean.setLikeCount(userInfoBean.getAgree_number());
                        firstLevelBean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());//二级评论
                        datas.add(0, firstLevelBean);//一级评论
                        dataSort(0, 0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        rv_dialog_lists.scrollToPosition(0);
                    }

                    // Either branch counts as one more comment on the video, so the counter, the
                    // bar label and the sheet header all rise by one.
                    dianzannum++;
                    tv_pinglun.setText("" + dianzannum);
                    tv_pinglun1.setText("共"+dianzannum+"条评论");
                    MyToast.showToast("发送成功");

                }
                break;
            case 67:
            case 68:
                // Requests 67 and 68, like and unlike a comment, share one handler: the toggle
                // follows the stored bean's current isLike, not the code, e.g. isLike 0 with count
                // 4 becomes isLike 1 with count 5.
                GiveAgress a = (GiveAgress) data;

                if (a.isResult()) {
                    // isdianzan was set by the row click: true means bean, a top-level row; false
                    // means beans, a reply.
                    if (isdianzan) {

                        bean.setLikeCount(bean.getLikeCount() + (bean.getIsLike()==0?1:-1));
                        bean.setIsLike(bean.getIsLike()==0?1:0);
                        // bean is the same object dataSort put into data from datas, so set writes
                        // it back at its own index before the rows are rebuilt.
                        datas.set(bean.getPosition(), bean);
                        dataSort(0, 0);
                        bottomSheetAdapter.notifyDataSetChanged();
                    } else {

                        beans.setLikeCount(beans.getLikeCount() + (beans.getIsLike()==0?1:-1));
                        beans.setIsLike(beans.getIsLike()==0?1:0);
                        // Replies are written back by group position and child position, both set
                        // by the last dataSort; the row count does not change, so only a notify
                        // follows.
                        datas.get(beans.getPosition()).getSecondLevelBeans().set(beans.getChildPosition(), beans);
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 69:
                GiveAgress a1 = (GiveAgress) data;
                if (a1.isResult()) {
                    // Requests 69 to 72: the number is parsed from the label and moved by one, and
                    // parseInt throws on text that is not a plain integer. setChecked repeats the
                    // state the user already set, and CompoundButton notifies only on a change, so
                    // the listener does not send again.
                    String d = tvDianzan.getText().toString();
                    tvDianzan.setText("" + (Integer.parseInt(d) + 1));
                    cb_dianzan.setChecked(true);
                }
                break;
            case 70:
                GiveAgress a2 = (GiveAgress) data;
                if (a2.isResult()) {
                    String d = tvDianzan.getText().toString();
                    tvDianzan.setText("" + (Integer.parseInt(d) - 1));
                    cb_dianzan.setChecked(false);
                }
                break;
            case 71:
                GiveAgress a3 = (GiveAgress) data;
                if (a3.isResult()) {
                    String d = tvShocang.getText().toString();
                    tvShocang.setText("" + (Integer.parseInt(d) + 1));
                    cb_shocang.setChecked(true);
                }
                break;
            case 72:
                GiveAgress a4 = (GiveAgress) data;
                if (a4.isResult()) {
                    String d = tvShocang.getText().toString();
                    tvShocang.setText("" + (Integer.parseInt(d) - 1));
                    cb_shocang.setChecked(false);
                }
                break;
            case 73://二级评论
                CommentInfoXia commentInfoXia = (CommentInfoXia) data;//二级评论
                // Request 73, more replies for one group: post is the adapter row of the clicked
                // "more" row, stored by the type-3 click, and that row's position names the group
                // in datas.
                CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(post);
                for (int m = 0; m < commentInfoXia.getComInfo().getData().size(); m++) {
                    CommentInfoXia.ComInfoBean.DataBean dataBean = commentInfoXia.getComInfo().getData().get(m);
                    SecondLevelBean secondLevelBean1 = new SecondLevelBean();
                    secondLevelBean1.setContent(dataBean.getContent());
                    secondLevelBean1.setCreateTime(dataBean.getCreated_at());
                    secondLevelBean1.setHeadImg(dataBean.getApp_user_head());
                    secondLevelBean1.setId("" + dataBean.getCom_id());
                    secondLevelBean1.setIsLike(dataBean.getIs_agrees());
                    secondLevelBean1.setLikeCount(Long.parseLong(dataBean.getAgree_number()));
                    secondLevelBean1.setUserName(dataBean.getApp_user_name());
                    secondLevelBean1.setUserId("" + dataBean.getUser_id());
                    secondLevelBean1.setIsReply(dataBean.getIs_reply());
                    secondLevelBean1.setReplyUserName(dataBean.getTo_user_name());
                    secondLevelBean1.setReplyUserId("" + dataBean.getTo_user_id());
                    // Each reply is appended to that group; child positions and row counters are
                    // filled in by dataSort below.
                    datas.get((int) commentMoreBean.getPosition()).getSecondLevelBeans().add(secondLevelBean1);//二级评论
                }
                List<LinksBean> linksBeans = commentInfoXia.getComInfo().getLinks();
                // The group's links are replaced with the new ones, so the next "more" click asks
                // for the page after the newly active link.
                dataBeans.get(dataBeansIndex(commentMoreBean.getPosition())).getComment().setLinks(linksBeans);
                dataSort(0, 0);
                bottomSheetAdapter.notifyDataSetChanged();

                break;
            case 74:
                // Request 74, next page of top-level comments, appended after the existing ones.
                CommentInfo currentCommentInfo = (CommentInfo) data;
                if (currentCommentInfo.isResult()) {
                    Log.e("22222222  ", currentCommentInfo.getComInfo().getData().size() + "ww");
                    // initData appends and sorts each new comment on its own, adding only its rows
                    // to data, so existing rows keep their place.
                    initData(currentCommentInfo.getComInfo().getData());//一级评论
                    // This is the same list object the row listener captured in initListener, so
                    // the added groups are visible to its type-3 and type-4 paths.
                    dataBeans.addAll(currentCommentInfo.getComInfo().getData());
                    bottomSheetAdapter.notifyDataSetChanged();
                    bottomSheetAdapter.loadMoreComplete();

                    // ye becomes the index of the last active link; finishLoadMore gets false as
                    // its second argument when the link after it has a null URL, true otherwise.
                    for(int i=0;i<currentCommentInfo.getComInfo().getLinks().size();i++){
                        if(currentCommentInfo.getComInfo().getLinks().get(i).isActive()){
                            ye = i;
                        }
                    }
                    if (currentCommentInfo.getComInfo().getLinks().get(ye + 1).getUrl() != null) {
                        mRefreshLayout.finishLoadMore(true, true);
                    } else {
                        mRefreshLayout.finishLoadMore(true, false);
                    }
                }
                break;
        }
    }

    /**
     * Comment count of the video shown in tv_pinglun; set by the 63 answer and raised by each
     * successful 66.
     */
    private int dianzannum;

    /**
     * 关闭item动画，并通过 SimpleItemAnimator.setSupportsChangeAnimations(false) 避免item闪烁
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // A null list is ignored; otherwise all four durations are set to zero. The cast expects
        // the RecyclerView's default DefaultItemAnimator, which extends SimpleItemAnimator.
        if(recyclerView == null){return;}
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Ends the adapter's load-more at once without any request; the last call, loadMoreEnd(true),
     * is the state left in place.
     */
    @Override
    public void onLoadMoreRequested() {
        bottomSheetAdapter.notifyDataSetChanged();
        bottomSheetAdapter.loadMoreComplete();
        bottomSheetAdapter.loadMoreEnd(false);
        bottomSheetAdapter.loadMoreEnd(true);
    }

    /**
     * 初始化一级评论数据
     */
    private void initData(List<CommentInfo.ComInfoBean.DataBeanX> dataBeans) {
        // Turns response groups into FirstLevelBean models with their inline replies and appends
        // each to datas, then runs dataSort from that new index so only its rows join data. Like
        // counts are parsed with Long.parseLong and throw on non-numeric text.
        for (int i = 0; i < dataBeans.size(); i++) {
            CommentInfo.ComInfoBean.DataBeanX dataBeanX = dataBeans.get(i);
            FirstLevelBean firstLevelBean = new FirstLevelBean();

            firstLevelBean.setContent(dataBeanX.getContent());
            firstLevelBean.setCreateTime(dataBeanX.getCreated_at());
            firstLevelBean.setHeadImg(dataBeanX.getApp_user_head());
            firstLevelBean.setId("" + dataBeanX.getCom_id());
            firstLevelBean.setUserId("" + dataBeanX.getUser_id());
            firstLevelBean.setIsLike(dataBeanX.getIs_agrees());
            firstLevelBean.setLikeCount(Long.parseLong(dataBeanX.getAgree_number()));
            firstLevelBean.setUserName(dataBeanX.getApp_user_name());
            // The group's reply total from the server; dataSort compares it with the replies
            // loaded to decide whether to add a "more" row.
            firstLevelBean.setTotalCount(dataBeans.get(i).getComment().getTotal());

            List<SecondLevelBean> secondLevelBeans = new ArrayList<>();
            for (int j = 0; j < dataBeans.get(i).getComment().getData().size(); j++) {
                CommentInfo.ComInfoBean.DataBeanX.CommentBean.DataBean dataBean = dataBeans.get(i).getComment().getData().get(j);

                SecondLevelBean secondLevelBean = new SecondLevelBean();
                secondLevelBean.setContent(dataBean.getContent());
                secondLevelBean.setCreateTime(dataBean.getCreated_at());
                secondLevelBean.setHeadImg(dataBean.getApp_user_head());
                secondLevelBean.setId("" + dataBean.getCom_id());
                secondLevelBean.setUserId("" + dataBean.getUser_id());
                secondLevelBean.setIsLike(dataBean.getIs_agrees());
                secondLevelBean.setLikeCount(Long.parseLong(dataBean.getAgree_number()));
                secondLevelBean.setUserName(dataBean.getApp_user_name());
                secondLevelBean.setIsReply(dataBean.getIs_reply());
                secondLevelBean.setReplyUserName(dataBean.getTo_user_name());
                secondLevelBean.setReplyUserId("" + dataBean.getTo_user_id());
                secondLevelBeans.add(secondLevelBean);
                firstLevelBean.setSecondLevelBeans(secondLevelBeans);
            }
            datas.add(firstLevelBean);
            if (i == 0) {
                dataSort(datas.size() - 1, 0);
            } else {
                dataSort(datas.size() - 1, 0);
            }

        }
    }

    /**
     * Row index of the comment being answered, set in onTextSend; -1 for a new top-level comment.
     */
    private int positions;

    /**
     * 数据清洗 一级评论下面有二级评论，二级评论观察是否有回复，都统一到一个list
     *
     * @param position 从该一级评论开始整理，小于等于0时清空后全部重新整理
     */
    private void dataSort(int position, int type) {
        // With no comments, the list is cleared and only the type-4 placeholder row is added. The
        // type-4 click path rebuilds from dataBeans.
        if (datas.isEmpty()) {
            data.clear();
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;//无数据
                }
            });
            return;
        }
        // A position of 0 or less rebuilds all rows; a larger one keeps the existing rows and
        // appends rows for datas from that index on.
        if (position <= 0) {
            data.clear();

        }

        // positionCount starts at the current row count and grows by two per top-level comment
        // plus its reply count, and every row of one group gets the group's final value. Example
        // from an empty list: A with 2 of 5 replies gives 0 + 2 + 2 = 4 for A, both replies and
        // its "more" row; B with no replies then gets 6, though B is row 4.
        int positionCount = data.size();
        int size = datas.size();

        for (int i = 0; i < size; i++) {
            if (i < position) {
                continue;
            }
            FirstLevelBean firstLevelBean = datas.get(i);
            if (firstLevelBean == null) {
                continue;
            }
            // Positions are rewritten on every pass, so after a comment is inserted at index 0 all
            // later groups move up by one.
            firstLevelBean.setPosition(i);

            positionCount++;
            positionCount++;
            List<SecondLevelBean> secondLevelBeans = firstLevelBean.getSecondLevelBeans();
            if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                int subSize = secondLevelBeans.size();
                positionCount += subSize;
                firstLevelBean.setPositionCount(positionCount);
                data.add(firstLevelBean);

                for (int j = 0; j < subSize; j++) {
                    SecondLevelBean secondLevelBean = secondLevelBeans.get(j);
                    secondLevelBean.setChildPosition(j);
                    secondLevelBean.setPosition(i);
                    secondLevelBean.setPositionCount(positionCount);
                    data.add(secondLevelBean);
                }
                // A "more" row is added only when fewer replies are loaded than the group's total,
                // e.g. 2 of 5.
                if (subSize < datas.get(i).getTotalCount()) {
                    CommentMoreBean moreBean = new CommentMoreBean();
                    moreBean.setPosition(i);
                    moreBean.setPositionCount(positionCount);
                    moreBean.setTotalCount(firstLevelBean.getTotalCount());
                    data.add(moreBean);
                }
            } else {
                firstLevelBean.setPositionCount(positionCount);
                data.add(firstLevelBean);
            }
        }
    }

    private int positionCount;
    /**
     * Adapter row of the clicked "more" row, read by the 73 handler.
     */
    private int post;
    /**
     * Name and id of the reply being answered, set in addComment only for replies to replies and
     * used by the 66 handler when isReplys is true.
     */
    private String ReName;
    private String ReNameid;
    /**
     * Index in datas of the group that the pending reply goes under.
     */
    private int pos;
    private int ye = 1;
    private boolean isonLoadMoreRequested = false;
    private int[] imgheights;
    private boolean isshow = false;

    /**
     * 添加评论
     */
    private void addComment(boolean isReplys, final MultiItemEntity items, int position, String contents) {
        // For a top-level row, the group is the row's own position and the reply targets its
        // author with type "2"; for a reply row, the group is its parent and the target is that
        // reply's author with type "3". Either way pos and positionCount are stored for the 66
        // handler, which adds the rows when the answer arrives.
        if (position >= 0) {//回复

            if (items instanceof FirstLevelBean) {//一级回复
                Log.e("222222222","0");

                FirstLevelBean firstLevelBean = (FirstLevelBean) items;
                positionCount = firstLevelBean.getPositionCount() + 1;
                pos = firstLevelBean.getPosition();
                String firsName = firstLevelBean.getUserName();
                String firsNameId = datas.get(pos).getUserId();
                String h_com_ids = datas.get(pos).getId();
                mPresenter.bind(this,new TestModel());
                // Arguments after the token: video id, text, the group's comment id, the id of the
                // user answered, the reply type, and an empty last field.
                mPresenter.getData(66,token,h_com_id,contents,h_com_ids,firsNameId,"2","");


            } else if (items instanceof SecondLevelBean) {
                Log.e("222222222","1");
                SecondLevelBean secondLevelBean = (SecondLevelBean) items;
                positionCount = secondLevelBean.getChildPosition();
                pos = secondLevelBean.getPosition();
                String times = secondLevelBean.getUserName();
                Log.e("222222222",positionCount+"  "+pos);
                // positionCount briefly holds the child index here, so the reply's name and id are
                // read from the model stored in datas.
                SecondLevelBean secondLevelBean1 = datas.get(pos).getSecondLevelBeans().get(positionCount);
                String secondnameid = secondLevelBean1.getUserId();
                String times2 = datas.get(pos).getId();
                Log.e("222222222",secondnameid+"  "+secondLevelBean1.getUserName()+"  "+times2);
                this.ReName = secondLevelBean1.getUserName();
                this.ReNameid = secondnameid;
                // positionCount is then reset to the scroll target: the reply row's counter plus
                // one.
                positionCount = secondLevelBean.getPositionCount() + 1;
                mPresenter.bind(this,new TestModel());
                mPresenter.getData(66,token,h_com_id,contents,times2,secondnameid,"3","");
            }


        } else {//评论

            FirstLevelBean firstLevelBean = new FirstLevelBean();
            firstLevelBean.setUserName("guest");
            firstLevelBean.setId("" + (bottomSheetAdapter.getItemCount() + 1));
            firstLevelBean.setHeadImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1918451189,3095768332&fm=26&gp=0.jpg");
            firstLevelBean.setCreateTime("");
            firstLevelBean.setContent(contents);
            firstLevelBean.setLikeCount(0);
            firstLevelBean.setSecondLevelBeans(new ArrayList<SecondLevelBean>());//二级评论
            datas.add(0, firstLevelBean);//一级评论
            dataSort(0, 0);
            bottomSheetAdapter.notifyDataSetChanged();
            rv_dialog_lists.scrollToPosition(0);

        }
    }

    private String msgs;

    /**
     * Closes and drops the input dialog so the next opening builds a new one with the right hint
     * and target; the keyboard-hide callback also calls it.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private MultiItemEntity items;

    /**
     * Each view that reports a child click carries an Integer tag naming its row type: 1
     * top-level, 2 reply, 3 "more", 4 empty placeholder; unboxing a missing tag throws.
     */
    private void initListener(final List<CommentInfo.ComInfoBean.DataBeanX> dataBeans) {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch ((int) view.getTag()) {
                    case 1://一级评论
                        Log.e("22222222", "TYPE_COMMENT_PARENT");
                        if (view.getId() == R.id.rl_group) {
                            // For top-level rows the parent view's top sets the scroll offset; for
                            // replies the clicked view itself does.
                            initInputTextMsgDialog((View) view.getParent(), false, (MultiItemEntity) bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            // The like target and its kind are stored before the request: 67 is
                            // sent when not yet liked, 68 otherwise.
                            bean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                            isdianzan = true;
                            if (bean.getIsLike()==0) {//没点赞
                                mPresenter.bind(ShiPingActivity.this, new TestModel());
                                mPresenter.getData(67, token, bean.getId());
                            }else{
                                mPresenter.bind(ShiPingActivity.this,new TestModel());
                                mPresenter.getData(68,token,bean.getId());
                            }

                        }

                        break;
                    case 2://二级评论
                        Log.e("22222222", "TYPE_COMMENT_CHILD");
                        if (view.getId() == R.id.rl_group) {
                            Log.e("22222222", "R.id.rl_group");
                            initInputTextMsgDialog(view, true, (MultiItemEntity) bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            isdianzan = false;
                            beans = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            if (beans.getIsLike() == 0) {//没点赞
                                mPresenter.bind(ShiPingActivity.this, new TestModel());
                                mPresenter.getData(67, token, beans.getId());
                            } else {
                                mPresenter.bind(ShiPingActivity.this, new TestModel());
                                mPresenter.getData(68, token, beans.getId());
                            }
                        }

                        break;
                    case 3://加载更多

                        // The clicked "more" row is remembered for the 73 handler, and the request
                        // asks for the page after the group's active link, with the video id and
                        // the group's com_id.
                        post = position;
                        CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(post);
                        Log.e("22222222", "TYPE_COMMENT_MORE" + commentMoreBean.getItemType() + "  " + commentMoreBean.getPosition() + "  " + commentMoreBean.getPositionCount() + "  " + commentMoreBean.getTotalCount());
                        List<LinksBean> linksBeans = dataBeans.get(dataBeansIndex(commentMoreBean.getPosition())).getComment().getLinks();
                        for (int i = 0; i < linksBeans.size(); i++) {
                            if (linksBeans.get(i).isActive()) {
                                int j = i + 1;
                                Log.e("22222222", "TYPE_COMMENT_MORE  " + j);
                                mPresenter.bind(ShiPingActivity.this, new TestModel());
                                mPresenter.getData(73, "" + j, token, "" + h_com_id, "" + dataBeans.get(dataBeansIndex(commentMoreBean.getPosition())).getCom_id());
                            }
                        }

                        break;
                    case 4://无数据
                        Log.e("22222222", "TYPE_COMMENT_EMPTY");
                        // The empty row rebuilds the list from the captured groups and hands data
                        // to the adapter again.
                        initRefresh(dataBeans);
                        break;
                }
            }
        });

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        // When the soft keyboard hides, the input dialog is closed.
        mKeyBoardListener = new SoftKeyBoardListener(ShiPingActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }

    /**
     * Same rebuild as the 65 handler, without a request: clear datas, convert the groups, sort all
     * rows, then pass the row list back to the adapter.
     */
    private void initRefresh(List<CommentInfo.ComInfoBean.DataBeanX> dataBeans) {
        datas.clear();
        initData(dataBeans);
        dataSort(0, 0);
        bottomSheetAdapter.setNewData(data);

    }

    /**
     * Targets of the last comment like request: bean for a top-level row, beans for a reply, with
     * isdianzan telling the 67/68 handler which one to use.
     */
    private FirstLevelBean bean;
    private SecondLevelBean beans;
    private boolean isdianzan;

    /**
     * True when the sent comment answered a reply row; the 66 handler then takes the target name
     * and id from ReName and ReNameid.
     */
    private boolean isReplys;
    private int offsetY;

    /**
     * dismissInputDialog runs first and clears the field, so a new dialog is always built and its
     * listener captures this call's item and position. With a row view the list scrolls by the
     * row's top and back by the same amount when the dialog closes, e.g. a row at top 600 px moves
     * up 600 then down 600.
     */
    private void initInputTextMsgDialog(View view, final boolean isReply, final MultiItemEntity item, final int position) {
        dismissInputDialog();
        Log.e("22222222", "initInputTextMsgDialog" + position);
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(ShiPingActivity.this, R.style.dialog);
            // The hint names the author of the row being answered, a reply being looked up in
            // datas by group and child position; with position -1 no hint is set.
            if (position >= 0 && isReply) {
                Log.e("22222222", "回复" + isReply);
                SecondLevelBean secondLevelBean = (SecondLevelBean) item;
                int index = secondLevelBean.getChildPosition();
                int p = secondLevelBean.getPosition();
                SecondLevelBean secondLevelBean1 = datas.get(p)
                        .getSecondLevelBeans()
                        .get(index);
                inputTextMsgDialog.setHints("回复 @" + secondLevelBean1.getUserName() + "：");
                Log.e("22222222", "回复1");

            } else if (position >= 0) {
                FirstLevelBean firstLevelBean = (FirstLevelBean) item;
                inputTextMsgDialog.setHints("回复 @" + firstLevelBean.getUserName() + "：");
                Log.e("22222222", "回复2");
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                @Override
                public void onTextSend(String msg) {
                    // Stored before sending so the 66 handler knows which branch to take.
                    positions = position;
                    if (position >= 0) {
                        isReplys = isReply;
                        items = item;
                        msgs = msg;
                        Log.e("22222222", "addComment");
                        addComment(isReply, item, position, msg);
                    } else {
                        mPresenter.bind(ShiPingActivity.this, new TestModel());
                        // New top-level comment: video id and text, with the group, target and
                        // type fields left empty.
                        mPresenter.getData(66, token, h_com_id, msg, "", "", "", "");
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 显示输入评论dialog
     */
    private void showInputTextMsgDialog() {


        // Called only from initInputTextMsgDialog, after the dialog has been created.
        inputTextMsgDialog.show();
    }

    private int screenWidth;

    /**
     * Full display height in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = this.getResources();
        DisplayMetrics d = res.getDisplayMetrics();
        return d.heightPixels;
    }

    /**
     * 滚动位置
     */
    public void scrollLocation(int offset) {
        // Scroll errors are printed rather than thrown, so opening or closing the input dialog is
        // not interrupted.
        try {
            rv_dialog_lists.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // Drops the scroll helper and the keyboard callback, an inner class of this activity,
        // before the base class tears down.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        bottomSheetAdapter = null;
        super.onDestroy();
    }

}
