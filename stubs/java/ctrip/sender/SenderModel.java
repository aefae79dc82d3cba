// Stand-in for the host app's request description of the oldest pages (ctrip.sender.SenderModel): the request's token.
package ctrip.sender;

public class SenderModel {

    private final String token;

    public SenderModel(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
