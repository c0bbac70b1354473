/*
 * Shows a month calendar as a ViewPager with one page per month, above a header that has previous
 * and next arrows, a month picker and a class selector. refreshMonths builds monthList from the
 * CalendarCallback's earliest and latest dates and creates a fresh AdapterCalenderPager over it.
 * It then moves to the current month when that month is in range. currentPage is the one index
 * shared by the arrows, the picker, selectMonth and the pager's page listener. Each of these calls
 * updateHeader, which reads monthList at currentPage, writes the header text and refreshes the
 * arrow states. Without a callback the list holds only the current month, the picker does nothing
 * and class choices are not passed on.
 */
package com.dorvalia.schedule.weight.calendar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.core.common.AppConfig;
import app.core.common.AppConstants;
import app.core.common.util.ClickListener;
import app.core.common.util.DateUtils;
import app.core.common.util.Logger;
import app.core.common.util.ToastUtils;
import app.core.schedule.ClassSession;
import app.core.schedule.helper.Analytics;
import app.core.schedule.helper.PickerUtils;
import app.core.schedule.listener.calendar.CalendarCallback;
import app.core.schedule.widget.popup.ClassPopup;
import app.core.schedule.widget.popup.MonthPickListener;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ClassBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>Title: ViewCalendar</p>
 * <p>Description: 自定义日历控件</p>
 */
public class ViewCalendar extends FrameLayout {

    public Context context;

    // ViewPager负责展示月份
    public ViewPager viewPager;
    /**
     * Replaced by a new adapter each time refreshMonths runs, so it is null until the first
     * rebuild.
     */
    public AdapterCalenderPager pagerAdapter;
    // 头部是展示月份
    public ImageView previousButton;
    public ImageView nextButton;
    /**
     * Tapping it opens the month picker over the callback's schedule months.
     */
    public LinearLayout monthPicker;
    public TextView headerText;
    public TextView yearLabel;
    public TextView classSelector;
    /**
     * Anchor for the class popup and the target of setTopPadding.
     */
    public RelativeLayout topBar;
    /**
     * Months as yyyy-MM in order, one per pager page; the entry at currentPage is the month shown.
     */
    public List<String> monthList = new ArrayList<>();

    /**
     * Index into monthList, kept within 0 to monthList.size() - 1 by the arrow handlers and
     * selectMonth.
     */
    public int currentPage;

    /**
     * Supplies the date range, schedules and current class; null until setICalenderView is called.
     */
    public CalendarCallback calendarCallback;

    /**
     * Static, so both fields are shared by every calendar instance; ViewCalendarDate reads them to
     * mark the selected day and to decide whether today is reported to onDateBound.
     */
    public static String selectedDate;
    public static CalendarDataBean currentCalendarData;

    public ViewCalendar(@NonNull Context context) {
        this(context, null);
    }

