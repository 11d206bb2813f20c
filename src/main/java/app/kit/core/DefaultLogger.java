/*
 * Writes log messages through android.util.Log and drops those below a minimum priority. Each
 * level method checks isLoggable with its own Log constant before writing, and the two-argument
 * overloads pass a null throwable. log and logMessage write a raw message through Log.println, and
 * logMessage's force flag skips the level check.
 */
package app.kit.core;

import android.util.Log;

public class DefaultLogger implements Logger {
    /**
     * Minimum priority, compared against Log constants where higher numbers are more severe, from
     * VERBOSE (2) up to ERROR (6).
     */
    public int level;

    public DefaultLogger() {
        // INFO by default, so debug and verbose messages are dropped.
        this.level = Log.INFO;
    }

    public DefaultLogger(int level) {
        this.level = level;
    }

    public void i(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, t);
        }
    }

    @Override
    public void d(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, t);
        }
    }

    public void v(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, t);
        }
    }

    @Override
    public void w(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, t);
        }
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, t);
        }
    }

    @Override
    public void i(String tag, String msg) {
        i(tag, msg, null);
    }

    @Override
    public void d(String tag, String msg) {
        d(tag, msg, null);
    }

    @Override
    public void v(String tag, String msg) {
        v(tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        w(tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    /**
     * Messages pass only if their level is at least this logger's minimum level.
     *
     * @see Log#isLoggable(String, int) for available log levels
     */
    @Override
    public boolean isLoggable(String tag, int level) {
        // The tag is ignored and only the number matters: with the default INFO (4), a WARN (5)
        // message passes and a DEBUG (3) message is dropped.
        return this.level <= level;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        logMessage(priority, tag, msg, false);
    }

    @Override
    public void logMessage(int priority, String tag, String msg, boolean force) {
        if (force || isLoggable(tag, priority)) {
            Log.println(priority, tag, msg);
        }
    }
}
