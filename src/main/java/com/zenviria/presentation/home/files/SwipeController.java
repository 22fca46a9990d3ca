/*
 * Handles left swipes on FilesAdapter rows so a row's foreground slides aside to uncover a delete
 * view and can stay open after the finger lifts. ItemTouchHelper calls onChildDraw every frame.
 * That method records which row is being swiped and closes the previously swiped row when another
 * one starts. A touch listener on the RecyclerView tells it whether the finger is up. Only each
 * row's foreground view is moved or cleared through the default UI util, so the background stays
 * in place. A swipe past the threshold ends in onSwiped, which resets the tracking and reports the
 * position to the listener. Every holder passed in must be a FilesAdapter.FileViewHolder, since
 * each callback casts to it.
 */
package com.zenviria.presentation.home.files;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviria.R;
import com.zenviria.presentation.home.files.adapters.FilesAdapter;

public class SwipeController
        extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives the adapter position of each completed swipe.
     */
    private FileItemTouchHelperListener listener;
    /**
     * Adapter position of the row last drawn during a swipe; -1 means no row is tracked.
     */
    private int lastPosition = -1;
    /**
     * Holder of that row, used to clear its foreground when another row starts swiping or when
     * reset is called.
     */
    private RecyclerView.ViewHolder lastView;
    /**
     * True while the latest touch event on the RecyclerView was ACTION_UP, meaning the finger has
     * been lifted.
     */
    private boolean swipeBack;
    /**
     * When true, the foreground is drawn at least itemWidth to the left, keeping the delete view
     * uncovered.
     */
    private boolean fixPosition;
    /**
     * Captured on the first draw so reset, which receives no RecyclerView, can clear a row.
     */
    private RecyclerView mRecyclerView;
    private boolean isInitialized;
    private FilesAdapter mAdapter;

    public SwipeController(FilesAdapter adapter, FileItemTouchHelperListener listener) {
        // No drag directions and only LEFT swipes are enabled.
        super(0, ItemTouchHelper.LEFT);
        mAdapter = adapter;
        this.listener = listener;
        isInitialized = false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null here when an interaction ends, so only a real selection is
        // forwarded.
        if (viewHolder != null) {
            final View viewForeground = ((FilesAdapter.FileViewHolder) viewHolder).viewForeground;

            getDefaultUIUtil().onSelected(viewForeground);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View viewForeground = ((FilesAdapter.FileViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().onDrawOver(c, recyclerView, viewForeground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View viewForeground = ((FilesAdapter.FileViewHolder) viewHolder).viewForeground;
        if (viewForeground != null) {
            getDefaultUIUtil().clearView(viewForeground);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        FilesAdapter.FileViewHolder holder = (FilesAdapter.FileViewHolder) viewHolder;
        final View viewForeground = holder.viewForeground;
        // The open width is the delete icon's width plus the margin on both sides; for example, a
        // 48 px icon with a 16 px margin gives 80 px.
        final float itemWidth = holder.deleteView.getWidth() + recyclerView.getContext().getResources().getDimension(R.dimen.file_delete_margin) * 2;

        // The touch listener is installed once, on the first draw, because only then is a
        // RecyclerView available.
        if (!isInitialized) {
            isInitialized = true;
            mRecyclerView = recyclerView;
            // Remember whether the finger has been lifted, so a released swipe can stay open
            mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    swipeBack = event.getAction() == MotionEvent.ACTION_UP;
                    // Returning false leaves the event to the RecyclerView and ItemTouchHelper.
                    return false;
                }
            });
        }
        // When a different row starts swiping, the previous row is rebound and its foreground
        // cleared, so at most one row is drawn open.
        if (lastPosition != viewHolder.getAdapterPosition()) {
            if (lastPosition >= 0) {
                // The pinned state belonged to the previous row, so it is dropped before tracking
                // the new one.
                fixPosition = false;
                mAdapter.notifyItemChanged(lastPosition);
                clearView(recyclerView, lastView);
            }
            lastPosition = viewHolder.getAdapterPosition();
            lastView = viewHolder;
        }

        // A row is pinned open only when the finger is up while the row is beyond itemWidth. While
        // the finger is down, pinning is dropped so the row follows it freely. With itemWidth 80
        // and dX -100 at release, fixPosition becomes true.
        if (dX < -itemWidth && swipeBack) {
            fixPosition = true;
        } else if (!swipeBack) {
            fixPosition = false;
        }

        if (fixPosition) {
            // dX is negative for left swipes, so min keeps the row at least itemWidth open; with
            // itemWidth 80, a settling dX of -30 is drawn at -80.
            dX = Math.min(dX, -itemWidth);
        }

        if (viewForeground != null) {
            getDefaultUIUtil().onDraw(c, recyclerView, viewForeground, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row must be dragged 40% of its width before it counts as swiped.
        return 0.4f;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // One tenth of the default velocity threshold, so a slower fling still completes a swipe.
        return defaultValue * .1f;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return defaultValue;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Tracking is reset and the row rebound before the listener is told, so the swiped row
        // redraws closed; notifyItemChanged does not change positions, so both reads of
        // getAdapterPosition agree.
        lastPosition = -1;
        fixPosition = false;
        mAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
        lastView = null;
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * Closes the last swiped row. It does nothing before the first draw has set mRecyclerView, and
     * it leaves lastPosition and fixPosition unchanged.
     */
    public void reset() {
        if(lastView != null && mRecyclerView != null)
            clearView(mRecyclerView, lastView);
    }

    public interface FileItemTouchHelperListener {
        void onSwiped(int adapterPosition);
    }
}
