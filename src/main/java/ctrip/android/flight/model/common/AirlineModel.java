/*
 * Plain holder of an airline's code and four name forms, all starting as empty strings.
 */
package ctrip.android.flight.model.common;

public class AirlineModel
{

	public AirlineModel()
	{
		this.airlineCode = "";
		this.airlineName = "";
		this.airlineNameShort = "";
		this.airlineNameEN = "";
		this.airlineNamePY = "";
	}

	public String airlineCode = "";
	public String airlineName = "";
	public String airlineNameShort = "";
	public String airlineNameEN = "";
	public String airlineNamePY = "";
}
