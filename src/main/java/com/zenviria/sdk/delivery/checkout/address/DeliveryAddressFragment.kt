/*
 * Binds the address form to its view model. A loaded address fills the EditTexts, each list of
 * validation errors marks the failing fields, and the save button turns the field text into a
 * UserAddressUIModel for saveAddress. The observers are attached before the view model's init() is
 * called.
 */
package com.zenviria.sdk.delivery.checkout.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.checkout.model.UserAddressUIModel
import com.zenviria.sdk.delivery.checkout.model.ValidationError
import com.zenviria.sdk.delivery.di.inject
import kotlinx.android.synthetic.main.fragment_delivery_address.*

/**
 * Form for the delivery address, reached from checkout's add or change link.
 */
class DeliveryAddressFragment : SharedVMFragment<DeliveryAddressViewModel, SharedDeliveryViewModel>() {

    override val sharedViewModelNavId: Int = R.id.delivery_graph

    override fun inject() = inject(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_delivery_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Overwrites whatever the user typed whenever an address arrives, and LiveData delivers
        // the last address again when the view is recreated.
        viewModel.userAddress.observe(viewLifecycleOwner, Observer {
            firstNameEt.setText(it.firstName)
            lastNameEt.setText(it.lastName)
            addressLine1Et.setText(it.addressLine1)
            addressLine2Et.setText(it.addressLine2)
            cityEt.setText(it.city)
            postCodeEt.setText(it.postCode)
            phoneNumberEt.setText(it.phoneNumber)
        })
        viewModel.validationErrors.observe(viewLifecycleOwner, Observer { errors ->
            showError(firstNameEt, ValidationError.FirstName in errors)
            showError(lastNameEt, ValidationError.LastName in errors)
            showError(addressLine1Et, ValidationError.AddressLine1 in errors)
            showError(cityEt, ValidationError.City in errors)
            showError(postCodeEt, ValidationError.PostCode in errors)
            showError(phoneNumberEt, ValidationError.PhoneNumber in errors)
        })
        // Sends the raw text, which the view model trims, upper-casing the postcode;
        // deliveryInstructions is null on every save from this form.
        saveAddressButton.setOnClickListener {
            viewModel.saveAddress(
                UserAddressUIModel(
                    firstName = firstNameEt.text.toString(),
                    lastName = lastNameEt.text.toString(),
                    addressLine1 = addressLine1Et.text.toString(),
                    addressLine2 = addressLine2Et.text.toString(),
                    city = cityEt.text.toString(),
                    postCode = postCodeEt.text.toString(),
                    phoneNumber = phoneNumberEt.text.toString(),
                    deliveryInstructions = null
                )
            )
        }

        viewModel.init()
    }

    private fun showError(field: EditText, invalid: Boolean) {
        // null clears the error, so a field that is now valid drops any earlier message.
        field.error = if (invalid) getString(R.string.address_field_invalid) else null
    }
}
