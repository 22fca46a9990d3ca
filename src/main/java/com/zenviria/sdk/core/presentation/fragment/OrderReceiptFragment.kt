/*
 * Shows the receipt for a finished order from the navigation argument: the service title, the
 * chosen options, the number of copies and the formatted total price.
 */
package com.zenviria.sdk.core.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.zenviria.sdk.common.presentation.base.BaseFragment
import com.zenviria.sdk.core.R
import com.zenviria.sdk.core.presentation.view.checkout.OrderDetailsView
import com.zenviria.sdk.utils.TextUtils

internal class OrderReceiptFragment : BaseFragment() {

    private val args by navArgs<OrderReceiptFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is found after inflation, so it is only reached once onCreateView has returned
        // the layout.
        requireView().findViewById<OrderDetailsView>(R.id.orderDetailsView)
            .run {
                // serviceName is used as a string resource id, so it must be a valid resource in
                // this package.
                setTitle(getString(args.receiptFragmentArg.serviceName))
                // Null entries in the options list are dropped before they reach the view.
                setOptions(args.receiptFragmentArg.options.filterNotNull())
                setNumberOfCopies(args.receiptFragmentArg.numberOfCopies)
            }
        requireView().findViewById<TextView>(R.id.totalPriceTv)
            .text = TextUtils.getPriceFormated(args.receiptFragmentArg.totalPrice, true)
    }
}
