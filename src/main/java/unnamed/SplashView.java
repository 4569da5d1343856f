package unnamed;

public interface SplashView extends BaseView {
    void onAnimationEnd();
}
