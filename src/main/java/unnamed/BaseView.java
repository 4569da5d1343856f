package unnamed;

import android.content.Context;

/**
 * What a presenter may ask of its screen: a loading state, background work that the screen cancels
 * when it goes away, and a context.
 */
public interface BaseView {
    void showProgress();

    void hideProgress();

    void addTask(Cancelable task);

    Context getContext();
}
