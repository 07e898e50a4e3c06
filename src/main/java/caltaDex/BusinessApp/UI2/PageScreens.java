/*
 * Turns a page record, a string map with PageType, PageContent, PageName and PageId, into an
 * activity class name under the TheTemptedPalate package and starts that screen by name. The
 * branches are tested top to bottom and the first match wins, so the order decides which screen a
 * page gets. A null PageType or placeholder-only content returns false and starts nothing. Any
 * other page gets the caller's extras plus its own fields and returns true.
 */
package caltaDex.BusinessApp.UI2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Opens a page of the fragment homes and the UI2 homes by its PageType, in the order of the whole themes' checkPages,
 * with the home's extras. The screens are named, not linked: most of them return to these homes.
 */
public class PageScreens {

	/**
	 * Screen names are appended to this prefix, so "AboutUs" becomes
	 * "caltaDex.BusinessApp.UI.TheTemptedPalate.AboutUs"; the trailing dot is required.
	 */
	static final String SCREENS = "caltaDex.BusinessApp.UI.TheTemptedPalate.";

	public static boolean open(Activity activity, HashMap<String, String> page, Bundle extras) {
		String type = page.get("PageType");
		// Missing content becomes "", so the contains and matches calls below need no null checks.
		String content = page.get("PageContent") == null ? "" : page.get("PageContent");
		String screen;
		Intent in = new Intent();
		if (type == null) {
			return false;
		} else if (content.contains("[CompanyProviders]") && type.equalsIgnoreCase("Html")) {
			screen = "ProvidersList";
		} else if (page.get("PageName").equalsIgnoreCase("more info")) {
			screen = "MoreInfoActivity";
		} else if (type.equalsIgnoreCase("Surveys")) {
			screen = "SurveysList";
		} else if (type.equalsIgnoreCase("About") || type.equalsIgnoreCase("Html")
				&& !content.contains("[CompanyProducts]") && !content.contains("[CompanyServices]")) {
			screen = "AboutUs";
		} else if (type.equalsIgnoreCase("Careers")) {
			screen = "RestaurantCareers";
		} else if (type.equalsIgnoreCase("Hours")) {
			screen = "HoursActivity";
		} else if (type.equalsIgnoreCase("Preferences")) {
			screen = "Preferences";
		} else if (type.equalsIgnoreCase("Directions")) {
			screen = "DirectionsClass";
		} else if (type.equalsIgnoreCase("Talk")) {
			screen = "TalkActivity";
		} else if (type.equalsIgnoreCase("Videos")) {
			screen = "VideoActivity";
		} else if (type.equalsIgnoreCase("Order")) {
			screen = "FoodOrdering";
		} else if (type.equalsIgnoreCase("Menu")) {
			screen = "MenuActivity";
		} else if (type.equalsIgnoreCase("Reserve Table")) {
			screen = "TableListActivity";
		} else if (type.equalsIgnoreCase("Photos")) {
			screen = "ImageActivity";
		} else if (type.equalsIgnoreCase("Contact")) {
			screen = "ContactUs";
		} else if (content.contains("[CompanyProducts]")) {
			screen = "BusinessProducts";
		} else if (type.equalsIgnoreCase("Events")) {
			screen = "EventActivity";
		} else if (type.equalsIgnoreCase("Notifications")) {
			screen = "NotificationList";
		} else if (type.equalsIgnoreCase("Email Club")) {
			screen = "EmailClub";
		} else if (type.equalsIgnoreCase("Text Club")) {
			screen = "TextClub";
		} else if (type.equalsIgnoreCase("Loyalty") || type.equalsIgnoreCase("Loyalties")) {
			// Loyalty is for a signed-in user; anyone else logs in first
			if (extras.getString("UserId") != null) {
				screen = "LoyaltyActivity";
			} else {
				screen = "UserLogin";
				in.putExtra("Table", "My Loyalty");
				in.putExtra("Main", "Loyalty");
				Toast.makeText(activity, "Please Login to check the Loyalities", Toast.LENGTH_LONG).show();
			}
		} else if (type.equalsIgnoreCase("RSSFeed")) {
			screen = "RssActivity";
		} else if (type.equalsIgnoreCase("Get Your Own App")) {
			screen = "GetMyOwnMobileApp";
		} else if (content.contains("[CompanyServices]")) {
			screen = "CompanyServices";
		} else if (type.equalsIgnoreCase("Coupons") || type.equalsIgnoreCase("Special Offers")) {
			screen = "CompanyCoupons";
		} else if (type.equalsIgnoreCase("Facebook") || type.equalsIgnoreCase("Twitter")
				|| type.equalsIgnoreCase("LinkedIn") || type.equalsIgnoreCase("Youtube")) {
			screen = "SocialNetwork";
		} else if (content.matches("^<.>\\[.*]</.>$") || content.matches("^\\[.*]$")) {
			// A page whose content is only a placeholder tag has no screen.
			return false;
		} else {
			// Any type not named above falls through to this screen name.
			screen = "DefualtClass";
		}
		// With a class name given as a string, startActivity throws ActivityNotFoundException if
		// no activity by that name is declared.
		in.setClassName(activity, SCREENS + screen);
		// The caller's extras go in first, so the page fields added after them overwrite any keys
		// with the same names.
		in.putExtras(extras);
		in.putExtra("PageName", page.get("PageName"));
		in.putExtra("PageId", page.get("PageId"));
		in.putExtra("PageType", type);
		in.putExtra("PAGECONTENT", content);
		activity.startActivity(in);
		return true;
	}
}
