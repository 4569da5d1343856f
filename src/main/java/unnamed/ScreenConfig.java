/*
 * Holds one screen's status-bar choice and applies it to the activity's window. A config is built
 * through Builder, which Companion.with reaches. apply returns at once when the config is
 * disabled. Below Lollipop it only sets the translucent-status flag. On Lollipop and later it
 * makes the bar transparent and lays the content out underneath it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window look of a screen: when enabled, a transparent status bar with the content laid out under
 * it (fragments add a status-bar spacer on top).
 */
public class ScreenConfig {

    public final Activity activity;
    public final boolean enabled;

    public ScreenConfig(Activity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    /**
     * Call after setContentView.
     */
    public void apply() {
        if (!enabled) {
            return;
        }
        Window window = activity.getWindow();
        // Before Lollipop there is no setStatusBarColor, so the translucent flag is the only way
        // to draw content under the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        // The translucent flag would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window only paints the status-bar colour while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This call replaces any system UI flags set earlier; LAYOUT_STABLE keeps the insets the
        // same when the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static class Companion {
        public static Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        public final Activity activity;
        /**
         * Defaults to false, so a build without setEnabled(true) gives a config whose apply does
         * nothing.
         */
        public boolean enabled;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ScreenConfig build() {
            return new ScreenConfig(activity, enabled);
        }
    }
}
