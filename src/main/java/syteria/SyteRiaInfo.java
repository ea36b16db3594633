/*
 * Exposes a constant library name string for other code to read.
 */
package syteria;

import org.jetbrains.annotations.NotNull;

public final class SyteRiaInfo {
   @NotNull
   public static final String LIBRARY_NAME = "fire-core-ktx";
}
