package app.callback;

/**
 * Receives the outcome of a share request: an error message alone, or a tag with the response.
 */
public interface ShareCallback {

    /**
     * @param message the error message
     */
    void onShareFailed(String message);

    /**
     * @param tag  the tag the request was made with, e.g. "qq"
     * @param data the response
     */
    void onShareComplete(String tag, Object data);
}
