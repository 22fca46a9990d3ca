/*
 * Hosts the print service catalogue and keeps the order that the catalogue builds. It reads the
 * selected documents from the launching intent and puts the catalogue fragment in the fragment
 * container. It then holds the order that the fragment fills through its PrintTypeListener
 * callbacks. The fragment calls resetOrder and getOrder to prepare an order for the chosen
 * service, and the presenters taken from the shared SDK instance report address and order results
 * back through the view callbacks. closeOrder hands the current order to the caller as the "order"
 * extra with RESULT_OK. Back-stack changes are tracked so that popping back to the catalogue from
 * certain option screens restarts the selected flow.
 */
package com.zenviria.presentation.home.printtypes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.presentation.home.printtypes.menu.CheckoutOptionDialogFragment;
import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.PrintPriceDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.common.presenters.OrderPresenter;
import com.zenviria.sdk.common.presenters.PrintOptionsPresenter;
import com.zenviria.sdk.common.presenters.UserAddressUpdateVM;
import com.zenviria.sdk.common.presenters.UserAddressViewModel;
import com.zenviria.sdk.core.PrinttApi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * SDK's Print type catalogue activity.
 */
public class PrintTypesActivity extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener,
        CheckoutOptionDialogFragment.Listener,
        PrintOptionsPresenter.View,
        OrderPresenter.View,
        PrintTypeListener {

    /**
     * Documents from the "selectedFiles" extra, never null once onCreate has run; resetOrder turns
     * their ids into the order's document id list.
     */
    private ArrayList<DocumentViewModel> selectedFiles;

    /**
     * Order under construction; resetOrder, updateOrder and orderSuccess replace it whole, and
     * getOrder rebuilds it if it is null.
     */
    private OrderDomainOld order;

    /**
     * Name of the topmost back-stack entry last seen, or empty once the stack has emptied;
     * onBackStackChanged uses it to tell which screen was just left.
     */
    private String lastFragmentTag;

    /**
     * Local copy of the user's address, created on the first non-null showUserAddress and then
     * updated field by field.
     */
    private UserAddressViewModel address;

    PrintOptionsPresenter printOptionsPresenter;

    OrderPresenter orderPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_print_types;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or a missing extra both fall back to an empty list, so getSelectedFiles
        // and the loop in resetOrder get a list to work with.
        if (intent != null) {
            selectedFiles = intent.getParcelableArrayListExtra("selectedFiles");
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<>();
            }
        } else {
            selectedFiles = new ArrayList<>();
        }
        // After recreation the fragment manager restores the existing catalogue, so it is only
        // created here on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    new PrinttServicesFragment(),
                    "printTypes")
                    .commit();
        }

        // Runs after selectedFiles is assigned, so the first order already carries the document
        // ids.
        resetOrder();
        orderPresenter = PrinttApi.getInstance().getOrderPresenter();
        orderPresenter.setView(this);

        printOptionsPresenter = PrinttApi.getInstance().getPrintOptionsPresenter();
        printOptionsPresenter.setView(this);
        // Starts the address lookup on the presenter that was just given this activity as its
        // view.
        printOptionsPresenter.getUserAddressDetails();
        // Registered last, so the catalogue's pushes and pops of its info screens update
        // lastFragmentTag.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }


    @Override
    public void onCheckoutOptionItemClicked(CheckoutOptionDialogFragment.CheckouOptionItem checkouOptionItem) {
        // Only shows the chosen option's name as a short toast.
        Toast.makeText(this, checkouOptionItem.name(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public List<DocumentViewModel> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public void updateOrder(OrderDomainOld order) {
        this.order = order;
    }

    @Override
    public void printTypeItemClicked(PrintTypeItem item) {
        //Implemented in PrinttServicesFragment
    }

    @Override
    public void resetOrder() {
        // Builds a fresh order whose id list holds each selected document's id parsed as an
        // integer; for example, ids "12" and "7" give [12, 7], while an id that does not parse
        // prints its stack trace and is left out.
        order = new OrderDomainOld();
        order.setDocumentIds(new ArrayList<>());
        // selectedFiles is null only before onCreate assigns it; in that case the order keeps an
        // empty id list.
        if (selectedFiles != null) {
            for (DocumentViewModel doc : selectedFiles) {
                try {
                    order.getDocumentIds().add(Integer.parseInt(doc.getId()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void closeOrder(ServiceType serviceType) {
        // Returns the order to the starting activity and closes; serviceType is not read here
        // because the catalogue has already set the type on the order.
        Intent intent = new Intent();
        intent.putExtra("order", order);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public OrderDomainOld getOrder() {
        // Never returns null: if no order is held, it rebuilds one from the selected files.
        if (order == null) {
            resetOrder();
        }
        return order;
    }

    @Override
    public void updateUserAddress(UserAddressUpdateVM address) {
        printOptionsPresenter.setView(this);
        if (address != null) {
            // Copies the update into the existing local address; the local id is taken from the
            // update's user id.
            this.address.setId(address.getUserId());
            this.address.setFirstName(address.getFirstName());
            this.address.setLastName(address.getLastName());
            this.address.setAddressOne(address.getAddressOne());
            this.address.setAddressTwo(address.getAddressTwo());
            this.address.setCity(address.getCity());
            this.address.setPhoneNumber(address.getPhoneNumber());
            this.address.setPostCode(address.getPostCode());
        }
    }

    @Override
    public void setUserData(UserDataDomain userDataDomain) {

    }

    @Override
    public void showUserAddress(UserAddressViewModel address) {
        printOptionsPresenter.setView(this);
        if (address != null) {
            // The received address is copied into a local object instead of being kept as is; the
            // local object is created on first use, and a null address leaves the stored one
            // unchanged.
            if (this.address == null) {
                this.address = new UserAddressViewModel();
            }
            this.address.setId(address.getId());
            this.address.setUser(address.getUser());
            this.address.setFirstName(address.getFirstName());
            this.address.setLastName(address.getLastName());
            this.address.setAddressOne(address.getAddressOne());
            this.address.setAddressTwo(address.getAddressTwo());
            this.address.setCity(address.getCity());
            this.address.setPhoneNumber(address.getPhoneNumber());
            this.address.setPostCode(address.getPostCode());
        }
    }

    @Override
    public void showAdverts(AdvertsDomain advertsDomain) {
    }

    @Override
    public void showCalculatingPrice() {
    }

    @Override
    public void updatePrintingPrice(PrintPriceDomain pricing) {
    }

    @Override
    public void ordersReceived(List<OrderDomainOld> orderDomains) {

    }

    @Override
    public void onBackStackChanged() {
        // Index of the top back-stack entry; -1 means the stack is empty and only the catalogue is
        // showing.
        int backStackIndex = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (backStackIndex < 0) {
            Fragment printtTypesFrg = getSupportFragmentManager().findFragmentByTag("printTypes");
            if (printtTypesFrg instanceof PrinttServicesFragment) {
                // Back on the catalogue after leaving an options screen: restart the selected flow.
                if ("sponsoredOptions".equals(lastFragmentTag)
                        || "selfServiceOptions".equals(lastFragmentTag))
                    ((PrinttServicesFragment) printtTypesFrg).getStarted();
            }
            // Cleared so that a later empty stack does not restart the flow a second time.
            lastFragmentTag = "";
        } else {
            // For example, after the catalogue adds an info screen this becomes
            // "ServiceInfoFragment", which the next pop to an empty stack compares.
            lastFragmentTag = getSupportFragmentManager().getBackStackEntryAt(backStackIndex).getName();
        }
    }

    @Override
    public void orderFailed(OrderDomainOld order) {
        Timber.e("order filed");
    }

    @Override
    public void orderReceived(OrderDomainOld order) {
    }

    @Override
    public void orderStart(OrderDomainOld ordersDomain) {
    }

    @Override
    public void orderSuccess(OrderDomainOld order) {
        Timber.i("order success");
        // Keeps the order reported by the presenter in place of the locally built one, so a later
        // closeOrder returns it.
        this.order = order;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
