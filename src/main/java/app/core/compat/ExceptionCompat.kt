package app.core.compat

import app.core.suppress.SuppressingHandler

/**
 * 沿用 [SuppressingHandler] 的 suppressed 异常处理。
 */
open class ExceptionCompat : SuppressingHandler()
