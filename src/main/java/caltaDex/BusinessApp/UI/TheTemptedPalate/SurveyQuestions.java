/*
 * Shows one survey's questions, restores this device's earlier answers, and posts the new answers
 * to remote XML services before opening SurveyProgress. onCreate reads identity and styling from
 * the launching intent, replaces most styling with the PageStyles preferences, styles the screen
 * and starts ProgressTask. The task's background step asks the survey service whether answers
 * exist for this IP address and survey, loads them if so, and calls display. display sets the
 * static mode string, fetches the question list and attaches the submit handler. onPostExecute
 * builds a row per question and fetches its options, filling parallel lists indexed by running
 * counters that the submit handler later walks.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static fields such as the counters, optval, mystr and the survey identity outlive any one
 * instance of this activity. The instance lists they index are created fresh with each instance,
 * so onCreate resets the counters before the task runs and the two stay in step.
 */
public class SurveyQuestions extends Activity
{
	// XML node keys
    static final String KEY_SURVEYID = "Id";
    /**
     * The same key strings name intent extras read in onCreate and, for Id, Name, Description,
     * OptionGroup, QuestionId, OptionName and TestOption, child elements read from service
     * responses.
     */
    static final String KEY_SURVEY_TITLE = "Title";
    static final String KEY_SURVEY_TYPE = "SurveyType";
    static final String KEY_SURVEYEXPIREDATE = "ExpirationDate";
    static final String KEY_ID = "Id";
    static final String KEY_NAME = "Name";
    static final String KEY_DESC = "Description";
    static final String KEY_OPTION = "OptionGroup";
    static final String KEY_QID = "QuestionId";
    static final String KEY_OPT = "OptionName";
    static final String KEY_TXT = "TestOption";
    static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USERADDRID ="AddressId";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_APPID = "AppId";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	
	static final String URL1 = "https://services.example/Services/SurveyService.svc/json/GetXml?APIKEY=SURVEY_SERVICE_API_KEY";
	static final String URL2 = "https://services.example/Services/QuestionService.svc/json/GetXml?APIKEY=QUESTION_SERVICE_API_KEY";
	static final String URL3 = "https://services.example/Services/SurveyService.svc/json/GetXml?APIKEY=SURVEY_SERVICE_API_KEY";
 	
    static String surveyName;
    String description;
    
    TextView queView;
    RadioGroup radioGroup;
    Button button,submit;
    /**
     * Both constants are WRAP_CONTENT: WC sizes question text rows and WC1 sizes radio buttons
     * inside their group.
     */
    private final int WC = LayoutParams.WRAP_CONTENT;
    private final int WC1 = LayoutParams.WRAP_CONTENT;
    ProgressDialog dialog;
    private String id;
    private String optgrp;
    private String que;
    int p;
    Bundle bundle;
    int j=1;
    int len,len2;
    String option;
    static int mycount;
    static String suryveyType,ExpireDate;
    /**
     * mystr holds the mode chosen by display, either "attempted" or "notattempted". onPostExecute
     * uses it to prefill earlier answers, and the submit handler uses it to decide whether to
     * delete them first.
     */
    static String mystr = "";
    /**
     * optval is a running index over every option rendered across all questions. It names each
     * choice as "raid" plus the index, gives the insert position in options and queids, and is
     * sent as the total to SurveyProgress.
     */
    static int optval =0;
    String txtvalue;
    static String surveyid;
    static String ipaddress;
    int theme;
    			 
   String emailid, userId, firstName, lastName, useraddid, logo, CompanyName, CompanyId, AppId, rolename, bgColor,
	       		  ForeColor, HeaderTextColor, AppName, ButtonTextColor, TabColor, FontSize, FontStyle,
	       		  FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle, 
	       		  HeaderFontWeight,emp_user_id,emp_name,emp_email_id;
   
	ArrayList<HashMap<String, String>> myvalues = new ArrayList<HashMap<String, String>>();
	/**
	 * count1, count2 and count3 count radio buttons, check boxes and text fields. Each is both the
	 * insert position and, afterwards, the size of its own parallel lists, and the submit loops
	 * use them as bounds.
	 */
	static int count1 = 0;
	static int count2 = 0;
	static int count3 = 0;
	/**
	 * Check-box lists, all indexed by count2: question id, 1-based option position, 1-based
	 * question number, and the "raid" option name that is posted as the answer.
	 */
	ArrayList<String> cqueids = new ArrayList<String>();
	ArrayList<String> coptions = new ArrayList<String>();
	ArrayList<String> cqueno = new ArrayList<String>();
	ArrayList<String> coptionname = new ArrayList<String>();
	/**
	 * Radio-button lists with the same layout as the check-box lists, indexed by count1.
	 */
	ArrayList<String> rqueids = new ArrayList<String>();
	ArrayList<String> roptions = new ArrayList<String>();
	ArrayList<String> rqueno = new ArrayList<String>();
	ArrayList<String> roptionname = new ArrayList<String>();
	/**
	 * tqueids pairs each text field in etext with its question id at the same count3 index.
	 */
	ArrayList<String> tqueids = new ArrayList<String>();
	ArrayList<String> toptions = new ArrayList<String>();
	/**
	 * The submit handler posts checked choices only while chkcount is 0, its default value.
	 */
	static int chkcount;
	/**
	 * Earlier text answers keyed by question id, filled in doInBackground from TestOption; a later
	 * entry for the same question id replaces an earlier one.
	 */
	HashMap<String, String> textanswers = new HashMap<String, String>();
   ImageView Logo,backBtn;
   TableLayout layout;
   RadioGroup.LayoutParams rParams;
   TextView SurveyNameHeader, header,descofsurvey;
   ArrayList<CheckBox> boxes = new ArrayList<CheckBox>();
   ArrayList<RadioButton> buttons = new ArrayList<RadioButton>();
   ArrayList<EditText> etext = new ArrayList<EditText>();
   /**
    * answers holds the option names of earlier choices, such as "raid4", which are compared with
    * each rendered option's name to restore its checked state.
    */
   ArrayList<String> answers = new ArrayList<String>();
   /**
    * lenvalue copies the child count of the last question list that display parsed.
    */
   static int lenvalue;
   /**
    * options and queids are filled in step at optval, so options.get(i) belongs to question
    * queids.get(i); questions holds question text by display position. All three go to
    * SurveyProgress.
    */
   ArrayList<String> options = new ArrayList<String>();
   ArrayList<String> queids = new ArrayList<String>();
   ArrayList<String> questions = new ArrayList<String>();
   /**
    * Waiter is started from onStop when the app has no foreground process and interrupted from
    * onRestart when it does; a replacement is created if start fails.
    */
   Waiter waiter = new Waiter(1800000, this);
   /**
    * Style values read only from the PageStyles preferences; each is "" when its preference is
    * absent.
    */
   String ButtonHighlightColor, ButtonOpacity, ButtonShadowColor;String LogoVisible,TitleVisible;
   String cname;
   
