/*
 * Saved-work view contract: shows an image path and closes the screen.
 */
package unnamed;

public interface WorkView extends BaseView {
    void showImage(String path);

    void onClose();
}
