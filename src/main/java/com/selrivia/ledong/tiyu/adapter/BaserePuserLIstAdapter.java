/*
 * Lists saved person entries (name, phone, card number) in puserlist_item rows inside a host
 * Activity. Tapping a row packs that entry into a result Intent and finishes the Activity with
 * result code 2. The edit and delete texts pass the entry's id and bound position to the
 * onListener given to setListener. The listener field is dereferenced directly, so the host must
 * set it before those texts can be tapped.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.PuserList;

import java.util.List;

public class BaserePuserLIstAdapter extends RecyclerView.Adapter<BaserePuserLIstAdapter.ViewHolder> {

    private List<PuserList.DataBean> list;
    /**
     * An Activity rather than a plain Context, because row clicks call setResult and finish on it.
     */
    private Activity context;

    public BaserePuserLIstAdapter(List<PuserList.DataBean> list, Activity context) {

        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the root element's layout_ attributes are not applied as layout
        // params here.
        View view= LayoutInflater.from(context).inflate(R.layout.puserlist_item,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvShojihao;
        private TextView tvSfz;
        private TextView tv_shanchu;
        private TextView tv_bianji;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvShojihao = itemView.findViewById(R.id.tv_shojihao);
            tvSfz = itemView.findViewById(R.id.tv_sfz);
            tv_shanchu=itemView.findViewById(R.id.tv_shanchu);
            tv_bianji=itemView.findViewById(R.id.tv_bianji);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tvName.setText(list.get(position).getName());
        holder.tvShojihao.setText(list.get(position).getPhone());
        holder.tvSfz.setText(list.get(position).getCard_number());

        // Uses the position captured at bind time to pick the entry that is returned.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name", list.get(position).getName());
                // The id becomes a String through concatenation, so the caller must read it with
                // getString.
                bundle.putString("id", ""+list.get(position).getId());
                bundle.putString("ed_zhengjianhao", list.get(position).getCard_number());
                bundle.putString("rd_shojihao", list.get(position).getPhone());
                intent.putExtras(bundle);
                // setResult comes before finish so the caller receives result code 2 with these
                // extras in its activity result.
                context.setResult(2, intent);
                context.finish();
            }
        });

        holder.tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the position along lets the host update or refresh that exact row after
                // editing.
                listener.OnBianji(list.get(position).getId(),position);
            }
        });

        holder.tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host does the deletion; the adapter itself does not change the list.
                listener.OnDel(list.get(position).getId(),position);
            }
        });

    }

    public interface onListener {
        void OnListener(int id,int position);
        void OnBianji(int id,int position);
        void OnDel(int id,int position);
    }

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
            // One row per entry in the shared list.
            return list.size();
    }

}
