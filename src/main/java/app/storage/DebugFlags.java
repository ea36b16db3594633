/*
 * Constants computed once, when the interface initializes, from v_2.k() and v_2.z().
 */
package app.storage;

import com.baidu.location.c.v_2;

public interface DebugFlags {
    boolean isDebugEnabled = v_2.k();
    boolean hasProvider = v_2.z() != null;
}
