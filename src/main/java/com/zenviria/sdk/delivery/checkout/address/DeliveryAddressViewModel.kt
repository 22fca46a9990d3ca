package com.zenviria.sdk.delivery.checkout.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain
import com.zenviria.sdk.common.domain.repository.UserRepository
import com.zenviria.sdk.common.utils.await
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.delivery.checkout.model.UserAddressUIModel
import com.zenviria.sdk.delivery.checkout.model.ValidationError
import com.zenviria.sdk.delivery.checkout.model.toUserAddressUIModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The delivery address screen: shows the user's current address, checks the entered one and stores
 * it on the server, then goes back to checkout, which reloads it when it resumes.
 */
class DeliveryAddressViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analytics: PrinttAnalytics
) : BaseSharedViewModel<SharedDeliveryViewModel>() {

    private val _userAddress = MutableLiveData<UserAddressUIModel>()
    val userAddress: LiveData<UserAddressUIModel> = _userAddress

    private val _validationErrors = MutableLiveData<List<ValidationError>>()
    val validationErrors: LiveData<List<ValidationError>> = _validationErrors

    /**
     * Runs once for the view model, not for each view the fragment creates.
     */
    override fun initializeOnce() {
        super.initializeOnce()
        viewModelScope.launch {
            showLoading()
            // A user without an address gets an error from the server: the form then starts empty.
            safeCall(onError = {}) {
                // The blocking await runs on IO so the main thread is not held.
                withContext(Dispatchers.IO) { userRepository.getUserAddressDetails().await() }
            }?.let { _userAddress.value = it.toUserAddressUIModel() }
            hideLoading()
        }
    }

    fun saveAddress(address: UserAddressUIModel) {
        val errors = validate(address)
        // Always published, so an empty list clears errors from a previous attempt.
        _validationErrors.value = errors
        if (errors.isNotEmpty()) return

        viewModelScope.launch {
            showLoading()
            safeCall(onError = { showToast("Something went wrong! Please try again later.") }) {
                withContext(Dispatchers.IO) {
                    userRepository.setUserAddressDetails(address.toRequestDomain()).await()
                }
                // Reached only after the save succeeded; a failure skips tracking and navigation.
                analytics.trackAddAddress(address.postCode)
                hideLoading()
                navigateBack()
            }
        }
    }

    private fun UserAddressUIModel.toRequestDomain() = UserAddressRequestDomain(
        firstName.trim(),
        lastName.trim(),
        addressLine1.trim(),
        addressLine2.trim(),
        city.trim(),
        postCode.trim().uppercase(),
        phoneNumber.trim(),
        // The server adds an address for a user without one and updates an existing one.
        _userAddress.value == null
    )

    companion object {
        // Matches e.g. "SW1A 1AA" or "M1 1AA"; the space before the last three characters is
        // optional.
        private val POSTCODE = Regex("^[A-Za-z]{1,2}[0-9][A-Za-z0-9]? ?[0-9][A-Za-z]{2}$")
        // Spaces count toward the 10 to 16 characters: "0123 456789" is 11 and passes, "012345678"
        // is 9 and fails.
        private val PHONE_NUMBER = Regex("^\\+?[0-9 ]{10,16}$")

        /**
         * Every required field must be filled in; the postcode must have the form of a UK postcode
         * and the phone number hold 10 to 16 digits and spaces, with an optional leading "+".
         */
        fun validate(address: UserAddressUIModel): List<ValidationError> = listOfNotNull(
            ValidationError.FirstName.takeIf { address.firstName.isBlank() },
            ValidationError.LastName.takeIf { address.lastName.isBlank() },
            ValidationError.AddressLine1.takeIf { address.addressLine1.isBlank() },
            ValidationError.City.takeIf { address.city.isBlank() },
            ValidationError.PostCode.takeIf { !POSTCODE.matches(address.postCode.trim()) },
            ValidationError.PhoneNumber.takeIf { !PHONE_NUMBER.matches(address.phoneNumber.trim()) },
        )
    }
}
