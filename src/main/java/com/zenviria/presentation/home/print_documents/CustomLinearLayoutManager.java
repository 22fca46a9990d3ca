package com.zenviria.presentation.home.print_documents;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for the document previews.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        // The list is vertical and not reversed, so the first item is at the top.
        super(context, VERTICAL, false);
    }
}
