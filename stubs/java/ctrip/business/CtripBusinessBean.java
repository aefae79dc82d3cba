// Stand-in for the host's ctrip.business.CtripBusinessBean: base of every request/response bean of the
// SOTP protocol. Carries the service code and, for beans that are sent already encoded, the body bytes.
package ctrip.business;

public class CtripBusinessBean implements Cloneable, java.io.Serializable {

    /** Service code of the request (e.g. "10400103"); the response carries the same one. */
    public String realServiceCode = "";

    /** Encoded body for a bean sent as raw bytes (the shared Kotlin code's protobuf requests). */
    public byte[] dataBody;

    /** Milliseconds spent encoding dataBody. */
    public long processingDataBodyTime = 0L;

    public String getRealServiceCode() {
        return realServiceCode;
    }

    public void setRealServiceCode(String realServiceCode) {
        this.realServiceCode = realServiceCode;
    }

    @Override
    public CtripBusinessBean clone() throws CloneNotSupportedException {
        return (CtripBusinessBean) super.clone();
    }
}
