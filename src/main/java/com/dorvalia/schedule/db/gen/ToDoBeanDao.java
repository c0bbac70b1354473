package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.ToDoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TO_DO_BEAN", in the shape of greenDAO's generated code.
 */
public class ToDoBeanDao extends AbstractDao<ToDoBean, String> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TO_DO_BEAN";

    /**
     * Properties of entity ToDoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TdId = new Property(0, String.class, "tdId", true, "TD_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * status is a primitive int, which is why its column is NOT NULL and needs no null
         * handling.
         */
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property NoticeTime = new Property(3, String.class, "noticeTime", false, "NOTICE_TIME");
        /**
         * Date is a property name here and does not refer to java.util.Date; the column holds a
         * string.
         */
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
    }

    public ToDoBeanDao(DaoConfig config) {
        super(config);
    }

    public ToDoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // STATUS is the only NOT NULL column besides the key; every row must carry an integer
        // there.
        db.execSQL("CREATE TABLE " + constraint + "\"TO_DO_BEAN\" (" + //
                "\"TD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tdId
                "\"CONTENT\" TEXT," + // 1: content
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"NOTICE_TIME\" TEXT," + // 3: noticeTime
                "\"DATE\" TEXT," + // 4: date
                "\"CREATE_TIME\" TEXT);"); // 5: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the drop fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TO_DO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToDoBean entity) {
        // Clearing first means a skipped null field is stored as NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
        // Positions are 1-based: tdId 1, content 2, status 3, noticeTime 4, date 5, createTime 6.
        String tdId = entity.getTdId();
        if (tdId != null) {
            stmt.bindString(1, tdId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // The primitive status has no null case, so it is bound on every call and satisfies the
        // NOT NULL column.
        stmt.bindLong(3, entity.getStatus());
        String noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindString(4, noticeTime);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ToDoBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; keep
        // both in step.
        stmt.clearBindings();
        String tdId = entity.getTdId();
        if (tdId != null) {
            stmt.bindString(1, tdId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // Always bound, as in the other overload.
        stmt.bindLong(3, entity.getStatus());
        String noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindString(4, noticeTime);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ToDoBean readEntity(Cursor cursor, int offset) {
        // The third argument is read with getInt and no isNull check, matching the primitive
        // status field.
        ToDoBean entity = new ToDoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ToDoBean entity, int offset) {
        // Overwrites every field of the given instance, status included, from the row.
        entity.setTdId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setNoticeTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(ToDoBean entity, long rowId) {
        // The rowId is ignored because the key is the caller-supplied tdId.
        return entity.getTdId();
    }

    @Override
    public String getKey(ToDoBean entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getTdId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ToDoBean entity) {
        // Dereferences the entity, so it must not be null.
        return entity.getTdId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh on existing to-do entities.
        return true;
    }

}
