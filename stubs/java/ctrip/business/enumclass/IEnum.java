// Stand-in for the host's ctrip.business.enumclass.IEnum: an enum with an int value on the wire.
package ctrip.business.enumclass;

public interface IEnum {
    int getValue();
}
