package app.kit.core.internal.concurrency;

/**
 * A kit depends on a kit class that is not registered.
 */
public class UnmetDependencyException extends RuntimeException {
    public UnmetDependencyException(String message) {
        super(message);
    }
}
