/*
 * Shows the exit choices as a list in an AlertDialog and reports the tapped index through
 * onChoice. The cancel button, back and an outside touch report onCancel instead. The listener is
 * optional and is set fluently before show().
 */
package com.dormeria.kuyingbrowser.ui.customview;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Asked on leaving the home screen. The four choices, by position: 0 exit, 1 clear browsing data
 * and exit, 2 exit and stop asking, 3 exit and stop asking, clearing the data now and on every
 * later exit. The cancel button, back and a touch outside report onCancel.
 */
public class ExitDialog {

    private static final String[] CHOICES = {
            "直接退出",
            "清除浏览数据并退出",
            "退出，以后不再提示",
            "清除数据并退出，以后退出时总是清除"
    };

    private final AlertDialog dialog;
    private OnChoiceListener listener;

    public ExitDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("退出浏览器")
                .setItems(CHOICES, (d, which) -> {
                    if (listener != null) {
                        // Inside the lambda, this is the ExitDialog rather than the AlertDialog,
                        // and which is the index into CHOICES.
                        listener.onChoice(this, which);
                    }
                })
                .setNegativeButton("取消", (d, which) -> cancel())
                .setOnCancelListener(d -> cancel())
                .create();
    }

    public ExitDialog setListener(OnChoiceListener listener) {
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
     * Shared by the negative button and the cancel listener. The button dismisses rather than
     * cancels, so one close produces one report.
     */
    private void cancel() {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public interface OnChoiceListener {

        /**
         * @param position 0 to 3, see {@link ExitDialog}
         */
        void onChoice(ExitDialog dialog, int position);

        void onCancel(ExitDialog dialog);
    }
}
