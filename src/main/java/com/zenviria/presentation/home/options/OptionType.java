/*
 * Six kinds of entry in the options menu, used to route a tap.
 */
package com.zenviria.presentation.home.options;

public enum OptionType {
    ACCOUNT, ORDERS, PAYMENT_METHOD, HELP, LOGOUT, DISCOUNTS
}
