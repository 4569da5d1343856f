package unnamed;

/**
 * Presenter of a screen: attached after the screen is created, detached when it is destroyed.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
