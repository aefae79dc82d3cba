/*
 * Holds a cabin class as a display name plus a code, both defaulting to empty strings.
 */
package ctrip.android.flight.viewmodel;

public class FlightClassModel {
	private String flightClassType = "";
	
	
	public String getFlightClassType() {
		return flightClassType;
	}


	public void setFlightClassType(String flightClassType) {
		this.flightClassType = flightClassType;
	}


	public String getFlightClassTypeCode() {
		return flightClassTypeCode;
	}


	public void setFlightClassTypeCode(String flightClassTypeCode) {
		this.flightClassTypeCode = flightClassTypeCode;
	}


	private String flightClassTypeCode = "";
	
	
	/**
	 * Returns only the display name, so any string conversion of this object shows the name, never
	 * the code.
	 */
	@Override
	public String toString() {
		return this.flightClassType;
	}
	
}
