/*
 * Converts printer location records into view models and adds each one's distance from a given
 * device location. transformList maps every record through transform and then sorts the list by
 * the view model's natural ordering.
 */
package com.zenviria.sdk.common.presenters;

import android.location.Location;

import com.zenviria.sdk.common.domain.models.PrinterLocationDomainOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationsVMMapper {

    public static PrinterLocationVM transform(PrinterLocationDomainOld domain, Location location) {
        PrinterLocationVM vm = new PrinterLocationVM();
        vm.setDescription(domain.getDescription());
        vm.setLatitude(domain.getAddressLine().getLat());
        vm.setLongitude(domain.getAddressLine().getLon());
        vm.setName(domain.getName());
        vm.setAddress(domain.getAddressLine().getAddress());
        vm.setOpening_time(domain.getOpeningTimes());
        // The provider name given to Location is only a label; the distance depends only on the
        // coordinates copied in just below.
        Location printerLocation = new Location(domain.getName());
        printerLocation.setLatitude(vm.getLatitude());
        printerLocation.setLongitude(vm.getLongitude());
        // Location.distanceTo returns an approximate distance in metres as a float, which is
        // widened to double here.
        vm.setDistance((double) location.distanceTo(printerLocation));
        vm.setStatus(domain.getStatus());
        return vm;
    }

    public static List<PrinterLocationVM> transformList(List<PrinterLocationDomainOld> locationDomains, Location location) {
        List<PrinterLocationVM> viewModels = null;
        if (locationDomains != null && !locationDomains.isEmpty()) {
            viewModels = new ArrayList<>();
            for (PrinterLocationDomainOld printerLocationDomain : locationDomains) {
                viewModels.add(transform(printerLocationDomain, location));
            }
        } else {
            // A null or empty input gives an immutable empty list, so callers cannot add to the
            // list returned in that case.
            viewModels = Collections.emptyList();
        }
        // Sorts by PrinterLocationVM's natural ordering. Sorting the empty list does nothing.
        Collections.sort(viewModels);
        return viewModels;
    }
}
