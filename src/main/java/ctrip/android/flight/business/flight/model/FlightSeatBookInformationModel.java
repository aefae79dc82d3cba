/*
 * Carries seat-booking details for one flight segment of an order: the order ID and trip type, the
 * segment's flight data, a seat error code and message, a booking status, and two lists, one of
 * booked seats and one of passengers. Only orderID and tripType are marked required. clone first
 * takes super.clone() and then points both list fields at BusinessListUtil.cloneList results
 * rather than at the original's lists. If anything throws, it logs the exception and returns model
 * as it stands, which is null when super.clone() itself failed.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BookSeatStatusEnumItemEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 打票信息-预订后获取座位图
 * 座位预选-预选座位接口
 * 定座-订座接口
 */
public class FlightSeatBookInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0,require = true,type= SerializeType.Int20, format = "", length = 0 ,serverType = "")
    public long orderID = 0;
	
	/**
	 * tripType starts as TripTypeEnum.NULL rather than a null reference. Per the format text, 1 is
	 * one way, 2 is round trip and 4 is multi-trip, so the codes are not consecutive.
	 */
	@SerializeField(index = 1,require = true,type= SerializeType.Enum, format = "1=OW=单程;2=RT=往返;4=MT=多程", length = 0 ,serverType = "TripType")
    public TripTypeEnum tripType = TripTypeEnum.NULL;
	
	@SerializeField(index = 2,require = false,type= SerializeType.Int4, format = "", length = 0 ,serverType = "")
    public int segmentNo = 0;
	
	@SerializeField(index = 3,require = false,type= SerializeType.Int4, format = "", length = 0 ,serverType = "")
    public int sequence = 0;
	
	@SerializeField(index = 4,require = false,type= SerializeType.Code8, format = "", length = 0 ,serverType = "")
    public String flightNo = "";
	
	@SerializeField(index = 5,require = false,type= SerializeType.Dynamic, format = "", length = 0 ,serverType = "")
    public String airlineCode = "";
	
	@SerializeField(index = 6,require = false,type= SerializeType.Code3, format = "", length = 0 ,serverType = "")
    public String departCityCode = "";
	
	@SerializeField(index = 7,require = false,type= SerializeType.Code3, format = "", length = 0 ,serverType = "")
    public String arriveCityCode = "";
	
	@SerializeField(index = 8,require = false,type= SerializeType.DateTime, format = "", length = 0 ,serverType = "")
    public String departDate = "";
	
	@SerializeField(index = 9,require = false,type= SerializeType.DateTime, format = "", length = 0 ,serverType = "")
    public String arriveDate = "";
	
	@SerializeField(index = 10,require = false,type= SerializeType.Code2, format = "", length = 0 ,serverType = "")
    public String flightClass = "";
	
	@SerializeField(index = 11,require = false,type= SerializeType.Dynamic, format = "", length = 0 ,serverType = "")
    public String classForDisplay = "";
	
	@SerializeField(index = 12,require = false,type= SerializeType.Dynamic, format = "", length = 0 ,serverType = "")
    public String craftType = "";
	
	/**
	 * seatErrorCode defaults to 0 and seatErrorMessage to an empty string, and this class sets
	 * neither one itself.
	 */
	@SerializeField(index = 13,require = false,type= SerializeType.Int10, format = "", length = 0 ,serverType = "")
    public int seatErrorCode = 0;
	
	@SerializeField(index = 14,require = false,type= SerializeType.Dynamic, format = "", length = 0 ,serverType = "")
    public String seatErrorMessage = "";
	
	/**
	 * Per the format text, 1 means seat selection is not supported, 2 means a seat is chosen and 3
	 * means none is chosen yet; NULL is the default.
	 */
	@SerializeField(index = 15,require = false,type= SerializeType.Enum, format = "1=NoSupportSeat=不支持选坐;2=HaveSeat=已选坐;3=NoSeat=未选坐", length = 0 ,serverType = "BookSeatStatusEnumItem")
    public BookSeatStatusEnumItemEnum bookSeatStatus = BookSeatStatusEnumItemEnum.NULL;
	
	/**
	 * The two lists hold different element types, FlightSeatBookedInformationModel here and
	 * SeatBookedPassengerInformationModel below, each named in its serverType.
	 */
	@SerializeField(index = 16, type = SerializeType.List, require = false, format = "", length = 0 ,serverType = "FlightSeatBookedInformation")
    public ArrayList<FlightSeatBookedInformationModel> seatBookedInfoList = new ArrayList<FlightSeatBookedInformationModel>();
	
	@SerializeField(index = 17, type = SerializeType.List, require = false, format = "", length = 0 ,serverType = "SeatBookedPassengerInformation")
    public ArrayList<SeatBookedPassengerInformationModel> seatBookedPassengerList = new ArrayList<SeatBookedPassengerInformationModel>();

    public FlightSeatBookInformationModel(){
		realServiceCode = "10001002";

    }
    public FlightSeatBookInformationModel clone()
	{
    	FlightSeatBookInformationModel model = null;
		try
		{
			model = (FlightSeatBookInformationModel)super.clone();
			// These lines rely on super.clone() having run first, because they overwrite the list
			// references it copied. Any new list field added to this class would need the same
			// step to be copied the same way.
			model.seatBookedInfoList = BusinessListUtil.cloneList(seatBookedInfoList);
			model.seatBookedPassengerList = BusinessListUtil.cloneList(seatBookedPassengerList);
		
		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
