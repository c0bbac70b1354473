/*
 * Binds a list of CalendarDataBean days to RecyclerView cells and tracks one chosen day whose
 * earlier types can be restored. setDataList stores the list and works out which item clearSelect
 * should restore. build, clearSelect, selectNext and a tap all end in notifyDataSetChanged, so
 * every cell is rebound after each change. A tap or selectNext reports the day to both listeners
 * and writes its date to the static ViewCalendar.lastChooseDateStr. It then saves the day's
 * current types and marks it with the CHOOSE types. onBindViewHolder turns each day's type and
 * text type into colours, a red circle for the chosen day, a festival, solar-term or lunar label,
 * and an optional schedule badge.
 */
package com.dorvalia.schedule.widght.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.MyApplication;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;
import com.dorvalia.schedule.widght.CornerTextView;
import com.dorvalia.schedule.widght.NoSpaceTextView;

import java.util.ArrayList;
import java.util.List;

public class AdapterCalendar  extends RecyclerView.Adapter<AdapterCalendar.CalenderHolder> {
    private List<CalendarDataBean> dataList = new ArrayList<>();
    private Context context;
    private int itemHeight;

    public AdapterCalendar(Context context){
        this.context = context;
        // Integer division at each step: a 1080-px screen gives 1080/7 = 154, × 6 = 924, / 5 =
        // 184.
        itemHeight = MyApplication.getScreenWidth()/7*6/5;
    }

    /**
     * Receives the date string of the day that a tap or selectNext chooses.
     */
    public interface IAdapterCalendar{
        void clickDate(String dateStr);
    }
    private IAdapterCalendar iAdapterCalendar;
    public void setIAdapterCalendar(IAdapterCalendar iAdapterCalendar){
        this.iAdapterCalendar = iAdapterCalendar;
    }


    private ICalender iCalender;

    public AdapterCalendar setICalender(ICalender listener) {
        this.iCalender = listener;
        return this;
    }

    public AdapterCalendar setDataList(List<CalendarDataBean> dataList){
        // A null list is ignored and leaves the current list and the selection state unchanged.
        if(dataList == null)
            return this;

        this.dataList = dataList;
        // Records today's item as the one clearSelect restores, with the NOW types, without
        // marking it chosen. If several items match today, the last one wins; a list without
        // today leaves nothing to restore.
        lastChoosePosition = -1;
        for(int i=0; i<dataList.size(); i++){
            if(dataList.get(i).getDate().equals(TimeUtil.getDay())){
                lastChoosePosition = i;
                lastChooseType = Constant.Defination.CALENDAR_TYPE_NOW;
                lastChooseTextType = Constant.Defination.CALENDAR_TEXT_TYPE_NOW;
            }
        }
        // A day that a redrawn month already marks as chosen is the one to restore instead, with
        // the types it was built with, so a tap elsewhere leaves one red circle.
        for(int i=0; i<dataList.size(); i++){
            CalendarDataBean bean = dataList.get(i);
            if(bean.getType() == Constant.Defination.CALENDAR_TYPE_CHOOSE){
                boolean today = bean.getDate().equals(TimeUtil.getDay());
                lastChoosePosition = i;
                lastChooseType = today ? Constant.Defination.CALENDAR_TYPE_NOW : Constant.Defination.CALENDAR_TYPE_COMMON;
                // The text type to restore is SPECIAL when the day has a solar festival or solar
                // term. This is the same condition under which onBindViewHolder shows that name
                // instead of the lunar day.
                lastChooseTextType = bean.getSolar().solar24Term != null || bean.getSolar().solarFestivalName != null
                        ? Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL
                        : today ? Constant.Defination.CALENDAR_TEXT_TYPE_NOW : Constant.Defination.CALENDAR_TEXT_TYPE_COMMON;
            }
        }
        return this;
    }

    public List<CalendarDataBean> getDataList(){
        return dataList;
    }

    public void build(){
        notifyDataSetChanged();
    }

