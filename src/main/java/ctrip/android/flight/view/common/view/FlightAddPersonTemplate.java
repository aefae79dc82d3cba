/*
 * Runs one passenger's entry card on the passenger form: Chinese or English name, document type
 * and number, birthday, mobile phone with country code, frequent-flyer cards, government or group
 * qualification, and the adult, child or infant fare choice. Edits flow from the edit bars through
 * per-field text watchers and one shared focus listener into a single passenger model that this
 * view holds and exposes. Any change that can affect price ends by asking the parent group to
 * refresh its data. The age, read from the document number or the picked birthday, decides which
 * fare panel appears, using the sale policy and the prices the parent group computes.
 * setTemplateData must run after construction and before any validation or fare logic, because the
 * parent group, sale policy and selected flight policies stay null until then.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.CtripCommonInfoBar;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.basebusiness.ui.wheeldatepicker.CtripWheelDatePickDialog;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.inland.model.FlightBankInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyRemarkViewModel;
import ctrip.android.flight.sender.inland.model.FlightRemarkViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.fragment.FlightBankSelectFragment;
import ctrip.android.flight.view.common.fragment.FlightOrderIDCardTypePicker;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.passenger.PassengerParam.CardTypeEnum;
import ctrip.android.flight.view.common.passenger.PassengerParam.NameInputType;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.CtripCheckableEditInfoBar;
import ctrip.android.flight.view.common.widget.FlightCommonInfoBar;
import ctrip.android.flight.view.inland.fragment.FlightCommonPassengerCardFragment;
import ctrip.android.flight.view.inland.fragment.FlightGovernmentCardSelectFragment;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class is its own click listener, so the name switchers, fare boxes, document-type row,
 * birthday row, bank bar, frequent-flyer bar and delete button all route through onClick at the
 * bottom. Except for delete, that method always ends by clearing focus in the other templates and
 * telling the parent group which index is now active.
 */
public class FlightAddPersonTemplate extends LinearLayout implements View.OnClickListener {

	public  static final String TAG_DELETE_PERSON = "tag_delete_person";

	/**
	 * Frequent-flyer cards to offer for the outbound and return legs. The owner sets them through
	 * setCommonPsgCardListGo and setCommonPsgCardListReturn, and onClick hands them to the card
	 * picker; the return list goes into the picker's bundle only when it is not null.
	 */
	public  ArrayList<CtripFFPModel>  airlinePassengerCardListGo = null;
	public  ArrayList<CtripFFPModel>  airlinePassengerCardListReturn = null;

	/**
	 * Label and sub-label of the frequent-flyer bar. clearAllInfo and setCommonPassengerCardValue
	 * size them at 14 and 10 density-independent pixels and join them on two lines.
	 */
	private static final String      PASSENGER_CARD_TITLE = "常旅卡";
	private static final String      PASSENGER_CARD_SUBTITLE = "(选填)";

	private FlightCommonInfoBar	     commonPassengerCardBar;

	/**
	 * Owning group of templates. It supplies prices, tip texts and error scrolling, and it is null
	 * until setTemplateData, so code that can run earlier (the constructor's layout pass) must go
	 * through refreshSubmitPriceDisplay, which checks for null.
	 */
	private FlightAddPersonTemptGroup parentLayout;
	
	/**
	 * Hosting fragment. Delete, the refund popups and the child-fare tip handling act only when it
	 * is a FlightInlandPassengerMainFragment, and the pickers are shown through its activity's
	 * support fragment manager.
	 */
	private CtripBaseFragment targetFragment;

	// 姓名编辑 start
	private View                     nameCHNEditLayout;
	private View                     nameENGEditLayout;
	private TextView                 txtNameInfo;
	private TextView                 txtEnNameInfo;
	private CtripCheckableEditInfoBar      editInfoBarChn;
	private CtripCheckableEditInfoBar      editInfoFirstNameEng;
	private CtripCheckableEditInfoBar      editInfoLastNameEng;
	// 姓名编辑 end

	// 出生日期编辑 start
	private CtripCommonInfoBar             birthdayBar;
	private RelativeLayout           birthdayLayout;
	// 出生日期编辑 end

	// 证件编辑 start
	private TextView                 cardTypeName;
	private RelativeLayout           idCardType;
	private View                     idCardNameArrow;
	private CtripCheckableEditInfoBar      editInfoBarIdCard;
	// 证件编辑 end

	// 手机号码编辑 start
	private CtripCheckableEditInfoBar      mobilePhoneInfoBar;
	private RelativeLayout			mobilePhoneLayout;
	private FlightPhoneViewModel	mFlightPhoneViewModel;
	private CountryCodeViewProxy	mCodeViewProxy;
	// 手机号码编辑end

	// 政府类start
	private FlightCommonInfoBar 		  governmentBankInfoBar;
	private TextView				governmentTv;
	private TextView 				governmentVerifyErrorTip;
	// 政府类end

	// 大集团start
	private ViewGroup               conglomerateContainer;
	private CtripCheckableEditInfoBar     conglomerateEdit;
	private TextView                conglomerateQualificationText;
	private TextView                conglomerateVerifyText;
	private ViewGroup 				conglomerateTitle;
	// 大集团end

	private View                     personDivider;

	// 错误提示start
	private TextView				errorCnName;
	private TextView				errorEngLastName;
	private TextView				errorEngFirstName;
	private TextView				errorIdCard;
	private TextView				errorBirthday;
	private TextView                errorMobilePhoneTV;
	// 错误提示end

	// 底部start
	private LinearLayout             deleteButtonLayout;
	private Button                   deleteButton;
	private Button					 btnChnSwitcher;
	private Button					 btnEngSwitcher;
	// 底部end

	private Context                  context;
	private View					 rootView;

	/**
	 * Display name for each document type. initVariable fills it for all ten enum values, and it
	 * is read whenever the type is selected, reset or restored from the model.
	 */
	public Map<CardTypeEnum, String> idCardName = new HashMap<CardTypeEnum, String>();

	/**
	 * Which name layout is active. Validation reads only the fields of this mode, and
	 * refreshNameInputType mirrors it into the model's extend flag as 4 for English and 0 for
	 * Chinese, which setPersonModelInfoId reads back when a model is loaded.
	 */
	private NameInputType			 mDefaultInputType = NameInputType.CHN;
	/**
	 * Current document type. It decides whether the birthday comes from the number (forced ID-card
	 * types and FPC), which name mode is forced, which keyboard the number field uses and whether
	 * the birthday row is shown.
	 */
	private CardTypeEnum			 selectedCardType = CardTypeEnum.IDCard;
	/**
	 * Replaced by the caller's model in setTemplateData; this default instance only backs the
	 * first layout pass run by the constructor.
	 */
	private CtripPassengerModel      ctripPassengerModel = new CtripPassengerModel();
	/**
	 * Zero-based position in the parent group. It is shown as index + 1 and passed back to the
	 * parent whenever this card takes focus.
	 */
	private int                      index = 0;
	private boolean                  isFocused = false;
	// 定义是否在app显示当前旅客的成人票价,儿童票价,婴儿票价的区域
	private RelativeLayout			 addTemplateAdult,addTemplateChild,addTemplateBaby;

	private View                     childBabyTicketLayout;
	private String                   departDateStr="";
	private TextView				 adultPriceTitle,adultPriceNum,childPriceTitle,childPriceNum,babyPriceTitle,babyPriceNum;
	private TextView				 adultTitle,childTitle,babyTitle;
	private TextView				 passengerNoCN,passengerNoEN;
	private TextView 				 canNotBuyTicket;	// 表示该价格不可订.

	private LinearLayout             childBabyReturnTextLayout;
	private TextView				 childReturnText,babyReturnTxt;
	private TextView 				frequencyTv;

	private FlightSalePolicyViewModel salePolicyModel;
	private FlightPassengerQualificationCheckModel mPassengerQualificationCheckModel = new FlightPassengerQualificationCheckModel();

	/**
	 * Whether each fare box reacts to taps in onClick. Only showChildBuyPolicy and
	 * showBabyBuyPolicy set them, so a box stays tappable or locked until one of those runs again.
	 */
	private boolean 				isCanBuyAdult = false,isCanBuyChild = false,isCanBuyBaby = false;
	private boolean 				isTibetFlight = false;//是否为西藏航班
	/**
	 * When true, an empty phone number is an error for adult passengers and the stronger hint text
	 * is shown in the phone field.
	 */
	private boolean                 isForceNeedMobilePhone = false;   //是否强制需要手机号

	/**
	 * Row with the child "buy the adult fare" checkbox and its tip text. It is visible only when
	 * the passenger is a child and both the child fare and an adult or change-class fare are
	 * allowed.
	 */
	private LinearLayout 			ticketSelectTipsContainer;        //显示该出行人是否能以成人票价购票
	private LinearLayout            ticketSelectTipsCheckerClick;
	private TextView				ticketSelectTipsTv;			//提示该出行人成人与儿童票价比较的多少，以及是否愿意购买成人票
	private ImageView				ticketSelectTipsChecker;

	/**
	 * Age band last applied: 0 adult, 1 child, 2 infant. verifyCardNo and verifyBirthday rerun the
	 * fare panel only when the band changes, so re-checking the same age does not reset the fare
	 * the user picked.
	 */
	private int currentTicketPolicy = 0;//表达的是当前适用于哪一个政策 0代表成人，1代表儿童票价  2代表婴儿票价。

	/**
	 * Outbound and return flight policies. The refund and change popups read their remark models
	 * and rule lists; the return one is read only for round trips or when the return leg is asked
	 * for.
	 */
	private FlightPolicyInfoViewModel selectGoPolicyInfo = null;
	private FlightPolicyInfoViewModel selectReturnPolicyInfo = null;
	private TripTypeEnum tripType = TripTypeEnum.OW;
	
	/**
	 *  生日修改监听
	 */
	public interface PersonBirthDayEditListener{
	    public void onPersonBirthdayEdit();
	}
	
	PersonBirthDayEditListener personBirthDayEditListener;
	
	// 清除各输入框的焦点
	public void clearInputFocus(){
		editInfoBarChn.clearFocus();
		editInfoLastNameEng.clearFocus();
		editInfoFirstNameEng.clearFocus();
		editInfoBarIdCard.clearFocus();
	}

	// 去除姓名中多余的空格并回填证件号
	private void handleCurrentPersonInfo(){
		if(mDefaultInputType == NameInputType.CHN){
			String chnName = editInfoBarChn.getEditorText().trim();
			chnName=chnName.replace(" ","");
			editInfoBarChn.setEditorText(chnName);
			ctripPassengerModel.nameCN = chnName;
		}else{
			String fisrtNameEng = editInfoFirstNameEng.getEditorText().trim();
			editInfoFirstNameEng.setEditorText(fisrtNameEng);
			ctripPassengerModel.firstName = fisrtNameEng;
			String lastNameEng = editInfoLastNameEng.getEditorText().trim();
			editInfoLastNameEng.setEditorText(lastNameEng);
			ctripPassengerModel.lastName =lastNameEng;
		}
		// The number field is rewritten from the model copy rather than read, so editor and model
		// hold the same text once focus moves.
		String iDCardNo = ctripPassengerModel.idCardChildModel.iDCardNo;
		editInfoBarIdCard.setEditorText(iDCardNo);
	}


    /**
     * When one of the three name fields loses focus, copies its trimmed text into the model (the
     * Chinese name also loses inner spaces) and asks the parent to refresh. This runs before
     * validation in verifyEditor, so the parent sees the new name even when it is invalid. Gaining
     * focus, or any other view id, does nothing.
     */
    private void notifyPsgChangeOnNameChange(int viewId, boolean hasFocus) {
		if(!hasFocus){
			boolean needRefreshSubmitPrice = false;
			if(viewId == R.id.edit_info_one){
				ctripPassengerModel.nameCN = editInfoBarChn.getEditorText().trim();
				ctripPassengerModel.nameCN=ctripPassengerModel.nameCN.replace(" ","");
				needRefreshSubmitPrice = true;
			}else if(viewId == R.id.edit_info_three){
				ctripPassengerModel.lastName = editInfoLastNameEng.getEditorText().trim();
				needRefreshSubmitPrice = true;
			}else if(viewId == R.id.edit_info_four){
				ctripPassengerModel.firstName = editInfoFirstNameEng.getEditorText().trim();
				needRefreshSubmitPrice = true;
			}
			if(needRefreshSubmitPrice){
				refreshSubmitPriceDisplay();
			}
		}
	}

	
	/**
	 * Must run before initView, which reads the context field to get the inflater and to resolve
	 * strings and styles.
	 */
	private void initVariable(Context context){

		this.context = context;

		// 初始化证件名称
		idCardName.put(CardTypeEnum.IDCard, CardTypeEnum.IDCard.getName());
		idCardName.put(CardTypeEnum.Passport, CardTypeEnum.Passport.getName());
		idCardName.put(CardTypeEnum.TBZ, CardTypeEnum.TBZ.getName());
		idCardName.put(CardTypeEnum.HXZ, CardTypeEnum.HXZ.getName());
		idCardName.put(CardTypeEnum.JRZ, CardTypeEnum.JRZ.getName());
		idCardName.put(CardTypeEnum.GATXZ, CardTypeEnum.GATXZ.getName());
		idCardName.put(CardTypeEnum.HKB, CardTypeEnum.HKB.getName());
		idCardName.put(CardTypeEnum.CSZM, CardTypeEnum.CSZM.getName());
		idCardName.put(CardTypeEnum.FPC, CardTypeEnum.FPC.getName());
		idCardName.put(CardTypeEnum.Other, CardTypeEnum.Other.getName());

	}

	/**
	 * Order matters in both constructors: context and the name map first, then inflation, which
	 * ends by running refreshAllLayout against the empty default model.
	 */
	public FlightAddPersonTemplate(Context context){
		super(context);
		initVariable(context);
		initView();
	}

