/*
 * Holds one package entry for protobuf transfer: scalar text, switch and flag fields, plus three
 * repeated child lists of sale, feature and note models. Each field is read and written through
 * its ProtoBufferField tag, type and label. clone gives a copy whose three list fields are
 * reassigned from BusinessListUtil.cloneList, rather than sharing the list references that
 * Object.clone copies.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNewPackageDetailInformationV3Model extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to the same string used by every other V3 package model
     * in this package.
     */
    public FlightInlandNewPackageDetailInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口保险包项目
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageShortName = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageDescription = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageClauseName = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageClauseKey = "";
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSwitchType = 0;
    @ProtoBufferField(tag = 7, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUseDefaultSwitch = false;
    /**
     * Repeated message field that starts as an empty list, so a new instance can be iterated
     * without a null check. Each tag number is unique within this class, and changing one changes
     * which serialized field lands here.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandNewPackageSaleInformationV3Model> packageSalePolicyInfoList = new ArrayList<>();
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageRecommendRemark = "";
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageBigIconUrl = "";
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageSmallIconUrl = "";
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageImageUrl = "";
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandPacakgeFeatureInformationV3Model> packageFeatureList = new ArrayList<>();
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPackageNoteItemInformationV3Model> packageNoteList = new ArrayList<>();
    /**
     * The only 64-bit scalar here, held in a long; the default 0L has no bits set.
     */
    @ProtoBufferField(tag = 15, type = Datatype.INT64, label = Label.OPTIONAL)
    public long packageFlag = 0L;

    @Override
    public FlightInlandNewPackageDetailInformationV3Model clone() {
        FlightInlandNewPackageDetailInformationV3Model newOne = null;
        try {
            newOne = (FlightInlandNewPackageDetailInformationV3Model) super.clone();
            // super.clone leaves the copy pointing at the same three ArrayList objects as the
            // original, so each one is replaced with what cloneList returns. Strings and
            // primitives stay as Object.clone copied them, which is enough because strings are
            // immutable.
            newOne.packageSalePolicyInfoList = BusinessListUtil.cloneList(packageSalePolicyInfoList);
            newOne.packageFeatureList = BusinessListUtil.cloneList(packageFeatureList);
            newOne.packageNoteList = BusinessListUtil.cloneList(packageNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
