/*
 * Shows each rotation cycle (CircleBean) as a card with its number, day count, start and end dates
 * and the comma-joined names of its shifts, and reports taps on the card or its delete icon to an
 * ICircle callback by adapter position. setDataList keeps the caller's list as the adapter's own
 * data, without copying it, and redraws every row. Binding calls resetScheduleList on each bean
 * before reading its schedule list, so drawing a row also changes that bean.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterCircleChildManage extends RecyclerView.Adapter<AdapterCircleChildManage.CircleVH> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setDataList is called; passing null to
     * setDataList would make getItemCount throw.
     */
    private List<CircleBean> dataList=new ArrayList<>();
    /**
     * Optional; every click handler checks it for null, so taps do nothing until setICircle is
     * called.
     */
    private ICircle iCircle;

    public AdapterCircleChildManage(Context context) {
        this.context = context;
    }

    public void setICircle(ICircle iCircle) {
        this.iCircle = iCircle;
    }

    public void setDataList(List<CircleBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public CircleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleVH(LayoutInflater.from(context).inflate(R.layout.item_child_circle,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CircleVH holder, final int position) {
        // The title is a fixed prefix followed by the cycle's number, so number 2 shows the prefix
        // and then "2".
        holder.tvName.setText("轮班周期-"+dataList.get(position).getNumber());
        // The listener captures the position passed to this bind, so it reports that index until
        // the row is bound again.
        holder.ivDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (iCircle!=null)
                    iCircle.clickDelete(position);
            }
        });
        // The day count comes from TimeUtil for the start and end dates, as a whole number of days
        // with any fractional part dropped.
        holder.tvDay.setText(Html.fromHtml("<font color='#A4AFC1'>周期："+"</font><font color='#14272B'>" +
                        TimeUtil.getDistanceCountOfTwoDate(dataList.get(position).getStartDate(),dataList.get(position).getEndDate())+
                        "天</font>"));
        holder.tvStart.setText(Html.fromHtml("<font color='#A4AFC1'>开始："+"</font><font color='#14272B'>" +
                        dataList.get(position).getStartDate()+
                        "</font>"));
        holder.tvEnd.setText(Html.fromHtml("<font color='#A4AFC1'>结束："+"</font><font color='#14272B'>" +
                        dataList.get(position).getEndDate()+
                        "</font>"));
        //重置班次
        StringBuilder stringBuilder=new StringBuilder();
        // Runs before getScheduleList so the names joined below come from the list as it stands
        // after the reset.
        dataList.get(position).resetScheduleList();
        List<ScheduleBean> listBean=dataList.get(position).getScheduleList();
        // Joins the type names with a full-width comma and no trailing separator: names A, B, C
        // give "A，B，C", and an empty list leaves the value after the label blank.
        for (int i=0;i< listBean.size();i++){
            if (i< listBean.size()-1){
                stringBuilder.append(listBean.get(i).getTypeName()).append("，");
            }else {
                stringBuilder.append(listBean.get(i).getTypeName());
            }
        }
        holder.tvList.setText(Html.fromHtml("<font color='#A4AFC1'>班次："+"</font><font color='#14272B'>" +
                stringBuilder.toString()+
                "</font>"));

        // A tap anywhere on the card reports clickItem, while the delete icon above reports
        // clickDelete for the same position.
        holder.llAll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (iCircle!=null)
                    iCircle.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's views once per inflated row so each bind only sets text and listeners.
     */
    public class CircleVH extends RecyclerView.ViewHolder{
        private TextView tvName;
        private ImageView ivDelete;
        private TextView tvStart,tvEnd,tvDay,tvList;
        private LinearLayout llAll;
        public CircleVH(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tvName);
            ivDelete=itemView.findViewById(R.id.ivDelete);
            tvStart=itemView.findViewById(R.id.tvStart);
            tvEnd=itemView.findViewById(R.id.tvEnd);
            tvDay=itemView.findViewById(R.id.tvDay);
            tvList=itemView.findViewById(R.id.tvList);
            llAll=itemView.findViewById(R.id.llAll);
        }
    }

    /**
     * Both callbacks receive the adapter position, which indexes the list passed to setDataList.
     */
    public interface ICircle{
        void clickItem(int position);
        void clickDelete(int position);
    }

}
