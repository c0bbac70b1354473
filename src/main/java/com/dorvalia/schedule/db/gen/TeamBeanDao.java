/*
 * Maps TeamBean objects to rows of a three-column text table keyed by TEAM_ID, and maps rows back
 * to objects. The bindValues overloads fill statement parameters 1 to 3 in column order. The
 * readEntity overloads read the same columns from a cursor offset. The key is the entity's own
 * teamId string, so an insert never assigns an id.
 */
package com.dorvalia.schedule.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorvalia.schedule.db.bean.TeamBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM_BEAN", in the shape of greenDAO's generated code.
 */
public class TeamBeanDao extends AbstractDao<TeamBean, String> {

    /**
     * DaoManager inserts its initial row by this raw name, so it must match the name in
     * createTable.
     */
    public static final String TABLENAME = "TEAM_BEAN";

    /**
     * Properties of entity TeamBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks TEAM_ID as the primary key; ordinals must follow the column order in
         * createTable.
         */
        public final static Property TeamId = new Property(0, String.class, "teamId", true, "TEAM_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CId = new Property(2, String.class, "cId", false, "C_ID");
    }

    public TeamBeanDao(DaoConfig config) {
        super(config);
    }

    public TeamBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME and C_ID are nullable TEXT; the positional seed insert in DaoManager relies on this
        // exact three-column order.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_BEAN\" (" + //
                "\"TEAM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: teamId
                "\"NAME\" TEXT," + // 1: name
                "\"C_ID\" TEXT);"); // 2: cId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamBean entity) {
        // Clearing stops a null field below from keeping the previous entity's bound value.
        stmt.clearBindings();
        // Positions are 1-based: teamId 1, name 2, cId 3.
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(1, teamId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String cId = entity.getCId();
        if (cId != null) {
            stmt.bindString(3, cId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; change both
        // together.
        stmt.clearBindings();
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(1, teamId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String cId = entity.getCId();
        if (cId != null) {
            stmt.bindString(3, cId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TeamBean readEntity(Cursor cursor, int offset) {
        // Constructor argument order must match column offsets 0 to 2.
        TeamBean entity = new TeamBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamBean entity, int offset) {
        // Overwrites every field of the given instance from the row.
        entity.setTeamId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(TeamBean entity, long rowId) {
        // The rowId is ignored because the key is the caller-supplied teamId.
        return entity.getTeamId();
    }

    @Override
    public String getKey(TeamBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getTeamId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamBean entity) {
        // Dereferences the entity, so it must not be null.
        return entity.getTeamId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update and refresh on existing TeamBean instances.
        return true;
    }

}
