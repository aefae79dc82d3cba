// Stand-in for the host app's logged-in user (ctrip.business.login.UserInfoViewModel).
package ctrip.business.login;

public class UserInfoViewModel {
    public String userID = "";
    public String userName = "";
    public String mobilephone = "";
    public String birthday = "";
    public int gender = -1;
    public int vipGrade = 0;
}
