/*
 * Holds one point of interest near a hotel as a name and a distance. Both are free text, and the
 * distance example "2.0km" shows that it arrives already formatted with its unit rather than as a
 * number. FlightPolicyHotelInformationModel keeps these in nearByPOIsList and passes that list
 * through BusinessListUtil.cloneList when it is cloned.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/** flight_intl_policy_hotel_near_information
 * <br>描述：酒店附近兴趣点基本信息
 */
public class FlightPloicyHotelNearInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPloicyHotelNearInformationModel() {
        super();
        // The same code is set by the policy hotel, room, direct setting and invoice models in
        // this package.
        super.realServiceCode = "11001701";
    }

    /**
     * 快照酒店附近兴趣点基本信息
     * <br>描述：快照酒店附近兴趣点基本信息
     */
    public FlightPloicyHotelNearInformationModel clone() {
        // Left null on failure, so a failed copy shows up as a null return.
        FlightPloicyHotelNearInformationModel newPloicyHotelNearInformationModel = null;
        try {
            // Both fields are strings, so nothing needs reassigning after the copy.
            newPloicyHotelNearInformationModel = (FlightPloicyHotelNearInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPloicyHotelNearInformationModel;
    }

    /** 兴趣点名称 (格式举例:浦东国际机场) */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /** 兴趣点距离 (格式举例:2.0km) */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String distance = "";

}
