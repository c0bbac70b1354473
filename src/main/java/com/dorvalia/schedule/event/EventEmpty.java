package com.dorvalia.schedule.event;

/**
 * Lets a class that registers with EventBus declare a subscriber when it needs no event.
 */
public class EventEmpty {
}
