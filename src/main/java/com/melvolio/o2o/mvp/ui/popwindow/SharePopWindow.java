/*
 * The setters store the title, content and link, and onClick reads them when one of the three
 * buttons is tapped.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.StringUtil;

/**
 * Shares a page: hands title, text and link to an app the user picks, or copies the link.
 */
public class SharePopWindow extends BasePopupWindow implements View.OnClickListener {

    private String mTitle;
    private String mContent;
    private String mUrl;

    public static SharePopWindow newInstance(Activity activity) {
        return new SharePopWindow(activity);
    }

    private SharePopWindow(Activity activity) {
        super(activity, R.layout.popup_share);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
        view.findViewById(R.id.tv_share_system).setOnClickListener(this);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setShareTitle(String title) {
        mTitle = title;
    }

    public void setShareContent(String content) {
        mContent = content;
    }

    /**
     * The text share carries no picture.
     */
    public void setSharePic(String pic) {
    }

    public void setShareUrl(String url) {
        mUrl = url;
    }

    @Override
    public void onClick(View v) {
        // Every button closes the popup first, so cancel needs no branch of its own.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_share_system) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
            // Example: content "A" and link "L" give "A\nL"; null content gives just the link. The
            // chooser is titled with mTitle.
            intent.putExtra(Intent.EXTRA_TEXT, (mContent == null ? "" : mContent + "\n") + mUrl);
            // mActivity is null when the base class gets a context that is not an Activity, but
            // the only constructor here takes an Activity.
            mActivity.startActivity(Intent.createChooser(intent, mTitle));
        } else if (id == R.id.tv_share_copy) {
            StringUtil.copy2Clipboard(mContext, mUrl);
            ToastUtils.showShortToast("链接已复制");
        }
    }
}
