// Stand-in for com.synnapps:carouselview's ViewListener (the library is not served): gives the view of one page.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
