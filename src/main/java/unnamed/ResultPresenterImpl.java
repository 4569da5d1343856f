/*
 * Result presenter that passes a share request to ShareUtils, using the attached view's context.
 */
package unnamed;

public class ResultPresenterImpl extends BasePresenterImpl<ResultView> implements ResultPresenter {

    @Override
    public void share(String path, String app) {
        ShareUtils.shareImage(view.getContext(), path, app);
    }
}
