package unnamed;

import com.luck.picture.lib.OnPictureSelectListener;

/**
 * Asks MainActivity to open the photo picker. The picked photo goes to MainActivity itself when
 * useActivityListener is set, else to listener.
 */
public class OpenPictureEvent {

    public boolean useActivityListener;

    public OnPictureSelectListener listener;

    public OpenPictureEvent() {
        useActivityListener = true;
    }

    public OpenPictureEvent(OnPictureSelectListener listener) {
        this.listener = listener;
    }
}
