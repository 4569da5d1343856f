package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo/redo of the cut mask: a copy of the mask after each change, redrawn into the mask's canvas.
 */
public class CutHistory {

    public interface OnStateUpdateListener {
        void setUndoEnabled(boolean enable);

        void setRedoEnabled(boolean enable);
    }

    public List<Bitmap> states = new ArrayList<>();
    /**
     * Index in states of the snapshot the mask shows; -1 while empty.
     */
    public int index = -1;
    public OnStateUpdateListener listener;
    /**
     * SRC replaces every pixel of the mask, transparent ones included.
     */
    public Paint paint;

    public CutHistory() {
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Records the mask as it is now. Snapshots after the current one (undone changes) are dropped.
     */
    public void saveState(Bitmap bitmap) {
        while (states.size() > index + 1) {
            states.remove(states.size() - 1).recycle();
        }
        states.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        index = states.size() - 1;
        notifyState();
    }

    public void undo(Canvas canvas) {
        if (index > 0) {
            index--;
            canvas.drawBitmap(states.get(index), 0, 0, paint);
            notifyState();
        }
    }

    public void redo(Canvas canvas) {
        if (index < states.size() - 1) {
            index++;
            canvas.drawBitmap(states.get(index), 0, 0, paint);
            notifyState();
        }
    }

    public void release() {
        for (Bitmap state : states) {
            state.recycle();
        }
        states.clear();
        index = -1;
    }

    public void setOnStateUpdateListener(OnStateUpdateListener listener) {
        this.listener = listener;
    }

    public final void notifyState() {
        if (listener != null) {
            listener.setUndoEnabled(index > 0);
            listener.setRedoEnabled(index < states.size() - 1);
        }
    }
}
