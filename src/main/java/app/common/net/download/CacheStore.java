package app.common.net.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Key-value cache: values are kept as JSON in the app's preferences.
 */
public class CacheStore {

    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;

    private CacheStore(Context context) {
        preferences = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public static CacheStore getInstance(Context context) {
        return new CacheStore(context);
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * The value under key as type (e.g. TypeToken.getParameterized(List.class, X.class).getType()),
     * or null when none is kept.
     */
    public <T> T get(String key, Type type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
