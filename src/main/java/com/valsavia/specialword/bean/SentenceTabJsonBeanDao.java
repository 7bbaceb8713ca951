/*
 * Maps SentenceTabJsonBean to the SENTENCE_TAB_JSON_BEAN table for greenDAO, with an
 * auto-increment key and two nullable text columns. bindValues writes an entity's fields into
 * statement parameters, and both readEntity methods read a cursor row back into a bean. Property
 * ordinal n maps to cursor column offset + n and statement parameter n + 1 everywhere. After an
 * insert, updateKeyAfterInsert stores the assigned row id in the bean, and hasKey uses that id to
 * tell saved beans from new ones.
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
 * DAO for table "SENTENCE_TAB_JSON_BEAN".
 */
public class SentenceTabJsonBeanDao extends AbstractDao<SentenceTabJsonBean, Long> {

    public static final String TABLENAME = "SENTENCE_TAB_JSON_BEAN";

    /**
     * Properties of entity SentenceTabJsonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the column's position in reads and binds.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TabName = new Property(1, String.class, "tabName", false, "TAB_NAME");
        public final static Property Sentence = new Property(2, String.class, "sentence", false, "SENTENCE");
    }

    public SentenceTabJsonBeanDao(DaoConfig config) {
        super(config);
    }

    public SentenceTabJsonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // where the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TAB_NAME and SENTENCE carry no constraint, so NULL and repeated values are both
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"SENTENCE_TAB_JSON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAB_NAME\" TEXT ," + // 1: tabName
                "\"SENTENCE\" TEXT);"); // 2: sentence
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENTENCE_TAB_JSON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SentenceTabJsonBean entity) {
        // The statement is reused across entities; clearing resets every parameter to NULL so a
        // null field does not carry over a previous value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, so SQLite picks the next key.
            stmt.bindLong(1, id);
        }

        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            // A null sentence leaves the column NULL; an empty string is stored as empty text.
            stmt.bindString(3, sentence);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SentenceTabJsonBean entity) {
        // Same binding for the platform's SQLiteStatement; keep it identical to the other
        // overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(3, sentence);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SentenceTabJsonBean readEntity(Cursor cursor, int offset) {
        // With offset 3, tabName is read from column 4 and sentence from column 5; NULL columns
        // give null fields.
        SentenceTabJsonBean entity = new SentenceTabJsonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tabName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sentence
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SentenceTabJsonBean entity, int offset) {
        // Refills an existing bean from the same positions, replacing all three fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTabName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSentence(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SentenceTabJsonBean entity, long rowId) {
        // Copies the assigned row id into the bean so later updates and deletes hit its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SentenceTabJsonBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SentenceTabJsonBean entity) {
        // A null id means the bean has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
