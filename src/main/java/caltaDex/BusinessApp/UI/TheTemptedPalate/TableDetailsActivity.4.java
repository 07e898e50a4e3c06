package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TableDetailsActivity extends Activity {

   

    /**
     * rolename and the style fields below are forwarded unchanged as extras to the next activity.
     */
    String rolename;
    /**
     * Scratch fields shared by getEndTime and employeePhoneNo, so the methods overwrite them on
     * each call.
     */
    int hrs, min, length;
    String finaltime = null;
    String userPhoneNo, employeePhoneNo;
    String Provider_phoneno;
    TextView Warning;
    String bgColor,FontSize,FontStyle,FontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,ForeColor,HeaderTextColor,AppName,ButtonTextColor,TabColor,AppId;




    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
     */
    Waiter waiter = new Waiter(30 * 60 * 1000, this);

    protected void onStop() {
        super.onStop();

        System.out.println("onStop");
        boolean ab = isAppForground();
        System.out.println("foregroun" + ab);
        // The Waiter is started only when no process of this app is in the foreground.
        if (ab == false) {
            try {
                waiter.start();
            } catch (Exception e) {
                // If start() throws, a new Waiter with the same 30-minute value replaces the old
                // one and is started instead.
                waiter = new Waiter(30 * 60 * 1000, this);
                waiter.start();
            }

        }

    }

    protected void onRestart() {
        super.onRestart();

        System.out.println("onStop");

        boolean ab = isAppForground();
        System.out.println("foregroun" + ab);
        // Returning to the foreground interrupts the Waiter started in onStop.
        if (ab == true) {

            waiter.interrupt();

        }
    }

    private boolean isAppForground() {

        ActivityManager mActivityManager = (ActivityManager) this
                .getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
                .getRunningAppProcesses();

        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

        while (i.hasNext()) {

            ActivityManager.RunningAppProcessInfo info = i.next();

            // Any running process with this app's uid counts, not just this activity's process.
            if (info.uid == this.getApplicationInfo().uid
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                return true;
            }
        }

        return false;

    }

    // Get End Time: adds intervalTime minutes to a "h:mm AM/PM" start time
    protected String getEndTime(String timestart, String intervalTime) {

        // The start time must be "h:mm" followed by a single whitespace and AM or PM. Anything
        // else throws ArrayIndexOutOfBoundsException or NumberFormatException. The result is also
        // left in the shared hrs, min and finaltime fields.
        String timeParts[] = timestart.split("\\s");        
        System.out.println(timeParts[0] + " " + timeParts[1]);
        String hourMinute[] = timeParts[0].split(":");
        System.out.println(hourMinute[0] + "," + hourMinute[1]);

        if (timeParts[1].equals("AM") && !(hourMinute[0].equals("12"))) {


            // Only one hour is ever carried, so the minutes plus intervalTime must stay below 120.
            // For example "10:45 AM" plus 30 gives 75, so the hour becomes 11 and the minutes 15,
            // giving "11:15 AM".
            min = Integer.parseInt(hourMinute[1]) + Integer.parseInt(intervalTime);

            if (min >= 60) {
                hrs = Integer.parseInt(hourMinute[0]) + 1;
                min = min - 60;
                // Crossing into hour 12 switches the suffix to PM without any wrap. For example
                // "11:30 AM" plus 30 gives "12:00 PM".
                if (hrs >= 12) {
                    timeParts[1] = "PM";
                }

                // A carry that lands exactly on the hour gives 0 minutes, which is written as
                // "00".
                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00" + " " + timeParts[1];
                } else {
                    finaltime = Integer.toString(hrs) + ":" + Integer.toString(min) + " " + timeParts[1];
                }

            } else {
                finaltime = hourMinute[0] + ":" + Integer.toString(min) + " " + timeParts[1];
            }

        } else {
            // This branch handles PM times and 12 o'clock AM. Here an hour above 12 wraps back to
            // 1. For example "12:50 PM" plus 20 gives 13, so the result is "1:10 PM".
            min = Integer.parseInt(hourMinute[1]) + Integer.parseInt(intervalTime);

            if (min >= 60) {
                hrs = Integer.parseInt(hourMinute[0]) + 1;
                min = min - 60;
                if (hrs > 12) {
                    timeParts[1] = "PM";                                                
                    hrs = hrs - 12;

                }

                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00" + " " + timeParts[1];
                } else {
                    finaltime = Integer.toString(hrs) + ":" + Integer.toString(min) + " " + timeParts[1];
                }

            } else {
                finaltime = hourMinute[0] + ":" + Integer.toString(min) + " " + timeParts[1];
            }
        }


        System.out.println("END TIME " + finaltime);
        return finaltime;
    }

    private String convertStreamToString(InputStream is) {

        // The reader uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so all lines are joined with no separator.
                sb.append(line);
            }
        } catch (IOException e) {
            // On an I/O error, the text read so far is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    // To Get Final Time (24-hour "HH:mm" from "h:mm AM/PM")
    protected String getFinalTime(String timestart) {

        // Converts "h:mm AM/PM" to 24-hour time by adding 12 to PM hours other than 12. For
        // example "3:15 PM" gives "15:15" and "12:30 PM" gives "12:30". AM hours keep their
        // digits, so "9:05 AM" gives "9:05".
        String[] hourParts = timestart.split(":");
        String[] minuteParts = hourParts[1].split("\\s");        
        String fstring;
        // There must be exactly one colon and a whitespace before the suffix. Otherwise the
        // indexing throws.
        if (minuteParts[1].toString().equals("PM")&&!(hourParts[0].equals("12"))) {
            int fnal = Integer.parseInt(hourParts[0].toString()) + 12;
            System.out.println(fnal);
            Integer datestring = new Integer(fnal);
            fstring = datestring.toString() + ":" + minuteParts[0].toString();
            Log.i("fstring", fstring);
        } else {
            fstring = hourParts[0].toString() + ":" + minuteParts[0].toString();
            Log.i("fstring", fstring);

        }


        System.out.println("Fstring " + fstring);

        return fstring;
    }

    // To change date format
    public String changeDateToUSDate(String newDate1) {

        // Reorders "yyyy-MM-dd" into "dd-MM-yyyy". If the input cannot be parsed, the error is
        // printed and null is returned.
        DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String finalString = null;

        try {
            date = (Date) formatter.parse(newDate1);
            String _dateFormat = "dd-MM-yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(_dateFormat);
            finalString = dateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalString;
    }

    // alert dialog box
    protected void alertDialogDisplay(final String UserId, final String emp_userid, final String timestart, final String Company_Id, final String Provider_Id, final String Provider_Name, final String CompanyName, final String bookedDate, final String workingdays, final String Provider_City, final String Provider_State, final String Address_Line1, final String Address_Line2, final String Provider_ZipCode, final String emp_name, final String FirstName, final String LastName, final String logo, final String description,final String EndTime,final String image_code,final String useraddid,final String emailid2,final String emp_emailid) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title for the alert dialog
        alertDialogBuilder.setTitle("Reserve Table");
        // set dialog message
        alertDialogBuilder.setMessage("Do you want to Reserve Table at " + timestart).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Going to next activity
                if (UserId == null && emp_userid == null) {                    
                    System.out.println("KEYCOMPANYID " + Company_Id);
                    String val = "Table";
                    // With no one signed in, the booking details go to UserLogin together with the
                    // "Table" marker. Where a key is put twice, the later value wins.
                    Intent in = new Intent(getApplicationContext(), UserLogin.class);                    	
                    in.putExtra("UserId", UserId);
                    in.putExtra("EmployeeId", Provider_Id);
                    in.putExtra("Name", Provider_Name);
                    in.putExtra("CompanyName", CompanyName);
                    in.putExtra("KEY_COMPANYID", Company_Id);                    
                    in.putExtra("Logo", logo);
                    in.putExtra("Table", val);
                    in.putExtra("TimeStart", timestart);
                    in.putExtra("Image", image_code);
                    in.putExtra("BOOKEDDATE", bookedDate);
                    in.putExtra("City", Provider_City);
                    in.putExtra("FirstName", FirstName);
                    in.putExtra("LastName", LastName);
                    in.putExtra("City", Provider_City);
                    in.putExtra("State", Provider_State);
                    in.putExtra("Line1", Address_Line1);
                    in.putExtra("AppId", AppId);
                    in.putExtra("Line2", Address_Line2);
                    in.putExtra("Zip", Provider_ZipCode);
                    in.putExtra("Line1", Address_Line1);
                    in.putExtra("Line2", Address_Line2);
                    in.putExtra("TableId", Provider_Id);
                    in.putExtra("Id", Company_Id);
                    in.putExtra("WORKDAYS", workingdays);
                    // The extra key names must match what the receiving activity reads, even where
                    // the key and the value differ in meaning.
                    in.putExtra("PARY_SIZE", Provider_State);
                    in.putExtra("TABLE_NAME", Provider_Name); 
                    in.putExtra("KEY_ADDRESS", Provider_City); 
                    in.putExtra("Image", image_code);
                    in.putExtra("AddressId", useraddid);
                    in.putExtra("Description", description);
                    in.putExtra("KEY_ENDTIME", EndTime);
                    in.putExtra("PhoneNo", Provider_phoneno);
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

                    // Booking is allowed only when the looked-up phone number is non-empty.
                    // Otherwise the warning text is shown and the dialog has already closed.
                    userPhoneNo = getUserPhoneNo(UserId);
                    System.out.println("USER PHONE NO " + userPhoneNo);
                    if (!userPhoneNo.equalsIgnoreCase("")) {
                        System.out.println("GO TO BOOK APPOINTMENT");                      

                        Intent in = new Intent(getApplicationContext(), TableBookAppointment.class);
                        in.putExtra("UserId", UserId);
                        in.putExtra("KEY_COMPANYID", Company_Id);
                        in.putExtra("Name", Provider_Name);
                        in.putExtra("CompanyName", CompanyName);
                        in.putExtra("TimeStart", timestart);
                        in.putExtra("Image", image_code);
                        in.putExtra("Id", Company_Id);
                        in.putExtra("TableId", Provider_Id);
                        in.putExtra("BOOKEDDATE", bookedDate);
                        in.putExtra("City", Provider_City);
                        in.putExtra("FirstName", FirstName);
                        in.putExtra("LastName", LastName);
                        in.putExtra("UserEmail", emailid2);
                        in.putExtra("City", Provider_City);
                        in.putExtra("State", Provider_State);
                        in.putExtra("Line1", Address_Line1);
                        in.putExtra("Line2", Address_Line2);
                        in.putExtra("Zip", Provider_ZipCode);
                        in.putExtra("PhoneNo", Provider_phoneno);
                        in.putExtra("AddressId", useraddid);
                        in.putExtra("Logo", logo);
                        in.putExtra("Description", description);
                        in.putExtra("KEY_ENDTIME", EndTime);
                        in.putExtra("RoleName", rolename);
                        in.putExtra("AppId", AppId);
                        in.putExtra("USERPHONENO", userPhoneNo);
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
                    } else {
                        System.out.println("Please Update your contact number in your profile before reserving Table");
                        // Warning must be assigned before the dialog is shown, because this branch
                        // writes to it.
                        Warning.setTextColor(Color.parseColor("#FF0000"));
                        Warning.setText("Please Update your contact number in your profile before reserving Table ");

                    }

                } else if (UserId == null && emp_userid != null) {
                    // This runs the blocking lookup before the next activity starts, so the phone
                    // number can be passed along.
                    employeePhoneNo = employeePhoneNo(emp_userid);
                    System.out.println("EMPLOYEE PHONE NO " + employeePhoneNo);
                    if (!employeePhoneNo.equalsIgnoreCase("")) {

                        System.out.println("GO TO BOOK APPOINTMENT");                        
                        Intent in = new Intent(getApplicationContext(), TableBookAppointment.class);
                        in.putExtra("EMPLOYEEUSERID", emp_userid);
                        in.putExtra("KEY_COMPANYID", Company_Id);
                        in.putExtra("EMPLOYEEMAILID", emp_emailid);
                        in.putExtra("Id", Company_Id);
                        in.putExtra("TableId", Provider_Id);                        
                        in.putExtra("Name", Provider_Name);
                        in.putExtra("CompanyName", CompanyName);
                        in.putExtra("TimeStart", timestart);
                        in.putExtra("Image", image_code);
                        in.putExtra("BOOKEDDATE", bookedDate);
                        in.putExtra("City", Provider_City);
                        in.putExtra("EMPLOYEENAME", emp_name);  
                        in.putExtra("AppId", AppId);
                        in.putExtra("State", Provider_State);
                        in.putExtra("Line1", Address_Line1);
                        in.putExtra("Line2", Address_Line2);
                        in.putExtra("Zip", Provider_ZipCode);
                        in.putExtra("PhoneNo", Provider_phoneno);                       
                        in.putExtra("Logo", logo);                        
                        in.putExtra("Description", description);
                        in.putExtra("AddressId", useraddid);
                        in.putExtra("KEY_ENDTIME", EndTime);                        
                        in.putExtra("RoleName", rolename);
                        in.putExtra("EMPLOYEEPHONENO", employeePhoneNo);       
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
                    } else {

                        System.out.println("Please Update your contact number in your profile before reserving Table");
                        Warning.setTextColor(Color.parseColor("#FF0000"));
                        Warning.setText("Please Update your contact number in your profile before reserving Table");
                    }

                }

            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    // Get Employee Phone Number
    protected String employeePhoneNo(String emp_userid) {       
        // Posts an XML request for the employee and returns the PhoneNo from the response. It
        // returns null on a protocol or I/O error.
        String phoneno = null;
        // WCF request for the employee's details
        XMLParser parser = new XMLParser();
        // The employee id is placed directly inside the EmpId element.
        String request = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"
                + emp_userid
                + "</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";


        String httpOrdersUrl = "https://services.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

        HttpClient client = new DefaultHttpClient();

        HttpPost post = new HttpPost(httpOrdersUrl);

        Log.i("WCFS", post.getMethod() + " " + post.getURI().getPath());

        StringEntity sendInfo = null;
        try {
            sendInfo = new StringEntity(request, "UTF-8");

        } catch (UnsupportedEncodingException e1) {

            e1.printStackTrace();

        }

        // The request also carries an explicit Content-Type header of application/xml with UTF-8.
        sendInfo.setContentType("text/xml");

        post.setHeader("Content-Type",
                "application/xml;charset=UTF-8");

        post.setEntity(sendInfo);

        try {

            HttpResponse response = client.execute(post);
            Log.i("WCFS", response.getStatusLine().toString());
            // EntityUtils uses the charset declared by the response and falls back to ISO-8859-1
            // when none is given.
            String xml = EntityUtils.toString(response.getEntity());
         
            Document doc = parser.getDomElement(xml); // getting DOM element
            Element e = doc.getDocumentElement();
            NodeList nl = e.getElementsByTagName("EmployeenameselectList");
            System.out.println(nl.getLength());
            // looping through all EmployeenameselectList nodes
            for (int i = 0; i < nl.getLength(); i++) {

                NodeList children = nl.item(i).getChildNodes();
                System.out.println("list length " + children.getLength());
                // This overwrites the shared length field on every matching node.
                length = children.getLength();
                if (length != 0) {


                    for (int j = 0; j < children.getLength(); j++) {

                        // The cast requires every child node to be an element. A text node between
                        // children would throw ClassCastException.
                        Element e1 = (Element) children.item(j);                        
                        // Each child overwrites phoneno, so the last PhoneNo found wins. The
                        // result stays null when no node matches or the request fails.
                        phoneno = parser.getValue(e1, "PhoneNo").toString();
                        System.out.println("phoneno " + parser.getValue(e1, "PhoneNo"));                       

                    }

                }

            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return phoneno;
    }
}
