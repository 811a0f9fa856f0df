/*
 * Dispatches each item in convert on getItemType and casts it to FirstLevelBean, SecondLevelBean
 * or CommentMoreBean, so an item whose type number and class disagree throws ClassCastException.
 * The two comment binders fill the same view ids and share loadHead; they differ only in the reply
 * prefix and the tag value. The more and empty rows only set text and a tag. An item type outside
 * 1–4 matches no case and binds nothing.
 */
package com.selrivia.ledong.tiyu.bean;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selrivia.ledong.tiyu.R;
import com.selrivia.ledong.tiyu.bean.pinglun.CommentMoreBean;
import com.selrivia.ledong.tiyu.bean.pinglun.FirstLevelBean;
import com.selrivia.ledong.tiyu.bean.pinglun.SecondLevelBean;

import java.util.List;

/**
 * Comment list of the post screens, one flat list of four row types: top-level comment (1), reply
 * (2), "more replies" (3) and the empty view (4). Each clickable view carries its row type as an
 * Integer tag, which the screen's child-click listener switches on.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These numbers must equal what each bean returns from getItemType, because that value picks
     * both the layout and the binder.
     */
    private static final int TYPE_COMMENT_PARENT = 1;
    private static final int TYPE_COMMENT_CHILD = 2;
    private static final int TYPE_COMMENT_MORE = 3;
    private static final int TYPE_COMMENT_EMPTY = 4;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each type needs its layout registered here before rows of that type can be created.
        addItemType(TYPE_COMMENT_PARENT, R.layout.item_comment_dialog_muti_parent);
        addItemType(TYPE_COMMENT_CHILD, R.layout.item_comment_dialog_muti_child);
        addItemType(TYPE_COMMENT_MORE, R.layout.item_comment_dialog_muti_more);
        addItemType(TYPE_COMMENT_EMPTY, R.layout.item_comment_dialog_muti_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_COMMENT_PARENT:
                bindParent(helper, (FirstLevelBean) item);
                break;
            case TYPE_COMMENT_CHILD:
                bindChild(helper, (SecondLevelBean) item);
                break;
            case TYPE_COMMENT_MORE:
                bindMore(helper, (CommentMoreBean) item);
                break;
            case TYPE_COMMENT_EMPTY:
                // The empty row has no bean data to show; it is only tagged with 4 and made
                // clickable.
                helper.setTag(R.id.ll_empty, TYPE_COMMENT_EMPTY);
                helper.addOnClickListener(R.id.ll_empty);
                break;
        }
    }

    private void bindParent(BaseViewHolder helper, FirstLevelBean bean) {
        loadHead(helper, bean.getHeadImg());
        helper.setText(R.id.tv_user_name, bean.getUserName());
        helper.setText(R.id.tv_content, bean.getContent());
        helper.setText(R.id.tv_time, bean.getCreateTime());
        // Appending "" turns the count into text, because setText with a bare int would be read as
        // a string resource id.
        helper.setText(R.id.tv_like_count, bean.getLikeCount() + "");
        // Only isLike == 1 shows the liked icon; 0 or any other value shows the unliked one.
        helper.setImageResource(R.id.iv_like, bean.getIsLike() == 1 ? R.mipmap.ic_dianzan_true1 : R.mipmap.dianzan_false1);
        // Both the whole row and the like area are tagged because replies use the same view ids;
        // the tag is what lets the click handler tell a parent row from a reply row.
        helper.setTag(R.id.rl_group, TYPE_COMMENT_PARENT);
        helper.setTag(R.id.ll_like, TYPE_COMMENT_PARENT);
        helper.addOnClickListener(R.id.rl_group, R.id.ll_like);
    }

    private void bindChild(BaseViewHolder helper, SecondLevelBean bean) {
        loadHead(helper, bean.getHeadImg());
        helper.setText(R.id.tv_user_name, bean.getUserName());
        // A reply to another reply names that user first, e.g. "回复 @张三：好的".
        if (bean.getIsReply() == 1) {
            helper.setText(R.id.tv_content, "回复 @" + bean.getReplyUserName() + "：" + bean.getContent());
        } else {
            // Any isReply value other than 1 shows the text alone, even when a reply user name is
            // present.
            helper.setText(R.id.tv_content, bean.getContent());
        }
        helper.setText(R.id.tv_time, bean.getCreateTime());
        helper.setText(R.id.tv_like_count, bean.getLikeCount() + "");
        helper.setImageResource(R.id.iv_like, bean.getIsLike() == 1 ? R.mipmap.ic_dianzan_true1 : R.mipmap.dianzan_false1);
        helper.setTag(R.id.rl_group, TYPE_COMMENT_CHILD);
        helper.setTag(R.id.ll_like, TYPE_COMMENT_CHILD);
        helper.addOnClickListener(R.id.rl_group, R.id.ll_like);
    }

    private void bindMore(BaseViewHolder helper, CommentMoreBean bean) {
        // The label uses getTotalCount; for example, a total of 12 shows "共12条回复，展开更多". The number
        // of reply rows already shown plays no part.
        helper.setText(R.id.tv_more, "共" + bean.getTotalCount() + "条回复，展开更多");
        helper.setTag(R.id.ll_more, TYPE_COMMENT_MORE);
        helper.addOnClickListener(R.id.ll_more);
    }

    private void loadHead(BaseViewHolder helper, String url) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // Loading into the ImageView replaces any request left over from the row's previous item,
        // which matters because rows are recycled. CircleCrop crops the avatar to a circle.
        Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeader);
    }
}
