package com.valsavia.specialword.entity;

import java.util.List;

/**
 * One sensitive word found in a text: the word, where it starts in the text, and the ticked word
 * groups (their types) that list it.
 */
public class SensitiveEntity {

    private final String word;
    private final int begin;
    private final List<String> types;

    public SensitiveEntity(String word, int begin, List<String> types) {
        this.word = word;
        this.begin = begin;
        this.types = types;
    }

    public String getWord() {
        return word;
    }

    public int getBegin() {
        return begin;
    }

    public List<String> getTypes() {
        return types;
    }
}
