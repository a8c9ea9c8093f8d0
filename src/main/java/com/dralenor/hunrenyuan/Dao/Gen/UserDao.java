/*
 * greenDAO access object for the USER table, mapping User entities to seven values: a long key,
 * then user name, phone, password, a nullable Integer level, avatar and nickname. Both bindValues
 * versions write them to slots 1 to 7 and skip nulls, so those stay NULL after clearBindings; both
 * readEntity versions read the same order from offset to offset+6. After an insert the new row id
 * is written back into the entity, and createTable, dropTable and Properties describe the stored
 * columns.
 */
package com.dralenor.hunrenyuan.Dao.Gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenor.hunrenyuan.Dao.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDao extends AbstractDao<User,Long> {
    public static final String TABLENAME = "USER";


    /**
     * ifExists true adds IF EXISTS, so dropping a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists?"IF EXISTS ":"") + "\"USER\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        // Slot order is key, name, phone, password, level, avatar, nickname, matching the order of
        // readEntity's constructor arguments.
        stmt.bindLong(1, entity.getUserId());
        // One String variable is reused for each text field in turn.
        String value;
        value = entity.getUserName();
        if(value != null) {
            stmt.bindString(2, value);
        }

        value = entity.getPhone();
        if(value != null) {
            stmt.bindString(3, value);
        }

        value = entity.getPassword();
        if(value != null) {
            stmt.bindString(4, value);
        }

        // Integer, so a missing level stays NULL; a set value is widened to long for bindLong.
        Integer level = entity.getLevel();
        if(level != null) {
            stmt.bindLong(5, level.intValue());
        }

        value = entity.getAvatar();
        if(value != null) {
            stmt.bindString(6, value);
        }

        value = entity.getNickname();
        if(value != null) {
            stmt.bindString(7, value);
        }

    }

    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start later in a joined row; the key is the first column of that
        // range.
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    public User readEntity(Cursor cursor, int offset) {
        // With offset 0, column 4 is the level, read with getInt and boxed, or null when NULL;
        // columns 1 to 3, 5 and 6 are strings or null.
        User entity = new User(cursor.getLong(0 + offset), cursor.isNull(1 + offset)?null:cursor.getString(1 + offset), cursor.isNull(2 + offset)?null:cursor.getString(2 + offset), cursor.isNull(3 + offset)?null:cursor.getString(3 + offset), cursor.isNull(4 + offset)?null:Integer.valueOf(cursor.getInt(4 + offset)), cursor.isNull(5 + offset)?null:cursor.getString(5 + offset), cursor.isNull(6 + offset)?null:cursor.getString(6 + offset));
        return entity;
    }

    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor read
        // above.
        entity.setUserId(cursor.getLong(0 + offset));
        entity.setUserName(cursor.isNull(1 + offset)?null:cursor.getString(1 + offset));
        entity.setPhone(cursor.isNull(2 + offset)?null:cursor.getString(2 + offset));
        entity.setPassword(cursor.isNull(3 + offset)?null:cursor.getString(3 + offset));
        entity.setLevel(cursor.isNull(4 + offset)?null:Integer.valueOf(cursor.getInt(4 + offset)));
        entity.setAvatar(cursor.isNull(5 + offset)?null:cursor.getString(5 + offset));
        entity.setNickname(cursor.isNull(6 + offset)?null:cursor.getString(6 + offset));
    }

    public Long getKey(User entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null?Long.valueOf(entity.getUserId()):null;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same binding as the DatabaseStatement version above; the two must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1,entity.getUserId());
        String value;
        value = entity.getUserName();
        if(value != null) {
            stmt.bindString(2, value);
        }

        value = entity.getPhone();
        if(value != null) {
            stmt.bindString(3, value);
        }

        value = entity.getPassword();
        if(value != null) {
            stmt.bindString(4, value);
        }

        Integer level = entity.getLevel();
        if(level != null) {
            stmt.bindLong(5, level.intValue());
        }

        value = entity.getAvatar();
        if(value != null) {
            stmt.bindString(6, value);
        }

        value = entity.getNickname();
        if(value != null) {
            stmt.bindString(7, value);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The row id from the insert is written back as the user id.
        entity.setUserId(rowId);
        return Long.valueOf(rowId);
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    public boolean hasKey(User entity) {
        // Always throws; the key is a primitive long and never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists?"IF NOT EXISTS ":"";
        // Only _id is NOT NULL, as the primary key; every TEXT and INTEGER column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"USERID\" TEXT,\"PASSWORD\" TEXT,\"UID\" TEXT,\"THIRD_TYPE\" INTEGER,\"TOKEN\" TEXT,\"REFRESH\" TEXT);");
    }

    public static class Properties {
        /**
         * Ordinals 0 to 6 give the column positions; ordinal 4 is the one Integer column, matching
         * the Integer read at offset+4.
         */
        public static final Property idProperty = new Property(0, Long.TYPE, "id", true, "_id");
        public static final Property useridProperty = new Property(1, String.class, "userid", false, "USERID");
        public static final Property passwordProperty = new Property(2, String.class, "password", false, "PASSWORD");
        public static final Property uidProperty = new Property(3, String.class, "uid", false, "UID");
        public static final Property thirdTypeProperty = new Property(4, Integer.class, "thirdType", false, "THIRD_TYPE");
        public static final Property tokenProperty = new Property(5, String.class, "token", false, "TOKEN");
        public static final Property refreshProperty = new Property(6, String.class, "refresh", false, "REFRESH");

        public Properties() {
        }
    }
}
