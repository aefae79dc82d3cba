/*
 * Describes one package offered on a flight segment: which leg it applies to, its basic
 * information, currency, two prices, sale policy, a list of item settings and a free-form string.
 * It nests FlightInlandPackageBaseInformationModel and is serialized through both protobuf tags
 * and serializer indexes, each index one below its tag. clone() replaces the base model, the sale
 * model and the settings list with copies, and leaves the two PriceType fields as super.clone()
 * set them.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandPackageInformationModel() {
        super.realServiceCode = "10400202";
    }

    /** <br>1=第一程（去程） 2=第二程（返程） */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "1=第一程（去程） 2=第二程（返程）", serverType = "Int32")
    public int segmentNo = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.NullableClass, serverType = "FlightInlandPackageBaseInformation")
    public FlightInlandPackageBaseInformationModel basicInfoModel = new FlightInlandPackageBaseInformationModel();

    /**
     * Uses the Code4 serializer type rather than Dynamic like the other strings in this model.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Code4, serverType = "String")
    public String currency = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Price)
    public PriceType price = new PriceType();

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 4, type = SerializeType.Price)
    public PriceType extraPrice = new PriceType();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 5, type = SerializeType.NullableClass, serverType = "FlightInlandPackageSaleInformation")
    public FlightInlandPackageSaleInformationModel salePolicyInfoModel = new FlightInlandPackageSaleInformationModel();

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label= ProtoBufferField.Label.REPEATED)
    @SerializeField(index = 6, type = SerializeType.List, serverType = "FlightInlandPackageItemSettingTypeInformation")
    public ArrayList<FlightInlandPackageItemSettingTypeInformationModel> packageItemSettingInfoList = new ArrayList<FlightInlandPackageItemSettingTypeInformationModel>();

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 7, type = SerializeType.Dynamic, serverType = "String")
    public String packageString = "";

    /**
     * Nothing here reassigns price or extraPrice, so after cloning they hold whatever references
     * super.clone() put there.
     */
    public FlightInlandPackageInformationModel clone() {
        FlightInlandPackageInformationModel cloneModel = null;
        try {
            // Any exception is caught and printed. When super.clone() throws, cloneModel is still
            // null and the method returns null.
            cloneModel = (FlightInlandPackageInformationModel) super.clone();
            // Each nested model is cloned only when non-null, so a null basic or sale model stays
            // null in the copy.
            if (this.basicInfoModel != null) {
                cloneModel.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.salePolicyInfoModel != null) {
                cloneModel.salePolicyInfoModel = this.salePolicyInfoModel
                        .clone();
            }
            // The copy gets the list returned by BusinessListUtil.cloneList instead of sharing
            // this object's packageItemSettingInfoList reference.
            cloneModel.packageItemSettingInfoList = BusinessListUtil
                    .cloneList(this.packageItemSettingInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
