/*
 * Suspend senders for inquiry-page requests; each one builds an SOTP request, tags it with a token
 * and sends it through FlightNetworkClient. Send or parse failures are printed and turned into
 * null rather than thrown. sendDecideHotCityPairAsync builds a depart/arrival city pair from the
 * cache bean, optionally swapping in the city the user just picked. sendUrgentNotice fetches user
 * messages and, through addEmergencyNotices, appends emergency notices to the model passed in by
 * the caller before returning the raw response.
 */
package ctrip.android.flight.sender.common

import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.common.FlightMessageByUserSearchRequest
import ctrip.android.flight.business.common.FlightMessageByUserSearchResponse
import ctrip.android.flight.business.common.HotCityPairSearchRequest
import ctrip.android.flight.business.common.HotCityPairSearchResponse
import ctrip.android.flight.model.city.FlightCityModel
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle
import ctrip.android.flight.model.inquire.InquirePageMessageModel
import ctrip.android.flight.network.FlightNetworkClient
import ctrip.android.flight.sotp.FlightSOTPClient
import ctrip.business.login.CtripLoginManager

/**
 * Filename：FlightSuspendCommonSender <br></br>
 * Description：
 *
 *
 * 机票接口调用类 (Suspend 版本)<br></br>
 */
object FlightSuspendCommonSender {

    /**
     * 确定热销城市对
     */
    suspend fun sendDecideHotCityPairAsync(
        cacheBean: FlightInquireCacheBean,
        selectCityModel: FlightCityModel?,
        isSelectDepartCity: Boolean,
    ): HotCityPairSearchResponse? {
        // These flags are set before any check, so they stay changed even when the method returns
        // null early.
        cacheBean.isHotCityPair = true
        cacheBean.isTransportCityPair = false
        val request = HotCityPairSearchRequest()
        // Returns null when there is no depart city, or when the first arrival city is not a
        // FlightCityModel.
        val departCityModel = cacheBean.departCities.firstOrNull() ?: return null
        val arrivalCityModel = (cacheBean.arrivalCities.firstOrNull() as? FlightCityModel) ?: return null
        // The array order is fixed as code, name, code, name for depart then arrival. For example,
        // a picked depart city X with cached arrival B gives [X.code, X.name, B.code, B.name]. A
        // picked arrival city instead replaces the last two entries.
        val cities = if (selectCityModel == null) {
            arrayOf(
                departCityModel.cityCode,
                departCityModel.cityName,
                arrivalCityModel.cityCode,
                arrivalCityModel.cityName
            )
        } else {
            if (isSelectDepartCity) { // 点击的是出发城市
                arrayOf(
                    selectCityModel.cityCode,
                    selectCityModel.cityName,
                    arrivalCityModel.cityCode,
                    arrivalCityModel.cityName
                )
            } else {
                arrayOf(
                    departCityModel.cityCode,
                    departCityModel.cityName,
                    selectCityModel.cityCode,
                    selectCityModel.cityName
                )
            }
        }
        request.departCityCode = cities[0]
        request.departCityName = cities[1]
        request.arrivalCityCode = cities[2]
        request.arrivalCityName = cities[3]
        request.tripType = cacheBean.tripType
        val requestEntity = FlightSOTPClient.createBusinessRequestEntity(
            request,
            HotCityPairSearchResponse::class.java
        )
        // The token is echoed back in the response or the exception, so it identifies this
        // request.
        requestEntity.token = "sendDecideHotCityPair"
        // Any exception from sending, including FlightNetworkException, is printed and turned into
        // a null result.
        val response = try {
            FlightNetworkClient.sendSOTPRequest<HotCityPairSearchResponse>(requestEntity)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return try {
            // This is a cast to a nullable type, so a null bean gives null, and a bean of another
            // type throws and is caught below.
            response.entity.responseBean as HotCityPairSearchResponse?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 查询询价页消息，并填充急通知
     * @param inquirePageMessageModel 急通知和常通知出参
     */
    suspend fun sendUrgentNotice(
        inquirePageMessageModel: InquirePageMessageModel
    ): FlightNetworkClient.FlightNetworkResponse<FlightMessageByUserSearchResponse>? {
        val flightMessageRequest = FlightMessageByUserSearchRequest()
        flightMessageRequest.uID = CtripLoginManager.getUserModel().userID
        // A member login sends 1; any other state sends 0.
        flightMessageRequest.loginStatus = if (CtripLoginManager.isMemberLogin()) 1 else 0
        flightMessageRequest.flag = 1
        flightMessageRequest.pageType = 1
        val requestEntity = FlightSOTPClient.createBusinessRequestEntity(
            flightMessageRequest,
            FlightMessageByUserSearchResponse::class.java
        )
        requestEntity.token = "sendInquirePageMessageSearch"
        // On failure the response is null; it is still returned below, so callers must handle
        // null.
        val response = try {
            FlightNetworkClient.sendSOTPRequest<FlightMessageByUserSearchResponse>(requestEntity)
        } catch(e: Exception) {
            e.printStackTrace()
            null
        }
        (response?.entity?.responseBean as FlightMessageByUserSearchResponse?)?.let {
            // Notices are added only when a response bean exists, so a failed request leaves the
            // model unchanged.
            addEmergencyNotices(it, inquirePageMessageModel)
        }
        return response
    }

    private fun addEmergencyNotices(
        flightMessageSearchResponse: FlightMessageByUserSearchResponse,
        inquirePageMessageModel: InquirePageMessageModel
    ) {
        val flightMessageList = flightMessageSearchResponse.flightMessageList
        if (flightMessageList != null) {
            for (flightMessageInfro in flightMessageList) {
                val messageType = flightMessageInfro.messageType.toInt()
                // Only messages whose messageType converts to 3 become emergency notices; all
                // other types are skipped.
                if (messageType == 3) {
                    val emergencyNoticeModel = FlightEmergencyNoticeModel()
                    // showType 1 gives an alert and 2 or 3 give header text; any other value
                    // leaves the model's default style.
                    when (flightMessageInfro.messageShowType) {
                        1 -> {
                            // 弹窗提示
                            emergencyNoticeModel.style = FlightEmergencyNoticeStyle.ALERT
                        }
                        2, 3 -> {
                            // 头部通告
                            emergencyNoticeModel.style = FlightEmergencyNoticeStyle.TEXT
                        }
                    }
                    emergencyNoticeModel.title = flightMessageInfro.messageTitle
                    emergencyNoticeModel.content = flightMessageInfro.messageContent
                    emergencyNoticeModel.buttonText = "我知道了"
                    // Appends to the caller's list without clearing it, so entries from earlier
                    // calls remain.
                    inquirePageMessageModel.flightEmergencyNoticeModelList.add(emergencyNoticeModel)
                }
            }
        }
    }

}
