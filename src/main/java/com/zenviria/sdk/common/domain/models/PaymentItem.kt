/*
 * Empty marker interface: implementers gain no members, only the PaymentItem type.
 */
package com.zenviria.sdk.common.domain.models

interface PaymentItem
