/*
 * Adds each deleted library's id, as a string, to a string set kept in the default SPUtils
 * preferences.
 */
package app.net.api.common;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of the deleted synonym libraries.
 */
public class RemovedIdRecorder {

    private static final String KEY = "removed_library_ids";

    public static void record(Long id) {
        // The stored set is copied into a new HashSet before adding, and an id already there
        // leaves it unchanged.
        Set<String> ids = new HashSet<>(SPUtils.getInstance().getStringSet(KEY));
        ids.add(String.valueOf(id));
        SPUtils.getInstance().put(KEY, ids);
    }
}
