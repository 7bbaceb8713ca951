/*
 * A greenDAO entity: one row of CHINESE_JSON_BEAN with a character value and its type, mapped by
 * ChineseJsonBeanDao. The full constructor is what readEntity uses; the empty one and the setters
 * let the DAO fill an existing object.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 中文词库
 */
@Entity
public class ChineseJsonBean {

    /**
     * Null until the row is inserted; SQLite then assigns it and updateKeyAfterInsert writes it
     * back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String charValue;
    private String type;

    public ChineseJsonBean(Long id, String charValue, String type) {
        this.id = id;
        this.charValue = charValue;
        this.type = type;
    }

    public ChineseJsonBean() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
