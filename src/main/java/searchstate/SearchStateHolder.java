/*
 * A holder with no state or behaviour. The private constructor rules out instances, and its only
 * member is the nested SearchStateCallback interface that implementers reach through this class.
 */
package searchstate;

/**
 * Holds the callback type the search screen's keyboard detector reports to.
 */
public final class SearchStateHolder {

    private SearchStateHolder() {
    }

    /**
     * Told when the soft keyboard is shown or hidden.
     */
    public interface SearchStateCallback {

        /**
         * @param keyboardVisible true when the keyboard has just been shown
         * @param keyboardHeight  the height in pixels the keyboard covers, 0 once it is hidden
         */
        void onStateChanged(boolean keyboardVisible, int keyboardHeight);
    }
}
