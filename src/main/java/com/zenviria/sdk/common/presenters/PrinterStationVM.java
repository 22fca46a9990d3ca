/*
 * Display state for one printer station: its location name, online and public flags, and a warning
 * flag with status text.
 */
package com.zenviria.sdk.common.presenters;

public class PrinterStationVM
{
	private String  locationName;
	private boolean isOnline;
	private boolean showWarning;
	private String  statusText;
	private boolean isPublic;
	
	public PrinterStationVM() {}
	
	/**
	 * Copies all five fields, so the filters in PrinterLocationVM hand out stations that later
	 * setter calls on the source do not change.
	 */
	public PrinterStationVM(PrinterStationVM printerStationVM)
	{
		this.locationName = printerStationVM.getLocationName();
		this.statusText = printerStationVM.getStatusText();
		this.isOnline = printerStationVM.isOnline();
		this.showWarning = printerStationVM.isShowWarning();
		this.isPublic = printerStationVM.isPublic();
	}
	
	public String getLocationName()
	{
		return locationName;
	}
	
	public void setLocationName(final String locationName)
	{
		this.locationName = locationName;
	}
	
	public boolean isOnline()
	{
		return isOnline;
	}
	
	public void setOnline(final boolean online)
	{
		isOnline = online;
	}
	
	public boolean isShowWarning()
	{
		return showWarning;
	}
	
	public void setShowWarning(final boolean showWarning)
	{
		this.showWarning = showWarning;
	}
	
	public String getStatusText()
	{
		return statusText;
	}
	
	public void setStatusText(final String statusText)
	{
		this.statusText = statusText;
	}
	
	public boolean isPublic()
	{
		return isPublic;
	}
	
	public void setPublic(final boolean aPublic)
	{
		isPublic = aPublic;
	}
}
