/*
 * Maps SensitiveJsonBean to the SENSITIVE_JSON_BEAN table for greenDAO. Writes go through
 * bindValues, which turns the words list into JSON text with StringListConverter; reads go through
 * readEntity, which parses that text back. Every column except _id is nullable TEXT, so each field
 * is bound only when non-null and read back as null from a NULL column. Property ordinal n maps to
 * cursor column offset + n and statement parameter n + 1 on every path, and updateKeyAfterInsert
 * writes the assigned row id back to the bean.
 */
package com.valsavia.specialword.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "SENSITIVE_JSON_BEAN".
 */
public class SensitiveJsonBeanDao extends AbstractDao<SensitiveJsonBean, Long> {

    public static final String TABLENAME = "SENSITIVE_JSON_BEAN";

    /**
     * Properties of entity SensitiveJsonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal fixes the column's position for reads and binds.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Gl_color = new Property(2, String.class, "gl_color", false, "GL_COLOR");
        /**
         * Typed as String because WORDS holds JSON text, not the list stored in the field.
         */
        public final static Property Words = new Property(3, String.class, "words", false, "WORDS");
    }

    /**
     * One converter per DAO, shared by both bind and both read paths.
     */
    private final StringListConverter wordsConverter = new StringListConverter();

    public SensitiveJsonBeanDao(DaoConfig config) {
        super(config);
    }

    public SensitiveJsonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already holds the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id has a constraint; TYPE, GL_COLOR and WORDS accept NULL, and nothing makes TYPE
        // unique, so several rows may share one type.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSITIVE_JSON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"GL_COLOR\" TEXT ," + // 2: gl_color
                "\"WORDS\" TEXT);"); // 3: words
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSITIVE_JSON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SensitiveJsonBean entity) {
        // The statement is reused across entities; clearing resets all parameters to NULL, so a
        // null field does not keep a previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, and SQLite then assigns a new key for the AUTOINCREMENT
            // column.
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String gl_color = entity.getGl_color();
        if (gl_color != null) {
            stmt.bindString(3, gl_color);
        }

        List<String> words = entity.getWords();
        if (words != null) {
            // A null list leaves WORDS NULL; an empty list is written as [].
            stmt.bindString(4, wordsConverter.convertToDatabaseValue(words));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SensitiveJsonBean entity) {
        // Mirrors the DatabaseStatement overload for the platform's SQLiteStatement; both must
        // change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String gl_color = entity.getGl_color();
        if (gl_color != null) {
            stmt.bindString(3, gl_color);
        }

        List<String> words = entity.getWords();
        if (words != null) {
            stmt.bindString(4, wordsConverter.convertToDatabaseValue(words));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SensitiveJsonBean readEntity(Cursor cursor, int offset) {
        // With offset 2, type comes from column 3, gl_color from 4 and words from 5.
        SensitiveJsonBean entity = new SensitiveJsonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gl_color
            cursor.isNull(offset + 3) ? null : wordsConverter.convertToEntityProperty(cursor.getString(offset + 3)) // words
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SensitiveJsonBean entity, int offset) {
        // Refills an existing bean from the same positions, replacing every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGl_color(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL WORDS column gives a null list; other text is parsed by the converter.
        entity.setWords(cursor.isNull(offset + 3) ? null : wordsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SensitiveJsonBean entity, long rowId) {
        // Copies the assigned row id into the bean, so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SensitiveJsonBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SensitiveJsonBean entity) {
        // A null id marks the bean as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
