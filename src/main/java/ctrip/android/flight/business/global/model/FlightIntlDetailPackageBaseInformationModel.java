/*
 * Defines one package entry's base data as a bean that a serializer fills by reflection through
 * two parallel annotation schemes on each field: a SerializeField index starting at 0, and a
 * ProtoBufferField tag that is always that index plus one. A new field should keep both numbers in
 * step and come after packageFlagMap. Scalar and String fields hold plain values with non-null
 * defaults. The two lists and the nested switch model are copied separately in clone, so a cloned
 * bean can be edited without touching those parts of the original.
 * FlightIntlDetailPackageInformationModel holds one of these beans as basicInfoModel and clones it
 * through this method.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlDetailPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Read as a 4-byte int and as protobuf INT32. The format text keys it by the codes 0, 1 and 2,
	 * and 0 is also the field's starting value.
	 */
	@SerializeField(format = "0=\u8ba2\u5355\u586b\u5199\u9875X\u4ea7\u54c1\uff08\u56fd\u9645\u8d2d\u7269\u5238\uff0c\u503c\u673a\u670d\u52a1\u7b49\uff09;1=\u822a\u73ed\u641c\u7d22\u8be6\u60c5\u9875\u591a\u9009\u5957\u9910\uff08\u9ed8\u8ba4\u4e09\u9009\u4e00\uff0c\u53ef\u5426\u90090\u4efd\u770bSalePolicyInfo.Flag\uff09;2=\u822a\u73ed\u4e2d\u95f4\u9875\u5957\u9910\u5305\u88c5\uff08\u884c\u674e\u989d\u5957\u9910\uff09\uff086.20\uff09", type = SerializeType.Int4, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int pageType = 0;
	/**
	 * Marked require = true, as are packageType and packageCode. Its format lists codes 1 to 21
	 * and 997 to 999, while the enum field below lists only codes 1 to 6, so any code above 6 can
	 * be carried only by this int.
	 */
	@SerializeField(format = "1=\u4fdd\u9669;2=\u793c\u54c1\u5361;3=\u65c5\u6e38\u4f18\u60e0\u5238;4=0=40\u822a\u7a7a\u610f\u5916\u9669;5=wifi\u79df\u7528;6=\u56fd\u9645\u65c5\u884c\u9669;7=\u79df\u8f66\u4f18\u60e0\u5238;8=\u9152\u5e97\u4f18\u60e0\u5238;9=\u73a9\u4e50\u5238;10=\u7b7e\u8bc1\u5238;11=\u63a5\u9001\u673a\u5238;12=\u4f11\u606f\u5ba4;13=\u56fd\u9645\u5ef6\u8bef\u9669;14=\u884c\u674e\u989d\uff08\u5957\u9910\u5305\u88c5\u4e2d\u7684\u884c\u674e\u989d\uff09\uff086.20\uff09;15=\u56fd\u9645\u8d2d\u7269\u5238\uff086.22\uff09;16=\u5916\u5e01\u5151\u6362\u5238\uff087.01\uff09;17=\u65c5\u6e38\u5238\u793c\u5305\uff087.01\uff09;18=\u56fd\u9645\u63a5\u9001\u673a\u62b5\u7528\u5238\uff087.02\uff09;19=\u56fd\u9645\u9000\u6539\u9669\uff087.02\uff09;20=\u56fd\u9645\u7ec4\u5408\u9669\uff087.02\uff09;21=\u503c\u673a\u670d\u52a1\uff087.04\uff09;;997=\u7ecf\u6e2f\u98de\u8f66\u8239\u4ea7\u54c1;998=\u56fd\u9645\u63a5\u9001\u673a\u4ea7\u54c1;999=\u56fd\u9645\u884c\u674e\u989d\u4ea7\u54c1", type = SerializeType.Int4, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int packageTypeId = 0;
	/**
	 * Starts as the enum's NULL constant rather than Java null, so a switch or equals on it works
	 * even when the field was never filled.
	 */
	@SerializeField(format = "1=Insurance=\u4fdd\u9669;2=Coupon=\u793c\u54c1\u5361;3=TravelCoupons=\u65c5\u6e38\u4f18\u60e0\u5238;4=Insurance40=40\u822a\u7a7a\u610f\u5916\u9669;5=Wifi=wifi\u79df\u7528\uff086.7\uff09;6=IntlTravelInsurance=\u56fd\u9645\u65c5\u884c\u9669", type = SerializeType.Enum, serverType = "FlightIntlPackageType", require = true, index = 2, length = 0)
	@ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
	public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;
	/**
	 * Plain int sub-code that starts at 0. Nothing in this class reads it.
	 */
	@SerializeField(format = "\u5f535\u65f6\uff1a0;\u5f536\u65f6\uff1a0;\u5f5313\u65f6\uff1a0;\u5f5315\u65f6\uff1a0;\u5f5316\u65f6\uff1a0;\u5f5317\u65f6\uff1a0;\u5f5318\u65f6\uff1a0;\u5f5319\u65f6\uff1a0;\u5f5321\u65f6\uff1a0", type = SerializeType.Int4, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int packageSubType = 0;
	/**
	 * Boolean on both schemes, with format keys 0 and 1 for false and true. It starts as false.
	 */
	@SerializeField(format = "0=\u4e0d\u552e\u5356(\u5728\u586b\u5199\u9875\u4e0d\u663e\u793a\uff0c\u76f8\u5f53\u4e8e\u9488\u5bf9Package\u7684\u4e00\u4e2a\u5f00\u5173);1=\u552e\u5356", type = SerializeType.Boolean, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isSale = false;
	/**
	 * Like the other Dynamic string fields here, it starts as an empty string rather than null and
	 * is written on the protobuf side as STRING.
	 */
	@SerializeField(format = "\u5f536\u65f6\uff1a\u4e0b\u53d1\u4fdd\u9669ID;\u5f5315\u65f6\uff1a\u8d2d\u7269\u5238\u7684SOA\u63a5\u53e3\u7684PackageID", type = SerializeType.Dynamic, index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageID = "";
	/**
	 * The only String field marked require = true, although its protobuf label is OPTIONAL like
	 * every other field in this class.
	 */
	@SerializeField(format = "\u5f5315\u65f6\uff1aPackageCode\u670d\u52a1\u7aef\u62fc\u63a5\u76f8\u5173\u8d2d\u7269\u5238\u8fd4\u67e5\u63a5\u53e3\u9700\u8981\u7684\u53c2\u6570\uff0c\u5f53\u5ba2\u6237\u7aef\u8bf7\u6c42\u8d2d\u7269\u5238\u8bf4\u660e\u65f6\uff0c\u670d\u52a1\u7aef\u901a\u8fc7\u67e5\u8be2\u8d2d\u7269\u5238\u8fd4\u67e5\u63a5\u53e3\u83b7\u53d6\u5177\u4f53\u7684\u8d2d\u7269\u5238\u7684\u8be6\u7ec6\u8bf4\u660e\u7136\u540e\u901a\u8fc7X\u4ea7\u54c1\u8bf4\u660e\u670d\u52a1\u4e0b\u53d1\u7ed9\u5ba2\u6237\u7aef\uff086.22\uff09;\u5f5318\u65f6\uff1aPackageCode\u670d\u52a1\u7aef\u4e0b\u53d1\uff08\u5982\u9700\u5e26\u53c2\uff0c\u670d\u52a1\u7aef\u62fc\u63a5\uff09\uff087.02\uff09", require = true, type = SerializeType.Dynamic, index = 6, length = 0, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageCode = "";
	@SerializeField(format = "\u5f535\u65f6\uff1a\u4e0b\u53d1\u63a5\u53e3PickupAddrID\u5b57\u6bb5\u503c;\u5f536\u65f6\uff1a\u7a7a;\u5f5314\u65f6\uff1a\u4e0b\u53d1\u884c\u674e\u989d\u7684SubmitData(\u670d\u52a1\u7aef\u62fc\u63a5)\uff086.20\uff09;\u5f5312\u65f6\uff1a\u670d\u52a1\u7aef\u53ef\u4ee5\u62fc\u63a5\u4f11\u606f\u5ba4\u76f8\u5173\u4fe1\u606f\uff08\u662f\u5426\u514d\u8d39\u7b49\uff0c\u5ba2\u6237\u7aef\u5728\u521b\u5efa\u8ba2\u5355\u662f\u4e0a\u4f20\uff09\uff086.21\uff09;\u5f5315\u65f6\uff1a\u670d\u52a1\u7aef\u4e0b\u53d1\u521b\u5efaSOA\u8ba2\u5355\u63a5\u53e3\u9700\u8981\u7684\u76f8\u5173\u53c2\u6570(6.22);\u5f5316\u65f6\uff1a\u670d\u52a1\u7aef\u4e0b\u53d1\u521b\u5efaSOA\u8ba2\u5355\u63a5\u53e3\u9700\u8981\u7684\u76f8\u5173\u53c2\u6570(7.01);\u5f5317\u65f6\uff1a\u670d\u52a1\u7aef\u4e0b\u53d1\u521b\u5efaSOA\u8ba2\u5355\u63a5\u53e3\u9700\u8981\u7684\u76f8\u5173\u53c2\u6570(7.01);\u5f5318\u65f6\uff1a\u670d\u52a1\u7aef\u4e0b\u53d1\u521b\u5efaSOA\u8ba2\u5355\u63a5\u53e3\u9700\u8981\u7684\u76f8\u5173\u53c2\u6570(7.02);\u5f5321\u65f6\uff1a\u670d\u52a1\u7aef\u4e0b\u53d1\u521b\u5efaSOA\u8ba2\u5355\u63a5\u53e3\u9700\u8981\u7684\u76f8\u5173\u53c2\u6570\uff08CheckInKey\u7b49\uff09(7.04)", type = SerializeType.Dynamic, index = 7, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String extendParams = "";
	@SerializeField(format = "\u5f535\u65f6\uff1a\u4f8b\u5982\uff1a\u52a0\u62ff\u5927WIFI\u79df\u7528;\u5f536\u65f6\uff1a\u4fdd\u9669\u540d\u79f0\uff0c\u4f8b\u5982\uff1a\u56fd\u9645\u65c5\u884c\u9669;\u5f5314\u65f6\uff1a\u4f8b\u5982\uff1a\u884c\u674e\u989d\uff086.20\uff09;\u5f5315\u65f6\uff1a\u8d2d\u7269\u5377\u793c\u5305\u540d\u79f0\uff086.22\uff0c\u5bf9\u5e94SOA\u7684PackageName\uff09;\u5f5316\u65f6\uff1a\u8d2d\u7269\u5377\u793c\u5305\u540d\u79f0\uff087.01\uff0c\u5bf9\u5e94SOA\u7684PackageName\uff09;\u5f5317\u65f6\uff1a\u8d2d\u7269\u5377\u793c\u5305\u540d\u79f0\uff087.01\uff0c\u5bf9\u5e94SOA\u7684PackageName\uff09;\u5f5315\u65f6\uff1a\u8d2d\u7269\u5377\u793c\u5305\u540d\u79f0\uff087.02\uff0c\u5bf9\u5e94SOA\u7684PackageName\uff09;\u5f5321\u65f6\uff1a\u4e0b\u53d1\u503c\u673a\u670d\u52a1\u540d\uff08\u4f8b\u5982\uff1a\u503c\u673a\u670d\u52a1\uff09\uff087.04\uff09", type = SerializeType.Dynamic, index = 8, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageName = "";
	@SerializeField(format = "\u5f535\u65f6\uff1a\u7a7a;\u5f536\u65f6\uff1a\u4e0b\u53d1\u4fdd\u9669\u8bf4\u660e\u4e2d\u7684\u4fdd\u9669\u540d\u79f0\uff08\u591a\u4e2a\u7528|\u5206\u9694\uff0c\u4f8b\u5982\uff1a\u9633\u5149\u56fd\u9645\u65c5\u884c\u9669|\u6708\u5149\u56fd\u9645\u65c5\u884c\u9669\uff09;\u5f5314\u65f6\uff1a\u7a7a;\u5f5315\u65f6\uff1a\u7a7a;\u5f5316\u65f6\uff1a\u8bf4\u660e\u6587\u6848;\u5f5317\u65f6\uff1a\u8bf4\u660e\u6587\u6848;\u5f5318\u65f6\uff1a\u7a7a\uff08\u8bf4\u660e\u6587\u6848\u901a\u8fc7PackageCode\u67e5\u8be2", type = SerializeType.Dynamic, index = 9, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageRemark = "";
	@SerializeField(format = "\u5f536\u65f6\uff1a\u4e0b\u53d1\u56fd\u9645\u65c5\u884c\u9669\u7684\u8bf4\u660eURL;\u5176\u4ed6\u60c5\u51b5\u4e0b\u53d1\u4f11\u606f\u5ba4\u6216Wi-Fi\u7684\u6d6e\u5c42\u94fe\u63a5;\u5f5314\u65f6\uff1a\u7a7a;\u5f5315\u65f6\uff1a\u7a7a", type = SerializeType.Dynamic, index = 10, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageDescriptionURL = "";
	/**
	 * A repeated message on the protobuf side and a List on the other scheme. It starts as an
	 * empty list, so iterating over it needs no null check unless something assigns null.
	 */
	@SerializeField(format = "\u5f5314\u65f6\uff1a\u7a7a;\u5f5315\u65f6\uff1a\u7a7a;\u5f5316\u65f6\uff1a\u7a7a;\u5f5317\u65f6\uff1a\u7a7a;\u5f5318\u65f6\uff1a\u7a7a", type = SerializeType.List, serverType = "FlightIntlPackageDiscountInformation", index = 11, length = 0, require = false)
	@ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightIntlPackageDiscountInformationModel> discountList = new ArrayList<FlightIntlPackageDiscountInformationModel>();
	/**
	 * Declared NullableClass, and clone checks it for null before copying. Code that reads it
	 * should therefore allow null, even though a new bean starts with an empty instance.
	 */
	@SerializeField(format = "", type = SerializeType.NullableClass, serverType = "FlightIntlPackageSwitchInformation", index = 12, length = 0, require = false)
	@ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightIntlPackageSwitchInformationModel packageSwitchInforModel = new FlightIntlPackageSwitchInformationModel();
	/**
	 * Starts empty, like discountList. Clone gives the copy the list returned by
	 * BusinessListUtil.cloneList in place of the reference that super.clone copied.
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "FlightIntlPackageNoteItemInformation", index = 13, length = 0, require = false)
	@ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightIntlPackageNoteItemInformationModel> noteList = new ArrayList<FlightIntlPackageNoteItemInformationModel>();
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 14, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageClauseKey = "";
	/**
	 * The format keys 1, 2, 4, 8 and 16 are powers of two, so each fits in its own bit of this
	 * long. For example, a value of 5 carries keys 1 and 4 together. It is typed Int20 on one
	 * scheme and INT64 on the protobuf side, and it starts at 0, where no key is set.
	 */
	@SerializeField(format = "0=\u9ed8\u8ba4\u503c\uff08\u65e0\u7279\u6b8a\u4e1a\u52a1\u8981\u6c42\uff09;1=\u514d\u8d39\uff08\u6bd4\u5982\u514d\u8d39\u9001\u4f11\u606f\u5ba4\uff09;2=\u56fd\u9645\u586b\u5199\u9875\u8001\u7248\u672c\u56fa\u5b9a\u552e\u5356\u7684\u4fdd\u9669\u6807\u8bc6\uff081\uff1a\u6807\u8bc6\u8be5\u4fdd\u9669\u53ef\u4ee5\u5728\u8001\u7248\u672c\u552e\u5356\uff0c0\uff1a\u6807\u8bc6\u8be5\u4fdd\u9669\u4e0d\u80fd\u5728\u8001\u7248\u672c\u552e\u5356\uff09\uff087.02\uff09;4=\u4e2d\u95f4\u9875\u4e09\u9009X\u662f\u5426\u9700\u8981\u633d\u7559\u529f\u80fd\uff080\uff1a\u4e0d\u9700\u8981\uff1b1\uff1a\u9700\u8981\uff09\uff087.04\uff09;8=\u591a\u4e2a\u4f11\u606f\u5ba4\u65f6\uff0c\u9875\u9762\u5c55\u793a\u6536\u8d77\u8fd8\u662f\u5c55\u5f00\u7684\u63a7\u5236\u6807\u8bb0\uff081\uff1a\u5c55\u5f00\uff0c0\uff1a\u6536\u8d77\uff09\uff087.05\uff09;16=\u586b\u5199\u9875\u4e2d\u8f6c\u70b9\u591a\u4ef7\u683c\u552e\u5356\u4f11\u606f\u5ba4\u8d70\u65b0\u7248\u8fd8\u662f\u8001\u7248\u7684\u6807\u8bb0\uff081\uff1a\u65b0\u7248\uff0c0\uff1a\u8001\u7248\uff09\uff087.05\uff09 ;", type = SerializeType.Int20, index = 15, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 16, type = Datatype.INT64, label = Label.OPTIONAL)
	public long packageFlagMap = 0;

	/**
	 * Sets the inherited realServiceCode to the same string that
	 * FlightIntlDetailPackageInformationModel uses. Every other field keeps its declared default.
	 */
	public FlightIntlDetailPackageBaseInformationModel() {
		super();
		super.realServiceCode = "11000802";
	}

	/**
	 * Returns a copy whose lists and switch model come from their own copy calls. Strings, ints,
	 * the boolean and the enum are shared as super.clone leaves them.
	 */
	@Override
	public FlightIntlDetailPackageBaseInformationModel clone() {
		FlightIntlDetailPackageBaseInformationModel o = null;
		try {
			// Object.clone copies every field reference as is. The next lines replace the mutable
			// members that must not stay shared.
			o = (FlightIntlDetailPackageBaseInformationModel) super.clone();
			o.discountList = BusinessListUtil.cloneList(this.discountList);
			// When the switch model is null, the null that super.clone copied is kept rather than
			// calling clone on it.
			if(this.packageSwitchInforModel != null) {
				o.packageSwitchInforModel = this.packageSwitchInforModel.clone();
			}
			o.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
