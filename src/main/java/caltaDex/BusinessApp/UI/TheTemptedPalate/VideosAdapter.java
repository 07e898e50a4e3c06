/*
 * Binds each row map from VideoActivity's list to a video_items row: the title styled with the
 * page body colour and font, the video path in a TextView that the activity's click handler reads
 * back, and a fixed video icon.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideosAdapter extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;
	ArrayList<HashMap<String, String>> list;
	String fontPath;
	Typeface typeface;
	int theme;
	String ForeColor,FontStyle;

	/**
	 * ForeColor and FontStyle are compared with equalsIgnoreCase, so they must be non-null.
	 * VideoActivity passes preference values whose default is "".
	 */
	public VideosAdapter(VideoActivity mainActivity,
			ArrayList<HashMap<String, String>> list,int theme,String ForeColor,String FontStyle) {
		this.list = list;
		this.context = mainActivity;
		this.theme=theme;
		this.ForeColor=ForeColor;
		this.FontStyle=FontStyle;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row map, and getItemId does the same.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		// Inflates only when no recycled view is given. Title, path and image are set again for
		// every position, so a recycled row shows no stale data.
		if (convertView == null)

			vi = inflater.inflate(R.layout.video_items, null);

		ImageView img = (ImageView) vi.findViewById(R.id.imgViewLogo);
		TextView title = (TextView) vi.findViewById(R.id.txtViewDescription);
		TextView path = (TextView)vi.findViewById(R.id.imgurl);

		HashMap<String, String> plist = new HashMap<String, String>();
		plist = list.get(position);
		String stitle = plist.get(VideoActivity.KEY_VIDEOTITLE).toString();
		
		if(!(ForeColor.equalsIgnoreCase("")))
		{
			title.setTextColor(Color.parseColor(ForeColor));
		}

	//body font
		
		if(!(FontStyle.equalsIgnoreCase("")))
		{
			

			// FontStyle never changes, so every call resolves the same fontPath. An unlisted name
			// leaves it null and the default font is kept. When a path is found, the typeface is
			// loaded from assets again on each bind.
			if(FontStyle.equalsIgnoreCase("Arial"))
				 fontPath =	"fonts/arial.ttf";
			
			else if(FontStyle.equalsIgnoreCase("Courier New"))
					fontPath = ("fonts/courier new.ttf");
			
			else if(FontStyle.equalsIgnoreCase("Georgia"))
					fontPath = ("fonts/georgia regular.ttf");
			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
					fontPath = ("fonts/times new roman regular.ttf");
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
					fontPath =  ("fonts/Trebuchet MS.ttf");
			else if(FontStyle.equalsIgnoreCase("Verdana"))
					fontPath = ("fonts/verdana regular.ttf");
		   
			if(fontPath != null)
			{
				typeface =	Typeface.createFromAsset(context.getAssets(),fontPath);
			
				title.setTypeface(typeface);
			}
			  
		}
		
		title.setText(stitle);
		
		String url = plist.get(VideoActivity.KEY_VIDEOPATH).toString();
		// The path goes into the row's imgurl view, which VideoActivity's item click handler reads
		// as the URL for URLVideoActivity.
		path.setText(url);
		img.setImageResource(R.drawable.video_img);
		
		return vi;
	}

	
}
