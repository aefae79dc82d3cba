/*
 * Holds one sort rule entry: an integer sceneType that the field's own doc calls a group value,
 * and a sort tag string, both defaulting to 0 and empty so an unset entry is never null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X包排序规则<br>
 */
public class FlightXPackageSortInformationModel extends CtripBusinessBean implements Cloneable{

    public FlightXPackageSortInformationModel(){
        super.realServiceCode = "13011301";
    }

    /**
     * 分组对应值
     */
    @SerializeField(index = 0, serverType = "Int32", type = SerializeType.Int4, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sceneType = 0;

    /**
     * 排序规则tag
     */
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sort = "";

    /**
     * With only an int and a String, super.clone() is the whole copy; on any exception the trace
     * is printed and null is returned.
     */
    public FlightXPackageSortInformationModel clone(){
        FlightXPackageSortInformationModel mCache = null;
        try {
            mCache = (FlightXPackageSortInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
