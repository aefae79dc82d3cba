/*
 * Request body holding a repeated string list of activity codes for home-page marketing tips; the
 * constructor fixes the service code and clone() makes a field-by-field copy.
 */
package ctrip.android.flight.business.inland;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class GetHomePageMarketingTipsRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.STRING, label = Label.REPEATED, tag = 1)
    public ArrayList<String> hideActivityCodeList = new ArrayList();

    public GetHomePageMarketingTipsRequest() {
        this.realServiceCode = "13009104";
    }

    public GetHomePageMarketingTipsRequest clone() {
        try {
            // Object.clone copies fields only, so the clone and this object hold the same
            // hideActivityCodeList.
            return (GetHomePageMarketingTipsRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
