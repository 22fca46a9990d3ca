/*
 * Holds one printer location for display: coordinates, text fields, distance, a map marker, its
 * printer stations and per-day opening hours keyed by Day. The static filters rebuild a location
 * list. They keep only locations with at least one station that passes a test, and give each kept
 * location a fresh copy of itself holding copies of the passing stations. Sorting uses distance
 * and equality uses name plus coordinates. The string methods turn distance and opening hours into
 * display text, and the hours and day-name strings both run Monday to Sunday separated by blank
 * lines.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.OpeningTimesdomaine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PrinterLocationVM implements Comparable<PrinterLocationVM>
{
	private Double                 latitude;
	private Double                 longitude;
	private String                 address;
	private String                 description;
	private String                 name;
	private Double                 distance;
	private String                 status;
	private PrinterMarkerModel     printerMarkerModel;
	private List<PrinterStationVM> printerStationVMs;
	
	/**
	 * Defaults to true, so a new location counts as shown until it is set otherwise.
	 */
	private boolean shouldShowLocation = true;
	
	/**
	 * Opening hours per weekday; it starts empty, so lookups return null until setOpening_time
	 * fills it.
	 */
	private HashMap<Day, String> opening_time = new HashMap<>();
	
	public PrinterLocationVM() {}
	
	/**
	 * Copies only latitude, longitude, description and name; address, distance, status, marker and
	 * stations stay null. The opening-time map is not copied but shared: the last step stores the
	 * source's map itself, so later puts through either object show up in both.
	 */
	public PrinterLocationVM(PrinterLocationVM locationVM)
	{
		this.latitude = locationVM.getLatitude();
		this.longitude = locationVM.getLongitude();
		this.description = locationVM.getDescription();
		this.name = locationVM.getName();
		opening_time = new HashMap<>();
		setOpening_time(locationVM.opening_time);
	}
	
	/**
	 * Stores the station list by reference and starts with an empty opening-time map.
	 */
	public PrinterLocationVM(Double latitude,
	                         Double longitude,
	                         String description,
	                         String name,
	                         List<PrinterStationVM> printerStationVMs)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.description = description;
		this.name = name;
		this.printerStationVMs = printerStationVMs;
		opening_time = new HashMap<>();
	}
	
	public Double getLatitude()
	{
		return latitude;
	}
	
	public void setLatitude(final Double latitude)
	{
		this.latitude = latitude;
	}
	
	public Double getLongitude()
	{
		return longitude;
	}
	
	public void setLongitude(final Double longitude)
	{
		this.longitude = longitude;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(final String description)
	{
		this.description = description;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(final String name)
	{
		this.name = name;
	}
	
	public PrinterMarkerModel getPrinterMarkerModel()
	{
		return printerMarkerModel;
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setStatus(final String status)
	{
		this.status = status;
	}
	
	public void setPrinterMarkerModel(final PrinterMarkerModel printerMarkerModel)
	{
		this.printerMarkerModel = printerMarkerModel;
	}
	
	public List<PrinterStationVM> getPrinterStationVMs()
	{
		return printerStationVMs;
	}
	
	public void setPrinterStationVMs(final List<PrinterStationVM> printerStationVMs)
	{
		this.printerStationVMs = printerStationVMs;
	}
	
	public boolean isShouldShowLocation()
	{
		return shouldShowLocation;
	}
	
	public void setShouldShowLocation(final boolean shouldShowLocation)
	{
		this.shouldShowLocation = shouldShowLocation;
	}
	
	public void setDistance(final Double distance)
	{
		this.distance = distance;
	}
	
	public Double getDistance()
	{
		return distance;
	}
	
	public String getAddress()
	{
		return address;
	}
	
	public void setAddress(final String address)
	{
		this.address = address;
	}
	
	public HashMap<Day, String> getOpening_time()
	{
		return opening_time;
	}
	
	/**
	 * Replaces the map reference itself, so this object keeps and shares the caller's map rather
	 * than a copy.
	 */
	public void setOpening_time(final HashMap<Day, String> opening_time)
	{
		this.opening_time = opening_time;
	}
	
	/**
	 * Writes all seven weekdays into the current map and overwrites earlier values; if the map is
	 * shared with a copy, both see the change. A null argument throws NullPointerException.
	 */
	public void setOpening_time(OpeningTimesdomaine openingTimesdomaine)
	{
		opening_time.put(Day.MONDAY, openingTimesdomaine.getMonday());
		opening_time.put(Day.TUESDAY, openingTimesdomaine.getTuesday());
		opening_time.put(Day.THURSDAY, openingTimesdomaine.getThursday());
		opening_time.put(Day.WEDNESDAY, openingTimesdomaine.getWednesday());
		opening_time.put(Day.FRIDAY, openingTimesdomaine.getFriday());
		opening_time.put(Day.SATURDAY, openingTimesdomaine.getSaturday());
		opening_time.put(Day.SUNDAY, openingTimesdomaine.getSunday());
	}
	
	/**
	 * Keeps locations that have at least one station that is both online and public. Each kept
	 * location is a new copy holding copies of only the passing stations, and the input objects
	 * are not modified. Null input gives an empty list, and each location's station list must be
	 * non-null. Example: stations (online, public) and (offline, public) give a copy with one
	 * station; if every station fails, the location is dropped.
	 */
	public static List<PrinterLocationVM> filterOnlineAndPublicPrinters(final List<PrinterLocationVM> printerLocationVMs)
	{
		final List<PrinterLocationVM> list = new ArrayList<PrinterLocationVM>();
		if (printerLocationVMs != null)
		{
			for (final PrinterLocationVM printerLocationVM : printerLocationVMs)
			{
				final List<PrinterStationVM> newStationList = new ArrayList<PrinterStationVM>();
				for (final PrinterStationVM printerStationVM : printerLocationVM.getPrinterStationVMs())
				{
					if (printerStationVM.isOnline() && printerStationVM.isPublic())
					{
						newStationList.add(new PrinterStationVM(printerStationVM));
					}
				}
				if (newStationList.size() > 0)
				{
					final PrinterLocationVM printerLocation = new PrinterLocationVM(printerLocationVM);
					printerLocation.setPrinterStationVMs(newStationList);
					list.add(printerLocation);
				}
			}
		}
		return list;
	}
	
	/**
	 * Same as filterOnlineAndPublicPrinters but tests only isPublic, so offline public stations
	 * are kept.
	 */
	public static List<PrinterLocationVM> filterPublicPrinters(final List<PrinterLocationVM> printerLocationVMs)
	{
		final List<PrinterLocationVM> list = new ArrayList<PrinterLocationVM>();
		if (printerLocationVMs != null)
		{
			for (final PrinterLocationVM printerLocationVM : printerLocationVMs)
			{
				final List<PrinterStationVM> newStationList = new ArrayList<PrinterStationVM>();
				for (final PrinterStationVM printerStationVM : printerLocationVM.getPrinterStationVMs())
				{
					if (printerStationVM.isPublic())
					{
						newStationList.add(new PrinterStationVM(printerStationVM));
					}
				}
				if (newStationList.size() > 0)
				{
					final PrinterLocationVM printerLocation = new PrinterLocationVM(printerLocationVM);
					printerLocation.setPrinterStationVMs(newStationList);
					list.add(printerLocation);
				}
			}
		}
		return list;
	}
	
	/**
	 * Orders by distance ascending; both distances must be non-null or Double.compareTo throws.
	 */
	@Override
	public int compareTo(final PrinterLocationVM printerLocationVM)
	{
		return distance.compareTo(printerLocationVM.getDistance());
	}
	
	/**
	 * Equal when the names match and both coordinates compare equal by Double.compareTo; the other
	 * object's name and coordinates must be non-null.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (object instanceof PrinterLocationVM)
		{
			PrinterLocationVM printerLocationVM = (PrinterLocationVM) object;
			return printerLocationVM.getName().equals(name) && printerLocationVM.getLatitude()
					.compareTo(latitude) == 0 && printerLocationVM.getLongitude().compareTo(longitude) == 0;
		}
		return false;
	}
	
	public String getDistanceString()
	{
		// A null distance shows as the bare text 0 with no unit.
		if (distance == null)
		{
			return "0";
		}
		// The factors treat distance as metres. Values up to 300 become feet and larger ones
		// become miles, truncated by the int cast: 250 gives 820 ft, 300 gives 984 ft, 1000 gives
		// 0 mi and 5000 gives 3 mi.
		if (distance <= 300)
		{
			return (int) (distance * 3.2808) + " ft";
		}
		else
		{
			return (int) (distance * 0.000621371) + " mi";
		}
	}
	
	public String getCurrentTimeString()
	{
		// Calendar.getInstance uses the default time zone and locale. The matching map entry is
		// returned, or null if that day was never set.
		switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
		{
			case Calendar.SUNDAY:
				return opening_time.get(Day.SUNDAY);
			case Calendar.MONDAY:
				return opening_time.get(Day.MONDAY);
			case Calendar.TUESDAY:
				return opening_time.get(Day.TUESDAY);
			case Calendar.WEDNESDAY:
				return opening_time.get(Day.WEDNESDAY);
			case Calendar.THURSDAY:
				return opening_time.get(Day.THURSDAY);
			case Calendar.FRIDAY:
				return opening_time.get(Day.FRIDAY);
			case Calendar.SATURDAY:
				return opening_time.get(Day.SATURDAY);
		}
		// Reached only if DAY_OF_WEEK is outside the seven Calendar day constants.
		return "";
	}
	
	public String getOpeningTimeString()
	{
		// A day with no entry appears as the text null, because StringBuilder.append writes that
		// for a null String.
		StringBuilder openTime = new StringBuilder().append(opening_time.get(Day.MONDAY))
				.append("\n\n").append(opening_time.get(Day.TUESDAY)).append("\n\n")
				.append(opening_time.get(Day.WEDNESDAY)).append("\n\n").append(opening_time.get(Day.THURSDAY))
				.append("\n\n").append(opening_time.get(Day.FRIDAY)).append("\n\n")
				.append(opening_time.get(Day.SATURDAY)).append("\n\n").append(opening_time.get(Day.SUNDAY));
		return openTime.toString();
	}
	
	public String getDaysString()
	{
		// Uses the same Monday-to-Sunday order and blank-line spacing as getOpeningTimeString, so
		// the two strings line up row for row.
		StringBuilder daysString = new StringBuilder("Monday\n\nTuesday\n\nWednesday\n\nThursday\n\nFriday\n\nSaturday\n\nSunday");
		return daysString.toString();
	}
	
	/**
	 * Keys of the opening-time map, separate from Calendar's int constants; getCurrentTimeString
	 * translates between the two.
	 */
	public enum Day
	{
		SUNDAY,
		MONDAY,
		TUESDAY,
		WEDNESDAY,
		THURSDAY,
		FRIDAY,
		SATURDAY
	}
}
