package ctrip.android.flight.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Stands in for the host app's start (not part of the module): runs {@link HostSession} under
 * Robolectric, which plays the host's part — its application, the Bus with the flight bus object,
 * the URL dispatcher and the screens the module starts.
 *
 * <pre>
 *   mvn -B -q test-compile exec:java -Dcmd='flight/getAirportList 0 ; show'
 *   mvn -B -q test-compile exec:java            (commands from standard input, one or more per line)
 *   mvn -B -q exec:java -Dexec.args="help"      (after a build; with test-compile, exec.args would also
 *                                                reach the build's own exec step)
 * </pre>
 */
public class Launcher {

    static final String SCRIPT = "launcher.script";
    static final String EXIT = "launcher.exit";

    public static void main(String[] args) {
        StringBuilder script = new StringBuilder();
        for (String a : args) script.append(script.length() > 0 ? " " : "").append(a);
        String cmd = System.getProperty("cmd");
        if (cmd != null && !cmd.trim().isEmpty()) script.append(script.length() > 0 ? " ; " : "").append(cmd);
        String s = script.toString().trim();
        if (s.equals("help") || s.equals("-h") || s.equals("--help")) {
            System.out.println(HostSession.USAGE);
            System.exit(0);
        }
        if (!s.isEmpty()) System.setProperty(SCRIPT, s);

        Result result = JUnitCore.runClasses(HostSession.class);
        for (Failure f : result.getFailures()) {
            System.out.println("launcher failed: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        int code = result.wasSuccessful() ? Integer.getInteger(EXIT, 0) : 1;
        System.exit(code);
    }
}
