package com.easy.cut.cut.cut.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet holding a ViewPager of lists: the sheet drags together with the list of the page
 * shown. Material's behavior follows the first view with nested scrolling enabled that it finds in
 * the sheet when laying it out, so only the shown page's lists keep nested scrolling.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of a view whose layout params name this class (app:layout_behavior).
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        return (ViewPagerBottomSheetBehavior<V>) BottomSheetBehavior.from(view);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // After the pager has laid out the pages it has just added.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        updateScrollingChild(viewPager, position);
                    }
                });
            }
        });
    }

    /**
     * Page n sits n pager widths (plus page margins) from the first one. The layout pass that
     * follows makes the sheet pick the list of that page.
     */
    public final void updateScrollingChild(ViewPager viewPager, int position) {
        int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        int left = viewPager.getPaddingLeft() + position * (width + viewPager.getPageMargin());
        View shown = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (((ViewPager.LayoutParams) page.getLayoutParams()).isDecor) continue;
            if (shown == null || Math.abs(page.getLeft() - left) < Math.abs(shown.getLeft() - left)) {
                shown = page;
            }
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (((ViewPager.LayoutParams) page.getLayoutParams()).isDecor) continue;
            setNestedScrollingEnabled(page, page == shown);
        }
        viewPager.requestLayout();
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        if (view instanceof NestedScrollingChild) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrollingEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