    public ViewCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor, before any callback can be set, so each handler checks
     * calendarCallback when it is clicked rather than at setup.
     */
    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.b_layout_calendar, this, true);

        viewPager = (ViewPager) view.findViewById(R.id.vp_date);
        yearLabel = (TextView) view.findViewById(R.id.tv_ymd);
        previousButton = (ImageView) view.findViewById(R.id.iv_left);
        nextButton = (ImageView) view.findViewById(R.id.iv_right);
        monthPicker = (LinearLayout) view.findViewById(R.id.ll_date_picker);
        headerText = view.findViewById(R.id.tv_header);
        topBar = view.findViewById(R.id.rl_bottom);
        classSelector = view.findViewById(R.id.tv_class);

        // 默认日期（结果未使用）
        if (calendarCallback != null) {
            if (calendarCallback.getMaxDate() == null) {
                DateUtils.format(new Date(), "yyyy-MM-dd");
            }
        } else {
            DateUtils.format(new Date(), "yyyy-MM-dd");
        }

        monthPicker.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (calendarCallback != null) {

                    // With no scheduled items the picker does not open at all.
                    if (calendarCallback.getScheduleCount() == 0)
                        return;

                    List<String> combinedMonths = calendarCallback.getScheduleMonths();

                    // The cast requires this view to be created with an Activity context; any
                    // other context throws here when the picker is tapped.
                    PickerUtils.showMonthPicker((Activity) context, AppConstants.MONTH_PICK_MODE,
                            combinedMonths,
                            new MonthPickListener() {
                                @Override
                                public void onMonthPicked(String recordType, String yearValue, String monthValue, String dayValue, String hourValue, String minValue) {
                                    try {
                                        String monthYear;

                                        Analytics.getInstance(getContext()).event("RL_QieHuanRiQi", "点击");
                                        // Year and month strings are joined and parsed with the
                                        // format resource; a parse failure drops to the catch
                                        // block, which only logs, so the pager and header stay as
                                        // they were.
                                        SimpleDateFormat inputFormat = new SimpleDateFormat(getResources().getString(R.string.one_timeFormat));
                                        Date dateInfoDate = inputFormat.parse(yearValue + monthValue);

                                        SimpleDateFormat resOneTimeFormat = new SimpleDateFormat(getResources().getString(R.string.one_timeFormat));
                                        monthYear = resOneTimeFormat.format(dateInfoDate);
                                        // modelDate has the same yyyy-MM form as the monthList
                                        // entries, so selectMonth can match it by string equality.
                                        String modelDate = DateUtils.format(dateInfoDate, "yyyy-MM");

                                        // A picked month starting after the last
                                        // scheduled day is refused.
                                        int i = DateUtils.compareDates(modelDate + "-01", calendarCallback.getMaxDate());
                                        if (i > 0) {
                                            ToastUtils.show(getContext(), "不能选择无排班的日期");
                                            return;
                                        }

                                        String minDate = calendarCallback.getMinDate();
                                        // Builds the month's last day, e.g. 2024-02 with 29 days
                                        // gives 2024-02-29; the zero branch pads single-digit
                                        // counts.
                                        int daysInMonth = DateUtils.daysInMonth(modelDate + "-01");
                                        String anotherDate;
                                        if (daysInMonth < 10) {
                                            anotherDate = modelDate + "-0" + daysInMonth;
                                        } else {
                                            anotherDate = modelDate + "-" + daysInMonth;
                                        }

                                        // Refuses the month when the earliest date falls after its
                                        // last day, e.g. minDate 2024-03-15 against 2024-02-29 is
                                        // refused, while picking 2024-03 compares against
                                        // 2024-03-31 and passes.
                                        i = DateUtils.compareDates(minDate, anotherDate);
                                        if (i > 0) {
                                            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.timeTipsSelectYear));
                                            return;
                                        }

                                        // If selectMonth finds the month, its updateHeader call
                                        // overwrites this text with the class-and-month header;
                                        // otherwise this text stays while the pager keeps its
                                        // page.
                                        headerText.setText(monthYear);
                                        selectMonth(modelDate);
                                    } catch (Exception e) {
                                        Logger.log(AppConfig.logPrefix + "getRecordYearsList", e.toString());
                                    }
                                }

                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                }
            }
        });

        previousButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Stops at the first month; the header is updated before the pager moves, and the
                // page listener then sets the same index again.
                if (currentPage > 0) {
                    currentPage--;
                    updateHeader();
                    viewPager.setCurrentItem(currentPage);
                }
            }
        });

        nextButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Stops at the last entry of monthList.
                if (currentPage < monthList.size() - 1) {
                    currentPage++;
                    updateHeader();
                    viewPager.setCurrentItem(currentPage);
                }
            }
        });

        yearLabel.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });

        // Uses a plain OnClickListener, unlike the other handlers, and builds a new popup on every
        // tap, shown below topBar.
        classSelector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassPopup popup = new ClassPopup(context);
                popup.setOutsideTouchable(true);
                popup.setBackgroundDrawable(null);
                // Choices go to the callback; without one the popup still opens but a choice has
                // no effect.
                popup.setClassSelectListener(new ClassPopup.ClassSelectListener() {
                    @Override
                    public void onClassSelected(ClassBean classBean) {
                        if (calendarCallback != null) {
                            calendarCallback.onClassSelected(classBean);
                        }
                    }

                    @Override
                    public void onClassCleared() {
                        if (calendarCallback != null) {
                            calendarCallback.onClassCleared();
                        }
                    }
                });
                // The current class is preselected only when a callback can supply it.
                if (calendarCallback != null) {
                    popup.setSelectedClass(calendarCallback.getCurrentClass());
                    popup.refresh();
                }
                popup.showAsDropDown(topBar);
            }
        });
    }

    /**
     * Setting the callback rebuilds the month list, the adapter and the page listener at once.
     */
    public void setICalenderView(CalendarCallback iCalenderView) {
        this.calendarCallback = iCalenderView;
        refreshMonths();
    }

    /**
     * refreshMonths has already installed a new adapter, so the notify call reaches that new one.
     */
    public void notifyDataChanged() {
        refreshMonths();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * With both dates present the list holds monthsBetween(min, max) + 1 months starting at
     * minDate's month, e.g. a result of 2 with a 2024-01 minimum gives 2024-01, 2024-02, 2024-03.
     */
    public final void refreshMonths() {
        monthList.clear();
        if (calendarCallback != null) {
            String minDate = calendarCallback.getMinDate();
            String maxDate = calendarCallback.getMaxDate();
            if (minDate != null && maxDate != null) {
                Date minDateTime = DateUtils.parseDate(minDate, "yyyy-MM-dd");
                Date maxDateTime = DateUtils.parseDate(maxDate, "yyyy-MM-dd");
                int monthNeeds = DateUtils.monthsBetween(minDateTime, maxDateTime);
                for (int offset = 0; offset < monthNeeds + 1; ++offset) {
                    String nextMonth = DateUtils.addMonths(minDateTime, offset, "yyyy-MM");
                    monthList.add(nextMonth);
                }
            } else {
                String currentMonth = DateUtils.format(new Date(), "yyyy-MM");
                // Replaces the list object instead of filling it; the adapter below is built from
                // this replacement.
                monthList = DateUtils.listMonths(currentMonth);
            }
        } else {
            String currentMonth = DateUtils.format(new Date(), "yyyy-MM");
            monthList.add(currentMonth);
        }

        pagerAdapter = new AdapterCalenderPager(context, monthList, calendarCallback);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setDateSelectListener(new AdapterCalendar.OnDateSelectListener() {
            @Override
            public void onDateSelected(String dateTime) {
            }
        });
        // Clearing first keeps one listener however often the months are rebuilt.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateHeader();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        // After a rebuild, the current month is selected if it is in the list. Otherwise the
        // first month, the new pager's page, is shown.
        currentPage = 0;
        // monthList must hold at least one month here, because updateHeader reads index 0.
        updateHeader();
        String currentMonth = DateUtils.format(new Date(), "yyyy-MM");
        selectMonth(currentMonth);
    }

    public void setTitleVisible(boolean visiable) {
        // GONE also removes the label's space from the layout.
        yearLabel.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setMonthDate(String date) {
        // refreshMonths first moves to the current month; the given yyyy-MM month then takes over
        // if it is in the list.
        refreshMonths();
        selectMonth(date);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void updateArrows() {
        // Selected marks an arrow that can move. A single month is both first and last, so it is
        // tested first and clears both; the first page enables only next, the last only previous,
        // and any page between enables both.
        if (monthList.size() == 1) {
            previousButton.setSelected(false);
            nextButton.setSelected(false);
        } else if (currentPage == 0) {
            previousButton.setSelected(false);
            nextButton.setSelected(true);
        } else if (currentPage == monthList.size() - 1) {
            previousButton.setSelected(true);
            nextButton.setSelected(false);
        } else {
            previousButton.setSelected(true);
            nextButton.setSelected(true);
        }
    }

    /**
     * Header text is the current class name, cut to 8 characters plus an ellipsis, then a space
     * and the month as M月份. For example class "Advanced Algebra" on 2024-03 gives "Advanced...
     * 3月份"; with no class the text starts with the bare space.
     */
    public final void updateHeader() {

        // The class comes from ClassSession, not from the callback that the class popup uses.
        ClassBean currentClass = ClassSession.getCurrentClass();
        String className = "";
        if (currentClass != null) {
            className = currentClass.getClassName();
            if (className.length() > 8) {
                className = className.substring(0, 8) + "...";
            }
        }
        String yearMonth = monthList.get(currentPage);
        Date date = DateUtils.parseDate(yearMonth, "yyyy-MM");
        String dateFormat = className + " " + DateUtils.format(date, "M月份");

        headerText.setText(dateFormat);

        updateArrows();
    }

    /**
     * Expects yyyy-MM. A month not in the list leaves currentPage, the header and the page
     * unchanged.
     */
    public final void selectMonth(String date) {
        // Exact string comparison, so "2024-3" does not match the entry "2024-03".
        for (int i = 0; i < monthList.size(); i++) {
            if (monthList.get(i).equals(date)) {
                currentPage = i;
                updateHeader();
                viewPager.setCurrentItem(currentPage);
                break;
            }
        }
    }


    public void setDailyInfoMap(LinkedHashMap<String, CalendarDataBean> dailyCountMap) {
    }

    public void setTopPadding(int topPadding) {
        // Left, right and bottom padding are set to zero, replacing any set in the layout.
        topBar.setPadding(0, topPadding, 0, 0);
    }
}
