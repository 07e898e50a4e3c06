package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Opens a page of the fragment homes by its PageType, with the extras the page screens read (the
 * same PageType table as the whole themes' checkPages). The screens are named, not linked, since
 * most of them return to these homes and so compile only after them.
 */
class HomePages {

	static boolean open(Activity activity, HashMap<String, String> page, Bundle extras) {
		String type = page.get("PageType");
		String content = page.get("PageContent") == null ? "" : page.get("PageContent");
		String screen;
		if (type == null) {
			return false;
		} else if (type.equalsIgnoreCase("Html") && content.contains("[CompanyProviders]")) {
			screen = "ProvidersList";
		} else if (type.equalsIgnoreCase("Html") && content.contains("[CompanyProducts]")) {
			screen = "BusinessProducts";
		} else if (type.equalsIgnoreCase("Html") && content.contains("[CompanyServices]")) {
			screen = "CompanyServices";
		} else if (type.equalsIgnoreCase("Surveys")) {
			screen = "SurveysList";
		} else if (type.equalsIgnoreCase("About")) {
			screen = "AboutUs";
		} else if (type.equalsIgnoreCase("Careers")) {
			screen = "RestaurantCareers";
		} else if (type.equalsIgnoreCase("Events")) {
			screen = "EventActivity";
		} else if (type.equalsIgnoreCase("Notifications")) {
			screen = "NotificationList";
		} else if (type.equalsIgnoreCase("Text Club")) {
			screen = "TextClub";
		} else if (type.equalsIgnoreCase("Email Club")) {
			screen = "EmailClub";
		} else if (type.equalsIgnoreCase("RssFeed")) {
			screen = "RssActivity";
		} else if (type.equalsIgnoreCase("Preferences")) {
			screen = "Preferences";
		} else if (type.equalsIgnoreCase("Directions")) {
			screen = "DirectionsClass";
		} else if (type.equalsIgnoreCase("Reserve Table")) {
			screen = "TableListActivity";
		} else if (type.equalsIgnoreCase("Contact")) {
			screen = "ContactUs";
		} else if (type.equalsIgnoreCase("Videos")) {
			screen = "VideoActivity";
		} else if (type.equalsIgnoreCase("Menu")) {
			screen = "MenuActivity";
		} else if (type.equalsIgnoreCase("Photos")) {
			screen = "ImageActivity";
		} else if (type.equalsIgnoreCase("Get Your Own App")) {
			screen = "GetMyOwnMobileApp";
		} else if (type.equalsIgnoreCase("Talk")) {
			screen = "TalkActivity";
		} else if (type.equalsIgnoreCase("Coupons") || type.equalsIgnoreCase("Special Offers")) {
			screen = "CompanyCoupons";
		} else if (type.equalsIgnoreCase("Order")) {
			screen = "FoodOrdering";
		} else if (type.equalsIgnoreCase("Facebook") || type.equalsIgnoreCase("LinkedIn")
				|| type.equalsIgnoreCase("Youtube") || type.equalsIgnoreCase("Twitter")) {
			screen = "SocialNetwork";
		} else if (content.matches("^<.>\\[.*]</.>$") || content.matches("^\\[.*]$")) {
			// A page whose content is only a placeholder tag has no screen.
			return false;
		} else {
			screen = "DefualtClass";
		}
		Intent intent = new Intent();
		intent.setClassName(activity, HomePages.class.getPackage().getName() + "." + screen);
		intent.putExtras(extras);
		intent.putExtra("PageName", page.get("PageName"));
		intent.putExtra("PageId", page.get("PageId"));
		intent.putExtra("PageType", type);
		intent.putExtra("PAGECONTENT", content);
		activity.startActivity(intent);
		return true;
	}
}
