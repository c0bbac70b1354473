/*
 * Marker event with no data; only its type is delivered.
 */
package com.dorvalia.schedule.event;

public class EventNoticeOperate {
}