    /**
     * Reads extras, applies styling, wires the back and submit buttons, resets the shared counters
     * and starts ProgressTask. Any exception after the background is set is printed, and the
     * remaining setup is skipped.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
    		super.onCreate(savedInstanceState);
    		// Window features must be requested before setContentView, since they cannot be
    		// requested once content has been added.
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
        	setContentView(R.layout.survey_main);
        
        	AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
        	 
        	Intent in = getIntent();
    		// surveyid and ipaddress are static and reach the request builders and the submit
    		// handler through the inner task. An absent extra stays null and is later sent as the
    		// text "null" through xmlEscape.
    		surveyid = in.getStringExtra(KEY_SURVEYID);
    		ipaddress = in.getStringExtra("KEY_IPADDRESS");
    		suryveyType = in.getStringExtra(KEY_SURVEY_TYPE);
    		ExpireDate = in.getStringExtra(KEY_SURVEYEXPIREDATE);
    		surveyName = in.getStringExtra(KEY_SURVEY_TITLE);
    		description = in.getStringExtra(KEY_DESC);
    		userId = in.getStringExtra(KEY_USERID);
    		firstName = in.getStringExtra(KEY_FIRSTNAME);
    		lastName = in.getStringExtra(KEY_LASTNAME);
    		emailid = in.getStringExtra(KEY_EMAIL);
    		
    		// The employee extras are not shown on this screen; they are only passed on to
    		// SurveyProgress.
    		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
    		emp_name = in.getStringExtra("EMPLOYEENAME");
    		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
    		
    		cname = in.getStringExtra(KEY_COMPANYNAME);
    		useraddid = in.getStringExtra(KEY_USERADDRID);
    		ipaddress = in.getStringExtra("KEY_IPADDRESS");
    		logo = in.getStringExtra(KEY_COMPANYLOGO);
    		CompanyName = in.getStringExtra(KEY_COMPANYNAME);
    		CompanyId = in.getStringExtra("KEY_COMPANYID");
    		AppId = in.getStringExtra(KEY_APPID);
    		rolename = in.getStringExtra(KEY_ROLENAME);
    		bgColor =	in.getStringExtra(KEY_BGCOLOR);
    		ForeColor = in.getStringExtra(KEY_FORECOLOR);
    		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
    		AppName = in.getStringExtra(KEY_APPNAME);
    		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
    		TabColor = in.getStringExtra(KEY_TABCOLOR);
    		FontSize = in.getStringExtra(KEY_FONTSIZE);
    		FontStyle= in.getStringExtra(KEY_FONTSTYLE);
    		FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
    		ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
    		ButtonFontStyle= in.getStringExtra(KEY_BUTTONFONTSTYLE);
    		ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
    		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
    		HeaderFontStyle= in.getStringExtra(KEY_HEADERFONTSTYLE);
    		HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
    		View bgColrview = findViewById(R.id.randomViewInMainLayout);
    		
    		// The background is applied to the root of the window's view tree, reached through a
    		// view in the main layout.
    		View root = bgColrview.getRootView();
    		header =(TextView)findViewById(R.id.sHeader);
    		
    		// The PageStyles preferences replace the intent values for bgColor, FontStyle,
    		// ForeColor, TabColor, ButtonTextColor, ButtonFontStyle, HeaderTextColor and
    		// HeaderFontStyle before any of them is used. The empty default is what the later
    		// equalsIgnoreCase("") tests check, so an absent preference gives "" rather than null.
    		SharedPreferences PageStyles = getSharedPreferences("PageStyles",Context.MODE_PRIVATE);
			bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
			
			String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
			
			FontStyle = PageStyles.getString("PageStylesBodyFont", "");
				
			ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
			
			TabColor = PageStyles.getString("PageStylesButtonColor", "");
			
			ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
			
			ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
			
			ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
			
			ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
			
			ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
			
			String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
			
			HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
			
			String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
			
			HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
    			
    			
				// A background image URL wins over the background colour; with neither, the root
				// turns white. The image is downloaded synchronously on the main thread, which the
				// permitAll thread policy allows. A malformed URL or failed read is swallowed and
				// leaves the layout's own background.
				if (!BgImage.equalsIgnoreCase("")) 
				{
					
					try 
					{
						 if (Build.VERSION.SDK_INT > 9)
							 StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						 InputStream is = (InputStream) new URL(BgImage).openStream();
						  Drawable d = Drawable.createFromStream(is, "src");
						  is.close();
						  root.setBackground(d);
					} 
					catch (MalformedURLException e) 
					{
					}
					catch (IOException e1) 
					{
					}
				}
				else if (!bgColor.equalsIgnoreCase(""))
					root.setBackgroundColor(Color.parseColor(bgColor));
				else	
					root.setBackgroundColor(Color.WHITE);

				int sdkVersion = Build.VERSION.SDK_INT;
    		
    		try 
    		{
    			backBtn =(ImageView)findViewById(R.id.tbackbtn);
    			RelativeLayout title = (RelativeLayout)findViewById(R.id.title);
    			
    			// With ShowTitle equal to "true", ignoring case, the header shows and takes the
    			// title bar colour, font and text colour. Any other value, empty included, hides
    			// the header and paints the title bar with the page background colour instead.
    			if (!ShowTitle.equalsIgnoreCase("")) 
    			{
					if (ShowTitle.equalsIgnoreCase("true"))
					{
						header.setVisibility(View.VISIBLE);
						if (!TitleBarColor.equalsIgnoreCase(""))
						{
							// Using the same colour at both ends of the gradient gives a solid
							// fill.
							int[] colors = new int[] { Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor) };
							GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
							title.setBackgroundDrawable(cd);
						}	
						
						// Only these six font names map to bundled asset files; any other name
						// leaves fontpath null and the default typeface in place.
						String fontpath = null;
						if (!HeaderFontStyle.equalsIgnoreCase("")) 
						{
							if (HeaderFontStyle.equalsIgnoreCase("Arial")) 
							{
								fontpath = "fonts/arial.ttf";
							} 
							else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) 
							{
								fontpath = "fonts/courier new.ttf";
							} 
							else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) 
							{
								fontpath = "fonts/georgia regular.ttf";
							} 
							else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
							{
								fontpath = "fonts/times new roman regular.ttf";
							} 
							else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
								fontpath = "fonts/Trebuchet MS.ttf";
							} 
							else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) 
							{
								fontpath = "fonts/verdana regular.ttf";
							}
							if (fontpath != null)
							{
								Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath);
								header.setTypeface(typeface);
							}
						}
						if (!HeaderTextColor.equalsIgnoreCase("")) 
						{
							header.setTextColor(Color.parseColor(HeaderTextColor));
						}
					}
					else 
					{
						header.setVisibility(View.GONE);
						if (!bgColor.equalsIgnoreCase("")) 
						{
							int[] colors = new int[] { Color.parseColor(bgColor),Color.parseColor(bgColor) };
							GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
							title.setBackgroundDrawable(cd);
						}	
					}
				}	
				else 
				{
					header.setVisibility(View.GONE);
					if (!bgColor.equalsIgnoreCase("")) 
					{
						int[] colors = new int[] { Color.parseColor(bgColor),Color.parseColor(bgColor) };
						GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
						title.setBackgroundDrawable(cd);
					}	
				}
    			
    			// The back arrow only closes this activity, returning to whatever started it.
    			backBtn.setOnClickListener(new View.OnClickListener() 
    			{
    					
    				@Override
    				public void onClick(View view)
    				{
    					finish();
    				}
    			});
    			
    			Logo =(ImageView)findViewById(R.id.smlogo);
    			// The counters and optval are static, so values left by an earlier instance must
    			// be cleared before onPostExecute inserts at them. With stale counts, add(index,
    			// ...) on the fresh, empty lists would throw IndexOutOfBoundsException.
    			count1 = 0;
    			count2 = 0;
    			count3 = 0;
    			mycount = 0; 
    			optval =0;
    			// The permissive policy is needed beyond the background image, because
    			// onPostExecute and the submit handler run their HTTP requests on the main thread.
    			if (android.os.Build.VERSION.SDK_INT > 9) 
				{
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
    			
    			descofsurvey =(TextView)findViewById(R.id.descriptionofsurvey);
    			descofsurvey.setText(description);
    			descofsurvey =(TextView)findViewById(R.id.descriptionofsurvey);
    			descofsurvey.setText(description);
    			header.setText(surveyName);
    			
    			// The header text colour is applied again here, so it holds whether or not
    			// ShowTitle is "true".
    			if (!HeaderTextColor.equalsIgnoreCase(""))
    			{
        			header.setTextColor(Color.parseColor(HeaderTextColor)); 
        		}
    			
    			// The description takes the body text colour; with none set it keeps the layout's
    			// colour.
    			if (!ForeColor.equalsIgnoreCase(""))
    			{
    				descofsurvey.setTextColor(Color.parseColor(ForeColor)); 
    			}
    			
     			button =(Button)findViewById(R.id.submit);
     			
     			// The submit button is styled only when a button colour is set. A shadow colour
     			// other than "NoShadow" swaps the plain colour for the drawable ButtonShadow
     			// builds, and any opacity value is parsed and its animation started at once. A
     			// value Float.parseFloat rejects throws into the catch at the end of onCreate, so
     			// the task is never started.
     			if (!TabColor.equalsIgnoreCase("")) 
				{
					button.setBackgroundColor(Color.parseColor(TabColor));
					if (!ButtonTextColor.equalsIgnoreCase("")) button.setTextColor(Color.parseColor(ButtonTextColor));
					if (ButtonShadowColor != null) 
					{	
						if (!ButtonShadowColor.equalsIgnoreCase("")) 
						{					
							if (!ButtonShadowColor.equalsIgnoreCase("NoShadow")) 
							{
								ButtonShadow but = new ButtonShadow();
								button.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));
							}
						}	
					}
					
					if (ButtonOpacity != null) 
					{
						if (!ButtonOpacity.equalsIgnoreCase("")) 
						{
							ButtonShadow but = new ButtonShadow();
							button.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
						}
					}
					
				}
			
     			// Pressing paints the highlight colour; releasing or cancelling restores the
     			// selector drawable tinted with TabColor, and the cast requires that drawable to
     			// be a GradientDrawable. Returning false leaves the event unconsumed, so the click
     			// listener still fires.
     			button.setOnTouchListener(new View.OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						if (event.getAction() == MotionEvent.ACTION_DOWN) 
						{
							if (ButtonHighlightColor != null) 
							{	
								if (!ButtonHighlightColor.equalsIgnoreCase("")) 
								{	
									button.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
								}
							}		
						} 
						else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) 
						{
							if (!TabColor.equalsIgnoreCase(""))
							{
								if (!ButtonTextColor.equalsIgnoreCase("")) button.setTextColor(Color.parseColor(ButtonTextColor));
								button.setBackgroundResource(R.drawable.sample_btn_selector);
								GradientDrawable drawable = (GradientDrawable) button.getBackground();
								drawable.setColor(Color.parseColor(TabColor));
							}		
						}
						return false;
					}
				});
     		
    			// The table must be found before the task starts, since onPostExecute appends
    			// every question and option row to it.
    			layout = (TableLayout)findViewById(R.id.surveytable);
    	        dialog = new ProgressDialog(this);
    	        dialog.setMessage("Loading Survey Questions...");
    	        // The user cannot dismiss the dialog; only onPostExecute closes it.
    	        dialog.setCancelable(false);
    	        new ProgressTask().execute();
    	
    		} 
    	   catch (Exception e) 
    	   {
    		   e.printStackTrace();
    	   }
    		
	}
		 
	/**
	 * Loads earlier answers and the question list off the main thread, then builds the form in
	 * onPostExecute. idList, val, httpClient and the parsed document are written by display during
	 * doInBackground and read afterwards on the main thread.
	 */
	class ProgressTask extends AsyncTask<Void,Void,Void> 
	{
			
