/*
 * Puts an even gap around list items: every item gets the space on its left, right and bottom, and
 * only the first one also gets it on top. Adjacent items are therefore separated by one space, not
 * two; with space 8, item 0 gets top 8 and item 1 gets top 0.
 */
package com.zenviria.presentation.camera_scan.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
