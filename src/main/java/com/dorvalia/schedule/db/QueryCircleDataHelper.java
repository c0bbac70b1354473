/*
 * Singleton access to rotation cycles and to the link rows tying shifts to a cycle, fetching DAOs
 * from DaoManager's session on every call, so that session must be initialised first, as
 * MyApplication does at start. Cycles of a class are ordered by their Number field. A cycle's link
 * rows are read back in insert order through ROWID, and that order is the shift order within the
 * cycle.
 */
package com.dorvalia.schedule.db;

import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.gen.CircleBeanDao;
import com.dorvalia.schedule.db.gen.JoinScheduleToCircleDao;
import com.dorvalia.schedule.db.helper.DaoManager;

import java.util.List;

/**
 * 轮班周期及周期内班次关联的查询、变更
 */

public class QueryCircleDataHelper {

    /**
     * The nested holder creates the instance on first call, and class loading makes that creation
     * thread-safe.
     */
    public synchronized static QueryCircleDataHelper getInstance() {
        return QueryCircleDataHelper.SingleInstanceHolder.INSTANCE;
    }

    public CircleBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getCircleBeanDao();
    }

    public JoinScheduleToCircleDao getJoinDao() {
        return DaoManager.getInstance().getmDaoSession().getJoinScheduleToCircleDao();
    }

    /**
     * All circles of a class in the order they were numbered, so the last one is the newest.
     */
    public List<CircleBean> getCircleListByClassId(String classId) {
        return getDao().queryBuilder().where(CircleBeanDao.Properties.ClassId.eq(classId))
                .orderAsc(CircleBeanDao.Properties.Number).list();
    }

    public CircleBean getCircleById(String cId) {
        return getDao().queryBuilder().where(CircleBeanDao.Properties.CId.eq(cId)).unique();
    }

    public int getAllCircleCountByClassId(String classId) {
        // Counted in SQL without loading rows; the long result is narrowed to int.
        return (int) getDao().queryBuilder().where(CircleBeanDao.Properties.ClassId.eq(classId)).count();
    }

    /**
     * 最后一个周期的序号，没有周期时为0
     */
    public int getLastNumOfCircle(String classId) {
        List<CircleBean> list = getCircleListByClassId(classId);
        // E.g. numbers 1, 2, 5 give 5: the largest Number, since the list is ascending, not the
        // count of cycles.
        return list.size() > 0 ? list.get(list.size() - 1).getNumber() : 0;
    }

    /**
     * 最早的周期开始日期，没有周期时为null
     */
    public String getFirstCircleDateByClassId(String classId) {
        List<CircleBean> list = getDao().queryBuilder().where(CircleBeanDao.Properties.ClassId.eq(classId))
                .orderAsc(CircleBeanDao.Properties.StartDate).limit(1).list();
        return list.size() > 0 ? list.get(0).getStartDate() : null;
    }

    /**
     * 最晚的周期结束日期，没有周期时为null
     */
    public String getLastCircleDateByClassId(String classId) {
        List<CircleBean> list = getDao().queryBuilder().where(CircleBeanDao.Properties.ClassId.eq(classId))
                .orderDesc(CircleBeanDao.Properties.EndDate).limit(1).list();
        return list.size() > 0 ? list.get(0).getEndDate() : null;
    }

    public void saveCircle(CircleBean bean) {
        // insertOrReplace both creates and overwrites by key, whereas updateCircle only changes a
        // row that already exists.
        getDao().insertOrReplace(bean);
    }

    public void updateCircle(CircleBean bean) {
        getDao().update(bean);
    }

    /**
     * 删除周期及其班次关联
     */
    public void deleteCircle(String cId) {
        // Links go before the cycle row so no link is left pointing at a deleted cycle; the two
        // deletes run as separate transactions.
        getJoinDao().deleteInTx(getScheduleRelationListByCircleId(cId));
        getDao().deleteByKey(cId);
    }

    /**
     * 周期内的班次关联，按保存顺序
     */
    public List<JoinScheduleToCircle> getScheduleRelationListByCircleId(String circleId) {
        return getJoinDao().queryBuilder().where(JoinScheduleToCircleDao.Properties.CircleId.eq(circleId))
                .orderRaw("ROWID").list();
    }

    /**
     * 保存周期内的班次关联，列表顺序即轮班顺序
     */
    public void saveScheduleCircle(List<JoinScheduleToCircle> list) {
        // The whole list is written in one transaction, and its order becomes the insert order
        // that the ROWID sort reads back.
        getJoinDao().insertOrReplaceInTx(list);
    }

    public void deleteScheduleCircle(List<JoinScheduleToCircle> list) {
        getJoinDao().deleteInTx(list);
    }

    private static class SingleInstanceHolder {
        private static final QueryCircleDataHelper INSTANCE = new QueryCircleDataHelper();
    }
}
