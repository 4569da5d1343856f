package unnamed;

/**
 * Holds the attached screen: set by attachView, null after detachView.
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    public V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
