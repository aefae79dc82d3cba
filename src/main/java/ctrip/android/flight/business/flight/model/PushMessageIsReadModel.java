package ctrip.android.flight.business.flight.model;

/**
 * A low-price push message of a followed route as stored on the device, with whether the user
 * has read it.
 */
public class PushMessageIsReadModel extends PushMessageModel {

  private boolean isReaded = false;

  public boolean isReaded() {
    return isReaded;
  }

  public void setReaded(boolean isReaded) {
    this.isReaded = isReaded;
  }
}
