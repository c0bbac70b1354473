/*
 * Lets the user pick one shift from a list passed in the intent bundle and returns the chosen
 * index to the caller. The adapter shows the list with the starting index marked, each item click
 * overwrites defaultChoosePosition, and the button sends that index back. Without a bundle,
 * neither the adapter nor the button listener is set up.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.activity.base.BaseActivity;
import com.dorvalia.schedule.view.adapter.AdapterScheduleChoose;

import java.util.ArrayList;
import java.util.List;

public class ActivityScheduleChoose extends BaseActivity {
    private TextView tvNormalTitle, tvBtn;
    private RecyclerViewNoScroll rvSchedule;

    private List<ScheduleBean> defaultList = new ArrayList<>();
    /**
     * Starts from the bundle's SCHEDULE_POSITION, or 0 when that is absent, and then holds the
     * index clicked last. This is the value returned.
     */
    private int defaultChoosePosition;
    private AdapterScheduleChoose chooseAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_schedule_choose;
    }

    @Override
    protected void init() {
        tvNormalTitle = findViewById(R.id.tvNormalTitle);
        rvSchedule = findViewById(R.id.rvSchedule);
        tvBtn = findViewById(R.id.tvBtn);

        tvNormalTitle.setText("班次选择");

        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle != null) {
            // Unchecked cast: the bundle must hold a serializable List of ScheduleBean under this
            // key.
            defaultList = (List<ScheduleBean>) bundle.getSerializable(Constant.IntentKeys.SCHEDULE_LIST);
            defaultChoosePosition = bundle.getInt(Constant.IntentKeys.SCHEDULE_POSITION, 0);

            rvSchedule.setLayoutManager(new LinearLayoutManager(this));
            chooseAdapter = new AdapterScheduleChoose(this);
            rvSchedule.setAdapter(chooseAdapter);
            chooseAdapter.setISchedule(new AdapterScheduleChoose.ISchedule() {
                @Override
                public void clickItem(int position) {
                    defaultChoosePosition = position;
                }
            });
            chooseAdapter.setDataList(defaultList).setChosenPosition(defaultChoosePosition).build();

            initBtn();
        }
    }

    private void initBtn(){
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(ActivityScheduleChoose.this,"保存成功");

                Intent intent = new Intent();
                intent.putExtra(Constant.IntentKeys.SCHEDULE_POSITION, defaultChoosePosition);
                // The result code is 1, which equals RESULT_FIRST_USER, not RESULT_OK (-1), so the
                // caller must compare against 1. The index is returned even if the user clicked
                // nothing, as the starting position.
                setResult(1, intent);

                back();
            }
        });
    }
}
