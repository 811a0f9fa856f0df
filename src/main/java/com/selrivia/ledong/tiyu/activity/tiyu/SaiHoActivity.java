/*
 * Lets the user fill in and submit the file list for an existing declaration, identified by the
 * "user_event_id" extra. setUp reads the extras and shows the rejection reason only when
 * end_status is "3". It then requests the declaration details (169) and, unless a "leixing" extra
 * is present, the file template for the event type (177). Both handlers write into imagelist,
 * which backs the adapter. Tapping a row reports its position through OnListeners, which stores it
 * in post and opens a file picker. The picked file is uploaded with code 100, and the returned URL
 * is written into the row at post. The submit button sends the whole imagelist with code 180 and
 * closes the page on success.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereShangChuanAdapter;
import com.selrivia.ledong.tiyu.bean.GetDetailsById;
import com.selrivia.ledong.tiyu.bean.GetFileByEventType;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.SaveStep2;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.WanShan;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.frame.fileselet.AllFileActivity;
import com.selrivia.ledong.tiyu.frame.fileselet.bean.FileItem;
import com.selrivia.ledong.tiyu.frame.fileselet.utils.PermissionCheckUtils;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛后上传页面
 */
public class SaiHoActivity extends BaseMvpActivity implements BasereShangChuanAdapter.onListener {


    private RelativeLayout rlZhangtai;
    private LinearLayout llFanhui;
    private TextView tvTitle;
    private TextView tvShibai;
    private LinearLayout llXinxi2;
    private TextView tvYuanyin;
    private RecyclerView rvLie;
    private BasereShangChuanAdapter commonAdapter;
    /**
     * Rows of the file list, shared with the adapter by reference. Every handler changes it in
     * place and then notifies the adapter.
     */
    private List<WanShan> imagelist = new ArrayList<>();
    /**
     * Position of the row the user last tapped. It is set in OnListeners and read when an upload
     * succeeds, so only one upload target is remembered at a time.
     */
    private int post;
    private String token;
    /**
     * Set once the 169 details arrive. It stops a later 177 response from appending template rows
     * on top of them.
     */
    private boolean detailsLoaded;
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        rlZhangtai = (RelativeLayout) findViewById(R.id.rl_zhangtai);
        llFanhui = (LinearLayout) findViewById(R.id.ll_fanhui);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvShibai = (TextView) findViewById(R.id.tv_shibai);
        llXinxi2 = (LinearLayout) findViewById(R.id.ll_xinxi2);
        tvYuanyin = (TextView) findViewById(R.id.tv_yuanyin);
        rvLie = (RecyclerView) findViewById(R.id.rv_lie);


        // Looks up the same view as rvLie again, so both references point to one RecyclerView.
        RecyclerView rv_biao = findViewById(R.id.rv_lie);
        rv_biao.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is built over imagelist, and the activity registers itself as the listener
        // so row taps reach OnListeners.
        commonAdapter = new BasereShangChuanAdapter(imagelist, this, 0, "");
        rv_biao.setAdapter(commonAdapter);
        commonAdapter.setListener(this);

        token = Tools.getInstance().getToken(this);

        llFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        String title = getIntent().getStringExtra("title");
        String event_type_id = getIntent().getStringExtra("event_type_id");
        final String user_event_id = getIntent().getStringExtra("user_event_id");
        String end_status = getIntent().getStringExtra("end_status");
        String proposal = getIntent().getStringExtra("proposal");

        tvTitle.setText(title);
        // An end_status of "3" shows the proposal text in tvYuanyin. Any other value hides
        // tvShibai, tvYuanyin and the ll_xinxi2 block.
        if (end_status.equals("3")) {
            tvYuanyin.setText(proposal);
        } else {
            tvShibai.setVisibility(View.GONE);
            tvYuanyin.setVisibility(View.GONE);
            llXinxi2.setVisibility(View.GONE);
        }

        String leixing = getIntent().getStringExtra("leixing");
        // The file template request 177 is sent only when no "leixing" extra is present. Request
        // 169 is always sent. The 169 handler clears imagelist and the 177 handler appends to it
        // only while no details have been loaded, so the details win in either order.
        if (leixing == null) {
            mPresenter.bind(this, new TestModel());
            mPresenter.getData(177, token, event_type_id, "0", "2");
        }
        mPresenter.bind(this, new TestModel());
        mPresenter.getData(169, token, user_event_id, "0");


