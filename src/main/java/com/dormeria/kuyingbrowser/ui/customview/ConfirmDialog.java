/*
 * Wraps an AlertDialog whose two buttons and cancel path all lead into select(). select() reports
 * to the listener if one is set, and show() and dismiss() pass straight through to the dialog.
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to confirm clearing the search history. The listener gets button 0 for cancel
 * (also when the dialog is cancelled with back) and 1 for confirm.
 */
public class ConfirmDialog {

    private final AlertDialog dialog;
    /**
     * May stay null, in which case choices are dropped without a report.
     */
    private OnButtonClickListener listener;

    public ConfirmDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定清除全部搜索历史吗？")
                .setNegativeButton("取消", (d, which) -> select(0))
                .setPositiveButton("确定", (d, which) -> select(1))
                .setOnCancelListener(d -> select(0))
                .create();
    }

    public ConfirmDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Every close path ends here. A negative click dismisses the dialog without cancelling it, so
     * 0 is reported only once per close.
     */
    private void select(int button) {
        if (listener != null) {
            listener.onButtonClick(this, button);
        }
    }

    public interface OnButtonClickListener {

        /**
         * @param button 0 cancel, 1 confirm
         */
        void onButtonClick(ConfirmDialog dialog, int button);
    }
}
