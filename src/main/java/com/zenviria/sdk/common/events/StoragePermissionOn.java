package com.zenviria.sdk.common.events;

/**
 * This event is sent if storage settings are turned ON.
 */
public class StoragePermissionOn {
}
