/*
 * Collects one team member's sign-up fields, either as a new entry or, when a team_member_id extra
 * is given, as an edit. The fields arrive as a serialized list of Relation. Entries 0 to 3 (name,
 * gender, ID number, phone) are bound to fixed views, and the whole list, with a new photo entry
 * appended, goes to BasereSaiShiLIanAdapter. Text fields are edited in an InputTextMsgDialog, and
 * a picked photo is uploaded with code 100 and its URL stored in the list. Saving validates the
 * inputs, sends the list with code 186 or 187, and on success returns it through setResult.
 */
package com.selrivia.ledong.tiyu.activity.saishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereSaiShiLIanAdapter;
import com.selrivia.ledong.tiyu.bean.Add;
import com.selrivia.ledong.tiyu.bean.Edit;
import com.selrivia.ledong.tiyu.bean.InputTextMsgDialog;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Photo;
import com.selrivia.ledong.tiyu.bean.Relation;
import com.selrivia.ledong.tiyu.bean.SendSms;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报名
 */

public class XinZengActivity extends BaseMvpActivity implements BasereSaiShiLIanAdapter.onListener, View.OnClickListener {
    private TextView edName;
    private TextView edShenfenzhenghao;
    private TextView ed_shojihao;
    private RecyclerView rv_xiangmu;
    private BasereSaiShiLIanAdapter basereSaiShiLIanAdapter;
    private List<Relation> list;
    private String token;
    private RadioGroup rg_sex;
    /**
     * Gender code written to list entry 1: "1" for the female button, "2" for the male one, which
     * is the default.
     */
    private String xingbie = "2";
    private TextView ed_yanzhengma;
    private List<LocalMedia> selectList = new ArrayList<>();
    private TextView tv_yanzhengma;
    /**
     * Present only when an existing member is edited; it is sent with the edit request and
     * returned to the caller.
     */
    private String team_member_id;
    /**
     * True for edit mode; setUp clears it when no team_member_id extra is given, which sends saves
     * to code 186 instead of 187.
     */
    private boolean isxiugai = true;
    /**
     * Kept so onDestroy can cancel a running verification-code countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xin_zeng;
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        token = Tools.getInstance().getToken(this);
        Bundle bundle = intent.getExtras();
        // The caller must pass at least four entries under "list"; setUp reads indices 0 to 3
        // directly.
        list = (List<Relation>) bundle.getSerializable("list");
        // Drops a photo_upload entry sent by the caller so that the photo field used is the one
        // appended below, at the end of the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSign_name_english().equals("photo_upload")) {
                list.remove(i);
            }
        }
        // A fresh photo field is appended after the caller's entries; onSuccess under code 100
        // fills the first entry from index 4 whose input type is "file".
        list.add(new Relation("照片", "photo_upload", "file", "", null));
        team_member_id = (String) bundle.getSerializable("team_member_id");
        if (team_member_id == null) {
            isxiugai = false;
        }
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv_xiangmu = (RecyclerView) findViewById(R.id.rv_xiangmu);
        ed_yanzhengma = (TextView) findViewById(R.id.ed_yanzhengma);
        rv_xiangmu.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滑动
                return false;
            }
        };
        rv_xiangmu.setLayoutManager(layoutManager);
        basereSaiShiLIanAdapter = new BasereSaiShiLIanAdapter(list, XinZengActivity.this, R.layout.xinjiaxiangmu_item, 1);
        rv_xiangmu.setAdapter(basereSaiShiLIanAdapter);
        basereSaiShiLIanAdapter.setListener(this);
        findViewById(R.id.tv_baocun).setOnClickListener(this);
        edName = (TextView) findViewById(R.id.ed_name);
        edShenfenzhenghao = (TextView) findViewById(R.id.ed_shenfenzheng);
        ed_shojihao = (TextView) findViewById(R.id.ed_shojihao);
        edName.setOnClickListener(this);
        edShenfenzhenghao.setOnClickListener(this);
        ed_shojihao.setOnClickListener(this);
        ed_yanzhengma.setOnClickListener(this);
        tv_yanzhengma = (TextView) findViewById(R.id.tv_yanzhengma);
        tv_yanzhengma.setOnClickListener(this);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        RadioButton rb_nan = (RadioButton) findViewById(R.id.rb_nan);
        RadioButton rb_nv = (RadioButton) findViewById(R.id.rb_nv);
        // Filled fields show their content in dark text (#434444); empty ones show "请输入" plus the
        // field label in grey (#727273). The same pattern is repeated for the ID number and phone
        // below and in the dialog callback.
        if (list.get(0).getNeirong().length() > 0) {
            edName.setText(list.get(0).getNeirong());
            edName.setTextColor(Color.parseColor("#434444"));
        } else {
            edName.setText("请输入"+list.get(0).getSign_name_chinese());
            edName.setTextColor(Color.parseColor("#727273"));
        }
        // Entry 1 holds the gender code: "1" checks the female button, while anything else,
        // including empty, checks the male one and stores "2".
        if (list.get(1).getNeirong().equals("1")) {
            xingbie = "1";
            rb_nv.setChecked(true);
        } else {
            xingbie = "2";
            rb_nan.setChecked(true);
        }
        if (list.get(2).getNeirong().length() > 0) {
            edShenfenzhenghao.setText(list.get(2).getNeirong());
            edShenfenzhenghao.setTextColor(Color.parseColor("#434444"));
        } else {
            edShenfenzhenghao.setText("请输入"+list.get(2).getSign_name_chinese());
            edShenfenzhenghao.setTextColor(Color.parseColor("#727273"));
        }
        if (list.get(3).getNeirong().length() > 0) {
            ed_shojihao.setText(list.get(3).getNeirong());
            ed_shojihao.setTextColor(Color.parseColor("#434444"));
        } else {
            ed_shojihao.setText("请输入"+list.get(3).getSign_name_chinese());
            ed_shojihao.setTextColor(Color.parseColor("#727273"));
        }
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_nan:
                        xingbie = "2";
                        break;
                    case R.id.rb_nv:
                        xingbie = "1";
                        break;
                }
            }
        });
    }


    @Override
    public void OnListener(int pos) {
        // Opens the picture picker through Tools with the current selection; a picked image is
        // processed in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        Tools.getInstance().PaiZhaoActivity(XinZengActivity.this, selectList);
    }

    @Override
    public void OnListenerweizhi(int pos) {

    }

    @Override
    public void OnListeners(int pos, Relation ben, TextView ed) {
        setTanchuang(pos, ben, ed);
    }

    /**
     * Opens an input dialog for one field and writes the sent text back. pos is a list index, or
     * -1 for the verification code, which has no Relation, so ben is null in that case. For -1 the
     * dialog is numeric and is prefilled with the current code unless the view still shows its
     * placeholder.
     */
    private void setTanchuang(int pos, Relation ben, TextView ed) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(XinZengActivity.this, R.style.dialog);
        if (pos != -1) {
            inputTextMsgDialog.setHints("请输入" + ben.getSign_name_chinese());
            inputTextMsgDialog.setTest(ben.getNeirong());
        } else {
            ed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputTextMsgDialog.setType("number");
            inputTextMsgDialog.setHints("请输入验证码");
            if (!ed_yanzhengma.getText().toString().equals("请输入验证码")) {
                inputTextMsgDialog.setTest(ed_yanzhengma.getText().toString());
            }
        }
        inputTextMsgDialog.show();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                //点击发送按钮后，回调此方法
                if (pos == -1) {
                    ed.setText(msg);
                    if (msg.length() > 0) {
                        ed.setText(msg);
                        ed.setTextColor(Color.parseColor("#434444"));
                    } else {
                        // An empty reply restores the grey placeholder instead of leaving a blank
                        // field.
                        ed.setText("请输入验证码");
                        ed.setTextColor(Color.parseColor("#727273"));
                    }
                } else {
                    // Only list-backed fields store the text in their Relation; the verification
                    // code lives only in its TextView and is read from there on save.
                    list.get(pos).setNeirong(msg);
                    ed.setText(msg);
                    if (msg.length() > 0) {
                        ed.setText(msg);
                        ed.setTextColor(Color.parseColor("#434444"));
                    } else {
                        ed.setText("请输入" + ben.getSign_name_chinese());
                        ed.setTextColor(Color.parseColor("#727273"));
                    }
                }
            }

            @Override
            public void dismiss() {

            }
        });
        // Input type for list fields is applied after the dialog is shown; a "number" field also
        // switches the target TextView to numeric decimal input.
        if (pos != -1) {
            if (ben.getInput_type().equals("number")) {
                ed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            inputTextMsgDialog.setType(ben.getInput_type());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled, so a cancelled pick leaves selectList and the
        // list untouched.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST://照片或视频选择
                        selectList = PictureSelector.obtainMultipleResult(data);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.color.colorPrimary)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        if (selectList.size() > 0) {
                            MyToast.showToast("正在上传...");
                            // Only the first selected item is uploaded, from its compressed file
                            // path, with code 100 and the argument "1".
                            File fff = new File(selectList.get(0).getCompressPath());
                            mPresenter.bind(XinZengActivity.this, new TestModel());
                            mPresenter.getData(100, token, "1", fff);
                        }
                        break;
                }
        }
    }

    @Override
    public void onSuccess(int what, Object obj) {
        super.onSuccess(what, obj);
        switch (what) {
            case 186:
                Add add = (Add) obj;
                if (add.isResult()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Log.e("---------A", list.get(0).getNeirong());
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle);
                    // Result code 30 marks an added member and 40 below marks an edited one. Both
                    // carry the updated list, and the edit also carries team_member_id.
                    setResult(30, intent);
                    finish();
                } else {
                    MyToast.showToast(add.getMessage());
                }
                break;
            case 187:
                Edit edit = (Edit) obj;
                if (edit.isResult()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Log.e("---------A", list.get(0).getNeirong());
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putString("team_member_id", team_member_id);
                    intent.putExtras(bundle);
                    setResult(40, intent);
                    finish();
                } else {
                    MyToast.showToast(edit.getMessage());
                }
                break;
            case 191:
                SendSms sendSms = (SendSms) obj;
                if (sendSms.isResult()) {
                    // Starts a 60-second countdown that ticks each second, so the label counts
                    // down in seconds; for example, 30000 ms left shows "30 秒". huoqu only sends a
                    // new request while the label equals "获取验证码", which onFinish restores.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_yanzhengma.setText(millisUntilFinished / 1000 + " 秒");
                        }

                        @Override
                        public void onFinish() {
                            tv_yanzhengma.setText("获取验证码");
                        }
                    }.start();
                    MyToast.showToast("发送成功");
                } else {
                    MyToast.showToast(sendSms.getMessage());
                }
                break;
            case 100:
                Photo photo = (Photo) obj;
                if (photo.isResult()) {
                    MyToast.showToast("上传成功");
                    // The search starts at index 4 because entries 0 to 3 are the fixed text
                    // fields. The first "file" entry gets the URL, adapter row i - 4 is refreshed,
                    // and the method then returns.
                    for (int i = 4; i < list.size(); i++) {
                        if (list.get(i).getInput_type().equals("file")) {
                            list.get(i).setNeirong(photo.getFileUrl());
                            basereSaiShiLIanAdapter.notifyItemChanged(i - 4);
                            return;
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onFailed(int what, Throwable e) {
        super.onFailed(what, e);
        // Only a failed photo upload gets its own toast here; other codes get only the base class
        // handling.
        if (what == 100) {
            MyToast.showToast("上传失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_name:
                setTanchuang(0, list.get(0), edName);
                break;
            case R.id.ed_shenfenzheng:
                setTanchuang(2, list.get(2), edShenfenzhenghao);
                break;
            case R.id.ed_shojihao:
                setTanchuang(3, list.get(3), ed_shojihao);
                break;
            case R.id.ed_yanzhengma:
                setTanchuang(-1, null, ed_yanzhengma);
                break;
            case R.id.tv_yanzhengma:
                huoqu(true);
                break;
            case R.id.tv_baocun:
                // The view text alone is not enough, because a placeholder of "请输入" plus a label
                // already has more than one character. The stored content of entry 0 must also be
                // non-empty.
                if (edName.getText().toString().length() > 1 && list.get(0).getNeirong().length() > 0) {
                    // The ID number must be exactly 18 characters and the phone exactly 11; only
                    // lengths are checked.
                    if (edShenfenzhenghao.getText().toString().length() == 18) {
                        if (ed_shojihao.getText().toString().length() == 11) {
                            boolean isc = true;
                            // Every entry from index 4 on, including the photo, must have content;
                            // the first empty one is named in the toast and stops the save.
                            for (int i = 4; i < list.size(); i++) {
                                if (list.get(i).getNeirong().length() <= 0) {
                                    MyToast.showToast("请输入正确的" + list.get(i).getSign_name_chinese());
                                    isc = false;
                                    break;
                                }
                            }
                            if (isc) {
                                // View texts and the gender code are copied into entries 0 to 3
                                // only after all checks pass, so a rejected save does not write
                                // them back.
                                list.get(0).setNeirong(edName.getText().toString());
                                list.get(1).setNeirong(xingbie);
                                list.get(2).setNeirong(edShenfenzhenghao.getText().toString());
                                list.get(3).setNeirong(ed_shojihao.getText().toString());
                                // Edit mode sends team_member_id with code 187, and a new entry
                                // uses code 186; both pass the verification code view text.
                                if (isxiugai) {
                                    mPresenter.bind(XinZengActivity.this, new TestModel());
                                    mPresenter.getData(187, token, list, team_member_id, ed_yanzhengma.getText().toString());
                                } else {
                                    mPresenter.bind(XinZengActivity.this, new TestModel());
                                    mPresenter.getData(186, token, list, ed_yanzhengma.getText().toString());
                                }
                            }
                        } else {
                            MyToast.showToast("请输入正确的手机号");
                        }
                    } else {
                        MyToast.showToast("请输入正确的身份证");
                    }
                } else {
                    MyToast.showToast("请输入正确姓名");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to tv_yanzhengma after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * While a countdown runs, the label is not "获取验证码", so nothing happens. With isyou true, a
     * phone of 11 characters triggers the SMS request under code 191, whose success starts the
     * countdown. With false, the countdown starts at once without a request.
     */
    private void huoqu(boolean isyou) {
        if (tv_yanzhengma.getText().toString().equals("获取验证码")) {
            if (isyou) {
                if (ed_shojihao.getText().toString().length() == 11) {
                    mPresenter.bind(this, new TestModel());
                    mPresenter.getData(191, token, ed_shojihao.getText().toString());
                } else {
                    MyToast.showToast("请输入正确的手机号");
                }
            } else {
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_yanzhengma.setText(millisUntilFinished / 1000 + " 秒");
                    }

                    @Override
                    public void onFinish() {
                        tv_yanzhengma.setText("获取验证码");
                    }
                }.start();
            }
        }
    }
}
