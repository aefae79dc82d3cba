/*
 * Describes the cabin class of one flight: flight number, grade enum and grade index, the class
 * text to show, a remark and a sub-class string. classGrade starts at FlightClassGradeEnum.NULL
 * and every string starts empty, so an unfilled model carries no grade. There is no list field, so
 * clone is a plain shallow copy. The constructor stamps the same realServiceCode as the
 * policy-note models.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * Serialized as Code8, while every other string here is serialized as Dynamic, so its wire
   * encoding differs from theirs.
   */
  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Code8, serverType = "", index = 0)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
  public String flightNo = "";

  /**
   * Grade codes from the format: 0 Y economy, 1 S super economy, 2 C business, 3 F first, 4 YS
   * economy plus super economy, and 9 CF business plus first. The default NULL constant is kept
   * apart from code 0, so an unset grade is not read as economy.
   */
  @SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱）;1=S=超级经济舱（6.21.2后不用）（7.0启用）;2=C=公务舱（6.21.2后不用）（7.0启用）;3=F=头等舱（6.21.2后不用）（7.0启用）;4=YS=经济和超级经济舱（7.0增加）;9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）;", length = 0, require = false, type = SerializeType.Enum, serverType = "FlightClassGrade", index = 1)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.ENUM)
  public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

  /**
   * Marked required in the serialized form, unlike the other fields of this class. It defaults to
   * 0.
   */
  @SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 2)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
  public int classGradeIndex = 0;

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 3)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
  public String displayClass = "";

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 4)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
  public String remark = "";

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 5)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
  public String subClass = "";

  public FlightIntlGradeDetailInformationModel() {
    realServiceCode = "11000802";
  }

  /**
   * Every field is a String, an int or an enum constant, so no field needs reassigning after
   * super.clone. Null is returned only when that call throws.
   */
  public FlightIntlGradeDetailInformationModel clone() {
    FlightIntlGradeDetailInformationModel cloneObject = null;
    try {
      cloneObject = (FlightIntlGradeDetailInformationModel) super.clone();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cloneObject;
  }
}
