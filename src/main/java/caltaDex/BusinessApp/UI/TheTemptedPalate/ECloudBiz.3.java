package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import java.util.ArrayList;
import java.util.HashMap;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ECloudBiz extends Activity {

	String PageName,CompanyId,ThemeStyle;
	HashMap<String, String> map;
	ProgressBar Progressbar1;
	static String AppId;
	/**
	 * Static, so entries outlive a single activity instance and are shared by every instance in
	 * the process.
	 */
	static ArrayList<HashMap<String, String>> appfeaturelist = new ArrayList<HashMap<String, String>>();

	private ProgressDialog dialog;

	/**
	 * Loads the page list from the service when online. When offline or on any exception, it
	 * rebuilds the list from the cached preferences instead.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		Dialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Progressbar1.setVisibility(View.VISIBLE);

		}

		@Override
		protected Void doInBackground(Void... params) {

			getLocationid("YOUR_APP_ID");
			SharedPreferences regPrefs = getSharedPreferences("REG_FREFRENCES", MODE_PRIVATE);

			String reg_id = regPrefs.getString("REG_ID", "");

			System.out.println("reg_id in BusinessApptheme " + reg_id);

			// An empty REG_ID means no registration has been stored yet, so registration runs
			// before the page list is fetched.
			if (reg_id.equalsIgnoreCase("")) {
				RegisterGcm();
				ItemBean user = new ItemBean();
				user.setAppId(AppId);
				String RegId = user.getRegId();
				System.out.println("REGID IS:" + RegId);
			}

			try {

				if (isInternetOn() == true) {

					XMLParser parser = new XMLParser();
					HttpClient client = new DefaultHttpClient();

					String data = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
							+ "<AppId>"
							+ "YOUR_APP_ID"
							+ "</AppId>"
							+ "<GetAction>AppPageDetailsByAppId</GetAction>"
							+ "</GetMobileAppRequest>";

					HttpPost post = new HttpPost(
							"https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", post.toString());

					StringEntity reqxml = new StringEntity(data, "UTF-8");
					reqxml.setContentType("text/xml");

					post.setHeader("Content-Type", "application/xml;charset=UTF-8");

					post.setEntity(reqxml);

					HttpResponse response = client.execute(post);
					Log.i("WCFS", response.getStatusLine().toString());

					String simpleString = EntityUtils.toString(response.getEntity());
					Element root = parser.getDomElement(simpleString).getDocumentElement();

					NodeList nl = root.getElementsByTagName("appPageDetails");
					System.out.println(nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {

						NodeList nl2 = nl.item(i).getChildNodes();
						System.out.println(nl2.getLength());

						if (nl2.getLength() != 0) {
							for (int j = 0; j < nl2.getLength(); j++) {
								map = new HashMap<String, String>();

								Element e = (Element) nl2.item(j);

								PageName = parser.getValue(e, "PageName").toString();
								System.out.println("PageName " + PageName);
								parser.getValue(e, "PageIcon").toString();

								parser.getValue(e, "PageId");
								parser.getValue(e, "PageType");

								// ThemeStyle must be set before this task runs. A null value
								// throws here, which is caught and sends the task to the cached
								// list.
								if (ThemeStyle.equalsIgnoreCase("TileviewwithLogoandbigbuttonforBurgerEm")) {

									map.put("PageName", parser.getValue(e, "PageName"));
									map.put("PageIcon", parser.getValue(e, "PageIcon"));
									map.put("PageType", parser.getValue(e, "PageType"));
									map.put("PageId", parser.getValue(e, "PageId"));
									map.put("PageContent", parser.getValue(e, "PageContent"));

									appfeaturelist.add(map);

								} else {
									map.put("PageName", parser.getValue(e, "PageName"));
									map.put("PageIcon", parser.getValue(e, "PageIcon"));
									map.put("PageType", parser.getValue(e, "PageType"));
									map.put("PageId", parser.getValue(e, "PageId"));
									map.put("PageContent", parser.getValue(e, "PageContent"));

									appfeaturelist.add(map);

								}

								// These preferences are rewritten after every parsed entry. If
								// parsing fails partway, the cache still holds the entries added
								// so far.
								SharedPreferences shart = getSharedPreferences(CompanyId + "Sharedcount",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = shart.edit();

								editor.putInt("secondtime", 1);

								editor.commit();

								SharedPreferences myshare3 = getSharedPreferences(CompanyId + "MyTheme3",
										MODE_PRIVATE);
								SharedPreferences.Editor editor3 = myshare3.edit();

								editor3.putString("Shared_cid", CompanyId);
								editor3.putInt("ListLength", appfeaturelist.size());

								// ListLength and the indexed keys PageName0..PageName(n-1) must
								// match what the offline and error branches read back. PageContent
								// is not stored, so cached entries never carry it.
								for (int k = 0; k < appfeaturelist.size(); k++) {
									editor3.putString("PageName" + k, appfeaturelist.get(k).get("PageName"));
									editor3.putString("PageIcon" + k, appfeaturelist.get(k).get("PageIcon"));
									editor3.putString("PageType" + k, appfeaturelist.get(k).get("PageType"));
									editor3.putString("PageId" + k, appfeaturelist.get(k).get("PageId"));

								}

								editor3.commit();

							}
						}
					}

				} else {

					// Offline: load the cached page list
					SharedPreferences myshare = getSharedPreferences(CompanyId + "MyTheme3", MODE_PRIVATE);

					// With no cache yet, ListLength defaults to 0, so the list stays empty.
					int listlen = myshare.getInt("ListLength", 0);

					CompanyId = myshare.getString("Companyid", CompanyId);

					for (int k = 0; k < listlen; k++) {
						HashMap<String, String> map = new HashMap<String, String>();
						// A missing key falls back to a placeholder built from the key name, e.g.
						// "PageName2" for index 2.
						map.put("PageName", myshare.getString("PageName" + k, "PageName" + k));
						map.put("PageIcon", myshare.getString("PageIcon" + k, "PageIcon" + k));
						map.put("PageType", myshare.getString("PageType" + k, "PageType" + k));
						map.put("PageId", myshare.getString("PageId" + k, "PageId" + k));

						appfeaturelist.add(map);

					}

				}

			} catch (Exception e) {
				System.out.println("Service error");
				e.printStackTrace();

				// On failure fall back to the cached page list
				SharedPreferences myshare = getSharedPreferences(CompanyId + "MyTheme3", MODE_PRIVATE);

				int listlen = myshare.getInt("ListLength", 0);

				CompanyId = myshare.getString("Companyid", CompanyId);

				for (int k = 0; k < listlen; k++) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("PageName", myshare.getString("PageName" + k, "PageName" + k));
					map.put("PageIcon", myshare.getString("PageIcon" + k, "PageIcon" + k));
					map.put("PageType", myshare.getString("PageType" + k, "PageType" + k));
					map.put("PageId", myshare.getString("PageId" + k, "PageId" + k));

					appfeaturelist.add(map);

				}

			}

			return null;
		}

	}

	/**
	 * Compares the installed version with the version shown on the store listing. It either loads
	 * settings or asks the user to update.
	 */
	public class ForceUpdateAsync extends AsyncTask<String, String, JSONObject> {

		private String latestVersion;
		private String currentVersion;

		public ForceUpdateAsync(String currentVersion, Context context) {
			this.currentVersion = currentVersion;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				String PACKAGE_NAME = getPackageName();

				// A 30 s timeout. If the version element is absent, first() gives null and
				// ownText() throws into the catch below.
				latestVersion = Jsoup
						.connect("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "&hl=en")
						.timeout(30000)
						.userAgent(
								"Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
						.referrer("http://www.google.com").get()
						.select("div[itemprop=softwareVersion]").first()
						.ownText();

			} catch (Exception e) {
				e.printStackTrace();

				// Load settings anyway if the version check fails
				getAppSettings("YOUR_APP_ID");

			}

			return new JSONObject();
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			System.out.println("latestVersion " + latestVersion);
			// latestVersion stays null whenever the lookup failed, so that case also loads
			// settings.
			if (latestVersion != null) {
				// An installed version equal to or newer than the listed one loads settings. Only
				// an older one shows the update prompt.
				if (currentVersion.compareTo(latestVersion) == 0) {
					getAppSettings("YOUR_APP_ID");

				} else if (currentVersion.compareTo(latestVersion) > 0) {
					getAppSettings("YOUR_APP_ID");

				} else if (currentVersion.compareTo(latestVersion) < 0) {
					showForceUpdateDialog();
				}
			} else {
				getAppSettings("YOUR_APP_ID");
			}
			super.onPostExecute(jsonObject);
		}

		public void showForceUpdateDialog() {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ECloudBiz.this);
			alertDialogBuilder.setTitle("Update Available");
			alertDialogBuilder.setMessage("A new version of " + getResources().getString(R.string.app_name)
					+ " is available. Please update to version  " + latestVersion + " now.");
			// The dialog cannot be dismissed by back or an outside tap, so one of the two buttons
			// always decides the next step.
			alertDialogBuilder.setCancelable(false);

			alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					String PACKAGE_NAME = getPackageName();

					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));

					dialog.cancel();
				}
			});

			alertDialogBuilder.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();

					// Declining the update carries on with the installed version by loading
					// settings.
					getAppSettings("YOUR_APP_ID");
				}
			});

			alertDialogBuilder.show();
		}

	}
}
