package com.selrivia.ledong.tiyu.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrivia.ledong.tiyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the clock-in and publish screens: the chosen pictures, each with a delete button,
 * then an "add" cell while fewer than selectMax are chosen. The list is the caller's own list (set
 * with setList), so a delete here also shrinks the caller's selection.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private onListener listener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getListLocalMedia() {
        return list;
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra cell for "add" until the limit is reached.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.ivPicture.setImageResource(android.R.drawable.ic_input_add);
            viewHolder.ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.ivDel.setVisibility(View.INVISIBLE);
            viewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when compression ran, as it is the one uploaded.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        viewHolder.ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(viewHolder.ivPicture);
        viewHolder.ivDel.setVisibility(View.VISIBLE);
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A full grid had no add cell; it comes back at the end.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    notifyItemRangeChanged(index, list.size());
                    // The screen re-checks its submit button against the smaller selection.
                    listener.OnListener();
                }
            }
        });
        viewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPicture;
        private ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Tap on the "add" cell.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Tap on a picture; position indexes the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * The list changed after a delete.
     */
    public interface onListener {
        void OnListener();
    }
}
