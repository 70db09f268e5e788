// Stand-in for the root-shell library's builder, under the shrunk name the code calls. On a phone the
// shell is su; here it is the machine's sh, or the program that the system property "rootshell" names.
package a.a.a;

public class e {
    String program = "sh";
    boolean wantStderr;
    int watchdogSeconds;
    boolean minimalLogging;

    /** Runs the commands as root. */
    public e a() {
        program = System.getProperty("rootshell", "sh");
        return this;
    }

    /** Whether the output lines take in standard error. */
    public e a(boolean wantStderr) {
        this.wantStderr = wantStderr;
        return this;
    }

    /** Seconds a command may run before it is killed; 0 waits for ever. */
    public e a(int seconds) {
        watchdogSeconds = seconds;
        return this;
    }

    public e b(boolean minimalLogging) {
        this.minimalLogging = minimalLogging;
        return this;
    }

    /** Opens the shell; the listener is handed 0 when the shell answered, else non-zero. */
    public g a(o listener) {
        return new g(this, listener);
    }
}
