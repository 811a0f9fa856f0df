/*
 * Shows the geng_duo layout and nothing else; it sets no listeners and loads no data.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selrivia.ledong.tiyu.R;

public class GengDuoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geng_duo);
    }
}
