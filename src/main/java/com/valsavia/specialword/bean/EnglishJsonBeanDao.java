/*
 * Persists EnglishJsonBean objects in the ENGLISH_JSON_BEAN table through greenDAO's AbstractDao.
 * bindValues binds the four columns (id, charValue, fontName, fontNameId), and readEntity reads
 * them back in the same order from a cursor offset. updateKeyAfterInsert copies each new row id
 * into its bean.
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
 * DAO for table "ENGLISH_JSON_BEAN".
 */
public class EnglishJsonBeanDao extends AbstractDao<EnglishJsonBean, Long> {

    public static final String TABLENAME = "ENGLISH_JSON_BEAN";

    /**
     * Properties of entity EnglishJsonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: FontNameId, ordinal 3, is read at offset + 3 and
         * bound at parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CharValue = new Property(1, String.class, "charValue", false, "CHAR_VALUE");
        public final static Property FontName = new Property(2, String.class, "fontName", false, "FONT_NAME");
        public final static Property FontNameId = new Property(3, int.class, "fontNameId", false, "FONT_NAME_ID");
    }

    public EnglishJsonBeanDao(DaoConfig config) {
        super(config);
    }

    public EnglishJsonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FONT_NAME_ID is NOT NULL while the text columns accept NULL, matching the primitive int
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGLISH_JSON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAR_VALUE\" TEXT ," + // 1: charValue
                "\"FONT_NAME\" TEXT ," + // 2: fontName
                "\"FONT_NAME_ID\" INTEGER NOT NULL);"); // 3: fontNameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGLISH_JSON_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Clears leftover bindings, then skips null strings so they are stored as NULL. A null id lets
     * AUTOINCREMENT choose the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishJsonBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String charValue = entity.getCharValue();
        if (charValue != null) {
            stmt.bindString(2, charValue);
        }

        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(3, fontName);
        }
        // Bound unconditionally: an int has no null, so a bean that never set it stores 0, which
        // satisfies the NOT NULL column.
        stmt.bindLong(4, entity.getFontNameId());
    }

    /**
     * Same binding for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishJsonBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String charValue = entity.getCharValue();
        if (charValue != null) {
            stmt.bindString(2, charValue);
        }

        String fontName = entity.getFontName();
        if (fontName != null) {
            stmt.bindString(3, fontName);
        }
        stmt.bindLong(4, entity.getFontNameId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The id and strings are checked for NULL first. fontNameId is not, since its column cannot
     * hold NULL.
     */
    @Override
    public EnglishJsonBean readEntity(Cursor cursor, int offset) {
        EnglishJsonBean entity = new EnglishJsonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // charValue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fontName
            cursor.getInt(offset + 3) // fontNameId
        );
        return entity;
    }

    /**
     * Overwrites all four fields of an existing bean, using the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, EnglishJsonBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCharValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFontName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFontNameId(cursor.getInt(offset + 3));
    }

    /**
     * Copies the assigned row id into the bean and returns it as the bean's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(EnglishJsonBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null bean gives a null key.
     */
    @Override
    public Long getKey(EnglishJsonBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, whether set by hand or after insert.
     */
    @Override
    public boolean hasKey(EnglishJsonBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
