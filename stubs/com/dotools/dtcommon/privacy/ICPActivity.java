// Stand-in for the ICP filing page of an outside common library (not served by any registry): a
// plain screen showing the app's filing number.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ICPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setText("ICP备案号\n京ICP备18060885号-27A");
        setContentView(textView);
    }
}
