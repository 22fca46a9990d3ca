/*
 * Wraps a fixed map position, an optional icon and a caller-supplied list index as a ClusterItem
 * for the Google Maps Android clustering utility; the position is final, while the icon and index
 * can change.
 */
package com.zenviria.sdk.common.presenters;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class PrinterMarkerModel implements ClusterItem
{
	private final LatLng mPosition;
	private       int    positionInList;
	private       BitmapDescriptor icon;
	
	/**
	 * Leaves the icon null until setIcon is called.
	 */
	public PrinterMarkerModel(LatLng latLng, int positionInList)
	{
		mPosition = latLng;
		this.positionInList = positionInList;
	}
	
	public PrinterMarkerModel(LatLng position, BitmapDescriptor icon, int positionInList)
	{
		this.mPosition = position;
		this.positionInList = positionInList;
		this.icon = icon;
	}
	
	@Override
	public LatLng getPosition()
	{
		return mPosition;
	}
	
	/**
	 * Title and snippet are always null for this item.
	 */
	@Override
	public String getTitle()
	{
		return null;
	}
	
	@Override
	public String getSnippet()
	{
		return null;
	}
	
	public int getPositionInList()
	{
		return positionInList;
	}
	
	public void setPositionInList(final int positionInList)
	{
		this.positionInList = positionInList;
	}
	
	public BitmapDescriptor getIcon()
	{
		return icon;
	}
	
	public void setIcon(final BitmapDescriptor icon)
	{
		this.icon = icon;
	}
}
