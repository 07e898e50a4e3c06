/*
 * Shows a list of company addresses as rows, each with a name, a street line, a city, a state, a
 * zip and a directions button, styled from colour and font names given to the constructor. getView
 * reuses or inflates a row, applies the optional colours and fonts, fills the text from that row's
 * map and builds the row's comma-joined address. Clicking the button checks for a connected
 * network, reverse-geocodes the GPSTracker position into a start address and opens a maps URL in
 * the Google Maps activity. Without a connection it shows an alert. The fields fontpath2,
 * fontpath3, CompanyAddress and UserAddress are shared by every row and click.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DirectionsAdapter extends BaseAdapter {
    public Activity context;
    public LayoutInflater inflater;
    int theme;
    /**
     * Each colour and font field is an empty string to keep the layout default. Any other value
     * must be a colour string that Color.parseColor accepts, or it throws IllegalArgumentException
     * when a row is bound. A null value throws NullPointerException on the equalsIgnoreCase checks
     * in getView.
     */
    String HeaderTextColor;
    String ForeColor;
    String ButtonTextColor;
    String TabColor;
    String FontStyle;
    String ButtonFontStyle;

    ArrayList<HashMap<String, String>> list1;
    Typeface typeface2, typeface3;
    /**
     * These stay null until a font name matches one of the six known names. Since the names never
     * change after construction, each call resolves to the same path.
     */
    String fontpath2, fontpath3;
    /**
     * Holds the start address from the most recent click and is kept between clicks, so one
     * click's result can carry into the next.
     */
    String UserAddress;
    String CompanyAddress;

    public static class ViewHolder {
        TextView txtViewDescription;
        ImageView imgViewLogo;
    }

    /**
     * The DirectionsClass is stored as the Activity context, so the inflater, the assets, the
     * dialogs and startActivity all run against it. The list is kept by reference, so changes made
     * to it later show up in getCount and getView.
     */
    public DirectionsAdapter(DirectionsClass directionsClass, ArrayList<HashMap<String, String>> list,int theme1,String headertextcolor,String forecolor,String buttontextcolor,String tabcolor1,String fontstyle,String buttonfonttype) {
        context = directionsClass;
        list1 = list;
        theme=theme1;
        ForeColor=forecolor;
        ButtonFontStyle=buttonfonttype;
        FontStyle=fontstyle;
        HeaderTextColor=headertextcolor;
        ButtonTextColor=buttontextcolor;
        TabColor=tabcolor1;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * There is one row per map in the list.
     */
    public int getCount() {
        return list1.size();
    }

    /**
     * Returns the boxed position, not the map; row data is read straight from list1 in getView.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView already has this layout. Every text, typeface and listener is set
     * again below, so old values from another row are overwritten.
     */
    public View getView(int position ,View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_directions_items, null);

        TextView CompanyName = (TextView) vi.findViewById(R.id.companyname);
        TextView Line1 = (TextView) vi.findViewById(R.id.companyline1);
        TextView City = (TextView) vi.findViewById(R.id.city);
        TextView state = (TextView) vi.findViewById(R.id.state);
        TextView zip = (TextView) vi.findViewById(R.id.zip);
        Button GetDiretions = (Button) vi.findViewById(R.id.directions);

        // An empty colour leaves the layout's colour in place.
        if(!HeaderTextColor.equalsIgnoreCase("")){
            CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
        }
        if(!ForeColor.equalsIgnoreCase("")){
            Line1.setTextColor(Color.parseColor(ForeColor));
            City.setTextColor(Color.parseColor(ForeColor));
            state.setTextColor(Color.parseColor(ForeColor));
            zip.setTextColor(Color.parseColor(ForeColor));
        }
        // Names are matched without regard to case. For example "georgia" resolves to
        // "fonts/georgia regular.ttf". A name that matches none of the six leaves the path null,
        // and null is passed to setTypeface.
        if(!FontStyle.equalsIgnoreCase("")){
            if(FontStyle.equalsIgnoreCase("Arial")){
                fontpath2="fonts/arial.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Courier New")){
                fontpath2="fonts/courier new.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Georgia")){
                fontpath2="fonts/georgia regular.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Times New Roman")){
                fontpath2="fonts/times new roman regular.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
                fontpath2="fonts/Trebuchet MS.ttf";
            }
            else if(FontStyle.equalsIgnoreCase("Verdana")){
                fontpath2="fonts/verdana regular.ttf";
            }
            typeface2 = fontpath2 != null ? Typeface.createFromAsset(context.getAssets(), fontpath2) : null;
            CompanyName.setTypeface(typeface2);
            Line1.setTypeface(typeface2);
            City.setTypeface(typeface2);
            state.setTypeface(typeface2);
            zip.setTypeface(typeface2);
        }

        // Same mapping as the text font, but it applies only to the directions button.
        if(!ButtonFontStyle.equalsIgnoreCase("")){
            if(ButtonFontStyle.equalsIgnoreCase("Arial")){
                fontpath3="fonts/arial.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
                fontpath3="fonts/courier new.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
                fontpath3="fonts/georgia regular.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
                fontpath3="fonts/times new roman regular.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
                fontpath3="fonts/Trebuchet MS.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
                fontpath3="fonts/verdana regular.ttf";
            }
            typeface3 = fontpath3 != null ? Typeface.createFromAsset(context.getAssets(), fontpath3) : null;
            GetDiretions.setTypeface(typeface3);
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // The map must hold CompanyName, Line1, City, State and Zip. A missing key returns null,
        // and the toString calls then throw NullPointerException.
        map = list1.get(position);

        String Companyname = map.get("CompanyName").toString();
        CompanyName.setText(Companyname);

        String DLine1 = map.get("Line1").toString();
        Line1.setText(DLine1);

        String dcity = map.get("City").toString();
        String dstate = map.get("State").toString();
        String dzip = map.get("Zip").toString();
        City.setText(dcity);
        state.setText(dstate);
        zip.setText(dzip);

        // The four fields are joined with commas and no spaces. For example Line1 "A", City "B",
        // State "C" and Zip "D" give "A,B,C,D".
        CompanyAddress=Line1.getText().toString()+","+City.getText().toString()+","+state.getText().toString()+","+zip.getText().toString();
        // The field is overwritten by every row bound; the click must use this row's address
        final String rowAddress = CompanyAddress;

        // Fills the button with the tab colour, with an 8-pixel corner radius and a 2-pixel border
        // of the same colour.
        if(!TabColor.equalsIgnoreCase("")){
            GradientDrawable draw = new GradientDrawable();
            draw.setColor(Color.parseColor(TabColor));
            draw.setCornerRadius(8);
            draw.setStroke(2, Color.parseColor(TabColor));
            GetDiretions.setBackgroundDrawable(draw);
            // ButtonTextColor is applied only when TabColor is set, and only when it is set too.
            if(!ButtonTextColor.equalsIgnoreCase("")){
                GetDiretions.setTextColor(Color.parseColor(ButtonTextColor));
            }
        }


        GetDiretions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location lookup and the maps intent run only when isInternetOn finds a
                // connected network.
                if(isInternetOn()) {
                    try {

                        GPSTracker gps;
                        // A new GPSTracker is built on each click, so the position is read fresh
                        // every time.
                        gps = new GPSTracker(context);

                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();

                        System.out.println("LATITUDE " + gps.getLatitude());
                        System.out.println("LONGITUDE " + gps.getLongitude());

                        Geocoder geocoder;
                        List<Address> addresses;
                        geocoder = new Geocoder(context, Locale.getDefault());

                        // Asks for at most one address for the coordinates. A failure of the
                        // geocoding service surfaces as IOException.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);

                        // On an empty result UserAddress is not touched, so it keeps the value
                        // from an earlier click, or null before any.
                        if (addresses.size() > 0) {
                            String addr = addresses.get(0).getAddressLine(0);
                            String city = addresses.get(0).getAddressLine(1);
                            String country = addresses.get(0).getAddressLine(2);
                            StringBuilder sb = new StringBuilder();
                            // Joins the first three address lines that are not null with single
                            // spaces; getAddressLine returns null past the last line. For example
                            // lines "X", null, "Z" give "X Z". If all three are null the result is
                            // null, so saddr is left out.
                            for (String part : new String[]{addr, city, country}) {
                                if (part != null) {
                                    if (sb.length() > 0) sb.append(' ');
                                    sb.append(part);
                                }
                            }
                            UserAddress = sb.length() > 0 ? sb.toString() : null;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        UserAddress = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        UserAddress = null;
                    }
                    System.out.println("USERADDRESS " + UserAddress);
                    System.out.println("COMPANY ADDRESS " + rowAddress);
                    // saddr is the start and daddr the destination. Both addresses are URI-encoded,
                    // keeping their spaces and commas; saddr is left out when no start address is known.
                    String uriBegin = "http://maps.google.com/maps?" + (UserAddress != null ? "saddr=" + Uri.encode(UserAddress, " ,") + "&" : "") + "daddr=" + Uri.encode(rowAddress, " ,");

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriBegin));

                    // Pins the intent to the Google Maps package and activity rather than letting
                    // the system choose a handler, so that activity must be installed.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                    context.startActivity(intent);
                }
                else {
                    // The dialog's only button, OK, just cancels it; nothing is retried.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Please check your connection/signal to the internet.")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = builder.create();

                    alert.show();
                }
            }
            // Checks Wi-Fi, then mobile, then the active network, and returns true at the first
            // one that is connected. It returns false when each is null or not connected.
            private boolean isInternetOn() {
                ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
                NetworkInfo info = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (info != null) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
                info = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (info != null) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
                info = connec.getActiveNetworkInfo();
                if (info != null) {
                    if (info.isConnected()) {
                        return true;
                    }
                }

                return false;
            }
        });
        return vi;
    }
}
