// Stand-in for the host's React Native page address under its old name (ctrip.crn.CRNURL); the real stand-in is
// ctrip.android.reactnative.CRNURL.
package ctrip.crn;

public class CRNURL extends ctrip.android.reactnative.CRNURL {

    public CRNURL(String urlStr) {
        super(urlStr);
    }
}
