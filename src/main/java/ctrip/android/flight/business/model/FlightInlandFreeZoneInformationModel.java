/*
 * Holds one option entry of a domestic flight: ids and type numbers, title and descriptive
 * strings, a 64-bit flag map, a segment number and a list of FreeZoneNoteListModel notes. Clone
 * copies the bean through the superclass and then sets noteList from BusinessListUtil.cloneList.
 * The other ten fields are ints, a long and Strings, so they need no extra step.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandFreeZoneInformationModel extends CtripBusinessBean
    implements Cloneable {
  
  public FlightInlandFreeZoneInformationModel() {
    super();
    super.realServiceCode = "10400202";
  }
  
  @Override
  public FlightInlandFreeZoneInformationModel clone(){
    FlightInlandFreeZoneInformationModel fifzim = null;
    try{
      fifzim = (FlightInlandFreeZoneInformationModel)super.clone();
      // A failure here still returns the copy, with noteList as the superclass copy left it; null
      // comes back only if super.clone() throws.
      fifzim.noteList = BusinessListUtil.cloneList(noteList);
    } catch(Exception e){
      e.printStackTrace();
    }
    return fifzim;
  }
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
  public int packageTypeID = 0;
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
  public int switchType = 0;
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
  public String extend = "";
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
  public String packageTitle = "";
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
  public String descKey = "";
  
  /**
   * Holds a single String, not a list.
   */
  @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
  public String tags = "";
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
  public int unitType = 0;
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
  public String paramString = "";
  
  /**
   * Tagged INT64, so the value is held in a long; it defaults to 0.
   */
  @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT64)
  public long flagMap = 0;
  
  @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
  public int segmentNo = 0;
  
  @ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.MESSAGE)
  public ArrayList<FreeZoneNoteListModel> noteList = new ArrayList<FreeZoneNoteListModel>();
}
