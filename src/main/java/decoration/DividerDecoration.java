package decoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The theme's list divider (android:listDivider) between the rows of a list.
 */
public class DividerDecoration extends DividerItemDecoration {

    /**
     * @param orientation 1 (VERTICAL) draws a line under each row of a vertical list, 0
     *                    (HORIZONTAL) a line right of each column of a horizontal list
     */
    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
