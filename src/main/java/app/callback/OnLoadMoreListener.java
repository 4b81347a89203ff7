/*
 * Asks the list's owner to fetch and append the next page of items.
 */
package app.callback;

/**
 * Called when a list has been scrolled to its end and the next page should be requested.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
