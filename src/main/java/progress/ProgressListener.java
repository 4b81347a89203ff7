package progress;

/**
 * Told how far a download has got. Called on the thread that reads the response body.
 */
public interface ProgressListener {

    /**
     * @param bytesRead     bytes read so far
     * @param contentLength the body's length, -1 when the server did not give one
     * @param done          true once the body has been read to its end
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
