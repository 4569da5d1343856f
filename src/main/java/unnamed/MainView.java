/*
 * Contract of the main screen's view; it adds nothing to BaseView.
 */
package unnamed;

public interface MainView extends BaseView {
}
