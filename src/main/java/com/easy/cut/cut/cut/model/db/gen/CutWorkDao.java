package com.easy.cut.cut.cut.model.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.CutWork;
import unnamed.DaoSession;

/**
 * DAO for CutWork rows in table CUT_WORK, keyed by a Long id.
 */
public class CutWorkDao extends AbstractDao<CutWork, Long> {

    public static final String TABLENAME = "CUT_WORK";

    /**
     * Properties of entity CutWork.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match the cursor offset in readEntity and
         * readKey, and the bind index minus one in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BasePath = new Property(1, String.class, "basePath", false, "BASE_PATH");
        public final static Property WorkName = new Property(2, String.class, "workName", false, "WORK_NAME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public CutWorkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is NOT NULL, so it is always bound and read without a null check. Every other
        // column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUT_WORK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BASE_PATH\" TEXT," + // 1: basePath
                "\"WORK_NAME\" TEXT," + // 2: workName
                "\"DATA\" TEXT," + // 3: data
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUT_WORK\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to a native SQLite statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, CutWork entity) {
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
    public final void bindValues(DatabaseStatement stmt, CutWork entity) {
        stmt.clearBindings();

        // Same index order and null handling as the SQLiteStatement variant.
        Long id = entity.getId();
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
        stmt.bindLong(5, entity.getTime());
    }

    /** Returns the entity's primary key, or null for a null entity. */
    @Override
    public Long getKey(CutWork entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /** Reads the primary key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL column yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Builds an entity from the cursor row. */
    @Override
    public CutWork readEntity(Cursor cursor, int offset) {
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

    /** Fills an existing entity from the cursor row. */
    @Override
    public void readEntity(Cursor cursor, CutWork entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBasePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWorkName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    /** Stores the generated row id as the entity's key. */
    @Override
    public final Long updateKeyAfterInsert(CutWork entity, long rowId) {
        // The generated row id is written back so the same object carries its key afterwards. The
        // same value is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(CutWork entity) {
        return entity.getId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
}
