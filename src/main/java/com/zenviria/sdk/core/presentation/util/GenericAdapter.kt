/*
 * Base RecyclerView adapter where subclasses choose a layout for each item and build the holders.
 * getItemViewType returns that layout id, onCreateViewHolder inflates it and passes the view to
 * getViewHolder, and onBindViewHolder hands the item to the holder as a Binder.
 */
package com.zenviria.sdk.core.presentation.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GenericAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var listItems : List<T>

    constructor() {
        listItems = emptyList()
    }

    constructor(listItems: List<T>) {
        this.listItems = listItems
    }

    fun setItems(listItems: List<T>) {
        this.listItems = listItems
        // Replacing the list redraws every row, with no tracking of changes per item.
        this.notifyDataSetChanged()
    }

    // The view type is the layout resource id returned by getLayoutId
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return getViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from getViewHolder must implement Binder for this adapter's item type, or
        // the cast fails at bind time.
        @Suppress("UNCHECKED_CAST")
        val binder = holder as Binder<T>
        binder.bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, listItems[position])
    }

    protected abstract fun getLayoutId(position: Int, obj: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    interface Binder<T> {
        fun bind(data: T)
    }
}
