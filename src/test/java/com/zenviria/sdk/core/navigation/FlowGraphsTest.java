package com.zenviria.sdk.core.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.zenviria.R;
import com.zenviria.sdk.collect.checkout.CollectCheckoutFragmentDirections;
import com.zenviria.sdk.collect.details.CollectDetailsFragmentDirections;
import com.zenviria.sdk.collect.map.CollectMapFragmentDirections;
import com.zenviria.sdk.collect.options.CollectOptionsFragmentDirections;
import com.zenviria.sdk.collect.order.CollectOrderStatusFragmentArgs;
import com.zenviria.sdk.collect.order.CollectOrderStatusFragmentDirections;
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg;
import com.zenviria.sdk.core.presentation.fragment.OrderReceiptFragmentArgs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each flow's graph takes the committed Directions from screen to screen, and leaves the order
 * status screen as the flow's only screen, so that "done" there closes the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowGraphsTest {

    /** Stands for the fragment navigator: the graphs are read and walked without fragments. */
    @Navigator.Name("fragment")
    private static class FragmentDestinations extends Navigator<NavDestination> {
        @NonNull @Override public NavDestination createDestination() { return new NavDestination(this); }
        @Nullable @Override public NavDestination navigate(@NonNull NavDestination destination, @Nullable Bundle args,
                @Nullable NavOptions navOptions, @Nullable Extras extras) { return destination; }
        @Override public boolean popBackStack() { return true; }
    }

    private static NavController controller(int graph) {
        NavController nav = new NavController(RuntimeEnvironment.getApplication());
        nav.getNavigatorProvider().addNavigator(new FragmentDestinations());
        nav.setGraph(graph);
        return nav;
    }

    private static int current(NavController nav) {
        return nav.getCurrentDestination().getId();
    }

    private static boolean onlyScreenLeft(NavController nav) {
        // The previous visible entry skips graphs: none means no screen of the flow to go back to.
        return nav.getPreviousBackStackEntry() == null;
    }

    @Test
    public void clickAndCollectFlow() {
        NavController nav = controller(R.navigation.collect_graph);
        assertEquals(R.id.nav_collect_details, current(nav));
        nav.navigate(CollectDetailsFragmentDirections.actionCollectDetailsToMap());
        assertEquals(R.id.nav_collect_map, current(nav));
        nav.navigate(CollectMapFragmentDirections.actionCollectMapToOptions());
        assertEquals(R.id.nav_collect_options, current(nav));
        nav.navigate(CollectOptionsFragmentDirections.actionCollectOptionsToCheckout());
        assertEquals(R.id.nav_collect_checkout, current(nav));

        nav.navigate(CollectCheckoutFragmentDirections.actionCollectCheckoutToOrderStatus().setOrderId(42L));
        assertEquals(R.id.nav_collect_order_status, current(nav));
        assertEquals(42L, CollectOrderStatusFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments()).getOrderId());
        assertTrue(onlyScreenLeft(nav));

        ReceiptFragmentArg receipt = new ReceiptFragmentArg(R.string.click_amp_collect,
                Collections.singletonList("Colour"), 2, 350.0, 400.0);
        nav.navigate(CollectOrderStatusFragmentDirections.actionCollectStatusToReceipt(receipt));
        assertEquals(R.id.nav_order_receipt, current(nav));
        assertEquals(receipt, OrderReceiptFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments()).getReceiptFragmentArg());
    }
}
