/*
 * A bare activity that only inflates activity_zhuang_tai and adds no behavior of its own.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selrivia.ledong.tiyu.R;

public class ZhuangTaiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuang_tai);
    }
}
