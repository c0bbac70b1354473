/*
 * Draws one vertical bar of a statistics chart: a number with a unit beside it at the top, a
 * schedule type label at the bottom, and between them a track with a fill whose height follows a
 * progress fraction. onMeasure stores the view's size in viewWidth and viewHeight, and onDraw and
 * drawBars place everything from those two values and topTextSize. setSchedule supplies the label,
 * the fill color and the progress, and refresh asks for a redraw. Until the first measure pass
 * both sizes are zero.
 */
package com.dorvalia.schedule.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;

import core.base.common.util.ColorUtils;

public class ViewStatisticScheduleItem extends View {

    public Context context;
    public ScheduleBean scheduleBean;

    /**
     * Field initializers run after the super constructor, so getResources() already works here,
     * and these values exist before initPaints reads them.
     */
    public float topTextSize = getResources().getDimension(R.dimen.textSize_broadSize);
    public float sideTextSize = getResources().getDimension(R.dimen.textSize_normalSize);
    public float bottomTextSize = getResources().getDimension(R.dimen.textSize_broadSize);
    public float cornerRadius = getResources().getDimension(R.dimen.corner_radius_lessSize);

    public int topTextColor = getResources().getColor(R.color.backgroundColor);
    public int sideTextColor = getResources().getColor(R.color.backgroundColor);
    public int bottomTextColor = getResources().getColor(R.color.backgroundColor);
    public int barColor = getResources().getColor(R.color.colorPrimaryBlue);
    public int progressColor = getResources().getColor(R.color.colorPrimaryBlue);
    public int barWidth = (int) getResources().getDimension(R.dimen.spaceSize_6);

    public Paint topTextPaint; //文字画笔
    public Paint sideTextPaint; //文字画笔
    public Paint bottomTextPaint; //文字画笔
    public Paint barPaint; //进度条
    public Paint progressPaint; //进度条

    /**
     * Unit text drawn to the right of topText.
     */
    public String sideText = "天";
    public String topText = "0";
    public String bottomText = "";
    /**
     * Fraction of the track to fill; 0 leaves it empty and 1 fills it, and values outside 0 to 1
     * place the fill edge above or below the track.
     */
    public float progress = 0f;

    public int viewWidth;
    public int viewHeight;

    public ViewStatisticScheduleItem(Context context) {
        this(context, null);
    }

    /**
     * initPaints runs here, so all five paints exist before any setter or draw call.
     */
    public ViewStatisticScheduleItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * Returns this so calls can be chained, for example
     * setTopText(...).setSchedule(...).refresh().
     */
    public ViewStatisticScheduleItem setTopText(String text) {
        this.topText = text;
        return this;
    }

    /**
     * Throws NullPointerException on a null bean, because the bean is dereferenced at once; it
     * does not redraw, so call refresh afterwards.
     */
    public ViewStatisticScheduleItem setSchedule(ScheduleBean scheduleBean, float progress) {
        this.scheduleBean = scheduleBean;
        this.progress = progress;
        this.bottomText = scheduleBean.getTypeName();
        // ColorUtils returns a color resource id here, which the next line resolves to an actual
        // color for the fill paint.
        this.progressColor = ColorUtils.getColorRes(this.scheduleBean.getColorName());
        progressPaint.setColor(context.getResources().getColor(progressColor));
        return this;
    }

    /**
     * Only marks the view for redraw; onDraw then reads whatever the fields hold at that moment.
     */
    public void refresh() {
        invalidate();
    }

    public final void initPaints() {
        topTextPaint = new Paint();
        topTextPaint.setTextAlign(Paint.Align.CENTER);
        topTextPaint.setColor(topTextColor);
        topTextPaint.setTextSize(topTextSize);
        topTextPaint.setAntiAlias(true);

        bottomTextPaint = new Paint();
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setTextSize(bottomTextSize);
        bottomTextPaint.setAntiAlias(true);

        sideTextPaint = new Paint();
        sideTextPaint.setTextAlign(Paint.Align.CENTER);
        sideTextPaint.setColor(sideTextColor);
        sideTextPaint.setTextSize(sideTextSize);
        sideTextPaint.setAntiAlias(true);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        // The fill starts in the track color, so before setSchedule the fill cannot be told apart
        // from the track.
        progressPaint.setColor(barColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The number and the unit are both centre-aligned, 20 px left and right of the middle,
        // with their baseline at topTextSize so the text sits just inside the top edge.
        canvas.drawText(topText, viewWidth / 2 - 20, topTextSize, topTextPaint);
        canvas.drawText(sideText, viewWidth / 2 + 20, topTextSize, sideTextPaint);
        // The label's baseline sits 20 px above the bottom edge.
        canvas.drawText(bottomText, viewWidth / 2, viewHeight - 20, bottomTextPaint);
        drawBars(canvas);
    }

    public final void drawBars(Canvas canvas) {
        // The track runs from 2 text heights below the top to 2 above the bottom, and it is 2 *
        // barWidth wide, centred horizontally.
        int top = (int) (2 * topTextSize);
        int left = viewWidth / 2 - barWidth;
        int right = viewWidth / 2 + barWidth;
        int bottom = (int) (viewHeight - 2 * topTextSize);

        // The track spans viewHeight - 4 * topTextSize, and the fill top drops by the unfilled
        // share of that span; with viewHeight 400, topTextSize 40 and progress 0.25 the track is
        // 80..320 and top1 = 80 + 240 * 0.75 = 260, so the fill covers the lowest 60 px.
        float top1 = top + (int) (viewHeight - 4 * topTextSize) * (1 - progress);
        int bottom1 = bottom;

        RectF roundRect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, barPaint);
        //遮住底部圆角
        RectF rect = new RectF(left, viewHeight - top - cornerRadius, right, bottom);
        canvas.drawRect(rect, barPaint);

        RectF roundRect1 = new RectF(left, top1, right, bottom1);
        canvas.drawRoundRect(roundRect1, cornerRadius, cornerRadius, progressPaint);
        // The same squaring is drawn in the fill color, so the fill keeps flat lower corners and
        // only its top edge is rounded.
        RectF rect1 = new RectF(left, viewHeight - top - cornerRadius, right, bottom);
        canvas.drawRect(rect1, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the only places where the sizes used by onDraw are set.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
