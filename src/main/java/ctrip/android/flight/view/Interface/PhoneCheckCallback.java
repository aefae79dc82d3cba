package ctrip.android.flight.view.Interface;

/**
 * Split into a need check, a format check and a done notice. Callers can skip the format check
 * when checkPhoneValid returns false.
 */
public interface PhoneCheckCallback {

    /**
     * check if the phone number is legal and valid
     *
     * @param phone
     * @return
     */
    boolean checkPhoneFormat(String phone);

    /**
     * check if the phone checking is need
     *
     * @return
     */
    boolean checkPhoneValid();

    /**
     * after handle all of the work do notify
     */
    void onPhoneCheckDone();
}
