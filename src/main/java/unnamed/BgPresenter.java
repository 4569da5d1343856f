/*
 * Presenter contract for the background editor: categories, a gallery background, saving, and
 * reopening a work.
 */
package unnamed;

public interface BgPresenter extends BasePresenter<BgView> {
    void init();

    void loadGalleryImage(String path);

    void save();

    void loadEditWork(long id);
}
