/*
 * Maps FontJsonBean objects to the FONT_JSON_BEAN table for greenDAO's AbstractDao. bindValues
 * writes id, name and fontNameId to statement parameters in column order, and readEntity reads
 * them back from a cursor at an offset. updateKeyAfterInsert puts the SQLite row id into each
 * inserted bean.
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
 * DAO for table "FONT_JSON_BEAN".
 */
public class FontJsonBeanDao extends AbstractDao<FontJsonBean, Long> {

    public static final String TABLENAME = "FONT_JSON_BEAN";

    /**
     * Properties of entity FontJsonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the column position, so Name at ordinal 1 is read at offset + 1 and
         * bound to parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property FontNameId = new Property(2, int.class, "fontNameId", false, "FONT_NAME_ID");
    }

    public FontJsonBeanDao(DaoConfig config) {
        super(config);
    }

    public FontJsonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS avoids an error when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FONT_JSON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"FONT_NAME_ID\" INTEGER NOT NULL);"); // 2: fontNameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FONT_JSON_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Old bindings are cleared first. A null id or name is then left unbound and stored as NULL;
     * for the id, this means AUTOINCREMENT picks the value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FontJsonBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Always bound. An unset int is 0, so the NOT NULL column is always satisfied.
        stmt.bindLong(3, entity.getFontNameId());
    }

    /**
     * Same steps for SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FontJsonBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getFontNameId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * fontNameId is read with getInt and no isNull check, because its column is NOT NULL.
     */
    @Override
    public FontJsonBean readEntity(Cursor cursor, int offset) {
        FontJsonBean entity = new FontJsonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // fontNameId
        );
        return entity;
    }

    /**
     * Refreshes an existing bean in place, using the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, FontJsonBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFontNameId(cursor.getInt(offset + 2));
    }

    /**
     * Sets the new row id on the bean; this is how a bean made with the two-argument constructor
     * gets its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(FontJsonBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FontJsonBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the bean holds an id.
     */
    @Override
    public boolean hasKey(FontJsonBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
