package com.dorvalia.schedule.util.calendar.data;

/**
 * A Chinese lunar date (month 1-based; isLeap marks the leap month that follows lunarMonth).
 */
public class Lunar {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;

    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 农历日的中文名：初一 … 初十, 十一 … 二十, 廿一 … 三十
     */
    public static String getChinaDayString(int lunarDay) {
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return DAY_TENS[(lunarDay - 1) / 10] + DAY_UNITS[(lunarDay - 1) % 10];
    }
}
