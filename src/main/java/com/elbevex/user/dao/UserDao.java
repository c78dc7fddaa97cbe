/*
 * Maps User objects to the USER table of twelve columns: _id, nine nullable TEXT columns and two
 * NOT NULL flags. bindValues writes an object's fields into statement parameters 1 to 12 in column
 * order, readEntity builds or refills a User from a cursor starting at an offset, and readKey
 * reads just the id. After an insert, updateKeyAfterInsert copies the new row id into the object.
 * Column order in createTable, the Properties ordinals, the binding slots and the cursor offsets
 * must all stay aligned.
 */
package com.elbevex.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbevex.user.db.entry.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n and binding slot n + 1; e.g. Phone has ordinal 4, so it is
         * read from offset + 4 and bound at slot 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property UserType = new Property(2, String.class, "userType", false, "USER_TYPE");
        public final static Property Pk = new Property(3, String.class, "pk", false, "PK");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property PlaceName = new Property(7, String.class, "placeName", false, "PLACE_NAME");
        public final static Property ImAccount = new Property(8, String.class, "imAccount", false, "IM_ACCOUNT");
        public final static Property ImSig = new Property(9, String.class, "imSig", false, "IM_SIG");
        /**
         * The two flags are Java booleans, so they have no null state and are stored in NOT NULL
         * integer columns.
         */
        public final static Property Registered = new Property(10, boolean.class, "registered", false, "REGISTERED");
        public final static Property FaceAuthed = new Property(11, boolean.class, "faceAuthed", false, "FACE_AUTHED");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike TIMSOUND_MSG_READ, _id has no AUTOINCREMENT, so SQLite may reuse the id of a
        // deleted highest row. No column is UNIQUE, so two rows may carry the same key, pk or
        // phone.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"USER_TYPE\" TEXT," + // 2: userType
                "\"PK\" TEXT," + // 3: pk
                "\"PHONE\" TEXT," + // 4: phone
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"PLACE_NAME\" TEXT," + // 7: placeName
                "\"IM_ACCOUNT\" TEXT," + // 8: imAccount
                "\"IM_SIG\" TEXT," + // 9: imSig
                "\"REGISTERED\" INTEGER NOT NULL ," + // 10: registered
                "\"FACE_AUTHED\" INTEGER NOT NULL );"); // 11: faceAuthed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement is reused across entities; clearing first makes each skipped null field
        // bind as NULL instead of carrying the previous user's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Without an id, _id stays NULL and SQLite picks one more than the largest existing
            // id; e.g. with rows 1 and 5 present, the new user gets 6.
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            // Each text field is bound only when non-null, at ordinal + 1; e.g. key has ordinal 1
            // and goes to slot 2.
            stmt.bindString(2, key);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(3, userType);
        }

        String pk = entity.getPk();
        if (pk != null) {
            stmt.bindString(4, pk);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String placeName = entity.getPlaceName();
        if (placeName != null) {
            stmt.bindString(8, placeName);
        }

        String imAccount = entity.getImAccount();
        if (imAccount != null) {
            stmt.bindString(9, imAccount);
        }

        String imSig = entity.getImSig();
        if (imSig != null) {
            stmt.bindString(10, imSig);
        }
        // Flags are bound in every case, as 1 or 0, because their columns are NOT NULL; e.g. a
        // registered user without face authentication binds 1 at slot 11 and 0 at slot 12.
        stmt.bindLong(11, entity.isRegistered() ? 1L: 0L);
        stmt.bindLong(12, entity.isFaceAuthed() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same mapping for the platform SQLiteStatement; any column change must be made in both
        // bindValues methods.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(3, userType);
        }

        String pk = entity.getPk();
        if (pk != null) {
            stmt.bindString(4, pk);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String placeName = entity.getPlaceName();
        if (placeName != null) {
            stmt.bindString(8, placeName);
        }

        String imAccount = entity.getImAccount();
        if (imAccount != null) {
            stmt.bindString(9, imAccount);
        }

        String imSig = entity.getImSig();
        if (imSig != null) {
            stmt.bindString(10, imSig);
        }
        stmt.bindLong(11, entity.isRegistered() ? 1L: 0L);
        stmt.bindLong(12, entity.isFaceAuthed() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, without building a User; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: each nullable TEXT column becomes null for SQL NULL, and
        // each flag is true for any non-zero stored value.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pk
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // placeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imAccount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imSig
            cursor.getShort(offset + 10) != 0, // registered
            cursor.getShort(offset + 11) != 0 // faceAuthed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place, overwriting every field including the id, with the
        // same null handling as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPk(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlaceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImAccount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImSig(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The flag columns hold 1 or 0, so 1 reads as true and 0 as false.
        entity.setRegistered(cursor.getShort(offset + 10) != 0);
        entity.setFaceAuthed(cursor.getShort(offset + 11) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies SQLite's rowid into the entity; because _id is INTEGER PRIMARY KEY, the two are
        // the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity and an unsaved one both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // A User counts as stored once its id is set, whether by updateKeyAfterInsert or by the
        // caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that loaded User rows can be written back with an update.
        return true;
    }

}
