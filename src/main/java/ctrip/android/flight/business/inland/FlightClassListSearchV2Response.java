/*
 * Holds the class-list search result: a trip type, a 64-bit flag set, two identifier strings and
 * seven lists of nested models for segments, policies, notes, tag styles, notifications, tab areas
 * and simple packages. Each field carries a protobuf tag and a SerializeField index one lower.
 * Every list starts empty, so a default bean can be iterated without null checks. The constructor
 * sets the same realServiceCode as FlightClassListSearchV2Request, which pairs the two classes.
 * clone shallow-copies the bean and then reassigns every list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandMidPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMidSegmentInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.business.inland.model.FlightMidTabAreaInformationModel;
import ctrip.android.flight.business.inland.model.FlightSimplePackageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightClassListSearchV2Response extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "1=OW=单程 2=RT=往返程 4=MT=多程", serverType = "Int32")
    public int tripType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Int20, format = "1=组合查询 2=中转联程 512=携带儿童（6.15增加） 1024=携带婴儿（6.15增加） 2048=公务员Tab控制开关（位0时显示Tab，1时不显示Tab）（6.17） 8192=极速预订排第一（0：第一，1：第二）（7.7.2） 16384=普通预订按钮实心颜色（0：空心无颜色，1：实心橘色）（7.7.2）", serverType = "Int64")
    public long flagMap = 0L;
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String transactionNo = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String messageToken = "";
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightInlandMidSegmentInformation")
    public ArrayList<FlightInlandMidSegmentInformationModel> segmentList = new ArrayList<FlightInlandMidSegmentInformationModel>();
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightInlandMidPolicyDetailInformation")
    public ArrayList<FlightInlandMidPolicyDetailInformationModel> policyList = new ArrayList<FlightInlandMidPolicyDetailInformationModel>();
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightInlandMiddleBasicNoteInformation")
    public ArrayList<FlightInlandMiddleBasicNoteInformationModel> flightNoteList = new ArrayList<FlightInlandMiddleBasicNoteInformationModel>();
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 7, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightInlandMiddleTagStyleInformation")
    public ArrayList<FlightInlandMiddleTagStyleInformationModel> tagStyleList = new ArrayList<FlightInlandMiddleTagStyleInformationModel>();
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 8, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightEmergencyNotificationInfo")
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 9, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightMidTabAreaInformation")
    public ArrayList<FlightMidTabAreaInformationModel> flightMidTabAreaInfoList = new ArrayList<FlightMidTabAreaInformationModel>();
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 10, length = 0, require = false, type = SerializeType.List, format = "", serverType = "FlightSimplePackageInformation")
    public ArrayList<FlightSimplePackageInformationModel> simplePackageList = new ArrayList<FlightSimplePackageInformationModel>();

    public FlightClassListSearchV2Response() {
        realServiceCode = "10003202";
    }
    public FlightClassListSearchV2Response clone(){
        FlightClassListSearchV2Response mode_result = null;
        try{
            mode_result = (FlightClassListSearchV2Response)super.clone();
            // super.clone copies references, so without these seven reassignments the copy and the
            // source would hold the same ArrayList instances; any list field added later needs its
            // own line here. The strings and the scalar fields need no such step because they are
            // immutable or primitive.
            mode_result.segmentList = BusinessListUtil.cloneList(segmentList);
            mode_result.policyList = BusinessListUtil.cloneList(policyList);
            mode_result.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
            mode_result.tagStyleList = BusinessListUtil.cloneList(tagStyleList);
            mode_result.notificationList = BusinessListUtil.cloneList(notificationList);
            mode_result.flightMidTabAreaInfoList = BusinessListUtil.cloneList(flightMidTabAreaInfoList);
            mode_result.simplePackageList = BusinessListUtil.cloneList(simplePackageList);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Null is returned only when super.clone throws. If a cloneList call throws instead, the
        // copy is returned with the remaining lists still shared with this object.
        return mode_result;
    }
}
