/*
 * Parses and holds a birth record from text fields: a day/month/year date, an hours:minutes time,
 * degree:minute coordinates ending in a hemisphere letter, and an hours:minutes UTC offset.
 * ChartBuilder reads the date, time and offset to form the UT date, and the coordinates for the
 * house query. equals compares date, gender, coordinates, name, place, time and offset, but not
 * tags or notes.
 */
package com.telneria.chart;

import java.util.Arrays;
import java.util.Objects;

public class Place {
	int[] date;
	double time;
	double longitude;
	double latitude;
	double utcOffset;
	String name;
	String gender;
	String place;
	String tags;
	String notes;

	public Place(String name, String gender, String date, String time, 
			String place, String longitude, 
			String latitude, String utcOffset, String tags, String notes) {
		this.name = name;
		this.gender = gender;
		this.setDate(date);
		this.setTime(time);
		this.place = place;
		this.setLongitude(longitude);
		this.setLatitude(latitude);
		this.setUtcOffset(utcOffset);
		this.tags = tags;
		this.notes = notes;
	}

	public String getName() {
		return name;
	}
	public void setDate(String pickedDate) {
		String[] parts = pickedDate.split("/");
		// Stored as year, month, day: "15/08/2020" gives {2020, 8, 15}.
		this.date = new int[] {Integer.valueOf(parts[2]), Integer.valueOf(parts[1]), Integer.valueOf(parts[0])};
	}
	public void setTime(String pickedTime) {
		String[] parts = pickedTime.split(":");
		// "14:45" gives 14 + 45/60 = 14.75 hours.
		this.time = Double.valueOf(parts[0]) + (Double.valueOf(parts[1]) / 60);
	}
	public int[] getDate() {
		return date;
	}
	public double getTime() {
		return time;
	}
	public void setLongitude(String txtLongitude) {
		String[] parts = txtLongitude.split(":");
		// The last character of the minutes part is the hemisphere letter and is cut off before
		// parsing: "77:13E" gives 77 + 13/60, about 77.217.
		double longitude = Double.valueOf(parts[0]) + (Double.valueOf(parts[1].substring(0, parts[1].length() - 1)) / 60);
		// Any letter other than E, such as W, makes the value negative.
		this.longitude = (parts[1].indexOf("E") > 0 ? 1 : -1) * longitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLatitude(String txtLatitude) {
		String[] parts = txtLatitude.split(":");
		double latitude = Double.valueOf(parts[0]) + (Double.valueOf(parts[1].substring(0, parts[1].length() - 1)) / 60);
		// Same rule as longitude, using N: "28:36S" gives -(28 + 36/60) = -28.6.
		this.latitude = (parts[1].indexOf("N") > 0 ? 1 : -1) * latitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setUtcOffset(String pickedUtcOffset) {
		String[] parts = pickedUtcOffset.split(":");
		// "5:30" gives 5.5 and "-3:30" gives -3.5: the minutes take the sign of the hours.
		this.utcOffset =  Double.valueOf(parts[0]) + (parts[0].startsWith("-") ? -1 : 1) * (Double.valueOf(parts[1]) / 60);
	}
	public double getUtcOffset() {
		return utcOffset;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Place other = (Place) obj;
		if (!Arrays.equals(date, other.date))
			return false;
		if (!Objects.equals(gender, other.gender))
			return false;
		// Doubles are compared by bit pattern, so 0.0 and -0.0 differ while NaN equals NaN.
		if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(other.latitude))
			return false;
		if (Double.doubleToLongBits(longitude) != Double.doubleToLongBits(other.longitude))
			return false;
		if (!Objects.equals(name, other.name))
			return false;
		if (!Objects.equals(place, other.place))
			return false;
		if (Double.doubleToLongBits(time) != Double.doubleToLongBits(other.time))
			return false;
		if (Double.doubleToLongBits(utcOffset) != Double.doubleToLongBits(other.utcOffset))
			return false;
		return true;
	}
}
