/*
 * Static helpers that turn dates into strings and back, shift them by days, weeks, months or
 * years, and count or list the days, months and weekdays between them. Almost every method parses
 * text with a fresh SimpleDateFormat, moves fields on a Calendar in the default time zone, and
 * formats the result again. The range, count and comparison helpers are built on the getDay
 * overloads, getDistanceCountOfTwoDate and isWeekend, so a change to those reaches many callers.
 * Methods that read string resources go through BasicApplication.getContext(), which must be ready
 * before they are called. A failed parse shows up differently per method: null, 0, an empty list,
 * a result for today, or a thrown exception.
 */
package com.dorvalia.common.util;

import android.content.Context;

import com.dorvalia.common.BasicApplication;
import com.dorvalia.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * No fields are kept; every SimpleDateFormat and Calendar is created inside the call that uses it,
 * so none is shared between calls or threads.
 */
public class BasicTimeUtil {

    /**
     * Gives today's date in the pattern held by R.string.pattern4, one space, then the weekday
     * name that dateToWeek takes from R.array.week.
     */
    public static String getDayOfYear() {
        String week = dateToWeek(new Date());
        String day = getDay(new Date(),
                BasicApplication.getContext().getString(R.string.pattern4) + " ");
        return day + week;
    }

    /**
     * Same as the no-argument form but for the given date; a null date throws from dateToWeek,
     * which runs before getDay.
     */
    public static String getDayOfYear(Date date) {
        String week = dateToWeek(date);
        String day = getDay(date,
                BasicApplication.getContext().getString(R.string.pattern4) + " ");
        return day + week;
    }

    /**
     * The caller's pattern replaces the resource pattern, and the result is still the formatted
     * date, one space, then the weekday name.
     */
    public static String getDayOfYear(Date date, String pattern) {
        String week = dateToWeek(date);
        String day = getDay(date, pattern + " ");
        return day + week;
    }


