/*
 * A greenDAO link row joining CircleBean to ScheduleBean: CircleBean's @JoinEntity reads circleId
 * as the source and scheduleId as the target to build its shift list. Because each row has its own
 * text id, the same circle and shift pair can be stored more than once, which lets one shift
 * repeat within a rotation.
 */
package com.dorvalia.schedule.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 周期与班次的关联，一个班次一行，按周期内的顺序保存
 */
@Entity
public class JoinScheduleToCircle {

    @Id
    private String id;
    private String circleId;
    private String scheduleId;
    private String createTime;

    public JoinScheduleToCircle(String id, String circleId, String scheduleId, String createTime) {
        this.id = id;
        this.circleId = circleId;
        this.scheduleId = scheduleId;
        this.createTime = createTime;
    }

    public JoinScheduleToCircle() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCircleId() {
        return this.circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
