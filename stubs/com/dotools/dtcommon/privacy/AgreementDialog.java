// Stand-in for the privacy-agreement dialog of an outside common library (not served by any
// registry): a real, non-cancelable dialog showing the given text with an agree and a decline
// button. Agree calls onOkClick; decline calls onUnOKClick, then closes the dialog and the host
// screen, since the app is not used without the agreement.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.app.AlertDialog;

public class AgreementDialog {

    private final Activity activity;
    private final String content;
    private OnBtnClickListener listener;
    private AlertDialog dialog;

    public AgreementDialog(Activity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    public AgreementDialog setOkClick(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    if (listener != null) {
                        listener.onOkClick();
                    }
                })
                .setNegativeButton("不同意", (d, which) -> {
                    if (listener != null) {
                        listener.onUnOKClick();
                    }
                    dialogDismiss();
                    activity.finish();
                })
                .create();
        dialog.show();
    }

    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnBtnClickListener {
        void onOkClick();

        void onUnOKClick();
    }
}
