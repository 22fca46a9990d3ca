package com.zenviria.sdk.core.domain.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.di.components.DaggerApplicationComponent;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The print services and their prices for a number of pages, asked of the stand-in server through
 * the SDK's Dagger graph (pointed at it by the zenviria.server setting) and a use case.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintServicesFromServerTest {

    private StandInServer server;
    private ApplicationComponent component;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start(0);
        System.setProperty(ServiceGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Realm.init(app);
        component = DaggerApplicationComponent.builder().appModule(new AppModule(app)).build();
    }

    @After
    public void tearDown() {
        System.clearProperty(ServiceGenerator.SERVER_PROPERTY);
        server.stop();
    }

    private static <T> T await(List<T> results) throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    private double selfServiceTotal(PrintServiceTypeInteractor interactor, int pages) throws InterruptedException {
        List<Object> results = new ArrayList<>();
        interactor.init(new ServiceTypeRequestDomain(pages)).execute(new DefaultSubscriber<List<ServiceTypeDomain>>(interactor) {
            @Override
            public void onNext(List<ServiceTypeDomain> services) {
                results.add(services);
            }

            @Override
            public void onError(Throwable e) {
                results.add(e);
            }
        });
        Object result = await(results);
        assertTrue(String.valueOf(result), result instanceof List);
        for (Object service : (List<?>) result) {
            if (((ServiceTypeDomain) service).getServiceType() == ServiceType.SELF_SERVICE) {
                return ((ServiceTypeDomain) service).getTotalPrice();
            }
        }
        throw new AssertionError("no self-service price in " + result);
    }

    @Test
    public void aSignedUpUserGetsPricesThatGrowWithThePages() throws Exception {
        List<Object> signedUp = new ArrayList<>();
        component.authorizationRepository()
                .signUp("Ada", "Lovelace", "ada@example.org", "secret1", "12/10/1990", "07700900000")
                .subscribe(nothing -> signedUp.add("signed up"), signedUp::add);
        assertEquals("signed up", await(signedUp));

        PrintServiceTypeInteractor interactor = new PrintServiceTypeInteractor(
                component.threadExecutor(), component.postExecutionThread(), component.userRepository());

        double threePages = selfServiceTotal(interactor, 3);
        double thirtyPages = selfServiceTotal(interactor, 30);
        assertTrue(threePages > 0);
        assertTrue(thirtyPages > threePages);
    }
}
