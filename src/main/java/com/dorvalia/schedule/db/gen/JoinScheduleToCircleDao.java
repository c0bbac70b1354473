/*
 * Maps JoinScheduleToCircle objects, which pair a circle id with a schedule id under their own ID
 * key, to the JOIN_SCHEDULE_TO_CIRCLE table. DaoMaster runs the static table methods, while
 * AbstractDao calls bindValues when writing and readKey and readEntity when reading. All of them
 * share one column order: ID, CIRCLE_ID, SCHEDULE_ID, CREATE_TIME at ordinals 0 to 3. Nothing in
 * the schema ties CIRCLE_ID or SCHEDULE_ID to another table, so the links are plain text values.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOIN_SCHEDULE_TO_CIRCLE", in the shape of greenDAO's generated code.
 */
public class JoinScheduleToCircleDao extends AbstractDao<JoinScheduleToCircle, String> {

    public static final String TABLENAME = "JOIN_SCHEDULE_TO_CIRCLE";

    /**
     * Properties of entity JoinScheduleToCircle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag. CircleId and ScheduleId are ordinary text
         * properties, usable in QueryBuilder conditions.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CircleId = new Property(1, String.class, "circleId", false, "CIRCLE_ID");
        public final static Property ScheduleId = new Property(2, String.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
    }

    public JoinScheduleToCircleDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class. No entity receives it, since this DAO does not
     * override attachEntity.
     */
    public JoinScheduleToCircleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL, so rows may hold NULL in CIRCLE_ID, SCHEDULE_ID or CREATE_TIME.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_SCHEDULE_TO_CIRCLE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CIRCLE_ID\" TEXT," + // 1: circleId
                "\"SCHEDULE_ID\" TEXT," + // 2: scheduleId
                "\"CREATE_TIME\" TEXT);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_SCHEDULE_TO_CIRCLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinScheduleToCircle entity) {
        // Clearing before binding makes each skipped null field a SQL NULL instead of a value left
        // from the previous row. Indexes run one above the ordinal, so circleId (ordinal 1) goes
        // to index 2.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(2, circleId);
        }
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(3, scheduleId);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinScheduleToCircle entity) {
        // Same bindings for the SQLiteStatement overload; any column change has to be repeated
        // here.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(2, circleId);
        }
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(3, scheduleId);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is always the first column of this entity's slice, at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public JoinScheduleToCircle readEntity(Cursor cursor, int offset) {
        // Each NULL column is checked with isNull and mapped to null. With offset 4, id is read
        // from column 4 and createTime from column 7.
        JoinScheduleToCircle entity = new JoinScheduleToCircle( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JoinScheduleToCircle entity, int offset) {
        // Same order as the constructor form, applied to an existing instance, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCircleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(JoinScheduleToCircle entity, long rowId) {
        // The id is a caller-supplied string, so the SQLite rowId is not used as the key.
        return entity.getId();
    }

    @Override
    public String getKey(JoinScheduleToCircle entity) {
        // A null entity yields a null key here.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JoinScheduleToCircle entity) {
        // There is no such null guard here, so calling it with a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
