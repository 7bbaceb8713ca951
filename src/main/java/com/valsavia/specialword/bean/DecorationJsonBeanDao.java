/*
 * Maps DecorationJsonBean objects to rows of the DECORATION_JSON_BEAN table for greenDAO's
 * AbstractDao. bindValues puts the fields into statement parameters in column order, and
 * readEntity rebuilds beans from a cursor starting at a given offset. After an insert,
 * updateKeyAfterInsert copies the SQLite row id into the bean.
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
 * DAO for table "DECORATION_JSON_BEAN".
 */
public class DecorationJsonBeanDao extends AbstractDao<DecorationJsonBean, Long> {

    public static final String TABLENAME = "DECORATION_JSON_BEAN";

    /**
     * Properties of entity DecorationJsonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position. readEntity reads a column at offset plus its
         * ordinal, and bindValues binds it at ordinal plus one, so CharValue is read at offset + 1
         * and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CharValue = new Property(1, String.class, "charValue", false, "CHAR_VALUE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }

    public DecorationJsonBeanDao(DaoConfig config) {
        super(config);
    }

    public DecorationJsonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a call on a database that already has the table into a no-op instead
        // of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DECORATION_JSON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAR_VALUE\" TEXT ," + // 1: charValue
                "\"TYPE\" TEXT);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DECORATION_JSON_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first keeps values from an earlier entity out of the parameters this one leaves
     * unbound. A null field is skipped and so is stored as NULL, and a null id lets AUTOINCREMENT
     * assign the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DecorationJsonBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String charValue = entity.getCharValue();
        if (charValue != null) {
            stmt.bindString(2, charValue);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DecorationJsonBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String charValue = entity.getCharValue();
        if (charValue != null) {
            stmt.bindString(2, charValue);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Checks isNull before each getter so that a NULL column becomes null in the bean; in
     * particular, the id stays null rather than becoming a number.
     */
    @Override
    public DecorationJsonBean readEntity(Cursor cursor, int offset) {
        DecorationJsonBean entity = new DecorationJsonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // charValue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DecorationJsonBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCharValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Writes the id SQLite assigned into the bean and returns it as the key, so a bean inserted
     * with a null id now holds its row id.
     */
    @Override
    protected final Long updateKeyAfterInsert(DecorationJsonBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key.
     */
    @Override
    public Long getKey(DecorationJsonBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the bean holds an id, whether set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(DecorationJsonBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
