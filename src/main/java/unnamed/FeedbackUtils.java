package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.easy.cut.cut.cut.R;

public class FeedbackUtils {

    /**
     * Opens a mail to the feedback address; nothing happens when no mail app is installed.
     */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
