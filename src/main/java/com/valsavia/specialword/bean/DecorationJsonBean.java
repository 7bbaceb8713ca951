/*
 * Holds one DECORATION_JSON_BEAN row: a nullable id plus charValue and type strings.
 * DecorationJsonBeanDao stores and loads it.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 装饰素材
 */
@Entity
public class DecorationJsonBean {

    /**
     * This is a boxed Long so that null can mean the bean has not been inserted. The DAO then
     * leaves the id unbound and writes the assigned row id back.
     */
    @Id(autoincrement = true)
    private Long id;
    private String charValue;
    private String type;

    public DecorationJsonBean(Long id, String charValue, String type) {
        this.id = id;
        this.charValue = charValue;
        this.type = type;
    }

    public DecorationJsonBean() {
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
