package com.dorvalia.schedule.event;

import com.dorvalia.schedule.db.bean.ToDoBean;

/**
 * 待办已保存或改变了状态
 */
public class EventTodo {

    private ToDoBean toDoBean;

    public EventTodo(ToDoBean toDoBean) {
        this.toDoBean = toDoBean;
    }

    public ToDoBean getToDoBean() {
        return toDoBean;
    }
}
