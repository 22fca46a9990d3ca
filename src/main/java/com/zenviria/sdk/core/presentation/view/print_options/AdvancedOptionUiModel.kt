/*
 * Holds the string and drawable resource ids shown for one option.
 */
package com.zenviria.sdk.core.presentation.view.print_options

data class AdvancedOptionUiModel(
    val name: Int,
    val image: Int
)
