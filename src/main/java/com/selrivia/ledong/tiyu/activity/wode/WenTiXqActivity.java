/*
 * Shows a title and an answer text taken from the launching intent, and closes on the back button.
 * Nothing is loaded or saved.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;

/**
 * 常见问题的解答：显示 WenTiActivity 传来的 "title" 和 "context"
 */
public class WenTiXqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_ti_xq);
        ImmersionBar.with(this).init();
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_context = (TextView) findViewById(R.id.tv_context);
        // A missing extra gives null, which TextView shows as empty text.
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_context.setText(getIntent().getStringExtra("context"));
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
