/*
 * Holds one priced option inside a sale package: a title, a sale price, an original price, a
 * default-price marker, two package keys and a list of note models. Each field starts at a
 * non-null default, so a freshly built instance reads as empty rather than null. In this class
 * each ProtoBufferField tag is one more than its SerializeField index. clone() makes a shallow
 * copy and then replaces only the notes list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Cloneable is declared here so that the super.clone() call in clone() is permitted by
 * Object.clone.
 */
public class FlightInlandMidPolicyPackagePriceItemInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidPolicyPackagePriceItemInformationModel() {
        super();
		// This runs after super(), so realServiceCode holds this value once construction ends,
		// whatever the superclass constructor set.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidPolicyPackagePriceItemInformationModel clone() {
		FlightInlandMidPolicyPackagePriceItemInformationModel baseInfo = null;
        try {
        		// super.clone() copies every field by reference, so salePrice and originalPrice
        		// stay the same PriceType objects in the original and the copy.
        		baseInfo = (FlightInlandMidPolicyPackagePriceItemInformationModel) super.clone();
        		// The copy gets whatever BusinessListUtil.cloneList returns instead of the
        		// ArrayList reference that super.clone() copied.
        		baseInfo.priceNoteList = BusinessListUtil.cloneList(priceNoteList);
        } catch(Exception ex) {
            // The exception is printed and swallowed. If super.clone() failed, null is returned.
            // If cloneList failed, the shallow copy is returned with the original list.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    /**
     * Protobuf tags must stay unique, so a new field needs the next free tag. Here that is index 7
     * and tag 8.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceItemTitle = "";

    //销售价
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();

    //原价
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Price, serverType = "Price")
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();

    //是否是默认价格
    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isDefaultPrice = false;

    /**
     * There is no format text, so the value is an optional string that defaults to empty, the same
     * as packageString below.
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageRuleID = "";

    //此Price对应的包的key
    @SerializeField(index = 5, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageString = "";

    //价格说明列表
    @SerializeField(index = 6, format = "", length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMidPolicyPackagePriceNoteInformation")
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMidPolicyPackagePriceNoteInformationModel> priceNoteList = new ArrayList<FlightInlandMidPolicyPackagePriceNoteInformationModel>();
}
