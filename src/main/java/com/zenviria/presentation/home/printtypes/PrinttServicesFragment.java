/*
 * Shows the catalogue of print services and starts the flow for the one the user picks. When the
 * view is created it asks the print service presenter for services, using the total page count of
 * the selected documents. It turns each returned service type into a catalogue item, sorts the
 * items by fixed position and gives them to a list adapter. Item taps and the get-started button
 * set selectedPrintType. showInfo pushes an info screen, or launches the details screen for click
 * and collect. getStarted resets the host's order, stamps it with the service type and launches
 * the matching navigation screen for a result. The host activity must implement PrintTypeListener,
 * because it owns the selected files and the order.
 */
package com.zenviria.presentation.home.printtypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.presentation.home.printtypes.adapters.PrintTypesAdapter;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.common.presenters.PrintServicePresenter;
import com.zenviria.sdk.common.utils.DateExtensionsKt;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.services.orders.model.CatalogueLabel;
import com.zenviria.sdk.services.orders.model.LabelType;
import com.zenviria.sdk.utils.KeyboardUtils;
import com.zenviria.sdk.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Service type selector fragment.
 */
public class PrinttServicesFragment extends BaseFragment implements PrintTypeListener, PrintServicePresenter.View {

    @BindView(R.id.get_started) Button getStartedBtn;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(com.zenviria.sdk.map.R.id.toolbar) Toolbar toolBar;

    /**
     * Host activity, set in onAttach; it supplies the selected documents and owns the order, which
     * is why this fragment's own order methods are empty.
     */
    private PrintTypeListener printTypeListener;
    private PrintServicePresenter printServicePresenter;

    /**
     * Request code used for every navigation screen launched here; onActivityResult only acts on
     * results that carry it.
     */
    public static final int NAV_ACTIVITY_REQUEST = 8877;