			Document doc1;
			Element e1;
			HttpClient httpClient;
			Node statenode;
			NodeList idList;
			XMLParser parser = new XMLParser();
			/**
			 * val becomes 1 only when display finds a non-empty question list; otherwise
			 * onPostExecute builds nothing.
			 */
			int val =0;
			
		    
			/**
			 * Hiding the submit button until onPostExecute stops a submission before the form and
			 * its handler exist.
			 */
			protected void onPreExecute() 
			{
	            super.onPreExecute();
	            dialog.show();
	            button.setVisibility(View.GONE);
	        }
	
			/**
			 * Asks the survey service whether this IP address has answered the survey, then calls
			 * display once per QuetionIdSelect element. With no children the mode is
			 * "notattempted"; otherwise the earlier answers are fetched first and the mode is
			 * "attempted". When the response holds no such element, display never runs, so val
			 * stays 0, no questions appear and the submit button gets no click listener.
			 */
			@Override
			protected Void doInBackground(Void... params) 
			{
					
			   try {
				  XMLParser parser = new XMLParser();
			      // ipaddress and surveyid are escaped so that markup characters in them cannot
			      // break the request XML.
			      String myxml1="<GetSurveyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
				  		"<GetAction>Surveyansweripaddress</GetAction><IpAddress>"+xmlEscape(ipaddress)+"</IpAddress><SurveyId>"+xmlEscape(surveyid)+"</SurveyId></GetSurveyRequest>";
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost("https://services.example/Services/SurveyService.svc/json/GetXml?APIKEY=SURVEY_SERVICE_API_KEY");
					System.out.println("myxml1 "+myxml1);
					   	
					// UTF-8 is a charset every Java platform must support, so the encoding catch
					// does not leave se1 null in practice.
					StringEntity se1 = null;
					try 
					{
						se1 = new StringEntity(myxml1, HTTP.UTF_8);
					}
					catch (UnsupportedEncodingException e1) 
					{
						e1.printStackTrace();
					}
					se1.setContentType("text/xml");
					// The explicit header is the Content-Type sent, since HttpClient adds the
					// entity's own type only when the request has none.
					httpPost.setHeader(HTTP.CONTENT_TYPE,"application/xml;charset=UTF-8");
					httpPost.setEntity(se1);
					HttpResponse response1=null;
					try 
					{
					    // The status line is only logged; the body is parsed whatever the status.
					    response1 = httpClient.execute(httpPost);    // Calling a service which is deployed on WCF
					    Log.i("WCFS",response1.getStatusLine().toString());
					  	    
					    String xml1=EntityUtils.toString(response1.getEntity()); 
					     	    
						Document e = parser.getDomElement(xml1); // getting DOM element
						Element doc=e.getDocumentElement();
							 
						// Only the child count of each element matters here; its content is not
						// read.
						NodeList nl1 = doc.getElementsByTagName("QuetionIdSelect");
						System.out.println(nl1.getLength());
						for(int i=0;i<nl1.getLength();i++)
						{	
							NodeList idList = nl1.item(i).getChildNodes();
						
							System.out.println(idList.getLength());
							len=idList.getLength();
							
							if(len == 0)
							{	
								display("notattempted");
							}
							else
							{
								XMLParser parsernew = new XMLParser();
						        // Second request: the answers this IP address gave before, posted
						        // to the same survey endpoint.
						        String myxml3="<GetSurveyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
						   		"<GetAction>GetSurveyAnswerByIpaddress</GetAction><IpAddress>"+xmlEscape(ipaddress)+"</IpAddress><SurveyId>"+xmlEscape(surveyid)+"</SurveyId></GetSurveyRequest>";
						   		System.out.println("myxml3 "+myxml3);
						   		HttpClient httpClient1 = new DefaultHttpClient();
						   		HttpPost httpPost1 = new HttpPost("https://services.example/Services/SurveyService.svc/json/GetXml?APIKEY=SURVEY_SERVICE_API_KEY");
					    	
						   		StringEntity se3 = null;
						   		try 
						   		{
						   			se3 = new StringEntity(myxml3, HTTP.UTF_8);
						   		}
						   		catch (UnsupportedEncodingException e3)
						   		{
						   			e3.printStackTrace();
						   		}
						   		se3.setContentType("text/xml");
						   		httpPost1.setHeader(HTTP.CONTENT_TYPE,"application/xml;charset=UTF-8");
						   		httpPost1.setEntity(se3);
						   		try
						   		{
						   			HttpResponse response3 = httpClient.execute(httpPost1);    // Calling a service which is deployed on WCF
						   			Log.i("WCFS",response3.getStatusLine().toString());
					    	    
						   			String xml3=EntityUtils.toString(response3.getEntity()); 
					     	    
						   			Document e3 = parser.getDomElement(xml3); // getting DOM element
						   			Element doc3=e3.getDocumentElement();
						   				 
						   			NodeList nl3 = doc3.getElementsByTagName("SelectSurveyAnswerList");
						   			System.out.println(nl3.getLength());
						   			for(int pos=0;pos<nl3.getLength();pos++)   
						   			{   
						   				// Each child describes one earlier answer: its OptionName
						   				// goes into answers and its TestOption is stored under its
						   				// QuestionId. A child that is not an Element fails the
						   				// cast and ends the loop for that list only, keeping what
						   				// was already gathered.
						   				NodeList idList3 = nl3.item(pos).getChildNodes(); 
						   				System.out.println(idList3.getLength());   
						   				try   
						   				{
						   					for(int l=0;l<idList3.getLength();l++)
						   					{
						   						Element first = (Element)idList3.item(l);   
						   						answers.add(parser.getValue(first,KEY_OPT));  
						   						textanswers.put(parser.getValue(first,KEY_QID),parser.getValue(first,KEY_TXT));
						   					}   
						   				}   
						   				catch(Exception e2)
								   		{
						   					System.out.println(e2);   
								   		}
						   			}   
						   		}
								catch (ClientProtocolException e2)
								{
							   		e2.printStackTrace();
								} 
						   		catch (IOException e2)
								{
							   		e2.printStackTrace();
								}
								System.out.println(answers);
								// Reached even when fetching the earlier answers failed, in which
								// case nothing is prefilled.
								display("attempted");	
							}
						}
					}
					catch (ClientProtocolException e1)
					{
						e1.printStackTrace();
						// Whether earlier answers exist is unknown here, so the questions load in
						// the mode that clears earlier answers before posting.
						display("attempted");
					} 
					catch (IOException e1)
					{
						e1.printStackTrace();
						display("attempted");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				return null;
			}    
			    
			 /**
			  * Runs on the main thread: closes the dialog, shows the submit button and, when
			  * display found questions, adds one numbered row per question with its input
			  * controls. Each question's options are fetched here with a blocking request. An
			  * exception not caught inside the loop reaches the outer catch and stops it, keeping
			  * the rows built so far.
			  */
			 @Override    
			protected void onPostExecute(Void result) 
			 {
					super.onPostExecute(result);
					
					try 
					{
						dialog.dismiss();
						button.setVisibility(View.VISIBLE);
						if(val==1)
						{ 
							// idList holds the children of the last QuestionandAnswerList element
							// display parsed; each child is one question with Name, Id and
							// OptionGroup.
							for(int j=0; j<idList.getLength(); j++)
							{
								// n keeps the 0-based question index so the radio and check-box
								// lists can record a 1-based question number.
								final int n = j;
								final TableRow tableRow = new TableRow(getApplicationContext());
								TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(WC, WC);
								int marginLeft = getResources().getDimensionPixelSize(R.dimen.survey_margins_text);
								layoutParams.setMargins(0, 0, 0, marginLeft);
								final TextView textView = new TextView(getApplicationContext());
								textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
		                        getResources().getDimension(R.dimen.survey_qtn_text));
                                // The cast requires every child of the question list to be an
                                // Element; any other node throws and ends the rendering.
                                e1 = (Element) idList.item(j);
								System.out.println("SurveyName "+parser.getValue(e1, KEY_NAME));
								que = parser.getValue(e1, KEY_NAME);
								questions.add(j, que);
								id = parser.getValue(e1, KEY_ID);
								optgrp = parser.getValue(e1, KEY_OPTION); 
								// j + 1 is added as a number before the string is joined, so the
								// first question reads "1. " followed by its text.
								textView.setText(j + 1 + ". " + que);
								// Question text uses the header text colour, or a fixed default
								// colour when none is set.
								if(!HeaderTextColor.equalsIgnoreCase(""))
								textView.setTextColor(Color.parseColor(HeaderTextColor));
								else
								textView.setTextColor(Color.parseColor("#2B5541"));
		                        tableRow.addView(textView, layoutParams);
		                        layout.addView(tableRow);
		                                   
		                        // Both text kinds add one EditText and record it with its question
		                        // id at count3, so the submit loop pairs field and id by index.
		                        // Only the multiline kind fixes five lines and a 13-em width.
		                        if(optgrp.equalsIgnoreCase("TextBox")){
		                        	TableRow tableRow1 = new TableRow(getApplicationContext());
									final EditText e = new EditText(getApplicationContext());
									etext.add(count3, e);
									e.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
			                                getResources().getDimension(R.dimen.survey_rbtn_text));
		                        	tqueids.add(count3,id);
		                         	// In attempted mode the field is prefilled from textanswers; a
		                         	// question without a stored answer gets null, which leaves the
		                         	// field empty.
		                         	if(mystr.equalsIgnoreCase("attempted"))
		                        	{
		                        		System.out.println("INSIDE ATTEMPTED BLOCK");
		                        		if(textanswers.get(id)!=null)
		                        			e.setCursorVisible(true);
		                        		e.setSingleLine(false); 
		                        	    e.setBackgroundResource(R.drawable.border);
		                        		e.setText(textanswers.get(id));
		                        	}
		                        	e.setCursorVisible(true);
		                    	    e.setSingleLine(false);
		                    	    e.setTextColor(Color.BLACK);
		                    	    e.setBackgroundResource(R.drawable.border);
		                    	    tableRow1.addView(e);
		                    	    layout.addView(tableRow1);
		                    	    ++count3;
		                    	 }
		                        		
		                        if(optgrp.equalsIgnoreCase("Multiline Textbox")){
		                            TableRow tableRow1 = new TableRow(getApplicationContext());
									final EditText e = new EditText(getApplicationContext());
		                        	e.setSingleLine(false); 
		                            e.setLines(5);
		                    	    e.setEms(13);
		                    	    e.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
		                                    getResources().getDimension(R.dimen.survey_rbtn_text));
		                    	    etext.add(count3, e); 
		                    	    tqueids.add(count3,id); 
		                    	    if(mystr.equalsIgnoreCase("attempted"))
			                    	{
			                        	 System.out.println("INSIDE ATTEMPTED BLOCK");
			                        	 if(textanswers.get(id)!=null)
			                        	 e.setCursorVisible(true);
		                        		 e.setBackgroundResource(R.drawable.border);
			                        	 e.setText(textanswers.get(id));
			                    	}
			                        	
		                    	    e.setCursorVisible(true);
		                    	    e.setSingleLine(false);
		                    	    e.setTextColor(Color.BLACK);
		                    	    e.setBackgroundResource(R.drawable.border);
		                    	    tableRow1.addView(e);
		                    	    layout.addView(tableRow1);
		                    	    ++count3;
		                    	}
		                    		
		                    	// Every question, text ones included, fetches its options from the
		                    	// question service. The request runs on the main thread, which the
		                    	// permitAll policy set in onCreate allows.
		                    	XMLParser parser2 = new XMLParser();
							    String myxml2="<GetQuestionRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
							    		"<QuestionId>"+xmlEscape(id)+"</QuestionId></GetQuestionRequest>";
							    HttpClient httpClient2 = new DefaultHttpClient();
							    HttpPost httpPost2 = new HttpPost("https://services.example/Services/QuestionService.svc/json/GetXml?APIKEY=QUESTION_SERVICE_API_KEY");
					    	
								StringEntity se2 = null;
								try 
								{
									se2 = new StringEntity(myxml2, HTTP.UTF_8);
								}
								catch (UnsupportedEncodingException e) 
								{
									e.printStackTrace();
								}
								se2.setContentType("text/xml");
								httpPost2.setHeader(HTTP.CONTENT_TYPE,"application/xml;charset=UTF-8");
								httpPost2.setEntity(se2);
								HttpResponse response2=null;
								try 
								{
									 response2 = httpClient.execute(httpPost2);    // Calling a service which is deployed on WCF
						    	     Log.i("WCFS",response2.getStatusLine().toString());
			  						  
									 String xml2=EntityUtils.toString(response2.getEntity()); 
					     	    
									 Document e = parser.getDomElement(xml2); // getting DOM element
									 Element doc=e.getDocumentElement();
									 
									 // The response is parsed into a new document per question,
									 // and only its AnswersList elements are read.
									 NodeList nl2 = doc.getElementsByTagName("AnswersList");
		                             System.out.println(nl2.getLength());
		                             for(int k=0;k<nl2.getLength();k++)
		                             {
		                            	 // Each AnswersList gets its own RadioGroup, so a
		                            	 // question's radio buttons exclude each other but not
		                            	 // those of other questions.
		                            	 radioGroup = new RadioGroup(getApplicationContext());
		                            	 rParams = new RadioGroup.LayoutParams(WC1, WC1); 
				                         rParams.setMargins(marginLeft, 0, 0, marginLeft);    
				                         NodeList idList1 = nl2.item(k).getChildNodes();
				                         System.out.println(idList1.getLength());
			                             len2=idList1.getLength();
			                             final int mlen = idList1.getLength();
			                             // buttonmy starts as a detached button and is replaced by
			                             // the option whose name matches an earlier answer, the
			                             // last match winning. When none matches, checking it
			                             // after the last option changes nothing on screen.
			                             RadioButton buttonmy = new RadioButton(getApplicationContext());
				  
			                             try 
			                             {	
			                            	 for (int l = 0; l < idList1.getLength(); l++) 
			                            	 { 
			                            		 final int m = l;
			                            		 Element first = (Element) idList1.item(l);
			                            		 System.out.println("Option value is :"+parser2.getValue(first, KEY_DESC));
			                            		 // Every option, whatever its group, is recorded in
			                            		 // options and queids at optval. Groups other than
			                            		 // the two handled below add no view but still
			                            		 // advance optval.
			                            		 option = parser2.getValue(first, KEY_DESC).toString();
			                            		 options.add(optval, option);
			                            		 queids.add(optval, id);
			                            		 System.out.println("OPTION GROUP "+optgrp);
			                            		 // Group names are compared case-sensitively here,
			                            		 // unlike the case-insensitive text-box checks above.
			                            		 if(optgrp.equals("Radio Buttons"))
			                            		 {
			                            			 final RadioButton buttons1 = new RadioButton(getApplicationContext());
			                            			 buttons1.setButtonDrawable(R.drawable.custom_radiobtn);
			                            			 buttons1.setText(option);
			                            			 if(!ForeColor.equalsIgnoreCase(""))
			                            			 buttons1.setTextColor(Color.parseColor(ForeColor));
			                            			 else
			                            			 buttons1.setTextColor(Color.BLACK);
			                            			 buttons1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
					                                 		getResources().getDimension(R.dimen.survey_rbtn_text));
			                            			 // The option's name is "raid" plus its global index.
			                            			 // If question 1 has three radio options they are
			                            			 // raid0 to raid2, and question 2's options start at
			                            			 // raid3, so an earlier answer of raid4 restores
			                            			 // question 2's second option.
			                            			 String myopt = "raid"+String.valueOf(optval);
			                            			 
			                            			 if(mystr.equalsIgnoreCase("attempted"))
			                            			 {
			                            				 System.out.println("INSIDE ATTEMPTED BLOCK");
			                            				 System.out.println(myopt);
			                            				 if(answers.contains(myopt))
			                            				 {
			                            					System.out.println("INSIDE SETTING VALUE");
			                            					buttonmy = buttons1; 
			                            				 }
			                            			 }
			                            			 // The radio lists are filled at count1: roptions
			                            			 // stores the 1-based position within the question, m
			                            			 // + 1, and rqueno the 1-based question number, n +
			                            			 // 1.
			                            			 buttons.add(count1, buttons1);
			                            			 roptions.add(count1, String.valueOf(m+1));
			                            			 rqueno.add(count1, String.valueOf(n+1));
			                            			 rqueids.add(count1, id);
			                            			 roptionname.add(count1, "raid"+String.valueOf(optval));
			                            			 System.out.println("Option Value is:"+optval);
			                            			 radioGroup.addView(buttons1, rParams);
					            					 count1++;
					            					 // The group joins the table only after its last
					            					 // option, and the remembered earlier answer is
					            					 // checked at that point.
					            					 if(m==mlen-1)
				            						 {
					            						 TableRow tableRow2 = new TableRow(getApplicationContext());
					            						 buttonmy.setChecked(true);
				            							 tableRow2.addView(radioGroup);
				            							 layout.addView(tableRow2);
				            						 }
			                            		 }
			                            		 else if(optgrp.equals("CheckBoxes"))
			                            		 {
			                            			 // Unlike radio buttons, each check box gets a table
			                            			 // row of its own.
			                            			 TableRow tableRow1 = new TableRow(getApplicationContext());
			                            			 final CheckBox ch = new CheckBox(getApplicationContext());
			                            			 ch.setButtonDrawable(R.drawable.custom_checkbox);
			                            			 ch.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
					                                 		getResources().getDimension(R.dimen.survey_rbtn_text));
			                            			 ch.setText(option);
			                            			 if(!ForeColor.equalsIgnoreCase(""))
			                            			 ch.setTextColor(Color.parseColor(ForeColor));
			                            			 else
			                            			 ch.setTextColor(Color.BLACK);
			                            			 // This sets 13 scaled pixels, overriding the
			                            			 // dimension-based size set a few lines above.
			                            			 ch.setTextSize(13);
			                            			 String myopt = "raid"+String.valueOf(optval);
			                            			
			                            			 if(mystr.equalsIgnoreCase("attempted"))
			                            			 {
			                            				 System.out.println("INSIDE ATTEMPTED BLOCK");
			                            				 System.out.println(myopt);
			                            				 if(answers.contains(myopt))
			                            				 {
			                            					System.out.println("INSIDE SETTING VALUE");
			                            				    ch.setChecked(true);
			                            				 }
			                            			 }
			                            			 boxes.add(count2, ch);
			                            			 coptions.add(count2, String.valueOf(m+1));
			                            			 cqueno.add(count2, String.valueOf(n+1));
			                            			 cqueids.add(count2, id);
			                            			 coptionname.add(count2, "raid"+String.valueOf(optval));
			                                  		 System.out.println("Option Value is:"+optval);
			                            			 ++count2;
			                            			 tableRow1.addView(ch);
			                            			 layout.addView(tableRow1);
			                            		 }
				                            		 
			                            		 optval++;
			                            	 }
			                            }
			                            catch (Exception e1) 
			                            {
					                         System.out.println(e1); 
				                        }
		                             }
								}
								catch (ClientProtocolException e3)
								{
									e3.printStackTrace();
								} 
								catch (IOException e3)
								{
									e3.printStackTrace();
								}
							}
							    
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
					
				
			}
			    
