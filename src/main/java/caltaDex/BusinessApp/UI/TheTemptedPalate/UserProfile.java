package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * The name the profile callers start: UserAdressForDelivery's screen (the user's or employee's
 * profile, loaded and saved there).
 */
public class UserProfile extends UserAdressForDelivery {
}
