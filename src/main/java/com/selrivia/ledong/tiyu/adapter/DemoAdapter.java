/*
 * Renders feed entries as cards. Each card's cover is either a video or the entry's first picture,
 * loaded through Glide with a rounded-corner transform and sized to the height the entry reports.
 * Each card also shows the avatar, title, browse count and author name. Tapping a card opens
 * ShiPingActivity for video entries and TuWenActivity for all others, passing the entry id and
 * avatar URL as extras. The adapter reads the list it was given directly, so that list's size
 * drives the row count.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.shequ.ShiPingActivity;
import com.selrivia.ledong.tiyu.activity.shequ.TuWenActivity;
import com.selrivia.ledong.tiyu.bean.HcomListBean;
import com.selrivia.ledong.tiyu.bean.Tools;
import com.selrivia.ledong.tiyu.frame.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<HcomListBean.DataBean> imgIds = new ArrayList<>();

    /**
     * The data list replaces the empty default list and is kept by reference, not copied.
     */
    public DemoAdapter(Context context, List<HcomListBean.DataBean> data) {
        mContext = context;
        imgIds = data;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the card's root layout params resolve
        // against the RecyclerView, while leaving the attaching to RecyclerView itself.
        View view = mInflater.inflate(R.layout.one, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        HcomListBean.DataBean dataBean = imgIds.get(position);
        // lp is the image view's own params object. Changing its height and passing it back
        // through setLayoutParams resizes the cover for this entry, because a recycled holder
        // still carries the previous entry's height.
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();

        // The corner radius is 6 dp, converted to pixels for this context by dip2px.
        CornerTransform transformation = new CornerTransform(mContext, CornerTransform.dip2px(mContext, 6));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // Type 2 marks a video entry: the play icon is shown and the cover is loaded from the
        // video URL at the video's reported height. Example: a video_height of 200 on a screen
        // with density 3 gives lp.height = 600 pixels.
        if (dataBean.getPic_or_video() == 2) {
            holder.iv_bofang.setVisibility(View.VISIBLE);
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dataBean.getVideo().getVideo_height(), mContext.getResources().getDisplayMetrics());
            holder.imageView.setLayoutParams(lp);
            Glide.with(mContext).load(dataBean.getVideo().getVideo()).transform(transformation).into(holder.imageView);
        } else if (dataBean.getPic_or_video() == 1) {
            holder.iv_bofang.setVisibility(View.GONE);
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dataBean.getPic().get(0).getHeight(), mContext.getResources().getDisplayMetrics());
            holder.imageView.setLayoutParams(lp);
            Glide.with(mContext).load(dataBean.getPic().get(0).getPic()).transform(transformation).into(holder.imageView);
        }
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // entry. The click tests only for type 2, so every other type opens TuWenActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getPic_or_video() == 2) {
                    Intent intent = new Intent(mContext, ShiPingActivity.class);
                    intent.putExtra("h_com_id", dataBean.getId() + "");
                    intent.putExtra("pic", dataBean.getApp_user_head());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TuWenActivity.class);
                    intent.putExtra("h_com_id", dataBean.getId() + "");
                    intent.putExtra("pic", dataBean.getApp_user_head());
                    mContext.startActivity(intent);
                }
            }
        });
        Tools.getInstance().YuanTu(mContext, holder.iv_toxiang, dataBean.getApp_user_head());

        holder.tv_title.setText(dataBean.getTitle());
        // The count is turned into text first, because setText with an int is treated as a string
        // resource id.
        holder.tv_chakan.setText("" + dataBean.getBrows_number());
        holder.tv_name.setText(dataBean.getApp_user_name());
    }

    @Override
    public int getItemCount() {
        return imgIds.size();
    }

    /**
     * Holds the card's views, looked up once per inflation, so binding does no repeated
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_toxiang;
        TextView tv_name;
        RelativeLayout rl_Image;
        ImageView iv_bofang;
        TextView tv_title,tv_chakan;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            iv_toxiang = itemView.findViewById(R.id.iv_toxiang);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_Image = itemView.findViewById(R.id.rl_Image);
            iv_bofang = itemView.findViewById(R.id.iv_bofang);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_chakan = itemView.findViewById(R.id.tv_chakan);
        }


    }

}
