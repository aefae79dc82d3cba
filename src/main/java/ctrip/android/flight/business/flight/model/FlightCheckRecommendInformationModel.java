/*
 * Carries one recommendation item from the service: an int type, a display text and a content
 * text. The SerializeField format lists type values 1 to 3, and the default of 0 is none of them,
 * so an unset type can be told apart from a real one. There is no list or nested object, so clone
 * does no per-field work beyond the superclass copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 航班值机推荐信息(航班)
 *
 */
public class FlightCheckRecommendInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public int recommendType
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "1=推荐继续办理值机;2=推荐航班动态;3=推荐接送机", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int recommendType = 0;
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public String showText
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					-	如：座位号：34A
	 * 					-	或 值机失败
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String showText = "";
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[2]
	 * 		public String recommendContent
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					-	如失败原因
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String recommendContent = "";
	
	public FlightCheckRecommendInformationModel() {
		super();
		// Shares this service code with the plural result model, the plural passenger submit model
		// and the V2 submit model.
		this.realServiceCode = "10001402";
	}
	
	@Override
	public FlightCheckRecommendInformationModel clone(){
		FlightCheckRecommendInformationModel bookingFlightCheckInResultInformationsModel = null;
        try {
        	// The fields are an int and two immutable Strings, so nothing more has to be copied
        	// after this call.
        	bookingFlightCheckInResultInformationsModel = (FlightCheckRecommendInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is only logged, and the null initial value is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return bookingFlightCheckInResultInformationsModel;
	}
}
