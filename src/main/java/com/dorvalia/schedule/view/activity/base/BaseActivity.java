package com.dorvalia.schedule.view.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base screen: sets the layout, runs init(), then fills the title bar (view_title_bar) when the
 * layout has one. Screens that declare @Subscribe methods are registered on EventBus from create to
 * destroy, so they also hear events while another screen covers them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        init();
        // init() closes the screen on its error paths; the title hooks then have nothing to show.
        if (!isFinishing()) {
            initTitleBar();
        }
        register(this);
    }

    /**
     * Runs after init(), because the title may depend on what init() read, and only sets a title
     * that is not null, so a title init() wrote itself stays.
     */
    private void initTitleBar() {
        TextView tvNormalTitle = findViewById(R.id.tvNormalTitle);
        String title = getTvTitle();
        if (tvNormalTitle != null && title != null) {
            tvNormalTitle.setText(title);
        }
        View ivBack = findViewById(R.id.ivBack);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> back());
        }
        TextView tvRightText = findViewById(R.id.tvRightText);
        if (tvRightText != null) {
            initTvRightText(tvRightText);
        }
    }

    /**
     * Registers the subscriber; a class without @Subscribe methods is left out.
     */
    public static void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (EventBusException e) {
            // no @Subscribe method
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    protected abstract int setLayout();

    protected abstract void init();

    protected String getTvTitle() {
        return null;
    }

    /**
     * The right text of the title bar; subclasses show it and set its text and click.
     */
    protected void initTvRightText(TextView tvRightText) {
    }

    protected void back() {
        finish();
    }

    protected void redirectTo(Class<?> cls) {
        redirectTo(cls, false, null);
    }

    /**
     * Starts cls with the bundle under Constant.IntentKeys.BUNDLE, and closes this screen when
     * finishSelf is set.
     */
    protected void redirectTo(Class<?> cls, boolean finishSelf, Bundle bundle) {
        startActivity(createIntent(cls, bundle));
        if (finishSelf) {
            finish();
        }
    }

    protected void redirectToForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(createIntent(cls, bundle), requestCode);
    }

    private Intent createIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra(Constant.IntentKeys.BUNDLE, bundle);
        }
        return intent;
    }
}
