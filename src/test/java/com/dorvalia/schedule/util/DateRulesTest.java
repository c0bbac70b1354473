/*
 * Checks the date rules that the calendar and the rotations depend on. These are the
 * solar-to-lunar conversion with its festival and solar-term labels, month lengths and day
 * distances, weekday names, the span between two clock times, and day counting across
 * daylight-saving changes. Each test calls the utilities directly with fixed dates and compares
 * the results with known calendar facts.
 */
package com.dorvalia.schedule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.util.calendar.LunarSolarConverter;
import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

/** The date rules the calendar cells and the rotations rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    /**
     * Returns the Solar it built, which the converter fills with festival and solar-term names,
     * and hands the Lunar back through the one-slot array. One call therefore yields both.
     */
    private static Solar convert(int year, int month, int day, Lunar[] lunarOut) {
        Solar solar = new Solar();
        solar.solarYear = year;
        solar.solarMonth = month;
        solar.solarDay = day;
        lunarOut[0] = LunarSolarConverter.SolarToLunar(solar);
        return solar;
    }

    @Test
    public void solarToLunarGivesLunarDateFestivalAndSolarTerm() {
        Lunar[] lunar = new Lunar[1];

        // 2024-02-10 is the Spring Festival, lunar 2024-01-01
        Solar solar = convert(2024, 2, 10, lunar);
        assertEquals(2024, lunar[0].lunarYear);
        assertEquals(1, lunar[0].lunarMonth);
        assertEquals(1, lunar[0].lunarDay);
        assertEquals("春节", solar.solarFestivalName);
        assertEquals("初一", Lunar.getChinaDayString(lunar[0].lunarDay));

        // 2024-02-04 is 立春 and lunar 2023-12-25, which has no festival
        solar = convert(2024, 2, 4, lunar);
        assertEquals("立春", solar.solar24Term);
        assertNull(solar.solarFestivalName);
        assertEquals("廿五", Lunar.getChinaDayString(lunar[0].lunarDay));

        // 2024-12-21 is 冬至; the day before has no term
        assertEquals("冬至", convert(2024, 12, 21, lunar).solar24Term);
        assertNull(convert(2024, 12, 20, lunar).solar24Term);

        // 2023 has a leap second month: 2023-03-22 is 闰二月初一, 2023-02-20 the plain 二月初一
        convert(2023, 3, 22, lunar);
        // A leap month keeps its month number and is told apart only by isLeap, so both the leap
        // and the plain second month read as month 2.
        assertEquals(2, lunar[0].lunarMonth);
        assertEquals(1, lunar[0].lunarDay);
        assertTrue(lunar[0].isLeap);
        convert(2023, 2, 20, lunar);
        assertEquals(2, lunar[0].lunarMonth);
        assertFalse(lunar[0].isLeap);

        // Mid-Autumn 2024 is 09-17, lunar 08-15
        assertEquals("中秋节", convert(2024, 9, 17, lunar).solarFestivalName);
        // the Spring Festival 2027 is 02-06, after a lunar 12th month of 29 days
        assertEquals("春节", convert(2027, 2, 6, lunar).solarFestivalName);
    }

    @Test
    public void monthLengthsDistancesAndSameMonth() {
        // 2024 is a leap year, so February has 29 days. The method also takes the value getDay
        // parses from a string, and gives 28 for February 2023.
        assertEquals(29, TimeUtil.getDaysCountOfMonth("2024-02-10"));
        assertEquals(28, TimeUtil.getDaysCountOfMonth(TimeUtil.getDay("2023-02-01", "yyyy-MM-dd")));
        assertEquals(31, TimeUtil.getDaysCountOfMonth("2024-12-01"));

        // The count is the number of days between the dates. 2024-02-29 lies between these two, so
        // the answer is 2. Argument order does not matter: the reversed pair below gives 366, the
        // length of leap year 2024.
        assertEquals(2, TimeUtil.getDistanceCountOfTwoDate("2024-02-28", "2024-03-01"));
        assertEquals(366, TimeUtil.getDistanceCountOfTwoDate("2025-01-01", "2024-01-01"));

        assertTrue(TimeUtil.isInSameMonth("2024-05-01", "2024-05-31"));
        assertFalse(TimeUtil.isInSameMonth("2024-05-31", "2024-06-01"));
        // a rotation that started a year before does not restart in the same month
        assertFalse(TimeUtil.isInSameMonth("2023-05-10", "2024-05-01"));

        // A positive result means the first date is the later one.
        assertTrue(TimeUtil.isDateOneBigger("2024-03-01", "2024-02-29") > 0);
        // June 2024 starts on a Saturday, so its weekend days are the 1st, 2nd, 8th, 9th, 15th,
        // 16th, 22nd, 23rd, 29th and 30th: ten in all. Its first working day is Monday the 3rd.
        assertEquals(10, TimeUtil.getWeekendCountsBetweenTwoDays("2024-06-01", "2024-06-30"));
        assertEquals("2024-06-03", TimeUtil.getFirstWorkDayOfMonth("2024-06-01"));
    }

    @Test
    public void pastDeadlinesWeekdaysBackOvernightSpansAndDaylightSaving() {
        // Any deadline in the past gives the expired label.
        assertEquals("已过期", TimeUtil.dateDiff("2020-01-01 08:00"));

        // Indexed by DAY_OF_WEEK minus 1, since Calendar counts Sunday as 1.
        String[] names = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // Walks back two weeks from today, so each weekday is checked at least twice against a
        // fresh reference Calendar for today.
        for (int gap = 0; gap < 15; gap++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -gap);
            assertEquals("gap " + gap, names[day.get(Calendar.DAY_OF_WEEK) - 1],
                    BasicTimeUtil.getDayOfWeek(Calendar.getInstance(), day.getTime()));
        }

        // An end earlier than the start counts as the next day, so 22:00 to 06:00 is 8 hours.
        // Spans under an hour are given in minutes.
        assertEquals("8 小时", BasicTimeUtil.calculateHoursDifference("22:00", "06:00"));
        assertEquals("45 分钟", BasicTimeUtil.calculateHoursDifference("09:00", "09:45"));

        // The default zone is process-wide, so finally restores it for later tests even when an
        // assertion fails.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 2024-03-10 has 23 hours there, 2024-11-03 has 25.
            assertEquals(2, TimeUtil.getDistanceCountOfTwoDate("2024-03-09", "2024-03-11"));
            // The 23-hour day still counts as one day, and across the 25-hour day the list holds
            // each date once, with no repeat or gap.
            assertEquals(java.util.Arrays.asList("2024-11-02", "2024-11-03", "2024-11-04"),
                    BasicTimeUtil.getDayListBetweenTwoDays("2024-11-02", "2024-11-04"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
