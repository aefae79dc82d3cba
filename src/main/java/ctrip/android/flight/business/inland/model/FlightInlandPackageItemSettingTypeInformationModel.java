/*
 * Pairs a setting type code with a string value whose meaning depends on that code, per the field
 * formats. For type 1, "1" marks a default selection and "0" a non-default one; types 2 and 3
 * carry a sub-option name and description; type 4 chooses between the client's remembered setting
 * and the server's value. clone() relies on super.clone() alone since the fields are an int and a
 * String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandPackageItemSettingTypeInformationModel extends CtripBusinessBean
    implements Cloneable {

    public FlightInlandPackageItemSettingTypeInformationModel() {
        super.realServiceCode = "10400202";
    }

    //1=往返程休息室子选项默认值设置 2=往返程休息室子选项的名称 3=往返程休息室子选项的描述 4=往返程X产品子选项的记忆设置 5=往返程X产品关闭时的单位名称（比如：人起）
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=往返程休息室子选项默认值设置 2=往返程休息室子选项的名称 3=往返程休息室子选项的描述 4=往返程X产品子选项的记忆设置 5=往返程X产品关闭时的单位名称（比如：人起）", serverType = "Int32")
    public int itemSettingType = 0;

    /**
     * Stays a String even for the flag cases, so readers parse "0" or "1" themselves when
     * itemSettingType is 1 or 4.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "当1时：下发0表示非默认选择，下发1表示默认选择 当2时：下发子选项名称，例如：去程休息室 当3时：下发子选项的描述，例如：免费餐饮，专属WIFI 当4时：下发0不使用默认开关（客户端记忆优先） 1使用默认开关值（以服务端下发的值优先）", serverType = "String")
    public String itemSettingValue = "";

    public FlightInlandPackageItemSettingTypeInformationModel clone() {
        FlightInlandPackageItemSettingTypeInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandPackageItemSettingTypeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
