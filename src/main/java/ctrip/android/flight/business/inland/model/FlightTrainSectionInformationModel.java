/*
 * Holds one numbered section of a combined flight and rail ticket: indexNo, stations, departure
 * and arrival times, change time, train type and number, seat name, and a price. Unlike the list
 * models, every SerializeField here except price names a serverType (Int32, String or DateTime).
 * The price uses the Price datatype with a PriceType object instead of a primitive. Field indexes
 * 0 to 9 line up with protobuf tags 1 to 10, and the constructor sets a service code different
 * from the one in the list models.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.Price;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * Model for  [机票和高铁联票信息]
 *
 */
public class FlightTrainSectionInformationModel extends CtripBusinessBean implements Cloneable {
	
	//段落序号
	@SerializeField(format = "",index = 0, length = 0, require = false,serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1 ,type = INT32 ,label = OPTIONAL)
	public int indexNo=0;       
	
	//出发站
	@SerializeField(format = "",index = 1, length = 0, require = false,serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,type = STRING ,label = OPTIONAL )
	public String departStationName="";
	
	//到达站
	@SerializeField(format = "",index = 2, length = 0, require = false,serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3,type = STRING ,label = OPTIONAL  )
	public String arrivalStationName="";
	
	//出发时间
	@SerializeField(format = "",index = 3, length = 0, require = false,serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 4,type = STRING ,label = OPTIONAL)
	public String departDate="";        
	
	//到达时间
	@SerializeField(format = "",index = 4, length = 0, require = false,serverType = "DateTime", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 5,type = STRING,label = OPTIONAL )
	public String arrivalDate="";       
	
	//中转时间
	@SerializeField(format = "",index = 5, length = 0, require = false,serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 6 ,type = INT32 ,label = OPTIONAL  )
	public int changeTime=0;            
	
	//列车类型名称
	@SerializeField(format = "",index = 6, length = 0, require = false,serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7,type = STRING ,label = OPTIONAL  )
	public String trainTypeName="";     
	
	//车次
	@SerializeField(format = "",index = 7, length = 0, require = false,serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 8,type = STRING ,label = OPTIONAL  )
	public String trainNumber="";       
	
	//仓位名称
	@SerializeField(format = "",index = 8, length = 0, require = false,serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9,type = STRING ,label = OPTIONAL )
	public String seatName="";          
	
	//价格
	@SerializeField(format = "",index = 9, length = 0, require = false,serverType = "", type = SerializeType.Price)
	@ProtoBufferField(tag = 10,type = Price ,label = OPTIONAL)
	public PriceType price=new PriceType();
	
	/**
	 * The PriceType is created when the field is initialised, so price is not null on a freshly
	 * built instance; changeTime here is an int, while FlightTrainListVehicleInformationModel uses
	 * a long.
	 */
	public FlightTrainSectionInformationModel() {
		super();
		// Assigned after super(), so this section code replaces whatever the base bean set.
		super.realServiceCode="10400202";
	}
	
	/**
	 * Only super.clone() runs, so price is not copied separately. With a field-by-field copy, the
	 * clone and this object share one PriceType, and a change to its contents through either one
	 * is seen by both. The Strings and ints need nothing more.
	 */
	@Override
	public FlightTrainSectionInformationModel clone () {
		FlightTrainSectionInformationModel model = null;
		try{
			model=(FlightTrainSectionInformationModel)super.clone();
		}catch (Exception e) {
			// The failure is printed and model stays null, which is what gets returned.
			e.printStackTrace();
		}
		return model;
	}
}
