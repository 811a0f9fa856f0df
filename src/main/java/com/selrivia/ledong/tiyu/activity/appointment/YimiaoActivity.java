/*
 * Lets the user pick a vaccination-proof image and previews it, without sending it anywhere.
 * Tapping the add image opens the picker through Tools. The result returns in onActivityResult,
 * where the first selected item is drawn into that same image view and its container switches to a
 * different background.
 */
package com.selrivia.ledong.tiyu.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des 上传疫苗证明
 */
public class YimiaoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_tianjia;
    /**
     * Passed to the picker when it opens and replaced by the picker's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LinearLayout ll_tianjia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yimiao);
        iv_tianjia = (ImageView) findViewById(R.id.iv_tianjia);
        ll_tianjia = (LinearLayout) findViewById(R.id.ll_tianjia);
        iv_tianjia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tianjia:
                Tools.getInstance().PaiZhaoActivity(YimiaoActivity.this, selectList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.colorPrimary)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // An empty result leaves the previous preview and background unchanged.
            if (selectList.size() > 0) {
                Glide.with(YimiaoActivity.this)
                        .load(selectList.get(0).getPath())
                        .apply(options)
                        .into(iv_tianjia);
                File file = new File(selectList.get(0).getCompressPath());
                // Switches the container background to mark that an image has been chosen.
                ll_tianjia.setBackgroundResource(R.drawable.btn_yimiao);
            }
        }
    }
}
