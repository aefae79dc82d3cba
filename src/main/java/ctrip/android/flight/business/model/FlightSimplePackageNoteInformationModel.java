/*
 * Holds one note attached to a simple package: a numeric note type with a title and a content
 * string. These map at indexes 0 to 2 and tags 1 to 3. Instances sit in the package model's
 * packageNoteList, which that model's clone() rebuilds with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightSimplePackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSimplePackageNoteInformationModel extends CtripBusinessBean implements Cloneable {


    /**
     * Per the format codes, 1 controls the interval before a repeated join request on the middle
     * page and 2 the timeout for a create request there, both in milliseconds. The initial value 0
     * is neither.
     */
    @SerializeField(format = "1=中间页重复发加入旅行家的时间控制(单位毫秒)(默认1800s) 2=中间页创建旅行家返回超时时间设置(单位毫秒)(默认1000ms)", serverType = "Int32", index = 0, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    @SerializeField(format = "", serverType = "String", index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    @SerializeField(format = "", serverType = "String", index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";


    public FlightSimplePackageNoteInformationModel() {
        super();
        realServiceCode = "10003202";
    }

    public FlightSimplePackageNoteInformationModel clone() {
        FlightSimplePackageNoteInformationModel onj = null;
        try {
            // Only the bean itself is copied here. On an exception the trace is printed and null
            // is returned.
            onj = (FlightSimplePackageNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
