// Stand-in for the host's ctrip.business.enumclass.BookSeatStatusEnumItemEnum: wire enum (values as the protocol beans' format notes give them).
package ctrip.business.enumclass;

public enum BookSeatStatusEnumItemEnum implements IEnum {
    NULL(-1), NoSupportSeat(1), HaveSeat(2), NoSeat(3);

    private final int value;

    BookSeatStatusEnumItemEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
