/*
 * Response bean for service 12200101 that holds an open flag, a bitmap of included sections, and
 * terminal, emergency, taxi and service-phone lists. It also holds a weather model and a
 * flow-information model, mapped under SerializeField indexes 0 to 7. Every list and model starts
 * non-null, but the two models are declared NullableClass. clone makes a shallow copy and then
 * replaces each list and nested model with a copy of its own.
 */
package ctrip.android.flight.business.airportInfo;

import ctrip.android.flight.business.airportInfo.model.AirportEmergencyInformationModel;
import ctrip.android.flight.business.airportInfo.model.AirportFlowInformationModel;
import ctrip.android.flight.business.airportInfo.model.AirportWeatherInformationModel;
import ctrip.android.flight.business.airportInfo.model.FlightAirportSvrPhoneInformationModel;
import ctrip.android.flight.business.airportInfo.model.FlightAirportTerminalModel;
import ctrip.android.flight.business.airportInfo.model.FlightTaxiInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightAirportDetailSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isOpen = false;
	
	/**
	 * Bits follow the format: 1 bus, 2 subway, 4 airline, 8 taxi, 16 service phone. For example, 9
	 * = 1 + 8 means bus and taxi information are included.
	 */
	@SerializeField(index = 1, format = "1:含有大巴信息;2:含有地铁信息;4:含有航空公司信息;8:含有出租车信息;16:含有服务电话信息", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int displayBitMap = 0;
	
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "FlightAirportTerminal", type = SerializeType.List)
	public ArrayList<FlightAirportTerminalModel> terminalList = new ArrayList<FlightAirportTerminalModel>();
	
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "AirportWeatherInformation", type = SerializeType.NullableClass)
	public AirportWeatherInformationModel airportWeatherInforModel = new AirportWeatherInformationModel();
	
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "AirportFlowInformation", type = SerializeType.NullableClass)
	public AirportFlowInformationModel airportFlowInforModel = new AirportFlowInformationModel();
	
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "AirportEmergencyInformation", type = SerializeType.List)
	public ArrayList<AirportEmergencyInformationModel> airportEmergencyList = new ArrayList<AirportEmergencyInformationModel>();
	
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "FlightTaxiInformation", type = SerializeType.List)
	public ArrayList<FlightTaxiInformationModel> taxiInfoList = new ArrayList<FlightTaxiInformationModel>();
	
	@SerializeField(index = 7, format = "", length = 0, require = false, serverType = "FlightAirportSvrPhoneInformation", type = SerializeType.List)
	public ArrayList<FlightAirportSvrPhoneInformationModel> servicePhoneList = new ArrayList<FlightAirportSvrPhoneInformationModel>();
	
	public FlightAirportDetailSearchResponse() {
		super.realServiceCode = "12200101";
	}

	@Override
	public FlightAirportDetailSearchResponse clone() {
		FlightAirportDetailSearchResponse bean = null;
		try {
			bean = (FlightAirportDetailSearchResponse) super.clone();
			// The list references that super.clone shares with the original are each replaced with
			// what BusinessListUtil.cloneList returns for the matching list.
			bean.terminalList = BusinessListUtil.cloneList(terminalList);
			// The nested models are null-checked because these public fields can hold null. A null
			// model stays null in the copy.
			if (airportWeatherInforModel != null)
				bean.airportWeatherInforModel = airportWeatherInforModel.clone();
			if (airportFlowInforModel != null)
				bean.airportFlowInforModel = airportFlowInforModel.clone();
			bean.airportEmergencyList = BusinessListUtil.cloneList(airportEmergencyList);
			bean.taxiInfoList = BusinessListUtil.cloneList(taxiInfoList);
			bean.servicePhoneList = BusinessListUtil.cloneList(servicePhoneList);
		} catch (Exception e) {
			// If a step after super.clone throws, bean is already assigned, so a partly copied
			// bean is returned. If super.clone itself throws, the result is null.
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