    /**
     * Position and types that clearSelect writes back; -1 means there is nothing to restore. Each
     * choice overwrites them, so only one item can be restored at a time.
     */
    private int lastChoosePosition = -1;
    private int lastChooseType, lastChooseTextType;
    /**
     * Returns the remembered item to its saved types, forgets it, then rebinds every cell. With
     * nothing remembered it only rebinds.
     */
    public void clearSelect(){
        if(lastChoosePosition != -1){
            dataList.get(lastChoosePosition).setType(lastChooseType);
            dataList.get(lastChoosePosition).setDateTextType(lastChooseTextType);
            lastChoosePosition = -1;
        }
        build();
    }

    /**
     * Does the same as a tap on the next position: both listeners are told first, then the item's
     * current types are saved for clearSelect before being overwritten with the CHOOSE types. The
     * item chosen before keeps its CHOOSE types unless clearSelect has run.
     */
    public void selectNext(){
        int nextPosition = lastChoosePosition + 1;
        // Stops at the end of the list. With nothing selected (-1), the first item is chosen.
        if (lastChoosePosition + 1 >= dataList.size())
            return;
        if(iCalender != null){
            iCalender.clickItem(nextPosition, dataList.get(nextPosition));
        }

        if(iAdapterCalendar != null){
            iAdapterCalendar.clickDate(dataList.get(nextPosition).getDate());
        }
        // Static field on ViewCalendar, shared by every instance, that holds the most recently
        // chosen date.
        ViewCalendar.lastChooseDateStr = dataList.get(nextPosition).getDate();

        lastChooseType = dataList.get(nextPosition).getType();
        lastChooseTextType = dataList.get(nextPosition).getDateTextType();
        lastChoosePosition = nextPosition;

        dataList.get(nextPosition).setType(Constant.Defination.CALENDAR_TYPE_CHOOSE);
        dataList.get(nextPosition).setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_CHOOSE);
        notifyDataSetChanged();
    }

    @Override
    public CalenderHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CalenderHolder(LayoutInflater.from(context).inflate(R.layout.item_calender, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CalenderHolder calenderHolder, final int position) {
        // Cleared on every bind because a holder is rebound after each notifyDataSetChanged, and
        // only the CHOOSE branch sets the red circle again.
        calenderHolder.flSelected.setBackgroundResource(0);
        // Days that do not belong are greyed and get no click listener, so they cannot be chosen
        // by tapping.
        if(dataList.get(position).getType() == Constant.Defination.CALENDAR_TYPE_NOT_BELONG){
            calenderHolder.tvBgScheduling.setBgColor(context.getResources().getColor(R.color.calendar_date_before_or_later)).build();
            calenderHolder.tvDay.setTextColor(context.getResources().getColor(R.color.main_text_color_light2));
            calenderHolder.rlAll.setOnClickListener(null);
        }else{
            calenderHolder.tvBgScheduling.setBgColor(context.getResources().getColor(R.color.white)).build();
            if(dataList.get(position).getType() == Constant.Defination.CALENDAR_TYPE_COMMON){
                calenderHolder.tvDay.setTextColor(Color.parseColor("#000000"));
            }else if(dataList.get(position).getType() == Constant.Defination.CALENDAR_TYPE_NOW){
                calenderHolder.tvDay.setTextColor(Color.parseColor("#FF0000"));
            }else if(dataList.get(position).getType() == Constant.Defination.CALENDAR_TYPE_CHOOSE){
                calenderHolder.flSelected.setBackgroundResource(R.drawable.bg_circle_red);
                calenderHolder.tvDay.setTextColor(Color.parseColor("#000000"));
            }else{
                calenderHolder.tvDay.setTextColor(context.getResources().getColor(R.color.main_text_color_light2));
            }

            calenderHolder.rlAll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // A tap on the day already chosen does nothing, so the listeners are not told
                    // again. The position is the one captured at bind time, which holds because
                    // every change rebinds all cells.
                    if(lastChoosePosition == position)
                        return;
                    if(iCalender != null){
                        iCalender.clickItem(position, dataList.get(position));
                    }

                    if(iAdapterCalendar != null){
                        iAdapterCalendar.clickDate(dataList.get(position).getDate());
                    }
                    ViewCalendar.lastChooseDateStr = dataList.get(position).getDate();

                    // Saves the day's types before they are overwritten, so clearSelect can
                    // restore them.
                    lastChooseType = dataList.get(position).getType();
                    lastChooseTextType = dataList.get(position).getDateTextType();
                    lastChoosePosition = position;

                    dataList.get(position).setType(Constant.Defination.CALENDAR_TYPE_CHOOSE);
                    dataList.get(position).setDateTextType(Constant.Defination.CALENDAR_TEXT_TYPE_CHOOSE);
                    notifyDataSetChanged();
                }
            });

            calenderHolder.rlAll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        Solar solar = dataList.get(position).getSolar();
        Lunar lunar = dataList.get(position).getLunar();
        // Label priority: solar festival name, then solar term, then the lunar day.
        if(solar.solarFestivalName != null)
            calenderHolder.tvDayNl.setText(solar.solarFestivalName);
        else if(solar.solar24Term != null)
            calenderHolder.tvDayNl.setText(solar.solar24Term);
        else
            calenderHolder.tvDayNl.setText(Lunar.getChinaDayString(lunar.lunarDay));
        if(dataList.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG){
            calenderHolder.tvDayNl.setTextColor(context.getResources().getColor(R.color.calendar_date_before_or_later2));
        }else if(dataList.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_COMMON){
            calenderHolder.tvDayNl.setTextColor(context.getResources().getColor(R.color.calendar_date_ordinary));
        }else if(dataList.get(position).getDateTextType() == Constant.Defination.CALENDAR_TEXT_TYPE_SPECIAL){
            calenderHolder.tvDayNl.setTextColor(context.getResources().getColor(R.color.calendar_date_special_text));
        }
        calenderHolder.tvBgScheduling.setCornerType(CornerTextView.Corner.CORNER_ALL);
        calenderHolder.tvDay.setText("" + dataList.get(position).getDayNum());
        // A day with a schedule shows a badge in the schedule's colour with its type name.
        // INVISIBLE rather than GONE keeps the badge's space in the cell when there is none.
        ScheduleBean bean = dataList.get(position).getScheduleBean();
        if(bean != null){
            int colorId = ResourceUtil.getColorResourceIdByName(bean.getColorName());
            calenderHolder.tvScheduling.setBgColor(context.getResources().getColor(colorId))
                    .setTextInfo(bean.getTypeName())
                    .setCornerType(CornerTextView.Corner.CORNER_ALL)
                    .setTextInfoSize(context.getResources().getDimension(R.dimen.y22))
                    .setTextInfoColor(context.getResources().getColor(R.color.white))
                    .build();
            calenderHolder.tvScheduling.setVisibility(View.VISIBLE);
        }else{
            calenderHolder.tvScheduling.setVisibility(View.INVISIBLE);
        }

        // A list of at most 35 items gives each cell a 20 px top margin, and a 42-item list gets
        // none. Both branches set the margin because the layout params stay on a rebound holder.
        if(getItemCount() <= 35){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) calenderHolder.rlAll.getLayoutParams();
            params.setMargins(0, 20, 0, 0);
            calenderHolder.rlAll.setLayoutParams(params);
        }else{
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) calenderHolder.rlAll.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            calenderHolder.rlAll.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the views of one calendar cell, looked up once from item_calender.
     */
    public class CalenderHolder extends RecyclerView.ViewHolder {
        private boolean hasWeight = false;
        private ConstraintLayout rlAll;
        private TextView tvDayNl;
        private CornerTextView tvBgScheduling, tvScheduling;
        private NoSpaceTextView tvDay;
        private FrameLayout flSelected;

        public CalenderHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            rlAll = itemView.findViewById(R.id.rlAll);
            tvDayNl = itemView.findViewById(R.id.tvDayNl);
            tvBgScheduling = itemView.findViewById(R.id.tvBgScheduling);
            tvScheduling = itemView.findViewById(R.id.tvScheduling);
            flSelected = itemView.findViewById(R.id.fl_selected);
        }
    }
}
