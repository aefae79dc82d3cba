// Stand-in for the host app's login request (ctrip.business.login.CtripLoginModel): the kind of login asked for
// (1 member, 2 non-member) and the caller's tag.
package ctrip.business.login;

public class CtripLoginModel {

    public final int loginType;
    public final String tag;
    public final boolean bWithExtraTask;
    /** The link that asked for the login, to go on with afterwards. */
    public final android.net.Uri uri;

    protected CtripLoginModel(LoginModelBuilder builder) {
        loginType = builder.loginType;
        tag = builder.tag;
        bWithExtraTask = builder.bWithExtraTask;
        uri = builder.uri;
    }

    public static class LoginModelBuilder {
        protected int loginType;
        protected String tag = "";
        protected boolean bWithExtraTask;
        protected android.net.Uri uri;

        public LoginModelBuilder(int loginType) {
            this.loginType = loginType;
        }

        public LoginModelBuilder(int loginType, String tag) {
            this.loginType = loginType;
            this.tag = tag;
        }

        public LoginModelBuilder setBWithExtraTask(boolean bWithExtraTask) {
            this.bWithExtraTask = bWithExtraTask;
            return this;
        }

        public LoginModelBuilder setUri(android.net.Uri uri) {
            this.uri = uri;
            return this;
        }

        public CtripLoginModel creat() {
            return new CtripLoginModel(this);
        }
    }
}
