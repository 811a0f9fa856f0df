/*
 * Shows advertisement items as rounded-corner images with titles and opens a detail screen when
 * one is tapped. For each item, onBindViewHolder sets the image view's height from the item's
 * height: Px2Dp turns the pixel value into dp and caps it at 200, then TypedValue turns that back
 * into pixels. Glide loads the item's URL into the view through a CornerTransform. Taps start
 * ChangGuanXiangQIngActivity with the item's name and id, except when Config.xiangmu is 1.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.movement.ChangGuanXiangQIngActivity;
import com.selrivia.ledong.tiyu.bean.AdvList;
import com.selrivia.ledong.tiyu.frame.Config;
import com.selrivia.ledong.tiyu.frame.CornerTransform;

import java.util.List;

public class TuiJieAdapter extends RecyclerView.Adapter<TuiJieAdapter.MyViewHolder> {
    private Activity mContext;
    private List<AdvList.DataBean> imgIds;
    private LayoutInflater mInflater;

    public TuiJieAdapter(Activity context, List<AdvList.DataBean> dataBeans) {
        mContext = context;
        imgIds = dataBeans;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own root layout_ attributes are not applied; the
        // image view's params used later come from its parent within the item.
        View view = mInflater.inflate(R.layout.tuijian_item, null);

        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Divides by screen density and rounds to nearest; at density 3, 450 px gives 150.5, stored as
     * 150 dp, while 900 px gives 300 dp and is capped to 200.
     */
    public int Px2Dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        int dp = (int) (px / density + 0.5f);
        if (dp>200){
           dp=200;
        }
        return dp;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final AdvList.DataBean dataBean = imgIds.get(position);

        // Converting to dp and back to pixels leaves roughly the original height, but the 200 dp
        // cap limits tall images; at density 3 any height above about 600 px ends up as 600 px.
        int imgH = Px2Dp(mContext,imgIds.get(position).getHeight());

        //  布局params对象
        final ViewGroup.LayoutParams params = (holder.ivImage.getLayoutParams());


        CornerTransform transformation = new CornerTransform(mContext, CornerTransform.dip2px(mContext, 8));
        transformation.setExceptCorner(false, false, false, false);


        // TypedValue.applyDimension 将dp转换成像素值的简便方法
        int height =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imgH,
                mContext.getResources().getDisplayMetrics());
        //  统一高度
        params.height = height;
        //  设置ImageView 布局参数params值
        (holder.ivImage).setLayoutParams(params);


        // The same transformation, built for this bind, rounds the loaded image's corners using a
        // radius of 8 dp converted to pixels.
        Glide.with(mContext)
                .load(dataBean.getUrl())
                .transform(transformation)
                .into(holder.ivImage);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Config.xiangmu is a shared global; when it equals 1, tapping a card does
                // nothing.
                if (Config.xiangmu != 1) {
                    Intent intent = new Intent(mContext, ChangGuanXiangQIngActivity.class);
                    intent.putExtra("name", dataBean.getName());
                    // The id is sent as a String extra by appending it to "".
                    intent.putExtra("id", dataBean.getId() + "");
                    mContext.startActivity(intent);
                }
            }
        });




        holder.tvTitle.setText(dataBean.getName());
    }

    @Override
    public int getItemCount() {
        return imgIds.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
