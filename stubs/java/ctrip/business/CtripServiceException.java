// Stand-in for the host's ctrip.business.CtripServiceException: a failed service call (code + message).
package ctrip.business;

public class CtripServiceException extends Exception {

    public int errorCode;

    public CtripServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
