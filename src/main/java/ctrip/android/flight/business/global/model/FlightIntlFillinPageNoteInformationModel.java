/*
 * Carries one note block for the fill-in page: a type number, a title and a list of string items.
 * noteType decides how the block is used; its format note lists types 1 to 14, from announcements
 * and placeholder hints to a JSON parameter string and cabin names. clone copies the object and
 * then assigns a cloned noteList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 类 名 称： FlightIntlFillinPageNoteInformationModel</br>
 * 类 描 述： 填写页备注|注意事项相关信息</br>
 */
public class FlightIntlFillinPageNoteInformationModel
        extends CtripBusinessBean implements Cloneable {

    public FlightIntlFillinPageNoteInformationModel() {
        super();
        super.realServiceCode = "11001701";
    }

    /**
     * Per the format note, type 11 carries cabin names in Y|S|C|F|CF order. Type 2 carries
     * PackageIDs that decide the invoice kind, with 999 reserved for the baggage package.
     */
    @SerializeField(format = "1=公告;2=X产品关于报销凭证是开普通发票还是定额发票的计算，下发要计算的PackageID给客户端做判断依据，其中行李额的PackageID定义为999（6.19）;IDremark=东航会员政策时，填写页身份证号码暗提示文案下发（6.19）;3=联系人暗提示文案（6.19）;4=东航会员政策注册会员的提示说明文案（6.19）;5=儿童单独预订填写页的提示文案（6.19）;6=留学生身份验证说明（6.6）;7=限定人数特殊产品备注提示（6.9）;8=[xxx]岁老人乘客健康证明提示信息（6.15）;9=特殊产品（CSD产品）不适合婴儿预订提示（6.17）;10=用户偏好接口下发的参数串，服务端拼接JSON串，客户端调用用户偏好接口时传入（6.19）;11=舱位名称设置（6.7版本后针对浮层页和填写页）（Y|S|C|F|CF的顺序对应中文名称）;12=东航会员政策时，填写页身份证号码暗提示文案下发（6.19）;13=国际廉航（TF）政策邮箱必填的暗提示文案下发（6.21）;14=国际廉航（TF）政策邮箱不填时的提示文案（6.21）;", type = SerializeType.Int4, length = 0, index = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";
    /**
     * Items are FlightStringModel objects rather than raw strings, because the serializer maps
     * each one as a FlightString message.
     */
    @SerializeField(format = "", type = SerializeType.List, length = 0, index = 2, require = false, serverType = "FlightString")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightStringModel> noteList = new ArrayList<FlightStringModel>();

    /**
     * After the shallow copy only noteList is replaced; noteType is an int and noteTitle an
     * immutable String. Any exception is printed, and the method returns null if super.clone
     * failed.
     */
    @Override
    public FlightIntlFillinPageNoteInformationModel clone() {
        FlightIntlFillinPageNoteInformationModel clone = null;

        try {
            clone = (FlightIntlFillinPageNoteInformationModel) super.clone();
            clone.noteList = BusinessListUtil.cloneList(this.noteList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return clone;
    }
}
