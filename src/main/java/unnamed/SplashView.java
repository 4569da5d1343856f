/*
 * Splash view contract, told when startup work is done.
 */
package unnamed;

public interface SplashView extends BaseView {
    void onInitFinished();
}
