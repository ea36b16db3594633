/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package syteria;

import org.jetbrains.annotations.NotNull;

public final class SyteRia {
   @NotNull
   public static final SyteRia instance = new SyteRia();

   private SyteRia() {}
}
