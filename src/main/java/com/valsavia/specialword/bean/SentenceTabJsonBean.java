/*
 * A greenDAO entity holding one sentence together with the name of its tab, stored as two plain
 * text columns with no converter.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 句式：分类与句子
 */
@Entity
public class SentenceTabJsonBean {

    /**
     * Null before insert; the DAO fills it in from the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String tabName;
    private String sentence;

    /**
     * Argument order matches column order; the DAO's readEntity calls this constructor with one
     * cursor row.
     */
    public SentenceTabJsonBean(Long id, String tabName, String sentence) {
        this.id = id;
        this.tabName = tabName;
        this.sentence = sentence;
    }

    public SentenceTabJsonBean() {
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

    public String getSentence() {
        return this.sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
