package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import org.apache.http.client.HttpClient;

/**
 * Screen for table details: holds the widgets, the chosen date and time slots, theme strings and
 * the key names. Keys are exact, case-sensitive strings, and several share one value.
 */
public class TableDetailsActivity extends Activity {

	TextView Cname, Warning, ProviderName, Cday, FaxNo,AdminPermissions,StateCity,ProviderAddress,PhoneNo,Categories,Specialities,Workdays,ProviderTimings, tv1, tv2, tv3, tv4, tv5, tv6, tv7, logo1, header, date1, date2, date3, date4, date5, date6, date7;
	TextView Cdate, Changedate,TimeInterval;
	TextView TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	Button btn,ChangeDate,backBtn;
	private int year;
	private int month;
	private int day;
	Spinner VisitReasons;
	EditText CurrentDate;
	static final int DATE_DIALOG_ID = 999;
	static final int DATE_DIALOG_ID_RETURN = 1;
	int theme;
	ImageView clogo,providerImage;
	int counter = 0;
	String finalString= "";
	String week = null;
	String week2 = null;
	String newDateStr= null;
	int hrs;
	int min;
	int length;
	TableTimesAdapter adapter;
	// Inactivity timeout of 30 minutes
	Waiter waiter = new Waiter(30 * 60 * 1000L,this );
	
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7;
	
	private ProgressDialog dialog1, dialog2, dialog3;

	static final String KEY_ID = "Id";
	static final String KEY_VISITREASON = "VisitReason";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_USERID = "UserId";
	static final String KEY_NAME = "Name";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_CITY_NAME = "cityName";
	static final String KEY_REGION_NAME = "regionName";
	static final String KEY_USERPHONENO = "PhoneNo";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_APPOINTMENT_ID = "AppointmentId";
	/**
	 * KEY_USERPHONENO, KEY_PHONENO and KEY_EMPLOYEEPHONENO all hold "PhoneNo"; changing one value
	 * makes it stop matching the others.
	 */
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_CODETYPE = "CodeType";
	
	String userPhoneNo;
	String employeePhoneNo;
	String starttime = null;
	String endtime = null;
	String interval = null;
	String finaltime = null;
	HttpClient httpClient11;
	private Activity activity;
	
	String Provider_phoneno,Provider_Faxno,bgColor,TabColor;
	
	String AppName,AppId;
	
	String[] wdays;
	String [] apptimes = null;
	String rolename ;
	
	String ForeColor,TitleVisible,LogoVisible,FontSize,FontStyle,FontWeight,ButtonTextColor,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderTextColor,HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	
	String fontpath1,fontpath2,fontpath3;
	Typeface typeface1,typeface2,typeface3;
	String finaldate,newDate2 ;
	
	static final Object MAP_KEYVALUE_SEPERATOR = null;
	static final String KEY_CITY = "City";
	static final String KEY_ZIP = "Zip";
	static final String KEY_STATE = "State";
	static final String KEY_ADDRESS = "Address";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_LOOKUP = "LookUp";
	/**
	 * Unlike the other keys, this value carries the "a:" prefix, so it only matches a name written
	 * with that prefix.
	 */
	static final String KEY_TIMINGS = "a:User";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_TABLENAME = "TableName";
	static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
	static final String KEY_APPID = "AppId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_ALLEMPLIST = "AllEmployeesListbyEmpName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANY = "Company";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_PSTARTTIME = "ProviderStartTime";
	static final String KEY_PENDTIME = "ProviderEndTime";
	static final String KEY_TIMESTART ="TimeStart";
	static final String KEY_RESCHEDULEACCESS = "RescheduleAccess";
	static final String KEY_CANCELACCESS = "CancelAccess";
	
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_TABLEID = "TableId";
	
	/**
	 * Differs from KEY_LOOKUP ("LookUp") only in case; String.equals is case-sensitive, so the two
	 * never match the same name.
	 */
	static final String KEY_LOOKUP1= "lookup";
	static final String KEY_COMPANYLIST = "CompanyallProvidersList";
	static final String KEY_CPROVIDERLIST = "CompanyProviderList";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	
	static final String KEY_USER = "User";
	/**
	 * Shares "EmployeeId" with KEY_EPROVIDERID, just as KEY_USER shares "User" with KEY_EMPLOYEE;
	 * change each pair together or they split.
	 */
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_ROLENAME= "RoleName";
	/**
	 * Same value as KEY_LASTNAME, so either constant reads the same name.
	 */
	static final String KEY_LNAME = "LastName";
	static final String KEY_IMAGE = "Image";
	static final String KEY_DESCRIPTION = "Description";
	
	/**
	 * KEY_WORKDAYS, KEY_CATEGORY and KEY_SPECALITIES all hold "Code", so a lookup by any of them
	 * reads the same name; which list is meant depends only on where the key is used.
	 */
	static final String KEY_WORKDAYS = "Code";
	
	static final String KEY_CATEGORY = "Code";
	
	static final String KEY_PARTYSIZE = "PartySize";
	
	static final String KEY_TABCOLOR = "TabColor";
	
	static final String KEY_BGCOLOR = "bgColor";
	/**
	 * The value is spelled "ForeColour" although the field is ForeColor; only the value is
	 * matched, so keep its exact spelling.
	 */
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	
}
