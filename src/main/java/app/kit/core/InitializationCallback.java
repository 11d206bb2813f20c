package app.kit.core;

/**
 * Told once a kit, or the whole KitManager, has finished initializing, or has failed.
 */
public interface InitializationCallback<T> {
    /**
     * Ignores both outcomes. Raw, so it stands in for a callback of any result type.
     */
    InitializationCallback EMPTY = new InitializationCallback() {
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onFailure(Exception e) {
        }
    };

    void onSuccess(T result);

    void onFailure(Exception e);
}
