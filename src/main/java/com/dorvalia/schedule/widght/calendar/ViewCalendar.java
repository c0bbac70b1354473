/*
 * Builds a month-by-month calendar from a ViewPager whose pages come from AdapterCalenderPager,
 * one page per "yyyy-MM" entry in monthList. setICalenderView (or notifyView) must run first: it
 * stores the ICalender source and calls initDate, which rebuilds monthList from the source's first
 * and last record dates, binds a new adapter and opens on the current month. Swipes, the arrow
 * buttons and the year-month picker all move currentPagerPosition, and changeDate then rewrites
 * the header and arrow states and notifies OnMonthChangedListener. Schedule edits are pushed into
 * the single cell of the current month's adapter that matches the static
 * currentChooseCalendarDate. Several fields are static, so every instance shares them.
 */
package com.dorvalia.schedule.widght.calendar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.TimeUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.dialog.DialogDateTime;
import com.dorvalia.schedule.view.dialog.IDialogDatePick;
import com.dorvalia.schedule.view.dialog.PopClass;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 日历控件
 */
public class ViewCalendar extends FrameLayout {
    /**
     * 当前选中的日期
     */
    public static CalendarDataBean currentChooseCalendarDate;

    /**
     * Used for inflation, dialogs, toasts and popups; the date picker casts it to Activity, so it
     * must be one when that picker is opened.
     */
    private Context context;

    private ViewPager vpCalender;
    private TextView tvDate;
    private RelativeLayout rlDate;
    private TextView tvShare;
    private ImageView icLeft;
    private ImageView icRight;
    private TextView tvScheduleChart;
    private LinearLayout llDate;

    /**
     * Index into monthList of the month on screen; it must stay in range because changeDate reads
     * monthList at this index.
     */
    private int currentPagerPosition;
    public static View chooseView;
    public static String lastChooseDateStr;
    /**
     * Static, so each new ViewCalendar overwrites the value held by every other instance when init
     * runs.
     */
    public static String chooseDate;
    private AdapterCalenderPager calenderPager;
    private ICalender iCalenderView;
    private OnMonthChangedListener mOnMonthChangedListener;
    /**
     * Ordered "yyyy-MM" strings; a month's index here is its pager page index. It stays empty
     * until initDate runs.
     */
    private List<String> monthList = new ArrayList<>();

