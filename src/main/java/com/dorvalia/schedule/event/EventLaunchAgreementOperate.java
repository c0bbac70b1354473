package com.dorvalia.schedule.event;

/**
 * Posted by the launch screen once the privacy agreement stands (1 = agreed).
 */
public class EventLaunchAgreementOperate {

    private int type;

    public EventLaunchAgreementOperate(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
