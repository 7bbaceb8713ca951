package app.net.api.listener;

/**
 * The action of a message, such as a snackbar's button.
 */
public interface OnActionListener {
    void onAction();
}
