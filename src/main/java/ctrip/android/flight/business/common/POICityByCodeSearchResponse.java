/*
 * Response bean for the city-by-code lookup, returning a result code, a record count and one
 * FlightPOICityByCityCodeInformationModel. Each of the three fields has a SerializeField index and
 * a protobuf tag from 1 to 3. It uses the same service code as POICityByCodeSearchRequest. clone()
 * replaces the copied model reference with the model's own clone() result when a model is present.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightPOICityByCityCodeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class POICityByCodeSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0=成功;1=失败
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = false, type = SerializeType.Int4, format = "0=成功;1=失败")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;
    /**
     * 返回结果数
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = false, type = SerializeType.Int4, format = "返回结果数")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int recordCount;
    /**
     * 城市信息
     */
    @SerializeField(index = 2, length = 0, serverType = "FlightPOICityByCityCodeInformation", require = false, type = SerializeType.NullableClass, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightPOICityByCityCodeInformationModel cityInfoModel;


    public POICityByCodeSearchResponse() {
        super();
        result = 0;
        recordCount = 0;
        // The model is created up front even though its SerializeType is NullableClass, so a fresh
        // response holds a model object rather than null. The field can still be set to null
        // later.
        cityInfoModel = new FlightPOICityByCityCodeInformationModel();

        super.realServiceCode = "13005501";
    }

    @Override
    public POICityByCodeSearchResponse clone() {
        POICityByCodeSearchResponse cloneResult = null;
        try {
            cloneResult = (POICityByCodeSearchResponse) super.clone();
            // When cityInfoModel is null, the copy keeps the null that super.clone() copied.
            // Otherwise it gets the model's own clone() result instead of sharing the original
            // object.
            if (cityInfoModel != null) {
                cloneResult.cityInfoModel = cityInfoModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
