/*
 * Shows a sign-up form that takes a first name, a last name and an email address and registers
 * them with a remote subscriber service. onCreate styles the screen from the "PageStyles"
 * preferences, which override most of the intent extras it reads first, and then wires up the back
 * and subscribe buttons. Subscribing checks connectivity and the fields, then posts a duplicate
 * check. A second POST that inserts the subscriber is sent only for response entries that lack a
 * Count field. Both requests go through the shared Volley queue from AppController and use the
 * dialog2 progress dialog, which the response and error paths close.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailClub extends Activity
{
    // What the club signs its members up by. TextClub, the twin for phone numbers, sets its own.
    int clubLayout = R.layout.email_club;
    /**
     * View id of the EditText that holds the contact. onCreate looks it up into Emailid, so the
     * layout in clubLayout must contain a view with this id.
     */
    int contactField = R.id.email;
    String clubName = "Email";
    String contactName = "EmailId";
    String enterContact = "Enter EmailId";
    String enterValidContact = "Enter Valid Emailid";
    String contactPattern = ".+@.+\\.[a-z]+";
    String checkAction = "CheckEmail";
    String checkKey = "UserEmail";
    /**
     * Key under which the contact value goes inside the nested subscriber object of the insert
     * request.
     */
    String subscriberKey = "Email";

    EditText Emailid;
    LinearLayout bgImg;
    EditText firstName, lastName;
    int theme;
    TextView Header, TextView1;
    View bgColrview;
    TextView description;
    /**
     * Progress dialog shared by both request methods. Each method replaces it with a new Dialog,
     * so cancel calls in callbacks act on the most recently created one.
     */
    Dialog dialog2;
    WebView webView;
    String mimeType = "text/html";
    String encoding = "UTF-8";
    int len, intIndex;
    String CompanyName, searchString, webPageId;
    String Description;
    String PageName, LogoVisible, TitleVisible, PageContent;
    /**
     * Written by checkemail inside the click handler and read right after it. It holds only the
     * result for the latest click.
     */
    boolean emailcheck;
    /**
     * Filled from the insert response's ResponseErrors entry and then used to pick which toast to
     * show.
     */
    String SuccessMsg, ErrorMessage;

    ImageView clogo;
    String bgColor, AppId, LocationId, UserId, ForeColor, HeaderTextColor, AppName, ButtonTextColor, TabColor,
            FontSize, FontStyle, FontWeight, ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle, HeaderFontWeight, PageId;
    Typeface typeface1, typeface2, typeface3;
    String fontpath1, fontpath2, fontpath3;

    Button SubscribeBtn;

    /**
     * Intent extra names read in onCreate. Several of the values read with them are later replaced
     * by SharedPreferences values.
     */
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_APPID = "AppId";
    static final String KEY_LOCATIONID = "LocationId";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_USERID = "UserId";
    static final String KEY_APPNAME = "AppName";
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
    static final String KEY_PAGEID = "PageId";
    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
    View root;


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int sdkVersion = Build.VERSION.SDK_INT;
        // Must run before any findViewById call, because every view lookup below depends on this
        // layout being inflated.
        setContentView(clubLayout);

        System.out.println("sdk Version:" + sdkVersion);

        AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);

        Intent in = getIntent();


        bgColor = in.getStringExtra(KEY_BGCOLOR);

        AppId = in.getStringExtra(KEY_APPID);
        LocationId = in.getStringExtra(KEY_LOCATIONID);
        UserId = in.getStringExtra(KEY_USERID);


        // With no user id extra, UserId falls back to a fixed constant, so the CreatedUser field
        // sent on insert is never null.
        if (UserId == null)
        {
            UserId = "00000000-0000-0000-0000-000000000000";
        }
        ForeColor = in.getStringExtra(KEY_FORECOLOR);
        HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
        bgColrview = findViewById(R.id.randomViewInMainLayout);
        AppName = in.getStringExtra(KEY_APPNAME);
        ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
        TabColor = in.getStringExtra(KEY_TABCOLOR);
        FontSize = in.getStringExtra(KEY_FONTSIZE);
        FontStyle = in.getStringExtra(KEY_FONTSTYLE);
        FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
        ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
        ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
        ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
        HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
        HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
        HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
        PageId = in.getStringExtra(KEY_PAGEID);

        // The root of the view hierarchy receives the background. bgColrview serves only as a
        // handle to reach it, so that id must exist in the layout.
        root = (View) bgColrview.getRootView();


        final SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
        // These preference reads overwrite the values taken from the intent. Every one defaults to
        // "", so the later equalsIgnoreCase("") checks run on non-null strings.
        bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
        String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
        FontStyle = PageStyles.getString("PageStylesBodyFont", "");
        ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
        TabColor = PageStyles.getString("PageStylesButtonColor", "");
        final String ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
        String ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
        String ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
        ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
        ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
        String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
        HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
        String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
        HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");


        final SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        // AppId and AppName also come from preferences, so the intent extras for them have no
        // lasting effect. AppName is later sent as the Platform field.
        AppName = Homesettings.getString("AppName", "");
        AppId = Homesettings.getString("AppId", "");

        final SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        // LocationId sent in both requests comes from this preference file. It is "" when the file
        // has never stored it.
        LocationId = locationidpref.getString("locationid", "");

        final RelativeLayout title = (RelativeLayout) findViewById(R.id.title);




        // Background priority is the image URL first, then bgColor, then white. If the image fails
        // to load, the catch blocks leave the background as it was and the colour branches are not
        // tried.
        if (!BgImage.equalsIgnoreCase(""))
        {
            try
            {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // Opens and reads the remote image synchronously on the thread running onCreate,
                // so creating the activity waits for the download.
                InputStream is = new URL(BgImage).openStream();
                try {
                final Drawable d = Drawable.createFromStream(is, "src");
                root.setBackground(d);
                } finally {
                    // The finally block closes the stream even if decoding the drawable throws.
                    is.close();
                }
            }
            catch (MalformedURLException e1)
            {
                // The background stays unchanged if the image cannot be loaded
            }
            catch (IOException e1)
            {
                // The background stays unchanged if the image cannot be loaded
            }
        }
        else if (!bgColor.equalsIgnoreCase(""))
        {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as "red1", so stored colours must be in a form it accepts, such as "#RRGGBB".
            root.setBackgroundColor(Color.parseColor(bgColor));
        }
        else
        {
            root.setBackgroundColor(Color.WHITE);
        }


        description = (TextView) findViewById(R.id.description);
        Header = (TextView) findViewById(R.id.Header);
        firstName = (EditText) findViewById(R.id.firstname);
        lastName = (EditText) findViewById(R.id.lastname);
        Emailid = (EditText) findViewById(contactField);


        Header.setText(clubName + " Club");

        SubscribeBtn = (Button) findViewById(R.id.subscribe);


        // Button styling happens only when a button colour is configured. Otherwise the button
        // keeps its layout-defined look.
        if (!TabColor.equalsIgnoreCase(""))
        {
            if (!ButtonTextColor.equalsIgnoreCase("")) SubscribeBtn.setTextColor(Color.parseColor(ButtonTextColor));
            SubscribeBtn.setBackgroundResource(R.drawable.sample_btn_selector);

            // The cast assumes the selector resource resolves to a GradientDrawable. Any other
            // drawable type throws ClassCastException here.
            GradientDrawable drawable = (GradientDrawable) SubscribeBtn.getBackground();
            drawable.setColor(Color.parseColor(TabColor));

            // The literal "NoShadow" means no shadow, just like an empty value. Any other value
            // replaces the tinted background with the drawable ButtonShadow builds from the button
            // and shadow colours.
            if (ButtonShadowColor != null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow"))
            {
                ButtonShadow but = new ButtonShadow();
                SubscribeBtn.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));
            }

            if (ButtonOpacity != null && !ButtonOpacity.equalsIgnoreCase(""))
            {
                ButtonShadow but = new ButtonShadow();
                // Float.parseFloat throws NumberFormatException if the stored opacity is not
                // numeric. ButtonShadow turns the parsed value into the animation started on the
                // button.
                SubscribeBtn.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
            }


        }


        SubscribeBtn.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent e)
            {
                // On press the background becomes a flat highlight colour. On release or cancel
                // the tinted selector is rebuilt, but a shadow drawable set during setup is not
                // restored.
                if (e.getAction() == MotionEvent.ACTION_DOWN)
                {

                    if (ButtonHighlightColor != null && !ButtonHighlightColor.equalsIgnoreCase(""))
                    {

                        SubscribeBtn.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
                    }
                }

                else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
                {


                    if (!TabColor.equalsIgnoreCase(""))
                    {
                        if (!ButtonTextColor.equalsIgnoreCase("")) SubscribeBtn.setTextColor(Color.parseColor(ButtonTextColor));
                        SubscribeBtn.setBackgroundResource(R.drawable.sample_btn_selector);

                        GradientDrawable drawable = (GradientDrawable) SubscribeBtn.getBackground();
                        drawable.setColor(Color.parseColor(TabColor));
                    }

                }
                // Returning false leaves the event unconsumed, so the button still runs its normal
                // click handling and the OnClickListener below fires.
                return false;
            }
        });


        ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);
        TextView yessignup = (TextView) findViewById(R.id.yessignup);
        TextView updates = (TextView) findViewById(R.id.updates);

        if (!ForeColor.equalsIgnoreCase(""))
        {
//            Text colour change in TextViews
            updates.setTextColor(Color.parseColor(ForeColor));
            yessignup.setTextColor(Color.parseColor(ForeColor));

        }

        // A single outline drawable, with a 2 px stroke in the button colour and corner radius 4,
        // is set as the background of all three input fields.
        if (!TabColor.equalsIgnoreCase(""))
        {
//            Edittext Change code

            GradientDrawable buttonenabled11 = new GradientDrawable();
            buttonenabled11.setColor(Color.TRANSPARENT);
            buttonenabled11.setCornerRadius(4);
            buttonenabled11.setStroke(2, Color.parseColor(TabColor));
            firstName.setBackgroundDrawable(buttonenabled11);
            Emailid.setBackgroundDrawable(buttonenabled11);
            lastName.setBackgroundDrawable(buttonenabled11);
        }

        // Only a ShowTitle of "true" (any case) shows the header. Any other non-empty value, and
        // an empty one, hides it and paints the title bar with the page background colour.
        if (!ShowTitle.equalsIgnoreCase(""))
        {
            if (ShowTitle.equalsIgnoreCase("true"))
            {
                Header.setVisibility(View.VISIBLE);

                if (!TitleBarColor.equalsIgnoreCase(""))
                {
                    // A gradient whose two stops are the same colour gives a solid fill in that
                    // colour.
                    GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(TitleBarColor), Color.parseColor(TitleBarColor)});
                    title.setBackgroundDrawable(cd);
                }

                String fontpath = null;
                // Only these six font names map to bundled asset files. Any other name leaves
                // fontpath null, and the header keeps its current typeface.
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
                    else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
                    {
                        fontpath = "fonts/Trebuchet MS.ttf";
                    }

                    else if (HeaderFontStyle.equalsIgnoreCase("Verdana"))
                    {
                        fontpath = "fonts/verdana regular.ttf";
                    }


                    if (fontpath != null) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath);
                    Header.setTypeface(typeface);
                    }
                }
                if (!HeaderTextColor.equalsIgnoreCase(""))
                {
                    Header.setTextColor(Color.parseColor(HeaderTextColor));
                }

            }

            else
            {
                Header.setVisibility(View.GONE);
                if (!bgColor.equalsIgnoreCase(""))
                {
                    GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(bgColor), Color.parseColor(bgColor)});
                    title.setBackgroundDrawable(cd);
                }

            }
        }


        else
        {
            Header.setVisibility(View.GONE);
            if (!bgColor.equalsIgnoreCase(""))
            {
                GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor(bgColor), Color.parseColor(bgColor)});
                title.setBackgroundDrawable(cd);
            }
        }

        // Body font selection uses the same six-name mapping as the header and applies the result
        // to the three fields and the two labels.
        if (!FontStyle.equalsIgnoreCase(""))
        {
            if (FontStyle.equalsIgnoreCase("Arial"))
            {
                fontpath2 = "fonts/arial.ttf";
            }


            else if (FontStyle.equalsIgnoreCase("Courier New"))
            {
                fontpath2 = "fonts/courier new.ttf";
            }
            else if (FontStyle.equalsIgnoreCase("Georgia"))
            {
                fontpath2 = "fonts/georgia regular.ttf";
            }
            else if (FontStyle.equalsIgnoreCase("Times New Roman"))
            {
                fontpath2 = "fonts/times new roman regular.ttf";
            }
            else if (FontStyle.equalsIgnoreCase("Trebuchet MS"))
            {
                fontpath2 = "fonts/Trebuchet MS.ttf";
            }

            else if (FontStyle.equalsIgnoreCase("Verdana"))
            {
                fontpath2 = "fonts/verdana regular.ttf";
            }

            // With an unrecognised name, typeface2 keeps its earlier value, which is null on a
            // fresh activity, and that value is still passed to each setTypeface call below.
            if (fontpath2 != null) typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
            firstName.setTypeface(typeface2);
            Emailid.setTypeface(typeface2);
            lastName.setTypeface(typeface2);
            updates.setTypeface(typeface2);
            yessignup.setTypeface(typeface2);

        }


        backbtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


        clogo = (ImageView) findViewById(R.id.alogo);

        SubscribeBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // Connectivity is checked before any field, so with no network the user sees only
                // the alert and no field errors.
                boolean status = isInternetOn();


                if (status == true)
                {
                    // Each empty-field check runs on its own, so every empty field is marked in
                    // one tap rather than stopping at the first.
                    if (firstName.getText().toString().length() == 0)
                    {
                        firstName.setError("Enter First Name");

                    }
                    if (lastName.getText().toString().length() == 0)
                    {
                        lastName.setError("Enter Last Name");

                    }

                    if (Emailid.getText().toString().length() == 0)
                    {
                        Emailid.setError(enterContact);

                    }

                    // The pattern check runs even on an empty address. For "" the enterContact
                    // error above is immediately replaced by enterValidContact, because "" does
                    // not match.
                    checkemail(Emailid.getText().toString());
                    if (!emailcheck)
                    {
                        Emailid.setError(enterValidContact);

                    }

                    // The duplicate-check request is sent only when both names are non-empty and
                    // the address matches contactPattern.
                    if ((firstName.getText().toString().length() != 0) && emailcheck && (lastName.getText().toString().length() != 0))
                    {

                        System.out.println("DETAILS" + LocationId + " " + AppId + " " + AppName + " " + UserId);

                        ProgressTaskCheckEmailorTextClubPhoneNumber();
                    }

                }

                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmailClub.this);
                    builder.setMessage(
                            "Please check your connection/signal to the internet.")
                            .setNegativeButton("OK",
                                    new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(
                                                DialogInterface dialog, int id)
                                        {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

            }

            // Stores its result in the emailcheck field rather than returning it, so the caller
            // reads emailcheck right after calling it.
            private void checkemail(String string)
            {
                Pattern p = Pattern.compile(contactPattern);
                Matcher m = p.matcher(string);
                emailcheck = m.matches();
            }
        });




    }


    /**
     * Reports true when Wi-Fi or mobile data is connected. The final fallback on the active
     * network also counts other transports, and these are recorded in haveConnectedMobile.
     */
    private boolean isInternetOn()
    {

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        // Wifi
        NetworkInfo wItem = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null on devices without that network type, so each null check
        // keeps the method from throwing there.
        if (wItem != null)
        {
            if (wItem.isConnected())

                haveConnectedWifi = true;
        }


        // MOBILE

        NetworkInfo mItem = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mItem != null)
        {
            if (mItem.isConnected())
                haveConnectedMobile = true;
        }

        if (!haveConnectedMobile)
        {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected())
            {
                haveConnectedMobile = true;
            }
        }

        // Tracks only whether a network is connected, not whether the server can be reached, so a
        // request can still fail and arrive at onErrorResponse.
        return haveConnectedWifi || haveConnectedMobile;
    }


    /**
     * Shows a modal progress dialog and posts the entered contact with checkAction and LocationId
     * to the duplicate-check endpoint. The reply decides whether
     * ProgressTaskforInsertEmailSubscribers runs.
     */
    void ProgressTaskCheckEmailorTextClubPhoneNumber()
    {
        dialog2 = new Dialog(EmailClub.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog);
        // The dialog cannot be dismissed by the user, so every path below must call cancel or it
        // stays on screen.
        dialog2.setCancelable(false);
        TextView mytext = (TextView) dialog2.findViewById(R.id.textView7);
        mytext.setText("Loading ...");
        dialog2.show();

        try
        {
            String urlJson = "https://api.example/Services/UserService.svc/json/CheckEmailorTextClubPhoneNumber?APIKEY=YOUR_API_KEY";
            String tag_json_obj = "json_obj_req";

            JSONObject EmailObject = new JSONObject();
            EmailObject.put("Action", checkAction);
            EmailObject.put(checkKey, Emailid.getText().toString());
            EmailObject.put("LocationId", LocationId);


            System.out.println("JSONREQ" + EmailObject);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    urlJson, EmailObject,
                    new Response.Listener<JSONObject>()
                    {

                        @Override
                        public void onResponse(JSONObject response)
                        {

                            try
                            {
                                // A response without the AlreadyUserEmailList array throws
                                // JSONException, which the catch below only prints.
                                JSONArray jsonArray = response.getJSONArray("AlreadyUserEmailList");
                                // An empty list has no entry to close the dialog below.
                                dialog2.cancel();

                                System.out.println("jsonArray length " + jsonArray.length());

                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject res1 = jsonArray.getJSONObject(i);
                                    System.out.println("COUNT TAG" + res1.has("Count"));
                                    // An entry without a Count key starts the insert, and an entry
                                    // with one does not. With several Count-less entries, the
                                    // insert would run once per entry.
                                    if (!res1.has("Count"))
                                    {
                                        dialog2.cancel();
                                        ProgressTaskforInsertEmailSubscribers();
                                    }
                                    else
                                    {
                                        dialog2.cancel();
                                        // The already-exists toast is shown only when isNull
                                        // returns true for the key named by the Count value.
                                        if (res1.isNull(res1.getString("Count")))
                                        {
                                            System.out.println("COUNT TAG" + res1.getString("Count"));
                                            Toast.makeText(getApplicationContext(), "Given " + contactName + " Already Exists", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();

                            }
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    System.out.println("ERROR" + error);
                    // Network and server errors only close the dialog, and no message is shown to
                    // the user.
                    dialog2.cancel();
                }
            });
            // Adding request to request queue
            System.out.println("jsonObjectRequest" + jsonObjectRequest);
            // The request is queued on the app-wide Volley queue and this method returns at once.
            // The listeners above run when the reply arrives.
            AppController.getInstance().

                    addToRequestQueue(jsonObjectRequest, tag_json_obj);

        }
        catch (Exception e)
        {
            // Reached if building the JSON body throws before the request is queued, so the dialog
            // is closed here instead.
            dialog2.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Posts the subscriber's names, contact, AppId, LocationId, AppName and UserId to the insert
     * endpoint and shows the outcome as a toast.
     */
    private void ProgressTaskforInsertEmailSubscribers()
    {
        dialog2 = new Dialog(EmailClub.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog);
        dialog2.setCancelable(false);
        TextView mytext = (TextView) dialog2.findViewById(R.id.textView7);
        mytext.setText("Loading ...");
        dialog2.show();
        try
        {
            // The endpoint name is built from clubName, so with "Email" it ends in
            // InsertEmailSubscribers.
            String urlJsonreq = "https://api.example/Services/UserService.svc/json/Insert" + clubName + "Subscribers?APIKEY=YOUR_API_KEY";

            JSONObject subscriber = new JSONObject();
            subscriber.put("AppId", AppId);
            subscriber.put("FirstName", firstName.getText().toString());
            subscriber.put("LastName", lastName.getText().toString());
            subscriber.put(subscriberKey, Emailid.getText().toString());
            subscriber.put("LocationId", LocationId);
            subscriber.put("Platform", AppName);
            subscriber.put("CreatedUser", UserId);

            JSONObject emailClubObject = new JSONObject();
            // The service expects the subscriber fields nested under the single key
            // "EmailandTextSubscribers", not at the top level of the body.
            emailClubObject.put("EmailandTextSubscribers", subscriber);
            String tag_json_obj = "json_obj_req";

            System.out.println("URLJSON" + urlJsonreq);
            System.out.println("emailClubObject" + emailClubObject);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, urlJsonreq, emailClubObject,
                    new Response.Listener<JSONObject>()
                    {

                        @Override
                        public void onResponse(JSONObject response)
                        {
                            System.out.println("response" + response.toString());
                            try
                            {

                                JSONObject Already10Questions = response
                                        .getJSONObject("Already10Questions");

                                // An empty Already10Questions object skips the toast logic, and
                                // the cancel call after this block still closes the dialog.
                                if (Already10Questions.length() != 0)
                                {
                                    for (int i = 0; i < Already10Questions.length(); i++)
                                    {

                                        JSONArray res = Already10Questions
                                                .getJSONArray("ResponseErrors");
                                        System.out.println("RES" + res.length());


                                        for (int j = 0; j < res.length(); j++)
                                        {

                                            // Each pass reads the entry at index 0 of
                                            // ResponseErrors, and its SuccessMsg and ErrorMessage
                                            // overwrite the fields.
                                            JSONObject res1 = res.getJSONObject(0);
                                            SuccessMsg = res1.getString("SuccessMsg");
                                            ErrorMessage = res1.getString("ErrorMessage");


                                        }

                                    }

                                    // The comparison ignores case. On success the toast lowercases
                                    // clubName, giving "…our email club…".
                                    if (SuccessMsg.equalsIgnoreCase("Successfully Inserted"))
                                    {
                                        dialog2.cancel();
                                        Toast.makeText(getApplicationContext(), "You have been added to our " + clubName.toLowerCase() + " club. Thanks for being part of our club.", Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        dialog2.cancel();
                                        // Any other SuccessMsg shows the server's ErrorMessage
                                        // text as the toast.
                                        Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_LONG).show();
                                    }

                                }
                                // Closes the dialog on every path that finishes without an
                                // exception, including the empty-object case.
                                dialog2.cancel();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();

                            }
                        }
                    }, new Response.ErrorListener()
            {

                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // A failed insert request only closes the dialog, and the user sees no
                    // message.
                    dialog2.cancel();

                }
            });

            System.out.println("JSONjsonObjReq" + jsonObjReq);

            AppController.getInstance().

                    addToRequestQueue(jsonObjReq, tag_json_obj);

        }
        catch (Exception e)
        {
            // Covers failures while building the request body, such as JSONException from put,
            // before anything is queued.
            dialog2.cancel();
            e.printStackTrace();
        }


    }

}
