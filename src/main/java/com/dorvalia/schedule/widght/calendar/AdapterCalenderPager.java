/*
 * Supplies a ViewPager with one inflated calendar page per entry of monthList, each wired to the
 * shared ICalender and, once one is set, to the IAdapterCalendar listener. instantiateItem records
 * the page and its grid adapter in two maps keyed by the month string, and tags the view with that
 * month so destroyItem can drop the same entries. So the maps hold only the pages the pager
 * currently keeps. The view returned by instantiateItem doubles as the pager's key object, which
 * isViewFromObject relies on.
 */
package com.dorvalia.schedule.widght.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvalia.schedule.R;

import java.util.HashMap;
import java.util.List;

/**
 * One page per month ("yyyy-MM"), each a ViewCalendarDate. The month grids' adapters are kept by
 * month, so the calendar can reach the shown month's cells.
 */
public class AdapterCalenderPager extends PagerAdapter {
    private final Context context;
    /**
     * Kept as given; its order sets the page order, and the pager must be told via
     * notifyDataSetChanged if it changes.
     */
    private final List<String> monthList;
    private final ICalender iCalender;
    /**
     * Not final and null until setIAdapterCalendar is called, which may happen after the first
     * pages exist.
     */
    private AdapterCalendar.IAdapterCalendar iAdapterCalendar;
    /**
     * Adapters of live pages only, by month; a month the pager has destroyed has no entry.
     */
    private final HashMap<String, AdapterCalendar> calendarAdapterDateMap = new HashMap<>();
    /**
     * Live pages by month, kept so that a listener set later can still be handed to each of them.
     */
    private final HashMap<String, ViewCalendarDate> pageMap = new HashMap<>();

    public AdapterCalenderPager(Context context, List<String> monthList, ICalender iCalender) {
        this.context = context;
        this.monthList = monthList;
        this.iCalender = iCalender;
    }

    /** Reaches the pages already made too, since the pager may make them as soon as it is set. */
    public void setIAdapterCalendar(AdapterCalendar.IAdapterCalendar iAdapterCalendar) {
        // Stored so pages made afterwards get it in instantiateItem.
        this.iAdapterCalendar = iAdapterCalendar;
        for (ViewCalendarDate page : pageMap.values()) {
            page.setIAdapterCalendar(iAdapterCalendar);
        }
    }

    public HashMap<String, AdapterCalendar> getCalendarAdapterDateMap() {
        // The live map itself, so the caller also sees pages added or removed later.
        return calendarAdapterDateMap;
    }

    @Override
    public int getCount() {
        return monthList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String month = monthList.get(position);
        // Not attached here because container.addView below adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_calender, container, false);
        ViewCalendarDate vCalender = view.findViewById(R.id.vCalender);
        // setICalender makes the month's adapter, so it comes first.
        vCalender.setICalender(iCalender);
        // Pages made before the listener was set get it later from setIAdapterCalendar.
        if (iAdapterCalendar != null) {
            vCalender.setIAdapterCalendar(iAdapterCalendar);
        }
        vCalender.setMonthDate(month);
        // Read after setICalender, which makes the adapter, and stored under its "yyyy-MM" key.
        calendarAdapterDateMap.put(month, vCalender.getCalenderAdapter());
        pageMap.put(month, vCalender);
        // The tag is the key destroyItem uses to remove this page's map entries.
        view.setTag(month);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removal goes by the month tag rather than by position.
        Object month = ((View) object).getTag();
        calendarAdapterDateMap.remove(month);
        pageMap.remove(month);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the inflated view itself as the key.
        return view == object;
    }
}
