/*
 * Lets a presenter hand an RxJava subscription to the view's task list as a Cancelable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A Cancelable over an RxJava subscription.
 */
public class DisposableTask implements Cancelable {

    public Disposable disposable;

    public DisposableTask(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean isCanceled() {
        return disposable.isDisposed();
    }

    @Override
    public void cancel() {
        // Disposing twice does no harm in RxJava.
        disposable.dispose();
    }
}
