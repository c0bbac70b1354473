/*
 * Shows a full-screen overlay window for a due notice. The constructor inflates the layout, fills
 * in the time, date and schedule type names, binds MusicService to play the notice sound and
 * starts a three-minute AutoCloseClockManager with this view as listener. show must be called to
 * add the view to WindowManager. Both the close button and the auto-close timeout end in
 * alarmFinish, which stops the music, unbinds the service, cancels the timer and removes the view.
 */
package com.dorvalia.schedule.widght.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.gen.NoticeBeanDao;
import com.dorvalia.schedule.service.MusicConnection;
import com.dorvalia.schedule.service.MusicService;
import com.dorvalia.schedule.service.NoticeService;
import com.dorvalia.schedule.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClockShowView extends FrameLayout implements AutoCloseClockManager.OnAutoCloseClockListener  {
    private TextView tvTime, tvDate, tvContent, tvDelay, tvClose;
    /**
     * Holds the constructor's notice; initClockView loops over it, joining every entry's schedule
     * type name and vibrate setting.
     */
    private List<NoticeBean> noticeList = new ArrayList<>();
    private NoticeBean noticeBean;
    private View rootView;
    private Context context;
    private WindowManager mWindowManager = null;
    private MusicConnection musicServiceConnection;
    private MusicService.MusicBinder musicBinder;
    private AutoCloseClockManager mAutoCloseClockManager;

    public ClockShowView(Context context, NoticeBean noticeBean) {
        super(context);
        this.noticeBean = noticeBean;
        noticeList.add(noticeBean);
        this.context = context;
        init();
    }

    private void init(){
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_notice_show, this, true);
        tvTime = rootView.findViewById(R.id.tvTime);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvContent = rootView.findViewById(R.id.tvContent);
        tvDelay = rootView.findViewById(R.id.tvDelay);
        tvClose = rootView.findViewById(R.id.tvClose);
        mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        initClockView();
    }


    public void show(){
        // The no-argument LayoutParams fills the screen in both dimensions (MATCH_PARENT); the
        // overlay type from API 26 replaces TYPE_SYSTEM_ALERT, and either needs the
        // draw-over-other-apps permission.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        if(Build.VERSION.SDK_INT >= 26){
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        mLayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // 将悬浮窗控件添加到WindowManager中
        mWindowManager.addView(rootView, mLayoutParams);
    }

    private void initClockView(){
        if (noticeBean != null){
            tvTime.setText(noticeBean.getStartTime());
            tvDate.setText(TimeUtil.getDayOfYear(new Date()));
            StringBuffer stringBuffer = new StringBuffer();
            boolean vibrate = false;
            for (int i = 0; i < noticeList.size(); i++) {
                // Schedule notices are re-read from the database by NId to reach their
                // ScheduleBean, whose type name goes into the content text, comma-separated.
                if (noticeList.get(i).getType() == Constant.Defination.NOTICE_TYPE_SCHEDULE){
                    NoticeBean cacheBean = QueryNoticeHelper.getInstance().getDao().queryBuilder()
                            .where(NoticeBeanDao.Properties.NId.eq(noticeList.get(i).getNId())).unique();
                    if (cacheBean != null){
                        ScheduleBean scheduleBean = cacheBean.getScheduleBean();
                        if (scheduleBean != null){
                            stringBuffer.append(scheduleBean.getTypeName());
                            if (i < noticeList.size() - 1)
                                stringBuffer.append(",");
                        }
                    }
                }
                // Vibration is on if any notice in the list enables it.
                if (noticeList.get(i).getVibrate() == Constant.Defination.NOTICE_VIBRATE_OPEN)
                    vibrate = true;
            }
            tvContent.setText(stringBuffer.toString());
            //播放铃声
            bindMusicService("sound/" + noticeBean.getSoundSource(), vibrate);
        }

        // The close button also stops NoticeService, which the auto-close path does not do.
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,NoticeService.class);
                context.stopService(intent);
                alarmFinish();
            }
        });

        // Created last, so the three-minute countdown starts once the view is set up; the listener
        // is attached right after construction, well within the delay.
        mAutoCloseClockManager = new AutoCloseClockManager(context);
        mAutoCloseClockManager.setOnAutoCloseClockListener(this);
    }

    private void bindMusicService(String soundPath, boolean isVibrateOpen){
        // Playback starts only in onConnect, after the asynchronous bind delivers the binder,
        // which is also stored for closeAlarm.
        musicServiceConnection = new MusicConnection(musicBinder);
        musicServiceConnection.setIConnection(new MusicConnection.IConnection() {
            @Override
            public void onConnect(MusicService.MusicBinder musicBinder) {
                ClockShowView.this.musicBinder = musicBinder;
                ClockShowView.this.musicBinder.startMusic(soundPath, isVibrateOpen, true);
            }
        });
        Intent musicService = new Intent(context, MusicService.class);
        // BIND_AUTO_CREATE starts MusicService if it is not running; the binding lasts until
        // closeAlarm unbinds it.
        context.bindService(musicService, musicServiceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * closeAlarm stops and unbinds the music first, and then dissmissFloatView cancels the timer
     * and removes the window.
     */
    public void alarmFinish() {
        closeAlarm();
        dissmissFloatView();
    }

    //关闭悬浮窗口
    public void dissmissFloatView(){
        try {
            //移除视图
            Log.d("aaaaaa", "floatview removeView before");
            // Cancelling first keeps the timer from calling alarmFinish again after a manual
            // close; removeView throws if the view is not attached, e.g. when show was never
            // called or the view was already removed, and the catch logs the top stack frame
            // instead.
            mAutoCloseClockManager.cancelAutoClockClockMsg();
            mWindowManager.removeView(rootView);
            Log.d("aaaaaa", "floatview close");
        } catch (Exception e) {
            // 利用堆栈元素来查出来异常发生的类、异常发生的行数
            StackTraceElement[] stackTrace = e.getStackTrace();
            // 得到异常发生的类
            String className = stackTrace[0].getClassName();
            // 得到异常行数
            int lineNumber = stackTrace[0].getLineNumber();
            String exceptionInfo = e.getMessage();
            Log.d("aaaaaa", "悬浮窗关闭失败:异常信息" + exceptionInfo);
            Log.d("aaaaaa", "异常类：" + className);
            Log.d("aaaaaa", "异常行数：" + lineNumber);
        }
    }

    private void closeAlarm() {
        // musicBinder stays null until the service connects, so a close before then skips
        // stopMusic but still unbinds.
        if (musicBinder != null)
            musicBinder.stopMusic();
        if (musicServiceConnection != null)
            context.unbindService(musicServiceConnection);
    }

    /**
     * Replaces only the field; noticeList and the texts already shown keep the constructor's
     * notice.
     */
    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    /**
     * Called by AutoCloseClockManager three minutes after construction unless the timer was
     * cancelled.
     */
    @Override
    public void OnAutoCloseClockListener() {
        alarmFinish();
    }
}
