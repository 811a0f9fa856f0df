/*
 * Drives an expandable list in which each DataBean's type selects its view holder: 0 for a parent
 * row, 1 for an inserted child row, and ParentViewHolder for any other type. Parent holders are
 * bound with the itemClickListener field. Its expand callback copies the parent's texts into a new
 * type-1 bean inserted just below the parent, and its hide callback removes the row below the
 * parent. Rows are found by matching their ID string, and an optional OnScrollListener is asked to
 * scroll so the changed rows stay in view.
 */
package com.selrivia.ledong.tiyu.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.DataBean;
import com.selrivia.ledong.tiyu.bean.ItemClickListener;
import com.selrivia.ledong.tiyu.bean.ParentViewHolder;

import java.util.List;

public class JieGuanAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private LayoutInflater mInflater;
    private List<DataBean> dataBeanList;
    private Activity context;
    private JieGuanAdapter.OnScrollListener mOnScrollListener;

    public JieGuanAdapter(Activity context, List<DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (i) {
            case 0:
                view = mInflater.inflate(R.layout.feedback_item_parent, viewGroup, false);
                viewHolder = new JieGuanViewHolder(context, view);
                break;
            case 1:
                view = mInflater.inflate(R.layout.feedback_item, viewGroup, false);
                viewHolder = new feedbackViewHolder(context, view);
                break;
            default:
                view = mInflater.inflate(R.layout.recycleview_item_parent, viewGroup, false);
                viewHolder = new ParentViewHolder(context, view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only types 0 and 1 are bound; rows of any other type get no data from this method.
        int type = getItemViewType(position);
        switch (type) {
            // Parent rows receive the shared itemClickListener, so their expand and hide actions
            // come back to this adapter.
            case 0:
                ((JieGuanViewHolder) holder).bindView(dataBeanList.get(position), position, itemClickListener);
                break;
            case 1:
                ((feedbackViewHolder) holder).bindView(dataBeanList.get(position), position);
                break;
        }
    }

    /**
     * 为什么是OnScrollListener呢？因为当展开子条目的时候下面的条目可能看不到，所以要滚动到下面显示出来
     */
    public interface OnScrollListener {
        void scrollTo(int currentPostion);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type stored in each bean serves as the view type, so onCreateViewHolder and
        // onBindViewHolder both switch on it.
        return dataBeanList.get(position).getType();
    }

    /**
     * Inserts into the backing list and notifies only that slot, so the rows below shift with an
     * insertion animation instead of a full rebind.
     */
    public void add(DataBean dataBean, int postion) {
        dataBeanList.add(postion, dataBean);
        notifyItemInserted(postion);
    }

    protected void remove(int postion) {
        dataBeanList.remove(postion);
        notifyItemRemoved(postion);
    }

    /**
     * 返回 id 对应条目的位置，找不到时返回 -1
     */
    protected int getCurrentPosition(String id) {
        // The comparison ignores case and stops at the first match, so if IDs repeat, the earliest
        // row wins.
        int position = -1;
        for (int x = 0; x < dataBeanList.size(); x++) {
            if (id.equalsIgnoreCase(dataBeanList.get(x).getID())) {
                position = x;
                break;
            }
        }
        return position;
    }

    /**
     * Builds the child row as a new bean with type 1, copying the parent's four text fields and
     * its textbooks. No ID is set on it.
     */
    private DataBean getChildDataBean(DataBean DataBean1) {
        DataBean DataBean = new DataBean();
        DataBean.setType(1);
        DataBean.setParentLeftTxt(DataBean1.getParentLeftTxt());
        DataBean.setParentRightTxt(DataBean1.getParentRightTxt());
        DataBean.setChildLeftTxt(DataBean1.getChildLeftTxt());
        DataBean.setChildRightTxt(DataBean1.getChildRightTxt());
        DataBean.setTextbooks(DataBean1.getTextbooks());
        return DataBean;
    }

    private ItemClickListener itemClickListener = new ItemClickListener() {

        @Override
        public void onExpandChildren(DataBean DataBean) {
            int parentPosition = getCurrentPosition(DataBean.getID());
            DataBean bean = getChildDataBean(DataBean);
            if (bean == null) {
                return;
            }
            add(bean, parentPosition + 1);
            // A scroll is requested only when the parent was the last row before the insert.
            // Example: with the parent at 4 in a 5-row list, the child goes to 5 and the size
            // becomes 6, so 4 == 6 - 2 and the list scrolls to row 5.
            if (parentPosition == dataBeanList.size() - 2) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(parentPosition + 1);
                }
            }
        }

        @Override
        public void onHideChildren(DataBean DataBean) {
            int parentPosition = getCurrentPosition(DataBean.getID());
            // Nothing is removed when the bean reports no child bean. Otherwise the row directly
            // below the parent is removed, and the list scrolls back to the parent.
            if (DataBean.getChildBean() == null) {
                return;
            }
            remove(parentPosition + 1);
            if (mOnScrollListener != null) {
                mOnScrollListener.scrollTo(parentPosition);
            }
        }
    };

    /**
     * Passing null stops scroll requests, since both callbacks check for null before calling.
     */
    public void setOnScrollListener(JieGuanAdapter.OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }
}
