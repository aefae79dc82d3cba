/*
 * Bean with three fields, flgno, a cabin grade and disclass, each mapped by serialize index and by
 * protobuf tag. The grade is an enum rather than a raw int. It starts at
 * FlightClassGradeShortEnum.NULL, so code reading it must treat NULL as not set.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeShortEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightGradeListInformationShortModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flgno = "";
    /**
     * Wire values per the format string: 0 Y economy, 1 S super economy, 2 C business, 3 F first,
     * 4 YS economy plus super economy, 9 CF business plus first. No value from 5 to 8 is listed.
     */
    @SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱）" +
            " 1=S=超级经济舱（6.21.2后不用）（7.0启用）" +
            " 2=C=公务舱（6.21.2后不用）（7.0启用）" +
            " 3=F=头等舱（6.21.2后不用）（7.0启用）" +
            " 4=YS=经济和超级经济舱（7.0增加）" +
            " 9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）", index = 1, length = 0, require = false, serverType = "FlightClassGradeShort", type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightClassGradeShortEnum classgrade = FlightClassGradeShortEnum.NULL;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String disclass = "";

    public FlightGradeListInformationShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightGradeListInformationShortModel clone() {
        FlightGradeListInformationShortModel cloned = null;
        try {
            // The enum and Strings need no re-copy after super.clone(); an exception prints its
            // trace and returns null.
            cloned = (FlightGradeListInformationShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
