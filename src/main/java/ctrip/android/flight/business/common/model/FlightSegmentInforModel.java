/*
 * Groups notes under a heading: a title string and a list of TripNoteInfoModel entries, each
 * holding one content string. This class and its element type both set realServiceCode to
 * 13024501, unlike the hotel recommendation models.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 整体机票中心单子介绍信息<br>
 */
public class FlightSegmentInforModel extends CtripBusinessBean implements Cloneable{

    public FlightSegmentInforModel(){
        super.realServiceCode = "13024501";
    }

    /**
     * 标题
     */
    @SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
     * 注意事项集合列表
     */
    @SerializeField(index = 1, serverType = "TripNoteInfo", type = SerializeType.List, format = "", require = false, length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<TripNoteInfoModel> tripNotesList = new ArrayList<TripNoteInfoModel>();

    /**
     * The title is left as super.clone() set it and only tripNotesList is reassigned via
     * BusinessListUtil.cloneList; an exception in super.clone() is printed and null is returned.
     */
    public FlightSegmentInforModel clone(){
        FlightSegmentInforModel mCache = null;
        try {
            mCache = (FlightSegmentInforModel) super.clone();
            mCache.tripNotesList = BusinessListUtil.cloneList(this.tripNotesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
