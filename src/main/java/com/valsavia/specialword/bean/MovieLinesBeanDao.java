/*
 * Reads and writes MovieLinesBean objects in the MOVIE_LINES_BEAN table for greenDAO's
 * AbstractDao. bindValues maps id, movieName and lines to parameters 1 to 3, and readEntity maps
 * cursor columns offset to offset + 2 back onto a bean. updateKeyAfterInsert gives an inserted
 * bean the row id SQLite assigned.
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
 * DAO for table "MOVIE_LINES_BEAN".
 */
public class MovieLinesBeanDao extends AbstractDao<MovieLinesBean, Long> {

    public static final String TABLENAME = "MOVIE_LINES_BEAN";

    /**
     * Properties of entity MovieLinesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the CREATE TABLE column order, since reads use offset plus ordinal
         * and bindings use ordinal plus one. For example, Lines, ordinal 2, is bound at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MovieName = new Property(1, String.class, "movieName", false, "MOVIE_NAME");
        public final static Property Lines = new Property(2, String.class, "lines", false, "LINES");
    }

    public MovieLinesBeanDao(DaoConfig config) {
        super(config);
    }

    public MovieLinesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call harmless when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOVIE_LINES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOVIE_NAME\" TEXT ," + // 1: movieName
                "\"LINES\" TEXT);"); // 2: lines
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVIE_LINES_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Clears leftovers from the previous bind, then skips nulls so those columns get NULL. Leaving
     * the id unbound lets AUTOINCREMENT assign one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MovieLinesBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String movieName = entity.getMovieName();
        if (movieName != null) {
            stmt.bindString(2, movieName);
        }

        String lines = entity.getLines();
        if (lines != null) {
            stmt.bindString(3, lines);
        }
    }

    /**
     * Identical binding for SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MovieLinesBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String movieName = entity.getMovieName();
        if (movieName != null) {
            stmt.bindString(2, movieName);
        }

        String lines = entity.getLines();
        if (lines != null) {
            stmt.bindString(3, lines);
        }
    }

    /**
     * Returns a null key when _id is NULL, since the key is a boxed Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each column is checked for NULL first, so absent values become null rather than reaching a
     * getter.
     */
    @Override
    public MovieLinesBean readEntity(Cursor cursor, int offset) {
        MovieLinesBean entity = new MovieLinesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // movieName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lines
        );
        return entity;
    }

    /**
     * Same reads, written into an existing bean.
     */
    @Override
    public void readEntity(Cursor cursor, MovieLinesBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMovieName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLines(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Stores the assigned row id in the bean and returns it, so later updates and deletes can find
     * the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MovieLinesBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null bean.
     */
    @Override
    public Long getKey(MovieLinesBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the bean has an id.
     */
    @Override
    public boolean hasKey(MovieLinesBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
