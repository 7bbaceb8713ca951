/*
 * Stores and loads EmojiTranslateBean objects in the EMOJI_TRANSLATE_BEAN table through greenDAO's
 * AbstractDao. bindValues passes the fields to SQL in column order, and readEntity reads them back
 * from a cursor starting at an offset. An inserted bean receives its new row id through
 * updateKeyAfterInsert.
 */
package com.valsavia.specialword.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMOJI_TRANSLATE_BEAN".
 */
public class EmojiTranslateBeanDao extends AbstractDao<EmojiTranslateBean, Long> {

    public static final String TABLENAME = "EMOJI_TRANSLATE_BEAN";

    /**
     * Properties of entity EmojiTranslateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals double as column positions: Word, ordinal 1, is read at offset + 1 and bound to
         * parameter 2. Any new column must keep createTable, the bindings and the reads in the
         * same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Emoji = new Property(2, String.class, "emoji", false, "EMOJI");
    }

    public EmojiTranslateBeanDao(DaoConfig config) {
        super(config);
    }

    public EmojiTranslateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the CREATE is skipped when the table exists; without it, a second
        // call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_TRANSLATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WORD\" TEXT ," + // 1: word
                "\"EMOJI\" TEXT);"); // 2: emoji
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Leaving ifExists false makes dropping a missing table an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_TRANSLATE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bindings from a previous entity are wiped first. Each null field is then skipped and stored
     * as NULL, and a null id is left for AUTOINCREMENT to fill.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiTranslateBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(3, emoji);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiTranslateBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(3, emoji);
        }
    }

    /**
     * The key is checked for NULL because it is a boxed Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads id, word and emoji at offset, offset + 1 and offset + 2, mapping NULL to null before
     * any getter runs.
     */
    @Override
    public EmojiTranslateBean readEntity(Cursor cursor, int offset) {
        EmojiTranslateBean entity = new EmojiTranslateBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // emoji
        );
        return entity;
    }

    /**
     * Refreshes an existing bean in place, field by field, using the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, EmojiTranslateBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmoji(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Puts the SQLite row id into the bean and returns it, so a bean inserted without an id can
     * then be updated or deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(EmojiTranslateBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EmojiTranslateBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once the bean holds an id.
     */
    @Override
    public boolean hasKey(EmojiTranslateBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
