package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Booking screen that shows up to seven consecutive days, each with its own date label, interval
 * label, time grid and fully-booked message, filled by one ProgressTaskForAppointmentTimings per
 * day.
 */
public class TableDetailsActivity extends Activity  {
	TextView date1, date2, date3, date4, date5, date6, date7;
	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
	GridView TimesGridView1, TimesGridView2, TimesGridView3, TimesGridView4,
			TimesGridView5, TimesGridView6, TimesGridView7;
	TextView ProviderTimings,Workdays;
	TextView TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	String starttime = null, endtime = null,interval=null;

	TableTimesAdapter adapter;
	/**
	 * Compared with each task's count1 in onPostExecute; only the task whose count1 equals this
	 * value closes the shared progress dialog.
	 */
	int counter = 0;
	private ProgressDialog dialog2;
	String finaldate;
	String newDate2;
	TextView Warning;
	String FontStyle,HeaderTextColor,ForeColor;
	int theme;

	// Fills the time grid of one day (count1 = 1..7) and handles taps on its time slots
	class ProgressTaskForAppointmentTimings extends AsyncTask<Void, Void, Void> {
		/**
		 * These extras are read once, when the task object is constructed, so in must already be
		 * set by then.
		 */
		final String UserId = in.getStringExtra("UserId");
		final String Provider_ZipCode = in.getStringExtra("Zip");
		final String FirstName= in.getStringExtra("FirstName");
		final String LastName= in.getStringExtra("LastName");
		final String useraddid = in.getStringExtra("AddressId");
		final String Address_Line1 = in.getStringExtra("Line1");
		final String Address_Line2 = in.getStringExtra("Line2");
		/**
		 * Provider_City carries the KEY_ADDRESS extra, Provider_Name the TABLE_NAME extra and
		 * Provider_State the PARY_SIZE extra; they reach alertDialogDisplay in those argument
		 * positions.
		 */
		final String Provider_City = in.getStringExtra("KEY_ADDRESS");
		final String workingdays = in.getStringExtra("WORKDAYS");
		final String Provider_Name = in.getStringExtra("TABLE_NAME");
		final String Provider_State = in.getStringExtra("PARY_SIZE");
		final String Image_code = in.getStringExtra("Image");
		final String Provider_Id = in.getStringExtra("TableId");
		final String CompanyName = in.getStringExtra("CompanyName");
		String CompanyId = in.getStringExtra("KEY_COMPANYID");
		final String logo = in.getStringExtra("Logo");
		final String emailid = in.getStringExtra("UserEmail");
		
		final String emp_userid = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		
		final String description = in.getStringExtra("Description");
		/**
		 * An empty list shows the fully-booked message for the day instead of the time grid.
		 */
		ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();
		String NewDate1;
		String Week2;
		int count1;

		/**
		 * Runs on the UI thread, so every view and activity field below is touched from one thread
		 * only.
		 */
		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("COUNT " + count1);
			System.out.println("COUNTER " + counter);
			// Other tasks leave the dialog showing, so counter must equal the count1 of the task
			// that should close it.
			if (count1 == counter) {
				dialog2.dismiss();
			}
			
			// Resets the warning each time a day finishes loading, which also clears any red
			// past-date or past-time message left by an earlier tap.
			Warning.setText("Please click on time to Reserve Table");
			// Themes 7 to 11 take the configured colours; an empty ForeColor keeps the view's
			// current colour. ForeColor and HeaderTextColor must be non-null and accepted by
			// Color.parseColor for these themes, or an exception is thrown.
			if(theme==7||theme==8||theme==9||theme==10||theme==11){
				if(!ForeColor.equalsIgnoreCase("")){
					Warning.setTextColor(Color.parseColor(ForeColor));
				}
				}else{
			Warning.setTextColor(Color.parseColor("#000000"));
				}

			// count1 picks which of the seven sets of views is filled; any other value only
			// updates the warning and the dialog check.
			if (count1 == 1) {
				// Opening hours are set only by the first two days, and coloured only by the
				// first.
				ProviderTimings.setText(starttime+"-"+endtime);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!ForeColor.equalsIgnoreCase("")){
						ProviderTimings.setTextColor(Color.parseColor(ForeColor));
					}
					}
				// newDate2 is a shared field that every task overwrites, so it is used right away
				// to build the label rather than read later.
				newDate2 = changeDateToUSDate(NewDate1);
				// The tap handlers parse the date back out of this label, so its "Week2 (date)"
				// form must stay in step with the split and substring below.
				date1.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval1.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date1.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				System.out.println("TIMELIST SIZE " + timelist.size());
				if (timelist.size() == 0){
					tv1.setVisibility(View.VISIBLE);
					tv1.setText("All Appointments have been booked for this day..");
				}
			
