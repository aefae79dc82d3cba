/*
 * Describes one flight segment for the home-page X product: order ID, trip number, flight number,
 * airline code, short name and logo URL, departure and arrival city codes, dates, airport codes
 * and airport short names. All fourteen fields are optional strings except segmentNo, an int where
 * 1 is the outbound trip and 2 the return. Airline codes are serialized as Code2 and city and
 * airport codes as Code3, while dates are Dynamic strings with no format given. The SerializeField
 * index runs from 0 to 13, and each protobuf tag is the index plus one.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Differs from FlightHomePageXProductExtendInformationModel by one letter in its name. This class
 * holds segment details, and that one holds typed extension entries.
 */
public class FlightHomePageXProductExtentInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**订单号 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String orderID = "";

	/**1=表示第一程（去程）
	2=表示第二程（返程） */
	@SerializeField(format = "1=表示第一程（去程）;2=表示第二程（返程）", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo = 0;

	/**航班编码 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 2, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String flightNo = "";

	/**航空公司二字码 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 3, type = SerializeType.Code2)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airlineCode = "";

	/** 航空公司简称 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 4, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airlineShortName = "";

	/** 公司logo */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 5, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String airlineLogoUrl = "";

	/** 出发城市三字码 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 6, type = SerializeType.Code3)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departCityCode = "";

	/** 到达城市三字码 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 7, type = SerializeType.Code3)
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arriveCityCode = "";

	/** 出发日期 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 8, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departDate = "";

	/** 到达日期 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 9, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arriveDate = "";

	/** 出发机场三字码 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 10, type = SerializeType.Code3)
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departAirportCode = "";

	/** 出发机场简称 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 11, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String departAirportShortName = "";

	/** 到达机场三字码 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 12, type = SerializeType.Code3)
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arriveAirportCode = "";

	/** 到达机场简称 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 13, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arriveAirportShortName = "";

	/**
	 * Sets the same realServiceCode as the extend information model, so both carry one service
	 * code.
	 */
	public FlightHomePageXProductExtentInformationModel() {
		super.realServiceCode = "13013501";
	}

	/**
	 * Every field is an int or an immutable String, so sharing references with the original is
	 * harmless. No field is reassigned after super.clone(), unlike the fare remark model with its
	 * list.
	 */
	@Override
	public FlightHomePageXProductExtentInformationModel clone() {
		FlightHomePageXProductExtentInformationModel model = null;
		try {
			model = (FlightHomePageXProductExtentInformationModel) super.clone();
		} catch (Exception e) {
			// Any exception, including one from the cast, is printed and swallowed, which leaves
			// model null for the return below.
			e.printStackTrace();
		}
		return model;
	}

}
