/*
 * Gives every Day a distinct hours text and checks that the two strings the model builds list the
 * days and the hours in the same order, separated by blank lines.
 */
package com.zenviria.sdk.common.presenters;

import static org.junit.Assert.assertArrayEquals;

import java.util.HashMap;

import org.junit.Test;

/**
 * A printer's week as the location sheet lists it: each day's label beside that day's hours,
 * Monday to Sunday.
 */
public class PrinterLocationVMTest {

    @Test
    public void eachDayIsListedBesideItsOwnHours() {
        HashMap<PrinterLocationVM.Day, String> week = new HashMap<>();
        // Each day gets its own text, so a swapped, missing or repeated day shows up in the second
        // check; a HashMap's iteration order plays no part.
        for (PrinterLocationVM.Day day : PrinterLocationVM.Day.values()) {
            week.put(day, day.name().toLowerCase() + " hours");
        }
        PrinterLocationVM location = new PrinterLocationVM();
        location.setOpening_time(week);

        // Splitting on "\n\n" shows that entries are joined by a blank line and that Monday leads,
        // whatever order the map holds.
        assertArrayEquals(new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"},
                location.getDaysString().split("\n\n"));
        assertArrayEquals(new String[]{"monday hours", "tuesday hours", "wednesday hours", "thursday hours",
                        "friday hours", "saturday hours", "sunday hours"},
                location.getOpeningTimeString().split("\n\n"));
    }
}
