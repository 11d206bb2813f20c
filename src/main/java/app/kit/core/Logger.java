package app.kit.core;

/**
 * Log output of the kit framework; DefaultLogger writes to android.util.Log above a minimum level.
 */
public interface Logger {
    boolean isLoggable(String tag, int level);

    void d(String tag, String msg, Throwable t);

    void w(String tag, String msg, Throwable t);

    void e(String tag, String msg, Throwable t);

    void i(String tag, String msg);

    void d(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void log(int priority, String tag, String msg);

    void logMessage(int priority, String tag, String msg, boolean force);
}
