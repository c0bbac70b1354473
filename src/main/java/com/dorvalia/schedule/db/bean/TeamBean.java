/*
 * A greenDAO entity for one member, keyed by teamId, with a display name and a schedule table id
 * stored as strings.
 */
package com.dorvalia.schedule.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 成员，teamId 与 cId 都是成员自己排班表的 id，"0" 为自己
 */
@Entity
public class TeamBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * As the primary key, it allows only one row per teamId; a second row with the same teamId
     * cannot exist alongside the first.
     */
    @Id
    private String teamId;
    private String name;
    private String cId;

    public TeamBean(String teamId, String name, String cId) {
        this.teamId = teamId;
        this.name = name;
        this.cId = cId;
    }

    public TeamBean() {
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCId() {
        return this.cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }
}
