/*
 * Shows the collect details screen. It inflates the layout, draws the collect time and price from
 * the view model's state, and passes two taps on to the view model. The view model comes from the
 * SharedVMFragment base. Observation and click listeners are set up in onViewCreated because both
 * call requireView(), which throws until onCreateView has returned a view.
 */
package com.zenviria.sdk.collect.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zenviria.sdk.collect.R
import com.zenviria.sdk.collect.di.inject
import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel

class CollectDetailsFragment : SharedVMFragment<CollectDetailsViewModel, SharedCollectViewModel>() {
    /**
     * The base class uses this navigation graph id to get the shared view model.
     */
    override val sharedViewModelNavId: Int
        get() = R.id.collect_graph

    override fun inject() {
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_collect_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewState()
        setOnClickListeners()
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // requireView() inside them always has a view to find.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireView().findViewById<TextView>(R.id.collect_at_time).text = viewState.collectAt
            requireView().findViewById<TextView>(R.id.fromPriceTv).text =
                getString(R.string.from_price_format).format(viewState.price.convertToPoundString())
        }
    }

    private fun setOnClickListeners() {
        // The location area and the get-started button lead to the same place, because both view
        // model methods navigate with the same map action.
        requireView().findViewById<View>(R.id.collectLocationsClickArea).setOnClickListener {
            viewModel.collectLocations()
        }

        requireView().findViewById<Button>(R.id.getStartedButton).setOnClickListener {
            viewModel.getStarted()
        }
    }
}
