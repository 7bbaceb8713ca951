/*
 * A greenDAO entity for one synonym word, holding the library it belongs to, its text, a group id
 * string and an order number. Groups exist only as rows that share libraryId and group_id; no
 * object links one row to another.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 同义词：同一词库、同一组里的词互为同义词
 */
@Entity
public class SynonymsBean {

    @Id(autoincrement = true)
    private Long id;
    /**
     * Kept in a NOT NULL integer column, so an unset value is saved as 0.
     */
    private int libraryId;
    private String value;
    private String group_id;
    /**
     * Also NOT NULL; a bean that never sets it is stored with 0.
     */
    private int orderNum;

    /**
     * Leaves id null, so inserting this bean lets SQLite assign the key.
     */
    public SynonymsBean(int libraryId, String value, String group_id, int orderNum) {
        this.libraryId = libraryId;
        this.value = value;
        this.group_id = group_id;
        this.orderNum = orderNum;
    }

    /**
     * Full constructor, in column order, which the DAO's readEntity uses.
     */
    public SynonymsBean(Long id, int libraryId, String value, String group_id, int orderNum) {
        this.id = id;
        this.libraryId = libraryId;
        this.value = value;
        this.group_id = group_id;
        this.orderNum = orderNum;
    }

    public SynonymsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLibraryId() {
        return this.libraryId;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
