package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Start screen. Its background task saves the theme settings, works out which home screen
 * to open for the theme and location mode and starts it; it can also register the device
 * for push messages.
 */
public class ECloudBiz extends Activity {	

	/**
	 * Static, so every instance of this activity shares the value and it outlives a recreated
	 * instance in the same process. Whatever was last assigned is what MyTheme1 stores.
	 */
	static String AppId;
	/**
	 * IconsEnable, AppThemeName and ThemeStyle must be non-null when onPostExecute runs, because
	 * they are compared with equals or equalsIgnoreCase there and a null throws.
	 */
	String CompanyId,CompanyName,Title,Logo,BusinessEmail,IconsEnable,AppThemeName,ThemeCurrency,ThemeLocationid;
	/**
	 * logo (lower case) is a separate field from Logo. Only the tile and list screens of the
	 * multiple-location path send it.
	 */
	String ProvidersContent,SurveysContent,AboutContent,Facebook,Twitter,LinkedIn,bgColor,HeaderTextColor,BgImage,ForeColor,
	TabColor,ButtonTextColor,AppName,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,
	HeaderFontStyle,HeaderFontWeight,Locations,Locationid,ThemeStyle,firstName,lastName,emailid,userId,LogoVisible,TitleVisible,
	AppIcon,Line1,PageName,logo;
	/**
	 * onPostExecute hides this at the end of every path, so it must be assigned before the task
	 * finishes.
	 */
	ProgressBar Progressbar1;
	/**
	 * Static and created once, so all instances share the same list object. onPostExecute hands
	 * this object to GlobalClass and stores its JSON under LISTICONS.
	 */
	static ArrayList<HashMap<String, String>> appfeaturelist = new ArrayList<HashMap<String, String>>();
	/**
	 * Per instance. Only its JSON copy under LIST leaves this activity.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	
	/**
	 * Carries out the start-up steps, with all the shown work done in onPostExecute.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {


		/**
		 * Runs on the main thread after the background step and reads the outer activity's fields
		 * directly, so they must be filled before the task completes. Order: theme settings and
		 * both feature lists are committed first, then at most one home screen is started, then
		 * the progress bar is hidden.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// A null value prints as "null" here, while the comparisons further down throw on it.
			System.out.println("Themestyle "+ThemeStyle+" "+AppThemeName);

			// Save the theme settings for the other screens

			SharedPreferences sharedPreferences1 = getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);			
			// commit() writes synchronously on the main thread, so everything saved here is on
			// disk before any home screen is started below. A null value passed to putString
			// removes that key instead of storing it.
			SharedPreferences.Editor	editor=sharedPreferences1.edit();			
			
			editor.putString("AppId", AppId);
			editor.putString("AppThemeName",AppThemeName);
			editor.putString("BgImage", BgImage);
			editor.putString("bgColor", bgColor);
			editor.putString("ForeColor", ForeColor);
			editor.putString("HeaderTextColor", HeaderTextColor);
			editor.putString("ThemeStyle", ThemeStyle);
			editor.putString("CompanyName", CompanyName);
			editor.putString("AppName", AppName);
			editor.putString("AppIcon", AppIcon);
			editor.putString("ButtonTextColor", ButtonTextColor);
			editor.putString("TabColor", TabColor);
			editor.putString("CompanyId", CompanyId);
			editor.putString("LogoVisible", LogoVisible);
			editor.putString("TitleVisible", TitleVisible);
			editor.putString("Title", Title);
			editor.commit();

			GlobalClass ap = GlobalClass.getInstance();

			SharedPreferences sharedPreferencesnumberoflocations = getSharedPreferences("NumberOfLocations", Context.MODE_PRIVATE);
			// The stored value wins, and the field's own value is only the default when the key is
			// absent. If both are null, the comparison with "Single" below throws a
			// NullPointerException.
			Locations = sharedPreferencesnumberoflocations.getString("NumberOfLocation", Locations);

			// Opened here but written only when the old tile style name is seen below.
			SharedPreferences sharedpreferencesnumberoflocations = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor	editornumberoflocations=sharedpreferencesnumberoflocations.edit();

			// Case is ignored, so "single" also takes this path.
			if(Locations.equalsIgnoreCase("Single")){
				SharedPreferences setbusinessname=PreferenceManager.getDefaultSharedPreferences(ECloudBiz.this);
				// Reads the default preferences, not a named file, and an absent key gives an
				// empty name.
				String LOCATIONNAME=setbusinessname.getString("LOCATIONNAME", "");
				// Example: AppName "Palate" and LOCATIONNAME "Downtown" give "Palate - Downtown".
				// A null AppName becomes the text "null" through string concatenation.
				String Locationname=AppName+" - "+LOCATIONNAME;

				// Written only in single-location mode. In multiple mode an earlier Restaurant
				// value stays as it was.
				SharedPreferences sharedpreferences1= getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor17=sharedpreferences1.edit();
				editor17.putString("Restaurant",Locationname);
				editor17.commit();
			}

			// Passes the static list object itself. The LISTICONS JSON written next is only a
			// snapshot of its content at this moment, so later changes to the list are not
			// reflected there.
			ap.setAppfeatureList(appfeaturelist);

			SharedPreferences db1 = PreferenceManager.getDefaultSharedPreferences(ECloudBiz.this);
			SharedPreferences.Editor collection1 = db1.edit();
			Gson gson1 = new Gson();
			// Gson turns the list of maps into a JSON array of objects, and an empty list is
			// stored as "[]".
			String arrayList11 = gson1.toJson(appfeaturelist);
			collection1.putString("LISTICONS", arrayList11);
			collection1.commit();

			// This is the same default preferences file as db1. The two edits are committed one
			// after another, so LISTICONS is written before LIST.
			SharedPreferences db = PreferenceManager.getDefaultSharedPreferences(ECloudBiz.this);
			SharedPreferences.Editor collection = db.edit();
			Gson gson =new Gson();
			// Readers must parse LIST back as a list of string maps for the keys to line up.
			String arrayList = gson.toJson(list);
			collection.putString("LIST", arrayList);
			collection.commit();

			// The global logo is AppIcon, not the Logo field that the home screens receive as
			// "Logo".
			ap.setAppLogo(AppIcon);

			// Only the Homesettings copy gets the new name. The ThemeStyle field keeps the old
			// name for the rest of this method, so in this run it matches none of the ThemeStyle
			// branches below. MyTheme1 has already stored the old name above.
			if(ThemeStyle.equalsIgnoreCase("TileviewwithLogoandOrderNowbutton")){

				// Store the newer name of this theme style
				editornumberoflocations.putString("ThemeStyle","TileviewwithLogoandbigbutton");
				// This is the only place the Homesettings editor is committed. In every other case
				// nothing is written to Homesettings.
				editornumberoflocations.commit();
			}

			// A Locations value that is neither "Single" nor "Multiple", ignoring case, starts no
			// screen.
			if(Locations.equalsIgnoreCase("Single"))
			{
				// Only the text "true", ignoring case, selects the themed screens. Any other
				// value, "false" or empty included, opens BusinessHomeList.
				if(IconsEnable.equalsIgnoreCase("true"))
				{
					// AppThemeName is matched case-sensitively, in this order: the numbered
					// themes, then CustomTheme1 with a ThemeStyle, then ThemeStyle alone. A
					// combination with no matching branch starts no screen. Moving a
					// ThemeStyle-only test above the CustomTheme1 tests would change which screen
					// CustomTheme1 opens.
					if(AppThemeName.equals("Theme2")){

						// The number passed is set per branch and does not follow the theme name:
						// Theme2 passes 2, Theme3 passes 1 and Theme1 passes 3.
						Utils.changeToTheme(ECloudBiz.this, 2);
						// The application context only names the target class. The start goes
						// through this activity's startActivity, so no new-task flag is needed.
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeFirstTheme.class);
						// Receivers read these extras by key, not by field name. CompanyId travels
						// as KEY_COMPANYID and BusinessEmail as ContactEmail.
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
						intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
						intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
						intent.putExtra("AppId", AppId);
						// Theme2 sends no LinkedIn extra, unlike Theme3 and Theme1.
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);

					}
					else if(AppThemeName.equals("Theme3")){

						Utils.changeToTheme(ECloudBiz.this, 1);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
						intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
						intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					} 
					else if(AppThemeName.equals("Theme1")){
						
						Utils.changeToTheme(ECloudBiz.this, 3);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeFifthTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
						intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
						intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("Theme5")){

						// Theme5, Theme4 and Theme6 send no page contents and no user details. On
						// the receiving side getStringExtra returns null for those keys.
						Utils.changeToTheme(ECloudBiz.this, 5);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphoneIconTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						startActivity(intent);

					} 
					else if(AppThemeName.equals("Theme4")){

						Utils.changeToTheme(ECloudBiz.this, 4);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphonelistview.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						startActivity(intent);
					}
					else if(AppThemeName.equals("Theme6")){

						Utils.changeToTheme(ECloudBiz.this, 6);
						Intent intent=new  Intent(getApplicationContext(),CustomListMain.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("IconView")){

						// From here on, the CustomTheme1 branches also send colours and fonts.
						// ForeColor travels as "ForeColour" and BgImage as "BgImageURL".
						Utils.changeToTheme(ECloudBiz.this, 7);

						// NameSEO is the literal "Nearby" in every branch that sends it.
						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						intent.putExtra("NameSEO", nameSeo);
						startActivity(intent);
					}
					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("ListView")){

						Utils.changeToTheme(ECloudBiz.this, 8);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeListColorBg.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						intent.putExtra("NameSEO", nameSeo);
						startActivity(intent);
					}
					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("TileView")){

						Utils.changeToTheme(ECloudBiz.this, 9);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						intent.putExtra("NameSEO", nameSeo);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll X")){

						// "Scroll X" and "Scroll XLower" open the same BusinessHomeHorizontalLower
						// screen. They differ only in the number passed here and in the ThemeStyle
						// extra, which is the only way the screen can tell them apart.
						Utils.changeToTheme(ECloudBiz.this, 10);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll XLower")){

						Utils.changeToTheme(ECloudBiz.this, 11);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Manorama")){

						// Manorama passes the same number as "Scroll XLower" but opens
						// SingleLocation.
						Utils.changeToTheme(ECloudBiz.this, 11);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),SingleLocation.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){

						// The ThemeStyle-only branches apply to any AppThemeName not matched
						// above, CustomTheme1 with another style included. None of them calls
						// Utils.changeToTheme.
						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}
					else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){
						String nameSeo = "Nearby";
						Intent intent= new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);

					}
					else if(ThemeStyle.equals("ListViewWithoutIcon") ||  ThemeStyle.equals("ListViewWithoutLogo"))
					{

						// Both style names open the same ListViewWithoutIcon screen, and the exact
						// name still travels in the ThemeStyle extra.
						String nameSeo = "Nearby";
						Intent intent = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(ThemeStyle.equals("TileViewwithLogo"))
					{

						String nameSeo = "Nearby";
						Intent intent = new Intent(getApplicationContext(), TileViewwithLogo.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}
				}
				else
				{

					// With icons disabled, the theme name and style play no part in choosing the
					// screen, though both still travel as extras.
					String nameSeo = "Nearby";
					Intent intent = new Intent(getApplicationContext(), BusinessHomeList.class);
					intent.putExtra("CompanyName", CompanyName);
					intent.putExtra("KEY_COMPANYID",CompanyId);
					intent.putExtra("Title", Title);
					intent.putExtra("Logo",Logo);
					intent.putExtra("ContactEmail", BusinessEmail);
					intent.putExtra("AppId", AppId);
					intent.putExtra("bgColor", bgColor);  
					intent.putExtra("BgImageURL",BgImage); 
					intent.putExtra("ForeColour", ForeColor);
					intent.putExtra("HeaderTextColor", HeaderTextColor);
					intent.putExtra("Facebook", Facebook);  
					intent.putExtra("Twitter", Twitter);
					intent.putExtra("LinkedIn", LinkedIn);
					intent.putExtra("ButtonTextColor", ButtonTextColor);
					intent.putExtra("TabColor", TabColor);
					intent.putExtra("AppName", AppName);
					intent.putExtra("FontSize", FontSize);
					intent.putExtra("FontStyle", FontStyle);
					intent.putExtra("FontWeight", FontWeight);
					intent.putExtra("ButtonFontSize", ButtonFontSize);
					intent.putExtra("ButtonFontStyle", ButtonFontStyle);
					intent.putExtra("ButtonFontWeight", ButtonFontWeight);
					intent.putExtra("HeaderFontSize", HeaderFontSize);
					intent.putExtra("HeaderFontStyle", HeaderFontStyle);
					intent.putExtra("HeaderFontWeight", HeaderFontWeight);
					intent.putExtra("LocationId", Locationid);
					intent.putExtra("ThemeStyle", ThemeStyle);
					intent.putExtra("NameSEO", nameSeo);
					intent.putExtra("UserId",userId);
					intent.putExtra("FirstName",firstName);
					intent.putExtra("LastName",lastName);
					intent.putExtra("UserEmail",emailid);
					startActivity(intent);
				}
			}


			else if(Locations.equalsIgnoreCase("Multiple")){

				// LOCATION SELECTION

				SharedPreferences locationthemename=getSharedPreferences("ThemeLocationId", Context.MODE_PRIVATE); 
				// Stored values win, and the fields are only defaults when a key is absent.
				ThemeLocationid=(locationthemename.getString("KEY_LOCATIONID", ThemeLocationid));
				ThemeCurrency=(locationthemename.getString("KEY_CURRENCY", ThemeCurrency));
				System.out.println("ThemeLocationid "+ThemeLocationid);

				// Fetches the same singleton again, which already holds the feature list and logo
				// set above.
				ap=GlobalClass.getInstance();
				// Any non-null stored ID counts as a location already chosen, an empty one
				// included, since only null is tested. Only then is a home screen opened directly.
				if(ThemeLocationid!=null)
				{
					// Overwrites the field so every LocationId extra below carries the stored
					// location.
					Locationid=ThemeLocationid;	

					// Offers the same choice of screens as the single-location path. The four tile
					// and list styles at the end build their extras differently.
					if(IconsEnable.equalsIgnoreCase("true"))
					{
						if(AppThemeName.equals("Theme2")){

							Utils.changeToTheme(ECloudBiz.this, 2);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeFirstTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
							intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
							intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);

						}
						else if(AppThemeName.equals("Theme3")){

							Utils.changeToTheme(ECloudBiz.this, 1);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
							intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
							intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						} 
						else if(AppThemeName.equals("Theme1")){

							Utils.changeToTheme(ECloudBiz.this, 3);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeFifthTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
							intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
							intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("Theme5")){

							Utils.changeToTheme(ECloudBiz.this, 5);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphoneIconTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							startActivity(intent);

						} 
						else if(AppThemeName.equals("Theme4")){

							Utils.changeToTheme(ECloudBiz.this, 4);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphonelistview.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							startActivity(intent);
						}
						else if(AppThemeName.equals("Theme6")){

							Utils.changeToTheme(ECloudBiz.this, 6);
							Intent intent=new  Intent(getApplicationContext(),CustomListMain.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("IconView")){

							Utils.changeToTheme(ECloudBiz.this, 7);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							intent.putExtra("NameSEO", nameSeo);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("ListView")){

							Utils.changeToTheme(ECloudBiz.this, 8);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeListColorBg.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							intent.putExtra("NameSEO", nameSeo);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("TileView")){

							Utils.changeToTheme(ECloudBiz.this, 9);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							intent.putExtra("NameSEO", nameSeo);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll X")){

							Utils.changeToTheme(ECloudBiz.this, 10);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("ThemeStyle", ThemeStyle);
							intent.putExtra("NameSEO", nameSeo);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll XLower")){

							Utils.changeToTheme(ECloudBiz.this, 11);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("ThemeStyle", ThemeStyle);
							intent.putExtra("NameSEO", nameSeo);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Manorama")){

							Utils.changeToTheme(ECloudBiz.this, 11);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),SingleLocation.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("ThemeStyle", ThemeStyle);
							intent.putExtra("NameSEO", nameSeo);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}
						else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
						{

							// In this path the tile and list screens get an intent bound to this
							// activity with a smaller set of extras. BgImageURL, Facebook,
							// Twitter, LinkedIn, CompanyName, ContactEmail and NameSEO are not
							// sent.
							Intent i = new Intent();
							i.setClass(ECloudBiz.this, TileviewwithLogoandbigbutton.class);
							
							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							// Keys put a second time overwrite the earlier value with the same
							// one, so the final extras equal a single put.
							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							// Here "Logo" carries the lower-case logo field, not Logo, which every
							// other branch sends under the same key.
							i.putExtra("Logo",logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}
						else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
						{
							Intent i = new Intent();
							i.setClass(ECloudBiz.this, TileviewwithLogoandbigbuttonforBurgerEm.class);
							
							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}

						else if(ThemeStyle.equals("ListViewWithoutIcon") ||  ThemeStyle.equals("ListViewWithoutLogo"))
						{

							Intent i = new Intent();
							i.setClass(ECloudBiz.this, ListViewWithoutIcon.class);

							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}

						else if(ThemeStyle.equals("TileViewwithLogo"))
						{
							Intent i = new Intent();
							i.setClass(ECloudBiz.this, TileViewwithLogo.class);
							
							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}
					}
					else
					{

						// The same BusinessHomeList as in single-location mode, now carrying the
						// stored location ID.
						String nameSeo = "Nearby";
						Intent intent = new Intent(getApplicationContext(), BusinessHomeList.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);  
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}
				}

				else

				{

					// No location chosen yet: open the location list
					Intent intent=new  Intent(getApplicationContext(),MultipleLocations.class);
					// Reached when nothing is stored under KEY_LOCATIONID. LocationId then carries
					// whatever Locationid already held, since the branch above did not overwrite
					// it.
					intent.putExtra("CompanyName", CompanyName);
					intent.putExtra("KEY_COMPANYID",CompanyId);
					intent.putExtra("Title", Title);
					intent.putExtra("Logo",Logo);
					intent.putExtra("ContactEmail", BusinessEmail);
					intent.putExtra("AppId", AppId);
					intent.putExtra("bgColor", bgColor);
					intent.putExtra("BgImageURL",BgImage);  
					intent.putExtra("ForeColour", ForeColor);
					intent.putExtra("HeaderTextColor", HeaderTextColor);
					intent.putExtra("Facebook", Facebook);  
					intent.putExtra("Twitter", Twitter);
					intent.putExtra("LinkedIn", LinkedIn);
					intent.putExtra("ButtonTextColor", ButtonTextColor);
					intent.putExtra("TabColor", TabColor);
					intent.putExtra("AppName", AppName);
					intent.putExtra("FontSize", FontSize);
					intent.putExtra("FontStyle", FontStyle);
					intent.putExtra("FontWeight", FontWeight);
					intent.putExtra("ButtonFontSize", ButtonFontSize);
					intent.putExtra("ButtonFontStyle", ButtonFontStyle);
					intent.putExtra("ButtonFontWeight", ButtonFontWeight);
					intent.putExtra("HeaderFontSize", HeaderFontSize);
					intent.putExtra("HeaderFontStyle", HeaderFontStyle);
					intent.putExtra("HeaderFontWeight", HeaderFontWeight);
					intent.putExtra("LocationId", Locationid);
					intent.putExtra("ThemeStyle", ThemeStyle);
					intent.putExtra("UserId",userId);
					intent.putExtra("FirstName",firstName);
					intent.putExtra("LastName",lastName);
					intent.putExtra("UserEmail",emailid);

					startActivity(intent);
				}

			}

			// Runs after every path, including those that start no screen.
			Progressbar1.setVisibility(View.GONE);

		}

		

		/**
		 * Registers with GCM when the device has no registration ID yet. Any failure, including a
		 * device or manifest check that throws, is caught and printed and never reaches the
		 * caller. The ID itself is only printed.
		 */
		private void RegisterGcm() {
			String regId="";
			try {
				// Make sure the device has the proper dependencies.
				GCMRegistrar.checkDevice(ECloudBiz.this);

				// Make sure the manifest was properly set.
				GCMRegistrar.checkManifest(ECloudBiz.this);

				// An empty string means no ID is stored on this device.
				regId = GCMRegistrar.getRegistrationId(ECloudBiz.this);

				// get the current registration ID from device, if not success do
				// request for registration
				System.out.println("Reg Id got is :"+GCMRegistrar.getRegistrationId(ECloudBiz.this));
				if (regId.equalsIgnoreCase(""))
				{

					// Register the device when it has no registration ID yet.
					GCMRegistrar.register(ECloudBiz.this, "YOUR_GCM_SENDER_ID");
					// register() works asynchronously and the new ID is delivered later to the
					// app's GCM intent service, so this re-read usually still returns an empty
					// string.
					regId = GCMRegistrar.getRegistrationId(ECloudBiz.this);
				}
			} catch (Exception e) {
				// Caught so that a device without GCM support returns normally from this method.
				e.printStackTrace();
			}
			// After a failure this still prints whatever regId held, which is empty if the failure
			// came before the first read.
			System.out.println("Returning reg id is :"+regId);
		}
	}
}
