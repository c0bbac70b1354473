/*
 * Callback for BasicDialogUtil's confirm dialog: sure, cancel, or closing by back press.
 */
package com.dorvalia.common.view.dialog;

public interface ICommonDialog {

    void onSurePressed();

    void onCancelPressed();

    void onClosePressed();
}
