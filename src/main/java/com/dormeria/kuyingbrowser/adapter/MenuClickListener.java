/*
 * Click listener made through create for one MenuAdapter row; it hands the position captured at
 * creation and the clicked view to MenuAdapter.onItemClicked.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;
    private final int position;

    private MenuClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(MenuAdapter adapter, int position) {
        return new MenuClickListener(adapter, position);
    }

    @Override public void onClick(View v) {
        this.adapter.onItemClicked(this.position, v);
    }
}