			/**
			 * Records the mode, fetches the survey's question list and attaches the submit
			 * handler. It runs inside doInBackground, so mystr is set before onPostExecute reads
			 * it. When the request fails, val stays 0 and nothing is built.
			 */
			private void display(String string) 
			{
				mystr = string;
				try 
				{	
					System.out.println("DISPLAY STRING VALUE IS:"+mystr);
					String myxml1="<GetQuestionRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>QuestinselectSurveyId</GetAction><SurveyId>"+xmlEscape(surveyid)+"</SurveyId></GetQuestionRequest>";
					System.out.println("myxml1 "+myxml1);
					httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost("https://services.example/Services/QuestionService.svc/json/GetXml?APIKEY=QUESTION_SERVICE_API_KEY");
					StringEntity se1 = null;
					try 
					{
						se1 = new StringEntity(myxml1, HTTP.UTF_8);
					}
					catch (UnsupportedEncodingException e1) 
					{
						e1.printStackTrace();
					}
					se1.setContentType("text/xml");
					httpPost.setHeader(HTTP.CONTENT_TYPE,"application/xml;charset=UTF-8");
					httpPost.setEntity(se1);
					HttpResponse response1=null;
					try 
					{
						response1 = httpClient.execute(httpPost);    // Calling a service which is deployed on WCF
					    Log.i("WCFS",response1.getStatusLine().toString());
					
					    HttpEntity httpEntity1 = response1.getEntity();
					    String xml1=EntityUtils.toString(httpEntity1); 
					     	    
					    doc1 = parser.getDomElement(xml1);
					    e1=doc1.getDocumentElement();
					    NodeList nl1 = e1.getElementsByTagName("QuestionandAnswerList");
					    System.out.println(nl1.getLength());
					    // idList, len and lenvalue are overwritten by each element, so only the
					    // last QuestionandAnswerList supplies the questions, while val stays 1
					    // once any element had children.
					    for(int i=0;i<nl1.getLength();i++)
					    {
					    	statenode = nl1.item(i);
						 	idList = statenode.getChildNodes();
						 	System.out.println(idList.getLength());
						 	len=idList.getLength();  
						 	lenvalue = len;
							if(len != 0)
									val=1;
					    }
					}
					catch (ClientProtocolException e1) 
					{
						e1.printStackTrace();
					} 
					catch (IOException e1) 
					{
						e1.printStackTrace();
					}
					
					// On submit, earlier answers are deleted first in attempted mode; then each
					// checked box, each checked radio button and every text field is posted as its
					// own answer, and SurveyProgress is opened. All requests run on the main
					// thread in this order, and a failed post stops neither the others nor the
					// navigation.
					button.setOnClickListener(new View.OnClickListener() 
					{
					
						@Override    
						public void onClick(View v) 
						{
					    	if(mystr.equalsIgnoreCase("attempted"))
				        	{
					    		delete();
				        	}
							// The loop bounds are the counters, which equal the sizes of boxes and
							// buttons because each add also advanced its counter.
							for(int i=0; i<count2; i++)
							{
								CheckBox chbox = new CheckBox(SurveyQuestions.this);
								chbox = boxes.get(i);
								if(chbox.isChecked())
								{
									if(chkcount == 0)
									{
										// Each posted answer gets a fresh random UUID as its
										// AnswerId.
										UUID uuid= UUID.randomUUID();
										String randomUUIDString= uuid.toString();
										System.out.println(randomUUIDString);
											String id = cqueids.get(i);
											String surveyid1 = surveyid;
											int qno = (Integer.parseInt(cqueno.get(i)));
											int opid = (Integer.parseInt(coptions.get(i)));
											String opname = coptionname.get(i);
											System.out.println("you chose the "+qno+" Question "+opid+ "Option of survey id "+surveyid1 +" and queid "+id+"AND OPTNAME:"+opname);
											insertSurvey(ipaddress,opname,id,surveyid1,"notedittext",randomUUIDString);
										}
									}
								
							}
							for(int i=0; i<count1; i++)
							{
								RadioButton rbuton = new RadioButton(SurveyQuestions.this);
								rbuton = buttons.get(i);
								if(rbuton.isChecked())
								{
									if(chkcount == 0)
									{
										UUID uuid= UUID.randomUUID();
										String randomUUIDString= uuid.toString();
										System.out.println(randomUUIDString);
										String id = rqueids.get(i);
										String surveyid1 = surveyid;
										int qno = (Integer.parseInt(rqueno.get(i)));
										int opid = (Integer.parseInt(roptions.get(i)));
										String opname = roptionname.get(i);
										System.out.println("you chose the "+qno+" Question "+opid+ "Option of survey id "+surveyid1 +" and queid "+id+"AND OPTNAME:"+opname);
										insertSurvey(ipaddress,opname,id,surveyid1,"notedittext",randomUUIDString);
									} 
								
								}
							}
							
							// Text answers are posted for every field, empty or not, with no
							// chkcount check.
							for(int i=0; i<count3; i++)
							{
								
									UUID uuid= UUID.randomUUID();
									String randomUUIDString= uuid.toString();
									System.out.println(randomUUIDString);
									EditText e1 = new EditText(SurveyQuestions.this);
									e1 = etext.get(i);
									String opname = e1.getText().toString();
									String surveyid1 = surveyid;
									String id = tqueids.get(i);
									insertSurvey(ipaddress,opname,id,surveyid1,"edittext",randomUUIDString);
								
							}
							
							// total is optval, the number of options recorded across all
							// questions. The other extras repeat this screen's identity and
							// styling under the keys it was started with, so style values replaced
							// in onCreate are forwarded as their PageStyles values.
							Intent intent = new Intent(getApplicationContext(), SurveyProgress.class);
            				intent.putStringArrayListExtra("questions", questions);     
            				intent.putStringArrayListExtra("options", options);      
            				intent.putStringArrayListExtra("queids", queids); 
            				intent.putExtra("total", optval);    
		    			    intent.putExtra("Id", surveyid);
		    			    intent.putExtra("SurveyType", suryveyType);
							intent.putExtra("ExpirationDate", ExpireDate);
							intent.putExtra("Title", surveyName);
							
							intent.putExtra("EMPLOYEEUSERID", emp_user_id);
		    	    		intent.putExtra("EMPLOYEENAME", emp_name);
		    	    		intent.putExtra("EMPLOYEEMAILID", emp_email_id);
		    	    		
							intent.putExtra("UserEmail", emailid);
							intent.putExtra("UserId", userId);
							intent.putExtra("FirstName", firstName);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("LastName", lastName); 
							intent.putExtra("AddressId", useraddid); 
							intent.putExtra("KEY_IPADDRESS", ipaddress);
				    		intent.putExtra("Logo", logo);
				    		intent.putExtra("CompanyName", CompanyName);
				    		intent.putExtra("KEY_COMPANYID", CompanyId);
				    		intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							startActivity(intent);
							
				    	 }
				    });
					
				}
				catch (Exception e) 
				{
						e.printStackTrace();
				}
			    
			}

