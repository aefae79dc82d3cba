// Stand-in for the host app's logged-in user under its package ctrip.business.viewmodel.UserInfoViewModel; the real
// stand-in is ctrip.business.login.UserInfoViewModel.
package ctrip.business.viewmodel;

public class UserInfoViewModel extends ctrip.business.login.UserInfoViewModel {
}
