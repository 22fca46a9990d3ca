/*
 * Holds the state and navigation for the collect details screen. Setting arguments reads a
 * ServiceTypeDomain from the bundle and publishes a new view state, which the fragment observes.
 * collectLocations and getStarted both navigate to the map. priceList opens a web page in
 * WebActivity.
 */
package com.zenviria.sdk.collect.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain
import com.zenviria.sdk.common.utils.toCollectAt
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.core.presentation.web.WebActivity
import javax.inject.Inject

class CollectDetailsViewModel @Inject constructor() :
    BaseSharedViewModel<SharedCollectViewModel>() {
    private val _viewState: MutableLiveData<CollectDetailsViewState> = MutableLiveData()
    val viewState: LiveData<CollectDetailsViewState> = _viewState

    override var arguments: Bundle
        get() = super.arguments
        set(value) {
            val serviceTypeDomain =
                value.getParcelable<ServiceTypeDomain>(SERVICE_TYPE_DOMAIN_KEY)

            // If the bundle has no ServiceTypeDomain, the price falls back to 0.0 and collectAt is
            // whatever toCollectAt() returns for null. Assigning value is LiveData's synchronous
            // setter, so this must run on the main thread.
            _viewState.value = CollectDetailsViewState(
                collectAt = serviceTypeDomain?.collectAt.toCollectAt(),
                price = serviceTypeDomain?.totalPrice ?: 0.0
            )
        }

    companion object {
        /**
         * Callers must put the parcelable under exactly this key, or the setter sees null.
         */
        const val SERVICE_TYPE_DOMAIN_KEY = "serviceTypeDomain"
    }

    fun collectLocations() {
        navigate(CollectDetailsFragmentDirections.actionCollectDetailsToMap())
    }

    fun priceList(activity: Activity) {
        // CookieManager is a process-wide singleton. Turning cookies off here affects every
        // WebView in the app from now on, not only this page.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(false)

        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra(WebActivity.UrlIntentExtraName, "https://shop.example/services/print")
        intent.putExtra(WebActivity.TitleIntentExtraName, "Shop Price List")
        activity.startActivity(intent)
    }

    fun getStarted() {
        navigate(CollectDetailsFragmentDirections.actionCollectDetailsToMap())
    }
}
