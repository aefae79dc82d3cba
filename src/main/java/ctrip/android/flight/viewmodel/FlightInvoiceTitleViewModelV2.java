/*
 * Newer invoice title model that stores title and tax number per type in a map keyed by an enum,
 * instead of fixed fields per type. invoiceTitleType chooses which map entry getInvoiceTitle and
 * getInvoiceTaxNO read. genInvoiceTitle and genInvoiceNO each update one field of an entry and
 * create the entry if it is missing, so both fields of one entry can be set in either order. The
 * map is recreated on demand if a caller has set it to null.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.IEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 *国内机票新版电子发票填票ViewModel
 */
public class FlightInvoiceTitleViewModelV2 extends ViewModel {

	/**
	 * Starts at NONE, for which both getters return "" until a type is set.
	 */
	private FlightInvoiceTitleTypeEnum invoiceTitleType = FlightInvoiceTitleTypeEnum.INVOICE_TITLE_NONE;
	
	/**
	 * Holds at most one sub-model per enum constant; a type with no entry reads as "".
	 */
	private Map<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel> invoiceTitleContentMap = new HashMap<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel>();
    private int passengerInforID = 0;
    public int getPassengerInforID() {
        return passengerInforID;
    }
    public void setPassengerInforID(int passengerInforID) {
        this.passengerInforID = passengerInforID;
    }
    
    //发票抬头类型
    public enum FlightInvoiceTitleTypeEnum implements IEnum, Serializable{
        /**
         * These enum values run 0 to 2, unlike the 1 to 3 int constants in
         * FlightInvoiceTitleViewModel, so numeric values do not carry over between the two models.
         */
        INVOICE_TITLE_NONE("未知",-1),
        INVOICE_TITLE_PERSONAL("个人",0),
        INVOICE_TITLE_COMPANY("公司",1),
        INVOICE_TITLE_GOVERNMENT("政府企业行政单位",2);
        
        private String description;
		private int value;
        
        FlightInvoiceTitleTypeEnum(String description,int value) {
        	this.description = description;
        	this.value = value;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Enum constants are single shared instances, so these setters change the description or
		 * value for every holder of that constant.
		 */
		public void setDescription(String description) {
			this.description = description;
		}

		@Override
		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}
    }
    	
    
    /**
     * A non-static inner class: instances need an enclosing FlightInvoiceTitleViewModelV2, as in
     * genInvoiceTitle's new FlightInvoiceTitleSubViewModel().
     */
    public class FlightInvoiceTitleSubViewModel extends ViewModel {
    	//发票抬头
		public String invoiceTitle = "";
		//纳税人识别号
		public String invoiceTaxNO = "";
	}
    
	//领票ID
	private long invoiceInfoID = 0;
	
	
    /**
     * Returns "" for a null or NONE type, a null or empty map, or a type with no entry; otherwise
     * it returns the entry's title.
     */
    public String getInvoiceTitle() {
    	String invoiceTitle = "";
    	if(invoiceTitleType==null||invoiceTitleType.equals(FlightInvoiceTitleTypeEnum.INVOICE_TITLE_NONE)){
    		return invoiceTitle;
    	}
    	if(invoiceTitleContentMap==null||invoiceTitleContentMap.isEmpty()){
    		return invoiceTitle;
    	}
    	FlightInvoiceTitleSubViewModel fitsvm = invoiceTitleContentMap.get(invoiceTitleType);
    	if (fitsvm!=null) {
			invoiceTitle = fitsvm.invoiceTitle;
		}
    	return invoiceTitle;
    }
    
    /**
     * Same guards as getInvoiceTitle, but it returns the entry's tax number.
     */
    public String getInvoiceTaxNO() {
    	String invoiceTaxNO = "";
    	if(invoiceTitleType==null||invoiceTitleType.equals(FlightInvoiceTitleTypeEnum.INVOICE_TITLE_NONE)){
    		return invoiceTaxNO;
    	}
    	if(invoiceTitleContentMap==null||invoiceTitleContentMap.isEmpty()){
    		return invoiceTaxNO;
    	}
    	FlightInvoiceTitleSubViewModel fitsvm =invoiceTitleContentMap.get(invoiceTitleType);
    	if (fitsvm!=null) {
    		invoiceTaxNO = fitsvm.invoiceTaxNO;
		}
    	return invoiceTaxNO;
    }
    
