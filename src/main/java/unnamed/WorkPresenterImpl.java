/*
 * Presenter of the saved-work screen. loadWork reads a CutWork row on an io thread, stores it in
 * work and then shows its image. getWorkId, delete and share all read that stored field, so they
 * depend on loadWork having reported back first. delete removes the row and the work's folder in
 * the background, then closes the view.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkPresenterImpl extends BasePresenterImpl<WorkView> implements WorkPresenter {

    /**
     * The work shown, null until loadWork reports back.
     */
    public CutWork work;

    @Override
    public void loadWork(long id) {
        Context context = view.getContext();
        view.addTask(new DisposableTask(Observable.fromCallable(() -> DbManager.getDaoSession(context).getCutWorkDao().load(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cutWork -> {
                    // Stored before showImage, so anything the view triggers from showing the
                    // image already finds the work.
                    work = cutWork;
                    view.showImage(cutWork.getImagePath());
                })));
    }

    @Override
    public Long getWorkId() {
        // Throws NullPointerException if called before loadWork has reported back, since work is
        // still null.
        return work.getId();
    }

    /**
     * Removes the row and the work's folder, then closes the screen.
     */
    @Override
    public void delete() {
        Context context = view.getContext();
        // work is read into a local on the main thread, so the background action deletes the work
        // that was shown at the time of the call.
        CutWork cutWork = work;
        view.addTask(new DisposableTask(Completable.fromAction(() -> {
                    // The row goes first, then the folder named by basePath, which also holds the
                    // exported image.
                    DbManager.getDaoSession(context).getCutWorkDao().delete(cutWork);
                    FileUtils.delete(new File(cutWork.getBasePath()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.onClose())));
    }

    @Override
    public void share(String packageName) {
        // A null packageName opens the system chooser instead of one app.
        ShareUtils.shareImage(view.getContext(), work.getImagePath(), packageName);
    }
}
