/*
 * Binds the day cells of a month grid in a RecyclerView. Each CalendarDataBean's type picks the
 * day number color and the cell background, its date text type picks the color of the festival,
 * solar term or lunar day line, and an attached ScheduleBean shows a colored tag. A click moves
 * the selection: listeners are told first, then the old cell gets its saved types back, the new
 * cell's types are saved, it is marked selected, and the whole grid is rebound. The list passed to
 * setDates is changed in place by this selection logic.
 */
package com.dorvalia.schedule.weight.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.common.BasicApplication;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.weight.CornerTextView;
import com.dorvalia.schedule.weight.NoSpaceTextView;

import core.base.common.util.ClickListener;
import core.base.common.util.ColorUtils;
import core.base.schedule.Constants;
import core.base.schedule.callback.calendar.CalendarCallback;
import core.base.schedule.data.lunar.bean.Lunar;
import core.base.schedule.data.lunar.bean.Solar;

import java.util.ArrayList;
import java.util.List;

public class AdapterCalendar extends RecyclerView.Adapter<AdapterCalendar.CalenderHolder> {
    public List<CalendarDataBean> dates = new ArrayList<>();

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    /**
     * selectedPosition is -1 while no cell is selected; newType and newTextType hold the selected
     * cell's types from before it was selected, so they can be restored when the selection moves
     * on.
     */
    public int selectedPosition = -1, newType, newTextType;

    public Context context;
    public int itemHeight;

