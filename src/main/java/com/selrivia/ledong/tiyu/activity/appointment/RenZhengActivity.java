/*
 * Shows the fields of a vehicle licence record passed in the intent next to the photo at the given
 * path, and submits the record's id on confirm. setUp reads the serialized CarcardInfo.DataBean
 * under "carcardinfo" and the image path under "path". It then loads the image with Glide, fills
 * nine text views and reads the token. Tapping confirm sends request 16. A successful result
 * returns result code 2 to the caller and finishes, while a failure shows a toast and leaves the
 * screen open.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Caradd;
import com.selrivia.ledong.tiyu.bean.CarcardInfo;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class RenZhengActivity extends BaseMvpActivity implements View.OnClickListener{

    private ImageView iv_xingshizheng;
    private TextView tv_cphm;
    private TextView tv_cplx;
    private TextView tv_syr;
    private TextView tv_dz;
    private TextView tv_syxz;
    private TextView tv_ppxh;
    private TextView tv_clsbdm;
    private TextView tv_fdjh;
    private TextView tv_fzrq;
    /**
     * Record taken from the intent; setUp dereferences it right away, so the caller must supply
     * the "carcardinfo" extra.
     */
    private CarcardInfo.DataBean dataBean;
    private String token;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ren_zheng;
    }

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {

        ImmersionBar.with(this).init();



        Intent intent = getIntent();
        // A missing extra yields null here, and the setText calls below would then throw
        // NullPointerException.
        dataBean = (CarcardInfo.DataBean) intent.getSerializableExtra("carcardinfo");
        String path = intent.getStringExtra("path");

        iv_xingshizheng= findViewById(R.id.iv_xingshizheng);
        tv_cphm= findViewById(R.id.tv_cphm);
        tv_cplx= findViewById(R.id.tv_cplx);
        tv_syr= findViewById(R.id.tv_syr);
        tv_dz= findViewById(R.id.tv_dz);
        tv_syxz= findViewById(R.id.tv_syxz);
        tv_ppxh= findViewById(R.id.tv_ppxh);
        tv_clsbdm= findViewById(R.id.tv_clsbdm);
        tv_fdjh= findViewById(R.id.tv_fdjh);
        tv_fzrq= findViewById(R.id.tv_fzrq);

        // Glide loads the path asynchronously, so the image can appear after the text fields.
        Glide.with(this).load(path).into(iv_xingshizheng);
        tv_cphm.setText(dataBean.getPlateNumber());
        tv_cplx.setText(dataBean.getVehicleType());
        tv_syr.setText(dataBean.getOwner());
        tv_dz.setText(dataBean.getAddress());
        tv_syxz.setText(dataBean.getUseCharacter());
        tv_ppxh.setText(dataBean.getModel());
        tv_clsbdm.setText(dataBean.getVin());
        tv_fdjh.setText(dataBean.getEngineNumber());
        tv_fzrq.setText(dataBean.getIssueDate());

        findViewById(R.id.tv_queding).setOnClickListener(this);

        // Read with the application context and used only for request 16 in onClick.
        token =Tools.getInstance().getToken(getApplicationContext());

    }


    @Override
    public void onSuccess(int CODE, Object o_bean) {
        // Only request 16 is handled; other codes are ignored here.
        if (CODE==16){
            Caradd caradd = (Caradd) o_bean;

            if (caradd.isResult()){
                MyToast.showToast("认证成功");

                Intent intent = new Intent();
                // Result code 2 with an empty intent tells the launching screen the check
                // succeeded; it is set before finish so the caller receives it.
                setResult(2,intent);
                RenZhengActivity.this.finish();
            }else{
                MyToast.showToast("认证失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_queding:
                mPresenter.bind(this, new TestModel());
                // Rebinds the presenter on every tap, then sends the numeric id as a string, so id
                // 42 becomes "42".
                mPresenter.getData(16,token,dataBean.getId()+"");
                break;
        }
    }
}