        findViewById(R.id.tv_topiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交
                mPresenter.bind(SaiHoActivity.this, new TestModel());
                // Submits imagelist as it stands, including any URLs written in by earlier 100
                // uploads. The response comes back under 180.
                mPresenter.getData(180, token, user_event_id, imagelist);
            }
        });
    }

    @Override
    public void onSuccess(int what, Object object) {
        super.onSuccess(what, object);

        switch (what) {
            case 100: {//上传文件
                Photo photo = (Photo) object;
                if (photo.isResult()) {
                    MyToast.showToast("上传成功");
                    // Writes the uploaded file's URL into the row chosen in OnListeners. If 169
                    // rebuilt the list in between, post points at whatever row now sits at that
                    // index.
                    imagelist.get(post).setNeirong(photo.getFileUrl());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    MyToast.showToast(photo.getMessage());
                }

                break;
            }
            case 177: {//按事件类型获取所需文件
                GetFileByEventType type = (GetFileByEventType) object;
                if (type.isResult() && !detailsLoaded) {
                    List<GetFileByEventType.DataBean> data = type.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Each template entry becomes a row keyed "file" plus its id, so id 7
                        // gives "file7". The fourth argument is empty here, while the details
                        // handler fills it with the user's URL. The two integer flags are passed
                        // as strings.
                        imagelist.add(new WanShan("file" + data.get(i).getId(), data.get(i).getName(), data.get(i).getUrl(), "", "", data.get(i).getIs_download() + "", data.get(i).getIs_must() + ""));
                    }
                    commonAdapter.notifyDataSetChanged();

                    if (imagelist.size() != 0) {

                    }

                }
                break;
            }

            case 169: {//获取详情
                GetDetailsById id = (GetDetailsById) object;
                if (id.isResult()) {
                    // Clearing first drops any template rows that an earlier 177 response already
                    // added, so only the details remain.
                    imagelist.clear();
                    detailsLoaded = true;
                    List<GetDetailsById.DataBean.Step1FileBean> step1_file = id.getData().getStep1_file();

                    for (int i = 0; i < step1_file.size(); i++) {
                        // Detail rows are keyed by event_type_file_id, and unlike template rows
                        // they carry the user's earlier upload URL in the fourth argument.
                        imagelist.add(new WanShan("file" + step1_file.get(i).getEvent_type_file_id(), step1_file.get(i).getName(), step1_file.get(i).getUrl(), step1_file.get(i).getUser_url(), "", step1_file.get(i).getIs_download() + "", step1_file.get(i).getIs_must() + ""));
                    }

                    // Step 2 files are appended after step 1 files in the same list, using the
                    // same bean type.
                    List<GetDetailsById.DataBean.Step1FileBean> step2_file = id.getData().getStep2_file();
                    for (int i = 0; i < step2_file.size(); i++) {
                        imagelist.add(new WanShan("file" + step2_file.get(i).getEvent_type_file_id(), step2_file.get(i).getName(), step2_file.get(i).getUrl(), step2_file.get(i).getUser_url(), "", step2_file.get(i).getIs_download() + "", step2_file.get(i).getIs_must() + ""));
                    }
                    commonAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 180: {//提交
                SaveStep2 step2 = (SaveStep2) object;
                if (step2.isResult()) {
                    MyToast.showToast("上传成功");
                    // Closing here returns to the page that opened this one. Both list pages shown
                    // here refetch in onResume.
                    finish();
                } else {
                    MyToast.showToast(step2.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Throwable throwable) {
        super.onFailed(what, throwable);
        // Every failed request gets the same generic error toast, whatever its code.
        MyToast.shoCuoWuToast();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sai_ho;
    }

    @Override
    public void OnListeners(int onListeners, int post) {

        this.post = post;
        // The picker opens only when the permission check returns 0. Otherwise this method does
        // nothing more, though post already holds the tapped row.
        if (PermissionCheckUtils.checkActivityPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100, null) == 0) {
            jumpActivity();
        }
    }

    private void jumpActivity() {
        Intent intent = new Intent(this, AllFileActivity.class);
        // Request code 200 is matched in onActivityResult, which expects this picker to return
        // result code 200 rather than RESULT_OK.
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK) {
            // 图片选择
            if (requestCode == 188) {
                // The 188 path handles images from PictureSelector. Only the first selected item's
                // compressed path is uploaded.
                selectList = PictureSelector.obtainMultipleResult(data);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.colorPrimary)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                if (selectList.size() > 0) {
                    File file = new File(selectList.get(0).getCompressPath());
                    MyToast.showToast("正在上传...");
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(100, token, "1", file);
                }
            }
        }

        // This check sits outside the RESULT_OK block because this picker reports success with
        // result code 200. Only the first chosen file is uploaded, again targeting the row stored
        // in post.
        if (requestCode == 200 && resultCode == 200) {
            ArrayList<FileItem> file = data.getParcelableArrayListExtra("file");
            if (file != null && file.size() > 0) {
                Log.e("11111111111111", file.toString());
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(100, token, "1", new File(file.get(0).getPath()));
            }
        }
    }
}
