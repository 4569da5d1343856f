/*
 * Shows short toasts on MyApp's instance, so callers need no context and a toast is not bound to
 * one screen.
 */
package unnamed;

import android.widget.Toast;

import com.easy.cut.cut.cut.base.MyApp;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(MyApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
