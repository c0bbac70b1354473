/*
 * Draws one bar of a schedule statistic: a day count with its unit at the top, a rounded column in
 * the middle, and the schedule type name at the bottom. The column's coloured part rises from the
 * bottom by a fraction. Callers chain setDayText and setSchedule, then call build to redraw.
 * onMeasure caches the measured size that onDraw and paintColumn use for every coordinate, so the
 * view must be measured before it draws in place.
 */
package com.dorvalia.schedule.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;

/**
 * Description：日程统计中单个日程类型的柱状图自定义View
 */
public class ViewStatisticScheduleItem extends View {
    private int columnHeight, viewWidth, viewHeight;
    private Context context;

    private Paint dayTextPaint, dayUnitPaint, schedulePaint, columnPaint, bgPaint;
    /**
     * The day text size is also the vertical unit of the layout: the column track runs from twice
     * this size below the top to twice this size above the bottom.
     */
    private float DAY_TEXT_SIZE_DEFAULT = getResources().getDimension(R.dimen.y30);
    private float DAY_UNIT_TEXT_SIZE_DEFAULT = getResources().getDimension(R.dimen.y26);
    private float SCHEDULE_TEXT_SIZE_DEFAULT = getResources().getDimension(R.dimen.y24);
    private float CORNER = getResources().getDimension(R.dimen.x5);
    private int DAY_TEXT_COLOR = getResources().getColor(R.color.black);
    private int DAY_UNIT_TEXT_COLOR = getResources().getColor(R.color.black);
    private int SCHEDULE_TEXT_COLOR = getResources().getColor(R.color.black);
    private int COLUMN_BG_COLOR = getResources().getColor(R.color.gray_light2);
    private int scheduleColumnColor = getResources().getColor(R.color.gray_light2);
    private int COLUMN_WIDTH = (int) getResources().getDimension(R.dimen.x10);

    private String DAY_UNIT = "天";
    private String dayText = "0";
    private String scheduleText = "";

    /**
     * Fraction of the track that the coloured column fills, measured from the bottom; 1 fills the
     * whole track and 0 puts its top at the track bottom.
     */
    private float processValue = 0f;

    private ScheduleBean scheduleBean;

    public ViewStatisticScheduleItem(Context context) {
        this(context, null);
    }

    public ViewStatisticScheduleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        dayTextPaint = new Paint();
        dayTextPaint.setTextAlign(Paint.Align.CENTER);
        dayTextPaint.setColor(DAY_TEXT_COLOR);
        dayTextPaint.setTextSize(DAY_TEXT_SIZE_DEFAULT);
        dayTextPaint.setAntiAlias(true);

        schedulePaint = new Paint();
        schedulePaint.setTextAlign(Paint.Align.CENTER);
        schedulePaint.setColor(SCHEDULE_TEXT_COLOR);
        schedulePaint.setTextSize(SCHEDULE_TEXT_SIZE_DEFAULT);
        schedulePaint.setAntiAlias(true);

        dayUnitPaint = new Paint();
        dayUnitPaint.setTextAlign(Paint.Align.CENTER);
        dayUnitPaint.setColor(DAY_UNIT_TEXT_COLOR);
        dayUnitPaint.setTextSize(DAY_UNIT_TEXT_SIZE_DEFAULT);
        dayUnitPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(COLUMN_BG_COLOR);

        columnPaint = new Paint();
        columnPaint.setAntiAlias(true);
        columnPaint.setStyle(Paint.Style.FILL);
        columnPaint.setColor(COLUMN_BG_COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        columnHeight = (int) (viewHeight - DAY_TEXT_SIZE_DEFAULT * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All text paints are centre-aligned, so the count is centred 20 px left of the middle and
        // the unit 20 px right of it, both with their baseline at the day text size from the top.
        canvas.drawText(dayText, viewWidth / 2 - 20, DAY_TEXT_SIZE_DEFAULT, dayTextPaint);
        canvas.drawText(DAY_UNIT, viewWidth / 2 + 20, DAY_TEXT_SIZE_DEFAULT, dayUnitPaint);
        canvas.drawText(scheduleText, viewWidth / 2, viewHeight - 20, schedulePaint);
        paintColumn(canvas);
    }

    private void paintColumn(Canvas canvas) {
        // Grey rounded track, 2 × COLUMN_WIDTH wide and centred horizontally.
        canvas.drawRoundRect(
                new RectF(viewWidth / 2 - COLUMN_WIDTH, (int) (DAY_TEXT_SIZE_DEFAULT * 2), viewWidth / 2 + COLUMN_WIDTH, (int) (viewHeight - DAY_TEXT_SIZE_DEFAULT * 2)),
                CORNER, CORNER,
                bgPaint);
        // Covers the bottom CORNER-tall slice with a plain rectangle, so the track's bottom
        // corners are square while its top stays rounded.
        canvas.drawRect(new RectF(viewWidth / 2 - COLUMN_WIDTH,
                        (viewHeight - (int) (DAY_TEXT_SIZE_DEFAULT * 2) - CORNER),
                        viewWidth / 2 + COLUMN_WIDTH,
                        (int) (viewHeight - DAY_TEXT_SIZE_DEFAULT * 2)),
                bgPaint);
        // The filled part's top is trackTop + trackHeight × (1 − processValue), where trackHeight
        // = viewHeight − 4 × day text size. For example, viewHeight 400 and text size 30 give a
        // track from 60 to 340 of height 280, and processValue 0.25 puts the top at 60 + 280 ×
        // 0.75 = 270.
        canvas.drawRoundRect(
                new RectF(viewWidth / 2 - COLUMN_WIDTH, (int) (DAY_TEXT_SIZE_DEFAULT * 2) + ((int) (viewHeight - DAY_TEXT_SIZE_DEFAULT * 4) * (1 - processValue)), viewWidth / 2 + COLUMN_WIDTH, (int) (viewHeight - DAY_TEXT_SIZE_DEFAULT * 2)),
                CORNER, CORNER,
                columnPaint);
        // Squares the bottom corners of the filled part the same way as the track.
        canvas.drawRect(new RectF(viewWidth / 2 - COLUMN_WIDTH,
                        (viewHeight - (int) (DAY_TEXT_SIZE_DEFAULT * 2) - CORNER),
                        viewWidth / 2 + COLUMN_WIDTH,
                        (int) (viewHeight - DAY_TEXT_SIZE_DEFAULT * 2)),
                columnPaint);
    }

    public ViewStatisticScheduleItem setDayText(String text) {
        this.dayText = text;
        return this;
    }

    /**
     * Takes the label from the bean's type name. The column colour comes from its colour name,
     * which ResourceUtil turns into a colour resource id that is then resolved through the
     * context. The change shows only after build.
     */
    public ViewStatisticScheduleItem setSchedule(ScheduleBean bean, float processValue) {
        this.scheduleBean = bean;
        this.processValue = processValue;
        this.scheduleText = bean.getTypeName();
        this.scheduleColumnColor = ResourceUtil.getColorResourceIdByName(this.scheduleBean.getColorName());
        this.columnPaint.setColor(context.getResources().getColor(scheduleColumnColor));
        return this;
    }

    /**
     * Only requests a redraw; the setters change fields but do not invalidate on their own.
     */
    public void build() {
        invalidate();
    }
}
