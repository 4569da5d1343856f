package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Shares an image file to one app, or through the chooser when no app is given.
 */
public class ShareUtils {

    public static void shareImage(Context context, String path, String app) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A file Uri: BaseActivity turns off the file-Uri exposure check.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        if (app != null) {
            intent.setPackage(app);
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, null));
        }
    }
}
