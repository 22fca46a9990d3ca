/*
 * Builds the self-service map view model against a local server, with the device placed at a fixed
 * point and the location permission granted or withheld. The test reads map state from the view
 * model's state LiveData and collects every map command it emits in a list. openMap has to run
 * before any state is read, and the pin and search tests wait for ShowMap before they act.
 */
package com.zenviria.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.core.data.repository.MapRepositoryImpl;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.sdk.map.state.MapCommand;
import com.zenviria.sdk.map.state.MapState;
import com.zenviria.sdk.map.state.PinClicked;
import com.zenviria.sdk.map.state.PrinterLocationData;
import com.zenviria.sdk.map.state.Search;
import com.zenviria.sdk.self_service.map.SelfServiceMapViewModel;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.SignedInServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The printers map (self-service flavour): the device's location loads the printers around it from
 * the server, a pin opens its sheet, a place far from any printer shows the "not available" dialog,
 * and without the location permission the permission dialog comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterMapTest {
    /**
     * The device's position. The distance check also measures from this point.
     */
    private static final double LAT = 51.5240, LNG = -0.1335;
    @Rule
    public final SignedInServer backend = new SignedInServer();
    /**
     * Every command the map emits, in order. A pin can arrive in any AddPrinterLocations command.
     */
    private final List<MapCommand> commands = new ArrayList<>();
    private SelfServiceMapViewModel map;

    private void openMap(boolean locationGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (locationGranted) {
            // Granted on the shadow application before the view model is created, so init already
            // sees the permission.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        AppScreens.standAt(LAT, LNG);

        map = new SelfServiceMapViewModel(app, new MapRepositoryImpl(backend.api(MapApi.class)));
        // The shared view model is attached before init runs.
        map.attachSharedVM(new SharedSelfServiceViewModel());
        // An observer with no body keeps the state LiveData observed while the test reads its
        // value.
        map.getMapState().observeForever(state -> { });
        map.getMapCommand().observeForever(commands::add);
        map.init();
    }

    private MapState state() {
        return map.getMapState().getValue();
    }

    @Test
    public void printersAroundTheUserAndAPinsSheet() throws Exception {
        openMap(true);
        SignedInServer.runUntil(() -> state() instanceof MapState.ActiveMap.ShowMap, 5000, 10);
        Set<Long> pins = new HashSet<>();
        for (MapCommand command : commands) {
            if (command instanceof MapCommand.AddPrinterLocations) {
                // Pins are collected from all AddPrinterLocations commands, so printers sent in
                // several batches still count. Duplicates collapse in the set.
                pins.addAll(((MapCommand.AddPrinterLocations) command).getPrinterLocations().keySet());
            }
        }
        assertEquals(Set.of(101L, 102L), pins);

        map.update(new PinClicked(101L));
        // The pin click takes effect at once: the state is read without waiting. The cast fails if
        // the state is not ShowPrinterInfo.
        PrinterLocationData sheet = ((MapState.ActiveMap.ShowPrinterInfo) state()).getPrinterLocationData();
        assertEquals("Library Printer", sheet.getName());
        float[] metres = new float[1];
        // The second point is pin 101's position.
        Location.distanceBetween(LAT, LNG, 51.5246, -0.134, metres);
        // Straight line in miles, times 1.3 for the walk; minutes at 3.1 mph.
        assertEquals(metres[0] / 1609.344 * 1.3, sheet.getDistance(), 0.01);
        // Minutes are miles ÷ (3.1 ÷ 60), truncated: 0.081 ÷ 0.0517 ≈ 1.57, which becomes 1.
        assertEquals((int) (sheet.getDistance() / (3.1 / 60)), (int) sheet.getMinutesWalk());
        // Opening times are keyed by day number from 1 to 7. A day without hours reads "Closed".
        assertEquals("08:00 - 22:00", sheet.getOpeningTimes().get(2));
        assertEquals("10:00 - 18:00", sheet.getOpeningTimes().get(7));
        assertEquals("Closed", sheet.getOpeningTimes().get(1));
    }

    @Test
    public void aPlaceWithoutPrintersShowsNotAvailable() throws Exception {
        openMap(true);
        SignedInServer.runUntil(() -> state() instanceof MapState.ActiveMap.ShowMap, 5000, 10);
        // A place far from both printers.
        map.update(new Search.PlaceSelected(new LatLng(57.1497, -2.0943)));
        SignedInServer.runUntil(() -> state() == MapState.ShowBottomDialog.PrinttNotAvailable.INSTANCE, 5000, 10);
    }

    @Test
    public void withoutThePermissionTheMapAsksForIt() {
        openMap(false);
        // Without the permission, the state asks for it as soon as init returns, with no wait.
        assertTrue(state() == MapState.ShowBottomDialog.RequestLocationPermission.INSTANCE);
    }
}
