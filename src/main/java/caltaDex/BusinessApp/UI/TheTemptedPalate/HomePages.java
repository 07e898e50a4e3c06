package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Opens a page of the fragment homes by its PageType, with the extras the page screens read (the
 * same PageType table as the whole themes' checkPages).
 */
class HomePages {

	static boolean open(Activity activity, HashMap<String, String> page, Bundle extras) {
		String type = page.get("PageType");
		String content = page.get("PageContent") == null ? "" : page.get("PageContent");
		Class<?> screen;
		if (type == null) {
			return false;
		} else if (type.equalsIgnoreCase("Html") && content.contains("[CompanyProviders]")) {
			screen = ProvidersList.class;
		} else if (type.equalsIgnoreCase("Html") && content.contains("[CompanyProducts]")) {
			screen = BusinessProducts.class;
		} else if (type.equalsIgnoreCase("Html") && content.contains("[CompanyServices]")) {
			screen = CompanyServices.class;
		} else if (type.equalsIgnoreCase("Surveys")) {
			screen = SurveysList.class;
		} else if (type.equalsIgnoreCase("About")) {
			screen = AboutUs.class;
		} else if (type.equalsIgnoreCase("Careers")) {
			screen = RestaurantCareers.class;
		} else if (type.equalsIgnoreCase("Events")) {
			screen = EventActivity.class;
		} else if (type.equalsIgnoreCase("Notifications")) {
			screen = NotificationList.class;
		} else if (type.equalsIgnoreCase("Text Club")) {
			screen = TextClub.class;
		} else if (type.equalsIgnoreCase("Email Club")) {
			screen = EmailClub.class;
		} else if (type.equalsIgnoreCase("RssFeed")) {
			screen = RssActivity.class;
		} else if (type.equalsIgnoreCase("Preferences")) {
			screen = Preferences.class;
		} else if (type.equalsIgnoreCase("Directions")) {
			screen = DirectionsClass.class;
		} else if (type.equalsIgnoreCase("Reserve Table")) {
			screen = TableListActivity.class;
		} else if (type.equalsIgnoreCase("Contact")) {
			screen = ContactUs.class;
		} else if (type.equalsIgnoreCase("Videos")) {
			screen = VideoActivity.class;
		} else if (type.equalsIgnoreCase("Menu")) {
			screen = MenuActivity.class;
		} else if (type.equalsIgnoreCase("Photos")) {
			screen = ImageActivity.class;
		} else if (type.equalsIgnoreCase("Get Your Own App")) {
			screen = GetMyOwnMobileApp.class;
		} else if (type.equalsIgnoreCase("Talk")) {
			screen = TalkActivity.class;
		} else if (type.equalsIgnoreCase("Coupons") || type.equalsIgnoreCase("Special Offers")) {
			screen = CompanyCoupons.class;
		} else if (type.equalsIgnoreCase("Order")) {
			screen = FoodOrdering.class;
		} else if (type.equalsIgnoreCase("Facebook") || type.equalsIgnoreCase("LinkedIn")
				|| type.equalsIgnoreCase("Youtube") || type.equalsIgnoreCase("Twitter")) {
			screen = SocialNetwork.class;
		} else if (content.matches("^<.>\\[.*]</.>$") || content.matches("^\\[.*]$")) {
			// A page whose content is only a placeholder tag has no screen.
			return false;
		} else {
			screen = DefualtClass.class;
		}
		Intent intent = new Intent(activity, screen);
		intent.putExtras(extras);
		intent.putExtra("PageName", page.get("PageName"));
		intent.putExtra("PageId", page.get("PageId"));
		intent.putExtra("PageType", type);
		intent.putExtra("PAGECONTENT", content);
		activity.startActivity(intent);
		return true;
	}
}
