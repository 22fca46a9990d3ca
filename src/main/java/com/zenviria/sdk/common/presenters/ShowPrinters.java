/*
 * Three constants, PUBLIC_ONLINE, ONLINE and ALL, for choosing printer subsets.
 */
package com.zenviria.sdk.common.presenters;

public enum ShowPrinters
{
	PUBLIC_ONLINE, ONLINE, ALL
}
