/*
 * Response body holding a repeated list of HomePageMarketingTipsTypeModel under protobuf tag 1,
 * with the same service code as GetHomePageMarketingTipsRequest. clone() copies the object and
 * then gives the copy the list that BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.model.HomePageMarketingTipsTypeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetHomePageMarketingTipsResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.REPEATED, tag = 1)
    public ArrayList<HomePageMarketingTipsTypeModel> tipsList = new ArrayList();

    public GetHomePageMarketingTipsResponse() {
        this.realServiceCode = "13009104";
    }

    public GetHomePageMarketingTipsResponse clone() {
        try {
            GetHomePageMarketingTipsResponse _clone = (GetHomePageMarketingTipsResponse) super.clone();
            // Without this step the copy would keep the very list reference that super.clone()
            // copied over; any exception here makes the method return null rather than a
            // half-built copy.
            _clone.tipsList = (ArrayList) BusinessListUtil.cloneList(this.tipsList);
            return _clone;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
