package okio;

/**
 * Stand-in for okio's Cursor type, which the served okio does not have. Nothing calls a member of
 * it: app.okio's Source.cursor() default only names the type.
 */
public interface Cursor {
}
