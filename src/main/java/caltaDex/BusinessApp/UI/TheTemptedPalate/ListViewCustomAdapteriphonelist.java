/*
 * Turns each map in the list into one iphonelistviewitems row. The PageName value goes into the
 * text view, and the PageIcon value is decoded into a bitmap for the image view. Rows are reused
 * from convertView when one is given and inflated otherwise. getItem and getItemId return the
 * position.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewCustomAdapteriphonelist extends BaseAdapter {
    public String Companyid1;
    public String userId1;
    public String lastName1;
    public String emp_user_id1;
    public String cname1;
    public String emp_email_id1;
    public String emp_name1;
    public String logo1;
    public String emp_addr_id1;
    public String firstName1;
    public String emailid1;
    public String useraddid1;
    public Activity context;
    ArrayList<HashMap<String, String>> list1;
    public LayoutInflater inflater;

    public static class ViewHolder {
        TextView txtViewDescription;
        ImageView imgViewLogo;
    }

    ArrayList<Object>itemList;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show once the adapter is told its data changed.
     */
    public ListViewCustomAdapteriphonelist(BusinessHomeiphonelistview businessHomeFirstTheme, ArrayList<HashMap<String, String>> list1) {

        context = businessHomeFirstTheme;

        this.list1 = list1;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View vi = convertView;


        if (convertView == null) {
            vi= inflater.inflate(R.layout.iphonelistviewitems, null);
        }

        TextView txtViewTitle;
        ImageView imgViewFlag;

        txtViewTitle = (TextView) vi.findViewById(R.id.txtViewDescription);
        imgViewFlag = (ImageView) vi.findViewById(R.id.imgViewLogo);

        HashMap<String, String> plist = new HashMap<String, String>();

        plist = list1.get(position);

        // Every row map needs both PageName and PageIcon. A missing key makes toString throw
        // NullPointerException.
        txtViewTitle.setText(plist.get("PageName").toString());

        String imageString =plist.get("PageIcon").toString();

        // The page icon is stored as base64 encoded image data
        byte[] decodedString = Base64.decode(imageString, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a readable image, which selects the
        // noicon fallback below. Base64.decode itself throws IllegalArgumentException on malformed
        // input.
        Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        if (bmp != null) {
            // Scaling ignores the aspect ratio, so a 160x40 icon becomes 80x80 pixels. The true
            // flag turns on filtering for smoother scaling.
            Bitmap bp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
            imgViewFlag.setImageBitmap(bp);
        } else {
            imgViewFlag.setImageResource(R.drawable.noicon);
        }

        return vi;

    }
}
