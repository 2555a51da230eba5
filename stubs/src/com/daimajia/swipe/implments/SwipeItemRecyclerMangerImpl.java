// Stand-in for AndroidSwipeLayout (not served): keeps at most one SwipeLayout row of a RecyclerView adapter open.
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SwipeItemRecyclerMangerImpl {
    private final SwipeAdapterInterface swipeAdapter;
    private final Map<SwipeLayout, Integer> shownLayouts = new HashMap<>();
    private int openPosition = RecyclerView.NO_POSITION;

    private final SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            Integer position = shownLayouts.get(layout);
            openPosition = position == null ? RecyclerView.NO_POSITION : position;
            for (SwipeLayout other : new ArrayList<>(shownLayouts.keySet())) {
                if (other != layout) other.close(true);
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            Integer position = shownLayouts.get(layout);
            if (position != null && position == openPosition) openPosition = RecyclerView.NO_POSITION;
        }
    };

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        swipeAdapter = (SwipeAdapterInterface) adapter;
    }

    public void bindView(View target, int position) {
        SwipeLayout layout = target.findViewById(swipeAdapter.getSwipeLayoutResourceId(position));
        // A row without the SwipeLayout is skipped here, where the library throws
        // IllegalStateException; this stub also has no Multiple mode, so at most one row stays
        // open.
        if (layout == null) return;
        shownLayouts.put(layout, position);
        layout.setSwipeListener(listener);
        if (position == openPosition) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void closeAllItems() {
        openPosition = RecyclerView.NO_POSITION;
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            layout.close(true);
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }
}
