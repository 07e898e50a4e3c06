package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Activity that shows up to seven day columns of a provider's open appointment times. Each column
 * has a date header, an interval label, a grid of start times and a text view for days with
 * nothing free. Tapping a time gathers the intent extras and the on-screen values and passes them
 * to alertDialogDisplay.
 */
public class ProviderDetails extends Activity {
	
	TextView Warning, ProviderTimings ,Specialities,Workdays;
	Spinner VisitReasons;
	TextView date1,date2,date3,date4,date5,date6,date7;
	TextView TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	    
	 TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
	 GridView TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7;
	 ProListViewCustomAdapter adapter;
	 private ProgressDialog dialog2;
	 
	 String starttime=null,endtime=null,interval=null,finaldate;
	 int counter=0,theme;
	
	 String ForeColor,HeaderTextColor,FontStyle,newDate2;
	/**
	 * Each run fills exactly one day column, chosen by count1 (1 to 7). Any other count1 value
	 * changes nothing but the warning text. Every field below is read from in when the task object
	 * is constructed, so in must already be set by then, and a missing extra reads as null.
	 */
	class ProgressTaskForAppointmentTimings extends AsyncTask<Void, Void, Void>
	{
		final String UserId=in.getStringExtra("UserId");
		final String Provider_Id=in.getStringExtra("EmployeeId");
		final String Provider_Name=in.getStringExtra("Name");
		final String Provider_State=in.getStringExtra("State");
		final String Provider_City=in.getStringExtra("City");
		final String Address_Line1=in.getStringExtra("Line1");
		final String Address_Line2=in.getStringExtra("Line2");
		final String Provider_ZipCode=in.getStringExtra("Zip");
		final String FirstName=in.getStringExtra("FirstName");
		final String LastName=in.getStringExtra("LastName");
		final String useraddid=in.getStringExtra("AddressId");
		final String CompanyName=in.getStringExtra("CompanyName");
		String CompanyId=in.getStringExtra("KEY_COMPANYID");
		final String logo=in.getStringExtra("Logo");
		final String emailid=in.getStringExtra("UserEmail");
		final String emp_userid=in.getStringExtra("EMPLOYEEUSERID");
		final String emp_emailid=in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name=in.getStringExtra("EMPLOYEENAME");
		final String description=in.getStringExtra("Description");
		final String Image_code=in.getStringExtra("Image");
		
		/**
		 * NewDate1, Week2, timelist and count1 must be set before onPostExecute, which runs on the
		 * UI thread after the background work. timelist is handed to the column's adapter as is.
		 */
		String NewDate1,Week2;
		ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();
		int count1;
		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);

			System.out.println("COUNT "+count1);
			System.out.println("COUNTER "+counter);
			// Only the run whose count1 equals counter closes the progress dialog. If that run
			// never reaches here, the dialog stays on screen.
			if(count1==counter)
			{
				dialog2.dismiss();
			}
			
			
			Warning.setText("Please click on time to make an Appointment");
			// Themes 7 to 11 take their colours from ForeColor and HeaderTextColor. An empty
			// string keeps the default colour, a null one throws NullPointerException at
			// equalsIgnoreCase, and a string Color.parseColor cannot read throws
			// IllegalArgumentException. Every other theme forces black.
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
			{
				if(!ForeColor.equalsIgnoreCase(""))
				{
					Warning.setTextColor(Color.parseColor(ForeColor));
				}
			}
			
			else
			{
				Warning.setTextColor(Color.parseColor("#000000"));
			}
			
			
			
