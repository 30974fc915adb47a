/*
 * Binds community articles into a list with five row layouts, picked per item by its view type:
 * photo rows, video rows, live rows and two live-room card styles. For every type except 5,
 * convert first fills the title, up to three labels and a relative time. It then switches on the
 * type to load images with Glide and set status icons and text. Where a branch hides a view it
 * also sets it visible in the other case, because recycled rows keep the state of the last bind.
 * updateTimeView turns the update time into minutes, hours or days ago, or a full date.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConstUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.TosArticle;
import com.melvolio.o2o.mvp.model.entity.TosLive;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.List;

/**
 * 社区类别Adapter
 */
public class CommunityClassifyAdapter extends BaseMultiItemQuickAdapter<TosArticle> {

    /**
     * Same list that is handed to the base class; getItemCount reads its size directly.
     */
    private List<TosArticle> mList;

    /**
     * Registers one layout per view type 1 to 5; convert's switch uses the same numbers, so a new
     * type needs both a layout here and a case there.
     */
    public CommunityClassifyAdapter(List data) {
        super(data);
        mList = data;
        addItemType(1, R.layout.item_community_classify_photo);
        addItemType(2, R.layout.item_community_classify_video_2);
        addItemType(3, R.layout.item_community_classify_live);
        addItemType(4, R.layout.item_community_classify_live_room);
        addItemType(5, R.layout.item_community_classify_live_room_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TosArticle item) {
        // Type 5 rows skip the title, labels and time; every other type fills them before its own
        // branch runs.
        if (helper.getItemViewType() != 5) {
            helper.setText(R.id.tv_title, item.getTitle());
            updateLabels(helper, item.getLabel());
            updateTimeView(helper, item.getUpdateTime());
        }

        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                // Set back to VISIBLE on every bind, because a reused row may still be GONE from
                // an item with fewer than three images.
                helper.getView(R.id.ll_photo).setVisibility(View.VISIBLE);
                // The three-image strip shows only when at least three URLs exist; with fewer, or
                // a null list, the whole strip is hidden rather than showing part of it. Each load
                // falls back to the default background on error.
                if (item.getImageList() != null && item.getImageList().size() >= 3) {
                    Glide.with(mContext)
                            .load(item.getImageList().get(0))
                            .asBitmap()
                            .error(R.mipmap.common_bg_default)
                            .into((ImageView) helper.getView(R.id.iv_photo_1));
                    Glide.with(mContext)
                            .load(item.getImageList().get(1))
                            .asBitmap()
                            .error(R.mipmap.common_bg_default)
                            .into((ImageView) helper.getView(R.id.iv_photo_2));
                    Glide.with(mContext)
                            .load(item.getImageList().get(2))
                            .asBitmap()
                            .error(R.mipmap.common_bg_default)
                            .into((ImageView) helper.getView(R.id.iv_photo_3));
                } else {
                    helper.getView(R.id.ll_photo).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_comment, "" + item.getCommentCount());
                break;
            case 2:
                // The cover shows when the image list has at least one entry and is hidden when it
                // is null or empty; once the list is non-empty the inner size check always holds.
                if (item.getImageList() != null && !item.getImageList().isEmpty()) {
                    helper.getView(R.id.rl_photo).setVisibility(View.VISIBLE);
                    if (item.getImageList().size() >= 1) {
                        Glide.with(mContext)
                                .load(item.getImageList().get(0))
                                .asBitmap()
                                .error(R.mipmap.common_bg_default)
                                .into((ImageView) helper.getView(R.id.iv_photo));
                    }
                } else {
                    helper.getView(R.id.rl_photo).setVisibility(View.GONE);
                }
                // The play overlay shows only for categories 1 and 2; every other category hides
                // it.
                if (item.getCategory() == 1 ||
                        item.getCategory() == 2) {
                    helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_play).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_comment, "" + item.getCommentCount());
                break;
            case 3:
                // Same cover logic as the video row.
                if (item.getImageList() != null && !item.getImageList().isEmpty()) {
                    helper.getView(R.id.rl_photo).setVisibility(View.VISIBLE);
                    if (item.getImageList().size() >= 1) {
                        Glide.with(mContext)
                                .load(item.getImageList().get(0))
                                .asBitmap()
                                .error(R.mipmap.common_bg_default)
                                .into((ImageView) helper.getView(R.id.iv_photo));
                    }
                } else {
                    helper.getView(R.id.rl_photo).setVisibility(View.GONE);
                }

                // The text starts empty, so a missing TosLive, or a status outside 0 to 4, leaves
                // the status label blank.
                String liveStatusText = "";
                TosLive tosLive = item.getTosLive();
                // Icon mapping: null, 0 and 2 to 4 give the recorded icon, 1 gives the playing
                // icon; any other status sets no icon.
                if (tosLive == null) {
                    helper.setImageResource(R.id.iv_live_icon, R.mipmap.live_icon_recorded);
                } else if (tosLive.getLiveStatus() == 0) {
                    helper.setImageResource(R.id.iv_live_icon, R.mipmap.live_icon_recorded);
                    liveStatusText = "直播未开始";
                } else if (tosLive.getLiveStatus() == 1) {
                    helper.setImageResource(R.id.iv_live_icon, R.mipmap.live_icon_playing);
                    liveStatusText = "正在直播";
                } else if (tosLive.getLiveStatus() == 2 ||
                        tosLive.getLiveStatus() == 3 ||
                        tosLive.getLiveStatus() == 4) {
                    helper.setImageResource(R.id.iv_live_icon, R.mipmap.live_icon_recorded);
                    liveStatusText = "直播已结束";
                }
                helper.setText(R.id.tv_live_status, liveStatusText);
                break;
            case 4:
                // Live-room card: the picture loads only when the image list has an entry, and the
                // status, room name, avatar and anchor name all come from the item's live room and
                // its live user.
                if (item.getImageList().size() >= 1) {
                    Glide.with(mContext)
                            .load(item.getImageList().get(0))
                            .asBitmap()
                            .error(R.mipmap.common_bg_default)
                            .into((ImageView) helper.getView(R.id.iv_picture));
                }
                ImageView ivStatus = helper.getView(R.id.iv_status);
                // Live status 1 means live now; any other value is treated as a replay.
                if (item.getLiveRoom().getLiveStatus() == 1) {
                    //直播中
                    ivStatus.setImageResource(R.mipmap.live_icon_playing);
                } else {
                    //回看
                    ivStatus.setImageResource(R.mipmap.live_icon_recorded);
                }
                helper.setText(R.id.tv_room, item.getLiveRoom().getName());
                // For example, a viewer count of 120 shows as "120看过".
                helper.setText(R.id.tv_view, item.getViewerNum() + "看过");

                Glide.with(mContext)
                        .load(item.getLiveRoom().getLiveUser().getAvator())
                        .asBitmap()
                        .error(R.mipmap.common_bg_default)
                        .into((ImageView) helper.getView(R.id.civ_avatar));
                helper.setText(R.id.tv_anchor, item.getLiveRoom().getLiveUser().getNickname());
                TextView tvStatus = helper.getView(R.id.tv_status);
                // Same status test as the icon above, here setting a left drawable and the text on
                // tv_status.
                if (item.getLiveRoom().getLiveStatus() == 1) {
                    //直播中
                    TosUtils.setCompoundDrawableLeft(mContext, tvStatus, R.mipmap.community_classify_live_proceed);
                    tvStatus.setText("直播中");
                } else {
                    //回看
                    TosUtils.setCompoundDrawableLeft(mContext, tvStatus, R.mipmap.community_classify_live_previous);
                    tvStatus.setText("回看");
                }
                break;
            case 5:
                // In this card style the avatar falls back to the default head icon, not the
                // common background.
                Glide.with(mContext)
                        .load(item.getLiveRoom().getLiveUser().getAvator())
                        .asBitmap()
                        .error(R.mipmap.user_icon_head)
                        .into((ImageView) helper.getView(R.id.civ_avatar));

                helper.setText(R.id.tv_room, item.getLiveRoom().getName());
                helper.setText(R.id.tv_view, item.getViewerNum() + "看过");

                if (item.getImageList().size() >= 1) {
                    Glide.with(mContext)
                            .load(item.getImageList().get(0))
                            .asBitmap()
                            .error(R.mipmap.common_bg_default)
                            .into((ImageView) helper.getView(R.id.iv_picture));
                }
                // Status 1 plays an animated GIF from resources with only its source data cached
                // on disk; other statuses show a static icon.
                if (item.getLiveRoom().getLiveStatus() == 1) {
                    //直播中
                    Glide.with(mContext)
                            .load(R.drawable.community_classify_live_living)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into((ImageView) helper.getView(R.id.iv_status));
                } else {
                    // When the room's live user has the signed-in user's id, the record icon
                    // shows; for anyone else, the play icon shows.
                    if (item.getLiveRoom().getLiveUser().getId()
                            == TosUserInfo.getInstance().getId()) {
                        //未在直播 - 自己
                        Glide.with(mContext)
                                .load(R.mipmap.community_classify_live_record)
                                .asBitmap()
                                .into((ImageView) helper.getView(R.id.iv_status));
                    } else {
                        //未在直播 - 别人
                        Glide.with(mContext)
                                .load(R.mipmap.community_classify_live_play)
                                .asBitmap()
                                .into((ImageView) helper.getView(R.id.iv_status));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Data list size plus headers and footers; for example, 10 articles with one header and
        // one footer give 12.
        return mList.size() + getHeaderViewsCount() + getFooterViewsCount();
    }


    /**
     * 标签
     *
     * @param helper
     * @param labels
     */
    private void updateLabels(BaseViewHolder helper, List<String> labels) {
        // Fills up to three label views in order. Each is hidden first and shown again only when
        // labels has an entry at that index, so labels [a, b] leave the third hidden. A layout
        // without a label view ends the loop there, and any exception is printed and skips the
        // rest.
        int[] labelIds = new int[]{R.id.tv_label_1, R.id.tv_label_2, R.id.tv_label_3};
        try {
            for (int i = 0; i < 3; i++) {
                TextView tvLabel = helper.getView(labelIds[i]);
                if (null == tvLabel) {
                    return;
                }

                tvLabel.setVisibility(View.GONE);
                if (labels != null && labels.size() > i) {
                    tvLabel.setText(labels.get(i));
                    tvLabel.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新时间
     *
     * @param helper
     * @param timeMills
     */
    private void updateTimeView(BaseViewHolder helper, long timeMills) {
        // Layouts without a time view are left untouched.
        TextView tvTime = helper.getView(R.id.tv_time);
        if (null == tvTime) {
            return;
        }
        TimeUtils.getNowTimeMills();

        // nowMin is the span in whole minutes. 1 to 59 shows minutes; 60 to 1439 shows hours
        // rounded up (90 gives ceil(1.5) = 2, 60 gives 1); 1440 to 10079 shows days rounded up
        // (2000 gives ceil(1.39) = 2). Zero, negative or a week or more falls to the date.
        long nowMin = TimeUtils.getTimeSpanByNow(timeMills, ConstUtils.TimeUnit.MIN);
        //一个小时内 1~59 分钟前
        if (nowMin > 0 && nowMin < 60) {
            tvTime.setText(nowMin + "分钟前");
        }
        //一天内 1~24 小时前
        else if (nowMin >= 60 && nowMin < (60 * 24)) {
            int nowHour = (int) Math.ceil(nowMin / 60.0);
            tvTime.setText(nowHour + "小时前");
        }
        //一天至一周 1~7 天前
        else if (nowMin >= (60 * 24) && nowMin < (60 * 24 * 7)) {
            int nowDay = (int) Math.ceil(nowMin / 60.0 / 24.0);
            tvTime.setText(nowDay + "天前");
        }
        //显示日期
        else {
            // Formats the original timestamp as year, month and day.
            tvTime.setText(TimeUtils.millis2String(timeMills, "yyyy年MM月dd日"));
        }
    }


}
