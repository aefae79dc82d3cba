/*
 * Dispatches car-product requests by numeric service code to one of two handlers. Each handler
 * sends the request through CtripBusiness.sendServer and returns the response unchanged. Unknown
 * codes get a local failure response with error 91002.
 */
package ctrip.android.flight.business;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.carProduct.CarProductRecommendResponse;
import ctrip.business.carProduct.CarRecommandSearchResponse;

public class BusinessCarProduct {

	private static BusinessCarProduct instance;
	
	/**
	 * The constructor is private, so getInstance is the only way to get an object. This means the
	 * instance field that execCommand dereferences is already set whenever execCommand can run.
	 */
	private BusinessCarProduct() {

	}

	public static BusinessCarProduct getInstance() {
		if (instance == null) {
			instance = new BusinessCarProduct();
		}
		return instance;
	}
	/**
	 * 发送请求
	 * @requestEntity 	请求业务对象
	 */
	public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
		BusinessResponseEntity responseEntity;
		// A non-numeric code makes parseInt throw NumberFormatException instead of falling to the
		// default branch.
		int serviceCode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
		switch (serviceCode) {
		case 23002101:
			responseEntity = instance.getCarRecommandSearch(requestEntity);
			break;
		case 23000906:
			responseEntity = instance.getCarProductRecommend(requestEntity);
			break;
		default:
			// 服务代码不存在
			responseEntity = BusinessResponseEntity.getInstance();
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(91002);
			responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));
			break;
		}
		return responseEntity;
	}
	/**[23002101]专车推荐搜索**/
	public BusinessResponseEntity getCarRecommandSearch(BusinessRequestEntity requestEntity){
		return CtripBusiness.sendServer(requestEntity, CarRecommandSearchResponse.class);
	}
	/**
	 * [23000906]专车产品推荐
	 */
	public BusinessResponseEntity getCarProductRecommend(BusinessRequestEntity requestEntity){
		return CtripBusiness.sendServer(requestEntity, CarProductRecommendResponse.class);
	}
}
