/*
 * Holds one ENGLISH_JSON_BEAN row, pairing a character value with a font name and a numeric
 * fontNameId. EnglishJsonBeanDao reads and writes it.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 英文词库：词与所用字体
 */
@Entity
public class EnglishJsonBean {

    /**
     * Null until insert, when the DAO copies the assigned row id in.
     */
    @Id(autoincrement = true)
    private Long id;
    private String charValue;
    private String fontName;
    /**
     * This is a primitive int, so it is 0 on a new bean and is always written. Its column is NOT
     * NULL, unlike the string columns.
     */
    private int fontNameId;

    public EnglishJsonBean(Long id, String charValue, String fontName, int fontNameId) {
        this.id = id;
        this.charValue = charValue;
        this.fontName = fontName;
        this.fontNameId = fontNameId;
    }

    public EnglishJsonBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCharValue() {
        return this.charValue;
    }

    public void setCharValue(String charValue) {
        this.charValue = charValue;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getFontNameId() {
        return this.fontNameId;
    }

    public void setFontNameId(int fontNameId) {
        this.fontNameId = fontNameId;
    }
}
