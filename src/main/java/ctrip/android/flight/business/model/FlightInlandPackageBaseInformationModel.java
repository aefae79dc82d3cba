/*
 * Models the basic attributes of a package as a protobuf-mapped bean bound to tags 1 to 16. It
 * holds an enum type that starts at its NULL constant, numeric and boolean flags, several strings,
 * one nested switch message and a list of note items. The nested message and the list element
 * types are the classes imported from inland.model. clone() copies the fields, then gives the copy
 * its own clone of the switch message when one is present and a list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightPackageNoteItemInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSwitchInformationModel;

import ctrip.android.flight.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageBaseInformationModel extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.ENUM)
    public FlightInlandDetailPackageTypeEnum packageType= FlightInlandDetailPackageTypeEnum.NULL;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int packageNewType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int packageSubType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
    public boolean isSale = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String packageID = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String packageCode = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String ruleID = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String packageName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
    public int packageFlag = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String packageShortName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String packageRemark = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String packageClauseName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String packageClauseKey = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.STRING)
    public String packageDescriptionURL = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.MESSAGE)
    public FlightInlandPackageSwitchInformationModel packageSwitchInforModel = new FlightInlandPackageSwitchInformationModel();
    @ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
    public ArrayList<FlightPackageNoteItemInformationModel> noteList = new ArrayList<>();


    public FlightInlandPackageBaseInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPackageBaseInformationModel clone() {
        FlightInlandPackageBaseInformationModel model = null;

        try {
            model = (FlightInlandPackageBaseInformationModel) super.clone();

            // When the switch model is null, super.clone() already copied the null, so the copy
            // keeps it instead of calling clone() on null.
            if (packageSwitchInforModel != null) {
                model.packageSwitchInforModel = packageSwitchInforModel.clone();
            }

            model.noteList = BusinessListUtil.cloneList(this.noteList);

        } catch (Exception e) {
            // Exceptions are only printed. The result is null if super.clone() failed, or else a
            // copy that may still share fields not yet replaced.
            e.printStackTrace();
        }

        return model;
    }
}
