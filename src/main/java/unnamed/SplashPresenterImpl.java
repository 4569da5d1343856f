/*
 * Splash presenter that opens the works database on an RxJava io thread and then reports back to
 * the view on the main thread.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenterImpl extends BasePresenterImpl<SplashView> implements SplashPresenter {

    /**
     * Opens the works database off the main thread, then reports back.
     */
    @Override
    public void init() {
        Context context = view.getContext().getApplicationContext();
        // The subscription goes to the view as a cancelable task. There is no error callback, so a
        // failure goes to RxJava's global hook, which SdkConfig may set.
        view.addTask(new DisposableTask(Completable.fromAction(() -> DbManager.getDaoSession(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.onInitFinished())));
    }
}
