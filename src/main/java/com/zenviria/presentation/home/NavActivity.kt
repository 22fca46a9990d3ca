/*
 * Hosts the ordering flows in one navigation host: the NavDestinantion extra in the starting
 * intent picks which navigation graph loads, and for click and collect also which screen opens
 * first. A destination-changed listener then sets or hides the toolbar, and it shows the help menu
 * only on order-status screens. The toolbar's back or close button pops the stack or finishes the
 * activity, and finishing from an order-finished screen returns RESULT_OK with ORDER_FINISHED_KEY.
 * While the progress bar shows, touches are blocked and system back is swallowed; activity results
 * are passed on to the host's fragments.
 */
package com.zenviria.presentation.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zenviria.R
import com.zenviria.presentation.base.BaseActivity
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.presentation.base.NavDrawerActivity
import com.zenviria.sdk.core.presentation.base.ProgressBarActivity
import io.intercom.android.sdk.Intercom
import kotlinx.android.synthetic.main.activity_nav.*

class NavActivity : BaseActivity(), ProgressBarActivity, NavDrawerActivity {
    // Sent as a serializable extra; SELF_SERVICE_DETAILS and DELIVERY_DETAILS reach the empty else
    // branch in chooseNavRootFragment and load no graph there.
    enum class NavDestinantion {
        CLICK_AND_COLLECT_DETAILS,
        CLICK_AND_COLLECT_MAP,
        SELF_SERVICE_MAP,
        SELF_SERVICE_DETAILS,
        DELIVERY_DETAILS,
        DELIVERY_OPTIONS,
        MY_ORDERS
    }

    companion object {
        private const val navDestinationKey = "navigateTo"
        const val ORDER_FINISHED_KEY = "orderFinished"

        /**
         * Delegates to the four-argument overload with a null service type.
         */
        fun getIntent(
            context: Context,
            destination: NavDestinantion,
            selectedDocuments: ArrayList<DocumentViewModel>? = null
        ): Intent {
            return getIntent(context, destination, selectedDocuments, null)
        }

        fun getIntent(
            context: Context,
            destination: NavDestinantion,
            selectedDocuments: ArrayList<DocumentViewModel>? = null,
            serviceTypeDomain: ServiceTypeDomain? = null
        ): Intent {
            // The whole extras bundle is later handed to setGraph and navigate, so
            // "serviceTypeDomain" and "selectedDocuments" become navigation arguments for the
            // first screen.
            return Intent(context, NavActivity::class.java)
                .putExtra(navDestinationKey, destination)
                .putExtra("serviceTypeDomain", serviceTypeDomain)
                .putParcelableArrayListExtra("selectedDocuments", selectedDocuments)
        }
    }

    // Assigned in onCreate before the toolbar listener is added, so the listener and navigateBack
    // can rely on it.
    private lateinit var navController: NavController
    private var isLoading = false
    // Null until onCreateOptionsMenu runs; until then setHelpMenuVisibility does nothing.
    private var menu: Menu? = null

    // Leaving the flow from any of these destinations reports a finished order to the caller.
    private val orderFinishedDestionation = listOf(
        R.id.nav_collect_order_status,
        R.id.nav_delivery_order_status,
        R.id.nav_self_service_status,
        R.id.nav_self_service_printing
    )

    override val layoutResId: Int
        get() = R.layout.activity_nav

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain nav_host_fragment, or the !! throws here.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        navController = navHostFragment.findNavController()

