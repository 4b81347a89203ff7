package app.callback;

/**
 * Click on an entry of a menu popup (the bottom menu or the shortcut submenu).
 */
public interface ActionListener {

    /**
     * @param position index of the clicked entry, counted from 0 in the order the popup lists them
     */
    void onMenuItemClick(int position);
}
