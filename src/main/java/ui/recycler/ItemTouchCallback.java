/*
 * Connects ItemTouchHelper's drag callbacks to an ItemMoveListener and to the dragged view holder.
 * getMovementFlags allows vertical drags only, and onMove forwards each step. onSelectedChanged
 * and clearView mark the start and end of a drag on holders that implement ItemTouchViewHolder.
 */
package ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder for an ItemTouchHelper: a long press picks a row up, moving it up or down passes
 * each step to the ItemMoveListener. Swiping is off. View holders that are ItemTouchViewHolders
 * are told when their drag starts and ends.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener listener;

    public ItemTouchCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Returning true tells the helper the move happened, so the listener must move its data
        // and notify the adapter for the row to follow the finger.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled in getMovementFlags.
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The helper also calls this with the idle state, and then possibly with a null holder,
        // when a drag ends; the state check limits onItemSelected to a pickup.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
