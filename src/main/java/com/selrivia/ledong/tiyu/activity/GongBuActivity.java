/*
 * Screen for composing a post with a title, a reason text, one chosen topic and up to nine media
 * items from the gallery, then sending it through the shared presenter. Edits to either text
 * field, a topic pick, the adapter's listener callback and each gallery result all lead into
 * panduan, which decides whether the submit button is enabled. Request 50 loads the topic list and
 * opens the picker popup. Request 75 sends the media paths, both texts, sport_id and a media-type
 * flag, and the screen closes only when the reply reports success. selectList is shared by the
 * adapter, the gallery preselection, the preview handler and panduan.
 */
package com.selrivia.ledong.tiyu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.FullyGridLayoutManager;
import com.selrivia.ledong.tiyu.bean.GiveAgress;
import com.selrivia.ledong.tiyu.bean.GridImageAdapter;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.NinePicturesAdapter;
import com.selrivia.ledong.tiyu.bean.PopUpWindow;
import com.selrivia.ledong.tiyu.bean.SporInfo;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.bean.view.NoScrollGridView;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GongBuActivity extends BaseMvpActivity implements View.OnClickListener, PopUpWindow.onListenerHuaTi, GridImageAdapter.onListener {
    private EditText ed_title, ed_shiyou;
    private TextView tv_gongbu, tv_huati;
    private String token;
    private RecyclerView recyclerView;
    private GridImageAdapter mAdapter;
    private int themeId;
    /**
     * Current picked media: given to the adapter, passed back to the gallery as preselection,
     * indexed by item previews, and reassigned on every CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private NinePicturesAdapter ninePicturesAdapter;
    private NoScrollGridView gridview;
    /**
     * Stays empty until a topic is picked in the popup; panduan treats the empty string as no
     * topic, so submit stays disabled until OnListenerHuaTi fills it.
     */
    private String sport_id = "";

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    /**
     * Callback from the image adapter's onListener interface; it re-runs the submit check so any
     * change the adapter reports updates the button.
     */
    @Override
    public void OnListener() {
        panduan();
    }

    /**
     * A single instance is attached to both text fields; only afterTextChanged acts, rechecking
     * the button after every edit.
     */
    private class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            panduan();
        }
    }

    // 标题、事由、话题和图片都有时才可发布
    private void panduan() {
        Log.e("666666666   ", selectList.size() + " ");
        // Lengths are checked without trimming, so a title of only spaces counts as filled; with
        // both texts and a topic set but zero media, the else branch keeps the button grey and
        // disabled.
        if (ed_title.getText().toString().length() > 0 && ed_shiyou.getText().toString().length() > 0 && sport_id.length() > 0 && selectList.size() > 0) {
            tv_gongbu.setEnabled(true);
            tv_gongbu.setBackgroundResource(R.drawable.btn_huang_anniu);
            tv_gongbu.setTextColor(Color.parseColor("#2B2A25"));
        } else {
            tv_gongbu.setBackgroundResource(R.drawable.btn_hui_anniu);
            tv_gongbu.setEnabled(false);
            tv_gongbu.setTextColor(Color.parseColor("#ff807f7e"));
        }

    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();// 初始化沉浸式状态栏
        themeId = R.style.picture_default_style;
        token = Tools.getInstance().getToken(getApplicationContext());
        recyclerView = findViewById(R.id.recycler);
        ed_title = (EditText) findViewById(R.id.ed_title);
        tv_huati = (TextView) findViewById(R.id.tv_huati);
        TextChange textChange = new TextChange();
        ed_title.addTextChangedListener(textChange);
        ed_shiyou = (EditText) findViewById(R.id.ed_shiyou);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ed_shiyou.addTextChangedListener(textChange);

        tv_gongbu = (TextView) findViewById(R.id.tv_gongbu);
        tv_gongbu.setOnClickListener(this);
        // Starts disabled because no inputs are filled yet; from here on panduan alone toggles it.
        tv_gongbu.setEnabled(false);
        tv_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is rebound to this view with a new model before each request, here
                // and in onClick; the reply arrives in onSuccess under id 50.
                mPresenter.bind(GongBuActivity.this, new TestModel());
                mPresenter.getData(50, token, "");// 获取话题列表
            }
        });
        // The second argument starts at 1 here; onActivityResult rebuilds the manager with 2 or 3
        // once media come back.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, 1, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        // Same limit of nine as maxSelectNum in the gallery call.
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps while nothing is picked; position is used directly as an
                // index into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The switch handles 1, 2 and 3 as image, video and audio previews per the
                    // comments below; any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(GongBuActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(GongBuActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(GongBuActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // 申请写存储权限
        new RxPermissions(GongBuActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On grant, the picker's compression cache is deleted; on refusal only a
                        // toast is shown and nothing else is blocked.
                        if (aBoolean) {
                            // 删除压缩时产生的缓存
                            PictureFileUtils.deleteCacheDirFile(GongBuActivity.this);
                        } else {
                            MyToast.showToast(getString(R.string.picture_jurisdiction));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with CHOOSE_REQUEST is handled, so a cancelled pick leaves
        // selectList, the layout and the button untouched.
        switch (resultCode) {
            // 结果回调
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);

                        Log.e("图片-----》", selectList.get(0).toString());

                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                Log.e("图片-----》", media.getCompressPath());
                            }
                        }
                        // Read before setList, so this is the previous selection: with 0 earlier
                        // items the manager is rebuilt with 2, with any earlier items with 3.
                        List<LocalMedia> listLocalMedia = mAdapter.getListLocalMedia();
                        Log.e("图片-----》", listLocalMedia.size() + "");
                        if (listLocalMedia.size() == 0) {
                            FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                                    2, 1, false);
                            recyclerView.setLayoutManager(manager);
                        } else {
                            FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                                    3, 1, false);
                            recyclerView.setLayoutManager(manager);
                        }
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                        // The media count changed, so the submit state is recomputed.
                        panduan();
                        break;
                }
        }
    }

    /**
     * Builds the Luban/image folder path under external storage and creates the folders when
     * absent; the path string is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        //判断文件夹是否存在,如果不存在则创建文件夹
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 调用系统相册-选择图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Log.e("5555555555555", "6");
            // Opens the gallery in multi-select for all media types with compression on and camera
            // and crop off; the selection returns to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(GongBuActivity.this)
                    .openGallery(PictureMimeType.ofAll())// 全部类型
                    .theme(themeId)// 主题样式
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                    .withAspectRatio(3, 2)// 裁剪比例
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                    .minimumCompressSize(500)// 最小压缩文件大小 int
                    .recordVideoSecond(10)//视频录制秒数 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_gongbu) {
            // Each item adds its compressed path when compression ran, otherwise its original
            // path, keeping the adapter's order.
            List<LocalMedia> listLocalMedia = mAdapter.getListLocalMedia();
            List<String> lp = new ArrayList<>();
            for (LocalMedia a : listLocalMedia) {
                if (a.isCompressed()) {
                    lp.add(a.getCompressPath());
                } else {
                    lp.add(a.getPath());
                }
            }

            Log.e("666666666", listLocalMedia.get(0).getMimeType() + 1 + "");
            String a;
            // The flag depends on the first item only: "2" if its picture type contains "video",
            // else "1"; a video followed by two images still sends "2".
            if (listLocalMedia.get(0).getPictureType().contains("video")) {
                a = "2";
            } else {
                a = "1";
            }
            Log.e("666666666", a + "pic_or_video");
            mPresenter.bind(this, new TestModel());
            // Request 75 carries token, path list, title, reason, sport_id and the flag in that
            // order; the reply is handled in onSuccess.
            mPresenter.getData(75, token, lp, ed_title.getText().toString(), ed_shiyou.getText().toString(), sport_id, a);
        }
    }

    @Override
    public void onSuccess(int requestId, Object o) {
        super.onSuccess(requestId, o);
        switch (requestId) {
            case 50:
                SporInfo s = (SporInfo) o;
                // The topic popup opens only when the reply's result is true; otherwise nothing
                // further happens here.
                if (s.isResult()) {
                    PopUpWindow.getInstance().dialogHuaTi(s.getSportInfo(), this);
                    // Registers this activity as the popup's listener so a chosen topic reaches
                    // OnListenerHuaTi.
                    PopUpWindow.getInstance().setListenerHuaTi(this);
                }
                break;
            case 75:
                GiveAgress g = (GiveAgress) o;
                // The server message is shown in both cases; the screen closes only on success, so
                // a failed post keeps what was entered.
                MyToast.showToast(g.getMessage());
                if (g.isResult()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void OnListenerHuaTi(SporInfo.SportInfoBean sportInfoBean) {
        // Shows the name with a "#" prefix and stores the id as text, e.g. id 7 becomes "7", which
        // makes sport_id non-empty for panduan.
        tv_huati.setText("#" + sportInfoBean.getName());
        sport_id = sportInfoBean.getId() + "";
        panduan();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gong_bu;
    }
}