			   /**
			    * Posts a DeleteSurvey request for this IP address and survey to the delete
			    * endpoint before resubmission. The response is only logged; a failure is printed
			    * and the new answers are still posted.
			    */
			   protected void delete() 
			   {
					try
					{
						String myxml3="<DeleteSurveyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
								"<GetAction>DeleteSurvey</GetAction><Ipaddress>"+xmlEscape(ipaddress)+"</Ipaddress><SurveyId>"+xmlEscape(surveyid)+"</SurveyId></DeleteSurveyRequest>";
								HttpClient httpClient3 = new DefaultHttpClient();
								HttpPost httpPost3 = new HttpPost("https://services.example/Services/SurveyService.svc/json/DeleteXml?APIKEY=SURVEY_SERVICE_API_KEY");
					    	
								// log without the query string, which carries the API key
								Log.i("WCFS",httpPost3.getMethod()+" "+httpPost3.getURI().getPath());
								StringEntity se5 = null;
								try 
								{
									se5 = new StringEntity(myxml3, HTTP.UTF_8);
								}
								catch (UnsupportedEncodingException e) 
								{
									e.printStackTrace();
								}
								se5.setContentType("text/xml");
								httpPost3.setHeader(HTTP.CONTENT_TYPE,"application/xml;charset=UTF-8");
								httpPost3.setEntity(se5);
								HttpResponse response3=null;
								try 
								{
									response3 = httpClient3.execute(httpPost3);    // Calling a service which is deployed on WCF
						    	    Log.i("WCFS",response3.getStatusLine().toString());  
								}
								catch (ClientProtocolException e3) 
								{
									e3.printStackTrace();
								} 
								catch (IOException e3) 
								{
									e3.printStackTrace();
								}
					}
					catch (Exception e3)
					{
						e3.printStackTrace();
					}
				}   
			   
