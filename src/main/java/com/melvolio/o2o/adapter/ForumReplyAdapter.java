/*
 * Binds forum reply entries to list rows and reports taps on a row's like counter to a single
 * registered listener. For each row, convert loads the avatar, fills in the name, time and like
 * count, and prefixes the content with a reply-to tag when the entry names another company. The
 * like icon follows the entry's like type. The like tap passes the row's index into the data list,
 * with header rows subtracted out, so the listener can look the entry up in the same list given to
 * the constructor.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.ForumDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForumReplyAdapter extends BaseQuickAdapter<ForumDetailBean> {

    /**
     * The same list object passed to the constructor; getItemCount reads its size, so changes made
     * to that list show up in the count.
     */
    private List<ForumDetailBean> mList;
    private OnLikeClickListener mOnLikeClickListener;

    public ForumReplyAdapter(int layoutResId, List<ForumDetailBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ForumDetailBean forumReply) {
        Glide.with(mContext)
                .load(forumReply.getAvatar())
                .asBitmap()
                .into((CircleImageView) baseViewHolder.getView(R.id.civ_avatar));
        baseViewHolder.setText(R.id.tv_nickname,forumReply.getCompanyName());
        baseViewHolder.setText(R.id.tv_time,forumReply.getCreateTime());
        baseViewHolder.setText(R.id.tv_like,String.valueOf(forumReply.getPraisePoints()));
        TextView tvComment = (TextView) baseViewHolder.getView(R.id.tv_comment);
        // Both null and an empty string count as no reply target, and in that case the content is
        // shown on its own.
        if(forumReply.getOtherCompanyName() != null && forumReply.getOtherCompanyName().length() > 0){
            tvComment.setText("回复 @" + forumReply.getOtherCompanyName() + "：" + forumReply.getContent());
        }else{
            tvComment.setText(forumReply.getContent());
        }

        final TextView tvLike = (TextView) baseViewHolder.getView(R.id.tv_like);
        // Like type 0 shows the unliked icon and 1 the liked icon; any other value leaves the
        // drawable as it already was.
        if(forumReply.getLikeType() == 0){
            TosUtils.setCompoundDrawableLeft(mContext,tvLike,R.mipmap.forum_list_like);
        }else if(forumReply.getLikeType() == 1){
            TosUtils.setCompoundDrawableLeft(mContext,tvLike,R.mipmap.forum_list_liked);
        }

        baseViewHolder.setOnClickListener(R.id.tv_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnLikeClickListener != null){
                    // Converts the adapter position to a data index, e.g. with one header view,
                    // the second reply sits at layout position 2 and is reported as index 1. With
                    // no listener set, the tap does nothing.
                    mOnLikeClickListener.onLikeClick(baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts rows from mList plus any header and footer views, e.g. 5 replies, 1 header and 0
        // footers give 6.
        return mList.size() + getHeaderViewsCount() + getFooterViewsCount();
    }

    /**
     * 设置点赞按钮点击事件
     * @param mOnLikeClickListener
     */
    public void setOnLikeClickListener(OnLikeClickListener mOnLikeClickListener) {
        this.mOnLikeClickListener = mOnLikeClickListener;
    }

    /**
     * 设置点赞按钮点击接口
     */
    public interface OnLikeClickListener{
        void onLikeClick(int itemPosition);
    }
}
