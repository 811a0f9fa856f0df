/*
 * Lists team members (name, phone, ID number) with a checkbox each, and caps how many can be
 * checked at once using the listsize value given at construction. A row tap toggles the member's
 * istrue flag and checkbox and reports the member id to the registered onItemClickListener. The
 * edit and delete views report the id and position through the same listener. Checked state lives
 * in the DuiYuan objects, so it survives view recycling and is re-applied on every bind. Every
 * click path calls the listener without a null check, so setOnItemClickListener has to be called
 * before rows can be tapped.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.DuiYuan;
import com.selrivia.ledong.tiyu.bean.MyToast;

import java.util.ArrayList;
import java.util.List;

public class DuiYuanAdapter extends RecyclerView.Adapter<DuiYuanAdapter.MyViewHolder> {
    private Context context;
    private List<DuiYuan> list = new ArrayList<>();
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private boolean showCheckBox;
    private GridLayoutManager.LayoutParams params;
    private onItemClickListener onItemClickListener;
    private int listsize;

    /**
     * listsize is one more than the number of members that may be checked. Example: with listsize
     * 5, a check is refused once 4 members are already checked, because 5 - 1 == 4.
     */
    public DuiYuanAdapter(Context context, List<DuiYuan> list, int listsize) {
        this.context = context;
        this.list = list;
        this.listsize = listsize;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_duiyuan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int i) {
        final DuiYuan competiOrderInfoBean = list.get(i);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking a member first counts the checked members across the whole list, not
                // just the visible rows.
                if (!competiOrderInfoBean.isIstrue()) {
                    int count = 0;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isIstrue()) {
                            count++;
                        }
                    }
                    // At the cap, a "full" toast is shown and the flag and box are forced back to
                    // unchecked. The listener is not called.
                    if (listsize - 1 == count) {
                        MyToast.showToast("报名人数已满");
                        list.get(i).setIstrue(false);
                        myViewHolder.cbItem.setChecked(false);
                    } else {
                        // The listener is notified before the flag changes, so while it runs this
                        // member is still unchecked in the list.
                        onItemClickListener.onClick(view, competiOrderInfoBean.getId());
                        list.get(i).setIstrue(true);
                        myViewHolder.cbItem.setChecked(true);
                    }
                } else {

                    // Unchecking is never capped. It sends the listener the same onClick call as
                    // checking does, so the call alone does not say which way the toggle went.
                    onItemClickListener.onClick(view, competiOrderInfoBean.getId());
                    list.get(i).setIstrue(false);
                    myViewHolder.cbItem.setChecked(false);
                }


            }
        });
        // Re-applies the stored flag so a recycled holder does not keep the checkbox state of its
        // previous member.
        myViewHolder.cbItem.setChecked(list.get(i).isIstrue());

        //编辑
        myViewHolder.tvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit and delete both pass the member id together with the position captured at
                // bind time.
                onItemClickListener.onBianJi(competiOrderInfoBean.getId(), i);
            }
        });
        //删除
        myViewHolder.tvShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onDel(competiOrderInfoBean.getId(), i);
            }
        });
        myViewHolder.tvXingming.setText(competiOrderInfoBean.getName());
        myViewHolder.tvShojihao.setText(competiOrderInfoBean.getPhone());
        myViewHolder.tvSfz.setText(competiOrderInfoBean.getId_number());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The second onClick argument is the member id, as passed from the row tap.
     */
    public interface onItemClickListener {
        void onClick(View view, int i);

        void onBianJi(int id, int position);

        void onDel(int id, int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbItem;
        private TextView tvXingming;
        private TextView tvShojihao;
        private TextView tvSfz;
        private TextView tvBianji;
        private TextView tvShanchu;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbItem = itemView.findViewById(R.id.cb_item);
            tvXingming = itemView.findViewById(R.id.tv_xingming);
            tvShojihao = itemView.findViewById(R.id.tv_shojihao);
            tvSfz = itemView.findViewById(R.id.tv_sfz);
            tvBianji = itemView.findViewById(R.id.tv_bianji);
            tvShanchu = itemView.findViewById(R.id.tv_shanchu);
        }
    }
}
