package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;

public class MenuLogin extends Activity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	Button loginbtn, signupbtn;
	String bgColor;
	ImageView clogo;
	Typeface typeface2, typeface3;
	SocialAuthAdapter adapter = null;
	String FontStyle, FontSize, FontWeight, HeaderFontSize, HeaderFontStyle,
			HeaderFontWeight, ButtonFontSize, ButtonFontStyle,
			ButtonFontWeight, ButtonHighlightColor, ButtonOpacity,
			ButtonShadowColor, useraddid, CompanyId, p_state, p_city, p_line1,
			p_line2, p_zipCode, AddressId1;
	EditText username, password;
	private GoogleApiClient mGoogleApiClient;
	TextView Or, SignUp;
	String workingdays, specialities, visitReason;
	ImageView gmail, facebook;
	String Provider_phoneno;
	EditText input;
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();
	ProgressDialog dialog1, dialog2;
	boolean emailcheck;
	Animation a;
	String Note, TotalSum, OrderType, AppId, HeaderTextColor, CompanyName,
			AppName, ButtonTextColor, TabColor, Order, logo, Promo, EmailId,
			UserId, BACKDUMMY;
	String c_id;
	String p_id, p_name, endtime, bookdate, timestart, image_code;
	String firstName, lastName;
	String employeeName, fontpath2, fontpath3;
	EditText forgotmail;
	Dialog dialog;
	TextView Forgot;
	String ForeColor;
	String LocationId, LogoVisible, TitleVisible;
	TextView heading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView. Requesting a window feature after content is set
		// throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu_login);

		// Permitting everything on the main thread lets the background image below be fetched with
		// URL.openStream() inside onCreate. Without this policy, Android 3.0 and later throw
		// NetworkOnMainThreadException for that call.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		a = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		FoodOrderAddtoMyOrder addtomyorder = new FoodOrderAddtoMyOrder();
		// On restore, only the identity and order fields are read back from the bundle. Styling
		// comes from preferences below. The p_*, AddressId1, visit and item-list fields set from
		// the intent in the else branch stay null on this path.
		if (savedInstanceState != null) {
			System.out.println("Inside SavedInstance Condition");
			CompanyName = savedInstanceState.getString("CompanyName");
			AppName = savedInstanceState.getString("AppName");

			UserId = savedInstanceState.getString("UserId");
			firstName = savedInstanceState.getString("FirstName");
			lastName = savedInstanceState.getString("LastName");
			EmailId = savedInstanceState.getString("UserEmail");
			useraddid = savedInstanceState.getString("AddressId");
			logo = savedInstanceState.getString("Logo");
			Promo = GlobalClass.getInstance().getPromotionCode();
			
			OrderType = savedInstanceState.getString("OrderType");
			Order = savedInstanceState.getString("ORDER");
			BACKDUMMY = savedInstanceState.getString("BACKDUMMY");
			// The saved cart lists are loaded into addtomyorder only while its item name list is
			// empty, so a non-empty list is never replaced by bundle data. getSerializable returns
			// Serializable, hence the raw ArrayList casts.
			if (addtomyorder.getItemName().isEmpty()) {
				addtomyorder.setStartTime((ArrayList) savedInstanceState
						.getSerializable("StartTime"));
				addtomyorder.setEndTime((ArrayList) savedInstanceState
						.getSerializable("EndTime"));

				addtomyorder.setItemprice((ArrayList) savedInstanceState
						.getSerializable("itemprice"));
				addtomyorder
						.setItemName((ArrayList) savedInstanceState
								.getSerializable("itemName"));
				addtomyorder.setItempid((ArrayList) savedInstanceState
						.getSerializable("itempid"));
				addtomyorder
						.setQuantity((ArrayList) savedInstanceState
								.getSerializable("quantity"));
				addtomyorder
						.setItemDesc((ArrayList) savedInstanceState
								.getSerializable("itemdesc"));
				addtomyorder
						.setimagetext((ArrayList) savedInstanceState
								.getSerializable("imagetext"));// Images and
																// text
				addtomyorder.setOprice((ArrayList) savedInstanceState
						.getSerializable("Oprice"));// Original price of item
				addtomyorder
						.setTimePeriodid((ArrayList) savedInstanceState
								.getSerializable("timePeriodId"));
				addtomyorder
						.setInstruction((ArrayList) savedInstanceState
								.getSerializable("instruction"));
				addtomyorder
						.setItem_details((ArrayList) savedInstanceState
								.getSerializable("item_details"));
				addtomyorder
						.setItem_choices_details((ArrayList) savedInstanceState
								.getSerializable("item_choices_details"));
			}
		} else {
			Intent in = getIntent();
			p_id = in.getStringExtra("EmployeeId");
			c_id = in.getStringExtra("Id");
			timestart = in.getStringExtra("TimeStart");
			bookdate = in.getStringExtra("BOOKEDDATE");
			p_name = in.getStringExtra("Name");
			p_city = in.getStringExtra("City");
			p_state = in.getStringExtra("State");
			p_line1 = in.getStringExtra("Line1");
			p_line2 = in.getStringExtra("Line2");
			p_zipCode = in.getStringExtra("Zip");
			AddressId1 = in.getStringExtra("AddressId1");
			workingdays = in.getStringExtra("WORKDAYS");
			specialities = in.getStringExtra("SPECIALITIES");
			visitReason = in.getStringExtra("VisitReason");
			endtime = in.getStringExtra("KEY_ENDTIME");
			image_code = in.getStringExtra("Image");
			CompanyName = in.getStringExtra("CompanyName");
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra("Logo");
			in.getStringExtra("UserId");
			AppId = in.getStringExtra("AppId");
			ForeColor = in.getStringExtra("ForeColour");
			HeaderTextColor = in.getStringExtra("HeaderTextColor");
			bgColor = in.getStringExtra("bgColor");
			Provider_phoneno = in.getStringExtra("PhoneNo");
			AppName = in.getStringExtra("AppName");
			ButtonTextColor = in.getStringExtra("ButtonTextColor");
			TabColor = in.getStringExtra("TabColor");
			Note = in.getStringExtra("NOTE");
			OrderType = in.getStringExtra("OrderType");
			TotalSum = in.getStringExtra("TotalSum");
			FontSize = in.getStringExtra("FontSize");
			FontStyle = in.getStringExtra("FontStyle");
			FontWeight = in.getStringExtra("FontWeight");
			ButtonFontSize = in.getStringExtra("ButtonFontSize");
			ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
			ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
			HeaderFontSize = in.getStringExtra("HeaderFontSize");
			HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
			HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
			Order = in.getStringExtra("ORDER");
			LogoVisible = in.getStringExtra("LogoVisible");
			TitleVisible = in.getStringExtra("TitleVisible");
			LocationId = in.getStringExtra("LocationId");
			BACKDUMMY = in.getStringExtra("BACKDUMMY");
			System.out.println("ORDER TYPE " + OrderType);
			Promo = GlobalClass.getInstance().getPromotionCode();

			// These lists are passed on unchanged to OrderView and UserSignUp. Each is null if its
			// extra is absent.
			itemname = getIntent().getStringArrayListExtra("Name");
			itemprice = getIntent().getStringArrayListExtra("Price");
			itemquan = getIntent().getStringArrayListExtra("Quantity");
			itemqid = getIntent().getStringArrayListExtra("Id");
		}
		/** Page Styles information from shared preference **/
		SharedPreferences PageStyles = this.getSharedPreferences(
				"PageStyles", Context.MODE_PRIVATE);
		// Values from PageStyles overwrite the same fields read from the intent or saved state, so
		// preferences win. Each key defaults to "", and the checks below treat "" as "use the
		// layout default". A missing preference therefore never leaves these style fields null.
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString(
				"PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor",
				"");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor",
				"");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		SharedPreferences Homesettings = MenuLogin.this.getSharedPreferences(
				"Homesettings", Context.MODE_PRIVATE);

		// App and company identifiers from Homesettings overwrite the values read from the intent.
		AppName = Homesettings.getString("AppName", "");
		AppId = Homesettings.getString("AppId", "");
		CompanyId = Homesettings.getString("CompanyId", "");
		SharedPreferences locationidpref = MenuLogin.this
				.getSharedPreferences("RestaurantName&Icon",
						Context.MODE_PRIVATE);
		// LocationId from this preference file replaces the intent value before any of the
		// outgoing intents are built.
		LocationId = locationidpref.getString("locationid", "");
		signupbtn = (Button) findViewById(R.id.signupbtn);

		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		View v = bgColrview.getRootView();

		// The background is chosen in this order: image URL first, then solid color, then white.
		// If the image fails to load, the exceptions are swallowed and the view keeps its layout
		// background; it does not fall back to bgColor. A malformed bgColor makes Color.parseColor
		// throw, and this step runs before the try block below.
		if (!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				Drawable d = Drawable.createFromStream(is, "src");
				v.setBackground(d);
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else if (!bgColor.equalsIgnoreCase("")) {
			v.setBackgroundColor(Color.parseColor(bgColor));

		} else {
			v.setBackgroundColor(Color.WHITE);
		}
		/*
		 * Header text and supporting colors which are associated to the header.
		 */
		RelativeLayout titlevisible;
		titlevisible = (RelativeLayout) findViewById(R.id.title);
		// Only six font names map to asset files. Any other non-empty name leaves fontpath3 at its
		// previous value, which is null on first use, and that value is handed to createFromAsset.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}
			typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
			signupbtn.setTypeface(typeface3);
		}
		// finish() returns to the previous screen without passing any result back.
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);// Back button

		tbackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		// This EditText belongs to the activity, not the layout. Its text is sent as
		// EMPLOYEEPHONENO and PhoneNo in the non-delivery guest path.
		input = new EditText(this);

		int sdkVersion = Build.VERSION.SDK_INT;

		// Everything from here to the end of onCreate sits in one catch-all. If any step fails,
		// for example a bad color string or an unknown font, the stack trace is printed and every
		// listener after that point is left unset. The screen still appears, but those buttons do
		// nothing.
		try {
			System.out.println("KEYCOMPANYID " + CompanyId);
			clogo = (ImageView) findViewById(R.id.llogo);
			// Google sign-in client
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this).addApi(Plus.API)
					.addScope(Plus.SCOPE_PLUS_LOGIN).build();
			Or = (TextView) findViewById(R.id.or);
			SignUp = (TextView) findViewById(R.id.signUp);
			heading = (TextView) findViewById(R.id.LoginHeading);
			heading.setText("Please Login to Order the Menu");
			Forgot = (TextView) findViewById(R.id.Forgot);
			gmail = (ImageView) findViewById(R.id.gmail);
			facebook = (ImageView) findViewById(R.id.facebook);
			// A new dialog is built on every tap. It reads username, which is assigned further
			// down in onCreate; this listener only runs on a click after onCreate has finished.
			Forgot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog = new Dialog(MenuLogin.this);
					dialog.setContentView(R.layout.forgot_pass);
					dialog.setTitle("Email to Reset Password: ");
					dialog.setCancelable(true);
					forgotmail = (EditText) dialog
							.findViewById(R.id.forgotemail);
					final Button Ok = (Button) dialog.findViewById(R.id.ok);
					final Button Cancel = (Button) dialog
							.findViewById(R.id.cancel);
					// Setting button font
					if (!ButtonFontStyle.equalsIgnoreCase("")) {
						if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
							fontpath3 = "fonts/arial.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath3 = "fonts/courier new.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath3 = "fonts/georgia regular.ttf";
						} else if (ButtonFontStyle
								.equalsIgnoreCase("Times New Roman")) {
							fontpath3 = "fonts/times new roman regular.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath3 = "fonts/Trebuchet MS.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath3 = "fonts/verdana regular.ttf";
						}
						typeface3 = Typeface.createFromAsset(getAssets(),
								fontpath3);
						Ok.setTypeface(typeface3);
						Cancel.setTypeface(typeface3);
					}
					// Setting body font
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
						typeface2 = Typeface.createFromAsset(getAssets(),
								fontpath2);
						forgotmail.setTypeface(typeface2);
					}
					// Setting Button Color
					if (!TabColor.equalsIgnoreCase("")) {
						// When TabColor is set, ButtonTextColor is parsed without an empty check.
						// A non-empty TabColor therefore requires ButtonTextColor to be a valid
						// color string, or parseColor throws.
						Ok.setTextColor(Color.parseColor(ButtonTextColor));
						Ok.setBackgroundResource(R.drawable.sample_btn_selector);
						// The cast assumes sample_btn_selector resolves to a GradientDrawable. Any
						// other drawable type throws ClassCastException here.
						GradientDrawable drawable = (GradientDrawable) Ok
								.getBackground();
						drawable.setColor(Color.parseColor(TabColor));

						Cancel.setTextColor(Color.parseColor(ButtonTextColor));
						Cancel.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable1 = (GradientDrawable) Cancel
								.getBackground();
						drawable1.setColor(Color.parseColor(TabColor));
						// "NoShadow" is a sentinel that disables the shadow. When a shadow is
						// applied, its drawable replaces the colored background set just above.
						if (ButtonShadowColor != null
								&& !ButtonShadowColor.equalsIgnoreCase("")
								&& !ButtonShadowColor
										.equalsIgnoreCase("NoShadow")) {
							ButtonShadow but = new ButtonShadow();
							Ok.setBackgroundDrawable(but.ButtonShadow(TabColor,
									ButtonShadowColor));
							Cancel.setBackgroundDrawable(but.ButtonShadow(
									TabColor, ButtonShadowColor));
						}
						// Button Opacity
						if (ButtonOpacity != null
								&& !ButtonOpacity.equalsIgnoreCase("")) {
							// ButtonOpacity is parsed with Float.parseFloat. Non-numeric text
							// throws NumberFormatException.
							ButtonShadow but = new ButtonShadow();
							Ok.startAnimation(but.buttonOPacity(Float
									.parseFloat(ButtonOpacity)));
							Cancel.startAnimation(but.buttonOPacity(Float
									.parseFloat(ButtonOpacity)));
						}
					}
					// Setting Button highlight color
					Ok.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Only ACTION_DOWN and ACTION_UP change the look: DOWN paints the
							// highlight color and UP restores the tab color.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (ButtonHighlightColor != null
										&& !ButtonHighlightColor
												.equalsIgnoreCase("")) {
									Ok.setBackgroundColor(Color
											.parseColor(ButtonHighlightColor));
								}
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								// Restoring on ACTION_UP reapplies the plain selector background.
								// After the first touch, any shadow drawable set earlier is gone.
								if (!TabColor.equalsIgnoreCase("")) {
									Ok.setTextColor(Color
											.parseColor(ButtonTextColor));
									Ok.setBackgroundResource(R.drawable.sample_btn_selector);
									GradientDrawable drawable = (GradientDrawable) Ok
											.getBackground();
									drawable.setColor(Color.parseColor(TabColor));

								}
							}
							// Returning false leaves the event unconsumed, so the click listener
							// still fires.
							return false;
						}
					});
					Cancel.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (ButtonHighlightColor != null
										&& !ButtonHighlightColor
												.equalsIgnoreCase("")) {
									Cancel.setBackgroundColor(Color
											.parseColor(ButtonHighlightColor));
								}
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								if (!TabColor.equalsIgnoreCase("")) {
									Cancel.setTextColor(Color
											.parseColor(ButtonTextColor));
									Cancel.setBackgroundResource(R.drawable.sample_btn_selector);
									GradientDrawable drawable = (GradientDrawable) Cancel
											.getBackground();
									drawable.setColor(Color.parseColor(TabColor));

								}
							}
							return false;
						}
					});
					// Setting some text elements custom colors
					if (!ButtonTextColor.equalsIgnoreCase("")) {
						Ok.setTextColor(Color.parseColor(ButtonTextColor));
						Cancel.setTextColor(Color.parseColor(ButtonTextColor));
					}
					if (!TabColor.equalsIgnoreCase("")) {
						forgotmail
								.setBackgroundResource(R.drawable.sample_btn_selector);
						// The email box reuses the button shape with a transparent fill and a
						// 2-pixel border in the tab color, matching the login fields.
						GradientDrawable drawable = (GradientDrawable) forgotmail
								.getBackground();
						drawable.setColor(Color.TRANSPARENT);
						drawable.setStroke(2, Color.parseColor(TabColor));

					}
					if (!ForeColor.equalsIgnoreCase("")) {
						forgotmail.setTextColor(Color.parseColor(ForeColor));
					}
					// The reset field is prefilled with whatever is typed in the login username
					// box.
					if (!username.getText().toString().equalsIgnoreCase("")) {
						forgotmail.setText(username.getText().toString());
					}
					Cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.cancel();

						}
					});
					Ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (forgotmail.getText().toString()
									.equalsIgnoreCase("")) {
								forgotmail.setError(Html.fromHtml(
										"<font color='red'>Please Enter Email</font>"));
							} else {
								// checkemail returns nothing and sets emailcheck as a side effect,
								// so it must run before emailcheck is read.
								checkemail(forgotmail.getText().toString());
								if (emailcheck) {

									System.out.println("valid");

									dialog1 = new ProgressDialog(
											MenuLogin.this,
											ProgressDialog.THEME_HOLO_LIGHT);
									dialog1.setMessage("Loading.. ");
									dialog1.setCancelable(false);
									new ProgressTask1().execute();
								} else {
									forgotmail.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
								}

							}

						}

						private void checkemail(String email) {

							Pattern pattern;

							Matcher matcher;
							final String EMAIL_PATTERN = ".+@.+\\.[a-z]+";
							pattern = Pattern.compile(EMAIL_PATTERN);

							matcher = pattern.matcher(email);

							emailcheck = matcher.matches();// True Valid Email
															// address else
															// false
						}
					});
					dialog.show();
				}
			});
			username = (EditText) findViewById(R.id.username);
			password = (EditText) findViewById(R.id.password);
			loginbtn = (Button) findViewById(R.id.login);
			// Setting font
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
				username.setTypeface(typeface2);
				password.setTypeface(typeface2);
				Forgot.setTypeface(typeface2);
				Or.setTypeface(typeface2);
				SignUp.setTypeface(typeface2);
			}
			TextView header = (TextView) findViewById(R.id.Header);
			// Only the string "true" shows the header and colors the title bar with TitleBarColor.
			// Any other value, or no value, hides the header. In that case the bar is painted with
			// HeaderTextColor, gated on bgColor, so a non-empty bgColor requires HeaderTextColor
			// to be a valid color.
			if (!ShowTitle.equalsIgnoreCase("")) {
				if (ShowTitle.equalsIgnoreCase("true")) {
					header.setVisibility(View.VISIBLE);
					if (!TitleBarColor.equalsIgnoreCase("")) {
						// Using the same color at both gradient stops gives a solid fill.
						GradientDrawable cd = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {
										Color.parseColor(TitleBarColor),
										Color.parseColor(TitleBarColor) });
						titlevisible.setBackgroundDrawable(cd);
					}

					if (!HeaderFontStyle.equalsIgnoreCase("")) {
						// An unrecognised header font name leaves fontpath null when it reaches
						// createFromAsset.
						String fontpath = null;
						if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
							fontpath = "fonts/arial.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Courier New")) {
							fontpath = "fonts/courier new.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Georgia")) {
							fontpath = "fonts/georgia regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Times New Roman")) {
							fontpath = "fonts/times new roman regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Trebuchet MS")) {
							fontpath = "fonts/Trebuchet MS.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Verdana")) {
							fontpath = "fonts/verdana regular.ttf";
						}
						Typeface typeface = Typeface.createFromAsset(
								getAssets(), fontpath);
						header.setTypeface(typeface);
					}
					if (!HeaderTextColor.equalsIgnoreCase("")) {
						header.setTextColor(Color.parseColor(HeaderTextColor));
					}
				} else {
					header.setVisibility(View.GONE);
					if (!bgColor.equalsIgnoreCase("")) {
						GradientDrawable cd = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {
										Color.parseColor(HeaderTextColor),
										Color.parseColor(HeaderTextColor) });
						titlevisible.setBackgroundDrawable(cd);
					}
				}
			} else {
				header.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] { Color.parseColor(HeaderTextColor),
									Color.parseColor(HeaderTextColor) });

					titlevisible.setBackgroundDrawable(cd);
				}
			}
			// Setting input field borders
			if (!TabColor.equalsIgnoreCase("")) {
				username.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable = (GradientDrawable) username
						.getBackground();
				drawable.setColor(Color.TRANSPARENT);
				drawable.setStroke(2, Color.parseColor(TabColor));

				password.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable1 = (GradientDrawable) password
						.getBackground();
				drawable1.setColor(Color.TRANSPARENT);
				drawable1.setStroke(2, Color.parseColor(TabColor));
			}
			// Setting text color
			if (!ForeColor.equalsIgnoreCase("")) {
				username.setTextColor(Color.parseColor(ForeColor));
				password.setTextColor(Color.parseColor(ForeColor));
			}
			Button Guestlogin = (Button) findViewById(R.id.Guestlogin);
			TextView guestor = (TextView) findViewById(R.id.guestor);
			// The guest button and its "or" label appear only while GlobalClass holds no promotion
			// code. With a code present, only a signed-in user can continue.
			if (Promo == null) {
				Guestlogin.setVisibility(View.VISIBLE);
				guestor.setVisibility(View.VISIBLE);
			} else {
				Guestlogin.setVisibility(View.GONE);
				guestor.setVisibility(View.GONE);
			}
			if (!TabColor.equalsIgnoreCase("")) {
				loginbtn.setTextColor(Color.parseColor(ButtonTextColor));
				loginbtn.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable = (GradientDrawable) loginbtn
						.getBackground();
				drawable.setColor(Color.parseColor(TabColor));

				Guestlogin.setTextColor(Color.parseColor(ButtonTextColor));
				Guestlogin
						.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable1 = (GradientDrawable) Guestlogin
						.getBackground();
				drawable1.setColor(Color.parseColor(TabColor));

				signupbtn.setTextColor(Color.parseColor(ButtonTextColor));
				signupbtn.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable signupDrawable = (GradientDrawable) signupbtn
						.getBackground();
				signupDrawable.setColor(Color.parseColor(TabColor));
				if (ButtonShadowColor != null
						&& !ButtonShadowColor.equalsIgnoreCase("")
						&& !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {
					ButtonShadow but = new ButtonShadow();
					// Only the login and sign-up buttons get the shadow and opacity. Guestlogin
					// keeps the plain tab-colored background.
					loginbtn.setBackgroundDrawable(but.ButtonShadow(TabColor,
							ButtonShadowColor));

					signupbtn.setBackgroundDrawable(but.ButtonShadow(TabColor,
							ButtonShadowColor));
				}
				// Button Opacity
				if (ButtonOpacity != null
						&& !ButtonOpacity.equalsIgnoreCase("")) {
					ButtonShadow but = new ButtonShadow();
					loginbtn.startAnimation(but.buttonOPacity(Float
							.parseFloat(ButtonOpacity)));

					signupbtn.startAnimation(but.buttonOPacity(Float
							.parseFloat(ButtonOpacity)));
				}
			}
			// Setting Button highlight color
			loginbtn.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (ButtonHighlightColor != null
								&& !ButtonHighlightColor.equalsIgnoreCase("")) {
							loginbtn.setBackgroundColor(Color
									.parseColor(ButtonHighlightColor));
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (!TabColor.equalsIgnoreCase("")) {
							loginbtn.setTextColor(Color
									.parseColor(ButtonTextColor));
							loginbtn.setBackgroundResource(R.drawable.sample_btn_selector);
							GradientDrawable drawable = (GradientDrawable) loginbtn
									.getBackground();
							drawable.setColor(Color.parseColor(TabColor));
						}
					}
					return false;
				}
			});
			signupbtn.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (ButtonHighlightColor != null
								&& !ButtonHighlightColor.equalsIgnoreCase("")) {
							signupbtn.setBackgroundColor(Color
									.parseColor(ButtonHighlightColor));
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (!TabColor.equalsIgnoreCase("")) {
							signupbtn.setTextColor(Color
									.parseColor(ButtonTextColor));
							signupbtn
									.setBackgroundResource(R.drawable.sample_btn_selector);
							GradientDrawable drawable = (GradientDrawable) signupbtn
									.getBackground();
							drawable.setColor(Color.parseColor(TabColor));
						}
					}
					return false;
				}
			});
			Guestlogin.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String Guest = "Guestlogin";
					// OrderType comes from the intent or saved state, and a null value throws
					// here. Both branches open OrderView. The delivery branch adds ORDER; the
					// other branch adds the phone number extras instead.
					if (OrderType.equalsIgnoreCase("Delivery")) {
						Intent in = new Intent(getApplicationContext(),
								OrderView.class);
						in.putExtra("Guestlogin", Guest);
						in.putExtra("EMPLOYEEUSERID", UserId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("BACKDUMMY", BACKDUMMY);
						in.putExtra("EMPLOYEENAME", employeeName);
						in.putExtra("EMPLOYEEMAILID", EmailId);
						// The address sent comes from GlobalClass's delivery zone, not from the
						// p_* fields read from the intent.
						in.putExtra("City",
								GlobalClass.getDeliveryZoneAddressCity());
						in.putExtra("State",
								GlobalClass.getDeliveryZoneAddressState());
						in.putExtra("Line1",
								GlobalClass.getDeliveryZoneAddressLine1());
						in.putExtra("Line2",
								GlobalClass.getDeliveryZoneAddressLine2());
						in.putExtra("Zip",
								GlobalClass.getDeliveryZoneAddressZip());
						in.putExtra("AddressId1", AddressId1);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("AppId", AppId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Logo", logo);
						in.putExtra("ForeColour", ForeColor);
						in.putExtra("HeaderTextColor", HeaderTextColor);
						in.putExtra("bgColor", bgColor);
						in.putExtra("AppName", AppName);
						in.putExtra("ButtonTextColor", ButtonTextColor);
						in.putExtra("TabColor", TabColor);
						in.putExtra("LocationId", LocationId);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);
						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight", FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight", ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight", HeaderFontWeight);
						in.putExtra("ORDER", Order);
						in.putExtra("TitleVisible", TitleVisible);
						in.putExtra("LogoVisible", LogoVisible);
						in.putExtra("ORDER", Order);
						startActivity(in);
					} else {
						Intent in = new Intent(getApplicationContext(),
								OrderView.class);
						in.putExtra("EMPLOYEEUSERID", UserId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Guestlogin", Guest);
						in.putExtra("BACKDUMMY", BACKDUMMY);
						in.putExtra("EMPLOYEENAME", employeeName);
						in.putExtra("EMPLOYEEMAILID", EmailId);
						in.putExtra("City", GlobalClass
								.getDeliveryZoneAddressCity());
						in.putExtra("State", GlobalClass
								.getDeliveryZoneAddressState());
						in.putExtra("Line1", GlobalClass
								.getDeliveryZoneAddressLine1());
						in.putExtra("Line2", GlobalClass
								.getDeliveryZoneAddressLine2());
						in.putExtra("Zip", GlobalClass
								.getDeliveryZoneAddressZip());
						in.putExtra("AddressId1", AddressId1);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("AppId", AppId);
						in.putExtra("EMPLOYEEPHONENO", input.getText()
								.toString());

						in.putExtra("PhoneNo", input.getText().toString());// phone number
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Logo", logo);
						in.putExtra("ForeColour", ForeColor);
						in.putExtra("HeaderTextColor", HeaderTextColor);
						in.putExtra("bgColor", bgColor);
						in.putExtra("AppName", AppName);
						in.putExtra("ButtonTextColor", ButtonTextColor);
						in.putExtra("TabColor", TabColor);
						in.putExtra("LocationId", LocationId);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);
						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight", FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight", ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight", HeaderFontWeight);
						in.putExtra("TitleVisible", TitleVisible);
						in.putExtra("LogoVisible", LogoVisible);
						startActivity(in);
					}

				}
			});
			// Login button
			loginbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (username.getText().toString().length() == 0)
						username.setError(Html
								.fromHtml("<font color='red'>Enter Email</font>"));
					if (password.getText().toString().length() == 0)
						password.setError(Html
								.fromHtml("<font color='red'>Enter Email</font>"));

					// emailcheck is a field shared with the forgot-password dialog. It is only
					// recomputed here when the username is non-empty; otherwise it keeps the last
					// value set by either check.
					if (username.getText().toString().length() != 0) {
						checkemail(username.getText().toString());
						if (!emailcheck) {
							username.setError(Html
									.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
						}
					}

					// The login task starts only when the last email check passed and a password
					// is present. A fresh progress dialog is built on every tap.
					if (emailcheck && password.getText().toString().length() != 0) {
						dialog2 = new ProgressDialog(MenuLogin.this,
								ProgressDialog.THEME_HOLO_LIGHT);
						dialog2.setCancelable(false);
						dialog2.setMessage("Loading Details..");
						new ProgressTask().execute();

					}
				}

				private void checkemail(String email) {
					Pattern pattern;

					Matcher matcher;
					final String EMAIL_PATTERN = ".+@.+\\.[a-z]+";
					pattern = Pattern.compile(EMAIL_PATTERN);

					matcher = pattern.matcher(email);

					emailcheck = matcher.matches();// True Valid Email address
													// else false

				}

			});
			gmail.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					signInWithGplus();

				}
			});

			signupbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// A repeated putExtra with the same key overwrites the earlier value, so the
					// duplicate LocationId, KEY_COMPANYID and CompanyName puts below send a single
					// value each.
					String Count = "1", value = "", value1 = "Menulogin";
					Intent in = new Intent(MenuLogin.this, UserSignUp.class);
					in.putExtra("COUNT", Count);
					in.putExtra("LocationId", LocationId);
					in.putExtra("EmployeeId", p_id);
					in.putExtra("TimeStart", timestart);
					in.putExtra("BOOKEDDATE", bookdate);
					in.putExtra("AppId", AppId);
					in.putExtra("City", p_city);
					in.putExtra("State", p_state);
					in.putExtra("Line1", p_line1);
					in.putExtra("Line2", p_line2);
					in.putExtra("Zip", p_zipCode);
					in.putExtra("Name", p_name);
					in.putExtra("WORKDAYS", workingdays);
					in.putExtra("SPECIALITIES", specialities);

					in.putExtra("VisitReason", visitReason);
					in.putExtra("CompanyName", CompanyName);
					in.putExtra("KEY_COMPANYID", CompanyId);

					in.putExtra("Logo", logo);
					in.putExtra("ForeColour", ForeColor);
					in.putExtra("HeaderTextColor", HeaderTextColor);
					in.putExtra("bgColor", bgColor);
					// Styles For StoreMenu
					in.putExtra("FontSize", FontSize);
					in.putExtra("FontStyle", FontStyle);
					in.putExtra("FontWeight", FontWeight);
					in.putExtra("ButtonFontSize", ButtonFontSize);
					in.putExtra("ButtonFontStyle", ButtonFontStyle);
					in.putExtra("ButtonFontWeight", ButtonFontWeight);
					in.putExtra("HeaderFontSize", HeaderFontSize);
					in.putExtra("HeaderFontStyle", HeaderFontStyle);
					in.putExtra("HeaderFontWeight", HeaderFontWeight);
					in.putExtra("TitleVisible", TitleVisible);
					in.putExtra("LogoVisible", LogoVisible);

					in.putExtra("GuestRegister", value);
					in.putExtra("Menulogin", value1);
					in.putExtra("LocationId", LocationId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("CompanyName", CompanyName);
					in.putExtra("OrderType", OrderType);
					in.putExtra("TotalSum", TotalSum);
					in.putExtra("BACKDUMMY", BACKDUMMY);
					in.putExtra("ORDER", Order);

					in.putStringArrayListExtra("Name", itemname);
					in.putStringArrayListExtra("Price", itemprice);
					in.putStringArrayListExtra("Quantity", itemquan);
					in.putStringArrayListExtra("Id", itemqid);

					startActivity(in);
				}
			});
			// Social Auth integration

			/** Intializing the Adapter and try to authorize with Facebook */
			adapter = new SocialAuthAdapter(new ResponseListener());
			facebook.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					adapter.authorize(MenuLogin.this, Provider.FACEBOOK);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
