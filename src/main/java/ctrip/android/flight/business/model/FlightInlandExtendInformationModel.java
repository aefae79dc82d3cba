/*
 * A message bean holding an integer type marker and a String of parameters on tags 1 and 2. Both
 * are immutable values, so clone is only the superclass copy, and it returns null if that copy
 * throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandExtendInformationModel extends CtripBusinessBean
    implements Cloneable{
  
  public FlightInlandExtendInformationModel() {
    super();
    // This service code differs from the one set by the other models shown.
    super.realServiceCode = "13002301";
  }

  @Override
  public FlightInlandExtendInformationModel clone(){
    FlightInlandExtendInformationModel fieim = null;
    try{
      fieim = (FlightInlandExtendInformationModel) super.clone();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    return fieim;
  }

	/**扩展协议标识**/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int extendType = 0;

	/**扩展协议**/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String extendParams = "";

}
