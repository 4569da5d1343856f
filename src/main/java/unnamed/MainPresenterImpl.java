package unnamed;

public class MainPresenterImpl implements MainPresenter {

    public MainView view;

    @Override
    public void attachView(MainView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
