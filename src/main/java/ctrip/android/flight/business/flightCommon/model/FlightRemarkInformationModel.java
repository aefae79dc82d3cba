/*
 * Carries the refund, rebooking, endorsement, no-show and general remark texts for one passenger
 * type. No field is required, so any note may stay an empty string and passengerType may stay
 * NULL.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * passengerType is a single value, so rules that differ between adults and children need one model
 * each. The five note fields are Dynamic strings.
 */
public class FlightRemarkInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 政策适用的旅客类型(0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人)
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Enum,
            serverType = "BasicPassengerType",
            format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",
            require = false
    )
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 可退政策备注
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Dynamic,
            require = false
    )
    public String refNote = "";

    /**
     * 可改签政策备注
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.Dynamic,
            require = false
    )
    public String rerNote = "";

    /**
     * 签转政策备注
     *
     */
    @SerializeField(index = 3,
            type = SerializeType.Dynamic,
            require = false
    )
    public String endNote = "";

    /**
     * 误机后果备注
     *
     */
    @SerializeField(index = 4,
            type = SerializeType.Dynamic,
            require = false
    )
    public String noShow = "";

    /**
     * 其他备注
     *
     */
    @SerializeField(index = 5,
            type = SerializeType.Dynamic,
            require = false
    )
    public String remark = "";


    public FlightRemarkInformationModel() {
        super();

        // Uses the flight-detail service code shared across this package.
        super.realServiceCode = "13001601";

    }

    /**
     * The six fields are an enum constant and Strings, so super.clone() is the whole copy. Null is
     * returned after logging if it throws.
     */
    @Override
    public FlightRemarkInformationModel clone() {
        FlightRemarkInformationModel newModel = null;
        try {
            newModel = (FlightRemarkInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
