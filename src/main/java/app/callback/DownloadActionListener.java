package app.callback;

/**
 * Actions of a download row's button. Each position indexes the list shown by the adapter.
 */
public interface DownloadActionListener {

    /**
     * The download is finished: play its file.
     */
    void onPlayDownload(int position);

    /**
     * The download is running: cancel it.
     */
    void onCancelDownload(int position);

    /**
     * The download failed: start it again.
     */
    void onRestartDownload(int position);
}
