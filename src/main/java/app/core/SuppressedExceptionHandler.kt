package app.core

/**
 * Base of the suppressed-exception handlers: adds [exception] to [cause] as a suppressed one.
 */
abstract class SuppressedExceptionHandler {

    abstract fun suppress(cause: Throwable, exception: Throwable)
}
