/*
 * Binds the eight child views of a download-manager row to the matching fields of a
 * DownloadManagerAdapter.ViewHolder, and later clears them again. The constructor finds each view
 * by id under the given root and casts it to the field's declared type, such as ImageView,
 * ProgressBar or LinearLayout. unbind sets every field back to null and then drops the target. A
 * later unbind call therefore fails, instead of clearing the holder a second time.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;

public class DownloadManagerAdapter$ViewHolder_ViewBinding<T extends DownloadManagerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public DownloadManagerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the layout has no such id, ButterKnife throws, and the
        // quoted field name goes into the error message.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIcon'", ImageView.class);
        target.mTvDownloadName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvDownloadName'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'mProgress'", ProgressBar.class);
        target.mTvDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'mTvDownloadSize'", TextView.class);
        target.mTvDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_download_speed, "field 'mTvDownloadSpeed'", TextView.class);
        // mLlBackground is the container whose visibility and background change with the mode and
        // the download state.
        target.mLlBackground = Utils.findRequiredViewAsType(source, R.id.ll_btn_background, "field 'mLlBackground'", LinearLayout.class);
        target.mTvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvBtnText'", TextView.class);
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCbChoose'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because target was set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIcon = null;
        target.mTvDownloadName = null;
        target.mProgress = null;
        target.mTvDownloadSize = null;
        target.mTvDownloadSpeed = null;
        target.mLlBackground = null;
        target.mTvBtnText = null;
        target.mCbChoose = null;

        this.target = null;
    }
}
