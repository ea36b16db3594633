/*
 * Static forwarders to android.os.Trace; each beginSection must be closed by an endSection on the
 * same thread.
 */
package app.trace;

import android.os.Trace;

public final class TraceSections {
    private TraceSections() {
    }

    public static void endSection() {
        Trace.endSection();
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
