/*
 * Splash presenter contract: init starts the app's startup work.
 */
package unnamed;

public interface SplashPresenter extends BasePresenter<SplashView> {
    void init();
}
