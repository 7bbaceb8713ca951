/*
 * Turns a list of strings into JSON text for one database column and turns that text back into a
 * list, with one shared Gson instance.
 */
package com.valsavia.specialword.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Keeps a list of words in one column as JSON text.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type for Gson; text such as ["a","b"] gives a
        // two-element list, and the JSON text null gives null.
        return GSON.fromJson(databaseValue, new TypeToken<List<String>>() { }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
