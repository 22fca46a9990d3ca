/*
 * Shows the home options menu as a list and turns each tap into a navigation call. onAttach takes
 * the host as the callback, and onCreate injects dependencies and builds the fixed item list.
 * onCreateView binds views and sets up the payment holder, and onViewCreated attaches the adapter
 * and click handling. Taps on payment methods stay inside the fragment through the payment holder,
 * whose results come back through onActivityResult; every other option is passed to the host.
 */
package com.zenviria.presentation.home.options;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.presentation.di.InjectorKt;
import com.zenviria.presentation.home.NavigationCallback;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.core.payment.presentation.PaymentHolder;
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OptionsFragment extends BaseFragment {

    /**
     * Menu entries in display order; a list position matches the insertion order in onCreate.
     */
    private List<OptionItem> mData;
    /**
     * The host activity, set in onAttach; it must be set before any tap arrives.
     */
    private OptionsCallback callback;
    @BindView(R.id.list_options)
    ListView optionsList;
    @Inject
    PaymentViewModel paymentViewModel;
    /**
     * Created in onCreateView; used both to open payment method selection and to receive its
     * result.
     */
    private PaymentHolder paymentHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so paymentViewModel is present when onCreateView builds the
        // payment holder.
        InjectorKt.inject(this);

        // Order here is the order on screen: position 0 is Account Details and position 5 is
        // Logout.
        mData = new ArrayList<>();
        mData.add(new OptionItem(R.drawable.ic_account, "Account Details", OptionType.ACCOUNT));
        mData.add(new OptionItem(R.drawable.ic_order_menu, "My Orders", OptionType.ORDERS));
        mData.add(new OptionItem(R.drawable.ic_payment, "Payment Methods", OptionType.PAYMENT_METHOD));
        mData.add(new OptionItem(R.drawable.ic_help_menu, "Help", OptionType.HELP));
        mData.add(new OptionItem(R.drawable.ic_discounts, "My Discounts", OptionType.DISCOUNTS));
        mData.add(new OptionItem(R.drawable.ic_logout, "Logout", OptionType.LOGOUT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);
        ButterKnife.bind(this, view);

        paymentHolder = new PaymentHolder(paymentViewModel);
        paymentHolder.init(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        optionsList.setAdapter(new OptionsAdapter(requireContext(), mData));

        // Tapping position 2, for example, yields the Payment Methods item, whose type
        // PAYMENT_METHOD goes to goToPaymentMethods instead of the callback.
        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OptionItem item = (OptionItem) parent.getItemAtPosition(position);
                switch (item.getType()) {
                    case LOGOUT:
                        callback.logout();
                        break;
                    case ACCOUNT:
                        callback.showAccountDetails();
                        break;
                    case PAYMENT_METHOD:
                        goToPaymentMethods();
                        break;
                    case HELP:
                        callback.goToFaqActivity();
                        break;
                    case ORDERS:
                        callback.showMyOrders();
                        break;
                    case DISCOUNTS:
                        callback.goToMyDiscounts();
                        break;
                }
            }
        });
    }

    private void goToPaymentMethods() {
        paymentHolder.presentPaymentMethodSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent are dropped before reaching the payment holder.
        if(data != null) {
            paymentHolder.handlePaymentActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Rethrows the cast failure with a message naming the host, so a host that does not
        // implement the interface fails at attach time.
        try {
            callback = (OptionsCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OptionsCallback");
        }
    }

    /**
     * Contract the host activity must implement; it also inherits the members of
     * NavigationCallback.
     */
    public interface OptionsCallback extends NavigationCallback {
        void showMyOrders();

        void showAccountDetails();

        void goToFaqActivity();

        void goToChangePassword();

        void logout();

        void goToMyDiscounts();
    }
}
