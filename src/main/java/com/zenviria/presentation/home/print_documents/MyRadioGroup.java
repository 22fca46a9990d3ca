/*
 * A ViewGroup subclass that keeps the touch-slop distance passed to its constructor in mTouchSlop.
 */
package com.zenviria.presentation.home.print_documents;

import android.content.Context;
import android.view.ViewGroup;

public class MyRadioGroup extends ViewGroup {
    private int mTouchSlop;
    public MyRadioGroup(Context context, int mTouchSlop) {
        super(context);
        this.mTouchSlop = mTouchSlop;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }
}
