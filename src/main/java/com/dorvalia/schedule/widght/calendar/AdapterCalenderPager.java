package com.dorvalia.schedule.widght.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvalia.schedule.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One calendar page per month ("yyyy-MM"). The month adapters are kept by month, so the screen
 * can repaint or clear the selection of any page that was made.
 */
public class AdapterCalenderPager extends PagerAdapter {

    private Context context;
    private List<String> monthList;
    private ICalender iCalender;
    private AdapterCalendar.IAdapterCalendar iAdapterCalendar;
    private List<ViewCalendarDate> pageList = new ArrayList<>();
    private HashMap<String, AdapterCalendar> calendarAdapterDateMap = new HashMap<>();

    public AdapterCalenderPager(Context context, List<String> monthList, ICalender iCalender) {
        this.context = context;
        this.monthList = monthList;
        this.iCalender = iCalender;
    }

    /**
     * Also reaches the pages made before it is set.
     */
    public void setIAdapterCalendar(AdapterCalendar.IAdapterCalendar iAdapterCalendar) {
        this.iAdapterCalendar = iAdapterCalendar;
        for (ViewCalendarDate page : pageList) {
            page.setIAdapterCalendar(iAdapterCalendar);
        }
    }

    public HashMap<String, AdapterCalendar> getCalendarAdapterDateMap() {
        return calendarAdapterDateMap;
    }

    @Override
    public int getCount() {
        return monthList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_calender, container, false);
        ViewCalendarDate vCalender = view.findViewById(R.id.vCalender);
        // setICalender makes the month adapter, so it comes first.
        vCalender.setICalender(iCalender);
        vCalender.setIAdapterCalendar(iAdapterCalendar);
        vCalender.setMonthDate(monthList.get(position));
        calendarAdapterDateMap.put(monthList.get(position), vCalender.getCalenderAdapter());
        pageList.add(vCalender);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        pageList.remove(((View) object).findViewById(R.id.vCalender));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
