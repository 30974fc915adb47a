// Stand-in for utilcode 1.x com.blankj.utilcode.utils.SpannableStringUtils: a builder in which
// each setter styles the text appended last.
package com.blankj.utilcode.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

public class SpannableStringUtils {
    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private float proportion = -1;
        private int resourceId;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /** Shows the drawable resource in place of the last text. */
        public Builder setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return mBuilder;
        }

        private void applyLast() {
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            if (proportion != -1) mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            if (resourceId != 0) mBuilder.setSpan(new ImageSpan(Utils.getContext(), resourceId), start, end, flag);
            text = "";
            hasForegroundColor = false;
            proportion = -1;
            resourceId = 0;
        }
    }
}
