/*
 * Contract of the main screen's presenter; it adds nothing to BasePresenter.
 */
package unnamed;

public interface MainPresenter extends BasePresenter<MainView> {
}
