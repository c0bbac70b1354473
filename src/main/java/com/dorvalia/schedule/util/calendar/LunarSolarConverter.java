/*
 * Works entirely from day counts. A Gregorian date becomes days since 1970 and then days since the
 * table's first lunar new year. SolarToLunar then subtracts whole lunar years and then months,
 * counting a leap month right after the regular month of the same number, and what remains is the
 * day. findFestival uses the lunar result and the year's table entry. findSolarTerm needs only the
 * Gregorian date and samples sunLongitude at both ends of the day.
 */
package com.dorvalia.schedule.util.calendar;

import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;

/**
 * Gregorian to Chinese lunar dates (1900-01-31 to 2100), with the festival and the solar term of
 * the day. Solar terms are found from the sun's apparent longitude on the day in China time.
 */
public class LunarSolarConverter {

    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 none), bits 4-15 months 12
     * down to 1 (bit set = 30 days, else 29), bit 16 the leap month's length.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06aa0, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a4d0, 0x0d150, 0x0f252,
            0x0d520};

    /** 1900-01-31, lunar 1900-01-01, in days since 1970-01-01. */
    private static final long LUNAR_BASE_DAY = daysFromCivil(1900, 1, 31);

    /** From 小寒 (sun at 285°) on, 15° apart: two terms in each Gregorian month. */
    private static final String[] SOLAR_TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};

    /** Festivals by month * 100 + day. */
    private static final int[] SOLAR_FESTIVAL_DAYS = {101, 214, 308, 312, 401, 501, 504, 601, 701, 801, 910, 1001,
            1224, 1225};
    private static final String[] SOLAR_FESTIVALS = {"元旦", "情人节", "妇女节", "植树节", "愚人节", "劳动节",
            "青年节", "儿童节", "建党节", "建军节", "教师节", "国庆节", "平安夜", "圣诞节"};
    private static final int[] LUNAR_FESTIVAL_DAYS = {101, 115, 505, 707, 715, 815, 909, 1208, 1223};
    private static final String[] LUNAR_FESTIVALS = {"春节", "元宵节", "端午节", "七夕", "中元节", "中秋节",
            "重阳节", "腊八", "小年"};

    /**
     * Converts the date and fills solar.solarFestivalName (a Gregorian festival, else a lunar one)
     * and solar.solar24Term.
     */
    public static Lunar SolarToLunar(Solar solar) {
        Lunar lunar = new Lunar();
        // Days since lunar 1900-01-01. For example, 1900-02-01 gives 1, which falls in month 1 of
        // 1900 and ends as lunar day 2.
        long offset = daysFromCivil(solar.solarYear, solar.solarMonth, solar.solarDay) - LUNAR_BASE_DAY;

        int index = 0;
        int yearDays = yearDays(index);
        // Takes off whole lunar years until the remaining offset lies inside year index; the bound
        // keeps index within the table.
        while (offset >= yearDays && index < LUNAR_INFO.length - 1) {
            offset -= yearDays;
            index++;
            yearDays = yearDays(index);
        }
        lunar.lunarYear = 1900 + index;

        int info = LUNAR_INFO[index];
        // 0 means no leap month, and month is never 0 below, so the leap branch does not run that
        // year.
        int leapMonth = info & 0xf;
        for (int month = 1; month <= 12; month++) {
            int days = monthDays(info, month);
            if (offset < days) {
                lunar.lunarMonth = month;
                break;
            }
            offset -= days;
            // The leap month is counted right after the regular month of the same number, so its
            // days are tested only once that month's days are used up.
            if (month == leapMonth) {
                int leapDays = (info & 0x10000) != 0 ? 30 : 29;
                if (offset < leapDays) {
                    lunar.lunarMonth = month;
                    lunar.isLeap = true;
                    break;
                }
                offset -= leapDays;
            }
        }
        lunar.lunarDay = (int) offset + 1;

        solar.solarFestivalName = findFestival(solar, lunar, info);
        solar.solar24Term = findSolarTerm(solar.solarYear, solar.solarMonth, solar.solarDay);
        return lunar;
    }

    private static String findFestival(Solar solar, Lunar lunar, int info) {
        for (int i = 0; i < SOLAR_FESTIVAL_DAYS.length; i++) {
            // The key is month * 100 + day: 1 October gives 1001 and matches 国庆节. Gregorian
            // festivals are checked first and win over lunar ones.
            if (SOLAR_FESTIVAL_DAYS[i] == solar.solarMonth * 100 + solar.solarDay) {
                return SOLAR_FESTIVALS[i];
            }
        }
        // Days of a leap month get no lunar festival; for example, the 5th of a leap fifth month
        // is not 端午节.
        if (lunar.isLeap) {
            return null;
        }
        // 除夕 is the last day of month 12, so when month 12 has 29 days it falls on 12-29.
        if (lunar.lunarMonth == 12 && lunar.lunarDay == monthDays(info, 12)) {
            return "除夕";
        }
        for (int i = 0; i < LUNAR_FESTIVAL_DAYS.length; i++) {
            if (LUNAR_FESTIVAL_DAYS[i] == lunar.lunarMonth * 100 + lunar.lunarDay) {
                return LUNAR_FESTIVALS[i];
            }
        }
        return null;
    }

    /**
     * The term whose longitude the sun reaches during this day in China time (UTC+8), or null.
     */
    private static String findSolarTerm(int year, int month, int day) {
        // Midnight in UTC+8 is 16:00 UTC on the day before, so 8/24 of a day is subtracted from
        // the count for UTC midnight.
        double dayStart = daysFromCivil(year, month, day) - 8 / 24.0;
        double begin = sunLongitude(dayStart);
        double end = sunLongitude(dayStart + 1);
        for (int i = 0; i < 2; i++) {
            // Each Gregorian month checks only its own two terms; March checks terms 4 and 5, 惊蛰
            // at 345° and 春分 at 0°.
            int term = (month - 1) * 2 + i;
            double longitude = (285 + 15 * term) % 360;
            // angle() handles the wrap at 360°. For 春分, a begin of 359.6° gives -0.4 and an end of
            // 0.6° gives 0.6, so the crossing is caught.
            if (angle(begin - longitude) < 0 && angle(end - longitude) >= 0) {
                return SOLAR_TERMS[term];
            }
        }
        return null;
    }

    /** The angle brought into [-180, 180). */
    private static double angle(double degrees) {
        // Java's % keeps the sign, so -370 % 360 is -10; adding 360 and reducing again gives 350,
        // which then maps to -10.
        double a = ((degrees % 360) + 360) % 360;
        return a >= 180 ? a - 360 : a;
    }

    /**
     * The sun's apparent longitude in degrees at the given UTC moment (days since 1970-01-01),
     * after Meeus, Astronomical Algorithms, ch. 25 (about 0.01° accurate).
     */
    private static double sunLongitude(double epochDays) {
        // Julian centuries since J2000.0: 2440587.5 is the Julian date of 1970-01-01 00:00 UTC,
        // and 2451545.0 is the Julian date of J2000.0.
        double t = (epochDays + 2440587.5 - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // The last terms turn the true longitude into the apparent one, correcting for aberration
        // and nutation. The result is not reduced to 0-360, because callers compare it only
        // through angle().
        return l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
    }

    private static int yearDays(int index) {
        int info = LUNAR_INFO[index];
        // Twelve 29-day months make 348; each set bit from 0x8000 down to 0x10 adds a 30th day to
        // one month.
        int days = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((info & bit) != 0) {
                days++;
            }
        }
        if ((info & 0xf) != 0) {
            days += (info & 0x10000) != 0 ? 30 : 29;
        }
        return days;
    }

    private static int monthDays(int info, int month) {
        return (info & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /** Days from 1970-01-01 to the Gregorian date (year 0 or later). */
    private static long daysFromCivil(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = y / 400;
        long yoe = y - era * 400;
        // Day of the year counted from March: 1 March gives 0, and 1 January (month 1 + 9 = 10)
        // gives (1530 + 2) / 5 = 306.
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        // There are 146097 days in 400 years. 1970-01-01 gives era 4 and doe 135080, so 584388 +
        // 135080 - 719468 = 0.
        return era * 146097 + doe - 719468;
    }
}
