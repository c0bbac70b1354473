/*
 * Reads and stores to-do items through greenDAO and groups pending ones by day. Pending items that
 * have a notice time are fetched with one query and then filtered in memory: by the date prefix of
 * the notice time, by the exact notice time, or by whether that time is still ahead. The month map
 * runs the by-date filter once for each day, which means one query per day.
 */
package com.dorvalia.schedule.db;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.db.gen.ToDoBeanDao;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class QueryTodoHelper {

    public ToDoBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getToDoBeanDao();
    }

    public List<ToDoBean> getTodoListByType(int status) {

        QueryBuilder<ToDoBean> builder = getDao().queryBuilder();
        WhereCondition condition = ToDoBeanDao.Properties.Status.eq(status);
        builder.where(condition);

        List<ToDoBean> list = builder.list();

        if(Constant.Defination.TODO_COMPLETE == status) {
            if(list != null && list.size() > 0) {
                for(int i = 0; i < list.size(); i ++) {
                    list.get(i).setCheck(true);
                }
            }
        }

        return list;
    }

    public void save(ToDoBean bean) {
        // Inserts the bean, or overwrites the row with the same primary key.
        getDao().insertOrReplace(bean);
    }

    public void modify(ToDoBean bean) {
        // Changes only an existing row matched by key.
        getDao().update(bean);
    }

    public void save(List<ToDoBean> list) {
        // Inserts or overwrites the whole list in one transaction.
        getDao().insertOrReplaceInTx(list);
    }

    private static class SingleInstanceHolder {
        private static final QueryTodoHelper INSTANCE = new QueryTodoHelper();
    }

    public static synchronized QueryTodoHelper getInstance() {
        return QueryTodoHelper.SingleInstanceHolder.INSTANCE;
    }

    public synchronized LinkedHashMap<String, List<ToDoBean>> getTodoDateMap(String curDate) {

        // Maps each day of month curDate ("yyyy-MM") to its pending to-dos, in day order; a day
        // with none gets an empty list.
        LinkedHashMap<String, List<ToDoBean>> todoDateMap = new LinkedHashMap<>();
        Date firstDay = TimeUtil.getDay(curDate + "-01", "yyyy-MM-dd");
        int dayCount = TimeUtil.getDaysCountOfMonth(TimeUtil.getDay(firstDay, "yyyy-MM-dd"));

        for (int i = 0; i < dayCount; i++) {
            // The i-th day after the first, with i from 0 to dayCount − 1, covers the month once.
            String day = TimeUtil.getNextDayOfDate(firstDay, i, "yyyy-MM-dd");
            todoDateMap.put(day, getTodoListByDate(day));
        }

        return todoDateMap;
    }

    /**
     * 根据时间获取当前的待办事项
     */
    public List<ToDoBean> getTodoListByDate(String date) {
        AppConfig.getChooseClass();

        // Keeps pending items whose notice time begins with date, comparing its first ten
        // characters as "yyyy-MM-dd". A notice time shorter than ten characters throws inside the
        // try, and that item is simply left out.
        List<ToDoBean> list = getDao().queryBuilder().where(ToDoBeanDao.Properties.Status
                .eq(Constant.Defination.TODO_UNCOMPLETE), ToDoBeanDao.Properties.NoticeTime.isNotNull()).list();

        if(list != null && list.size() > 0) {
            List<ToDoBean> tempList = new ArrayList<>();
            for(int i = 0; i < list.size(); i ++) {

               try {
                   String dateTime = list.get(i).getNoticeTime();
                   if(dateTime == null ) continue;

                   String dateStr = dateTime.substring(0,10);
                   if(dateStr.equals(date)) {
                       tempList.add(list.get(i));
                   }

               }catch (Exception e) {  }
            }

            list = tempList;
        }

        return list;
    }

    public List<ToDoBean> getTodoListByDateTime(String dateTime) {

        QueryBuilder<ToDoBean> builder = getDao().queryBuilder();
        builder.where(ToDoBeanDao.Properties.Status.eq(Constant.Defination.TODO_UNCOMPLETE),ToDoBeanDao.Properties.NoticeTime.isNotNull());

        List<ToDoBean> todoList = builder.list();

        if(todoList != null && todoList.size()>0) {

            List<ToDoBean> list = new ArrayList<>();
            for(int i = 0; i < todoList.size(); i ++) {

                // Compares the full notice-time string exactly, so dateTime must be in the same
                // format as the stored value.
                if(dateTime.equals(todoList.get(i).getNoticeTime())) {
                    list.add(todoList.get(i));
                }
            }

            todoList = list;
        }

        return todoList;
    }

    public List<ToDoBean> getTodoList() {

        QueryBuilder<ToDoBean> builder = getDao().queryBuilder();
        builder.where(ToDoBeanDao.Properties.Status.eq(Constant.Defination.TODO_UNCOMPLETE),ToDoBeanDao.Properties.NoticeTime.isNotNull());

        List<ToDoBean> todoList = builder.list();

        if(todoList != null && todoList.size()>0) {

            List<ToDoBean> list = new ArrayList<>();
            for(int i = 0; i < todoList.size(); i ++) {

                // Keeps pending items whose notice time, parsed as "yyyy-MM-dd HH:mm:ss", is later
                // than the current time.
                long noticeTime = TimeUtils.string2Millis(todoList.get(i).getNoticeTime(), "yyyy-MM-dd HH:mm:ss");
                if(noticeTime > System.currentTimeMillis()) {
                    list.add(todoList.get(i));
                }
            }

            todoList = list;
        }

        return todoList;
    }
}
