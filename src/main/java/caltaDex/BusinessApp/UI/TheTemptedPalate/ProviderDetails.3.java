package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Screen that confirms an appointment slot with a provider and hands the booking details, the
 * theme fields and the app id on to the next screen.
 */
public class ProviderDetails extends Activity {
    TextView Warning;
    String employeePhoneNo;
    String userPhoneNo;
    String rolename;
    String bgColor, ForeColor, HeaderTextColor,ButtonTextColor, AppName, TabColor,
            FontSize, FontStyle,FontWeight, ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,AppId;

    // Session timeout of 30 minutes while the app is in the background
    Waiter waiter = new Waiter(1800000L, this);
    String Provider_phoneno;
    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("onStop");
        // The session timer starts only when no process of this app is in the foreground, so
        // moving between the app's own screens does not count as leaving it.
        boolean isForeground = isAppForground();
        System.out.println("foregroun"+isForeground);
        if (!isForeground) {
            try{
            waiter.start();
            }
            catch(Exception e)
            {
                // If the current waiter cannot be started again, a fresh one with the same timeout
                // is started and kept in the field, so onRestart interrupts the instance that is
                // actually running.
                Waiter newWaiter = new Waiter(1800000L, ProviderDetails.this);
                newWaiter.start();
                waiter = newWaiter;

            }
        }

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("onStop");
        boolean isForeground = isAppForground();
        System.out.println("foregroun"+isForeground);
        // Interrupting the waiter on return cancels the pending timeout; it is skipped when the
        // app is still not in the foreground.
        if (isForeground) {
            waiter.interrupt();
        }

    }

    /**
     * Returns true only when a running process with this app's uid reports IMPORTANCE_FOREGROUND,
     * and false when none matches.
     */
    private  boolean isAppForground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.uid == getApplicationInfo().uid && info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    int hrs,min;
    int length;
    String finaltime = null;
    /**
     * Adds intervalTime minutes to a start time written as "h:mm AM" or "h:mm PM", with a space
     * before the marker. Results are also left in the fields hrs, min and finaltime, so concurrent
     * calls share them. Only one hour is carried, so minutes plus interval are expected to stay
     * below 120.
     */
    protected String getEndTime(String timestart, String intervalTime) {

        String[] t1 = timestart.split("\\s");
        System.out.println(t1[0] + " " + t1[1]);
        String[] t2 = t1[0].split(":");
        System.out.println(t2[0] + "," + t2[1]);
        // This branch takes morning times other than 12 AM. For example, "10:45 AM" with "30"
        // gives 75 minutes, so the hour becomes 11 and the result is "11:15 AM".
        if (t1[1].equals("AM") && !t2[0].equals("12")) {
            min = Integer.parseInt(t2[1])
                    + Integer.parseInt(intervalTime);
            if (min >= 60) {
                hrs = Integer.parseInt(t2[0]) + 1;
                min = min - 60;
                // Reaching hour 12 from the morning switches the marker, so "11:30 AM" with "30"
                // gives "12:00 PM".
                if (hrs >= 12) {
                    t1[1] = "PM";
                }
                // A carried hour with no minutes left is written with "00" so the minutes keep two
                // digits in that case.
                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00" + " "
                            + t1[1];

                } else {
                    finaltime = Integer.toString(hrs) + ":"
                            + Integer.toString(min) + " " + t1[1];
                }

            } else {
                finaltime = t2[0] + ":" + Integer.toString(min)
                        + " " + t1[1];
            }
        } else {
            // This branch takes PM times and 12 AM.
            min = Integer.parseInt(t2[1])
                    + Integer.parseInt(intervalTime);
            if (min >= 60) {
                hrs = Integer.parseInt(t2[0]) + 1;
                min = min - 60;
                // Hours past 12 wrap back to 1 and are marked PM. For example, "12:50 PM" with
                // "20" gives 70 minutes, hour 13, and the result is "1:10 PM".
                if (hrs > 12) {
                    t1[1] = "PM";
                    hrs = hrs - 12;
                }
                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00"
                            + " " + t1[1];

                } else {
                    finaltime = Integer.toString(hrs) + ":"
                            + Integer.toString(min) + " " + t1[1];
                }

            } else {
                finaltime = t2[0] + ":" + Integer.toString(min)
                        + " " + t1[1];
            }
        }
        System.out.println("END TIME " + finaltime);
        return finaltime;
    }
    /**
     * Joins every line of the stream with no separator between them. On a read error the text read
     * so far is returned.
     */
    private String convertStreamToString(InputStream is) {

        BufferedReader r = new BufferedReader(new InputStreamReader(
                is));
        StringBuilder total = new StringBuilder();
        String line;

        try {
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return total.toString();

    }
    /**
     * Turns "h:mm AM" or "h:mm PM" into a 24-hour "h:mm" string. For example, "3:15 PM" becomes
     * "15:15" and "12:30 PM" stays "12:30".
     */
    protected String getFinalTime(String timestart) {
        String[] time = timestart.split(":");
        // AM and PM split
        String[] tm = time[1].split("\\s");
        String fstring;
        // Twelve is added only to PM hours other than 12, so noon is not pushed to 24.
        if (tm[1].toString().equals("PM") && !time[0].equals("12")) {

            int i = Integer.parseInt(time[0].toString()) + 12;
            System.out.println(i);
            fstring = new Integer(i).toString() + ":"
                    + tm[0].toString();
            Log.i("fstring", fstring);
        }

        else {

            fstring = time[0].toString() + ":" + tm[0].toString();
            Log.i("fstring", fstring);
        }
        System.out.println("Fstring " + fstring);
        return fstring;
    }
    /**
     * Reorders a "yyyy-MM-dd" date into "dd-MM-yyyy". Returns null when the input does not parse.
     */
    public  String changeDateToUSDate(String newDate1){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date date;
        String finalString = null;
        try {
            date = formatter.parse(newDate1);
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            finalString = newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalString;
    }
    /**
     * Asks the user to confirm the slot at timestart. The dialog cannot be dismissed by tapping
     * outside it or pressing back, so only Yes or No closes it.
     */
    protected void alertDialogDisplay(final String UserId, final String emp_userid,String timestart, final String Company_Id,
                                      final String Provider_Id, final String Provider_Name, final String CompanyName, final String bookedDate, String workingdays, final String visitReason, final String specialities, final String Provider_City,
                                      final String Provider_State, final String Address_Line1, final String Address_Line2, final String Provider_ZipCode, final String emp_name, final String FirstName, final String LastName, final String logo, final String description,final String EndTime, final String image_code,String useraddid,String emailid2,String emp_emailid) {
        // Booking Appointments
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderDetails.this);
        // set title
        alertDialogBuilder.setTitle("Make an Appointment");
        // set dialog message
        alertDialogBuilder.setMessage("Do you want to book the appointment at "+timestart)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {

                        String val = "";
                        // The route depends on which id is set. With neither set, the user goes to
                        // login. With a user id, the user's profile phone is checked. With an
                        // employee id, the employee's phone is checked. When both ids are set, no
                        // branch runs and the dialog just closes.
                        if(UserId==null && emp_userid==null)
                        {

                            System.out.println("KEYCOMPANYID "+Company_Id);
                            // Login receives the full booking and theme set so the booking can
                            // carry on after sign-in. The target screen reads extras by these
                            // exact keys, including "ForeColour", so any key renamed here must
                            // also be renamed where it is read.
                            Intent in = new Intent(getApplicationContext(), UserLogin.class);
                            in.putExtra("UserId", UserId);
                            in.putExtra("EmployeeId", Provider_Id);
                            in.putExtra("Name", Provider_Name);
                            in.putExtra("CompanyName", CompanyName);
                            in.putExtra("KEY_COMPANYID",Company_Id);
                            in.putExtra("Logo", logo);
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
                            in.putExtra("VisitReason", visitReason);
                            in.putExtra("AddressId",useraddid);
                            in.putExtra("Description", description);
                            in.putExtra("KEY_ENDTIME", EndTime);
                            in.putExtra("PhoneNo",Provider_phoneno);
                            in.putExtra("bgColor", bgColor);
                            in.putExtra("ForeColour", ForeColor);
                            in.putExtra("HeaderTextColor", HeaderTextColor);
                            in.putExtra("AppName", AppName);
                            in.putExtra("ButtonTextColor", ButtonTextColor);
                            in.putExtra("TabColor", TabColor);
                            in.putExtra("Table", val);
                            in.putExtra("FontSize",FontSize);
                            in.putExtra("FontStyle",FontStyle);
                            in.putExtra("FontWeight",FontWeight);
                            in.putExtra("ButtonFontSize",ButtonFontSize);
                            in.putExtra("ButtonFontStyle",ButtonFontStyle);
                            in.putExtra("ButtonFontWeight",ButtonFontWeight);
                            in.putExtra("HeaderFontSize",HeaderFontSize);
                            in.putExtra("HeaderFontStyle",HeaderFontStyle);
                            in.putExtra("HeaderFontWeight",HeaderFontWeight);

                            startActivity(in);

                        }else if(UserId!=null && emp_userid==null)
                        {
                            //user
                            userPhoneNo = getUserPhoneNo(UserId);
                            System.out.println("USER PHONE NO "+userPhoneNo);
                            // Booking goes ahead only with a non-empty phone number on the
                            // profile. A failed lookup returns null and lands in the warning
                            // branch.
                            if(userPhoneNo != null && !userPhoneNo.equalsIgnoreCase(""))
                            {
                                System.out.println("GO TO BOOK APPOINTMENT");

                                Intent in = new Intent(getApplicationContext(), BookAppointment.class);
                                in.putExtra("UserId", UserId);
                                in.putExtra("KEY_COMPANYID",Company_Id);
                                in.putExtra("EmployeeId", Provider_Id);
                                in.putExtra("Name", Provider_Name);
                                in.putExtra("CompanyName", CompanyName);
                                in.putExtra("TimeStart", timestart);
                                in.putExtra("Image", image_code);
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

                                in.putExtra("VisitReason", visitReason);
                                in.putExtra("AddressId",useraddid);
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
                                in.putExtra("FontSize",FontSize);
                                in.putExtra("FontStyle",FontStyle);
                                in.putExtra("FontWeight",FontWeight);
                                in.putExtra("ButtonFontSize",ButtonFontSize);
                                in.putExtra("ButtonFontStyle",ButtonFontStyle);
                                in.putExtra("ButtonFontWeight",ButtonFontWeight);
                                in.putExtra("HeaderFontSize",HeaderFontSize);
                                in.putExtra("HeaderFontStyle",HeaderFontStyle);
                                in.putExtra("HeaderFontWeight",HeaderFontWeight);
                                startActivity(in);

                            }
                            else
                            {
                                System.out.println("Please Update your contact number in your profile before booking appointment");
                                // The red warning is shown on this screen instead of opening the
                                // booking screen.
                                Warning.setTextColor(Color.parseColor("#FF0000"));
                                Warning.setText("Please Update your contact number in your profile before booking appointment");
                            }
                        }
                        else if(UserId==null && emp_userid!=null)
                        {
                            //Employee
                            employeePhoneNo = employeePhoneNo(emp_userid);
                            System.out.println("EMPLOYEE PHONE NO "+employeePhoneNo);
                            // The same phone rule applies to employees, using the employee service
                            // lookup.
                            if(employeePhoneNo != null && !employeePhoneNo.equalsIgnoreCase(""))
                            {

                                System.out.println("GO TO BOOK APPOINTMENT");

                                Intent in = new Intent(getApplicationContext(), BookAppointment.class);
                                in.putExtra("EMPLOYEEUSERID", emp_userid);
                                in.putExtra("KEY_COMPANYID", Company_Id);
                                in.putExtra("EMPLOYEEMAILID", emp_emailid);
                                in.putExtra("Id", Company_Id);
                                in.putExtra("EmployeeId", Provider_Id);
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
                                in.putExtra("VisitReason", visitReason);
                                in.putExtra("Logo", logo);
                                in.putExtra("Description", description);
                                in.putExtra("AddressId",useraddid);
                                in.putExtra("KEY_ENDTIME", EndTime);
                                in.putExtra("RoleName", rolename);
                                in.putExtra("EMPLOYEEPHONENO", employeePhoneNo);
                                in.putExtra("bgColor", bgColor);
                                in.putExtra("ForeColour", ForeColor);
                                in.putExtra("HeaderTextColor", HeaderTextColor);
                                in.putExtra("AppName", AppName);
                                in.putExtra("ButtonTextColor", ButtonTextColor);
                                in.putExtra("TabColor", TabColor);
                                in.putExtra("FontSize",FontSize);
                                in.putExtra("FontStyle",FontStyle);
                                in.putExtra("FontWeight",FontWeight);
                                in.putExtra("ButtonFontSize",ButtonFontSize);
                                in.putExtra("ButtonFontStyle",ButtonFontStyle);
                                in.putExtra("ButtonFontWeight",ButtonFontWeight);
                                in.putExtra("HeaderFontSize",HeaderFontSize);
                                in.putExtra("HeaderFontStyle",HeaderFontStyle);
                                in.putExtra("HeaderFontWeight",HeaderFontWeight);

                                startActivity(in);
                            }
                            else
                            {
                                System.out.println("Please Update your contact number in your profile before booking appointment");
                                Warning.setTextColor(Color.parseColor("#FF0000"));
                                Warning.setText("Please Update your contact number in your profile before booking appointment");
                            }
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();


    }

    /**
     * Fetches the employee's phone number from the employee service. Returns null when the reply
     * has no matching entries or the call fails with an I/O error.
     */
    protected String employeePhoneNo(String emp_userid) {
        String phoneno = null;
        XMLParser parser = new XMLParser();
        // The id is HTML-encoded before it goes into the XML body, so characters such as '<' or
        // '&' cannot break the request markup.
        String SOAP = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"+TextUtils.htmlEncode(String.valueOf(emp_userid))+"</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";
        // Creating HTTP client
        HttpClient httpClient = new DefaultHttpClient();
        // Creating HTTP Post
        HttpPost httpPost = new HttpPost("https://services.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
        Log.i("WCFS", httpPost.toString());

        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(SOAP,HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        stringEntity.setContentType("text/xml");

        httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");

        httpPost.setEntity(stringEntity);
        try {
            // Making HTTP call
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Log.i("WCFS", httpResponse.getStatusLine().toString());
            String strResponse = EntityUtils.toString(httpResponse.getEntity());

            Element e = parser.getDomElement(strResponse).getDocumentElement();
            NodeList list1 = e.getElementsByTagName("EmployeenameselectList");
            System.out.println(list1.getLength());
            // Every child of every EmployeenameselectList element is read, and each one overwrites
            // phoneno, so the last child's PhoneNo is the value returned.
            for (int i = 0; i < list1.getLength(); i++) {
                NodeList childList = list1.item(i).getChildNodes();
                System.out.println("list length " + childList.getLength());
                length = childList.getLength();
                if (length != 0) {
                    for (int j = 0; j < childList.getLength(); j++) {
                        Element child = (Element) childList
                                .item(j);


                        phoneno = (parser.getValue(child,
                                "PhoneNo")).toString();

                        System.out.println("phoneno "
                                + parser.getValue(child,
                                "PhoneNo"));

                    }
                }
            }
            return phoneno;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return phoneno;

    }
    /**
     * Fetches the user's phone number from the user service. Returns null when the reply has no
     * UserProfileList entries or the call fails with an I/O error.
     */
    protected String getUserPhoneNo(String userId) {
        String phoneno = null;
        XMLParser parser = new XMLParser();
        String SOAP = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"+TextUtils.htmlEncode(String.valueOf(userId))+"</UserId></GetUserRequest>";
        // Creating HTTP client
        HttpClient httpClient = new DefaultHttpClient();
        // Creating HTTP Post
        HttpPost httpPost = new HttpPost("https://services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
        Log.i("WCFS", httpPost.toString());

        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(SOAP,HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        stringEntity.setContentType("text/xml");

        httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");

        httpPost.setEntity(stringEntity);
        try {
            // Making HTTP call
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Log.i("WCFS", httpResponse.getStatusLine().toString());
            String strResponse = EntityUtils.toString(httpResponse.getEntity());

            Element e = parser.getDomElement(strResponse).getDocumentElement();

            // Entries are taken from UserProfileList elements, unlike the employee lookup, which
            // reads EmployeenameselectList.
            NodeList list1 = e.getElementsByTagName("UserProfileList");
            System.out.println(list1.getLength());

            // As in the employee lookup, each child overwrites phoneno, so the last child's
            // PhoneNo wins.
            for (int i = 0; i < list1.getLength(); i++) {
                NodeList childList = list1.item(i).getChildNodes();
                System.out.println("list length " + childList.getLength());
                length = childList.getLength();
                if (length != 0) {
                    for (int j = 0; j < childList.getLength(); j++) {
                        Element child = (Element) childList
                                .item(j);


                        phoneno = (parser.getValue(child,
                                "PhoneNo")).toString();

                        System.out.println("phoneno "
                                + parser.getValue(child,
                                "PhoneNo"));

                    }
                }
            }
            return phoneno;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return phoneno;

    }


}
