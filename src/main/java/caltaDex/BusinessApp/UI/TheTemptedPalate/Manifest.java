/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name, for code that checks or declares them.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="caltaDex.BusinessApp.UI.TheTemptedPalate.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="caltaDex.BusinessApp.UI.TheTemptedPalate.permission.MAPS_RECEIVE";
    }
}
