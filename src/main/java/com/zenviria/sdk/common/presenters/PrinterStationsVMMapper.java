/*
 * Converts domain printer stations into PrinterStationVM objects, one at a time or as a list.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.PrinterStationDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterStationsVMMapper
{
	public static PrinterStationVM transform(PrinterStationDomain printerStationDomain)
	{
		PrinterStationVM printerStationVM = new PrinterStationVM();
		printerStationVM.setLocationName(printerStationDomain.getLocationName());
		printerStationVM.setPublic(printerStationDomain.isPublic());
		// Only the exact, case-sensitive status offline marks the station offline. Any other value
		// counts as online, and a null status throws NullPointerException.
		if (printerStationDomain.getStatus().equals("offline"))
		{
			printerStationVM.setOnline(false);
		}
		else
		{
			printerStationVM.setOnline(true);
		}
		
		// A non-empty information message becomes the status text and turns the warning on;
		// otherwise the text stays null and the warning false.
		if (printerStationDomain.getInformationMessage() != null && !printerStationDomain.getInformationMessage()
				.isEmpty())
		{
			printerStationVM.setStatusText(printerStationDomain.getInformationMessage());
			printerStationVM.setShowWarning(true);
		}
		
		return printerStationVM;
	}
	
	public static List<PrinterStationVM> transformList(List<PrinterStationDomain> printerStationDomains)
	{
		List<PrinterStationVM> printerStationVMs;
		// Null or empty input returns the immutable Collections.emptyList, so callers must not add
		// to the result.
		if (printerStationDomains == null || printerStationDomains.isEmpty())
		{
			printerStationVMs = Collections.emptyList();
		}
		else
		{
			printerStationVMs = new ArrayList<>();
			for (PrinterStationDomain listItem : printerStationDomains)
			{
				printerStationVMs.add(transform(listItem));
			}
		}
		return printerStationVMs;
	}
}
