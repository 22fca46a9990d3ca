/*
 * Totals page counts across the documents, counting a null count as zero.
 */
@file:JvmName("DocumentViewModelKt")

package com.zenviria.sdk.common.presenters

fun List<DocumentViewModel>.numberOfPages(): Int {
    return sumBy { it.numberOfPages ?: 0 }
}
