/*
 * Bundles a score, threshold, test version and intercept as strings with a repeated list of
 * XParameterInfoModel under tag 2; clone() copies the fields and then replaces the list with
 * BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class BIParameterInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * score, threshold and intercept are held as strings; the class does no numeric parsing or
     * comparison on them.
     */
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 1)
    public String score = "";
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.REPEATED, tag = 2)
    public ArrayList<XParameterInfoModel> xParameterList = new ArrayList();
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 3)
    public String threshold = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 4)
    public String abTestVersion = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 5)
    public String intercept = "";

    public BIParameterInformationModel() {
        this.realServiceCode = "10400202";
    }

    public BIParameterInformationModel clone() {
        // _clone is declared before the try so the catch can return it: if super.clone() succeeded
        // but cloneList threw, the caller gets a copy whose xParameterList is still the original's
        // list; if super.clone() threw, the result is null.
        BIParameterInformationModel _clone = null;
        try {
            _clone = (BIParameterInformationModel) super.clone();
            _clone.xParameterList = (ArrayList) BusinessListUtil.cloneList(this.xParameterList);
            return _clone;
        } catch (Exception e) {
            e.printStackTrace();
            return _clone;
        }
    }
}
