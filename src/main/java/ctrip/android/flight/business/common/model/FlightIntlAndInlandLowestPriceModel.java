/*
 * Carries the lowest fare found for a flight, with each field declared under a protobuf tag from 1
 * to 7 and a serializer index. The depart and return dates are Strings typed as DateTime for the
 * serializer, and the discount is a String typed as Decimal1, so any parsing of them is left to
 * callers. The long flag equals 1 when the price is the lowest of its month. clone copies the bean
 * through super.clone() with no further per-field work.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * price is the only field that is neither a primitive nor a String, and clone gives it no separate
 * copy of its own.
 */
public class FlightIntlAndInlandLowestPriceModel extends CtripBusinessBean implements Cloneable{

    /*** 航班号 */
    @ProtoBufferField(tag = 1,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 0)
    public String  flightNo = "";
    
    /*** 航空公司代码 */
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "", index = 1)
    public String  airLine = "";
    
    /*** 起航时间 */
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.DateTime, require = false, length = 0, format = "", serverType = "", index = 3)
    public String  departDate = "";
    
    /*** 返回日期 */
    @ProtoBufferField(tag = 4,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.DateTime, require = false, length = 0, format = "", serverType = "", index = 4)
    public String  returnDate = "";
    
    /*** 价格 */
    @ProtoBufferField(tag = 5,type = Datatype.Price,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Price, require = false, length = 0, format = "", serverType = "", index = 5)
    public PriceType  price = new PriceType();
    
    /*** 折扣 */
    @ProtoBufferField(tag = 6,type = Datatype.STRING,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Decimal1, require = false, length = 0, format = "", serverType = "", index = 6)
    public String  rate = "";
    /*** 是否当月最低价,1=是当月最低价 */
    @ProtoBufferField(tag = 7,type = Datatype.INT64,label= Label.OPTIONAL)
    @SerializeField(type = SerializeType.Int20, require = false, length = 0, format = "1=是当月最低价", serverType = "", index = 7)
    public long  flag = 0;

    /**
     * Stamps a realServiceCode different from the one the interest package beans use.
     */
    public FlightIntlAndInlandLowestPriceModel()
	{
		super.realServiceCode = "13004201";
	}
	@Override
	public FlightIntlAndInlandLowestPriceModel clone(){
		FlightIntlAndInlandLowestPriceModel result = null;
		try {
			// On failure the stack trace is printed and null is returned.
			result = (FlightIntlAndInlandLowestPriceModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