    public OnDateSelectListener dateSelectListener;

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the
        // position it was first created for.
        return position;
    }

    public AdapterCalendar(Context context) {
        this.context = context;
        // Integer math gives the cell height; with a 1080 px wide screen, 1080 / 7 = 154, * 6 =
        // 924, / 5 = 184 px.
        itemHeight = BasicApplication.getScreenWidth() / 7 * 6 / 5;
    }

    /**
     * Receives the position and the bean of each clicked cell.
     */
    public CalendarCallback clickListener;

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @NonNull
    @Override
    public CalenderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.item_month, null, false);
        return new CalenderHolder(inflate);
    }

    public class CalenderHolder extends RecyclerView.ViewHolder {

        public NoSpaceTextView dayNumView, lunarView;
        public CornerTextView cellBackground, scheduleTag;
        public RelativeLayout cellLayout;

        public CalenderHolder(@NonNull View itemView) {
            super(itemView);
            dayNumView = itemView.findViewById(R.id.day_num);
            cellLayout = itemView.findViewById(R.id.cell_layout);
            lunarView = itemView.findViewById(R.id.day_lunar_view);
            cellBackground = itemView.findViewById(R.id.cell_backgroundView);
            scheduleTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public void setDateSelectListener(OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public void setClickListener(CalendarCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the old one kept. The list is held by reference, so clicks change
     * the caller's beans. A new list starts with nothing selected in the adapter.
     */
    public void setDates(List<CalendarDataBean> dates) {
        if (dates == null) {
            return;
        }
        this.dates = dates;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CalenderHolder holderG, final int position) {
        if (dates.get(position).getType() == Constants.CalendarType.TYPE_DISABLED) {
            holderG.cellBackground.setBgColor(context.getResources().getColor(R.color.btn_bg));
            holderG.cellBackground.refresh();
            holderG.dayNumView.setTextColor(context.getResources().getColor(R.color.fontWeightSlight));

            // Disabled cells lose their click listener, so a holder bound there cannot fire a
            // selection.
            holderG.cellLayout.setOnClickListener(null);
        } else {
            if (dates.get(position).getType() == Constants.CalendarType.TYPE_HIGHLIGHT) {
                holderG.dayNumView.setTextColor(context.getResources().getColor(R.color.countdownCircleColor));
                holderG.cellBackground.setBgColor(context.getResources().getColor(R.color.global_bg_color));
                holderG.cellBackground.refresh();
            } else if (dates.get(position).getType() == Constants.CalendarType.TYPE_MARKED) {
                holderG.dayNumView.setTextColor(context.getResources().getColor(R.color.calendarRed));
                holderG.cellBackground.setBgColor(context.getResources().getColor(R.color.calendarPointRed));
                holderG.cellBackground.refresh();
            } else if (dates.get(position).getType() == Constants.CalendarType.TYPE_SELECTED) {
                holderG.dayNumView.setTextColor(context.getResources().getColor(R.color.blueLight));
                holderG.cellBackground.setBgColor(context.getResources().getColor(R.color.blueLighter));
                holderG.cellBackground.refresh();
            } else {
                holderG.dayNumView.setTextColor(context.getResources().getColor(R.color.fontWeightSlight));
                holderG.cellBackground.setBgColor(context.getResources().getColor(R.color.global_bg_color));
                holderG.cellBackground.refresh();
            }
            holderG.cellLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Clicking the cell that is already selected does nothing, and no listener is
                    // called.
                    if (selectedPosition == position) {
                        return ;
                    }
                    if (clickListener != null) {
                        // Listeners run before the types change, so they see the bean with its
                        // type from before the click.
                        clickListener.onItemClick(position, dates.get(position));
                    }
                    if (dateSelectListener != null) {
                        dateSelectListener.onDateSelected(dates.get(position).getDate());
                    }
                    // The chosen date is also written to a static field shared through
                    // ViewCalendar.
                    ViewCalendar.selectedDate = dates.get(position).getDate();
                    if (selectedPosition != -1) {
                        // The previous cell gets back the types it had before it was selected.
                        dates.get(selectedPosition).setType(newType);
                        dates.get(selectedPosition).setDateTextType(newTextType);
                    }
                    newType = dates.get(position).getType();
                    newTextType = dates.get(position).getDateTextType();
                    selectedPosition = position;
                    dates.get(position).setType(Constants.CalendarType.TYPE_SELECTED);
                    dates.get(position).setDateTextType(Constants.CalendarType.TEXT_TYPE_SELECTED);
                    // Rebinding every cell is how both the old and the new cell are redrawn in
                    // their new colors.
                    notifyDataSetChanged();
                }
            });
            holderG.cellLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        Solar solarDataBean = dates.get(position).getSolar();
        Lunar lunarDataBean = dates.get(position).getLunar();
        // The line under the day number shows, in order of preference, the solar festival, then
        // the solar term, then the lunar day name.
        if (solarDataBean.festival != null) {
            holderG.lunarView.setText(solarDataBean.festival);
        } else {
            if (solarDataBean.solarTerm != null) {
                holderG.lunarView.setText(solarDataBean.solarTerm);
            } else {
                holderG.lunarView.setText(Lunar.getDayName(lunarDataBean.day));
            }
        }

        if (dates.get(position).getDateTextType() == Constants.CalendarType.TEXT_TYPE_ACCENT) {
            holderG.lunarView.setTextColor(context.getResources().getColor(R.color.calendarTipGreen));
        } else if (dates.get(position).getDateTextType() == Constants.CalendarType.TEXT_TYPE_NORMAL) {
            holderG.lunarView.setTextColor(context.getResources().getColor(R.color.fontWeightSlight));
        } else if (dates.get(position).getDateTextType() == Constants.CalendarType.TEXT_TYPE_MARKED) {
            holderG.lunarView.setTextColor(context.getResources().getColor(R.color.calendarTipPink));
        } else if (dates.get(position).getDateTextType() == Constants.CalendarType.TEXT_TYPE_PLAIN) {
            holderG.lunarView.setTextColor(context.getResources().getColor(R.color.fontWeightSlight));
        } else if (dates.get(position).getDateTextType() == Constants.CalendarType.TEXT_TYPE_SELECTED) {
            holderG.lunarView.setTextColor(context.getResources().getColor(R.color.fontWeightSlight));
        } else {
            holderG.lunarView.setTextColor(context.getResources().getColor(R.color.fontWeightSlight));
        }
        holderG.cellBackground.setCornerMode(CornerTextView.CornerMode.CELL);
        holderG.dayNumView.setText("" + dates.get(position).getDayNum());

        ScheduleBean scheduleBean = dates.get(position).getScheduleBean();
        if (scheduleBean != null) {
            // getColorRes gives a color resource id, which is resolved to a color before it is
            // applied.
            int bgId = ColorUtils.getColorRes(scheduleBean.getColorName());
            holderG.scheduleTag.setBgColor(context.getResources().getColor(bgId));
            holderG.scheduleTag.setContent(scheduleBean.getTypeName());
            holderG.scheduleTag.setCornerMode(CornerTextView.CornerMode.TAG);
            holderG.scheduleTag.setRadius(context.getResources().getDimension(R.dimen.spaceSize_8));
            holderG.scheduleTag.setFontColor(context.getResources().getColor(R.color.global_bg_color));
            holderG.scheduleTag.refresh();
            holderG.scheduleTag.setVisibility(View.VISIBLE);
            // The tag is shown at a fixed height only when the day has a schedule, and is removed
            // from layout otherwise.
            holderG.scheduleTag.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.schedule_tag_height);
        } else {
            holderG.scheduleTag.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams lp = holderG.cellLayout.getLayoutParams();
        // Every cell is given the height computed in the constructor.
        lp.height = itemHeight;
    }
}
