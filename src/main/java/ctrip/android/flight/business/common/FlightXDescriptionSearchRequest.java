/*
 * Describes a description lookup: a domestic or international code, a list of
 * FlightXKeyInformationModel keys and a business-type selector. Each field is annotated for both
 * encodings, with index n paired with tag n+1. The constructor sets the realServiceCode that
 * FlightXDescriptionSearchResponse also sets. clone copies the fields, then replaces the key list
 * reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightXKeyInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

public class FlightXDescriptionSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 1=国内;2=国际;
     */
    @SerializeField(index = 0, length = 0, require = true,
            serverType = "", format = "1=国内;2=国际", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType = 0;
    /**
     * keyList is flagged require = true yet starts as an empty list, and sourceType starts at 0,
     * outside its listed values 1 and 2. Neither is checked in this class. businessType is the
     * only optional field, and its default 0 is the value its format names as the default.
     */
    @SerializeField(index = 1, length = 0, require = true,
            serverType = "FlightXKeyInformation", format = "", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<FlightXKeyInformationModel> keyList = new java.util.ArrayList<FlightXKeyInformationModel>();
    /**
     * 0=非特定业务时不区分业务类型（默认值）;1=接送机服务说明（6.20）;2=酒店交叉推荐的酒店券说明文案（6.22）;3=购物卷礼包文案查询（7.01）;4=国际接送机券说明文案（7.02）;5=国际休息室（中转点休息室）文案查询（7.05）;
     */
    @SerializeField(index = 2, length = 0, require = false,
            serverType = "", format = "0=非特定业务时不区分业务类型（默认值）;1=接送机服务说明（6.20）;2=酒店交叉推荐的酒店券说明文案（6.22）;3=购物卷礼包文案查询（7.01）;4=国际接送机券说明文案（7.02）;5=国际休息室（中转点休息室）文案查询（7.05）", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int businessType = 0;

    /**
     * Uses the same string as the response class's constructor.
     */
    public FlightXDescriptionSearchRequest() {
        realServiceCode = "13009301";
    }

    /**
     * keyList is the only reference field needing replacement after super.clone, since sourceType
     * and businessType are ints. null comes back only if super.clone throws.
     */
    @Override
    public FlightXDescriptionSearchRequest clone() {
        FlightXDescriptionSearchRequest _clone = null;
        try {
            _clone = (FlightXDescriptionSearchRequest) super.clone();
            _clone.keyList = BusinessListUtil.cloneList(keyList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
