/*
 * Static factories that each return a newly constructed Android notification style or
 * java.nio.file exception, passing their string arguments straight to the matching constructor;
 * the class keeps no state, so calls need no particular order.
 */
package androidx.tracing;

import android.app.Notification;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    /**
     * The three strings fill FileSystemException's file, other-file and reason slots in that
     * order.
     */
    public static FileSystemException newFileSystemException(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }

    public static FileSystemLoopException newFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }

    /**
     * Same argument order as the three-argument FileSystemException factory above.
     */
    public static NoSuchFileException newNoSuchFileException(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }

    /**
     * Empty body, so calling it has no effect; the same holds for the two methods below.
     */
    public static void m_5() {
    }

    public static void m$1() {
    }

    public static void m$2() {
    }
}
