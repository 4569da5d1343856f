/*
 * Saved-work presenter contract: load, identify, delete and share.
 */
package unnamed;

public interface WorkPresenter extends BasePresenter<WorkView> {
    void loadWork(long id);

    Long getWorkId();

    void delete();

    void share(String packageName);
}
