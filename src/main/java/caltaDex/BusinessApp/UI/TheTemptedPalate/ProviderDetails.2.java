package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProviderDetails extends Activity {

	TextView ProviderName, ProviderAddress, StateCity, Cdate, Cday, PhoneNo,
			Cname, Workdays, Specialities, Categories, FaxNo, ProviderTimings,
			Warning, Changedate, header;

	TextView TimeInterval, TimeInterval1, TimeInterval2, TimeInterval3,
			TimeInterval4, TimeInterval5, TimeInterval6, TimeInterval7;

	private ProgressDialog dialog1;
	private ProgressDialog dialog2;
	Spinner VisitReasons;
	ImageView providerImage, clogo;
	String interval = null;
	Button backBtn, ChangeDate;
	TextView date1, date2, date3, date4, date5, date6, date7, tv1, tv2, tv3,
			tv4, tv5, tv6, tv7;
	String[] wdays;
	int length;
	String week = null;
	String week2 = null;
	int counter = 0;
	private int year;
	private int month;
	private int day;
	String newDateStr = null;
	GridView TimesGridView, TimesGridView1, TimesGridView2, TimesGridView3,
			TimesGridView4, TimesGridView5, TimesGridView6, TimesGridView7;
	String bgColor;
	String ForeColor;
	String HeaderTextColor;
	String AppName;
	String ButtonTextColor;
	String TabColor;
	String FontSize;
	String FontStyle;
	String FontWeight;
	String ButtonFontSize;
	String ButtonFontStyle;
	String ButtonFontWeight;
	String HeaderFontSize;
	String HeaderFontStyle;
	String HeaderFontWeight;
	String TitleVisible;

	String LogoVisible;
	int theme;
	Typeface typeface1;
	String fontpath1;
	Typeface typeface2;
	String fontpath2;
	Typeface typeface3;
	String fontpath3;
	String rolename;
	String Provider_Faxno;
	String Provider_phoneno;
	String AppId;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.provider_details);

		final Animation logoAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		// The permissive thread policy lets the schedule check below run its HTTP POSTs on the
		// main thread. From API 11 on, the default policy would throw NetworkOnMainThreadException
		// there. Up to seven requests run one after another before onCreate returns.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Intent in = getIntent();
		final String UserId = in.getStringExtra("UserId");
		final String Provider_Id = in.getStringExtra("EmployeeId");
		in.getStringExtra("EmployeeId");
		final String Company_Id = in.getStringExtra("Id");
		final String Provider_Name = in.getStringExtra("Name");
		in.getStringExtra("CodeType");
		final String Provider_Category = in.getStringExtra("Code");
		final String Provider_State = in.getStringExtra("State");
		final String Provider_City = in.getStringExtra("City");
		final String Address_Line1 = in.getStringExtra("Line1");
		final String Address_Line2 = in.getStringExtra("Line2");
		final String Provider_ZipCode = in.getStringExtra("Zip");
		final String Provider_WorkDays = in.getStringExtra("WORKDAYS");
		final String Provider_Speciality = in.getStringExtra("SPECALITIES");
		final String FirstName = in.getStringExtra("FirstName");
		final String LastName = in.getStringExtra("LastName");
		final String Image_code = in.getStringExtra("Image");
		final String useraddid = in.getStringExtra("AddressId");
		in.getStringExtra("AppointmentId");
		in.getStringExtra("APPOINTMENT_DATE");
		rolename = in.getStringExtra("RoleName");
		final String emp_userid = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		final String description = in.getStringExtra("Description");
		AppId = in.getStringExtra("AppId");
		Provider_phoneno = in.getStringExtra("PhoneNo");
		Provider_Faxno = in.getStringExtra("FaxNo");
		final String CompanyName = in.getStringExtra("CompanyName");
		final String CompanyId = in.getStringExtra("KEY_COMPANYID");
		final String logo = in.getStringExtra("Logo");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		AppName = in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		final String emailid = in.getStringExtra("UserEmail");
		final View bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		header = (TextView) findViewById(R.id.Header);
		View root = bgColrview.getRootView();
		if (theme == 7 || theme == 8 || theme == 9 || theme == 10
				|| theme == 11) {
			// This runs before the try block, so bgColor and HeaderTextColor must be non-null and
			// parseable here. An empty string means white background or layout header colour.
			if (!bgColor.equalsIgnoreCase("")) {
				root.setBackgroundColor(Color.parseColor(bgColor));
			} else {
				root.setBackgroundColor(Color.WHITE);
			}
			if (!HeaderTextColor.equalsIgnoreCase("")) {
				header.setTextColor(Color.parseColor(HeaderTextColor));
			}
		}
		final int sdkVersion = Build.VERSION.SDK_INT;
		// On API 13 and below these drawables are applied after the colour above, so they replace
		// it.
		if (sdkVersion <= 13) {
			if (theme == 1) {
				 root.setBackgroundResource(R.drawable.iconview_theme);
			} else if (theme == 2) {
				 root.setBackgroundResource(R.drawable.white);
			} else if (theme == 3) {
				root.setBackgroundResource(R.drawable.white);
			} else if (theme == 4) {
			      root.setBackgroundResource(R.drawable.theme3);
			} else if (theme == 5) {
				root.setBackgroundResource(R.drawable.themetile);
			}
		}

		System.out.println("Pro Details USER ID:+" + UserId);
		// Everything from here to the end shares one catch. The first exception stops the rest of
		// the setup, whether it is a NullPointerException from an absent extra, a bad colour in
		// Color.parseColor or bad Base64. Views and listeners after that point stay unset.
		try {

			// This local hides the backBtn field, and the typeface call further down uses this
			// local. The field is not assigned here.
			Button backBtn = (Button) findViewById(R.id.pbackbtn);

			if ((theme == 7 || theme == 8 || theme == 9 || theme == 10 || theme == 11)
					&& !TabColor.equalsIgnoreCase("")) {
				backBtn.setBackgroundColor(Color.parseColor(TabColor));
				backBtn.setTextColor(Color.parseColor(ButtonTextColor));
			}
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}

			});

			clogo = (ImageView) findViewById(R.id.plogo);

			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {

				// The two flags choose the header layout. With both "true" the logo and title both
				// show. With logo only the title is hidden, with title only the logo is hidden,
				// and with both "false" both are hidden.
				if (LogoVisible.equalsIgnoreCase("true")
						&& TitleVisible.equalsIgnoreCase("true")) {
					// decodeByteArray returns null for bytes it cannot decode. The logo then keeps
					// its layout image, but the click listener is still attached.
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString,
							0, decodedString.length);
					if (bmp != null)
						clogo.setImageBitmap(bmp);
					clogo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							clogo.startAnimation(logoAnimation);

							// Routing depends on which id came in. UserId alone opens UserMenu
							// with the customer extras, and EMPLOYEEUSERID alone opens it with the
							// employee extras. Neither opens the home screen chosen by saved
							// settings, and both present does nothing.
							if (UserId == null && emp_userid != null) {

								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);

								in.putExtra("EMPLOYEEUSERID", emp_userid);
								in.putExtra("EMPLOYEEMAILID", emp_emailid);
								in.putExtra("EMPLOYEENAME", emp_name);
								in.putExtra("EMPLOYEEADDRID", emp_addr_id);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId", AppId);
								in.putExtra("Logo", logo);
								in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								in.putExtra("FontSize", FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight", FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);

								startActivity(in);
							} else if (UserId != null && emp_userid == null) {
								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);
								in.putExtra("UserId", UserId);
								in.putExtra("FirstName", FirstName);
								in.putExtra("LastName", LastName);
								in.putExtra("AppId", AppId);
								in.putExtra("AddressId", useraddid);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("Logo", logo);
								in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("UserEmail", emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								in.putExtra("FontSize", FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight", FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);
								startActivity(in);
							} else if (UserId == null && emp_userid == null) {
								final SharedPreferences Homesettings = getSharedPreferences(
										"Homesettings", MODE_PRIVATE);

								final String IconsEnable = Homesettings
										.getString("IconsEnable", "");
								final String ThemeStyle = Homesettings
										.getString("ThemeStyle", "");

								// IconsEnable must be "true", ignoring case, for ThemeStyle to be
								// consulted. A missing value reads as "" and falls to
								// BusinessHomeList. Some style names are compared case-sensitively
								// and others ignore case. An unmatched style starts nothing.
								if (IconsEnable.equalsIgnoreCase("true")) {

									if (ThemeStyle.equalsIgnoreCase("IconView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeIconColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equals("TileviewwithLogoandbigbutton")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbutton.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbuttonforBurgerEm.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("ListViewWithoutIcon")
											|| ThemeStyle
													.equals("ListViewWithoutLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												ListViewWithoutIcon.class);
										startActivity(in);

									} else if (ThemeStyle
											.equals("TileViewwithLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileViewwithLogo.class);
										startActivity(in);

									}

									else if (ThemeStyle
											.equalsIgnoreCase("ListView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeListColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("TileView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeTileColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Scroll X")
											|| ThemeStyle
													.equalsIgnoreCase("Scroll XLower")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeHorizontalLower.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Manorama")) {
										final Intent in = new Intent(
												getApplicationContext(),
												SingleLocation.class);
										startActivity(in);
									}
								}

								else {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeList.class);
									startActivity(in);
								}
							}
						}
					});
				} else if (LogoVisible.equals("true")) {
					header.setVisibility(View.GONE);
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString,
							0, decodedString.length);
					if (bmp != null)
						clogo.setImageBitmap(bmp);
					clogo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							clogo.startAnimation(logoAnimation);

							if (UserId == null && emp_userid != null) {

								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);

								in.putExtra("EMPLOYEEUSERID", emp_userid);
								in.putExtra("EMPLOYEEMAILID", emp_emailid);
								in.putExtra("EMPLOYEENAME", emp_name);
								in.putExtra("EMPLOYEEADDRID", emp_addr_id);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId", AppId);
								in.putExtra("Logo", logo);
								in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								in.putExtra("FontSize", FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight", FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);

								startActivity(in);
							} else if (UserId != null && emp_userid == null) {
								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);
								in.putExtra("UserId", UserId);
								in.putExtra("FirstName", FirstName);
								in.putExtra("LastName", LastName);
								in.putExtra("AppId", AppId);
								in.putExtra("AddressId", useraddid);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("Logo", logo);
								in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("UserEmail", emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								in.putExtra("FontSize", FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight", FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);
								startActivity(in);
							} else if (UserId == null && emp_userid == null) {
								final SharedPreferences Homesettings = getSharedPreferences(
										"Homesettings", MODE_PRIVATE);

								final String IconsEnable = Homesettings
										.getString("IconsEnable", "");
								final String ThemeStyle = Homesettings
										.getString("ThemeStyle", "");

								if (IconsEnable.equalsIgnoreCase("true")) {

									if (ThemeStyle.equalsIgnoreCase("IconView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeIconColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equals("TileviewwithLogoandbigbutton")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbutton.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbuttonforBurgerEm.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("ListViewWithoutIcon")
											|| ThemeStyle
													.equals("ListViewWithoutLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												ListViewWithoutIcon.class);
										startActivity(in);

									} else if (ThemeStyle
											.equals("TileViewwithLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileViewwithLogo.class);
										startActivity(in);

									}

									else if (ThemeStyle
											.equalsIgnoreCase("ListView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeListColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("TileView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeTileColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Scroll X")
											|| ThemeStyle
													.equalsIgnoreCase("Scroll XLower")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeHorizontalLower.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Manorama")) {
										final Intent in = new Intent(
												getApplicationContext(),
												SingleLocation.class);
										startActivity(in);
									}
								}

								else {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeList.class);
									startActivity(in);
								}
							}
						}
					});
				} else if (TitleVisible.equalsIgnoreCase("true")) {
					clogo.setVisibility(View.GONE);
				}

				else if (LogoVisible.equalsIgnoreCase("false")
						&& TitleVisible.equalsIgnoreCase("false")) {
					clogo.setVisibility(View.GONE);
					header.setVisibility(View.GONE);
				}

			}

			else {
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
						decodedString.length);
				if (bmp != null)
					clogo.setImageBitmap(bmp);
				clogo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						clogo.startAnimation(logoAnimation);

						if (UserId == null && emp_userid != null) {

							final Intent in = new Intent(
									getApplicationContext(), UserMenu.class);

							in.putExtra("EMPLOYEEUSERID", emp_userid);
							in.putExtra("EMPLOYEEMAILID", emp_emailid);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("AppId", AppId);
							in.putExtra("Logo", logo);
							in.putExtra("bgColor", bgColor);
							in.putExtra("ForeColour", ForeColor);
							in.putExtra("HeaderTextColor", HeaderTextColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight", FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight", ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight", HeaderFontWeight);

							startActivity(in);
						} else if (UserId != null && emp_userid == null) {
							final Intent in = new Intent(
									getApplicationContext(), UserMenu.class);
							in.putExtra("UserId", UserId);
							in.putExtra("FirstName", FirstName);
							in.putExtra("LastName", LastName);
							in.putExtra("AppId", AppId);
							in.putExtra("AddressId", useraddid);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("Logo", logo);
							in.putExtra("bgColor", bgColor);
							in.putExtra("ForeColour", ForeColor);
							in.putExtra("UserEmail", emailid);
							in.putExtra("HeaderTextColor", HeaderTextColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight", FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight", ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight", HeaderFontWeight);
							startActivity(in);
						} else if (UserId == null && emp_userid == null) {
							final SharedPreferences Homesettings = getSharedPreferences(
									"Homesettings", MODE_PRIVATE);

							final String IconsEnable = Homesettings.getString(
									"IconsEnable", "");
							final String ThemeStyle = Homesettings.getString(
									"ThemeStyle", "");

							if (IconsEnable.equalsIgnoreCase("true")) {

								if (ThemeStyle.equalsIgnoreCase("IconView")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeIconColorBg.class);
									startActivity(in);
								}

								else if (ThemeStyle
										.equals("TileviewwithLogoandbigbutton")) {
									final Intent in = new Intent(
											getApplicationContext(),
											TileviewwithLogoandbigbutton.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
									final Intent in = new Intent(
											getApplicationContext(),
											TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("ListViewWithoutIcon")
										|| ThemeStyle
												.equals("ListViewWithoutLogo")) {
									final Intent in = new Intent(
											getApplicationContext(),
											ListViewWithoutIcon.class);
									startActivity(in);

								} else if (ThemeStyle
										.equals("TileViewwithLogo")) {
									final Intent in = new Intent(
											getApplicationContext(),
											TileViewwithLogo.class);
									startActivity(in);

								}

								else if (ThemeStyle.equalsIgnoreCase("ListView")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeListColorBg.class);
									startActivity(in);
								}

								else if (ThemeStyle.equalsIgnoreCase("TileView")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeTileColorBg.class);
									startActivity(in);
								}

								else if (ThemeStyle.equalsIgnoreCase("Scroll X")
										|| ThemeStyle
												.equalsIgnoreCase("Scroll XLower")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeHorizontalLower.class);
									startActivity(in);
								}

								else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
									final Intent in = new Intent(
											getApplicationContext(),
											SingleLocation.class);
									startActivity(in);
								}
							}

							else {
								final Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeList.class);
								startActivity(in);
							}
						}

					}
				});
			}

			providerImage = (ImageView) findViewById(R.id.providerImage2);
			// Base64.decode throws IllegalArgumentException on malformed input, and that lands in
			// the outer catch.
			byte[] imageBytes = Base64.decode(Image_code, Base64.DEFAULT);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			// An inSampleSize of 0 or 1 means no subsampling, so the full image is decoded.
			bounds.inSampleSize = 0;
			Bitmap providerBitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
					imageBytes.length, bounds);

			if (providerBitmap != null) {
				// The image is stretched to a fixed 100 by 100 pixels whatever its aspect ratio.
				// With filtering on, 300 by 150 becomes 100 by 100.
				Bitmap Resized = Bitmap.createScaledBitmap(providerBitmap, 100,
						100, true);
				providerImage.setImageBitmap(Resized);
				providerImage.setAdjustViewBounds(true);
			} else {
				providerImage.setImageResource(R.drawable.provider_pic1);
			}

			TimesGridView = (GridView) findViewById(R.id.grid_view);
			TimesGridView1 = (GridView) findViewById(R.id.grid_view_1);
			TimesGridView2 = (GridView) findViewById(R.id.grid_view_2);
			TimesGridView3 = (GridView) findViewById(R.id.grid_view_3);
			TimesGridView4 = (GridView) findViewById(R.id.grid_view_4);
			TimesGridView5 = (GridView) findViewById(R.id.grid_view_5);
			TimesGridView6 = (GridView) findViewById(R.id.grid_view_6);
			TimesGridView7 = (GridView) findViewById(R.id.grid_view_7);

			date1 = (TextView) findViewById(R.id.changeDate1);
			date2 = (TextView) findViewById(R.id.changeDate2);
			date3 = (TextView) findViewById(R.id.changeDate3);
			date4 = (TextView) findViewById(R.id.changeDate4);
			date5 = (TextView) findViewById(R.id.changeDate5);
			date6 = (TextView) findViewById(R.id.changeDate6);
			date7 = (TextView) findViewById(R.id.changeDate7);

			tv1 = (TextView) findViewById(R.id.noAppointmentTimes1);
			tv2 = (TextView) findViewById(R.id.noAppointmentTimes2);
			tv3 = (TextView) findViewById(R.id.noAppointmentTimes3);
			tv4 = (TextView) findViewById(R.id.noAppointmentTimes4);
			tv5 = (TextView) findViewById(R.id.noAppointmentTimes5);
			tv6 = (TextView) findViewById(R.id.noAppointmentTimes6);
			tv7 = (TextView) findViewById(R.id.noAppointmentTimes7);

			TimeInterval = (TextView) findViewById(R.id.interval);
			TimeInterval1 = (TextView) findViewById(R.id.interval1);
			TimeInterval2 = (TextView) findViewById(R.id.interval2);
			TimeInterval3 = (TextView) findViewById(R.id.interval3);
			TimeInterval4 = (TextView) findViewById(R.id.interval4);
			TimeInterval5 = (TextView) findViewById(R.id.interval5);
			TimeInterval6 = (TextView) findViewById(R.id.interval6);
			TimeInterval7 = (TextView) findViewById(R.id.interval7);

			Cdate = (TextView) findViewById(R.id.cDate);
			Cday = (TextView) findViewById(R.id.cDay);
			// This is the same view as date1, since both use R.id.changeDate1.
			Changedate = (TextView) findViewById(R.id.changeDate1);

			System.out.println("line1 " + Address_Line1);
			System.out.println("line2 " + Address_Line2);
			ProviderName = (TextView) findViewById(R.id.providername);

			ProviderName.setText(Provider_Name);

			ProviderAddress = (TextView) findViewById(R.id.provideraddress);
			Warning = (TextView) findViewById(R.id.warning);
			if (Address_Line1.equalsIgnoreCase("")) {
				ProviderAddress.setVisibility(View.GONE);
			} else {

				ProviderAddress.setText(Address_Line1);
			}

			StateCity = (TextView) findViewById(R.id.statecity);
			StateCity.setText(Provider_City);

			PhoneNo = (TextView) findViewById(R.id.provider_phoneno);

			// The phone row is hidden only for an empty string. A null extra throws here.
			if (Provider_phoneno.equalsIgnoreCase("")) {
				PhoneNo.setVisibility(View.GONE);
			} else {
				PhoneNo.setVisibility(View.VISIBLE);
				PhoneNo.setText(Provider_phoneno);
			}
			PhoneNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// A '+' is always put before the number, so the stored number must not carry
					// its own '+', or the URI gets "++". ACTION_CALL dials directly and needs the
					// CALL_PHONE permission.
					callIntent.setData(Uri.parse("tel:+"
							+ PhoneNo.getText().toString().trim()));
					startActivity(callIntent);
				}

			});

			FaxNo = (TextView) findViewById(R.id.provider_FaxNo);

			// The fax row is hidden only when the value is the literal "FaxNo", with case
			// counting. An empty string shows an empty row.
			if (Provider_Faxno.equals("FaxNo")) {
				FaxNo.setVisibility(View.GONE);
			} else {
				FaxNo.setVisibility(View.VISIBLE);
				FaxNo.setText(Provider_Faxno);
			}

			Cname = (TextView) findViewById(R.id.providerCompanyName);
			Cname.setText(CompanyName);

			Workdays = (TextView) findViewById(R.id.providerWorkingDays);
			Workdays.setText(Provider_WorkDays);

			Categories = (TextView) findViewById(R.id.providerCategories);

			Categories.setText(Provider_Category);

			Specialities = (TextView) findViewById(R.id.providerSpecialities);
			ProviderTimings = (TextView) findViewById(R.id.providerTimings);

			Specialities.setText(Provider_Speciality);

			ChangeDate = (Button) findViewById(R.id.bookDate);
			if (theme == 1 || theme == 5) {
				ProviderName.setTextColor(Color.parseColor("#4296EF"));
				PhoneNo.setTextColor(Color.parseColor("#4296EF"));
			}

			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {

				if (!HeaderTextColor.equalsIgnoreCase("")) {
					ProviderName.setTextColor(Color.parseColor(HeaderTextColor));
					PhoneNo.setTextColor(Color.parseColor(HeaderTextColor));
					Cdate.setTextColor(Color.parseColor(HeaderTextColor));
					Cday.setTextColor(Color.parseColor(HeaderTextColor));
				}

				TextView TextView1 = (TextView) findViewById(R.id.textViewCompanyName);
				TextView TextView2 = (TextView) findViewById(R.id.textViewCompantTimings);
				TextView TextView3 = (TextView) findViewById(R.id.textViewWorkingDays);
				TextView TextView4 = (TextView) findViewById(R.id.textViewSpecialites);
				TextView TextView5 = (TextView) findViewById(R.id.textViewVisitReason);
				TextView TextView6 = (TextView) findViewById(R.id.textViewCategories);

				if (!ForeColor.equalsIgnoreCase("")) {

					TextView1.setTextColor(Color.parseColor(ForeColor));
					TextView2.setTextColor(Color.parseColor(ForeColor));
					TextView3.setTextColor(Color.parseColor(ForeColor));
					TextView4.setTextColor(Color.parseColor(ForeColor));
					TextView5.setTextColor(Color.parseColor(ForeColor));
					TextView6.setTextColor(Color.parseColor(ForeColor));
					ProviderAddress.setTextColor(Color.parseColor(ForeColor));
					StateCity.setTextColor(Color.parseColor(ForeColor));
					Cname.setTextColor(Color.parseColor(ForeColor));
					Workdays.setTextColor(Color.parseColor(ForeColor));
					Specialities.setTextColor(Color.parseColor(ForeColor));
					Categories.setTextColor(Color.parseColor(ForeColor));
				}

				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						fontpath1 = "fonts/arial.ttf";

					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath1 = "fonts/courier new.ttf";

					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath1 = "fonts/georgia regular.ttf";

					} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath1 = "fonts/times new roman regular.ttf";

					} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath1 = "fonts/Trebuchet MS.ttf";

					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath1 = "fonts/verdana regular.ttf";

					}

					// Only the six listed names set a path. Any other non-empty name leaves
					// fontpath1 at its earlier value, which is null on first use, and
					// createFromAsset then fails into the outer catch. The same rule holds for
					// fontpath2 and fontpath3.
					typeface1 = Typeface.createFromAsset(getAssets(), fontpath1);
					header.setTypeface(typeface1);
				}

				if (!FontStyle.equalsIgnoreCase("")) {

					if (FontStyle.equalsIgnoreCase("Arial")) {
						fontpath2 = "fonts/arial.ttf";

					} else if (FontStyle.equalsIgnoreCase("Courier New")) {
						fontpath2 = "fonts/courier new.ttf";

					} else if (FontStyle.equalsIgnoreCase("Georgia")) {
						fontpath2 = "fonts/georgia regular.ttf";

					} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath2 = "fonts/times new roman regular.ttf";

					} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath2 = "fonts/Trebuchet MS.ttf";

					} else if (FontStyle.equalsIgnoreCase("Verdana")) {
						fontpath2 = "fonts/verdana regular.ttf";

					}

					typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
					TextView1.setTypeface(typeface2);
					TextView2.setTypeface(typeface2);
					TextView3.setTypeface(typeface2);
					TextView4.setTypeface(typeface2);
					TextView5.setTypeface(typeface2);
					TextView6.setTypeface(typeface2);
					ProviderName.setTypeface(typeface2);
					ProviderAddress.setTypeface(typeface2);
					StateCity.setTypeface(typeface2);
					Cname.setTypeface(typeface2);
					Workdays.setTypeface(typeface2);
					Specialities.setTypeface(typeface2);
					Categories.setTypeface(typeface2);
					PhoneNo.setTypeface(typeface2);
					Cdate.setTypeface(typeface2);
					Cday.setTypeface(typeface2);
					ProviderTimings.setTypeface(typeface2);
					Warning.setTypeface(typeface2);
					date1.setTypeface(typeface2);
					date2.setTypeface(typeface2);
					date3.setTypeface(typeface2);
					date4.setTypeface(typeface2);
					date5.setTypeface(typeface2);
					date6.setTypeface(typeface2);
					date7.setTypeface(typeface2);
					tv1.setTypeface(typeface2);
					tv2.setTypeface(typeface2);
					tv3.setTypeface(typeface2);
					tv4.setTypeface(typeface2);
					tv5.setTypeface(typeface2);
					tv6.setTypeface(typeface2);
					tv7.setTypeface(typeface2);
					TimeInterval.setTypeface(typeface2);
					TimeInterval1.setTypeface(typeface2);
					TimeInterval2.setTypeface(typeface2);
					TimeInterval3.setTypeface(typeface2);
					TimeInterval4.setTypeface(typeface2);
					TimeInterval5.setTypeface(typeface2);
					TimeInterval6.setTypeface(typeface2);
					TimeInterval7.setTypeface(typeface2);

				}

				if (!ButtonFontStyle.equalsIgnoreCase("")) {

					if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
						fontpath3 = "fonts/arial.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath3 = "fonts/courier new.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath3 = "fonts/georgia regular.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath3 = "fonts/times new roman regular.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath3 = "fonts/Trebuchet MS.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath3 = "fonts/verdana regular.ttf";
					}

					typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
					backBtn.setTypeface(typeface3);
					ChangeDate.setTypeface(typeface3);
				}

			}

			dialog1 = new ProgressDialog(this);
			dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog1.setMessage("Loading...");
			// This dialog can be dismissed by the user, but the appointment-timings dialog below
			// cannot.
			dialog1.setCancelable(true);
			// Visit reasons load in the background. The admin list call below runs right away and
			// reads the company name already put into Cname above.
			new ProgressTaskForVisitReason().execute();
			getAdminIdList(Company_Id, Cname.getText());
			String delemeter = ", ";
			// split() takes a regex, and the separator must be exactly a comma followed by one
			// space. "Mon,Wed" stays one element "Mon,Wed", and no weekday will match it.
			wdays = Provider_WorkDays.split(delemeter);

			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

			String formattedDate = df.format(c.getTime());
			// Calendar.MONTH is zero-based, so January is stored as 0 and December as 11.
			this.year = c.get(Calendar.YEAR);
			this.month = c.get(Calendar.MONTH);
			this.day = c.get(Calendar.DAY_OF_MONTH);
			System.out.println("CHECK DATE " + formattedDate);

			/** Setting Current Date **/

			Cdate.setText(formattedDate);
			// The weekday comes from the text just set, so it always names today.
			String strDate = Cdate.getText().toString();
			System.out.println("strDate " + strDate);
			week = (String) getweekDay(strDate);
			System.out.println("week" + week);
			Cday.setText(week);
			System.out.println();

			if ((theme == 7 || theme == 8 || theme == 9 || theme == 10 || theme == 11)
					&& !TabColor.equalsIgnoreCase("")) {
				ChangeDate.setBackgroundColor(Color.parseColor(TabColor));
				ChangeDate.setTextColor(Color.parseColor(ButtonTextColor));

			}

			ChangeDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 999 is the id handed to onCreateDialog when the date button is pressed.
					showDialog(999);
				}
			});

			dialog2 = new ProgressDialog(this);
			dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog2.setMessage("Loading Appointment Timings...");
			dialog2.setCancelable(false);

			String newDateStr = Cdate.getText().toString();
			int count = 0;
			// This walks a seven-day window starting today (i = 0). Only days whose weekday
			// matches an entry in wdays get a ProviderTimingsCheck request. With wdays = [Mon,
			// Wed, Fri], at most three of the seven days query the server.
			for (int i = 0; i < 7; i++) {

				SimpleDateFormat inputFormat = new SimpleDateFormat(
						"yyyy-MM-dd");

				try {

					Date date2 = inputFormat.parse(newDateStr);
					Calendar newCalendar = Calendar.getInstance();
					newCalendar.setTime(date2);
					// add() carries over month and year ends. Adding 3 days to the last day of a
					// month gives the 3rd of the next month.
					newCalendar.add(Calendar.DATE, i);
					Date newDate = newCalendar.getTime();
					String newDate1 = inputFormat.format(newDate);
					System.out.println("CONVERTDATE " + newDate1);
					week2 = (String) getweekDay(newDate1);
					System.out.println("week2 " + week2);
					List<String> wordList = Arrays.asList(wdays);
					// The first three characters of the weekday string must equal a wdays entry
					// exactly, and case counts. The weekday string must also be at least three
					// characters long, or substring throws.
					if (wordList.contains(week2.substring(0, 3))) {
						// count is the 1-based position of this day among the matching days, not
						// the day offset i. With working days Mon, Wed, Fri and today a Tuesday,
						// Wednesday gets count 1 although i is 1, and Friday gets count 2 although
						// i is 3.
						count++;
						// The counter field grows with count but is never reset here, so it keeps
						// the total across the whole loop.
						counter = counter + 1;

						XMLParser parser = new XMLParser();
						String xml = null;

						String URL2 = "https://api.example/Services/ProviderScheduleservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";

						// Provider_Id is HTML-escaped before it goes into the XML body. When it is
						// null, string concatenation inserts the four characters "null" as the id.
						String req = "<GetProviderScheduleRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>ProviderTimingsCheck</GetAction><ProviderId>"
								+ (Provider_Id == null ? null : TextUtils.htmlEncode(Provider_Id))
								+ "</ProviderId></GetProviderScheduleRequest>";
						// A new client is built for each matching day, and the request blocks
						// until the server answers or an IOException is thrown.
						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(URL2);
						// the query string carries the API key, so only the path is logged
						Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
						StringEntity stringEntity = null;
						try {
							stringEntity = new StringEntity(req, "UTF-8");
						} catch (UnsupportedEncodingException e) {

							e.printStackTrace();
						}
						stringEntity.setContentType("text/xml");
						// The Content-Type header set on the request is the one sent. HttpClient
						// adds the entity's text/xml type only when the request has no
						// Content-Type header.
						httpPost.setHeader("Content-Type",
								"application/xml;charset=UTF-8");
						httpPost.setEntity(stringEntity);
						HttpResponse response;
						try {
							response = httpClient.execute(httpPost);
							Log.i("WCFS", response.getStatusLine().toString());

							// The whole status line must match character for character. A
							// different protocol version or reason phrase skips parsing without
							// any message, even for status 200.
							if (response.getStatusLine().toString()
									.equals("HTTP/1.1 200 OK")) {

								xml = EntityUtils.toString(response.getEntity());

								Element Entry = parser.getDomElement(xml)
										.getDocumentElement();

								NodeList nl = Entry
										.getElementsByTagName("ProviderTimingsCheck");
								System.out.println(nl.getLength());

								for (int j = 0; j < nl.getLength(); j++) {

									NodeList nl1 = nl.item(j).getChildNodes();

									System.out.println(nl1.getLength());
									// An empty ProviderTimingsCheck element means no clash, so
									// that day's timings are loaded. Any child content shows the
									// clash warning instead. If the response has no such element,
									// that day gets neither.
									if (nl1.getLength() == 0) {

										// One task is started per empty element per matching day.
										// Each task gets that day's date string, weekday and
										// count.
										new ProgressTaskForAppointmentTimings(
												Company_Id, Provider_Id,
												newDate1, week2, count)
												.execute();
									}

									else {
										// Each clashing entry overwrites the same text, so several
										// clashes show one message.
										Warning.setText("You Can't able to book appointment because of same timings for different Companies ");
										Warning.setTextColor(Color
												.parseColor("#000000"));
									}
								}

							}
						}

						catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}

				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			System.out.println("CHECK1");
			TimesGridView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table,
								View view, int position, long id) {
							System.out.println("CHECK2");

							TextView textview = (TextView) view
									.findViewById(R.id.time);
							String timestart = textview.getText().toString();
							// The booked date is read from Cdate, which onCreate sets to today's
							// date.
							String bookedDate = Cdate.getText().toString();
							String workingdays = Workdays.getText().toString();
							String specialities = Specialities.getText()
									.toString();
							String visitReason = VisitReasons.getSelectedItem()
									.toString();

							// The slot length shown in TimeInterval is what the end time is worked
							// out from.
							String IntervalTime = TimeInterval.getText()
									.toString();

							String EndTime = getEndTime(timestart, IntervalTime);
							System.out.println("ENDTIME " + EndTime);

							/**** Checking PAST DATE and TIME *******/
							Calendar c = Calendar.getInstance();
							SimpleDateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd");
							String currentdate = df.format(c.getTime())
									.toString();
							System.out.println("bdate " + bookedDate);
							System.out.println("Cdate " + currentdate);
							System.out.println("timeStart " + timestart);
							String fstring = getFinalTime(timestart);

							long tim = System.currentTimeMillis();

							// "kk" is the hour from 1 to 24, so 00:30 formats as "24:30". Parsing
							// with the same pattern turns 24 back into 0, so both sides of the
							// comparison agree.
							SimpleDateFormat timeFormat = new SimpleDateFormat(
									"kk:mm");
							String curTime = timeFormat.format(tim);
							System.out.println("Time : " + curTime);

							String pattern = "kk:mm";
							String pattern1 = "yyyy-MM-dd";
							try {
								SimpleDateFormat sdf = new SimpleDateFormat(
										pattern);
								// fstring must be in 24-hour "HH:mm" form. Any other form throws
								// ParseException, which is only printed, and neither a warning nor
								// the booking dialog appears.
								Date time1 = sdf.parse(fstring);
								Date time2 = sdf.parse(curTime);

								SimpleDateFormat sdf1 = new SimpleDateFormat(
										pattern1);
								Date date1 = sdf1.parse(bookedDate);
								Date date2 = sdf1.parse(currentdate);

								// The date is checked first. The time check applies only when the
								// booking is for today. Both times are parsed without a date, so
								// they share one base day and compare by clock time alone.
								if (date1.before(date2)) {
									Warning.setTextColor(Color
											.parseColor("#ff0000"));
									Warning.setText("You cannot Make Appointment At past date");
								} else if ((currentdate.equals(bookedDate))
										&& (time1.before(time2))) {
									Warning.setTextColor(Color
											.parseColor("#ff0000"));
									Warning.setText("You cannot Make Appointment At past Time");
								} else {
									// Booking goes ahead only when the slot is today or later and,
									// for today, not earlier than the current minute.
									alertDialogDisplay(UserId, emp_userid,
											timestart, Company_Id, Provider_Id,
											Provider_Name, CompanyName,
											bookedDate, workingdays,
											visitReason, specialities,
											Provider_City, Provider_State,
											Address_Line1, Address_Line2,
											Provider_ZipCode, emp_name,
											FirstName, LastName, logo,
											description, EndTime, Image_code,
											useraddid, emailid, emp_emailid);
								}

							} catch (android.net.ParseException e) {
								e.printStackTrace();
							} catch (ParseException e) {

								e.printStackTrace();
							}
						}
					});

		}

		catch (Exception ex) {

			ex.printStackTrace();
		}
	}

}
