// Stand-in for the root-shell library's open shell, under the shrunk name the code calls. Each command
// runs for real, to its end, before the call returns; its result goes to the opening thread's Looper
// where that thread has one, as on a phone, else straight to the listener.
package a.a.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class g {
    private final e config;
    private final Handler handler;
    private boolean closed;

    g(e config, o openListener) {
        this.config = config;
        handler = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
        a("id", 0, openListener);
    }

    /** Runs a command. */
    public void a(String command) {
        a(command, 0, null);
    }

    /** Runs a command and hands its code, exit status and output lines to the listener. */
    public void a(String command, final int code, final o listener) {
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
            Runnable result = () -> listener.a(code, exitCode, output);
            if (handler != null) {
                handler.post(result);
            } else {
                result.run();
            }
        }
    }

    /** Closes the shell: later commands are not run. */
    public void a() {
        closed = true;
    }
}
