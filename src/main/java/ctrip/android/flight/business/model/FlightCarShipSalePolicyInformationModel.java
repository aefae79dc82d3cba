/*
 * Groups the basic route options in basicInfoList and the policy notes in packageNoteList under a
 * segment number and package type. It is an element of
 * FlightCarShipInformationModel.salePolicyInfoList. Fields use protobuf tags 1 to 5. clone copies
 * the bean and then gives the copy lists from BusinessListUtil.cloneList for both list fields,
 * basic info first.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipSalePolicyInformationModel extends CtripBusinessBean implements Cloneable
{

    /**
     * segmentNO defaults to 0; nothing here ties it to a position in the owning list.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  segmentNO           = 0;

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int                  packageType         = 0;

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipBasicInformationModel>      basicInfoList       = new ArrayList<FlightCarShipBasicInformationModel>();

    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarShipPolicyNoteInformationModel>      packageNoteList     = new ArrayList<FlightCarShipPolicyNoteInformationModel>();

    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean              isDefault           = false;

    public FlightCarShipSalePolicyInformationModel()
    {
        this.realServiceCode = "13011301";
    }

    @Override
    public FlightCarShipSalePolicyInformationModel clone()
    {
        FlightCarShipSalePolicyInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightCarShipSalePolicyInformationModel) super.clone();
            cloneObj.basicInfoList = BusinessListUtil.cloneList(basicInfoList);
            // Runs after basicInfoList is replaced. If either call throws, the copy is still
            // returned, with any list not yet replaced as super.clone() left it.
            cloneObj.packageNoteList = BusinessListUtil.cloneList(packageNoteList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cloneObj;

    }
}
