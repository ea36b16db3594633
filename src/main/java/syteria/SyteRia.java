/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package syteria;

import R2.l_2;

public final class SyteRia {
   @l_2
   public static final SyteRia instance = new SyteRia();

   private SyteRia() {}
}
