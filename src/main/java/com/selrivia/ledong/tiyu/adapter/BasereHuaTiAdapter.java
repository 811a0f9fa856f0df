/*
 * Binds topic beans to one-line rows and passes a tapped topic to the single listener set through
 * setListener. The adapter takes no action of its own on a tap. The list is held by reference, so
 * the owner must notify after changing it.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.SporInfo;

import java.util.List;

/**
 * Topic list of the publish screen. Each row shows "#name"; a tap hands the topic to the listener.
 */
public class BasereHuaTiAdapter extends RecyclerView.Adapter<BasereHuaTiAdapter.ViewHolder> {
    private Context context;
    private List<SporInfo.SportInfoBean> list;
    /**
     * Only one listener is kept, and a later setListener call replaces it.
     */
    private onListener listener;

    public BasereHuaTiAdapter(Context context, List<SporInfo.SportInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_basere_hua_ti, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Declared final so the click handler can hand over the bean itself rather than a
        // position.
        final SporInfo.SportInfoBean sportInfoBean = list.get(i);
        // For example, a topic named Running shows as "#Running".
        viewHolder.tvHuati.setText("#" + sportInfoBean.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must be called before a row is tapped.
                listener.OnListener(sportInfoBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * May be called after the rows are bound, because the click handler reads the field at tap
     * time.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHuati;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHuati = itemView.findViewById(R.id.tv_huati);
        }
    }

    /**
     * Callback whose one method receives the tapped topic bean.
     */
    public interface onListener {
        void OnListener(SporInfo.SportInfoBean sportInfoBean);
    }
}
