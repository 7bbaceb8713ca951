/*
 * Stand-in for the nil SDK's Spu (not served by any registry): a tag's debug log is on when
 * Android's log level for that tag lets debug lines through.
 */
package com.nil.sdk.utils;

import android.util.Log;

public class Spu {

    public static boolean isLogOpen(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isLogEnabled(String tag) {
        return isLogOpen(tag);
    }
}
