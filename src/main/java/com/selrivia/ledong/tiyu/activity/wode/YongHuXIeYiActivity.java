/*
 * Agreement viewer. setUp reads the "leixing" extra, shows it as the title and maps it to a
 * document key, then binds the presenter and sends request 61 with that key. onSuccess casts the
 * result of request 61 to Agreement and, if its result flag is set, shows the first entry's
 * content in tv_context. Six titles are recognised; any other title sends no request, so the body
 * stays as the layout defines it.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Agreement;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class YongHuXIeYiActivity extends BaseMvpActivity {

    /**
     * Assigned in setUp and written in onSuccess, so setUp has to run before a result arrives.
     */
    private TextView tv_context;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yong_hu_xie_yi;
    }

    @Override
    public void setUp() {
        Intent intent = getIntent();
        String leixing = intent.getStringExtra("leixing");
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_context = (TextView) findViewById(R.id.tv_context);
        tv_title.setText(leixing);
        // Titles are compared by exact text, so callers must pass one of these strings verbatim.
        // For example, "隐私协议" from SheZhiActivity selects "privacy_policy".
        if (leixing.equals("用户协议")) {
            mPresenter.bind(this,
                    new TestModel());
            mPresenter.getData(61, "user_agreement");
        } else if (leixing.equals("隐私协议")) {
            mPresenter.bind(this,
                    new TestModel());
            mPresenter.getData(61, "privacy_policy");
        } else if (leixing.equals("免责协议")) {
            mPresenter.bind(this,
                    new TestModel());
            mPresenter.getData(61, "disclaimers");
        } else if (leixing.equals("赛事协议")) {
            mPresenter.bind(this,
                    new TestModel());
            mPresenter.getData(61, "match");
        }else if (leixing.equals("条件退/预定须知")) {
            mPresenter.bind(this,
                    new TestModel());
            mPresenter.getData(61, "unsubscribe");
        }else if (leixing.equals("中高风险地区名录")) {
            mPresenter.bind(this,
                    new TestModel());
            mPresenter.getData(61, "epidemic_situation");
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Every branch above uses request code 61, so this one check covers all six documents.
        if (requestCode == 61) {
            Agreement agreement = (Agreement) result;
            // When the result flag is false, the text stays unchanged and no message is shown.
            if (agreement.isResult()) {
                tv_context.setText(agreement.getAgreementFirst().getContent());
            }
        }
    }

    @Override
    public void onFailed(int requestCode, Throwable throwable) {
        // A failure does nothing beyond the base class handling.
        super.onFailed(requestCode, throwable);
    }
}
