/*
 * Event wrapping one to-do entity, set at construction.
 */
package com.dorvalia.schedule.event;

import com.dorvalia.schedule.db.bean.ToDoBean;

public class EventTodo {

    /**
     * The reference is passed through as given; it may be null.
     */
    private ToDoBean toDoBean;

    public EventTodo(ToDoBean toDoBean) {
        this.toDoBean = toDoBean;
    }

    public ToDoBean getToDoBean() {
        return toDoBean;
    }
}
