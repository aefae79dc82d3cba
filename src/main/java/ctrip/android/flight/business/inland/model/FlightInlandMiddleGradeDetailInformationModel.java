/*
 * Carries cabin-grade details for one flight segment as a data bean. Each public field has a
 * SerializeField annotation giving its position and type for one encoding, and a ProtoBufferField
 * annotation giving its tag and type for protobuf; a serializer elsewhere reads both. The
 * constructor sets the inherited service code and clone copies the bean, and nothing else runs
 * here.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMiddleGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * In every field here the protobuf tag equals the SerializeField index plus one, so a new
     * field needs both set in step. This one is required for one encoding but optional in
     * protobuf.
     */
    @SerializeField(format = "1=第一段 2=第二段", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int sequenceNo = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String flightNo = "";
    /**
     * Defaults to FlightClassGradeEnum.NULL rather than null, so an unfilled bean returns that
     * constant instead of a null reference.
     */
    @SerializeField(format = "0=Y=经济舱 1=S=超级经济舱 2=C=公务舱 3=F=头等舱 9=CF=公务舱+头等舱", index = 2, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.ENUM)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    public String subClass = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
    public String saleType = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
    public String remark = "";
    @SerializeField(format = "0 - 非高亮 1 - 高亮展示", index = 6, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.INT32)
    public int isHighLight = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
    public String gradeDescription = "";
    /**
     * Starts as a new PriceType, so each bean has its own price object from construction.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.Price)
    public PriceType gradePrice = new PriceType();

    public FlightInlandMiddleGradeDetailInformationModel() {
        // Each new bean sets the inherited realServiceCode to the same code used by every model
        // shown here.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleGradeDetailInformationModel clone() {
        FlightInlandMiddleGradeDetailInformationModel clonedFlightInlandMiddleGradeDetailInformation = null;
        try {
            // If super.clone throws, the stack trace is printed and null is returned, so callers
            // must handle a null copy. No field, gradePrice included, is copied again after
            // super.clone.
            clonedFlightInlandMiddleGradeDetailInformation = (FlightInlandMiddleGradeDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonedFlightInlandMiddleGradeDetailInformation;
    }
}
