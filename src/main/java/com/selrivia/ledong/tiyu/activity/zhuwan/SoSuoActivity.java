/*
 * Shows a search page with a text box, a stored search-history row and three rows of fixed
 * suggestion tags, each a TagFlowLayout fed by its own TagAdapter. History lives in a RecordsDao.
 * Searches, single deletes and clear-all go to the DAO, and the screen redraws only when the DAO
 * fires the NotifyDataChanged callback. That callback runs initData, which reloads on an IO thread
 * and hands the list to mRecordsAdapter on the main thread. A global-layout listener shows an
 * expand arrow while the history row is folded and overflowing. The DAO is opened in onCreate and
 * closed in onDestroy.
 */
package com.selrivia.ledong.tiyu.activity.zhuwan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.frame.flow.FlowLayout;
import com.selrivia.ledong.tiyu.frame.flow.RecordsDao;
import com.selrivia.ledong.tiyu.frame.flow.TagAdapter;
import com.selrivia.ledong.tiyu.frame.flow.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
*房源搜索
*
* */
public class SoSuoActivity extends AppCompatActivity{
    /**
     * Passed to getRecordsByNumber in initData as the count of stored entries to load into the
     * history row.
     */
    private final int DEFAULT_RECORD_NUMBER = 10; // 默认的保存搜索的条目数
    /**
     * initData sets this to GONE when the loaded history is null or empty and to VISIBLE
     * otherwise, so the whole history block disappears after a clear-all.
     */
    private LinearLayout mHistoryContent;
    /**
     * Built in onCreate before initData first reads it, and closed in onDestroy; every history
     * add, delete and load goes through it.
     */
    private RecordsDao mRecordsDao;
    /**
     * 为TagFlowLayout设置适配器,用于设置其展示的内容
     */
    private TagAdapter mRecordsAdapter;
    /**
     * initData replaces this reference with each freshly loaded list rather than refilling it, so
     * the adapter has to be given the new list through setData.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * The three numbered list and adapter pairs back the fixed suggestion rows; their lists are
     * filled once in onCreate and initData never touches them.
     */
    private TagAdapter mRecordsAdapter1;
    private List<String> recordList1 = new ArrayList<>();
    private TagAdapter mRecordsAdapter2;
    private List<String> recordList2 = new ArrayList<>();
    private TagAdapter mRecordsAdapter3;
    private List<String> recordList3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so_suo);
        ImmersionBar.with(this).init();
        mRecordsDao = new RecordsDao(this, "007");
        final EditText editQuery = (EditText) this.findViewById(R.id.edit_query);
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) findViewById(R.id.fl_search_records);
        final TagFlowLayout tagFlowLayout1 = (TagFlowLayout) findViewById(R.id.fl_search_records1);
        final TagFlowLayout tagFlowLayout2 = (TagFlowLayout) findViewById(R.id.fl_search_records2);
        final TagFlowLayout tagFlowLayout3 = (TagFlowLayout) findViewById(R.id.fl_search_records3);
        final ImageView cleanAllRecords = (ImageView) findViewById(R.id.clear_all_records);
        final ImageView mArrow = (ImageView) findViewById(R.id.iv_arrow);
        TextView ivSearch = (TextView) findViewById(R.id.iv_search);
        mHistoryContent = (LinearLayout) findViewById(R.id.ll_history_content);

        // initData runs before mRecordsAdapter exists; its result comes back through the
        // main-thread scheduler, and the null check in its consumer covers the case where the
        // adapter is still missing.
        initData();
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String recordContent) {
                // With attachToRoot false the parent only supplies layout parameters, and the tag
                // view is returned unattached for the flow layout to place.
                final TextView tv = (TextView) LayoutInflater.from(SoSuoActivity.this).inflate(R.layout.tv_history, tagFlowLayout, false);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag's own click listener swaps its background to the selected
                        // drawable.
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_single_true));
                    }
                });
                tv.setText(recordContent);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {

                                /*
                                 *把历史记录中的数据转换为EditText可以识别的editable类型
                                 */
                editQuery.setText("");
                // Position indexes recordList, which initData keeps equal to the adapter's data
                // after each reload.
                editQuery.setText(recordList.get(position));

                Editable etext = editQuery.getText();
                // A query of length 4 puts the cursor at index 4, right after the last character.
                Selection.setSelection(etext, editQuery.length()); //光标默认显示在文字的最后
            }
        });
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                // 长按删除当前这项搜索的记录
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is by the tapped entry's text; the row redraws only when the
                        // DAO fires the change callback.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });

        // 获取整体布局，添加布局状态改变时的回调接口
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The arrow shows only when both checks hold: folded mode that overflows. Folded
                // tags that fit, or any expanded state, hide it.
                boolean overFlow = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && overFlow) {
                    mArrow.setVisibility(View.VISIBLE);
                } else {
                    mArrow.setVisibility(View.GONE);
                }
            }
        });
