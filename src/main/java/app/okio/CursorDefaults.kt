package app.okio

import okio.Cursor
import okio.Source

// Default: a source offers no cursor.
@JvmName("\$default\$cursor")
fun Source.cursor(): Cursor? = null
