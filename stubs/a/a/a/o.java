// Stand-in for the root-shell library's command result listener, under the shrunk name the code
// calls: it is handed a command's code, its exit status and its output lines.
package a.a.a;

import java.util.List;

public interface o {
    void a(int commandCode, int exitCode, List output);
}
