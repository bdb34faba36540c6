/*
 * Shows a row of indicator images, one per ViewPager page, with the current page's image selected.
 * After setupViewPager registers it, each adapter change resizes the row to the adapter's count
 * and reselects the pager's current item, and each page selection moves the selected state.
 */
package com.melvozo.hikararemotecontroller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.hikara_remote_controller.R;


public class PageIndicator extends LinearLayout implements ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {
    public final int indicatorResId;
    public final int indicatorWidth;
    public final int indicatorHeight;

    public PageIndicator(Context ctx, AttributeSet as) {
        super(ctx, as, R.attr.pageIndicatorStyle);
        TypedArray attribs = ctx.obtainStyledAttributes(as, R.styleable.PageIndicator, R.attr.pageIndicatorStyle, 0);
        // Drawable, width and height apply to every indicator image; width and height fall back to
        // WRAP_CONTENT.
        indicatorResId = attribs.getResourceId(0, R.drawable.ic_indicator);
        indicatorWidth = attribs.getDimensionPixelSize(2, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorHeight = attribs.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        attribs.recycle();
    }

    /**
     * Only registers listeners; indicators are created when the pager reports an adapter change.
     */
    public void setupViewPager(ViewPager vp) {
        vp.addOnPageChangeListener(this);
        vp.addOnAdapterChangeListener(this);
    }

    @Override
    public final void onPageScrolled(int position, float f10, int n10) {

    }

    @Override
    public final void onPageScrollStateChanged(int n10) {

    }

    @Override
    public final void onPageSelected(int position) {
        setPage(position);
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter adapter) {
        final int n;
        // A null adapter yields no indicators.
        if (adapter != null) {
            n = adapter.getCount();
        } else {
            n = 0;
        }

        setPages(n);

        setPage(viewPager.getCurrentItem());
    }

    /**
     * Trims from the end or appends images until the child count equals n, reusing existing
     * children; n of 0 or below removes them all.
     */
    public void setPages(int n) {
        while (n < getChildCount()) {
            removeViewAt(getChildCount() - 1);
        }

        while (n > getChildCount()) {
            final ImageView imageView = new ImageView(getContext());

            imageView.setImageResource(indicatorResId);

            addView(imageView, new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight));
        }
    }

    /**
     * Selects only the child at index page; an out-of-range page leaves every child deselected.
     */
    public void setPage(int page) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            getChildAt(i).setSelected(page == i);
        }
    }
}
