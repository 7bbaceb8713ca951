/*
 * A greenDAO entity for one sensitive-word category: a type, a color string and the category's
 * words. SensitiveJsonBeanDao stores the words as JSON text through StringListConverter. Equality
 * and hashing depend only on type.
 */
package com.valsavia.specialword.bean;

import java.util.List;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 敏感词分类：类型、勾选框颜色和该类型的词
 */
@Entity
public class SensitiveJsonBean {

    @Id(autoincrement = true)
    private Long id;
    private String type;
    /**
     * Kept as plain text; nothing here checks its format.
     */
    private String gl_color;
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> words;

    public SensitiveJsonBean(Long id, String type, String gl_color, List<String> words) {
        this.id = id;
        this.type = type;
        this.gl_color = gl_color;
        this.words = words;
    }

    public SensitiveJsonBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGl_color() {
        return this.gl_color;
    }

    public void setGl_color(String gl_color) {
        this.gl_color = gl_color;
    }

    public List<String> getWords() {
        return this.words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    /** 同一类型即同一分类：保存后再读出的分类仍能与列表中的相认 */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SensitiveJsonBean)) return false;
        // Objects.equals treats two null types as equal, so any two beans without a type match,
        // and id, color and words are ignored.
        return java.util.Objects.equals(type, ((SensitiveJsonBean) o).type);
    }

    @Override
    public int hashCode() {
        // Hashes only type, consistent with equals, so hash-based collections treat beans of one
        // type as the same key.
        return java.util.Objects.hashCode(type);
    }
}
