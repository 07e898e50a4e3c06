package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * The "Manorama" home (theme 11) of a one-location app, which the sign-out and return-home screens
 * reopen: the horizontal home with its drawer of location, pages and account.
 */
public class SingleLocation extends BusinessHomeHorizontalLower {
}
