/*
 * Reads and writes class schedules through greenDAO and lays them out over calendar days. A class
 * owns a list of circles. Each circle has a date range, a rotation rule, a first position and an
 * ordered list of schedules. The date-map methods walk the days of a month or a week and give each
 * day inside a circle's range the schedule its rotation lands on. Single-date entries from
 * QueryClassScheduleDateHelper then replace the value on any day already in the map. The month map
 * feeds both the per-month counts and the search for the next class date, which rebuilds it month
 * by month from the current one.
 */
package com.dorvalia.schedule.db;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.CircleChooseBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.gen.ScheduleBeanDao;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.util.TimeUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QueryScheduleHelper {

    /**
     * Fetches the DAO from DaoManager's session on every call instead of keeping it in a field.
     */
    public ScheduleBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getScheduleBeanDao();
    }

    public List<ScheduleBean> getAllSchedule() {

        // Returns every stored schedule, most recently updated first.
        QueryBuilder<ScheduleBean> queryBuilder = getDao().queryBuilder();
        queryBuilder.orderDesc(ScheduleBeanDao.Properties.UpdateTime);
        return queryBuilder.list();
    }

    /**
     * 查询某课程配置
     */
    public ScheduleBean getScheduleById(String sId) {

        QueryBuilder<ScheduleBean> builder = getDao().queryBuilder();
        builder.where(ScheduleBeanDao.Properties.SId.eq(sId));

        // greenDAO's unique() returns null when no row has this sId and throws a DaoException when
        // more than one does.
        return builder.unique();
    }

    public ScheduleBean getScheduleByTime(String startTime) {
        QueryBuilder<ScheduleBean> builder = getDao().queryBuilder();
        // Matches the start-time string exactly; unique() gives null or throws just as in the id
        // lookup.
        builder.where(ScheduleBeanDao.Properties.StartTime.eq(startTime));

        return builder.unique();
    }

    public void saveSchedule(ScheduleBean bean) {
        // insertOrReplace overwrites a row with the same primary key instead of failing on it.
        getDao().insertOrReplace(bean);
    }

    public void deleteSchedule(ScheduleBean bean) {
        getDao().delete(bean);
    }

    public void updateAllSchedule(List<ScheduleBean> list) {
        // Updates every bean in one transaction; this only updates rows matched by key and inserts
        // nothing.
        getDao().updateInTx(list);
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, on the first
     * getInstance call.
     */
    private static class SingleInstanceHolder {
        private static final QueryScheduleHelper INSTANCE = new QueryScheduleHelper();
    }

    public static synchronized QueryScheduleHelper getInstance() {
        return QueryScheduleHelper.SingleInstanceHolder.INSTANCE;
    }

    /**
     * Builds an insertion-ordered day-to-schedule map for month curDate, a "yyyy-MM" string
     * because "-01" and the day count are appended to it. Only one circle of the class is used.
     * Days the circle does not cover, or on which its rule gives no class, map to null. Returns
     * null when the class has no circles. Being static synchronized, it shares the class lock with
     * the week variant.
     */
    public static synchronized LinkedHashMap<String, ScheduleBean> getScheduleDateMap(String id,String curDate) {

        String curDay = curDate + "-01";
        int dayCount = TimeUtil.getDaysCountOfMonth(TimeUtil.getDay(curDay, "yyyy-MM-dd"));
        String dayCountStr;
        // Zero-pads the month length so lastDay is a full "yyyy-MM-dd" string, e.g. 30 gives "-30"
        // and a one-digit count gets a leading "0".
        if (dayCount < 10) {
            dayCountStr = "0" + dayCount;
        } else {
            dayCountStr = "" + dayCount;
        }

        String lastDay = curDate + "-" + dayCountStr;

        LinkedHashMap<String, ScheduleBean> scheduleDateMap = new LinkedHashMap<>();
        List<String> dateList = BasicTimeUtil.getDayListOfMonth(curDay);

        List<CircleBean> circleList = QueryCircleDataHelper.getInstance().getCircleListByClassId(id);
        // A null or empty circle list returns null rather than an empty map, so callers must check
        // for null.
        if(circleList == null || circleList.size() == 0) {
            return null;
        }

        // Defaults to the last circle. When a chosen circle is stored for this class, its cId
        // picks the circle instead. With no break, the last matching cId wins, and a stored choice
        // that matches nothing leaves the last circle in place.
        int index = circleList.size() - 1;
        CircleChooseBean chosenCircle = AppConfig.getChooseCircle(id);
        if (chosenCircle != null) {
            for(int j = 0; j < circleList.size(); j++) {
                if( circleList.get(j).getCId().equals(chosenCircle.getcId())) {
                    index = j;
                }
            }
        }

        CircleBean circle = circleList.get(index);

        if(circle != null) {
            String startDate = circle.getStartDate();
            String endDate = circle.getEndDate();
            // The month is filled only if the circle starts by its first day, ends on or after its
            // last day, or lies wholly inside it. If none holds, no dates are put in, and the
            // single-date overrides below cannot add any.
            if ( BasicTimeUtil.isDateOneBigger(curDay, startDate) >= 0 ||
                    BasicTimeUtil.isDateOneBigger(endDate, lastDay) >= 0 ||
                    (TimeUtil.isInSameMonth(startDate, endDate) &&
                            TimeUtil.isInSameMonth(startDate, curDay))) {

                circle.resetScheduleList();
                List<ScheduleBean> schedules = circle.getScheduleList();
                // An empty schedule list puts nothing in the map, so the method returns an empty
                // map rather than null.
                if (schedules != null && schedules.size() > 0) {

                    int scheduleSize = schedules.size();
                    int rule = circle.getRule();
                    String realDate = curDay;
                    int realPosition;

                    // realPosition is the rotation index the first counted day starts from. When
                    // the circle starts in this month and ends after it, counting starts at
                    // startDate with the circle's own first position.
                    if (BasicTimeUtil.isInSameMonth(curDay, startDate) &&
                            !BasicTimeUtil.isInSameMonth(curDay, endDate)) {
                        realDate = startDate;
                        realPosition = circle.getFirstSchedulePosition();
                    } else if (!BasicTimeUtil.isInSameMonth(curDay, startDate) &&
                            BasicTimeUtil.isInSameMonth(curDay, endDate)) {
                        // The circle started in an earlier month. Under CLASS_RULE_SUCCESSIVE the
                        // offset grows by one for each day between startDate and the first of the
                        // month. E.g. first position 1, 3 schedules and 10 days give (1 + 3 + 10)
                        // % 3 = 2.
                        long dayCountRule = TimeUtil.getDistanceCountOfTwoDate(startDate, curDay);
                        if (rule == Constant.Defination.CLASS_RULE_SUCCESSIVE) {
                            realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule) % scheduleSize);
                        } else {
                            // Other rules count only weekdays. The offset uses the distance from
                            // startDate to the month's first workday, less the weekend days
                            // between them. E.g. first position 0, 3 schedules, 12 days and 4
                            // weekend days give (0 + 3 + 12 − 4) % 3 = 2.
                            realDate = TimeUtil.getFirstWorkDayOfMonth(curDay);
                            long dayCountRule2 = TimeUtil.getDistanceCountOfTwoDate(startDate, realDate);
                            int weekendCount = TimeUtil.getWeekendCountsBetweenTwoDays(startDate, realDate);
                            realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule2 - weekendCount) % scheduleSize);
                        }
                    } else if (!BasicTimeUtil.isInSameMonth(curDay, startDate) &&
                            !BasicTimeUtil.isInSameMonth(curDay, endDate)) {

                        // A circle that starts before this month and ends after it carries its
                        // offset from startDate exactly as in the branch above.
                        long dayCountRule = TimeUtil.getDistanceCountOfTwoDate(startDate, curDay);
                        if (rule == Constant.Defination.CLASS_RULE_SUCCESSIVE) {
                            realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule) % scheduleSize);
                        } else {
                            realDate = TimeUtil.getFirstWorkDayOfMonth(curDay);
                            long dayCountRule2 = TimeUtil.getDistanceCountOfTwoDate(startDate, realDate);
                            int weekendCount = TimeUtil.getWeekendCountsBetweenTwoDays(startDate, realDate);
                            realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule2 - weekendCount) % scheduleSize);
                        }
                    } else {
                        // Start and end both fall in this month, so counting begins at startDate
                        // with the first position.
                        realPosition = circle.getFirstSchedulePosition();
                    }

                    // step counts the days the rotation has moved past the first counted day. Days
                    // outside the range and weekend days under CLASS_RULE_WEEKEND do not advance
                    // it.
                    int step = 0;
                    for (int i = 0; i < dateList.size(); i++) {
                        String dateStr = dateList.get(i);

                        // Days before startDate or after endDate stay in the map as keys holding
                        // null, so the map still lists every listed day of the month in order.
                        if (BasicTimeUtil.isDateOneBigger(startDate, dateStr) > 0) {
                            if (!scheduleDateMap.containsKey(dateStr))
                                scheduleDateMap.put(dateStr, null);
                            continue;
                        } else if (BasicTimeUtil.isDateOneBigger(dateStr, endDate) > 0) {
                            if (!scheduleDateMap.containsKey(dateStr))
                                scheduleDateMap.put(dateStr, null);
                            continue;
                        }

                        boolean isWeekend = BasicTimeUtil.isWeekend(dateList.get(i));
                        // On a weekend under CLASS_RULE_WEEKEND the day gets null and continue
                        // skips step++, so the rotation does not advance on that day.
                        if (rule == Constant.Defination.CLASS_RULE_WEEKEND && isWeekend) {
                            if (!scheduleDateMap.containsKey(dateStr))
                                scheduleDateMap.put(dateStr, null);
                            continue;
                        }

                        if (rule == Constant.Defination.CLASS_RULE_SUCCESSIVE) {
                            // Under the successive rule every day in range, weekends included,
                            // takes the next schedule in turn. E.g. 3 schedules with realPosition
                            // 2 give indexes 2, 0, 1, 2 over four days.
                            scheduleDateMap.put(dateStr, schedules.get((step + realPosition) % scheduleSize));
                        } else {

                            // Under the other non-successive rules a weekend gets null, but step
                            // still advances at the end of this pass.
                            if (TimeUtil.isWeekend(dateStr)) {
                                if (!scheduleDateMap.containsKey(dateStr))
                                    scheduleDateMap.put(dateStr, null);
                            } else {
                                TimeUtil.getWeekendCountsBetweenTwoDays(realDate, dateStr);
                                scheduleDateMap.put(dateStr, schedules.get(Math.abs(step + realPosition) % scheduleSize));

                            }
                        }
                        step++;
                    }
                }
            }
        }

        // Single-date entries for this class replace the computed value on matching days. Only
        // days already in the map are touched. A put on an existing key does not change a
        // LinkedHashMap's insertion order, so values can be changed while iterating over entrySet.
        HashMap<String, ScheduleBean> singleScheduleMap = QueryClassScheduleDateHelper.getInstance()
                .getDateScheduleMapByClassId(id);
        if (singleScheduleMap != null) {
            for (Map.Entry<String, ScheduleBean> entry : scheduleDateMap.entrySet()) {
                if (singleScheduleMap.containsKey(entry.getKey())) {
                    scheduleDateMap.put(entry.getKey(), singleScheduleMap.get(entry.getKey()));
                }
            }
        }

        return scheduleDateMap;
    }

    /**
     * Gives the same layout for a seven-day list, but applies every circle of the class in list
     * order. Where ranges overlap, a later circle's schedule replaces an earlier one on the days
     * it covers, while the containsKey guards stop a later circle from blanking a day with null.
     * Returns null unless weekDays has exactly seven entries, and also when the circle list is
     * null; an empty circle list gives an empty map.
     */
    public static synchronized LinkedHashMap<String, ScheduleBean> getScheduleDateMapOfWeek(String id,List<String> weekDays) {

        if (weekDays.size() != 7) {
            return null;
        }

        // The week's bounds are taken from positions 0 and 6, so the range checks below rely on
        // weekDays being in date order.
        String firstDay = weekDays.get(0);
        String lastDay = weekDays.get(6);


        LinkedHashMap<String, ScheduleBean> scheduleDateMap = new LinkedHashMap<>();
        List<CircleBean> circleList = QueryCircleDataHelper.getInstance().getCircleListByClassId(id);
        if (circleList == null) {
            return null;
        }

        for (int i = 0; i < circleList.size(); i++) {

            CircleBean circle = circleList.get(i);
            String startDate = circle.getStartDate();
            String endDate = circle.getEndDate();

            // A circle is laid out if it starts by the week's first day, ends on or after its last
            // day, or has both its dates among the week's days; otherwise it adds nothing.
            if (BasicTimeUtil.isDateOneBigger(firstDay, startDate) >= 0 ||
                    BasicTimeUtil.isDateOneBigger(endDate, lastDay) >= 0 ||
                    (weekDays.contains(startDate) && weekDays.contains(endDate))) {


                circle.resetScheduleList();
                List<ScheduleBean> schedules = circle.getScheduleList();
                // An empty schedule list skips only this circle; the remaining circles are still
                // applied.
                if (schedules == null || schedules.size() <= 0) continue;

                int scheduleSize = schedules.size();
                int rule = circle.getRule();
                String realDate = firstDay;
                int realPosition;

                // The offsets follow the month version with firstDay in place of the first of the
                // month. The non-successive branches anchor on the first workday of the month that
                // holds firstDay.
                if (weekDays.contains(startDate) &&
                        !weekDays.contains(endDate)) {
                    realDate = startDate;
                    realPosition = circle.getFirstSchedulePosition();
                } else if (!weekDays.contains(startDate) &&
                        weekDays.contains(endDate)) {
                    long dayCountRule = TimeUtil.getDistanceCountOfTwoDate(startDate, firstDay);
                    if (rule == Constant.Defination.CLASS_RULE_SUCCESSIVE) {
                        realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule) % scheduleSize);
                    } else {
                        realDate = TimeUtil.getFirstWorkDayOfMonth(firstDay);
                        long dayCountRule2 = TimeUtil.getDistanceCountOfTwoDate(startDate, realDate);
                        int weekendCount = TimeUtil.getWeekendCountsBetweenTwoDays(startDate, realDate);
                        realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule2 - weekendCount) % scheduleSize);
                    }
                } else if (!weekDays.contains(startDate) &&
                        !weekDays.contains(endDate)) {

                    long dayCountRule = TimeUtil.getDistanceCountOfTwoDate(startDate, firstDay);
                    if (rule == Constant.Defination.CLASS_RULE_SUCCESSIVE) {
                        realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule) % scheduleSize);
                    } else {
                        realDate = TimeUtil.getFirstWorkDayOfMonth(firstDay);
                        long dayCountRule2 = TimeUtil.getDistanceCountOfTwoDate(startDate, realDate);
                        int weekendCount = TimeUtil.getWeekendCountsBetweenTwoDays(startDate, realDate);
                        realPosition = Math.abs((circle.getFirstSchedulePosition() + scheduleSize + (int) dayCountRule2 - weekendCount) % scheduleSize);
                    }
                } else {
                    realPosition = circle.getFirstSchedulePosition();
                }

                // index restarts at 0 for each circle, so each rotation is counted from that
                // circle's own first day in the week.
                int index = 0;
                for (int j = 0; j < weekDays.size(); j++) {
                    String dateStr = weekDays.get(j);

                    if (BasicTimeUtil.isDateOneBigger(startDate, dateStr) > 0) {
                        if (!scheduleDateMap.containsKey(dateStr))
                            scheduleDateMap.put(dateStr, null);
                        continue;
                    } else if (BasicTimeUtil.isDateOneBigger(dateStr, endDate) > 0) {
                        if (!scheduleDateMap.containsKey(dateStr))
                            scheduleDateMap.put(dateStr, null);
                        continue;
                    }

                    boolean isWeekend = BasicTimeUtil.isWeekend(weekDays.get(j));
                    if (rule == Constant.Defination.CLASS_RULE_WEEKEND && isWeekend) {
                        if (!scheduleDateMap.containsKey(dateStr))
                            scheduleDateMap.put(dateStr, null);
                        continue;
                    }

                    // Here index is advanced inside each rule branch. The effect matches the month
                    // version: one step for each in-range day that the weekend rule does not skip.
                    if (rule == Constant.Defination.CLASS_RULE_SUCCESSIVE) {
                        scheduleDateMap.put(dateStr, schedules.get((index + realPosition) % scheduleSize));
                        index++;
                    } else {

                        if (TimeUtil.isWeekend(dateStr)) {
                            if (!scheduleDateMap.containsKey(dateStr))
                                scheduleDateMap.put(dateStr, null);
                        } else {
                            TimeUtil.getWeekendCountsBetweenTwoDays(realDate, dateStr);
                            scheduleDateMap.put(dateStr, schedules.get(Math.abs(index + realPosition) % scheduleSize));

                        }
                        index++;
                    }
                }
            }
        }

        HashMap<String, ScheduleBean> singleScheduleMap = QueryClassScheduleDateHelper.getInstance()
                .getDateScheduleMapByClassId(id);
        if(singleScheduleMap != null) {
            for(Map.Entry<String, ScheduleBean> entry : scheduleDateMap.entrySet()) {
                if(singleScheduleMap.containsKey(entry.getKey())) {
                    scheduleDateMap.put(entry.getKey(), singleScheduleMap.get(entry.getKey()));
                }
            }
        }

        return scheduleDateMap;
    }

    /**
     * 获取某月的课程次数
     * @param curMonth 当前月份
     */
    public static HashMap<ScheduleBean,Integer> getScheduleCountMapByYearMonth(String id,String curMonth) {

        // Counts how many days of the month each schedule falls on, using the month map and
        // skipping null days. Keys compare by ScheduleBean's equals and hashCode. E.g. days
        // mapping to A, null, A, B give {A=2, B=1}. A null month map yields an empty result.
        HashMap<ScheduleBean,Integer> scheduleCountMap = new HashMap<>();

        LinkedHashMap<String, ScheduleBean> scheduleDateMap = getScheduleDateMap(id,curMonth);
        if(scheduleDateMap != null) {

            int count = 0;
            for(Map.Entry<String, ScheduleBean> entry : scheduleDateMap.entrySet()) {

               if(entry.getValue() != null) {

                   if(scheduleCountMap.containsKey(entry.getValue())) {
                       // count is reassigned for every non-null day, so no value carries over from
                       // one schedule to the next.
                       count = scheduleCountMap.get(entry.getValue());
                       count ++;
                   } else {
                       count = 1;
                   }

                   scheduleCountMap.put(entry.getValue(),count);
               }

            }

        }

        return scheduleCountMap;

    }

    /**
     * 获取下次上课日期
     * @param remindType 课程提醒类型 1：上课前 2：课程结束
     */
    public String getNextScheduleDate(String id, ScheduleBean lastSchedule,
                                      String scheduleTime, int remindType) {
        // Finds the reminder date for the next class with lastSchedule's sId, on or after today,
        // for class id. scheduleTime is an "HH:mm" string because ":00" is appended to it. Returns
        // null when the circle list is null, when no circle holds a schedule with that sId, when
        // the latest circle end is before today, or when no later occurrence remains.
        List<CircleBean> circleList = QueryCircleDataHelper.getInstance().getCircleListByClassId(id);
        if(circleList == null) return null;

        // A floor date that the first later circle end replaces. After the loop, endDay is the
        // latest end among all circles, because every circle is scanned even after a match.
        String endDay = "1970-01-01";
        boolean isChooseSame = false;
        for(int i = 0; i < circleList.size(); i ++) {
            CircleBean circle = circleList.get(i);
            circle.resetScheduleList();
            if(TimeUtil.isDateOneBigger(circle.getEndDate(),endDay) > 0) {
                endDay = circle.getEndDate();
            }

            List<ScheduleBean> schedules = circle.getScheduleList();
            if(schedules == null || schedules.size() <= 0) continue;
            // Once a match is found, later circles only update endDay.
            if(isChooseSame) continue;

            for(int j = 0; j < schedules.size(); j ++) {
                if(schedules.get(j).getSId().equals(lastSchedule.getSId())) {
                    isChooseSame = true;
                    break;
                }
            }
        }

        if(TimeUtil.isDateOneBigger(endDay,TimeUtil.getDay()) < 0) return null;

        if(isChooseSame) {
            String curMonth = TimeUtil.getDay(new Date(), "yyyy-MM");
            String day = TimeUtil.getDay();
            // Months from the current one through endDay's month are searched in order. Each month
            // is rebuilt with getScheduleDateMap, so only the circle that method picks decides the
            // dates.
            List<String> monthList = TimeUtil.getMonthListBetweenTwoDays(curMonth,endDay,true);
            if(monthList == null || monthList.size() == 0) return null;

            String resultDay = null;
            for(int i = 0; i < monthList.size(); i ++) {
                // Ends the month loop as soon as the inner loop has set a result.
                if(resultDay != null) break;

                LinkedHashMap<String, ScheduleBean> map = getScheduleDateMap(id,monthList.get(i));
                if(map == null || map.size() == 0) continue;

                for(Map.Entry<String,ScheduleBean> entry : map.entrySet()) {
                    ScheduleBean schedule = entry.getValue();
                    String scheduleDate = entry.getKey();
                    // Entries are in day order, so the first day on or after today with the same
                    // sId is the candidate.
                    if(TimeUtil.isDateOneBigger(scheduleDate,day) >= 0 &&
                            schedule != null && schedule.getSId().equals(lastSchedule.getSId())) {
                        String curTime = TimeUtil.getDay(new Date(), "yyyy-MM-dd HH:mm:ss");

                        String time = scheduleDate + " " + scheduleTime + ":00";
                        // remindType 1 moves the reminder one day earlier and 2 one day later, at
                        // the same clock time; 24 * 60 * 60 * 1000 = 86,400,000 ms fits in an int.
                        // E.g. a class at 08:30 on day D gives 08:30 on day D−1 for type 1. Any
                        // other type keeps the class time itself.
                        if(remindType == 1) {
                            long noticeTime = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss");
                            time = TimeUtils.millis2String(noticeTime - 24 * 60 * 60 * 1000,"yyyy-MM-dd HH:mm:ss");
                            scheduleDate = TimeUtils.millis2String(noticeTime - 24 * 60 * 60 * 1000,"yyyy-MM-dd");
                        } else if(remindType == 2) {
                            long endTime = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss");
                            time = TimeUtils.millis2String(endTime + 24 * 60 * 60 * 1000,"yyyy-MM-dd HH:mm:ss");
                            scheduleDate = TimeUtils.millis2String(endTime + 24 * 60 * 60 * 1000,"yyyy-MM-dd");
                        }

                        // A reminder time already in the past moves on to the next occurrence
                        // instead of being returned.
                        if(TimeUtil.isDateOneBigger(curTime, time, "yyyy-MM-dd HH:mm:ss") > 0) {
                            continue;
                        }

                        // The returned date is the shifted reminder day, not the class day.
                        resultDay = scheduleDate;
                        break;
                    }
                }
            }

            return resultDay;
        } else {
            return null;
        }
    }

}
