/*
 * Represents the reply of the flight detail V2 service: trip type, product identity and
 * attributes, segments, policies, notes, detail cards, flight tags, a message token, and an error
 * code with its message. Fields are decoded by SerializeField index, and segmentList, policyList
 * and noteList are marked required. The constructor sets service code 11000802 to pair with the V2
 * detail request. clone produces a copy whose product attribute model and five lists are replaced
 * with cloned values.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Request;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlDetailCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlPolicyMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlProductAttributeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightDetailSearchV2Response extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, type = SerializeType.Enum, require = true, serverType = "FlightTripType", format = "1=OW=单程;2=RT=往返程;4=MT=多程")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false)
    public String transactionNo = "";

    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true)
    public String productID = "";

    /**
     * This field is optional and NullableClass, so it may be null; clone copies it only when it is
     * present.
     */
    @SerializeField(index = 3, type = SerializeType.NullableClass, require = false, serverType = "FlightIntlProductAttributeInformation")
    public FlightIntlProductAttributeInformationModel productAttributeInfoModel = new FlightIntlProductAttributeInformationModel();

    /**
     * Required, along with policyList and noteList below.
     */
    @SerializeField(index = 4, type = SerializeType.List, require = true, serverType = "FlightIntlSegmentInfor")
    public ArrayList<FlightIntlSegmentInforModel> segmentList = new ArrayList<FlightIntlSegmentInforModel>();

    @SerializeField(index = 5, type = SerializeType.List, require = true, serverType = "FlightIntlPolicyMainDetailInformation")
    public ArrayList<FlightIntlPolicyMainDetailInformationModel> policyList = new ArrayList<FlightIntlPolicyMainDetailInformationModel>();

    @SerializeField(index = 6, type = SerializeType.List, require = true, serverType = "FlightIntlNoteInformation")
    public ArrayList<FlightIntlNoteInformationModel> noteList = new ArrayList<FlightIntlNoteInformationModel>();

    /**
     * 详情卡片信息
     */
    @SerializeField(index = 7, type = SerializeType.List, require = false, serverType = "FlightIntlDetailCartridgeInformation")
    public ArrayList<FlightIntlDetailCartridgeInformationModel> cartridgeList = new ArrayList<FlightIntlDetailCartridgeInformationModel>();

    /**
     * 航班标签信息
     */
    @SerializeField(index = 8, type = SerializeType.List, require = false, serverType = "FlightIntlDetailTagListInformation")
    public ArrayList<FlightIntlDetailTagListInformationModel> flightTagList = new ArrayList<FlightIntlDetailTagListInformationModel>();

    @SerializeField(index = 9, type = SerializeType.Dynamic, require = false)
    public String messageToken = "";

    /**
     * Per its format, 0 means no error, and 1001 means an error that returns the user to the
     * first-leg list page with a refresh.
     */
    @SerializeField(index = 10, type = SerializeType.Int4, require = false, format = "0=无出错;1001=出错，返回到第一程列表页（刷新）")
    public int errorReturn = 0;

    /**
     * Text that goes with errorReturn; it is empty by default.
     */
    @SerializeField(index = 11, type = SerializeType.Dynamic, require = false)
    public String errorMessage = "";

    public IntlFlightDetailSearchV2Response()
    {
        super.realServiceCode = "11000802";
    }

    @Override
    public IntlFlightDetailSearchV2Response clone()
    {
        IntlFlightDetailSearchV2Response model = null;
        try
        {
            // Makes a shallow copy first; the nested model and each list field are then
            // reassigned.
            model = (IntlFlightDetailSearchV2Response) super.clone();

            // If the product attribute model is absent, it stays null in the copy.
            if (this.productAttributeInfoModel != null)
            {
                model.productAttributeInfoModel = this.productAttributeInfoModel.clone();
            }

            // Each list is cloned in field order. The Strings and the trip-type enum stay as
            // super.clone left them.
            model.segmentList = BusinessListUtil.cloneList(this.segmentList);

            model.policyList = BusinessListUtil.cloneList(this.policyList);

            model.noteList = BusinessListUtil.cloneList(this.noteList);

            model.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);

            model.flightTagList = BusinessListUtil.cloneList(this.flightTagList);
        }
        catch (Exception ex)
        {
            // The exception is logged, and the method returns null or a partly cloned copy,
            // depending on which step threw.
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
