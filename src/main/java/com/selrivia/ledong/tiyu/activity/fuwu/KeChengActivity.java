/*
 * Shows the details of one course fetched from the server. setUp reads "curriculum_id" from the
 * intent and the stored token, binds the presenter and sends request type 154. The reply comes
 * back through onSuccess, which fills in the name, time, grade and description and passes the
 * picture URLs to a banner.
 */
package com.selrivia.ledong.tiyu.activity.fuwu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.CurriculumInfo;
import com.selrivia.ledong.tiyu.bean.ShowBanner;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class KeChengActivity extends BaseMvpActivity {

    private LinearLayout llFanhui;
    private LinearLayout llXinxi;
    private TextView tvShenfen;
    private TextView tvShoji;
    private TextView tvDengji;
    private TextView tvNeirong;
    private Banner bnTu;
    private String curriculum_id;

    @Override
    public ICommonModel setModel() {
        // This model goes to the base class, and setUp also binds the presenter to another new
        // TestModel before making its request.
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        curriculum_id = getIntent().getStringExtra("curriculum_id");
        llXinxi = (LinearLayout) findViewById(R.id.ll_xinxi);
        tvShenfen = (TextView) findViewById(R.id.tv_shenfen);
        tvShoji = (TextView) findViewById(R.id.tv_shoji);
        tvDengji = (TextView) findViewById(R.id.tv_dengji);
        tvNeirong = (TextView) findViewById(R.id.tv_neirong);
        bnTu = (Banner) findViewById(R.id.bn_tu);
        String token = Tools.getInstance().getToken(this);
        mPresenter.bind(this, new TestModel());
        // The 154 sent here is the same number onSuccess checks, which is how the reply is matched
        // to this request.
        mPresenter.getData(154, token, curriculum_id);

    }

    @Override
    public void onSuccess(int type, Object result) {
        super.onSuccess(type, result);
        // onSuccess receives every request type, so only replies tagged 154 are handled here and
        // all others are ignored.
        if (type == 154) {
            CurriculumInfo curriculumInfo1 = (CurriculumInfo) result;
            // When the server flags the result as false, nothing is written, and the views keep
            // their layout defaults.
            if (curriculumInfo1.isResult()) {
                CurriculumInfo.CurriculumInfoBean curriculumInfo = curriculumInfo1.getCurriculumInfo();
                tvShenfen.setText(curriculumInfo.getCurriculum_name());
                tvShoji.setText(curriculumInfo.getCurriculum_time());
                tvDengji.setText(curriculumInfo.getCurriculum_grade());
                tvNeirong.setText(curriculumInfo.getCurriculum_dec());
                String curriculum_pic = curriculumInfo.getCurriculum_pic();
                // The picture field is a comma-joined list of URLs. For example, "a.jpg,b.jpg"
                // becomes two banner entries and a value with no comma becomes one, while an empty
                // string still yields a single empty entry because String.split returns [""] for
                // it.
                String[] split = curriculum_pic.split(",");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                ShowBanner.getInstance().ShowYuan(bnTu, list, this);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_cheng;
    }
}
