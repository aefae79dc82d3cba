/*
 * Models a package price extra-information record made of a quantity and a list of price note
 * models. Each field is mapped both to the framework serializer (indexes 0 and 1) and to protobuf
 * tags 1 and 2, with the list sent as a repeated message. The constructor tags instances with a
 * fixed service code, and clone copies the bean and then gives the copy a list from
 * BusinessListUtil.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightPackagePriceNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPackagePriceExtrainformationModel  extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", require = false,serverType = "Int32",index = 0, length = 0, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;
    @SerializeField(format = "", require = false,serverType = "FlightPackagePriceNoteInformation",index = 1, length = 0, type = SerializeType.List)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPackagePriceNoteInformationModel> packagePriceNoteList = new ArrayList<FlightPackagePriceNoteInformationModel>();



    public FlightPackagePriceExtrainformationModel() {
        super.realServiceCode = "10400202";
    }

    public FlightPackagePriceExtrainformationModel clone()
    {
        FlightPackagePriceExtrainformationModel newentity = null;
        try
        {
            newentity = (FlightPackagePriceExtrainformationModel) super.clone();
            // Replaces the list reference that the field copy brought over. Without this line,
            // both beans would hold one ArrayList, and adding or removing notes on either would
            // change both.
            newentity.packagePriceNoteList = BusinessListUtil.cloneList(packagePriceNoteList);
        }
        catch (Exception ex)
        {
            // If super.clone throws, null is returned. If only cloneList throws, the copy is
            // returned still holding the original's list.
            ex.printStackTrace();
        }
        return newentity;
    }
}
