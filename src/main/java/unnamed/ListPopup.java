package unnamed;

import android.widget.ListView;

/**
 * A popup that shows a list.
 */
public interface ListPopup {

    /**
     * Show the popup list
     */
    void show();

    /**
     * Close the popup list
     */
    void dismiss();

    /**
     * @return true if the popup is currently showing, false otherwise.
     */
    boolean isShowing();

    /**
     * @return the ListView shown in this popup.
     */
    ListView getListView();
}
