package backend;

import com.alibaba.fastjson.JSONObject;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusiness;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ServerExceptionDefine;

/**
 * Stands in for the flight backend behind the host's SOTP gateway (the app's servers can't be had):
 * answers each request in-process with a response computed from the request and the small data
 * files in stubs/resources/backend. A service code it has no answer for gets the server's
 * unknown-service error. The host's clients (SOTPClient, CtripBusiness.sendServer) hand their
 * requests here; install() sets CtripBusiness' transport seam and runs when the host's SOTP client
 * is first touched.
 */
public class FlightBackend {

    /** Error of a request the server could not answer (bad data in it, or an answer that failed). */
    public static final int SERVICE_FAIL = ServerExceptionDefine.EXP_SERVICE_FAIL;

    private static boolean installed;

    /** A failed business result of a service whose response bean has no result field: the reply fails with the server's message. */
    static class Failure {
        final String message;

        Failure(String message) {
            this.message = message;
        }
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        CtripBusiness.transport = new CtripBusiness.Transport() {
            @Override
            public BusinessResponseEntity send(BusinessRequestEntity request, Class<? extends CtripBusinessBean> responseClass) {
                return answer(request, responseClass);
            }
        };
    }

    /** Answers one request; the response class is the caller's, else the one the entity names. */
    public static BusinessResponseEntity answer(BusinessRequestEntity request, Class<?> responseClass) {
        BusinessResponseEntity response = BusinessResponseEntity.getInstance();
        CtripBusinessBean requestBean = request == null ? null : request.getRequestBean();
        String code = requestBean == null ? "" : requestBean.getRealServiceCode();
        if (responseClass == null && request != null) {
            responseClass = request.getResponseClass();
        }
        Object answer;
        try {
            Req req = new Req(requestBean, code);
            // the gateway knows the user by the login ticket in the request's header (the host's "auth-<user id>")
            if (request != null && request.userAuth != null && request.userAuth.startsWith("auth-")) {
                req.uid = request.userAuth.substring(5);
            }
            answer = InlandServices.answer(code, req);
            if (answer == null) {
                answer = IntlServices.answer(code, req);
            }
            if (answer == null) {
                answer = CommonServices.answer(code, req);
            }
            if (answer == null) {
                answer = AirportServices.answer(code, req);
            }
            if (answer == null) {
                answer = BoardServices.answer(code, req);
            }
            if (answer == null) {
                answer = CheckInServices.answer(code, req);
            }
            if (answer == null) {
                answer = LowPriceServices.answer(code, req);
            }
            if (answer == null) {
                answer = AfterSalesServices.answer(code, req);
            }
            if (answer == null) {
                answer = UseCarServices.answer(code, req);
            }
            if (answer == null) {
                answer = CityPageServices.answer(code, req);
            }
            if (answer == null) {
                return fail(response, ServerExceptionDefine.EXP_SERVICE_NOT_PROVIDED);
            }
            if (answer instanceof Failure) {
                fail(response, SERVICE_FAIL);
                response.setErrorInfo(((Failure) answer).message);
                return response;
            }
            if (answer instanceof byte[]) {
                // Protobuf bytes for a request sent as bytes: the reply is a bean of the same kind.
                CtripBusinessBean bean = new CtripBusinessBean();
                bean.realServiceCode = code;
                bean.dataBody = (byte[]) answer;
                response.setResponseBean(bean);
            } else if (responseClass == null) {
                return fail(response, ServerExceptionDefine.EXP_RESPONSE_PARSE_FAIL);
            } else {
                response.setResponseBean((CtripBusinessBean) BeanFiller.fill(responseClass, (JSONObject) answer));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail(response, SERVICE_FAIL);
        }
        response.setResponseState("0");
        return response;
    }

    private static BusinessResponseEntity fail(BusinessResponseEntity response, int errorCode) {
        response.setResponseState("1");
        response.setErrorCode(errorCode);
        response.setErrorInfo(ServerExceptionDefine.getExceptionMsg(errorCode));
        return response;
    }
}
