/*
 * Maps ClassScheduleTempBean objects to the four text columns of CLASS_SCHEDULE_TEMP_BEAN, keyed
 * by ID. Column position is shared by the Properties ordinals, createTable, the 1-based bind
 * indexes and the 0-based cursor offsets, so ID, CLASS_ID, DATE and SCHEDULE_ID sit at 0 to 3 in
 * every one of them. Unlike DAOs that only pass the session to the base class, this one also keeps
 * the session and hands it to each entity it attaches. It does this through attachEntity, so
 * loaded or inserted beans can reach the session.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASS_SCHEDULE_TEMP_BEAN", in the shape of greenDAO's generated code.
 */
public class ClassScheduleTempBeanDao extends AbstractDao<ClassScheduleTempBean, String> {

    public static final String TABLENAME = "CLASS_SCHEDULE_TEMP_BEAN";

    /**
     * Properties of entity ClassScheduleTempBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property ScheduleId = new Property(3, String.class, "scheduleId", false, "SCHEDULE_ID");
    }

    /**
     * Set only by the two-argument constructor. When the one-argument constructor is used it stays
     * null, and attachEntity then passes null to the entity.
     */
    private DaoSession daoSession;

    public ClassScheduleTempBeanDao(DaoConfig config) {
        super(config);
    }

    public ClassScheduleTempBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Stored so that attachEntity can give each attached entity this same session.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_SCHEDULE_TEMP_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"DATE\" TEXT," + // 2: date
                "\"SCHEDULE_ID\" TEXT);"); // 3: scheduleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_SCHEDULE_TEMP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassScheduleTempBean entity) {
        // Clearing first keeps a null field from inheriting the previous entity's binding, so it
        // is written as NULL. Each field goes to ordinal plus one, so scheduleId (ordinal 3) binds
        // at index 4.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(4, scheduleId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassScheduleTempBean entity) {
        // Mirrors the DatabaseStatement overload exactly; both must change together when columns
        // change.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(4, scheduleId);
        }
    }

    @Override
    protected final void attachEntity(ClassScheduleTempBean entity) {
        // The base hook runs first, and then the entity receives the session it needs to reach
        // other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL ID column yields a null key rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ClassScheduleTempBean readEntity(Cursor cursor, int offset) {
        // Values are passed in column order starting at offset. With offset 0, the date comes from
        // column 2 and scheduleId from column 3.
        ClassScheduleTempBean entity = new ClassScheduleTempBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassScheduleTempBean entity, int offset) {
        // Overwrites every field of the given instance, including the key, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScheduleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(ClassScheduleTempBean entity, long rowId) {
        // The primary key is the text id set before insert, so the numeric rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(ClassScheduleTempBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassScheduleTempBean entity) {
        // Reads entity without a null check, so entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
