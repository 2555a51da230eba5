// Stand-in for AndroidSwipeLayout (not served): an adapter that names the SwipeLayout of each row.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
