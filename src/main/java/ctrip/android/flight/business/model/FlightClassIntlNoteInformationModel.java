/*
 * Holds one note attached to an international flight class: an integer type code that selects
 * which piece of text the note is, a title, a content string that may wrap words in [HL]...[/HL]
 * to mark them for highlighting, and a style template number. Each field carries two mappings, a
 * SerializeField index from 0 to 3 and a ProtoBufferField tag from 1 to 4, so the same object can
 * be read or written in either wire layout, and a new field needs the next free index and tag in
 * both. All four fields are optional and start at 0 or an empty string rather than null, so a note
 * that arrives without a field reads as empty. The default noteType of 0 matches none of the codes
 * listed in its format text. The constructor sets an inherited service code, and clone produces a
 * typed copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 艙位子的备注信息
 */
public class FlightClassIntlNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 1=每个舱位的文案配置区域（6.5）
     * 2=套餐展示前缀（套餐包含：机票）（6.5）
     * 3=含税价名称（6.5 例如：人均含税价）
     * 4=税费名称（6.5 例如：税费）
     * 5=舱位子名称（如：商务优选 经济舱）中的“经济舱”（6.5）（中间页使用）
     * 6=税费未知名称（6.5 例如：税费未知）
     * 7=含税总价名称（6.5 例如：含税总价）
     * 8=留学生行李额说明（6.6 例如：留学生乘客3件，每件23kg）
     * 9=留学生身份验证说明（6.6）
     * 10=限定人数特殊产品，人数不符提示（6.9）
     * 11=限定人数特殊产品备注提示（6.9）
     * 12=三选一展示前缀（产品包含：机票）（6.9）
     * 13=[xxx]岁老人乘客健康证明提示信息（6.15）
     * 14=仅支持Invoice凭证说明（6.15.2）
     * 15=特殊产品（CSD产品）不适合婴儿预订提示（6.17）
     * 16=用户偏好接口下发的参数传，服务端拼接JSON串，客户端调用用户偏好接口时传入（6.19）
     * 17=单推往返的单程中间页的往返含税总价名称下发（6.20）
     * 18=下发国际确认页服务调用的参数串（服务端拼接Json串，包括的内容是航程信息和舱位信息，主要用于查询国际接送机时使用，如果后期有其他X产品在确认页增加，需要的参数也可以拼接进来）（6.20）
     * 19=每个舱位的积累里程积分的信息下发（7.01）
     * 20=组合特价产品，机票将分开出票，退改需分开处理（国际中间页新版使用）（7.02）（旅行险前置的政策不会同组合特价一起出现，所有新版在展示上共有一个字段，在同一个位置展示，服务端调整文案内容）
     * 21=国际中间页新版的税的文案（例如：税）（7.02）
     * 22=国际中间页新版单推往返价格文案（7.02）
     * 23=国际中间页新版退改签标题下发（7.02）
     * 24=国际中间页X产品前置活动的机票价格后面的优惠价格提示文案（例如：（已减￥50））（7.02）
     * 25=填写页舱位名称下发（7.02）
     * 26=国际填写页新版退改签标题优化成退改签，行李额，报销凭证信息下发（7.04）（AB版本在客户端控制，服务端下发该数据即可）
     * 27=乘机人列表顶部展示的国航定向文案（7.04）
     * 40=定向投放政策和乘机人关联的的提示文案	（场景一：乘机人符合可定条件的提示） （例如：国航定向产品：空，默认展示证件号）
     * 41=定向投放政策和乘机人关联的的提示文案（场景二：乘机人不符合条件，所有证件信息不全的提示文案） （例如：国航定向差评：信息不全，点击补充）
     * 42=定向投放政策和乘机人关联的的提示文案（场景三：乘机人不符合条件，无指定证件的提示文案） （例如：国航定向产品：信息不全，点击补充）
     * 43=定向投放政策和乘机人关联的的提示文案（场景四：乘机人不符合条件，有证件但不可定提示文案） （例如：国航定向产品：非国航特邀用户，请返回选择其他产品）
     * 44=针对定向投放不符合政策的乘客当用户点击时，弹框提示文案（场景五：不符合条件的乘机人点击弹框提示文案） （例如：国航定向产品：产品定义）
     * 50=填写页补充信息，验证航司会员身份或自动注册为航司会员（注册航司会员模块的展示信息，其他航司注册会员共用（例如：东航会员注册））（7.06）
     * 51=填写页会员注册姓名输入框的暗提示文案（服务端配置，产品提供）（7.06）
     * 52=填写页会员注册电话输入框的暗提示文案（服务端配置，产品提供）（7.06）
     * 53=东航会员注册的提示部分的logourl（7.06）
     * 54=填写也预订提示区域中展示新用户的下单提示文案（7.07）
     * 55=填写也回退挽留提示文案下发（服务端根据产品规则，下发多少用户关注，剩余多少舱位等信息的拼接文案）(多程时服务端控制对应文案下发)（7.07）
     * 56=home键隐藏填写页唤醒时的提示文案（7.04）
     * 60= 纯机票预订按钮前的提示文案（服务端配置）（7.08）
     * 61=绑定X产品的按钮前提示文案（服务端通过绑定的X产品，计算好给到客户端展示）（7.08）（例如：享受抵扣￥120车酒优惠券）
     * <p>
     * 62=点击不绑X进入中广页的参数串（也就是要用看广告的页面）（如果在广告页需要展示绑定的更多X产品，需要服务端把政策中下发的更多X产品信息整理成一个Json串放入该串中，客户端进入广告页时，需要通过该字符串请求13022001服务）（7.08）
     * 65=绑定X浮层中的说明文案（7.08）（您预订的产品可以享受部分旅行家权益（本次预订免广告，携程帮您专属快速订位））
     * 66=国际政策下发紧急区域（产品预留纯文案展示区）（708）
     * 67=7.8 中间页 绑定x产品 挽留浮层标签提示文案
     * 68=智能推荐价格的签证提醒文案下发（7.10）下发。
     * 69=智能推荐价格的SHOW案下发（7.10）下发。
     * 70=智能推荐价格的入境提醒文案（例如：入境须知）（7.10）下发。
     */
    @SerializeField(type = SerializeType.Int4, serverType = "Int32", index = 0, length = 0, require = false,
            format = "1=每个舱位的文案配置区域（6.5） " +
                    "2=套餐展示前缀（套餐包含：机票）（6.5） " +
                    "3=含税价名称（6.5 例如：人均含税价） " +
                    "4=税费名称（6.5 例如：税费） " +
                    "5=舱位子名称（如：商务优选 经济舱）中的“经济舱”（6.5）（中间页使用） " +
                    "6=税费未知名称（6.5 例如：税费未知） " +
                    "7=含税总价名称（6.5 例如：含税总价） " +
                    "8=留学生行李额说明（6.6 例如：留学生乘客3件，每件23kg） " +
                    "9=留学生身份验证说明（6.6） " +
                    "10=限定人数特殊产品，人数不符提示（6.9） " +
                    "11=限定人数特殊产品备注提示（6.9） " +
                    "12=三选一展示前缀（产品包含：机票）（6.9） " +
                    "13=[xxx]岁老人乘客健康证明提示信息（6.15） " +
                    "14=仅支持Invoice凭证说明（6.15.2） " +
                    "15=特殊产品（CSD产品）不适合婴儿预订提示（6.17） " +
                    "16=用户偏好接口下发的参数传，服务端拼接JSON串，客户端调用用户偏好接口时传入（6.19） " +
                    "17=单推往返的单程中间页的往返含税总价名称下发（6.20） " +
                    "18=下发国际确认页服务调用的参数串（服务端拼接Json串，包括的内容是航程信息和舱位信息，主要用于查询国际接送机时使用，如果后期有其他X产品在确认页增加，需要的参数也可以拼接进来）（6.20） " +
                    "19=每个舱位的积累里程积分的信息下发（7.01） " +
                    "20=组合特价产品，机票将分开出票，退改需分开处理（国际中间页新版使用）（7.02）（旅行险前置的政策不会同组合特价一起出现，所有新版在展示上共有一个字段，在同一个位置展示，服务端调整文案内容） " +
                    "21=国际中间页新版的税的文案（例如：税）（7.02） " +
                    "22=国际中间页新版单推往返价格文案（7.02） " +
                    "23=国际中间页新版退改签标题下发（7.02） " +
                    "24=国际中间页X产品前置活动的机票价格后面的优惠价格提示文案（例如：（已减￥50））（7.02） " +
                    "25=填写页舱位名称下发（7.02） " +
                    "26=国际填写页新版退改签标题优化成退改签，行李额，报销凭证信息下发（7.04）（AB版本在客户端控制，服务端下发该数据即可） " +
                    "27=乘机人列表顶部展示的国航定向文案（7.04）  " +
                    "40=定向投放政策和乘机人关联的提示文案（场景一：乘机人符合可定条件的提示） （例如：国航定向产品：空，默认展示证件号） " +
                    "41=定向投放政策和乘机人关联的提示文案（场景二：乘机人不符合条件，所有证件信息不全的提示文案） （例如：国航定向差评：信息不全，点击补充） " +
                    "42=定向投放政策和乘机人关联的提示文案（场景三：乘机人不符合条件，无指定证件的提示文案） （例如：国航定向产品：信息不全，点击补充） " +
                    "43=定向投放政策和乘机人关联的提示文案（场景四：乘机人不符合条件，有证件但不可定提示文案） （例如：国航定向产品：非国航特邀用户，请返回选择其他产品） " +
                    "44=针对定向投放不符合政策的乘客当用户点击时，弹框提示文案（场景五：不符合条件的乘机人点击弹框提示文案） （例如：国航定向产品：产品定义）  " +
                    "50=填写页补充信息，验证航司会员身份或自动注册为航司会员（注册航司会员模块的展示信息，其他航司注册会员共用（例如：东航会员注册））（7.06） " +
                    "51=填写页会员注册姓名输入框的暗提示文案（服务端配置，产品提供）（7.06） " +
                    "52=填写页会员注册电话输入框的暗提示文案（服务端配置，产品提供）（7.06） " +
                    "53=东航会员注册的提示部分的logourl（7.06）  " +
                    "54=填写页预订提示区域中展示新用户的下单提示文案（7.07） " +
                    "55=填写页回退挽留提示文案下发（服务端根据产品规则，下发多少用户关注，剩余多少舱位等信息的拼接文案）(多程时服务端控制对应文案下发)（7.07） " +
                    "56=home键隐藏填写页唤醒时的提示文案（7.04）  " +
								  "60= 纯机票预订按钮前的提示文案（服务端配置）（7.08）  " +
                    "61=绑定X产品的按钮前提示文案（服务端通过绑定的X产品，计算好给到客户端展示）（7.08）（例如：享受抵扣￥120车酒优惠券）  " +
                    "62=点击不绑X进入中广页的参数串（也就是要用看广告的页面）（如果在广告页需要展示绑定的更多X产品，需要服务端把政策中下发的更多X产品信息整理成一个Json串放入该串中，客户端进入广告页时，需要通过该字符串请求13022001服务）（7.08）  " +
                    "65=绑定X浮层中的说明文案（7.08）（您预订的产品可以享受部分旅行家权益（本次预订免广告，携程帮您专属快速订位）） " +
			                 "66=国际政策下发紧急区域（产品预留纯文案展示区）（708） " +
			                 "67=7.8\u00A0中间页 绑定x产品 挽留浮层标签提示文案  " +
							"68=智能推荐价格的签证提醒文案下发（7.10）下发。 " +
							"69=智能推荐价格的SHOW案下发（7.10）下发。 " +
							"70=智能推荐价格的入境提醒文案（例如：入境须知）（7.10）下发。")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * 备注标题
     */
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 1, length = 0, require = false, format = "26=空")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    /**
     * 备注内容
     */
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 2, length = 0, require = false,
            format = "前后加上[HL][/HL]，表示标签内文字高亮显示，比如：仅提供[HL]invioce电子凭证[/HL] " +
                    "15=您的查询条件为1成人。此价格不适用婴儿乘客，请重新查询（1成人，服务端拼接） " +
                    "16=下发用户偏好的JSON串，针对每一个政策ParamString。 " +
                    "26=例如：不可退改|无免费托运行李额|电子报销凭证（7.04）")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";

    /**
     * 样式模板编号
     */
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 3, length = 0, require = false, format = "")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String styleTempNo = "";

    /**
     * 构造函数
     */
    public FlightClassIntlNoteInformationModel() {
        // Sets the realServiceCode field inherited from CtripBusinessBean on each instance made
        // through this constructor; the field initializers above have already run by this point,
        // so the four note fields already hold their defaults here.
        realServiceCode = "11000802";
    }

    /**
     * Narrows the return type to this class so callers need no cast. The copy itself comes from
     * the superclass clone, and a failure yields null instead of an exception, so every caller
     * must check the result before using it.
     */
    @Override
    public FlightClassIntlNoteInformationModel clone() {
        // Stays null unless both the superclass clone and the cast below succeed, which is how a
        // failure turns into a null return.
        FlightClassIntlNoteInformationModel cloneFltNoteInfoModel = null;
        try {
            // If the superclass returns an object of another class, the resulting
            // ClassCastException is caught below as well, because the catch accepts any Exception.
            // The declared fields are one int and three Strings, and Strings are immutable, so a
            // copy that shares those String references cannot have its text changed through the
            // original.
            cloneFltNoteInfoModel = (FlightClassIntlNoteInformationModel) super.clone();
        } catch (Exception e) {
            // Any exception, checked or unchecked, is only printed to standard error and never
            // rethrown, so callers learn of the failure solely from the null that is returned
            // next.
            e.printStackTrace();
        }
        // Returns either the complete copy or null; no half-built object can come out, since the
        // variable is assigned only after the clone call and the cast have both succeeded.
        return cloneFltNoteInfoModel;
    }
}
