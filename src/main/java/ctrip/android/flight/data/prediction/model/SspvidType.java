/*
 * Selects how PredictionResultModel builds sessionId: Invoke makes a new id per call, and Session
 * makes one id per session.
 */
package ctrip.android.flight.data.prediction.model;

public enum SspvidType {
    Null(""),
    Invoke("everytime"),
    Session("session");

    private String name;

    SspvidType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
