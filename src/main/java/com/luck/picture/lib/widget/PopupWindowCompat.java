/*
 * Extends PopupWindow so that showAsDropDown on Android 7.0 (API 24) and later fits the popup into
 * the space left below the anchor inside the activity's content area. The constructors only
 * forward to PopupWindow, and each branch of showAsDropDown ends in showCompatSuper. A
 * WRAP_CONTENT height, a context that is not an Activity, or an older version shows the popup with
 * its height unchanged.
 */
package com.luck.picture.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 处理在android7.0上PopupWindow高度的问题
 */
public class PopupWindowCompat extends PopupWindow {

    public PopupWindowCompat() {
        super();
    }

    public PopupWindowCompat(Context context) {
        super(context);
    }

    public PopupWindowCompat(View contentView) {
        super(contentView);
    }

    public PopupWindowCompat(int width, int height) {
        super(width, height);
    }

    public PopupWindowCompat(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public PopupWindowCompat(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // android7.0及以上，根据anchor下方的剩余空间处理PopupWindow的高度
            final Context context = getContentView().getContext();
            if (context instanceof Activity) {
                final int realHeight = OsUtils.getContentHeight((Activity) context);
                int[] location = new int[2];
                // 获取anchor在整个屏幕中的位置信息
                anchor.getLocationOnScreen(location);
                // 获取anchor底部到内容区域底部的剩余高度
                int anchorBottom = realHeight - location[1] - anchor.getHeight();

                // A positive height that fits is kept; anything else, including MATCH_PARENT (-1),
                // is replaced. With a content height of 1800 and an anchor at y = 300 that is 100
                // tall, anchorBottom is 1400, so a height of 600 is kept while MATCH_PARENT
                // becomes 1400. The new height stays set for later shows.
                if (getHeight() > 0 && getHeight() < anchorBottom) {
                    // 剩余高度足够，直接显示
                    showCompatSuper(anchor);
                } else {
                    // 设置popupWindow的高度为anchor底部剩余高度
                    setHeight(anchorBottom);
                    showCompatSuper(anchor);
                }
            } else {
                // Without an Activity the content height is unknown, so the height is kept.
                showCompatSuper(anchor);
            }
        } else {
            showCompatSuper(anchor);
        }
    }

    private void showCompatSuper(View anchor) {
        // Both branches call the base showAsDropDown, so the version check does not change how the
        // popup is shown.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.showAsDropDown(anchor);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
