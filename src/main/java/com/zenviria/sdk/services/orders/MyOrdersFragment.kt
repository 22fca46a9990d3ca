/*
 * Shows the orders from MyOrdersViewModel in a swipe-to-refresh list. Once the view exists it
 * wires the list, subscribes to the order data and the empty signal, then calls init. Each resume
 * shows the spinner and refreshes again.
 */
package com.zenviria.sdk.services.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.presentation.base.VMFragment
import com.zenviria.sdk.services.R

class MyOrdersFragment : VMFragment<MyOrdersViewModel>() {

    /**
     * Created on first use in initRecyclerView; a tap passes the row position to the view model's
     * openOrder.
     */
    private val adapter: MyOrdersAdapter by lazy {
        MyOrdersAdapter(onItemClickListener = { adapterPosition ->
            viewModel.openOrder(adapterPosition)
        })
    }

    override fun inject() {
        // The package-qualified name calls the top-level function in the di package, not this
        // member of the same name.
        com.zenviria.sdk.services.di.inject(
            fragment = this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_my_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeLiveData()
        viewModel.init()
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView).apply {
            adapter = this@MyOrdersFragment.adapter
            layoutManager = linearLayoutManager
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                viewModel.refresh()
            }
    }

    private fun observeLiveData() {
        viewModel.ordersUIModelData.observe(viewLifecycleOwner, Observer {
            // A non-empty list hides the empty group. An empty list leaves the group as it is, and
            // every emission stops the spinner.
            if (!it.isEmpty()) {
                requireView().findViewById<Group>(R.id.noOrdersGroup).hide()
            }
            adapter.setItems(it)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .isRefreshing = false
        })
        viewModel.showEmptyOrders.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Group>(R.id.noOrdersGroup).show()
        })
    }

    /**
     * This also runs right after the first onViewCreated, so the first display calls both init and
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        viewModel.refresh()
    }
}
