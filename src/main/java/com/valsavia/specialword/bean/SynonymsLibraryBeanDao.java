/*
 * Maps SynonymsLibraryBean to the SYNONYMS_LIBRARY_BEAN table for greenDAO. The editable flag is
 * stored as 1 or 0 and read back as nonzero, and the int fields use NOT NULL integer columns.
 * bindValues writes a bean into statement parameters, and both readEntity methods read a row back;
 * Property ordinal n is cursor column offset + n and parameter n + 1 everywhere.
 * updateKeyAfterInsert stores the assigned row id in the bean, which also changes the bean's hash
 * code.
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
 * DAO for table "SYNONYMS_LIBRARY_BEAN".
 */
public class SynonymsLibraryBeanDao extends AbstractDao<SynonymsLibraryBean, Long> {

    public static final String TABLENAME = "SYNONYMS_LIBRARY_BEAN";

    /**
     * Properties of entity SynonymsLibraryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal fixes the column's position in reads and binds.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LibraryId = new Property(1, int.class, "libraryId", false, "LIBRARY_ID");
        /**
         * Declared as boolean although the column is an INTEGER.
         */
        public final static Property Editable = new Property(2, boolean.class, "editable", false, "EDITABLE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property OrderNum = new Property(4, int.class, "orderNum", false, "ORDER_NUM");
    }

    public SynonymsLibraryBeanDao(DaoConfig config) {
        super(config);
    }

    public SynonymsLibraryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // where the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LIBRARY_ID is not unique here, so several rows may carry the same library id.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNONYMS_LIBRARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LIBRARY_ID\" INTEGER NOT NULL ," + // 1: libraryId
                "\"EDITABLE\" INTEGER NOT NULL ," + // 2: editable
                "\"NAME\" TEXT ," + // 3: name
                "\"ORDER_NUM\" INTEGER NOT NULL);"); // 4: orderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNONYMS_LIBRARY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SynonymsLibraryBean entity) {
        // The statement is reused; clearing resets every parameter to NULL so a null name does not
        // keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL and SQLite assigns the next key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLibraryId());
        // true is written as 1 and false as 0, since SQLite has no boolean type.
        stmt.bindLong(3, entity.isEditable() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getOrderNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SynonymsLibraryBean entity) {
        // Same binding for the platform's SQLiteStatement; keep the two overloads identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLibraryId());
        stmt.bindLong(3, entity.isEditable() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getOrderNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SynonymsLibraryBean readEntity(Cursor cursor, int offset) {
        // The flag is read as a short and any nonzero value becomes true, so a stored 2 reads back
        // as editable; with offset 1, name comes from column 4.
        SynonymsLibraryBean entity = new SynonymsLibraryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // libraryId
            cursor.getShort(offset + 2) != 0, // editable
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4) // orderNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SynonymsLibraryBean entity, int offset) {
        // Refills an existing bean from the same positions, replacing all five fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLibraryId(cursor.getInt(offset + 1));
        entity.setEditable(cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderNum(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SynonymsLibraryBean entity, long rowId) {
        // Copies the assigned row id into the bean so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SynonymsLibraryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SynonymsLibraryBean entity) {
        // A null id marks the bean as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