/**
 * tagFlowLayout1
 *
 * */
        recordList1.add("大兴机场");
        recordList1.add("新银河国际大酒店");
        recordList1.add("世贸天阶");
        recordList1.add("三里屯");
        recordList1.add("新银河国际大酒店");
        recordList1.add("国贸");
        // The list is shown as given, so an entry added twice becomes two separate tags. No click
        // handlers are set on this row or on the other two fixed rows.
        mRecordsAdapter1 = new TagAdapter<String>(recordList1) {
            @Override
            public View getView(FlowLayout parent, int position, String recordContent) {
                TextView tv = (TextView) LayoutInflater.from(SoSuoActivity.this).inflate(R.layout.tv_history, tagFlowLayout1, false);
                tv.setText(recordContent);
                return tv;
            }
        };
        tagFlowLayout1.setAdapter(mRecordsAdapter1);
/**
 *tagFlowLayout2
 *
 * */
        recordList2.add("布丁精选");
        recordList2.add("7天连锁酒店");
        recordList2.add("全季酒店");
        recordList2.add("万豪");
        recordList2.add("三里屯");
        recordList2.add("新银河国际大酒店");
        recordList2.add("速8");
        recordList2.add("娅朵");
        recordList2.add("希尔顿");
        mRecordsAdapter2 = new TagAdapter<String>(recordList2) {
            @Override
            public View getView(FlowLayout parent, int position, String recordContent) {
                TextView tv = (TextView) LayoutInflater.from(SoSuoActivity.this).inflate(R.layout.tv_history, tagFlowLayout2, false);
                tv.setText(recordContent);
                return tv;
            }
        };
        tagFlowLayout2.setAdapter(mRecordsAdapter2);
        /**
         *tagFlowLayout3
         *
         * */
        recordList3.add("翠云山");
        recordList3.add("新银河国际大酒店");
        recordList3.add("世贸天阶");
        recordList3.add("三里屯");
        recordList3.add("新银河国际大酒店");
        recordList3.add("国贸");
        mRecordsAdapter3 = new TagAdapter<String>(recordList3) {
            @Override
            public View getView(FlowLayout parent, int position, String recordContent) {
                TextView tv = (TextView) LayoutInflater.from(SoSuoActivity.this).inflate(R.layout.tv_history, tagFlowLayout3, false);
                tv.setText(recordContent);
                return tv;
            }
        };
        tagFlowLayout3.setAdapter(mRecordsAdapter3);
        // mArrow图片的点击事件，即展开全部搜索记录
        mArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the limit off and notifying makes the adapter lay out every tag. On the
                // next layout pass isLimit is false, so the listener above hides the arrow.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        // cleanAllRecords图片的点击事件，即删除全部的搜索记录
        cleanAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Folded mode is turned back on before the delete, so history entered
                        // later starts out collapsed.
                        tagFlowLayout.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
            }
        });

        // TextView的搜索事件，完成记录的增加
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty input is stored. TextUtils.isEmpty is true just for zero length,
                // so input of a single space still passes and gets saved.
                String inputText = editQuery.getText().toString();
                // 若搜索的内容不为空，添加数据add to the history
                if (!TextUtils.isEmpty(inputText)) {
                    mRecordsDao.addRecords(inputText);
                }
            }
        });

        // Every DAO change notice reloads the history through initData. The listener is removed in
        // onDestroy.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });

    }

    /**
     * The positive button runs the given action. The negative button has no listener, so it only
     * dismisses the dialog.
     */
    private void showDialog(String message, @NonNull DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The DAO query runs on an IO thread and the consumer runs on the Android main thread, so
        // view and adapter updates stay on the UI thread.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                //默认并只显示最近的10条数据
                e.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // 更新最新的数据
                        recordList.clear();
                        // clear empties the old list object before the reference is swapped for
                        // the newly loaded one.
                        recordList = strings;
                        // A null or empty result hides the history container; for example, zero
                        // stored entries gives GONE.
                        if (recordList == null || recordList.size() == 0) {
                            mHistoryContent.setVisibility(View.GONE);
                        } else {
                            mHistoryContent.setVisibility(View.VISIBLE);
                        }
                        // setData gives the adapter the new list and notifyDataChanged redraws the
                        // tags; this is skipped while the adapter is not yet built.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The database is closed and the change callback detached before super.onDestroy.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }
}
