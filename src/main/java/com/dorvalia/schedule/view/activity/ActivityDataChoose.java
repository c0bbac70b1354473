/*
 * Shows a list of strings handed in through the launching bundle, lets the user pick one or
 * several, and returns the choice to the caller. The bundle supplies the choice mode, the strings,
 * the positions already picked and the title; without a bundle the screen toasts and closes.
 * AdapterDataChoose keeps a position-to-checked map. On save, the checked strings and that map are
 * packed into a DataChooseBean and returned with result code 1. Each item tap is also reported to
 * a static IDataChoose listener when one is set.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.DataChooseBean;
import com.dorvalia.schedule.view.activity.base.BaseActivity;
import com.dorvalia.schedule.view.adapter.AdapterDataChoose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 功能：选择资料的界面
 */
public class ActivityDataChoose extends BaseActivity {

    /**
     * Static, so it is shared by every instance and outlives any one screen; callers set it
     * through setIDataChoose.
     */
    private static IDataChoose iDataChoose;

    private List<String> dataList;  //总数据
    private List<String> chooseDataList;    //选择的数据
    private List<Integer> chasedPositionList;   //已经选择的位置
    private AdapterDataChoose chooseAdapter;
    /**
     * Default choice mode; init replaces it with the bundle's value whenever a bundle is present.
     */
    private int chooseType = Constant.Defination.CHOOSE_SINGLE;
    private RecyclerViewNoScroll rvData;
    private TextView tvBtn;
    private TextView tvTitle;

    @Override
    protected int setLayout() {
        return R.layout.activity_data_choose;
    }

    @Override
    protected void init() {
        tvBtn = findViewById(R.id.tvBtn);
        rvData = findViewById(R.id.rvData);
        tvTitle = findViewById(R.id.tvNormalTitle);

        dataList = new ArrayList<>();
        chooseDataList = new ArrayList<>();

        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle != null) {
            chooseType = bundle.getInt(Constant.IntentKeys.CHOOSE_TYPE);
            dataList = bundle.getStringArrayList(Constant.IntentKeys.CHOOSE_DATA);
            chasedPositionList = bundle.getIntegerArrayList(Constant.IntentKeys.CHOOSE_POSITION);
            String title = bundle.getString(Constant.IntentKeys.TITLE);
            tvTitle.setText(title);

            initRecycleView();
            initSave();

        } else {
            ToastUtil.showToast(this, "加载失败！");
            back();
        }
    }

    /**
     * 保存按钮
     */
    private void initSave() {
        tvBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                HashMap<Integer, Boolean> map = chooseAdapter.getCheckMap();
                // Walks positions 0 to size minus 1 of the adapter's check map and copies each
                // checked string; with data [A, B, C] and map {0:true, 1:false, 2:true} the chosen
                // list becomes [A, C].
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {  //被选中
                        chooseDataList.add(dataList.get(i));
                    }
                }

                Intent intent = new Intent();
                // When nothing is checked, the result intent carries no bundle, but result code 1
                // is still set.
                if (chooseDataList != null && chooseDataList.size() > 0) {
                    Bundle bundle = new Bundle();
                    DataChooseBean dataChooseBean = new DataChooseBean();
                    dataChooseBean.setChooseMap(chooseAdapter.getCheckMap());
                    dataChooseBean.setDataList(chooseDataList);
                    bundle.putSerializable(Constant.IntentKeys.CHOOSE_DATA_LIST, dataChooseBean);
                    intent.putExtra(Constant.IntentKeys.BUNDLE, bundle);
                }
                setResult(1, intent);
                back();
            }
        });
    }

    /**
     * 选择适配器
     */
    private void initRecycleView() {
        rvData.setAdapter(chooseAdapter = new AdapterDataChoose(this));
        rvData.setLayoutManager(new LinearLayoutManager(this));

        chooseAdapter.setPickType(chooseType)
                .setIData(new AdapterDataChoose.IData() {
                    @Override
                    public void clickItem(int position) {
                        if (iDataChoose != null)
                            iDataChoose.onItemClick(position, dataList.get(position));
                    }
                })
                .setDataList(dataList);

        if (chooseType == Constant.Defination.CHOOSE_SINGLE) {
            // Single mode preselects the first passed position, or position 0 when none is given,
            // then builds the adapter.
            if (chasedPositionList == null || chasedPositionList.size() == 0)
                chooseAdapter.setChoosePosition(0);
            else
                chooseAdapter.setChoosePosition(chasedPositionList.get(0).intValue());

            chooseAdapter.build();
        } else {
            // Multiple mode passes -1 when nothing is preselected, otherwise the whole position
            // list, and builds with buildMultiply.
            if (chasedPositionList == null || chasedPositionList.size() == 0)
                chooseAdapter.setChoosePosition(-1);
            else
                chooseAdapter.setChoosePosition(chasedPositionList);

            chooseAdapter.buildMultiply();
        }
    }

    /**
     * 选择数据操作
     */
    public static void setIDataChoose(IDataChoose iDataChoose) {
        ActivityDataChoose.iDataChoose = iDataChoose;
    }

    public interface IDataChoose {
        void onItemClick(int position, String item);
    }
}
