/*
 * Main screen presenter with only the behaviour of BasePresenterImpl.
 */
package unnamed;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {
}
