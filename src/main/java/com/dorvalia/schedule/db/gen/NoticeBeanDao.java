/*
 * Maps NoticeBean objects to the eleven-column NOTICE_BEAN table, keyed by the text column N_ID.
 * It mixes String fields, which may be NULL, with int fields, which the schema declares NOT NULL.
 * The int fields are always bound with bindLong and read with getInt without a null check, while
 * the String fields are bound only when non-null and read through isNull. The Properties ordinals
 * 0 to 10, the createTable column order, the bind indexes 1 to 11 and the cursor offsets all line
 * up. As in ClassScheduleTempBeanDao, the session from the two-argument constructor is handed to
 * each entity in attachEntity.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.NoticeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICE_BEAN", in the shape of greenDAO's generated code.
 */
public class NoticeBeanDao extends AbstractDao<NoticeBean, String> {

    public static final String TABLENAME = "NOTICE_BEAN";

    /**
     * Properties of entity NoticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property NId = new Property(0, String.class, "nId", true, "N_ID");
        /**
         * Type, Repeat, Open, Vibrate and Today are typed int.class, matching the primitive
         * getters used in bindValues and the INTEGER NOT NULL columns in createTable.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Repeat = new Property(2, int.class, "repeat", false, "REPEAT");
        public final static Property NoticeDay = new Property(3, String.class, "noticeDay", false, "NOTICE_DAY");
        public final static Property StartTime = new Property(4, String.class, "startTime", false, "START_TIME");
        public final static Property Open = new Property(5, int.class, "open", false, "OPEN");
        public final static Property Vibrate = new Property(6, int.class, "vibrate", false, "VIBRATE");
        public final static Property SoundSource = new Property(7, String.class, "soundSource", false, "SOUND_SOURCE");
        public final static Property Today = new Property(8, int.class, "today", false, "TODAY");
        public final static Property ScheduleId = new Property(9, String.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
    }

    /**
     * Null when the one-argument constructor is used, in which case attachEntity passes null to
     * each entity.
     */
    private DaoSession daoSession;

    public NoticeBeanDao(DaoConfig config) {
        super(config);
    }

    public NoticeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The five INTEGER columns are NOT NULL, which fits their primitive fields because an int
        // always has a value to bind. The six TEXT columns other than N_ID allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_BEAN\" (" + //
                "\"N_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: nId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"REPEAT\" INTEGER NOT NULL ," + // 2: repeat
                "\"NOTICE_DAY\" TEXT," + // 3: noticeDay
                "\"START_TIME\" TEXT," + // 4: startTime
                "\"OPEN\" INTEGER NOT NULL ," + // 5: open
                "\"VIBRATE\" INTEGER NOT NULL ," + // 6: vibrate
                "\"SOUND_SOURCE\" TEXT," + // 7: soundSource
                "\"TODAY\" INTEGER NOT NULL ," + // 8: today
                "\"SCHEDULE_ID\" TEXT," + // 9: scheduleId
                "\"CREATE_TIME\" TEXT);"); // 10: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeBean entity) {
        // Clearing first makes each skipped String bind a NULL. The int binds are never skipped.
        stmt.clearBindings();
        String nId = entity.getNId();
        if (nId != null) {
            stmt.bindString(1, nId);
        }
        // A primitive int cannot be null, so this binds unconditionally. It is widened to long
        // because bindLong is the only integer bind, and type goes to index 2 as ordinal 1 plus
        // one.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getRepeat());
        String noticeDay = entity.getNoticeDay();
        if (noticeDay != null) {
            stmt.bindString(4, noticeDay);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
        stmt.bindLong(6, entity.getOpen());
        stmt.bindLong(7, entity.getVibrate());
        String soundSource = entity.getSoundSource();
        if (soundSource != null) {
            stmt.bindString(8, soundSource);
        }
        // today is ordinal 8, so it binds at index 9, between soundSource at 8 and scheduleId at
        // 10.
        stmt.bindLong(9, entity.getToday());
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(10, scheduleId);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime is the last column, ordinal 10, so its bind index is 11.
            stmt.bindString(11, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeBean entity) {
        // Identical bindings for the SQLiteStatement overload; both lists must be edited together.
        stmt.clearBindings();
        String nId = entity.getNId();
        if (nId != null) {
            stmt.bindString(1, nId);
        }
        // Same unconditional int binds as above, matching the NOT NULL integer columns.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getRepeat());
        String noticeDay = entity.getNoticeDay();
        if (noticeDay != null) {
            stmt.bindString(4, noticeDay);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
        stmt.bindLong(6, entity.getOpen());
        stmt.bindLong(7, entity.getVibrate());
        String soundSource = entity.getSoundSource();
        if (soundSource != null) {
            stmt.bindString(8, soundSource);
        }
        stmt.bindLong(9, entity.getToday());
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(10, scheduleId);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
    }

    @Override
    protected final void attachEntity(NoticeBean entity) {
        super.attachEntity(entity);
        // Runs after the base hook so every attached NoticeBean can reach the session's other
        // DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NoticeBean readEntity(Cursor cursor, int offset) {
        // int columns are read with getInt and no isNull check because their fields cannot hold
        // null. With offset 0, scheduleId is read from column 9 and createTime from column 10.
        NoticeBean entity = new NoticeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getInt(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoticeBean entity, int offset) {
        // Refills every field of the given instance in the constructor's column order.
        entity.setNId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setRepeat(cursor.getInt(offset + 2));
        entity.setNoticeDay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpen(cursor.getInt(offset + 5));
        entity.setVibrate(cursor.getInt(offset + 6));
        entity.setSoundSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToday(cursor.getInt(offset + 8));
        entity.setScheduleId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(NoticeBean entity, long rowId) {
        // The key is the text nId already on the entity, so rowId is ignored.
        return entity.getNId();
    }

    @Override
    public String getKey(NoticeBean entity) {
        if (entity != null) {
            return entity.getNId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticeBean entity) {
        // Needs a non-null entity, unlike getKey, and treats a null nId as no key.
        return entity.getNId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
