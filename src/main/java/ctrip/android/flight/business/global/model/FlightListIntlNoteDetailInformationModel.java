/*
 * Describes one note attached to the flight list response: noteType picks the note's role within a
 * category that the format text spells out, noteTitle and noteContent carry its text, and flag
 * carries extra marks. Every field is annotated twice, with a SerializeField index from 0 to 3 and
 * a ProtoBufferField tag from 1 to 4, so the bean fits both the field-index encoding and protocol
 * buffers; the tag equals the index plus one on all four fields, the pattern to keep when adding
 * one. flag is a long, serialized as Int20 with server type Int64. Its format lists keys 1, 2, 4,
 * 8 and 16, each a 1-or-0 mark, so they read as bit positions: a flag of 6 has the 2 and 4 bits
 * set.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.intFlight.model.FlightListInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 列表页提示信息
 */
public class FlightListIntlNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 数据分类 1,2,3,4,5,6,7,8      【0】
     */
    @SerializeField(format = "当NoteCategory==1时： " +
            "1=机场查询推荐临近机场数据的文案（上海虹桥机场）（6.19） " +
            "2=机场查询推荐临近机场数据的航线条数（出发的航班有122条）（6.19） " +
            "3=机场查询推荐临近机场的最低价（6180）（6.19） " +
            "4=机场查询推荐临近机场的最低价范围说明（起）（6.19） " +
            "5=机场查询推荐临近机场的引导查询文案（查看全部上海出发的航班）（6.19） " +
            "6=机场距离市中心的距离文案（6.19） " +
            "当NoteCategory==2时： " +
            "1=经港飞礼包文案或ICON地址（6.21） " +
            "2=经港飞礼包的概要说明文案（6.21） " +
            "3=经港飞礼包的详细说明文案对应的Key（客户端体内各个Key重新查询服务获得说明）（6.21）" +
            "                                      当NoteCategory==3时：" +
            "                                                                                                      1=降舱后无数据的提示语（客户端需要判断这个字段是否为空，为空的话在前段不要显示且不占用空间）（eg:很抱歉！您所查询的航线公务/头等舱无直飞）" +
            "                                     2=降舱后的提示语（eg:为您推荐 经济/超级经济舱）    " +
            "当NoteCategory==4时： " +
            "文案按照区域的类型来获取，服务端根据列表数据下发的分组有几个，就对应几个分组对应的文案，通过AreaType对应的值到Note中来对应。  " +
            "0=区域3（eg:多机场城市指定的机场查询无数据推荐其他机场的数据）(eg:NoteTitle:抱歉！您所查询机场无航线，推荐临近机场；NoteContent：为您推荐临近机场航线) " +
            "1=区域1（eg:经济/超级经济舱直飞数据）（eg:经济/超级经济舱直飞数据）(NoteTitle:抱歉！您所查询的航线公务/头等舱无直飞;NoteContent:为您推荐 [经济/超级经济舱] 直飞航班) " +
            "2=区域2（eg:两舱中转的数据）(eg:NoteTitle：空；NoteContent：公务/头等 中转航班)  " +
            "当NoteCategory==5时： " +
            "1=标识日期组合（单程时，NoteContent下发日期，如果是往返则NoteContent下发去程日期，NoteTitle下发返程日期） " +
            "2=支付推荐的文案（NoteContent下发，例如：推荐） " +
            "3=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.05） " +
            "4=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.05） " +
            "5=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.05） " +
            "6=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.05） " +
            "7=临近日期直飞数据展示“直飞”字样的文案下发（7.05） " +
            "当NoteCategory==6时： " +
            "图片URL按照区域的类型来获取，服务端根据列表数据下发的分组有几个，就对应几个分组对应的文案，通过AreaType对应的值到Note中来对应。  " +
            "当NoteCategory==7时： " +
            "下发弹框的展示内容和控制条件  " +
            "当NoteCategory==8时： " +
            "1=AreaType=0（NoteContent==0,NoteTitle==收起后的提示文案） " +
            "2=AreaType=1（NoteContent==4,NoteTitle==更多经济舱航班） " +
            "3=AreaType=2（NoteContent==0,NoteTitle==收起后的提示文案） " +
            "注意：AreaType 和列表的AreaType区域是一一对应的。DisplayCount代表当前区域展示的列表条数，当大于该条数时，客户端做收起状样式。0标识为全部展示，"
            , index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * note内容  字符串;  【1】
     */
    @SerializeField(format = "当7时： " +
            "下发：例如：1.航班即将起飞，请考虑值机，托运，安检及登机等时间因素，个人原因造成的延误概不赔偿，谨慎选择航班。\n2.等等产品提供的文案。", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";

    /**
     * note标题  字符串  【2】
     */
    @SerializeField(format = "当7时： " +
            "下发：例如：临近起飞提醒", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    /**
     * 标记  int20【3】
     */
    @SerializeField(format = "1=多条直飞临近日期推荐的锚点标记（1：是锚点，0：不是锚点）" +
            " 2=去程直飞标记（1：标识有直飞，0：标识无直飞）" +
            " 4=返程直飞标记（1：标识有直飞，0：标识无直飞）" +
            " 8=当7时，弹框的展示按钮个数（1：两个按钮（取消/同意并预订），0：一个按钮（我知道了））（按钮内容增量下发）（按钮行为通过增量给出）" +
            " 16=表示当前的直飞推荐数据是在列表直飞推荐里面不展示，在直飞日历里面展示(7.06 李明)", index = 3, length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flag = 0;

    /**
     * Uses the same realServiceCode as FlightListInformationModel, so both beans carry one service
     * code.
     */
    public FlightListIntlNoteDetailInformationModel() {
        realServiceCode = "11000102";
    }

    /**
     * A shallow Object.clone is enough here: the fields are an int, a long and two Strings, which
     * are immutable, so the copy shares nothing that can change under it.
     */
    @Override
    public FlightListIntlNoteDetailInformationModel clone() {
        FlightListIntlNoteDetailInformationModel clone = null;
        try {
            clone = (FlightListIntlNoteDetailInformationModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the stack trace is printed and the method returns null, so a
            // caller receives null rather than an exception.
            e.printStackTrace();
        }
        return clone;
    }
}
