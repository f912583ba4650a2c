// Stand-in for pager2banner (com.to.aboomy.pager2banner.Indicator): what a Banner tells its page
// indicator. Only what Banner and IndicatorView need.
package com.to.aboomy.pager2banner;

import android.view.View;

public interface Indicator {
    /** The view the Banner lays over its pages (bottom centre unless it brings layout params). */
    View getView();

    /** Called when the page count or the current page changes. */
    void onChanged(int pageCount, int currentPosition);
}
