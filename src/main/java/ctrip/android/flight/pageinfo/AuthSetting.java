/*
 * Carries an activity's auth level as a string, empty by default.
 */
package ctrip.android.flight.pageinfo;

public class AuthSetting {
    public String authLevel = "";
}
