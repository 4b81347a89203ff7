/*
 * Binds the title, the recycler view and the empty view of PlayRecordActivity, and sends clicks on
 * tv_manager to clear and clicks on iv_title_back to onClick. Both clicks go through a
 * DebouncingOnClickListener. The two clickable views are kept in fields so that unbind can detach
 * their listeners. unbind nulls every bound field and the target, and a second call throws.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.ui.customview.IRecycleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PlayRecordActivity_ViewBinding<T extends PlayRecordActivity> implements Unbinder {

    protected T target;
    private View clearView;
    private View backView;

    public PlayRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required view is looked up and cast to the field's type, and the description string
        // names the field in the failure message.
        target.mTvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title_main,"field 'mTvTitle'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source,R.id.recycle_record,"field 'mRecycleView'", IRecycleView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source,R.id.tv_play_record_empty,"field 'mTvEmpty'", TextView.class);
        // The tv_manager view has no field of its own and is kept only as clearView, so its
        // listener can be removed later.
        View tv_manager = Utils.findRequiredView(source, R.id.tv_manager, "method 'clear'");
        clearView = tv_manager;
        tv_manager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clear();
            }
        });
        View iv_title_back = Utils.findRequiredView(source,R.id.iv_title_back,"method 'onClick'");
        this.backView = iv_title_back;
        iv_title_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvTitle = null;
        target.mRecycleView = null;
        target.mTvEmpty = null;
        // The listeners are removed before the references are dropped, so the views stop calling
        // into the activity.
        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
