/*
 * Hosts a full-screen video ad: on creation it asks TT_FullVideo to load one, and its listener
 * decides what happens next. When the video is cached it is shown only if the activity is resumed,
 * tracked by isActivityShow between onResume and onPause. Otherwise the activity finishes. It also
 * finishes when the ad is closed or the load fails, so it never stays open on an empty container.
 */
package com.dorvalia.schedule.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import api.fullvideo.FullVideo_API_TT;

import com.dotools.toutiaolibrary.TT_FullVideo;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;

public class FetchADActivity extends AppCompatActivity {
    private static final String TAG = "FetchADActivity";
    private RelativeLayout mRlContainer;
    private TT_FullVideo mAD;
    /**
     * True only between onResume and onPause; read by the cache-ready callback.
     */
    private boolean isActivityShow = false;
    /**
     * Adds NEW_TASK only for non-activity contexts, since starting an activity from those requires
     * it.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context, FetchADActivity.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_ad);
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        mRlContainer = findViewById(R.id.rl_afa_container);
    }
    private void initData(){
        loadAD();
    }
    private void loadAD(){
        // Prevents a second load while an ad object already exists, so repeated calls do not stack
        // listeners.
        if (mAD != null){
            return;
        }
        mAD = new TT_FullVideo();
        // The outcome arrives only through the listener below; nothing here blocks until loading
        // ends.
        mAD.LoadTTFullVideo(this, Constant.TT_FETCH_ID, 1, new FullVideo_API_TT.TTFullVideoListener() {
            @Override
            public void onObShow() {
                Log.d(TAG, "onObShow: ");

            }

            @Override
            public void onObVideoBarClick() {
                Log.d(TAG, "onObVideoBarClick: ");

            }

            @Override
            public void onObClose() {
                Log.d(TAG, "onObClose: ");
                // Closing the ad ends this screen and returns the user to what was underneath.
                finish();
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete: ");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo: ");

            }

            @Override
            public void onFullScreenVideoCachedReady() {
                // If the ad becomes ready while this screen is paused, the reference is dropped
                // and the activity finishes instead of showing the ad over another screen.
                if (isActivityShow){
                    mAD.show(FetchADActivity.this);
                }   else{
                    mAD = null;
                    finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: code: " + code + " msg: " + message);
                // A failed load closes the screen, since there is nothing else to display.
                finish();
            }
        });
    }
}
