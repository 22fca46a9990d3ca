/*
 * Shows the user's discount vouchers in a list, with a toolbar back button and an empty-state
 * group. On view creation it wires the toolbar and recycler view, subscribes to the view model's
 * two streams, and then asks the view model to initialize. The list stream fills the adapter and
 * hides the empty group, while the empty command shows that group.
 */
package com.zenviria.presentation.home.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenviria.R
import com.zenviria.presentation.di.inject
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.presentation.base.VMFragment

class MyDiscountsFragment : VMFragment<MyDiscountsViewModel>(){

    /**
     * Lazy, so one adapter instance is created on first use and kept for the fragment's lifetime,
     * even when its view is recreated.
     */
    private val adapter by lazy { MyDiscountsAdapter() }

    override fun inject() {
        inject(fragment = this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_discounts, container, false)
    }

    /**
     * Views and observers are set up before viewModel.init(), so the views the observers touch
     * already exist when the data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRecyclerView()
        observeLiveData()
        viewModel.init()
    }

    private fun initToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Pops this screen off the navigation back stack.
            findNavController().popBackStack()
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.myDiscountsRv).apply {
            this.adapter = this@MyDiscountsFragment.adapter
            this.layoutManager = layoutManager
        }
    }

    private fun observeLiveData() {
        // The list data starts as an empty list, so the first delivery leaves the empty group as
        // the layout defines it; only a non-empty list hides it.
        viewModel.discountUiModelData.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                requireView().findViewById<Group>(R.id.noDiscountsGroup).hide()
            }
            adapter.setItems(it)
        })

        // The payload is ignored, so any call to the command shows the empty-state group.
        viewModel.showEmptyDiscounts.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Group>(R.id.noDiscountsGroup).show()
        })
    }
}
