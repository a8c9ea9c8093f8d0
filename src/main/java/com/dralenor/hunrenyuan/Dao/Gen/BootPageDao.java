/*
 * greenDAO access object for the BOOT_PAGE table, mapping BootPage entities with a long key and
 * one nullable text value. The two bindValues methods fill statement slots 1 and 2 from the
 * entity, the readEntity methods read the same values from cursor positions offset and offset+1,
 * and createTable and dropTable manage the table. After an insert the new row id is written back
 * into the entity.
 */
package com.dralenor.hunrenyuan.Dao.Gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenor.hunrenyuan.Dao.entity.BootPage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BootPageDao extends AbstractDao<BootPage,Long> {
    public static final String TABLENAME = "BOOT_PAGE";

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists?"IF EXISTS ":"") + "\"BOOT_PAGE\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, BootPage entity) {
        // Clearing first means a null pageName, left unbound, is stored as NULL rather than a
        // value bound earlier.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());
        String pageName = entity.getPageName();
        if(pageName != null) {
            stmt.bindString(2, pageName);
        }

    }

    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start later in a joined row; the key is the first column of that
        // range.
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(BootPage entity, long rowId) {
        // The row id from the insert becomes the entity's page id.
        entity.setPageId(rowId);
        return Long.valueOf(rowId);
    }

    public BootPage readEntity(Cursor cursor, int offset) {
        // With offset 0 the key comes from column 0 and the name from column 1, or null when that
        // column is NULL.
        BootPage entity = new BootPage(cursor.getLong(0 + offset), cursor.isNull(1 + offset)?null:cursor.getString(1 + offset));
        return entity;
    }

    public void readEntity(Cursor cursor, BootPage entity, int offset) {
        entity.setPageId(cursor.getLong(0 + offset));
        entity.setPageName(cursor.isNull(1 + offset)?null:cursor.getString(1 + offset));
    }

    public Long getKey(BootPage entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null?Long.valueOf(entity.getPageId()):null;
    }

    protected final boolean isEntityUpdateable() {
        return true;
    }

    public boolean hasKey(BootPage entity) {
        // Always throws; the key is a primitive long and never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BootPage entity) {
        // Same binding as the DatabaseStatement version above; the two must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPageId());
        String pageName = entity.getPageName();
        if(pageName != null) {
            stmt.bindString(2, pageName);
        }
    }

    public BootPageDao(DaoConfig config) {
        super(config);
    }

    public BootPageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists?"IF NOT EXISTS ":"";
        // IF NOT EXISTS is added when ifNotExists is true; _id is the primary key and JUDGE the
        // nullable text column.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOT_PAGE\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"JUDGE\" TEXT);");
    }

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets used in readEntity.
         */
        public static final Property idProperty = new Property(0, Long.TYPE, "id", true, "_id");
        public static final Property judgeProperty = new Property(1, String.class, "judge", false, "JUDGE");
        public Properties() {
        }
    }
}
