/*
 * Turns a rectangular map area, given by its top-left and bottom-right corners, into a centre
 * point and a radius. It then asks the user repository for locations around that point as an
 * RxJava observable. Callers set the corners through init, which returns the same instance for
 * chaining, and the base class builds and runs the observable on the injected executors.
 */
package com.zenviria.sdk.core.domain.interactors;

import android.location.Location;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GetLocationsInteractor extends AbstractInteractor {
    private UserRepository userRepository;
    /**
     * The boxed corners stay null until init runs. Unboxing a null one in distanceBetween throws
     * NullPointerException, so init must be called before the observable is built.
     */
    private Double topLeftLat, topLeftLng, bottomRightLat, bottomRightLng;

    @Inject
    public GetLocationsInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public GetLocationsInteractor init(Double topLeftLat, Double topLeftLng, Double bottomRightLat, Double bottomRightLng) {
        this.topLeftLat = topLeftLat;
        this.topLeftLng = topLeftLng;
        this.bottomRightLat = bottomRightLat;
        this.bottomRightLng = bottomRightLng;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Reads the fields when the observable is built, so a later init changes what the next
        // build requests.
        // The repository asks for the printers within a radius (km) of the area's centre.
        float[] metres = new float[1];
        // Writes the length of the area's diagonal, in metres, into metres[0].
        Location.distanceBetween(topLeftLat, topLeftLng, bottomRightLat, bottomRightLng, metres);
        // The radius is half the diagonal in kilometres, and the centre is the midpoint of each
        // coordinate, with longitude passed before latitude. For example, a 10,000 m diagonal
        // gives 10000 / 2000 = 5.0 km, and corner latitudes 51.6 and 51.4 give a centre latitude
        // of 51.5.
        return userRepository.getLocation(metres[0] / 2000.0, (topLeftLng + bottomRightLng) / 2, (topLeftLat + bottomRightLat) / 2, null);
    }
}
