package com.zenviria.sdk.self_service.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenviria.R;
import com.zenviria.presentation.camera.BarcodeReaderActivity;
import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.core.data.repository.MapRepositoryImpl;
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.sdk.self_service.options.SelfServiceOptionsFragmentArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The self-service map's action button starts the code reader by name; the code it answers with
 * opens the options screen with that code.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterCodeTest {

    /** No printer search happens in this job. */
    private static MapApi unusedMapApi() {
        return new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(MapApi.class);
    }

    @Test
    public void theReadCodeOpensTheOptionsScreen() {
        SelfServiceMapViewModel map = new SelfServiceMapViewModel(RuntimeEnvironment.getApplication(),
                new MapRepositoryImpl(unusedMapApi()));
        map.attachSharedVM(new SharedSelfServiceViewModel());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        map.onActionButtonClick(host);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeReaderActivity.class.getName(), started.getComponent().getClassName());

        BarcodeReaderActivity reader = Robolectric.buildActivity(BarcodeReaderActivity.class, started).setup().get();
        ((EditText) reader.findViewById(R.id.barcodeCodeInput)).setText("P101");
        reader.findViewById(R.id.barcodeUseCodeButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());

        map.onBarcodeResult(shadowOf(reader).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        NavigationCommand.To to = (NavigationCommand.To) map.getNavigationCommand().getValue();
        assertEquals(R.id.action_self_service_map_to_options, to.getDirections().getActionId());
        assertEquals("P101", SelfServiceOptionsFragmentArgs.fromBundle(to.getDirections().getArguments()).getBarcode());
    }
}
