package app.core.suppress

import app.core.SuppressedExceptionHandler

/**
 * suppressed 异常添加处理。
 *
 * 当前实现：将 suppressed 异常直接通过 [cause] 的 `addSuppressed` 方法添加到异常链中。
 */
open class SuppressingHandler : SuppressedExceptionHandler() {

    /**
     * 将 suppressed 异常添加到主异常中。
     *
     * @param cause 主异常
     * @param exception 被压制的异常
     */
    override fun suppress(cause: Throwable, exception: Throwable) {
        // Throws IllegalArgumentException when cause and exception are the same throwable, because
        // a throwable cannot suppress itself.
        cause.addSuppressed(exception)
    }
}
