/*
 * Groups one fill-in page package: its basic details, sale policy, invoice list and a big-category
 * number. Each field maps to the custom serializer by index from 0 and to protobuf by a tag one
 * higher. clone first copies all fields shallowly, then assigns clones of the two nested models
 * when they are non-null, and a cloned invoice list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 类 名 称： FlightIntlFillinPageDetailPackageInformationModel</br>
 * 类 描 述： 套餐包装Model</br>
 */
public class FlightIntlFillinPageDetailPackageInformationModel
        extends CtripBusinessBean implements Cloneable {

    public FlightIntlFillinPageDetailPackageInformationModel() {
        super();
        // Uses the same inherited realServiceCode value as the other models here, set after
        // super() has run.
        super.realServiceCode = "11001701";
    }

    /**
     * Both nested models start as fresh instances but are declared NullableClass, so code reading
     * them after deserialization should allow null.
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, index = 0, require = false, serverType = "FlightIntlFillinPageDetailPackageBaseInformation")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlFillinPageDetailPackageBaseInformationModel basicInfoModel = new FlightIntlFillinPageDetailPackageBaseInformationModel();
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, index = 1, require = false, serverType = "FlightIntlFillinPagePackageSaleInformation")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlFillinPagePackageSaleInformationModel salePolicyInfoModel = new FlightIntlFillinPagePackageSaleInformationModel();
    @SerializeField(format = "", type = SerializeType.List, length = 0, index = 2, require = false, serverType = "FlightIntlFillinPagePackageInvoiceInformation")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlFillinPagePackageInvoiceInformationModel> packageInvoiceInfoList = new ArrayList<FlightIntlFillinPagePackageInvoiceInformationModel>();
    /**
     * Per its format note, 1 puts the package in region 1 (insurance kinds) and 2 in region 2
     * (Wi-Fi, lounge). The default 0 is in neither.
     */
    @SerializeField(format = "1=区域1（国际旅行险，延误取消险，航空意外险等）;2=区域2（旅行Wifi，休息室等）", type = SerializeType.Int4, length = 0, index = 3, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int packageBigCategory = 0;

    /**
     * Exceptions are caught and printed. The result is null only when super.clone itself fails; a
     * later failure returns a partly copied object.
     */
    @Override
    public FlightIntlFillinPageDetailPackageInformationModel clone() {
        FlightIntlFillinPageDetailPackageInformationModel clone = null;
        try {
            clone = (FlightIntlFillinPageDetailPackageInformationModel) super.clone();

            // Each nested model is cloned only when present; a null stays null in the copy.
            if (this.basicInfoModel != null) {
                clone.basicInfoModel = this.basicInfoModel.clone();
            }

            if (this.salePolicyInfoModel != null) {
                clone.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }

            clone.packageInvoiceInfoList = BusinessListUtil.cloneList(this.packageInvoiceInfoList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return clone;
    }

}
