/*
 * Handles swipes on rows of DocumentAdapter. Every drawing and selection callback casts the holder
 * to DocumentAdapter.ViewHolder and applies ItemTouchHelper's default UI work only to its
 * viewForeground, so that view slides while the rest of the row stays in place. A finished swipe
 * goes to the RecyclerItemTouchHelperListener with the direction and the adapter position.
 * SimpleCallback takes the drag and swipe directions from the constructor.
 */
package com.zenviria.presentation.home.print_documents;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Any drag is reported as accepted without reordering anything; drags happen only if
        // dragDirs allows them.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when the gesture ends, so the cast is skipped then.
        if (viewHolder != null) {
            RelativeLayout viewForeground = ((DocumentAdapter.ViewHolder) viewHolder).viewForeground;

            getDefaultUIUtil().onSelected(viewForeground);
        }

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForeground = ((DocumentAdapter.ViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().onDrawOver(c, recyclerView, viewForeground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RelativeLayout viewForeground = ((DocumentAdapter.ViewHolder) viewHolder).viewForeground;

        if (viewForeground != null) {
            getDefaultUIUtil().clearView(viewForeground);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          float dX, float dY, int actionState, boolean isCurrentlyActive ) {
        RelativeLayout viewForeground = ((DocumentAdapter.ViewHolder) viewHolder).viewForeground;

        if (viewForeground != null) {
            getDefaultUIUtil().onDraw(c, recyclerView, viewForeground, dX, dY,
                    actionState, isCurrentlyActive);

        }
    }



    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row counts as swiped once it has moved 40% of its width in a horizontal swipe, for
        // example 400 px on a 1000 px row.
        return 0.4f;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Caps the velocity ItemTouchHelper measures at a tenth of its default cap. Because the
        // escape velocity stays at its default, fast flings count for less and distance decides
        // most swipes.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return defaultValue;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {

        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        return super.getMovementFlags(recyclerView, viewHolder);

    }



    /**
     * position comes from getAdapterPosition at swipe time and can be RecyclerView.NO_POSITION
     * while adapter updates are pending.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
