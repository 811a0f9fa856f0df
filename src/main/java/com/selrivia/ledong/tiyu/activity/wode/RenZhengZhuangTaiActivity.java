/*
 * Only sets the activity_ren_zheng_zhuang_tai layout; it has no fields, listeners or requests.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selrivia.ledong.tiyu.R;

public class RenZhengZhuangTaiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zheng_zhuang_tai);
    }
}
