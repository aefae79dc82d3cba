/*
 * Decides per SOTP service code how a request is sent and when a reply counts as failed. Each
 * check compares the code case-insensitively against fixed codes to decide on protobuf encoding,
 * encryption, a short connection, market tracking, and whether a reply with state "0" but a
 * nonzero result must be rewritten as an error. FlightSOTPClient calls isUseProtoBuf when building
 * the entity, and the other checks when sending and on response. Encryption is the only check that
 * also depends on a bit mask, read from static data at call time.
 */
package ctrip.android.flight.sotp;

import ctrip.android.flight.business.common.FlightCouponCheckResponse;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Response;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.StringUtil;

public class FlightSOTPConfig {

    /**
     * Returns true only for the codes listed; any other code is sent with Normal encoding. The
     * serviceCode must not be null, because equalsIgnoreCase is called on it.
     */
    public static boolean isUseProtoBuf(String serviceCode) {
        boolean isUseProtoBuf = false;
        if (serviceCode.equalsIgnoreCase("11000802") || serviceCode.equalsIgnoreCase("11001701")
                || serviceCode.equalsIgnoreCase("10400202") || serviceCode.equalsIgnoreCase("10401002")

                || serviceCode.equalsIgnoreCase("13011301") || serviceCode.equalsIgnoreCase("13009301")
                || serviceCode.equalsIgnoreCase("13006601") || serviceCode.equalsIgnoreCase("13020001")
                || serviceCode.equalsIgnoreCase("13021701") || serviceCode.equalsIgnoreCase("13021901")
                || serviceCode.equalsIgnoreCase("10002102") || serviceCode.equalsIgnoreCase("10002601")
                || serviceCode.equalsIgnoreCase("13001201") || serviceCode.equalsIgnoreCase("13007801")
                || serviceCode.equalsIgnoreCase("13006501") || serviceCode.equalsIgnoreCase("13002401")
                || serviceCode.equalsIgnoreCase("13002301") || serviceCode.equalsIgnoreCase("13002501")
                || serviceCode.equalsIgnoreCase("13010901") || serviceCode.equalsIgnoreCase("13011001")
                || serviceCode.equalsIgnoreCase("13004201") || serviceCode.equalsIgnoreCase("13006701")
                || serviceCode.equalsIgnoreCase("13008701") || serviceCode.equalsIgnoreCase("13002601")
                || serviceCode.equalsIgnoreCase("13005501") || serviceCode.equalsIgnoreCase("10003401")
                || serviceCode.equalsIgnoreCase("13004402") || serviceCode.equalsIgnoreCase("95001701")
                || serviceCode.equalsIgnoreCase("13016801") || serviceCode.equalsIgnoreCase("13007401")
                || serviceCode.equalsIgnoreCase("13023901") || serviceCode.equalsIgnoreCase("10002901")
                || serviceCode.equalsIgnoreCase("11000103") || serviceCode.equalsIgnoreCase("10003202")
                || serviceCode.equalsIgnoreCase("11000105") || serviceCode.equalsIgnoreCase("11000106")
                || serviceCode.equalsIgnoreCase("13200001") || serviceCode.equalsIgnoreCase("13031201")
                || serviceCode.equalsIgnoreCase("13031501") || serviceCode.equalsIgnoreCase("13029801")
                || serviceCode.equalsIgnoreCase("13032801") || serviceCode.equalsIgnoreCase("13130329")
                || serviceCode.equalsIgnoreCase("13025501") || serviceCode.equalsIgnoreCase("13031809")
                || serviceCode.equalsIgnoreCase("13031502") || serviceCode.equalsIgnoreCase("13033001")
                || serviceCode.equalsIgnoreCase("13009101") || serviceCode.equalsIgnoreCase("13002305")
                || serviceCode.equalsIgnoreCase("13024001") || serviceCode.equalsIgnoreCase("13009104") || serviceCode.equalsIgnoreCase("13009103")
        ) {
            isUseProtoBuf = true;
        }
        return isUseProtoBuf;
    }

    public static boolean isNeededEncode(String serviceCode) {
        boolean isNeedEncode = false;
        if ("10401002".equalsIgnoreCase(serviceCode) || "13011001".equalsIgnoreCase(serviceCode) || "13010901".equalsIgnoreCase(serviceCode)) {
            // The setting is read on every call for these three codes, so a changed value takes
            // effect on the next request.
            String encryptionServiceSetting = IncrementDBUtil.getTableFlightStaticDataByKey("EncryptionServiceSetting");
            // The 0 passed here is the fallback used when the setting cannot be read as a number,
            // and a value of 0 leaves encryption off for all three codes.
            int encryptionServiceKey = StringUtil.toInt(encryptionServiceSetting, 0);
            // Each code owns one bit: 1, 4 or 8. For example, a setting of 5 sets bits 1 and 4, so
            // 10401002 and 13011001 are encrypted and 13010901 is not.
            if ("10401002".equalsIgnoreCase(serviceCode)) {
                isNeedEncode = (encryptionServiceKey & 1) == 1;
            } else if ("13011001".equalsIgnoreCase(serviceCode)) {
                isNeedEncode = (encryptionServiceKey & 4) == 4;
            } else if ("13010901".equalsIgnoreCase(serviceCode)) {
                isNeedEncode = (encryptionServiceKey & 8) == 8;
            }
        }

        return isNeedEncode;
    }

    public static boolean isShortConn(String serviceCode) {
        boolean isShort = false;
        // Only these two codes use a short connection.
        if ("95001401".equalsIgnoreCase(serviceCode) || "95001701".equalsIgnoreCase(serviceCode)) {
            isShort = true;
        }
        return isShort;
    }

    /**
     * Returns null when the reply needs no change, including when the entity or its bean is null.
     * Otherwise it edits the entity in place and returns the matching error.
     */
    public static SOTPClient.SOTPError needResetResponseEntityByStatue(String serviceCode, BusinessResponseEntity responseEntity) {
        SOTPClient.SOTPError error = null;

        if (responseEntity == null || responseEntity.getResponseBean() == null) return error;

        if ("10401002".equalsIgnoreCase(serviceCode)) {
            FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
            // State "0" with a nonzero result in the body becomes state "1" with error code 10001
            // and the body's result message, so the client takes its failure path.
            if (responseEntity.getResponseState().equals("0") && response.result != 0) {
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(10001);
                responseEntity.setErrorInfo(response.resultMessage);
                error = new SOTPClient.SOTPError(10001, response.resultMessage);
            }
        } else if ("13002401".equalsIgnoreCase(serviceCode)) {
            // Applies the same rule to this code, using the coupon-check response type.
            FlightCouponCheckResponse response = (FlightCouponCheckResponse) responseEntity.getResponseBean();
            if (responseEntity.getResponseState().equals("0") && response.result != 0) {
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(10001);
                responseEntity.setErrorInfo(response.resultMessage);
                error = new SOTPClient.SOTPError(10001, response.resultMessage);
            }
        }

        return error;
    }

    public static boolean needMarketTrack(String serviceCode) {
        boolean need = false;
        // Only this code turns on market tracking.
        if ("10401002".equalsIgnoreCase(serviceCode)) {
            need = true;
        }

        return need;
    }
}
