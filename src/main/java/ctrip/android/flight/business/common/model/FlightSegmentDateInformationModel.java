/*
 * Holds date details for one flight segment: the flight time in minutes and a day count for
 * flights that cross days. Per their comments, both are optional and keep their default of 0 when
 * the server does not send them. Each protobuf tag is one above its SerializeField index, so
 * duration is index 0, tag 1, and dayCount is index 1, tag 2.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*

*   机票单段日期相关信息
*/

@SuppressWarnings("serial")
public class FlightSegmentDateInformationModel extends CtripBusinessBean implements Cloneable
{
    /** 
    * 飞行时间分，不需要展示则不返回
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int duration = 0;

    /** 
    * 是否跨天，不需要展示则不返回
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dayCount = 0;

    /**
     * clone FlightSegmentDateInformationModel
     * @return rtnModel
     */
    @Override
    public FlightSegmentDateInformationModel clone(){
        FlightSegmentDateInformationModel rtnModel = null;
        try{
            // Both fields are ints, so the copy from the superclass clone needs no further field
            // copying. If it fails, the method returns null.
            rtnModel = (FlightSegmentDateInformationModel)super.clone();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return rtnModel;
    }


    /** 初始化，设置服务端业务号 */
    public FlightSegmentDateInformationModel()
   { 
         // Sets a different service code from the duplicate-check beans, and does so for every new
         // instance.
         super.realServiceCode = "11000802";
}
}
