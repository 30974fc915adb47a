/*
 * Binds every view field of CollegeDetailActivity to its layout id and clears the fields again on
 * unbind. The one-argument constructor uses the window's decor view as the root for the lookups.
 * The two-argument constructor looks up each id under source and assigns the result to the
 * matching field. unbind releases the activity reference first, so a second call throws.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.melvolio.o2o.R;

/**
 * Holds the bound activity until unbind releases it.
 */
public class CollegeDetailActivity_ViewBinding implements Unbinder {
    private CollegeDetailActivity target;

    /**
     * Uses the whole window's decor view as the root, so any id in the activity layout can be
     * found.
     */
    public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup's string names the field in the error raised when the view is missing. The
     * AsType variants also check the view's class.
     */
    public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_action = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'iv_action'", ImageView.class);
        target.vp_colleges = Utils.findRequiredViewAsType(source, R.id.vp_colleges, "field 'vp_colleges'", JZVideoPlayerStandard.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        // The indicator views are plain Views, so they are looked up without a type check.
        target.v_video = Utils.findRequiredView(source, R.id.v_video, "field 'v_video'");
        target.tv_paper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tv_paper'", TextView.class);
        target.v_paper = Utils.findRequiredView(source, R.id.v_paper, "field 'v_paper'");
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.v_intro = Utils.findRequiredView(source, R.id.v_intro, "field 'v_intro'");
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.v_score = Utils.findRequiredView(source, R.id.v_score, "field 'v_score'");
        target.el_video = Utils.findRequiredViewAsType(source, R.id.el_video, "field 'el_video'", ExpandableListView.class);
        target.rl_paper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rl_paper'", RelativeLayout.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.wv_paper = Utils.findRequiredViewAsType(source, R.id.wv_paper, "field 'wv_paper'", WebView.class);
        target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.wv_score = Utils.findRequiredViewAsType(source, R.id.wv_score, "field 'wv_score'", WebView.class);
        target.tv_exams = Utils.findRequiredViewAsType(source, R.id.tv_exams, "field 'tv_exams'", TextView.class);
    }

    @Override
    public void unbind() {
        CollegeDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the guard above catches any
        // repeat call.
        this.target = null;

        target.iv_back = null;
        target.iv_action = null;
        target.vp_colleges = null;
        target.tv_video = null;
        target.v_video = null;
        target.tv_paper = null;
        target.v_paper = null;
        target.tv_intro = null;
        target.v_intro = null;
        target.tv_score = null;
        target.v_score = null;
        target.el_video = null;
        target.rl_paper = null;
        target.rl_empty = null;
        target.wv_paper = null;
        target.ll_intro = null;
        target.tv_title = null;
        target.tv_number = null;
        target.tv_star = null;
        target.tv_content = null;
        target.wv_score = null;
        target.tv_exams = null;
    }
}
