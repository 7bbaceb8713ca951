/*
 * Holds one FONT_JSON_BEAN row: a font name, a numeric fontNameId, and an id managed by
 * FontJsonBeanDao.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 字体
 */
@Entity
public class FontJsonBean {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    /**
     * A primitive int defaulting to 0. It is always bound, which matches its NOT NULL column.
     */
    private int fontNameId;

    /**
     * Leaves id null, so inserting the bean lets SQLite assign the key and FontJsonBeanDao writes
     * it back.
     */
    public FontJsonBean(String name, int fontNameId) {
        this.name = name;
        this.fontNameId = fontNameId;
    }

    public FontJsonBean(Long id, String name, int fontNameId) {
        this.id = id;
        this.name = name;
        this.fontNameId = fontNameId;
    }

    public FontJsonBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFontNameId() {
        return this.fontNameId;
    }

    public void setFontNameId(int fontNameId) {
        this.fontNameId = fontNameId;
    }
}
