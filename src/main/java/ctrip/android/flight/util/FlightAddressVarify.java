/*
 * Validates a customer delivery address model field by field and returns an int error code for the
 * first rule that fails, or -1 when all pass. Checks run in a fixed order: recipient, then phone
 * where it is checked, then province, city and district, then address length, then post code. A
 * model with several problems therefore reports only the earliest. getFlightReceiverLengthForValid
 * supplies the recipient length in width units. The selection check screens the recipient and
 * region first, then passes to the full validation with the per-field region checks turned off.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 机票地址栏校验
 */
public class FlightAddressVarify {

	/**
	 * 校验省市区、地址、收件人、邮编是否符合校验规则（不校验手机号）
	 * @return 错误号，校验通过返回-1
	 */
	public static int isAddressDataValidateNoPhone(CustomerAddressItemModel customerAddress, boolean isEmptyArea, boolean autoAddress) {
	     String provinceName = customerAddress.provinceName;// 省名称
	     String cityName = customerAddress.cityName;// 市名称
	     String cantonName = customerAddress.cantonName;// 区县名称
	     // Only plain spaces are removed after trimming, so full-width spaces still count toward
	     // the length limits.
	     String address = customerAddress.address.trim().replace(" ",""); // 当前的收货地址
	     String recipient = customerAddress.recipient.trim().replace(" ","");// 当前的收件人
	     String postCode = customerAddress.postCode;// 邮编
	     // 收件人为空
		if (StringUtil.emptyOrNull(recipient)){
			return 2131231121;
		}
		// Recipient length is measured in units where a wide character counts 1 and a single-byte
		// character 0.5, and it must lie between 2 and 10 inclusive. For example, "张三" is 2.0 and
		// passes, while "Tom" is 1.5 and fails.
		if(getFlightReceiverLengthForValid(recipient)<2){
			return 2131231096;
		}
		 if(getFlightReceiverLengthForValid(recipient)>10){
				return 2131231097;
			}

		// When isEmptyArea is true, province, city and district are not checked at all.
		if(!isEmptyArea){// 省市区不能为空
			 // 省名称为空
			if (StringUtil.emptyOrNull(provinceName)){
				return 2131230834;
			}
			// 市名称为空
			if (StringUtil.emptyOrNull(cityName)){
				return 2131230834;
			}
			// 区县名称为空
			if (StringUtil.emptyOrNull(cantonName)){
				return 2131230834;
			}
		}
		// 当前的收货地址为空
		if(StringUtil.emptyOrNull(address)){
			return 2131231080;
		}
		String address_backup = address;
		if(StringUtil.getSBCCaseLength(address_backup) > 100){
			return 2131231124;
		}

		// 校验邮编
		 if(autoAddress){
			 if (StringUtil.emptyOrNull(postCode)){
				 return 2131231111;
			 }

			 if (postCode.length()<6){
				 return 2131231120;
			 }
			 if(0 == PersonUtil.isValidPostCode(postCode)){
				//邮编一定要正确
				return 2131231120;
			}
		 }


	     return -1;
	}

	/**
	 * 校验地址是否可选：收件人及省市区不能全为空，其余按完整规则校验
	 * @return 错误号，校验通过返回-1
	 */
	public static int canThisAddressBeSelectedForCompatible(CustomerAddressItemModel customerAddress) {
	     String provinceName = customerAddress.provinceName;// 省名称
	     String cityName = customerAddress.cityName;// 市名称
	     String cantonName = customerAddress.cantonName;// 区县名称
	     // 收件人为空
		if (StringUtil.emptyOrNull(customerAddress.recipient)){
			return 2131231121;
		}
		// Rejects only when all three region names are empty. A partly filled region passes on to
		// the full check, where smallCity set to true skips the per-field region checks.
		if(StringUtil.emptyOrNull(provinceName) && StringUtil.emptyOrNull(cityName) && StringUtil.emptyOrNull(cantonName)){
			return  2131230834;
		}
		return isAddressDataValidate(customerAddress, true, true);
		
	}

