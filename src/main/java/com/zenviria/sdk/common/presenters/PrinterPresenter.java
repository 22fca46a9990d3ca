/*
 * Declares a presenter that looks up a printer by code, paired with a view that receives the
 * resulting PrinterDomain.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.PrinterDomain;
import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface PrinterPresenter extends BasePresenter
{
	void findPrinterByCode(String printerCode);
	
	interface View extends BaseView
	{
		
		void onPrinterCodeReceived(PrinterDomain printerDomain);
	}
}
