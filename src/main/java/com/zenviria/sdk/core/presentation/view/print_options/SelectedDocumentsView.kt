/*
 * Lists the chosen documents, one row each with file name and page count, plus totals for
 * documents and pages. A GenericAdapter subclass with a single row layout binds each
 * DocumentViewModel. The init block inflates the layout and attaches that adapter with a
 * LinearLayoutManager whose auto-measure is off. addSelectedDocuments sets the totals, then hands
 * the list to the adapter.
 */
package com.zenviria.sdk.core.presentation.view.print_options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.core.R
import com.zenviria.sdk.core.presentation.util.GenericAdapter
import kotlinx.android.synthetic.main.item_print_options_doc.view.*
import kotlinx.android.synthetic.main.view_selected_documents.view.*

class SelectedDocumentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val documentsAdapter = object : GenericAdapter<DocumentViewModel>() {

        override fun getLayoutId(position: Int, obj: DocumentViewModel): Int {
            return R.layout.item_print_options_doc
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(view), Binder<DocumentViewModel> {

                /**
                 * A null page count selects the quantity-0 plural form.
                 */
                override fun bind(data: DocumentViewModel) {
                    view.docName.text = data.filename
                    view.docPages.text =
                        resources.getQuantityString(R.plurals.pages, data.numberOfPages ?: 0, data.numberOfPages)
                }
            }
        }
    }

    init {
        View.inflate(context, R.layout.view_selected_documents, this)

        documentsRecyclerView.apply {
            adapter = documentsAdapter
            layoutManager = object : LinearLayoutManager(context) {
                // With auto-measure off, the RecyclerView does not size itself from its rows, so
                // the height in its layout params decides its size.
                override fun isAutoMeasureEnabled(): Boolean {
                    return false
                }
            }
        }
    }

    fun addSelectedDocuments(selectedDocuments: List<DocumentViewModel>) {
        // A single document only needs half of the list's height
        if (selectedDocuments.size == 1) {
            // This uses integer division, so a height of 201 becomes 100. requestLayout is needed
            // for the new height to take effect.
            documentsRecyclerView.layoutParams.height = documentsRecyclerView.layoutParams.height / 2
            documentsRecyclerView.requestLayout()
        }

        // For three documents this shows "(3)".
        documentsNumTv.text = "(${selectedDocuments.size})"
        pagesNumTv.text = selectedDocuments.numberOfPages().toString()
        documentsAdapter.setItems(selectedDocuments)
    }
}
