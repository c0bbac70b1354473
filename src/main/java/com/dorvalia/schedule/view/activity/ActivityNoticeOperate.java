/*
 * Edits one alarm: it creates a new one or changes or deletes an existing one, as chosen by the
 * operate type in the launch bundle. init reads that bundle, then each init* method sets up one
 * section and takes its starting values from the saved NoticeBean when modifying. User choices
 * collect in fields: the time picker, vibrate switch and day picker update them directly, and
 * ActivityDataChoose returns repeat days (request 100) and the ringtone (request 101) through
 * onActivityResult. The save button copies those fields into a NoticeBean and passes it to the
 * presenter. The presenter's success callbacks show a toast, post EventNoticeOperate and close the
 * screen. A bound MusicService plays ringtone previews while the user picks a sound.
 */
package com.dorvalia.schedule.view.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.DataChooseBean;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventNoticeOperate;
import com.dorvalia.schedule.service.MusicConnection;
import com.dorvalia.schedule.service.MusicService;
import com.dorvalia.schedule.util.AssetsUtil;
import com.dorvalia.schedule.util.DialogUtil;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.util.WebUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityNoticeOperate;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityNoticeOperate;
import com.dorvalia.schedule.view.adapter.AdapterNoticeSchedule;
import com.dorvalia.schedule.widght.CornerTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own MVP view, so the presenter reports results through the VActivityNoticeOperate
 * callbacks below. An alarm is either normal, when rlNormal is selected, or tied to a schedule,
 * when a schedule item is chosen.
 */