			   /**
			    * Posts one answer. A value of "edittext" puts the text in TestOption and leaves
			    * OptionName empty; any other value puts opname, a "raid" option name, in
			    * OptionName and leaves TestOption empty. Each call builds its own client and shuts
			    * it down afterwards.
			    */
			   private void insertSurvey(String ipaddress1,String opname,String id,String surveyid1,String value,String uuid)
			   {
				   String myxml3 = null;
				try 
				{
					
					if(value.equalsIgnoreCase("edittext"))
					{
						System.out.println("INSIDE EDITTEXT INSERT");
					   // Free text passes through TextUtils.htmlEncode so characters such as < and
					   // & typed by the user stay inside the TestOption element.
					   myxml3="<InsertSurveyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"+
					   			"<Action>InsertSurveyAnswer</Action><Survey>"+
					   			"<SurveyAnswers><AnswerId>"+xmlEscape(uuid)+"</AnswerId><IpAddress>"+xmlEscape(ipaddress1)+"</IpAddress><OptionName></OptionName><QuestionId>"+xmlEscape(id)+"</QuestionId><SurveyId>"+ xmlEscape(surveyid1)+"</SurveyId>"+
					   			"<TestOption>"+TextUtils.htmlEncode(opname)+"</TestOption></SurveyAnswers>"+
					   			"<SurveyMail></SurveyMail>"+
					   			"</Survey></InsertSurveyRequest>";
					}
					else
					{
						myxml3="<InsertSurveyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
					 		"<Action>InsertSurveyAnswer</Action>"+
					 		"<Survey>"+
					 		"<SurveyAnswers>"+
					 		"<AnswerId>"+xmlEscape(uuid)+"</AnswerId>"+
					 		"<IpAddress>"+xmlEscape(ipaddress1)+"</IpAddress>"+
					 		"<OptionName>"+xmlEscape(opname)+"</OptionName>"+
					 		"<QuestionId>"+xmlEscape(id)+"</QuestionId>"+
					 		"<SurveyId>"+xmlEscape(surveyid1)+"</SurveyId>"+
					 		"<TestOption></TestOption>"+
					 		"</SurveyAnswers>"+
					 		"<SurveyMail></SurveyMail>"+
					 		"</Survey>"+
					 		"</InsertSurveyRequest>";
					}
					HttpClient httpClient3 = new DefaultHttpClient();
					HttpPost httpPost3 = new HttpPost("https://services.example/Services/SurveyService.svc/json/PostXml?APIKEY=SURVEY_SERVICE_API_KEY");
						    	
					// log without the query string, which carries the API key
					Log.i("WCFS",httpPost3.getMethod()+" "+httpPost3.getURI().getPath());
					StringEntity se5 = null;
					try 
					{
						se5 = new StringEntity(myxml3, HTTP.UTF_8);
					}
					catch (UnsupportedEncodingException e) 
					{
						e.printStackTrace();
					}
					se5.setContentType("text/xml");
					httpPost3.setHeader(HTTP.CONTENT_TYPE,"application/xml;charset=UTF-8");
					httpPost3.setEntity(se5);
					HttpResponse response3=null;
					try 
					{
						response3 = httpClient3.execute(httpPost3);    // Calling a service which is deployed on WCF
						Log.i("WCFS",response3.getStatusLine().toString());  
					}
					catch (ClientProtocolException e3) 
					{
						e3.printStackTrace();
					} 
					catch (IOException e3)
					{
						e3.printStackTrace();
					}
					// The connection manager is released before the status check; the response
					// object still holds its status line.
					httpClient3.getConnectionManager().shutdown();
					// Any status line other than exactly "HTTP/1.1 200 OK" shows the toast, so
					// "HTTP/1.1 201 Created" does too. When execute threw, response3 is null and
					// this call throws into the outer catch, so no toast appears.
					if (!response3.getStatusLine().toString().equals("HTTP/1.1 200 OK")) 
					{
						Toast.makeText(getBaseContext(),"HTTP/1.1 400 Bad Request", Toast.LENGTH_LONG).show();
					}
				}
				catch (Exception e3)
				{
					e3.printStackTrace(); 
				}
			   }
		  } 

	/**
	 * When this activity stops and no process of the app is in the foreground, the Waiter is
	 * started with 1800000 and this activity.
	 */
	protected void onStop() 
	{
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground==false)
		{
			try 
			{
				waiter.start();
			} 
			catch (Exception e) 
			{
				// a finished thread cannot be restarted, so start a fresh one
				Waiter waiter1 = new Waiter(1800000, this);
				waiter1.start();
				waiter = waiter1;
			}
		}
		
	}
	
	/**
	 * Coming back while a process of the app is in the foreground interrupts the Waiter started in
	 * onStop.
	 */
	protected void onRestart() 
	{
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground==true)
		{
			waiter.interrupt();
		}
		
	}
	  
	/**
	 * Returns true as soon as any running process with this app's uid reports foreground
	 * importance, and false when none does.
	 */
	private boolean isAppForground()
	{
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext())
		{
			ActivityManager.RunningAppProcessInfo info = i.next();
			if (info.uid == getApplicationInfo().uid&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Escapes markup characters for use inside request XML; for example "a<b" becomes "a&lt;b".
	 * String.valueOf turns null into the text "null", so an absent value is sent as that word.
	 */
	private static String xmlEscape(String value)
	{
		return TextUtils.htmlEncode(String.valueOf(value));
	}
}
