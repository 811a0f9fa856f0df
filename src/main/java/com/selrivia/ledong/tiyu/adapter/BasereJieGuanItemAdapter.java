/*
 * Lists the child items of a UserCompany entry as buttons for picking one. Tapping a button sends
 * that item and the quyu string from the constructor back to the calling activity, then closes the
 * hosting activity. The caller must start this activity for a result to receive them.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.UserCompany;

import java.io.Serializable;
import java.util.List;

public class BasereJieGuanItemAdapter extends RecyclerView.Adapter<BasereJieGuanItemAdapter.ViewHolder> {
    private Activity context;
    private int layout;
    private List<UserCompany.DataBean.ChildBean> list;
    private String quyu;

    public BasereJieGuanItemAdapter(List<UserCompany.DataBean.ChildBean> list,String quyu, Activity context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
        this.quyu = quyu;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(layout,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        viewHolder.bu_yundong.setText(list.get(i).getName());
        viewHolder.bu_yundong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("++++++++","122");

                // hand the chosen item back to the calling activity
                Intent intent = new Intent();
                // The cast only works if ChildBean implements Serializable; otherwise the tap
                // throws ClassCastException.
                intent.putExtra("ChildBean", (Serializable) list.get(i));
                intent.putExtra("quyu",quyu);

                // 0 is the value of Activity.RESULT_CANCELED, so the caller has to read the extras
                // without checking for RESULT_OK.
                context.setResult(0,intent);
                context.finish();


            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private Button bu_yundong;
        public ViewHolder(View view) {
            super(view);
            bu_yundong = view.findViewById(R.id.bu_yundong);

        }
    }

}
