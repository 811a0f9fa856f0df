/*
 * Shows the activity_shen_bao layout and nothing else, with no state, listeners or requests of its
 * own.
 */
package com.selrivia.ledong.tiyu.activity.tiyu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selrivia.ledong.tiyu.R;

public class ShenBaoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_bao);
    }
}
