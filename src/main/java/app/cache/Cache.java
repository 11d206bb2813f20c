package app.cache;

import android.content.Context;

/**
 * Keeps the first value its fetcher produces; a failed fetch keeps nothing, so the next get tries
 * again.
 */
public class Cache<T> {
    private T value;

    public synchronized T get(Context context, Fetcher<T> fetcher) throws Exception {
        if (value == null) {
            value = fetcher.fetch(context);
        }
        return value;
    }
}
