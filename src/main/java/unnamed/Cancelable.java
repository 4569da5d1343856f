package unnamed;

/**
 * Background work that its screen cancels when it is destroyed.
 */
public interface Cancelable {
    boolean isCanceled();

    void cancel();
}