public class ActivityNoticeOperate extends BaseMVPActivity<PActivityNoticeOperate, VActivityNoticeOperate> implements VActivityNoticeOperate {
    /**
     * Mirrors the vibrate switch. It starts false on create and takes the saved value on modify;
     * save turns it into the open or close constant.
     */
    private boolean isVibrateChecked;
    private CornerTextView tvNormal;
    private RelativeLayout rlNormal, rlRepeat,rlSound;
    private RecyclerViewNoScroll rvSchedule;
    private AdapterNoticeSchedule scheduleAdapter;
    /**
     * Kept from createPresenter so that click handlers and callbacks can call presenter methods
     * directly.
     */
    private PActivityNoticeOperate mPresenter;
    /**
     * noticeStartTime is an "HH:mm" string. soundSource is a file name inside the assets "sound"
     * folder. repeatDateStr holds the comma-joined day labels from the chooser.
     */
    private String repeatDateStr,noticeStartTime,soundSource;
    private Switch swVibrate;
    private LinearLayout llHelp, llSave;
    private TextView tvSound,tvRepeat, tvRightText;
    private DateTimePicker timePicker;
    private NumberPicker  dayPicker;
    /**
     * Holds NOTICE_CREATE or NOTICE_MODIFY from the launch bundle; most init* methods branch on
     * it.
     */
    private int noticeOperate;
    /**
     * On modify this is the saved alarm and is updated in place. On create it is built only when
     * save is pressed.
     */
    private NoticeBean noticeBean;
    /**
     * Replaced by the presenter's list; adapter positions index into it.
     */
    private List<ScheduleBean> scheduleList = new ArrayList<>();
    /**
     * The schedule the alarm is tied to; it is set to null when the normal option is tapped.
     */
    private ScheduleBean lastChooseSchedule;
    /**
     * Changed to NOTICE_REPEAT_ALWAYS by a repeat result, and back to once when the chooser
     * returns no bundle.
     */
    private int repeatType = Constant.Defination.NOTICE_REPEAT_ONCE;
    //重复日期选择
    private List<Integer> chasedDatePositionArray = new ArrayList<>();
    //铃声选择
    private List<String> soundResList = new ArrayList<>();
    /**
     * Text of the current dayPicker entry; save turns it into the numeric today offset.
     */
    private String dayPickerLabel;
    private MusicConnection musicServiceConnection;
    /**
     * Stays null until MusicConnection reports a connection, so every use checks it first.
     */
    private MusicService.MusicBinder musicBinder;

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new PActivityNoticeOperate();
        return mPresenter;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notice_operate;
    }

    @Override
    protected String getTvTitle() {
        // The same title is returned in both create and modify mode.
        return "添加闹钟";
    }

    @Override
    protected void init() {
        // Views must be looked up first, because each init* method below uses them.
        tvNormal = findViewById(R.id.tvName);
        rlNormal = findViewById(R.id.rlAll);
        rvSchedule = findViewById(R.id.rvSchedule);
        rlRepeat = findViewById(R.id.rlRepeat);
        tvRepeat = findViewById(R.id.tvRepeat);
        rlSound = findViewById(R.id.rlSound);
        tvSound = findViewById(R.id.tvSound);
        swVibrate = findViewById(R.id.swVibrate);
        llHelp = findViewById(R.id.llHelp);
        llSave = findViewById(R.id.llSave);
        tvRightText = findViewById(R.id.tvRightText);
        timePicker = findViewById(R.id.time_picker);
        dayPicker = findViewById(R.id.day_picker);
        // The bundle is read before any init* call, because those methods branch on noticeOperate
        // and read noticeBean. A missing bundle, or modify mode without a bean, shows the toast
        // and leaves. Create mode goes on with a null bean, which save later fills.
        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle != null) {
            noticeOperate = bundle.getInt(Constant.IntentKeys.NOTICE_OPERATE_TYPE);
            noticeBean = (NoticeBean) bundle.getSerializable(Constant.IntentKeys.NOTICE_BEAN);
            if (noticeOperate == Constant.Defination.NOTICE_MODIFY) {
                initDelete();
                if (noticeBean == null) {
                    ToastUtil.showToast(this, "加载失败！");
                    back();
                    return;
                }
            }
        } else {
            ToastUtil.showToast(this, "加载失败！");
            back();
            return;
        }
        // Binding starts first so the binder has time to arrive before a preview is needed.
        // initSchedule asks the presenter for schedules, and the result lands in getAllSchedule.
        bindMusicService();
        initNormalPick();
        initSchedule();
        initTimer();
        initSave();
        initHelp();
        initVibrate();
        initSound();
        initRepeat();
    }

    @Override
    public void getScheduleById(ScheduleBean schedule) {

    }

    /**
     * Called only in modify mode. It turns the title bar's right text into a delete action, and a
     * confirmed dialog passes the alarm id to the presenter, whose success arrives in
     * deleteNotice. Cancel and close do nothing.
     */
    private void initDelete() {
        tvRightText.setText("删除");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                DialogUtil.showCommonNotice(ActivityNoticeOperate.this, "确定要删除该闹钟吗？", new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        mPresenter.deleteNotice(noticeBean.getNId());
                    }

                    @Override
                    public void onCancelPressed() {

                    }

                    @Override
                    public void onClosePressed() {

                    }
                });
            }
        });
    }


    /**
     * 绑定音乐播放服务以及监听服务连接
     */
    private void bindMusicService() {
        // musicBinder is still null here; the real binder comes through the onConnect callback,
        // which stores it in the field.
        musicServiceConnection = new MusicConnection(musicBinder);
        musicServiceConnection.setIConnection(new MusicConnection.IConnection() {
            @Override
            public void onConnect(MusicService.MusicBinder binder) {
                musicBinder = binder;
            }
        });
        Intent intent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE starts the service if needed; onDestroy unbinds with the same
        // connection object.
        bindService(intent, musicServiceConnection, Service.BIND_AUTO_CREATE);
    }


    //普通闹钟
    private void initNormalPick() {
        tvNormal.setBgColor(getResources().getColor(R.color.main_style_color)).setTextInfo("普通闹钟").build();
        // Tapping the normal option hides the day picker, shows the repeat row and clears the
        // adapter's and the field's schedule choice. This makes save take the normal branch.
        tvNormal.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dayPicker.setVisibility(View.GONE);
                setRepeatShow(true);
                rlNormal.setSelected(true);
                scheduleAdapter.clearLastChoose();
                lastChooseSchedule=null;
            }
        });
        // Sets the starting selection: create always starts as normal, and modify follows the
        // saved type. The day picker is only visible for schedule alarms.
        if (noticeOperate == Constant.Defination.NOTICE_CREATE) {
            setRepeatShow(true);
            rlNormal.setSelected(true);
        } else {
            if (noticeBean.getType() == Constant.Defination.NOTICE_TYPE_NORMAL) {
                setRepeatShow(true);
                rlNormal.setSelected(true);
                dayPicker.setVisibility(View.GONE);
            } else {
                setRepeatShow(false);
                rlNormal.setSelected(false);
                dayPicker.setVisibility( View.VISIBLE);
            }
        }
    }

    /**
     * The repeat row applies only to normal alarms, so schedule selection hides it.
     */
    private void setRepeatShow(boolean isShow) {
        if (isShow) {
            rlRepeat.setVisibility(View.VISIBLE);
        } else {
            rlRepeat.setVisibility(View.GONE);
        }
    }

    //重复
    private void initRepeat() {
        // Zero-based week positions sent to the chooser as preselection. It is filled only here
        // from the saved alarm; chooser results update chasedDatePositionArray instead.
        ArrayList<Integer> chasedWeekPositionArray = new ArrayList<>();
        if (noticeOperate == Constant.Defination.NOTICE_MODIFY) {
            if (noticeBean.getType() == Constant.Defination.NOTICE_TYPE_NORMAL) {
                String noticeDay = noticeBean.getNoticeDay();
                repeatType = noticeBean.getRepeat();
                if (repeatType == Constant.Defination.NOTICE_REPEAT_ALWAYS) {
                    // Any parse or index error is swallowed. The label then keeps its layout text,
                    // and chasedWeekPositionArray may hold only the positions read before the
                    // error.
                    try {
                        StringBuffer str = new StringBuffer();
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Integer>>() {
                        }.getType();
                        // noticeDay holds a JSON list of one-based day numbers. For example
                        // "[1,3]" gives positions 0 and 2 and a label of week[0] + "," + week[2].
                        chasedDatePositionArray = gson.fromJson(noticeDay, listType);
                        List<String> weekList = Arrays.asList(getResources().getStringArray(R.array.week));
                        for (int i = 0; i < chasedDatePositionArray.size(); i++) {
                            int position = chasedDatePositionArray.get(i) - 1;
                            chasedWeekPositionArray.add(position);
                            // Every entry but the last is followed by a comma, so the label has no
                            // trailing separator.
                            if (i < chasedDatePositionArray.size() - 1) {
                                str.append(weekList.get(position)).append(",");
                            } else {
                                str.append(weekList.get(position));
                            }
                        }
                        tvRepeat.setText(str.toString());
                    } catch (Exception e) {

                    }
                }
            }
        }
        rlRepeat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityNoticeOperate.this).functionAction("NZ_ChongFuLeiXing", "闹钟重复类型选择");
                Bundle bundle = new Bundle();
                // Opens a multi-choice date chooser with request code 100. Setting the static
                // callback to null keeps the sound-preview callback from initSound off this
                // chooser.
                bundle.putStringArrayList(Constant.IntentKeys.CHOOSE_DATA, TimeUtil.getNoticeDateList());
                bundle.putString(Constant.IntentKeys.TITLE, "选择日期");
                bundle.putInt(Constant.IntentKeys.CHOOSE_TYPE, Constant.Defination.CHOOSE_MULTIPLY);
                bundle.putIntegerArrayList(Constant.IntentKeys.CHOOSE_POSITION, chasedWeekPositionArray);
                ActivityDataChoose.setIDataChoose(null);
                redirectToForResult(ActivityDataChoose.class, bundle, 100);
            }
        });
    }


    //铃声
    private void initSound() {
        // Display names drop ".mp3" and also every "0" character; for example "bell01.mp3" would
        // show as "bell1". soundNameList keeps the order of soundResList, so one index fits both
        // lists.
        soundResList = AssetsUtil.getAssetsList(this,"sound");
        ArrayList<String> soundNameList = new ArrayList<>();
        ArrayList<Integer> chasedSoundPositionArray = new ArrayList<>();
        for (int i = 0; i < soundResList.size(); i++) {
            String soundName = soundResList.get(i).replace(".mp3","").replace("0","");
            soundNameList.add(soundName);
        }

        // Create mode defaults to the first asset, so the folder is expected to hold at least one
        // file.
        if (noticeOperate == Constant.Defination.NOTICE_CREATE) {
            soundSource = soundResList.get(0);
            tvSound.setText(soundNameList.get(0));
        } else {
            soundSource = noticeBean.getSoundSource();
            // Modify mode preselects the saved file's index. If the saved name is not in the list,
            // nothing is preselected, but the label still shows that name.
            for (int i = 0; i < soundResList.size(); i++) {
                if (soundSource.equals(soundResList.get(i))) {
                    chasedSoundPositionArray.add(i);
                }
            }
            String soundName = soundSource.replace(".mp3","").replace("0","");
            tvSound.setText(soundName);
        }

        rlSound.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityNoticeOperate.this).functionAction("NZ_LingSheng", "闹钟铃音选择");
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(Constant.IntentKeys.CHOOSE_DATA, soundNameList);
                bundle.putIntegerArrayList(Constant.IntentKeys.CHOOSE_POSITION, chasedSoundPositionArray);
                bundle.putString(Constant.IntentKeys.TITLE, "选择铃音");
                bundle.putInt(Constant.IntentKeys.CHOOSE_TYPE, Constant.Defination.CHOOSE_SINGLE);
                // While the chooser is open, each tapped item stops any preview and plays the file
                // at that position. pos indexes soundResList because both lists share their order.
                ActivityDataChoose.setIDataChoose(new ActivityDataChoose.IDataChoose() {
                    @Override
                    public void onItemClick(int pos,String sound) {
                        if (musicBinder != null) {
                            musicBinder.stopMusic();
                        }
                        if (musicBinder != null) {
                            // The preview plays the chosen file under the assets "sound"
                            // folder. The loop=false and false flags are passed as given.
                            musicBinder.startMusic("sound/"+soundResList.get(pos),false,false);
                        }
                    }
                });
                // Request code 101 marks this as the sound result in onActivityResult.
                redirectToForResult(ActivityDataChoose.class, bundle, 101);
            }
        });
    }


    private void initVibrate() {
        if (noticeOperate == Constant.Defination.NOTICE_MODIFY) {
            // Only modify mode reads the saved value; create keeps the field's default of false.
            isVibrateChecked = noticeBean.getVibrate() == Constant.Defination.NOTICE_VIBRATE_OPEN;
            swVibrate.setChecked(isVibrateChecked);
        }
        // The field follows every change, but the analytics event is sent only when vibration is
        // switched on.
        swVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isVibrateChecked = isChecked;
                if (isVibrateChecked)
                    UMUtil.getInstance(ActivityNoticeOperate.this).functionAction("NZ_ZhenDong", "开启震动");
            }
        });
    }

    private void initHelp() {
        // Opens the help page in the in-app web view and records two analytics events around the
        // redirect.
        llHelp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityNoticeOperate.this).functionAction("NZ_Help", "点击闹钟正常工作帮助");
                Bundle bundle = new Bundle();
                bundle.putString(Constant.IntentKeys.TITLE, "让闹钟正常工作");
                bundle.putString(Constant.IntentKeys.WEB_URL, Constant.NOTICE_HELP);
                WebUtil.redirect2WebX5(ActivityNoticeOperate.this, bundle);
                UMUtil.getInstance(ActivityNoticeOperate.this).functionAction("NZ_Help", "点击_让闹钟正常工作");
            }
        });

    }

    private void initSave() {
        // Save builds the alarm from the collected fields and hands it to the presenter; success
        // comes back in modifyNoticeBean.
        llSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A new alarm gets a random UUID id, open set to 1 and its creation time as a
                // millisecond string. A modified alarm keeps its existing id and these fields.
                if (noticeOperate == Constant.Defination.NOTICE_CREATE) {
                    noticeBean = new NoticeBean();
                    noticeBean.setNId(UUID.randomUUID().toString());
                    noticeBean.setOpen(1);
                    noticeBean.setCreateTime(System.currentTimeMillis() + "");
                }
                // Repeat, vibrate and sound are written for both alarm types.
                noticeBean.setRepeat(repeatType);
                noticeBean.setVibrate(isVibrateChecked ? Constant.Defination.NOTICE_VIBRATE_OPEN : Constant.Defination.NOTICE_VIBRATE_CLOSE);
                noticeBean.setSoundSource(soundSource);
                if (rlNormal.isSelected()) {
                    noticeBean.setType(Constant.Defination.NOTICE_TYPE_NORMAL);
                    if (repeatType == Constant.Defination.NOTICE_REPEAT_ALWAYS) {
                        // Repeating days are stored as a JSON list of one-based numbers, for
                        // example [1,3]. A null list leaves noticeDay as it was.
                        if (chasedDatePositionArray != null) {
                            noticeBean.setNoticeDay(new Gson().toJson(chasedDatePositionArray));
                        }
                    } else {
                        //一次性闹钟：开始时间已过则定在次日
                        String noticeDay="";
                        // Compares today's date joined with the chosen HH:mm against the current
                        // time in the same "yyyy-MM-dd HH:mm" format. A positive result keeps
                        // today's yyyy-MM-dd date; otherwise the date one day ahead is used.
                        if(TimeUtil.isDateOneBigger(TimeUtil.getDay()+" "+noticeStartTime,TimeUtil.getDay(new Date(),"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm")>0){
                            noticeDay = TimeUtil.getDay(new Date(),"yyyy-MM-dd");
                        }else{
                            noticeDay = TimeUtil.getNextDayOfDate(new Date(),1,"yyyy-MM-dd");
                        }
                        noticeBean.setNoticeDay(noticeDay);
                    }
                    // Normal alarms drop any earlier schedule link, so a modified alarm switched
                    // to normal no longer points at a schedule.
                    noticeBean.setScheduleBean(null);
                    noticeBean.setScheduleId(null);
                } else {
                    // The today field encodes the day offset: 0 for "当天", 1 for "前一天", 2 for
                    // "后一天". Any other dayPickerLabel value falls back to 0.
                    int today=0;
                    if("前一天".equals(dayPickerLabel)){
                        today=1;
                    }else if("后一天".equals(dayPickerLabel)){
                        today=2;
                    }
                    noticeBean.setToday(today);
                    // Schedule alarms store both the chosen schedule bean and its id, taken from
                    // lastChooseSchedule.
                    noticeBean.setType(Constant.Defination.NOTICE_TYPE_SCHEDULE);
                    noticeBean.setScheduleBean(lastChooseSchedule);
                    noticeBean.setScheduleId(lastChooseSchedule.getSId());
                }
                // The same HH:mm value is used by both alarm types; for schedule alarms it is
                // paired with the day offset above.
                noticeBean.setStartTime(noticeStartTime);
                mPresenter.modifyNoticeBean(noticeBean);
                UMUtil.getInstance(ActivityNoticeOperate.this).functionAction("NZ_BaoCun", "保存闹钟设置");
                UMPostUtils.INSTANCE.onEvent(ActivityNoticeOperate.this, "tjnzs");
            }
        });
    }

    private void initSchedule() {
        // Lays out the schedule items as wrapping rows aligned to the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        manager.setFlexDirection(FlexDirection.ROW);// 主轴为水平方向，起点在左端。
        manager.setAlignItems(AlignItems.STRETCH);// 子项目在侧轴上拉伸
        manager.setJustifyContent(JustifyContent.FLEX_START);// 子项目在主轴起点对齐
        rvSchedule.setLayoutManager(manager);
        scheduleAdapter = new AdapterNoticeSchedule(this);
        rvSchedule.setAdapter(scheduleAdapter);
        // Choosing a schedule shows the day picker, clears the normal selection and hides the
        // repeat row. It records the schedule at the same position in scheduleList.
        scheduleAdapter.setISchedule(new AdapterNoticeSchedule.ISchedule() {
            @Override
            public void clickItem(int position) {
                dayPicker.setVisibility(View.VISIBLE);
                rlNormal.setSelected(false);
                setRepeatShow(false);
                lastChooseSchedule = scheduleList.get(position);
            }
        });
        // The result arrives asynchronously or synchronously in getAllSchedule; scheduleAdapter
        // already exists at this point.
        mPresenter.getAllSchedule();
    }


    @Override
    public void modifyNoticeBean() {
        // EventNoticeOperate is posted so that other subscribers can refresh before this screen
        // closes.
        ToastUtil.showToast(this, "保存成功！");
        EventBus.getDefault().post(new EventNoticeOperate());
        back();
    }


    @Override
    public void getAllSchedule(List<ScheduleBean> scheduleList) {
        // In modify mode for a schedule alarm, the saved schedule is fetched by id and its index
        // is highlighted in the adapter. If no item has that id, nothing is highlighted.
        this.scheduleList = scheduleList;
        if (noticeOperate == Constant.Defination.NOTICE_MODIFY) {
            if (noticeBean.getType() == Constant.Defination.NOTICE_TYPE_SCHEDULE) {
                String sId = noticeBean.getScheduleId();
                lastChooseSchedule = mPresenter.getScheduleById(sId);
                for (int i = 0; i < this.scheduleList.size(); i++) {
                    if (sId.equals(this.scheduleList.get(i).getSId())) {
                        scheduleAdapter.setLastChoosePosition(i);
                        break;
                    }
                }
            }
        }

        if (scheduleAdapter != null)
            scheduleAdapter.setDataList(scheduleList);
    }

    @Override
    public void deleteNotice() {
        // Follows the same finish pattern as a successful save.
        ToastUtil.showToast(this, "删除成功！");
        EventBus.getDefault().post(new EventNoticeOperate());
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; any other result keeps the earlier choices.
        if (resultCode == 1) {
            if (data != null) {
                Bundle b = data.getBundleExtra(Constant.IntentKeys.BUNDLE);
                if (b != null) {
                    DataChooseBean dataChooseBean = (DataChooseBean) b.getSerializable(Constant.IntentKeys.CHOOSE_DATA_LIST);
                    if (dataChooseBean != null) {
                        List<String> dataList = dataChooseBean.getDataList();
                        HashMap<Integer, Boolean> chooseMap = dataChooseBean.getChooseMap();
                        if (dataList == null || chooseMap == null)
                            return;
                        // Joins dataList with commas, for example ["a","b"] becomes "a,b"; it is
                        // used as the repeat label.
                        StringBuilder res = new StringBuilder();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (i != dataList.size() - 1)
                                res.append(dataList.get(i)).append(",");
                            else
                                res.append(dataList.get(i));
                        }
                        if (requestCode == 100) {
                            repeatDateStr = res.toString();
                            repeatType = Constant.Defination.NOTICE_REPEAT_ALWAYS;
                            tvRepeat.setText(repeatDateStr);
                            // Rebuilds the one-based day list from chooseMap keys 0 to size-1. For
                            // example {0:true, 1:false, 2:true} gives [1,3], the format initRepeat
                            // and save expect.
                            chasedDatePositionArray = new ArrayList<>();
                            for (int i = 0; i < chooseMap.size(); i++) {
                                if (chooseMap.get(i)) {
                                    chasedDatePositionArray.add(i + 1);
                                }
                            }
                        }else if(requestCode == 101){
                            // Takes the first checked index, or 0 when nothing is checked, and
                            // maps it to the asset file through soundResList.
                            int pos=0;
                            for (int i = 0; i < chooseMap.size(); i++) {
                                if (chooseMap.get(i)) {
                                    pos=i;
                                    break;
                                }
                            }
                            soundSource=soundResList.get(pos);
                            String name=soundSource.replace(".mp3","").replace("0","");
                            tvSound.setText(name);
                        }
                    }
                } else {
                    // No bundle from the repeat chooser switches the alarm back to once and shows
                    // "永不". chasedDatePositionArray is kept, but save ignores it for once alarms.
                    if (requestCode == 100) {
                        repeatDateStr = null;
                        repeatType = Constant.Defination.NOTICE_REPEAT_ONCE;
                        tvRepeat.setText("永不");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops any preview still playing and releases the binding made in bindMusicService.
        super.onDestroy();
        if (musicBinder != null)
            musicBinder.stopMusic();
        if (musicServiceConnection != null) {
            unbindService(musicServiceConnection);
        }
    }

    private void initTimer() {
        // The picker uses a custom layout and fixed colours for the text, theme and dividers.
        timePicker.setLayout(R.layout.view_date_time_picker_notice);
        // 只显示时、分
        timePicker.setDisplayType(new int[]{3, 4});
        timePicker.showLabel(false);
        timePicker.setThemeColor(Color.parseColor("#000000"));
        timePicker.setTextColor(Color.parseColor("#CCCCCC"));
        timePicker.setDividerColor(Color.parseColor("#EEEEF1"));
        timePicker.setTextBold(true);
        // Modify mode parses the saved "HH:mm" into the picker's default. In create mode
        // noticeStartTime is set only by the change listener below.
        if (noticeOperate == Constant.Defination.NOTICE_MODIFY) {
            noticeStartTime = noticeBean.getStartTime();
            timePicker.setDefaultMillisecond(TimeUtils.string2Millis(noticeStartTime, "HH:mm"));
        }
        timePicker.setOnDateTimeChangedListener(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long dateTimestamp) {
                // Turns the picker's millisecond value back into "HH:mm". Returning null meets the
                // Kotlin Function1<Long, Unit> signature.
                noticeStartTime= TimeUtils.millis2String(dateTimestamp, "HH:mm");
                return null;
            }
        });
        // The day picker is set up for both alarm types; initNormalPick and the schedule click
        // control whether it is visible.
        initDayPicker();


    }

    private void initDayPicker(){
        // The order of this array defines the picker values: value v shows displayedValues[v - 1].
        final String[] displayedValues ={"前一天", "当天", "后一天"};
        dayPicker.setDisplayedValues(displayedValues);
        dayPicker.setSelectedTextColor(Color.parseColor("#000000"));
        dayPicker.setTextColor(Color.parseColor("#CCCCCC"));
        dayPicker.setDividerColor(Color.parseColor("#EEEEF1"));
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(displayedValues.length);
        // Value 2 is "当天", because picker values 1..3 map to displayedValues[value - 1]; this
        // agrees with the initial dayPickerLabel.
        dayPicker.setValue(2);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setFocusable(false);
        dayPicker.setFocusableInTouchMode(false);
        dayPickerLabel=displayedValues[1];
        // A modified alarm starts at its saved offset: 1 is "前一天" (value 1), 2 is "后一天" (value 3).
        if (noticeOperate == Constant.Defination.NOTICE_MODIFY && noticeBean.getToday() != 0) {
            dayPicker.setValue(noticeBean.getToday() == 1 ? 1 : 3);
            dayPickerLabel=displayedValues[dayPicker.getValue()-1];
        }
        // Keeps dayPickerLabel in step with the wheel, so save reads the current offset.
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPickerLabel=displayedValues[newVal-1];
            }
        });
    }

    /**
     * Empty handler; EventNoticeOperate is posted from modifyNoticeBean and deleteNotice.
     */
    @Subscribe
    public void onEvent(EventNoticeOperate operate) {

    }

}
