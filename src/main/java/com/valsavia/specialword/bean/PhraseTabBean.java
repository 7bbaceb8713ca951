/*
 * A greenDAO entity for one phrase tab, holding a name, an integer parent id and its phrase list.
 * PhraseTabBeanDao stores the list as JSON text in a single column through PhraseJsonConverter.
 */
package com.valsavia.specialword.bean;

import java.util.List;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 词组分类：分类下的一组词组，data 以 JSON 文本存为一列
 */
@Entity
public class PhraseTabBean {

    /**
     * Null until the row is inserted; the DAO then writes the new row id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String tabName;
    /**
     * Kept in a NOT NULL integer column, so a bean that never sets it is saved with 0.
     */
    private int parentId;
    @Convert(converter = PhraseJsonConverter.class, columnType = String.class)
    private List<PhraseJsonBean> data;

    /**
     * Argument order matches the DAO's column order; readEntity calls this constructor with the
     * values of one cursor row.
     */
    public PhraseTabBean(Long id, String tabName, int parentId, List<PhraseJsonBean> data) {
        this.id = id;
        this.tabName = tabName;
        this.parentId = parentId;
        this.data = data;
    }

    public PhraseTabBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTabName() {
        return this.tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<PhraseJsonBean> getData() {
        return this.data;
    }

    public void setData(List<PhraseJsonBean> data) {
        this.data = data;
    }
}
