package unnamed;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenterImpl implements SplashPresenter {

    public SplashView view;

    @Override
    public void attachView(SplashView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Opens the works database off the main thread, then reports back.
     */
    @Override
    public void init() {
        Context context = view.getContext().getApplicationContext();
        view.addTask(new DisposableTask(Completable.fromAction(() -> DbManager.getDaoSession(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.onAnimationEnd())));
    }
}
