/*
 * Binds hotels to rows and turns a tap into a launch of the hotel detail screen. The stay dates
 * are fixed at construction and passed unchanged with every hotel's tap, so other dates need a new
 * adapter. Glide loads the cover with rounded corners, and the name, type and address are set
 * directly from the bean.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.activity.zhuwan.XiangQingActivity;
import com.selrivia.ledong.tiyu.bean.HotelList;

import java.util.List;

/**
 * Hotel list rows: cover, name, type and address. A tap opens the hotel detail with the hotel id
 * and the stay dates this adapter was given.
 */
public class BasereLianBiaoAdapter extends RecyclerView.Adapter<BasereLianBiaoAdapter.ViewHolder> {
    private List<HotelList.HotelInfoBean.DataBean> list;
    private Context context;
    /**
     * The stay dates are copied into every detail intent. They are not read or checked here.
     */
    private String startTime;
    private String endTime;

    public BasereLianBiaoAdapter(List<HotelList.HotelInfoBean.DataBean> list, Context context, String startTime, String endTime) {
        this.list = list;
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_basere_lian_biao, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Declared final so the click listener below can capture this row's hotel.
        final HotelList.HotelInfoBean.DataBean hotel = list.get(i);
        // The corner radius of 20 is in pixels.
        Glide.with(context).load(hotel.getHotel_cover_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(viewHolder.ivCover);
        viewHolder.tvHotelName.setText(hotel.getHotel_name());
        viewHolder.tvCosyTypeName.setText(hotel.getCosy_type_name());
        viewHolder.tvDetailAdress.setText(hotel.getDetail_adress());
        // A new listener is set on each bind and replaces the one left from the view's previous
        // row, so a recycled view opens the hotel it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XiangQingActivity reads all three as strings.
                Intent intent = new Intent(context, XiangQingActivity.class);
                // Prefixing "" turns the id into a string whatever its type; for example 7 becomes
                // "7".
                intent.putExtra("hotel_id", "" + hotel.getHotel_id());
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // context must be an Activity, because starting an activity from a non-Activity
                // context without FLAG_ACTIVITY_NEW_TASK throws.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private TextView tvHotelName;
        private TextView tvCosyTypeName;
        private TextView tvDetailAdress;

        /**
         * Caches the four views once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvHotelName = itemView.findViewById(R.id.tv_hotel_name);
            tvCosyTypeName = itemView.findViewById(R.id.tv_cosy_type_name);
            tvDetailAdress = itemView.findViewById(R.id.tv_detail_adress);
        }
    }
}
