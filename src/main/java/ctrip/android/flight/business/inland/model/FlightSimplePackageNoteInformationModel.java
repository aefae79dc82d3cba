/*
 * Bean holding an integer note type with a title string and a content string. The framework reads
 * and writes it through the same index/tag annotation scheme as the package bean, which keeps a
 * list of these. Defaults are 0 and empty strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightSimplePackageNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 1=中间页重复发加入旅行家的时间控制(单位毫秒)(默认1800s)
     * 2=中间页创建旅行家返回超时时间设置(单位毫秒)(默认1000ms)
     */
    @SerializeField(format = "1=中间页重复发加入旅行家的时间控制(单位毫秒)(默认1800s) 2=中间页创建旅行家返回超时时间设置(单位毫秒)(默认1000ms)", index = 0, length = 0, type = SerializeType.Int4, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.Dynamic, require = false, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";

    public FlightSimplePackageNoteInformationModel() {
        // Same fixed realServiceCode as the other package beans.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightSimplePackageNoteInformationModel clone() {
        FlightSimplePackageNoteInformationModel _FlightSimplePackageNoteInformationModel = null;
        try {
            // Object.clone gives a field-by-field copy. With only an int and two immutable
            // Strings, the copy shares no mutable state with this object. On an exception the
            // trace is printed and null is returned.
            _FlightSimplePackageNoteInformationModel = (FlightSimplePackageNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _FlightSimplePackageNoteInformationModel;
    }
}
