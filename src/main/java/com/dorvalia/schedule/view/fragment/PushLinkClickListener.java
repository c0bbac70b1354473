/*
 * Click handler that opens pushUrl in an in-app web page titled "更多应用" and logs an SZ_HuTui
 * analytics action; the owning FragmentSetting is held only to reach its activity for both calls.
 */
package com.dorvalia.schedule.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.util.WebUtil;

class PushLinkClickListener extends OnMultiClickListener {
    final FragmentSetting fragment;
    final String pushUrl;

    PushLinkClickListener(FragmentSetting fragment, String pushUrl) {
        this.fragment = fragment;
        this.pushUrl = pushUrl;
    }

    @Override
    public void onMultiClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.IntentKeys.TITLE, "更多应用");
        bundle.putString(Constant.IntentKeys.WEB_URL, pushUrl);
        WebUtil.redirect2WebX5(fragment.getActivity(), bundle);

        UMUtil.getInstance(fragment.getActivity()).functionAction("SZ_HuTui", "点击互推链接");
    }
}
