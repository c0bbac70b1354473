/*
 * Stand-in for the wheel of the loper7 DateTimePicker library, which no registry serves. It is the
 * platform NumberPicker with the colour, listener and label calls that this app and DateTimePicker use.
 */
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private Integer selectedTextColor;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /** Colour of the selected (middle) item. */
    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        EditText input = getInput();
        if (input != null) {
            input.setTextColor(color);
        }
    }

    /** Colour of the other items. */
    @Override
    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextColor(color);
        }
        if (selectedTextColor != null) {
            setSelectedTextColor(selectedTextColor);
        }
    }

    public void setDividerColor(int color) {
        try {
            Field field = android.widget.NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, new ColorDrawable(color));
            invalidate();
        } catch (Exception ignored) {
            // the platform keeps its own divider
        }
    }

    public void setTextBold(boolean bold) {
        EditText input = getInput();
        if (input != null) {
            input.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Shows each value followed by label, or the bare value when label is null. */
    public void setLabel(final String label) {
        setFormatter(label == null ? null : new Formatter() {
            @Override
            public String format(int value) {
                return value + label;
            }
        });
    }

    private EditText getInput() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
}
