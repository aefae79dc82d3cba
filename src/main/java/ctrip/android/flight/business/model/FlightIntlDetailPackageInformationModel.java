/*
 * Wraps one international add-on package offer as a serializable bean. It holds a nested base
 * description, the currency and price, a sale policy, invoice entries, a display region and a
 * string passed back to the server. Each field's protobuf tag is one more than its serializer
 * index. clone() replaces the nested models and the invoice list, but leaves the price object
 * shared.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightIntlDetailPackageBaseInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlDetailPackageInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightIntlDetailPackageInformationModel() {
        // Uses the same fixed service code as the base description model; clone() carries it over
        // without running this constructor.
        this.realServiceCode = "11000802";
    }

    /**
     * Defaults to a fresh instance and is marked nullable for the serializer; clone() copies it
     * only when it is present.
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, serverType = "FlightIntlDetailPackageBaseInformation", type = SerializeType.NullableClass, format = "")
    public FlightIntlDetailPackageBaseInformationModel basicInfoModel = new FlightIntlDetailPackageBaseInformationModel();

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "")
    public String currency = "";

    /**
     * Not replaced in clone(), so the copy and the original refer to the same PriceType object.
     */
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, serverType = "Price", type = SerializeType.Price, format = "")
    public PriceType price = new PriceType();

    /**
     * Defaults to a fresh instance, and clone() copies it only when it is non-null.
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, serverType = "FlightIntlPackageSaleInformation", type = SerializeType.NullableClass, format = "")
    public FlightIntlPackageSaleInformationModel salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();

    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 4, length = 0, require = false, serverType = "FlightIntlPackageInvoiceInformation", type = SerializeType.List, format = "")
    public ArrayList<FlightIntlPackageInvoiceInformationModel> packageInvoiceInfoList = new ArrayList<>();

    /**
     * Display region: 1 groups insurance-type products and 2 travel services such as Wi-Fi and
     * lounges, while 0 is the unset default.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4, format = "1=区域1（国际旅行险，延误取消险，航空意外险等） 2=区域2（旅行Wifi，休息室等）")
    public int packageBigCategory = 0;

    /**
     * Carries a choice made on the middle page through to the fill page, where it is sent to the
     * server so the purchase can be reported.
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic, format = "例如：中间页选择的三选X产品，到填写页时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。")
    public String packageString = "";

    /**
     * Starts with a shallow copy, so currency and packageBigCategory are copied by value or shared
     * as immutable strings. Only the two nested models and the invoice list are then replaced.
     */
    @Override
    public FlightIntlDetailPackageInformationModel clone() {
        FlightIntlDetailPackageInformationModel ret = null;
        try {
            ret = (FlightIntlDetailPackageInformationModel) super.clone();
            if (this.basicInfoModel != null) {
                ret.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.salePolicyInfoModel != null) {
                ret.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
            // Replaced with a BusinessListUtil.cloneList result, after the two null-checked nested
            // clones.
            ret.packageInvoiceInfoList = BusinessListUtil.cloneList(this.packageInvoiceInfoList);
        } catch (Exception e) {
            // The exception is printed and not rethrown. If super.clone() failed, null is
            // returned; otherwise the partly copied bean is returned.
            e.printStackTrace();
        }
        return ret;
    }
}
