/*
 * Top of the package tree in this group: a category code, a remark, an int flag field, a list of
 * package detail models and a list of category notes, all mapped to protobuf tags. Each detail in
 * turn carries its own sale, feature and note lists. clone reassigns both list fields from
 * BusinessListUtil.cloneList after Object.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageNewInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightInlandPackageNewInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口保险包
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageCategory = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageRecommendRemark = "";
    /**
     * Declared INT32 and held in an int, unlike the INT64 packageFlag in the detail model, so only
     * 32 flag bits fit here.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageFlagMap = 0;
    /**
     * Each element is a package detail whose own clone handles its three child lists.
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandNewPackageDetailInformationV3Model> packageDetailInfoList = new ArrayList<>();
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPackageCategoryNoteInformationV3Model> packageCategoryNoteList = new ArrayList<>();

    @Override
    public FlightInlandPackageNewInformationV3Model clone() {
        FlightInlandPackageNewInformationV3Model newOne = null;
        try {
            newOne = (FlightInlandPackageNewInformationV3Model) super.clone();
            // Both list references copied by super.clone are replaced here. Strings and ints need
            // no further work.
            newOne.packageDetailInfoList = BusinessListUtil.cloneList(packageDetailInfoList);
            newOne.packageCategoryNoteList = BusinessListUtil.cloneList(packageCategoryNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
