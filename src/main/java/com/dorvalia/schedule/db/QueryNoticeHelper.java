/*
 * Computes when each stored reminder fires next, and wraps the greenDAO reminder table for
 * listing, saving and deleting. For course reminders the date comes from QueryScheduleHelper using
 * the currently chosen class. For plain reminders it is either the fixed one-off day or the
 * nearest weekday taken from a JSON list of weekday numbers. getNoticeNextStartTime turns that
 * date and the start time into a remaining-time string via TimeUtil.dateDiff, while
 * getNextNoticeTime returns the raw "date time" string. getLastNoticeTime uses the former to keep
 * only open reminders that still have a next time, and both calculators may switch an expired
 * one-off reminder off on the passed bean.
 */
package com.dorvalia.schedule.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.gen.NoticeBeanDao;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 便签查询、变更的帮助类
 */

public class QueryNoticeHelper {

    /**
     * The single instance comes from the nested holder and is built the first time it is touched.
     */
    public synchronized static QueryNoticeHelper getInstance() {
        return QueryNoticeHelper.SingleInstanceHolder.INSTANCE;
    }

    public NoticeBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getNoticeBeanDao();
    }

    /**
     * 获取所有提醒数据
     */
    public List<NoticeBean> getAllNotice() {
        // Newest reminders come first, ordered by creation time.
        return getDao().queryBuilder().orderDesc(NoticeBeanDao.Properties.CreateTime).list();
    }

    /**
     * 添加或变更便签
     */
    public void modifyNotice(NoticeBean noticeBean) {
        // Inserts a new row or overwrites the one with the same key; this is how an in-memory
        // change, such as a reminder being switched off, gets stored.
        getDao().insertOrReplace(noticeBean);
    }

    /**
     * 删除
     */
    public void deleteNotice(String noticeId) {
        getDao().deleteByKey(noticeId);
    }

    /**
     * 获取距离下次提醒的时间差，单次提醒已过期时将开关关闭
     */
    public synchronized String getNoticeNextStartTime(NoticeBean bean) {

        // The start and end log lines bracket the calculation for timing.
        LogUtil.e(AppConfig.APP_TAG + "getNoticeNextStartTime", "startTime:" + System.currentTimeMillis());

        // startTime stays null when a course reminder has no chosen class, and getLastNoticeTime
        // treats that as no next time.
        String startTime = null, day = "";

        if (bean.getType() != Constant.Defination.NOTICE_TYPE_NORMAL) {//课程便签，计算下一次课程上课时间

            ClassBean classBean = AppConfig.getChooseClass();
            if (classBean != null) {
                ScheduleBean scheduleBean = bean.getScheduleBean();
                // The next lesson date comes from the schedule helper, given the chosen class id,
                // the lesson, the start time and the reminder's today value.
                day = QueryScheduleHelper.getInstance().getNextScheduleDate(
                        classBean.getCId(), scheduleBean, bean.getStartTime(), bean.getToday());
                startTime = TimeUtil.dateDiff(day + " " + bean.getStartTime());
            }

        } else {

            if (bean.getRepeat() == Constant.Defination.NOTICE_REPEAT_ONCE) {//单次不循环，只需要判断是否过期
                day = bean.getNoticeDay();
                String currentTime = TimeUtil.getDay(new Date(), "yyyy-MM-dd HH:mm");
                String selectTime = bean.getNoticeDay() + " " + bean.getStartTime();
                // If now is later than the reminder's day and time, the one-off reminder is over.
                if (TimeUtil.isDateOneBigger(currentTime, selectTime, "yyyy-MM-dd HH:mm") > 0) {
                    // Only the passed bean changes here; nothing saves it, so modifyNotice must be
                    // called to keep the switched-off state.
                    bean.setOpen(0);//过期后直接将开关设为关闭
                    day = null;
                }

            } else {//设置为按星期循环提醒，需要在设置的时间列表里获取有效时间
                //列表
                Gson gs = new Gson();
                // For repeating reminders, noticeDay holds a JSON array of weekday numbers, such
                // as "[1,3,5]", compared directly with getDayLoopNumOfWeek.
                List<Integer> dayList = gs.fromJson(bean.getNoticeDay(), new TypeToken<List<Integer>>() {
                }.getType());
                //获取当天是星期几
                int todayInWeek = TimeUtil.getDayLoopNumOfWeek(new Date());
                //判断循环列表中的星期是否已全部过期，已过期则取出距离现在最近的一天获取下一天的时间
                int nextDayOfWeek = -1;
                boolean isAllBefore = true;
                // Only weekdays on or after today are checked. The first entry whose start time is
                // still ahead of now becomes nextDayOfWeek, with that time shifted forward from
                // today by the weekday difference, so list order decides which entry wins.
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i) >= todayInWeek) {
                        String currentTime = TimeUtil.getDay(new Date(), "yyyy-MM-dd HH:mm");
                        String selectTime = TimeUtil.getNextDayOfDate(TimeUtil.getDay(TimeUtil.getDay() + " " + bean.getStartTime(), "yyyy-MM-dd HH:mm"), dayList.get(i) - todayInWeek, "yyyy-MM-dd HH:mm");
                        if (TimeUtil.isDateOneBigger(selectTime, currentTime, "yyyy-MM-dd HH:mm") > 0) {//还有可用的时间
                            if (nextDayOfWeek == -1) {
                                nextDayOfWeek = dayList.get(i);
                            }
                        }
                        // Any weekday on or after today clears isAllBefore, even one whose time
                        // today has already passed.
                        isAllBefore = false;
                    }
                }
                //剩余时间已全部消耗完毕，取日期列表下一周的第一天
                if (isAllBefore || nextDayOfWeek == -1) {
                    // With nothing left this week, the date moves to the list's first weekday next
                    // week. Example: today 3 and list [1,2] give 7 - 3 + 1 = 5 days ahead.
                    int days = (7 - todayInWeek) + dayList.get(0);
                    day = TimeUtil.getNextDayOfDate(new Date(), days, "yyyy-MM-dd");
                } else {
                    // Example: today 3, list [1,3,5], start 08:00 and now 10:00. Day 1 is skipped,
                    // day 3 has passed and day 5 wins, so the date is two days ahead.
                    day = TimeUtil.getNextDayOfDate(new Date(), nextDayOfWeek - todayInWeek, "yyyy-MM-dd");
                }
            }

            // Both plain branches reach this line and feed "day startTime" to TimeUtil.dateDiff to
            // get the remaining time.
            startTime = TimeUtil.dateDiff(day + " " + bean.getStartTime());
        }

        LogUtil.e(AppConfig.APP_TAG + "getNoticeNextStartTime", "endTime:" + System.currentTimeMillis());

        return startTime;
    }

    /**
     * 获取已开启且有下次提醒时间的便签
     */
    public List<NoticeBean> getLastNoticeTime() {

        // Each open reminder is run through getNoticeNextStartTime, which may switch an expired
        // one-off reminder off on the bean but does not save it.
        List<NoticeBean> noticeList = getAllNotice();
        List<NoticeBean> finalNotice = new ArrayList<>();

        for (int i = 0; i < noticeList.size(); i++) {
            if (noticeList.get(i).getOpen() == 1) {
                //过滤掉已关闭和已过期的便签
                if (!TextUtils.isEmpty(getNoticeNextStartTime(noticeList.get(i)))) {
                    finalNotice.add(noticeList.get(i));
                }
            }
        }

        return finalNotice;
    }

    /**
     * 获取下次提醒的时间，单次提醒已过期时将开关关闭
     */
    public String getNextNoticeTime(NoticeBean bean) {

        // The steps match getNoticeNextStartTime, but this method returns the absolute time
        // instead of a difference, is not synchronized, and logs under the same tag.
        LogUtil.e(AppConfig.APP_TAG + "getNoticeNextStartTime", "startTime:" + System.currentTimeMillis());

        String startTime = null, day = "";

        if (bean.getType() != Constant.Defination.NOTICE_TYPE_NORMAL) {//课程便签，计算下一次课程上课时间

            ClassBean classBean = AppConfig.getChooseClass();
            if (classBean != null) {
                ScheduleBean scheduleBean = bean.getScheduleBean();
                day = QueryScheduleHelper.getInstance().getNextScheduleDate(
                        classBean.getCId(), scheduleBean, bean.getStartTime(), bean.getToday());
                // For course reminders, the result is the date of the next lesson plus the
                // reminder's start time.
                startTime = day + " " + bean.getStartTime();
            }

        } else {

            if (bean.getRepeat() == Constant.Defination.NOTICE_REPEAT_ONCE) {//单次不循环，只需要判断是否过期
                day = bean.getNoticeDay();
                String currentTime = TimeUtil.getDay(new Date(), "yyyy-MM-dd HH:mm");
                String selectTime = bean.getNoticeDay() + " " + bean.getStartTime();
                if (TimeUtil.isDateOneBigger(currentTime, selectTime, "yyyy-MM-dd HH:mm") > 0) {
                    bean.setOpen(0);//过期后直接将开关设为关闭
                    day = null;
                }

            } else {//设置为按星期循环提醒，需要在设置的时间列表里获取有效时间
                //列表
                Gson gs = new Gson();
                List<Integer> dayList = gs.fromJson(bean.getNoticeDay(), new TypeToken<List<Integer>>() {
                }.getType());
                //获取当天是星期几
                int todayInWeek = TimeUtil.getDayLoopNumOfWeek(new Date());
                //判断循环列表中的星期是否已全部过期，已过期则取出距离现在最近的一天获取下一天的时间
                int nextDayOfWeek = -1;
                boolean isAllBefore = true;
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i) >= todayInWeek) {
                        String currentTime = TimeUtil.getDay(new Date(), "yyyy-MM-dd HH:mm");
                        String selectTime = TimeUtil.getNextDayOfDate(TimeUtil.getDay(TimeUtil.getDay() + " " + bean.getStartTime(), "yyyy-MM-dd HH:mm"), dayList.get(i) - todayInWeek, "yyyy-MM-dd HH:mm");
                        if (TimeUtil.isDateOneBigger(selectTime, currentTime, "yyyy-MM-dd HH:mm") > 0) {//还有可用的时间
                            if (nextDayOfWeek == -1) {
                                nextDayOfWeek = dayList.get(i);
                            }
                        }
                        isAllBefore = false;
                    }
                }
                //剩余时间已全部消耗完毕，取日期列表下一周的第一天
                if (isAllBefore || nextDayOfWeek == -1) {
                    int days = (7 - todayInWeek) + dayList.get(0);
                    day = TimeUtil.getNextDayOfDate(new Date(), days, "yyyy-MM-dd");
                } else {
                    day = TimeUtil.getNextDayOfDate(new Date(), nextDayOfWeek - todayInWeek, "yyyy-MM-dd");
                }
            }

            // No dateDiff is applied here, so the result is the date and start time joined by a
            // space.
            startTime = day + " " + bean.getStartTime();
        }

        LogUtil.e(AppConfig.APP_TAG + "getNoticeNextStartTime", "endTime:" + System.currentTimeMillis());

        return startTime;
    }

    private static class SingleInstanceHolder {
        private static final QueryNoticeHelper INSTANCE = new QueryNoticeHelper();
    }
}
