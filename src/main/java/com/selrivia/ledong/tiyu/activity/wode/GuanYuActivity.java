/*
 * Shows an about text fetched with request 61 and the key "my_company_info". A successful result
 * puts the content of the first agreement into tv_jianshao. If the result flag is false, the text
 * view keeps whatever the layout gives it.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Agreement;
import com.selrivia.ledong.tiyu.frame.BaseMvpActivity;
import com.selrivia.ledong.tiyu.frame.ICommonModel;
import com.selrivia.ledong.tiyu.model.TestModel;

public class GuanYuActivity extends BaseMvpActivity {

    private TextView tv_jianshao;

    @Override
    public ICommonModel setModel() {
        return new TestModel();
    }

    @Override
    public void setUp() {
        ImmersionBar.with(GuanYuActivity.this).init();
        tv_jianshao = (TextView) findViewById(R.id.tv_jianshao);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPresenter.bind(this, new TestModel());
        // The response comes back in onSuccess under the same id, 61.
        mPresenter.getData(61, "my_company_info");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guan_yu;
    }

    @Override
    public void onSuccess(int what, Object response) {
        super.onSuccess(what, response);
        switch (what){
            case 61:
                Agreement agreement = (Agreement) response;
                // Nothing is shown when the result is false, not even a message.
                if (agreement.isResult()){
                   tv_jianshao.setText(agreement.getAgreementFirst().getContent());

                }
                break;

        }
    }
}
