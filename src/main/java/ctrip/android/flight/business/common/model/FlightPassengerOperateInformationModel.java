/*
 * Passenger record for create or update operations. It holds Chinese and English names, gender,
 * birthday, nationality, contact details, a flag, a bank name, ID documents and frequent-flyer
 * cards. Unlike most models in this package, its fields carry only SerializeField annotations and
 * no ProtoBufferField tags, so only the index order 0 to 15 defines its wire layout. clone copies
 * the bean and then gives the copy its own document and frequent-flyer lists; the String and int
 * fields are already independent after super.clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Title: FlightPassengerOperateInformation
 * @Description: 乘客操作模型
 */

public class FlightPassengerOperateInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 乘机人 InforID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int inforID = 0;

	/**
	 * 中文姓名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String nameCN = "";

	/**
	 * 英文名
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String firstName = "";

	/**
	 * 英文姓
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String lastName = "";

	/**
	 * 英文全名
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String nameEN = "";

	/**
	 * （0=女，1=男，2=未知）
	 */
	@SerializeField(format = "0 = \u5973;1 = \u7537;2 = \u672a\u77e5", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int gender = 0;

	/**
	 * 出生年月 yyyyMMdd
	 */
	@SerializeField(format = "yyyyMMdd", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String birthday = "";

	/**
	 * 国籍
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String nationality = "";

	/**
	 * 手机号码
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";

	/**
	 * 手机区号
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mobilephoneFG = "";

	/**
	 * 出生地
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String birthPlace = "";

	/**
	 * 邮箱
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String email = "";

	/**
	 * （标记Flag）1为默认联系人，2为默认登机人
	 */
	@SerializeField(format = "1 = \u9ed8\u8ba4\u8054\u7cfb\u4eba(\u6b64\u529f\u80fd\u6682\u65f6\u53d6\u6d88);2 = \u9ed8\u8ba4\u767b\u673a\u4eba(\u6b64\u529f\u80fd\u6682\u65f6\u53d6\u6d88)", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int flag = 0;

	/**
	 * 开户行
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String bankName = "";

	/**
	 * 证件集合
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightCustomerIDCardOperateItem", type = SerializeType.List)
	public ArrayList<FlightCustomerIDCardOperateItemModel> iDCardItemList = new ArrayList<>();

	/**
	 * 常旅客卡
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlightFFPSearchInformation", type = SerializeType.List)
	public ArrayList<FlightFFPSearchInformationModel> fFPInfoList = new ArrayList<>();

	public FlightPassengerOperateInformationModel() {
		// This realServiceCode differs from the document-search and name-to-pinyin models.
		super.realServiceCode = "13001401";
	}

	@Override
	public FlightPassengerOperateInformationModel clone() {
		FlightPassengerOperateInformationModel _result = null;
		try {
			// Starts from a field-by-field copy; the two list fields still point at the original's
			// lists at this point.
			_result = (FlightPassengerOperateInformationModel) super.clone();
			// Rebuilds the ID document list for the copy through BusinessListUtil.cloneList.
			_result.iDCardItemList = (ArrayList<FlightCustomerIDCardOperateItemModel>)BusinessListUtil.cloneList(iDCardItemList);
			// Rebuilds the frequent-flyer list in the same way. Without these two steps, edits to
			// either list on the copy would also show on the original.
			_result.fFPInfoList = (ArrayList<FlightFFPSearchInformationModel>)BusinessListUtil.cloneList(fFPInfoList);
		}catch(Exception e){e.printStackTrace();}
		// Null if super.clone or either cloneList call threw, since the catch only prints the
		// trace.
		return _result;
	}
}
