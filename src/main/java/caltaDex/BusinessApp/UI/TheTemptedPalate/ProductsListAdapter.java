/*
 * Renders product rows from a list of string maps read through the key constants below. Each row
 * shows a Base64-encoded image scaled to 90 by 120 pixels, or a placeholder when the image is
 * missing or cannot be decoded. The row also shows name, description and old price. When a
 * discount is present, the old price is struck through and a sale line is added. Header and body
 * colours and an optional asset font are applied to every row, whatever the theme id.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductsListAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, String>> myvalues;

	private Context context;

	/**
	 * Map keys each product entry is read with; PRICE_OFFER must be present in every map because
	 * getView calls equalsIgnoreCase on it.
	 */
	static  final String PRODUCT_NAME = "ProductName";
	static  final String PRODUCT_IMG = "productimage";
	static  final String PRODUCT_DESC = "Description";
	static  final String PRICE_PAST = "Cost";
	static  final String PRICE_CURRENT = "SalePrice";
	static  final String PRICE_OFFER = "ProductDiscount";
	String fontpath2;
	Typeface typeface2;
	int theme;
	String ForeColor;
	String FontStyle;
	String HeaderTextColor;
	public ProductsListAdapter(BusinessProducts context,
			ArrayList<HashMap<String, String>> mainarray,int themeid,String ForeClor,String HeaderTxtclr,String fontstyle) {

		this.context = context;

		this.myvalues = mainarray;
		theme=themeid;
		 ForeColor=ForeClor;
		 FontStyle=fontstyle;
		 HeaderTextColor=HeaderTxtclr;
         System.out.println(myvalues);
	}

	@Override
	public int getCount() {
		return myvalues.size();
	}

	@Override
	public Object getItem(int position) {

		return myvalues.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The inflater is fetched on every call; a recycled convertView skips inflation but all
		// views are still refilled below.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null)

			convertView = inflater
					.inflate(R.layout.themeonelist_product_items, null);

		ImageView thumb_image = (ImageView) convertView
				.findViewById(R.id.productimage);

		TextView product_name = (TextView) convertView.findViewById(R.id.productname);

		TextView price_past = (TextView) convertView.findViewById(R.id.pastprice);

		TextView price_details = (TextView) convertView.findViewById(R.id.pricedetails);

		TextView product_description = (TextView) convertView
				.findViewById(R.id.producydesc);

		HashMap<String, String> product_details = myvalues.get(position);

		//set image
		
		String imageAsString = product_details.get(ProductsListAdapter.PRODUCT_IMG);
		// Without an image string the placeholder is shown.
		if(imageAsString == null){
			System.out.println("NULL IMAGE ");
			thumb_image.setImageResource(R.drawable.imgnotavailable);
		}else{
			
			thumb_image.setAdjustViewBounds(true);
			// Base64.decode throws IllegalArgumentException if the string is not valid Base64.
			byte[] decodedString = Base64.decode(imageAsString,Base64.DEFAULT);
			Bitmap bmp;
			BitmapFactory.Options options=new BitmapFactory.Options();
		      // BitmapFactory treats any inSampleSize of 1 or less as 1, so the image is decoded
		      // at full size before scaling.
		      options.inSampleSize=0;
			bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length,options);
			// decodeByteArray returns null when the bytes are not a decodable image, so the
			// placeholder is shown then too.
			if (bmp != null) {
				// Scales to exactly 90 wide by 120 high without keeping the aspect ratio, using
				// filtering for a smoother result.
				Bitmap bMapScaled = Bitmap.createScaledBitmap(bmp, 90, 120, true);
			    thumb_image.setImageBitmap(bMapScaled);
			    thumb_image.setAdjustViewBounds(true);
			}else{
				thumb_image.setImageResource(R.drawable.imgnotavailable);
			}
		}
		
		
		

		product_name.setText(product_details.get(ProductsListAdapter.PRODUCT_NAME));

		product_description.setText(product_details.get(ProductsListAdapter.PRODUCT_DESC));

		price_past.setText(product_details.get(ProductsListAdapter.PRICE_PAST));

		// A non-empty discount strikes the old price and builds the sale line; for SalePrice "15"
		// and ProductDiscount "25%" it reads "15  (25% off)".
		if(!product_details.get(ProductsListAdapter.PRICE_OFFER).equalsIgnoreCase(""))
		{
		price_past.setPaintFlags(price_past.getPaintFlags()
				| Paint.STRIKE_THRU_TEXT_FLAG);

		price_details.setText(product_details
				.get(ProductsListAdapter.PRICE_CURRENT)
				+ "  "
				+ "("
				+ product_details.get(ProductsListAdapter.PRICE_OFFER)
				+ " off)");
		}
		else
		{
		// Clearing the strike-through flag matters because a recycled row may still carry it from
		// an earlier discounted product.
		price_past.setPaintFlags(price_past.getPaintFlags()
				& ~Paint.STRIKE_THRU_TEXT_FLAG);
		price_details.setText("");
		}
		price_past.setTextColor(Color.RED);
		
		// HeaderTextColor colours only the product name, while ForeColor colours the description
		// and sale line; the old price keeps the red set just above.
		if(!HeaderTextColor.equalsIgnoreCase("")){
			
			product_name.setTextColor(Color.parseColor(HeaderTextColor));
		}
		
		if(!ForeColor.equalsIgnoreCase("")){
			
			product_description.setTextColor(Color.parseColor(ForeColor));
			price_details.setTextColor(Color.parseColor(ForeColor));
		}
		
		// Unlike the time-slot adapter, fonts here are applied for every theme id, to all four
		// text views at once.
		if(!FontStyle.equalsIgnoreCase("")){
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontpath2 = "fonts/arial.ttf";
			} else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontpath2 = "fonts/courier new.ttf";
			} else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath2 = "fonts/georgia regular.ttf";
			} else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath2 = "fonts/times new roman regular.ttf";
			} else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath2 =  "fonts/Trebuchet MS.ttf";
			} else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontpath2 = "fonts/verdana regular.ttf";
			}

			if(fontpath2 != null){
			typeface2 = Typeface.createFromAsset(context.getAssets(),fontpath2);
			product_name.setTypeface(typeface2);
			product_description.setTypeface(typeface2);
			price_past.setTypeface(typeface2);
			price_details.setTypeface(typeface2);
			}

		}
		
		return convertView;

	}

}
