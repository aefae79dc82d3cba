package ctrip.android.flight.viewmodel;

import ctrip.business.CtripBusinessBean;

/** 
 * 航空机型基础信息。
 * 
 */
public class CraftKindModel extends CtripBusinessBean{

	/**
	 * Keep this fixed; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -113223349921947570L;
	
	/**
	 * Every field starts as "" so getters return "" until set. Setters accept null, after which
	 * the getter returns null.
	 */
	private String craftKindNameShort = "";
	
	/**
	 * 获取 飞机机型简称：如：大空客320
	 * @return
	 */
	public String getCraftKindNameShort() {
		return craftKindNameShort;
	}

	/**
	 * 设置 飞机机型简称：如：大空客320
	 * @param craftKindNameShort
	 */
	public void setCraftKindNameShort(String craftKindNameShort) {
		this.craftKindNameShort = craftKindNameShort;
	}
	/**
	 * 获取 机身宽窄描述：如：宽体
	 * @return
	 */
	public String getWidthLevelName() {
		return widthLevelName;
	}

	/**
	 * 设置 机身宽窄描述：如：宽体
	 * @param widthLevelName
	 */
	public void setWidthLevelName(String widthLevelName) {
		this.widthLevelName = widthLevelName;
	}
	/**
	 * 获取 飞机机型名称：如AirbusA319
	 * @return
	 */
	public String getCraftKindName() {
		return craftKindName;
	}

	/**
	 * 设置 飞机机型名称：如AirbusA319
	 * @param craftKindName
	 */
	public void setCraftKindName(String craftKindName) {
		this.craftKindName = craftKindName;
	}
	/**
	 * 获取大类：如B773、A320
	 * @return
	 */
	public String getCraftType() {
		return craftType;
	}

	/**
	 * 设置大类：如B773、A320
	 * @param craftType
	 */
	public void setCraftType(String craftType) {
		this.craftType = craftType;
	}

	/**
	 * 获取具体机型名称：如波音737
	 * @return
	 */
	public String getCraftName() {
		return craftName;
	}

	/**
	 * 设置具体机型名称：如波音737
	 * @param craftName
	 */
	public void setCraftName(String craftName) {
		this.craftName = craftName;
	}

	/**
	 * 获取机型英文名称
	 * @return
	 */
	public String getCraftEnName() {
		return craftEnName;
	}

	/**
	 * 设置机型英文名称
	 * @param craftEnName
	 */
	public void setCraftEnName(String craftEnName) {
		this.craftEnName = craftEnName;
	}

	/**
	 * 获取飞机机种的描述，一般为机型的大类名称
	 * @return
	 */
	public String getCraftKind() {
		return craftKind;
	}

	/**
	 * 设置飞机机种的描述，一般为机型的大类名称
	 * @param craftKind
	 */
	public void setCraftKind(String craftKind) {
		this.craftKind = craftKind;
	}

	/**
	 * 获取飞机机身结构的宽窄的等级描述码
	 * @return
	 */
	public String getWidthLevel() {
		return widthLevel;
	}

	/**
	 * 设置飞机机身结构的宽窄的等级描述码
	 * @param widthLevel
	 */
	public void setWidthLevel(String widthLevel) {
		this.widthLevel = widthLevel;
	}

	/**
	 * 获取飞机座位数范围，最小值
	 * @return
	 */
	public String getMinSeats() {
		return minSeats;
	}

	/**
	 * 设置飞机座位数范围，最小值
	 * @param minSeats
	 */
	public void setMinSeats(String minSeats) {
		this.minSeats = minSeats;
	}

	/**
	 * 获取飞机座位数范围，最大值
	 * @return
	 */
	public String getMaxSeats() {
		return maxSeats;
	}

	/**
	 * 设置飞机座位数范围，最大值
	 * @param maxSeats
	 */
	public void setMaxSeats(String maxSeats) {
		this.maxSeats = maxSeats;
	}

	/**
	 * 获取关于机型的备注信息
	 * @return
	 */
	public String getCraftNote() {
		return craftNote;
	}

	/**
	 * 设置关于机型的备注信息
	 * @param craftNote
	 */
	public void setCraftNote(String craftNote) {
		this.craftNote = craftNote;
	}


	/**
	 * These fields are declared after the accessors; their initializers are independent, so
	 * declaration order does not matter.
	 */
	private String craftType = "";
	
	private String craftName = "";
	
	private String craftEnName = "";

	private String craftKind = "";
	
	private String craftKindName = "";

	private String widthLevel = "";
	
	private String widthLevelName = "";

	/**
	 * Seat bounds are kept as strings. Nothing here checks that they are numeric or that the
	 * minimum does not exceed the maximum, so callers must parse them.
	 */
	private String minSeats = "";
	
	private String maxSeats = "";
	
	private String craftNote = "";

}
