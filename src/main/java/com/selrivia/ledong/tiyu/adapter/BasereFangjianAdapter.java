/*
 * Binds hotel rooms to rows and turns a tap into a launch of the room detail screen. The stay
 * dates are fixed at construction and passed unchanged with every room's tap, so other dates need
 * a new adapter. Glide loads the picture with rounded corners, and the text fields are set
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
import com.selrivia.ledong.tiyu.activity.zhuwan.FangJianXiangQingActivity;
import com.selrivia.ledong.tiyu.bean.HotelRoom;

import java.util.List;

/**
 * Rooms of one hotel: picture, name, bed type, area and price. A tap opens the room detail with
 * the room id and the stay dates this adapter was given.
 */
public class BasereFangjianAdapter extends RecyclerView.Adapter<BasereFangjianAdapter.ViewHolder> {
    private List<HotelRoom.HotelRoomListBean> list;
    private Context context;
    /**
     * The stay dates are copied into every detail intent. They are not read or checked here.
     */
    private String startTime;
    private String endTime;

    public BasereFangjianAdapter(List<HotelRoom.HotelRoomListBean> list, Context context, String startTime, String endTime) {
        this.list = list;
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_basere_fangjian, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Declared final so the click listener below can capture this row's room.
        final HotelRoom.HotelRoomListBean room = list.get(i);
        // The corner radius of 20 is in pixels.
        Glide.with(context).load(room.getRoom_pic())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(viewHolder.ivRoomPic);
        viewHolder.tvRoomName.setText(room.getRoom_name());
        viewHolder.tvBedTypeName.setText(room.getBed_type_name());
        // e.g. 35 shows "35㎡", 298 shows "¥298".
        viewHolder.tvHouseArea.setText(room.getHouse_area() + "㎡");
        viewHolder.tvActucalPrice.setText("¥" + room.getActucal_price());
        // A new listener is set on each bind and replaces the one left from the view's previous
        // row, so a recycled view opens the room it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FangJianXiangQingActivity reads all three as strings.
                Intent intent = new Intent(context, FangJianXiangQingActivity.class);
                // Prefixing "" turns the id into a string whatever its type; for example 12
                // becomes "12".
                intent.putExtra("room_id", "" + room.getRoom_id());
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
        private ImageView ivRoomPic;
        private TextView tvRoomName;
        private TextView tvBedTypeName;
        private TextView tvHouseArea;
        private TextView tvActucalPrice;

        /**
         * Caches the five views once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivRoomPic = itemView.findViewById(R.id.iv_room_pic);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            tvBedTypeName = itemView.findViewById(R.id.tv_bed_type_name);
            tvHouseArea = itemView.findViewById(R.id.tv_house_area);
            tvActucalPrice = itemView.findViewById(R.id.tv_actucal_price);
        }
    }
}
