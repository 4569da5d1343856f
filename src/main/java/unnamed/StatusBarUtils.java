package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static class Factory {
        /**
         * A full-width view as tall as the status bar, to put above content that the window draws
         * under the status bar.
         */
        public static View create(Context context, Drawable drawable) {
            View view = new View(context);
            view.setBackground(drawable);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context)));
            return view;
        }
    }
}
