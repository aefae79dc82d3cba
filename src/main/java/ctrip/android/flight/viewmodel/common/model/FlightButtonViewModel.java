/*
 * Describes a dialog or page button: its caption, icon address, action type and jump address. The
 * constructors chain down to the four-argument one, so the shorter forms leave iconUrl and
 * actionUrl null. Fields are set only at construction and exposed read-only.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.business.ViewModel;

public class FlightButtonViewModel extends ViewModel{
	//--------------------------------------------成员区----------------------------------------------------//
	/**
	 * 描述：按钮上呈现的文案
	 * */
	private String text;
	/**
	 * 描述：按钮上呈现的Icon地址
	 * */
	private String iconUrl;
	/**
	 * 描述：返回按钮的行为
	 * */
	private BtnActionType actionType;
	/**
	 * 描述：按钮的跳转地址
	 * */
	private String actionUrl;
	
	/**
	 * The default button uses the cancel caption with TYPE_STAY and has no icon or jump address.
	 */
	public FlightButtonViewModel(){
		this("取消",BtnActionType.TYPE_STAY);
	}
	/**
	 * 初始化默认类型的按钮内容（默认类型指：TYPE_STAY）
	 * @param text 按钮文案
	 */
	public FlightButtonViewModel(String text) {
		this(text,BtnActionType.TYPE_STAY);
	}
	/**
	 * 初始化按钮内容并指定类型
	 * @param text
	 * @param actionType
	 */
	public FlightButtonViewModel(String text, BtnActionType actionType){
		this(text,null, actionType, null);
	}
	/**
	 * 初始化按钮内容
	 * @param text 按钮文案
	 * @param iconUrl 图标地址
	 * @param actionType 行为类型
	 * @param actionUrl 行为地址
	 */
	public FlightButtonViewModel(String text, String iconUrl, BtnActionType actionType, String actionUrl) {
		super();
		this.text = text;
		this.iconUrl = iconUrl;
		this.actionType = actionType;
		this.actionUrl = actionUrl;
	}
	
	//--------------------------------------------getter区----------------------------------------------------//
	
	public String getBtnText() {
		return text;
	}
	
	public String getbtnIconUrl(){
		return iconUrl;
	}
	
	/**
	 * May return null when null was passed to a constructor; TYPE_STAY is only the default of the
	 * shorter constructors.
	 */
	public BtnActionType getActionType() {
		return actionType;
	}

	public String getActionUrl() {
		return actionUrl;
	}
	
	
	//-------------------------------------------枚举区---------------------------------------------------------//
	/**
	 * 类名：BtnActionType
	 * 描述：按钮动作类型
	 * */
	public enum BtnActionType{
		/**
		 * 描述：不指定行为类型
		 * */
		TYPE_UNKOWN(-1),
		/**
		 * 描述：回到首页
		 * */
		TYPE_GO_HOME(0),
		/**
		 * 描述：返回上一页面
		 * */
		TYPR_BACK(1),
		/**
		 * 描述：停留在原页面
		 * */
		TYPE_STAY(2),
		/**
		 * 描述：停留原页面并刷新原页面数据
		 * */
		TYPE_STAY_AND_REFRESH(3),
		/**
		 * 描述：进入流程的下一步
		 * */
		TYPE_NEXT(4);
		
		/**
		 * Numeric code for each action, from -1 for TYPE_UNKOWN up to 4 for TYPE_NEXT, exposed
		 * through getType for code that needs an int.
		 */
		private int type;
		
		private BtnActionType(int type){
			this.type = type;
		}
		
		public int getType() {
			return type;
		}
	}
}
