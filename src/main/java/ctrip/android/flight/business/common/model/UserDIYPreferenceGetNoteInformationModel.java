/*
 * Carries one note linked to preference data, made of a numeric type and a text. It uses the same
 * service code as UserDIYPreferenceContentInformationModel, and each protobuf tag is its index
 * plus one.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UserDIYPreferenceGetNoteInformationModel extends CtripBusinessBean implements Cloneable{
    public UserDIYPreferenceGetNoteInformationModel(){
        super.realServiceCode = "13011701";
    }
    /**
     * The format note defines only type 1: a JSON string of the user's preferences, which the
     * client sends back with list queries so results can be filtered. The latest saved copy
     * replaces older ones.
     */
    @SerializeField(index=0 , format="1=Paramstring（偏好数据的Json串，服务端把用户偏好的数据封装下发，客户端在请求列表查询时带入，方便列表的数据筛选，保存后用最新的）" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
    @ProtoBufferField(tag=1 , type=Datatype.INT32 , label=Label.OPTIONAL)
public
    int noteType=0;
    /**
     * When noteType is 1, this holds that JSON string; it is empty by default.
     */
    @SerializeField(index=1 , format="" , serverType="notecnt" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=2 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String noteContent="";
public
    UserDIYPreferenceGetNoteInformationModel clone()
{
    UserDIYPreferenceGetNoteInformationModel _result = null;
    try {
        // Only an int and a string are added, so super.clone() is the whole copy; null on failure.
        _result = (UserDIYPreferenceGetNoteInformationModel)super.clone();
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}
