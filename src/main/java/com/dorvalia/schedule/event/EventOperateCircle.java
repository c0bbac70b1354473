/*
 * Event that carries a start date string; it only exposes a setter.
 */
package com.dorvalia.schedule.event;

public class EventOperateCircle {

    /**
     * Can be set but not read from this class.
     */
    private String startDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
