/*
 * Shows the response statistics of one survey. onCreate reads the survey, user and theme values
 * from the launching Intent and colours the screen. It then posts a SurveyexpdateSelect request to
 * the survey service to get the survey period and the permission flags that decide whether the
 * progress button is shown. Each tap of that button rebuilds a table from the option and
 * question-id lists: for every option it calls optionNameCount, which calls QuestionCount, and
 * these two requests fill the static counters that the row is then drawn from. onStop and
 * onRestart start and interrupt a Waiter depending on whether the app is still in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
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

public class SurveyProgress  extends Activity
{
	/**
	 * Wrap-content size, used for both the width and the height of the first question header row.
	 */
	private final int WC1 = TableRow.LayoutParams.WRAP_CONTENT;
	ProgressDialog dialog;

	TextView Surveymsg;
	TextView surveyName, surveyType, surveyExpireDate;
	Button getProgress;
	String  surveyid,surveyname, surveytype, expiredate,userId, firstName, lastName, useraddid,logo,employeePermisions,userPermisions;
	String SurveyExpireDate, SurveyCreatedDate;
	 String emailid,cname,rolename;
	 /**
	  * Each option row has one entry in options, holding the option text, and one in queids,
	  * holding the id of its question, both read at the same index; questions holds one text per
	  * question and is read in order through qcount.
	  */
	 ArrayList<String> questions;
	 ArrayList<String> options;
	 ArrayList<String> queids;
	  /**
	   * total is the number of option rows to draw, taken from the Intent; len2 is overwritten by
	   * each response that is parsed.
	   */
	  int len2,queslen,total;
	  /**
	   * These are static, so every instance of this activity shares them. qcount indexes the next
	   * question header, count2 holds the latest option percentage, scount counts options with no
	   * responses, and answerquestioncount sums the responses for the current question.
	   */
	  static int qcount,count2,scount,answerquestioncount;
	  String CompanyId, CompanyName;
	  String AppId, AppName;
	  TableLayout layout;
	  /**
	   * Started from onStop when the app leaves the foreground, and interrupted from onRestart
	   * once it is back.
	   */
	  Waiter waiter = new Waiter(1800000L, this);
	  String bgColor,ForeColor,TabColor,FontSize,FontStyle,FontWeight,
	  ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,ButtonTextColor,HeaderTextColor,LogoVisible;
	  ImageView backBtn,Logo;
	  static final String KEY_FIRSTNAME = "FirstName";
	  static final String KEY_LASTNAME = "LastName";
	  static final String KEY_EMAIL = "UserEmail";
	  static final String KEY_COMPANYNAME = "CompanyName";
	  static final String KEY_COMPANYLOGO = "Logo";
	  static final String KEY_ROLENAME = "RoleName";
	  static final String KEY_USERADDRID= "AddressId";
	  static final String KEY_SURVEYID="Id";
	  static final String KEY_SURVEY_TITLE="Title";
	  static final String KEY_SURVEY_TYPE="SurveyType";
	  static final String KEY_SURVEYEXPIREDATE="ExpirationDate";
	  static final String KEY_SURVEYCREATEDDATE="CreatedDateTime";
	  static final String KEY_USERID="UserId";
	  static final String KEY_APPID = "AppId";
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
	  static final String KEY_EMPLOYEEPERMISIONS = "EmployeePermission";
	  static final String KEY_USERPERMISIONS = "UserPermission";
		String emp_user_id,emp_name,emp_email_id;
		String emp_addr_id;
	 
		
	  int theme;

	  @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
		
		  super.onCreate(savedInstanceState);
		  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.activity_surveypro);	
		   AnimationUtils.loadAnimation(this, R.drawable.scalablelogo); 
		  
		  // The counters are static, so values left by an earlier instance are cleared here before
		  // any row is drawn.
		  qcount=0;
		  count2=0;
		  scount=0;
		  answerquestioncount=0;
		  layout = (TableLayout) findViewById(R.id.surveytable);
		  surveyName = (TextView) findViewById(R.id.SurveyName);
			surveyType = (TextView) findViewById(R.id.SurveyCategory);
			surveyExpireDate = (TextView) findViewById(R.id.SurveyPeriod);
			Intent i = getIntent();
			surveyid = i.getStringExtra(KEY_SURVEYID);
			
			surveyname = i.getStringExtra(KEY_SURVEY_TITLE);
			surveytype = i.getStringExtra(KEY_SURVEY_TYPE);
			expiredate = i.getStringExtra(KEY_SURVEYEXPIREDATE);
			questions=i.getStringArrayListExtra("questions");
			options=i.getStringArrayListExtra("options");
			queids=i.getStringArrayListExtra("queids");
			userId = i.getStringExtra(KEY_USERID);
			firstName = i.getStringExtra(KEY_FIRSTNAME);
			lastName = i.getStringExtra(KEY_LASTNAME);
			emailid = i.getStringExtra(KEY_EMAIL);
			emp_user_id= i.getStringExtra("EMPLOYEEUSERID");
			emp_name= i.getStringExtra("EMPLOYEENAME");
			emp_email_id= i.getStringExtra("EMPLOYEEMAILID");
			cname = i.getStringExtra(KEY_COMPANYNAME);
			useraddid = i.getStringExtra(KEY_USERADDRID);
			logo = i.getStringExtra(KEY_COMPANYLOGO);

			CompanyName = i.getStringExtra(KEY_COMPANYNAME);

			CompanyId = i.getStringExtra("KEY_COMPANYID");

			rolename = i.getStringExtra(KEY_ROLENAME);
			
			//colors the theme
			AppId = i.getStringExtra(KEY_APPID);
			
			bgColor = i.getStringExtra(KEY_BGCOLOR);
			ForeColor = i.getStringExtra(KEY_FORECOLOR);
			HeaderTextColor= i.getStringExtra(KEY_HEADERTEXTCOLR);
			AppName = i.getStringExtra(KEY_APPNAME);
			ButtonTextColor = i.getStringExtra(KEY_BUTTONTEXTCOLOR);
			TabColor = i.getStringExtra(KEY_TABCOLOR);
			FontSize= i.getStringExtra(KEY_FONTSIZE);
			FontStyle = i.getStringExtra(KEY_FONTSTYLE);
			FontWeight = i.getStringExtra(KEY_FONTWEIGHT);
		
			ButtonFontSize = i.getStringExtra(KEY_BUTTONFONTSIZE);
			ButtonFontStyle = i.getStringExtra(KEY_BUTTONFONTSTYLE);
			ButtonFontWeight = i.getStringExtra(KEY_BUTTONFONTWEIGHT);
			HeaderFontSize = i.getStringExtra(KEY_HEADERFONTSIZE);
			HeaderFontStyle= i.getStringExtra(KEY_HEADERFONTSTYLE);
			HeaderFontWeight= i.getStringExtra(KEY_HEADERFONTWEIGHT);
		
			
			  // The root of the view tree holding randomViewInMainLayout is coloured, so the
			  // background covers the whole content rather than one child.
			  View bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		        View rootView = bgColrview.getRootView();
		  
		        // An empty colour string falls back to white; any other value must be a string
		        // that Color.parseColor accepts, such as "#RRGGBB".
		        if(!bgColor.equalsIgnoreCase("")){
		            rootView.setBackgroundColor(Color.parseColor(bgColor));
		        } else {
		        	rootView.setBackgroundColor(Color.WHITE);
		        }
		        

				
				TextView Header = (TextView)findViewById(R.id.Header);
				RelativeLayout title = (RelativeLayout)findViewById(R.id.title);

		        // The title bar is recoloured only when a tab colour is given, and the header text
		        // only when a button text colour is given as well.
		        if(!TabColor.equalsIgnoreCase("")){
		        	title.setBackgroundColor(Color.parseColor(TabColor));
		            if (!ButtonTextColor.equalsIgnoreCase("")) Header.setTextColor(Color.parseColor(ButtonTextColor));

		        }
		  
		  try {
			    
		backBtn = (ImageView) findViewById(R.id.tbackbtn);
					
					TabColor.equalsIgnoreCase("");
					
					// Back finishes this activity and returns to the screen that started it.
					backBtn.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View backBtn) {
							  finish();
						}
					});
				
				Logo = (ImageView) findViewById(R.id.smlogo);
				
				  surveyName.setText(surveyname);
				  surveyType.setText(surveytype);

				  Surveymsg = (TextView) findViewById(R.id.SurveySubmitMessage);
				  
				  getProgress = (Button) findViewById(R.id.SurveyProgress);
					
					// The progress button takes the same tab and button-text colours as the title
					// bar, under the same conditions.
					if(!TabColor.equalsIgnoreCase("")){
						getProgress.setBackgroundColor(Color.parseColor(TabColor));
						if (!ButtonTextColor.equalsIgnoreCase("")) getProgress.setTextColor(Color.parseColor(ButtonTextColor));
						
						}
					 if(!ForeColor.equalsIgnoreCase("")){
						 surveyName.setTextColor(Color.parseColor(ForeColor));
						 surveyType.setTextColor(Color.parseColor(ForeColor));
						 surveyExpireDate.setTextColor(Color.parseColor(ForeColor));
					
					   }
					 if(!HeaderTextColor.equalsIgnoreCase("")){
						 Surveymsg.setTextColor(Color.parseColor(HeaderTextColor));
						
					   }
				
					XMLParser parser2 = new XMLParser();
					// SurveyexpdateSelect request for this survey; the id passes through xmlText
					// so that markup characters in it cannot break the XML body.
					String myxml2 = "" +
							"<GetSurveyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'" +
							" xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"+
							"<GetAction>SurveyexpdateSelect"+"</GetAction>" +
							"<SurveyId>"+xmlText(surveyid)+"</SurveyId>" +
							
					    "</GetSurveyRequest>";
					
					HttpClient httpClient2 = new DefaultHttpClient();
					HttpPost httpPost1 = new HttpPost(
						"https://www.surveys.example/Services/SurveyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					StringEntity se2 = null;
					try
					{
						se2 = new StringEntity(myxml2, "UTF-8");
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}
					
					se2.setContentType("text/xml");
					httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
					httpPost1.setEntity(se2);
					try
					{
						// Lifts every StrictMode check for the calling thread. This lets this
						// blocking request run on the UI thread, along with the ones that
						// optionNameCount and QuestionCount later make on the same thread, without
						// being rejected.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						// making POST request.
						HttpResponse response2 = httpClient2.execute(httpPost1);
						Log.i("WCFS", response2.getStatusLine().toString());
						String xml2 = EntityUtils.toString(response2.getEntity());

						Element e2 = parser2.getDomElement(xml2).getDocumentElement();
						NodeList nl2 = e2.getElementsByTagName("SurveyansweripaddressList"); // gets the response xml here
						System.out.println(nl2.getLength());
						
						// Values are read from each child element of the first
						// SurveyansweripaddressList in turn, so the child read last sets the two
						// permission flags and the two dates.
						for (int k = 0; k < nl2.getLength(); k++)
						{
							NodeList idList1 = nl2.item(0).getChildNodes();
							System.out.println("ListLength " + idList1.getLength());
							len2 = idList1.getLength();
							for (int l = 0; l < len2; l++)
							{



								Element e21 = (Element) idList1.item(l);
								
								employeePermisions = parser2.getValue(e21, "EmployeePermission").toString();
								userPermisions = parser2.getValue(e21, "UserPermission").toString();

								  SurveyExpireDate = parser2.getValue(e21, "ExpirationDate").toString();
								  SurveyCreatedDate = parser2.getValue(e21, "CreatedDateTime").toString();
							}
						}
						
						
					} catch (ClientProtocolException e)
					{
						e.printStackTrace();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
					 
					 
					 
						 // Keeps the first ten characters of each timestamp. If the request
						 // failed, these fields are still null; the resulting exception goes to
						 // the outer catch, which skips the rest of the setup, including the click
						 // listener.
						 surveyExpireDate.setText("Survey Period :"+  SurveyCreatedDate.substring(0,10) + " to " + SurveyExpireDate.substring(0,10));
					
					// A missing "total" extra gives 0, so a tap then draws no rows.
					total = i.getIntExtra("total", 0);
					queslen=i.getIntExtra("queslen", 0);
				 
				 // The button is made visible for a user whose UserPermission flag is "true", or
				 // for an employee whose EmployeePermission flag is "false"; otherwise it is left
				 // unchanged here.
				 if(userId!=null && userPermisions.equals("true"))
				 {
					 getProgress.setVisibility(View.VISIBLE);
				       
				 }
				 
				 if(emp_user_id!=null && employeePermisions.equals("false"))
				 {
					 getProgress.setVisibility(View.VISIBLE);
				      
				 }
				 
				  
				 getProgress.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Each tap builds the table afresh, so the counters and the rows of
							// an earlier tap are cleared first.
							qcount=0;
							count2=0;
							scount=0;
							answerquestioncount=0;
							layout.removeAllViews();
							// Walks the option rows in order. Example with queids A, A, B: row 0
							// adds header questions[0] and an option row. Row 1 adds only an
							// option row. Row 2 sees the id change, adds A's summary and header
							// questions[1], then its option row, and, as the last row, also B's
							// summary.
							for(int i=0;i<total;i++){ 
				    			
				    			if(i == 0 ) {
				    				TableRow tableRow = new TableRow(getApplicationContext());
									TableRow.LayoutParams tablerowParams = 
				    				        new TableRow.LayoutParams
				    				        (WC1, WC1);
				    				TextView tv = new TextView(getApplicationContext());
				    				tv.setText(questions.get(i));
				    				tv.setTextColor(Color.parseColor("#5A83BF"));
				    				tableRow.addView(tv,tablerowParams);
				    				layout.addView(tableRow);
				    				qcount++;
				    			}
				    			else if(!queids.get(i - 1).equalsIgnoreCase(queids.get(i)))
					    		{
				    				
				    				TableRow tableRow1 = new TableRow(getApplicationContext());
				    			    TableRow tableRow = new TableRow(getApplicationContext());
				    				TableLayout tl = new TableLayout(getApplicationContext());
									TextView tv = new TextView(getApplicationContext());
								
									TextView tv2 = new TextView(getApplicationContext());
									
				    				tv.setText("Quetion answered:" + String.valueOf(answerquestioncount)+"        ");
				    				tv2.setText("Quetion skipped:"+ String.valueOf(scount));
				    				scount=0;
				    				
				    				tableRow.addView(tv);
				    				tableRow.addView(tv2);
				    				
				    				tl.addView(tableRow);
				    				tableRow1.addView(tl);
				    				layout.addView(tableRow1);
				    				answerquestioncount=0;
				    				
				    				 tableRow = new TableRow(getApplicationContext());
				    					TextView tv1 = new TextView(getApplicationContext());
				    					tv1.setText(questions.get(qcount));
				    					tv1.setTextColor(Color.parseColor("#5A83BF"));
				    					tableRow.addView(tv1);
				    					layout.addView(tableRow);
				    					qcount++;
					    					}		
				    			
				    			        String optionval = "raid"+String.valueOf(i);
				    			        String id= queids.get(i);
				    			        String option=options.get(i);
				    			        // This call must run before the row is built, because it
				    			        // and QuestionCount set count2, scount and
				    			        // answerquestioncount for this option. The option name
				    			        // sent is "raid" followed by the row index, so row 3 sends
				    			        // "raid3".
				    			        optionNameCount(optionval,id,surveyid);
				    			        TableRow tableRow = new TableRow(getApplicationContext());
				    			        TableRow tableRow1 = new TableRow(getApplicationContext());
				    					TableLayout tl = new TableLayout(getApplicationContext());
				    					TextView tv = new TextView(getApplicationContext());
				    				
				    					
										tv.setPadding(25, 0, 0, 0);
										TextView tv2 = new TextView(getApplicationContext());
										tv2.setPadding(10, 0, 10, 0);
										
										ProgressBar pbar = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
										// count2 is a percentage, matching the horizontal bar's
										// default maximum of 100. If QuestionCount could not
										// compute a value, the previous row's value is shown
										// again.
										pbar.setProgress(count2);
										
										
					    				tv.setText(option);
					    			
					    				
					    				tv2.setText("("+String.valueOf(count2)+"%)");
					    				tableRow.addView(tv);
					    				tableRow.addView(tv2);
					    				tableRow.addView(pbar);
					    				tl.addView(tableRow);
					    				tableRow1.addView(tl);
					    				layout.addView(tableRow1);	
					    				
					    				// The last row also prints the summary for the final
					    				// question, since no later change of id would add it.
					    				if(i == (total - 1)){

				    						TableRow tableRow12 = new TableRow(getApplicationContext());
				    						 tableRow = new TableRow(getApplicationContext());
				    						TableLayout 	t2 = new TableLayout(getApplicationContext());
										TextView tv22 = new TextView(getApplicationContext());
										TextView tv3 = new TextView(getApplicationContext());
										
					    				tv22.setText("Quetion answered:" +String.valueOf(answerquestioncount)+"        ");
				    					
				    					tv3.setText("Quetion skipped:"+ String.valueOf(scount));

				    					tableRow.addView(tv22);
				    					tableRow.addView(tv3);
				    					
				    					t2.addView(tableRow);
				    					tableRow12.addView(t2);
				    					layout.addView(tableRow12);
				    				
					    						
					    					}
										
					    			
							}

							System.out.println("INSIDE SURVEYPRO");
							System.out.println(questions);
							System.out.println(options);

						}
					});
			 
		  } 
		  
		  catch (Exception e) {
				e.printStackTrace();
			}
			}


			  
			
	    /**
	     * Starts the Waiter only when isAppForground finds no foreground process of this app.
	     */
	    protected void onStop() {  
		
	    	super.onStop(); 
	       
	    	   System.out.println("onStop"); 
	            boolean foreground = isAppForground();
	           
	            System.out.println("foregroun"+foreground);
	            if (!foreground)
	            {
                
	            	 // If start throws, a new Waiter built with the same arguments replaces the
	            	 // old one and is started.
	            	 try  
		               {  
	            	
		            waiter.start(); 
		               } catch(Exception e)// The previous waiter was stopped long ago!  
		               {  
		               waiter = new Waiter(1800000L, this);
	            	
		               waiter.start();  
		               }  
			        
	            }
	        
	     
	    }  
	    /**
	     * Interrupts the Waiter when the app is back in the foreground, undoing the start made in
	     * onStop.
	     */
	    protected void onRestart() {  
		
	    	super.onRestart(); 
	       
	    	   System.out.println("onStop"); 
	            boolean foreground = isAppForground();
	           
	            System.out.println("foregroun"+foreground);
	            if (foreground)
	            {
	            	
	            	waiter.interrupt();
	            }
	            	
	         
	         
	    }  

		/**
		 * Returns true as soon as any running process with this app's uid reports
		 * IMPORTANCE_FOREGROUND; processes of other apps are ignored.
		 */
		private boolean isAppForground()
		{
	        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
	        List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	        Iterator<RunningAppProcessInfo> i = l.iterator();
	        while (i.hasNext()) {
	            RunningAppProcessInfo info = i.next();
	 
	            if (info.uid == this.getApplicationInfo().uid
	                    && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                return true;
	            }
	        }
	        return false;
	    }
     	



	   
	    
		/**
		 * Asks the service how many responses chose one option; the count is the number of
		 * children of the first ResponceSurveyList element. A count of zero adds one to scount,
		 * and the count is passed to QuestionCount together with the question and survey ids. Any
		 * exception is printed and swallowed, so the counters keep their earlier values for that
		 * row.
		 */
		private void optionNameCount(String optionval, String id, String surveyid)
		{
			try
		    {
				
			
				XMLParser parser2 = new XMLParser();
				String myxml2 = "" +
						"<GetSurveyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'" +
						" xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"+
						"<GetAction>GetSurveyResponce"+"</GetAction>" +
						"<OptionName>"+optionval+"</OptionName>" +
						"<QuestionId>"+xmlText(id)+"</QuestionId>" +
						
				    "</GetSurveyRequest>";
				
				HttpClient httpClient2 = new DefaultHttpClient();
				HttpPost httpPost1 = new HttpPost(
					"https://www.surveys.example/Services/SurveyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				StringEntity se2 = null;
				try
				{
					se2 = new StringEntity(myxml2, "UTF-8");
				} catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
				
				se2.setContentType("text/xml");
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost1.setEntity(se2);
				try
				{
					// making POST request.
					HttpResponse response2 = httpClient2.execute(httpPost1);
					Log.i("WCFS", response2.getStatusLine().toString());
					String xml2 = EntityUtils.toString(response2.getEntity());

					Element e2 = parser2.getDomElement(xml2).getDocumentElement();
					NodeList nl2 = e2.getElementsByTagName("ResponceSurveyList"); // gets the response xml here
					System.out.println(nl2.getLength());
					
					// Only the first ResponceSurveyList is read. If none is returned, item(0) is
					// null and the outer catch ends the method before QuestionCount runs.
					NodeList idList1 = nl2.item(0).getChildNodes();
								len2 = idList1.getLength();
								
								if(len2==0)
								{
									scount++;
								}

								 QuestionCount(id,surveyid,len2);
					
				} catch (ClientProtocolException e)
				{
					e.printStackTrace();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
		    }catch(Exception e)
			{
		    	e.printStackTrace();
				
			}
			
		
		}

		 /**
		  * Shows the dialog before an empty background step and dismisses it afterwards;
		  * onPreExecute and onPostExecute both run on the UI thread.
		  */
		 class ProgressTask extends AsyncTask<Void, Void, Void>
			{

				@Override
				protected void onPreExecute()
				{
					super.onPreExecute();
					
					dialog.show();
				
					
					
				}

				@Override
				protected Void doInBackground(Void... params)
				{
					return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
					super.onPostExecute(result);
					dialog.dismiss();
				}

			}
	      
		

		/**
		 * Turns an option's response count len22 into a percentage of the question's total, which
		 * is the number of children of the first GetQuestionIDResponse element.
		 */
		private void QuestionCount(String id, String surveyid, int len22)
		{
			try
		    {
				
			
				XMLParser parser3 = new XMLParser();
				String myxml3 = "" +
						"<GetSurveyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'" +
						" xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"+
						"<GetAction>GetQuestionCount"+"</GetAction>" +
						"<QuestionId>"+xmlText(id)+"</QuestionId>" +
						"<SurveyId>"+xmlText(surveyid)+"</SurveyId>" +
				    "</GetSurveyRequest>";
				
				HttpClient httpClient3 = new DefaultHttpClient();
				HttpPost httpPost3 = new HttpPost(
					"https://www.surveys.example/Services/SurveyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				StringEntity se3 = null;
				try
				{
					se3 = new StringEntity(myxml3, "UTF-8");
				} catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
				
				se3.setContentType("text/xml");
				httpPost3.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost3.setEntity(se3);
				try
				{
					// making POST request.
					HttpResponse response3 = httpClient3.execute(httpPost3);
					Log.i("WCFS", response3.getStatusLine().toString());
					String xml3 = EntityUtils.toString(response3.getEntity());

					Element e3 = parser3.getDomElement(xml3).getDocumentElement();
					NodeList nl3 = e3.getElementsByTagName("GetQuestionIDResponse");
					System.out.println(nl3.getLength());
					
					NodeList idList3 = nl3.item(0).getChildNodes();
								System.out.println("ListLength2 " + idList3.getLength());
							int	len3 = idList3.getLength();
								
							// The option's count is added whenever the response parses, so a
							// question's summary shows the sum of the counts over its options.
							answerquestioncount=(answerquestioncount+len22);
								
								 // With a total of zero the percentage is left unchanged rather
								 // than divided by zero. Example: 3 responses out of 12 gives 300
								 // / 12 = 25; integer division drops any fraction, so 1 out of 3
								 // gives 33.
								 if(len3>0)
									{
								int  ab = (len22*500)/len3;
								    count2 = (len22*100)/len3;
									System.out.println("QUESTION COUNT "+ count2);
									}
					
				} catch (ClientProtocolException e)
				{
					e.printStackTrace();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
		    }catch(Exception e)
			{
		    	e.printStackTrace();
				
			}
			
		
		}

		// escapes a value for use as XML element text; null is sent as "null"
		private static String xmlText(String value)
		{
			return value == null ? "null" : TextUtils.htmlEncode(value);
		}
	}
