/*
 * Stand-in for the loper7 DateTimePicker library, which no registry serves: up to six wheels (year,
 * month, day, hour, minute, second) over one Calendar, kept within the min and max time. The change
 * listener hears the current time at once when it is set, then after each turn of a wheel.
 */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends FrameLayout {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"np_datetime_year", "np_datetime_month", "np_datetime_day",
            "np_datetime_hour", "np_datetime_minute", "np_datetime_second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();
    private final Calendar minCalendar = Calendar.getInstance();
    private final Calendar maxCalendar = Calendar.getInstance();
    private int[] displayType = {YEAR, MONTH, DAY, HOUR, MIN, SECOND};
    private boolean showLabel = true;
    private Integer themeColor, textColor, dividerColor;
    private boolean textBold;
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs goes only to FrameLayout, so no picker attribute set in XML (such as dt_layout or
     * dt_themeColor) takes effect here, whereas the library's view reads them; in this stub the
     * same settings must come from setLayout and the setter calls.
     */
    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendar.set(Calendar.MILLISECOND, 0);
        minCalendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);
        maxCalendar.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        maxCalendar.set(Calendar.MILLISECOND, 999);
        LinearLayout layout = new LinearLayout(context);
        for (int i = 0; i < pickers.length; i++) {
            layout.addView(new NumberPicker(context), new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(layout);
    }

    /** Replaces the wheels by those of a layout that holds NumberPickers with the ids np_datetime_*. */
    public void setLayout(int layoutId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    private void setContentView(View view) {
        removeAllViews();
        addView(view);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = null;
        }
        collectPickers(view);
        // The default layout's wheels have no ids: they are taken in order.
        if (view instanceof LinearLayout && view.getId() == View.NO_ID && pickers[0] == null) {
            for (int i = 0; i < pickers.length; i++) {
                pickers[i] = (NumberPicker) ((LinearLayout) view).getChildAt(i);
            }
        }
        for (int i = 0; i < pickers.length; i++) {
            final NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            final int index = i;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
        }
        applyStyle();
        refresh();
    }

    private void collectPickers(View view) {
        if (view instanceof NumberPicker) {
            if (view.getId() != View.NO_ID) {
                String name = getResources().getResourceEntryName(view.getId());
                for (int i = 0; i < IDS.length; i++) {
                    if (IDS[i].equals(name)) {
                        pickers[i] = (NumberPicker) view;
                    }
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectPickers(group.getChildAt(i));
            }
        }
    }

    /** Shows only the wheels of these types: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
    public void setDisplayType(int[] types) {
        displayType = types;
        applyStyle();
    }

    public void showLabel(boolean show) {
        showLabel = show;
        applyStyle();
    }

    public void setThemeColor(int color) {
        themeColor = color;
        applyStyle();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyStyle();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        applyStyle();
    }

    public void setTextBold(boolean bold) {
        textBold = bold;
        applyStyle();
    }

    private void applyStyle() {
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            boolean shown = false;
            for (int type : displayType) {
                shown |= type == i;
            }
            picker.setVisibility(shown ? VISIBLE : GONE);
            picker.setLabel(showLabel ? LABELS[i] : null);
            if (textColor != null) {
                picker.setTextColor(textColor);
            }
            if (themeColor != null) {
                picker.setSelectedTextColor(themeColor);
            }
            if (dividerColor != null) {
                picker.setDividerColor(dividerColor);
            }
            picker.setTextBold(textBold);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        refresh();
        notifyChanged();
    }

    public void setMinMillisecond(long millisecond) {
        minCalendar.setTimeInMillis(millisecond);
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxCalendar.setTimeInMillis(millisecond);
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
        notifyChanged();
    }

    private void onWheelChanged(int index, int value) {
        if (index == MONTH) {
            value--;
        }
        // A day past the end of the new month falls back to its last day.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(FIELDS[index], value);
        if (index != DAY) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        notifyChanged();
    }

    /** Keeps the time within min and max, then sets each wheel's range and value from it. */
    private void refresh() {
        if (calendar.before(minCalendar)) {
            calendar.setTimeInMillis(minCalendar.getTimeInMillis());
        } else if (calendar.after(maxCalendar)) {
            calendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = calendar.get(field);
            int low = atMin ? minCalendar.get(field) : calendar.getActualMinimum(field);
            int high = atMax ? maxCalendar.get(field) : calendar.getActualMaximum(field);
            atMin &= value == minCalendar.get(field);
            atMax &= value == maxCalendar.get(field);
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            picker.setMinValue(0);
            picker.setMaxValue(high + offset);
            picker.setMinValue(low + offset);
            picker.setValue(value + offset);
        }
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.invoke(calendar.getTimeInMillis());
        }
    }
}