        // A missing extra or a value of another type gives null, and then no graph is chosen.
        val destination = intent.getSerializableExtra(navDestinationKey) as? NavDestinantion
        chooseNavRootFragment(destination)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Runs after the graph is set, since adding the destination listener fires it at once for
        // the current destination and sets the toolbar for the first screen.
        initToolbar()
    }

    // Swallows back presses while enabled (i.e. while the progress bar is shown)
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    private fun chooseNavRootFragment(navDestination: NavDestinantion?) {
        navDestination?.let { destination ->
            when (destination) {
                NavDestinantion.CLICK_AND_COLLECT_DETAILS -> {
                    navController.setGraph(R.navigation.collect_graph, intent.extras)
                    val navOptions =
                        NavOptions
                            .Builder()
                            .setPopUpTo(R.id.nav_collect_details, true)
                            .build()
                    navController.navigate(R.id.nav_collect_details, intent.extras, navOptions)
                }

                NavDestinantion.CLICK_AND_COLLECT_MAP -> {
                    navController.setGraph(R.navigation.collect_graph, intent.extras)
                    val navOptions =
                        NavOptions
                            .Builder()
                            .setPopUpTo(R.id.nav_collect_details, true)
                            .build()
                    navController.navigate(R.id.nav_collect_map, intent.extras, navOptions)
                }

                NavDestinantion.SELF_SERVICE_MAP -> {
                    // These flows start on their graph's own start destination, so setting the
                    // graph is enough.
                    navController.setGraph(R.navigation.self_service_graph, intent.extras)
                }

                NavDestinantion.DELIVERY_OPTIONS -> {
                    navController.setGraph(R.navigation.delivery_graph, intent.extras)
                }

                NavDestinantion.MY_ORDERS -> {
                    navController.setGraph(R.navigation.services_graph, intent.extras)
                }

                else -> {}
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Checkout, options and order-receipt screens get a back icon; the order-status screens
        // get a close icon and the help menu; any other destination hides the toolbar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.nav_collect_checkout,
                R.id.nav_delivery_checkout,
                R.id.nav_self_service_checkout
                -> enableToolbar(R.string.checkout_screen_title, R.drawable.ic_back_rounded)

                R.id.nav_collect_details -> enableToolbar(R.string.click_amp_collect, R.drawable.ic_back_rounded)

                R.id.nav_collect_options,
                R.id.nav_delivery_options,
                R.id.nav_self_service_options
                -> enableToolbar(R.string.printt_options, R.drawable.ic_back_rounded)

                R.id.nav_collect_order_status -> enableToolbar(
                    R.string.click_amp_collect,
                    R.drawable.ic_close_round,
                    true
                )

                R.id.nav_delivery_order_status -> enableToolbar(
                    R.string.catalogue_delivery_title,
                    R.drawable.ic_close_round,
                    true
                )

                R.id.nav_my_orders -> enableToolbar(R.string.nav_orders, R.drawable.ic_back_rounded)
                R.id.nav_order_receipt -> enableToolbar(R.string.receipt, R.drawable.ic_back_rounded)
                R.id.nav_self_service_status -> enableToolbar(
                    R.string.printt_now,
                    R.drawable.ic_close_round,
                    true
                )

                else -> {
                    disableToolbar()
                }
            }
        }
    }

    private fun enableToolbar(title: Int, navigationIcon: Int, helpMenuEnabled: Boolean = false) {
        toolbar.findViewById<TextView>(R.id.title_text).text = getString(title)
        toolbar.setNavigationIcon(navigationIcon)
        // Back and close icons both route through navigateBack, so closing a status screen follows
        // the same pop-or-finish rule.
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        setHelpMenuVisibility(helpMenuEnabled)
        toolbar.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        // The help group starts hidden here and is shown again only by a later enableToolbar call
        // with helpMenuEnabled true.
        menuInflater.inflate(R.menu.help_toolbar_menu, menu)
        setHelpMenuVisibility(false)
        return super.onCreateOptionsMenu(menu)
    }

    private fun setHelpMenuVisibility(visible: Boolean) {
        menu?.setGroupVisible(R.id.help_menu_group, visible)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> {
                // Help opens the Intercom messenger.
                Intercom.client().displayMessenger()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun navigateBack() {
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Counts the entries above the start screen: after start then checkout the count is 1 and
        // back pops; on the start screen it is 0 (or null with no host) and the activity finishes.
        val backStackCount = hostFragment?.childFragmentManager?.backStackEntryCount
        if (backStackCount != null && backStackCount > 0) {
            navController.popBackStack()
        } else {
            // The result must be set before finish so the caller receives it.
            setActivityResultOnOrderFinish()
            finish()
        }
    }

    private fun setActivityResultOnOrderFinish() {
        val currentDestionation = navController.currentDestination
        // With no current destination, the id is null, the list never contains it, and no result
        // is set.
        if (orderFinishedDestionation.contains(currentDestionation?.id)) {
            setResult(Activity.RESULT_OK, Intent().putExtra(ORDER_FINISHED_KEY, true))
        }
    }

    private fun disableToolbar() {
        toolbar.hide()
    }

    private fun currentFragmentDisablesBackPress(): Boolean {
        val currentDestination = navController.currentDestination
        return currentDestination?.id == R.id.nav_self_service_printing
            || currentDestination?.id == R.id.nav_self_service_map
    }

    override fun showProgressBar() {
        // Enabling the callback lets it consume system back, and FLAG_NOT_TOUCHABLE makes the
        // window ignore touches until hideProgressBar clears both.
        onBackPressedCallback.isEnabled = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        progressBarGroup.show()
    }

    override fun hideProgressBar() {
        onBackPressedCallback.isEnabled = false
        progressBarGroup.hide()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Every child fragment gets every result whatever its request code, so each fragment must
        // check requestCode itself.
        navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
