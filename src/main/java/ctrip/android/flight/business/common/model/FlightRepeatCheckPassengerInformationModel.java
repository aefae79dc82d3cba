/*
 * Holds one passenger's details for a duplicate-order check: passenger ID, name, card type as an
 * enum, card number and a numeric card type ID. Each field carries two serialization descriptions
 * that must stay in step: the SerializeField index and the protobuf tag, which here is always the
 * index plus one (passengerID is index 0, tag 1; cardNewType is index 4, tag 5). The constructor
 * stamps the server business code, and clone hands callers a separate copy of the bean.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*

*   重单校验机票订单乘机人数据
*/

@SuppressWarnings("serial")
public class FlightRepeatCheckPassengerInformationModel extends CtripBusinessBean implements Cloneable
{
    /** 
    * 乘客ID(CT内部乘机人)
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerID = 0;

    /** 
    * 乘客姓名
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = true, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerName = "";

    /** 
    * 证件类型
    * <p>Required: true</p>
    * <p>Server Type: BasicCardType</p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 2, length = 0, type = SerializeType.Enum, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;28=FPC=外国人永久居留身份证（7.05）;99=Other=其他", require = true, serverType = "BasicCardType")
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

    /** 
    * 证件号
    * <p>Required: true</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, require = true, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cardNumber = "";

    /**
     * 证件类型ID
     */
    @SerializeField(index = 4, length = 0, type = SerializeType.Int4, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cardNewType = 0;

    /**
     * clone FlightRepeatCheckPassengerInformationModel
     * @return rtnModel
     */
    @Override
    public FlightRepeatCheckPassengerInformationModel clone(){
        // Starts as null, so if the superclass clone fails the method returns null rather than a
        // half-built object, and callers must check for null.
        FlightRepeatCheckPassengerInformationModel rtnModel = null;
        try{
            // The fields are one enum, two ints and two Strings, so no field is copied again after
            // this call.
            rtnModel = (FlightRepeatCheckPassengerInformationModel)super.clone();
        }catch(Exception ex){
            // Any exception is only printed and never rethrown, so failure is signalled by the
            // null return.
            ex.printStackTrace();
        }
        return rtnModel;
    }


    /** 初始化，设置服务端业务号 */
    public FlightRepeatCheckPassengerInformationModel()
   { 
         // Every new instance gets this service code in the inherited field, so callers never set
         // it themselves.
         super.realServiceCode = "13001201";
}
}
