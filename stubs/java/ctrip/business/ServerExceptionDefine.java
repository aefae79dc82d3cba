// Stand-in for the host's ctrip.business.ServerExceptionDefine: the client-side error codes of a SOTP call
// and their messages.
package ctrip.business;

public class ServerExceptionDefine {

    /** No network / the server could not be reached. */
    public static final int EXP_NETWORK_NOGOOD = 90001;
    /** The reply could not be read. */
    public static final int EXP_RESPONSE_PARSE_FAIL = 90002;
    /** The call timed out. */
    public static final int EXP_TIMEOUT = 90003;
    /** The server answered with a failed business result. */
    public static final int EXP_SERVICE_FAIL = 90004;
    /** The client has no handler for the service code. */
    public static final int EXP_SERVICE_NOT_PROVIDED = 91002;

    public static String getExceptionMsg(int code) {
        switch (code) {
            case EXP_NETWORK_NOGOOD:
                return "网络不给力，请检查网络设置";
            case EXP_RESPONSE_PARSE_FAIL:
                return "数据解析失败";
            case EXP_TIMEOUT:
                return "网络超时，请稍后重试";
            case EXP_SERVICE_FAIL:
                return "服务请求失败，请稍后重试";
            case EXP_SERVICE_NOT_PROVIDED:
                return "该服务暂未提供";
            default:
                return "系统错误(" + code + ")";
        }
    }
}
