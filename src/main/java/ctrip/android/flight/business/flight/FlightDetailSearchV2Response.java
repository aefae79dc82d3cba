/*
 * Holds a detail-search reply: a trip type, two flag words, identifiers, six model lists and a
 * message token, each tied to a serialized position by its SerializeField index. The constructor
 * sets realServiceCode on the base bean. clone() then gives the copy list fields from
 * BusinessListUtil.cloneList. Only tripType, productID, segmentList, policyList and noteList are
 * marked require = true. Every field starts non-null, so callers can read lists without a null
 * check unless something assigns null later.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.basic.BasicNoteInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDetailSearchV2Response extends CtripBusinessBean implements Cloneable {

    /**
     * Starts at the enum's NULL constant rather than a Java null, so an unset trip type can still
     * be compared safely. The format lists the codes 1, 2 and 4.
     */
    @SerializeField(index = 0, length = 0, require = true, serverType = "FlightTripType",
            format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4\u7a0b;4=MT=\u591a\u7a0b", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;


    /**
     * A bit set whose format lists the powers of two from 1 to 256. Test one bit with flag &
     * value: for example, flag = 5 holds bits 1 and 4, so flag & 4 is 4 and flag & 2 is 0.
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "",
            format = "1=\u60e0\u9009\u673a\u7968;2=\u652f\u6301\u4f18\u60e0\u5238;4=\u5df2\u68c0\u6d4b\u6ee1\u4ed3;8=\u7ec4\u5408\u67e5\u8be2;16=\u4e2d\u8f6c\u8054\u7a0b;32=\u7a7a\u94c1\u7279\u60e0;64=\u822a\u53f8\u7a7a\u94c1;128=\u8ba2\u5355\u786e\u8ba4\u9875Abtest\uff081\uff1a\u8fdb\u5165\u8ba2\u5355\u786e\u8ba4\u9875\uff0c0\uff1a\u4e0d\u8fdb\u5165\uff09;256=\u60e0\u9009\u673a\u7968\u4e2d\u8f6c\u653f\u7b56\uff086.10\uff09", type = SerializeType.Int4)
    public int flag = 0;

    /**
     * Uses the same bit list as flag but is stored in a long and written as Int20, so the same &
     * test applies with long values.
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "",
            format = "1=\u60e0\u9009\u673a\u7968;2=\u652f\u6301\u4f18\u60e0\u5238;4=\u5df2\u68c0\u6d4b\u6ee1\u4ed3;8=\u7ec4\u5408\u67e5\u8be2;16=\u4e2d\u8f6c\u8054\u7a0b;32=\u7a7a\u94c1\u7279\u60e0;64=\u822a\u53f8\u7a7a\u94c1;128=\u8ba2\u5355\u786e\u8ba4\u9875Abtest\uff081\uff1a\u8fdb\u5165\u8ba2\u5355\u786e\u8ba4\u9875\uff0c0\uff1a\u4e0d\u8fdb\u5165\uff09;256=\u60e0\u9009\u673a\u7968\u4e2d\u8f6c\u653f\u7b56\uff086.10\uff09", type = SerializeType.Int20)
    public long flagType = 0;

    @SerializeField(index = 3, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    @SerializeField(index = 4, length = 0, require = true, serverType = "", format = "", type = SerializeType.Dynamic)
    public String productID = "";

    /**
     * Required and starts empty, so a reply with no segments still leaves an empty list rather
     * than null.
     */
    @SerializeField(index = 5, length = 0, require = true,
            format = "", type = SerializeType.List, serverType = "FlightInlandSegmentInfor")
    public ArrayList<FlightInlandSegmentInforModel> segmentList = new ArrayList<>();

    @SerializeField(index = 6, length = 0, require = true, format = "",
            type = SerializeType.List, serverType = "FlightInlandPolicyDetailInformation")
    public ArrayList<FlightInlandPolicyDetailInformationModel> policyList = new ArrayList<>();

    /**
     * cartridgeList, flightTagList and deliveryList at indexes 7 to 9 are optional (require =
     * false), unlike the segment, policy and note lists.
     */
    @SerializeField(index = 7, length = 0, require = false, format = "", type = SerializeType.List, serverType = "CartridgeDetailInformation")
    public ArrayList<CartridgeDetailInformationModel> cartridgeList = new ArrayList<>();

    @SerializeField(index = 8, length = 0, require = false, format = "", type = SerializeType.List, serverType = "FlightInlandDetailTagListInformation")
    public ArrayList<FlightInlandDetailTagListInformationModel> flightTagList = new ArrayList<>();

    @SerializeField(index = 9, length = 0, require = false, format = "", type = SerializeType.List, serverType = "FlightDefaultDeliveryInformation")
    public ArrayList<FlightDefaultDeliveryInformationModel> deliveryList = new ArrayList<>();

    @SerializeField(index = 10, length = 0, require = true, format = "", type = SerializeType.List, serverType = "BasicNoteInformation")
    public ArrayList<BasicNoteInformationModel> noteList = new ArrayList<>();

    @SerializeField(index = 11, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    public String messageToken = "";

    /**
     * Runs on every construction, so each new instance carries this service code before any field
     * is filled.
     */
    public FlightDetailSearchV2Response() {
        super.realServiceCode = "10400202";
    }

    /**
     * Copies through super.clone(), then reassigns all six list fields so the copy holds what
     * BusinessListUtil.cloneList returns rather than what super.clone() left there. The String and
     * enum fields need no copying because both kinds are immutable. Any exception is logged with
     * BusinessLogUtil.d and swallowed. If super.clone() throws, null is returned. If a later
     * cloneList call throws, the copy is returned with only the lists before that call replaced.
     */
    @Override
    public FlightDetailSearchV2Response clone() {
        FlightDetailSearchV2Response obj = null;
        try {
            obj = (FlightDetailSearchV2Response) super.clone();
            obj.segmentList = BusinessListUtil.cloneList(segmentList);
            obj.policyList = BusinessListUtil.cloneList(policyList);
            obj.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            obj.flightTagList = BusinessListUtil.cloneList(flightTagList);
            obj.deliveryList = BusinessListUtil.cloneList(deliveryList);
            obj.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
