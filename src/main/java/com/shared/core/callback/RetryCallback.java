package com.shared.core.callback;

/**
 * Called when the retry button of an empty view is pressed.
 */
public interface RetryCallback {

    void onRetry();
}