    /**
     * Currently chosen catalogue item, or null when nothing is chosen; showInfo and getStarted do
     * nothing while it is null.
     */
    private PrintTypeItem selectedPrintType = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_printt_services, container, false);
        ButterKnife.bind(this, view);
        // Toolbar navigation hides the keyboard and closes the whole host activity, rather than
        // popping a fragment.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftKeyboard(getActivity());
                requireActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        printServicePresenter = PrinttApi.getInstance().getPrintServicePresenter();
        printServicePresenter.setView(this);
        // The request carries the summed page count; for example, documents with 3, unknown and 5
        // pages give 8.
        ServiceTypeRequestDomain requestDomain = new ServiceTypeRequestDomain(getSelectedFilesPages());
        // The answer arrives in serviceTypesReceived, which fills the list and sets the button
        // state.
        printServicePresenter.getServices(requestDomain);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once if the host cannot supply files and an order, because showInfo and
        // getStarted call it without null checks.
        if (context instanceof PrintTypeListener) {
            printTypeListener = (PrintTypeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PrintTypeListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from this fragment's navigation screens that carry data are
        // handled; any other result just re-enables the button.
        if (resultCode == Activity.RESULT_OK && requestCode == NAV_ACTIVITY_REQUEST && data != null) {
            // A "delivery" flag, while a service is selected, switches to the adapter's delivery
            // item and shows its info screen, then clears the selection so the next tap starts
            // over.
            if (selectedPrintType != null && data.getBooleanExtra("delivery", false)) {
                selectedPrintType = ((PrintTypesAdapter) recyclerView.getAdapter()).getDeliveryPrintTypeItem();
                showInfo();
                selectedPrintType = null;
                return;
            }

            // A finished order is passed on unchanged as the host's result and the host closes,
            // which ends the catalogue flow.
            if (data.getBooleanExtra("orderFinished", false)) {
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
            }
        }
        getStartedBtn.setEnabled(true);
    }

    @Override
    public void printTypeItemClicked(PrintTypeItem item) {
        // With nothing selected yet, a tap on self service opens its info screen at once.
        if (selectedPrintType == null &&
                ServiceType.SELF_SERVICE.name().equals(item.getType().name())) {
            selectedPrintType = item;
            showInfo();
        } else if (selectedPrintType == null || !selectedPrintType.getType().name().equals(item.getType().name())) {
            selectedPrintType = item;
        } else {
            // A second tap on the already selected type opens its info screen; for example,
            // tapping delivery twice first selects it and then shows the delivery info.
            selectedPrintType = item;
            showInfo();
        }
        getStartedBtn.setEnabled(true);
    }

    @Override
    public List<DocumentViewModel> getSelectedFiles() {
        // Before the host is attached, callers get an empty list.
        if (printTypeListener != null) {
            return printTypeListener.getSelectedFiles();
        } else {
            return new ArrayList<>();
        }
    }

    @OnClick(R.id.get_started)
    void getStartedClick(View vw) {
        // With nothing chosen, the button defaults to the first catalogue item, which after
        // sorting is the lowest-position service, for example self service when it is offered.
        if (selectedPrintType == null
                && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() > 0) {
            selectedPrintType =
                    ((PrintTypesAdapter) recyclerView.getAdapter()).getItemAt(0);
        }
        getStarted();
    }

    @Override
    public void serviceTypesReceived(List<ServiceTypeDomain> serviceTypes) {
        // An empty answer keeps whatever list and button state are already showing.
        if (serviceTypes.isEmpty()) {
            return;
        }

        List<PrintTypeItem> items = createPrinttTypesItems(serviceTypes);
        PrintTypesAdapter adapter = new PrintTypesAdapter(getContext(), items, this);
        recyclerView.setAdapter(adapter);

        // The button follows the first item's disabled flag, which matches the item that
        // getStartedClick picks by default.
        getStartedBtn.setEnabled(!items.get(0).isDisabled());
    }

    /**
     * Here is where we know service types resolved by the API.
     * We need to create here the views to be shown as each service catalogue item.
     *
     * @param serviceTypes the supported service types to be launched by the SDK.
     * @return list of catalogue items to be shown for each service.
     */
    private List<PrintTypeItem> createPrinttTypesItems(List<ServiceTypeDomain> serviceTypes) {
        List<PrintTypeItem> serviceItems = new ArrayList<>();

        // Service types outside the three handled cases add no item.
        for (ServiceTypeDomain serviceType : serviceTypes) {
            switch (serviceType.getServiceType()) {
                case SELF_SERVICE:
                    serviceItems.add(
                            new PrintTypeItem(
                                    serviceType.getServiceType(),
                                    getString(R.string.catalogue_self_service_title),
                                    getString(R.string.catalogue_self_service_description),
                                    getFormattedPricePerPages(serviceType.getTotalPrice(), getSelectedFilesPages()),
                                    new CatalogueLabel(getString(R.string.limited_access), LabelType.Warning.INSTANCE),
                                    ContextCompat.getDrawable(getContext(), R.drawable.graphic_catalogue_self_service),
                                    0,
                                    serviceType.getDisabled()
                            )
                    );
                    break;
                case DELIVERY:
                    serviceItems.add(
                            new PrintTypeItem(
                                    serviceType.getServiceType(),
                                    getString(R.string.catalogue_delivery_title),
                                    getString(R.string.catalogue_delivery_description),
                                    getFormattedPricePerPages(serviceType.getTotalPrice(), getSelectedFilesPages()),
                                    new CatalogueLabel(
                                            DateExtensionsKt.toDeliveryArrivalDate(serviceType.getArrivesBy()),
                                            LabelType.Info.INSTANCE),
                                    ContextCompat.getDrawable(getContext(), R.drawable.graphic_catalogue_delivery),
                                    1,
                                    serviceType.getDisabled()
                            )
                    );
                    break;
                case CLICK_AND_COLLECT:
                    serviceItems.add(
                            new PrintTypeItem(
                                    serviceType.getServiceType(),
                                    getString(R.string.catalogue_collect_title),
                                    getString(R.string.catalogue_collect_description),
                                    getFormattedPricePerPages(serviceType.getTotalPrice(), getSelectedFilesPages()),
                                    new CatalogueLabel(
                                            DateExtensionsKt.toCollectAt(serviceType.getCollectAt()),
                                            LabelType.Info.INSTANCE),
                                    ContextCompat.getDrawable(getContext(), R.drawable.graphic_catalogue_collect),
                                    2,
                                    serviceType.getDisabled()
                            )
                    );
                    break;
            }
        }
        // Sorting by each item's fixed position (self service 0, delivery 1, click and collect 2)
        // makes the list order independent of the order the presenter returns.
        Collections.sort(serviceItems, (o1, o2) -> o1.getServiceCataloguePosition() - o2.getServiceCataloguePosition());
        return serviceItems;
    }

    private String getFormattedPricePerPages(double totalPrice, int pages) {
        StringBuilder priceStr = new StringBuilder();
        // Puts the formatted total price and a pluralised page count into one string; 1 page picks
        // the singular form of the plural, 8 pages the plural form.
        priceStr.append(getString(R.string.catalogue_price_per_pages,
                TextUtils.getPriceFormated(totalPrice, true),
                getResources().getQuantityString(R.plurals.pages, pages, pages)));

        return priceStr.toString();
    }

    private void showInfo() {
        if (selectedPrintType == null) {
            return;
        }
        BaseFragment fragment = null;
        String tag = null;
        // Each info screen starts from a fresh order built from the selected files, and the
        // service type is set on it afterwards.
        printTypeListener.resetOrder();
        switch (selectedPrintType.getType()) {
            case SELF_SERVICE:
                fragment = SelfServiceFragment.newInstance();
                printTypeListener.getOrder().setServiceType(ServiceType.SELF_SERVICE);
                tag = "selfService";
                break;
            case DELIVERY:
                fragment = DeliveryTypeFragment.newInstance();
                printTypeListener.getOrder().setServiceType(ServiceType.DELIVERY);
                tag = "delivery";
                break;
            case CLICK_AND_COLLECT:
                printTypeListener.getOrder().setServiceType(ServiceType.CLICK_AND_COLLECT);
                // Click and Collect does not show any ServiceInfoFragment but starts the process
                goToClickAndCollect();
                return;
            default:
                break;
        }

        FragmentManager manager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The info screen is added over the catalogue instead of replacing it, so popping the back
        // stack returns to the live catalogue with its selection intact.
        transaction.add(R.id.fragment_container, fragment, tag);
        // Every info screen uses this back-stack name, which the host records as its last tag when
        // the stack changes.
        transaction.addToBackStack("ServiceInfoFragment");
        transaction.commit();
    }

    private void goToClickAndCollect() {
        // Copies the selected files into a new list for the intent and passes the presenter's
        // click-and-collect service data; the result comes back to onActivityResult.
        startActivityForResult(
                NavActivity.Companion.getIntent(
                        requireContext(),
                        NavActivity.NavDestinantion.CLICK_AND_COLLECT_DETAILS,
                        new ArrayList<>(printTypeListener.getSelectedFiles()),
                        printServicePresenter.getServiceType(ServiceType.CLICK_AND_COLLECT)
                ),
                NAV_ACTIVITY_REQUEST
        );
    }

    private void goToClickAndCollectMap() {
        // Unlike the details screen, the map screens receive only the files and no service data.
        startActivityForResult(
                NavActivity.Companion.getIntent(
                        requireContext(),
                        NavActivity.NavDestinantion.CLICK_AND_COLLECT_MAP,
                        new ArrayList<>(printTypeListener.getSelectedFiles())
                ),
                NAV_ACTIVITY_REQUEST
        );
    }

    private void goToSelfServiceMap() {
        startActivityForResult(
                NavActivity.Companion.getIntent(
                        requireContext(),
                        NavActivity.NavDestinantion.SELF_SERVICE_MAP,
                        new ArrayList<>(printTypeListener.getSelectedFiles())
                ),
                NAV_ACTIVITY_REQUEST
        );
    }

    private void goToDeliveryOptions() {
        // Passes the presenter's delivery service data along with a copy of the files; the result
        // comes back to onActivityResult.
        startActivityForResult(
                NavActivity.Companion.getIntent(
                        requireContext(),
                        NavActivity.NavDestinantion.DELIVERY_OPTIONS,
                        new ArrayList<>(printTypeListener.getSelectedFiles()),
                        printServicePresenter.getServiceType(ServiceType.DELIVERY)
                ),
                NAV_ACTIVITY_REQUEST
        );
    }

    /**
     * Public so the host can restart the chosen flow when the user returns to the catalogue; it
     * rebuilds the order, sets the chosen service type on it and launches that type's navigation
     * screen.
     */
    public void getStarted() {
        if (selectedPrintType == null) {
            return;
        }
        printTypeListener.resetOrder();
        printTypeListener.getOrder().setServiceType(selectedPrintType.getType());
        switch (selectedPrintType.getType()) {
            case SELF_SERVICE:
                goToSelfServiceMap();
                break;
            case DELIVERY:
                goToDeliveryOptions();
                break;
            case CLICK_AND_COLLECT:
                goToClickAndCollectMap();
                break;
        }
    }

    private int getSelectedFilesPages() {
        int totalPages = 0;
        if (printTypeListener != null && printTypeListener.getSelectedFiles() != null) {
            for (DocumentViewModel vm : printTypeListener.getSelectedFiles()) {
                // Documents with an unknown page count add nothing to the total.
                if (vm.getNumberOfPages() != null) {
                    totalPages += vm.getNumberOfPages();
                }
            }
        }
        return totalPages;
    }

    // Required by PrintTypeListener; the activity provides the working implementation.
    @Override
    public void resetOrder() {
    }

    @Override
    public void closeOrder(ServiceType serviceType) {
    }

    @Override
    public void updateOrder(OrderDomainOld order) {
    }

    @Override
    public OrderDomainOld getOrder() {
        // Returns null; the host's getOrder is the one the flow relies on.
        return null;
    }
}
