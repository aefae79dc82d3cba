/*
 * Query bean for a flight weather search, carrying departure city, arrival city and departure
 * date. All three are empty strings after construction, and the bean is tagged with its own
 * service code. clone adds nothing to super.clone() and returns null if that call throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 航班天气查询详情
 */
public class FlightForecastSearchInformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String departCity;//出发城市
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String arriveCity;//目的地城市
    /**
     * The date is held as a String but declared with the DateTime serializer type, while protobuf
     * carries it as a plain STRING. This class does not fix the text layout it must have.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String departDate;//出发日期


    public FlightForecastSearchInformationModel()
    {
        this.departCity="";
        this.arriveCity="";
        this.departDate="";
        this.realServiceCode = "13017801";
    }


    @Override
    public FlightForecastSearchInformationModel clone()
    {
        FlightForecastSearchInformationModel cloneObj=null;
        try
        {
            cloneObj = (FlightForecastSearchInformationModel)super.clone();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return cloneObj;
    }
}
