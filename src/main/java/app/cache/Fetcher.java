package app.cache;

import android.content.Context;

/**
 * Produces the value that a Cache keeps.
 */
public interface Fetcher<T> {
    T fetch(Context context) throws Exception;
}
