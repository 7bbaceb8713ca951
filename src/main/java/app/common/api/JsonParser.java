package app.common.api;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses response bodies into the callback's type.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
