package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * The app id and the push registration id that are sent to the notification service together.
 */
public class ItemBean {

	String AppId;
	String RegId;

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String AppId) {
		this.AppId = AppId;
	}

	public String getRegId() {
		return RegId;
	}

	public void setRegId(String RegId) {
		this.RegId = RegId;
	}
}
