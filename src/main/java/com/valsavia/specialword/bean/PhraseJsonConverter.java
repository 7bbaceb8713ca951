/*
 * Turns a tab's phrase list into JSON text for its database column and turns that text back into a
 * list, with one shared Gson instance for both directions.
 */
package com.valsavia.specialword.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Keeps a tab's phrase list in one column as JSON text.
 */
public class PhraseJsonConverter implements PropertyConverter<List<PhraseJsonBean>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<PhraseJsonBean> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the element type, so Gson builds PhraseJsonBean objects
        // rather than generic maps, and the JSON text null yields a null list.
        return GSON.fromJson(databaseValue, new TypeToken<List<PhraseJsonBean>>() { }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<PhraseJsonBean> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
