/*
 * Maps ClassBean objects to rows of the CLASS_BEAN table through greenDAO's AbstractDao, keyed by
 * the text column C_ID. DaoMaster calls the static createTable and dropTable, while AbstractDao
 * calls back the instance methods: bindValues fills insert and update statements, and readKey and
 * readEntity turn cursor rows back into objects. The Properties ordinals, the column order in
 * createTable, the bind indexes and the cursor offsets all follow one order. Adding or moving a
 * column therefore means changing every one of them together.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.ClassBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASS_BEAN", in the shape of greenDAO's generated code.
 */
public class ClassBeanDao extends AbstractDao<ClassBean, String> {

    public static final String TABLENAME = "CLASS_BEAN";

    /**
     * Properties of entity ClassBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position that readKey and readEntity use. The true flag marks
         * cId as the primary key, which matches the DAO's String key type.
         */
        public final static Property CId = new Property(0, String.class, "cId", true, "C_ID");
        public final static Property ClassName = new Property(1, String.class, "className", false, "CLASS_NAME");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
    }

    public ClassBeanDao(DaoConfig config) {
        super(config);
    }

    public ClassBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_BEAN\" (" + //
                "\"C_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cId
                "\"CLASS_NAME\" TEXT," + // 1: className
                "\"CREATE_TIME\" TEXT);"); // 2: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassBean entity) {
        // The statement can be reused, so clearing comes first: a null field skips its bind and is
        // left NULL rather than keeping the previous entity's value. Bind indexes are 1-based, one
        // above the ordinal, so createTime (ordinal 2) goes to index 3.
        stmt.clearBindings();
        String cId = entity.getCId();
        if (cId != null) {
            stmt.bindString(1, cId);
        }
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // stay in step.
        stmt.clearBindings();
        String cId = entity.getCId();
        if (cId != null) {
            stmt.bindString(1, cId);
        }
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ClassBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. With offset 3, cId is read from column 3,
        // className from 4 and createTime from 5, and each NULL column becomes null.
        ClassBean entity = new ClassBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassBean entity, int offset) {
        entity.setCId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(ClassBean entity, long rowId) {
        // The key is the entity's own text cId, so the SQLite rowId is ignored and nothing is
        // written back.
        return entity.getCId();
    }

    @Override
    public String getKey(ClassBean entity) {
        if (entity != null) {
            return entity.getCId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassBean entity) {
        // Unlike getKey there is no null check here, so entity must not be null; a null cId counts
        // as having no key.
        return entity.getCId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
