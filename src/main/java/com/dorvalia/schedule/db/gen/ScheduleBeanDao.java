/*
 * Maps ScheduleBean objects to rows of a seven-column all-text table keyed by S_ID, and maps rows
 * back to objects. The bindValues overloads write fields into insert and update statements by
 * 1-based parameter position. The readEntity overloads read cursor columns from a caller-given
 * offset. Both depend on the column order fixed in Properties and createTable. The key is the
 * entity's own sId string, not a rowid from SQLite. The DAO also loads the schedules linked to a
 * circle through the JoinScheduleToCircle table, compiling that query once and reusing it.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_BEAN", in the shape of greenDAO's generated code.
 */
public class ScheduleBeanDao extends AbstractDao<ScheduleBean, String> {

    /**
     * Also used as a raw table name by code that writes SQL directly, so it must stay equal to the
     * name in createTable.
     */
    public static final String TABLENAME = "SCHEDULE_BEAN";

    /**
     * Properties of entity ScheduleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks S_ID as the primary key; each Property ordinal must match the column's
         * position in createTable and the cursor offsets read in readEntity.
         */
        public final static Property SId = new Property(0, String.class, "sId", true, "S_ID");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property ColorName = new Property(4, String.class, "colorName", false, "COLOR_NAME");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Compiled on the first call to _queryCircleBean_ScheduleList and reused afterwards; guarded
     * by this DAO's monitor while it is built.
     */
    private Query<ScheduleBean> circleBean_ScheduleListQuery;

    public ScheduleBeanDao(DaoConfig config) {
        super(config);
    }

    public ScheduleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All columns are TEXT and only S_ID is NOT NULL, so any other field may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_BEAN\" (" + //
                "\"S_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sId
                "\"TYPE_NAME\" TEXT," + // 1: typeName
                "\"START_TIME\" TEXT," + // 2: startTime
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"COLOR_NAME\" TEXT," + // 4: colorName
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"UPDATE_TIME\" TEXT);"); // 6: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleBean entity) {
        // SQLite statements keep their bindings between executions, so clearing first makes a
        // field skipped below go in as NULL rather than the previous entity's value.
        stmt.clearBindings();
        // Parameter indices are 1-based and follow column order: sId is 1 and updateTime is 7.
        String sId = entity.getSId();
        if (sId != null) {
            stmt.bindString(1, sId);
        }
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(5, colorName);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // must change together when a column is added.
        stmt.clearBindings();
        String sId = entity.getSId();
        if (sId != null) {
            stmt.bindString(1, sId);
        }
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(5, colorName);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's offset, for example the identity-scope lookup
        // that runs before the whole entity is built.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ScheduleBean readEntity(Cursor cursor, int offset) {
        // Column offset+i feeds constructor argument i, so the constructor's parameter order must
        // match the Properties ordinals.
        ScheduleBean entity = new ScheduleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleBean entity, int offset) {
        // Refreshes an existing instance in place instead of allocating a new one.
        entity.setSId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColorName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(ScheduleBean entity, long rowId) {
        // The key is a caller-supplied string, so the SQLite rowId from the insert is ignored and
        // the entity's sId is returned unchanged.
        return entity.getSId();
    }

    @Override
    public String getKey(ScheduleBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getSId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getSId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update, refresh and similar calls that write back to existing
        // entities.
        return true;
    }

    /** Internal query to resolve the "scheduleList" to-many relationship of CircleBean. */
    public List<ScheduleBean> _queryCircleBean_ScheduleList(String circleId) {
        // Locking this DAO keeps two threads from each building and assigning the shared query at
        // the same time.
        synchronized (this) {
            if (circleBean_ScheduleListQuery == null) {
                QueryBuilder<ScheduleBean> queryBuilder = queryBuilder();
                // Joins each schedule row to join rows whose SCHEDULE_ID equals its S_ID and
                // filters them by circle; the circleId from this first call becomes the query's
                // only parameter.
                queryBuilder.join(JoinScheduleToCircle.class, JoinScheduleToCircleDao.Properties.ScheduleId)
                    .where(JoinScheduleToCircleDao.Properties.CircleId.eq(circleId));
                // The rotation keeps the order in which its join rows were saved.
                queryBuilder.orderRaw("J1.ROWID");
                // build() compiles the SQL once; later calls only change the parameter.
                circleBean_ScheduleListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter does not race with
        // other threads using the shared query.
        Query<ScheduleBean> query = circleBean_ScheduleListQuery.forCurrentThread();
        // Index 0 is the CircleId condition; resetting it on every call stops the circle captured
        // when the query was built from leaking into later lookups.
        query.setParameter(0, circleId);
        return query.list();
    }

}
