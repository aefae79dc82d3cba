/*
 * Carries the query for rebooking options on one flight of an existing order: order id, departure
 * and arrival city codes, departure date, flight number, airline, cabin grade and search type.
 * Every field is marked require, and each index fixes its slot in the serialized message. The
 * service code 10002001 matches FlightTicketChangeSearchResponse.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightTicketChangeSearchRequest extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, type = SerializeType.Int4, require = true)
	public int serviceVersion = 0;

	@SerializeField(index = 1, type = SerializeType.Int20, require = true)
	public long orderId = 0;

	@SerializeField(index = 2, type = SerializeType.Code3, require = true)
	public String departCityCode = "";

	@SerializeField(index = 3, type = SerializeType.Code3, require = true)
	public String arriveCityCode = "";

	@SerializeField(index = 4, type = SerializeType.DateTime, require = true)
	public String departDate = "";

	@SerializeField(index = 5, type = SerializeType.Code8, require = true)
	public String flightNo = "";

	@SerializeField(index = 6, type = SerializeType.Code2, require = true)
	public String airlineCode = "";

	/**
	 * Defaults to the enum's NULL constant, which is not among the grades the format lists.
	 */
	@SerializeField(index = 7, type = SerializeType.Enum, serverType = "FlightClassGrade", require = true, format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱")
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

	/**
	 * Per the format, 1 is an ordinary rebooking search and 2 a cabin-change rebooking search; the
	 * default 0 matches neither.
	 */
	@SerializeField(index = 8, type = SerializeType.Int4, require = true, format="1:普通改签查询;2：舱变改签查询")
	public int searchType = 0;
	
	public FlightTicketChangeSearchRequest() {
		this.realServiceCode = "10002001";
	}

	@Override
	public FlightTicketChangeSearchRequest clone() {
		FlightTicketChangeSearchRequest varCopy = null;
		try {
			// A shallow copy is enough here because every field is a primitive, a String or an
			// enum constant, none of which can be changed in place.
			varCopy = (FlightTicketChangeSearchRequest) super.clone();

		} catch (Exception ex) {
			// The exception is only logged, and the method returns null.
			BusinessLogUtil.d("Exception", ex);
		}
		return varCopy;
	}
}
