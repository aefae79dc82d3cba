// Stand-in for the host app's login request under its old name (ctrip.base.logical.model.exchangeModel.CtripLoginModel);
// the real stand-in is ctrip.business.login.CtripLoginModel.
package ctrip.base.logical.model.exchangeModel;

public class CtripLoginModel extends ctrip.business.login.CtripLoginModel {

    protected CtripLoginModel(LoginModelBuilder builder) {
        super(builder);
    }

    public static class LoginModelBuilder extends ctrip.business.login.CtripLoginModel.LoginModelBuilder {

        public LoginModelBuilder(int loginType) {
            super(loginType);
        }

        public LoginModelBuilder(int loginType, String tag) {
            super(loginType, tag);
        }

        @Override
        public CtripLoginModel creat() {
            return new CtripLoginModel(this);
        }
    }
}
