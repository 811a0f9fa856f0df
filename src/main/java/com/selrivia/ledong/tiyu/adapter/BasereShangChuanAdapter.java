/*
 * Binds a list of WanShan records to rows inflated from cailiao_item, one upload entry per record.
 * For each row it sets the upload button label, shows or hides the required and download markers,
 * and loads the record's neirong into the thumbnail with Glide. Taps on the thumbnail or the
 * upload area go to the onListener set through setListener. A tap on the download link opens the
 * record's input_type string as a URI. setListener must be called before the first such tap,
 * because the click handlers call the listener field directly.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.MyToast;
import com.selrivia.ledong.tiyu.bean.WanShan;
import com.selrivia.ledong.tiyu.frame.CornerTransform;

import java.util.List;

public class BasereShangChuanAdapter extends RecyclerView.Adapter<BasereShangChuanAdapter.ViewHolder> {

    /**
     * Read on every bind, and again when a download link is tapped, so the link uses the record at
     * that position at tap time.
     */
    private List<WanShan> list;
    private Activity context;
    private onListener listener;
    private int ser;
    /**
     * Any non-null value other than "上传" switches every row's button label to "重新上传".
     */
    private String leixing;

    public BasereShangChuanAdapter(List<WanShan> list, Activity context, int ser, String leixing) {
        this.list = list;
        this.context = context;
        this.ser = ser;
        this.leixing = leixing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.cailiao_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final WanShan wanShan = list.get(position);
        Log.e("wenjwejnjwenfjewf",wanShan.getNeirong());
        // Label rule: a non-empty group_name always gives "重新上传". Otherwise leixing decides. For
        // example, group_name "" with leixing null gives "上传", and group_name "" with leixing "x"
        // gives "重新上传".
        if (wanShan.getGroup_name()!=null&&wanShan.getGroup_name().length()>0){
            holder.tv_shenbao.setText("重新上传");
        }else {
            if (leixing!=null&&!leixing.equals("上传")){
                holder.tv_shenbao.setText("重新上传");
            }else {
                holder.tv_shenbao.setText("上传");
            }
        }
        // Only the exact string "1" shows the marker. Any other value hides it, which also clears
        // a marker left visible on a recycled holder.
        if (wanShan.getIs_must().equals("1")) {
            holder.tv_is_must.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_must.setVisibility(View.GONE);
        }
        if (wanShan.getIs_download().equals("1")) {
            holder.tv_xiazai.setVisibility(View.VISIBLE);
        } else {
            holder.tv_xiazai.setVisibility(View.GONE);
        }
        holder.tv_title.setText(wanShan.getSign_name_english());

        // The corner radius is 8 dp, converted to pixels for the current display before it is
        // handed to the transform.
        CornerTransform transformation = new CornerTransform(context, CornerTransform.dip2px(context, 8));
        transformation.setExceptCorner(false, false, false, false);
        Log.e("000000000", wanShan.getNeirong()+"==");
        // An empty string shows ic_file_jia without loading a file. ic_file_jia shows while loading
        // and ic_file if the load fails.
        if (wanShan.getNeirong().length() > 0) {
            Glide.with(context)
                    .load(wanShan.getNeirong())
                    .error(R.mipmap.ic_file)
                    .placeholder(R.mipmap.ic_file_jia)
                    .transform(transformation)
                    .into(holder.iv_tu);
        } else {
            Glide.with(context)
                    .load(R.mipmap.ic_file_jia)
                    .into(holder.iv_tu);
        }
        // The thumbnail and the upload area send the same code, 1, with the position captured at
        // bind time. The receiver cannot tell which of the two was tapped.
        holder.iv_tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnListeners(1, position);

            }
        });
        holder.ll_shangchuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnListeners(1, position);
            }
        });
        holder.tv_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here input_type holds the download address. ACTION_VIEW lets the system pick an
                // app to open it. FLAG_ACTIVITY_NEW_TASK starts that app in its own task.
                if (list.get(position).getInput_type().length()>0){
                    Uri uri = Uri.parse(list.get(position).getInput_type());//这里是下载地址
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    MyToast.showToast("暂无空表");
                }

            }
        });
    }

    /**
     * Must be called before the user taps a thumbnail or upload area, since those handlers call
     * the listener without a null check.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_shenbao;
        private TextView tv_is_must;
        private TextView tv_xiazai;
        private ImageView iv_tu;
        private LinearLayout ll_shangchuan;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_shenbao = itemView.findViewById(R.id.tv_shenbao);
            tv_is_must = itemView.findViewById(R.id.tv_is_must);
            tv_xiazai = itemView.findViewById(R.id.tv_xiazai);
            iv_tu = itemView.findViewById(R.id.iv_tu);
            ll_shangchuan = itemView.findViewById(R.id.ll_shangchuan);
        }
    }

    /**
     * The first argument is an action code, 1 for every call made in this adapter. The second is
     * the row position.
     */
    public interface onListener {
        void OnListeners(int i, int post);
    }

}
