/*
 * Popup for switching between schedule tables. A header shows the currently chosen class, and a
 * list below holds the other classes, optionally followed by an add entry. Callers pass the list
 * with setDataList, choose with showAdd whether to append the add entry, then call build, which
 * drops the current class from the list and hands the list to the adapter. Picking a list entry is
 * deferred through a Handler so that the popup dismisses first. The handler then reports the bean
 * through IPopSchedule, shows its name in the header and removes it from the list. The add entry
 * and the header tap also report through IPopSchedule and dismiss.
 */
package com.dorvalia.schedule.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.MyApplication;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.adapter.AdapterPopSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班表切换弹窗
 */
public class PopClass extends PopupWindow {

    private Context context;
    private RecyclerViewNoScroll rvSchedule;
    private AdapterPopSchedule popAdapter;
    private TextView tvCurrent;
    /**
     * The caller's list object itself is kept, so build and item selection remove and append
     * entries on that same list.
     */
    private List<ClassBean> classList = new ArrayList<>();
    /**
     * True by default, so the add entry is appended unless showAdd(false) is called before build.
     */
    private boolean showAdd = true;
    private IPopSchedule iPopSchedule;

    private final int HANDLE_CLICK_ITEM = 1;
    private final int HANDLE_ADD = 2;

    public void setMine(boolean mine) {
        isMine = mine;
    }

    /**
     * When true, tapping the header reports the current class again, as if it had been picked.
     */
    private boolean isMine = false;

    /**
     * Created with no explicit Looper, so it handles messages on the looper of the thread that
     * constructs the popup.
     */
    private Handler viewHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_CLICK_ITEM:
                    // obj carries the adapter position, boxed as an Integer by clickItem below.
                    int position = (int) msg.obj;
                    // The size check skips a position that no longer exists in the list, for
                    // example one past the end after an earlier removal.
                    if (iPopSchedule != null && classList != null && classList.size() > position) {
                        ClassBean bean = classList.get(position);
                        iPopSchedule.clickItem(bean);
                        tvCurrent.setText(bean.getClassName());
                        // The picked class now shows in the header, so it is removed from the list
                        // below.
                        classList.remove(position);
                    }

                    break;
            }
        }
    };

    public void setIPopSchedule(IPopSchedule iPopSchedule) {
        this.iPopSchedule = iPopSchedule;
    }

    public PopClass(Context context) {
        this(context, null);
    }

    public PopClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_class, null);
        setContentView(view);
        rvSchedule = view.findViewById(R.id.rvScheduleName);
        tvCurrent = view.findViewById(R.id.tvCurrent);
        // Width spans the full screen width reported by MyApplication.
        setWidth(MyApplication.getScreenWidth());
        initView();
        tvCurrent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (isMine) {
                    UMUtil.getInstance(context).functionAction("PBB_Dialog", "排班表弹窗_切换排班");
                    ClassBean current = AppConfig.getChooseClass();
                    // Reports the stored chosen class rather than a list entry, so the caller
                    // receives the class already shown in the header.
                    iPopSchedule.clickItem(current);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        ClassBean current = AppConfig.getChooseClass();
        if (current != null)
            tvCurrent.setText(current.getClassName());
        rvSchedule.setLayoutManager(new LinearLayoutManager(context));
        rvSchedule.setAdapter(popAdapter = new AdapterPopSchedule(context));
        popAdapter.setIPop(new AdapterPopSchedule.IPop() {
            @Override
            public void clickItem(int position) {
                UMUtil.getInstance(context).functionAction("PBB_Dialog", "排班表弹窗_切换排班");
                Message message = new Message();
                message.what = HANDLE_CLICK_ITEM;
                message.obj = position;
                // Post instead of handling inline, so dismiss on the next line runs before the
                // listener call and the list removal.
                viewHandler.sendMessage(message);
                dismiss();
            }

            @Override
            public void clickAdd() {
                UMUtil.getInstance(context).functionAction("PBB_Dialog", "排班表弹窗_建立其他人排班");
                if (iPopSchedule != null)
                    iPopSchedule.clickAdd();
                dismiss();
            }
        });
    }

    /**
     * Example: a list of [A, B, C] with B current and showAdd true becomes [A, C, add]. If no
     * class is chosen, the list reaches the adapter unchanged and no add entry is appended.
     */
    private void initData() {
        ClassBean current = AppConfig.getChooseClass();
        if (current != null) {
            tvCurrent.setText(current.getClassName());
            int index = -1;
            for (int i = 0; i < classList.size(); i++) {
                // Matching is by CId, so a different bean object with the same id still counts as
                // the current class.
                if (classList.get(i).getCId().equals(current.getCId())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                classList.remove(index);
            }
            if (showAdd) {
                ClassBean classBean = new ClassBean();
                classBean.setType(Constant.Defination.CLASS_ADD);
                classList.add(classBean);
            }
        }
        popAdapter.setDataList(classList);
    }

    public interface IPopSchedule {
        void clickItem(ClassBean classBean);

        void clickAdd();
    }

    public PopClass setDataList(List<ClassBean> classes) {
        classList = classes;
        return this;
    }

    public PopClass showAdd(boolean show) {
        showAdd = show;
        return this;
    }

    /**
     * Call after setDataList and showAdd; each call appends another add entry while showAdd is
     * true and a class is chosen.
     */
    public void build() {
        initData();
    }

}
