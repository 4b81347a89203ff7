package app.callback;

/**
 * Actions of a download row's button. Each position indexes the list shown by the adapter.
 */
public interface TabEventListener {

    /**
     * The download is finished: play its file.
     */
    void onTabAdded(int position);

    /**
     * The download is running: cancel it.
     */
    void onTabSelected(int position);

    /**
     * The download failed: start it again.
     */
    void onTabRemoved(int position);
}