    /**
     * Null arguments are ignored. An entry is reused if present, so an earlier tax number is kept;
     * a key mapped to null gets a fresh sub-model.
     */
    public void genInvoiceTitle(FlightInvoiceTitleTypeEnum flightInvoiceTitleTypeEnum,String invoiceTitle) {
    	if(flightInvoiceTitleTypeEnum==null||invoiceTitle==null){
    		return;
    	}
    	if(invoiceTitleContentMap==null){
    		invoiceTitleContentMap = new HashMap<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel>();
    	}
    	FlightInvoiceTitleSubViewModel fitsvm = null;
    	if(invoiceTitleContentMap.containsKey(flightInvoiceTitleTypeEnum)){
    		fitsvm = invoiceTitleContentMap.get(flightInvoiceTitleTypeEnum);
    		if(fitsvm==null){
    			fitsvm = new FlightInvoiceTitleSubViewModel();
        	}
    	}else {
			fitsvm = new FlightInvoiceTitleSubViewModel();
		}
    	fitsvm.invoiceTitle = invoiceTitle;
    	// The put is needed only for new or replaced sub-models; for an existing one it stores the
    	// same reference again.
    	invoiceTitleContentMap.put(flightInvoiceTitleTypeEnum, fitsvm);
    }
    
    /**
     * Mirror of genInvoiceTitle that sets invoiceTaxNO and keeps any existing title.
     */
    public void genInvoiceNO(FlightInvoiceTitleTypeEnum flightInvoiceTitleTypeEnum,String invoiceNO) {
    	if(flightInvoiceTitleTypeEnum==null||invoiceNO==null){
    		return;
    	}
    	if(invoiceTitleContentMap==null){
    		invoiceTitleContentMap = new HashMap<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel>();
    	}
    	FlightInvoiceTitleSubViewModel fitsvm = null;
    	if(invoiceTitleContentMap.containsKey(flightInvoiceTitleTypeEnum)){
    		fitsvm = invoiceTitleContentMap.get(flightInvoiceTitleTypeEnum);
    		if(fitsvm==null){
    			fitsvm = new FlightInvoiceTitleSubViewModel();
        	}
    	}else {
			fitsvm = new FlightInvoiceTitleSubViewModel();
		}
    	fitsvm.invoiceTaxNO = invoiceNO;
    	invoiceTitleContentMap.put(flightInvoiceTitleTypeEnum, fitsvm);
    }
    
	/**
	 * Replaces the whole entry for the type, so fields set earlier through genInvoiceTitle or
	 * genInvoiceNO for that type are dropped.
	 */
	public void genInvoiceTitleModel(FlightInvoiceTitleTypeEnum flightInvoiceTitleTypeEnum,FlightInvoiceTitleSubViewModel fitsvm) {
		if(flightInvoiceTitleTypeEnum==null||fitsvm==null){
			return;
		}
		if(invoiceTitleContentMap==null){
			invoiceTitleContentMap = new HashMap<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel>();
		}
		invoiceTitleContentMap.put(flightInvoiceTitleTypeEnum, fitsvm);
	}
	
	/**
	 * 获取发票类型
	 */
	public FlightInvoiceTitleTypeEnum getInvoiceTitleType() {
		return invoiceTitleType;
	}

	/**
	 * 设置发票类型
	 */
	public void setInvoiceTitleType(FlightInvoiceTitleTypeEnum invoiceTitleType) {
		this.invoiceTitleType = invoiceTitleType;
	}

	/**
	 * Returns the live map, so callers' changes affect the getters directly.
	 */
	public Map<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel> getInvoiceTitleContentMap() {
		return invoiceTitleContentMap;
	}

	public void setInvoiceTitleContentMap(Map<FlightInvoiceTitleTypeEnum, FlightInvoiceTitleSubViewModel> invoiceTitleContentMap) {
		this.invoiceTitleContentMap = invoiceTitleContentMap;
	}

	/**
	 * 获取领票ID
	 */
	public long getInvoiceInfoID() {
		return invoiceInfoID;
	}

	/**
	 * 设置领票ID
	 */
	public void setInvoiceInfoID(long invoiceInfoID) {
		this.invoiceInfoID = invoiceInfoID;
	}
}
