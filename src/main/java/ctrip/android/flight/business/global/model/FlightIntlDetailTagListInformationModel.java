/*
 * Groups the tags of one kind: a switch value, an index, a flag that tells the client whether to
 * check the kind, the kind code itself, and a list of FlightIntlTagDetailInformationModel entries.
 * Values arrive through the annotated fields. The constructor stamps the shared realServiceCode,
 * and clone copies the bean and then reassigns tagList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlDetailTagListInformationModel extends CtripBusinessBean implements Cloneable {
  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 0)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
  public int tagSwitch = 0;

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 1)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
  public int tagIndex = 0;

  /**
   * This is the only field here marked required in the serialized form. Per its format, false
   * means no check and true means the client has to check tagType before it uses the tags.
   */
  @SerializeField(format = "0=不判断;1=客户端要判断类型", length = 0, require = true, type = SerializeType.Boolean, serverType = "", index = 2)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
  public boolean isCareType = false;

  /**
   * Tag kinds: 1 agent, 2 mobile-only, 3 group purchase for 3 to 9 people, 4 gift card, 5 gift box
   * and 6 cashback. 7 is ticket count, and its content is not taken from tagList. 8 is students
   * abroad, 9 is for 1 to 4 people travelling together, and 10 is a credit-card offer.
   */
  @SerializeField(format = "1=代理;2=手机专享;3=团购专享（3～9人）;4=送礼品卡;5=礼盒;6=返现;7=票量（该标签的内容不再TagList中取）(6.5增加);8=留学生（6.6增加）;9=1-4人同行专享（6.8）;10=广发信用卡（6.8）", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 3)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
  public int tagType = 0;

  /**
   * Empty by default. Per the tagType format, when the kind is 7 these entries are not where the
   * tag content comes from.
   */
  @SerializeField(format = "", length = 0, type = SerializeType.List, index = 4, require = false, serverType = "FlightIntlTagDetailInformation")
  @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<FlightIntlTagDetailInformationModel> tagList = new ArrayList<>();

  public FlightIntlDetailTagListInformationModel() {
    realServiceCode = "11000802";
  }

  public FlightIntlDetailTagListInformationModel clone() {
    FlightIntlDetailTagListInformationModel cloneObject = null;
    try {
      cloneObject = (FlightIntlDetailTagListInformationModel) super.clone();
      // If cloneList throws, the catch still returns the clone built by super.clone, and that
      // clone shares the original tagList reference.
      cloneObject.tagList = BusinessListUtil.cloneList(tagList);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cloneObject;
  }
}
