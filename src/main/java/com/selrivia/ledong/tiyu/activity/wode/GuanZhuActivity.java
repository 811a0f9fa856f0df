/*
 * Shows a list titled from the "ind" extra. The list is filled with five empty-string placeholder
 * items through BasereWoDeGuanZhuAdapter and the wodeguanzhu_item layout. The layout manager turns
 * off vertical scrolling for the RecyclerView. No request is made, so the item count is always
 * five.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BasereWoDeGuanZhuAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuActivity extends AppCompatActivity {

    private RecyclerView rv_guanzhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_zhu);
        ImmersionBar.with(GuanZhuActivity.this).init();
        Bundle extras = getIntent().getExtras();
        String equipment = extras.getString("ind");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(equipment);

        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv_guanzhu = (RecyclerView) findViewById(R.id.rv_guanzhu);
        List<String> stringList = new ArrayList<>();
        // All five entries are empty strings; only their count matters to the adapter here.
        for (int i = 0; i < 5; i++) {
            stringList.add("");

        }
        //关注人列表
        BasereWoDeGuanZhuAdapter basereWoDeGuanZhuAdapter = new BasereWoDeGuanZhuAdapter(stringList, GuanZhuActivity.this, R.layout.wodeguanzhu_item);
        // Overriding canScrollVertically to return false stops the RecyclerView from scrolling on
        // its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GuanZhuActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_guanzhu.setLayoutManager(linearLayoutManager);
        rv_guanzhu.setAdapter(basereWoDeGuanZhuAdapter);
    }
}
