/*
 * Bottom-anchored full-screen dialog that lists schedule entries in a vertical RecyclerView and
 * reports which one was picked when it closes. The constructor inflates the layout and wires the
 * adapter at once. Callers therefore set the list with setScheduleList and the preselected index
 * with setDefaultPosition, then call build to push both into the adapter. Tapping an item records
 * its index and dismisses. Every dismiss, whether from an item, the close icon, back or an outside
 * touch, hands the recorded index to the IDialogScheduleChoose listener.
 */
package com.dorvalia.schedule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.adapter.AdapterScheduleChoose;

import java.util.ArrayList;
import java.util.List;

public class DialogScheduleChoose extends Dialog {

    private Context context;
    private RecyclerView rvSchedule;
    private AdapterScheduleChoose chooseAdapter;
    /**
     * Index reported on dismiss; it starts at 0 and is overwritten by setDefaultPosition and by
     * each item tap.
     */
    private int defaultChoosePosition;
    private List<ScheduleBean> defaultList = new ArrayList<>();
    /**
     * Optional listener; when null, dismiss still closes the dialog but reports nothing.
     */
    private IDialogScheduleChoose iChoose;
    private ImageView ivClose;

    public DialogScheduleChoose setIChoose(IDialogScheduleChoose iChoose) {
        this.iChoose = iChoose;
        return this;
    }

    public interface IDialogScheduleChoose {
        void onDismiss(int position);
    }

    public DialogScheduleChoose(Context context) {
        this(context, R.style.DarkFullScreenDialog);
    }

    public DialogScheduleChoose(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_choose, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        // The window fills the screen with its content at the bottom and uses the bottom animation
        // style.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ivClose = view.findViewById(R.id.ivClose);
        rvSchedule = view.findViewById(R.id.rvSchedule);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initData();
        initClose();
    }

    private void initClose() {
        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        rvSchedule.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is stored in the field in the same statement so build can reuse it later.
        rvSchedule.setAdapter(chooseAdapter = new AdapterScheduleChoose(context));
        chooseAdapter.setISchedule(new AdapterScheduleChoose.ISchedule() {
            @Override
            public void clickItem(int position) {
                UMUtil.getInstance(context).functionAction("BC_XuanZeBanCi", "选择班次");
                // Store the tapped index before dismissing, because dismiss reads this field to
                // report the choice.
                defaultChoosePosition = position;
                dismiss();
            }
        });
        // At construction the list is still the empty default and the position is 0, so nothing
        // shows until build is called again.
        chooseAdapter
                .setDataList(defaultList)
                .setChosenPosition(defaultChoosePosition)
                .build();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The range check guards the callback: with three entries, index 2 is reported while -1 or
        // 3 are dropped; an empty list never reports.
        if (iChoose != null && defaultChoosePosition > -1 && defaultChoosePosition < defaultList.size())
            iChoose.onDismiss(defaultChoosePosition);
    }

    public DialogScheduleChoose setScheduleList(List<ScheduleBean> defaultList) {
        this.defaultList = defaultList;
        return this;
    }

    public DialogScheduleChoose setDefaultPosition(int defaultPosition) {
        defaultChoosePosition = defaultPosition;
        return this;
    }

    /**
     * Must run after setScheduleList and setDefaultPosition, since the constructor already built
     * the adapter with the defaults.
     */
    public void build() {
        chooseAdapter
                .setDataList(defaultList)
                .setChosenPosition(defaultChoosePosition)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics page event logged each time the dialog is created.
        UMUtil.getInstance(context).pageAction("BC_QueRenJinRiBanCi", "确认今日班次弹窗展示");
    }
}
