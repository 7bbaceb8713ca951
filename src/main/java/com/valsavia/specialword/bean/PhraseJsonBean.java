/*
 * Holds one phrase string as an element of a tab's list, which Gson maps to and from JSON.
 */
package com.valsavia.specialword.bean;

/**
 * 词组分类下的一个词组
 */
public class PhraseJsonBean {

    private String charValue;

    public PhraseJsonBean(String charValue) {
        this.charValue = charValue;
    }

    public String getCharValue() {
        return charValue;
    }
}
