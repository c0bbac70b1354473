/*
 * Singleton access layer over the greenDAO class table: each call fetches the DAO from the shared
 * session, then lists classes newest first, looks one up by id, inserts or replaces, deletes, or
 * builds a numbered default name by counting how many stored names contain the given one.
 */
package com.dorvalia.schedule.db;

import com.dorvalia.schedule.MyApplication;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.gen.ClassBeanDao;
import com.dorvalia.schedule.db.helper.DaoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级及班级内部数据的获取、变更
 */

public class QueryClassDataHelper {

    /**
     * The nested holder builds the single instance the first time it is touched.
     */
    public synchronized static QueryClassDataHelper getInstance() {
        return QueryClassDataHelper.SingleInstanceHolder.INSTANCE;
    }

    public ClassBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getClassBeanDao();
    }

    public List<ClassBean> getAllClassList() {
        return getDao().queryBuilder().orderDesc(ClassBeanDao.Properties.CreateTime).list();
    }

    public ClassBean getClassById(String cId) {
        // unique() yields null when no row matches.
        return getDao().queryBuilder().where(ClassBeanDao.Properties.CId.eq(cId)).unique();
    }

    public List<ScheduleBean> getScheduleListByCircleId(String cId) {

        return new ArrayList<>();
    }

    /**
     * 新增处理课程
     *
     * @param bean
     */
    public void saveClass(ClassBean bean) {
        // Inserts a new row or overwrites the one with the same key.
        getDao().insertOrReplace(bean);
    }

    /**
     * 删除课程
     *
     * @param cId
     */
    public void deleteClass(String cId) {
        getDao().deleteByKey(cId);
    }

    /**
     * Example: with stored names "Math" and "Math(1)", input "Math" matches both through the LIKE
     * pattern and returns "Math(2)"; with no match the result is null.
     */
    public String getDefaultClassName(String className) {

        String defClassName = MyApplication.getContext().getResources().getString(R.string.default_class_name);
        // Null or empty input falls back to the localized default class name from resources.
        if (className == null || "".equals(className)) {
            className = defClassName;
        }

        List<ClassBean> sameNameClassList = getDao().queryBuilder().where(ClassBeanDao.Properties.ClassName.like("%" + className + "%")).list();
        if (sameNameClassList != null && sameNameClassList.size() > 0) {
            return className + "(" + sameNameClassList.size() + ")";
        }

        return null;
    }

    private static class SingleInstanceHolder {
        private static final QueryClassDataHelper INSTANCE = new QueryClassDataHelper();
    }
}
