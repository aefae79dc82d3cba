/*
 * Holds a flight ticket price breakdown, filled by setViewModelFromServiceModel from a domestic
 * price detail or a domestic middle price detail model. clone gives fresh copies of five PriceType
 * fields and leaves the other object fields shared. The nested FlightPriceExtendInfo keeps an
 * original and a discounted price and works out their difference.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlPriceDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyItemPriceDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePriceDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPriceDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 机票价格相关的viewModel
 *
 *
 */
public class FlightPriceViewModel extends ViewModel implements Cloneable{

    /** 机票票面价格 */
    public PriceType ticketPrice = new PriceType();
    /** 门市价 */
    public PriceType standPrice = new PriceType();
    /** 原票面价格 */
    public PriceType originalTicketPrice = new PriceType();
	/** 减免或者加信息的金额*/
    public PriceType discountAmount = new PriceType();
    /** 燃油费 */
    public PriceType fuelChargePrice = new PriceType();
    /** 税费,不含儿童及婴儿 机建费与燃油费*/
    public PriceType taxPrice = new PriceType();
	/** 折扣 */
	public String discount = "";
	public String price4Display = "";
	/*** 是否使用儿童优惠 **/
	public boolean isApplyChild = false;
	/*** 是否使用婴儿优惠 **/
	public boolean isApplyBaby = false;
	/*** 儿童附加费 **/
	public PriceType applyChildOilFee = new PriceType();
	/** 儿童税费 **/
	public PriceType applyChildTax = new PriceType();
	/** 婴儿附加费 **/
	public PriceType applyBabyOilFee = new PriceType();
	/** 婴儿税费 **/
	public PriceType applyBabyTax = new PriceType();

	/** 扩展属性 */
	public FlightPriceExtendInfo extendInfo = new FlightPriceExtendInfo();

	/**
	 * 服务费
	 */
	public PriceType serviceCharge = new PriceType();

    /**
     * The domestic detail copies most fields, including the child and infant fees and the service
     * charge. The middle detail copies only a subset, so discountAmount, the child and infant fees
     * and serviceCharge keep their earlier values. Any other input changes nothing, and standPrice
     * and extendInfo are never set here.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
        if (serviceModel instanceof FlightInlandPriceDetailInformationModel) {
            FlightInlandPriceDetailInformationModel priceDetailInformationModel = (FlightInlandPriceDetailInformationModel) serviceModel;
            ticketPrice = priceDetailInformationModel.price;
            //原票面价格按折扣前获取显示
            originalTicketPrice = new PriceType(ticketPrice.priceValue);
			//减免或者其他金额
            discountAmount = priceDetailInformationModel.discountAmount;
            fuelChargePrice = priceDetailInformationModel.fuelCharge;
            taxPrice = priceDetailInformationModel.tax;
			discount = priceDetailInformationModel.discount;
			isApplyBaby = priceDetailInformationModel.isApplyBaby;
			isApplyChild = priceDetailInformationModel.isApplyChild;
			applyChildOilFee = priceDetailInformationModel.applyChildOilFee;
			applyChildTax = priceDetailInformationModel.applyChildTax;
			applyBabyOilFee = priceDetailInformationModel.applyBabyOilFee;
			applyBabyTax = priceDetailInformationModel.applyBabyTax;
			FlightInlandPriceDetailInformationModel model = priceDetailInformationModel;
			serviceCharge = model.serviceCharge;


        }else if(serviceModel instanceof FlightInlandMiddlePriceDetailInformationModel){
            FlightInlandMiddlePriceDetailInformationModel priceDetailInformationModel = (FlightInlandMiddlePriceDetailInformationModel) serviceModel;
            ticketPrice = priceDetailInformationModel.price;
            //原票面价格按折扣前获取显示
            originalTicketPrice = new PriceType(ticketPrice.priceValue);
            fuelChargePrice = priceDetailInformationModel.fuelCharge;
            taxPrice = priceDetailInformationModel.tax;
			discount = priceDetailInformationModel.discount;
			isApplyBaby = priceDetailInformationModel.isApplyBaby;
			isApplyChild = priceDetailInformationModel.isApplyChild;

		}
    }

	/**
	 * super.clone makes a shallow copy; the block below then replaces five price fields with new
	 * objects. discountAmount, the child and infant fees, serviceCharge and extendInfo stay shared
	 * with the original. If an exception is caught, null is returned.
	 */
	@Override
	public FlightPriceViewModel clone() {
		FlightPriceViewModel priceViewModel = null;
		try {
			priceViewModel = (FlightPriceViewModel)super.clone();
			// New objects with only priceValue copied, so changing a price on the clone leaves the
			// original's price objects as they were.
			PriceType ticketPrice = new PriceType();
			PriceType standPrice = new PriceType();
			PriceType originTicketPrice = new PriceType();
			PriceType fuelChargePrice = new PriceType();
			PriceType taxPrice = new PriceType();

			ticketPrice.priceValue = this.ticketPrice.priceValue;
			standPrice.priceValue = this.standPrice.priceValue;
			originTicketPrice.priceValue = this.originalTicketPrice.priceValue;
			fuelChargePrice.priceValue = this.fuelChargePrice.priceValue;
			taxPrice.priceValue = this.taxPrice.priceValue;

			priceViewModel.ticketPrice = ticketPrice;
			priceViewModel.standPrice = standPrice;
			priceViewModel.originalTicketPrice = originTicketPrice;
			priceViewModel.fuelChargePrice = fuelChargePrice;
			priceViewModel.taxPrice = taxPrice;
		} catch (Exception e) {
		}
		return priceViewModel;
	}

	/**
	 *
	 * 扩展属性
	 */
	public static class FlightPriceExtendInfo extends  ViewModel implements Cloneable{
		/** 票面原价,显示的划线价格 */
		public PriceType originPrice = new PriceType();
		/** 优惠价,最终票面价格 */

		public PriceType discountPrice = new PriceType();

		/**
		 * Both overloads take standPrice as the struck-through origin price and price as the
		 * discounted price. Each copies the value into a new PriceType instead of sharing the
		 * source object.
		 */
		public void setExtendPriceIntl(FlightIntlPriceDetailInformationModel FlightIntlPriceDetailInformationModel){
			originPrice = new PriceType(FlightIntlPriceDetailInformationModel.standPrice.priceValue);
			discountPrice = new PriceType((FlightIntlPriceDetailInformationModel.price.priceValue));
		}

		public void setExtendPriceIntl(FlightPolicyItemPriceDetailInformationModel FlightPolicyItemPriceDetailInformationModel){
			originPrice = new PriceType(FlightPolicyItemPriceDetailInformationModel.standPrice.priceValue);
			discountPrice = new PriceType((FlightPolicyItemPriceDetailInformationModel.price.priceValue));
		}

		/**
		 * For example, an origin of 1200 and a discount price of 1000 give 200. The result is
		 * negative when the discounted value is higher.
		 */
		public long getDiscountAmount(){
			return originPrice.priceValue - discountPrice.priceValue;
		}

		/**
		 * Copies both prices into new objects. On CloneNotSupportedException it prints the stack
		 * trace and returns null.
		 */
		@Override
		public FlightPriceExtendInfo clone() {
			FlightPriceExtendInfo extendInfo = null;;
			try {
				extendInfo = (FlightPriceExtendInfo)super.clone();
				extendInfo.originPrice = new PriceType(this.originPrice.priceValue);
				extendInfo.discountPrice = new PriceType(this.discountPrice.priceValue);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return  extendInfo;
		}
	}

}
