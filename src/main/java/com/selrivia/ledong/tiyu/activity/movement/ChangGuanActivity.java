/*
 * Shows a fixed list of twelve basketball venue names, several of them repeated, as a grid in the
 * rv_yundong RecyclerView. The names are built inline in onCreate and handed straight to
 * BaserecyundongAdapter with the changguan_item cell layout; nothing is loaded or updated later.
 */
package com.selrivia.ledong.tiyu.activity.movement;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.adapter.BaserecyundongAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangGuanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_guan);
        ImmersionBar.with(this).init();
        RecyclerView rv_yundong=findViewById(R.id.rv_yundong);
        List<String> stringList = new ArrayList<>();
        stringList.add("香江名城国际篮球场");
        stringList.add("张家口联合中心篮球馆");
        stringList.add("瑞健体育");
        stringList.add("机械工业学校篮球场");
        stringList.add("张家口联合中心篮球馆");
        stringList.add("瑞健体育");
        stringList.add("机械工业学校篮球场");
        stringList.add("张家口联合中心篮球馆");
        stringList.add("香江名城国际篮球场");
        stringList.add("机械工业学校篮球场");
        stringList.add("张家口联合中心篮球馆");
        stringList.add("瑞健体育");
        BaserecyundongAdapter misagesadepter = new BaserecyundongAdapter(stringList, ChangGuanActivity.this,R.layout.changguan_item);
        // A span count of 3 lays the twelve names out as four full rows of three cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_yundong.setLayoutManager(gridLayoutManager);
        rv_yundong.setAdapter(misagesadepter);


    }
}
