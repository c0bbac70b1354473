/*
 * Event carrying an id and a time string; only the id can be read back.
 */
package com.dorvalia.schedule.event;

public class EventSetting {

    private String id;
    /**
     * Can be set but not read from this class.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
