package app.callback;

/**
 * Receives the outcome of a share request: an error message alone, or a tag with the response.
 */
public interface EventLogger {

    /**
     * @param event the error message
     */
    void logEvent(String event);

    /**
     * @param event the tag the request was made with, e.g. "qq"
     * @param data  the response
     */
    void logEvent(String event, Object data);
}
