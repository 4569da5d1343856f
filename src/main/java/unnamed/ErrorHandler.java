package unnamed;

/**
 * Receives errors that reach no caller (see SdkConfig).
 */
public interface ErrorHandler {
    void handle(Exception e);
}
