/*
 * Holds the string name of this package's C2D_MESSAGE permission.
 */
package tokyo.seec.whiteFood;

public final class Manifest { 
     public static final class permission 
     { 
         public static final java.lang.String C2D_MESSAGE="tokyo.seec.whiteFood.permission.C2D_MESSAGE";
     }
}
