/*
 * Shows one picture post with its image pager, counters and a two-level comment list. It sends
 * like, collect, follow, comment and paging requests through the presenter and handles every reply
 * in onSuccess by its request-type number. Startup requests the comments (type 65) first; that
 * handler stores the server groups in dataBeans and only then requests the post detail (64). The
 * detail handler fills the header and starts image loading, and the last image's callback builds
 * the comment list from dataBeans. Server groups become FirstLevelBean entries in datas, which
 * dataSort flattens into data, the flat list the adapter shows. Click handlers save their target
 * in fields (bean, beans, pos, positionCount, post, positions) that the matching success case
 * reads back, so a second request of the same kind sent before the first returns overwrites that
 * target.
 */
package com.selrivia.ledong.tiyu.activity.shequ;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.selrivia.ledong.tiyu.bean.PicView;
import com.selrivia.ledong.tiyu.bean.SoftKeyBoardListener;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.pinglun.CommentMoreBean;
import com.selrivia.ledong.tiyu.bean.pinglun.FirstLevelBean;
import com.selrivia.ledong.tiyu.bean.pinglun.SecondLevelBean;
import com.selrivia.ledong.tiyu.bean.shiping.ZQVideoPlayerStandard;
import com.selrivia.ledong.tiyu.bean.util.RecyclerViewUtil;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.MyRecyclerView;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registered as the adapter's load-more listener, but comment paging is driven by the
 * RefreshLayout footer; see onLoadMoreRequested.
 */
