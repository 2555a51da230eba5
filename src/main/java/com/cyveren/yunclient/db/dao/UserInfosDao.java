/*
 * Maps UserInfos objects to rows of the USER_INFOS SQLite table through greenDAO's AbstractDao,
 * with the userid string as primary key. createTable and dropTable run the DDL. On writes,
 * bindValues copies the four getters into statement parameters 1 to 4. On reads, readEntity and
 * readKey pull the same fields back from cursor columns starting at a given offset. The Properties
 * ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets all share one column
 * order, so adding or reordering a column means changing all of them together.
 */
package com.cyveren.yunclient.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyveren.yunclient.db.DaoSession;
import com.cyveren.yunclient.db.dao.bean.UserInfos;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFOS".
 */
public class UserInfosDao extends AbstractDao<UserInfos, String> {

    /**
     * The createTable and dropTable SQL repeat this table name literally rather than using the
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "USER_INFOS";

    /**
     * Properties of entity UserInfos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. Ordinals 0 to 3 are the offsets readEntity adds to its cursor offset, and ordinal
         * plus one is the bind index.
         */
        public final static Property Userid = new Property(0, String.class, "userid", true, "USERID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Portrait = new Property(2, String.class, "portrait", false, "PORTRAIT");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
    }


    public UserInfosDao(DaoConfig config) {
        super(config);
    }

    public UserInfosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFOS\" (" + //
                "\"USERID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userid
                "\"USERNAME\" TEXT," + // 1: username
                "\"PORTRAIT\" TEXT," + // 2: portrait
                "\"STATUS\" TEXT);"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFOS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfos entity) {
        // Bindings are cleared first because a null field is skipped rather than bound. Without
        // clearing, a reused statement would keep the previous entity's value in that slot instead
        // of SQLite's NULL for unbound parameters.
        stmt.clearBindings();

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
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

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement;
     * keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfos entity) {
        stmt.clearBindings();

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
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
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfos readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: with offset 0, columns 0 to 3 become userid, username,
        // portrait and status, and a SQL NULL stays null.
        UserInfos entity = new UserInfos( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portrait
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfos entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setUserid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * rowId is ignored because the key is the text userid the caller supplied, not SQLite's row
     * id.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfos entity, long rowId) {
        return entity.getUserid();
    }

    @Override
    public String getKey(UserInfos entity) {
        // Returns null for a null entity, whereas hasKey below expects a non-null argument.
        if (entity != null) {
            return entity.getUserid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfos entity) {
        return entity.getUserid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
