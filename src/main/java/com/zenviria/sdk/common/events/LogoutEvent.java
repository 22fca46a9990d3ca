package com.zenviria.sdk.common.events;

/**
 * This event is sent when the user is logged out.
 */
public class LogoutEvent {
}
