package unnamed;

public class ResultPresenterImpl implements ResultPresenter {

    public ResultView view;

    @Override
    public void attachView(ResultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void share(String path, String app) {
        ShareUtils.shareImage(view.getContext(), path, app);
    }
}