				else{
					TimesGridView1.setVisibility(View.VISIBLE);
					
					// Each task replaces the shared adapter field; every grid keeps its own
					// adapter, and the field holds only the last one built.
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView1.setAdapter(adapter);
					
					if (TimesGridView1.getVisibility() == View.VISIBLE) {
						
							
						TimesGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							public void onItemClick(AdapterView<?> Table,
									View view, int position, long id) {
								TextView time = (TextView) view.findViewById(R.id.time);
								String timestart = ((TextView) view.findViewById(R.id.time))
										.getText().toString();
								if(theme==7||theme==8||theme==9||theme==10||theme==11){
									if(!ForeColor.equalsIgnoreCase("")){
										time.setTextColor(Color.parseColor(ForeColor));
									}
									}
								String bookedDate = date1.getText().toString();
								// This local shadows the task's workingdays extra, so the booking
								// receives the Workdays label text, not the intent value.
								String workingdays = Workdays.getText().toString();
								String IntervalTime = TimeInterval1.getText().toString();
								// Splitting on "(" assumes Week2 contains no "(" and that at least
								// ten characters follow it; a shorter date makes substring throw.
								String[] datesplit = bookedDate.split("\\(");
								System.out.println(datesplit[0] + ","+ datesplit[1]);
								String bdate2 = datesplit[1].substring(0, 10);
								// finaldate is a shared field rewritten by every tap on any day's
								// grid; it must come out as yyyy-MM-dd, or the parse below fails
								// and no dialog opens.
								finaldate = changeDateToINDDate(bdate2);
								String EndTime = getEndTime(timestart, IntervalTime);
								System.out.println("ENDTIME "+EndTime);
								// Today's date and time use the device's default time zone and
								// clock.
								Calendar c = Calendar.getInstance();
								SimpleDateFormat df = new SimpleDateFormat(
												"yyyy-MM-dd");
								String Cdate = df.format(c.getTime());
								String currentdate = Cdate.toString();
								System.out.println("bdate " + finaldate);
								System.out.println("Cdate " + currentdate);
								System.out.println("timeStart " + timestart);
								// getFinalTime must return text in kk:mm form so it parses with
								// the same pattern as the current time.
								String fstring = getFinalTime(timestart);
								long tim = System.currentTimeMillis();
								SimpleDateFormat df1 = new SimpleDateFormat(
												"kk:mm");
								String curTime = df1.format(tim);

								System.out.println("Time : " + curTime);
								String pattern = "kk:mm";
								String pattern1 = "yyyy-MM-dd";

								try {
									SimpleDateFormat sdf = new SimpleDateFormat(
													pattern);
									// Both times are parsed without a date, so they land on the
									// same day and the comparison below is by time of day only.
									Date time1 = sdf.parse(fstring);
									Date time2 = sdf.parse(curTime);
									SimpleDateFormat sdf1 = new SimpleDateFormat(
											pattern1);
									// This local Date shadows the date1 TextView field inside the
									// try block.
									Date date1 = sdf1.parse(finaldate);
									Date date2 = sdf1.parse(currentdate);

									// A tapped day before today only shows a red warning; no
									// booking dialog opens.
									if (date1.before(date2)) {
										Warning.setTextColor(Color
												.parseColor("#ff0000"));
										Warning.setText("You cannot Reserve Table At past date");
									}

									else if (currentdate.equals(finaldate)) {
										// On today's date a slot whose start is already past is
										// refused; a slot starting this very minute is still
										// accepted.
										if (time1.before(time2)) {
											Warning.setTextColor(Color
													.parseColor("#ff0000"));
											Warning.setText("You cannot Reserve Table At past Time");

										} else {
																					
											alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
													CompanyName, finaldate,workingdays,Provider_City,Provider_State,
													Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
													logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
										}
									}

									else {
										
										alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
												CompanyName, finaldate,workingdays,Provider_City,Provider_State,
												Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
												logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
									}

								} catch (android.net.ParseException e) {
									e.printStackTrace();
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						});
					}
				}
			}
			if (count1 == 2) {
				ProviderTimings.setText(starttime+"-"+endtime);
				newDate2 = changeDateToUSDate(NewDate1);
				date2.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval2.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date2.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				System.out.println("TIMELIST SIZE " + timelist.size());
				if (timelist.size() == 0){
					tv2.setVisibility(View.VISIBLE);
					tv2.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView2.setVisibility(View.VISIBLE);
					
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView2.setAdapter(adapter);
					// Unlike the first day, a tap here opens the booking dialog with no past-date
					// or past-time check.
					TimesGridView2
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									// Only the first two days recolour the tapped time text.
									TextView time = (TextView) view.findViewById(R.id.time);
									if(theme==7||theme==8||theme==9||theme==10||theme==11){
										if(!ForeColor.equalsIgnoreCase("")){
											time.setTextColor(Color.parseColor(ForeColor));
										}
										}
									String bookedDate = date2.getText().toString();
									String workingdays = Workdays.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1]
											.substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
									String IntervalTime = TimeInterval2.getText().toString();
									String EndTime = getEndTime(timestart, IntervalTime);
									System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate "
											+ currentdate);
									System.out.println("timeStart "
											+ timestart);
									getFinalTime(timestart);
									
alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
		CompanyName, finaldate,workingdays,Provider_City,Provider_State,
		Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
		logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			if (count1 == 3) {
				newDate2 = changeDateToUSDate(NewDate1);
				date3.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval3.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date3.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				
				if (timelist.size() == 0){
					tv3.setVisibility(View.VISIBLE);
					tv3.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView3.setVisibility(View.VISIBLE);
					
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView3.setAdapter(adapter);
					// Days 3 to 7 leave the opening-hours text alone and open the booking dialog
					// on any tap without date or time checks.
					TimesGridView3
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									String bookedDate = date3.getText().toString();
									String workingdays = Workdays.getText().toString();
									String IntervalTime = TimeInterval3.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0,10);
									finaldate = changeDateToINDDate(bdate2);
									String EndTime = getEndTime(timestart, IntervalTime);
									System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate "+ currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
									alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
											CompanyName, finaldate,workingdays,Provider_City,Provider_State,
											Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
											logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			if (count1 == 4) {
				newDate2 = changeDateToUSDate(NewDate1);
				date4.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval4.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date4.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				
				if (timelist.size() == 0){
					tv4.setVisibility(View.VISIBLE);
					tv4.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView4.setVisibility(View.VISIBLE);
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView4.setAdapter(adapter);
					TimesGridView4
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									String bookedDate = date4.getText().toString();
									String workingdays = Workdays.getText().toString();
									String IntervalTime = TimeInterval4.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate "+ currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
									alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
											CompanyName, finaldate,workingdays,Provider_City,Provider_State,
											Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
											logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			if (count1 == 5) {
				newDate2 = changeDateToUSDate(NewDate1);
				date5.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval5.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date5.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				if (timelist.size() == 0){
					tv5.setVisibility(View.VISIBLE);
					tv5.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView5.setVisibility(View.VISIBLE);
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView5.setAdapter(adapter);
					TimesGridView5
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									String bookedDate = date5.getText().toString();
									String workingdays = Workdays.getText().toString();
									String IntervalTime = TimeInterval5.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate " + currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
									alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
											CompanyName, finaldate,workingdays,Provider_City,Provider_State,
											Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
											logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			if (count1 == 6) {
				newDate2 = changeDateToUSDate(NewDate1);
				date6.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval6.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date6.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				if (timelist.size() == 0){
					tv6.setVisibility(View.VISIBLE);
					tv6.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView6.setVisibility(View.VISIBLE);
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView6.setAdapter(adapter);
					TimesGridView6
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									String bookedDate = date6.getText().toString();
									String workingdays = Workdays.getText().toString();

									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
									String IntervalTime = TimeInterval6.getText().toString();
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate " + currentdate);
									System.out.println("timeStart "
											+ timestart);
									getFinalTime(timestart);
									
                                    alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
	CompanyName, finaldate,workingdays,Provider_City,Provider_State,
	Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
	logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			if (count1 == 7) {
				newDate2 = changeDateToUSDate(NewDate1);
				date7.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval7.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date7.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				if (timelist.size() == 0){
					tv7.setVisibility(View.VISIBLE);
					tv7.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView7.setVisibility(View.VISIBLE);
					
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView7.setAdapter(adapter);
					TimesGridView7
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									String bookedDate = date7.getText().toString();
									String workingdays = Workdays.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
									String IntervalTime = TimeInterval7.getText().toString();
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate " + currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
                                    alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
	CompanyName, finaldate,workingdays,Provider_City,Provider_State,
	Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
	logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
		}
	}
}
