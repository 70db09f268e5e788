// Stand-in for the root-shell library's Shell: the members the code calls of its Builder, its
// Interactive shell and its command result listener. On a phone the shell is su; here it is the
// machine's sh, or the program that the system property "rootshell" names. Each command runs for
// real, to its end, before the call returns; its result goes to the opening thread's Looper where
// that thread has one, as on a phone, else straight to the listener.
package eu.chainfire.libsuperuser;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Shell {

    /** Is handed a command's code, its exit status and its output lines. */
    public interface OnCommandResultListener {
        void onCommandResult(int commandCode, int exitCode, List output);
    }

    public static class Builder {
        String program = "sh";
        boolean wantStderr;
        int watchdogSeconds;
        boolean minimalLogging;

        /** Runs the commands as root. */
        public Builder useSU() {
            program = System.getProperty("rootshell", "sh");
            return this;
        }

        /** Whether the output lines take in standard error. */
        public Builder setWantSTDERR(boolean wantStderr) {
            this.wantStderr = wantStderr;
            return this;
        }

        /** Seconds a command may run before it is killed; 0 waits for ever. */
        public Builder setWatchdogTimeout(int seconds) {
            watchdogSeconds = seconds;
            return this;
        }

        public Builder setMinimalLogging(boolean minimalLogging) {
            this.minimalLogging = minimalLogging;
            return this;
        }

        /** Opens the shell; the listener is handed 0 when the shell answered, else non-zero. */
        public Interactive open(OnCommandResultListener listener) {
            return new Interactive(this, listener);
        }
    }

    public static class Interactive {
        private final Builder config;
        private final Handler handler;
        private boolean closed;

        Interactive(Builder config, OnCommandResultListener openListener) {
            this.config = config;
            handler = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
            addCommand("id", 0, openListener);
        }

        /** Runs a command. */
        public void addCommand(String command) {
            addCommand(command, 0, null);
        }

        /** Runs a command and hands its code, exit status and output lines to the listener. */
        public void addCommand(String command, final int code, final OnCommandResultListener listener) {
            if (closed) {
                return;
            }
            if (!config.minimalLogging) {
                Log.d("Shell", command);
            }
            final List<String> output = new ArrayList<>();
            int exit;
            File out = null;
            try {
                out = File.createTempFile("shell", ".out");
                ProcessBuilder builder = new ProcessBuilder(config.program, "-c", command)
                        .redirectOutput(out).redirectErrorStream(config.wantStderr);
                if (!config.wantStderr) {
                    builder.redirectError(ProcessBuilder.Redirect.DISCARD);
                }
                Process process = builder.start();
                process.getOutputStream().close();
                if (config.watchdogSeconds > 0 && !process.waitFor(config.watchdogSeconds, TimeUnit.SECONDS)) {
                    process.destroyForcibly();
                    exit = -1;
                } else {
                    exit = process.waitFor();
                }
                output.addAll(Files.readAllLines(out.toPath()));
            } catch (IOException e) {
                exit = -3;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                exit = -1;
            } finally {
                if (out != null) {
                    out.delete();
                }
            }
            if (listener != null) {
                final int exitCode = exit;
                Runnable result = () -> listener.onCommandResult(code, exitCode, output);
                if (handler != null) {
                    handler.post(result);
                } else {
                    result.run();
                }
            }
        }

        /** Closes the shell: later commands are not run. */
        public void close() {
            closed = true;
        }
    }
}
