/*
 * Profile editing screen. setUp sends request 14, whose Info result sets isShiMing, and request
 * 57, whose BaseInfo result fills the name, sex, phone, email, ID, region, avatar and signature
 * views. Tapping the avatar opens a picker through Tools, and onActivityResult keeps the first
 * picked image's compressed file. Phone and email taps go through Tiao, while ID and region taps
 * open real-name verification when the user is not verified. Save sends request 58 with the picked
 * file or 59 with null. setSer handles both, returning result code 20 and finishing on success.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.bean.BaseInfo;
import com.selrivia.ledong.tiyu.bean.ChangeInfo;
import com.selrivia.ledong.tiyu.bean.Info;
import com.selrivia.ledong.tiyu.bean.Intentbean;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BIanJIActivity extends BaseMvpActivity implements View.OnClickListener {

    private EditText et_name;
    private ImageView iv_toxiang;
    /**
     * Empty placeholder file; it is sent only after isfile has been set by a picker result.
     */
    private File file = new File("");
    /**
     * Becomes true only when a picked image has been stored, and decides whether save sends 58
     * with the file or 59 with null.
     */
    private boolean isfile=false;
    private String token;
    private EditText ed_shiyou;
    private TextView tvShooji;
    private TextView tvYouxiang;
    private TextView tv_sfz;
    private TextView tv_dq;
    private TextView tv_baocun;
    /**
     * Set by the 14 response; until then it stays false, so phone and email taps open real-name
     * verification.
     */
    private boolean isShiMing=false;
    /**
     * Replaced by the picker result in onActivityResult and passed to the Tools picker call on
     * each avatar tap.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private TextView et_sex;


    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        token = Tools.getInstance().getToken(getApplicationContext());
        mPresenter.bind(this,new TestModel());
        int i=14;
        mPresenter.getData(i,token);


        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_name = findViewById(R.id.et_name);
        ed_shiyou = findViewById(R.id.ed_shiyou);
        iv_toxiang = findViewById(R.id.iv_toxiang);
        iv_toxiang.setOnClickListener(this);
        et_sex = findViewById(R.id.et_sex);
        //手机号
        tvShooji = findViewById(R.id.tv_shooji);
        //邮箱
        tvYouxiang = findViewById(R.id.tv_youxiang);
        //身份证
        tv_sfz = (TextView)findViewById(R.id.tv_sfz);
        //地区
        tv_dq = findViewById(R.id.tv_dq);
        //保存
        tv_baocun = findViewById(R.id.tv_baocun);
        tvShooji.setOnClickListener(this);
        tvYouxiang.setOnClickListener(this);
        tv_sfz.setOnClickListener(this);
        tv_dq.setOnClickListener(this);



        mPresenter.bind(this,new TestModel());
        int i2=57;
        // Case 57 also writes the phone, email, ID and region views, so the texts shown depend on
        // which of the two responses is handled last.
        mPresenter.getData(i2,token);



        tv_baocun.setOnClickListener(this);

    }

    @Override
    public void onSuccess(int i, Object o) {
        super.onSuccess(i, o);
        switch (i){
            case 14:
                Info info = (com.selrivia.ledong.tiyu.bean.Info) o;
               //判断是否实名
                if (info.getData()==null){
                    isShiMing=false;
                    tvShooji.setText("跳转至实名认证");
                    tvYouxiang.setText("跳转至实名认证");
                    tv_sfz.setText("跳转至实名认证");
                    tv_dq.setText("跳转至实名认证");

                }else {
                    isShiMing=true;
                }

                break;
            case 57:
                BaseInfo baseInfo = (BaseInfo) o;
                if (baseInfo.isResult()){
                    //姓名
                    et_name.setText(baseInfo.getData().getName());
                    //性别
                    et_sex.setText(baseInfo.getData().getSex());
                    //手机号
                    if (baseInfo.getData().getPhone().length()>0){
                        tvShooji.setText(baseInfo.getData().getPhone());

                    }else {
                        tvShooji.setText("跳转至绑定");
                    }
                    //邮箱号
                    if (baseInfo.getData().getEmail().length()>0){
                        tvYouxiang.setText(baseInfo.getData().getEmail());
                    }else {
                        tvYouxiang.setText("跳转至绑定");
                    }
                    //身份证
                    tv_sfz.setText(baseInfo.getData().getCard_number());
                    //地区
                    tv_dq.setText(baseInfo.getData().getNative_place());

                    //头像
                    if (baseInfo.getData().getHead()!=null){
                        // The avatar is loaded through Tools.YuanTu only when a head value is
                        // present.
                        Tools.getInstance().YuanTu(this,iv_toxiang,baseInfo.getData().getHead());
                    }
                    //个性签名
                    if (baseInfo.getData().getSign()!=null){
                        ed_shiyou.setText(baseInfo.getData().getSign());
                    }
                }
                break;

                //保存
            case 58:
                setSer(o);

                break;
            case 59:
                setSer(o);

                break;
        }

    }

    /**
     * Shared result handler for both save requests.
     */
    private void setSer(Object o) {
        ChangeInfo changeInfo = (ChangeInfo) o;
        if (changeInfo.isResult()){
            MyToast.showToast("保存成功");
            // Returns result code 20 with an empty Intent to the caller before closing.
            setResult(20,new Intent());
            finish();
        }else {
            MyToast.showToast("失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
//头像
            case R.id.iv_toxiang:
                Tools.getInstance().PaiZhaoActivityTouXiang(this,selectList);
                break;
//绑定手机号
            case R.id.tv_shooji:
                Tiao(0);
                break;
//邮箱
            case R.id.tv_youxiang:
                Tiao(1);
                break;
//身份证、地区：未实名时跳转实名认证
            case R.id.tv_sfz:
            case R.id.tv_dq:
                // A verified user's tap on ID or region does nothing.
                if (!isShiMing) {
                    Intentbean.getInstance().TiaoActivity(this, ShiMingActivity.class);
                }
                break;

//保存
            case R.id.tv_baocun:
                //如果修改了头像
                if (isfile){
                    // The picked file is sent only with request 58. Request 59 sends null in its
                    // place with the same name and signature text.
                    mPresenter.bind(BIanJIActivity.this,new TestModel());
                    int i=58;
                    mPresenter.getData(i,token,file,et_name.getText().toString(),ed_shiyou.getText().toString());
                }else {
                    mPresenter.bind(BIanJIActivity.this,new TestModel());
                    int i=59;
                    mPresenter.getData(i,token,null,et_name.getText().toString(),ed_shiyou.getText().toString());

                }
                break;
        }
    }

    /**
     * Index 0 is the phone and index 1 is the email. For a verified user, binding opens only when
     * the field still shows the bind prompt, and the ind extra names which item to bind. Otherwise
     * a toast says the item is already bound. An unverified user always goes to real-name
     * verification.
     */
    private void Tiao(int a) {
        if (isShiMing){
            switch (a){
                case 0:
                    if (tvShooji.getText().toString().equals("跳转至绑定")){
                        Intent intent = new Intent(BIanJIActivity.this,BangDingActivity.class);
                        intent.putExtra("ind","手机号");
                        startActivity(intent);
                    }else {
                        MyToast.showToast("手机号已绑定");
                    }
                    break;
                case 1:
                    if (tvYouxiang.getText().toString().equals("跳转至绑定")){
                        Intent intent = new Intent(BIanJIActivity.this,BangDingActivity.class);
                        intent.putExtra("ind","邮箱");
                        startActivity(intent);
                    }else {
                        MyToast.showToast("邮箱已绑定");
                    }

                    break;
            }
        }else {
          Intentbean.getInstance().TiaoActivity(this, ShiMingActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 and RESULT_OK are handled here.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.colorPrimary)
           .diskCacheStrategy(DiskCacheStrategy.ALL);
            // An empty selection leaves the previous file and isfile unchanged.
            if (selectList.size()>0)
            {
                Tools.getInstance().YuanTu(this,iv_toxiang,selectList.get(0).getCompressPath());
                Log.e("++++++++++",selectList.get(0).getCompressPath());
                // The compressed copy's path is used both for the preview and for the file later
                // uploaded by request 58.
                file = new File(selectList.get(0).getCompressPath());
                isfile=true;

            }

        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bian_jiactivity;
    }

}
