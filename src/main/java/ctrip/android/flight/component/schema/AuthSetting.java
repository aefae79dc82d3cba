/*
 * Carries a single auth level string that starts empty.
 */
package ctrip.android.flight.component.schema;

public class AuthSetting {
    public String authLevel = "";
}
