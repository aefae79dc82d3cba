/*
 * Holds one package entry as protobuf-mapped fields with tags 1 to 6, including a list of nested
 * remark item models. Every field starts as an empty string, zero or empty list, so a new instance
 * has no null fields. clone() copies the object through super.clone() and then replaces only the
 * remark list reference.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightInlandMutilProductRemarkItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMutilPriceBasicPackageInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int packageType = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageName = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageRemark = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageDescriptionURL = "";

    /**
     * REPEATED MESSAGE field for a protobuf list; it starts empty rather than null on
     * construction.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandMutilProductRemarkItemInformationModel> remarkList = new ArrayList<FlightInlandMutilProductRemarkItemInformationModel>();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String descKey = "";

    public FlightMutilPriceBasicPackageInformationModel() {
        // Sets the inherited realServiceCode to a fixed code; several other models in this package
        // set the same value.
        realServiceCode = "10400202";
    }

    @Override
    public FlightMutilPriceBasicPackageInformationModel clone() {
        FlightMutilPriceBasicPackageInformationModel cloneobj = null;
        try {
            cloneobj = (FlightMutilPriceBasicPackageInformationModel) super.clone();
            // Replaces the list reference that super.clone() left in the copy with the list
            // BusinessListUtil.cloneList returns.
            cloneobj.remarkList = BusinessListUtil.cloneList(this.remarkList);
        } catch (Exception e) {
            // Any exception is printed and swallowed: if super.clone() failed the method returns
            // null, and if only cloneList failed the copy keeps the original list reference.
            e.printStackTrace();
        }
        return cloneobj;
    }
}
