package com.dorvalia.schedule.util.calendar.data;

/**
 * A Gregorian date (month 1-based). LunarSolarConverter.SolarToLunar fills the festival and
 * solar-term names, which stay null on a day that has none.
 */
public class Solar {
    public int solarYear;
    public int solarMonth;
    public int solarDay;
    public String solarFestivalName;
    public String solar24Term;
}
