/*
 * Subclasses the AndroidX FileProvider without adding any behavior, so the app has a provider
 * class of its own.
 */
package com.zenviria.sdk.common.files;

import androidx.core.content.FileProvider;

public class PrinttFileProvider extends FileProvider {
}
