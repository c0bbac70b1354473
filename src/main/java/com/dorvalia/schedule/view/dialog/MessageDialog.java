/*
 * Builds a confirm dialog whose sure and cancel buttons dismiss first and then notify the
 * ICommonDialog, while the close mark goes through cancel(). Dismissing does not run the cancel
 * listener, so sure and cancel each give one callback and only the close mark or back reaches
 * onClosePressed.
 */
package com.dorvalia.schedule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.schedule.R;

/**
 * Confirm dialog: an optional view (such as a shift chip) above the message, then cancel and sure.
 * Sure, cancel and close (the close mark or back) each reach the ICommonDialog.
 */
public class MessageDialog extends Dialog {

    private TextView tvMsg;
    private LinearLayout llChild;
    private ICommonDialog commonDialog;

    public MessageDialog(Context context) {
        super(context, R.style.DarkFullScreenDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMsg = view.findViewById(R.id.tvMsg);
        llChild = view.findViewById(R.id.llChild);
        view.findViewById(R.id.tvSure).setOnClickListener(v -> {
            dismiss();
            if (commonDialog != null) {
                commonDialog.onSurePressed();
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            if (commonDialog != null) {
                commonDialog.onCancelPressed();
            }
        });
        // cancel() rather than dismiss(), so this tap takes the same path as back and reaches the
        // cancel listener below.
        view.findViewById(R.id.tvClose).setOnClickListener(v -> cancel());
        setOnCancelListener(d -> {
            if (commonDialog != null) {
                commonDialog.onClosePressed();
            }
        });
    }

    public void setMsgTxt(String msg) {
        tvMsg.setText(msg);
    }

    /**
     * Each call appends, so two calls stack both views above the message; the area stays visible
     * once shown.
     */
    public void setChildView(View child) {
        llChild.addView(child);
        llChild.setVisibility(View.VISIBLE);
    }

    public void setCommonDialog(ICommonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }
}
