/*
 * Maps PhraseTabBean to the PHRASE_TAB_BEAN table for greenDAO. createTable defines four columns,
 * bindValues copies an entity into statement parameters for writes, and both readEntity methods
 * build or refill a bean from a cursor row. The data list passes through PhraseJsonConverter on
 * both paths, becoming JSON text on write and a list on read. Every path uses the same positions:
 * Properties ordinal n is cursor column offset + n and statement parameter n + 1. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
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
 * DAO for table "PHRASE_TAB_BEAN".
 */
public class PhraseTabBeanDao extends AbstractDao<PhraseTabBean, Long> {

    public static final String TABLENAME = "PHRASE_TAB_BEAN";

    /**
     * Properties of entity PhraseTabBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal fixes the column's position for reads and binds.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TabName = new Property(1, String.class, "tabName", false, "TAB_NAME");
        public final static Property ParentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
        /**
         * Typed as String because the column holds the converter's JSON text, not the list type of
         * the field.
         */
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity methods.
     */
    private final PhraseJsonConverter dataConverter = new PhraseJsonConverter();

    public PhraseTabBeanDao(DaoConfig config) {
        super(config);
    }

    public PhraseTabBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when a NULL id is inserted SQLite assigns a
        // new row id and never reuses an old one.
        db.execSQL("CREATE TABLE " + constraint + "\"PHRASE_TAB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAB_NAME\" TEXT ," + // 1: tabName
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parentId
                "\"DATA\" TEXT);"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHRASE_TAB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhraseTabBean entity) {
        // A compiled statement is reused from one entity to the next; clearing first sets every
        // parameter to NULL, so a null field does not keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter index is ordinal plus one; a null id is left NULL so SQLite chooses the
            // key.
            stmt.bindLong(1, id);
        }

        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }
        stmt.bindLong(3, entity.getParentId());

        List<PhraseJsonBean> data = entity.getData();
        if (data != null) {
            // Only a non-null list is converted. A null list leaves DATA NULL, while an empty list
            // is stored as the text [].
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhraseTabBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform's SQLiteStatement; the
        // two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }
        stmt.bindLong(3, entity.getParentId());

        List<PhraseJsonBean> data = entity.getData();
        if (data != null) {
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhraseTabBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 4, tabName is read
        // from column 5 and data from column 7.
        PhraseTabBean entity = new PhraseTabBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tabName
            cursor.getInt(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhraseTabBean entity, int offset) {
        // Refills an existing bean in place from the same column positions, overwriting every
        // field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTabName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.getInt(offset + 2));
        // A NULL DATA column gives a null list; any other text is parsed back by the converter.
        entity.setData(cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhraseTabBean entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates and deletes of this bean address its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhraseTabBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhraseTabBean entity) {
        // A bean whose id is null counts as not yet saved.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
