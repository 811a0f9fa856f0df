/*
 * Shows a form for one user event of a given event type, where the user fills text fields and
 * attaches files, then submits it to the server. setUp reads the intent extras and sends the first
 * presenter requests, and every reply comes back through onSuccess, keyed by its integer request
 * code. onSuccess fills the two lists behind the RecyclerViews: relations for the field rows and
 * imagelist for the file rows. Adapter callbacks record which row wants a file in sers and post
 * and open a picker. The chosen file is uploaded as request 100, and its URL is written back into
 * that row. The confirm button checks the required files, then sends request 170 or 171.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereShangChuanAdapter;
import com.selrivia.ledong.tiyu.adapter.BasereTiYuXinXiAdapter;
import com.selrivia.ledong.tiyu.bean.ActivityManager;
import com.selrivia.ledong.tiyu.bean.AddUserEvent;
import com.selrivia.ledong.tiyu.bean.GetDetailsById;
import com.selrivia.ledong.tiyu.bean.GetFieldByType;
import com.selrivia.ledong.tiyu.bean.GetFileByEventType;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.RegionalList;
import com.selrivia.ledong.tiyu.bean.RelationBaXiang;
import com.selrivia.ledong.tiyu.bean.SaveUserEvent;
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
 * Acts as listener for both adapters. The three callbacks start photo picking, start file
 * browsing, or open a text-entry dialog for a field row.
 */
