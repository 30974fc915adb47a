// Stand-in for Android-ViewPagerIndicator 2.4 (com.viewpagerindicator): one short line per page of the pager, the current page's
// line drawn in the strong colour.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float line;
    private final float gap;
    private ViewPager pager;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The line length, gap, stroke and both colours are fixed here, unlike ViewPagerIndicator,
        // which reads them from the layout's style attributes.
        float density = getResources().getDisplayMetrics().density;
        line = 12 * density;
        gap = 4 * density;
        paint.setStrokeWidth(3 * density);
    }

    public void setViewPager(ViewPager view) {
        // There is no adapter check here, unlike ViewPagerIndicator, which throws
        // IllegalStateException for a pager without an adapter.
        pager = view;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (paint.getStrokeWidth() + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        float x = (getWidth() - count * line - (count - 1) * gap) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += line + gap) {
            paint.setColor(i == pager.getCurrentItem() ? 0xFFE8412C : 0xFFCCCCCC);
            canvas.drawLine(x, y, x + line, y, paint);
        }
    }
}
