/*
 * Bottom-anchored full-screen dialog that shows schedule entries in a five-column grid and
 * forwards per-item actions instead of returning one choice. Item, delete and more taps from the
 * adapter each go straight to the matching method of the IDialogScheduleChoose listener with the
 * item index, and the dialog stays open. The constructor builds the adapter with an empty list, so
 * callers set the list with setScheduleList and then call build. The dialog closes through the
 * close view, back, or a touch outside it.
 */
package com.dorvalia.schedule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.adapter.AdapterScheduleChooseMain;

import java.util.ArrayList;
import java.util.List;

public class DialogScheduleChooseMain extends Dialog {

    private Context context;
    private RecyclerView rvSchedule;
    private AdapterScheduleChooseMain chooseAdapter;
    /**
     * Records the last tapped index; setDefaultPosition also writes it, but build passes only the
     * list to the adapter.
     */
    private int defaultChoosePosition;
    private List<ScheduleBean> defaultList = new ArrayList<>();
    private IDialogScheduleChoose iChoose;
    private TextView tvClose;

    public DialogScheduleChooseMain setIChoose(IDialogScheduleChoose iChoose) {
        this.iChoose = iChoose;
        return this;
    }

    /**
     * Each method receives the adapter position of the affected entry.
     */
    public interface IDialogScheduleChoose {
        void onDismiss(int position);

        void onEdit(int position);

        void onDelete(int position);

        void onMore(int position);
    }

    public DialogScheduleChooseMain(Context context) {
        this(context, R.style.FullScreenDialog);
    }

    public DialogScheduleChooseMain(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_choose_main, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The close control is held as a TextView although its id is ivClose; the layout must put
        // that id on a TextView, or the assignment fails at runtime with a cast error.
        tvClose = view.findViewById(R.id.ivClose);
        rvSchedule = view.findViewById(R.id.rvSchedule);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initData();
        initClose();
    }

    private void initClose() {
        tvClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        // Five columns, so entries flow left to right in rows of five.
        rvSchedule.setLayoutManager(new GridLayoutManager(context, 5));
        rvSchedule.setAdapter(chooseAdapter = new AdapterScheduleChooseMain(context));
        chooseAdapter.setISchedule(new AdapterScheduleChooseMain.ISchedule() {

            @Override
            public void clickItem(int position) {
                // Two analytics events are logged per item tap, one through UMUtil and one through
                // UMPostUtils.
                UMUtil.getInstance(context).functionAction("BC_XuanZeBanCi", "选择班次");
                UMPostUtils.INSTANCE.onEvent(context, "syggpbs");
                defaultChoosePosition = position;
                // Unlike DialogScheduleChoose, an item tap does not dismiss here; the listener
                // decides what happens next.
                if (iChoose != null)
                    iChoose.onEdit(position);
            }

            @Override
            public void clickDelete(int position) {
                if (iChoose != null)
                    iChoose.onDelete(position);
            }

            @Override
            public void clickMore(int position) {
                if (iChoose != null)
                    iChoose.onMore(position);
            }
        });
        // Only the list reaches this adapter, so no chosen position is passed to it.
        chooseAdapter
                .setDataList(defaultList)
                .build();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public DialogScheduleChooseMain setScheduleList(List<ScheduleBean> defaultList) {
        this.defaultList = defaultList;
        return this;
    }

    public DialogScheduleChooseMain setDefaultPosition(int defaultPosition) {
        defaultChoosePosition = defaultPosition;
        return this;
    }

    /**
     * Call after setScheduleList, because the constructor already built the adapter with the empty
     * default list.
     */
    public void build() {
        chooseAdapter
                .setDataList(defaultList)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the same page event as DialogScheduleChoose.
        UMUtil.getInstance(context).pageAction("BC_QueRenJinRiBanCi", "确认今日班次弹窗展示");
    }
}