			if(count1==1)
			{
				// Only columns 1 and 2 write ProviderTimings, and both write the same
				// starttime-endtime text.
				ProviderTimings.setText(starttime+"-"+endtime);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!ForeColor.equalsIgnoreCase(""))
					{
						ProviderTimings.setTextColor(Color.parseColor(ForeColor));
					}
				}
				
				
				
				// The header is built as "weekday (date)". The click handler relies on this shape
				// to pull the date back out, so changing it means changing the split there too.
				newDate2 = changeDateToUSDate(NewDate1);	
				date1.setText(Week2+" ("+newDate2+")");				
				TimeInterval1.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date1.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				
				System.out.println("TIMELIST SIZE "+timelist.size());
				// With no free slots, the message is shown and the grid is neither made visible
				// nor given a click listener.
				if(timelist.size()==0)
				{
					tv1.setVisibility(View.VISIBLE);
					tv1.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView1.setVisibility(View.VISIBLE);
		    	// The adapter field is replaced on every run, so it ends up referring to the last
		    	// column filled. Each grid keeps the instance it was given.
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView1.setAdapter(adapter);
				 
				 if(TimesGridView1.getVisibility()==View.VISIBLE)
				 {
					 TimesGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {


							@Override
							public void onItemClick(AdapterView<?> Table, View view,
									int position, long id) {
								 
									// For themes 7 to 11 the tapped time is recoloured with
									// ForeColor before the booking data is gathered.
									TextView time = (TextView) view.findViewById(R.id.time);
									String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();
									
									if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
									{
										if(!ForeColor.equalsIgnoreCase(""))
										{
											time.setTextColor(Color.parseColor(ForeColor));
										}
									}
									
									
									String bookedDate = date1.getText().toString();
									String workingdays = Workdays.getText().toString();
									String specialities = Specialities.getText().toString();
									// getSelectedItem returns null when the spinner has no items,
									// and the toString call then throws.
									String visitReason = VisitReasons.getSelectedItem().toString();
									String IntervalTime = TimeInterval1.getText().toString();
									// the booked date is the part in parentheses after the weekday
									String datesplit[]=bookedDate.split("\\(");
									System.out.println(datesplit[0]+","+datesplit[1]);
									// The header text is "weekday (date)", so splitting on "("
									// gives the weekday with a trailing space, then the date
									// followed by ")". For a 10-character date the second part is
									// 11 characters and substring(0, 10) drops the ")". A date
									// shorter than 10 characters throws
									// StringIndexOutOfBoundsException, and a header without "("
									// throws ArrayIndexOutOfBoundsException on datesplit[1].
									String bdate2=datesplit[1].substring(0, 10);
									// finaldate is a field of the activity, so every tap in any
									// column overwrites it. It must be in yyyy-MM-dd form, because
									// the past-date check parses it with that pattern.
									finaldate=changeDateToINDDate(bdate2);
									String EndTime = getEndTime(timestart,IntervalTime);
									System.out.println("ENDTIME "+EndTime);
								    Calendar c = Calendar.getInstance();
								    
								    // Today's date is taken from the device clock in the default
								    // time zone. It is formatted with the same yyyy-MM-dd pattern
								    // used to parse finaldate, so the two can be compared.
								    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
								    String currentdate = df.format(c.getTime()).toString();
									System.out.println("bdate "+finaldate);
									
									System.out.println("Cdate "+currentdate);
									System.out.println("timeStart "+timestart);	
									
									// fstring, not timestart, is the value compared with the clock
									// below, so it has to come back in kk:mm form.
									String fstring=getFinalTime(timestart);
							    	
							    	 long tim = System.currentTimeMillis();
							    	 // The kk pattern counts hours 1 to 24, so the hour just after
							    	 // midnight is written as 24:mm rather than 00:mm.
							    	 java.text.SimpleDateFormat df1 = new java.text.SimpleDateFormat("kk:mm");
							    	 String curTime = df1.format(tim);
							    	 System.out.println("Time : " + curTime);
							    	 
							    	 String pattern ="kk:mm";
							    	 String pattern1="yyyy-MM-dd";
							    	 
							    	 
										try {
												java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(pattern);
												// Both times are parsed without a date, so they land
												// on the same day and before() compares only the
												// time of day.
												java.util.Date time1 = sdf.parse(fstring);//timestart
												java.util.Date time2 = sdf.parse(curTime);
												
												
												java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
												// These local Date variables hide the date1 and
												// date2 TextView fields for the rest of this try
												// block.
												java.util.Date date1 = sdf1.parse(finaldate);//bookingdate
												java.util.Date date2 = sdf1.parse(currentdate);//current date
												
								    	 // A past date is rejected before the time is looked at.
								    	 // For today, a start earlier than now is rejected. Any
								    	 // later date goes straight to the booking dialog.
								    	 if (date1.before(date2))
								    	 {
								    		 Warning.setTextColor(Color.parseColor("#ff0000"));
								    		 Warning.setText("You cannot Make Appointment At past date");
								    	 }
								    	 else if (currentdate.equals(finaldate))
								    	 {
								    		 if(time1.before(time2)) 
								    		 {
								    			 Warning.setTextColor(Color.parseColor("#ff0000"));
									    		 Warning.setText("You cannot Make Appointment At past Time");
								    		 }
								    		 else
								    		 {
								    			 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
									    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
									    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								    		 }
								    		 
								    	 }
								    	 else
								    	 {
								    		 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								    	 }
										}
											catch (android.net.ParseException e)
											{
												e.printStackTrace();
											}
											catch (ParseException e)
											{
												e.printStackTrace();
											}
									 
									
								 
							}

								
						});
				 }


				}
				
			}
			
			if(count1==2)
			{
				ProviderTimings.setText(starttime+"-"+endtime);
				newDate2 = changeDateToUSDate(NewDate1);
				date2.setText(Week2+" ("+newDate2+")");
				TimeInterval2.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date2.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				System.out.println("TIMELIST SIZE "+timelist.size());
				if(timelist.size()==0)
				{
					tv2.setVisibility(View.VISIBLE);
					tv2.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView2.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView2.setAdapter(adapter);
				 
				
					 TimesGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();
								TextView time = (TextView) view.findViewById(R.id.time);
								if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
								{
									if(!ForeColor.equalsIgnoreCase(""))
									{
										time.setTextColor(Color.parseColor(ForeColor));
									}
								}
								
								String bookedDate = date2.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String IntervalTime = TimeInterval2.getText().toString();
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 // This column opens the booking dialog without comparing the slot
								 // to the current date or time, and so do columns 3 to 7.
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
						}

							
					});
				

				}
				
			}
			
			if(count1==3)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date3.setText(Week2+" ("+newDate2+")");
				TimeInterval3.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date3.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				if(timelist.size()==0)
				{
					tv3.setVisibility(View.VISIBLE);
					tv3.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView3.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView3.setAdapter(adapter);
				 
				
					 TimesGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date3.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								String IntervalTime = TimeInterval3.getText().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
						}

							
					});
				

				}
				
			}
			
			if(count1==4)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date4.setText(Week2+" ("+newDate2+")");
				TimeInterval4.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase("") && !HeaderTextColor.equalsIgnoreCase(""))
					{
						date4.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				if(timelist.size()==0)
				{
					tv4.setVisibility(View.VISIBLE);
					tv4.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView4.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView4.setAdapter(adapter);
				 
					 
					 TimesGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> Table, View view,
									int position, long id) {
							 
									String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

									String bookedDate = date4.getText().toString();
									String workingdays = Workdays.getText().toString();
									String specialities = Specialities.getText().toString();
									String visitReason = VisitReasons.getSelectedItem().toString();
									String IntervalTime = TimeInterval4.getText().toString();
									// the booked date is the part in parentheses after the weekday
									String datesplit[]=bookedDate.split("\\(");
									System.out.println(datesplit[0]+","+datesplit[1]);
									String bdate2=datesplit[1].substring(0, 10);
									finaldate=changeDateToINDDate(bdate2);
									String EndTime = getEndTime(timestart,IntervalTime);
									System.out.println("ENDTIME "+EndTime);
								    Calendar c = Calendar.getInstance();
								    
								    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
								    String currentdate = df.format(c.getTime()).toString();
									System.out.println("bdate "+finaldate);
									
									System.out.println("Cdate "+currentdate);
									System.out.println("timeStart "+timestart);	
									getFinalTime(timestart);
									
									 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
									    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
									    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
							}
								
						});
				

				}
				
			}
			
			if(count1==5)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date5.setText(Week2+" ("+newDate2+")");
				TimeInterval5.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date5.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				if(timelist.size()==0)
				{
					tv5.setVisibility(View.VISIBLE);
					tv5.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView5.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView5.setAdapter(adapter);
				 
				 TimesGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
						 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date5.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								String IntervalTime = TimeInterval5.getText().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
						}

							
						
						
				 
						
				});
				
				}
				
			}
			
			if(count1==6)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date6.setText(Week2+" ("+newDate2+")");
				TimeInterval6.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date6.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				
				
				if(timelist.size()==0)
				{
					tv6.setVisibility(View.VISIBLE);
					tv6.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView6.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView6.setAdapter(adapter);
				 
					 TimesGridView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date6.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String IntervalTime = TimeInterval6.getText().toString();
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								
						}

							
					});
					 

				}
				
			}
			
			if(count1==7)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date7.setText(Week2+" ("+newDate2+")");
				TimeInterval7.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date7.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				if(timelist.size()==0)
				{
					tv7.setVisibility(View.VISIBLE);
					tv7.setText("All Appointments have been booked for this day..");
				}
				else
				{
				
				TimesGridView7.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView7.setAdapter(adapter);
				 
				
					 TimesGridView7.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date7.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String IntervalTime = TimeInterval7.getText().toString();
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								
						}

							
						
						
					});
					
				

				}
				
			}
			
		}


	
}
	
}
