/*
 * Maps CircleBean objects to rows of the CIRCLE_BEAN table for greenDAO's AbstractDao. The
 * Properties indexes, the column order in createTable, the 1-based bind positions in bindValues
 * and the cursor offsets in readEntity all describe the same eight columns, so adding or moving a
 * field means changing all four together. attachEntity gives each entity the base class attaches
 * the DaoSession, so that its lazy shift list can be queried.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.CircleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_BEAN", in the shape of greenDAO's generated code.
 */
public class CircleBeanDao extends AbstractDao<CircleBean, String> {

    public static final String TABLENAME = "CIRCLE_BEAN";

    /**
     * Properties of entity CircleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged true here, and each ordinal equals the column's
         * offset in readEntity.
         */
        public final static Property CId = new Property(0, String.class, "cId", true, "C_ID");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
        public final static Property StartDate = new Property(4, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(5, String.class, "endDate", false, "END_DATE");
        public final static Property Rule = new Property(6, int.class, "rule", false, "RULE");
        public final static Property FirstSchedulePosition = new Property(7, int.class, "firstSchedulePosition", false, "FIRST_SCHEDULE_POSITION");
    }

    /**
     * Kept so that attachEntity can pass it on. It stays null when the one-argument constructor is
     * used, which leaves attached entities without a session.
     */
    private DaoSession daoSession;

    public CircleBeanDao(DaoConfig config) {
        super(config);
    }

    public CircleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only C_ID is a primary key. The three int columns are NOT NULL, which is why readEntity
        // reads them with getInt and no null check, while the text columns may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_BEAN\" (" + //
                "\"C_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cId
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"NAME\" TEXT," + // 2: name
                "\"NUMBER\" INTEGER NOT NULL ," + // 3: number
                "\"START_DATE\" TEXT," + // 4: startDate
                "\"END_DATE\" TEXT," + // 5: endDate
                "\"RULE\" INTEGER NOT NULL ," + // 6: rule
                "\"FIRST_SCHEDULE_POSITION\" INTEGER NOT NULL );"); // 7: firstSchedulePosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops all stored rotations; with ifExists false, a missing table makes execSQL raise an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleBean entity) {
        // Bindings from an earlier entity are cleared first, so a null field left unbound below is
        // written as SQL NULL rather than as the previous row's value.
        stmt.clearBindings();
        String cId = entity.getCId();
        // A null cId is left unbound and so becomes NULL, which the NOT NULL primary key column
        // rejects.
        if (cId != null) {
            stmt.bindString(1, cId);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Int fields are always bound because they cannot be null; a value of 0 is stored as 0.
        stmt.bindLong(4, entity.getNumber());
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(5, startDate);
        }
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(6, endDate);
        }
        stmt.bindLong(7, entity.getRule());
        stmt.bindLong(8, entity.getFirstSchedulePosition());
    }

    /**
     * The same bindings for a raw Android SQLiteStatement; both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleBean entity) {
        stmt.clearBindings();
        String cId = entity.getCId();
        if (cId != null) {
            stmt.bindString(1, cId);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getNumber());
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(5, startDate);
        }
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(6, endDate);
        }
        stmt.bindLong(7, entity.getRule());
        stmt.bindLong(8, entity.getFirstSchedulePosition());
    }

    @Override
    protected final void attachEntity(CircleBean entity) {
        // The base class attaches first, and then the session is set so that getScheduleList can
        // resolve.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 and returns null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CircleBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3, cId
        // is read from column 3 and firstSchedulePosition from column 10.
        CircleBean entity = new CircleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getInt(offset + 7)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CircleBean entity, int offset) {
        // Overwrites every field of an existing entity in place, including the key, using the same
        // offsets as the constructor path.
        entity.setCId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
        entity.setStartDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRule(cursor.getInt(offset + 6));
        entity.setFirstSchedulePosition(cursor.getInt(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(CircleBean entity, long rowId) {
        // Returns the entity's own cId and ignores rowId, because the key is a text column chosen
        // by the caller, not SQLite's row id.
        return entity.getCId();
    }

    @Override
    public String getKey(CircleBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getCId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CircleBean entity) {
        // An entity without a cId is reported as having no key.
        return entity.getCId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table can be updated.
        return true;
    }

}
