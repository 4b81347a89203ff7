/*
 * Preconfigured indeterminate spinner ProgressDialog with a fixed message that a touch outside
 * cannot close; back or the caller's dismiss ends it.
 */
package app.helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner with a "loading" message, shown while work runs on a pool thread. A touch outside does
 * not close it; the caller dismisses it when the work is done.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
        setMessage("正在加载...");
        setCanceledOnTouchOutside(false);
    }
}
