/*
 * Describes one filter parameter for an international flight query. paramterType decides how
 * paramterValue is read, and the two travel as SerializeField index 0 and 1 and protobuf tags 1
 * and 2. Per the type's format string, 0 needs no parameter, 1 carries an airport filter and 2
 * says whether the flight is direct.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class IntlFlightFilterParamterInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 查询类型
     **/
    @SerializeField(format = "0=无需参数 1=机场筛选参数 2=是否直飞", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int paramterType = 0;

    /**
     * 对应条件的值
     **/
    @SerializeField(format = "对应ParamType的Value", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String paramterValue = "";

    /**
     * Only sets service code "11000102". With the default paramterType of 0, no parameter is
     * expected, and paramterValue starts empty.
     */
    public IntlFlightFilterParamterInformationModel() {
        super.realServiceCode = "11000102";
    }

    /**
     * Returns the copy from super.clone(), or prints the stack trace and returns null if that call
     * throws.
     */
    @Override
    public IntlFlightFilterParamterInformationModel clone() {
        IntlFlightFilterParamterInformationModel paramter = null;
        try {
            paramter = (IntlFlightFilterParamterInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramter;
    }
}