	/**
	 * 通过省市区，地址、收件人、邮编、手机号是否符合校验规则
	 * @return 错误号，校验通过返回-1
	 */
	public static int isAddressDataValidate(CustomerAddressItemModel customerAddress) {
		return isAddressDataValidate(customerAddress, false,true);
	}

	/**
	 * 通过省市区，地址、收件人、邮编、手机号是否符合校验规则
	 * @return 错误号，校验通过返回-1
	 */
	public static int isAddressDataValidate(CustomerAddressItemModel customerAddress, boolean smallCity, boolean autoAddress) {
	     String provinceName = customerAddress.provinceName;// 省名称
	     String cityName = customerAddress.cityName;// 市名称
	     String cantonName = customerAddress.cantonName;// 区县名称
	     String address = customerAddress.address.trim().replace(" ",""); // 当前的收货地址
	     String recipient = customerAddress.recipient.trim().replace(" ","");// 当前的收件人
	     String postCode = customerAddress.postCode;// 邮编
	     String phone = customerAddress.mobilephone; // 手机号
	     // 收件人为空
		if (StringUtil.emptyOrNull(recipient)){
			return 2131231121;
		}
		if(getFlightReceiverLengthForValid(recipient)<2){
			return 2131231096;
		}
		if(getFlightReceiverLengthForValid(recipient)>10){
			return 2131231097;
		}
		// 手机号码为空
		if (StringUtil.emptyOrNull(phone)){
			return 2131231119;
		}
	    // 手机号不符合标准
		if(FlightPersonUtil.isFlightMobileNumValid(phone,false)==false){
			return 2131231118;
		}
		// For country code 86 the phone must also be exactly 11 characters and pass isNumString;
		// other codes skip the length rule.
		if ("86".equals(customerAddress.countryCode)) {
			boolean valid = phone.length() == 11 && StringUtil.isNumString(phone) != 0;
			if (!valid) {
				return 2131231118;
			}
		}

		// 手机号必须为数字
		if (StringUtil.isNumString(phone) == 0) {
			return 2131231118;
		}

		if(!smallCity){
			 // 省名称为空
			if (StringUtil.emptyOrNull(provinceName)){
				return 2131230834;
			}
			// 市名称为空
			if (StringUtil.emptyOrNull(cityName)){
				return 2131230834;
			}
			// 区县名称为空
			if (cantonName == null){
				return 2131230834;
			}
		}

		// 当前的收货地址为空
		if(StringUtil.emptyOrNull(address)){
			return 2131231080;
		}

		String address_backup = address;
		if(StringUtil.getSBCCaseLength(address_backup) > 100){
			return 2131231124;
		}

		// 校验邮编
		 if(autoAddress){
			 if (StringUtil.emptyOrNull(postCode)){
				 return 2131231111;
			 } else {
				 if (postCode.length()<6){
					 return 2131231120;
				 }

				 if(0 == PersonUtil.isValidPostCode(postCode)){
					//邮编一定要正确
					 return 2131231120;
				}
			 }
		 }
	     return -1;
	}

	public static float getFlightReceiverLengthForValid(String target){
		float length = 0;
		if(!StringUtil.isEmpty(target)){
			try{
				char[] chars = target.toCharArray();
				// Each char counts 1 when its GBK form is multi-byte, otherwise 1 when its GB18030
				// form is multi-byte, otherwise 0.5. A char that GBK cannot map is encoded as one
				// replacement byte, so the GB18030 test decides it.
				for (Character aChar : chars) {
					if (String.valueOf(aChar).getBytes("GBK").length > 1) {
						length += 1f;
					} else if (String.valueOf(aChar).getBytes("GB18030").length > 1) {
						length += 1f;
					} else length += 0.5f;
				}
				return length;
			}catch(Exception e){
				FlightLogUtil.logException("FlightAddressVarifyError", e);
				// If encoding fails, the plain char count is returned, so every character then
				// counts 1.
				return target.length();
			}
		}
		// Input that StringUtil.isEmpty reports as empty gives 0.
		return length;
	}

}
