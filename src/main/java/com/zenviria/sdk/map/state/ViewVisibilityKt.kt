/*
 * Preset ViewVisibility combinations, exposed to Java as static members of ViewVisibilityKt. Each
 * preset sets the bottom dialog, search, map, printer info and action button, in that constructor
 * order. Because ViewVisibility is a data class, presets built from equal arguments compare equal
 * and share a hashCode.
 */
@file:JvmName("ViewVisibilityKt")

package com.zenviria.sdk.map.state

/**
 * Only the map is visible while loading, and every other region is hidden.
 */
val loadingVisibility = ViewVisibility(
    BottomDialogVisibility.Hidden,
    SearchVisibility.Hidden,
    MapVisibility.Visible,
    PrinterInfoVisibility.Hidden,
    ActionButtonVisibility.Hidden,
)

val defaultBottomDialogVisibility = ViewVisibility(
    BottomDialogVisibility.Visible,
    SearchVisibility.Hidden,
    MapVisibility.Hidden,
    PrinterInfoVisibility.Hidden,
    ActionButtonVisibility.Hidden,
)

val defaultMapVisibility = ViewVisibility(
    BottomDialogVisibility.Hidden,
    SearchVisibility.Shrinked,
    MapVisibility.Visible,
    PrinterInfoVisibility.Hidden,
    ActionButtonVisibility.Visible,
)

val expandedSearchVisibility = ViewVisibility(
    BottomDialogVisibility.Hidden,
    SearchVisibility.Expanded,
    MapVisibility.Visible,
    PrinterInfoVisibility.Hidden,
    ActionButtonVisibility.Hidden,
)

val shrinkedSearchVisibility = ViewVisibility(
    BottomDialogVisibility.Hidden,
    SearchVisibility.Shrinked,
    MapVisibility.Visible,
    PrinterInfoVisibility.Hidden,
    ActionButtonVisibility.Visible,
)

/**
 * Holds the same five values as defaultBottomDialogVisibility, so the two are equal under ==. The
 * same holds for defaultMapVisibility and shrinkedSearchVisibility.
 */
val hiddenSearchVisibility = ViewVisibility(
    BottomDialogVisibility.Visible,
    SearchVisibility.Hidden,
    MapVisibility.Hidden,
    PrinterInfoVisibility.Hidden,
    ActionButtonVisibility.Hidden,
)

val showPrinterInfoVisibility = ViewVisibility(
    BottomDialogVisibility.Hidden,
    SearchVisibility.Shrinked,
    MapVisibility.Visible,
    PrinterInfoVisibility.Peek,
    ActionButtonVisibility.Visible,
)
