/*
 * Result screen that either shows a title passed in the "post" extra or, when that extra is
 * absent, sends one request and shows its outcome in tv_title. Config.xiangmu picks the request: 1
 * sends request 134 with the order number and stored degree, any other value sends request 86 with
 * the "url" extra. Any failure shows a fixed text. The bottom button opens SimpleCaptureActivity
 * and closes this screen.
 */
package com.selrivia.ledong.tiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.AddHealthy;
import com.selrivia.ledong.tiyu.bean.DiscernCard;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CommonPresenter;
import com.selrivia.ledong.tiyu.frame.Config;
import com.selrivia.ledong.tiyu.frame.ICommonView;
import com.selrivia.ledong.tiyu.model.TestModel;

public class WebViewActivity extends AppCompatActivity implements ICommonView {
    /**
     * Created with the activity and bound to this view right before each request, since this class
     * does not extend BaseMvpActivity.
     */
    public CommonPresenter mPresenter = new CommonPresenter();
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ImmersionBar.with(this).init();// 初始化沉浸式状态栏
        tv_title = (TextView) findViewById(R.id.tv_title);
        String token = Tools.getInstance().getToken(this);
        Intent intent = getIntent();
        String post = intent.getStringExtra("post");
        if (post == null) {
            if (Config.xiangmu == 1) {
                String order_number = intent.getStringExtra("order_number");
                String degree = Tools.getInstance().getDegree(this);
                // A missing degree is sent as an empty string rather than null.
                if (degree == null) {
                    degree = "";
                }
                mPresenter.bind(WebViewActivity.this, new TestModel());
                mPresenter.getData(134, token, order_number, degree);
            } else {
                String url = intent.getStringExtra("url");
                mPresenter.bind(this, new TestModel());
                mPresenter.getData(86, token, url, "");
            }
        } else {
            tv_title.setText(post);
        }
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
        // With Config.xiangmu equal to 1 only the label changes; the click action below is the
        // same for every value.
        if (Config.xiangmu == 1) {
            tv_yuyue.setText("继 续 审 核");
        }
        tv_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebViewActivity.this, SimpleCaptureActivity.class);
                // finish() straight after the launch removes this screen, so leaving the capture
                // screen does not return here.
                startActivityForResult(intent, 1);
                finish();
            }
        });
    }


    @Override
    public void onSuccess(int requestId, Object o) {
        // Each case casts to its own reply type; for 86 success shows a fixed text, while for 134
        // it shows the returned data, and any failure shows the server message.
        switch (requestId) {
            case 86:
                MyToast.showToast("22");
                DiscernCard s = (DiscernCard) o;
                if (s.isResult()) {
                    tv_title.setText("核销成功");
                } else {
                    tv_title.setText(s.getMessage() + "");
                }
                break;
            case 134:
                MyToast.showToast("11");
                AddHealthy h = (AddHealthy) o;
                if (h.isResult()) {
                    tv_title.setText(h.getData());
                } else {
                    tv_title.setText(h.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestId, Throwable t) {
        // Every failed request, whatever its id, replaces the title with the same failure text.
        tv_title.setText("请求失败");

    }
}
