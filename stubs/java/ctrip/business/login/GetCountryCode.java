// Stand-in for the host app's country-code list (ctrip.business.login.GetCountryCode).
package ctrip.business.login;

public class GetCountryCode {

    public static class CountryCodeInfoModel {
        public int code;
        public String cn = "";
    }
}
