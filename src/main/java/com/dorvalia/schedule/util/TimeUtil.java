/*
 * Forwards date work to BasicTimeUtil under the same method names and parameters and returns its
 * answers unchanged, so formats, patterns and edge cases are those of the base class. Two methods
 * add a step of their own: getDistanceCountOfTwoDate narrows the result with a cast, and
 * getNoticeDateList reads the week names from the app's string array through the application
 * context instead of delegating.
 */
package com.dorvalia.schedule.util;

import com.dorvalia.common.BasicApplication;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The app's date helpers: the same rules as BasicTimeUtil, which does the work, except that the
 * distance between two dates is a whole number of days.
 */
public class TimeUtil {

    /**
     * 获取yyyy-MM-dd
     */
    public static String getDay() {
        return BasicTimeUtil.getDay();
    }

    public static String getDay(Date date, String pattern) {
        return BasicTimeUtil.getDay(date, pattern);
    }

    /**
     * Same name as the formatter above, but it takes a String and returns a Date.
     */
    public static Date getDay(String time, String pattern) {
        return BasicTimeUtil.getDay(time, pattern);
    }

    public static int getDaysCountOfMonth(Date date) {
        return BasicTimeUtil.getDaysCountOfMonth(date);
    }

    public static int getDaysCountOfMonth(String date) {
        return BasicTimeUtil.getDaysCountOfMonth(date);
    }

    public static String getNextDayOfDate(Date date, int num, String pattern) {
        return BasicTimeUtil.getNextDayOfDate(date, num, pattern);
    }

    public static int getDayLoopNumOfWeek(Date date) {
        return BasicTimeUtil.getDayLoopNumOfWeek(date);
    }

    public static String getDayOfYear(Date date) {
        return BasicTimeUtil.getDayOfYear(date);
    }

    public static String dateDiff(String endDate) {
        return BasicTimeUtil.dateDiff(endDate);
    }

    /**
     * The overload without a pattern leaves the choice of date format to BasicTimeUtil.
     */
    public static int isDateOneBigger(String date1, String date2) {
        return BasicTimeUtil.isDateOneBigger(date1, date2);
    }

    public static int isDateOneBigger(String date1, String date2, String pattern) {
        return BasicTimeUtil.isDateOneBigger(date1, date2, pattern);
    }

    public static boolean isInSameMonth(String begin, String end) {
        return BasicTimeUtil.isInSameMonth(begin, end);
    }

    public static boolean isWeekend(String time) {
        return BasicTimeUtil.isWeekend(time);
    }

    /**
     * 获取两个日期(yyyy-MM-dd)之间所隔天数
     */
    public static int getDistanceCountOfTwoDate(String begin, String end) {
        // The cast narrows the base result to int; any span of up to 2,147,483,647 days, roughly
        // 5.8 million years, fits.
        return (int) BasicTimeUtil.getDistanceCountOfTwoDate(begin, end);
    }

    public static String getFirstWorkDayOfMonth(String time) {
        return BasicTimeUtil.getFirstWorkDayOfMonth(time);
    }

    public static int getWeekendCountsBetweenTwoDays(String begin, String end) {
        return BasicTimeUtil.getWeekendCountsBetweenTwoDays(begin, end);
    }

    public static List<String> getMonthListBetweenTwoDays(String begin, String end, boolean hasNext) {
        return BasicTimeUtil.getMonthListBetweenTwoDays(begin, end, hasNext);
    }

    /**
     * 闹钟重复日期的选项：周日到周六，位置加一即 getDayLoopNumOfWeek 的值
     */
    public static ArrayList<String> getNoticeDateList() {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that the caller can add
        // to or remove from; each call reads the resources again and returns a new list.
        return new ArrayList<>(Arrays.asList(
                BasicApplication.getContext().getResources().getStringArray(R.array.week)));
    }
}
