/*
 * A greenDAO entity for one synonym library: an integer library id, an editable flag, a name and
 * an order number. Equality and hashing use both the database id and libraryId.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 同义词库
 */
@Entity
public class SynonymsLibraryBean {

    @Id(autoincrement = true)
    private Long id;
    private int libraryId;
    /**
     * Stored as INTEGER 1 or 0 by the DAO.
     */
    private boolean editable;
    private String name;
    private int orderNum;

    /**
     * Leaves id null, so inserting this bean lets SQLite assign the key.
     */
    public SynonymsLibraryBean(int libraryId, boolean editable, String name, int orderNum) {
        this.libraryId = libraryId;
        this.editable = editable;
        this.name = name;
        this.orderNum = orderNum;
    }

    /**
     * Full constructor, in column order, which the DAO's readEntity uses.
     */
    public SynonymsLibraryBean(Long id, int libraryId, boolean editable, String name, int orderNum) {
        this.id = id;
        this.libraryId = libraryId;
        this.editable = editable;
        this.name = name;
        this.orderNum = orderNum;
    }

    public SynonymsLibraryBean() {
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

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SynonymsLibraryBean)) return false;
        SynonymsLibraryBean that = (SynonymsLibraryBean) o;
        // Both id and libraryId must match. Two unsaved beans (both ids null) with the same
        // libraryId are equal, while beans with equal libraryId and different ids are not;
        // editable, name and orderNum are ignored.
        return java.util.Objects.equals(id, that.id) && libraryId == that.libraryId;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. Insert writes the row id into id, so a bean's hash
        // code differs before and after it is saved; a set or map key that holds the bean across
        // an insert no longer finds it.
        return java.util.Objects.hash(id, libraryId);
    }
}
