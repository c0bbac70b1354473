/*
 * Event carrying a single refresh flag, false unless setRefresh is called.
 */
package com.dorvalia.schedule.event;

public class EventRefreshCal {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
