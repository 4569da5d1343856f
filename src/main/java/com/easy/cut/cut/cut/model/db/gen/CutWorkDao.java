package com.easy.cut.cut.cut.model.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.ag0;
import unnamed.cg0;
import unnamed.jg0;
import unnamed.CutWork;
import unnamed.DaoSession;
import unnamed.tf0;
import unnamed.zf0;

/**
 * DAO for CutWork rows in table CUT_WORK, keyed by a Long id.
 */
public class CutWorkDao extends tf0<CutWork, Long> {

    public static final String TABLENAME = "CUT_WORK";

    /**
     * Properties of entity CutWork.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match the cursor offset in A and B,
         * and the bind index minus one in d and e.
         */
        public final static zf0 Id = new zf0(0, Long.class, "id", true, "_id");
        public final static zf0 BasePath = new zf0(1, String.class, "basePath", false, "BASE_PATH");
        public final static zf0 WorkName = new zf0(2, String.class, "workName", false, "WORK_NAME");
        public final static zf0 Data = new zf0(3, String.class, "data", false, "DATA");
        public final static zf0 Time = new zf0(4, long.class, "time", false, "TIME");
    }


    public CutWorkDao(jg0 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(ag0 db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is NOT NULL, so it is always bound and read without a null check. Every other
        // column may hold NULL.
        db.b("CREATE TABLE " + constraint + "\"CUT_WORK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BASE_PATH\" TEXT," + // 1: basePath
                "\"WORK_NAME\" TEXT," + // 2: workName
                "\"DATA\" TEXT," + // 3: data
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(ag0 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUT_WORK\"";
        db.b(sql);
    }

    /** Binds the entity's columns to a native SQLite statement. */
    @Override
    public final void d(SQLiteStatement stmt, CutWork entity) {
        // Cleared first so a null field leaves its parameter NULL instead of a value from an
        // earlier bind. Bind indexes are 1-based, column ordinal plus one.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String basePath = entity.getBasePath();
        if (basePath != null) {
            stmt.bindString(2, basePath);
        }

        String workName = entity.getWorkName();
        if (workName != null) {
            stmt.bindString(3, workName);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
        // time is a primitive long and is bound even when it is 0.
        stmt.bindLong(5, entity.getTime());
    }

    /** Binds the entity's columns to a wrapped database statement. */
    @Override
    public final void e(cg0 stmt, CutWork entity) {
        stmt.c();

        // Same index order and null handling as d, through cg0.
        Long id = entity.getId();
        if (id != null) {
            stmt.b(1, id);
        }

        String basePath = entity.getBasePath();
        if (basePath != null) {
            stmt.a(2, basePath);
        }

        String workName = entity.getWorkName();
        if (workName != null) {
            stmt.a(3, workName);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.a(4, data);
        }
        stmt.b(5, entity.getTime());
    }

    /** Returns the entity's primary key, or null for a null entity. */
    @Override
    public Long l(CutWork entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long B(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL column yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row. */
    @Override
    public CutWork A(Cursor cursor, int offset) {
        // Columns are read relative to offset, in ordinal order, so the row may start mid-cursor.
        CutWork entity = new CutWork(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // basePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // workName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }

    /** Stores the generated row id as the entity's key. */
    @Override
    public final Long F(CutWork entity, long rowId) {
        // The generated row id is written back so the same object carries its key afterwards. The
        // same value is returned.
        entity.setId(rowId);
        return rowId;
    }
}
