package com.selrivia.ledong.tiyu.frame.fileselet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.frame.fileselet.bean.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 全部文件：从存储根目录开始浏览，点文件夹进入，点文件选中。
 * 选中后以结果码200返回，extra "file" 是只含这个文件的 FileItem 列表。
 */
public class AllFileActivity extends AppCompatActivity {

    public static final int RESULT_FILE = 200;

    private File root;
    private File current;
    private final List<File> files = new ArrayList<>();
    private TextView tv_lujing;
    private TextView tv_kong;
    private FileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_file);
        ImmersionBar.with(this).init();
        tv_lujing = (TextView) findViewById(R.id.tv_lujing);
        tv_kong = (TextView) findViewById(R.id.tv_kong);
        findViewById(R.id.ll_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView rv_file = (RecyclerView) findViewById(R.id.rv_file);
        rv_file.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter();
        rv_file.setAdapter(adapter);

        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    //列出目录：文件夹在前，按名称排序，不显示隐藏文件
    private void open(File dir) {
        current = dir;
        files.clear();
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                if (!f.getName().startsWith(".")) {
                    files.add(f);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        tv_lujing.setText(dir.equals(root) ? "全部文件" : dir.getAbsolutePath().substring(root.getAbsolutePath().length() + 1));
        tv_kong.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void choose(File file) {
        ArrayList<FileItem> list = new ArrayList<>(Arrays.asList(new FileItem(file.getName(), file.getAbsolutePath())));
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("file", list);
        setResult(RESULT_FILE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        //先退回上一级目录，在根目录时关闭
        if (current != null && !current.equals(root)) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(AllFileActivity.this).inflate(R.layout.item_all_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final File file = files.get(position);
            holder.tv_name.setText(file.getName());
            String date = DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()).toString();
            if (file.isDirectory()) {
                holder.iv_tubiao.setImageResource(android.R.drawable.ic_menu_more);
                holder.tv_xinxi.setText("文件夹  " + date);
            } else {
                holder.iv_tubiao.setImageResource(R.mipmap.ic_file);
                holder.tv_xinxi.setText(Formatter.formatFileSize(AllFileActivity.this, file.length()) + "  " + date);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (file.isDirectory()) {
                        open(file);
                    } else {
                        choose(file);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView iv_tubiao;
            TextView tv_name;
            TextView tv_xinxi;

            Holder(View itemView) {
                super(itemView);
                iv_tubiao = (ImageView) itemView.findViewById(R.id.iv_tubiao);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_xinxi = (TextView) itemView.findViewById(R.id.tv_xinxi);
            }
        }
    }
}
