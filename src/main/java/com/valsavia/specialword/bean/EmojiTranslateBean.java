/*
 * Stores one EMOJI_TRANSLATE_BEAN row. Its id stays null until EmojiTranslateBeanDao inserts the
 * bean and writes the new key back.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * emoji 翻译：词语与对应的 emoji
 */
@Entity
public class EmojiTranslateBean {

    @Id(autoincrement = true)
    private Long id;
    private String word;
    private String emoji;

    /**
     * EmojiTranslateBeanDao.readEntity builds beans with this constructor, passing id, word and
     * emoji in column order. The no-argument form leaves all three null.
     */
    public EmojiTranslateBean(Long id, String word, String emoji) {
        this.id = id;
        this.word = word;
        this.emoji = emoji;
    }

    public EmojiTranslateBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getEmoji() {
        return this.emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