public class ShangChuanActivity extends BaseMvpActivity implements BasereShangChuanAdapter.onListener, BasereTiYuXinXiAdapter.onListener {
    private LinearLayout main;
    /**
     * Holds the media returned by the picture selector in onActivityResult, and is handed to
     * Tools.PaiZhaoActivity each time photo picking starts.
     */
    private List<com.luck.picture.lib.entity.LocalMedia> selectList = new ArrayList<>();
    private Intent intent;
    private TextView tv_ziliao, tv_title;
    private LinearLayout ll_xinxi3;
    /**
     * event_type_id is sent with requests 179, 177, 170 and 171. user_event_id decides create mode
     * (null) or edit mode, both at load time and on submit.
     */
    private String event_type_id, user_event_id;
    /**
     * post is a row index inside whichever list sers selects. Both are set by an adapter callback
     * before a picker opens and read when upload reply 100 arrives, so only one pending upload
     * target is tracked at a time.
     */
    private int sers, post;//sers为0时上传到基本信息，否则上传到证明资料
    /**
     * Field rows shared with BasereTiYuXinXiAdapter. They are changed in place and then redrawn
     * with notifyDataSetChanged, never swapped for a new list.
     */
    private List<RelationBaXiang> relations = new ArrayList<>();
    private BasereTiYuXinXiAdapter basereSaiShiLIanAdapter;
    /**
     * value keeps the saved county_id value from reply 169 for matching against region ids in
     * reply 112. token is read once in setUp and sent with every request.
     */
    private String value, token;
    /**
     * Passed to the file adapter. In reply 169 the string "更新" makes imagelist be rebuilt from the
     * saved step files, so it must not be null there.
     */
    private String leixing;
    private BasereShangChuanAdapter commonAdapter;
    /**
     * File rows shared with BasereShangChuanAdapter. A row's neirong holds the uploaded file URL,
     * and the submit check reads it.
     */
    private List<WanShan> imagelist = new ArrayList<>();
    private List<GetFieldByType.DataBean.OptionBean> option;
    /**
     * True in create mode, where reply 179 appends one row per field. In edit mode it is false,
     * and reply 179 only attaches select options to rows that reply 169 built.
     */
    private boolean isnazu = true;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shang_chuan2;
    }

    @Override
    public void setUp() {
        //初始化状态栏
        ImmersionBar.with(this).init();
        main = (LinearLayout) findViewById(R.id.main);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_ziliao = (TextView) findViewById(R.id.tv_ziliao);
        ll_xinxi3 = (LinearLayout) findViewById(R.id.ll_xinxi3);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv_shnagchuan = (RecyclerView) findViewById(R.id.rv_shnagchuan);
        // Turns off the file list's own vertical scrolling; the field list below uses the same
        // override.
        LinearLayoutManager needTestLayoutManger2 = new LinearLayoutManager(ShangChuanActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_shnagchuan.setLayoutManager(needTestLayoutManger2);
        intent = getIntent();
        leixing = intent.getStringExtra("leixing");
        // leixing must be read before this line because the adapter takes it. imagelist is the
        // same instance that later replies fill, so notifyDataSetChanged is enough to show them.
        commonAdapter = new BasereShangChuanAdapter(imagelist, ShangChuanActivity.this, 1, leixing);
        rv_shnagchuan.setAdapter(commonAdapter);
        commonAdapter.setListener(this);
        event_type_id = intent.getStringExtra("event_type_id");
        user_event_id = intent.getStringExtra("user_event_id");
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        token = Tools.getInstance().getToken(this);
        // A null user_event_id means a new entry: request the field list (179) and file list
        // (177). Otherwise load the saved entry (169), which requests 179 itself once it arrives,
        // and 177 only when the entry has no files.
        if (user_event_id == null) {//创建
            mPresenter.bind(ShangChuanActivity.this, new TestModel());
            mPresenter.getData(179, token, event_type_id);
            mPresenter.bind(ShangChuanActivity.this, new TestModel());
            mPresenter.getData(177, token, event_type_id, "0", "1");
        } else {
            mPresenter.bind(ShangChuanActivity.this, new TestModel());
            mPresenter.getData(169, token, user_event_id, "0");
            // Switches reply 179 from appending rows to merging options, because in edit mode
            // reply 169 creates the rows.
            isnazu = false;
        }
        findViewById(R.id.tv_tongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows whose is_download equals "1" are required. The first such row with
                // empty neirong shows a toast naming it and blocks the submit, so no request is
                // sent. For example, with rows [A required and empty, B filled], the toast names
                // A.
                boolean true11 = true;
                for (int i = 0; i < imagelist.size(); i++) {
                    Log.e("000000000", imagelist.get(i).getSign_name_english() + "  " + imagelist.get(i).getNeirong());
                    if (imagelist.get(i).getNeirong().length() == 0&&imagelist.get(i).getIs_download().equals("1")) {
                        MyToast.showToast("请上传" + imagelist.get(i).getSign_name_english());
                        true11=false;
                        break;
                    }
                }
                if(true11){
                // The same create-or-edit choice as at load time: with no user_event_id the form
                // is created (170), otherwise the existing entry is saved (171).
                if (user_event_id == null) {
                    mPresenter.bind(ShangChuanActivity.this, new TestModel());
                    mPresenter.getData(170, token, relations, imagelist, event_type_id);//创建
                } else {
                    mPresenter.bind(ShangChuanActivity.this, new TestModel());
                    mPresenter.getData(171, token, relations, imagelist, event_type_id, user_event_id);//更新
                }}
            }
        });
        RecyclerView rv_xiangmu = (RecyclerView) findViewById(R.id.rv_xiangmu);
        rv_xiangmu.setHasFixedSize(true);
        LinearLayoutManager needTestLayoutManger = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };

        rv_xiangmu.setLayoutManager(needTestLayoutManger);
        basereSaiShiLIanAdapter = new BasereTiYuXinXiAdapter(relations,
                ShangChuanActivity.this, R.layout.tiyujiben_item, 0, 1,main );
        rv_xiangmu.setAdapter(basereSaiShiLIanAdapter);
        basereSaiShiLIanAdapter.setListener(this);
        // Registers the listener through a static setter on PermissionCheckUtils; onDestroy sets
        // it back to null.
        PermissionCheckUtils.setOnOnWantToOpenPermissionListener(new PermissionCheckUtils.OnWantToOpenPermissionListener() {
            @Override
            public void onWantToOpenPermission() {
                Toast.makeText(ShangChuanActivity.this, "请去设置的应用管理中打开应用读取内存的权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling here, because both the picture branch and the file branch
        // read data.
        if (data == null) {
            return;
        }
        // 188 is the picture selector's request code. Only the first selected item's compressed
        // path is uploaded, to the row recorded earlier in sers and post.
        if (resultCode == RESULT_OK && requestCode == 188) {//PictureConfig.CHOOSE_REQUEST
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.colorPrimary)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            if (selectList.size() > 0) {
                File file = new File(selectList.get(0).getCompressPath());
                MyToast.showToast("正在上传");
                mPresenter.bind(ShangChuanActivity.this, new TestModel());
                mPresenter.getData(100, token, "1", file);
            }
        }
        //选择文件返回
        if (requestCode == 200) {
            if (resultCode == 200) {
                ArrayList<FileItem> list = data.getParcelableArrayListExtra("file");
                if (list != null && list.size() > 0) {
                    Log.e("11111111111111", list.toString());
                    mPresenter.bind(ShangChuanActivity.this, new TestModel());
                    mPresenter.getData(100, token, "1", new File(list.get(0).getPath()));
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Each case casts result to the bean type of its own request, so a request code must
        // always arrive with the type its case expects.
        switch (requestCode) {
            case 177://获取证明资料
                GetFileByEventType membership = (GetFileByEventType) result;
                // In edit mode this reply comes only after reply 169 left imagelist empty, so
                // appending here does not duplicate rows.
                if (membership.isResult()) {
                    List<GetFileByEventType.DataBean> data = membership.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (user_event_id == null) {
                            imagelist.add(new WanShan("file" + data.get(i).getId(), data.get(i).getName(), data.get(i).getUrl(), "", "",
                                    data.get(i).getIs_download() + "", data.get(i).getIs_must() + ""));
                        } else {
                            imagelist.add(new WanShan("file" + data.get(i).getId(),  data.get(i).getName(), data.get(i).getUrl(), "", "",
                                    data.get(i).getIs_download() + "", data.get(i).getIs_must() + ""));
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                    // The proof-file section stays hidden until at least one file row exists.
                    if (imagelist.size() > 0) {
                        tv_ziliao.setVisibility(View.VISIBLE);
                        ll_xinxi3.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Requested only from reply 169 when a county_id value was found. It looks for the
            // region whose id, as a string, equals value; the last match wins, and no match leaves
            // an empty name. That name becomes the display text of the county_id row.
            case 112://获取地区列表
                RegionalList regionalList = (RegionalList) result;
                if (regionalList.isResult()) {
                    List<RegionalList.RegionalInfoBean> regionalInfo = regionalList.getRegionalInfo();
                    String test = "";
                    for (int i = 0; i < regionalInfo.size(); i++) {
                        if (value.equals(regionalInfo.get(i).getId() + "")) {
                            test = regionalInfo.get(i).getName();
                        }
                    }
                    for (int j = 0; j < relations.size(); j++) {
                        if (relations.get(j).getSign_name_english().equals("county_id")) {
                            relations.get(j).setTestneirong(test);
                        }
                    }
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                }
                break;
            // On success, sers 0 stores the URL in relations[post] without a redraw. Any other
            // sers stores it in imagelist[post] as both neirong and group_name, then refreshes the
            // file list. On failure the server message is shown.
            case 100://上传文件
                Photo photo = (Photo) result;
                if (photo.isResult()) {
                    MyToast.showToast("上传成功");
                    if (sers == 0) {
                        relations.get(post).setNeirong(photo.getFileUrl());
                    } else {
                        imagelist.get(post).setNeirong(photo.getFileUrl());
                        imagelist.get(post).setGroup_name(photo.getFileUrl());
                        commonAdapter.notifyDataSetChanged();
                    }
                } else {
                    MyToast.showToast(photo.getMessage());
                }
                break;
            case 170://创建
                AddUserEvent userEvent = (AddUserEvent) result;
                if (userEvent.isResult()) {
                    MyToast.showToast("成功");
                    // After a successful create, ActivityManager.finishAll runs before this
                    // activity finishes; reply 171 does the same after an update.
                    ActivityManager.finishAll();
                    finish();
                } else {
                    MyToast.showToast(userEvent.getMessage());
                }
                break;
            case 179: {//获取基本信息
                GetFieldByType GetFieldByType = (GetFieldByType) result;
                if (GetFieldByType.isResult()) {
                    List<com.selrivia.ledong.tiyu.bean.GetFieldByType.DataBean> data = (List<com.selrivia.ledong.tiyu.bean.GetFieldByType.DataBean>) GetFieldByType.getData();
                   // In create mode each field becomes a row with empty contents plus its value
                   // type and options. In edit mode only rows whose input type is "select" get
                   // options, taken from the field whose name equals the row's sign_name_chinese;
                   // for example, a select row with Chinese name X receives field X's option list.
                   if(isnazu){
                    for (int i = 0; i < data.size(); i++) {
                        relations.add(new RelationBaXiang(data.get(i).getName(), data.get(i).getField(),
                                data.get(i).getType(), "", "", data.get(i).getValue_type(), data.get(i).getOption()));
                    }
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                   }else{
                       for (int i = 0; i < relations.size(); i++) {
                           if(relations.get(i).getInput_type().equals("select")){
                               for (int j = 0; j <data.size() ; j++) {
                                   if(relations.get(i).getSign_name_chinese().equals( data.get(j).getName())){
                                       relations.get(i).setGroup_name(data.get(j).getOption());
                                   }
                               }
                           }
                       }
                       basereSaiShiLIanAdapter.notifyDataSetChanged();
                   }
                }
                break;
            }
            case 169://获取信息详情
                GetDetailsById GetDetailsById = (GetDetailsById) result;
                if (GetDetailsById.isResult()) {
                    // In edit mode the field definitions are requested from here, so reply 179 can
                    // attach select options to the rows built below.
                    mPresenter.bind(ShangChuanActivity.this, new TestModel());
                    mPresenter.getData(179, token, event_type_id);
                    List<GetDetailsById.DataBean.BaseUserEventBean> base_user_event = GetDetailsById.getData().getBase_user_event();
                    for (int i = 0; i < base_user_event.size(); i++) {
                        base_user_event.get(i).getType().equals("file");
                        // Saved rows carry the stored value as their content, with value type 0
                        // and no options; reply 179 adds options later.
                        relations.add(new RelationBaXiang(base_user_event.get(i).getName(),
                                base_user_event.get(i).getField(), base_user_event.get(i).getType(), base_user_event.get(i).getValue(), "", 0, null));
                    }
                    // Region rows show names from user_event instead of raw ids. The county_id row
                    // also keeps its stored value for the region lookup, and reply 112 then
                    // replaces its display text with the region name.
                    for (int i = 0; i < relations.size(); i++) {
                        Log.e("1212121212",relations.get(i).getSign_name_english());
                        Log.e("1212121212",  GetDetailsById.getData().getUser_event().getContact_name());
                        if (relations.get(i).getSign_name_english().equals("county_id")) {
                            value =  base_user_event.get(i).getValue();
                            relations.get(i).setTestneirong( GetDetailsById.getData().getUser_event().getContact_name());
                        } else if (relations.get(i).getSign_name_english().equals("rural_id")) {
                            relations.get(i).setTestneirong(GetDetailsById.getData().getUser_event().getRural_name());
                        } else if (relations.get(i).getSign_name_english().equals("village_id")) {
                            relations.get(i).setTestneirong(GetDetailsById.getData().getUser_event().getVillage_name());
                        }
                    }
                    // value stays null when no county_id row exists, and then no region list is
                    // requested.
                    if (value != null) {
                        mPresenter.bind(ShangChuanActivity.this, new TestModel());
                        mPresenter.getData(112, token);
                    }
                    basereSaiShiLIanAdapter.notifyDataSetChanged();
                    // imagelist is cleared and then refilled with step1 files followed by step2
                    // files, each with the user's uploaded URL, so the saved uploads appear
                    // already filled in.
                    if (leixing.equals("更新")) {
                        imagelist.clear();

                        List<GetDetailsById.DataBean.Step1FileBean> step1_file = GetDetailsById.getData().getStep1_file();
                        for (int i = 0; i < step1_file.size(); i++) {
                            imagelist.add(new WanShan("file" + step1_file.get(i).getEvent_type_file_id(), step1_file.get(i).getName(), step1_file.get(i).getUrl(), step1_file.get(i).getUser_url(), "", step1_file.get(i).getIs_download() + "", step1_file.get(i).getIs_must() + ""));

                        }
                        List<GetDetailsById.DataBean.Step1FileBean> step2_file = GetDetailsById.getData().getStep2_file();

                        for (int i = 0; i < step2_file.size(); i++) {
                            imagelist.add(new WanShan("file" + step2_file.get(i).getEvent_type_file_id(), step2_file.get(i).getName(), step2_file.get(i).getUrl(), step2_file.get(i).getUser_url(), "", step2_file.get(i).getIs_download() + "", step2_file.get(i).getIs_must() + ""));

                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                    // When the saved entry yields no file rows, the event type's file list (177)
                    // is requested so the section can still be filled.
                    if (imagelist.size() > 0) {
                        tv_ziliao.setVisibility(View.VISIBLE);
                        ll_xinxi3.setVisibility(View.VISIBLE);
                    }else{
                        mPresenter.bind(ShangChuanActivity.this, new TestModel());
                        mPresenter.getData(177, token, event_type_id, "0", "1");
                    }
                }
                break;
            case 171://更新
                SaveUserEvent saveUserEvent = (SaveUserEvent) result;
                if (saveUserEvent.isResult()) {
                    MyToast.showToast("上传成功");
                    ActivityManager.finishAll();
                    finish();
                } else {
                    MyToast.showToast(saveUserEvent.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener before the activity is torn down.
        PermissionCheckUtils.setOnOnWantToOpenPermissionListener(null);
        super.onDestroy();
    }

    @Override
    public void onFailed(int requestCode, Throwable cause) {
        // Every failed request, whatever its code, ends in the same generic error toast.
        super.onFailed(requestCode, cause);
        MyToast.shoCuoWuToast();
    }

    @Override
    public void OnListeners(int posG, int post) {
        sers = posG;
        this.post = post;
        //检查读取文件的权限
        if ((PermissionCheckUtils.checkActivityPermissions(ShangChuanActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100, null)) == 0) {
            jumpActivity();
        }

    }

    /**
     * 跳转到全部文件界面
     */
    private void jumpActivity() {
        // Request code 200 is the one onActivityResult matches for file results.
        Intent intent = new Intent(ShangChuanActivity.this, AllFileActivity.class);
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void OnListener(int posG, int post) {
        sers = posG;
        this.post = post;
        Tools.getInstance().PaiZhaoActivity(this, selectList);
    }

    @Override
    public void OnListeners(int position, RelationBaXiang ben, TextView textView) {
        setTanchuang(position, ben, textView);
    }

    /**
     * The dialog opens with the row's current neirong, and textarea rows are capped at 200
     * characters. Sending writes the text into relations[posts] and onto the row's TextView. For a
     * number field, numeric decimal input is set on that TextView, not on the dialog.
     */
    private void setTanchuang(int posts, RelationBaXiang ben, TextView textView) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(ShangChuanActivity.this, R.style.dialog);
        inputTextMsgDialog.setHints("请输入" + ben.getSign_name_chinese());
        inputTextMsgDialog.setTest(ben.getNeirong());
        if (ben.getInput_type().equals("textarea")) {
            inputTextMsgDialog.setMaxNumber(200);
        }
        inputTextMsgDialog.show();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Stored even when empty, so clearing the dialog clears the row's value; the row
                // then shows its hint again in the lighter color.
                relations.get(posts).setNeirong(msg);
                textView.setText(msg);
                if (msg.length() > 0) {
                    textView.setText(msg);
                    textView.setTextColor(Color.parseColor("#434444"));
                } else {
                    textView.setText("请输入" + ben.getSign_name_chinese());
                    textView.setTextColor(Color.parseColor("#727273"));
                }

            }

            @Override
            public void dismiss() {

            }
        });
        if (ben.getInput_type().equals("number")) {
            textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        inputTextMsgDialog.setType(ben.getInput_type());
    }
}
