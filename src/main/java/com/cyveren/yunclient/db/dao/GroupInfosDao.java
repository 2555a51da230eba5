/*
 * Maps GroupInfos objects to rows of the GROUP_INFOS table, keyed by the text column GROUPID. The
 * Properties ordinals, the column order in createTable, the 1-based bind indexes and the cursor
 * offsets all follow the same order: groupid, groupName, portrait, status. A new column must
 * therefore be added to each of them in the same place. Writes go through bindValues, and reads go
 * through readKey and the two readEntity methods.
 */
package com.cyveren.yunclient.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyveren.yunclient.db.DaoSession;
import com.cyveren.yunclient.db.dao.bean.GroupInfos;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_INFOS".
 */
public class GroupInfosDao extends AbstractDao<GroupInfos, String> {

    public static final String TABLENAME = "GROUP_INFOS";

    /**
     * Properties of entity GroupInfos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; the ordinal matches the cursor offset
         * used below.
         */
        public final static Property Groupid = new Property(0, String.class, "groupid", true, "GROUPID");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Portrait = new Property(2, String.class, "portrait", false, "PORTRAIT");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
    }


    public GroupInfosDao(DaoConfig config) {
        super(config);
    }

    public GroupInfosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "GROUP_INFOS"
        // (...), so repeating it on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFOS\" (" + //
                "\"GROUPID\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupid
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"PORTRAIT\" TEXT," + // 2: portrait
                "\"STATUS\" TEXT);"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFOS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfos entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value; with it, a skipped column is
        // written as NULL.
        stmt.clearBindings();

        String groupid = entity.getGroupid();
        if (groupid != null) {
            // Bind indexes are 1-based, one above the property ordinal. A null groupid stays
            // unbound, and the NOT NULL key then rejects the insert.
            stmt.bindString(1, groupid);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(3, portrait);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfos entity) {
        // Same bindings as the Database overload, for a raw SQLiteStatement; the two overloads
        // must change together.
        stmt.clearBindings();

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(1, groupid);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(3, portrait);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public GroupInfos readEntity(Cursor cursor, int offset) {
        GroupInfos entity = new GroupInfos( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portrait
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupInfos entity, int offset) {
        // Overwrites every field of the given object in place, including setting null where the
        // column is NULL.
        entity.setGroupid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(GroupInfos entity, long rowId) {
        // The key is the text groupid itself, so the SQLite rowId is ignored.
        return entity.getGroupid();
    }

    @Override
    public String getKey(GroupInfos entity) {
        if (entity != null) {
            return entity.getGroupid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupInfos entity) {
        // An entity whose groupid is null counts as having no key.
        return entity.getGroupid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
