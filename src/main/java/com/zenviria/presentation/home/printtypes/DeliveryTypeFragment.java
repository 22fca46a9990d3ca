/*
 * Shows the delivery service's prices, delivery methods and arrival date for the files the host
 * activity has selected, and starts the delivery-options flow from the get_started button. The
 * host must implement PrintTypeListener, which onAttach stores and which supplies the selected
 * files both for the page count and for that flow. onCreateView fetches the DELIVERY service type
 * from the PrinttApi singleton and passes it to the price and delivery-method setup. Results of
 * the flow come back to onActivityResult.
 */
package com.zenviria.presentation.home.printtypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.common.presenters.DocumentViewModelKt;
import com.zenviria.sdk.common.utils.DateExtensionsKt;
import com.zenviria.sdk.common.utils.ExtensionsKt;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.delivery.checkout.DeliveryMethodsAdapter;
import com.zenviria.sdk.delivery.checkout.model.DeliveryMethodUIModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeliveryTypeFragment extends BaseFragment {
    @BindView(com.zenviria.sdk.map.R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.b_w_price)
    TextView bwPrice;
    @BindView(R.id.color_price)
    TextView colorPrice;
    @BindView(R.id.lamination_price)
    TextView laminationPrice;
    @BindView(R.id.binding_price)
    TextView bindingPrice;
    @BindView(R.id.arrivalDate)
    TextView arrivesBy;
    @BindView(R.id.deliveryMethodsRv)
    RecyclerView deliveryMethodsRv;

    /**
     * Set in onAttach from the host activity; every read of the selected files goes through it.
     */
    private PrintTypeListener printTypeListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public DeliveryTypeFragment() {
        // Required empty public constructor

    }

    /**
     * Takes no arguments, because the files come from the host's PrintTypeListener and not from a
     * Bundle.
     */
    public static DeliveryTypeFragment newInstance() {
        return new DeliveryTypeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PrintTypeListener) {
            printTypeListener = (PrintTypeListener) context;
        } else {
            // Failing here means the fragment can only be added to hosts that implement
            // PrintTypeListener; the message names the context that does not.
            throw new RuntimeException(context.toString() + " must implement PrintTypeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_delivery_type, container, false);
        // Binding must come before any view field is used below, since those fields are null until
        // then.
        ButterKnife.bind(this, view);
        toolBar.setTitle(null);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        final ServiceTypeDomain service = PrinttApi.getInstance().getPrintServicePresenter().getServiceType(ServiceType.DELIVERY);
        setupPrices(service);
        setupDeliveryMethods(service);
        return view;
    }

    /**
     * The bw and color prices are looked up with the total page count, so the per-page figure can
     * change with the selection size, and they are shown as plain integers. Lamination and binding
     * take a flat price and go through convertToPoundString. The casts to int drop any fraction,
     * so 12.9 becomes 12.
     */
    private void setupPrices(ServiceTypeDomain service) {
        int numberOfPages = getNumberOfPages();
        PrintingOptions printOpt = service.getPrintingOptions();
        int bw = (int) printOpt.getBw().getPrice(numberOfPages);
        int color = (int) printOpt.getColor().getPrice(numberOfPages);
        int lamination = (int) printOpt.getLamination().getPrice();
        int binding = (int) printOpt.getBinding().getPrice();

        bwPrice.setText(String.format(getString(R.string.price_per_page), bw));
        colorPrice.setText(String.format(getString(R.string.price_per_page), color));
        laminationPrice.setText(String.format(getString(R.string.price_per_sheet), ExtensionsKt.convertToPoundString(lamination, true)));
        bindingPrice.setText(String.format(getString(R.string.price_per_document), ExtensionsKt.convertToPoundString(binding, true)));
    }

    /**
     * Falls back to 1 page when the listener returns null or an empty list, so the price lookups
     * still get a positive count. Otherwise the count comes from DocumentViewModelKt.numberOfPages
     * over all files.
     */
    private int getNumberOfPages() {
        int pagesNr = 1;
        List<DocumentViewModel> files = printTypeListener.getSelectedFiles();

        if (files != null && !files.isEmpty()) {
            pagesNr = DocumentViewModelKt.numberOfPages(files);
        }

        return pagesNr;
    }

    private void setupDeliveryMethods(ServiceTypeDomain serviceTypeDomain) {
        // The adapter is attached before any items are set. When the service has no delivery
        // methods the list stays empty, and the arrival date is still shown.
        DeliveryMethodsAdapter adapter = new DeliveryMethodsAdapter();

        deliveryMethodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        deliveryMethodsRv.setAdapter(adapter);

        if (serviceTypeDomain.getDeliveryMethods() != null) {
            adapter.setItems(DeliveryMethodUIModel.Companion.fromDeliveryMethod(serviceTypeDomain.getDeliveryMethods()));
        }

        setupArrivalDate(serviceTypeDomain.getArrivesBy());
    }

    private void setupArrivalDate(Calendar arrivesBy) {
        String arrivesByFormatted = DateExtensionsKt.toDeliveryArrivalDate(arrivesBy);
        this.arrivesBy.setText(arrivesByFormatted);
    }

    /**
     * Results arrive here because getStarted calls startActivityForResult on this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The activity closes only on an OK result for request NAV_ACTIVITY_REQUEST whose data has orderFinished
        // true. The same data is passed on to its caller.
        if (resultCode == Activity.RESULT_OK && requestCode == PrinttServicesFragment.NAV_ACTIVITY_REQUEST) {
            if (data != null && data.getBooleanExtra("orderFinished",false)) {
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called through the click listener that DeliveryTypeFragment_ViewBinding sets up. The service
     * type is fetched again, and the selected files are copied into a new ArrayList for the
     * intent. Unlike getNumberOfPages, this throws NullPointerException if the listener returns
     * null.
     */
    @OnClick(R.id.get_started)
    public void getStarted(View view) {

        final ServiceTypeDomain service = PrinttApi.getInstance().getPrintServicePresenter().getServiceType(ServiceType.DELIVERY);
        // The request code must match the one onActivityResult checks, or a finished order will
        // not close the activity.
        startActivityForResult(NavActivity.Companion.getIntent(requireContext(), NavActivity.NavDestinantion.DELIVERY_OPTIONS, new ArrayList<DocumentViewModel>(printTypeListener.getSelectedFiles()),service), PrinttServicesFragment.NAV_ACTIVITY_REQUEST);



    }

}
