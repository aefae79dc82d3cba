// Stand-in for the host's ctrip.business.ThreadStateEnum: state of a running request, by its token.
package ctrip.business;

public enum ThreadStateEnum {
    running, finish, cancel
}