	public FlightAddPersonTemplate(Context context, AttributeSet attrs) {  
	    super(context, attrs);
	    initVariable(context);
	    initView();
	}

	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, then added at the end of initView with match-parent width and
		// wrap-content height.
		rootView = inflater.inflate(R.layout.flight_add_person_template,null);
		// 处理儿童票选择UI
		ticketSelectTipsContainer = (LinearLayout)rootView.findViewById(R.id.adult_ticket_tip_container);
		ticketSelectTipsTv = (TextView)rootView.findViewById(R.id.adult_ticket_tip_tv);
		ticketSelectTipsChecker = (ImageView)rootView.findViewById(R.id.adult_ticket_tip_checker);
		ticketSelectTipsCheckerClick = (LinearLayout)rootView.findViewById(R.id.adult_ticket_tip_checker_click);
		// Toggles the child "buy the adult fare" checkbox. Checked picks the adult box by giving
		// it reference 0 and the other two Integer.MAX_VALUE; unchecked gives the child box 0
		// instead. The tip text is redrawn when the child fare and an adult or change-class fare
		// are both allowed. The log value is 1 for a fresh check and 2 for an uncheck.
		ticketSelectTipsCheckerClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second tap inside the fast double-click window is ignored, so one gesture
				// toggles the checkbox only once.
				if(CheckDoubleClick.isFastDoubleClick()){
					return ;
				}
				boolean tempCheckState = ticketSelectTipsChecker.isSelected();
				if(tempCheckState){
					ticketSelectTipsChecker.setSelected(false);
					getLowestPrice(Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
				}else{
					ticketSelectTipsChecker.setSelected(true);
					getLowestPrice(0, Integer.MAX_VALUE, Integer.MAX_VALUE);
				}
				if(salePolicyModel != null && salePolicyModel.isAllowChildTicket() && (salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket())){
					setChildBuyAdultRefundText(ticketSelectTipsTv,parentLayout.getChildBuyAdultTipsText(ctripPassengerModel,false),parentLayout.getChildCanBuyAdultType());
				}
				FlightActionLogUtil.logCodeForChildBuyAdult(!tempCheckState?1:2,salePolicyModel != null && salePolicyModel.isChildCanBuyChangeClassTicket());
			}
		});
		personDivider = rootView.findViewById(R.id.adult_divider_line);
		// 处理姓名输入框 start
		nameCHNEditLayout = rootView.findViewById(R.id.name_chn_edit_layout);
		nameENGEditLayout = rootView.findViewById(R.id.name_eng_edit_layout);
		editInfoBarChn = (CtripCheckableEditInfoBar) rootView.findViewById(R.id.edit_info_one);
		editInfoLastNameEng = (CtripCheckableEditInfoBar) rootView.findViewById(R.id.edit_info_three);
		editInfoFirstNameEng = (CtripCheckableEditInfoBar) rootView.findViewById(R.id.edit_info_four);
		// The label text views of the name bars are hidden because the surrounding layout supplies
		// its own labels.
		editInfoBarChn.showTitleTextView(false);
		editInfoLastNameEng.showTitleTextView(false);
		editInfoFirstNameEng.showTitleTextView(false);
		// All edit bars share verifyEditor, which branches on view id, so the ids tested there
		// must stay the same as these layout ids.
		editInfoBarChn.setVerifyEditor(verifyEditor);
		editInfoLastNameEng.setVerifyEditor(verifyEditor);
		editInfoFirstNameEng.setVerifyEditor(verifyEditor);
		// Each name field has its own watcher, which cleans text as it is typed; focus-out
		// validation is separate and happens in verifyEditor.
		editInfoBarChn.setEditorWatchListener(mChnNameWatcher);
		editInfoLastNameEng.setEditorWatchListener(mLastNameWatcher);
		editInfoFirstNameEng.setEditorWatchListener(mFirstNameWatcher);
		modifyEditTitleAndValueStyle(editInfoBarChn);
		modifyEditTitleAndValueStyle(editInfoFirstNameEng);
		modifyEditTitleAndValueStyle(editInfoLastNameEng);
		// 处理姓名输入框 End

		// 处理证件信息 Start
		editInfoBarIdCard = (CtripCheckableEditInfoBar) rootView.findViewById(R.id.edit_info_id_card);
		editInfoBarIdCard.showTitleTextView(false);
		editInfoBarIdCard.setVerifyEditor(verifyEditor);
		// The number watcher only shows an error when the typed text fails the Hanzi check in mode
		// 1; clearing that error is left to verifyCardNo.
		editInfoBarIdCard.setEditorWatchListener(mCardNoWatcher);
		modifyEditTitleAndValueStyle(editInfoBarIdCard);
		idCardNameArrow = rootView.findViewById(R.id.flight_passenger_add_person_arrow_id);
		// 处理证件信息 end

		btnChnSwitcher = (Button)rootView.findViewById(R.id.btn_chn_switcher);
		btnEngSwitcher = (Button)rootView.findViewById(R.id.btn_eng_switcher);
		// Hidden at first; the refreshAllLayout call at the end of initView sets the final state
		// of both switchers for the selected document type.
		btnChnSwitcher.setVisibility(View.GONE);
		btnChnSwitcher.setOnClickListener(this);
		btnEngSwitcher.setOnClickListener(this);
		txtNameInfo = (TextView) rootView.findViewById(R.id.txt_info_one);
		txtEnNameInfo = (TextView) rootView.findViewById(R.id.txt_info_three);
		txtNameInfo.setOnClickListener(this);
		txtEnNameInfo.setOnClickListener(this);
		cardTypeName = (TextView) rootView.findViewById(R.id.cardtype);
		childBabyTicketLayout = rootView.findViewById(R.id.child_baby_ticket_layout);
		addTemplateAdult = (RelativeLayout)rootView.findViewById(R.id.buy_adult_layout);
		addTemplateChild = (RelativeLayout)rootView.findViewById(R.id.buy_child_layout);
		addTemplateBaby = (RelativeLayout)rootView.findViewById(R.id.buy_baby_layout);
		addTemplateAdult.setOnClickListener(this);
		addTemplateChild.setOnClickListener(this);
		addTemplateBaby.setOnClickListener(this);
		idCardType = (RelativeLayout) rootView.findViewById(R.id.cardtype_layout);
		idCardType.setOnClickListener(this);
		birthdayBar = (CtripCommonInfoBar)rootView.findViewById(R.id.edit_info_birthday);
		birthdayBar.setOnClickListener(this);
		birthdayLayout = (RelativeLayout) rootView.findViewById(R.id.birthday_layout);
		birthdayLayout.setOnClickListener(this);
		// 手机号码edit
		mobilePhoneLayout = (RelativeLayout) rootView.findViewById(R.id.layout_container_phone);
		
		mCodeViewProxy = CountryCodeViewProxy.instance(getContext(), rootView, R.id.iv_country, R.id.tv_countryPrefix);
		mCodeViewProxy.setActionCode("c_country_code_no_member");
		// When the user picks another country code, the model's phone-type flag is set from that
		// code and the field is refilled with whatever number the model already keeps for that
		// type.
		mCodeViewProxy.setCountryCodeListener(new CountryCodeViewProxy.OnSwitchCountryCodeListener() {
			
			@Override
			public void onSwitchCode(String countryCode, String countryName) {
				ctripPassengerModel.passengerExtendModel.hasModifyPhoneNumType = (int) CountryCodeViewProxy.getFlagByCountryCode(countryCode);
				mobilePhoneInfoBar.setEditorText(CountryCodeViewProxy.getPassengerPhoneNum(ctripPassengerModel));
			}
		});
		
		mobilePhoneInfoBar = (CtripCheckableEditInfoBar) rootView.findViewById(R.id.edit_info_phone);
		mobilePhoneInfoBar.setVerifyEditor(verifyEditor);
		mobilePhoneInfoBar.setEditorWatchListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) { }

			@Override
			public void afterTextChanged(Editable s) {
				// Whitespace is removed before the number reaches the phone view model, so spaces
				// added for display never reach the value that fillPhoneAndCountryCode later
				// copies into the passenger model.
				if(s!=null){
					String editTxt=s.toString().toString().replaceAll("\\s+", "");
					if(mFlightPhoneViewModel!=null){
						mFlightPhoneViewModel.setPhoneNumber(editTxt);
					}
				}
			}});
		// The view model is created once here with a length limit of 11, and the same instance is
		// given to the country proxy and the field's format controller so all three work on one
		// number.
		if(mFlightPhoneViewModel==null){
			mFlightPhoneViewModel=new FlightPhoneViewModel();
			mFlightPhoneViewModel.setApproLength(11);//规定edit String<=11
		}
		mCodeViewProxy.setPhoneViewModel(mFlightPhoneViewModel);
		FlightUtil.setFormatControllerForPhoneNumber(mobilePhoneInfoBar.getmEditText(), mFlightPhoneViewModel);
		// Sets the action code on the phone field's edit text.
		mobilePhoneInfoBar.getEditText().setmActionCode("FL13362");
		mobilePhoneInfoBar.setEditorText(mFlightPhoneViewModel.getPhoneNumber());
		modifyEditTitleAndValueStyle(mobilePhoneInfoBar);
		// A label width of 0 leaves the row to the country prefix and the number itself.
		mobilePhoneInfoBar.setLabelWidth(0);
		// 底部
		deleteButton = (Button) rootView.findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);
		deleteButtonLayout = (LinearLayout) rootView.findViewById(R.id.delete_tk_tempt_layout);
		deleteButtonLayout.setOnClickListener(this);
		errorCnName = (TextView) rootView.findViewById(R.id.err_txt_one);
		errorEngLastName = (TextView) rootView.findViewById(R.id.err_txt_three);
		errorEngFirstName = (TextView) rootView.findViewById(R.id.err_txt_four);
		errorIdCard = (TextView) rootView.findViewById(R.id.card_num_error);
		errorBirthday = (TextView) rootView.findViewById(R.id.birthday_error);
		errorMobilePhoneTV = (TextView) rootView.findViewById(R.id.mobile_phone_error);
		// Tapping an error label moves focus back to its field; the birthday error has no listener
		// because the birthday is chosen from a dialog.
		errorCnName.setOnClickListener(focusChangeListener);
		errorEngLastName.setOnClickListener(focusChangeListener);
		errorEngFirstName.setOnClickListener(focusChangeListener);
		errorIdCard.setOnClickListener(focusChangeListener);
		errorMobilePhoneTV.setOnClickListener(focusChangeListener);
		
		governmentBankInfoBar = (FlightCommonInfoBar) rootView.findViewById(R.id.bank_select_bar);
		governmentBankInfoBar.setValueGravity(19);
		governmentBankInfoBar.setOnClickListener(this);
		governmentBankInfoBar.setHasArrow(true);
		governmentBankInfoBar.setValuePadding(0, 0, 20, 0);
		governmentBankInfoBar.setValueDrawablePadding(3);
		conglomerateContainer=(ViewGroup) rootView.findViewById(R.id.conglomerate_container);
		conglomerateEdit=(CtripCheckableEditInfoBar) rootView.findViewById(R.id.conglomerate_name_edit);
		conglomerateEdit.showTitleTextView(false);
		conglomerateEdit.setVerifyEditor(verifyEditor);
		conglomerateEdit.setEditorWatchListener(conglomerateEditWatcher);
		modifyEditTitleAndValueStyle(conglomerateEdit);
		conglomerateQualificationText=(TextView) rootView.findViewById(R.id.flight_add_person_conglomerate_qualification_layout_text);
		conglomerateTitle = (ViewGroup) rootView.findViewById(R.id.conglomerate_name_title);
		conglomerateVerifyText = (TextView) rootView.findViewById(R.id.conglomerate_name_warning);
		// Tapping the government or group title opens the type selector; its callback stores type
		// 1 or 2 and redraws the block.
		conglomerateTitle.setOnClickListener(mGovernmentCardSelectListener);

		commonPassengerCardBar = (FlightCommonInfoBar)rootView.findViewById(R.id.edit_info_passenger_card);
		commonPassengerCardBar.setValueGravity(19);
		commonPassengerCardBar.setOnClickListener(this);
		commonPassengerCardBar.setHasArrow(true);

		passengerNoCN = (TextView)rootView.findViewById(R.id.passenger_no_cn);
		passengerNoEN = (TextView)rootView.findViewById(R.id.passenger_no_en);
		adultTitle = (TextView)rootView.findViewById(R.id.buy_adult_title);
		adultPriceTitle = (TextView)rootView.findViewById(R.id.buy_adult_price_title);
		adultPriceNum = (TextView)rootView.findViewById(R.id.buy_adult_price);
		childTitle = (TextView)rootView.findViewById(R.id.buy_child_title);
		childPriceTitle = (TextView)rootView.findViewById(R.id.buy_child_price_title);
		childPriceNum = (TextView)rootView.findViewById(R.id.buy_child_price);
		babyTitle = (TextView)rootView.findViewById(R.id.buy_baby_title);
		babyPriceTitle = (TextView)rootView.findViewById(R.id.buy_baby_price_title);
		babyPriceNum = (TextView)rootView.findViewById(R.id.buy_baby_price);
		childBabyReturnTextLayout = (LinearLayout)rootView.findViewById(R.id.child_baby_return_layout);
		childReturnText = (TextView)rootView.findViewById(R.id.child_return_text);
		babyReturnTxt = (TextView)rootView.findViewById(R.id.baby_return_text);
		// Both return texts share one listener, which opens the child or infant refund and change
		// rules depending on the view id.
		childReturnText.setOnClickListener(showReturnPolicy);
		babyReturnTxt.setOnClickListener(showReturnPolicy);
		canNotBuyTicket = (TextView) rootView.findViewById(R.id.can_not_buy_ticket);
		frequencyTv = (TextView)rootView.findViewById(R.id.flight_add_person_frequency_layout_text);
		governmentTv=(TextView) rootView.findViewById(R.id.flight_add_person_government_qualification_layout_text);
		governmentVerifyErrorTip = (TextView) rootView.findViewById(R.id.flight_government_not_selected_error_tip);
		// Runs the full refresh once with the default model so every section has a consistent
		// state before the view is attached.
		refreshAllLayout();
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(rootView, layoutParam);
	}

	/**
	 * Copies every editor into the model before a full check: both name forms, the document type
	 * and name, and the phone. The document list is cleared and given only the current document.
	 * nameEN is set as LAST/FIRST only when both parts are present, for example last A and first B
	 * give A/B; otherwise it is empty.
	 */
	private void createPersonModel(){
		ctripPassengerModel.nameCN = editInfoBarChn.getEditorText().trim();
		ctripPassengerModel.nameCN=ctripPassengerModel.nameCN.replace(" ","");
		ctripPassengerModel.idCardChildModel.idCardName = idCardName.get(selectedCardType);
		ctripPassengerModel.idCardChildModel.iDCardType = selectedCardType.getValue();
		ctripPassengerModel.iDCardOperateItemList.clear();
		ctripPassengerModel.iDCardOperateItemList.add(ctripPassengerModel.idCardChildModel);
		ctripPassengerModel.firstName = editInfoFirstNameEng.getEditorText().trim();
		ctripPassengerModel.lastName = editInfoLastNameEng.getEditorText().trim();

		if(StringUtil.emptyOrNull(ctripPassengerModel.firstName) || StringUtil.emptyOrNull(ctripPassengerModel.lastName)){
			ctripPassengerModel.nameEN = "";
		}else{
			ctripPassengerModel.nameEN = ctripPassengerModel.lastName+"/"+ctripPassengerModel.firstName;
		}
		if(mFlightPhoneViewModel!=null){
			fillPhoneAndCountryCode();
		}
	}
	
	/**
	 * Returns the live model, not a copy, so callers see later edits.
	 */
	public CtripPassengerModel getCtripPassengerModel(){
		return this.ctripPassengerModel;
	}

	public boolean getIsFocused(){
		return isFocused;
	}

	/**
	 * With focus, only hides the error. Without focus, copies the phone into the model first, then
	 * reads the domestic or foreign number that matches the current country code. An empty number
	 * is an error only for an adult when the phone is forced; a non-empty one is checked as an
	 * international or domestic number. Returns false when a message was shown, and the label
	 * flickers during a submit check.
	 */
	public boolean verifyPsgMobilephone(boolean isFous){
		boolean verifyValid = true;
		if(isFous){
			errorMobilePhoneTV.setVisibility(View.GONE);
		}else{
			if(mFlightPhoneViewModel!=null){
				fillPhoneAndCountryCode();
			}
			String tipMsg="";
			// The country code decides which of the model's two number fields is checked, matching
			// the pair fillPhoneAndCountryCode just wrote.
			String mobilePhone =CountryCodeViewProxy.isCountryCodeChina(mCodeViewProxy.getCurCountryCode())?this.ctripPassengerModel.mobilephone : this.ctripPassengerModel.mobilePhoneForeign;
			if(StringUtil.emptyOrNull(mobilePhone)){
				if(FlightPersonUtil.isAdultPerson(ctripPassengerModel, departDateStr) && isForceNeedMobilePhone){
					tipMsg = FlightUtil.getString(R.string.flight_ordfill_phone_error);
				}
			}else{
				boolean isInternational=!CountryCodeViewProxy.isCountryCodeChina(mCodeViewProxy.getCurCountryCode());
				if(!FlightPersonUtil.isFlightMobileNumValid(mobilePhone,isInternational)){
					tipMsg= FlightUtil.getString(R.string.flight_ordfill_phone_error2);
				}
			}
			if(StringUtil.isNotEmpty(tipMsg)){
				errorMobilePhoneTV.setVisibility(View.VISIBLE);
				errorMobilePhoneTV.setText(tipMsg);
				if(needFlicker){
					flicker(errorMobilePhoneTV, FLICKER_TIMES, FLICKER_PERIOD);
				}
				verifyValid = false;
			}else{
				errorMobilePhoneTV.setVisibility(View.GONE);
			}
		}
		return verifyValid;
	}
	
	/**
	 * Writes the number and code into the domestic pair when the current code is China's and into
	 * the foreign pair otherwise; the other pair keeps whatever it held.
	 */
	private void fillPhoneAndCountryCode(){
		if(CountryCodeViewProxy.isCountryCodeChina(mCodeViewProxy.getCurCountryCode())){
			ctripPassengerModel.mobilephone=mFlightPhoneViewModel.getPhoneNumber();
			ctripPassengerModel.countryCode=mCodeViewProxy.getCurCountryCode();
		}else{
			ctripPassengerModel.mobilePhoneForeign=mFlightPhoneViewModel.getPhoneNumber();
			ctripPassengerModel.overseasCountryCode=mCodeViewProxy.getCurCountryCode();
		}
	}
	
	/**
	 * Full check used before submit or on demand. It refreshes the model from the editors, then
	 * runs the name, number, birthday, phone, fare-policy and government or group checks in that
	 * order. Returns true only if all pass. When isSubmitVerify is true, only the first failing
	 * field flickers and that field's error view is passed to the parent so it can scroll to it.
	 */
	public boolean verifyAllPassengerInfo(boolean isSubmitVerify){
		boolean verifyValid = true;
		createPersonModel();
		View scrollViewItem = null;
		// needFlicker tells each verify method to blink its label. getErrorView clears it at the
		// first failure, so later failures update their labels without blinking.
		needFlicker = isSubmitVerify;
		boolean isCNNameValid = false;
		boolean isEngNameValid = false;

		boolean isChnName = (mDefaultInputType == NameInputType.CHN);
		if(isChnName){
			isCNNameValid = verifyCnName(false);
			// A bitwise & instead of && keeps every later check running, so each one still
			// refreshes its own error label after an earlier failure.
			verifyValid = verifyValid & isCNNameValid;
			if(scrollViewItem == null){
				// Only the first failing field is kept as the scroll target; once scrollViewItem
				// is set, later results are ignored here.
				scrollViewItem = getErrorView(errorCnName, isCNNameValid);
			}
		}else if(mDefaultInputType == NameInputType.ENG){
			isEngNameValid = verifyEnLastName(false);
			verifyValid = verifyValid & isEngNameValid;
			if(scrollViewItem == null){
				scrollViewItem = getErrorView(errorEngLastName, isEngNameValid);
			}
			isEngNameValid = verifyEnFirstName(false);
			verifyValid = verifyValid & isEngNameValid;
			if(scrollViewItem == null){
				scrollViewItem = getErrorView(errorEngFirstName, isEngNameValid);
			}
		}else{
			// A mode that is neither Chinese nor English counts as invalid.
			verifyValid = false;
		}

		boolean isCardNoValid = verifyCardNo(false);
		verifyValid = verifyValid & isCardNoValid;
		if(scrollViewItem == null){
			scrollViewItem = getErrorView(errorIdCard, isCardNoValid);
		}

		boolean isBirthdayValid = verifyBirthday();
		verifyValid = verifyValid & isBirthdayValid;
		if(scrollViewItem == null){
			scrollViewItem = getErrorView(errorBirthday, isBirthdayValid);
		}

		boolean isMobilePhoneValid = verifyPsgMobilephone(false);
		verifyValid = verifyValid & isMobilePhoneValid;
		if(scrollViewItem == null){
			scrollViewItem = getErrorView(errorMobilePhoneTV, isMobilePhoneValid);
		}
		// verifyBeforeSubmit reports whether the sale policy allows any fare for a child or
		// infant; the "cannot book" label is the scroll target when it does not.
		boolean policyValid = verifyBeforeSubmit();
		verifyValid = verifyValid & policyValid;
		if(scrollViewItem == null){
			scrollViewItem = getErrorView(canNotBuyTicket, policyValid);
		}

		// With government qualification on, type 1 needs a bank name and any other type needs a
		// group name; a missing value clears the field, shows its warning and fails the check.
		if(mPassengerQualificationCheckModel.isGovernment){
			if(ctripPassengerModel.passengerExtendModel.selectGovernmentType==1){
				if(!StringUtil.emptyOrNull(ctripPassengerModel.passengerExtendModel.governmentBankName)){
					governmentVerifyErrorTip.setVisibility(View.GONE);
				}else{
					governmentBankInfoBar.setValueText("");
					governmentVerifyErrorTip.setVisibility(View.VISIBLE);
					if(needFlicker){
						flicker(governmentVerifyErrorTip, FLICKER_TIMES, FLICKER_PERIOD);
					}
					if(scrollViewItem==null){
						scrollViewItem = getErrorView(governmentVerifyErrorTip,false);
					}
					verifyValid = false;
				}
			}else{
				if(!StringUtil.emptyOrNull(ctripPassengerModel.passengerExtendModel.conglomerateName)){
					conglomerateVerifyText.setVisibility(View.GONE);
				}else{
					conglomerateEdit.setEditorText("");
					conglomerateVerifyText.setVisibility(View.VISIBLE);
					if(needFlicker){
						flicker(conglomerateVerifyText, FLICKER_TIMES, FLICKER_PERIOD);
					}
					if(scrollViewItem==null){
						scrollViewItem = getErrorView(conglomerateVerifyText,false);
					}
					verifyValid = false;
				}
			}
		}
		// Reset so later focus-driven checks, which call the verify methods directly, never blink.
		needFlicker = false;
		// Set only when a submit check failed; a plain check leaves it null, because getErrorView
		// returns null while needFlicker is false.
		if(scrollViewItem != null){
			parentLayout.setErrorView(scrollViewItem);
		}
		return verifyValid;
	}

	/**
	 * Hides every keyboard first, then, when focus was gained, opens the right one for that field.
	 * The number field uses the bar's own keyboard for forced ID-card types and the system soft
	 * input for all other types.
	 */
	private void handleInputKeyboard(int viewId, boolean isFous){
		hideInputMethod();
		if(isFous){
			if(viewId == R.id.edit_info_one){
				CtripInputMethodManager.showSoftInput(editInfoBarChn.getmEditText());
			}else if(viewId == R.id.edit_info_three){
				CtripInputMethodManager.showSoftInput(editInfoLastNameEng.getmEditText());
			}else if(viewId == R.id.edit_info_four){
				CtripInputMethodManager.showSoftInput(editInfoFirstNameEng.getmEditText());
			}else if(viewId == R.id.edit_info_id_card){
				if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
					editInfoBarIdCard.setCtripKeyboard(true);
				}else{
					editInfoBarIdCard.setCtripKeyboard(false);
					CtripInputMethodManager.showSoftInput(editInfoBarIdCard.getmEditText());
				}
			}
		}
	}

	/**
	 * Stores the list as given; the picker reads it when the frequent-flyer bar is tapped.
	 */
	public void setCommonPsgCardListGo(ArrayList<CtripFFPModel>  commonPassengerCardList){
		this.airlinePassengerCardListGo = commonPassengerCardList;
	}

	public void setCommonPsgCardListReturn(ArrayList<CtripFFPModel>  commonPassengerCardListReturn){
		this.airlinePassengerCardListReturn = commonPassengerCardListReturn;
	}

	/**
	 * Makes the root focusable in touch mode and takes focus, which pulls it away from any edit
	 * bar inside this card.
	 */
	public void setFocus(){
		// 设置视图获焦
		rootView.setFocusable(true);
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
	}
	
	/**
	 * 收回所有键盘
	 */
	public void hideInputMethod(){
		if(editInfoBarChn!=null)
			CtripInputMethodManager.hideSoftInput(editInfoBarChn.getmEditText());
		if(editInfoFirstNameEng!=null)
			CtripInputMethodManager.hideSoftInput(editInfoFirstNameEng.getmEditText());
		if(editInfoLastNameEng!=null)
			CtripInputMethodManager.hideSoftInput(editInfoLastNameEng.getmEditText());
		if(editInfoBarIdCard!=null){
			if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
				editInfoBarIdCard.setCtripKeyboard(true);
				editInfoBarIdCard.hideCtripKeyboard();
			}else{
				editInfoBarIdCard.setCtripKeyboard(false);
				CtripInputMethodManager.hideSoftInput(editInfoBarIdCard.getmEditText());
			}
		}
	}


	/**
	 * Shows index + 1 in both the Chinese and English layouts (index 0 shows 1) and marks them
	 * selected while this card has focus.
	 */
	public void refreshIndexFocus(){
		// 设置当前更多信息模块的顺序
		passengerNoCN.setText(String.valueOf(index+1));
		passengerNoEN.setText(String.valueOf(index + 1));
		if(isFocused){
			passengerNoCN.setSelected(true);
			passengerNoEN.setSelected(true);
		}else{
			passengerNoCN.setSelected(false);
			passengerNoEN.setSelected(false);
		}
	}
	
	/**
	 * Overloads update the stored index, and optionally the focus state, before redrawing.
	 */
	public void refreshIndexFocus(int index){
		this.index = index;
		refreshIndexFocus();
	}
	

	public void refreshIndexFocus(int index, boolean isFocused){
		this.index = index;
		this.isFocused = isFocused;
		refreshIndexFocus();
	}

	/**
	 * Resets the card to a blank passenger: Chinese name mode, ID card type, empty number,
	 * birthday and phone, adult fare, no frequent-flyer cards. It hides the delete button, all
	 * field errors and the fare panels, then asks the parent to refresh.
	 */
	public void clearAllInfo(){
		// 清除姓名信息
		ctripPassengerModel.nameCN = "";
		editInfoBarChn.setEditorText("");
		ctripPassengerModel.nameEN = "";
		ctripPassengerModel.firstName = "";
		editInfoFirstNameEng.setEditorText("");
		ctripPassengerModel.lastName = "";
		editInfoLastNameEng.setEditorText("");

		selectedCardType = CardTypeEnum.IDCard;
		ctripPassengerModel.idCardChildModel.idCardName = idCardName.get(selectedCardType);
		ctripPassengerModel.idCardChildModel.iDCardType = CardTypeEnum.IDCard.getValue();
		cardTypeName.setText(idCardName.get(selectedCardType));
		mDefaultInputType = NameInputType.CHN;
		btnChnSwitcher.setVisibility(View.GONE);
		nameCHNEditLayout.setVisibility(View.VISIBLE);
		nameENGEditLayout.setVisibility(View.GONE);

		// 设置证件信息
		ctripPassengerModel.idCardChildModel.flag = 2;
		ctripPassengerModel.idCardChildModel.iDCardNo = "";
		editInfoBarIdCard.setEditorText("");

		// 清空出生日期
		ctripPassengerModel.birthday = "";
		// 清空票种
		ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
		birthdayBar.setValueText("");
		birthdayLayout.setVisibility(View.GONE);
		
		//手机号
		if(mFlightPhoneViewModel!=null){
			mFlightPhoneViewModel.setPhoneNumber("");
			mobilePhoneInfoBar.setEditorText(mFlightPhoneViewModel.getPhoneNumber());
		}
		ctripPassengerModel.mobilephone = "";
		// The country code is reset along with the number so the proxy and the view model start
		// over together.
		mCodeViewProxy.setCountryCodeInfoByCode("");
		// 清空常旅卡
		ctripPassengerModel.airlinePassengerCardList.clear();
		ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.clear();

		SpannableStringBuilder title = new SpannableStringBuilder(PASSENGER_CARD_TITLE);
		SpannableStringBuilder subTitle = new SpannableStringBuilder(PASSENGER_CARD_SUBTITLE);
		title.setSpan(new AbsoluteSizeSpan(14, true), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		subTitle.setSpan(new AbsoluteSizeSpan(10, true), 0, subTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Joining with + turns the spans into plain strings, so the label shows as two lines of
		// text.
		commonPassengerCardBar.setLabelText(title + "\n " + subTitle);
		commonPassengerCardBar.setValueText("");

		// 隐藏删除按钮及各错误提示
		deleteButtonLayout.setVisibility(View.GONE);
		errorIdCard.setVisibility(View.GONE);
		errorEngFirstName.setVisibility(View.GONE);
		errorEngLastName.setVisibility(View.GONE);
		errorCnName.setVisibility(View.GONE);
		errorBirthday.setVisibility(View.GONE);
		errorMobilePhoneTV.setVisibility(View.GONE);
		
		// 隐藏儿童婴儿票区域
		childBabyTicketLayout.setVisibility(View.GONE);
		// 设置该价格不可订不可见
		ticketSelectTipsContainer.setVisibility(View.GONE);
		canNotBuyTicket.setVisibility(View.GONE);
		refreshSubmitPriceDisplay();
	}

	/**
	 * Hides only the six field errors; the government, group and "cannot book" labels are left as
	 * they are.
	 */
	public void clearAllErrorInfo(){
		errorIdCard.setVisibility(View.GONE);
		errorEngFirstName.setVisibility(View.GONE);
		errorEngLastName.setVisibility(View.GONE);
		errorCnName.setVisibility(View.GONE);
		errorBirthday.setVisibility(View.GONE);
		errorMobilePhoneTV.setVisibility(View.GONE);
	}

	/**
	 * Tells whether the user has typed anything that counts for the current document type. Forced
	 * ID types look at the Chinese name, FPC at the English name, and other types at the active
	 * name mode plus birthday. All of them also look at the number, frequent-flyer card and phone.
	 * Delete uses it to skip the confirm dialog, and the focus listener uses it to decide between
	 * full validation and light tidying.
	 */
	public boolean checkAlreadyInput(){
		boolean isFill = false;
		if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
			isFill = !StringUtil.emptyOrNull(editInfoBarChn.getEditorText())
					||!StringUtil.emptyOrNull(editInfoBarIdCard.getEditorText())
					||!StringUtil.emptyOrNull(commonPassengerCardBar.getmValueText().getText().toString())
					|| !StringUtil.emptyOrNull(mobilePhoneInfoBar.getEditorText());
		}else if(FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
			isFill = !StringUtil.emptyOrNull(editInfoFirstNameEng.getEditorText()) || !StringUtil.emptyOrNull(editInfoLastNameEng.getEditorText())
					||!StringUtil.emptyOrNull(editInfoBarIdCard.getEditorText())
					||!StringUtil.emptyOrNull(commonPassengerCardBar.getmValueText().getText().toString())
					|| !StringUtil.emptyOrNull(mobilePhoneInfoBar.getEditorText());
		}else{
			isFill =
					(mDefaultInputType == NameInputType.CHN && !StringUtil.emptyOrNull(editInfoBarChn.getEditorText()))
					|| (mDefaultInputType == NameInputType.ENG && (!StringUtil.emptyOrNull(editInfoFirstNameEng.getEditorText()) || !StringUtil.emptyOrNull(editInfoLastNameEng.getEditorText())))
					|| !StringUtil.emptyOrNull(editInfoBarIdCard.getEditorText())
					|| !StringUtil.emptyOrNull(birthdayBar.getmValueText().getText().toString())
					|| !StringUtil.emptyOrNull(commonPassengerCardBar.getmValueText().getText().toString())
					|| !StringUtil.emptyOrNull(mobilePhoneInfoBar.getEditorText());
		}
		return isFill;
	}

	/**
	 * One flicker is two blinks: four ticks 300 ms apart that go hide, show, hide, show.
	 */
	private static final int FLICKER_PERIOD = 300;
	private static final int FLICKER_TIMES = 2;
	private static final int HANDLER_SHOW_VIEW = 0x1001;
	private static final int HANDLER_HIDE_VIEW = 0x1002;
	private static final int HANDLER_CANCEL_TIMER = 0x1003;
	private Timer timer;
	private int flickerCount = 0;
	private boolean isViewChanged = false;
	/**
	 * Created on the thread that builds the view, so messages posted from the Timer's background
	 * thread change visibility on that thread. INVISIBLE rather than GONE keeps the label's space,
	 * so the layout does not jump while it blinks.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_SHOW_VIEW:
				((View)msg.obj).setVisibility(View.VISIBLE);
				break;
			case HANDLER_HIDE_VIEW:
				((View)msg.obj).setVisibility(View.INVISIBLE);
				break;
			// The cancel is sent through the handler, so the timer is stopped and cleared on the
			// same thread that starts new flickers.
			case HANDLER_CANCEL_TIMER:
				if(timer != null){
					timer.cancel();
					timer = null;
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Blinks a view, then leaves it visible. Example with times 2: the first tick at about 1 ms
	 * hides it (count 1), then ticks 300 ms apart show (2), hide (3) and show (4). Once the count
	 * exceeds 2 * 2 - 1 = 3 the timer is cancelled. Starting a new flicker cancels any running
	 * one, because the timer and counters are shared.
	 */
	private void flicker(final View view, final int times, long period){
		// The counters are fields shared with the task, so they must be reset before the new timer
		// starts.
		flickerCount = 0;
		isViewChanged = false;
		view.setVisibility(View.VISIBLE);
		if(timer != null){
			timer.cancel();
			timer = null;
		}

		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(isViewChanged){
					isViewChanged = false;
					Message msg = new Message();
					msg.what = HANDLER_SHOW_VIEW;
					msg.obj = view;
					mHandler.sendMessage(msg);
				}else{
					isViewChanged = true;
					Message msg = new Message();
					msg.what = HANDLER_HIDE_VIEW;
					msg.obj = view;
					mHandler.sendMessage(msg);
				}
				flickerCount++;
				if(flickerCount > times * 2 - 1){
					mHandler.sendEmptyMessage(HANDLER_CANCEL_TIMER);
				}
			}
		}, 1, period);
	}

	// 中文姓名输入时过滤特殊字符和拼音并提示
	TextWatcher mChnNameWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(s != null){
				checkchnName(s.toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		// Runs two fixes in order: characters rejected by isConSpeCharacters are stripped with
		// replaceAllSpec mode 5, then text caught by the Hanzi check in mode 0 is stripped with
		// mode 4. Either fix hides the keyboard and shows its message.
		private boolean  checkchnName(String s) {
			boolean isValid = true;
			if(!FlightStringUtil.isConSpeCharacters(s, false, false) ){
				hideInputMethod();
				s = FlightStringUtil.replaceAllSpec(s, 5);
				errorCnName.setText(getResources().getString(R.string.flight_invalid_char_error));
				errorCnName.setVisibility(View.VISIBLE);
				isValid = false;
			}

			if(FlightStringUtil.isContainHanZi(s,0)){
				hideInputMethod();
				s = FlightStringUtil.replaceAllSpec(s, 4);
				errorCnName.setText(getResources().getString(R.string.flight_surname_shall_not_be_pure_pinyin2));
				errorCnName.setVisibility(View.VISIBLE);
				isValid = false;
			}

			// Writing the cleaned text back fires this watcher again. The second pass finds
			// nothing to fix, so the loop stops, and the cursor moves to the end.
			if(!isValid){
				editInfoBarChn.getEditText().setEditorText(s);
				editInfoBarChn.getEditText().setSelection(s.length());
			}
			return isValid;
		}
	};
	
	/**
	 * Cleans the English first name while typing: strips characters not allowed in a first name,
	 * converts to upper case and keeps first plus last name within 26 characters.
	 */
	TextWatcher mFirstNameWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s != null){
				checkFirstName(s.toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Shows the clear button only while the field holds text.
			editInfoFirstNameEng.getEditText().showClearButton(editInfoFirstNameEng.getEditorText().length() > 0);
		}

		// Collects fixes into s and writes it back only when something changed, so ordinary typing
		// does not reset the cursor.
		private boolean checkFirstName(String s) {
			boolean isValid = true;
			if (!FlightStringUtil.isEnglishString(s,true)){
				hideInputMethod();
				s = FlightStringUtil.replaceAllSpec(s, 1);
				errorEngFirstName.setText(getResources().getString(R.string.flight_invalid_char_error2));
				errorEngFirstName.setVisibility(View.VISIBLE);
				isValid = false;
			}
			// Room left for the first name given the current last name; it is used only when the
			// total is over the limit.
			int maxFirstNameLength = 26 - editInfoLastNameEng.getEditorText().length();
			// 全部转为大写
			if (FlightStringUtil.isContainLower(s)) {
				isValid = false;
				s = s.toUpperCase();
			}
			// 不允许两个连续的空格
			if (!StringUtil.emptyOrNull(s)) {
				if (s.matches("\\s{2,}")) {
					isValid = false;
					s = s.replaceAll("\\s{2,}", " ");
				}
			}
			// 姓和名总长度超过26时截断
			if (editInfoFirstNameEng.getEditorText().length() + editInfoLastNameEng.getEditorText().length() > 26) {
				hideInputMethod();
				s = s.substring(0, Math.min(maxFirstNameLength, s.length()));
				errorEngFirstName.setText(getResources().getString(R.string.flight_englishname_error,26));
				errorEngFirstName.setVisibility(View.VISIBLE);
				isValid = false;
			}
			if (!isValid){
				editInfoFirstNameEng.getEditText().setEditorText(s);
				editInfoFirstNameEng.getEditText().setSelection(s.length());
			}
			return isValid;
		}
	};
	
	/**
	 * Same cleaning as the first-name watcher, but for the last name, with the stricter English
	 * check and its own replaceAllSpec mode.
	 */
	TextWatcher mLastNameWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(s != null){
				checkLastName(s.toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			editInfoLastNameEng.getEditText().showClearButton(editInfoLastNameEng.getEditorText().length() > 0);
		}
		private boolean checkLastName(String s) {
			boolean isValid = true;
			if (!FlightStringUtil.isEnglishString(s,false)) {
				hideInputMethod();
				s = FlightStringUtil.replaceAllSpec(s, 2);
				errorEngLastName.setText(getResources().getString(R.string.flight_invalid_char_error3));
				errorEngLastName.setVisibility(View.VISIBLE);
				isValid = false;
			}
			// Room left for the last name given the current first name; for example, a
			// 10-character first name leaves 16.
			int maxLastNameLength = 26 - editInfoFirstNameEng.getEditorText().length();
			// 全部转为大写
			if (FlightStringUtil.isContainLower(s)) {
				isValid = false;
				s = s.toUpperCase();
			}
			// 不允许两个连续的空格
			if (!StringUtil.emptyOrNull(s)) {
				if (s.matches("\\s{2,}")) {
					isValid = false;
					s = s.replaceAll("\\s{2,}", " ");
				}
			}
			// 姓和名总长度超过26时截断
			if (editInfoFirstNameEng.getEditorText().length() + editInfoLastNameEng.getEditorText().length() > 26) {
				hideInputMethod();
				s = s.substring(0, Math.min(maxLastNameLength, s.length()));
				errorEngLastName.setText(getResources().getString(R.string.flight_englishname_error,26));
				errorEngLastName.setVisibility(View.VISIBLE);
				isValid = false;
			}
			if (!isValid){
				editInfoLastNameEng.getEditText().setEditorText(s);
				editInfoLastNameEng.getEditText().setSelection(s.length());
			}
			return isValid;
		}
	};
	
	/**
	 * Only shows an error when the typed text fails the Hanzi check in mode 1; the label is hidden
	 * again by verifyCardNo on the next focus change or check.
	 */
	TextWatcher mCardNoWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(FlightStringUtil.isContainHanZi(s.toString(),1)){
				errorIdCard.setText(getResources().getString(R.string.flight_please_input_idcardno));
				errorIdCard.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * With focus, hides the error. Without focus, strips every space from the Chinese name, writes
	 * it back to the editor and the model, and marks the passenger as not using an English name.
	 * Then it shows the message from getCnNameErrorString, flickering during a submit check.
	 * Returns false when a message was shown.
	 */
	private boolean verifyCnName(boolean isFous){
		boolean isValid = true;
		if(isFous){
			errorCnName.setVisibility(View.GONE);
		}else{
			String nameCN = editInfoBarChn.getEditorText().trim();
			nameCN = nameCN.replace(" ","");

			editInfoBarChn.setEditorText(nameCN);
			ctripPassengerModel.nameCN = nameCN;
			ctripPassengerModel.passengerExtendModel.isUseEnglishName = false;
			// 校验中文姓名
			String errorString = getCnNameErrorString();
			if(!StringUtil.emptyOrNull(errorString)){
				errorCnName.setText(errorString);
				errorCnName.setVisibility(View.VISIBLE);
				if(needFlicker){
					flicker(errorCnName, FLICKER_TIMES, FLICKER_PERIOD);
				}
				isValid = false;
			}else{
				errorCnName.setVisibility(View.GONE);
			}
		}
		return isValid;
	}
	
	/**
	 * Without focus, trims the last name, stores it, rebuilds nameEN and marks the passenger as
	 * using the English name. Checks run in order: empty, characters not allowed, then the
	 * full-name rule when both parts exist, then the 26-character total. Only the first failing
	 * check sets the message.
	 */
	private boolean verifyEnLastName(boolean isFous){
		boolean isValid = true;
		if(isFous){
			errorEngLastName.setVisibility(View.GONE);
		}else{
			Context ctx = CtripBaseApplication.getInstance().getApplicationContext();
			String lastNameEng = editInfoLastNameEng.getEditorText().trim();
			editInfoLastNameEng.setEditorText(lastNameEng);
			ctripPassengerModel.lastName = lastNameEng;
			ctripPassengerModel.nameEN = ctripPassengerModel.lastName+"/"+ctripPassengerModel.firstName;
			// 设置使用英文名
			ctripPassengerModel.passengerExtendModel.isUseEnglishName = true;
			String errorString = null;
			if (StringUtil.emptyOrNull(ctripPassengerModel.lastName)) {
				// last name can not be empty
				errorString = "请填写Last Name（姓）";
			} else if(!FlightStringUtil.isEnglishString(ctripPassengerModel.lastName, false)) {
				errorString = "不能有空格或特殊符号";
			} else if (!StringUtil.emptyOrNull(ctripPassengerModel.lastName) && !StringUtil.emptyOrNull(ctripPassengerModel.firstName)) {
				errorString = getEnNameErrorString(ctripPassengerModel.nameEN);
			} else if (ctripPassengerModel.firstName.length() + ctripPassengerModel.lastName.length() > 26 && ctx != null) {
				errorString = ctx.getResources().getString(R.string.flight_englishname_error,26);
			}
			if(!StringUtil.emptyOrNull(errorString)){
				errorEngLastName.setText(errorString);
				errorEngLastName.setVisibility(View.VISIBLE);
				if(needFlicker){
					flicker(errorEngLastName, FLICKER_TIMES, FLICKER_PERIOD);
				}
				isValid = false;
			}else{
				errorEngLastName.setVisibility(View.GONE);
			}
		}
		return isValid;
	}
	
	/**
	 * Without focus, trims and stores the first name and rebuilds nameEN. It checks emptiness,
	 * characters and the 26-character total under the first name. When both parts exist and those
	 * pass, it checks the full name.
	 */
	private boolean verifyEnFirstName(boolean isFous){
		boolean isValid = true;
		if(isFous){
			errorEngFirstName.setVisibility(View.GONE);
		}else{
			Context ctx = CtripBaseApplication.getInstance().getApplicationContext();
			String firstNameEng = editInfoFirstNameEng.getEditorText().trim();
			editInfoFirstNameEng.setEditorText(firstNameEng);
			ctripPassengerModel.firstName = firstNameEng;
			ctripPassengerModel.nameEN = ctripPassengerModel.lastName+"/"+ctripPassengerModel.firstName;
			// 设置使用英文名
			ctripPassengerModel.passengerExtendModel.isUseEnglishName = true;
			String errorString = null;
			if (StringUtil.emptyOrNull(ctripPassengerModel.firstName)) {
				// first name can not be empty
				errorString = "请填写First Name（名）";
			}else if(!FlightStringUtil.isEnglishString(ctripPassengerModel.firstName, true)){
				errorString = "不能有特殊符号，请用空格代替";
			}else if(ctripPassengerModel.firstName.length() + ctripPassengerModel.lastName.length() > 26) {
				if(ctx != null){
					errorString = ctx.getResources().getString(R.string.flight_englishname_error,26);
				}
			}else if(!StringUtil.emptyOrNull(ctripPassengerModel.lastName) && !StringUtil.emptyOrNull(ctripPassengerModel.firstName)){
				// 完整姓名校验失败时在姓的位置提示
				 errorString = getEnNameErrorString(ctripPassengerModel.nameEN);
				 if(!StringUtil.emptyOrNull(errorString)){
					 errorEngLastName.setText(errorString);
					 errorEngLastName.setVisibility(View.VISIBLE);
					if (needFlicker) {
						flicker(errorEngLastName, FLICKER_TIMES, FLICKER_PERIOD);
					}
					return false;
				 }else {
					 // 重新校验姓
					 verifyEnLastName(false);
				 }
			}
			if(!StringUtil.emptyOrNull(errorString)){
				errorEngFirstName.setText(errorString);
				errorEngFirstName.setVisibility(View.VISIBLE);
				if(needFlicker){
					flicker(errorEngFirstName, FLICKER_TIMES, FLICKER_PERIOD);
					// Clears needFlicker here so that a later field in the same submit check does
					// not blink too.
					needFlicker = false;
				}
				isValid = false;
			}else{
				errorEngFirstName.setVisibility(View.GONE);
			}
		}
		return isValid;
	}
	
	/**
	 * With focus, hides the error and, for forced ID types, switches the field to the bar's own
	 * keyboard. Without focus, checks the model's number. For types that carry a birthday (forced
	 * ID types and FPC) it also derives the birthday and age and picks the fare panel from the
	 * age. Returns false on any error.
	 */
	private boolean verifyCardNo(boolean isFous){
		boolean isValid = true;
		if(isFous){
			errorIdCard.setVisibility(View.GONE);
			if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
				editInfoBarIdCard.setCtripKeyboard(true);
			}
		}else{
			// 证件号码
			String idCardNo = ctripPassengerModel.idCardChildModel.iDCardNo.replaceAll("\\s+", "");

			editInfoBarIdCard.setEditorText(idCardNo);

			String errorString = getCardNoErrorString();
			if(!StringUtil.emptyOrNull(errorString)){
				errorIdCard.setText(errorString);
				errorIdCard.setVisibility(View.VISIBLE);
				if(needFlicker){
					flicker(errorIdCard, FLICKER_TIMES, FLICKER_PERIOD);
				}
				// An invalid ID number gives no reliable age, so the fare falls back to adult and
				// the child and infant panels are hidden.
				if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
					childBabyTicketLayout.setVisibility(View.GONE);
					// 设置该价格不可订不可见
					ticketSelectTipsContainer.setVisibility(View.GONE);
					currentTicketPolicy = 0;
					ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
					canNotBuyTicket.setVisibility(View.GONE);
				}
				isValid = false;
			}else{
				if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue()) || FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
					int age = 0;
					String birthday = "";
					if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
						// A birthday is taken from the number only when one can be read from it;
						// otherwise the model keeps its previous birthday.
						birthday = PersonUtil.getBirthdayFromIDCard(idCardNo);
					}else if(FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
						birthday = FlightPersonUtil.getBirthdayFromFPCCardNo(idCardNo);
					}
					if(!StringUtil.emptyOrNull(birthday)){
						ctripPassengerModel.birthday = birthday;
					}
					age = FlightPersonUtil.getAge(ctripPassengerModel, departDateStr);
					//校验生日年龄是否合法
					if(FlightPersonUtil.getAgeForDay(ctripPassengerModel,departDateStr) < 0){
						errorString = "输入的身份证不合法";
					}else{
						errorString = getBirthdayErrorString(age);
					}
					if(!StringUtil.emptyOrNull(errorString)){
						errorIdCard.setText(errorString);
						errorIdCard.setVisibility(View.VISIBLE);
						if(needFlicker){
							flicker(errorIdCard, FLICKER_TIMES, FLICKER_PERIOD);
							needFlicker = false;
						}
						childBabyTicketLayout.setVisibility(View.GONE);
						// 设置该价格不可订不可见
						ticketSelectTipsContainer.setVisibility(View.GONE);
						currentTicketPolicy = 0;
						ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
						canNotBuyTicket.setVisibility(View.GONE);
						refreshSubmitPriceDisplay();
						// Returns early after resetting to the adult fare and refreshing the
						// parent, so the tail that hides the error and notifies the fragment does
						// not run.
						return false;
					}else{
						// 校验儿童婴儿票价
						if(age<2){
							if(currentTicketPolicy != 2){
								showBabyBuyPolicy();
							}
							currentTicketPolicy = 2;
						}else if(age<12){
							if(currentTicketPolicy != 1){
								showChildBuyPolicy();
							}
							currentTicketPolicy = 1;
						}else{
							childBabyTicketLayout.setVisibility(View.GONE);
							// 设置该价格不可订不可见
							ticketSelectTipsContainer.setVisibility(View.GONE);
							currentTicketPolicy = 0;
							ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
							canNotBuyTicket.setVisibility(View.GONE);
						}
					}
				}
				errorIdCard.setVisibility(View.GONE);
				// After a valid number the host fragment updates its child-can-only-buy-adult
				// tips, which depend on this passenger's age.
				if (targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment) {
					((FlightInlandPassengerMainFragment)targetFragment).handleChildCanOnlyBuyAdultTips();
				}
			}
		}
		return isValid;
	}
	
	/**
	 * Checks the picked birthday only for types that do not carry one in the number (neither
	 * forced ID nor FPC); for those types it returns true without doing anything. On success it
	 * applies the same age bands as verifyCardNo and then re-checks a number that has been typed.
	 */
	private boolean verifyBirthday(){
		boolean isValid = true;
		if(!FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue()) && !FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
			String errorString = "";
			int age = FlightPersonUtil.getAge(ctripPassengerModel, departDateStr);
			// A result of 0 from isBirthdayOrDateEmpty is treated as "no birthday entered".
			if(PersonUtil.isBirthdayOrDateEmpty(ctripPassengerModel.birthday) == 0){
				errorString = "请填写出生日期";
			}else if(age < 0){
				// A negative age means a birthday after departure.
				errorString = "请填写正确的出生日期";
			}else{
				errorString = getBirthdayErrorString(age);
			}
			if(!StringUtil.emptyOrNull(errorString)){
				errorBirthday.setText(errorString);
				errorBirthday.setVisibility(View.VISIBLE);
				if(needFlicker){
					flicker(errorBirthday, FLICKER_TIMES, FLICKER_PERIOD);
				}
				childBabyTicketLayout.setVisibility(View.GONE);
				// 设置该价格不可订不可见
				ticketSelectTipsContainer.setVisibility(View.GONE);
				currentTicketPolicy = 0;
				ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
				canNotBuyTicket.setVisibility(View.GONE);
				isValid = false;
			}else{
				errorBirthday.setVisibility(View.GONE);
				//校验儿童婴儿票价
				if(age<2){
					if(currentTicketPolicy != 2){
						showBabyBuyPolicy();
					}
					currentTicketPolicy = 2;
				}else if(age<12){
					if(currentTicketPolicy != 1){
						showChildBuyPolicy();
					}
					currentTicketPolicy = 1;
				}else{
					childBabyTicketLayout.setVisibility(View.GONE);
					// 设置该价格不可订不可见
					ticketSelectTipsContainer.setVisibility(View.GONE);
					currentTicketPolicy = 0;
					ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
					canNotBuyTicket.setVisibility(View.GONE);
				}
				// The number is checked again because the age rules for some document types depend
				// on the birthday. With an empty number, the number error label is made visible
				// instead.
				if(!StringUtil.emptyOrNull(editInfoBarIdCard.getEditorText())){
					verifyCardNo(false);
				}else{
					errorIdCard.setVisibility(View.VISIBLE);
				}
				if (targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment) {
					((FlightInlandPassengerMainFragment)targetFragment).handleChildCanOnlyBuyAdultTips();
				}
			}
		}
		return isValid;
	}
	/**
	 * Fare-policy gate for submit. A child passes if the adult, change-class or child fare is
	 * allowed; an infant passes if adult, child or infant purchase is allowed; anyone else always
	 * passes. On failure during a submit check, the "cannot book" label flickers.
	 */
	private boolean verifyBeforeSubmit(){
		boolean isValid = false;
		if(FlightPersonUtil.isChildPerson(ctripPassengerModel, departDateStr)){
			if (salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket() || salePolicyModel.isAllowChildTicket()) {
				isValid = true;
			} else{
				if(needFlicker){
					flicker(canNotBuyTicket, FLICKER_TIMES, FLICKER_PERIOD);
				}
			}
		}else if(FlightPersonUtil.isBabyPerson(ctripPassengerModel, departDateStr)){
			if(salePolicyModel.isAllowBabyBuyAdult() || salePolicyModel.isAllowBabyBuyChild() || salePolicyModel.isAllowBabyTicket()){
				isValid = true;
			} else{
				if(needFlicker){
					flicker(canNotBuyTicket, FLICKER_TIMES, FLICKER_PERIOD);
					needFlicker = false;
				}
			}
		}else{
			isValid = true;
		}
		return isValid;

	}
	/**
	 * 选中三个参考价格中最低的一种票型（成人、儿童、婴儿）
	 */
	private void getLowestPrice(long adultPriceRefer,long childPriceRefer,long babyPriceRefer){
		long fullPrice = adultPriceRefer;
		long buyChangePrice = childPriceRefer;
		long babyPrice = babyPriceRefer;
		long min = Math.min(fullPrice, Math.min(buyChangePrice, babyPrice));
		// 第一个价格最低
		if (min == fullPrice) {
			ctripPassengerModel.passengerExtendModel.flightTicketType = salePolicyModel.isChildCanBuyChangeClassTicket()?4:0;
			addTemplateAdult.setSelected(true);
			addTemplateChild.setSelected(false);
			addTemplateBaby.setSelected(false);
		} else if (min == buyChangePrice) {
			ctripPassengerModel.passengerExtendModel.flightTicketType = 1;
			addTemplateAdult.setSelected(false);
			addTemplateChild.setSelected(true);
			addTemplateBaby.setSelected(false);
		} else {
			ctripPassengerModel.passengerExtendModel.flightTicketType = 2;
			addTemplateAdult.setSelected(false);
			addTemplateChild.setSelected(false);
			addTemplateBaby.setSelected(true);
		}
		// Every fare pick ends with a parent refresh so the total follows the new type.
		refreshSubmitPriceDisplay();
	}
	
	/**
	 * Redraws the frequent-flyer and government or group tips for this passenger. extendIndex is
	 * passed on to the session's limit check.
	 */
	public void refreshPassengerQualification(int extendIndex){
		// 刷新频飞资格
		if(mPassengerQualificationCheckModel!=null ){
			if(mPassengerQualificationCheckModel.isFrequency){

				// The frequency tip is shown only when the model is not already marked as a
				// frequent passenger, the session's check (kind 3) reports a limit, and the user
				// has typed something.
				boolean isFrequencyPassenger =FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(3, departDateStr, ctripPassengerModel, extendIndex);
				if(ctripPassengerModel.passengerExtendModel.isFrequencyPassenger==false && isFrequencyPassenger){
					if(checkAlreadyInput()){
						String frequencyTip="";
						frequencyTv.setVisibility(View.VISIBLE);
						int time=0;
						if(mPassengerQualificationCheckModel.passengerFrequencyCountMap.containsKey(ctripPassengerModel.inforID)){
							time=mPassengerQualificationCheckModel.passengerFrequencyCountMap.get(ctripPassengerModel.inforID);
							// A non-negative used count shows how many uses remain, for example a
							// policy count of 5 with 2 used shows 3. A negative count, or a
							// passenger missing from the map, shows the "cannot use discount" text
							// instead.
							if(time>=0){
								frequencyTip=context.getResources().getString(R.string.flight_frequency_message,
										(mPassengerQualificationCheckModel.frequencyPolicyCount-time));
							}else{
								frequencyTip=context.getResources().getString(R.string.flight_cannot_use_discount);
							}
						}else{
							frequencyTip=context.getResources().getString(R.string.flight_cannot_use_discount);
						}
						frequencyTv.setText(frequencyTip);
					}else{
						frequencyTv.setVisibility(View.GONE);
					}
				}else{
					frequencyTv.setVisibility(View.GONE);
				}
			}else{
				frequencyTv.setVisibility(View.GONE);
			}
		}else{
			frequencyTv.setVisibility(View.GONE);
		}

		// 刷新政府公务类资格
		if(mPassengerQualificationCheckModel!=null && mPassengerQualificationCheckModel.isGovernment){
			if(ctripPassengerModel.passengerExtendModel.selectGovernmentType==1){
				governmentBankInfoBar.setValueText(ctripPassengerModel.passengerExtendModel.governmentBankName);
				boolean isPassengerGov = ctripPassengerModel.passengerExtendModel.isGovernmentPassenger;
				// The tip is worth showing only once a name or a document number exists but the
				// passenger is not yet marked as qualified.
				boolean isRegGov = !StringUtil.emptyOrNull(FlightPersonUtil.getPassengerUseNameForInland(ctripPassengerModel))
						|| (ctripPassengerModel.idCardChildModel != null && !StringUtil.emptyOrNull(ctripPassengerModel.idCardChildModel.iDCardNo));
                // 非公务旅客且已填写姓名或证件号时显示提示
                boolean showGovernmentTip = !isPassengerGov && isRegGov;
				if (!showGovernmentTip) {
					governmentTv.setVisibility(View.GONE);
				} else {
					governmentTv.setVisibility(View.VISIBLE);
					// Parent error type 1 reports a missing government bank card and 2 a missing
					// group card. Otherwise the check result for this passenger id picks the text,
					// and a missing id counts as not qualified.
					if (parentLayout.getShowGovernmentErrorType() == 1) {
						governmentTv.setText(getResources().getString(R.string.flight_no_governmentbank_card_selected));
					} else if (parentLayout.getShowGovernmentErrorType() == 2) {
						governmentTv.setText(getResources().getString(R.string.flight_no_conglomerate_card_selected));
					} else {
						if (mPassengerQualificationCheckModel.passengerGovernmentResultMap.containsKey(ctripPassengerModel.inforID)) {
							boolean isGovernment = mPassengerQualificationCheckModel.passengerGovernmentResultMap.get(ctripPassengerModel.inforID);
							if (isGovernment) {
								governmentTv.setText(context.getResources().getString(R.string.flight_this_passenger_is_governmental_employees));
							} else {
								governmentTv.setText(context.getResources().getString(R.string.flight_cannot_use_travel_card));
							}
						} else {
							governmentTv.setText(context.getResources().getString(R.string.flight_cannot_use_travel_card));
						}
					}
				}
			}else{
				// Group mode refills the group name from the model and uses the same tip rules as
				// government mode, with the group texts.
				conglomerateEdit.setEditorText(ctripPassengerModel.passengerExtendModel.conglomerateName);
				boolean isPassengerGov = ctripPassengerModel.passengerExtendModel.isConglomerate;
				boolean isRegGov = !StringUtil.emptyOrNull(FlightPersonUtil.getPassengerUseNameForInland(ctripPassengerModel))
						|| (ctripPassengerModel.idCardChildModel != null && !StringUtil.emptyOrNull(ctripPassengerModel.idCardChildModel.iDCardNo));

				if(isPassengerGov||!isRegGov){
					conglomerateQualificationText.setVisibility(View.GONE);
				}else{
					conglomerateQualificationText.setVisibility(View.VISIBLE);
					if (parentLayout.getShowGovernmentErrorType() == 1) {
						conglomerateQualificationText.setText(getResources().getString(R.string.flight_no_governmentbank_card_selected));
					} else if (parentLayout.getShowGovernmentErrorType() == 2) {
						conglomerateQualificationText.setText(getResources().getString(R.string.flight_no_conglomerate_card_selected));
					} else {
						if (mPassengerQualificationCheckModel.passengerGovernmentResultMap.containsKey(ctripPassengerModel.inforID)) {
							boolean isGroup = mPassengerQualificationCheckModel.passengerGovernmentResultMap.get(ctripPassengerModel.inforID);
							if (isGroup) {
								conglomerateQualificationText.setText(context.getResources().getString(R.string.flight_this_passenger_belongs_to_the_conglomerate_employee));
							}else{
								conglomerateQualificationText.setText(context.getResources().getString(R.string.flight_not_a_conglomerate_employee));
							}
						} else {
							conglomerateQualificationText.setText(context.getResources().getString(R.string.flight_not_a_conglomerate_employee));
						}
					}
				}
			}
		}else{
			governmentTv.setVisibility(View.GONE);
			conglomerateQualificationText.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the keyboard and, when the context is a base activity, opens the government or group
	 * type selector with the passenger's current type.
	 */
	private View.OnClickListener mGovernmentCardSelectListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			CtripInputMethodManager.hideSoftInput(context, editInfoBarIdCard.getmEditText());
			if (getContext() instanceof CtripBaseActivity) {
				FlightGovernmentCardSelectFragment cardSelectFragment = new FlightGovernmentCardSelectFragment();
				cardSelectFragment.setArguments(cardSelectInterface, ctripPassengerModel.passengerExtendModel.selectGovernmentType);
				CtripFragmentExchangeController.initFragment(((CtripBaseActivity) getContext()).getSupportFragmentManager(), cardSelectFragment, cardSelectFragment.getTagName());
			}
		}
	};
	
	/**
	 * Bank type 1 stores government type 1; any other value stores 2. The block is then redrawn,
	 * which swaps between the bank bar and the group name field.
	 */
	private FlightGovernmentCardSelectFragment.CardTypeSelectListener cardSelectInterface = new FlightGovernmentCardSelectFragment.CardTypeSelectListener() {
        @Override
        public void onSelectCardType(int bankType) {
        	if(bankType==1){
                ctripPassengerModel.passengerExtendModel.selectGovernmentType = 1;
            } else {
                ctripPassengerModel.passengerExtendModel.selectGovernmentType = 2;
            }
            CtripActionLogUtil.logCode("c_card_type");
            refreshGovernmentInfoBar();
        }
    };

	private View.OnClickListener showReturnPolicy = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final int id = v.getId();
			if (id == R.id.child_return_text) {
				showFlightInfo(true);
			} else if (id == R.id.baby_return_text) {
				showFlightInfo(false);
			}
		}
	};
	
	 /**
	  * Picks the child remark when asked for the child and one exists; otherwise it falls back to
	  * the infant remark, even for a child. Returns null when neither exists. The return policy
	  * must be set when isReturnTrip is true.
	  */
	 private FlightRemarkViewModel getNoteModel(boolean isChildEnter, boolean isReturnTrip) {
         FlightPolicyRemarkViewModel flightRemarkViewModel = null;
         FlightRemarkViewModel remarkViewModel = null;
         if (isReturnTrip) {
             flightRemarkViewModel = selectReturnPolicyInfo.flightPolicyRemarkViewModel;
         } else {
             flightRemarkViewModel = selectGoPolicyInfo.flightPolicyRemarkViewModel;
         }
         if (flightRemarkViewModel != null) {
             if (isChildEnter && flightRemarkViewModel.childRemarkModel != null) {
                 remarkViewModel = flightRemarkViewModel.childRemarkModel;
             } else if (flightRemarkViewModel.babyRemarkModel != null) {
                 remarkViewModel = flightRemarkViewModel.babyRemarkModel;
             }
         }
         return remarkViewModel;
     }


	 /**
	  * Builds the refund table view from the first rule of the leg flagged as package info or
	  * refund. It returns null when there is no such rule, when the layout lacks its title or
	  * container, or when no table can be built; showFlightInfo then falls back to the plain
	  * remark view. The table gets column argument 2 for a child and 3 otherwise.
	  */
	 private View getTableNoteView(boolean isChildEnter, boolean isGoAndReturn, boolean isReturnTrip) {
		LayoutInflater inflater = (LayoutInflater) CtripBaseApplication
				.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.flight_order_common_dialog_table_first_layout, null);

		// 返程时使用返程的退改规则
		ArrayList<BasicDescriptionViewModel> allAirlineRules = selectGoPolicyInfo.flightExplainModel;
		// The return leg uses its own rule list; the outbound list is only the default.
		if(isReturnTrip){
			allAirlineRules = selectReturnPolicyInfo.flightExplainModel;
		}
		
		BasicDescriptionViewModel targetVM = null;
		for(BasicDescriptionViewModel airlineRuleModel:allAirlineRules){
			if(airlineRuleModel.isPackageInfo || airlineRuleModel.isRefund){
				targetVM = airlineRuleModel;
				break;
			}
		}
		
		if (targetVM == null) {
			return null;
		} else {
			TextView descTitle = (TextView) layout
					.findViewById(R.id.flight_order_common_dialog_table_title);
			LinearLayout layoutValue = (LinearLayout) layout
					.findViewById(R.id.flight_order_common_dialog_table_layout);

			if (descTitle == null || layoutValue == null)
				return null;

			// The title names the leg only when both legs are shown.
			String title = "退改签";
			
			if(isGoAndReturn){
				if(isReturnTrip)
					title = "返程退改签";
				else
					title = "去程退改签";
			}
			
			descTitle.setText(title);
			LinearLayout tableLayout = FlightUtil.createRerAndRefInfoTable4Order(CtripBaseApplication.getInstance(), targetVM, isChildEnter?2:3);
			if (tableLayout == null)
				return null;
			else
				layoutValue.addView(tableLayout);
		}
		return layout;
	}

	/**
	 * Hides the text view when the value is empty, so remark sections without text take no space.
	 */
	private void setTextView(ViewGroup root, int id, String value) {
		TextView tv = (TextView) root.findViewById(id);
		if (tv != null) {
			if (StringUtil.emptyOrNull(value)) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(value);
			}
		}

	}

	/**
	 * Plain fallback popup content: refund, change and endorsement titles and texts from the
	 * remark model, with a leg title only for round trips.
	 */
	private View getFlightInfoView(FlightRemarkViewModel remarkViewModel,boolean isGoAndReturn, boolean isReturnTrip) {
		ViewGroup vg_root = (ViewGroup) (View.inflate(context,R.layout.flight_order_common_dialog_policy_layout, null));
		TextView flightName = (TextView) vg_root.findViewById(R.id.flight_order_common_dialog_title);
		if(isGoAndReturn){
			flightName.setVisibility(View.VISIBLE);
			String flightNameString = "去程退改签条件";
			if(isReturnTrip)
				flightNameString = "返程退改签条件";
			flightName.setText(flightNameString);
		}else{
			flightName.setVisibility(View.GONE);
		}
		setTextView(vg_root, R.id.flight_order_common_dialog_policy_layout_label_0,
				remarkViewModel.refundDescModel.title);
		setTextView(vg_root, R.id.flight_order_common_dialog_policy_layout_content_0,
				remarkViewModel.refundDescModel.description);
		setTextView(vg_root, R.id.flight_order_common_dialog_policy_layout_label_1,
				remarkViewModel.changeDescModel.title);
		setTextView(vg_root, R.id.flight_order_common_dialog_policy_layout_content_1,
				remarkViewModel.changeDescModel.description);
		setTextView(vg_root, R.id.flight_order_common_dialog_policy_layout_label_2,
				remarkViewModel.signDescModel.title);
		setTextView(vg_root, R.id.flight_order_common_dialog_policy_layout_content_2,
				remarkViewModel.signDescModel.description);
		return vg_root;
	}

	/**
	 * Opens the child or infant rules in a mask popup. The return leg is looked up only for round
	 * trips, and each leg uses the table view when one can be built, otherwise the plain remark
	 * view. Nothing appears unless the host is a FlightInlandPassengerMainFragment.
	 */
	private void showFlightInfo(boolean isChildEnter)
	{
		boolean isGoAndReturn = false;
		FlightRemarkViewModel goRemarkViewModel = getNoteModel(isChildEnter, false);
		FlightRemarkViewModel returnRemarkViewModel = null;
		if (tripType == TripTypeEnum.RT) {
			returnRemarkViewModel = getNoteModel(isChildEnter, true);
		}

		FlightMaskFragment flightInfoFragment = new FlightMaskFragment(context);
		// Leg titles are shown only when a return remark was found.
		isGoAndReturn = returnRemarkViewModel != null;
		if(goRemarkViewModel != null){
			View goFlightInfoView = getTableNoteView(isChildEnter, isGoAndReturn, false);
			if (goFlightInfoView == null) {
				goFlightInfoView = getFlightInfoView(goRemarkViewModel, isGoAndReturn, false);
			}
			flightInfoFragment.addPromptValue(goFlightInfoView, true);
		}
		if(returnRemarkViewModel!= null){
			View retFlightInfoView = getTableNoteView(isChildEnter, isGoAndReturn, true);
			if (retFlightInfoView == null) {
				retFlightInfoView = getFlightInfoView(returnRemarkViewModel, isGoAndReturn, true);
			}
			flightInfoFragment.addPromptValue(retFlightInfoView, false);
		}
		if (targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment) {
			((FlightInlandPassengerMainFragment) targetFragment).showPromptView(flightInfoFragment);
		}
	}


	
	/**
	 * Fills the child fare panel. It first resets the default choice to the child fare, then shows
	 * adult and child prices computed by the parent on a scratch model, so the real model's fare
	 * type is not changed while prices are looked up. Last, it picks the default box through
	 * getLowestPrice. When no fare at all is allowed for a child, it shows the "cannot book" text
	 * and falls back to adult.
	 */
	private void showChildBuyPolicy(){
		setDefaultChildBuyAdultTicketType(ctripPassengerModel);
		ticketSelectTipsContainer.setVisibility(View.GONE);
		if(salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket() || salePolicyModel.isAllowChildTicket()) {
			childBabyTicketLayout.setVisibility(View.GONE);
			canNotBuyTicket.setVisibility(View.GONE);
			addTemplateBaby.setVisibility(View.GONE);
			addTemplateAdult.setVisibility(View.VISIBLE);
			addTemplateChild.setVisibility(View.VISIBLE);
			adultPriceTitle.setVisibility(View.GONE);
			childPriceTitle.setVisibility(View.GONE);
			addTemplateChild.setBackgroundResource(R.drawable.flight_passenger_buy_ticket_box_child);
			// 对是否可购买儿童票价进行判断
			if(salePolicyModel.isAllowChildTicket() && (salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket())){
				// The checkbox row is shown only when the child can choose between the child fare
				// and an adult or change-class fare.
				ticketSelectTipsContainer.setVisibility(View.VISIBLE);
				ticketSelectTipsCheckerClick.setVisibility(View.VISIBLE);
				setChildBuyAdultRefundText(ticketSelectTipsTv,parentLayout.getChildBuyAdultTipsText(ctripPassengerModel,false),parentLayout.getChildCanBuyAdultType());
				FlightActionLogUtil.logCodeForChildBuyAdult(0,salePolicyModel != null && salePolicyModel.isChildCanBuyChangeClassTicket());
			}
			// Only the birthday and a cloned document are copied, which is what the parent's price
			// lookup needs to place the scratch passenger in an age band.
			CtripPassengerModel tmpModel = new CtripPassengerModel();
			tmpModel.birthday = ctripPassengerModel.birthday;
			tmpModel.idCardChildModel = ctripPassengerModel.idCardChildModel.clone();
			long adultTicketPrice = 0l;
			if(salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket()){
				//----------------------设置成人票价----直接读取数值并显示
				adultTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_select);
				adultPriceNum.setVisibility(View.VISIBLE);
				// The adult box prices the change-class fare (type 4) when that is allowed,
				// otherwise the plain adult fare (type 0).
				tmpModel.passengerExtendModel.flightTicketType = salePolicyModel.isChildCanBuyChangeClassTicket()?4:0;
				adultTicketPrice = parentLayout.getPersonPrice(tmpModel);
				adultPriceNum.setText("\u00a5"+StringUtil.toDecimalString(adultTicketPrice));
				addTemplateAdult.setClickable(true);
				isCanBuyAdult = true;
			}else{
				adultPriceNum.setVisibility(View.GONE);
				adultTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_unselect);
				SpannableStringBuilder adultPriceNotAvailable = new SpannableStringBuilder();
				adultPriceNotAvailable.append(context.getString(R.string.flight_adult_price_not_available));
				adultPriceNotAvailable.setSpan(new TextAppearanceSpan(context,R.style.flight_passenger_buy_ticket_avai_text_style),0,adultPriceNotAvailable.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				adultPriceTitle.setText(adultPriceNotAvailable);
				adultPriceTitle.setVisibility(View.VISIBLE);
				addTemplateAdult.setClickable(false);
				addTemplateAdult.setEnabled(false);
				isCanBuyAdult = false;
			}
			long childTicketPrice = 0l;
			if(salePolicyModel.isAllowChildTicket()){
				//----------------------设置儿童票价----直接读取数值并显示
				childTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_select);
				childPriceNum.setVisibility(View.VISIBLE);
				tmpModel.passengerExtendModel.flightTicketType = 1;
				childTicketPrice = parentLayout.getPersonPrice(tmpModel);
				childPriceNum.setText("\u00a5"+StringUtil.toDecimalString(childTicketPrice));
				addTemplateChild.setClickable(true);
				isCanBuyChild = true;
			}else{
				childPriceNum.setVisibility(View.GONE);
				childTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_unselect);
				SpannableStringBuilder childPriceNotAvailable = new SpannableStringBuilder();
				childPriceNotAvailable.append(context.getString(R.string.flight_child_price_not_available));
				childPriceNotAvailable.setSpan(new TextAppearanceSpan(context,R.style.flight_passenger_buy_ticket_avai_text_style),0,childPriceNotAvailable.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				childPriceTitle.setText(childPriceNotAvailable);
				childPriceTitle.setVisibility(View.VISIBLE);
				addTemplateChild.setClickable(false);
				addTemplateChild.setEnabled(false);
				isCanBuyChild = false;
			}
			// 参考值为0的票型会被选中
			long adultPriceRefer;
			long childPriceRefer = 0;
			if(!salePolicyModel.isAllowAdultTicket() && !salePolicyModel.isChildCanBuyChangeClassTicket()){
				adultPriceRefer = Integer.MAX_VALUE;
			}else if(!salePolicyModel.isAllowChildTicket()){
				adultPriceRefer = 0;
				childPriceRefer = Integer.MAX_VALUE;
			}else if(ticketSelectTipsChecker.isSelected()){
				adultPriceRefer = 0;
				childPriceRefer = Integer.MAX_VALUE;
			}else{
				adultPriceRefer = Integer.MAX_VALUE;
			}
			//---------------------计算最低票价
			getLowestPrice(adultPriceRefer,childPriceRefer,Integer.MAX_VALUE);
		}else{
			childBabyTicketLayout.setVisibility(View.GONE);
			canNotBuyTicket.setVisibility(View.VISIBLE);
			canNotBuyTicket.setText("该价格儿童不可订，请选择其他价格");
			ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
		}
		// The phone error is hidden because a child or infant is not held to the forced-phone rule
		// the same way an adult is.
		errorMobilePhoneTV.setVisibility(View.GONE);

	}

	/**
	 * Fills the infant panel. The adult and child boxes are shown but locked with "not available"
	 * texts, the infant price comes from the parent on a scratch model, and the infant box is
	 * selected. When the infant fare is not allowed, the "cannot book" text is shown and the fare
	 * falls back to adult.
	 */
	private void showBabyBuyPolicy(){
		ticketSelectTipsContainer.setVisibility(View.GONE);
		if(salePolicyModel.isAllowBabyTicket()){
			childBabyTicketLayout.setVisibility(View.GONE);
			canNotBuyTicket.setVisibility(View.GONE);
			addTemplateAdult.setVisibility(View.VISIBLE);
			addTemplateChild.setVisibility(View.VISIBLE);
			addTemplateBaby.setVisibility(View.VISIBLE);
			adultPriceTitle.setVisibility(View.GONE);
			childPriceTitle.setVisibility(View.GONE);
			babyPriceTitle.setVisibility(View.GONE);
			CtripPassengerModel tmpModel = new CtripPassengerModel();
			tmpModel.birthday = ctripPassengerModel.birthday;
			tmpModel.idCardChildModel = ctripPassengerModel.idCardChildModel.clone();
			//----------------------设置成人票价----不可买
			adultPriceNum.setVisibility(View.GONE);
			adultTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_unselect);
			SpannableStringBuilder adultPriceNotAvailable = new SpannableStringBuilder();
			adultPriceNotAvailable.append(context.getString(R.string.flight_adult_price_not_available));
			adultPriceNotAvailable.setSpan(new TextAppearanceSpan(context,R.style.flight_passenger_buy_ticket_avai_text_style),0,adultPriceNotAvailable.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			adultPriceTitle.setText(adultPriceNotAvailable);
			adultPriceTitle.setVisibility(View.VISIBLE);
			isCanBuyAdult = false;
			addTemplateAdult.setClickable(false);
			addTemplateAdult.setEnabled(false);
			//----------------------设置儿童票价----不可买
			childPriceNum.setVisibility(View.GONE);
			childTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_unselect);
			SpannableStringBuilder childPriceNotAvailable = new SpannableStringBuilder();
			childPriceNotAvailable.append(context.getString(R.string.flight_child_price_not_available));
			childPriceNotAvailable.setSpan(new TextAppearanceSpan(context,R.style.flight_passenger_buy_ticket_avai_text_style),0,childPriceNotAvailable.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			childPriceTitle.setText(childPriceNotAvailable);
			childPriceTitle.setVisibility(View.VISIBLE);
			isCanBuyChild = false;
			addTemplateChild.setClickable(false);
			addTemplateChild.setEnabled(false);
			//----------------------设置婴儿票价
			long babyTicketPrice = 0l;
			babyTitle.setTextAppearance(context,R.style.flight_passenger_buy_ticket_type_textstyle_select);
			babyPriceNum.setVisibility(View.VISIBLE);
			tmpModel.passengerExtendModel.flightTicketType = 2;
			babyTicketPrice = parentLayout.getPersonPrice(tmpModel);
			babyPriceNum.setText("\u00a5"+StringUtil.toDecimalString(babyTicketPrice));
			addTemplateBaby.setClickable(true);
			isCanBuyBaby = true;
			getLowestPrice(Integer.MAX_VALUE, Integer.MAX_VALUE, babyTicketPrice);
		}else{
			childBabyTicketLayout.setVisibility(View.GONE);
			canNotBuyTicket.setVisibility(View.VISIBLE);
			canNotBuyTicket.setText("该价格婴儿不可订，请选择其他价格");
			ctripPassengerModel.passengerExtendModel.flightTicketType = 0;
		}
		errorMobilePhoneTV.setVisibility(View.GONE);
	}

	/**
	 * Rewrites only the adult price label from the parent's current price for this passenger: a
	 * child uses the change-class type 4 or adult type 0, and an infant allowed to buy adult uses
	 * type 0. Child and infant labels and the selected box are left alone.
	 */
	public void refreshPriceAfterPATA(){
		if(FlightPersonUtil.isChildPerson(ctripPassengerModel, departDateStr)){
			if(salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket()){
				CtripPassengerModel tmpModel = new CtripPassengerModel();
				tmpModel.birthday = ctripPassengerModel.birthday;
				tmpModel.idCardChildModel = ctripPassengerModel.idCardChildModel.clone();
				tmpModel.passengerExtendModel.flightTicketType = salePolicyModel.isChildCanBuyChangeClassTicket()?4:0;
				long adultTicketPrice = parentLayout.getPersonPrice(tmpModel);
				adultPriceNum.setText("\u00a5"+StringUtil.toDecimalString(adultTicketPrice));
			}
		}else if(FlightPersonUtil.isBabyPerson(ctripPassengerModel, departDateStr)){
			if(salePolicyModel.isAllowBabyBuyAdult()){
				CtripPassengerModel tmpModel = new CtripPassengerModel();
				tmpModel.birthday = ctripPassengerModel.birthday;
				tmpModel.idCardChildModel = ctripPassengerModel.idCardChildModel.clone();
				tmpModel.passengerExtendModel.flightTicketType = 0;
				long adultTicketPrice = parentLayout.getPersonPrice(tmpModel);
				adultPriceNum.setText("\u00a5"+StringUtil.toDecimalString(adultTicketPrice));
			}
		}
	}

	/**
	 * Draws tip text in which characters between [ and ] are clickable and coloured, with the
	 * brackets removed. For example "see [rules] now" shows "see rules now", and each of the five
	 * letters of "rules" opens the adult refund rules for the given ticket type. Does nothing for
	 * a null view or empty text.
	 */
	public void setChildBuyAdultRefundText(final TextView textView,String content,final int ticketType){
		if(textView == null || StringUtil.isEmpty(content)){
			return;
		}
		SpannableStringBuilder sb = new SpannableStringBuilder();
		boolean beginSpan = false;
		for(int i = 0; i < content.length(); i++){
			if(content.charAt(i) == '['){
				beginSpan = true;
			}else if(content.charAt(i) == ']'){
				beginSpan = false;
			}else{
				sb.append(content.charAt(i));
				if(beginSpan){
					// Each bracketed character gets its own span covering only the character just
					// appended, so a tap anywhere in the bracketed run opens the rules.
					sb.setSpan(new ClickableSpan() {
						@Override
						public void updateDrawState(TextPaint ds) {
							super.updateDrawState(ds);
							ds.setUnderlineText(false);
						}

						@Override
						public void onClick(View view) {
							if(CheckDoubleClick.isFastDoubleClick()){
								return ;
							}
							CtripActionLogUtil.logCode("c_change_adult");
							showAdultRefundInfo(ticketType,BasicDescriptionViewModel.FlightInlandDescriptonType.REFUND_ADULT);
						}
					}, sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), sb.length() - 1, sb.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		// The link movement method is what lets the clickable spans receive taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(sb);
	}

	/**
	 * Forces the child fare: unticks and hides the checkbox, selects the child box and redraws the
	 * tip with the parent's text for that case (flag true).
	 */
	public void recoverToChildTicket(){
		ticketSelectTipsChecker.setSelected(false);
		ticketSelectTipsCheckerClick.setVisibility(View.GONE);
		getLowestPrice(Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
		setChildBuyAdultRefundText(ticketSelectTipsTv,parentLayout.getChildBuyAdultTipsText(ctripPassengerModel,true),parentLayout.getChildCanBuyAdultType());
	}

	/**
	 * Shows the adult refund rules of both legs in one mask popup, outbound first; the popup is
	 * shown only when at least one rule view exists and the host is a
	 * FlightInlandPassengerMainFragment.
	 */
	private void showAdultRefundInfo(int ticketType, BasicDescriptionViewModel.FlightInlandDescriptonType type) {
		FlightMaskFragment flightInfoFragment = new FlightMaskFragment(context);
		ArrayList<View> goAirlineRuleNoteArray = getAdultTableNoteView(false,ticketType,type);
		if(goAirlineRuleNoteArray != null && !goAirlineRuleNoteArray.isEmpty()){
			for (View goAirlineRuleView : goAirlineRuleNoteArray) {
				flightInfoFragment.addPromptValue(goAirlineRuleView, false);
			}
		}
		ArrayList<View> returnAirlineRuleNoteArray = getAdultTableNoteView(true,ticketType,type);
		if(returnAirlineRuleNoteArray != null && !returnAirlineRuleNoteArray.isEmpty()){
			for (View returnAirlineRuleView : returnAirlineRuleNoteArray) {
				flightInfoFragment.addPromptValue(returnAirlineRuleView, false);
			}
		}
		// 显示到当前activity的FragmentManager上
		if((goAirlineRuleNoteArray != null && !goAirlineRuleNoteArray.isEmpty()) || (returnAirlineRuleNoteArray != null && !returnAirlineRuleNoteArray.isEmpty())){
			if(targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment){
				((FlightInlandPassengerMainFragment) targetFragment).showPromptView(flightInfoFragment);
			}
		}
	}

	/**
	 * Returns the adult remark of the chosen leg, or null when the leg has none; the return policy
	 * must be set when isReturnTrip is true.
	 */
	private FlightRemarkViewModel getAdultNoteModel(boolean isReturnTrip) {
		FlightPolicyRemarkViewModel flightRemarkViewModel = null;
		FlightRemarkViewModel remarkViewModel = null;
		if (isReturnTrip) {
			flightRemarkViewModel = selectReturnPolicyInfo.flightPolicyRemarkViewModel;
		} else {
			flightRemarkViewModel = selectGoPolicyInfo.flightPolicyRemarkViewModel;
		}
		if (flightRemarkViewModel != null && flightRemarkViewModel.adultRemarkModel != null) {
			remarkViewModel = flightRemarkViewModel.adultRemarkModel;
		}
		return remarkViewModel;
	}

	/**
	 * Builds one titled table view per rule of the leg. Package-info and train-refund rules are
	 * always kept; refund rules are kept only when their note type equals the given type's value.
	 * Returns an empty list when the policy is null or has no matching rule.
	 */
	private ArrayList<View> getAdultTableNoteView(boolean isReturnTrip,int ticketType,BasicDescriptionViewModel.FlightInlandDescriptonType type) {
		LayoutInflater inflater = (LayoutInflater) CtripBaseApplication
				.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 筛选套餐说明、火车退票规则及对应类型的退票规则
		ArrayList<BasicDescriptionViewModel> allAirlineRules = new ArrayList<BasicDescriptionViewModel>();
		FlightPolicyInfoViewModel curPolicy = null;
		if (isReturnTrip) {
			curPolicy = selectReturnPolicyInfo;
		} else {
			curPolicy = selectGoPolicyInfo;
		}
		if(curPolicy != null && !curPolicy.flightExplainModel.isEmpty()){
			for(BasicDescriptionViewModel airlineRuleModel : curPolicy.flightExplainModel){
				if(airlineRuleModel.isPackageInfo||airlineRuleModel.isTrainRefund){
					allAirlineRules.add(airlineRuleModel);
				}else if(airlineRuleModel.isRefund ){
					if(type != null  && airlineRuleModel.noteType == type.getValue()){
						allAirlineRules.add(airlineRuleModel);
					}
				}
			}
		}

        ArrayList<View> tempArray = new ArrayList<View>();
        if(allAirlineRules != null && !allAirlineRules.isEmpty()){
        	for(int i = 0; i < allAirlineRules.size(); i++){
        		BasicDescriptionViewModel airlineRuleModel = allAirlineRules.get(i);
        		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.flight_order_common_dialog_table_first_layout, null);
        		TextView descTitle = (TextView) layout.findViewById(R.id.flight_order_common_dialog_table_title);
        		LinearLayout layoutValue = (LinearLayout) layout.findViewById(R.id.flight_order_common_dialog_table_layout);
        		// Titles are numbered from 1 in list order, and that number appears only when a
        		// rule has no title of its own.
        		descTitle.setText(getRefundDescriptiontTitle(airlineRuleModel,isReturnTrip, (i+1)));
        		int temp = 1;
    			// Ticket type 4 passes 4 to the table builder; type 0 and every other type pass 1.
    			switch (ticketType) {
    			case 0:
    				temp = 1;
    				break;
    			case 4:
    				temp = 4;
    				break;
    			default:
    				temp = 1;
    				break;
    			}
    			LinearLayout tableLayout = FlightUtil.createRerAndRefInfoTable4Order(CtripBaseApplication.getInstance(), airlineRuleModel, temp);
    			if (tableLayout != null){
    				layoutValue.addView(tableLayout);
    			}
    			tempArray.add(layout);
        	}
        }else{
        	tempArray = new ArrayList<View>();
        }
		return tempArray;
	}

	/**
	 * Adds the return prefix when isReturnTrip is true and no prefix otherwise. A rule without a
	 * title gets the numbered description string, for example index 2 on the return leg gives the
	 * return prefix plus the resource text for 2.
	 */
	private String getRefundDescriptiontTitle(BasicDescriptionViewModel airlineRuleModel,boolean isReturnTrip, int index) {
		Context ctx = (Context) CtripBaseApplication.getInstance();
		String indexDescription = ctx.getResources().getString(R.string.flight_this_airline_refund_description,""+index);
		String defTitle = "";
		if (isReturnTrip) {
			if (isReturnTrip)
				defTitle = "返程";
			else
				defTitle = "去程";
		}
		String defaultTitle = defTitle  + indexDescription;
		String title = airlineRuleModel.title;
		if (!StringUtil.isEmpty(title)) {
			if (isReturnTrip) {
				if (isReturnTrip)
					title = "返程" + title;
				else
					title = "去程" + title;
			}
		}else{
			title = defaultTitle;
		}
		return title;
	}
	
	/**
	 * When the child may choose between fares, unticks the checkbox and stores child fare type 1,
	 * so each new child panel starts on the child fare.
	 */
	private void setDefaultChildBuyAdultTicketType(CtripPassengerModel model){
		if(salePolicyModel.isAllowChildTicket() && (salePolicyModel.isAllowAdultTicket() || salePolicyModel.isChildCanBuyChangeClassTicket())){
			ticketSelectTipsChecker.setSelected(false);
			model.passengerExtendModel.flightTicketType = 1;
		}
	}

	/**
	 * First fare setup for a loaded model, based on the age from its stored birthday: child panel,
	 * infant panel, or adult with the panels hidden. Unlike the verify paths it always runs the
	 * panel and sets the band without comparing it to the last one, then lets the host refresh its
	 * child tips.
	 */
	private void showTicketPricePolicyInitial(CtripPassengerModel model){
		if(FlightPersonUtil.isChildPerson(model, departDateStr)){
			showChildBuyPolicy();
			currentTicketPolicy = 1;
		}else if(FlightPersonUtil.isBabyPerson(model, departDateStr)){
			showBabyBuyPolicy();
			currentTicketPolicy = 2;
		}else{
			childBabyTicketLayout.setVisibility(View.GONE);
			ticketSelectTipsContainer.setVisibility(View.GONE);
			currentTicketPolicy = 0;
			model.passengerExtendModel.flightTicketType = 0;
			canNotBuyTicket.setVisibility(View.GONE);
		}
		if(targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment){
			((FlightInlandPassengerMainFragment) targetFragment).handleChildCanOnlyBuyAdultTips();
		}
	}

	/**
	 * Binds this card to its owner, model and flight context. Order matters: setPersonModelInfoId
	 * may switch to English mode before refreshAllLayout fills the views, and the sale policy must
	 * be set before showTicketPricePolicyInitial reads it. The index is the parent's child count
	 * at the time of the call.
	 */
	public void setTemplateData(CtripBaseFragment targetFragment,FlightAddPersonTemptGroup parentLayout, CtripPassengerModel ctripPassengerModel, String formatDepartDate, FlightSalePolicyViewModel salePolicyViewModel,boolean isTiebtFlight,
			FlightPolicyInfoViewModel selectGoPolicyInfoVm, FlightPolicyInfoViewModel selectReturnPolicyInfoVm,TripTypeEnum tripType,boolean isForceMobile){
		this.targetFragment = targetFragment;
		this.parentLayout = parentLayout;
		this.ctripPassengerModel = ctripPassengerModel;
		// Gender is set to 2 for every model passed in here.
		this.ctripPassengerModel.gender= 2;
		this.departDateStr = formatDepartDate;
		salePolicyModel = salePolicyViewModel;
		this.index = parentLayout.getChildCount();
		isTibetFlight=isTiebtFlight;
		setPersonModelInfoId(this.ctripPassengerModel);
		this.selectGoPolicyInfo = selectGoPolicyInfoVm;
		this.selectReturnPolicyInfo = selectReturnPolicyInfoVm;
		this.tripType = tripType;
		this.isForceNeedMobilePhone = isForceMobile;
		refreshIndexFocus();
		refreshAllLayout(); // 更新布局
		showTicketPricePolicyInitial(this.ctripPassengerModel);
	}

	/**
	 * Gives a new model (id 0) an id built from the clock and makes its document an ID card.
	 * Example: a millis string 1234567890123 has 13 characters, so substring(4, 12) gives
	 * 56789012. A stored extend flag of 4 restores English name mode once and is then reset to 0.
	 * The document flag is always set to 2.
	 */
	private void setPersonModelInfoId(CtripPassengerModel person){
		String id = String.valueOf(System.currentTimeMillis());
		if (id.length() > 9){
			id = id.substring(id.length() - 9, id.length() -1);
		}
		if(ctripPassengerModel.inforID == 0){
			ctripPassengerModel.inforID = StringUtil.toInt(id);
			selectedCardType = CardTypeEnum.IDCard;
			ctripPassengerModel.idCardChildModel.idCardName = idCardName.get(selectedCardType);
			ctripPassengerModel.idCardChildModel.iDCardType = CardTypeEnum.IDCard.getValue();
		}
		if (ctripPassengerModel.passengerExtendModel.flag == 4) {
			mDefaultInputType = NameInputType.ENG;
			ctripPassengerModel.passengerExtendModel.flag = 0;
		}
		ctripPassengerModel.idCardChildModel.flag = 2;
	}

	public void showDeleteButton(){
		deleteButtonLayout.setVisibility(View.VISIBLE);
	}

	public void hideDeleteButton(){
		deleteButtonLayout.setVisibility(View.GONE);
	}

	private boolean needFlicker = false;
	/**
	 * Returns the error view only for the first failure of a submit check: it clears needFlicker
	 * so later calls return null. A passing field, or any call while needFlicker is false, returns
	 * null.
	 */
	private View getErrorView(View errorView, boolean errorViewValid){
		if(!errorViewValid && needFlicker){
			needFlicker = false;
		}else{
			errorView = null;
		}
		return errorView;
	}

	private View.OnClickListener focusChangeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final int id = v.getId();
			if(id == R.id.err_txt_one){
				editInfoBarChn.requestFocus();
			}else if(id == R.id.err_txt_three){
				editInfoLastNameEng.requestFocus();
			}else if(id == R.id.err_txt_four){
				editInfoFirstNameEng.requestFocus();
			}else if(id == R.id.card_num_error){
				editInfoBarIdCard.requestFocus();
			}else if(id == R.id.mobile_phone_error){
				mobilePhoneInfoBar.requestFocus();
			}
		}
	};

	/**
	 * Shared focus-change handler of every edit bar. It first stores name changes, then fully
	 * validates the field when anything counts as typed, or only tidies the names when nothing
	 * does. It then sets the keyboard and, on gaining focus, tells the parent which card is
	 * active. Leaving the number field also refreshes the parent's prices, because the age may
	 * have changed.
	 */
	CtripCheckableEditInfoBar.OnVerifyActionListener verifyEditor = new CtripCheckableEditInfoBar.OnVerifyActionListener() {
		@Override
		public void verifyAction(int viewId, boolean hasFocus) {
			notifyPsgChangeOnNameChange(viewId, hasFocus);
			if(checkAlreadyInput()){
				if(viewId == R.id.edit_info_one){
					verifyCnName(hasFocus);
				}else if(viewId == R.id.edit_info_three){
					verifyEnLastName(hasFocus);
				}else if(viewId == R.id.edit_info_four){
					verifyEnFirstName(hasFocus);
				}else if(viewId == R.id.edit_info_id_card){
					verifyCardNo(hasFocus);
					refreshSubmitPriceDisplay();
				}else if(viewId == R.id.edit_info_phone){
					verifyPsgMobilephone(hasFocus);
				}
			}else{
				handleCurrentPersonInfo();
			}
			handleInputKeyboard(viewId, hasFocus);
			if(hasFocus){
				parentLayout.refreshTemplateIndex(index);
			}
		}
	};

	/**
	 * Both helpers open the name-filling guide page in the mask web container; they need
	 * targetFragment, so they work only after setTemplateData.
	 */
	private void showCNNameHelperInfo(){
		FlightUrls.goToFlightMaskH5Container(targetFragment.getActivity(), FlightUrls.getFlightFillChineseNameDescUrl());
	}

	private void showENNameHelperInfo(){
		FlightUrls.goToFlightMaskH5Container(targetFragment.getActivity(), FlightUrls.getFlightFillEnglishNameDescUrl());
	}

	/**
	 * Order matters: the editors are filled from the model first, because the switcher decides the
	 * name mode partly from which name fields hold text. Then the name layout, the birthday row
	 * and the government block follow that decision.
	 */
	protected void refreshAllLayout(){
		// 刷新个人信息显示
		fillPersonInfo();

		// 根据模式切换按钮
		refreshChnEgnNameSwitcher();
		// 刷新姓名输入UI
		refreshNameInputType();
		// 刷新出生日期的显示风格
		refreshBirthDayTextInfoBar();

		refreshGovernmentInfoBar();
	}

	/**
	 * The null check lets the constructor's first layout pass run before a parent is bound.
	 */
	private void refreshSubmitPriceDisplay(){
		if(parentLayout != null){
			parentLayout.refreshPassengerData();
		}
	}

	/**
	 * Shows the government or group block only when qualification checking is on. Type 1 shows the
	 * bank bar with the stored bank name; any other type shows the group name field, refilled only
	 * when a name is stored. The tips and warnings of the hidden mode are hidden.
	 */
	private void refreshGovernmentInfoBar(){
		if(mPassengerQualificationCheckModel != null && mPassengerQualificationCheckModel.isGovernment){
			rootView.findViewById(R.id.flight_government_conglomerate_block_id).setVisibility(View.VISIBLE);
			if(ctripPassengerModel.passengerExtendModel.selectGovernmentType== 1){

				String bankName = "";
				if(ctripPassengerModel!=null)
					bankName=ctripPassengerModel.passengerExtendModel.governmentBankName;
				governmentBankInfoBar.setValueText(bankName);
				governmentBankInfoBar.setVisibility(View.VISIBLE);

				conglomerateContainer.setVisibility(View.GONE);
				conglomerateQualificationText.setVisibility(View.GONE);
				conglomerateVerifyText.setVisibility(View.GONE);

			}else{
				governmentTv.setVisibility(View.GONE);
				governmentVerifyErrorTip.setVisibility(View.GONE);
				governmentBankInfoBar.setVisibility(View.GONE);
				conglomerateQualificationText.setVisibility(View.GONE);
				conglomerateVerifyText.setVisibility(View.GONE);

				conglomerateContainer.setVisibility(View.VISIBLE);
				String selectConglomerateName = "";
				if(ctripPassengerModel!=null){
					selectConglomerateName = ctripPassengerModel.passengerExtendModel.conglomerateName;
				}
				if(!StringUtil.emptyOrNull(selectConglomerateName)){
					conglomerateEdit.setEditorText(selectConglomerateName);
				}
			}
		}else{
			governmentBankInfoBar.setVisibility(View.GONE);
			conglomerateContainer.setVisibility(View.GONE);
			conglomerateQualificationText.setVisibility(View.GONE);
			rootView.findViewById(R.id.flight_government_conglomerate_block_id).setVisibility(View.GONE);
		}

	}

	/**
	 * Decides the name mode for the document type. Forced ID types use Chinese and FPC uses
	 * English, each hiding the switch button. A passport stays Chinese only if Chinese text is
	 * already typed and otherwise goes to English. Other types stay English only if an English
	 * part is typed and otherwise go to Chinese.
	 */
	private void refreshChnEgnNameSwitcher(){

		btnChnSwitcher.setVisibility(View.VISIBLE);
		btnEngSwitcher.setVisibility(View.VISIBLE);

		if (FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())) {
			mDefaultInputType = NameInputType.CHN;
			btnChnSwitcher.setVisibility(View.GONE);
		} else if (FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())) {
			mDefaultInputType = NameInputType.ENG;
			btnEngSwitcher.setVisibility(View.GONE);
		} else if (selectedCardType == CardTypeEnum.Passport) {
			if (mDefaultInputType == NameInputType.CHN
					&& !StringUtil.emptyOrNull(editInfoBarChn.getEditorText())) {
				mDefaultInputType = NameInputType.CHN;
			} else {
				mDefaultInputType = NameInputType.ENG;
			}
		} else {
			if (mDefaultInputType == NameInputType.ENG && (!StringUtil.emptyOrNull(editInfoLastNameEng.getEditorText())
				|| !StringUtil.emptyOrNull(editInfoFirstNameEng.getEditorText()))) {
				mDefaultInputType = NameInputType.ENG;
			} else {
				mDefaultInputType = NameInputType.CHN;
			}
		}
	}

	/**
	 * Shows the layout of the current mode, stores its flag on the model and refreshes the parent,
	 * since the name the parent uses depends on the mode.
	 */
	private void refreshNameInputType(){
		if (mDefaultInputType == NameInputType.ENG) {
			nameCHNEditLayout.setVisibility(View.GONE);
			nameENGEditLayout.setVisibility(View.VISIBLE);
			ctripPassengerModel.passengerExtendModel.flag = 4;
		} else if (mDefaultInputType == NameInputType.CHN) {
			nameCHNEditLayout.setVisibility(View.VISIBLE);
			nameENGEditLayout.setVisibility(View.GONE);
			ctripPassengerModel.passengerExtendModel.flag = 0;
		}
		refreshSubmitPriceDisplay();
	}

	protected void modifyEditTitleAndValueStyle(CtripEditableInfoBar info) {
		if (info != null) {
			info.setTitleAndValueStyle(R.style.flight_passenger_content_title_textStyle, R.style.flight_passenger_content_hint_textStyle);
		}
	}

	// 修改或者初始化乘机人信息
	private void fillPersonInfo(){
		FlightUtil.setFormatControllerForCardNumber(editInfoBarIdCard.getmEditText(), ctripPassengerModel);
		if (ctripPassengerModel != null && editInfoBarChn != null ) {
			editInfoBarChn.setEditorText(ctripPassengerModel.nameCN);
			editInfoFirstNameEng.setEditorText(ctripPassengerModel.firstName);
			editInfoLastNameEng.setEditorText(ctripPassengerModel.lastName);
			if(mPassengerQualificationCheckModel.isGovernment){
				// The government qualification path works only with an ID card, so any other
				// document is replaced rather than edited.
				if(ctripPassengerModel.idCardChildModel == null ||ctripPassengerModel.idCardChildModel.iDCardType != CardTypeEnum.IDCard.getValue() ){
					IDCardChildModel bank = new IDCardChildModel();
					bank.operateType = 1;
					bank.flag = 2;
					bank.iDCardType = CardTypeEnum.IDCard.getValue();
					bank.idCardName = CardTypeEnum.IDCard.getName();
					ctripPassengerModel.idCardChildModel = bank;
				}
		        idCardNameArrow.setVisibility(View.GONE);
		        idCardType.setClickable(false);
		    }else{
		        idCardNameArrow.setVisibility(View.VISIBLE);
		        idCardType.setClickable(true);
		    }
			if(ctripPassengerModel.idCardChildModel!=null){
				// The enum value whose number matches the model's type becomes the selection; when
				// none matches, the previous selection and label stay.
				for(CardTypeEnum cardTypeEnum : CardTypeEnum.values()){
					if(cardTypeEnum.getValue() == ctripPassengerModel.idCardChildModel.iDCardType){
						selectedCardType = cardTypeEnum;
						cardTypeName.setText(idCardName.get(selectedCardType));
						break;
					}
				}
				editInfoBarIdCard.setEditorText(ctripPassengerModel.idCardChildModel.iDCardNo);
			}
			birthdayBar.setValueText(DateUtil.CalendarStrBySimpleDateFormat(ctripPassengerModel.birthday, 8));
			// 设置常旅卡信息
			if (ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList != null && ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 0){
				String commonPsgCardNameFirst = ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0).cardName;
				String commonPsgCardCodeFirst = ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.get(0).cardNumber;

				String commonPsgCardNameSecond = "";
				String commonPsgCardCodeSecond = "";
				
				if (ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.size() > 1){
					commonPsgCardNameSecond = ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1).cardName;
					commonPsgCardCodeSecond = ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.get(1).cardNumber;
				}
				
				setCommonPassengerCardValue(commonPsgCardNameFirst, commonPsgCardCodeFirst, commonPsgCardNameSecond, commonPsgCardCodeSecond);
			}else{
				setCommonPassengerCardValue("", "", "", "");
			}
			
			// 设置控件显示
			if(FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())){
				btnChnSwitcher.setVisibility(View.GONE);
			}else{
				if(FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
					btnEngSwitcher.setVisibility(View.GONE);
				}
			}
			
			mobilePhoneInfoBar.setEditorHint(isForceNeedMobilePhone?PassengerParam.forcePhoneInPersonAddEditHint:PassengerParam.nonForcePhoneInPersonAddEditHint);
			
			String phoneNumber=CountryCodeViewProxy.getPassengerPhoneNum(ctripPassengerModel);
			// The phone view model is updated only when the model has a number, so an empty model
			// keeps whatever is already in the field.
			if(mFlightPhoneViewModel!=null&&!StringUtil.isEmpty(phoneNumber)){
					mFlightPhoneViewModel.setPhoneNumber(phoneNumber);
					mFlightPhoneViewModel.setDistrictNumber(CountryCodeViewProxy.getPassengerCountryCode(ctripPassengerModel));
                    mobilePhoneInfoBar.setEditorText(mFlightPhoneViewModel.getPhoneNumber());
					mCodeViewProxy.setCountryCodeInfoByCode(mFlightPhoneViewModel.getDistrictNumber());
					}
		}
	}

	/**
	 * The birthday row is shown only for types whose number does not carry a birthday.
	 */
	private void refreshBirthDayTextInfoBar(){
		if(!FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue()) && !FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
			birthdayLayout.setVisibility(View.VISIBLE);
		}else{
			birthdayLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the message for the Chinese name, or null. Character and pinyin problems come first;
	 * an all-pinyin name also empties the field. Forced ID types then rely only on
	 * verifyPersonCNName. Other types check for empty, too short, too long (over 29) and then the
	 * util's verdict, replacing any util message with a generic one.
	 */
	private String getCnNameErrorString(){
		boolean isForceCN = FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue());
		String name = editInfoBarChn.getEditorText().trim();
		name=name.replace(" ","");
		name=name.replaceAll(" ","");
		String errorInfo = FlightPersonUtil.verifyPersonCNName(name, "", selectedCardType.getValue());
		boolean isValid = StringUtil.emptyOrNull(errorInfo);

		Context ctx = CtripBaseApplication.getInstance().getApplicationContext();
		if(!FlightStringUtil.isConSpeCharacters(name, false, false) && ctx != null){
			errorInfo = ctx.getResources().getString(R.string.flight_invalid_char_error);
		}else if(FlightStringUtil.isContainHanZi(name,0) && ctx != null){
			errorInfo = ctx.getResources().getString(R.string.flight_surname_shall_not_be_pure_pinyin2);
		}else if(FlightUtil.isCnNameAllPinyin(name) && ctx != null){
			editInfoBarChn.setEditorText("");
			errorInfo = ctx.getResources().getString(R.string.flight_surname_shall_not_be_pure_pinyin);
		} else if (isForceCN) {
			if (isValid) {
				errorInfo = null;
			}
		} else if (StringUtil.emptyOrNull(name)) {
			errorInfo = "请填写中文姓名";
		} else if (FlightUtil.isCnNameTooLess(name) == 0) {
			errorInfo = "请输入完整的姓名";
		} else if (FlightUtil.isCnNameTooLong(name) == 0) {
			errorInfo = "中文姓名不可多于29个字符";
		} else if (!isValid) {
			errorInfo = "请参考姓名填写说明，填写正确的中文姓名";
		} else {
			errorInfo = null;
		}
		return errorInfo;
	}
	
	/**
	 * Any non-empty message from verifyPersonENName becomes one generic message; an empty result
	 * is returned as it is, meaning the name passed.
	 */
	private String getEnNameErrorString(String name){
		String errorInfo = "";
		errorInfo = FlightPersonUtil.verifyPersonENName(name, selectedCardType.getValue());
		if(!StringUtil.emptyOrNull(errorInfo)){
			errorInfo = "请参考姓名填写说明，填写正确的英文姓名";
		}
		return errorInfo;
	}

	/**
	 * Age limits tied to the document type, applied only when a birthday is known: HKB is refused
	 * from age 16 and CSZM from age 12.
	 */
	private String getBirthdayAndCardTypeErrorInfo(){
		String errorInfo = null;
		if (!StringUtil.emptyOrNull(ctripPassengerModel.birthday)){
			int age = FlightPersonUtil.getAge(ctripPassengerModel, departDateStr);
			if (selectedCardType != CardTypeEnum.JRZ && selectedCardType == CardTypeEnum.HKB && age >= 16){
				errorInfo = "年龄已满16岁，不允许使用户口簿";
			} else if (selectedCardType == CardTypeEnum.CSZM && age >= 12){
				errorInfo = "年龄已满12岁，不允许使用出生证明";
			}
		}
		return errorInfo;
	}

	/**
	 * Returns the first problem with the model's number, or null. Longer than 20 characters fails
	 * and logs a trace; empty fails. Forced ID types refuse 15-digit numbers and numbers that fail
	 * the ID check; FPC must pass its own validity check; other types must be letters and digits
	 * only.
	 */
	private String getCardNoErrorString(){
		String errorInfo = null;
		String iDCardNo = ctripPassengerModel.idCardChildModel.iDCardNo;
		if(iDCardNo!=null&&iDCardNo.length()>20){
			if(editInfoBarIdCard!=null){
				editInfoBarIdCard.getEditorText();
				CtripActionLogUtil.logTrace("o_fltdev_idCardNo", "model:"+iDCardNo+";EditText:"+editInfoBarIdCard.getEditorText());
			}
			errorInfo = "证件号码不可多于20位";
		} else if (StringUtil.emptyOrNull(iDCardNo)) {
			errorInfo = "请填写证件号码";
		} else {
			if (FlightPersonUtil.isForceUseChineseIDCard(selectedCardType.getValue())) {
				if(iDCardNo != null && iDCardNo.length() == 15){
					errorInfo = "根据国家法律规定，第一代居民身份证自2013年1月1日起停止使用。请填写您的18位身份证号";
				}else if (PersonUtil.isValidIDCard(iDCardNo) == 0) {
					errorInfo = "请填写正确的身份证号码";
				}
			} else if (FlightPersonUtil.isUseFPCCard(selectedCardType.getValue())){
				if (!FlightPersonUtil.isFPCCardNoValid(iDCardNo)){
					errorInfo = "请填写正确的证件号码";
				}
			} else {
				if (PersonUtil.isEnAndNum(iDCardNo) == 0) {
					if (editInfoBarIdCard != null) {
						editInfoBarIdCard.getEditorText();
						CtripActionLogUtil.logTrace("o_fltdev_idCardNo",
								"model:" + iDCardNo + ";EditText:"
										+ editInfoBarIdCard.getEditorText());
					}
					errorInfo = "证件号码只能是英文或数字";
				}
			}
		}
		return errorInfo;
	}

	/**
	 * A baby under 14 days old at departure cannot fly; otherwise the document-type age limits
	 * apply. The age argument is not read, because the limits compute their own age.
	 */
	private String getBirthdayErrorString(int age){
		String errorInfo = "";
		int ageForDay = FlightPersonUtil.getAgeForDay(ctripPassengerModel,departDateStr);
		if(ageForDay < 14){
			errorInfo = "出生不满14天的婴儿不能登机";
		}else{
			errorInfo = getBirthdayAndCardTypeErrorInfo();
		}
		return errorInfo;
	}

	/**
	 * Every keystroke in the group name is stored on the model straight away, and a visible
	 * warning is hidden once the name is non-empty.
	 */
	TextWatcher conglomerateEditWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			ctripPassengerModel.passengerExtendModel.conglomerateName = s.toString();
			if(conglomerateVerifyText.getVisibility()==View.VISIBLE){
				if(!StringUtil.emptyOrNull(ctripPassengerModel.passengerExtendModel.conglomerateName)){
				 	conglomerateVerifyText.setVisibility(View.GONE);
				}
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	public void setPersonBirthDayEditListener(PersonBirthDayEditListener l){
		personBirthDayEditListener = l;
	}

	/**
	 * Shows or hides the divider line at the top of this card; the parent uses it to tell cards
	 * apart.
	 */
	public void setDividerVisible(boolean isVisible){
		if(personDivider!=null){
			personDivider.setVisibility(isVisible?View.VISIBLE:View.GONE);
		}
	}
	
	/**
	 * Single entry point for taps on this card. Every branch except delete falls through to the
	 * two parent calls at the end, which drop focus from the other cards and mark this one active.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.btn_chn_switcher) {
			// The Chinese-mode button switches to English and the English-mode button switches
			// back; only the layout and the model's flag change, and the typed text is kept.
			mDefaultInputType = NameInputType.ENG;
			refreshNameInputType();
		} else if (id == R.id.btn_eng_switcher) {
			mDefaultInputType = NameInputType.CHN;
			refreshNameInputType();
		} else if(id == R.id.btn_delete || id == R.id.delete_tk_tempt_layout ){
			CtripActionLogUtil.logCode("c_delete_passenger");
			// A card with nothing typed is removed at once; one with input asks the host to
			// confirm. Returns early because the card may no longer belong to the parent.
			if(!checkAlreadyInput()){
				// 如果该乘机人未填写数据时，直接从代码中移除，不用弹出框.
				if (targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment) {
					((FlightInlandPassengerMainFragment)targetFragment).removePassengerTemplate(this);
				}
			}else {
				// 如果填写数据，则弹出移除框.
				if (targetFragment!=null && targetFragment instanceof FlightInlandPassengerMainFragment) {
					((FlightInlandPassengerMainFragment)targetFragment).showRemovePassengerTemplate(this);
				}
			}
			return;
		}else if(id == R.id.txt_info_one){
			CtripActionLogUtil.logCode("c_name_intro");
			showCNNameHelperInfo();
		}else if(id == R.id.txt_info_three){
			CtripActionLogUtil.logCode("c_name_intro");
			showENNameHelperInfo();
		}else if(id == R.id.buy_adult_layout){
			if(isCanBuyAdult){
				addTemplateAdult.setSelected(true);
				addTemplateChild.setSelected(false);
				addTemplateBaby.setSelected(false);
				refreshSubmitPriceDisplay();
			}
		}else if(id == R.id.buy_child_layout){
			if(isCanBuyChild){
				addTemplateAdult.setSelected(false);
				addTemplateChild.setSelected(true);
				addTemplateBaby.setSelected(false);
				refreshSubmitPriceDisplay();
			}
		}else if(id == R.id.buy_baby_layout){
			if(isCanBuyBaby){
				addTemplateAdult.setSelected(false);
				addTemplateChild.setSelected(false);
				addTemplateBaby.setSelected(true);
				refreshSubmitPriceDisplay();
			}
		}else if(id == R.id.cardtype_layout){
			CtripActionLogUtil.logCode("c_cardtype");
			// 弹框弹出前收起输入法
			hideInputMethod();
			FlightOrderIDCardTypePicker cardTypePicker = new FlightOrderIDCardTypePicker();
			cardTypePicker.setParentView(this);
			Bundle bundle = new Bundle();
			bundle.putInt("id_card_type",selectedCardType.getValue());
			bundle.putBoolean("is_Tibet_Flight",isTibetFlight);
			// The picker gets the current type, the Tibet flag and the list built from the sale
			// policy's supported document types.
			bundle.putSerializable("support_cardlist",FlightUtil.getCantIdCardList(salePolicyModel.supportIDList));
			cardTypePicker.setArguments(bundle);
			cardTypePicker.setCardTypePickerCallBack(cardTypePickerCallBack);
			CtripFragmentExchangeController.initFragment(targetFragment.getActivity().getSupportFragmentManager(), cardTypePicker, cardTypePicker.getTagName());
		}else if(id == R.id.birthday_layout || id == R.id.edit_info_birthday){
			CtripActionLogUtil.logCode("c_birthday");
			if(CheckDoubleClick.isFastDoubleClick()){
				return ;
			}
			hideInputMethod();
			Calendar birthDate = null;
			String birthStr = ctripPassengerModel.birthday;
			// A birthday that is missing or shorter than 8 characters opens the wheel on a fixed
			// default date.
			if(StringUtil.isEmpty(birthStr) || birthStr.length()<8){
				birthStr="19800101";
			}
			birthDate = DateUtil.getCalendarByDateStr(birthStr);
			CtripWheelDatePickDialog mDateWheelDialog = new CtripWheelDatePickDialog(context, birthDate, new CtripWheelDatePickDialog.OnDateChangedListener() {
				@Override
				public void birthDateChanged(int year, int month, int dayOfMonth) {
					StringBuilder tempStr = new StringBuilder();
					tempStr.append(year);
					// Builds the birthday as year, month and day with month and day padded to two
					// digits, for example month 3 and day 7 become 03 and 07. It is then verified,
					// the parent refreshes its prices and the listener, if any, is told.
					tempStr.append(month < 10 ? "0" + month : month);
					tempStr.append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
					ctripPassengerModel.birthday = tempStr.toString();
					birthdayBar.setValueText(DateUtil.CalendarStrBySimpleDateFormat(tempStr.toString(), 8));

					verifyBirthday();
					refreshSubmitPriceDisplay();
					if (personBirthDayEditListener != null) {
						personBirthDayEditListener.onPersonBirthdayEdit();
					}
				}
			});
			mDateWheelDialog.show();
		}
		else if(id == R.id.bank_select_bar){//选择银行
			CtripActionLogUtil.logCode("c_government_card");
			// Opens the bank list with the stored bank code so it can show the current choice;
			// onBankSelected stores the result.
			FlightBankSelectFragment banks = new FlightBankSelectFragment();
			Bundle bundle = new Bundle();
			bundle.putString("key_selected_bankcode" , ctripPassengerModel.passengerExtendModel.governmentBankCode);
			banks.setArguments(bundle);
			banks.setBankItemSelectListener(onBankSelected);
			CtripFragmentExchangeController.addFragment(targetFragment.getActivity().getSupportFragmentManager(), banks, "flight_bank_select_fragment");
		}else if(id == R.id.edit_info_passenger_card){
			CtripActionLogUtil.logCode("c_travelcard");
			FlightCommonPassengerCardFragment commonPassengerCard = new FlightCommonPassengerCardFragment();
			Bundle bundle = new Bundle();
			// The return list goes into the bundle only when it is not null.
			bundle.putSerializable("passengerCardListForGo", airlinePassengerCardListGo);
			if(airlinePassengerCardListReturn != null){
				bundle.putSerializable("passengerCardListForReturn", airlinePassengerCardListReturn);
			}
			bundle.putSerializable("selectPassengerCardList", ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList);
			commonPassengerCard.setArguments(bundle);
			// 回调
			commonPassengerCard.setCommonPassengerCardSelectedCallBack(new FlightCommonPassengerCardFragment.CommonPassengerCardSelectedCallBack() {
				@Override
				public void onCardsSelected(CtripFFPModel firstCard, CtripFFPModel secondCard) {
					// The callback always adds exactly two cards, first and second, to both the
					// card list and the selected list, then redraws the bar from them.
					ctripPassengerModel.airlinePassengerCardList.clear();
					ctripPassengerModel.airlinePassengerCardList.add(firstCard);
					ctripPassengerModel.airlinePassengerCardList.add(secondCard);
					// 记录当前选中的常旅卡
					ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.clear();
					ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(firstCard);
					ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.add(secondCard);
					// 刷新常旅卡展示
					setCommonPassengerCardValue(firstCard.cardName, firstCard.cardNumber , secondCard.cardName,secondCard.cardNumber);
				}
			});
			CtripFragmentExchangeController.addFragment(targetFragment.getActivity().getSupportFragmentManager(), commonPassengerCard, commonPassengerCard.getTagName());
		}
		parentLayout.clearAllInputFocus(index);
		parentLayout.refreshTemplateIndex(index);
	}

	/**
	 * Stores the chosen bank's code and name on the model, hides the missing-bank warning and
	 * redraws the government block.
	 */
	private FlightBankSelectFragment.BankSelectListener onBankSelected = new FlightBankSelectFragment.BankSelectListener() {
	    @Override
	    public void onBankSelectFinish(View view, FlightBankInfoViewModel bankVM) {
	        governmentVerifyErrorTip.setVisibility(View.GONE);
	        ctripPassengerModel.passengerExtendModel.governmentBankCode = bankVM.bankCode;
	        ctripPassengerModel.passengerExtendModel.governmentBankName = bankVM.bankName;
	        refreshGovernmentInfoBar();
	    }
	};

	/**
	 * Shows up to two cards as "name  code", each cut with StringUtil.subString at 14 and "..."
	 * added once it reaches 14 characters. An entry is shown only when its code is not empty, and
	 * the second goes on a new line. When both codes are empty, the bar is cleared and both card
	 * lists on the model are emptied.
	 */
	public void setCommonPassengerCardValue(String commonPsgCardName , String commonPsgCardCode,String commonPsgCardNameSecond , String commonPsgCardCodeSecond) {
		String commonPassengerCardName = commonPsgCardName + "  " + commonPsgCardCode;
		String commonPassengerCardNameSecond = commonPsgCardNameSecond + "  " + commonPsgCardCodeSecond;
		SpannableStringBuilder title = new SpannableStringBuilder(PASSENGER_CARD_TITLE);
		SpannableStringBuilder subTitle = new SpannableStringBuilder(PASSENGER_CARD_SUBTITLE);
		title.setSpan(new AbsoluteSizeSpan(14, true), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		subTitle.setSpan(new AbsoluteSizeSpan(10, true), 0, subTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		commonPassengerCardBar.setLabelText(title + "\n " + subTitle);
		if(StringUtil.emptyOrNull(commonPsgCardCode) && StringUtil.emptyOrNull(commonPsgCardCodeSecond)){
			commonPassengerCardBar.setValueText("");
			ctripPassengerModel.airlinePassengerCardList.clear();
			ctripPassengerModel.passengerExtendModel.didSelectedAirlineCardList.clear();
		} else{
			// Example: name ABCD with code 123456789012 gives an 18-character entry, which is cut
			// and ends in "...".
			if(commonPassengerCardName.length() >= 14){
				commonPassengerCardName = StringUtil.subString(commonPassengerCardName, 14) + "...";
			}
			if(commonPassengerCardNameSecond.length() >= 14){
				commonPassengerCardNameSecond = StringUtil.subString(commonPassengerCardNameSecond, 14) + "...";
			}
			String value = commonPassengerCardName;
			if (StringUtil.emptyOrNull(commonPsgCardCode)){
				value = "";
			}
			if (!StringUtil.emptyOrNull(commonPsgCardCodeSecond)){
				if (!StringUtil.emptyOrNull(value))
					value = value + "\n" + commonPassengerCardNameSecond;
				else
					value = commonPassengerCardNameSecond;
			}
			commonPassengerCardBar.setValueText(value);
		}
	}

	/**
	 * Must be set before refreshAllLayout runs for the government and frequency sections to follow
	 * it; the field starts as a fresh default model.
	 */
	public void setPassengerQualificationCheckModel(FlightPassengerQualificationCheckModel mPassengerQualificationCheckModel){
		this.mPassengerQualificationCheckModel = mPassengerQualificationCheckModel;
	}

	/**
	 * Called by the document-type picker. A changed type updates the label and the model's
	 * document and redraws the whole card, which may switch the name mode. Any type then gets its
	 * hint, the number is re-checked if typed (otherwise its error is hidden), and the birthday is
	 * re-checked if set. The parent refreshes at the end.
	 */
	final FlightOrderIDCardTypePicker.CardTypePickerCallback cardTypePickerCallBack = new FlightOrderIDCardTypePicker.CardTypePickerCallback() {
		@Override
		public void onCardTypeSelected(CardTypeEnum cardTypeEnum) {
			if (selectedCardType.getValue() !=  cardTypeEnum.getValue()) {
				cardTypeName.setText(idCardName.get(cardTypeEnum));
				selectedCardType = cardTypeEnum;
				ctripPassengerModel.idCardChildModel.idCardName = idCardName.get(cardTypeEnum);
				ctripPassengerModel.idCardChildModel.iDCardType = cardTypeEnum.getValue();
				ctripPassengerModel.idCardChildModel.flag = 2;
				refreshAllLayout();
			}
			if(editInfoBarIdCard != null){
				// CSZM shows its own number hint; every other type uses the shared hint resource.
				if(selectedCardType.getValue() == CardTypeEnum.CSZM.getValue()){
					editInfoBarIdCard.setEditorHint("请输入公安身份证件编号");
				}else{
					editInfoBarIdCard.setEditorHint(R.string.flight_id_card_no_hint);
				}
			}
			// 已填写证件号时重新校验
			if(!StringUtil.emptyOrNull(editInfoBarIdCard.getEditorText())){
				verifyCardNo(false);
			}else{
				errorIdCard.setVisibility(View.GONE);
			}
			if (!StringUtil.emptyOrNull(ctripPassengerModel.birthday)) {
				verifyBirthday();
			}else{
				birthdayBar.setValueText("");
			}
			refreshSubmitPriceDisplay();
		}
	};
}
