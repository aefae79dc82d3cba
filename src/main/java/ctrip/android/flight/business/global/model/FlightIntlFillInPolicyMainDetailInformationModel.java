/*
 * Bundles one sale policy's detail: identifiers, grade, price, promotion and package lists, nested
 * sale-policy and car/ship models, and tracking strings. Serialization metadata gives each field
 * an index from 0 to 14 and a protobuf tag one higher. It marks salePolicyInfoModel and
 * packageList as required and maps every list as a repeated message. clone starts from the
 * superclass copy, then replaces every list field and both nested model fields with values from
 * BusinessListUtil.cloneList or the nested clone. The strings and quantity stay as the superclass
 * copied them.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlFillInPolicyMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "增加TF值机的标识下发（6.21）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String policyID = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkNo = "";
    /**
     * Lists start empty rather than null, so code reading an unfilled bean can iterate them
     * directly.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlFillInGradeDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInGradeDetailInformationModel> gradesList = new ArrayList<FlightIntlFillInGradeDetailInformationModel>();
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlFillInPriceDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInPriceDetailInformationModel> priceList = new ArrayList<FlightIntlFillInPriceDetailInformationModel>();
    /**
     * This is one of only two fields here with require = true; NullableClass still allows null,
     * which clone checks for.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightIntlFillinPageSalePolicyInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlFillinPageSalePolicyInformationModel salePolicyInfoModel = new FlightIntlFillinPageSalePolicyInformationModel();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int quantity = 0;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aggCode = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightIntlFillInPromotionMainDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInPromotionMainDetailInformationModel> promotionList = new ArrayList<FlightIntlFillInPromotionMainDetailInformationModel>();
    /**
     * This list is required in the metadata, unlike every other list in this model.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightIntlFillInDetailPackageInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInDetailPackageInformationModel> packageList = new ArrayList<FlightIntlFillInDetailPackageInformationModel>();
    /**
     * Its items are FlightIntlFlightAddValueInformationModel, a different element type from
     * packageList, and it is cloned the same way.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightIntlFlightAddValueInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFlightAddValueInformationModel> multPricePackageList = new ArrayList<FlightIntlFlightAddValueInformationModel>();
    /**
     * NullableClass like salePolicyInfoModel; clone skips it when it is null.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightIntlCarShipInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlCarShipInformationModel carShipInfoModel = new FlightIntlCarShipInformationModel();
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightIntlAirlineInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList<FlightIntlAirlineInformationModel>();
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightFreeZoneInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightFreeZoneInformationModel> freeZoneList = new ArrayList<FlightFreeZoneInformationModel>();
    /**
     * Per the format note, the server sends each record's source parameters here for tracking and
     * business scenarios; it is kept as one opaque string.
     */
    @SerializeField(format = "服务端下发每一条数据的来源等参数（主要做埋点和业务场景的一些数据）", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paramJsonStr = "";
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String logString = "";

    /**
     * Sets realServiceCode to the same code used by the other models shown, so every bean built
     * here carries it before any field is filled.
     */
    public FlightIntlFillInPolicyMainDetailInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPolicyMainDetailInformationModel clone() {
        FlightIntlFillInPolicyMainDetailInformationModel newModel = null;
        try {
            newModel = (FlightIntlFillInPolicyMainDetailInformationModel) super.clone();
            // Each list is reassigned from BusinessListUtil.cloneList of this bean's list,
            // overwriting the field value that super.clone produced.
            newModel.gradesList = BusinessListUtil.cloneList(gradesList);
            newModel.priceList = BusinessListUtil.cloneList(priceList);
            // When null, the copy keeps what super.clone set, so a null field stays null instead
            // of raising a NullPointerException.
            if (salePolicyInfoModel != null) {
                newModel.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
            newModel.promotionList = BusinessListUtil.cloneList(promotionList);
            newModel.packageList = BusinessListUtil.cloneList(packageList);
            newModel.multPricePackageList = BusinessListUtil.cloneList(multPricePackageList);
            if (carShipInfoModel != null) {
                newModel.carShipInfoModel = carShipInfoModel.clone();
            }
            newModel.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
            newModel.freeZoneList = BusinessListUtil.cloneList(freeZoneList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
