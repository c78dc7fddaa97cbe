/*
 * Maps TIMSoundMsgRead objects to the TIMSOUND_MSG_READ table with columns _id, UUID and READ.
 * Writes go through bindValues, which sets statement parameters 1 to 3 in column order; reads go
 * through readKey and the two readEntity forms, which take columns from a cursor offset in the
 * same order. After an insert, updateKeyAfterInsert stores the new row id in the object, so getKey
 * and hasKey then see it.
 */
package com.elbevex.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbevex.user.db.entry.TIMSoundMsgRead;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMSOUND_MSG_READ".
 */
public class TIMSoundMsgReadDao extends AbstractDao<TIMSoundMsgRead, Long> {

    public static final String TABLENAME = "TIMSOUND_MSG_READ";

    /**
     * Properties of entity TIMSoundMsgRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, the binding slots (ordinal +
         * 1) and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Read = new Property(2, boolean.class, "read", false, "READ");
    }


    public TIMSoundMsgReadDao(DaoConfig config) {
        super(config);
    }

    public TIMSoundMsgReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps row ids from being reused after deletes. UNIQUE on UUID makes a
        // plain insert of a second row with the same uuid fail with a constraint error, while
        // SQLite still allows several NULL uuids.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMSOUND_MSG_READ\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT UNIQUE ," + // 1: uuid
                "\"READ\" INTEGER NOT NULL );"); // 2: read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMSOUND_MSG_READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TIMSoundMsgRead entity) {
        // The statement is reused, and null fields are skipped below; clearing first makes them
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        // The flag is stored as 1 or 0 and always bound, since READ is NOT NULL.
        stmt.bindLong(3, entity.getRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TIMSoundMsgRead entity) {
        // Same binding for the platform SQLiteStatement type; the two bindValues methods must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in the cursor, e.g. in a join; the key
        // is column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TIMSoundMsgRead readEntity(Cursor cursor, int offset) {
        // Cursor positions follow the Properties ordinals; e.g. with offset 3, uuid is read from
        // column 4. READ is true for any non-zero value, so a stored 1 gives true.
        TIMSoundMsgRead entity = new TIMSoundMsgRead( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.getShort(offset + 2) != 0 // read
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TIMSoundMsgRead entity, int offset) {
        // Fills an existing object in place with the same null handling as the constructing form,
        // overwriting the id as well.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRead(cursor.getShort(offset + 2) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TIMSoundMsgRead entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id because that column is
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TIMSoundMsgRead entity) {
        // Yields null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TIMSoundMsgRead entity) {
        // An entity counts as stored once it has an id, e.g. after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
