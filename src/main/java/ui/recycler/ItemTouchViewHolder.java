package ui.recycler;

/**
 * A view holder that marks itself while it is being dragged.
 */
public interface ItemTouchViewHolder {

    /**
     * The row has been picked up for a drag.
     */
    void onItemSelected();

    /**
     * The drag is over and the row has settled.
     */
    void onItemClear();
}
