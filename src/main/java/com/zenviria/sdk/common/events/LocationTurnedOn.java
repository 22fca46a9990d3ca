package com.zenviria.sdk.common.events;

/**
 * This event is sent if location settings are turned ON.
 */
public class LocationTurnedOn {
}
