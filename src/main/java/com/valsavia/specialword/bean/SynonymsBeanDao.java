/*
 * Maps SynonymsBean to the SYNONYMS_BEAN table for greenDAO. The two int fields map to NOT NULL
 * integer columns and the two strings to nullable text columns. bindValues copies a bean into
 * statement parameters, and both readEntity methods read a cursor row back; Property ordinal n is
 * cursor column offset + n and parameter n + 1 on every path. updateKeyAfterInsert stores the
 * assigned row id in the bean, which hasKey then uses to tell saved beans from new ones.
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
 * DAO for table "SYNONYMS_BEAN".
 */
public class SynonymsBeanDao extends AbstractDao<SynonymsBean, Long> {

    public static final String TABLENAME = "SYNONYMS_BEAN";

    /**
     * Properties of entity SynonymsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal fixes the column's position in reads and binds.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LibraryId = new Property(1, int.class, "libraryId", false, "LIBRARY_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Group_id = new Property(3, String.class, "group_id", false, "GROUP_ID");
        public final static Property OrderNum = new Property(4, int.class, "orderNum", false, "ORDER_NUM");
    }

    public SynonymsBeanDao(DaoConfig config) {
        super(config);
    }

    public SynonymsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // where the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nothing makes VALUE or the group pair unique, so the same word may appear in several
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNONYMS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LIBRARY_ID\" INTEGER NOT NULL ," + // 1: libraryId
                "\"VALUE\" TEXT ," + // 2: value
                "\"GROUP_ID\" TEXT ," + // 3: group_id
                "\"ORDER_NUM\" INTEGER NOT NULL);"); // 4: orderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNONYMS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SynonymsBean entity) {
        // The statement is reused; clearing resets every parameter to NULL, so a null string field
        // cannot keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL and SQLite assigns the next key.
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getLibraryId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(4, group_id);
        }
        // orderNum is bound at parameter 5, its ordinal 4 plus one.
        stmt.bindLong(5, entity.getOrderNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SynonymsBean entity) {
        // Same binding for the platform's SQLiteStatement; it must match the other overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLibraryId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(4, group_id);
        }
        stmt.bindLong(5, entity.getOrderNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SynonymsBean readEntity(Cursor cursor, int offset) {
        // The int columns are read without a null check because the table declares them NOT NULL;
        // with offset 2, value comes from column 4 and orderNum from column 6.
        SynonymsBean entity = new SynonymsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // libraryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_id
            cursor.getInt(offset + 4) // orderNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SynonymsBean entity, int offset) {
        // Refills an existing bean from the same positions, replacing all five fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLibraryId(cursor.getInt(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderNum(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SynonymsBean entity, long rowId) {
        // Copies the assigned row id into the bean so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SynonymsBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SynonymsBean entity) {
        // A null id marks the bean as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
