package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo/redo of the background: the paths set one after another.
 */
public class HistoryManager {

    public interface OnStateUpdateListener {
        void setUndoEnabled(boolean enable);

        void setRedoEnabled(boolean enable);
    }

    public List<String> paths = new ArrayList<>();
    /**
     * Index in paths of the background shown; -1 when none is.
     */
    public int index = -1;
    public OnStateUpdateListener listener;

    /**
     * Records a background that was set. Paths after the current one (undone ones) are dropped.
     */
    public void push(String path) {
        while (paths.size() > index + 1) {
            paths.remove(paths.size() - 1);
        }
        paths.add(path);
        index = paths.size() - 1;
        notifyState();
    }

    /**
     * Steps back and returns the background to show, "" when none is left.
     */
    public String undo() {
        if (index >= 0) {
            index--;
            notifyState();
        }
        return index >= 0 ? paths.get(index) : "";
    }

    /**
     * Steps forward and returns the background to show, "" when there is nothing to redo.
     */
    public String redo() {
        if (index < paths.size() - 1) {
            index++;
            notifyState();
            return paths.get(index);
        }
        return "";
    }

    public void release() {
        paths.clear();
        index = -1;
    }

    public void setOnStateUpdateListener(OnStateUpdateListener listener) {
        this.listener = listener;
    }

    public final void notifyState() {
        if (listener != null) {
            listener.setUndoEnabled(index >= 0);
            listener.setRedoEnabled(index < paths.size() - 1);
        }
    }
}
