/*
 * Shows reminders with their start time, a label, a countdown text and an on/off switch, and
 * forwards row taps and user switch toggles to an INotice callback by position. The last element
 * of the data list is drawn as an empty spacer row from item_empty and never bound, so that
 * element's data is not shown. Countdown text and the RecyclerView come from INotice during
 * binding. The label is the linked shift's name in its color, a one-time marker, or weekday names
 * decoded from a JSON array in the bean.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterNotice extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NoticeBean> dataList = new ArrayList<>();
    private INotice iNotice;
    /**
     * View types; getItemViewType gives TYPE_EMPTY only to the final position.
     */
    private int TYPE_NORMAL = 1, TYPE_EMPTY = 2;

    public AdapterNotice(Context context) {
        this.context = context;
    }

    public void setDataList(List<NoticeBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setINotice(INotice iNotice) {
        this.iNotice = iNotice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL)
            return new NoticeVH(LayoutInflater.from(context).inflate(R.layout.item_notice, null, false));
        else
            return new EmptyVH(LayoutInflater.from(context).inflate(R.layout.item_empty, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NoticeVH) {
            final NoticeVH noticeVH = (NoticeVH) holder;
            noticeVH.rlAll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iNotice != null)
                        iNotice.clickItem(position);
                }
            });
            // Countdown text and switch state are set only when a callback exists, since both
            // depend on it.
            if (iNotice != null) {
                String noticeTimeText = iNotice.getNoticeTime(position);
                // Null or empty text clears the countdown, the expired marker is shown as is, and
                // any other text is shown followed by the ring-after suffix.
                if (noticeTimeText == null || "".equals(noticeTimeText)) {
                    noticeVH.tvCountdown.setText("");
                } else {
                    if ("已过期".equals(noticeTimeText)) {
                        noticeVH.tvCountdown.setText("已过期");
                    } else {
                        noticeVH.tvCountdown.setText(noticeTimeText + "后响铃");
                    }
                }

                final RecyclerView recyclerView = iNotice.getRecycleView();
                // While the RecyclerView is computing layout, setChecked is posted to run after
                // the current pass instead of being applied at once; otherwise it is applied
                // directly.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads dataList when the posted task runs, not at bind time, so it
                            // sees a list replaced in between.
                            noticeVH.ivCheck.setChecked(dataList.get(position).getOpen() == 1);
                        }
                    });
                } else {
                    noticeVH.ivCheck.setChecked(dataList.get(position).getOpen() == 1);
                }

            }

            noticeVH.tvTime.setText(dataList.get(position).getStartTime());

            // Shift-type reminders show the linked ScheduleBean's name in the color resource
            // looked up from its color name; all other types use gray text.
            if (dataList.get(position).getType() == Constant.Defination.NOTICE_TYPE_SCHEDULE) {
                noticeVH.tvSchedule.setText(dataList.get(position).getScheduleBean().getTypeName());
                int idColor = ResourceUtil.getColorResourceIdByName(dataList.get(position).getScheduleBean().getColorName());
                noticeVH.tvSchedule.setTextColor(context.getResources().getColor(idColor));
            } else {
                noticeVH.tvSchedule.setTextColor(context.getResources().getColor(R.color.gray));
                String dayList = dataList.get(position).getNoticeDay();
                if (dataList.get(position).getRepeat() == Constant.Defination.NOTICE_REPEAT_ONCE) {//响一次
                    noticeVH.tvSchedule.setText("只响一次");
                } else {
                    // getNoticeDay holds a JSON integer array of weekday numbers counted from 1;
                    // each n maps to entry n-1 of the week string array, so [1,3] gives the first
                    // and third names joined by a comma.
                    List<Integer> dayNumbers = new Gson().fromJson(dayList, new TypeToken<List<Integer>>() {
                        }.getType());
                    String[] weekNames = context.getResources().getStringArray(R.array.week);
                    List<String> weekNameList = Arrays.asList(weekNames);
                    StringBuffer days = new StringBuffer();

                    for (int i = 0; i < dayNumbers.size(); i++) {
                        if (i < dayNumbers.size() - 1) {
                            days.append(weekNameList.get(dayNumbers.get(i) - 1) + ",");
                        } else {
                            days.append(weekNameList.get(dayNumbers.get(i) - 1));
                        }
                    }
                    noticeVH.tvSchedule.setText(days.toString());
                }
            }

            // The isPressed check drops changes made by setChecked during binding, including
            // through a listener left from an earlier bind, so only user toggles reach switchBtn.
            noticeVH.ivCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    if (iNotice != null)
                        iNotice.switchBtn(position, isChecked);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Five items give positions 0 to 3 as normal rows and 4 as the empty row; a one-item list
        // shows only the empty row.
        if (position == dataList.size() - 1)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }

    public class NoticeVH extends RecyclerView.ViewHolder {
        private TextView tvTime, tvSchedule, tvCountdown;
        private Switch ivCheck;
        private RelativeLayout rlAll;

        public NoticeVH(View itemView) {
            super(itemView);
            rlAll = itemView.findViewById(R.id.rlAll);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvSchedule = itemView.findViewById(R.id.tvSchedule);
            tvCountdown = itemView.findViewById(R.id.tvCountdown);
        }
    }

    public class EmptyVH extends RecyclerView.ViewHolder {
        private View vSpan;

        public EmptyVH(View itemView) {
            super(itemView);
            vSpan = itemView.findViewById(R.id.vSpan);
        }
    }

    /**
     * getRecycleView must return non-null whenever a callback is set, since binding calls
     * isComputingLayout on it without a check.
     */
    public interface INotice {
        void clickItem(int position);

        void switchBtn(int position, boolean isChecked);

        RecyclerView getRecycleView();

        String getNoticeTime(int position);
    }

}
