package app.net.api.emit;

/**
 * Hands one value back to its caller.
 */
public interface ValueEmitter<T> {
    void onNext(T value);
}
