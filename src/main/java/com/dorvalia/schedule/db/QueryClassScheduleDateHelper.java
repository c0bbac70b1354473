package com.dorvalia.schedule.db;

import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.gen.ClassScheduleTempBeanDao;
import com.dorvalia.schedule.db.helper.DaoManager;

import java.util.HashMap;
import java.util.List;

/**
 * 排班表单日班次（覆盖轮班结果）的查询、变更
 */

public class QueryClassScheduleDateHelper {

    public synchronized static QueryClassScheduleDateHelper getInstance() {
        return QueryClassScheduleDateHelper.SingleInstanceHolder.INSTANCE;
    }

    public ClassScheduleTempBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getClassScheduleTempBeanDao();
    }

    /**
     * Single-day records of a class by date; each date holds one record.
     */
    public HashMap<String, ClassScheduleTempBean> getScheduleListByClassId(String classId) {
        List<ClassScheduleTempBean> list = getDao().queryBuilder()
                .where(ClassScheduleTempBeanDao.Properties.ClassId.eq(classId)).list();
        HashMap<String, ClassScheduleTempBean> map = new HashMap<>();
        for (ClassScheduleTempBean bean : list) {
            map.put(bean.getDate(), bean);
        }
        return map;
    }

    /**
     * The shift set for single days of a class by date. A day marked as having no shift (no
     * schedule id, or "-1") is present with a null value.
     */
    public HashMap<String, ScheduleBean> getDateScheduleMapByClassId(String classId) {
        HashMap<String, ScheduleBean> map = new HashMap<>();
        for (ClassScheduleTempBean bean : getScheduleListByClassId(classId).values()) {
            map.put(bean.getDate(), bean.getScheduleBean());
        }
        return map;
    }

    /**
     * Single-day records of every class from start to end, both included ("yyyy-MM-dd").
     */
    public List<ClassScheduleTempBean> getClassScheduleByDate(String start, String end) {
        return getDao().queryBuilder().where(ClassScheduleTempBeanDao.Properties.Date.between(start, end)).list();
    }

    /**
     * Saves the shift of one day of a class, replacing what was set for that day before.
     */
    public void saveClassScheduleDateTemp(ClassScheduleTempBean bean) {
        getDao().deleteInTx(getDao().queryBuilder().where(ClassScheduleTempBeanDao.Properties.ClassId.eq(bean.getClassId()),
                ClassScheduleTempBeanDao.Properties.Date.eq(bean.getDate())).list());
        getDao().insertOrReplace(bean);
    }

    public void deleteClassSchedule(List<ClassScheduleTempBean> list) {
        getDao().deleteInTx(list);
    }

    private static class SingleInstanceHolder {
        private static final QueryClassScheduleDateHelper INSTANCE = new QueryClassScheduleDateHelper();
    }
}
