/*
 * Describes the aircraft of a subscribed flight: code and name strings, a width enum, a size enum
 * and a seat range from minSeat to maxSeat. FlightSubscribeRecordingInfromationModel holds one
 * instance in craftInfoModel and copies it through this class's clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 预订页订阅使用的飞机信息
 *
 */
public class FlightSubscribeCraftTypeInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * IATA代码
	 */
	@SerializeField(index = 0 , type = SerializeType.Dynamic)
	public String craftType = "";
	
	/**
	 * IATA名称
	 */
	@SerializeField(index = 1 , type = SerializeType.Dynamic)
	public String craftName = "";

	/**
	 * 宽窄机类型:可无
	 * <br>0=Unknow=未知;1=N=窄;2=W=宽
	 */
	@SerializeField(format="0=Unknow=未知;1=N=窄;2=W=宽",index = 2 , type = SerializeType.Enum, serverType = "FlightCraftWidthLevelType")
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	
	/**
	 * 小型机、中型机、大型机类型;可无
	 * <br>0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机
	 */
	@SerializeField(format="0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机",index = 3 , type = SerializeType.Enum, serverType = "FlightCraftKindType")
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

	/**
	 * 最小座位数；可无
	 */
	@SerializeField(index = 4 , type = SerializeType.Int4)
	public int minSeat = 0;
	
	/**
	 * 最大座位数
	 */
	@SerializeField(index = 5 , type = SerializeType.Int4)
	public int maxSeat = 0;

	/**
	 * A new instance has empty strings, zero seat counts and the NULL enum constants, so an unset
	 * widthLevel or craftKind reads as NULL rather than Java null.
	 */
	public FlightSubscribeCraftTypeInformationModel() {
		super();
	    // Uses the service code shared with the other subscribe models.
	    super.realServiceCode = "10399702";
	}
	
	/**
	 * Returns the copy made by the superclass clone with nothing replaced, because String values
	 * are immutable and enum constants are single instances. On any exception it logs and returns
	 * null.
	 */
	public FlightSubscribeCraftTypeInformationModel clone() {
		FlightSubscribeCraftTypeInformationModel cloneModel = null;
		try {
			cloneModel = (FlightSubscribeCraftTypeInformationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
