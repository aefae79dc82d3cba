/*
 * Identifies one passenger for a duplicate-order check by ID, name, document type and document
 * number.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * passengerName, cardEType and cardNumber are required but passengerID is not. A model with
 * passengerID 0 but a name and document filled therefore still meets every required field.
 * cardEType starts at NULL, which is not one of the codes in its format.
 */
public class FlightRepeatCheckPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 乘客ID
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int10
    )
    public int passengerID = 0;

    /**
     * 乘客姓名
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Dynamic,
            require = true
    )
    public String passengerName = "";

    /**
     * 证件类型(1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他)
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.Enum,
            serverType = "BasicCardType",
            format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他",
            require = true
    )
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

    /**
     * 证件号码
     *
     */
    @SerializeField(index = 3,
            type = SerializeType.Dynamic,
            require = true
    )
    public String cardNumber = "";


    public FlightRepeatCheckPassengerInformationModel() {
        super();

        // Shares the service code of the other duplicate-order models in this package.
        super.realServiceCode = "13001201";

    }

    /**
     * The four fields are an int, Strings and an enum constant, so super.clone() copies the whole
     * model. If it throws, the log call runs and null is returned.
     */
    @Override
    public FlightRepeatCheckPassengerInformationModel clone() {
        FlightRepeatCheckPassengerInformationModel newModel = null;
        try {
            newModel = (FlightRepeatCheckPassengerInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
