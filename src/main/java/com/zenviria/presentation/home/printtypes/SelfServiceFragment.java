/*
 * Shows the self-service print option: per-page prices for black-and-white and colour printing,
 * plus an optional minimum charge and initial fee. These values come from the service type that
 * the shared PrinttApi presenter returns for SELF_SERVICE. The host activity must implement
 * PrintTypeListener, which supplies the selected files and the current order. Either bound button
 * starts NavActivity for a result with those files. onActivityResult may then switch to the
 * delivery screen, pass the result up to the host activity and finish it, or both.
 */
package com.zenviria.presentation.home.printtypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.domain.models.PrintOptionPrices;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.utils.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class SelfServiceFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(com.zenviria.sdk.map.R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.printer_locations_button)
    Button printerLocationButton;

    @BindView(R.id.b_w_price)
    TextView bwPrice;
    @BindView(R.id.color_price)
    TextView colorPrice;

    @BindView(R.id.minimum_charge_group)
    LinearLayout minimumChargeGroup;
    @BindView(R.id.minimum_charge_price)
    TextView minimumChargePrice;

    @BindView(R.id.initial_fee_group)
    LinearLayout initialFeeGroup;
    @BindView(R.id.initial_fee_price)
    TextView initialFeePrice;

    /**
     * Set in onAttach from the host context. getStarted and goToDelivery dereference it, so they
     * depend on the fragment having been attached first.
     */
    private PrintTypeListener printTypeListener;

    public SelfServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SelfServiceFragment.
     */
    public static SelfServiceFragment newInstance() {
        return new SelfServiceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PrintTypeListener fails at attach time with a
        // RuntimeException, rather than later on a null listener.
        if(context instanceof  PrintTypeListener) {
            printTypeListener = (PrintTypeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement PrintTypeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared-element move transition is only set on API 21 and later. On older versions
        // the fragment enters without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move);
            setSharedElementEnterTransition(transition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_self, container, false);
        // Binding must come before any use of toolBar or the price views below, because those
        // fields stay null until bind fills them.
        ButterKnife.bind(this, rootView);

        toolBar.setTitle(null);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow pops the top back-stack entry of the activity's fragment manager
                // instead of finishing the activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // If the presenter has no SELF_SERVICE entry it returns null, and the price views keep
        // whatever text the layout gives them.
        final ServiceTypeDomain serviceType = PrinttApi.getInstance().getPrintServicePresenter().getServiceType(ServiceType.SELF_SERVICE);
        if (serviceType != null) {
            setupPrices(serviceType);
        }

        return rootView;
    }

    private void setupPrices(@NonNull ServiceTypeDomain serviceTypeDomain) {
        PrintOptionPrices options = serviceTypeDomain.getOptions();

        // Prices are cast to int before formatting, so a price of 12.7 is shown as 12.
        bwPrice.setText(String.format(getString(R.string.price_per_page), ((int) options.getBw().getPrice())));
        colorPrice.setText(String.format(getString(R.string.price_per_page), ((int) options.getColor().getPrice())));

        setMinimumCharge(serviceTypeDomain.getMinimumPrice());

        setInitialFee(serviceTypeDomain.getInitialFee());
    }

    /**
     * Zero or a negative value hides the whole group. A value below 100 is cast to int and shown
     * through the price_pennies string (for example 45.0 gives 45). A value of 100 or more, such
     * as 250.0, is passed to TextUtils.getPriceFormated instead.
     */
    private void setMinimumCharge(double minCharge) {
        if (minCharge <= 0) {
            this.minimumChargeGroup.setVisibility(View.GONE);
            return;
        }

        this.minimumChargeGroup.setVisibility(View.VISIBLE);
        if (minCharge < 100) {
            minimumChargePrice.setText(String.format(getString(R.string.price_pennies), (int) minCharge));
        } else {
            minimumChargePrice.setText(TextUtils.getPriceFormated(minCharge, true));
        }
    }

    /**
     * Follows the same rule as setMinimumCharge: hidden when the value is zero or less,
     * price_pennies below 100, and TextUtils.getPriceFormated from 100 up.
     */
    private void setInitialFee(double initialFee) {
        if (initialFee <= 0) {
            this.initialFeeGroup.setVisibility(View.GONE);
            return;
        }

        this.initialFeeGroup.setVisibility(View.VISIBLE);
        if (initialFee < 100) {
            initialFeePrice.setText(String.format(getString(R.string.price_pennies), (int) initialFee));
        } else {
            initialFeePrice.setText(TextUtils.getPriceFormated(initialFee, true));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // NAV_ACTIVITY_REQUEST is the request code passed in getStarted; any other code or result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PrinttServicesFragment.NAV_ACTIVITY_REQUEST && data != null) {
            // The two extras are checked independently. When both are true, the delivery
            // transaction is committed and the activity is then finished anyway.
            boolean deliveryNeeded = data.getBooleanExtra("delivery", false);
            if (deliveryNeeded)
                goToDelivery();
            boolean finished = data.getBooleanExtra("orderFinished", false);
            if (finished) {
                // Forwards the same Intent, so whoever started this activity receives the extras
                // unchanged.
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
            }
        }
    }

    /**
     * Marks the order as DELIVERY and pops the top back-stack entry, which is this screen when it
     * is on top. It then adds the delivery fragment into fragment_container under tag "delivery",
     * with back-stack name ServiceInfoFragment.
     */
    public void goToDelivery() {
        DeliveryTypeFragment deliveryTypeFragment = DeliveryTypeFragment.newInstance();
        printTypeListener.getOrder().setServiceType(ServiceType.DELIVERY);
        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        fm.popBackStack();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(R.id.fragment_container, deliveryTypeFragment, "delivery");
        ft.addToBackStack("ServiceInfoFragment");
        ft.commit();
    }

    @OnClick({R.id.get_started, R.id.printer_locations_button})
    public void getStarted(View view) {
        // The selected files are copied into a new ArrayList for the intent. The shared request
        // code lets onActivityResult recognise the reply.
        startActivityForResult(NavActivity.Companion.getIntent(requireContext(), NavActivity.NavDestinantion.SELF_SERVICE_MAP, new ArrayList<DocumentViewModel>(printTypeListener.getSelectedFiles())), PrinttServicesFragment.NAV_ACTIVITY_REQUEST);
    }
}
