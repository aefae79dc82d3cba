/*
 * Carries one extension entry for a duplicate flight order check. extendType says what content
 * holds: per its format string, 1 means a ProductID and 2 means a PolicyID, while the default 0
 * matches neither. content carries that ID as text. Both fields are optional, and each protobuf
 * tag is one above its SerializeField index. The constructor sets the same server business code as
 * the passenger bean used in the duplicate check, and clone copies the bean.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/*

*   机票重单扩展信息
*/

@SuppressWarnings("serial")
public class FlightRepeatOrderExtendInformationModel extends CtripBusinessBean implements Cloneable
{
    /** 
    * 0:1=ProductID上传;2=PolicyID上传;
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, require = false, serverType = "", format = "1=ProductID上传;2=PolicyID上传;")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendType = 0;

    /** 
    * ProductID(GroupID=1)或PolicyID(GroupID=2)
    * <p>Required: false</p>
    * <p>Server Type: </p>
    * <p>Length : 0</p>
    */
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * clone FlightRepeatOrderExtendInformationModel
     * @return rtnModel
     */
    @Override
    public FlightRepeatOrderExtendInformationModel clone(){
        // Stays null if the superclass clone throws, because the catch below only prints the stack
        // trace.
        FlightRepeatOrderExtendInformationModel rtnModel = null;
        try{
            rtnModel = (FlightRepeatOrderExtendInformationModel)super.clone();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return rtnModel;
    }


    /** 初始化，设置服务端业务号 */
    public FlightRepeatOrderExtendInformationModel()
   { 
         super.realServiceCode = "13001201";
}
}
