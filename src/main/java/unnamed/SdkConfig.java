/*
 * Builder collects a log level, a debug switch and an optional error handler. apply writes the
 * first two into Log's static fields. When a handler is set, apply also installs it as RxJava's
 * global error hook. Nothing takes effect until apply is called.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * App-wide settings made once in MyApp: Log's level and debug switch, and the handler of errors
 * that reach no caller (RxJava's global error hook).
 */
public class SdkConfig {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The default matches Log's own starting level.
         */
        public int level = android.util.Log.DEBUG;
        public boolean debug;
        public ErrorHandler errorHandler;

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setErrorHandler(ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public void apply() {
            Log.level = level;
            Log.debug = debug;
            // Copied into a final local, so the hook keeps the handler set at apply time; a later
            // setErrorHandler on the builder does not reach it.
            final ErrorHandler handler = errorHandler;
            // With no handler, any hook installed earlier stays in place rather than being
            // cleared.
            if (handler != null) {
                RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // ErrorHandler takes only Exception, so other throwables, such as an
                        // Error, are wrapped in a RuntimeException.
                        handler.handle(throwable instanceof Exception ? (Exception) throwable : new RuntimeException(throwable));
                    }
                });
            }
        }
    }
}
