// Stand-in for the analytics SDK's UMPostUtils (not served by any registry): records nothing.
package com.dotools.umlibrary;

import android.content.Context;

import java.util.Map;

public final class UMPostUtils {

    public static final UMPostUtils INSTANCE = new UMPostUtils();

    private UMPostUtils() {
    }

    public void init(Context context, String appKey, String channel) {
    }

    public void onEvent(Context context, String eventId) {
    }

    public void onEventMap(Context context, String eventId, Map<String, String> map) {
    }

    public void onFragmentResume(Context context, String pageName) {
    }

    public void onFragmentPause(Context context, String pageName) {
    }

    public void submitPolicyGrant(Context context, boolean granted) {
    }
}
