/*
 * Wraps a third-party splash view in a custom FrameLayout. Both constructors inflate a layout into
 * this view and keep its inner container. createSplash gives that container, IDs from Constant and
 * a caller callback to SplashViewBuilder, and showSplash displays the result, so createSplash must
 * run first.
 */
package com.dorvalia.schedule.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.news.splashlibrary.callback.SplashCallBack;
import com.vallelia.news.splashlibrary.view.SplashView;
import com.vallelia.news.splashlibrary.view.SplashViewBuilder;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;

public class ViewSplash extends FrameLayout {

    private Context context;

    private FrameLayout splashContainer;
    private SplashView idoSplash;

    public ViewSplash(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ViewSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true, the layout is added to this view and inflate returns this view,
        // so findViewById searches the inflated children.
        View viewStart = LayoutInflater.from(context).inflate(R.layout.view_splash, this, true);
        splashContainer = (FrameLayout) viewStart.findViewById(R.id.splash_container);
    }

    public void createSplash(SplashCallBack callBack) {
        // Each call builds a new SplashView and replaces any earlier reference.
        idoSplash = new SplashViewBuilder(context)
                .setViewGroup(splashContainer)
                .setTxNativePosID(Constant.GDT_SPLASH_ID)
                .setTtAppId("YOUR_TT_APP_ID")
                .setTtNativePosID(Constant.TT_SPLASH_ID)
                .setCallBack(callBack)
                .creat();
    }

    public void showSplash() {
        // idoSplash is assigned only in createSplash, so calling this first throws
        // NullPointerException.
        idoSplash.show();
    }

}
