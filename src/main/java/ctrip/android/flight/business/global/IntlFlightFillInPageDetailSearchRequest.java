/*
 * Request bean for service code 11001701 that queries fill-in page details. It sends a trip type,
 * a required list of ID entries, optional extend-information and ABT lists, and a free-form
 * parameter string. Each field's SerializeField index and ProtoBufferField tag give its position
 * in the two encodings, with the tag always one above the index. Constructing the bean sets
 * realServiceCode, and clone reassigns all three list fields from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlFillinPageDetailIDlistModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票-填单页详情查询 请求
 */
public class IntlFlightFillInPageDetailSearchRequest extends CtripBusinessBean implements Cloneable{
    // code:11001701

    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * Optional list at index 1, tag 2; it starts empty, so an unused list is sent as empty rather
     * than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightRequestIntlExtendInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightRequestIntlExtendInformationModel> extendInforList = new ArrayList<FlightRequestIntlExtendInformationModel>();
    /**
     * The one list marked required in this request, unlike the extend-information and ABT lists
     * around it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightIntlFillinPageDetailIDlist", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlFillinPageDetailIDlistModel> iDList = new ArrayList<FlightIntlFillinPageDetailIDlistModel>();
    /**
     * Per its format text, this carries the parameters, such as source, that the server sent down
     * for each data item, passed back as one string; it defaults to an empty string, not null.
     */
    @SerializeField(format = "服务端下发每一条数据的来源等参数", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String paramJsonStr = "";
    /**
     * Request-side ABT entries use FlightIntlABTInformationModel at index 4, tag 5.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightIntlABTInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlABTInformationModel> aBTInfoList = new ArrayList<>();

    public IntlFlightFillInPageDetailSearchRequest() {
        // Same code as the fill-in page detail response, which ties the request to that response
        // bean.
        super.realServiceCode = "11001701";
    }


    @Override
    public IntlFlightFillInPageDetailSearchRequest clone() {
        IntlFlightFillInPageDetailSearchRequest model = null;
        try {
            // super.clone must run first so tripType and paramJsonStr reach the copy; an enum
            // constant and an immutable String need no reassignment.
            model = (IntlFlightFillInPageDetailSearchRequest) super.clone();
            model.extendInforList =   BusinessListUtil.cloneList(extendInforList);
            model.iDList =   BusinessListUtil.cloneList(iDList);
            model.aBTInfoList =   BusinessListUtil.cloneList(aBTInfoList);
        } catch (Exception e) {
            // Errors are only printed: the method returns null if super.clone fails, or a partly
            // reassigned copy if a cloneList call fails.
            e.printStackTrace();
        }
        return model;
    }
}
