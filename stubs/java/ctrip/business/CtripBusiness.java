// Stand-in for the host's ctrip.business.CtripBusiness: sends one request entity (with the logged-in user's ticket) and parses the reply into the
// response class named by the caller. The network part is a seam (transport) that the backend replacement sets;
// with none set it answers as the client does when no server can be reached: a failed entity.
package ctrip.business;

public class CtripBusiness {

    /** Sends a request and returns its response entity (parsed into responseClass on success). */
    public interface Transport {
        BusinessResponseEntity send(BusinessRequestEntity request, Class<? extends CtripBusinessBean> responseClass);
    }

    /** Set by the backend replacement; null = no server. */
    public static Transport transport;

    /** Code of a failed connection (no server answered). */
    public static final int CONNECT_FAIL = 90001;

    public static BusinessResponseEntity sendServer(BusinessRequestEntity request, Class<? extends CtripBusinessBean> responseClass) {
        Transport t = transport;
        if (request != null) {
            request.userAuth = ctrip.business.login.User.getUserAuth();
        }
        if (t != null) {
            return t.send(request, responseClass);
        }
        BusinessResponseEntity response = BusinessResponseEntity.getInstance();
        response.setResponseState("1");
        response.setErrorCode(CONNECT_FAIL);
        response.setErrorInfo(ServerExceptionDefine.getExceptionMsg(CONNECT_FAIL));
        return response;
    }
}
