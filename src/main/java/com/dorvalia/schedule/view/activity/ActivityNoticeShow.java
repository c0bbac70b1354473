/*
 * Shows a due reminder over the lock screen, plays its sound and lists the schedule names of the
 * notices that fired together. The notices arrive as a JSON list in the intent bundle. The first
 * notice supplies the time, the sound file and the staleness check, while every notice feeds the
 * name list and the vibrate flag. Sound plays through a bound MusicService whose binder is saved
 * on connect. onDestroy stops the sound, unbinds and posts EventNotice.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryNoticeHelper;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.gen.NoticeBeanDao;
import com.dorvalia.schedule.event.EventNotice;
import com.dorvalia.schedule.service.MusicConnection;
import com.dorvalia.schedule.service.MusicService;
import com.dorvalia.schedule.service.NoticeService;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityNoticeShow extends BaseActivity {
    private TextView tvTime, tvDate, tvContent, tvDelay, tvClose;
    /**
     * Non-null only once bindMusicService has run, and that method binds straight away. onDestroy
     * uses this to decide whether to unbind.
     */
    private MusicConnection musicServiceConnection;
    /**
     * Null until the service connects. onDestroy stops music only when the connection callback has
     * set it.
     */
    private MusicService.MusicBinder musicBinder;

    /**
     * 显示的通知列表
     */
    private List<NoticeBean> noticeList = new ArrayList<>();

    @Override
    protected int setLayout() {
        // 在锁屏界面上显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        return R.layout.activity_notice_show;
    }

    @Override
    protected void init() {
        tvTime = findViewById(R.id.tvTime);
        tvDate = findViewById(R.id.tvDate);
        tvContent = findViewById(R.id.tvContent);
        tvDelay = findViewById(R.id.tvDelay);
        tvClose = findViewById(R.id.tvClose);

        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle != null) {
            try {
                String strNoticeList = bundle.getString(Constant.IntentKeys.NOTICE_LIST);

                // Gson returns null for a null string, so a bundle without the list leaves
                // noticeList null, and the next check handles that.
                noticeList = new Gson().fromJson(strNoticeList, new TypeToken<List<NoticeBean>>() {
                }.getType());

                // An empty or missing list leaves the texts unset, but the close button and the
                // alarm update below still run.
                if (noticeList != null && noticeList.size() > 0) {
                    NoticeBean noticeBean = noticeList.get(0);
                    if (noticeBean != null) {
                        // Example: a start time of "08:30" becomes today's date followed by "
                        // 08:30:00".
                        String startTimeToday = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " " + noticeBean.getStartTime() + ":00";
                        // The screen stays only if now is at most 60 000 ms past that time. A
                        // start later today gives a negative difference and also passes. Otherwise
                        // the stale reminder closes.
                        if (System.currentTimeMillis() - TimeUtils.string2Millis(startTimeToday, "yyyy-MM-dd HH:mm") <= 60 * 1000) {
                            tvTime.setText(noticeBean.getStartTime());
                            tvDate.setText(TimeUtil.getDayOfYear(new Date()));

                            // Names are joined with commas, so two schedule notices give "A,B".
                            // Notices of other types add nothing.
                            StringBuffer buffer = new StringBuffer();
                            // Becomes true if any notice in the list has vibration on, not only
                            // the first.
                            boolean isVibrateOpen = false;

                            for (int i = 0; i < noticeList.size(); i++) {
                                //获取闹钟信息
                                if (noticeList.get(i).getType() == Constant.Defination.NOTICE_TYPE_SCHEDULE) {
                                    // The stored notice (by its NId) gives its ScheduleBean. A
                                    // failed lookup, or a bean without a schedule, adds no name.
                                    NoticeBean noticeBeanTemp = QueryNoticeHelper.getInstance().getDao().queryBuilder().where(NoticeBeanDao.Properties.NId.eq(noticeList.get(i).getNId())).unique();
                                    if (noticeBeanTemp != null) {
                                        ScheduleBean scheduleBean = noticeBeanTemp.getScheduleBean();
                                        if (scheduleBean != null) {
                                            if (buffer.length() > 0) {
                                                buffer.append(",");
                                            }
                                            buffer.append(scheduleBean.getTypeName());
                                        }
                                    }
                                }

                                //获取是否震动
                                if (noticeList.get(i).getVibrate() == Constant.Defination.NOTICE_VIBRATE_OPEN) {
                                    isVibrateOpen = true;
                                }
                            }

                            tvContent.setText(buffer.toString());
                            // The sound file comes from the first notice alone, under the "sound/"
                            // path.
                            bindMusicService("sound/" + noticeBean.getSoundSource(), isVibrateOpen);
                        } else {
                            // finish() does not return, so the close listener and the alarm update
                            // still run for a stale reminder.
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                // A parse or query failure is only logged. The screen keeps whatever text was
                // already set.
                LogUtil.e(AppConfig.APP_TAG + "ActivityNoticeShow", e.toString());
            }
        }

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent stopIntent = new Intent(getApplicationContext(), NoticeService.class);
                // Closing also stops NoticeService, so the screen and the service end together.
                stopService(stopIntent);

                back();
            }
        });

        //更新闹钟
        AlarmUtils.getInstance(this).setAlarm();
    }

    /**
     * 播放音乐
     *
     * @param url
     */
    private void bindMusicService(String url, boolean isVibrateOpen) {
        // The connection receives the current binder, which is null on the first call. The usable
        // binder arrives through onConnect.
        musicServiceConnection = new MusicConnection(musicBinder);
        musicServiceConnection.setIConnection(new MusicConnection.IConnection() {
            @Override
            public void onConnect(MusicService.MusicBinder binder) {
                musicBinder = binder;
                // The sound starts only after binding completes, using the path and vibrate flag
                // captured when init ran.
                musicBinder.startMusic(url, isVibrateOpen, true);
            }
        });

        Intent intentService = new Intent(ActivityNoticeShow.this, MusicService.class);
        // BIND_AUTO_CREATE creates MusicService if it is not running and keeps it alive while this
        // activity stays bound.
        bindService(intentService, musicServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted on every destroy, including the early finish of a stale reminder.
        EventBus.getDefault().post(new EventNotice());

        if (musicBinder != null) {
            musicBinder.stopMusic();
        }

        if (musicServiceConnection != null) {
            unbindService(musicServiceConnection);
        }
    }
}
