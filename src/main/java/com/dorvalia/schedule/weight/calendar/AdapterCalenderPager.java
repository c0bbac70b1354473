/*
 * Supplies ViewPager pages for a list of month strings, with one page view inflated per month when
 * the adapter is built. instantiateItem passes the page's ViewCalendarDate the click callback, the
 * date listener and its month, then adds the page to the container; destroyItem removes it again,
 * and the same view object is reused if the page comes back. Since the listener is read at
 * instantiation time, setDateSelectListener affects only pages instantiated after the call.
 */
package com.dorvalia.schedule.weight.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvalia.schedule.R;

import core.base.schedule.callback.calendar.CalendarCallback;

import java.util.ArrayList;
import java.util.List;

public class AdapterCalenderPager extends PagerAdapter {

    public List<View> pageViews = new ArrayList<>();
    public List<String> monthDates = new ArrayList<>();
    public Context context;
    public CalendarCallback clickListener;
    public AdapterCalendar.OnDateSelectListener dateSelectListener;

    public AdapterCalenderPager(Context context, List<String> monthDates, CalendarCallback clickListener) {
        this.context =  context;
        // The month list is held by reference, but the page count is fixed by the loop below, so
        // later changes to its length add no pages.
        this.monthDates = monthDates;
        this.clickListener = clickListener;
        pageViews.clear();
        for (int i = 0;i < monthDates.size();i++) {
            @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.item_pager_calendar, null, false);
            pageViews.add(inflate);
        }
        notifyDataSetChanged();
    }

    public void setDateSelectListener(AdapterCalendar.OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // getCount equals the list size, so the modulo leaves position unchanged; for example 3 %
        // 12 = 3.
        container.removeView(pageViews.get(position % pageViews.size()));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position % pageViews.size());
        ViewCalendarDate viewCalendarDate = view.findViewById(R.id.calendar_date);
        viewCalendarDate.setICalender(clickListener);
        viewCalendarDate.setIAdapterCalendar(dateSelectListener);
        // monthDates and pageViews share indexes, so page n always shows the nth month string.
        viewCalendarDate.setMonthDate(monthDates.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so comparing by identity
        // matches them.
        return view == o;
    }
}
