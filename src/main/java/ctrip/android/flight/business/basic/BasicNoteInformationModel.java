/*
 * A note bean carrying a type code, a title and a list of string entries, serialized through
 * index-ordered SerializeField annotations and protobuf tags one higher than each index. None of
 * its fields is marked required.
 */
package ctrip.android.flight.business.basic;

import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/** 公共-说明信息
 * 
 */
public class BasicNoteInformationModel extends CtripBusinessBean implements Cloneable {

    // 国内：;1=公告（须知）（这个是在填写页底部的提示）;6=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒
    // 2.乘客年龄提醒）;国际：;1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=X产品配置服务请求参数下发（JSON格式）（6.6）
    @SerializeField(format = "国内：;1=公告（须知）（这个是在填写页底部的提示）;6=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒\n 2.乘客年龄提醒）;国际：;1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=X产品配置服务请求参数下发（JSON格式）（6.6）", type = SerializeType.Int4, require = false, index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * The title is sent as the second field and defaults to an empty string rather than null.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String noteTitle = "";

    // 说明内容列表
    @SerializeField(format = "", type = SerializeType.List, require = false, index = 2, length = 0, serverType = "BasicString")
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicStringModel> noteList = new ArrayList<BasicStringModel>();

    /**
     * The service code "10400202" begins with 10, which BusinessRoute routes to BusinessFlight.
     */
    public BasicNoteInformationModel() {
        super();
        this.realServiceCode = "10400202";
    }

    /**
     * super.clone() is shallow, so noteList would still refer to the original list, and it is
     * reassigned from BusinessListUtil.cloneList. If super.clone() throws, null is returned. If
     * cloneList throws, the clone is returned still holding the original list.
     */
    @Override
    public BasicNoteInformationModel clone() {
        BasicNoteInformationModel cloneModel = null;
        try {
            cloneModel = (BasicNoteInformationModel) super.clone();
            cloneModel.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