    /**
     * 获取yyyy-MM-dd
     */
    public static String getDay() {
        // Formats the current instant in the default time zone, so near midnight the date follows
        // the device's zone rather than UTC.
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        } catch (Exception e) {
            return null;
        }
    }


    public static String getNextDay() {
        Calendar calendar = Calendar.getInstance(); // 获取当前日期
        calendar.add(Calendar.DATE, 1); // 将日期加一天
        Date nextDay = calendar.getTime(); // 获取下一天的Date对象
        // Calendar.add carries over month and year ends, so on 2023-12-31 this returns
        // "2024-01-01".
        return new SimpleDateFormat("yyyy-MM-dd").format(nextDay);
    }

    /**
     * 获取yyyy
     */
    public static String getYear() {
        // Returns the four-digit year of the current date, e.g. "2024".
        return getDay(new Date(), "yyyy");
    }

    /**
     * 获取时间
     */
    public static String getDay(Date date, String pattern) {
        // A pattern that SimpleDateFormat rejects and a null date both end in the catch, so
        // callers get null instead of an exception and must check for it.
        try {
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date getDay(String time, String pattern) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over: "2023-02-30"
        // with "yyyy-MM-dd" parses to 2023-03-02. Text after a match is ignored, so "2024-01-05
        // 10:00" also parses under that pattern; text that does not match at the start yields
        // null.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * time is milliseconds since the epoch and is shown in the default time zone.
     */
    public static String getDay(long time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(time));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据日期获取星期
     *
     * @param date 日期
     * @return 周日,周一,周二,周三,周四,周五,周六
     */
    public static String dateToWeek(Date date) {
        String[] weekDays = BasicApplication.getContext().getResources().getStringArray(R.array.week);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so w is an index from 0 to 6 and
        // R.array.week must hold seven names starting with Sunday; a Wednesday gives 4 - 1 = 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


    public static String dateToWeek2(Date date) {
        String[] weekDays = BasicApplication.getContext().getResources().getStringArray(R.array.week2);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Same indexing as dateToWeek, into R.array.week2, which likewise needs seven entries in
        // Sunday-first order.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * 是星期几
     *
     * @param time 时间格式yyyy-MM-dd
     */
    public static String getDayOfWeek(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // On a ParseException only the stack trace is printed and c keeps the current time, so
            // an unparseable string yields today's weekday instead of an error.
            c.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int week = c.get(Calendar.DAY_OF_WEEK);

        String weekStr = "";
        // The checks exclude each other and DAY_OF_WEEK is always 1 to 7, so exactly one name is
        // appended and the result is never empty; Calendar.SUNDAY maps to "星期天".
        if (week == Calendar.SUNDAY) {
            weekStr += "星期天";
        }
        if (week == Calendar.MONDAY) {
            weekStr += "星期一";
        }
        if (week == Calendar.TUESDAY) {
            weekStr += "星期二";
        }
        if (week == Calendar.WEDNESDAY) {
            weekStr += "星期三";
        }
        if (week == Calendar.THURSDAY) {
            weekStr += "星期四";
        }
        if (week == Calendar.FRIDAY) {
            weekStr += "星期五";
        }
        if (week == Calendar.SATURDAY) {
            weekStr += "星期六";
        }
        return weekStr;
    }

    /**
     * 获得在周的循环位置数字
     */
    public static int getDayLoopNumOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 1 means Sunday and 7 Saturday, matching the Calendar constants.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 某一日是否为周末
     *
     * @param time 含日期的String类型
     * @return true:周末（星期六与星期日） false:正常工作日（星期一到星期五）
     */
    public static boolean isWeekend(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // As in getDayOfWeek(String), a string that does not parse falls back to the current
            // date, so the answer then describes today.
            c.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int week = c.get(Calendar.DAY_OF_WEEK);
        // Only Saturday (7) and Sunday (1) count; public holidays are not considered.
        return week == Calendar.SUNDAY || week == Calendar.SATURDAY;
    }

    public static String getDayOfWeek(Calendar c, Date time) {
        // getDistanceCountOfTwoDate returns an absolute count, so a time three days before now and
        // one three days after now both give a gap of 3.
        int dayGap = (int) BasicTimeUtil.getDistanceCountOfTwoDate(time, new Date());
        int cal_num = c.get(Calendar.DAY_OF_WEEK);
        // The weekday is worked back from the day gap to now: dif = cal_num minus whole days
        // between time and now, then the remainder mod 7, counted up from 1, picks the case. For
        // example cal_num 4 with a 1-day gap gives 3, "星期二", and dif -2 gives 5, "星期四".
        int dif = cal_num - dayGap;
        int num = Math.floorMod(dif, 7);
        // A dif that is a multiple of 7 is mapped to 7, "星期六".
        if (num == 0) {
            num = 7;
        }
        // floorMod yields 0 to 6 and 0 is remapped to 7, so num is always 1 to 7 and one of the
        // seven cases always assigns week.
        String week = null;
        switch (num) {
            case 1:
                week = "星期天";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * 根据一天里的时间点(小时等级)，得出问候语
     *
     * @return String
     */
    public static String getGreetingNowByDayTime(Context context) {
        // The hour is read from the current time in the default zone; "HH" gives 0 to 23, and the
        // strings come from the passed context, not the application one.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH");
        String h = format.format(date);
        int hh = Integer.parseInt(h);
        // The bands are hours 0 to 8 for greeting1, 9 to 11 for greeting2, 12 to 13 for greeting3,
        // 14 to 18 for greeting4 and 19 to 23 for greeting5; for example 13:59 has hour 13 and
        // gets greeting3, while 14:00 gets greeting4.
        if (hh >= 0 && hh <= 8) {
            return context.getResources().getString(R.string.diary_add_greeting1);
        } else if (hh > 8 && hh <= 11) {
            return context.getResources().getString(R.string.diary_add_greeting2);
        } else if (hh > 11 && hh <= 13) {
            return context.getResources().getString(R.string.diary_add_greeting3);
        } else if (hh > 13 && hh <= 18) {
            return context.getResources().getString(R.string.diary_add_greeting4);
        } else if (hh > 18 && hh <= 24) {
            return context.getResources().getString(R.string.diary_add_greeting5);
        }
        return null;
    }


    /**
     * 获取两个日期之间所隔天数
     *
     * @param beginDay 开始日期
     * @param endDay   结束日期
     */
    public static double getDistanceCountOfTwoDate(Date beginDay, Date endDay) {
        // A null argument throws a NullPointerException from getTime.
        long beginTime = beginDay.getTime();
        long endTime = endDay.getTime();
        // Integer division truncates: a gap of 36 hours counts as 1 day. The time zone's offsets
        // are added so a 23-hour or 25-hour day across a daylight-saving change counts as one.
        // Math.abs makes the order of the arguments irrelevant, so the double result is always a
        // whole, non-negative number.
        TimeZone zone = TimeZone.getDefault();
        long betweenDays = (endTime + zone.getOffset(endTime) - beginTime - zone.getOffset(beginTime)) / (1000 * 60 * 60 * 24);
        return Math.abs(betweenDays);
    }

    /**
     * 获取两个日期之间所隔天数
     *
     * @param begin 开始日期 yyyy-MM-dd
     * @param end   结束日期 yyyy-MM-dd
     */
    public static double getDistanceCountOfTwoDate(String begin, String end) {
        // getDay returns null when a string does not match "yyyy-MM-dd", and that null reaches
        // getTime in the Date overload, so bad input throws instead of giving 0. Valid input such
        // as "2024-01-01" and "2024-01-31" gives 30.0.
        Date beginDay = getDay(begin, "yyyy-MM-dd");
        Date endDay = getDay(end, "yyyy-MM-dd");
        return getDistanceCountOfTwoDate(beginDay, endDay);
    }

    /**
     * 获取两个日期之间包含的日期
     * step：步长为1
     *
     * @param begin 开始日期 yyyy-MM-dd
     * @param end   结束日期 yyyy-MM-dd
     */
    public static List<String> getDayListBetweenTwoDays(String begin, String end) {
        Date beginDay = getDay(begin, "yyyy-MM-dd");
        Date endDay = getDay(end, "yyyy-MM-dd");
        Calendar cBegin = Calendar.getInstance();
        cBegin.setTime(beginDay);
        // The steps start at the day's start and add calendar days, so a 23-hour or 25-hour day
        // across a daylight-saving change is still one step.
        cBegin.set(Calendar.HOUR_OF_DAY, 0);
        cBegin.set(Calendar.MINUTE, 0);
        cBegin.set(Calendar.SECOND, 0);
        cBegin.set(Calendar.MILLISECOND, 0);
        Calendar cEnd = Calendar.getInstance();
        cEnd.setTime(endDay);
        cEnd.set(Calendar.HOUR_OF_DAY, 0);
        cEnd.set(Calendar.MINUTE, 0);
        cEnd.set(Calendar.SECOND, 0);
        cEnd.set(Calendar.MILLISECOND, 0);
        // The loop always walks forward from begin; because the distance is absolute, begin
        // "2024-02-02" with end "2024-01-30" lists 2024-02-02 to 2024-02-05.
        int distant = (int) getDistanceCountOfTwoDate(begin, end);
        List<String> ls = new ArrayList<>();
        // Both ends are included: "2024-01-30" to "2024-02-02" has a distance of 3 and yields four
        // entries, and equal dates yield one.
        for (int i = 0; i <= distant; i++) {
            ls.add(getDay(cBegin.getTime(), "yyyy-MM-dd"));
            cBegin.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ls;
    }

    /**
     * 获取两个月份之间包含的月份(包含开始月与结束月)
     * step：步长为1
     *
     * @param begin   开始日期 yyyy-MM
     * @param end     结束日期 yyyy-MM
     * @param hasNext 未使用
     * @return 月份集合
     */
    public static List<String> getMonthListBetweenTwoDays(String begin, String end, boolean hasNext) {
        List ls = new ArrayList<>();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Date beginDay = format.parse(begin);
            Date endDay = format.parse(end);
            //设置日期
            Calendar cBegin = Calendar.getInstance();
            cBegin.setTime(beginDay);
            int begin_y = cBegin.get(Calendar.YEAR);
            int begin_m = cBegin.get(Calendar.MONTH);
            //设置日期
            Calendar cEnd = Calendar.getInstance();
            cEnd.setTime(endDay);
            int end_y = cEnd.get(Calendar.YEAR);
            int end_m = cEnd.get(Calendar.MONTH);
            // Calendar.MONTH is 0-based, so each m is printed as m + 1. For "2023-11" to "2024-02"
            // the first year adds 2023-11 and 2023-12, no middle year exists, and the last year
            // adds 2024-01 and 2024-02. If begin is later than end the loops add nothing and the
            // list is empty.
            for (int y = begin_y; y <= end_y; y++) {
                if (begin_y == end_y) {
                    for (int m = begin_m; m <= end_m; m++) {
                        String t;
                        // m < 9 means the printed month m + 1 is below 10 and gets a leading zero,
                        // giving "2023-09" rather than "2023-9".
                        if (m < 9) {
                            t = y + "-0" + (m + 1);
                        } else {
                            t = y + "-" + (m + 1);
                        }
                        ls.add(t);
                    }
                } else {
                    if (y == begin_y) {
                        for (int m = begin_m; m < 12; m++) {
                            String t;
                            if (m < 9) {
                                t = y + "-0" + (m + 1);
                            } else {
                                t = y + "-" + (m + 1);
                            }
                            ls.add(t);
                        }
                    } else if (y == end_y) {
                        for (int m = 0; m <= end_m; m++) {
                            String t;
                            if (m < 9) {
                                t = y + "-0" + (m + 1);
                            } else {
                                t = y + "-" + (m + 1);
                            }
                            ls.add(t);
                        }
                    } else {
                        for (int m = 0; m < 12; m++) {
                            String t;
                            if (m < 9) {
                                t = y + "-0" + (m + 1);
                            } else {
                                t = y + "-" + (m + 1);
                            }
                            ls.add(t);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A begin or end that does not parse as "yyyy-MM" returns null, not an empty list.
            return null;
        }
        return ls;
    }

    /**
     * 两日期间工作日天数
     * 剔除周末天数
     */
    public static int getWorkDayCountBetweenTwoDays(String begin, String end) {
        int count = 0;
        int distant = (int) getDistanceCountOfTwoDate(begin, end);
        // Both ends are counted: Friday 2024-01-05 to Monday 2024-01-08 lists four days, two of
        // them weekend days, so the result is 2. The distance-0 branch handles a single day
        // without building a list and gives 1 or 0.
        if (distant > 0) {
            List<String> days = getDayListBetweenTwoDays(begin, end);
            for (int i = 0; i < days.size(); i++) {
                if (!isWeekend(days.get(i))) {
                    count = count + 1;
                }
            }
        } else {
            if (!isWeekend(begin)) {
                count = 1;
            }
        }
        return count;
    }

    /**
     * 两日期间空休日天数
     * 只统计周末天数
     */
    public static int getWeekendCountsBetweenTwoDays(String begin, String end) {
        int count = 0;
        int distant = (int) getDistanceCountOfTwoDate(begin, end);
        // Mirror of getWorkDayCountBetweenTwoDays with the test reversed; the same
        // Friday-to-Monday range gives 2, and a single day gives 1 only if it is a Saturday or
        // Sunday.
        if (distant > 0) {
            List<String> days = getDayListBetweenTwoDays(begin, end);
            for (int i = 0; i < days.size(); i++) {
                if (isWeekend(days.get(i))) {
                    count = count + 1;
                }
            }
        } else {
            if (isWeekend(begin)) {
                count = 1;
            }
        }
        return count;
    }


    /**
     * 计算剩余时间
     */
    public static String dateDiff(String endDate) {
        // Uses minute precision, so an endDate such as "2024-05-01 18:30" is compared against the
        // current minute.
        return dateDiff(endDate, "yyyy-MM-dd HH:mm");
    }

    public static String dateDiff(String endDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String nowDate = sdf.format(new Date(System.currentTimeMillis()));
        long diff;
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        try {
            Date nowDateD = sdf.parse(nowDate);
            Date endDateD = sdf.parse(endDate);
            // diff is now minus endDate, with both cut to the pattern's precision (minutes by
            // default) by the format-then-parse round trip. A future endDate therefore gives
            // negative parts, and Math.abs below drops the sign; a past endDate is expired.
            diff = nowDateD.getTime() - endDateD.getTime();
            if (diff > 0) {
                return "已过期";
            }
            // Java division truncates toward zero, so for a negative diff every part stays
            // negative. An endDate 1 day 2 hours 30 minutes ahead gives diff -95,400,000 ms, days
            // -1, hours -2 and minutes -30, shown as "1天2小时30分钟".
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
            seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes
                    * (1000 * 60)) / (1000);
        } catch (ParseException e) {
            // An endDate that does not match the pattern gets the same "已过期" text as a past one.
            return "已过期";
        }
        // A gap under one minute also counts as expired. Seconds are computed but never shown.
        if (days == 0 && hours == 0 && minutes == 0) {
            return "已过期";
        } else {
            return (days == 0 ? "" : Math.abs(days) + "天")
                    + (hours == 0 ? "" : Math.abs(hours) + "小时")
                    + (minutes == 0 ? "" : Math.abs(minutes) + "分钟");
        }
    }

    /**
     * A string that does not parse gives 0 instead of an exception.
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    /**
     * String类型转换为date类型
     *
     * @param strTime    要转换的string类型的时间
     * @param formatType 要转换的格式yyyy-MM-dd HH:mm:ss
     */
    public static Date stringToDate(String strTime, String formatType) {
        // Only ParseException is caught: a pattern that SimpleDateFormat rejects still throws
        // IllegalArgumentException from the constructor.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        try {
            return formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * date类型转换为long类型
     */
    public static long dateToLong(Date date) {
        // A null date throws NullPointerException; stringToLong checks for null before calling.
        return date.getTime();
    }

    public static String formatLong2yyyyMMdd(long time) {
        // The day is taken in the default time zone, so one instant can show different dates on
        // devices set to different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    /**
     * 比较两个日期的大小
     *
     * @return 0 相等 1 dateOne>dateTwo -1 dateOne < dateTwo 或解析失败
     */
    public static int isDateOneBigger(String DATE1, String DATE2, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        // Parsing cuts both strings to the pattern's precision, so with "yyyy-MM-dd" the inputs
        // "2024-01-01 10:00" and "2024-01-01 23:00" compare as 0.
        if (dt1.getTime() > dt2.getTime()) {
            return 1;
        } else if (dt1.getTime() < dt2.getTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 比较两个日期(yyyy-MM-dd)的大小
     *
     * @return 0 相等 1 dateOne>dateTwo -1 dateOne < dateTwo 或解析失败
     */
    public static int isDateOneBigger(String DATE1, String DATE2) {
        return isDateOneBigger(DATE1, DATE2, "yyyy-MM-dd");
    }


    /**
     * 获取当前月份的天数
     */
    public static int getCurrentMonthDayCount() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        // roll changes only the day field and wraps within the month, so stepping back from day 1
        // lands on the last day; in February 2024 this gives 29.
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }


    public static int getDaysCountOfMonth(String date) {
        int days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // getActualMaximum gives the month's length, e.g. 28 for "2023-02-10"; any failure
            // leaves days at 0.
            days = c.getActualMaximum(Calendar.DATE);
        } catch (Exception e) {

        }
        return days;
    }

    public static int getDaysCountOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Unlike the String overload, nothing is caught here, so a null date throws.
        return c.getActualMaximum(Calendar.DATE);
    }

    public static int getCurrentDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        // 1 to 31 for today in the default zone.
        return cal.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 获取指定日期 当前的月份集合
     */
    public static List<String> getMonthListOfYear(String date) {
        List ls = null;
        try {
            ls = new ArrayList();
            // Only the first four characters are used, and they are not checked, so "2024-07-15"
            // gives 2024-01 to 2024-12. A string shorter than four characters or a null date
            // throws inside the try and the method returns null.
            String year = date.substring(0, 4);
            String t = null;
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    t = year + "-" + "0" + i;
                } else {
                    t = year + "-" + i;
                }
                ls.add(t);
            }
            return ls;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取指定日期所在年份从一月到该日期所在月的月份
     */
    public static List<String> getMonthListOfYearBeForeNowDate(String date) {
        List ls = null;
        try {
            ls = new ArrayList();
            String year = date.substring(0, 4);
            // Indexes 5 and 6 must hold the two month digits; "2024-03-09" gives 2024-01, 2024-02
            // and 2024-03. A non-numeric month throws NumberFormatException and the method returns
            // null.
            String month = date.substring(5, 7);
            String t = null;
            for (int i = 1; i < Integer.parseInt(month) + 1; i++) {
                if (i < 10) {
                    t = year + "-" + "0" + i;
                } else {
                    t = year + "-" + i;
                }
                ls.add(t);
            }
            return ls;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取指定日期 所属月份下的天数
     */
    public static List<String> getDayListOfMonth(String date) {
        List ls = new ArrayList();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d = format.parse(date);
            String t;
            String month = date.substring(0, 7);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // The bound comes from getDaysCountOfMonth(date) on each pass; "2024-02-10" yields
            // 2024-02-01 to 2024-02-29. Because ls is created before the try, a parse failure
            // returns an empty list, not null.
            for (int i = 0; i < getDaysCountOfMonth(date); i++) {
                int temp_d = (i + 1);
                if (temp_d < 10) {
                    t = month + "-0" + temp_d;
                } else {
                    t = month + "-" + temp_d;
                }
                ls.add(t);
            }
            return ls;
        } catch (Exception e) {

        }
        return ls;
    }

    /**
     * 获取指定日期所在周(从周日开始)的每一天
     *
     * @param date "2006-11-11"
     * @return 返回这一时间所在周的七天时间 ["2006-11-05", "2006-11-06", "2006-11-07", "2006-11-08", "2006-11-09", "2006-11-10", "2006-11-11"]
     */
    public static List<String> getWeekDates(String date) {
        List<String> weekDays = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parseDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseDate);
            // set(DAY_OF_WEEK, SUNDAY) moves to the Sunday of the same week, and which week that
            // is depends on the default locale's first day of week; with Sunday first,
            // "2006-11-11" starts at 2006-11-05. End is begin plus six days, so the loop collects
            // seven dates.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            Date beginTime = calendar.getTime();
            calendar.add(Calendar.DAY_OF_WEEK, 6);
            Date endTime = calendar.getTime();

            calendar.setTime(beginTime);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            while (!calendar.getTime()
                    .after(endTime)) {
                weekDays.add(sdf1.format(calendar.getTime()));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            // Unlike most helpers here, a bad date string throws an unchecked exception wrapping
            // the ParseException.
            throw new RuntimeException(e);
        }
        return weekDays;
    }


    /**
     * 获取指定日期所在周的每一天
     *
     * @param date "2006-11-11"
     * @return 返回这一时间所在周的七天时间 ["2006-11-06", "2006-11-07", "2006-11-08", "2006-11-09", "2006-11-10", "2006-11-11", "2006-11-12"]，解析失败返回null
     */
    public static List<String> getDayListOfWeek(String date) {
        List<String> weekDays = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // Sunday is first moved back to Saturday so it belongs to the week of the preceding
            // Monday. With Monday as the first day, the offset is MONDAY (2) minus the weekday:
            // Saturday 2006-11-11 has 7, so -5 lands on Monday 2006-11-06, and Sunday 2006-11-12
            // reaches the same Monday through Saturday.
            if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DATE, -1);
            }
            cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
            int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
            cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayWeek);
            Date mo = cal.getTime();
            weekDays.add(BasicTimeUtil.getDay(mo, "yyyy-MM-dd"));
            for (int i = 1; i < 7; i++) {
                cal.add(Calendar.DATE, 1);
                weekDays.add(BasicTimeUtil.getDay(cal.getTime(), "yyyy-MM-dd"));
            }
            return weekDays;
        } catch (Exception e) {

        }
        // Any failure, including an unparseable date, returns null rather than an empty list.
        return null;
    }


    /**
     * 获取指定日期所在周的每一天，按pattern格式化
     *
     * @param date "2006-11-11"
     * @return 返回这一时间所在周的七天时间 ["2006-11-06", "2006-11-07", "2006-11-08", "2006-11-09", "2006-11-10", "2006-11-11", "2006-11-12"]，解析失败返回null
     */
    public static List<String> getDayListOfWeek(String date, String pattern) {
        List<String> weekDays = new ArrayList<String>();
        // The input must still be "yyyy-MM-dd", because pattern only shapes the output; a pattern
        // SimpleDateFormat rejects gives null entries from getDay instead of an exception.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DATE, -1);
            }
            cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
            int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
            cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayWeek);
            Date mo = cal.getTime();
            weekDays.add(BasicTimeUtil.getDay(mo, pattern));
            for (int i = 1; i < 7; i++) {
                cal.add(Calendar.DATE, 1);
                weekDays.add(BasicTimeUtil.getDay(cal.getTime(), pattern));
            }
            return weekDays;
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 获取指定时间的临近的月份
     *
     * @param date     当前日期
     * @param pattern  当前日期格式
     * @param num      几个月前或后
     * @param isAfter  是否是获取该日期后几个月
     */
    public static String getMonthNearBy(String date, String pattern, int num, boolean isAfter) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // The day is set to 1 before moving, so the result does not depend on the day and no
            // month-end clamping occurs; with pattern "yyyy-MM", "2024-01" and num 1 gives
            // "2024-02". A negative num reverses the direction chosen by isAfter.
            cal.set(Calendar.DATE, 1);
            if (isAfter) {
                cal.add(Calendar.MONTH, num);
            } else {
                cal.add(Calendar.MONTH, -num);
            }
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the Monday and the Sunday of the week num weeks away from date's week, found as in
     * getDayListOfWeek. Wednesday 2024-01-10 with num 1 has offset 2 - 4 + 7 = 5, giving Monday
     * 2024-01-15 and then Sunday 2024-01-21; num 0 is date's own week and a negative num looks
     * back. Both Dates keep the parsed midnight time.
     */
    public static Date[] getWeekDateByDate(int num, String date) {
        Date[] weekDays = new Date[2];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DATE, -1);
            }
            cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
            int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
            cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayWeek + (num * 7));
            Date mo = cal.getTime();
            weekDays[0] = mo;
            cal.add(Calendar.DATE, 6);
            weekDays[1] = cal.getTime();
            return weekDays;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取得两个日期间相差的月数
     */
    public static int getDifferMonth(Date startDate, Date endDate) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(startDate);
        c2.setTime(endDate);
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        if (year1 == year2) { // 如果年份相同，则直接用月份相减
            return Math.abs(c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH));
        } else { // 否则 月份相减+（年份差 乘以 12）
            // Days are ignored and only calendar months count: from 2023-11-30 to 2024-02-01,
            // month1 is 12 - 11 = 1 and month2 is 2, with no full year between, giving 3. Within
            // one year the absolute difference is used, so argument order does not matter there.
            int month1 = 12 - (c1.get(Calendar.MONTH) + 1);
            int month2 = c2.get(Calendar.MONTH) + 1;
            return Math.abs(year2 - year1 - 1) * 12 + month1 + month2;
        }
    }

    /**
     * 获取指定时间的上一个月
     */
    public static String getLastYearMonth(Date date, String pattern) {
        return getLastYearMonth(date, -1, pattern);
    }

    /**
     * Calendar.add clamps the day to the target month's length, so 2024-03-31 with diff -1 becomes
     * 2024-02-29 before formatting.
     */
    public static String getLastYearMonth(Date date, int diff, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 月份加上 diff
        calendar.add(Calendar.MONTH, diff);
        Date previousMonthDate = calendar.getTime();
        // 按 pattern 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(previousMonthDate);
    }

    /**
     * 获取指定日期的 前一天 或 后一天
     */
    public static String getNextDayOfDate(Date date, int num, String pattern) {
        // A negative num moves backward, and month and year boundaries carry, so 2024-01-01 with
        // num -1 formats as 2023-12-31.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 日期加上 num 天
        calendar.add(Calendar.DATE, num);
        Date shiftedDate = calendar.getTime();
        // 按 pattern 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(shiftedDate);

    }

    /**
     * 获取指定时间的前一年 或 后一年的时间
     */
    public static String getLastYear(Date date, String pattern, int num) {
        // 获取 Calendar 对象
        Calendar calendar = Calendar.getInstance();
        // 设置 Calendar 对象的日期为指定日期
        calendar.setTime(date);
        // 年份加上 num
        calendar.add(Calendar.YEAR, num);
        // Adding years to 29 February clamps to 28 February when the target year is not a leap
        // year, so 2024-02-29 with num 1 gives 2025-02-28.
        Date shiftedDate = calendar.getTime();
        // 按 pattern 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(shiftedDate);
    }

    /**
     * 判断2个时间是否在同月
     */
    public static boolean isInSameMonth(String begin, String end) {
        return isInSameMonth(begin, end, "yyyy-MM-dd");
    }

    public static boolean isInSameMonth(String begin, String end, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date begin_date = BasicTimeUtil.getDay(begin, pattern);
        // A string that fails to parse makes getDay return null, which requireNonNull turns into a
        // NullPointerException here.
        calendar.setTime(Objects.requireNonNull(begin_date));
        int mouth1 = calendar.get(Calendar.MONTH);

        Calendar calendar1 = Calendar.getInstance();
        Date end_date = BasicTimeUtil.getDay(end, pattern);
        calendar1.setTime(Objects.requireNonNull(end_date));
        int mouth2 = calendar1.get(Calendar.MONTH);

        // Year and month are compared, so 2023-05-01 and 2024-05-20 are not the same month.
        return calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR) && mouth1 == mouth2;
    }

    /**
     * 获取指定时间起第一个工作日的时间
     */
    public static String getFirstWorkDayOfMonth(String time) {
        String temp_time = time;
        // Each candidate is the original time plus i days, not the last candidate plus one.
        // Saturday 2024-01-06 tests 01-06, then 01-07, then Monday 01-08, which is returned; a
        // weekday input is returned unchanged. With a parseable input the loop stops within two
        // steps, since only Saturday and Sunday are skipped.
        for (int i = 1; i < Integer.MAX_VALUE; i++) {
            if (!BasicTimeUtil.isWeekend(temp_time)) {
                time = temp_time;
                break;
            }
            temp_time = BasicTimeUtil.getNextDayOfDate(BasicTimeUtil.getDay(time, "yyyy-MM-dd"), i, "yyyy-MM-dd");
        }
        return time;
    }

    /**
     * 获取下一个月
     */
    public static String getNextMonth() {
        Calendar calendar = Calendar.getInstance();  // 获取当前日期
        // Adding a month on the 31st clamps to the next month's last day, and only "yyyy-MM" is
        // printed, so the day has no effect on the result.
        calendar.add(Calendar.MONTH, 1);  // 将月份加一
        Date nextMonth = calendar.getTime();  // 获取下一个月的Date对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(nextMonth);
    }


    /**
     * 是否包含上一个月的最后一天
     */
    public static boolean isContainsPreviousMonth(List<String> times) {
        // The target is the previous month's last day as zero-padded "yyyy-MM-dd", matched by
        // exact string equality. In March 2024 it looks for "2024-02-29"; in January the year
        // steps back, giving "2023-12-31".
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
        int lastMonth = month - 1;

        if (lastMonth < 1) {
            year--;
            lastMonth = 12;
        }

        Calendar lastMonthCal = Calendar.getInstance();
        // Day 1 first, so that on the 29th to 31st the month set below does not roll over.
        lastMonthCal.set(Calendar.DAY_OF_MONTH, 1);
        lastMonthCal.set(Calendar.YEAR, year);
        lastMonthCal.set(Calendar.MONTH, lastMonth - 1); // 月份从0开始，所以要减1
        lastMonthCal.set(Calendar.DAY_OF_MONTH, lastMonthCal.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date lastMonthDate = lastMonthCal.getTime(); // 获取上个月的Date对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastMonthStr = sdf.format(lastMonthDate);

        return times.contains(lastMonthStr);
    }

    /**
     * 是否包含下一个月的第一天
     */
    public static boolean isContainsNextMonth(List<String> times) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
        int nextMonth = month + 1;

        if (nextMonth > 12) {
            year++;
            nextMonth = 1;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // December rolls to January of the next year, so in December 2024 this looks for
        // "2025-01-01"; entries must use the same zero-padded form to match.
        String nextMonthStr = String.format("%04d-%02d-%02d", year, nextMonth, 1);

        return times.contains(nextMonthStr);
    }

    /**
     * 获得某一天在一周中的位置（从周日开始算起）
     */
    public static int getDayPositionOfWeek(String endDate) {
        Calendar calendar = Calendar.getInstance();
        // Both the empty string and an unparseable date leave calendar at the current time, so
        // either one returns today's position, 1 for Sunday to 7 for Saturday.
        if ("".equals(endDate)) {
            // 获取当前系统时间
            long currentTimeMillis = System.currentTimeMillis();
            calendar.setTime(new Date(currentTimeMillis));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                long endDates = date.getTime();
                calendar.setTime(new Date(endDates));
            }
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 计算两个时间的间隔(单位：小时/分钟)
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static String calculateHoursDifference(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try {
            // Parsing with "HH:mm" puts both times on 1 January 1970 in the default zone, so the
            // difference counts only clock hours and minutes.
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            // 计算时间差
            long diffInMillis = end.getTime() - start.getTime();
            // An end before the start runs overnight into the next day.
            if (diffInMillis < 0) {
                diffInMillis += 24 * 60 * 60 * 1000;
            }

            // 计算小时差
            long hours = diffInMillis / (60 * 60 * 1000);
            long minutes = (diffInMillis % (60 * 60 * 1000)) / (60 * 1000); // 计算分钟数

            // Only whole hours are shown once there is at least one: 09:15 to 11:45 gives "2 小时".
            // 09:00 to 09:45 gives "45 分钟". 22:00 to 06:00 gives "8 小时".
            if (hours > 0) {
                return hours + " 小时";
            } else {
                // Equal times give 0 ms and so "0 分钟".
                return minutes + " 分钟";
            }

        } catch (ParseException e) {
            // An unparseable time escapes as an unchecked exception wrapping the ParseException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 计算两个时间的间隔(参数未使用，固定计算 14:39 到 02:39，结果不返回)
     */
    public static void calculateTimesDifference(String startTime, String endTime) {
        LocalTime start = LocalTime.of(14, 39);
        LocalTime end = LocalTime.of(2, 39);
        // Durations between LocalTime values do not wrap past midnight, so this call evaluates to
        // -720 minutes, not 720.
        ChronoUnit.MINUTES.between(start, end);
    }

}
