// Stand-in for the host app's contact-pick callback (ctrip.base.logical.component.controler.CtripGetContactPhoneListener):
// told the name and phone number of the contact the user picked.
package ctrip.base.logical.component.controler;

public interface CtripGetContactPhoneListener {
    void readContactPhone(String name, String phone, String phoneType);
}
