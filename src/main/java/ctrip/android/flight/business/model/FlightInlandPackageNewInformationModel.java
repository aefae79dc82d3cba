/*
 * Holds a package-information record: a category number, a recommendation remark, a flag value and
 * two repeated lists of nested models, each field annotated with its ProtoBufferField tag number,
 * label and datatype. The constructor sets the inherited realServiceCode, and clone() copies the
 * record and then gives the copy the lists that BusinessListUtil.cloneList returns for this
 * object's lists.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandNewPackageDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageNewInformationModel extends CtripBusinessBean
	implements Cloneable {

    /**
     * Sets the inherited realServiceCode on each new instance; it is the class's only constructor.
     */
    public FlightInlandPackageNewInformationModel() {
        super.realServiceCode = "13011301";
    }

    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageCategory = 0;
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String packageRecommendRemark = "";
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageFlagMap = 0;
    /**
     * Tags 4 and 5 are REPEATED MESSAGE fields, and both lists start empty rather than null.
     */
    @ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandNewPackageDetailInformationModel> packageDetailInfoList = new ArrayList<FlightInlandNewPackageDetailInformationModel>();
    @ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightPackageCategoryNoteInformationModel> packageCategoryNoteList = new ArrayList<FlightPackageCategoryNoteInformationModel>();

    @Override
    public FlightInlandPackageNewInformationModel clone() {
        FlightInlandPackageNewInformationModel mClone = null;
        // If super.clone() throws, the stack trace is printed and null is returned; if a cloneList
        // call throws, the copy made so far is returned, and any list not yet replaced is still
        // this object's own.
        try {
            mClone = (FlightInlandPackageNewInformationModel) super.clone();
            mClone.packageDetailInfoList = BusinessListUtil.cloneList(this.packageDetailInfoList);
            mClone.packageCategoryNoteList = BusinessListUtil.cloneList(this.packageCategoryNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClone;
    }

}
