package ui.recycler;

/**
 * An adapter whose rows can be dragged to a new place.
 */
public interface ItemMoveListener {

    /**
     * A dragged row has passed over its neighbour. Both are adapter positions as the
     * ItemTouchHelper reports them: the dragged row's position and the position of the row it is
     * moving onto, one step up or down at a time.
     */
    void onItemMove(int fromPosition, int toPosition);
}
