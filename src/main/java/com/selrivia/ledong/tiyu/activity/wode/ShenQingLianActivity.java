/*
 * Certification list screen. onCreate fills a vertical RecyclerView with two fixed RenZheng
 * entries, each holding an icon resource, a title and a target activity class. The CommonAdapter's
 * convert loads the icon with Glide, sets the title and makes the whole row start that entry's
 * activity. Both entries point at ShiMingActivity, so either row opens the same screen.
 */
package com.selrivia.ledong.tiyu.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.appointment.ShiMingActivity;
import com.selrivia.ledong.tiyu.bean.RenZheng;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShenQingLianActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_lian);
        ImmersionBar.with(this).init();
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rv_daka = (RecyclerView) findViewById(R.id.rv_daka);
        rv_daka.setLayoutManager(new LinearLayoutManager(this));
        // The list is built once here. Each entry added becomes one row, and its class decides
        // where a tap on that row leads.
        final List<RenZheng> renzhenglist = new ArrayList<>();
        renzhenglist.add(new RenZheng(R.mipmap.ic_shiming_tu, "实名认证", ShiMingActivity.class));
        renzhenglist.add(new RenZheng(R.mipmap.ic_jiaolian_tu, "申请成为示例运动教练认证", ShiMingActivity.class));

        rv_daka.setAdapter(new CommonAdapter<RenZheng>(this, R.layout.renzheng_item, renzhenglist) {
            @Override
            public void convert(final ViewHolder holder, final RenZheng bean) {
                View view = holder.getConvertView();
                ImageView ic_tu = (ImageView) view.findViewById(R.id.ic_tu);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                // The icon id is boxed as an Integer so that Glide loads it as a drawable resource
                // id.
                Glide.with(ShenQingLianActivity.this).load(Integer.valueOf(bean.getTu())).into(ic_tu);
                tv_title.setText(bean.getTitle());
                // The listener is reset on every bind, so a recycled row always opens the activity
                // of the entry it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ShenQingLianActivity.this, bean.getActivity()));
                    }
                });
            }
        });
    }
}
