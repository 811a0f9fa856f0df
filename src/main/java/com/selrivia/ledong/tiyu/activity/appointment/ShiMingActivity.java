/*
 * Shows the user's real-name verification and lets them upload an ID photo for it. On setup it
 * requests the stored verification record with request code 14. Tapping the photo opens an image
 * picker, and the picked image's compressed file is uploaded with request code 7. A successful
 * upload triggers another code-14 fetch. A successful fetch fills the fields, locks the photo and
 * enables the confirm button, which only closes the screen. The presenter is rebound with a fresh
 * TestModel before every request here, and replies come back through onSuccess and onFailed, keyed
 * by the same request codes.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.wode.BangDingActivity;
import com.selrivia.ledong.tiyu.activity.wode.YongHuXIeYiActivity;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Realname;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des 实名认证
 */
public class ShiMingActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView tv_queding;
    /**
     * Holds the picker's last result; it is passed to the picker when it opens and is replaced by
     * the new selection in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageView iv_shenfenzheng;
    private String token;
    private EditText ed_real_name;
    private EditText ed_card_number;
    private File file;
    private EditText ed_age;
    private EditText ed_native_place;
    private EditText ed_sex;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        // Pans the window instead of resizing it when the keyboard opens, so the focused input
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_shojihao).setOnClickListener(this);
        iv_shenfenzheng = (ImageView) findViewById(R.id.iv_shenfenzheng);
        ed_real_name = (EditText) findViewById(R.id.ed_real_name);
        ed_card_number = (EditText) findViewById(R.id.ed_card_number);
        ed_age = (EditText) findViewById(R.id.ed_age);
        ed_native_place = (EditText) findViewById(R.id.ed_native_place);
        ed_sex = (EditText) findViewById(R.id.ed_sex);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
        tv_queding = (TextView) findViewById(R.id.tv_queding);
        tv_queding.setOnClickListener(this);
        // Confirm stays disabled until a code-14 reply that carries data re-enables it.
        tv_queding.setEnabled(false);
        iv_shenfenzheng.setOnClickListener(this);
        token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(ShiMingActivity.this, new TestModel());
        // Loads any existing verification record at startup; the code-14 branch of onSuccess
        // handles the reply.
        mPresenter.getData(14, token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shi_ming;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shenfenzheng:
                Tools.getInstance().PaiZhaoActivity(ShiMingActivity.this, selectList);
                break;
            case R.id.tv_queding:
                // Confirm only closes the screen; nothing is submitted from here.
                finish();
                break;
            case R.id.tv_yinsi:
                Intent intent = new Intent(ShiMingActivity.this, YongHuXIeYiActivity.class);
                intent.putExtra("leixing", "隐私协议");
                startActivity(intent);
                break;
            case R.id.ll_shojihao:
                Intent intent3 = new Intent(ShiMingActivity.this, BangDingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ind", "手机号");
                intent3.putExtras(bundle);
                startActivity(intent3);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replaces the previous selection with whatever the picker returned.
            selectList = PictureSelector.obtainMultipleResult(data);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.colorPrimary)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Only the first picked item is used: its original path feeds the preview and its
            // compressed path is what gets uploaded.
            if (selectList.size() > 0) {
                Glide.with(ShiMingActivity.this)
                        .load(selectList.get(0).getPath())
                        .apply(options)
                        .into(iv_shenfenzheng);
                File file = new File(selectList.get(0).getCompressPath());
                mPresenter.bind(ShiMingActivity.this, new TestModel());
                mPresenter.getData(7, token, file);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 7:
                Realname realname = (Realname) data;
                if (realname.isResult()) {
                    mPresenter.bind(ShiMingActivity.this, new TestModel());
                    // Refetches the record after a successful upload, so the form shows the data
                    // the server now holds.
                    mPresenter.getData(14, token);
                    MyToast.showToast("上传成功");
                } else {
                    MyToast.showToast(realname.getMessage());
                }
                break;
            case 14:
                Info info = (Info) data;
                // A reply without data leaves the form untouched and confirm disabled.
                if (info.isResult() && info.getData() != null) {
                    // Disabling the photo blocks further uploads once a record exists.
                    iv_shenfenzheng.setEnabled(false);
                    ed_real_name.setText(info.getData().getReal_name());
                    ed_card_number.setText(info.getData().getCard_number());
                    // Sex code 1 shows 男; any other value, including 0, shows 女.
                    if (info.getData().getSex() == 1) {
                        ed_sex.setText("男");
                    } else {
                        ed_sex.setText("女");
                    }

                    tv_queding.setEnabled(true);
                    tv_queding.setBackgroundResource(R.drawable.btn_huang_anniu);
                    ed_native_place.setText(info.getData().getNative_place());
                    ed_age.setText(info.getData().getAge());
                    Glide.with(ShiMingActivity.this).load(info.getData().getUrl()).into(iv_shenfenzheng);
                    MyToast.showToast("认证成功");
                }
                break;
        }

    }


    @Override
    public void onFailed(int requestCode, Throwable data) {
        super.onFailed(requestCode, data);
        // Only upload failures get a message here; failures of the code-14 fetch are left to the
        // base class.
        switch (requestCode) {
            case 7:
                MyToast.showToast("上传失败，请重新上传");
                break;
        }
    }

}
