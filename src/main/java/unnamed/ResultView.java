/*
 * Contract of the result screen's view; it adds nothing to BaseView.
 */
package unnamed;

public interface ResultView extends BaseView {
}
