/*
 * Describes one titled section of a policy note for one passenger kind, with a plain description
 * and a list of FlightIntlDetailPolicyNoteExtendInformationModel blocks. The SerializeField index
 * and the ProtoBufferField tag on each field set its order and wire tag. The list is the only
 * field that nests other models, so clone reassigns it after the shallow copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlDetailPolicyNotesModel extends CtripBusinessBean implements Cloneable {
  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 0)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
  public String noteSecondTitle = "";

  /**
   * Passenger kind: 1 is adult, 2 is child and 3 is infant. 0 is only the field default.
   */
  @SerializeField(format = "1=成人;2=儿童;3=婴儿", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 1)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
  public int noteFlag = 0;

  /**
   * Section kind: 1 is refund conditions, 2 is change (rescheduling) and 3 is endorsement
   * conditions. 4 is default text when there is no refund, change or endorsement, 5 is default
   * text when there is no baggage allowance, and 6 is a refund-and-change note.
   */
  @SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;4=无退改签的默认说明;5=无行李额的默认说明;6=退改说明（6.13）", length = 0, require = false, type = SerializeType.Int4, serverType = "", index = 2)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
  public int secondTitleType = 0;

  @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 3)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
  public String desc = "";

  /**
   * Starts as an empty list, so a freshly built model can be iterated without a null check.
   */
  @SerializeField(format = "", length = 0, type = SerializeType.List, index = 4, require = false, serverType = "FlightIntlDetailPolicyNoteExtendInformation")
  @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<FlightIntlDetailPolicyNoteExtendInformationModel> extendInforList = new ArrayList<>();

  public FlightIntlDetailPolicyNotesModel() {
    realServiceCode = "11000802";
  }

  public FlightIntlDetailPolicyNotesModel clone() {
    FlightIntlDetailPolicyNotesModel cloneObject = null;
    try {
      cloneObject = (FlightIntlDetailPolicyNotesModel) super.clone();
      // Runs after super.clone, which copied only the list reference. If this call throws, the
      // catch still returns the clone, and that clone keeps the shared reference.
      cloneObject.extendInforList = BusinessListUtil.cloneList(extendInforList);

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return cloneObject;
  }
}