public class TuWenActivity extends BaseMvpActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyRecyclerView rv_dialog_lists;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Flat rows in display order, rebuilt or extended by dataSort from datas; the adapter is built
     * over this same list object, so dataSort's clear and add calls change what it shows once
     * notified.
     */
    private List<MultiItemEntity> data = new ArrayList<>(); //实际列表集合
    /**
     * Groups in display order; each row stores its group's index here. A new top-level comment is
     * inserted at index 0, which shifts every later group, so indices here can differ from those
     * in dataBeans.
     */
    private List<FirstLevelBean> datas = new ArrayList<>(); //一级评论数据集合
    private TextView tvDianzan, tvShocang, tv_guanzhu, tvPinglun, tv_time, tvTitle, tvContext, tvPinglun1, tv_name;
    private ImageView iv_toxiang;
    private CheckBox cb_dianzan, cb_shocang;
    private BottomSheetDialog bottomSheetDialog;
    private float slideOffset = 0;   // 动画偏移量
    /**
     * h_com_id comes from the launching Intent and token from Tools; both go with most requests.
     */
    private String h_com_id, token;
    private ViewPager mViewpager;
    private int screenWidth;
    /**
     * Per-page image heights in pixels, scaled to the screen width; 0 means not measured yet, and
     * the pager then uses the default height for that page.
     */
    private int[] imgheights;
    private String content = "下次再去，还有更好玩的。";
    ZQVideoPlayerStandard zqvideo;    //视频播放器
    private RefreshLayout mRefreshLayout;
    private int totalCount = 0;
    /**
     * Stays -1 until the detail response arrives; the avatar click does nothing while it is -1.
     */
    private int userid = -1;
    /**
     * Holds the post's comment count from the detail response, not a like count, and is increased
     * by one after each sent comment or reply.
     */
    private int dianzannum;

    /**
     * Scroll target for the reply success handler, set in addComment to the tapped row's
     * positionCount plus one.
     */
    private int positionCount = 0;

    private boolean isshow = false;

    /**
     * Top of the tapped row when the input dialog opened; the list is scrolled by it on open and
     * by its negative on dismiss.
     */
    private int offsetY;

    private RecyclerViewUtil mRecyclerViewUtil;
    private SoftKeyBoardListener mKeyBoardListener;
    private InputTextMsgDialog inputTextMsgDialog;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tu_wen;
    }

    @Override
    public void setUp() {
        // Sets up the immersive status bar before any view work.
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        h_com_id = intent.getStringExtra("h_com_id");
        // The "pic" extra is an image URL shown in the avatar view with 10-pixel rounded corners.
        String page = intent.getStringExtra("pic");
        // Screen width is the base for every image height computed below.
        screenWidth = ScreenUtil.getScreenWidth(this);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mViewpager = findViewById(R.id.viewpager);
        tvDianzan = findViewById(R.id.tv_dianzan);
        tvShocang = findViewById(R.id.tv_shocang);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        tvPinglun = findViewById(R.id.tv_pinglun);
        tv_time = findViewById(R.id.tv_time);
        tvTitle = findViewById(R.id.tv_title);
        tvContext = findViewById(R.id.tv_context);
        tvPinglun1 = findViewById(R.id.tv_pinglun1);
        tv_name = findViewById(R.id.tv_name);
        iv_toxiang = findViewById(R.id.iv_toxiang);
        iv_toxiang.setOnClickListener(new toAddress());
        cb_dianzan = findViewById(R.id.cb_dianzan);
        findViewById(R.id.ll_fanhui).setOnClickListener(new Fanhui());
        cb_shocang = findViewById(R.id.cb_shocang);

        // These listeners are swapped out by the detail handler while it applies the server state.
        cb_dianzan.setOnCheckedChangeListener(new Dianzan());
        tv_guanzhu.setOnClickListener(new guanzhu());
        cb_shocang.setOnCheckedChangeListener(new shoucang());


        token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(this, new TestModel());
        // Comments are requested before the detail; the 65 handler then requests 64, so dataBeans
        // is set before the detail handler starts the image loads that build the list.
        mPresenter.getData(65, token, h_com_id);
        Glide.with(this).load(page).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(iv_toxiang);
        mRecyclerViewUtil = new RecyclerViewUtil();
        TextView et_shojihao = findViewById(R.id.et_shojihao);
        // The bottom input field opens the dialog with no target and position -1, which sends a
        // top-level comment.
        et_shojihao.setOnClickListener((View v) -> {
            initInputTextMsgDialog(null, false, null, -1);
        });
        setRefreshLayout();
    }

    class Fanhui implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Checking sends type 71 and unchecking sends 72 for this post, and the success handlers
     * adjust the shown count. The detail handler detaches this listener while restoring the server
     * state, so that restore sends nothing.
     */
    class shoucang implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(71, token, h_com_id);
            } else {
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(72, token, h_com_id);
            }
        }
    }

    /**
     * Checking sends type 69 and unchecking sends 70 for this post; cases 69 and 70 then change
     * the shown count by one.
     */
    class Dianzan implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(69, token, h_com_id);
            } else {
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(70, token, h_com_id);
            }
        }
    }

    /**
     * Picks the request from the button's current text: "关注" sends 77 and any other text sends 78,
     * both with the author id. The success cases swap the text, so the next tap sends the other
     * type.
     */
    class guanzhu implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tv_guanzhu.getText().toString().equals("关注")) {
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(77, token, userid + "");
            } else {
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(78, token, userid + "");
            }
        }
    }

    /**
     * Opens GeRenActivity with the author id as a string extra, but only once the detail has
     * supplied that id.
     */
    class toAddress implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (userid != -1) {
                Intent intent = new Intent(TuWenActivity.this, GeRenActivity.class);
                intent.putExtra("userid", userid + "");
                startActivity(intent);
            }
        }
    }

    /**
     * Pull-to-refresh is off; only the footer's load-more is used, to fetch further comment pages.
     */
    private void setRefreshLayout() {
        mRefreshLayout.setRefreshEnable(false); // 不能刷新
        // 设置刷新的样式
        FooterView footerView = new FooterView(this);
        mRefreshLayout.setFooterView(footerView);

        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // ye starts at 1 and is later set by the 74 handler to the index of the active
                // page link, so the first load-more asks for page 2.
                int next = ye + 1;
                Log.e("22222222222", "setRefreshLayout  " + next);
                mPresenter.bind(TuWenActivity.this, new TestModel());
                mPresenter.getData(74, next + "", token, h_com_id + "");
            }
        });
    }

    /**
     * Loads each image URL once to learn its aspect ratio and rebuilds the pager from each result,
     * using that image's height as the default for pages not yet measured. The flag that builds
     * the comment list is tied to the last list index, not to the last load to finish. The list is
     * therefore built when the final image's load completes; with no images, or if that load
     * fails, it is not built.
     */
    public void initView(List<String> datas) {
        for (int i = 0; i < datas.size(); i++) {
            int finalI = i;
            Glide.with(this).load(datas.get(i)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Example: an image 1080 wide and 720 high on a 1080-pixel screen gives 720 /
                    // 1080 ≈ 0.667 and a default height of 720 pixels.
                    float imgheight = resource.getMinimumHeight() / (float) resource.getMinimumWidth();
                    int defaultheight = (int) (imgheight * screenWidth);
                    if (finalI == datas.size() - 1) {
                        initViewPager(defaultheight, datas, true);
                    } else {
                        initViewPager(defaultheight, datas, false);
                    }
                }
            });
        }

    }

    /**
     * Each call sets a fresh adapter and adds another page listener; b is true only for the last
     * image's callback and then also builds the comment list.
     */
    private void initViewPager(int defaultheight, List<String> datas, boolean b) {
        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reallocates imgheights when the image count differs, which resets every measured
                // height to 0.
                if (imgheights == null || imgheights.length != datas.size()) {
                    imgheights = null;
                    imgheights = new int[datas.size()];
                }
                return datas.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(TuWenActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Measures the page's image again when it arrives, stores its scaled height for
                // onPageScrolled and then shows the drawable already loaded.
                Glide.with(getApplicationContext()).load(datas.get(position)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            float imgheight = resource.getMinimumHeight() / (float) resource.getMinimumWidth();
                            imgheights[position] = (int) (imgheight * screenWidth);
                            Glide.with(getApplicationContext()).load(resource).into(imageView);
                        } else {
                            Toast.makeText(TuWenActivity.this, "图片为空", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The page view is added at once, before its image arrives.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("22222222", position + "|" + imgheights.length);
                // On the last of several pages there is no next page to blend with, so the height
                // is left as it was.
                if (position == imgheights.length - 1 && imgheights.length != 1) {
                    return;
                }
                int v;
                if (imgheights.length != 1) { //根据显示页面图片确定viewPager的高度，如果两张图之间滚动，那么高度也在两张间滚动
                    // Blends the two pages' heights by the scroll offset. Example: heights 600 and
                    // 900 at offset 0.25 give 450 + 225 = 675 pixels.
                    float current = (imgheights[position] == 0 ? defaultheight : imgheights[position]) * (1 - positionOffset);
                    v = (int) (current + (imgheights[position + 1] == 0 ? defaultheight : imgheights[position + 1]) * positionOffset);
                } else {
                    // With a single image the pager simply takes that image's height.
                    v = imgheights[position] == 0 ? defaultheight : imgheights[position];
                }
                ViewGroup.LayoutParams layoutParams = mViewpager.getLayoutParams();
                layoutParams.height = v;
                mViewpager.setLayoutParams(layoutParams);
                Log.e("22222222", "设置高度" + v);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        if (b) {
            // initData appends the server groups to datas; dataSort(0, 0) then rebuilds the whole
            // flat list before the adapter is created over it.
            initData(dataBeans);
            dataSort(0, 0);
            rv_dialog_lists = (MyRecyclerView) findViewById(R.id.dialog_bottomsheet_rv_lists);   //一级加载评论列表
            bottomSheetAdapter = new CommentDialogMutiAdapter(data);
            rv_dialog_lists.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rv_dialog_lists.setLayoutManager(layoutManager);
            closeDefaultAnimator(rv_dialog_lists);
            // Registers this activity as the adapter's load-more listener; see
            // onLoadMoreRequested.
            bottomSheetAdapter.setOnLoadMoreListener(this, rv_dialog_lists);
            rv_dialog_lists.setAdapter(bottomSheetAdapter);

            // The listener receives the same list object as the dataBeans field, so pages later
            // added to that field with addAll are visible to it.
            initListener(dataBeans);

            Log.e("22222222", dataBeans.size() + "数量");
        }

    }

    @Override
    public void onFailed(int requestType, Throwable e) {
        super.onFailed(requestType, e);
        // Reports the load-more as finished with more data still available, so the footer can ask
        // for the same page again.
        mRefreshLayout.finishLoadMore(true, true);
        MyToast.shoCuoWuToast();
    }

    /**
     * Index of the active entry in the last comment page's links; load-more requests page ye + 1.
     */
    private int ye = 1;
    /**
     * Group index in datas of the comment being replied to; set in addComment and read by the 66
     * handler.
     */
    private int pos = 0;

    // 返回数据成功处理
    @Override
    public void onSuccess(int requestType, Object data) {
        super.onSuccess(requestType, data);
        switch (requestType) {
            case 64:                    // 图集帖详情
                PicView commentInfo1 = (PicView) data;
                if (commentInfo1.isResult()) {
                    PicView.PicViewBean picView = commentInfo1.getPicView();
                    Log.e("22222222", "user_picView");
                    List<String> pics = new ArrayList<>();
                    // Collects the image URLs in server order for the pager.
                    for (int i = 0; i < picView.getPic().size(); i++) {
                        pics.add(picView.getPic().get(i).getPic());
                    }
                    tvTitle.setText(picView.getTitle());
                    tvContext.setText(picView.getContent());
                    dianzannum = picView.getComment_number();
                    tvPinglun1.setText("共" + dianzannum + "条评论");
                    tv_time.setText(picView.getCreated_at());
                    tvPinglun.setText(dianzannum + "");
                    tvShocang.setText(picView.getCollection_number() + "");
                    tvDianzan.setText(picView.getAgree_number() + "");
                    tv_name.setText(picView.getApp_user_name());
                    // Listeners are removed while the server state is applied, because a
                    // setChecked that changes the box would otherwise send a like or collect
                    // request; they are put back right after.
                    cb_shocang.setOnCheckedChangeListener(null);
                    cb_dianzan.setOnCheckedChangeListener(null);
                    if (picView.getIs_collection() == 0) {
                        cb_shocang.setChecked(false);
                    } else {
                        cb_shocang.setChecked(true);
                    }
                    if (picView.getIs_com_agress() == 0) {
                        cb_dianzan.setChecked(false);
                    } else {
                        cb_dianzan.setChecked(true);
                    }
                    cb_shocang.setOnCheckedChangeListener(new shoucang());
                    cb_dianzan.setOnCheckedChangeListener(new Dianzan());
                    // is_follow 0 shows the follow button, 1 shows the unfollow button, and any
                    // other value hides it.
                    if (picView.getIs_follow() == 0) {
                        tv_guanzhu.setText("关注");
                        tv_guanzhu.setBackgroundResource(R.drawable.btn_huang_anniu_5);
                        tv_guanzhu.setTextColor(Color.parseColor("#2B2A25"));
                    } else if (picView.getIs_follow() == 1) {
                        tv_guanzhu.setText("取消关注");
                        tv_guanzhu.setBackgroundResource(R.drawable.btn_hui_anniu_5);
                        tv_guanzhu.setTextColor(Color.parseColor("#ff807f7e"));
                    } else {
                        tv_guanzhu.setVisibility(View.INVISIBLE);
                    }

                    userid = picView.getApp_user_id();

                    // Starts the image loads; the last one's callback builds the comment list from
                    // dataBeans.
                    initView(pics);
                }
                break;
            case 65:                    // 图集帖详情下面评论
                CommentInfo commentInfo = (CommentInfo) data;
                if (commentInfo.isResult()) {
                    // Only the first comment page is stored here; the detail request follows so
                    // the list is built with these groups.
                    totalCount = commentInfo.getComInfo().getTotal();
                    dataBeans = commentInfo.getComInfo().getData();
                    Log.e("22222222", "user_commentInfo");
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(64, token, h_com_id);
                }
                break;
            case 66:
                Comment comment = (Comment) data;
                Comment.UserInfoBean userInfo;
                if (comment.isResult()) {
                    userInfo = comment.getUserInfo();
                    // positions comes from the dialog's row position: -1 means a new top-level
                    // comment, anything else a reply into group pos.
                    if (positions >= 0) {
                        //添加二级评论,添加子评论项
                        SecondLevelBean bean = new SecondLevelBean();
                        bean.setReplyUserName(datas.get(pos).getUserName());
                        bean.setIsReply(isReplys ? 1 : 0);
                        bean.setContent(userInfo.getContent());
                        bean.setHeadImg(userInfo.getApp_user_head());
                        bean.setCreateTime(userInfo.getCreated_at());
                        bean.setIsLike(0);
                        bean.setUserName(userInfo.getApp_user_name());
                        bean.setUserId("" + userInfo.getUser_id());
                        // Reply target name and id come from ReName and ReNameid when answering a
                        // reply, else from the group's author; the later setReplyUserName call
                        // decides the stored name.
                        bean.setReplyUserId(isReplys ? ReNameid : datas.get(pos).getUserId());
                        bean.setReplyUserName(isReplys ? ReName : datas.get(pos).getUserName());
                        bean.setId("" + userInfo.getCom_id());
                        bean.setPosition(positionCount);
                        // The reply is appended to its group in datas, and dataSort then rebuilds
                        // all rows and positions.
                        datas.get(pos).getSecondLevelBeans().add(bean);

                        dataSort(0, 0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        // Scrolls after 100 ms so the rebuilt rows are laid out first. If
                        // positionCount is at or past the last row it goes to the last row;
                        // otherwise it puts that row at an offset equal to the list's height.
                        rv_dialog_lists.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(positionCount >= TuWenActivity.this.data.size() - 1 ? TuWenActivity.this.data.size() - 1 : positionCount, positionCount >= TuWenActivity.this.data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                            }
                        }, 100);
                    } else {
                        //添加一级评论

                        FirstLevelBean bean = new FirstLevelBean();
                        bean.setUserName(userInfo.getApp_user_name());
                        bean.setId("" + userInfo.getCom_id());
                        bean.setUserId("" + userInfo.getUser_id());
                        bean.setHeadImg(userInfo.getApp_user_head());
                        bean.setCreateTime(userInfo.getCreated_at());
                        bean.setContent(userInfo.getContent());
                        bean.setLikeCount(userInfo.getAgree_number());
                        bean.setSecondLevelBeans(new ArrayList<>());

                        // A new top-level comment goes first, which shifts every group's index;
                        // dataSort(0, 0) renumbers them.
                        datas.add(0, bean);
                        dataSort(0, 0);
                        bottomSheetAdapter.notifyDataSetChanged();
                        rv_dialog_lists.scrollToPosition(0);
                    }
                    // Both counters show dianzannum; for example 12 becomes 13 after any sent
                    // comment or reply.
                    dianzannum++;
                    tvPinglun1.setText("共" + dianzannum + "条评论");
                    tvPinglun.setText(dianzannum + "");
                    MyToast.showToast("发送成功");
                }
                break;
            case 67:
            case 68:
                // Types 67 and 68 share one handler: the bean or beans saved at tap time is
                // toggled locally rather than reloaded.
                GiveAgress giveAgress = (GiveAgress) data;
                if (giveAgress.isResult()) {
                    if (isdianzan) {  //一级评论

                        // Example: count 4 with isLike 0 becomes 5 with isLike 1; a second success
                        // brings it back to 4 and 0.
                        bean.setLikeCount(bean.getLikeCount() + (bean.getIsLike() == 0 ? 1 : -1));
                        bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                        // The group is written back at its own index and the flat list rebuilt.
                        datas.set(bean.getPosition(), bean);
                        dataSort(0, 0);
                        bottomSheetAdapter.notifyDataSetChanged();
                    } else { //二级评论
                        beans.setLikeCount(beans.getLikeCount() + (beans.getIsLike() == 0 ? 1 : -1));
                        beans.setIsLike(beans.getIsLike() == 0 ? 1 : 0);
                        // The reply is put back at its group and child index; it is the same
                        // object already held in data, so a notify is enough.
                        datas.get(beans.getPosition()).getSecondLevelBeans().set(beans.getChildPosition(), beans);
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case 69:
                GiveAgress zan = (GiveAgress) data;
                if (zan.isResult()) {
                    // The count is read back from the label and adjusted. setChecked does not call
                    // the listener again here, because the tap has already set that state.
                    int dianzan = Integer.parseInt(tvDianzan.getText().toString());
                    dianzan += 1;
                    tvDianzan.setText(dianzan + "");
                    cb_dianzan.setChecked(true);
                }
                break;
            case 70:
                GiveAgress zan1 = (GiveAgress) data;
                if (zan1.isResult()) {
                    int dianzan1 = Integer.parseInt(tvDianzan.getText().toString());
                    dianzan1 -= 1;
                    tvDianzan.setText(dianzan1 + "");
                    cb_dianzan.setChecked(false);
                }
                break;
            case 71:
                GiveAgress zan2 = (GiveAgress) data;
                if (zan2.isResult()) {
                    // Same pattern as the like count, applied to the collect count and box.
                    int dianzan2 = Integer.parseInt(tvShocang.getText().toString());
                    dianzan2 += 1;
                    tvShocang.setText(dianzan2 + "");
                    cb_shocang.setChecked(true);
                }
                break;
            case 72:
                GiveAgress zan3 = (GiveAgress) data;
                if (zan3.isResult()) {
                    int dianzan3 = Integer.parseInt(tvShocang.getText().toString());
                    dianzan3 -= 1;
                    tvShocang.setText(dianzan3 + "");
                    cb_shocang.setChecked(false);
                }
                break;
            case 73:
                CommentInfoXia comment1 = (CommentInfoXia) data;
                CommentInfoXia.ComInfoBean.DataBean dataBeanss;
                // post is the adapter index of the tapped "more" row, saved in the click handler;
                // the row's position is its group index in datas.
                CommentMoreBean beansToLoadMore = (CommentMoreBean) bottomSheetAdapter.getData().get(post);
                SecondLevelBean bean;
                // Each fetched reply becomes a SecondLevelBean; its group and child positions are
                // set later by dataSort.
                for (int i = 0; i < comment1.getComInfo().getData().size(); i++) {

                    dataBeanss = comment1.getComInfo().getData().get(i);

                    bean = new SecondLevelBean();
                    bean.setContent(dataBeanss.getContent());
                    bean.setCreateTime(dataBeanss.getCreated_at());
                    bean.setHeadImg(dataBeanss.getApp_user_head());
                    bean.setId(dataBeanss.getCom_id() + "");
                    bean.setIsLike(dataBeanss.getIs_agrees());
                    // agree_number arrives as text; Long.parseLong throws NumberFormatException if
                    // it is not a whole number.
                    bean.setLikeCount(Long.parseLong(dataBeanss.getAgree_number()));
                    bean.setUserName(dataBeanss.getApp_user_name());
                    bean.setUserId(dataBeanss.getUser_id() + "");
                    bean.setIsReply(dataBeanss.getIs_reply());
                    bean.setReplyUserName(dataBeanss.getTo_user_name());
                    bean.setReplyUserId(dataBeanss.getTo_user_id() + "");

                    // The group index from the "more" row is the group's index in datas; in
                    // dataBeans the group is looked up, as new comments are only in datas.
                    datas.get((int) beansToLoadMore.getPosition()).getSecondLevelBeans().add(bean);
                }
                List<LinksBean> links = comment1.getComInfo().getLinks();
                // Storing this page's links on the group makes the next "more" tap ask for the
                // page after this one.
                dataBeans.get(dataBeansIndex(beansToLoadMore.getPosition())).getComment().setLinks(links);
                dataSort(0, 0);
                bottomSheetAdapter.notifyDataSetChanged();

                break;
            case 74:
                CommentInfo commentInfo2 = (CommentInfo) data;

                if (commentInfo2.isResult()) {
                    Log.e("22222222  ", commentInfo2.getComInfo().getData().size() + "ww");
                    // The new groups are appended to datas and, through initData's dataSort calls
                    // with a positive start, to data without a rebuild; the adapter already holds
                    // data.
                    initData(commentInfo2.getComInfo().getData());
                    // The same groups go into dataBeans so dataBeansIndex and the "more" rows can
                    // find them.
                    dataBeans.addAll(commentInfo2.getComInfo().getData());
                    bottomSheetAdapter.notifyDataSetChanged();
                    bottomSheetAdapter.loadMoreComplete();
                    // Example: if the entry at index 2 is active, ye becomes 2, entry 3's url is
                    // checked, and the next load-more requests page 3.
                    for (int i = 0; i < commentInfo2.getComInfo().getLinks().size(); i++) {
                        if (commentInfo2.getComInfo().getLinks().get(i).isActive()) {
                            ye = i;
                        }
                    }

                    // 还有下一页时继续允许加载更多
                    if (commentInfo2.getComInfo().getLinks().get(ye + 1).getUrl() != null)
                        mRefreshLayout.finishLoadMore(true, true);
                    else
                        mRefreshLayout.finishLoadMore(true, false);
                }
                break;

            case 77:
                GiveAgress agress = (GiveAgress) data;
                // Shows the unfollow state, the same look the detail handler sets for is_follow 1.
                if (agress.isResult()) {
                    MyToast.showToast("已关注");
                    tv_guanzhu.setText("取消关注");
                    tv_guanzhu.setBackgroundResource(R.drawable.btn_hui_anniu_5);
                    tv_guanzhu.setTextColor(Color.parseColor("#ff807f7e"));
                }
                break;
            case 78:
                GiveAgress agress1 = (GiveAgress) data;
                // Shows the follow state, the same look the detail handler sets for is_follow 0.
                if (agress1.isResult()) {
                    MyToast.showToast("已取消关注");
                    tv_guanzhu.setText("关注");
                    tv_guanzhu.setBackgroundResource(R.drawable.btn_huang_anniu_5);
                    tv_guanzhu.setTextColor(Color.parseColor("#2B2A25"));
                }
                break;
        }
    }

    /**
     * 关闭列表的默认条目动画
     *
     * @param recyclerView
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // Zero durations and no change animations make notifyDataSetChanged redraw rows at once
        // instead of fading them, which matters because most updates here are full rebuilds.
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private boolean isonLoadMoreRequested = false;

    @Override
    public void onLoadMoreRequested() {
        // Ends the adapter's own load-more at once; loadMoreEnd(true) hides its end view, leaving
        // comment paging to the RefreshLayout footer.
        bottomSheetAdapter.notifyDataSetChanged();
        bottomSheetAdapter.loadMoreComplete();
        bottomSheetAdapter.loadMoreEnd(false);
        bottomSheetAdapter.loadMoreEnd(true);
    }

    /**
     * Server comment groups in arrival order: the first page from request 65 plus pages added by
     * 74. Unlike datas it never receives locally sent comments, so lookups from a datas index go
     * through dataBeansIndex.
     */
    private List<CommentInfo.ComInfoBean.DataBeanX> dataBeans;

    /**
     * The index in dataBeans of the comment group at this index of datas (a new top-level comment
     * is added at the top of datas only).
     */
    private int dataBeansIndex(long position) {
        // Matches the group's id in datas against com_id in dataBeans and returns -1 when none
        // matches. Callers pass the result straight to dataBeans.get, so only a group loaded from
        // the server can be looked up.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (datas.get((int) position).getId().equals(dataBeans.get(i).getCom_id() + "")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 数据初始化
     */
    private void initData(List<CommentInfo.ComInfoBean.DataBeanX> dataBeans) {
        // Converts each server group into a FirstLevelBean with its first replies and total reply
        // count, appends it to datas, then calls dataSort from the new group's index so only that
        // group's rows are added to data.
        for (int i = 0; i < dataBeans.size(); i++) {
            CommentInfo.ComInfoBean.DataBeanX dataBeans1 = dataBeans.get(i);
            //相当于一级评论对象
            FirstLevelBean firstLevelBean = new FirstLevelBean();
            firstLevelBean.setContent(dataBeans1.getContent());
            firstLevelBean.setCreateTime(dataBeans1.getCreated_at());
            firstLevelBean.setHeadImg(dataBeans1.getApp_user_head());
            firstLevelBean.setId(dataBeans1.getCom_id() + "");
            firstLevelBean.setUserId(dataBeans1.getUser_id() + "");
            firstLevelBean.setIsLike(dataBeans1.getIs_agrees());
            // agree_number must be whole-number text or Long.parseLong throws.
            firstLevelBean.setLikeCount(Long.parseLong(dataBeans1.getAgree_number()));
            firstLevelBean.setUserName(dataBeans1.getApp_user_name());

            // This total drives the "more" row: dataSort adds one when fewer replies are loaded
            // than this.
            firstLevelBean.setTotalCount(dataBeans.get(i).getComment().getTotal());

            //相当于二级评论集合
            List<SecondLevelBean> beans = new ArrayList<>();
            for (int j = 0; j < dataBeans.get(i).getComment().getData().size(); j++) {
                //相当于二级评论对象
                CommentInfo.ComInfoBean.DataBeanX.CommentBean.DataBean dataBean
                        = dataBeans.get(i).getComment().getData().get(j);
                SecondLevelBean secondLevelBean = new SecondLevelBean();

                secondLevelBean.setContent(dataBean.getContent());
                secondLevelBean.setCreateTime(dataBean.getCreated_at());
                secondLevelBean.setHeadImg(dataBean.getApp_user_head());
                secondLevelBean.setId(dataBean.getCom_id() + "");
                secondLevelBean.setUserId(dataBean.getUser_id() + "");
                secondLevelBean.setIsLike(dataBean.getIs_agrees());
                secondLevelBean.setLikeCount(Long.parseLong(dataBean.getAgree_number()));
                secondLevelBean.setUserName(dataBean.getApp_user_name());
                secondLevelBean.setIsReply(dataBean.getIs_reply());
                secondLevelBean.setReplyUserName(dataBean.getTo_user_name());
                secondLevelBean.setReplyUserId(dataBean.getTo_user_id() + "");

                beans.add(secondLevelBean);
                // The reply list is attached inside the loop, so a group with no replies is not
                // given one here; dataSort treats a null list like an empty one.
                firstLevelBean.setSecondLevelBeans(beans);
            }

            datas.add(firstLevelBean);

            // Each group of a batch is appended starting at its own new index, datas.size() - 1.
            if (i == 0)
                dataSort(datas.size() - 1, 0);    //根据整个一级评论动态获取position位置传给DataSort
            else
                dataSort(datas.size() - 1, 0);    //根据整个一级评论动态获取position位置传给DataSort
        }
    }

    /**
     * Flattens datas into data: each group adds its own row, then its replies in order, then a
     * "more" row if fewer replies are loaded than its total. A start of 0 or less rebuilds from
     * scratch, and a positive start keeps data and appends groups from that index on. Every row
     * records its group index, and replies their child index, which the click and success handlers
     * use to find them in datas.
     */
    private void dataSort(int i, int j) {
        // With no groups it clears "data", adds one empty-view item (type 4) and returns.
        if (datas.isEmpty()) { //没有评论数据时，加载一个数据为空的视图
            data.clear();
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4; // TYPE_COMMENT_EMPTY
                }

            });
            return;
        }
        if (i <= 0)
            data.clear();
        // position counts on from the rows already in data: 2 per group plus one per reply.
        // Example: with empty data and one group holding 2 of 5 replies, it goes to 2 then 4, and
        // the group, both replies and its "more" row all get positionCount 4.
        int position = data.size();  //更新position,在原来的position不断添加新数据新值
        int size = datas.size();

        CommentMoreBean beansToLoadMore;
        for (int j1 = 0; j1 < size; j1++) {
            if (j1 >= i) {   //只处理从 i 开始的一级评论
                FirstLevelBean bean = datas.get(j1);// 获取当前一级标题评论位置
                if (bean != null) {
                    // Group positions are renumbered on every pass, which is how an insert at the
                    // top of datas reaches the rows.
                    bean.setPosition(j1);             // 设置自己的组的位置
                    position += 2;

                    List<SecondLevelBean> secondLevelBeans = bean.getSecondLevelBeans();
                    if (secondLevelBeans != null && !secondLevelBeans.isEmpty()) {
                        int k1 = secondLevelBeans.size();
                        position += k1;

                        bean.setPositionCount(position);

                        data.add(bean); // 添加一级评论
                        //添加二级评论
                        for (int j2 = 0; j2 < k1; j2++) {
                            SecondLevelBean bean2 = secondLevelBeans.get(j2);
                            bean2.setChildPosition(j2); // 组的第n个

                            bean2.setPosition(j1); // 设置自己的组的位置
                            bean2.setPositionCount(position);
                            data.add(bean2);

                        }

                        // A "more" row is added only while the loaded replies are fewer than the
                        // group's total; it carries the group index so the tap can find the group.
                        if (k1 < datas.get(j1).getTotalCount()) {
                            //添加查看更多
                            beansToLoadMore = new CommentMoreBean();
                            beansToLoadMore.setPosition(j1);
                            beansToLoadMore.setPositionCount(position);
                            beansToLoadMore.setTotalCount(bean.getTotalCount());
                            data.add(beansToLoadMore);
                        }
                    } else {
                        // A group without replies gets data.size() + 2 as its positionCount.
                        bean.setPositionCount(position);
                        data.add(bean);

                    }
                }
            }
        }
    }


    /**
     * Tap state kept for the success handlers: bean or beans is the comment being liked, and
     * isdianzan says which one.
     */
    private FirstLevelBean bean;
    private SecondLevelBean beans;
    private boolean isdianzan;

    /**
     * The author of the reply being answered, set in addComment and read by the 66 handler.
     */
    private String ReName, ReNameid;

    /**
     * Copied from the dialog on send: positions tells the 66 handler a reply (0 or more) from a
     * top-level comment, and isReplys whether the target is a reply.
     */
    private int positions;
    private String msgs;
    private boolean isReplys;
    private MultiItemEntity items;

    /**
     * @param isReply
     * @param data
     * @param position -1添加一级评论，>=0回复评论
     */
    private void addComment(boolean isReply, MultiItemEntity data, int position, String msg) {
        if (position >= 0) {

            if (data instanceof FirstLevelBean) {

                Log.e("222222222", "0");

                FirstLevelBean bean = (FirstLevelBean) data;
                // Scroll target is the row after the group's positionCount. The reply goes to
                // group pos, addressed to the group's author with "2" as the type argument, while
                // answering a reply sends "3".
                positionCount = bean.getPositionCount() + 1;
                pos = bean.getPosition();
                String rename = bean.getUserName();
                String rePppid = datas.get(pos).getUserId();
                String replyid = datas.get(pos).getId();

                mPresenter.bind(this, new TestModel());
                mPresenter.getData(66, token, h_com_id, msg, replyid, rePppid, "2", "");


            } else if (data instanceof SecondLevelBean) {

                Log.e("222222222", "1");
                SecondLevelBean bean = (SecondLevelBean) data;
                // Here positionCount first holds the reply's index within its group, used to look
                // the reply up again in datas, and then the scroll target for the success handler.
                positionCount = bean.getChildPosition();
                pos = bean.getPosition();// 获得自己的组位置
                String rename = bean.getUserName();// 获得自己名字
                Log.e("222222222", positionCount + "  " + pos);
                // The tapped reply is read back from datas by group and child index; its author
                // becomes the reply target, while the group id stays the parent id sent.
                SecondLevelBean bean2 = (SecondLevelBean) datas.get(pos).getSecondLevelBeans().get(positionCount);
                String rePppid = bean2.getUserId();
                String replyid = datas.get(pos).getId();
                Log.e("222222222", rePppid + "  " + bean2.getUserName() + "  " + replyid);
                positionCount = bean.getPositionCount() + 1;

                // Saved so the 66 handler can address the new reply to this author.
                ReName = bean2.getUserName();
                ReNameid = rePppid;

                mPresenter.bind(this, new TestModel());
                mPresenter.getData(66, token, h_com_id, msg, replyid, rePppid, "3", "");
            }
        } else {

            //添加一级评论
            FirstLevelBean bean = new FirstLevelBean();
            bean.setUserName("demo");
            bean.setId((bottomSheetAdapter.getItemCount() + 1) + "");
            bean.setHeadImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1918451189,3095768332&fm=26&gp=0.jpg");
            bean.setCreateTime("");
            bean.setContent(msg);
            bean.setLikeCount(0);
            bean.setSecondLevelBeans(new ArrayList<>());

            datas.add(0, bean);
            dataSort(0, 0);
            bottomSheetAdapter.notifyDataSetChanged();
            rv_dialog_lists.scrollToPosition(0);
        }
    }

    /**
     * 清理评论窗口
     */
    private void dismissInputDialog() {
        // Dismisses and cancels the dialog, then drops the reference so the next open builds a new
        // one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void initListener(List<CommentInfo.ComInfoBean.DataBeanX> dataBeans) {
        // Row clicks are dispatched on the view tag, which holds the row type (1 group, 2 reply, 3
        // more, 4 empty); the tag must be an Integer or the cast throws.
        bottomSheetAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch ((int) view.getTag()) {
                case 1: // TYPE_COMMENT_PARENT
                    Log.e("22222222", "TYPE_COMMENT_PARENT");
                    if (view.getId() == R.id.rl_group) {
                        // Group rows pass the clicked view's parent, whose top sets the scroll
                        // offset.
                        initInputTextMsgDialog((View) view.getParent(), false, (MultiItemEntity) bottomSheetAdapter.getData().get(position), position);
                    } else if (view.getId() == R.id.ll_like) {     //点赞
                        // The tapped group is kept in bean with isdianzan true; 67 is sent if not
                        // liked yet and 68 otherwise, and the shared handler toggles whichever was
                        // stored.
                        bean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                        isdianzan = true;
                        if (bean.getIsLike() == 0) {
                            mPresenter.bind(this, new TestModel());
                            mPresenter.getData(67, token, bean.getId());
                        } else {
                            mPresenter.bind(this, new TestModel());
                            mPresenter.getData(68, token, bean.getId());
                        }
                    }
                    break;
                case 2: // TYPE_COMMENT_CHILD
                    Log.e("22222222", "TYPE_COMMENT_CHILD");
                    if (view.getId() == R.id.rl_group) {
                        Log.e("22222222", "R.id.rl_group");
                        initInputTextMsgDialog(view, true, (MultiItemEntity) bottomSheetAdapter.getData().get(position), position);
                    } else if (view.getId() == R.id.ll_like) {     //点赞
                        isdianzan = false;
                        // The tapped reply is kept in beans with isdianzan false, so the shared
                        // handler updates it inside its group.
                        beans = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                        if (beans.getIsLike() == 0) {
                            mPresenter.bind(this, new TestModel());
                            mPresenter.getData(67, token, beans.getId());
                        } else {
                            mPresenter.bind(this, new TestModel());
                            mPresenter.getData(68, token, beans.getId());
                        }
                    }
                    break;
                case 3: // TYPE_COMMENT_MORE
                    // The adapter index is kept in post for the 73 handler.
                    post = position;
                    CommentMoreBean beansToLoadMores = (CommentMoreBean) bottomSheetAdapter.getData().get(post);
                    Log.e("22222222", "TYPE_COMMENT_MORE" + beansToLoadMores.getItemType() + "  " + beansToLoadMores.getPosition() + "  " + beansToLoadMores.getPositionCount() + "  " + beansToLoadMores.getTotalCount());

                    List<LinksBean> links = dataBeans.get(dataBeansIndex(beansToLoadMores.getPosition())).getComment().getLinks();
                    for (int i = 0; i < links.size(); i++) {
                        if (links.get(i).isActive()) {
                            // Requests the page after the active one from this group's reply
                            // links. It reads the list passed at setup, at the group of the
                            // "more" row.
                            int ye = i + 1;
                            Log.e("22222222", "TYPE_COMMENT_MORE  " + ye);
                            mPresenter.bind(TuWenActivity.this, new TestModel());
                            // Example: an active link at index 1 sends page 2, with the group's
                            // com_id as the parent.
                            mPresenter.getData(73, (ye + ""), token, h_com_id + "", dataBeans.get(dataBeansIndex(beansToLoadMores.getPosition())).getCom_id() + "");
                        }
                    }
                    break;
                case 4: // TYPE_COMMENT_EMPTY
                    Log.e("22222222", "TYPE_COMMENT_EMPTY");
                    // Rebuilds the list from dataBeans when the empty row is tapped.
                    initRefresh(dataBeans);
                    break;
            }
        });
        if (mRecyclerViewUtil != null) {
            // Attaches the helper's scroll listener once the list exists.
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        //监听键盘高度
        mKeyBoardListener = new SoftKeyBoardListener(TuWenActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard closes the input dialog.
                dismissInputDialog();
            }
        });

    }

    /*重新加载评论列表*/
    private void initRefresh(List<CommentInfo.ComInfoBean.DataBeanX> dataBeans) {
        // datas is cleared first because initData only appends; a full rebuild and setNewData then
        // hand the list to the adapter.
        datas.clear();
        initData(dataBeans);
        dataSort(0, 0);
        bottomSheetAdapter.setNewData(data);
    }

    /**
     * Adapter index of the last tapped "more" row.
     */
    private int post;

    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity data, int position) {
        //如果已经初始化过，就先移除之前的弹窗防止内存泄漏
        Log.e("22222222", "initInputTextMsgDialog" + position);
        dismissInputDialog();

        // With a row view, the list scrolls by the row's top so it moves up under the dialog;
        // dismiss scrolls back by the same amount.
        if (view != null) {
            //定位评论的位置
            offsetY = view.getTop();

            scrollLocation(offsetY);
        }

        // Always true after dismissInputDialog, so each open gets a new dialog bound to this
        // call's target.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(TuWenActivity.this, R.style.dialog);

            // A reply target shows its author in the hint, read back from datas by group and child
            // index; a group target uses its own name, and position -1 keeps the default hint.
            if (position >= 0 && isReply) {
                Log.e("22222222", "回复" + isReply);
                SecondLevelBean bean = (SecondLevelBean) data;
                int childPosition = bean.getChildPosition();
                int position1 = bean.getPosition();
                SecondLevelBean bean1 = (SecondLevelBean) datas.get(position1).getSecondLevelBeans().get(childPosition);
                inputTextMsgDialog.setHints("回复 @" + bean1.getUserName() + "：");
                Log.e("22222222", "回复1");
            } else if (position >= 0) {
                FirstLevelBean bean = (FirstLevelBean) data;
                inputTextMsgDialog.setHints("回复 @" + bean.getUserName() + "：");
                Log.e("22222222", "回复2");
            }

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Read by the 66 handler to tell a reply (0 or more) from a top-level comment.
                    positions = position;
                    if (position >= 0) {
                        isReplys = isReply;
                        items = data;
                        msgs = msg;
                        Log.e("22222222", "addComment");
                        addComment(isReply, data, position, msg);
                    } else {
                        mPresenter.bind(TuWenActivity.this, new TestModel());
                        // A top-level comment is sent with empty parent and reply fields; the 66
                        // handler then inserts it at the top.
                        mPresenter.getData(66, token, h_com_id, msg, "", "", "", "");
                    }

                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the dialog opened.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    private int getWindowHeight() {
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 滚动指定位置
     */
    public void scrollLocation(int dy) {
        // Exceptions, such as a null list before it is built, are printed and not passed on.
        try {
            rv_dialog_lists.smoothScrollBy(0, dy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onDestroy() {
        // Releases the scroll helper, unhooks the keyboard callback and drops the adapter before
        // the base teardown.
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
