/*
 * Carries one note from the note-detail response. noteType says what the note is, segmentNO says
 * which leg it covers, noteTitle holds plain text or a price-change template, and noteList holds
 * FlightIntlQTEPolicyNotelistModel entries. The constructor sets a realServiceCode that differs
 * from the one in the other models here. clone copies the bean and reassigns noteList through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlGetNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {
  /**
   * Kinds: 1 baggage, 2 refund and change, and 3 a price-change threshold setting (example 200). 4
   * to 7 are rise or fall prompts for a change below the threshold, and 8 to 11 are the same for a
   * change above it. Within each group, the first pair is for adults and the second pair is for
   * adults, children and infants together.
   */
  @SerializeField(format = "1=行李说明;2=退改签说明;3=变价金额阀值设置（比如200）（6.19）;4=成人小于阀值涨价提示（6.19）;5=成人小于阀值降价提示（6.19）;6=成人儿童婴儿涨价小于阀值提示（6.19）;7=成人儿童婴儿降价小于阀值提示（6.19）;8=成人大于阀值涨价提示（6.19）;9=成人大于阀值降价提示（6.19）;10=成人儿童婴儿涨价大于阀值提示（6.19）;11=成人儿童婴儿降价大于阀值提示（6.19）", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 0)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
  public int noteType = 0;

  /**
   * Marked required in the serialized form. 0 means the note is not split by leg, 1 means the
   * first (outbound) leg, and 2 means the second (return) leg.
   */
  @SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 1)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
  public int segmentNO = 0;

  /**
   * For noteType 4 to 11 this holds a template with the placeholders [price] and [TotalPrice]; for
   * example, kind 4 reads as a rise of [price] with a total of [TotalPrice]. Nothing in this class
   * fills in the placeholders.
   */
  @SerializeField(format = "4=真不巧，该舱位价格上调了[price]，总价需[TotalPrice];5=好运来，该舱位刚刚降价[price]，总价只需[TotalPrice];6=真不巧，该舱位人均价上调了约[price]，总价需[TotalPrice];7=好运来，该舱位人均价刚刚降价约[price]，总价只需[TotalPrice];8=该舱位价格上调了[price]，总价需[TotalPrice];9=该舱位价格下调了[price]，总价需[TotalPrice];10=该舱位人均价上调了约[price]，总价需[TotalPrice];11=该舱位人均价刚刚降价约[price]，总价只需[TotalPrice];", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 2)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
  public String noteTitle = "";

  @SerializeField(format = "", length = 0, type = SerializeType.List, index = 3, require = false, serverType = "FlightIntlQTEPolicyNotelist")
  @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<FlightIntlQTEPolicyNotelistModel> noteList = new ArrayList<>();

  public FlightIntlGetNoteDetailInformationModel() {
    realServiceCode = "11000902";
  }

  public FlightIntlGetNoteDetailInformationModel clone() {
    FlightIntlGetNoteDetailInformationModel cloneObject = null;
    try {
      cloneObject = (FlightIntlGetNoteDetailInformationModel) super.clone();
      // If this call throws, the catch still returns the clone from super.clone, which shares the
      // original noteList reference.
      cloneObject.noteList = BusinessListUtil.cloneList(noteList);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cloneObject;
  }
}