    public ViewCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener onMonthChangedListener) {
        mOnMonthChangedListener = onMonthChangedListener;
    }

    /**
     * The only public path that fills monthList and creates the pager adapter besides notifyView,
     * so it must be called before paging, editing or reading the adapter map.
     */
    public void setICalenderView(ICalender iCalenderView, OnMonthChangedListener onMonthChangedListener) {
        this.iCalenderView = iCalenderView;
        mOnMonthChangedListener = onMonthChangedListener;
        initDate();
    }

    public ViewCalendar(Context context) {
        this(context, null);
    }

    /**
     * Runs from the constructor, before setICalenderView can have stored a source.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_calender, this, true);
        vpCalender = view.findViewById(R.id.vpCalender);
        tvShare = view.findViewById(R.id.tvShare);
        icLeft = view.findViewById(R.id.icLeft);
        icRight = view.findViewById(R.id.icRight);
        llDate = view.findViewById(R.id.llDate);
        tvDate = view.findViewById(R.id.tvDate);
        rlDate = view.findViewById(R.id.rlDate);
        tvScheduleChart = view.findViewById(R.id.tvScheduleChart);

        // Picks the last record date when a source returns one, otherwise today in "yyyy-MM-dd".
        if (iCalenderView != null) {
            String chooseTime = iCalenderView.getLastRecordDate();
            if (chooseTime != null) {
                chooseDate = chooseTime;
            } else {
                chooseDate = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
            }
        } else {
            chooseDate = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
        }
        llDate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (iCalenderView != null) {
                    // With no cycle count for the class the picker is not opened at all.
                    if (iCalenderView.getCircleCountByClassId() == 0) {
                        return;
                    }
                    DialogDateTime dialogDateTime = new DialogDateTime(context);
                    dialogDateTime.setShowType(Constant.Defination.DATE_PICK_YEAR_MONTH);
                    dialogDateTime.setDefaultMillisecond(TimeUtils.string2Millis(tvDate.getText().toString(), "yyyy年MM月"));
                    // Limits the picker to the range between the first and last record dates, both
                    // parsed as "yyyy-MM-dd".
                    dialogDateTime.setMinMillisecond(TimeUtils.string2Millis(iCalenderView.getFirstRecord(), "yyyy-MM-dd"));
                    dialogDateTime.setMaxMillisecond(TimeUtils.string2Millis(iCalenderView.getLastRecordDate(), "yyyy-MM-dd"));
                    dialogDateTime.setiDialogDatePick(new IDialogDatePick() {
                        @Override
                        public void onConfirm(String finalDate, String chooseYear, String chooseMonth, String chooseDay, String chooseHour, String chooseMinuteStr) {
                            try {
                                UMUtil.getInstance(context).functionAction("RL_QieHuanRiQi", "点击");
                                UMPostUtils.INSTANCE.onEvent(context, "sytznys");
                                // For year "2024" and month "03" this gives "2024年03月" for the
                                // header and "2024-03" for the month comparisons below.
                                String time = chooseYear + "年" + chooseMonth + "月";
                                String pickedMonth = chooseYear + "-" + chooseMonth;
                                String lastRecord = iCalenderView.getLastRecordDate();
                                if (lastRecord == null) {
                                    return;
                                }
                                // Cuts "yyyy-MM-dd" down to its month, e.g. "2024-03-15" gives
                                // "2024-03", so it compares against pickedMonth in the same "yyyy-MM"
                                // pattern.
                                String lastRecordMonth = lastRecord.substring(0, 7);
                                // A negative result from comparing the last record's month with
                                // the picked month shows a toast and leaves the header and pager
                                // unchanged.
                                int isBig = BasicTimeUtil.isDateOneBigger(lastRecordMonth, pickedMonth, "yyyy-MM");
                                if (isBig < 0) {
                                    ToastUtil.showToast(context, "不能选择超过最晚轮班的日期");
                                } else {
                                    String first = iCalenderView.getFirstRecord();
                                    // Builds the picked month's last day as "yyyy-MM-dd", padding
                                    // single digits, e.g. 30 gives "2024-04-30" and 9 would give
                                    // "09".
                                    int maxDay = BasicTimeUtil.getDaysCountOfMonth(pickedMonth + "-01");
                                    String max;
                                    if (maxDay < 10) {
                                        max = "0" + maxDay;
                                    } else {
                                        max = maxDay + "";
                                    }
                                    max = pickedMonth + "-" + max;
                                    // A positive result comparing the first record with that last
                                    // day shows a toast and returns before the header or pager
                                    // move.
                                    int isNotCommit = BasicTimeUtil.isDateOneBigger(first, max);
                                    if (isNotCommit > 0) {
                                        ToastUtil.showToast(context, context.getResources().getString(R.string.diary_add_toast_str3));
                                        return;
                                    }
                                    tvDate.setText(time);
                                    // initFirstMonth only moves currentPagerPosition when pickedMonth
                                    // exactly equals an entry of monthList, so chooseMonth must be
                                    // two digits for the pager to follow.
                                    initFirstMonth(pickedMonth);
                                    vpCalender.setCurrentItem(currentPagerPosition);
                                }

                            } catch (Exception e) {
                                // Any exception, such as substring on a last record date shorter
                                // than seven characters or a parse failure, is logged and the pick
                                // is dropped.
                                LogUtil.e(AppConfig.APP_TAG + "getRecordYearsList", e.toString());
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // Skips showing the dialog while the hosting Activity is finishing.
                    if (!((Activity) context).isFinishing()) {
                        dialogDateTime.show();
                    }
                }
            }
        });
        icLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                last();
            }
        });

        icRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                next();
            }
        });

        tvShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        tvScheduleChart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopClass popClass = new PopClass(context);
                popClass.setOutsideTouchable(true);
                popClass.setBackgroundDrawable(null);
                // Choosing a class or tapping add is passed straight to the calendar source, and
                // nothing happens when none is attached.
                popClass.setIPopSchedule(new PopClass.IPopSchedule() {
                    @Override
                    public void clickItem(ClassBean classBean) {
                        if (iCalenderView != null) {
                            iCalenderView.chooseClass(classBean);
                        }
                    }

                    @Override
                    public void clickAdd() {
                        if (iCalenderView != null) {
                            iCalenderView.addClass();
                        }
                    }
                });
                // Without a source the popup is still shown below rlDate, but without a data list.
                if (iCalenderView != null) {
                    popClass.setDataList(iCalenderView.getAllClassList()).build();
                }
                popClass.showAsDropDown(rlDate);
            }
        });
    }

    /**
     * 变化日期显示
     */
    private void changeDate() {
        ClassBean bean = AppConfig.getChooseClass();
        if (bean != null) {
            String className = bean.getClassName();
            if (className.length() > 8) {
                className = className.substring(0, 8);
                className += "...";
            }
        }
        // Parses the current month string and reformats it, e.g. "2024-03" becomes "2024年 3月";
        // this throws if monthList is empty.
        String date = BasicTimeUtil.getDay(BasicTimeUtil.getDay(monthList.get(currentPagerPosition), "yyyy-MM"), "yyyy年 M月");
        tvDate.setText(date);
        setArrowStatus(date);

    }

    /**
     * 设置左右箭头状态
     */
    private void setArrowStatus(String date) {
        // The single-month case is checked first because position 0 is then also the last index;
        // both arrows go unselected.
        if (this.monthList.size() == 1) {
            icLeft.setSelected(false);
            icRight.setSelected(false);
            if (mOnMonthChangedListener != null) {
                mOnMonthChangedListener.onChanged(false, false, date);
            }
        } else if (this.currentPagerPosition == 0) {
            icLeft.setSelected(false);
            icRight.setSelected(true);
            if (mOnMonthChangedListener != null) {
                mOnMonthChangedListener.onChanged(false, true, date);
            }
        } else if (this.currentPagerPosition == this.monthList.size() - 1) {
            icLeft.setSelected(true);
            icRight.setSelected(false);
            if (mOnMonthChangedListener != null) {
                mOnMonthChangedListener.onChanged(true, false, date);
            }
        } else {
            icLeft.setSelected(true);
            icRight.setSelected(true);
            if (mOnMonthChangedListener != null) {
                mOnMonthChangedListener.onChanged(true, true, date);
            }
        }
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        // Rebuilds from scratch on every call, so months outside the source's current record range
        // disappear.
        monthList.clear();
        if (iCalenderView != null) {
            String firstTime = iCalenderView.getFirstRecord();
            String lastTime = iCalenderView.getLastRecordDate();

            if (firstTime != null && lastTime != null) {
                Date firstMonth = BasicTimeUtil.getDay(firstTime, "yyyy-MM-dd");
                Date lastMonth = BasicTimeUtil.getDay(lastTime, "yyyy-MM-dd");
                // One "yyyy-MM" entry is added for each offset 0 through diff from the first
                // record's month, so a diff of 3 yields four pages.
                int diff = BasicTimeUtil.getDifferMonth(firstMonth, lastMonth);
                for (int i = 0; i < diff + 1; i++) {
                    String month = BasicTimeUtil.getLastYearMonth(firstMonth, i, "yyyy-MM");
                    monthList.add(month);
                }
            } else {
                // Replaces the list object itself; the adapter created below is given this new
                // list.
                monthList = BasicTimeUtil.getMonthListOfYearBeForeNowDate(BasicTimeUtil.getDay(new Date(), "yyyy-MM"));
            }
        } else {
            String firstTime = BasicTimeUtil.getDay(new Date(), "yyyy-MM");
            monthList.add(firstTime);
        }
        // Each call binds a fresh adapter built on the current monthList and source, detaching the
        // old one first.
        vpCalender.setAdapter(null);
        this.calenderPager = new AdapterCalenderPager(context, monthList, iCalenderView);
        vpCalender.setAdapter(calenderPager);
        calenderPager.setIAdapterCalendar(new AdapterCalendar.IAdapterCalendar() {
            @Override
            public void clickDate(String date) {
            }
        });
        // Removing before adding keeps repeated initDate calls from notifyView from registering
        // the listener twice, which would run changeDate twice per swipe.
        vpCalender.removeOnPageChangeListener(onPageChangeListener);
        vpCalender.addOnPageChangeListener(onPageChangeListener);
        // Opens on the current month, or on the first month when monthList does not hold it, and
        // the header names the month shown.
        currentPagerPosition = 0;
        initFirstMonth(TimeUtil.getDay(new Date(), "yyyy-MM"));
        vpCalender.setCurrentItem(currentPagerPosition);
        changeDate();
        // Lets the pager keep up to monthList.size() pages on each side of the current one, so no
        // month page is destroyed while paging through the range.
        vpCalender.setOffscreenPageLimit(monthList.size());
    }

    /**
     * Moves only the pager; currentPagerPosition and the header follow through onPageSelected when
     * the page actually changes.
     */
    public void setCurrentItemIsOne() {
        if (vpCalender != null) {
            vpCalender.setCurrentItem(0);
        }
    }

    public void setTopPadding(int padding) {
        rlDate.setPadding(0, padding, 0, 0);
    }

    /**
     * 定位到指定月份
     */
    private void initFirstMonth(String date) {
        for (int i = 0; i < monthList.size(); i++) {
            String month = monthList.get(i);
            if (month.equals(date)) {
                currentPagerPosition = i;
                changeDate();
                break;
            }
        }
    }

    public void showShare(boolean isShowShare) {
        tvShare.setVisibility(isShowShare ? VISIBLE : GONE);
    }

    /**
     * 修改控件显示
     */
    public void notifyView() {
        initDate();
        calenderPager.notifyDataSetChanged();
    }

    /**
     * Looks up the current page's month adapter, finds the cell whose date equals
     * currentChooseCalendarDate's date and refreshes only that cell; currentChooseCalendarDate
     * must be non-null whenever the adapter is found.
     */
    public void editSchedule(ScheduleBean bean) {
        String  monthStr = monthList.get(vpCalender.getCurrentItem());
        AdapterCalendar adapterCalendar = getCalendarAdapterDateMap().get(monthStr);
        if (adapterCalendar != null) {
            int position = findBeanByDate(adapterCalendar.getDataList(), currentChooseCalendarDate.getDate());
            if (position != -1) {
                adapterCalendar.getDataList().get(position).setScheduleBean(bean);
                adapterCalendar.notifyItemChanged(position);
            }
        }
    }

    /**
     * 删除记录
     *
     */
    public void deleteSchedule(ScheduleBean bean) {
        String  monthStr = monthList.get(vpCalender.getCurrentItem());
        AdapterCalendar adapterCalendar = getCalendarAdapterDateMap().get(monthStr);
        if (adapterCalendar != null) {
            int position = findBeanByDate(adapterCalendar.getDataList(), currentChooseCalendarDate.getDate());
            if (position != -1) {
                adapterCalendar.getDataList().get(position).setScheduleBean(bean);
                adapterCalendar.notifyItemChanged(position);
                adapterCalendar.selectNext();
            }
        }
    }


    /**
     * Returns the first index whose date matches, comparing with TextUtils.equals so two null
     * dates count as equal, or -1 when none matches or the list is empty.
     */
    public int findBeanByDate(List<CalendarDataBean> list, String date) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getDate(), date)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps currentPagerPosition and the header in step with swipes; arrow clicks and picks also
     * reach here once the page actually changes.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPagerPosition = position;
            changeDate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 获取各月份对应的日历适配器
     */
    public HashMap<String, AdapterCalendar> getCalendarAdapterDateMap() {
        return calenderPager.getCalendarAdapterDateMap();
    }

    /**
     * Stops at the first month; changeDate runs before the page change so the header updates at
     * once.
     */
    public void last() {
        if (currentPagerPosition > 0) {
            currentPagerPosition--;
            changeDate();
            vpCalender.setCurrentItem(currentPagerPosition);
        }
    }

    /**
     * Stops at the last month, mirroring last.
     */
    public void next() {
        if (currentPagerPosition < monthList.size() - 1) {
            currentPagerPosition++;
            changeDate();
            vpCalender.setCurrentItem(currentPagerPosition);
        }
    }

    /**
     * Runs the header click listener, so it has the same conditions: a source must be attached and
     * it must report a non-zero cycle count.
     */
    public void selectDate() {
        llDate.performClick();
    }

    /**
     * Called from setArrowStatus on every header change, with each flag true when the pager can
     * move that way.
     */
    public interface OnMonthChangedListener {
        /**
         * 文字改变
         *
         * @param isLeft    左边是否可以点击
         * @param isRight   右边是否可以点击
         * @param dateTitle 时间Title
         */
        void onChanged(boolean isLeft, boolean isRight, String dateTitle);
    }
}
