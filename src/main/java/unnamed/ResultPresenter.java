/*
 * Contract of the result screen's presenter: shares a saved image to an app.
 */
package unnamed;

public interface ResultPresenter extends BasePresenter<ResultView> {
    void share(String path, String app);
}
